/*
 * Stand-in for OkHttpFinal's JsonHttpRequestCallback (cn.finalteam.okhttpfinal), which no registry
 * serves: what HttpRequest.post reports, on the main thread. Subclasses override what they need.
 */
package cn.finalteam.okhttpfinal;

import com.alibaba.fastjson.JSONObject;

public class JsonHttpRequestCallback {
    /**
     * The response body parsed as a JSON object (null for an empty body).
     */
    protected void onSuccess(JSONObject result) {
    }

    /**
     * No response (errorCode -1), an HTTP error status (its code), or a body that is no JSON object (-1).
     */
    public void onFailure(int errorCode, String msg) {
    }

    /**
     * Upload progress in percent, with the bytes per second sent so far; done once all is sent.
     */
    public void onProgress(int progress, long networkSpeed, boolean done) {
    }
}
