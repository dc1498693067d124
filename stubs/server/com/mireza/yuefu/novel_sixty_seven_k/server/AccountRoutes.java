/*
 * Each path is tied to a handler on the StubServer, and handlers read parameters through Call and
 * answer with Call.ok or Call.fail. Changes are made by putting fields on the user object the
 * store returns. The account edits and share routes look up the user by the uid parameter and
 * refuse with "请先登录" when there is none. A password reset needs phone/Login/forget to pass first:
 * it sets a flag under the phone in account_reset_allowed, and Login/update_pass removes that
 * flag, so one check allows one reset. New users, from register or a first third-party login, take
 * the uid one above the largest stored uid and defaults from account_new_user.
 */
package com.mireza.yuefu.novel_sixty_seven_k.server;

/*
 * The server replacement's answers for accounts: login by password, by text-message code or by a
 * third-party identity, register, forget and reset password, the account edits (password, phone,
 * nickname, avatar), the me tab's shop entry, feedback and the page of a user's feedback, customer
 * service, and share-for-coins with its invite list. Users live in the "users" list; a code is
 * right when it equals "sms_code".
 * Data of its own is under the account_* keys of account.json.
 */

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

final class AccountRoutes {

    /** The path of a user's feedback page, followed by the uid. */
    static final String FEEDBACK_LIST = "home/index/feedback_list/uid/";

    /** The login type the code login sends; any other type logs in by password. */
    private static final String CODE_LOGIN = "1001";

    private AccountRoutes() {
    }

    static void register(StubServer server) {
        server.route("Login/sms", call -> isPhone(call.param("phone")) ? Call.ok() : Call.fail("手机号码格式不正确"));
        server.route("Login/user_login", AccountRoutes::login);
        server.route("phone/Login/user_login", AccountRoutes::login);
        server.route("Login/register", AccountRoutes::register);
        server.route("phone/Login/register", AccountRoutes::register);
        server.route("phone/Login/forget", AccountRoutes::forget);
        server.route("Login/update_pass", AccountRoutes::resetPassword);
        server.route("Login/third_login", AccountRoutes::thirdLogin);

        server.route("member/change_password", call -> {
            JSONObject user = call.user();
            if (user == null) {
                return Call.fail("请先登录");
            }
            if (!call.param("password").equals(user.getString("password"))) {
                return Call.fail("原密码错误");
            }
            user.put("password", call.param("new_password"));
            return Call.ok();
        });
        server.route("member/change_tel", call -> {
            JSONObject user = call.user();
            String phone = call.param("phone");
            if (user == null) {
                return Call.fail("请先登录");
            }
            if (!codeIsRight(call, call.param("sj_yzm"))) {
                return Call.fail("验证码错误");
            }
            if (!isPhone(phone) || call.store.find("users", "phone", phone) != null) {
                return Call.fail("该手机号不能绑定");
            }
            user.put("phone", phone);
            return Call.ok();
        });
        server.route("member/change_nickname", call -> {
            JSONObject user = call.user();
            String name = call.param("name").trim();
            if (user == null) {
                return Call.fail("请先登录");
            }
            if (name.isEmpty()) {
                return Call.fail("昵称不能为空");
            }
            user.put("nickname", name);
            return Call.ok();
        });
        // The uploaded picture is kept and served under an address of its own.
        server.route("member/edit_file_path", call -> {
            JSONObject user = call.user();
            byte[] file = call.files.get("file");
            if (user == null) {
                return Call.fail("请先登录");
            }
            if (file == null || file.length == 0) {
                return Call.fail("请选择图片");
            }
            String path = StubServer.fileUrl(call.store.keepUpload("avatar-" + user.getString("uid"), file));
            user.put("headpic", path);
            return Call.ok().fluentPut("path", path);
        });

        server.route("index/product_btn", call -> Call.ok().fluentPut("data", call.store.object("account_shop")));
        server.route("member/customer_service", call ->
                Call.ok().fluentPut("list", call.store.object("account_service").getJSONArray("contacts")));
        server.route("member/worktime", call -> {
            JSONObject service = call.store.object("account_service");
            return Call.ok().fluentPut("if_work", service.getString("if_work"))
                    .fluentPut("work_time", service.getString("work_time"));
        });
        server.route("member/add_feed_back", call -> {
            if (call.param("content").trim().isEmpty()) {
                return Call.fail("反馈内容不能为空");
            }
            JSONObject feedback = new JSONObject(true);
            feedback.put("uid", call.param("uid"));
            feedback.put("content", call.param("content"));
            feedback.put("tel", call.param("tel"));
            feedback.put("qq", call.param("qq"));
            feedback.put("createtime", Store.now());
            call.store.list("account_feedback").add(feedback);
            return Call.ok();
        });

        server.route("member/share_status_apk", call ->
                Call.ok().fluentPut("share_status", call.store.object("account_share").getString("share_status")));
        server.route("member/share_url", AccountRoutes::shareInfo);
        server.route("member/xj_list", call -> {
            JSONObject user = call.user();
            if (user == null) {
                return Call.fail("请先登录");
            }
            List<JSONObject> invites = invitesOf(call.store, user.getString("uid"));
            int size = call.store.object("account_share").getIntValue("page_size");
            int page = Math.max(call.intParam("p", 1), 1);
            // The page answered is the next one while more remain, else the one asked for.
            int next = page * size < invites.size() ? page + 1 : page;
            return Call.ok().fluentPut("list", Store.page(invites, page, size))
                    .fluentPut("page", String.valueOf(next))
                    .fluentPut("count", String.valueOf(invites.size()));
        });
    }

