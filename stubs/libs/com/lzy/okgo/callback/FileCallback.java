/* Stand-in for com.lzy.okgo's callback.FileCallback (no registry serves it): saves an answer's
 * body to a file and reports downloadProgress on the way; written for this project from its
 * callers. */
package com.lzy.okgo.callback;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import okhttp3.ResponseBody;

/**
 * Streams the body into a .part file beside the target, posts downloadProgress to the main thread
 * at each further hundredth of a known size, and then replaces the target with it. In this stub,
 * the default name comes only from the URL's last path segment, falling back to "download"; OkGo's
 * FileCallback reads a Content-Disposition header name first.
 */
public abstract class FileCallback extends AbsCallback<File> {

    private final String destFileName;

    /** Saves under the last segment of the URL, in the app's download folder. */
    public FileCallback() {
        this(null);
    }

    /** Saves to destFileName: an absolute path as it is, a bare name in the app's download folder. */
    public FileCallback(String destFileName) {
        this.destFileName = destFileName;
    }

    @Override
    public File convertResponse(okhttp3.Response response) throws Exception {
        File target = target(response);
        File parent = target.getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            throw new IOException("cannot create " + parent);
        }
        File part = new File(target.getPath() + ".part");
        ResponseBody body = response.body();
        if (body == null) throw new IOException("empty body");
        long total = body.contentLength();
        Handler main = new Handler(Looper.getMainLooper());
        boolean done = false;
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
            byte[] buffer = new byte[8192];
            long current = 0;
            float reported = 0f;
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                current += n;
                if (total > 0) {
                    float fraction = Math.min(1f, (float) current / total);
                    if (fraction - reported >= 0.01f) {
                        reported = fraction;
                        post(main, fraction);
                    }
                }
            }
            if (reported < 1f) post(main, 1f);
            done = true;
        } finally {
            if (!done) part.delete();
        }
        if (target.exists() && !target.delete() || !part.renameTo(target)) {
            part.delete();
            throw new IOException("cannot write " + target);
        }
        return target;
    }

    private void post(Handler main, float fraction) {
        final Progress progress = new Progress(fraction);
        main.post(new Runnable() {
            @Override
            public void run() {
                downloadProgress(progress);
            }
        });
    }

    private File target(okhttp3.Response response) {
        if (destFileName != null && new File(destFileName).isAbsolute()) {
            return new File(destFileName);
        }
        String name = destFileName;
        if (name == null || name.isEmpty()) {
            List<String> segments = response.request().url().pathSegments();
            name = segments.isEmpty() ? "" : segments.get(segments.size() - 1);
            if (name.isEmpty()) name = "download";
        }
        Context context = OkGo.getInstance().getContext();
        if (context == null) throw new IllegalStateException("OkGo.getInstance().init was not called");
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) dir = new File(context.getFilesDir(), Environment.DIRECTORY_DOWNLOADS);
        return new File(dir, name);
    }
}
