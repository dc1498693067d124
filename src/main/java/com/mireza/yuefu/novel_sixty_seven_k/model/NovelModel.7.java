package com.mireza.yuefu.novel_sixty_seven_k.model;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.mireza.yuefu.novel_sixty_seven_k.ReaderApplication;
import com.mireza.yuefu.novel_sixty_seven_k.activity.ad.EventShelfAd;
import com.mireza.yuefu.novel_sixty_seven_k.constant.Constant;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventBookDetailsAdIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventBookDetailsAdSuccess;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventContribution;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventContributionIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventShareCoin;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventShareCoinIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventShelfAdIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventShelfAdSuccess;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventStartPageAdIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventStartPageAdSuccess;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.AdModel;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.AdModelAll;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.Contribution;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.ContributionAll;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.ShareAll;
import com.mireza.yuefu.novel_sixty_seven_k.utils.ProjectUtil;
import com.mireza.yuefu.novel_sixty_seven_k.utils.SharedPrefsUtil;
import com.mireza.yuefu.novel_sixty_seven_k.utils.read_book.CollectionsManager;
import java.util.List;

import okhttp3.FormBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each loader sends one multipart POST with the user id, reads a body shaped as errcode, errmsg
 * and list/vip_status (or endpoint-specific fields), and hands the result on through EventBus or
 * CollectionsManager. Nothing is returned to the caller.
 */
public class NovelModel {

    
    /**
     * 获取开屏广告的数据
     */
    public void loadStartPageAd(String mTag) {

        // If no uid has been stored, the default is sent unchanged with the request.
        String uid = SharedPrefsUtil.getValue("uid", "");                        //用户id

        // Taken before the request is built. Every outcome reports the time from here to its
        // callback, e.g. start 1000 ms and callback at 1350 ms give diffTime 350.
        final long start = System.currentTimeMillis();

        //这里的 tag 是用来区分请求响应回调的，可以更加方便的判断请求
        PostRequest<String> startPageSignInUrl = OkGo.<String>post(Constant.getUrl("index/start_ad?"))
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .isMultipart(true)
                .tag(mTag)
                .params("uid", uid);


        // One callback handles both the live and the cached response. Every outcome posts exactly
        // one success or error event.
        startPageSignInUrl.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                try {

                    // Measured before parsing, so the reported time does not include JSON work.
                    long diffTime = System.currentTimeMillis() - start;
                    //服务器返回的结果
                    JSONObject jsonObject = new JSONObject(response.body());
                    String errCode = jsonObject.getString("errcode");                 //0为成功
                    String errMsg = jsonObject.getString("errmsg");                   //错误信息

                    // getString turns a numeric errcode into its text, so both 0 and "0" from the
                    // server pass this check. Any other value, including a missing vip_status or
                    // list below, ends in the error event.
                    if ("0".equals(errCode)) {

                        JSONArray listJsonArray = jsonObject.getJSONArray("list");
                        List<AdModel> adModelList = JSON.parseArray(listJsonArray.toString(), AdModel.class);

                        String vipStatus = jsonObject.getString("vip_status");            //用户是否是VIP

                        AdModelAll adModelAll = new AdModelAll();
                        adModelAll.setVip_status(vipStatus);
                        adModelAll.setList(adModelList);

                        //返回成功结果
                        EventBus.getDefault().post(new EventStartPageAdSuccess(adModelAll, diffTime));

                    } else {

                        //返回错误结果
                        EventBus.getDefault().post(new EventStartPageAdIOE(diffTime));

                    }


                } catch (JSONException e) {

                    // A body that is not JSON, or lacks errcode, errmsg, list or vip_status, ends
                    // here and is reported like a server error, with the elapsed time.
                    long diffTime = System.currentTimeMillis() - start;
                    //返回错误结果
                    EventBus.getDefault().post(new EventStartPageAdIOE(diffTime));
                }


            }

