package com.telbetro.smartchargepile;

import android.content.Context;

import alnolin.lib.onecode.OneCode;

import java.io.File;

/**
 * The app's settings: the cloud API's base URL (the string api_base_url), the cache folder, debug,
 * and the names in the cloud's JSON answer {"code": 0, "msg": "...", "bizData": ...}.
 */
public class AppConfig {
    private static AppConfig config;
    private Context context;

    public static AppConfig get() {
        return get(null);
    }

    /**
     * The settings, read through the given context, or through the application's when null.
     */
    public static AppConfig get(Context context) {
        if (config == null) {
            config = new AppConfig();
        }
        if (context != null) {
            // Only the application context is kept, so an activity passed in is not held by this
            // singleton.
            config.context = context.getApplicationContext();
        }
        return config;
    }

    private Context context() {
        // Before any context is given, strings are read through OneCode's context.
        return context != null ? context : OneCode.getContext();
    }

    /**
     * The API's base URL, ending with "/".
     */
    public String getApiBaseUrl() {
        return context().getString(R.string.api_base_url);
    }

    /**
     * The cache folder's path, ending with the separator.
     */
    public String getCachePath() {
        return context().getCacheDir().getAbsolutePath() + File.separator;
    }

    public boolean isDebug() {
        return BuildConfig.DEBUG;
    }

    /**
     * The url is ignored; every API uses the same "code", "msg" and success value 0.
     */
    public String getHttpCodeName(String url) {
        return "code";
    }

    public String getHttpMsgName(String url) {
        return "msg";
    }

    public int getHttpSuccessCode(String url) {
        return 0;
    }

    /**
     * Shown when the API answers an error without a message.
     */
    public String getHttpDefaultMsgApiError() {
        return context().getString(R.string.http_msg_api_error);
    }

    /**
     * Shown when the API cannot be reached.
     */
    public String getHttpDefaultMsgNetError() {
        return context().getString(R.string.http_msg_net_error);
    }
}
