/*
 * Stand-in for OkHttpFinal's FileDownloadCallback (cn.finalteam.okhttpfinal), which no registry
 * serves: what HttpRequest.download reports, on the main thread. Subclasses override what they need.
 */
package cn.finalteam.okhttpfinal;

public class FileDownloadCallback {
    public void onStart() {
    }

    /**
     * Percent of the body written to the file (0 while its length is unknown), and bytes per second.
     */
    public void onProgress(int progress, long networkSpeed) {
    }

    /**
     * No response, an HTTP error status, cancelled, or the file could not be written.
     */
    public void onFailure() {
    }

    /**
     * The whole body is in the file.
     */
    public void onDone() {
    }
}