            // With REQUEST_FAILED_READ_CACHE, OkGo calls this with the stored body when the
            // network request fails and a cached copy exists. It parses exactly like onSuccess so
            // subscribers get the same event types from either source.
            @Override
            public void onCacheSuccess(Response<String> response) {

                try {

                    // For a cached result the elapsed time also covers the failed network attempt,
                    // so it can be much larger than a normal round trip.
                    long diffTime = System.currentTimeMillis() - start;
                    //服务器返回的结果
                    JSONObject jsonObject = new JSONObject(response.body());
                    String errCode = jsonObject.getString("errcode");                 //0为成功
                    String errMsg = jsonObject.getString("errmsg");                   //错误信息

                    if ("0".equals(errCode)) {

                        JSONArray listJsonArray = jsonObject.getJSONArray("list");
                        List<AdModel> adModelList = JSON.parseArray(listJsonArray.toString(), AdModel.class);

                        String vipStatus = jsonObject.getString("vip_status");            //用户是否是VIP

                        AdModelAll adModelAll = new AdModelAll();
                        adModelAll.setVip_status(vipStatus);
                        adModelAll.setList(adModelList);

                        //返回成功结果
                        EventBus.getDefault().post(new EventStartPageAdSuccess(adModelAll, diffTime));

                    } else {

                        //返回错误结果
                        EventBus.getDefault().post(new EventStartPageAdIOE(diffTime));

                    }


                } catch (JSONException e) {

                    long diffTime = System.currentTimeMillis() - start;
                    //返回错误结果
                    EventBus.getDefault().post(new EventStartPageAdIOE(diffTime));
                }


            }


