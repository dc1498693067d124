/* Stand-in for com.lzy.okgo's request.PostRequest (no registry serves it): a POST with the
 * parameters as a form, multipart when asked or when a file is sent; written for this project
 * from its callers. */
package com.lzy.okgo.request;

import java.io.File;
import java.net.URLConnection;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PostRequest<T> extends Request<T, PostRequest<T>> {

    public PostRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request.Builder newBuilder() {
        return new okhttp3.Request.Builder().url(url).post(body());
    }

    private RequestBody body() {
        if (multipart || !fileParams.isEmpty()) {
            MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM);
            boolean any = false;
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (e.getValue() == null) continue;
                form.addFormDataPart(e.getKey(), e.getValue());
                any = true;
            }
            for (Map.Entry<String, File> e : fileParams.entrySet()) {
                File file = e.getValue();
                if (file == null) continue;
                String type = URLConnection.guessContentTypeFromName(file.getName());
                MediaType mediaType = MediaType.parse(type != null ? type : "application/octet-stream");
                form.addFormDataPart(e.getKey(), file.getName(), RequestBody.create(mediaType, file));
                any = true;
            }
            // A multipart body needs at least one part; with none an empty form is sent.
            if (any) return form.build();
        }
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (e.getValue() != null) form.add(e.getKey(), e.getValue());
        }
        return form.build();
    }
}
