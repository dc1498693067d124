package com.mireza.yuefu.novel_sixty_seven_k.server;

/*
 * The server replacement's answers for the audiobook tab (the app posts them under voice_base_url,
 * so they arrive as phone/...). An audiobook is a book of the store that has an album in
 * "voice_albums" (data/voice.json): its episodes, each an audio file under stubs/server/files. The
 * tab's sections are "voice_booklists", its banners "voice_banners", its categories those of the
 * audiobooks. A page number in an answer is the next page while more remain and the asked one on
 * the last page.
 */

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class VoiceRoutes {

    /** Books a section of the tab shows. */
    static final int HOME_BOOKS = 3;
    /** Episodes in one group of a catalog (the "choose episodes" ranges). */
    static final int GROUP = 3;
    /** Books of each list of the hot page. */
    static final int HOT_BOOKS = 5;

    private VoiceRoutes() {
    }

    static void register(StubServer server) {
        server.route("phone/index/voice", VoiceRoutes::home);
        server.route("phone/index/cate_detail", call -> Call.ok().fluentPut("list", categories(call.store)));
        server.route("phone/index/album_like", call -> paged(call, "page", inCategory(call.store, call.param("id"))));
        server.route("phone/index/booklist_all", VoiceRoutes::booklist);
        server.route("phone/book/more_voice_like", call -> paged(call, "page", inCategory(call.store, call.param("type"))));
        server.route("phone/book/book_detail", VoiceRoutes::details);
        server.route("phone/index/listAll", VoiceRoutes::catalog);
        server.route("phone/book/hot_voice", call -> {
            List<JSONObject> hot = audiobooks(call.store);
            hot.sort(Store.byNumber("clicks_all"));
            List<JSONObject> top = audiobooks(call.store);
            top.sort(Store.byNumber("grade"));
            return Call.ok().fluentPut("list", new JSONObject(true)
                    .fluentPut("hot_voice", Store.page(hot, 1, HOT_BOOKS))
                    .fluentPut("top_voice", Store.page(top, 1, HOT_BOOKS)));
        });
    }

    /** The tab: banners, the audiobooks' categories and each section with its first books. */
    private static JSONObject home(Call call) {
        JSONArray sections = new JSONArray();
        for (JSONObject list : Store.items(call.store.list("voice_booklists"))) {
            List<JSONObject> books = books(call.store, list.getJSONArray("books"));
            sections.add(new JSONObject(true).fluentPut("itemType", list.getIntValue("itemType"))
                    .fluentPut("booklist_id", list.getString("booklist_id")).fluentPut("title", list.getString("title"))
                    .fluentPut("isMore", list.getIntValue("isMore")).fluentPut("isChange", list.getIntValue("isChange"))
                    .fluentPut("book", Store.page(books, 1, HOME_BOOKS)));
        }
        return Call.ok().fluentPut("banner", call.store.list("voice_banners"))
                .fluentPut("cate", categories(call.store)).fluentPut("booklist", sections);
    }

    /**
     * A section's books: isChange "1" asks for another batch, the limit books after the last batch
     * given (the tab gives the first), round the list; otherwise page "page" of limit books.
     */
    private static JSONObject booklist(Call call) {
        JSONObject list = call.store.find("voice_booklists", "booklist_id", call.param("booklist_id"));
        if (list == null) {
            return Call.fail("书单不存在");
        }
        List<JSONObject> books = books(call.store, list.getJSONArray("books"));
        int limit = Math.max(call.intParam("limit", HOME_BOOKS), 1);
        if ("1".equals(call.param("isChange"))) {
            JSONObject next = call.store.object("voice_change_at");
            int at = next.containsKey(list.getString("booklist_id")) ? next.getIntValue(list.getString("booklist_id")) : HOME_BOOKS;
            JSONArray batch = new JSONArray();
            for (int i = 0; i < Math.min(limit, books.size()); i++) {
                batch.add(books.get((at + i) % books.size()));
            }
            next.put(list.getString("booklist_id"), books.isEmpty() ? 0 : (at + batch.size()) % books.size());
            return Call.ok().fluentPut("p", 1).fluentPut("data", batch);
        }
        int page = Math.max(call.intParam("page", 1), 1);
        return Call.ok().fluentPut("p", page * limit < books.size() ? page + 1 : page)
                .fluentPut("data", Store.page(books, page, limit));
    }

    /** An audiobook's details; shujia is "1" when it is on the user's shelf, store counts the shelves holding it. */
    private static JSONObject details(Call call) {
        String id = call.param("book_id");
        JSONObject book = call.store.book(id);
        JSONObject album = call.store.object("voice_albums").getJSONObject(id);
        if (book == null || album == null) {
            return Call.fail("书籍不存在");
        }
        int shelves = 0;
        for (JSONObject user : Store.items(call.store.list("users"))) {
            if (user.getJSONArray("shelf") != null && user.getJSONArray("shelf").contains(id)) {
                shelves++;
            }
        }
        JSONObject user = call.user();
        boolean onShelf = user != null && user.getJSONArray("shelf") != null && user.getJSONArray("shelf").contains(id);
        JSONObject info = new JSONObject(true);
        for (String key : new String[]{"img", "album_name", "author", "clicks_all", "album_info", "grade", "er_cate_name", "state"}) {
            info.put(key, book.getString(key));
        }
        info.fluentPut("down_num", album.getString("down_num"))
                .fluentPut("book_count", String.valueOf(album.getJSONArray("episodes").size()))
                .fluentPut("shujia", onShelf ? "1" : "0").fluentPut("store", String.valueOf(shelves));
        return Call.ok().fluentPut("list", info);
    }

    /** The episodes of album_id in groups of GROUP, each with the address of its audio, and their count. */
    private static JSONObject catalog(Call call) {
        JSONObject album = call.store.object("voice_albums").getJSONObject(call.param("album_id"));
        if (album == null) {
            return Call.fail("暂无内容");
        }
        JSONArray episodes = album.getJSONArray("episodes");
        JSONArray groups = new JSONArray();
        for (int i = 0; i < episodes.size(); i++) {
            JSONObject episode = episodes.getJSONObject(i);
            if (i % GROUP == 0) {
                groups.add(new JSONArray());
            }
            groups.getJSONArray(groups.size() - 1).add(new JSONObject(true).fluentPut("id", episode.getString("id"))
                    .fluentPut("title", episode.getString("title")).fluentPut("path", StubServer.fileUrl(episode.getString("file"))));
        }
        return Call.ok().fluentPut("count", String.valueOf(episodes.size())).fluentPut("list", groups);
    }

    /** The categories the audiobooks belong to, in the store's order. */
    private static JSONArray categories(Store store) {
        Map<String, JSONObject> cates = new LinkedHashMap<>();
        List<JSONObject> books = audiobooks(store);
        for (JSONObject cate : Store.items(store.list("categories"))) {
            for (JSONObject book : books) {
                if (cate.getString("id").equals(book.getString("p_cate_id"))) {
                    cates.put(cate.getString("id"), new JSONObject(true).fluentPut("id", cate.getString("id"))
                            .fluentPut("cate_name", cate.getString("cate_name")));
                }
            }
        }
        return new JSONArray(new ArrayList<>(cates.values()));
    }

    private static List<JSONObject> inCategory(Store store, String cate) {
        List<JSONObject> books = new ArrayList<>();
        for (JSONObject book : audiobooks(store)) {
            if (cate.equals(book.getString("p_cate_id"))) {
                books.add(book);
            }
        }
        books.sort(Store.byNumber("clicks_all"));
        return books;
    }

    /** Page pageParam of limit books, as {page, list}. */
    private static JSONObject paged(Call call, String pageParam, List<JSONObject> books) {
        int page = Math.max(call.intParam(pageParam, 1), 1);
        int limit = Math.max(call.intParam("limit", HOME_BOOKS), 1);
        return Call.ok().fluentPut("page", String.valueOf(page * limit < books.size() ? page + 1 : page))
                .fluentPut("list", Store.page(books, page, limit));
    }

    private static List<JSONObject> audiobooks(Store store) {
        return books(store, new JSONArray(new ArrayList<>(store.object("voice_albums").keySet())));
    }

    /** The audiobooks named by ids, as the lists show them. */
    private static List<JSONObject> books(Store store, JSONArray ids) {
        List<JSONObject> out = new ArrayList<>();
        for (int i = 0; i < ids.size(); i++) {
            JSONObject book = store.book(ids.getString(i));
            if (book != null && store.object("voice_albums").containsKey(book.getString("id"))) {
                out.add(new JSONObject(true).fluentPut("id", book.getString("id")).fluentPut("column_id", book.getString("column_id"))
                        .fluentPut("album_name", book.getString("album_name")).fluentPut("album_info", book.getString("album_info"))
                        .fluentPut("img", book.getString("img")).fluentPut("author", book.getString("author"))
                        .fluentPut("state_id", "完结".equals(book.getString("state")) ? "2" : "1")
                        .fluentPut("words_num", book.getString("words_num")).fluentPut("p_cate_id", book.getString("cate_id"))
                        .fluentPut("cate_name", book.getString("cate_name")).fluentPut("clicks_all", book.getString("clicks_all"))
                        .fluentPut("grade", book.getString("grade")));
            }
        }
        return out;
    }

}