            //这个可以用来检索服务器错误的信息
            @Override
            public void onError(Response<String> response) {


                // Network failure with no cached copy. The error event carries only the elapsed
                // time, not the server message.
                long diffTime = System.currentTimeMillis() - start;
                //返回错误结果
                EventBus.getDefault().post(new EventStartPageAdIOE(diffTime));

            }


        });


    }



    /**
     * 获取书架上的广告
     */
    public void loadShelfAd(String mTag, final boolean isTrue) {
        // isTrue only picks sticky or plain posting for every outcome. The request itself is
        // identical either way.
        String uid = SharedPrefsUtil.getValue("uid", "");                        //用户id

        final long start = System.currentTimeMillis();

        //这里的 tag 是用来区分请求响应回调的，可以更加方便的判断请求
        PostRequest<String> url = OkGo.<String>post(Constant.getUrl("index/sj_ad?"))
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .isMultipart(true)
                .tag(mTag)
                .params("uid", uid);


        // Same parsing as loadStartPageAd. Only the endpoint, the event classes and the sticky
        // choice differ.
        url.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                try {

                    long diffTime = System.currentTimeMillis() - start;
                    //服务器返回的结果
                    JSONObject jsonObject = new JSONObject(response.body());
                    String errCode = jsonObject.getString("errcode");                 //0为成功
                    String errMsg = jsonObject.getString("errmsg");                   //错误信息

                    if ("0".equals(errCode)) {

                        JSONArray listJsonArray = jsonObject.getJSONArray("list");
                        List<AdModel> adModelList = JSON.parseArray(listJsonArray.toString(), AdModel.class);

                        String vipStatus = jsonObject.getString("vip_status");            //用户是否是VIP

                        AdModelAll adModelAll = new AdModelAll();
                        adModelAll.setVip_status(vipStatus);
                        adModelAll.setList(adModelList);

                        //返回成功结果
                        if (isTrue) {
                            // When isTrue, the event is posted sticky, so EventBus keeps the last
                            // one of this class and a subscriber that registers later still
                            // receives it. Success and error follow the same choice, so a late
                            // subscriber always gets some outcome.
                            EventBus.getDefault().postSticky(new EventShelfAdSuccess(adModelAll, diffTime));
                        } else {
                            EventBus.getDefault().post(new EventShelfAdSuccess(adModelAll, diffTime));
                        }

                    } else {

                        if (isTrue) {
                            EventBus.getDefault().postSticky(new EventShelfAdIOE(diffTime));
                        } else {
                            //返回错误结果
                            EventBus.getDefault().post(new EventShelfAdIOE(diffTime));
                        }

                    }


                } catch (JSONException e) {

                    long diffTime = System.currentTimeMillis() - start;

                    if (isTrue) {
                        EventBus.getDefault().postSticky(new EventShelfAdIOE(diffTime));
                    } else {
                        //返回错误结果
                        EventBus.getDefault().post(new EventShelfAdIOE(diffTime));
                    }

                }


            }

            @Override
            public void onCacheSuccess(Response<String> response) {

                try {

                    long diffTime = System.currentTimeMillis() - start;
                    //服务器返回的结果
                    JSONObject jsonObject = new JSONObject(response.body());
                    String errCode = jsonObject.getString("errcode");                 //0为成功
                    String errMsg = jsonObject.getString("errmsg");                   //错误信息

                    if ("0".equals(errCode)) {

                        JSONArray listJsonArray = jsonObject.getJSONArray("list");
                        List<AdModel> adModelList = JSON.parseArray(listJsonArray.toString(), AdModel.class);

                        String vipStatus = jsonObject.getString("vip_status");            //用户是否是VIP

                        AdModelAll adModelAll = new AdModelAll();
                        adModelAll.setVip_status(vipStatus);
                        adModelAll.setList(adModelList);

                        //返回成功结果
                        if (isTrue) {
                            EventBus.getDefault().postSticky(new EventShelfAdSuccess(adModelAll, diffTime));
                        } else {
                            EventBus.getDefault().post(new EventShelfAdSuccess(adModelAll, diffTime));
                        }

                    } else {

                        if (isTrue) {
                            EventBus.getDefault().postSticky(new EventShelfAdIOE(diffTime));
                        } else {
                            //返回错误结果
                            EventBus.getDefault().post(new EventShelfAdIOE(diffTime));
                        }

                    }


                } catch (JSONException e) {

                    long diffTime = System.currentTimeMillis() - start;

                    if (isTrue) {
                        EventBus.getDefault().postSticky(new EventShelfAdIOE(diffTime));
                    } else {
                        //返回错误结果
                        EventBus.getDefault().post(new EventShelfAdIOE(diffTime));
                    }
                }

            }

            //这个可以用来检索服务器错误的信息
            @Override
            public void onError(Response<String> response) {

                long diffTime = System.currentTimeMillis() - start;

                if (isTrue) {
                    EventBus.getDefault().postSticky(new EventShelfAdIOE(diffTime));
                } else {
                    //返回错误结果
                    EventBus.getDefault().post(new EventShelfAdIOE(diffTime));
                }

            }

        });
    }


    /**
     * 获取书的详情广告
     */
    public void loadBookDetailsAd(String mTag) {

        String uid = SharedPrefsUtil.getValue("uid", "");                        //用户id

        final long start = System.currentTimeMillis();

        //这里的 tag 是用来区分请求响应回调的，可以更加方便的判断请求
        PostRequest<String> url = OkGo.<String>post(Constant.getUrl("index/info_ad?"))
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .isMultipart(true)
                .tag(mTag)
                .params("uid", uid);


        // Same flow as loadStartPageAd, reporting through the book details event classes.
        url.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                try {

                    long diffTime = System.currentTimeMillis() - start;
                    //服务器返回的结果
                    JSONObject jsonObject = new JSONObject(response.body());
                    String errCode = jsonObject.getString("errcode");                 //0为成功
                    String errMsg = jsonObject.getString("errmsg");                   //错误信息

                    if ("0".equals(errCode)) {

                        JSONArray listJsonArray = jsonObject.getJSONArray("list");
                        List<AdModel> adModelList = JSON.parseArray(listJsonArray.toString(), AdModel.class);

                        String vipStatus = jsonObject.getString("vip_status");            //用户是否是VIP

                        AdModelAll adModelAll = new AdModelAll();
                        adModelAll.setVip_status(vipStatus);
                        adModelAll.setList(adModelList);

                        //返回成功结果
                        EventBus.getDefault().post(new EventBookDetailsAdSuccess(adModelAll, diffTime));

                    } else {

                        //返回错误结果
                        EventBus.getDefault().post(new EventBookDetailsAdIOE(diffTime));

                    }


                } catch (JSONException e) {

                    long diffTime = System.currentTimeMillis() - start;
                    //返回错误结果
                    EventBus.getDefault().post(new EventBookDetailsAdIOE(diffTime));
                }


            }

            @Override
            public void onCacheSuccess(Response<String> response) {

                try {

                    long diffTime = System.currentTimeMillis() - start;
                    //服务器返回的结果
                    JSONObject jsonObject = new JSONObject(response.body());
                    String errCode = jsonObject.getString("errcode");                 //0为成功
                    String errMsg = jsonObject.getString("errmsg");                   //错误信息

                    if ("0".equals(errCode)) {

                        JSONArray listJsonArray = jsonObject.getJSONArray("list");
                        List<AdModel> adModelList = JSON.parseArray(listJsonArray.toString(), AdModel.class);

                        String vipStatus = jsonObject.getString("vip_status");            //用户是否是VIP

                        AdModelAll adModelAll = new AdModelAll();
                        adModelAll.setVip_status(vipStatus);
                        adModelAll.setList(adModelList);

                        //返回成功结果
                        EventBus.getDefault().post(new EventBookDetailsAdSuccess(adModelAll, diffTime));

                    } else {

                        //返回错误结果
                        EventBus.getDefault().post(new EventBookDetailsAdIOE(diffTime));

                    }


                } catch (JSONException e) {

                    long diffTime = System.currentTimeMillis() - start;
                    //返回错误结果
                    EventBus.getDefault().post(new EventBookDetailsAdIOE(diffTime));
                }


            }


            //这个可以用来检索服务器错误的信息
            @Override
            public void onError(Response<String> response) {


                long diffTime = System.currentTimeMillis() - start;
                //返回错误结果
                EventBus.getDefault().post(new EventBookDetailsAdIOE(diffTime));

            }


        });

        FormBody.Builder builder = new FormBody.Builder()
                .add("token", "YOUR_TOKEN");
        builder.add("uid", uid);

    }


    /**
     * 获取阅读底部的广告数据
     */
    public void loadReadBookAd(String mTag) {

        //这里的 tag 是用来区分请求响应回调的，可以更加方便的判断请求
        PostRequest<String> readViewAdUrl = OkGo.<String>post(Constant.getUrl("index/content_ad?"))
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .isMultipart(true)
                .tag(mTag)
                .params("uid", ProjectUtil.getUserId());

        // Unlike the shelf, start page and details loaders, this one posts no event. Readers must
        // look up CollectionsManager after the callback has run.
        readViewAdUrl.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                try {

                    System.currentTimeMillis();
                    //服务器返回的结果
                    JSONObject jsonObject = new JSONObject(response.body());
                    String errCode = jsonObject.getString("errcode");                 //0为成功
                    String errMsg = jsonObject.getString("errmsg");                   //错误信息

                    if ("0".equals(errCode)) {

                        JSONArray listJsonArray = jsonObject.getJSONArray("list");
                        List<AdModel> adModelList = JSON.parseArray(listJsonArray.toString(), AdModel.class);

                        String vipStatus = jsonObject.getString("vip_status");            //用户是否是VIP

                        AdModelAll adModelAll = new AdModelAll();
                        adModelAll.setVip_status(vipStatus);
                        adModelAll.setList(adModelList);

                        //返回成功结果
                        CollectionsManager.getInstance().removeReadBookAd();
                        // The previous entry is removed first so the store holds only the most
                        // recent result.
                        CollectionsManager.getInstance().putReadBookAd(adModelAll);

                    } else {

                        // On a non-zero errcode the stored ad is cleared rather than kept, so the
                        // reader shows no ad instead of an outdated one.
                        CollectionsManager.getInstance().removeReadBookAd();
                    }


                } catch (JSONException e) {

                    // A malformed body also clears the stored ad.
                    CollectionsManager.getInstance().removeReadBookAd();
                }


            }

            @Override
            public void onCacheSuccess(Response<String> response) {

                try {

                    System.currentTimeMillis();
                    //服务器返回的结果
                    JSONObject jsonObject = new JSONObject(response.body());
                    String errCode = jsonObject.getString("errcode");                 //0为成功
                    String errMsg = jsonObject.getString("errmsg");                   //错误信息

                    if ("0".equals(errCode)) {

                        JSONArray listJsonArray = jsonObject.getJSONArray("list");
                        List<AdModel> adModelList = JSON.parseArray(listJsonArray.toString(), AdModel.class);

                        String vipStatus = jsonObject.getString("vip_status");            //用户是否是VIP

                        AdModelAll adModelAll = new AdModelAll();
                        adModelAll.setVip_status(vipStatus);
                        adModelAll.setList(adModelList);

                        //返回成功结果
                        CollectionsManager.getInstance().removeReadBookAd();
                        CollectionsManager.getInstance().putReadBookAd(adModelAll);

                    } else {

                        CollectionsManager.getInstance().removeReadBookAd();
                    }


                } catch (JSONException e) {

                    CollectionsManager.getInstance().removeReadBookAd();
                }


            }


            //这个可以用来检索服务器错误的信息
            @Override
            public void onError(Response<String> response) {

                // Network failure without a cached copy clears the stored ad as well. Every path
                // of this method leaves the store either empty or holding fresh data.
                CollectionsManager.getInstance().removeReadBookAd();

            }


        });

    }




    /**
     * 获取阅读底部的广告数据
     */
    public void loadReadBookAdTest(String mTag) {

        //这里的 tag 是用来区分请求响应回调的，可以更加方便的判断请求
        PostRequest<String> readViewAdUrl = OkGo.<String>post(Constant.getUrl("index/content_ad?"))
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .isMultipart(true)
                .tag(mTag)
                .params("uid", ProjectUtil.getUserId())
                .params("type", "1");

        // Differs from loadReadBookAd by the extra type=1 parameter and by reading fee_vip_time
        // and chapter_num from the response.
        readViewAdUrl.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                try {

                    System.currentTimeMillis();
                    //服务器返回的结果
                    JSONObject jsonObject = new JSONObject(response.body());
                    String errCode = jsonObject.getString("errcode");                 //0为成功
                    String errMsg = jsonObject.getString("errmsg");                   //错误信息

                    if ("0".equals(errCode)) {

                        JSONArray listJsonArray = jsonObject.getJSONArray("list");
                        List<AdModel> adModelList = JSON.parseArray(listJsonArray.toString(), AdModel.class);

                        String vipStatus = jsonObject.getString("vip_status");            //用户是否是VIP

                        String feeVipTime = jsonObject.getString("fee_vip_time");         //VIP到期时间
                        String chapterNum = jsonObject.getString("chapter_num");          //章节数


                        AdModelAll adModelAll = new AdModelAll();
                        adModelAll.setVip_status(vipStatus);
                        adModelAll.setFee_vip_time(feeVipTime);
                        adModelAll.setChapter_num(chapterNum);

                        //加载到缓存
                        if (adModelList!=null&&adModelList.size()>0) {
                            for (int i = 0; i < adModelList.size(); i++) {

                                String url = adModelList.get(i).getImg();
                                // preload() fetches the image without a view.
                                // DiskCacheStrategy.SOURCE keeps the original data on disk, so the
                                // ad image is already local when the reader shows it.
                                Glide.with(ReaderApplication.context).load(url).diskCacheStrategy(DiskCacheStrategy.SOURCE).preload();

                            }
                        }

                        // The list is attached after the preloads are started. The images may
                        // still be loading when the data is stored.
                        adModelAll.setList(adModelList);


                        //返回成功结果
                        CollectionsManager.getInstance().removeReadBookAd();
                        CollectionsManager.getInstance().putReadBookAd(adModelAll);

                    } else {

                        CollectionsManager.getInstance().removeReadBookAd();
                    }


                } catch (JSONException e) {

                    CollectionsManager.getInstance().removeReadBookAd();
                }


            }

            @Override
            public void onCacheSuccess(Response<String> response) {

                try {

                    System.currentTimeMillis();
                    //服务器返回的结果
                    JSONObject jsonObject = new JSONObject(response.body());
                    String errCode = jsonObject.getString("errcode");                 //0为成功
                    String errMsg = jsonObject.getString("errmsg");                   //错误信息

                    if ("0".equals(errCode)) {

                        JSONArray listJsonArray = jsonObject.getJSONArray("list");
                        List<AdModel> adModelList = JSON.parseArray(listJsonArray.toString(), AdModel.class);

                        String vipStatus = jsonObject.getString("vip_status");            //用户是否是VIP

                        // These getString calls throw JSONException if either key is absent, so a
                        // cached body without fee_vip_time or chapter_num is handled by the catch
                        // below and clears the stored ad.
                        jsonObject.getString("fee_vip_time");
                        jsonObject.getString("chapter_num");


                        // On this cache path only vip_status and list are set, so fee_vip_time and
                        // chapter_num are filled only when the data came from the network.
                        AdModelAll adModelAll = new AdModelAll();
                        adModelAll.setVip_status(vipStatus);
                        adModelAll.setList(adModelList);

                        //返回成功结果

                        CollectionsManager.getInstance().removeReadBookAd();
                        CollectionsManager.getInstance().putReadBookAd(adModelAll);

                    } else {

                        CollectionsManager.getInstance().removeReadBookAd();
                    }


                } catch (JSONException e) {

                    CollectionsManager.getInstance().removeReadBookAd();
                }


            }


            //这个可以用来检索服务器错误的信息
            @Override
            public void onError(Response<String> response) {

                CollectionsManager.getInstance().removeReadBookAd();

            }


        });

    }


    /**
     * 获取悬浮图标的广告数据
     */
    public void getFloatingViewDate(String mTag) {

        PostRequest<String> floatingView = OkGo.<String>post(Constant.getUrl("index/icon_ad?"))
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .isMultipart(true)
                .tag(mTag)
                .params("uid", ProjectUtil.getUserId());

        // The response is parsed like the other ad loaders, but the result goes out as a list plus
        // vip_status instead of an AdModelAll.
        floatingView.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                try {

                    //服务器返回的结果
                    JSONObject objectData = new JSONObject(response.body());
                    String errCode = objectData.getString("errcode");                 //0为成功
                    String errMsg = objectData.getString("errmsg");                   //错误信息

                    // This loader posts only on success. A non-zero errcode, a JSON error or a
                    // network failure sends no event, so subscribers must not wait for a reply.
                    if ("0".equals(errCode)) {

                        JSONArray listJsonArray = objectData.getJSONArray("list");
                        List<AdModel> adModelList = JSON.parseArray(listJsonArray.toString(), AdModel.class);

                        String vipStatus = objectData.getString("vip_status");            //用户是否是VIP

                        //eventbus 发送广告
                        EventBus.getDefault().post(new EventShelfAd(adModelList,vipStatus));


                    }


                } catch (JSONException e) {
                }


            }

            @Override
            public void onCacheSuccess(Response<String> response) {

                try {

                    System.currentTimeMillis();
                    //服务器返回的结果
                    JSONObject objectData = new JSONObject(response.body());
                    String errCode = objectData.getString("errcode");                 //0为成功
                    String errMsg = objectData.getString("errmsg");                   //错误信息

                    if ("0".equals(errCode)) {

                        JSONArray listJsonArray = objectData.getJSONArray("list");
                        List<AdModel> adModelList = JSON.parseArray(listJsonArray.toString(), AdModel.class);

                        String vipStatus = objectData.getString("vip_status");            //用户是否是VIP

                        //eventbus 发送广告
                        EventBus.getDefault().post(new EventShelfAd(adModelList,vipStatus));

                    }


                } catch (JSONException e) {

                }
            }


            //这个可以用来检索服务器错误的信息
            @Override
            public void onError(Response<String> response) {

            }


        });
    }


    /**
     * 获取分享有赚的信息
     *
     */
    public void loadMeShareInfo(String mTag) {
        // Unlike the ad loaders, no cache mode is set and there is no onCacheSuccess override.
        // Results come only from the network response.
        String uid = SharedPrefsUtil.getValue("uid", "");                        //用户id

        //这里的 tag 是用来区分请求响应回调的，可以更加方便的判断请求
        PostRequest<String> url = OkGo.<String>post(Constant.getUrl("member/share_url"))
                .isMultipart(true)
                .tag(mTag)
                .params("uid", uid);


        url.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                try {

                    //服务器返回的结果
                    JSONObject jsonObject = new JSONObject(response.body());
                    String errCode = jsonObject.getString("errcode");                 //0为成功
                    String errMsg = jsonObject.getString("errmsg");                   //错误信息

                    if ("0".equals(errCode)) {

                        //分享地址
                        JSONArray urlListJsonArray = jsonObject.getJSONArray("url_list");
                        // url_list and invite_list are both required. If either is absent,
                        // getJSONArray throws and the error event is posted instead.
                        List<String> urlModelList = JSON.parseArray(urlListJsonArray.toString(), String.class);

                        //邀请列表
                        JSONArray inviteListJsonArray = jsonObject.getJSONArray("invite_list");
                        List<String> inviteModelList = JSON.parseArray(inviteListJsonArray.toString(), String.class);

                        // getString accepts a numeric JSON value and returns its text, so counts
                        // and coins may arrive from the server as numbers or strings.
                        String userCount = jsonObject.getString("user_count");  //用户数
                        String userCode = jsonObject.getString("user_code");  //邀请码
                        String userCoin = jsonObject.getString("user_coin");  //金币

                        ShareAll shareAll = new ShareAll();
                        shareAll.setUrl_list(urlModelList);
                        shareAll.setInvite_list(inviteModelList);
                        shareAll.setUser_count(userCount);
                        shareAll.setUser_code(userCode);
                        shareAll.setUser_coin(userCoin);

                        //返回成功结果
                        EventBus.getDefault().post(new EventShareCoin(shareAll));

                    } else {

                        // Only on this path does the server's errmsg reach subscribers.
                        EventBus.getDefault().post(new EventShareCoinIOE(errMsg));
                    }


                } catch (JSONException e) {

                    // For a malformed body the parser's message is passed on in place of a server
                    // message.
                    EventBus.getDefault().post(new EventShareCoinIOE(e.getMessage()));
                }


            }


            //这个可以用来检索服务器错误的信息
            @Override
            public void onError(Response<String> response) {
                // On network failure the HTTP response message is passed on. It can differ in form
                // from the server's errmsg.
                EventBus.getDefault().post(new EventShareCoinIOE(response.message()));

            }


        });
    }


    /**
     * 获取推广记录
     */
    public void loadMeShareContribution(final String page, String mTag, final boolean isAddPage, final int state) {
        // page is sent as the form field p exactly as given, with no check that it is a number.
        String uid = SharedPrefsUtil.getValue("uid", "");                        //用户id

        //这里的 tag 是用来区分请求响应回调的，可以更加方便的判断请求
        PostRequest<String> url = OkGo.<String>post(Constant.getUrl("member/xj_list"))
                .isMultipart(true)
                .tag(mTag)
                .params("uid", uid)
                .params("p", page);


        url.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                try {

                    //服务器返回的结果
                    JSONObject jsonObject = new JSONObject(response.body());
                    String errCode = jsonObject.getString("errcode");                 //0为成功
                    String errMsg = jsonObject.getString("errmsg");                   //错误信息

                    if ("0".equals(errCode)) {

                        //推广详情
                        JSONArray listJsonArray = jsonObject.getJSONArray("list");
                        List<Contribution> listModeList = JSON.parseArray(listJsonArray.toString(), Contribution.class);

                        // The page reported to subscribers is the one the server echoes back, not
                        // the one requested. Subscribers should rely on this value when merging
                        // pages.
                        String pagezz = jsonObject.getString("page");       //当前页
                        String count = jsonObject.getString("count");  //总数


                        ContributionAll contributionAll = new ContributionAll();
                        contributionAll.setList(listModeList);
                        // Only list and count are stored. The page travels separately in the
                        // event.
                        contributionAll.setCount(count);

                        //返回成功结果
                        EventBus.getDefault().post(new EventContribution(contributionAll, pagezz, state));


                    } else {

                        // A non-zero errcode forwards the server's errmsg. Callers get no event
                        // carrying the requested page on failure.
                        EventBus.getDefault().post(new EventContributionIOE(errMsg));
                    }


                } catch (JSONException e) {

                    EventBus.getDefault().post(new EventContributionIOE(e.getMessage()));
                }


            }


            //这个可以用来检索服务器错误的信息
            @Override
            public void onError(Response<String> response) {

                // Network failures reuse the same error event as server and parse errors,
                // differing only in the message text.
                EventBus.getDefault().post(new EventContributionIOE(response.message()));

            }


        });
    }



}
