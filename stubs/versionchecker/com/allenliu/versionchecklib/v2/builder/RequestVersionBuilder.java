/*
 * Stand-in for AllenVersionChecker's request builder (com.allenliu.versionchecklib.v2.builder),
 * which no registry serves: executeMission GETs the request URL with OkHttp off the main thread,
 * hands the body to the listener on the main thread and shows the UIData it returns as an
 * AlertDialog (title, content, a download button that opens the download URL with ACTION_VIEW).
 */
package com.allenliu.versionchecklib.v2.builder;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.allenliu.versionchecklib.v2.callback.RequestVersionListener;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class RequestVersionBuilder {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private String requestUrl;
    private RequestVersionListener listener;

    public RequestVersionBuilder setRequestUrl(String requestUrl) {
        this.requestUrl = requestUrl;
        return this;
    }

    public RequestVersionBuilder request(RequestVersionListener listener) {
        this.listener = listener;
        return this;
    }

    public void executeMission(final Context context) {
        final Handler main = new Handler(Looper.getMainLooper());
        CLIENT.newCall(new Request.Builder().url(requestUrl).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> listener.onRequestVersionFailure(String.valueOf(e.getMessage())));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    String result = body.string();
                    main.post(() -> show(context, listener.onRequestVersionSuccess(result)));
                } catch (IOException e) {
                    main.post(() -> listener.onRequestVersionFailure(String.valueOf(e.getMessage())));
                }
            }
        });
    }

    private static void show(final Context context, final UIData data) {
        if (data == null || context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        // The library's own upgrade dialog downloads and installs the apk itself, whereas in this
        // stub OK only passes downloadUrl to whatever app handles ACTION_VIEW, with no download,
        // progress or install step here.
        new AlertDialog.Builder(context)
                .setTitle(data.title)
                .setMessage(data.content)
                .setPositiveButton(android.R.string.ok, (dialog, which) ->
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(data.downloadUrl))))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
