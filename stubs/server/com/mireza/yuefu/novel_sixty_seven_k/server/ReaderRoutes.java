package com.mireza.yuefu.novel_sixty_seven_k.server;

/*
 * The server replacement's answers for a book's details, its catalogue, reading, buying and
 * downloading chapters, and the details and reader ads (see StubServer). A chapter's price is in
 * yuebi; a user who bought it (bought_chapters: uid -> chapter ids) or a free chapter owes
 * nothing. Buying spends the user's money; each purchase is added to "spending". Reading adds the
 * book to the front of the user's "history" (book ids) and the time to "history_times" (book id ->
 * time), which the history list reads.
 */

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

final class ReaderRoutes {

    /** How much of a chapter a reader who has not bought it sees. */
    private static final int PREVIEW_LENGTH = 100;

    private ReaderRoutes() {
    }

    static void register(StubServer server) {
        server.route("book/book_detail", ReaderRoutes::bookDetail);
        server.route("book/add_bookcase", ReaderRoutes::addBookcase);
        server.route("book/chapter_list", ReaderRoutes::chapterList);
        server.route("book/read_book", ReaderRoutes::readBook);
        server.route("book/chapter_txt", ReaderRoutes::chapterText);
        server.route("book/down_book", ReaderRoutes::downBook);
        server.route("book/down_book_num", ReaderRoutes::downBookNum);
        server.route("index/info_ad", call -> ads(call, "info_ads"));
        server.route("index/content_ad", call -> ads(call, "content_ads"));
    }

    private static JSONObject bookDetail(Call call) {
        JSONObject book = call.store.book(call.param("book_id"));
        if (book == null) {
            return Call.fail("没有这本书");
        }
        JSONArray chapters = book.getJSONArray("chapters");
        JSONObject last = chapters.getJSONObject(chapters.size() - 1);
        JSONObject author = call.store.find("authors", "id", book.getString("author_id"));
        JSONObject details = new JSONObject(true);
        for (String key : new String[]{"img", "album_name", "author", "words_num", "clicks_all",
                "fans_rec", "fans_yp", "album_info", "cate_name", "er_cate_name", "state", "grade"}) {
            details.put(key, book.getString(key));
        }
        details.put("uid", book.getString("author_id"));
        details.put("headpic", author == null ? "" : author.getString("headpic"));
        details.put("last_time", last.getString("uptime"));
        details.put("last_title", last.getString("title"));
        details.put("last_id", last.getString("id"));
        details.put("last_chapter", last.getString("title"));
        details.put("book_count", String.valueOf(chapters.size()));
        details.put("album_count", String.valueOf(byAuthor(call.store, book).size() + 1));
        details.put("downnum", String.valueOf(call.store.object("download_counts").getIntValue(book.getString("id"))));
        details.put("store", String.valueOf(shelvedBy(call.store, book.getString("id"))));
        JSONObject user = call.user();
        details.put("shujia", user != null && user.getJSONArray("shelf").contains(book.getString("id")) ? "1" : "2");
        JSONArray comments = new JSONArray();
        for (JSONObject comment : CommentRoutes.bookTopComments(call.store, book.getString("id"))) {
            comments.add(CommentRoutes.commentItem(call.store, comment, call.param("uid")));
        }
        JSONObject answer = Call.ok();
        answer.put("list", details);
        answer.put("comment", new JSONObject().fluentPut("list", comments));
        return answer;
    }

    /** Adds the book to the user's shelf; naming an author and no book asks for the author's fans. */
    private static JSONObject addBookcase(Call call) {
        if (call.param("book_id").isEmpty() && !call.param("author_id").isEmpty()) {
            return CommentRoutes.authorFans(call);
        }
        JSONObject user = call.user();
        JSONObject book = call.store.book(call.param("book_id"));
        if (user == null) {
            return Call.fail("请先登录");
        }
        if (book == null) {
            return Call.fail("没有这本书");
        }
        JSONArray shelf = user.getJSONArray("shelf");
        if (shelf.contains(book.getString("id"))) {
            return Call.fail("已加入过书架");
        }
        shelf.add(0, book.getString("id"));
        JSONObject answer = Call.ok();
        answer.put("errmsg", "加入书架成功");
        return answer;
    }

