package com.mireza.yuefu.novel_sixty_seven_k.server;

/*
 * The server replacement's state: every JSON file in stubs/server/data merged into one object
 * (top-level keys side by side; a key two files hold gets both lists, or both objects' fields),
 * changed by the calls the app makes, and read back by the routes; and the files the calls upload,
 * served under /files/ by name.
 */

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public final class Store {

    private final File dir;
    private JSONObject data;
    private final Map<String, byte[]> uploads = new HashMap<>();

    Store(File dir) {
        this.dir = dir;
        load();
    }

    /** Reads the data files again, dropping every change and upload. */
    public synchronized void load() {
        JSONObject merged = new JSONObject(true);
        File[] files = dir.listFiles((d, name) -> name.endsWith(".json"));
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) {
                try {
                    String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
                    JSONObject parsed = JSON.parseObject(text, Feature.OrderedField);
                    for (String key : parsed.keySet()) {
                        Object held = merged.get(key);
                        Object value = parsed.get(key);
                        if (held instanceof JSONArray && value instanceof JSONArray) {
                            ((JSONArray) held).addAll((JSONArray) value);
                        } else if (held instanceof JSONObject && value instanceof JSONObject) {
                            ((JSONObject) held).putAll((JSONObject) value);
                        } else if (held != null) {
                            throw new IllegalStateException(key + " in " + file + " cannot join the one read before");
                        } else {
                            merged.put(key, value);
                        }
                    }
                } catch (IOException e) {
                    throw new IllegalStateException("cannot read " + file, e);
                }
            }
        }
        data = merged;
        uploads.clear();
    }

    /** Keeps an uploaded file under a new name that starts with prefix, and hands back that name. */
    public synchronized String keepUpload(String prefix, byte[] bytes) {
        String name = prefix + "-" + (uploads.size() + 1);
        uploads.put(name, bytes);
        return name;
    }

    /** The uploaded file of that name, or null. */
    public synchronized byte[] upload(String name) {
        return uploads.get(name);
    }

    /** The array under key, made empty when the data has none. */
    public JSONArray list(String key) {
        JSONArray list = data.getJSONArray(key);
        if (list == null) {
            list = new JSONArray();
            data.put(key, list);
        }
        return list;
    }

    /** The object under key (settings, counters...), made empty when the data has none. */
    public JSONObject object(String key) {
        JSONObject object = data.getJSONObject(key);
        if (object == null) {
            object = new JSONObject(true);
            data.put(key, object);
        }
        return object;
    }

    /** The text under key (a setting such as "sms_code"), or null. */
    public String string(String key) {
        return data.getString(key);
    }

    /** The first item of list key whose field equals value, or null. */
    public JSONObject find(String key, String field, String value) {
        for (int i = 0; i < list(key).size(); i++) {
            JSONObject item = list(key).getJSONObject(i);
            if (value != null && value.equals(item.getString(field))) {
                return item;
            }
        }
        return null;
    }

    public JSONObject book(String id) {
        return find("books", "id", id);
    }

    public JSONObject user(String uid) {
        return find("users", "uid", uid);
    }

    /** A new id for list key: one more than the largest numeric "id" it holds. */
    public String nextId(String key) {
        long max = 0;
        for (int i = 0; i < list(key).size(); i++) {
            try {
                max = Math.max(max, Long.parseLong(list(key).getJSONObject(i).getString("id")));
            } catch (NumberFormatException ignored) {
                // ids that are not numbers take no part
            }
        }
        return String.valueOf(max + 1);
    }

    /** The books that pass which, as lists show them. */
    public List<JSONObject> cards(Predicate<JSONObject> which) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject book : items(list("books"))) {
            if (which.test(book)) {
                out.add(card(book));
            }
        }
        return out;
    }

    /** A book as lists show it: every field but its chapters. */
    public static JSONObject card(JSONObject book) {
        JSONObject card = new JSONObject(true);
        card.putAll(book);
        card.remove("chapters");
        return card;
    }

    /** Page page (from 1) of size items. */
    public static JSONArray page(List<?> items, int page, int size) {
        JSONArray out = new JSONArray();
        int from = Math.max(page - 1, 0) * size;
        for (int i = from; i < items.size() && i < from + size; i++) {
            out.add(items.get(i));
        }
        return out;
    }

    /** The objects of array, as a list to sort and filter. */
    public static List<JSONObject> items(JSONArray array) {
        List<JSONObject> out = new ArrayList<>();
        for (int i = 0; i < array.size(); i++) {
            out.add(array.getJSONObject(i));
        }
        return out;
    }

    /** Largest first by the number in field. */
    public static Comparator<JSONObject> byNumber(String field) {
        return Comparator.comparingDouble((JSONObject b) -> b.getDoubleValue(field)).reversed();
    }

    /** Last updated first. */
    public static Comparator<JSONObject> byNewest() {
        return Comparator.comparing((JSONObject b) -> b.getString("uptime")).reversed();
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