    /** The HTML page of the feedback user uid sent (text, contact, time), or one saying there is none. */
    static String feedbackList(Store store, String uid) {
        StringBuilder page = new StringBuilder(
                "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>反馈记录</title></head>\n<body>");
        int count = 0;
        for (JSONObject feedback : Store.items(store.list("account_feedback"))) {
            if (uid.equals(feedback.getString("uid"))) {
                page.append("<div><p>").append(escape(feedback.getString("content")))
                        .append("</p><p>联系方式：").append(escape(feedback.getString("tel")))
                        .append("</p><p>").append(escape(feedback.getString("createtime"))).append("</p></div>");
                count++;
            }
        }
        if (count == 0) {
            page.append("<p>暂无反馈记录</p>");
        }
        return page.append("</body></html>").toString();
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static JSONObject login(Call call) {
        JSONObject user = call.store.find("users", "phone", call.param("username"));
        if (CODE_LOGIN.equals(call.param("type"))) {
            if (!codeIsRight(call, call.param("sj_yzm"))) {
                return Call.fail("验证码错误");
            }
            if (user == null) {
                return Call.fail("该手机号未注册");
            }
        } else if (user == null || !call.param("password").equals(user.getString("password"))) {
            return Call.fail("账号或密码错误");
        }
        return signedIn(user);
    }

    private static JSONObject register(Call call) {
        String phone = call.param("username");
        if (!isPhone(phone)) {
            return Call.fail("手机号码格式不正确");
        }
        if (!codeIsRight(call, call.param("sj_yzm"))) {
            return Call.fail("验证码错误");
        }
        if (call.store.find("users", "phone", phone) != null) {
            return Call.fail("该手机号已注册");
        }
        if (call.param("password").isEmpty()) {
            return Call.fail("请输入密码");
        }
        JSONObject user = newUser(call.store, call.store.object("account_new_user").getString("nickname_prefix")
                + phone.substring(phone.length() - 4));
        user.put("phone", phone);
        user.put("password", call.param("password"));
        return Call.ok();
    }

    /** The code check before a reset: it allows the next Login/update_pass of that phone. */
    private static JSONObject forget(Call call) {
        String phone = call.param("username");
        if (call.store.find("users", "phone", phone) == null) {
            return Call.fail("该手机号未注册");
        }
        if (!codeIsRight(call, call.param("sj_yzm"))) {
            return Call.fail("验证码错误");
        }
        call.store.object("account_reset_allowed").put(phone, Boolean.TRUE);
        return Call.ok();
    }

    private static JSONObject resetPassword(Call call) {
        String phone = call.param("username");
        JSONObject user = call.store.find("users", "phone", phone);
        if (user == null || call.store.object("account_reset_allowed").remove(phone) == null) {
            return Call.fail("请先验证手机号");
        }
        user.put("password", call.param("password"));
        return Call.ok();
    }

    /** The user who signed in with this third-party identity before, or a new one named after it. */
    private static JSONObject thirdLogin(Call call) {
        String openid = call.param("openid");
        if (openid.isEmpty()) {
            return Call.fail("授权失败");
        }
        JSONObject user = call.store.find("users", "openid", openid);
        if (user == null) {
            user = newUser(call.store, call.param("name"));
            user.put("openid", openid);
            user.put("phone", "");
            if (!call.param("iconurl").isEmpty()) {
                user.put("headpic", call.param("iconurl"));
            }
        }
        return signedIn(user);
    }

    private static JSONObject shareInfo(Call call) {
        JSONObject user = call.user();
        if (user == null) {
            return Call.fail("请先登录");
        }
        JSONObject share = call.store.object("account_share");
        String code = share.getString("code_prefix") + String.format("%04d", Integer.parseInt(user.getString("uid")));
        JSONArray urls = new JSONArray();
        for (Object url : share.getJSONArray("url_list")) {
            urls.add(String.valueOf(url).replace("{code}", code));
        }
        int coins = 0;
        List<JSONObject> invites = invitesOf(call.store, user.getString("uid"));
        for (JSONObject invite : invites) {
            coins += invite.getIntValue("coin");
        }
        return Call.ok().fluentPut("url_list", urls)
                .fluentPut("invite_list", share.getJSONArray("invite_list"))
                .fluentPut("user_count", String.valueOf(invites.size()))
                .fluentPut("user_code", code)
                .fluentPut("user_coin", String.valueOf(coins));
    }

    private static JSONObject signedIn(JSONObject user) {
        return Call.ok().fluentPut("uid", user.getString("uid"))
                .fluentPut("nickname", user.getString("nickname"))
                .fluentPut("path", user.getString("headpic"));
    }

    /** A user from the account_new_user pattern with the next uid, added to "users". */
    private static JSONObject newUser(Store store, String nickname) {
        long uid = 0;
        for (JSONObject user : Store.items(store.list("users"))) {
            uid = Math.max(uid, user.getLongValue("uid"));
        }
        JSONObject pattern = store.object("account_new_user");
        JSONObject user = new JSONObject(true);
        user.put("uid", String.valueOf(uid + 1));
        user.put("nickname", nickname);
        user.put("headpic", pattern.getString("headpic"));
        user.put("money", pattern.getString("money"));
        user.put("vip_time", pattern.getString("vip_time"));
        user.put("sex", pattern.getString("sex"));
        user.put("shelf", new JSONArray());
        user.put("history", new JSONArray());
        user.put("history_times", new JSONObject(true));
        user.put("bought", new JSONArray());
        store.list("users").add(user);
        return user;
    }

    private static List<JSONObject> invitesOf(Store store, String uid) {
        List<JSONObject> invites = new ArrayList<>();
        for (JSONObject invite : Store.items(store.list("account_invites"))) {
            if (uid.equals(invite.getString("inviter"))) {
                invites.add(invite);
            }
        }
        return invites;
    }

    private static boolean codeIsRight(Call call, String code) {
        return !code.isEmpty() && code.equals(call.store.string("sms_code"));
    }

    private static boolean isPhone(String phone) {
        return phone.matches("1\\d{10}");
    }
}