    private static JSONObject chapterList(Call call) {
        JSONObject book = call.store.book(call.param("album_id"));
        if (book == null) {
            return Call.fail("没有这本书");
        }
        JSONObject user = call.user();
        JSONArray chapters = book.getJSONArray("chapters");
        JSONArray list = new JSONArray();
        for (int i = 0; i < chapters.size(); i++) {
            JSONObject chapter = chapters.getJSONObject(i);
            JSONObject item = new JSONObject(true);
            item.put("id", chapter.getString("id"));
            item.put("album_id", book.getString("id"));
            item.put("title", chapter.getString("title"));
            item.put("words_num", chapter.getString("words_num"));
            item.put("yuebi", chapter.getString("yuebi"));
            item.put("yuebi_comparatively", String.valueOf(owed(call.store, user, chapter)));
            item.put("uptime", chapter.getString("uptime"));
            item.put("position", i + 1);
            item.put("path", chapterUrl(book, chapter, user));
            item.put("chapter_type", "0");
            list.add(item);
        }
        JSONObject answer = Call.ok();
        answer.put("count", String.valueOf(chapters.size()));
        answer.put("album_name", book.getString("album_name"));
        answer.put("count_coin", user == null ? "0" : user.getString("money"));
        answer.put("path", book.getString("img"));
        answer.put("list", list);
        return answer;
    }

    /**
     * One chapter to read. A chapter still owed is bought at once when the reader asked for
     * auto_pay and the money is there; otherwise its price comes back with only the preview.
     */
    private static JSONObject readBook(Call call) {
        JSONObject user = call.user();
        JSONObject book = call.store.book(call.param("album_id"));
        if (user != null && book != null) {
            JSONArray history = user.getJSONArray("history");
            history.remove(book.getString("id"));
            history.add(0, book.getString("id"));
            user.getJSONObject("history_times").put(book.getString("id"), Store.now());
        }
        int index = book == null ? -1 : indexOf(book, call.param("chapter_id"));
        if (index < 0) {
            return Call.fail("没有这一章");
        }
        JSONArray chapters = book.getJSONArray("chapters");
        JSONObject chapter = chapters.getJSONObject(index);
        int owed = owed(call.store, user, chapter);
        if (owed > 0 && "1".equals(call.param("auto_pay")) && money(user) >= owed) {
            buy(call.store, user, book, chapter);
            owed = 0;
        }
        String text = chapter.getString("content");
        JSONObject info = new JSONObject(true);
        info.put("chapter_name", chapter.getString("title"));
        info.put("chapter_content", owed > 0 ? preview(text) : text);
        info.put("path", chapterUrl(book, chapter, user));
        JSONObject answer = Call.ok();
        answer.put("count_coin", user == null ? "0" : user.getString("money"));
        answer.put("prev", index > 0 ? chapters.getJSONObject(index - 1).getString("id") : "0");
        answer.put("next", index < chapters.size() - 1 ? chapters.getJSONObject(index + 1).getString("id") : "0");
        answer.put("price", String.valueOf(owed));
        answer.put("auto_pay", "1".equals(call.param("auto_pay")) ? "1" : "0");
        answer.put("album_name", book.getString("album_name"));
        answer.put("chapter_id", chapter.getString("id"));
        answer.put("album_id", book.getString("id"));
        answer.put("position", index + 1);
        answer.put("album_info", info);
        return answer;
    }

    /** A chapter's text as it is (not JSON): the app saves the answer as the chapter's file. */
    private static JSONObject chapterText(Call call) {
        JSONObject book = call.store.book(call.param("album_id"));
        int index = book == null ? -1 : indexOf(book, call.param("chapter_id"));
        if (index < 0) {
            return Call.fail("没有这一章");
        }
        JSONObject chapter = book.getJSONArray("chapters").getJSONObject(index);
        String text = chapter.getString("content");
        final String body = owed(call.store, call.user(), chapter) > 0 ? preview(text) : text;
        return new JSONObject() {
            @Override
            public String toJSONString() {
                return body;
            }
        };
    }

    /**
     * Chapters to download (chapter_id, one or comma-joined): those still owed are bought first,
     * all or none, from the user's money; then every chapter's text comes back.
     */
    private static JSONObject downBook(Call call) {
        JSONObject user = call.user();
        JSONObject book = call.store.book(call.param("album_id"));
        if (book == null) {
            return Call.fail("没有这本书");
        }
        List<JSONObject> wanted = new ArrayList<>();
        int total = 0;
        for (String id : call.param("chapter_id").split(",")) {
            int index = indexOf(book, id.trim());
            if (index < 0) {
                return Call.fail("没有这一章");
            }
            JSONObject chapter = book.getJSONArray("chapters").getJSONObject(index);
            wanted.add(chapter);
            total += owed(call.store, user, chapter);
        }
        if (total > 0 && user == null) {
            return Call.fail("请先登录");
        }
        if (total > money(user)) {
            return Call.fail("余额不足,请去充值");
        }
        int paid = 0;
        JSONArray list = new JSONArray();
        for (JSONObject chapter : wanted) {
            if (owed(call.store, user, chapter) > 0) {
                buy(call.store, user, book, chapter);
                paid++;
            }
            JSONObject item = new JSONObject(true);
            item.put("album_id", book.getString("id"));
            item.put("chapter_content", chapter.getString("content"));
            item.put("path", chapterUrl(book, chapter, user));
            item.put("position", indexOf(book, chapter.getString("id")) + 1);
            list.add(item);
        }
        JSONObject answer = Call.ok();
        answer.put("pay_count", String.valueOf(paid));
        answer.put("no_pay_count", String.valueOf(wanted.size() - paid));
        answer.put("list", list);
        return answer;
    }

