package com.mireza.yuefu.novel_sixty_seven_k.server;

/*
 * The server replacement's answers for the shelf (a user's books in their order, or a guest's
 * recommended ones, with the unread chapters from "shelf_read"; shujia/index without a channel is
 * the category columns' list, CategoryRoutes.cateLeft), daily sign-in (dates per user in
 * "sign_days", the week's rewards in "sign_rewards", added to the user's money) and the app's
 * newest version (the last of "app_versions", its package served from stubs/server/files).
 */

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

final class ShelfRoutes {

    /** Books a guest's shelf recommends. */
    private static final int GUEST_BOOKS = 3;

    private ShelfRoutes() {
    }

    static void register(StubServer server) {
        server.route("shujia/index", call -> call.params.containsKey("cate_id") ? shelf(call) : CategoryRoutes.cateLeft(call));
        server.route("shujia/set_book_order", call -> {
            JSONArray shelf = call.user() == null ? null : call.user().getJSONArray("shelf");
            if (shelf == null || !shelf.remove(call.param("album_id"))) {
                return new JSONObject(true).fluentPut("code", "1").fluentPut("msg", "书籍不在书架");
            }
            shelf.add(0, call.param("album_id"));
            return new JSONObject(true).fluentPut("code", "0").fluentPut("msg", "ok");
        });
        server.route("shujia/collection_del", call -> {
            if (call.user() == null) {
                return Call.fail("请先登录");
            }
            List<String> ids = Arrays.asList(call.param("album_id").split(","));
            return call.user().getJSONArray("shelf").removeAll(ids) ? Call.ok() : Call.fail("书籍不在书架");
        });
        server.route("shujia/sign_in_list", call -> {
            if (call.user() == null) {
                return Call.fail("请先登录");
            }
            return Call.ok().fluentPut("total_day", String.valueOf(streak(call)))
                    .fluentPut("list", call.store.object("sign_rewards"));
        });
        server.route("shujia/check_sign", call -> call.user() == null ? Call.fail("请先登录")
                : Call.ok().fluentPut("status", signDays(call).contains(day(0)) ? 1 : 2));
        server.route("shujia/sign_in_add", ShelfRoutes::signIn);
        server.route("member/version", call -> {
            JSONArray versions = call.store.list("app_versions");
            JSONObject version = versions.getJSONObject(versions.size() - 1);
            JSONObject answer = Call.ok();
            for (String key : new String[]{"name", "intro", "sound", "icon", "if_work", "work_time"}) {
                answer.put(key, version.getString(key));
            }
            return answer.fluentPut("url", StubServer.fileUrl(version.getString("file"))).fluentPut("status", version.getIntValue("status"));
        });
    }

    /** The shelf: code/msg, the books, and the most read book not on it (jxbook). */
    private static JSONObject shelf(Call call) {
        JSONObject user = call.user();
        List<String> ids = new ArrayList<>();
        if (user != null) {
            ids.addAll(user.getJSONArray("shelf").toJavaList(String.class));
        } else {
            for (JSONObject book : byClicks(call.store)) {
                if (book.getString("column_id").equals(call.param("cate_id")) && ids.size() < GUEST_BOOKS) {
                    ids.add(book.getString("id"));
                }
            }
        }
        JSONObject read = call.store.object("shelf_read").getJSONObject(call.param("uid"));
        JSONArray list = new JSONArray();
        for (String id : ids) {
            JSONObject book = call.store.book(id);
            if (book == null) {
                continue;
            }
            JSONArray chapters = book.getJSONArray("chapters");
            JSONObject last = chapters.getJSONObject(chapters.size() - 1);
            int unread = chapters.size() - (read == null ? 0 : read.getIntValue(id));
            JSONObject item = new JSONObject(true);
            item.put("album_id", id);
            for (String key : new String[]{"album_name", "cate_name", "state", "img", "author", "column_id"}) {
                item.put(key, book.getString(key));
            }
            item.put("chapter_name", last.getString("title"));
            item.put("chapter_id", last.getString("id"));
            item.put("all_chapter_num", String.valueOf(chapters.size()));
            item.put("weidu", String.valueOf(unread));
            item.put("is_new", unread > 0 ? "0" : "1");
            item.put("is_system", user == null ? "0" : "1");
            list.add(item);
        }
        JSONObject answer = new JSONObject(true).fluentPut("code", "0").fluentPut("msg", "ok").fluentPut("list", list);
        for (JSONObject book : byClicks(call.store)) {
            if (!ids.contains(book.getString("id"))) {
                answer.put("jxbook", new JSONObject(true).fluentPut("album_id", book.getString("id"))
                        .fluentPut("album_name", book.getString("album_name")).fluentPut("img", book.getString("img"))
                        .fluentPut("author", book.getString("author")).fluentPut("album_info", book.getString("album_info"))
                        .fluentPut("uid", call.param("uid")));
                break;
            }
        }
        return answer;
    }

    private static List<JSONObject> byClicks(Store store) {
        List<JSONObject> books = store.list("books").toJavaList(JSONObject.class);
        books.sort(Store.byNumber("clicks_all"));
        return books;
    }

    private static JSONObject signIn(Call call) {
        JSONObject user = call.user();
        if (user == null) {
            return Call.fail("请先登录").fluentPut("total_day", "0");
        }
        JSONArray days = signDays(call);
        if (days.contains(day(0))) {
            return Call.fail("今日已签到").fluentPut("total_day", String.valueOf(streak(call)));
        }
        days.add(day(0));
        int streak = streak(call);
        String reward = call.store.object("sign_rewards").getString(String.valueOf((char) ('a' + Math.min(streak, 7) - 1)));
        user.put("money", String.valueOf(user.getIntValue("money") + Integer.parseInt(reward)));
        return Call.ok().fluentPut("total_day", String.valueOf(streak));
    }

    /** The user's sign-in dates (yyyy-MM-dd). */
    private static JSONArray signDays(Call call) {
        JSONObject all = call.store.object("sign_days");
        if (all.getJSONArray(call.param("uid")) == null) {
            all.put(call.param("uid"), new JSONArray());
        }
        return all.getJSONArray(call.param("uid"));
    }

    /** Days signed in a row, up to today (or yesterday when today is still open). */
    private static int streak(Call call) {
        JSONArray days = signDays(call);
        int back = days.contains(day(0)) ? 0 : 1;
        int streak = 0;
        while (days.contains(day(back + streak))) {
            streak++;
        }
        return streak;
    }

    private static String day(int daysAgo) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, -daysAgo);
        return new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
    }
}
