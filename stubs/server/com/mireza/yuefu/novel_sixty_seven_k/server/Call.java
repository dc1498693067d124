package com.mireza.yuefu.novel_sixty_seven_k.server;

/* One request to the server replacement: its path, its parameters (query, form or multipart), its files and the store. */

import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Map;

public final class Call {

    /** Books a page of the book lists holds. */
    public static final int PAGE_SIZE = 10;

    public final String path;
    public final Map<String, String> params;
    /** The files a multipart request uploaded, by field name. */
    public final Map<String, byte[]> files;
    public final Store store;

    Call(String path, Map<String, String> params, Map<String, byte[]> files, Store store) {
        this.path = path;
        this.params = params;
        this.files = files;
        this.store = store;
    }

    /** The parameter, or "" when it was not sent. */
    public String param(String name) {
        String value = params.get(name);
        return value == null ? "" : value;
    }

    public int intParam(String name, int otherwise) {
        try {
            return Integer.parseInt(param(name).trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    /**
     * One page of books: the page asked for in parameter pageParam, answered with count, list and
     * under pageKey the next page number, or the same one when this is the last page.
     */
    public JSONObject paged(String pageParam, String pageKey, List<JSONObject> books) {
        int page = Math.max(intParam(pageParam, 1), 1);
        boolean more = page * PAGE_SIZE < books.size();
        return ok()
                .fluentPut("count", String.valueOf(books.size()))
                .fluentPut(pageKey, String.valueOf(more ? page + 1 : page))
                .fluentPut("list", Store.page(books, page, PAGE_SIZE));
    }

    /** The user named by the "uid" parameter, or null. */
    public JSONObject user() {
        return store.user(param("uid"));
    }

    /** {"errcode":"0","errmsg":"ok"}: add the answer's fields to it. */
    public static JSONObject ok() {
        JSONObject answer = new JSONObject(true);
        answer.put("errcode", "0");
        answer.put("errmsg", "ok");
        return answer;
    }

    /** A refusal the app shows: errcode "1" and the message. */
    public static JSONObject fail(String message) {
        JSONObject answer = new JSONObject(true);
        answer.put("errcode", "1");
        answer.put("errmsg", message);
        return answer;
    }
}