    /** Counts a download of the book; answered with code and msg, as the app reads them. */
    private static JSONObject downBookNum(Call call) {
        JSONObject answer = new JSONObject(true);
        if (call.store.book(call.param("album_id")) == null) {
            answer.put("code", "1");
            answer.put("msg", "没有这本书");
            return answer;
        }
        JSONObject counts = call.store.object("download_counts");
        counts.put(call.param("album_id"), counts.getIntValue(call.param("album_id")) + 1);
        answer.put("code", "0");
        answer.put("msg", "ok");
        return answer;
    }

    /** The ads under key (an object with fee_vip_time, chapter_num and list); none for a VIP. */
    private static JSONObject ads(Call call, String key) {
        JSONObject ads = call.store.object(key);
        boolean vip = AdRoutes.isVip(call.user());
        JSONObject answer = Call.ok();
        answer.put("vip_status", vip ? "1" : "0");
        answer.put("fee_vip_time", ads.getString("fee_vip_time"));
        answer.put("chapter_num", ads.getString("chapter_num"));
        answer.put("list", vip ? new JSONArray() : ads.getJSONArray("list"));
        return answer;
    }

    private static List<JSONObject> byAuthor(Store store, JSONObject book) {
        List<JSONObject> books = new ArrayList<>();
        for (Object item : store.list("books")) {
            JSONObject other = (JSONObject) item;
            if (other.getString("author_id").equals(book.getString("author_id"))
                    && !other.getString("id").equals(book.getString("id"))) {
                books.add(other);
            }
        }
        return books;
    }

    private static int shelvedBy(Store store, String bookId) {
        int count = 0;
        for (Object user : store.list("users")) {
            if (((JSONObject) user).getJSONArray("shelf").contains(bookId)) {
                count++;
            }
        }
        return count;
    }

    private static int indexOf(JSONObject book, String chapterId) {
        JSONArray chapters = book.getJSONArray("chapters");
        for (int i = 0; i < chapters.size(); i++) {
            if (chapters.getJSONObject(i).getString("id").equals(chapterId)) {
                return i;
            }
        }
        return -1;
    }

    /** What the user still has to pay for the chapter: nothing when it is free or bought. */
    private static int owed(Store store, JSONObject user, JSONObject chapter) {
        if (user != null && bought(store, user).contains(chapter.getString("id"))) {
            return 0;
        }
        return chapter.getIntValue("yuebi");
    }

    private static JSONArray bought(Store store, JSONObject user) {
        JSONObject all = store.object("bought_chapters");
        JSONArray chapters = all.getJSONArray(user.getString("uid"));
        if (chapters == null) {
            chapters = new JSONArray();
            all.put(user.getString("uid"), chapters);
        }
        return chapters;
    }

    private static int money(JSONObject user) {
        return user == null ? 0 : user.getIntValue("money");
    }

    private static void buy(Store store, JSONObject user, JSONObject book, JSONObject chapter) {
        int price = chapter.getIntValue("yuebi");
        user.put("money", String.valueOf(money(user) - price));
        bought(store, user).add(chapter.getString("id"));
        JSONObject record = new JSONObject(true);
        record.put("id", store.nextId("spending"));
        record.put("uid", user.getString("uid"));
        record.put("album_id", book.getString("id"));
        record.put("album_name", book.getString("album_name"));
        record.put("chapter_id", chapter.getString("id"));
        record.put("title", chapter.getString("title"));
        record.put("yuebi", String.valueOf(price));
        record.put("createtime", Store.now());
        store.list("spending").add(record);
    }

    private static String preview(String text) {
        return text.length() > PREVIEW_LENGTH ? text.substring(0, PREVIEW_LENGTH) : text;
    }

    private static String chapterUrl(JSONObject book, JSONObject chapter, JSONObject user) {
        return "http://127.0.0.1:" + StubServer.PORT + "/book/chapter_txt?album_id=" + book.getString("id")
                + "&chapter_id=" + chapter.getString("id") + (user == null ? "" : "&uid=" + user.getString("uid"));
    }
}
