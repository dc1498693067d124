package com.mireza.yuefu.novel_sixty_seven_k.server;

/*
 * The server replacement's answers for categories, rankings and the keyword search: the columns
 * and their categories, a category's books under the word-count, state and quality filters, the
 * ranking kinds and their lists (week, month and total), and the search by title or author for one
 * kind of book. Pages hold Call.PAGE_SIZE books; a page number in an answer is the next page while more
 * remain and the asked one on the last page. Filters and rankings come from data/category.json.
 */

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;

final class CategoryRoutes {

    private static final long DAY = 24L * 60 * 60 * 1000;

    private CategoryRoutes() {
    }

    static void register(StubServer server) {
        server.route("index/cate_detail", CategoryRoutes::cateDetail);
        server.route("book/all_book", CategoryRoutes::allBook);
        server.route("book/rangking_cate", call -> Call.ok().fluentPut("list", rankingKinds(call.store)));
        server.route("book/new_rangking_cate", CategoryRoutes::rankingHome);
        server.route("book/rangking_list", CategoryRoutes::rankingList);
        server.route("shujia/search_list", CategoryRoutes::search);
    }

    /** The first-level list (columns) that NovelModel.loadCateLeft asks shujia/index for: it sends no cate_id. */
    static JSONObject cateLeft(Call call) {
        JSONArray list = new JSONArray();
        for (JSONObject column : Store.items(call.store.list("category_columns"))) {
            list.add(new JSONObject(true).fluentPut("id", column.getString("id"))
                    .fluentPut("cate_name", column.getString("cate_name")));
        }
        return Call.ok().fluentPut("list", list);
    }

    /** The categories of column pid, each with its number of books, and the column's totals. */
    private static JSONObject cateDetail(Call call) {
        String pid = call.param("pid");
        JSONArray list = new JSONArray();
        for (JSONObject cate : Store.items(call.store.list("categories"))) {
            if (pid.equals(cate.getString("column_id"))) {
                String id = cate.getString("id");
                list.add(new JSONObject(true).fluentPut("id", id).fluentPut("cate_name", cate.getString("cate_name"))
                        .fluentPut("img", cate.getString("img"))
                        .fluentPut("detail_count", String.valueOf(call.store.cards(b -> id.equals(b.getString("cate_id"))).size())));
            }
        }
        if (list.isEmpty()) {
            return Call.fail("暂无内容");
        }
        List<JSONObject> books = call.store.cards(b -> columnHolds(pid, b));
        String month = Store.now().substring(0, 7);
        return Call.ok()
                .fluentPut("cate_count", String.valueOf(books.size()))
                .fluentPut("month_count", String.valueOf(books.stream().filter(b -> b.getString("uptime").startsWith(month)).count()))
                .fluentPut("list", list);
    }

    /**
     * A column's books (of one category when cate_id is given) that pass the filters: words_num a
     * word-count range, book_state "1" serialised or "2" completed ("0" or "" all), quality_id a
     * quality. rec_status "1" puts the most read first, "2" the newest.
     */
    private static JSONObject allBook(Call call) {
        String column = call.param("column_id");
        String cate = call.param("cate_id");
        JSONObject words = call.store.find("category_words", "words_num_id", call.param("words_num"));
        String state = call.store.object("category_states").getString(call.param("book_state"));
        JSONObject quality = call.store.find("category_qualities", "id", call.param("quality_id"));
        // Column "5" is the audiobook tab's: the books voice_albums holds, whatever their column.
        Predicate<JSONObject> inColumn = "5".equals(column)
                ? b -> call.store.object("voice_albums").containsKey(b.getString("id"))
                : b -> columnHolds(column, b);
        List<JSONObject> books = call.store.cards(b -> inColumn.test(b)
                && (cate.isEmpty() || cate.equals(b.getString("cate_id")))
                && (words == null || (b.getLongValue("words_num") >= words.getLongValue("min")
                        && b.getLongValue("words_num") < words.getLongValue("max")))
                && (state == null || state.equals(b.getString("state")))
                && (quality == null || quality.getString("value").equals(b.getString(quality.getString("field")))));
        if ("1".equals(call.param("rec_status"))) {
            books.sort(Store.byNumber("clicks_all"));
        } else if ("2".equals(call.param("rec_status"))) {
            books.sort(Store.byNewest());
        }
        JSONArray cates = new JSONArray();
        for (JSONObject item : Store.items(call.store.list("categories"))) {
            boolean ofColumn = "5".equals(column)
                    ? call.store.cards(b -> inColumn.test(b) && item.getString("id").equals(b.getString("cate_id"))).size() > 0
                    : column.equals(item.getString("column_id"));
            if (ofColumn) {
                cates.add(new JSONObject(true).fluentPut("id", item.getString("id"))
                        .fluentPut("cate_name", item.getString("cate_name")));
            }
        }
        JSONArray wordList = new JSONArray();
        for (JSONObject item : Store.items(call.store.list("category_words"))) {
            wordList.add(new JSONObject(true).fluentPut("words_num_id", item.getString("words_num_id"))
                    .fluentPut("name", item.getString("name")));
        }
        JSONArray qualities = new JSONArray();
        for (JSONObject item : Store.items(call.store.list("category_qualities"))) {
            qualities.add(new JSONObject(true).fluentPut("id", item.getString("id"))
                    .fluentPut("quality_name", item.getString("quality_name")));
        }
        return call.paged("page", "page", books).fluentPut("cate_list", cates).fluentPut("words_num", wordList)
                .fluentPut("quality_list", qualities);
    }

