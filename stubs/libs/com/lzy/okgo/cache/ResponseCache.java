/* Part of the stand-in for com.lzy.okgo (no registry serves it): keeps the last good answer of
 * each request, in memory and, once OkGo has the application, as a file under its cache dir;
 * written for this project. */
package com.lzy.okgo.cache;

import android.content.Context;

import com.lzy.okgo.OkGo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ResponseCache {

    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final Map<String, String> MEMORY = new ConcurrentHashMap<>();
    /** The application the answers in MEMORY belong to; another one starts with none of them. */
    private static Context owner;

    private ResponseCache() {
    }

    public static void put(String key, String body) {
        if (key == null || body == null) return;
        Context context = checkOwner();
        MEMORY.put(key, body);
        File file = fileFor(context, key);
        if (file == null) return;
        File tmp = null;
        try {
            tmp = File.createTempFile("put", ".tmp", file.getParentFile());
            try (OutputStream out = new FileOutputStream(tmp)) {
                out.write(body.getBytes(UTF8));
            }
            if (!tmp.renameTo(file)) tmp.delete();
        } catch (IOException e) {
            if (tmp != null) tmp.delete();
        }
    }

    /** The last good answer stored under key, or null when there is none. */
    public static String get(String key) {
        if (key == null) return null;
        Context context = checkOwner();
        String body = MEMORY.get(key);
        if (body != null) return body;
        File file = fileFor(context, key);
        if (file == null || !file.isFile()) return null;
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) bytes.write(buffer, 0, n);
            body = new String(bytes.toByteArray(), UTF8);
        } catch (IOException e) {
            return null;
        }
        MEMORY.put(key, body);
        return body;
    }

    private static synchronized Context checkOwner() {
        Context context = OkGo.getInstance().getContext();
        if (context != owner) {
            MEMORY.clear();
            owner = context;
        }
        return context;
    }

    private static File fileFor(Context context, String key) {
        if (context == null || context.getCacheDir() == null) return null;
        File dir = new File(context.getCacheDir(), "okgo");
        if (!dir.isDirectory() && !dir.mkdirs()) return null;
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes(UTF8));
            return new File(dir, String.format("%032x", new BigInteger(1, digest)));
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
}
