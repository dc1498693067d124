package com.mireza.yuefu.novel_sixty_seven_k.server;

/*
 * The server replacement's answers for the member's own pages: the wallet (balance and tickets),
 * the recharge tiers, the payment stand-in, recharge, spending and tip history, VIP status and
 * prices, the reading history (list, delete one, delete all) and the bought books by kind.
 * Payment is a billing service and is not rebuilt: a recharge order is kept as failed (status "0")
 * and answered unpaid, so no coin is ever added. Lists hold Call.PAGE_SIZE items a page; an answer's
 * page is the next page while more remain and the asked one on the last page; an empty list
 * answers "暂无数据", which the screens show as empty.
 */

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class MemberRoutes {

    static final String NO_DATA = "暂无数据";
    static final String NO_USER = "请先登录";

    private MemberRoutes() {
    }

    static void register(StubServer server) {
        server.route("Member/my_money", call -> {
            JSONObject user = call.user();
            if (user == null) {
                return Call.fail(NO_USER);
            }
            // The user's tickets (uid -> {month_ticket, rec_ticket}); the reward routes spend them.
            JSONObject tickets = call.store.object("tickets").getJSONObject(user.getString("uid"));
            JSONObject wallet = new JSONObject(true)
                    .fluentPut("coin", user.getString("money"))
                    .fluentPut("month_ticket", tickets == null ? "0" : tickets.getString("month_ticket"))
                    .fluentPut("rec_ticket", tickets == null ? "0" : tickets.getString("rec_ticket"));
            return Call.ok().fluentPut("list", wallet);
        });
        server.route("Member/chongzhi_coin", call -> {
            JSONObject recharge = call.store.object("recharge");
            int bili = recharge.getIntValue("bili");
            JSONArray tiers = new JSONArray();
            for (String money : recharge.getJSONArray("money").toJavaList(String.class)) {
                tiers.add(new JSONObject(true).fluentPut("money", money)
                        .fluentPut("coin", String.valueOf(Integer.parseInt(money) * bili)));
            }
            return Call.ok().fluentPut("bili", recharge.getString("bili")).fluentPut("list", tiers);
        });
        server.route("payment/wechat_pay", MemberRoutes::pay);
        server.route("Member/chongzhi_list", call -> {
            JSONObject user = call.user();
            if (user == null) {
                return Call.fail(NO_USER);
            }
            List<JSONObject> orders = new ArrayList<>();
            for (JSONObject order : Store.items(call.store.list("recharges"))) {
                if (order.getString("uid").equals(user.getString("uid"))) {
                    orders.add(order);
                }
            }
            return paged(call, orders);
        });
        server.route("Member/xiaofei_list", MemberRoutes::spending);
        server.route("Member/dashang_list", MemberRoutes::tips);
        server.route("Member/is_vip", call -> {
            JSONObject user = call.user();
            if (user == null) {
                return Call.fail(NO_USER);
            }
            // "0" in the data means the user never had VIP: the app then keeps no VIP time.
            String vipTime = user.getString("vip_time");
            return Call.ok().fluentPut("date", vipTime == null || "0".equals(vipTime) ? "" : vipTime);
        });
        server.route("Member/open_vip", call -> Call.ok().fluentPut("list", call.store.object("vip_prices")));
        server.route("member/history", MemberRoutes::history);
        server.route("Member/history_del", call -> {
            JSONObject user = call.user();
            if (user == null) {
                return Call.fail(NO_USER);
            }
            if (!user.getJSONArray("history").remove(call.param("album_id"))) {
                return Call.fail("记录不存在");
            }
            user.getJSONObject("history_times").remove(call.param("album_id"));
            return Call.ok();
        });
        server.route("Member/history_alldel", call -> {
            JSONObject user = call.user();
            if (user == null) {
                return Call.fail(NO_USER);
            }
            user.getJSONArray("history").clear();
            user.getJSONObject("history_times").clear();
            return Call.ok();
        });
    }

    /** The billing stand-in: the order is kept, never paid, and the answer says so. */
    private static JSONObject pay(Call call) {
        JSONObject user = call.user();
        if (user == null) {
            return Call.fail(NO_USER);
        }
        int money = call.intParam("money", 0);
        if (money <= 0) {
            return Call.fail("充值金额不正确");
        }
        call.store.list("recharges").add(0, new JSONObject(true)
                .fluentPut("uid", user.getString("uid"))
                .fluentPut("money", String.valueOf(money))
                .fluentPut("status", "0")
                .fluentPut("create_time", Store.now()));
        return Call.fail("支付未完成，充值未到账");
    }

    /**
     * What the user spent on the books of the asked kind, one row a book, newest first: chapters
     * bought and coins paid, summed from the purchases the reader routes keep in "spending".
     */
    private static JSONObject spending(Call call) {
        JSONObject user = call.user();
        if (user == null) {
            return Call.fail(NO_USER);
        }
        // The book columns of the asked kind, as the search takes them: 1 novels, 2 cartoons, 3 storytelling.
        JSONArray columns = call.store.object("search_kinds").getJSONArray(call.param("type"));
        Map<String, JSONObject> rows = new LinkedHashMap<>();
        List<JSONObject> purchases = Store.items(call.store.list("spending"));
        for (int i = purchases.size() - 1; i >= 0; i--) {
            JSONObject purchase = purchases.get(i);
            JSONObject book = call.store.book(purchase.getString("album_id"));
            if (!user.getString("uid").equals(purchase.getString("uid")) || book == null
                    || columns == null || !columns.contains(book.getString("column_id"))) {
                continue;
            }
            JSONObject row = rows.get(book.getString("id"));
            if (row == null) {
                row = new JSONObject(true)
                        .fluentPut("album_id", book.getString("id"))
                        .fluentPut("album_name", book.getString("album_name"))
                        .fluentPut("album_img", book.getString("img"))
                        .fluentPut("coin", "0")
                        .fluentPut("count", "0")
                        .fluentPut("createtime", purchase.getString("createtime"));
                rows.put(book.getString("id"), row);
            }
            row.put("coin", String.valueOf(row.getIntValue("coin") + purchase.getIntValue("yuebi")));
            row.put("count", String.valueOf(row.getIntValue("count") + 1));
        }
        return paged(call, new ArrayList<>(rows.values()));
    }

    /** The user's tips (kept in "tips" by the reward routes), newest first: the gift, the book and the coins given. */
    private static JSONObject tips(Call call) {
        JSONObject user = call.user();
        if (user == null) {
            return Call.fail(NO_USER);
        }
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject tip : Store.items(call.store.list("tips"))) {
            JSONObject book = call.store.book(tip.getString("book_id"));
            JSONObject gift = call.store.find("gifts", "id", tip.getString("gift_id"));
            if (tip.getString("uid").equals(user.getString("uid")) && book != null && gift != null) {
                rows.add(0, new JSONObject(true)
                        .fluentPut("body", gift.getString("name"))
                        .fluentPut("album_id", book.getString("id"))
                        .fluentPut("album_name", book.getString("album_name"))
                        .fluentPut("coin", tip.getString("coin"))
                        .fluentPut("createtime", tip.getString("createtime")));
            }
        }
        return paged(call, rows);
    }

    /**
     * The books the user read, as the history holds them, each with the time it was last read and
     * marked "1" when on the shelf and "2" when not.
     */
    private static JSONObject history(Call call) {
        JSONObject user = call.user();
        if (user == null) {
            return Call.fail(NO_USER);
        }
        List<JSONObject> rows = new ArrayList<>();
        for (Object id : user.getJSONArray("history")) {
            JSONObject book = call.store.book(String.valueOf(id));
            if (book != null) {
                rows.add(new JSONObject(true)
                        .fluentPut("id", book.getString("id"))
                        .fluentPut("album_id", book.getString("id"))
                        .fluentPut("createtime", user.getJSONObject("history_times").getString(book.getString("id")))
                        .fluentPut("album_name", book.getString("album_name"))
                        .fluentPut("img", book.getString("img"))
                        .fluentPut("shujia", user.getJSONArray("shelf").contains(book.getString("id")) ? "1" : "2")
                        .fluentPut("author", book.getString("author"))
                        .fluentPut("column_id", book.getString("column_id")));
            }
        }
        return paged(call, rows);
    }

    private static JSONObject paged(Call call, List<JSONObject> rows) {
        return rows.isEmpty() ? Call.fail(NO_DATA) : call.paged("page", "page", rows);
    }
}
