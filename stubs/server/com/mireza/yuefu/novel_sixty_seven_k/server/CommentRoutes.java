package com.mireza.yuefu.novel_sixty_seven_k.server;

/*
 * The server replacement's answers for comments, rewards and tickets, grades, fans and authors
 * (see StubServer). Its data (stubs/server/data/comment.json):
 * - comments: {id, book_id, uid, to_uid, to_id, content, createtime, likes: [uid...]}; a comment on
 *   the book has to_id "", a reply names the comment it answers;
 * - gifts {id, name, coin, img};
 * - tips {id, uid, book_id, gift_id, coin, createtime}: the fans lists are summed from them;
 * - grades {uid, album_id, grade}; chapter_reports {id, uid, album_id, chapter_id, content, createtime}.
 * Tipping spends the user's in-app balance (users' money); no real money is taken here. Tickets
 * are the users' ones under "tickets" (uid -> {month_ticket, rec_ticket}, in member.json).
 */

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

final class CommentRoutes {

    private CommentRoutes() {
    }

    static void register(StubServer server) {
        server.route("book/comment_all", CommentRoutes::bookComments);
        server.route("book/comment_detail", CommentRoutes::commentDetail);
        server.route("book/add_comment", CommentRoutes::addComment);
        server.route("book/get_like", CommentRoutes::like);
        server.route("book/chapter_report", CommentRoutes::reportChapter);
        server.route("member/my_comments", CommentRoutes::myComments);
        server.route("member/comments_del", CommentRoutes::deleteComments);
        server.route("book/ds_gift", CommentRoutes::gifts);
        server.route("book/ds_pay", CommentRoutes::tip);
        server.route("book/yp_pay", call -> vote(call, "yp", "month_ticket", "fans_yp", "月票不足"));
        server.route("book/rec_pay", call -> vote(call, "rec_ticket", "rec_ticket", "fans_rec", "推荐票不足"));
        server.route("book/album_grade", CommentRoutes::grade);
        server.route("book/fans_list", CommentRoutes::bookFansList);
        server.route("member/author_home_page", CommentRoutes::authorHome);
        server.route("book/author_album", CommentRoutes::authorOtherBooks);
        server.route("book/user_see_other_album", CommentRoutes::readersAlsoRead);
    }

    /** A comment as the app's Comment entity reads it, is_like for the user uid. */
    static JSONObject commentItem(Store store, JSONObject comment, String uid) {
        JSONObject user = store.user(comment.getString("uid"));
        JSONArray likes = comment.getJSONArray("likes");
        JSONObject item = new JSONObject(true);
        item.put("id", comment.getString("id"));
        item.put("uid", comment.getString("uid"));
        item.put("book_id", comment.getString("book_id"));
        item.put("nickname", user == null ? "" : user.getString("nickname"));
        item.put("headpic", user == null ? "" : user.getString("headpic"));
        item.put("content", comment.getString("content"));
        item.put("createtime", comment.getString("createtime"));
        item.put("comment_count", String.valueOf(replies(store, comment.getString("id")).size()));
        item.put("likes_num", String.valueOf(likes.size()));
        item.put("is_like", likes.contains(uid) ? "1" : "2");
        return item;
    }

