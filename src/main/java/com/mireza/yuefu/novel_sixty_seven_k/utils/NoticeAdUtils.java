package com.mireza.yuefu.novel_sixty_seven_k.utils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.mireza.yuefu.novel_sixty_seven_k.constant.Constant;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventAdComment;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads the notice that the shelf shows above its books and that the notice screen opens, and
 * posts it as an EventAdComment (title and HTML content). A failed load posts nothing, so the
 * shelf keeps its placeholder.
 */
public class NoticeAdUtils {

    private static final NoticeAdUtils INSTANCE = new NoticeAdUtils();

    public static NoticeAdUtils getInstance() {
        return INSTANCE;
    }

    public void getAd() {
        String url = Constant.getUrl("index/notice?");
        OkGo.<String>post(url)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .isMultipart(true)
                .tag(url)
                .params("uid", SharedPrefsUtil.getValue("uid", ""))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            if ("0".equals(jsonObject.getString("errcode"))) {
                                EventBus.getDefault().post(new EventAdComment(
                                        jsonObject.getString("title"), jsonObject.getString("content")));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
