/*
 * Each path is tied to a handler on the StubServer. Book lists are built by filtering Store.cards
 * with a predicate, sorting with a Store comparator and passing the result to Call.paged. Id lists
 * from the data (channel recommendations, booklists, the next free round) become cards through
 * books, which drops ids the store does not know. channelOf fills a missing banner, nav_img or
 * recommend with an empty value, so channel and index_detail read no null. sortedList registers
 * six routes of one shape: a field equal to a fixed value and column_id equal to the type
 * parameter.
 */
package com.mireza.yuefu.novel_sixty_seven_k.server;

/*
 * The server replacement's answers for the bookstore: the channel pages (banner, nav icons,
 * recommendations, book lists), hot words, new books, the "more" lists, limited-time free books,
 * the completed and monthly lists and an author's works. Pages hold Call.PAGE_SIZE books; a page number
 * in an answer is the next page while more remain and the asked one on the last page.
 */

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class BookstoreRoutes {

    private BookstoreRoutes() {
    }

    static void register(StubServer server) {
        server.route("index/index", BookstoreRoutes::channel);
        server.route("index/index_detail", call -> {
            JSONArray ids = channelOf(call, "type").getJSONObject("recommend").getJSONArray(call.param("rec_id"));
            return call.paged("page", "page", books(call.store, ids));
        });
        server.route("index/new_list", call -> {
            List<JSONObject> books = call.store.cards(b -> b.getString("column_id").equals(call.param("cate_id")));
            books.sort(Store.byNewest());
            return call.paged("p", "p", books);
        });
        server.route("index/booklist_all", call -> {
            JSONObject booklist = call.store.find("booklists", "booklist_id", call.param("booklist_id"));
            if (booklist == null) {
                return Call.fail("书单不存在");
            }
            JSONObject answer = call.paged("page", "p", books(call.store, booklist.getJSONArray("books")));
            answer.put("data", answer.remove("list"));
            return answer;
        });
        server.route("shujia/search", call -> {
            List<JSONObject> books = call.store.cards(b -> true);
            books.sort(Store.byNumber("clicks_all"));
            return Call.ok().fluentPut("list", Store.page(books, 1, Call.PAGE_SIZE));
        });
        server.route("book/time_limit", BookstoreRoutes::timeLimit);
        server.route("book/more_time_limit", call -> {
            List<JSONObject> books = "2".equals(call.param("limit_type")) ? nextFree(call.store) : freeNow(call.store);
            return books == null ? Call.fail("下期免费尚未公布") : call.paged("page", "page", books);
        });
        // Completed books and monthly-package books of a channel: quality, popular and newest first.
        sortedList(server, "book/jp_book", "state", "完结", Store.byNumber("grade"));
        sortedList(server, "book/rq_book", "state", "完结", Store.byNumber("clicks_all"));
        sortedList(server, "book/zx_book", "state", "完结", Store.byNewest());
        sortedList(server, "book/jp_month", "month", "1", Store.byNumber("grade"));
        sortedList(server, "book/rq_month", "month", "1", Store.byNumber("clicks_all"));
        sortedList(server, "book/zx_month", "month", "1", Store.byNewest());
        // An author's works, best-selling first; album_id names the author.
        server.route("member/classic_all", call -> {
            List<JSONObject> books = call.store.cards(b -> b.getString("author_id").equals(call.param("album_id")));
            books.sort(Store.byNumber("clicks_all"));
            for (JSONObject book : books) {
                book.put("state_id", book.getString("state"));
            }
            return call.paged("page", "page", books);
        });
    }

    private static JSONObject channel(Call call) {
        JSONObject channel = channelOf(call, "type");
        JSONArray booklists = new JSONArray();
        for (JSONObject list : Store.items(call.store.list("booklists"))) {
            if (list.getString("p_cate_id").equals(call.param("type"))) {
                JSONObject entry = new JSONObject(true);
                entry.putAll(list);
                List<JSONObject> books = books(call.store, list.getJSONArray("books"));
                for (JSONObject book : books) {
                    book.put("p_cate_id", book.getString("cate_id"));
                }
                entry.remove("books");
                entry.put("book", books);
                booklists.add(entry);
            }
        }
        JSONObject recommend = channel.getJSONObject("recommend");
        return Call.ok()
                .fluentPut("banner", channel.getJSONArray("banner"))
                .fluentPut("nav_img", channel.getJSONArray("nav_img"))
                .fluentPut("list", books(call.store, recommend.getJSONArray("5")))
                .fluentPut("new_list", books(call.store, recommend.getJSONArray("4")))
                .fluentPut("booklist", booklists);
    }

    private static JSONObject timeLimit(Call call) {
        JSONObject limit = call.store.object("time_limit");
        List<JSONObject> next = nextFree(call.store);
        return Call.ok()
                .fluentPut("start_time", limit.getString("start_time"))
                .fluentPut("over_time", limit.getString("over_time"))
                .fluentPut("banner", limit.getJSONArray("banner"))
                .fluentPut("list", freeNow(call.store))
                .fluentPut("list2", next == null ? new JSONArray() : next);
    }

    /** The books free in this round: those the data marks free_limit "1". */
    private static List<JSONObject> freeNow(Store store) {
        return store.cards(b -> "1".equals(b.getString("free_limit")));
    }

    /** The books of the next round, or null when none is announced. */
    private static List<JSONObject> nextFree(Store store) {
        JSONObject next = store.object("time_limit").getJSONObject("next");
        return next == null ? null : books(store, next.getJSONArray("books"));
    }

    private static void sortedList(StubServer server, String path, String field, String value, Comparator<JSONObject> order) {
        server.route(path, call -> {
            List<JSONObject> books = call.store.cards(
                    b -> value.equals(b.getString(field)) && b.getString("column_id").equals(call.param("type")));
            books.sort(order);
            return call.paged("page", "page", books);
        });
    }

    /** The channel named by parameter name ("1" male, "2" female...), empty when the data has none. */
    private static JSONObject channelOf(Call call, String name) {
        JSONObject channel = call.store.object("bookstore").getJSONObject(call.param(name));
        if (channel == null) {
            channel = new JSONObject();
        }
        for (String key : new String[]{"banner", "nav_img"}) {
            if (channel.getJSONArray(key) == null) {
                channel.put(key, new JSONArray());
            }
        }
        if (channel.getJSONObject("recommend") == null) {
            channel.put("recommend", new JSONObject());
        }
        return channel;
    }

    /** The books with these ids, in that order, as list entries. */
    private static List<JSONObject> books(Store store, JSONArray ids) {
        List<JSONObject> out = new ArrayList<>();
        if (ids != null) {
            for (int i = 0; i < ids.size(); i++) {
                JSONObject book = store.book(ids.getString(i));
                if (book != null) {
                    out.add(Store.card(book));
                }
            }
        }
        return out;
    }
}
