package com.mireza.yuefu.novel_sixty_seven_k.server;

/*
 * The server replacement's answers for ads and the notice: the ads of one place (start page,
 * shelf, shelf icon...) from the data's "ads" list with the user's VIP state, and the newest notice.
 */

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

final class AdRoutes {

    private AdRoutes() {
    }

    static void register(StubServer server) {
        server.route("index/start_ad", call -> ads(call, "start"));
        server.route("index/sj_ad", call -> ads(call, "shelf"));
        server.route("index/icon_ad", call -> ads(call, "icon"));
        server.route("index/notice", call -> {
            JSONArray notices = call.store.list("notices");
            if (notices.isEmpty()) {
                return Call.fail("暂无公告");
            }
            JSONObject notice = notices.getJSONObject(notices.size() - 1);
            return Call.ok().fluentPut("title", notice.getString("title")).fluentPut("content", notice.getString("content"));
        });
    }

    /** The ads whose "place" is place, as the app's AdModel reads them, with vip_status "1" for a VIP user. */
    static JSONObject ads(Call call, String place) {
        JSONArray list = new JSONArray();
        for (int i = 0; i < call.store.list("ads").size(); i++) {
            JSONObject ad = call.store.list("ads").getJSONObject(i);
            if (place.equals(ad.getString("place"))) {
                JSONObject item = new JSONObject(true);
                for (String key : new String[]{"title", "img", "intro", "hrefs", "url_type"}) {
                    item.put(key, ad.getString(key));
                }
                list.add(item);
            }
        }
        return Call.ok().fluentPut("vip_status", isVip(call.user()) ? "1" : "0").fluentPut("list", list);
    }

    /** A user whose vip_time (seconds since 1970, or a date) lies ahead. */
    static boolean isVip(JSONObject user) {
        String until = user == null ? null : user.getString("vip_time");
        if (until == null || until.isEmpty()) {
            return false;
        }
        if (until.contains("-")) {
            return until.compareTo(Store.now()) > 0;
        }
        try {
            return Long.parseLong(until) * 1000 > System.currentTimeMillis();
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