    /** The comments on book bookId (replies left out), newest first. */
    static List<JSONObject> bookTopComments(Store store, String bookId) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject c : Store.items(store.list("comments"))) {
            if (bookId.equals(c.getString("book_id")) && c.getString("to_id").isEmpty()) {
                out.add(c);
            }
        }
        return newestFirst(out);
    }

    /** The fans of the given books, by coins tipped, most first: {uid, coin}. */
    static List<JSONObject> fans(Store store, List<String> bookIds) {
        Map<String, Long> coins = new LinkedHashMap<>();
        for (int i = 0; i < store.list("tips").size(); i++) {
            JSONObject tip = store.list("tips").getJSONObject(i);
            if (bookIds.contains(tip.getString("book_id"))) {
                coins.merge(tip.getString("uid"), tip.getLongValue("coin"), Long::sum);
            }
        }
        List<JSONObject> out = new ArrayList<>();
        for (Map.Entry<String, Long> e : coins.entrySet()) {
            JSONObject fan = new JSONObject(true);
            fan.put("uid", e.getKey());
            fan.put("coin", String.valueOf(e.getValue()));
            out.add(fan);
        }
        out.sort(Comparator.comparingLong((JSONObject f) -> f.getLongValue("coin")).reversed());
        return out;
    }

    /** book/add_bookcase when it names an author and no book: the author's fans, {list: [FanAuthor]}. */
    static JSONObject authorFans(Call call) {
        JSONArray list = new JSONArray();
        for (JSONObject fan : fans(call.store, authorBookIds(call.store, call.param("author_id")))) {
            JSONObject user = call.store.user(fan.getString("uid"));
            JSONObject item = new JSONObject(true);
            item.put("author", user == null ? "" : user.getString("nickname"));
            item.put("author_img", user == null ? "" : user.getString("headpic"));
            item.put("coin", fan.getString("coin"));
            list.add(item);
        }
        JSONObject answer = Call.ok();
        answer.put("list", list);
        return answer;
    }

    private static JSONObject bookComments(Call call) {
        JSONObject book = call.store.book(call.param("book_id"));
        if (book == null) {
            return Call.fail("书籍不存在");
        }
        JSONObject info = new JSONObject(true);
        for (String key : new String[]{"album_name", "img", "cate_name", "author", "er_cate_name", "words_num", "state"}) {
            info.put(key, book.getString(key));
        }
        List<JSONObject> tops = bookTopComments(call.store, book.getString("id"));
        JSONObject answer = paged(call, tops, c -> commentItem(call.store, c, call.param("uid")));
        answer.put("album_info", info);
        answer.put("count", String.valueOf(tops.size()));
        return answer;
    }

    private static JSONObject commentDetail(Call call) {
        JSONObject comment = call.store.find("comments", "id", call.param("comment_id"));
        if (comment == null) {
            return Call.fail("评论不存在");
        }
        List<JSONObject> replies = newestFirst(replies(call.store, comment.getString("id")));
        JSONObject answer = paged(call, replies, c -> commentItem(call.store, c, call.param("uid")));
        answer.put("pinglun", answer.remove("list"));
        answer.put("pinglun_count", String.valueOf(replies.size()));
        JSONArray list = new JSONArray();
        list.add(commentItem(call.store, comment, call.param("uid")));
        answer.put("list", list);
        return answer;
    }

    private static JSONObject addComment(Call call) {
        if (call.user() == null) {
            return Call.fail("请先登录");
        }
        if (call.store.book(call.param("album_id")) == null) {
            return Call.fail("书籍不存在");
        }
        String content = call.param("content").trim();
        if (content.isEmpty()) {
            return Call.fail("内容不能为空");
        }
        String toId = call.param("to_id");
        if (!toId.isEmpty() && call.store.find("comments", "id", toId) == null) {
            return Call.fail("评论不存在");
        }
        JSONObject comment = new JSONObject(true);
        comment.put("id", call.store.nextId("comments"));
        comment.put("book_id", call.param("album_id"));
        comment.put("uid", call.param("uid"));
        comment.put("to_uid", call.param("to_uid"));
        comment.put("to_id", toId);
        comment.put("content", content);
        comment.put("createtime", Store.now());
        comment.put("likes", new JSONArray());
        call.store.list("comments").add(comment);
        JSONObject answer = Call.ok();
        answer.put("errmsg", "评论成功");
        return answer;
    }

    /** A like from uid, or taking it back when the comment already has it. */
    private static JSONObject like(Call call) {
        if (call.user() == null) {
            return Call.fail("请先登录");
        }
        JSONObject comment = call.store.find("comments", "id", call.param("comment_id"));
        if (comment == null) {
            return Call.fail("评论不存在");
        }
        JSONArray likes = comment.getJSONArray("likes");
        if (!likes.remove(call.param("uid"))) {
            likes.add(call.param("uid"));
        }
        JSONObject answer = Call.ok();
        answer.put("likes_num", String.valueOf(likes.size()));
        return answer;
    }

    private static JSONObject reportChapter(Call call) {
        if (call.user() == null) {
            return Call.fail("请先登录");
        }
        JSONObject report = new JSONObject(true);
        report.put("id", call.store.nextId("chapter_reports"));
        for (String key : new String[]{"uid", "album_id", "chapter_id", "content"}) {
            report.put(key, call.param(key));
        }
        report.put("createtime", Store.now());
        call.store.list("chapter_reports").add(report);
        return Call.ok();
    }

    private static JSONObject myComments(Call call) {
        JSONObject user = call.user();
        if (user == null) {
            return Call.fail("请先登录");
        }
        List<JSONObject> mine = new ArrayList<>();
        for (JSONObject c : Store.items(call.store.list("comments"))) {
            if (call.param("uid").equals(c.getString("uid"))) {
                mine.add(c);
            }
        }
        if (mine.isEmpty()) {
            return Call.fail("暂无数据");
        }
        JSONObject answer = paged(call, newestFirst(mine), c -> {
            JSONObject item = commentItem(call.store, c, call.param("uid"));
            JSONObject book = call.store.book(item.getString("book_id"));
            JSONObject my = new JSONObject(true);
            my.put("id", item.getString("id"));
            my.put("content", item.getString("content"));
            my.put("createtime", item.getString("createtime"));
            my.put("album_id", item.getString("book_id"));
            my.put("likes_num", item.getString("likes_num"));
            my.put("album_name", book == null ? "" : book.getString("album_name"));
            my.put("pinglun_num", item.getString("comment_count"));
            my.put("is_like", item.getString("is_like"));
            return my;
        });
        answer.put("headpic", user.getString("headpic"));
        answer.put("count", String.valueOf(mine.size()));
        return answer;
    }

    /** Deletes the user's own comments among comment_id ("12,15"). */
    private static JSONObject deleteComments(Call call) {
        if (call.user() == null) {
            return Call.fail("请先登录");
        }
        List<String> ids = Arrays.asList(call.param("comment_id").split(","));
        boolean deleted = call.store.list("comments").removeIf(o -> {
            JSONObject c = (JSONObject) o;
            return ids.contains(c.getString("id")) && call.param("uid").equals(c.getString("uid"));
        });
        return deleted ? Call.ok() : Call.fail("评论不存在");
    }

    private static JSONObject gifts(Call call) {
        JSONObject user = call.user();
        if (user == null) {
            return Call.fail("请先登录");
        }
        JSONObject tickets = tickets(call);
        JSONObject answer = Call.ok();
        answer.put("song", tickets.containsKey("song") ? tickets.getString("song") : "0");
        answer.put("coin", user.getString("money"));
        answer.put("month_ticket", tickets.getString("month_ticket"));
        answer.put("rec_ticket", tickets.getString("rec_ticket"));
        answer.put("list", call.store.list("gifts"));
        return answer;
    }

    /** A gift for the book, paid at the gift's price from the user's balance. */
    private static JSONObject tip(Call call) {
        JSONObject user = call.user();
        if (user == null) {
            return Call.fail("请先登录");
        }
        JSONObject gift = call.store.find("gifts", "id", call.param("gift_id"));
        if (gift == null || call.store.book(call.param("book_id")) == null) {
            return Call.fail("礼物不存在");
        }
        long price = gift.getLongValue("coin");
        long money = user.getLongValue("money");
        if (money < price) {
            return Call.fail("余额不足");
        }
        user.put("money", String.valueOf(money - price));
        JSONObject tip = new JSONObject(true);
        tip.put("id", call.store.nextId("tips"));
        tip.put("uid", call.param("uid"));
        tip.put("book_id", call.param("book_id"));
        tip.put("gift_id", gift.getString("id"));
        tip.put("coin", String.valueOf(price));
        tip.put("createtime", Store.now());
        call.store.list("tips").add(tip);
        JSONObject answer = Call.ok();
        answer.put("errmsg", "打赏成功");
        return answer;
    }

    /** Monthly or recommendation tickets for the book: "ticket" is what the user has left. */
    private static JSONObject vote(Call call, String param, String kind, String bookField, String tooFew) {
        if (call.user() == null) {
            return Call.fail("请先登录");
        }
        JSONObject book = call.store.book(call.param("book_id"));
        if (book == null) {
            return Call.fail("书籍不存在");
        }
        int count = call.intParam(param, 0);
        JSONObject tickets = tickets(call);
        int left = tickets.getIntValue(kind);
        if (count <= 0 || count > left) {
            return Call.fail(tooFew);
        }
        tickets.put(kind, String.valueOf(left - count));
        book.put(bookField, String.valueOf(book.getIntValue(bookField) + count));
        JSONObject answer = Call.ok();
        answer.put("errmsg", "投票成功");
        answer.put("ticket", tickets.getString(kind));
        return answer;
    }

    /** The user's grade (1 to 10) of a book; a second grade replaces the first. */
    private static JSONObject grade(Call call) {
        if (call.user() == null) {
            return Call.fail("请先登录");
        }
        if (call.store.book(call.param("album_id")) == null) {
            return Call.fail("书籍不存在");
        }
        int grade = call.intParam("grade", 0);
        if (grade < 1 || grade > 10) {
            return Call.fail("请选择评分");
        }
        call.store.list("grades").removeIf(o -> call.param("uid").equals(((JSONObject) o).getString("uid"))
                && call.param("album_id").equals(((JSONObject) o).getString("album_id")));
        JSONObject entry = new JSONObject(true);
        entry.put("uid", call.param("uid"));
        entry.put("album_id", call.param("album_id"));
        entry.put("grade", String.valueOf(grade));
        call.store.list("grades").add(entry);
        return Call.ok();
    }

    private static JSONObject bookFansList(Call call) {
        if (call.store.book(call.param("book_id")) == null) {
            return Call.fail("书籍不存在");
        }
        List<JSONObject> fans = fans(call.store, Collections.singletonList(call.param("book_id")));
        JSONObject answer = paged(call, fans, fan -> {
            JSONObject user = call.store.user(fan.getString("uid"));
            JSONObject item = new JSONObject(true);
            item.put("nickname", user == null ? "" : user.getString("nickname"));
            item.put("headpic", user == null ? "" : user.getString("headpic"));
            item.put("coin", fan.getString("coin"));
            return item;
        });
        answer.put("count", String.valueOf(fans.size()));
        return answer;
    }

    private static JSONObject authorHome(Call call) {
        JSONObject author = call.store.find("authors", "id", call.param("author_id"));
        if (author == null) {
            return Call.fail("作者不存在");
        }
        List<String> bookIds = authorBookIds(call.store, author.getString("id"));
        long words = 0;
        String first = null;
        JSONArray classic = new JSONArray();
        for (String id : bookIds) {
            JSONObject book = call.store.book(id);
            words += book.getLongValue("words_num");
            JSONArray chapters = book.getJSONArray("chapters");
            for (int i = 0; chapters != null && i < chapters.size(); i++) {
                String uptime = chapters.getJSONObject(i).getString("uptime");
                first = first == null || uptime.compareTo(first) < 0 ? uptime : first;
            }
            JSONObject item = new JSONObject(true);
            for (String key : new String[]{"id", "album_name", "img", "author", "cate_id", "words_num", "album_info", "cate_name"}) {
                item.put(key, book.getString(key));
            }
            item.put("state_id", book.getString("state"));
            classic.add(item);
        }
        long days = first == null ? 0 : Math.max(0, ChronoUnit.DAYS.between(
                LocalDate.parse(first.substring(0, 10)), LocalDate.parse(Store.now().substring(0, 10))));
        List<JSONObject> fans = fans(call.store, bookIds);
        JSONArray fansList = new JSONArray();
        for (JSONObject fan : fans.subList(0, Math.min(3, fans.size()))) {
            JSONObject user = call.store.user(fan.getString("uid"));
            JSONObject item = new JSONObject(true);
            item.put("uid", fan.getString("uid"));
            item.put("author_img", user == null ? "" : user.getString("headpic"));
            fansList.add(item);
        }
        JSONObject page = new JSONObject(true);
        page.put("author_img", author.getString("headpic"));
        page.put("author", author.getString("nickname"));
        page.put("user_introduce", author.getString("info"));
        page.put("words_num", String.valueOf(words));
        page.put("day_num", String.valueOf(days));
        page.put("fans_num", String.valueOf(fans.size()));
        page.put("member_list_id", author.getString("id"));
        page.put("fans_list", fansList);
        page.put("classic", classic);
        JSONObject answer = Call.ok();
        answer.put("list", page);
        return answer;
    }

    /** The other books by the author named "author" (the book's author name). */
    private static JSONObject authorOtherBooks(Call call) {
        JSONArray list = new JSONArray();
        JSONArray books = call.store.list("books");
        for (int i = 0; i < books.size(); i++) {
            JSONObject book = books.getJSONObject(i);
            if (call.param("author").equals(book.getString("author")) && !call.param("album_id").equals(book.getString("id"))) {
                list.add(bookItem(book));
            }
        }
        JSONObject answer = Call.ok();
        answer.put("list", list);
        return answer;
    }

    /**
     * Books that readers of album_id keep on their shelf or read: the most shared first, then books
     * of the same category.
     */
    private static JSONObject readersAlsoRead(Call call) {
        String albumId = call.param("album_id");
        JSONObject book = call.store.book(albumId);
        if (book == null) {
            return Call.fail("书籍不存在");
        }
        Map<String, Integer> shared = new LinkedHashMap<>();
        JSONArray users = call.store.list("users");
        for (int i = 0; i < users.size(); i++) {
            List<String> read = new ArrayList<>();
            for (String key : new String[]{"shelf", "history"}) {
                JSONArray ids = users.getJSONObject(i).getJSONArray(key);
                for (int j = 0; ids != null && j < ids.size(); j++) {
                    if (!read.contains(ids.getString(j))) {
                        read.add(ids.getString(j));
                    }
                }
            }
            if (read.contains(albumId)) {
                for (String id : read) {
                    shared.merge(id, 1, Integer::sum);
                }
            }
        }
        List<String> ids = new ArrayList<>(shared.keySet());
        ids.sort(Comparator.comparingInt((String id) -> shared.get(id)).reversed());
        JSONArray books = call.store.list("books");
        for (int i = 0; i < books.size(); i++) {
            if (book.getString("cate_id").equals(books.getJSONObject(i).getString("cate_id"))) {
                ids.add(books.getJSONObject(i).getString("id"));
            }
        }
        JSONArray list = new JSONArray();
        List<String> seen = new ArrayList<>();
        for (String id : ids) {
            JSONObject other = call.store.book(id);
            if (other != null && !id.equals(albumId) && !seen.contains(id)) {
                seen.add(id);
                list.add(bookItem(other));
            }
        }
        JSONObject answer = Call.ok();
        answer.put("list", list);
        return answer;
    }

    /** A book as BookAllRead reads it. */
    private static JSONObject bookItem(JSONObject book) {
        JSONObject item = new JSONObject(true);
        for (String key : new String[]{"id", "album_name", "img", "author", "cate_name", "state"}) {
            item.put(key, book.getString(key));
        }
        return item;
    }

    /**
     * Page "page" of items as {page, list}: the answered page is the next one while more follow,
     * else the one asked for, so the app stops asking when the two are equal.
     */
    private static JSONObject paged(Call call, List<JSONObject> items, Function<JSONObject, JSONObject> shape) {
        int page = Math.max(call.intParam("page", 1), 1);
        JSONArray list = new JSONArray();
        for (Object item : Store.page(items, page, Call.PAGE_SIZE)) {
            list.add(shape.apply((JSONObject) item));
        }
        JSONObject answer = Call.ok();
        answer.put("page", String.valueOf(page * Call.PAGE_SIZE < items.size() ? page + 1 : page));
        answer.put("list", list);
        return answer;
    }

    private static List<JSONObject> replies(Store store, String commentId) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject c : Store.items(store.list("comments"))) {
            if (commentId.equals(c.getString("to_id"))) {
                out.add(c);
            }
        }
        return out;
    }

    private static List<JSONObject> newestFirst(List<JSONObject> comments) {
        comments.sort(Comparator.comparing((JSONObject c) -> c.getString("createtime"))
                .thenComparingLong(c -> c.getLongValue("id")).reversed());
        return comments;
    }

    private static List<String> authorBookIds(Store store, String authorId) {
        List<String> ids = new ArrayList<>();
        JSONArray books = store.list("books");
        for (int i = 0; i < books.size(); i++) {
            if (authorId.equals(books.getJSONObject(i).getString("author_id"))) {
                ids.add(books.getJSONObject(i).getString("id"));
            }
        }
        return ids;
    }

    /** The user's tickets, made empty when the data has none. */
    private static JSONObject tickets(Call call) {
        JSONObject tickets = call.store.object("tickets").getJSONObject(call.param("uid"));
        if (tickets == null) {
            tickets = new JSONObject(true);
            tickets.put("month_ticket", "0");
            tickets.put("rec_ticket", "0");
            call.store.object("tickets").put(call.param("uid"), tickets);
        }
        return tickets;
    }
}
