/*
 * Fetches a file over HTTP into the app cache directory and reports the local file, or null, to a
 * listener together with the URL. download() picks the cache path and returns an existing cached
 * file straight away without any network call. Otherwise it streams into a timestamped temp file
 * that is renamed into place on completion. Progress is kept in downloadProgress and pushed to an
 * optional CircleProgressBar that can be attached before or during a download. The callback reads
 * dataUrl, cacheFile and cacheFileTemp from the fields when it fires, so they describe the most
 * recent download() call.
 */
package com.telbetro.smartchargepile.http;

import alnolin.lib.onecode.utils.Clog;
import alnolin.lib.onecode.utils.StringUtils;
import alnolin.lib.onecode.utils.UiUtil;
import alnolin.lib.onecode.view.CircleProgressBar;

import cn.finalteam.okhttpfinal.FileDownloadCallback;
import cn.finalteam.okhttpfinal.HttpRequest;

import com.telbetro.smartchargepile.AppConfig;

import java.io.File;

public class DownloadHttp {
    public interface OnDownloadFileListener {
        void onDownloadEnd(File file, String netUrl);
    }

    private OnDownloadFileListener listener;
    private String dataUrl;
    private File cacheFile, cacheFileTemp;
    private int downloadProgress;
    private CircleProgressBar progressBar;

    public DownloadHttp(OnDownloadFileListener listener) {
        this.listener = listener;
    }

    /**
     * Names the cache file after StringUtils.MD5 of the full URL plus its extension; for example,
     * a URL ending in "/voice/a.amr" gets that MD5 followed by ".amr".
     */
    private File getCachedFile(String url) {
        // The suffix runs from the last "." after the last "/", so a query string can end up in
        // it; no such dot gives ".cache".
        String suffix = StringUtils.isNotEmpty(url) && url.lastIndexOf(".") > url.lastIndexOf("/") ? url.substring(url.lastIndexOf(".")) : ".cache";
        return new File(AppConfig.get(null).getCachePath() + StringUtils.MD5(url) + suffix);
    }

    /**
     * Pushes the current progress at once, so a bar attached mid-download shows how far the
     * download has got instead of waiting for the next change.
     */
    public void checkSetProgressBar(CircleProgressBar progressBar) {
        this.progressBar = progressBar;
        if (this.progressBar != null) {
            this.progressBar.setProgress(downloadProgress);
        }
    }

    public void download(String url, String fileName) {
        download(url, fileName, false);
    }

    public void download(String url, String fileName, boolean reDown) {
        // URLs that fail the startWithHttp check go straight to the listener with a null file.
        if (StringUtils.startWithHttp(url)) {
            this.dataUrl = url;
            this.downloadProgress = 0;
            // An explicit fileName is used as given under the cache path; otherwise the name is
            // derived from the URL.
            if (fileName != null) {
                cacheFile = new File(AppConfig.get(null).getCachePath() + fileName);
            } else {
                cacheFile = getCachedFile(this.dataUrl);
            }
            // reDown deletes any cached copy, so the exists() check below misses and the file is
            // fetched again.
            if (reDown) {
                cacheFile.delete();
            }
            // A cache hit calls the listener synchronously inside download().
            if (cacheFile.exists()) {
                if (listener != null) {
                    listener.onDownloadEnd(cacheFile, this.dataUrl);
                }
            } else {
                // Downloading under a separate temp name keeps partial data off the final path,
                // because the rename to cacheFile happens only in onDone.
                cacheFileTemp = new File(cacheFile.getAbsolutePath() + "_" + System.currentTimeMillis());
                HttpRequest.download(url, cacheFileTemp, new FileDownloadCallback() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onProgress(int progress, long networkSpeed) {
                        super.onProgress(progress, networkSpeed);
                        if (downloadProgress != progress) {
                            downloadProgress = progress;
                            // The bar is updated only when its tag equals the URL being fetched,
                            // so a bar reused for another item is left alone.
                            if (progressBar != null && StringUtils.equals(dataUrl, progressBar.getTag().toString())) {
                                progressBar.setProgress(downloadProgress);
                            }
                        }
                    }

                    @Override
                    public void onFailure() {
                        super.onFailure();
                        Clog.h("VoiceDownload_onFailure:" + dataUrl);
                        UiUtil.init().cancelDialog();
                        if (cacheFileTemp != null) {
                            cacheFileTemp.delete();
                        }
                        if (listener != null) {
                            listener.onDownloadEnd(null, dataUrl);
                        }
                    }

                    @Override
                    public void onDone() {
                        super.onDone();
                        Clog.h("VoiceDownload_onDone:" + dataUrl);
                        UiUtil.init().cancelDialog();
                        if (cacheFile != null && cacheFileTemp != null) {
                            // Once the rename has gone through, the delete has nothing left at the
                            // temp path.
                            cacheFileTemp.renameTo(cacheFile);
                            cacheFileTemp.delete();
                        }
                        if (listener != null) {
                            listener.onDownloadEnd(cacheFile, dataUrl);
                        }
                    }
                });
            }
        } else if (listener != null) {
            listener.onDownloadEnd(null, url);
        }
    }
}
