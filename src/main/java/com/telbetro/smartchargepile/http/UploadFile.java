/*
 * Builds and sends a multipart POST of form fields and files to the configured API base URL plus a
 * caller-given path, then reports the outcome to one listener. Callers construct it, optionally
 * call setStrParams and setFileParams, then call start. Each setter replaces its whole map. Text
 * fields pass through Http.signParams before they are added, and files are added by path. The JSON
 * reply is judged by the code and message field names and the success code that AppConfig gives
 * for this address. Each success or failure callback ends in one onUploadEnd call when a listener
 * is set, and cancel targets requests to the same address.
 */
package com.telbetro.smartchargepile.http;

import alnolin.lib.onecode.OneCode;
import alnolin.lib.onecode.utils.Clog;
import alnolin.lib.onecode.utils.StringUtils;
import alnolin.lib.onecode.utils.UiUtil;

import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.JsonHttpRequestCallback;
import cn.finalteam.okhttpfinal.RequestParams;

import com.alibaba.fastjson.JSONObject;
import com.telbetro.smartchargepile.App;
import com.telbetro.smartchargepile.AppConfig;

import java.io.File;
import java.util.Map;
import java.util.TreeMap;

/**
 * 简单的Http文件上传类
 */
public class UploadFile {

    /**
     * Receives the upload result. On success, url carries the reply's bizData string; on any
     * failure, isSuccess is false and url is an empty string.
     */
    public interface OnUploadFileListener {
        void onUploadEnd(boolean isSuccess, String url);
    }

    private String apiUrl;

    private Map<String, Object> strParams;
    private Map<String, Object> fileParams;
    private OnUploadFileListener listener;

    public UploadFile(String api_addr, OnUploadFileListener listener) {
        // The path is appended as it is, so api_addr must supply any separator the base URL lacks.
        // This full address is also the key for the AppConfig lookups and for cancel.
        this.apiUrl = AppConfig.get().getApiBaseUrl() + api_addr;
        this.listener = listener;
    }

    /**
     * 设置String类型参数
     */
    public UploadFile setStrParams(Object... keyAndValue) {
        // Replaces any earlier string parameters rather than merging with them.
        strParams = putParams(keyAndValue);
        return this;
    }

    /**
     * 设置文件类型参数
     */
    public UploadFile setFileParams(Object... keyAndValue) {
        fileParams = putParams(keyAndValue);
        return this;
    }

    /**
     * 组合参数
     */
    private Map<String, Object> putParams(Object... keyAndValue) {
        // The TreeMap keeps keys in natural String order, so ("b", 1, "a", 2) yields {a=2, b=1}.
        // The whole list is dropped, leaving an empty map, when it is null, shorter than two, of
        // odd length such as ("a", 1, "b"), or when OneCode.projectOK() is false.
        Map<String, Object> params = new TreeMap<>();
        if (keyAndValue != null && keyAndValue.length > 1 && keyAndValue.length % 2 == 0 && OneCode.projectOK()) {
            String key;
            Object value;
            for (int i = 0; i < keyAndValue.length; i += 2) {
                // A null key becomes an empty string. Pairs whose key or value fails
                // StringUtils.isNotEmpty are skipped, and a repeated key keeps the later value.
                key = keyAndValue[i] != null ? keyAndValue[i].toString() : "";
                value = keyAndValue[i + 1];
                if (StringUtils.isNotEmpty(key) && StringUtils.isNotEmpty(value)) {
                    params.put(key, value);
                }
            }
        }
        return params;
    }

    /**
     * 开始上传文件
     */
    public void start() {
        RequestParams requestParams = new RequestParams();
        // The terminal header goes on every request; the token header is added only for a
        // logged-in user.
        requestParams.addHeader("terminal", "Android");
        if (App.getInstance().isLogin()) {
            requestParams.addHeader("token", App.getInstance().getUserToken());
        }
        //上传基本类型数据
        Map<String, String> map = Http.signParams(strParams);
        if (map != null && map.size() > 0) {
            for (String key : map.keySet()) {
                requestParams.addFormDataPart(key, map.get(key));
            }
        }
        //上传文件
        if (fileParams != null && fileParams.size() > 0) {
            for (String key : fileParams.keySet()) {
                // Each file value becomes a path through toString, so either a File or a String
                // path works here.
                requestParams.addFormDataPart(key, new File(fileParams.get(key).toString()));
            }
        }
        Clog.h(apiUrl);
        // 120000 is the timeout argument this request passes to HttpRequest.post.
        HttpRequest.post(apiUrl, requestParams, 120000, new JsonHttpRequestCallback() {
            @Override
            protected void onSuccess(JSONObject result) {
                super.onSuccess(result);
                Clog.h(result != null ? result.toJSONString() : "null");
                // A null reply counts as code 500 with an empty message, which fails the success
                // check unless the configured success code is 500.
                int code = result != null ? result.getIntValue(AppConfig.get().getHttpCodeName(apiUrl)) : 500;
                String msg = result != null ? result.getString(AppConfig.get().getHttpMsgName(apiUrl)) : "";
                if (code == AppConfig.get().getHttpSuccessCode(apiUrl)) {
                    if (listener != null) {
                        // The success branch returns here so that the failure notice below is not
                        // sent as well.
                        listener.onUploadEnd(true, result != null ? result.getString("bizData") : "");
                    }
                    return;
                } else {
                    // An empty server message is replaced by the configured API error text before
                    // it is shown.
                    msg = StringUtils.isEmpty(msg) ? AppConfig.get().getHttpDefaultMsgApiError() : msg;
                    UiUtil.init().toast(msg);
                }
                if (listener != null) {
                    listener.onUploadEnd(false, "");
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                super.onFailure(errorCode, msg);
                Clog.h(errorCode + "_" + msg);
                // A network failure always shows the configured network error text; the library's
                // msg is only logged.
                UiUtil.init().toast(AppConfig.get().getHttpDefaultMsgNetError());
                if (listener != null) {
                    listener.onUploadEnd(false, "");
                }
            }

            @Override
            public void onProgress(int progress, long networkSpeed, boolean done) {
                super.onProgress(progress, networkSpeed, done);
            }
        });
    }

    /**
     * 取消上传
     */
    public void cancel() {
        // Cancels by the same apiUrl that start posted to.
        HttpRequest.cancel(apiUrl);
    }
}
