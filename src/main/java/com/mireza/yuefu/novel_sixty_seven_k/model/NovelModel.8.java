package com.mireza.yuefu.novel_sixty_seven_k.model;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.mireza.yuefu.novel_sixty_seven_k.constant.Constant;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventActionBookAll;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventActionBookAllIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventReadContentByPath;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventReadContentByPathIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventReadContentIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventShopDate;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventShopDateIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.ActionBookAll;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.ShopModel;
import com.mireza.yuefu.novel_sixty_seven_k.utils.LogUtils;
import com.mireza.yuefu.novel_sixty_seven_k.utils.SharedPrefsUtil;
import com.mireza.yuefu.novel_sixty_seven_k.utils.read_book.CollectionsManager;
import com.mireza.yuefu.novel_sixty_seven_k.voice.EventVoiceBookMore;
import com.mireza.yuefu.novel_sixty_seven_k.voice.EventVoiceCatalog;
import com.mireza.yuefu.novel_sixty_seven_k.voice.EventVoiceDetails;
import com.mireza.yuefu.novel_sixty_seven_k.voice.EventVoiceMainAll;
import com.mireza.yuefu.novel_sixty_seven_k.voice.MainDataAdapter;
import com.mireza.yuefu.novel_sixty_seven_k.voice.VoiceBookMoreBean;
import com.mireza.yuefu.novel_sixty_seven_k.voice.VoiceCateInfo;
import com.mireza.yuefu.novel_sixty_seven_k.voice.VoiceMainData;
import com.mireza.yuefu.novel_sixty_seven_k.voice.bean.HotVoiceBean;
import com.mireza.yuefu.novel_sixty_seven_k.voice.eventBus.EventHotOrTop;
import com.mireza.yuefu.novel_sixty_seven_k.voice.eventBus.EventVoiceBookMoreOther;
import com.mireza.yuefu.novel_sixty_seven_k.voice.player.VoiceBookDetailsInfo;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class NovelModel {

    // 根据路径下载缓存小说，type 为 0 时发送事件
    public void getReadContentByPath(String path, final String filePath, final int type,
                                     final int item, final int status) {
        // The download is written to filePath. The request is tagged with this model, so
        // cancelling by this instance's tag stops it along with anything else tagged the same way.
        OkGo.<File>get(path)
                .tag(this)
                .execute(new FileCallback(filePath) {
                    @Override
                    public void onSuccess(Response<File> response) {
                        // Only type 0 reports back. Any other type downloads silently, and the
                        // caller never learns whether it finished.
                        if (type == 0) {
                            // item and status are echoed back so the subscriber can match this
                            // result to the request that started it.
                            EventBus.getDefault().post(new EventReadContentByPath(type, item, status));
                        }
                    }

                    @Override
                    public void onError(Response<File> response) {
                        if (type == 0) {
                            // The failure event carries type and status but not item, so a
                            // subscriber cannot tell which item failed from this event alone.
                            EventBus.getDefault().post(new EventReadContentByPathIOE(type, status));
                        }
                    }

                    @Override
                    public void downloadProgress(Progress progress) {
                        super.downloadProgress(progress);
                        LogUtils.e("cjh  " + progress.fraction);
                    }
                });
    }

    // 获取行动数据的所有列表数据
    public void loadActionDetails(String actionId, String start) {
        PostRequest<String> request = OkGo.post(Constant.getUrl("index/booklist_all"));
        // With REQUEST_FAILED_READ_CACHE the network is tried first. If it fails and a cached copy
        // exists, the copy is delivered through onCacheSuccess instead.
        request.cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .isMultipart(true)
                .tag(Constant.getUrl("index/booklist_all"))
                .params("booklist_id", actionId)
                .params("page", start)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            // getString throws when a key is absent. A reply missing errcode, or
                            // missing errmsg even with errcode "0", ends up in the catch and is
                            // reported as a failure.
                            final String errcode = jsonObject.getString("errcode");
                            final String errmsg = jsonObject.getString("errmsg");
                            if ("0".equals(errcode)) {
                                List<ActionBookAll> actionBookAlls = JSON.parseArray(jsonObject.getJSONArray("data").toString(), ActionBookAll.class);
                                // This inner start shadows the parameter. It is the page value the
                                // server returns in "p", passed on so the subscriber can ask for
                                // the next page.
                                String start = jsonObject.getString("p");
                                EventBus.getDefault().post(new EventActionBookAll(actionBookAlls, start));
                            } else {
                                EventBus.getDefault().post(new EventActionBookAllIOE(errmsg));
                            }
                        } catch (JSONException e) {
                            EventBus.getDefault().post(new EventActionBookAllIOE(e.toString()));
                        }
                    }

                    @Override
                    public void onCacheSuccess(Response<String> response) {
                        // A cached reply is parsed here but posts no event. When the list comes
                        // from cache, subscribers hear nothing, neither data nor error.
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            final String errcode = jsonObject.getString("errcode");
                            final String errmsg = jsonObject.getString("errmsg");
                            if ("0".equals(errcode)) {

                            } else {

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // response.message() is passed as the error text and may be empty or null,
                        // depending on how the request failed.
                        EventBus.getDefault().post(new EventActionBookAllIOE(response.message()));
                    }
                });
    }

    //获取有声书主页数据
    public void getVoice1(final Context context, String uid) {
        // This shares its tag with getVoice2, getVoice3, getVoice4, getVoice5, getVoice6 and
        // getVoiceOther, so cancelling by that tag stops all of them together.
        PostRequest<String> request = OkGo.post("https://audiobooks.example/phone//index/voice");
        request.cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .isMultipart(true)
                .tag("https://audiobooks.example/phone/")
                .params("type", uid)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("getMusicDownloadInfo", "onSuccess: " + response.body());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            final String errcode = jsonObject.getString("errcode");
                            final String errmsg = jsonObject.getString("errmsg");
                            // Non-zero error codes are only logged, so the home screen gets no
                            // error event.
                            if ("0".equals(errcode)) {
                                List<VoiceMainData.BannerBean> bannerBeans = JSON.parseArray(jsonObject.getJSONArray("banner").toString(), VoiceMainData.BannerBean.class);
                                List<VoiceMainData.CateBean> cateBeans = JSON.parseArray(jsonObject.getJSONArray("cate").toString(), VoiceMainData.CateBean.class);
                                List<VoiceMainData.BooklistBean> booklistBeans = JSON.parseArray(jsonObject.getJSONArray("booklist").toString(), VoiceMainData.BooklistBean.class);
                                // Posted sticky so a subscriber that registers after the reply
                                // arrives still gets the latest home data. The banner, cate and
                                // booklist arrays must all be present, or the catch swallows the
                                // whole reply.
                                EventBus.getDefault().postSticky(new EventVoiceMainAll(bannerBeans, cateBeans, booklistBeans));
                                Log.e("getMusicDownloadInfo", "onSuccess: ssssssssss");
                            } else {
                                Log.e("getMusicDownloadInfo", "onSuccess: 11");
                            }
                        } catch (Exception e) {
                            // Catching Exception here also covers failures from the fastjson
                            // parsing, not only missing keys.
                            Log.e("getMusicDownloadInfo", "onSuccess: 22" + e.getMessage());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        Log.e("getMusicDownloadInfo", "onError1: " + response.body());
                    }

                    @Override
                    public void onCacheSuccess(Response<String> response) {

                    }
                });
    }

    //获取有二级标题主页数据
    public void getVoice2(final Context context, String uid) {
        PostRequest<String> request = OkGo.post("https://audiobooks.example/phone//index/cate_detail");
        request.cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .isMultipart(true)
                .tag("https://audiobooks.example/phone/")
                .params("pid", uid)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The body is only logged and no event is posted.
                        Log.e("getMusicDownloadInfo", "onSuccess2: " + response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        Log.e("getMusicDownloadInfo", "onError2: " + response.body());
                    }

                    @Override
                    public void onCacheSuccess(Response<String> response) {

                    }
                });
    }

    //有声书二级分类栏获取数据接口
    public void getVoice3(final Context context, String page, String limit, String cate_detail, String id) {
        PostRequest<String> request = OkGo.post("https://audiobooks.example/phone//index/album_like");
        request.cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .isMultipart(true)
                .tag("https://audiobooks.example/phone/")
                .params("page", page)
                .params("limit", limit)
                .params("cate_detail", cate_detail)
                .params("id", id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("getMusicDownloadInfo", "onSuccess2: " + response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        Log.e("getMusicDownloadInfo", "onError3: " + response.body());
                    }

                    @Override
                    public void onCacheSuccess(Response<String> response) {

                    }
                });
    }

    /**
     * Same endpoint and parameters as getVoiceDetails, but this one only logs the body and uses
     * the shared tag.
     */
    public void getVoice4(final Context context, String book_id) {
        // With no stored uid, an empty string is sent as uid.
        String uid = SharedPrefsUtil.getValue("uid", "");
        PostRequest<String> request = OkGo.post("https://audiobooks.example/phone//book/book_detail");
        request.cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .isMultipart(true)
                .tag("https://audiobooks.example/phone/")
                .params("book_id", book_id)
                .params("uid", uid)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("getMusicDownloadInfo", "onSuccess2: " + response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        Log.e("getMusicDownloadInfo", "onError4: " + response.body());
                    }

                    @Override
                    public void onCacheSuccess(Response<String> response) {

                    }
                });
    }

    public void getVoiceDetails(final Context context, String book_id) {
        String uid = SharedPrefsUtil.getValue("uid", "");
        PostRequest<String> request = OkGo.post("https://audiobooks.example/phone//book/book_detail");
        request.cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .isMultipart(true)
                .tag("https://audiobooks.example/phone//book/book_detail")
                .params("book_id", book_id)
                .params("uid", uid)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            final String errcode = jsonObject.getString("errcode");
                            final String errmsg = jsonObject.getString("errmsg");
                            if ("0".equals(errcode)) {
                                // The book fields are read from the "list" object, not from the
                                // top level of the reply.
                                VoiceBookDetailsInfo info = JSON.parseObject(jsonObject.getJSONObject("list").toString(), VoiceBookDetailsInfo.class);
                                EventBus.getDefault().post(new EventVoiceDetails(info));
                            } else {
                            }
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onCacheSuccess(Response<String> response) {

                    }

                    @Override
                    public void onError(Response<String> response) {
                    }
                });
    }

    //获取有声书目录信息
    public void getVoice5(final Context context, String id, String sortType, String ifall) {
        PostRequest<String> request = OkGo.post("https://audiobooks.example/phone//index/listAll");
        request.cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .isMultipart(true)
                .tag("https://audiobooks.example/phone/")
                .params("album_id", id)
                .params("sortType", sortType)
                .params("ifall", ifall)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            final String errcode = jsonObject.getString("errcode");
                            final String errmsg = jsonObject.getString("errmsg");
                            // "count" is read before errcode is checked, so a reply without it is
                            // dropped in the catch even when errcode is "0".
                            String count = jsonObject.getString("count");
                            if ("0".equals(errcode)) {
                                // The whole body is mapped onto VoiceCateInfo, not a sub-object,
                                // so its fields must match the top-level keys of the reply.
                                VoiceCateInfo voiceCateInfos = JSON.parseObject(response.body(), VoiceCateInfo.class);
                                // count travels as the server's string, unparsed.
                                EventBus.getDefault().post(new EventVoiceCatalog(voiceCateInfos,count));
                            } else {
                            }
                        } catch (Exception e) {
                            Log.d("Test","e="+e.toString());
                        }
                    }

                    @Override
                    public void onCacheSuccess(Response<String> response) {

                    }

                    @Override
                    public void onError(Response<String> response) {
                    }
                });
    }

    //有声书最热与排行
    public void getHotVoice(final Context context) {
        PostRequest<String> request = OkGo.post("https://audiobooks.example/phone//book/hot_voice");
        request.cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .isMultipart(true)
                .tag("https://audiobooks.example/phone//book/hot_voice")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            final String errcode = jsonObject.getString("errcode");
                            final String errmsg = jsonObject.getString("errmsg");
                            if ("0".equals(errcode)) {

                                // The org.json object is turned back into text and reparsed with
                                // fastjson so its arrays can be read with fastjson's getters.
                                com.alibaba.fastjson.JSONObject listInfo=JSON.parseObject(jsonObject.getJSONObject("list").toString());
                                // Both hot_voice and top_voice must be present. If either is
                                // absent, no event is posted for either list.
                                List<HotVoiceBean> hotListBeans = JSON.parseArray(listInfo.getJSONArray("hot_voice").toString(), HotVoiceBean.class);
                                List<HotVoiceBean> hotListBeans2 = JSON.parseArray(listInfo.getJSONArray("top_voice").toString(), HotVoiceBean.class);
                                EventBus.getDefault().post(new EventHotOrTop(hotListBeans,hotListBeans2));
                            } else {
                            }
                        } catch (Exception e) {
                            Log.d("Test","e="+e.toString());
                        }
                    }

                    @Override
                    public void onCacheSuccess(Response<String> response) {

                    }

                    @Override
                    public void onError(Response<String> response) {
                    }
                });
    }

    /**
     * change decides where the result goes. It must not be null, because equals is called on it.
     */
    public void getVoice6(final Context context, String booklist_id, final String change,
                          String page, String limit, final MainDataAdapter.IChangeCallback iChangeCallback, final int status) {
        Log.d("Test",booklist_id+"   "+change+"  "+page);
        PostRequest<String> request = OkGo.post("https://audiobooks.example/phone//index/booklist_all");
        request.cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .isMultipart(true)
                .tag("https://audiobooks.example/phone/")
                .params("booklist_id", booklist_id)
                .params("isChange", change)
                .params("page", page)
                .params("limit", limit)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("getMusicDownloadInfo", "onSuccess6: " + response.body());
                        // There is no errcode check here. The whole body is mapped onto
                        // VoiceBookMoreBean whatever the server reports.
                        VoiceBookMoreBean bookMoreBean = JSON.parseObject(response.body(), VoiceBookMoreBean.class);
                        // "0" broadcasts the result with status. "1" hands it only to the
                        // callback. Any other value drops the result.
                        if (change.equals("0")) {
                            EventBus.getDefault().post(new EventVoiceBookMore(bookMoreBean, status));
                        } else if (change.equals("1")) {
                            // With change "1" and a null callback, the result is discarded.
                            if (iChangeCallback != null) {
                                iChangeCallback.OnChange(bookMoreBean);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        Log.e("getMusicDownloadInfo", "onError6: " + response.body());
                    }

                    @Override
                    public void onCacheSuccess(Response<String> response) {

                    }
                });
    }

    //主页热更多类部分刷新
    public void getVoiceOther(final Context context, String type,
                          String page, String limit, final MainDataAdapter.IChangeCallback iChangeCallback, final int status) {
        Log.d("Test",type+"   "+0+"  "+page);
        PostRequest<String> request = OkGo.post("https://audiobooks.example/phone//book/more_voice_like");
        request.cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .isMultipart(true)
                .tag("https://audiobooks.example/phone/")
                .params("type", type)
                .params("page", page)
                .params("limit", limit)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            Log.e("getMusicDownloadInfo", "onSuccess6: " + response.body());
                            JSONObject jsonObject = new JSONObject(response.body());
                            final String errcode = jsonObject.getString("errcode");
                            final String errmsg = jsonObject.getString("errmsg");
                            // "page" is read before errcode is checked, so its absence drops the
                            // reply even on success.
                            String pages = jsonObject.getString("page");
                            if ("0".equals(errcode)) {
                                List<VoiceBookMoreBean.DataBean> hotLst = JSON.parseArray(jsonObject.getJSONArray("list").toString(), VoiceBookMoreBean.DataBean.class);

                                // pages is forwarded as the server's string. status is echoed so
                                // the subscriber can tell which list asked.
                                EventBus.getDefault().post(new EventVoiceBookMoreOther(hotLst,pages, status));
                            } else {
                            }
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        Log.e("getMusicDownloadInfo", "onError6: " + response.body());
                    }

                    @Override
                    public void onCacheSuccess(Response<String> response) {

                    }
                });
    }


    /**
     * url is used only as the request tag. The request itself sends no parameters.
     */
    public void getShopUrl(String url) {
        PostRequest<String> request = OkGo.post(Constant.getUrl("index/product_btn?"));
        request.cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .isMultipart(true)
                .tag(url)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            long startTime = System.currentTimeMillis();
                            JSONObject jsonObject = new JSONObject(response.body());
                            final String errcode = jsonObject.getString("errcode");
                            final String errmsg = jsonObject.getString("errmsg");
                            if ("0".equals(errcode)) {

                                ShopModel shopModel = JSON.parseObject(jsonObject.getJSONObject("data").toString(), ShopModel.class);
                                // The stored shop data is removed before the new copy is put in.
                                // After every path through this callback, the store holds either
                                // the data just parsed or nothing.
                                CollectionsManager.getInstance().removeShopDate();
                                CollectionsManager.getInstance().putShopDate(shopModel);
                                EventBus.getDefault().post(new EventShopDate(shopModel));
                            } else {
                                // Any failure clears the stored shop data, so a stale copy never
                                // outlives an error reply.
                                CollectionsManager.getInstance().removeShopDate();
                                EventBus.getDefault().post(new EventShopDateIOE(errmsg));
                            }
                        } catch (JSONException e) {
                            CollectionsManager.getInstance().removeShopDate();
                            EventBus.getDefault().post(new EventShopDateIOE(e.getMessage()));
                        }
                    }

                    @Override
                    public void onCacheSuccess(Response<String> response) {
                        // This mirrors onSuccess so that a cached reply, read after a network
                        // failure, restores the shop data and fires the same events.
                        try {
                            long startTime = System.currentTimeMillis();
                            JSONObject jsonObject = new JSONObject(response.body());
                            final String errcode = jsonObject.getString("errcode");
                            final String errmsg = jsonObject.getString("errmsg");
                            if ("0".equals(errcode)) {
                                ShopModel shopModel = JSON.parseObject(jsonObject.getJSONObject("data").toString(), ShopModel.class);
                                CollectionsManager.getInstance().removeShopDate();
                                CollectionsManager.getInstance().putShopDate(shopModel);
                                EventBus.getDefault().post(new EventShopDate(shopModel));
                            } else {
                                CollectionsManager.getInstance().removeShopDate();
                                EventBus.getDefault().post(new EventShopDateIOE(errmsg));
                            }
                        } catch (JSONException e) {
                            CollectionsManager.getInstance().removeShopDate();
                            EventBus.getDefault().post(new EventShopDateIOE(e.getMessage()));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Clearing here too keeps the rule that an error leaves nothing stored.
                        CollectionsManager.getInstance().removeShopDate();
                        EventBus.getDefault().post(new EventShopDateIOE(response.message()));
                    }
                });
    }


    /**
     * Unlike the other requests here, this one sets no cache mode and has no onCacheSuccess. url
     * again serves only as the tag.
     */
    public void getShopUrl(String token, String url) {
        PostRequest<String> request = OkGo.post(Constant.getUrl("member/worktime?"));
        request.isMultipart(true)
                .tag(url)
                .params("token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            long startTime = System.currentTimeMillis();
                            JSONObject jsonObject = new JSONObject(response.body());
                            final String errcode = jsonObject.getString("errcode");
                            final String errmsg = jsonObject.getString("errmsg");
                            // The reply is parsed but never acted on, so callers get no result or
                            // event from this call.
                            if ("0".equals(errcode)) {
                            } else {
                            }
                        } catch (JSONException e) {
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                    }
                });
    }

    /**
     * voucher is used only as the request tag, so the caller can cancel this read by its voucher.
     */
    public void getVoiceReadContent(final String album_id, final int chapter_id, int type,
                                    final int status, String voucher) {
        String uid = SharedPrefsUtil.getValue("uid", "");
        // The auto-pay choice is stored per user and album under "auto_pay" + uid + album_id. For
        // example, uid "12" and album "7" give the key "auto_pay127". It falls back to "0" when
        // nothing is stored.
        String auto_pay = SharedPrefsUtil.getValue("auto_pay" + uid + album_id, "0");
        PostRequest<String> request = OkGo.post(Constant.getUrl("book/read_book?"));
        request
                .isMultipart(true)
                .tag(voucher)
                .params("uid", uid)
                .params("album_id", album_id)
                .params("chapter_id", chapter_id + "")
                .params("auto_pay", auto_pay)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            // Both keys are read only to check that they exist. A reply lacking
                            // either one is treated like a network error.
                            jsonObject.getString("errcode");
                            jsonObject.getString("errmsg");
                        } catch (JSONException e) {
                            // This is the only event this method can post from a reply. A
                            // well-formed reply posts nothing, whatever errcode says.
                            EventBus.getDefault().post(new EventReadContentIOE(chapter_id, status));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // The network-error path posts the same event as the parse failure, so
                        // subscribers cannot tell the two apart.
                        EventBus.getDefault().post(new EventReadContentIOE(chapter_id, status));
                    }
                });
    }
}
