/*
 * Stand-in for OkHttpFinal's HttpRequest (cn.finalteam.okhttpfinal), which no registry serves:
 * post, download and cancel as the app calls them, carried out by OkHttp. Every callback runs on
 * the main thread. Each call is tagged with its URL, which cancel(url) goes by.
 */
package cn.finalteam.okhttpfinal;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

public class HttpRequest {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    /**
     * Posts the params (form-encoded, or multipart with file parts) with the timeout in ms for
     * connecting, sending and reading; the answer's body is handed on as a JSON object.
     */
    public static void post(String url, RequestParams params, long timeout, final JsonHttpRequestCallback callback) {
        OkHttpClient client = CLIENT.newBuilder()
                .connectTimeout(timeout, TimeUnit.MILLISECONDS)
                .writeTimeout(timeout, TimeUnit.MILLISECONDS)
                .readTimeout(timeout, TimeUnit.MILLISECONDS)
                .build();
        Request request = new Request.Builder().url(url).tag(url).headers(params.headers.build())
                .post(counting(params.body(), callback)).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main(() -> callback.onFailure(-1, String.valueOf(e.getMessage())));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        main(() -> callback.onFailure(response.code(), response.message()));
                        return;
                    }
                    JSONObject result = JSON.parseObject(body.string());
                    main(() -> callback.onSuccess(result));
                } catch (IOException | RuntimeException e) {
                    main(() -> callback.onFailure(-1, String.valueOf(e.getMessage())));
                }
            }
        });
    }

    /**
     * Writes the body of a GET of url into target (its folder made if missing).
     */
    public static void download(String url, final File target, final FileDownloadCallback callback) {
        main(callback::onStart);
        CLIENT.newCall(new Request.Builder().url(url).tag(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main(callback::onFailure);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    File dir = target.getAbsoluteFile().getParentFile();
                    if (dir != null) {
                        dir.mkdirs();
                    }
                    long total = body.contentLength();
                    long start = System.nanoTime();
                    long written = 0;
                    int last = -1;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(target)) {
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, n);
                            written += n;
                            int progress = total > 0 ? (int) (written * 100 / total) : 0;
                            if (progress != last) {
                                last = progress;
                                long speed = speed(written, start);
                                main(() -> callback.onProgress(progress, speed));
                            }
                        }
                    }
                    main(callback::onDone);
                } catch (IOException e) {
                    main(callback::onFailure);
                }
            }
        });
    }

    /**
     * Cancels every queued or running call made for url; each reports its failure.
     */
    public static void cancel(String url) {
        for (Call call : CLIENT.dispatcher().queuedCalls()) {
            if (url.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : CLIENT.dispatcher().runningCalls()) {
            if (url.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    /**
     * The body as sent, reporting the percent sent to the callback as it goes.
     */
    private static RequestBody counting(final RequestBody body, final JsonHttpRequestCallback callback) {
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return body.contentType();
            }

            @Override
            public long contentLength() throws IOException {
                return body.contentLength();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                final long total = contentLength();
                final long start = System.nanoTime();
                BufferedSink counted = Okio.buffer(new ForwardingSink(sink) {
                    long sent;
                    int last = -1;

                    @Override
                    public void write(Buffer source, long byteCount) throws IOException {
                        super.write(source, byteCount);
                        sent += byteCount;
                        int progress = total > 0 ? (int) (sent * 100 / total) : 0;
                        if (progress != last) {
                            last = progress;
                            long speed = speed(sent, start);
                            boolean done = sent == total;
                            main(() -> callback.onProgress(progress, speed, done));
                        }
                    }
                });
                body.writeTo(counted);
                counted.flush();
            }
        };
    }

    private static long speed(long bytes, long startNanos) {
        return bytes * 1000 / Math.max(1, (System.nanoTime() - startNanos) / 1000000);
    }

    private static void main(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
