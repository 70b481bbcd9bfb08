/*
 * Stand-in for OkHttpFinal's RequestParams (cn.finalteam.okhttpfinal), which no registry serves:
 * the headers, form fields and file parts of one request, made into an OkHttp request body.
 */
package cn.finalteam.okhttpfinal;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class RequestParams {
    final Headers.Builder headers = new Headers.Builder();
    private final List<String[]> fields = new ArrayList<>();
    private final List<Object[]> files = new ArrayList<>();

    public void addHeader(String name, String value) {
        headers.add(name, value);
    }

    public void addFormDataPart(String key, String value) {
        fields.add(new String[]{key, value});
    }

    public void addFormDataPart(String key, File file) {
        files.add(new Object[]{key, file});
    }

    /**
     * A form-encoded body, or a multipart one once a file part is added.
     */
    RequestBody body() {
        if (files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (String[] field : fields) {
                form.add(field[0], field[1]);
            }
            return form.build();
        }
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (String[] field : fields) {
            multipart.addFormDataPart(field[0], field[1]);
        }
        for (Object[] part : files) {
            File file = (File) part[1];
            String type = URLConnection.guessContentTypeFromName(file.getName());
            multipart.addFormDataPart((String) part[0], file.getName(),
                    RequestBody.create(MediaType.parse(type != null ? type : "application/octet-stream"), file));
        }
        return multipart.build();
    }
}