    /** Whether column holds book: the storytelling column "4" also holds the audiobooks, column "5". */
    private static boolean columnHolds(String column, JSONObject book) {
        String own = book.getString("column_id");
        return column.equals(own) || "4".equals(column) && "5".equals(own);
    }

    private static JSONArray rankingKinds(Store store) {
        JSONArray list = new JSONArray();
        for (JSONObject ranking : Store.items(store.list("rankings"))) {
            list.add(new JSONObject(true).fluentPut("rank_id", ranking.getString("rank_id"))
                    .fluentPut("name", ranking.getString("name")).fluentPut("type", ranking.getString("type")));
        }
        return list;
    }

    /** The ranking page of a channel: the names of the rankings and the first books of each. */
    private static JSONObject rankingHome(Call call) {
        JSONArray names = new JSONArray();
        JSONArray lists = new JSONArray();
        for (JSONObject ranking : Store.items(call.store.list("rankings"))) {
            names.add(new JSONObject(true).fluentPut("name", ranking.getString("name")));
            List<JSONObject> books = ranked(call, ranking, "", 0);
            lists.add(new JSONObject(true).fluentPut("rank_id", ranking.getString("rank_id"))
                    .fluentPut("data", Store.page(books, 1, Call.PAGE_SIZE)));
        }
        return Call.ok().fluentPut("list", new JSONObject(true).fluentPut("cate", names).fluentPut("list", lists));
    }

    /** One page of a ranking, as books updated in the last week, in the last month, and all. */
    private static JSONObject rankingList(Call call) {
        JSONObject ranking = call.store.find("rankings", "rank_id", call.param("rank_id"));
        if (ranking == null) {
            return Call.fail("暂无内容");
        }
        String cate = call.param("cate_id");
        List<JSONObject> sum = ranked(call, ranking, cate, 0);
        int page = Math.max(call.intParam("page", 1), 1);
        JSONObject list = new JSONObject(true)
                .fluentPut("sum", Store.page(sum, page, Call.PAGE_SIZE))
                .fluentPut("month", Store.page(ranked(call, ranking, cate, 30), page, Call.PAGE_SIZE))
                .fluentPut("week", Store.page(ranked(call, ranking, cate, 7), page, Call.PAGE_SIZE));
        return call.paged("page", "page", sum).fluentPut("list", list);
    }

    /**
     * The books of the channel column_id (of category cate when given) that the ranking takes,
     * updated in the last days days (0: any time), in the ranking's order.
     */
    private static List<JSONObject> ranked(Call call, JSONObject ranking, String cate, int days) {
        JSONArray columns = call.store.object("ranking_channels").getJSONArray(call.param("column_id"));
        String since = days == 0 ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                .format(new Date(System.currentTimeMillis() - days * DAY));
        String state = ranking.getString("state");
        List<JSONObject> books = call.store.cards(b -> (columns == null || columns.contains(b.getString("column_id")))
                && (cate.isEmpty() || cate.equals(b.getString("cate_id")))
                && (state == null || state.equals(b.getString("state")))
                && b.getString("uptime").compareTo(since) >= 0);
        String sort = ranking.getString("sort");
        books.sort("uptime".equals(sort)
                ? Store.byNewest() : Store.byNumber(sort));
        return books;
    }

    /**
     * The books of one kind whose title or author holds title: type "1" novels, "2" cartoons and
     * "3" storytelling are columns (search_kinds), "5" the audiobooks (the books voice_albums holds).
     */
    private static JSONObject search(Call call) {
        String title = call.param("title").trim();
        JSONArray columns = call.store.object("search_kinds").getJSONArray(call.param("type"));
        Predicate<JSONObject> kind = "5".equals(call.param("type"))
                ? b -> call.store.object("voice_albums").containsKey(b.getString("id"))
                : b -> columns != null && columns.contains(b.getString("column_id"));
        List<JSONObject> books = call.store.cards(b -> kind.test(b)
                && (b.getString("album_name").contains(title) || b.getString("author").contains(title)));
        if (books.isEmpty()) {
            return Call.fail("暂无数据");
        }
        return call.paged("page", "page", books);
    }
}
