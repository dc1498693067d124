/*
 * Answers HTTP calls on the loopback port by looking up a route registered under the normalized
 * path. start builds one instance, whose constructor fills the route map from the route classes
 * before the server starts listening. serve tries three cases in order: a files/ path returns a
 * stored upload first and otherwise a file under the files folder, a feedback-list prefix gets
 * HTML, and anything else needs a registered route or gets a 404. Query parameters are parsed
 * before the body, so a body field replaces a query field of the same name, and multipart parts
 * with a filename go to uploads. Routes run while holding the store's lock, and any exception
 * becomes a 500 carrying its text.
 */
package com.mireza.yuefu.novel_sixty_seven_k.server;

/*
 * The replacement for the app's backend, which cannot be had: a small HTTP server on 127.0.0.1
 * (JDK com.sun.net.httpserver) that answers every path the app posts to with the JSON its models
 * read. Answers are computed from the data files in stubs/server/data and from the state that
 * calls change (shelf, comments, history, sign-in, login...). Files under stubs/server/files are
 * served as they are under /files/, and so are the files the calls upload (see Store); a user's
 * feedback page is HTML (see AccountRoutes.feedbackList). The app
 * reaches it through the settings server_base_url and voice_base_url
 * (src/main/res/values/settings.xml). Payment always answers unpaid.
 */

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public final class StubServer {

    /** The port the settings point at. */
    public static final int PORT = 18067;

    /** One answer: the JSON for a call. */
    public interface Route {
        JSONObject answer(Call call) throws Exception;
    }

    private static StubServer running;

    private final HttpServer http;
    private final Map<String, Route> routes = new HashMap<>();
    private final File files;
    public final Store store;

    /** Starts the server once per process (tests share it) and hands it back. */
    public static synchronized StubServer start() throws IOException {
        if (running == null) {
            running = new StubServer(new File("stubs/server"));
        }
        return running;
    }

    /** Runs the server alone until the process is stopped. */
    public static void main(String[] args) throws IOException {
        start();
        System.out.println("server replacement on http://127.0.0.1:" + PORT + "/");
    }

    private StubServer(File root) throws IOException {
        store = new Store(new File(root, "data"));
        files = new File(root, "files");
        BookstoreRoutes.register(this);
        CategoryRoutes.register(this);
        ShelfRoutes.register(this);
        ReaderRoutes.register(this);
        CommentRoutes.register(this);
        AccountRoutes.register(this);
        MemberRoutes.register(this);
        VoiceRoutes.register(this);
        AdRoutes.register(this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
        http.createContext("/", this::serve);
        // One thread: every answer reads and changes the store in turn.
        http.setExecutor(Executors.newSingleThreadExecutor());
        http.start();
    }

    /** Back to the data files' state, as at start. */
    public void reset() {
        store.load();
    }

    /** Answers path (as the app writes it, e.g. "shujia/index?" or "/book/hot_voice"). */
    public void route(String path, Route route) {
        routes.put(normalize(path), route);
    }

    /** The address of a file under stubs/server/files, as the app is told it. */
    public static String fileUrl(String name) {
        return "http://127.0.0.1:" + PORT + "/files/" + name;
    }

    static String normalize(String path) {
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        path = path.replaceAll("/+", "/");
        if (path.startsWith("/")) {
            path = path.substring(1);
        }
        if (path.endsWith("/")) {
            path = path.substring(0, path.length() - 1);
        }
        return path;
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = normalize(exchange.getRequestURI().getRawPath());
            if (path.startsWith("files/")) {
                String name = path.substring("files/".length());
                File file = new File(files, name);
                byte[] upload = store.upload(name);
                if (upload != null) {
                    send(exchange, 200, upload, contentType(name));
                } else if (file.isFile() && file.getCanonicalPath().startsWith(files.getCanonicalPath())) {
                    send(exchange, 200, Files.readAllBytes(file.toPath()), contentType(file.getName()));
                } else {
                    send(exchange, 404, new byte[0], "text/plain");
                }
                return;
            }
            if (path.startsWith(AccountRoutes.FEEDBACK_LIST)) {
                String page;
                synchronized (store) {
                    page = AccountRoutes.feedbackList(store, path.substring(AccountRoutes.FEEDBACK_LIST.length()));
                }
                send(exchange, 200, page.getBytes(StandardCharsets.UTF_8), contentType(".html"));
                return;
            }
            Route route = routes.get(path);
            if (route == null) {
                send(exchange, 404, ("no route " + path).getBytes(StandardCharsets.UTF_8), "text/plain");
                return;
            }
            Map<String, String> params = new LinkedHashMap<>();
            Map<String, byte[]> uploads = new HashMap<>();
            parseQuery(exchange.getRequestURI().getRawQuery(), params);
            parseBody(exchange, params, uploads);
            JSONObject answer;
            synchronized (store) {
                answer = route.answer(new Call(path, params, uploads, store));
            }
            send(exchange, 200, answer.toJSONString().getBytes(StandardCharsets.UTF_8),
                    "application/json; charset=utf-8");
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, String.valueOf(e).getBytes(StandardCharsets.UTF_8), "text/plain");
        }
    }

    private static String contentType(String name) {
        if (name.endsWith(".png")) {
            return "image/png";
        }
        if (name.endsWith(".mp3")) {
            return "audio/mpeg";
        }
        if (name.endsWith(".wav")) {
            return "audio/wav";
        }
        if (name.endsWith(".txt")) {
            return "text/plain; charset=utf-8";
        }
        if (name.endsWith(".html")) {
            return "text/html; charset=utf-8";
        }
        return "application/octet-stream";
    }

    private static void send(HttpExchange exchange, int code, byte[] body, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    private static void parseQuery(String query, Map<String, String> params) throws IOException {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            params.put(key, value);
        }
    }

    private static void parseBody(HttpExchange exchange, Map<String, String> params, Map<String, byte[]> uploads)
            throws IOException {
        byte[] body = readAll(exchange.getRequestBody());
        if (body.length == 0) {
            return;
        }
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/")) {
            String boundary = "--" + type.substring(type.indexOf("boundary=") + "boundary=".length());
            String raw = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : raw.split(java.util.regex.Pattern.quote(boundary))) {
                int headerEnd = part.indexOf("\r\n\r\n");
                if (headerEnd < 0) {
                    continue;
                }
                String headers = part.substring(0, headerEnd);
                int nameAt = headers.indexOf("name=\"");
                if (nameAt < 0) {
                    continue;
                }
                String name = headers.substring(nameAt + 6, headers.indexOf('"', nameAt + 6));
                String value = part.substring(headerEnd + 4);
                if (value.endsWith("\r\n")) {
                    value = value.substring(0, value.length() - 2);
                }
                if (headers.contains("filename=\"")) {
                    uploads.put(name, value.getBytes(StandardCharsets.ISO_8859_1));
                } else {
                    params.put(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
        } else {
            parseQuery(new String(body, StandardCharsets.UTF_8), params);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
