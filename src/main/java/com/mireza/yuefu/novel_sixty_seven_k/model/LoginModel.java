/*
 * Wraps the app's account, wallet, history, search, sign-in and update HTTP calls in one lazily
 * created singleton whose methods return nothing and report results later. Most methods read the
 * stored uid from SharedPrefsUtil, send a multipart POST through OkGo, parse the reply with
 * org.json and post a success or failure event on the default EventBus, so a caller must have a
 * subscriber registered before it calls. The two login methods write uid, nickname and avatar
 * path, and most other requests read that uid back, sending an empty string when none is stored.
 * The APK download reports to a Handler instead of the bus.
 */
package com.mireza.yuefu.novel_sixty_seven_k.model;

import android.os.Handler;
import android.os.Message;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.umeng.analytics.MobclickAgent;
import com.mireza.yuefu.novel_sixty_seven_k.constant.Constant;
import com.mireza.yuefu.novel_sixty_seven_k.entity.AppVersion;
import com.mireza.yuefu.novel_sixty_seven_k.entity.KeFu;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventAppVersion;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventAppVersionCheck;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventAppVersionCheckIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventAppVersionIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventBought;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventBoughtIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventBrowseHistory;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventBrowseHistoryIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventChangeHeader;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventChangeHeaderIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventCorrectNickName;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventCorrectNickNameIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventDeleteAllBrowseHistory;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventDeleteAllBrowseHistoryIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventDeleteBrowseHistory;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventDeleteBrowseHistoryIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventDsHistory;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventDsHistoryIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventEventRestPasswordIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventFeedBack;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventFeedBackIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventGetOpenVip;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventGetOpenVipIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventGetPhoneCode;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventGetPhoneCodeIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventGrade;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventGradeIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventIsSign;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventKeFu;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventKeFuIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventLogin;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventLoginIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventRecharge;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventRechargeIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventRecordHistory;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventRecordHistoryIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventRegister;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventRegisterIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventRestPassword;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventSearchCommon;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventSearchCommonIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventSign;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventSignIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventSignList;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventSignListIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventThirdLogin;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventThirdLoginIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventUpdatePasswordOrPhone;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventUpdatePasswordOrPhoneIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventVersionServer;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventVipTime;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventVipTimeIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventWallet;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventWalletIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventWalletRechargeHistory;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventWalletRechargeHistoryIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BrowseHistory;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.DsWallet;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.OpenVip;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.Recharge;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.RechargeHistory;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.RecordHistory;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.SearchCommon;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.SignInfo;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.SignInfoAll;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.Wallet;
import com.mireza.yuefu.novel_sixty_seven_k.utils.LogUtils;
import com.mireza.yuefu.novel_sixty_seven_k.utils.SharedPrefsUtil;
import com.mireza.yuefu.novel_sixty_seven_k.utils.file.DeleteFileUtil;
import com.mireza.yuefu.novel_sixty_seven_k.voice.eventBus.EventVoiceSearch;
import com.mireza.yuefu.novel_sixty_seven_k.voice.eventBus.EventVoiceSearchIOE;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has no instance fields, so the single instance carries no state of its own; per-call data lives
 * in the parameters, in SharedPrefsUtil and in the finals the anonymous callbacks capture.
 */
public class LoginModel {


    /**
     * Private, so getInstance is the only way to get an instance.
     */
    private LoginModel() {
    }

    /**
     * Stays null until the first getInstance call; volatile makes the value written inside the
     * lock visible to threads that read it in the unlocked first check.
     */
    private static volatile LoginModel instance = null;

    /**
     * Double-checked locking: after the first call the outer null test returns without taking the
     * lock, and the inner test stops two threads that both saw null from each building an
     * instance.
     */
    public static LoginModel getInstance() {
        if (instance == null) {
            synchronized (LoginModel.class) {
                if (instance == null) {
                    // 此处注意为了防止第一次实例化对象之后赋值的内存未完成，导致第二次判断实例不为空而返回一个未完成的对象，需要使用volatile修饰，
                    // 或者把对象赋值到另一个变量，然后再赋值到instance对象
                    instance = new LoginModel();
                }
            }
        }
        return instance;
    }


    /**
     * 加载VIP有效时间
     */
    public void loadVipTime() {
        // uid is whatever a login stored. With no login stored, the default empty string is sent
        // as the uid parameter instead of failing locally.
        String uid = SharedPrefsUtil.getValue("uid", "");
        // The tag is the endpoint's own URL string, so cancelling through OkGo with an equal tag
        // drops any pending call to this endpoint, including one started by another screen.
        PostRequest<String> stringPostRequest = OkGo.<String>post(Constant.getUrl("Member/is_vip?"))
                .isMultipart(true)
                .tag(Constant.getUrl("Member/is_vip?"))
                .params("uid", uid);

        // execute runs asynchronously, so this method returns at once. The outcome reaches
        // subscribers only through one of the two callbacks below.
        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {

                    // A body that is not a JSON object throws JSONException here, and the catch
                    // below turns it into the failure event.
                    JSONObject jsonObject = new JSONObject(response.body());

                    // Android's org.json getString throws on a missing key and returns numbers as
                    // text, so a numeric errcode of 0 still equals "0". errmsg is read before the
                    // branch, so a reply without it becomes a failure even when errcode is 0.
                    String errcode = jsonObject.getString("errcode");
                    String errmsg = jsonObject.getString("errmsg");

                    String vip_time = "";

                    if ("0".equals(errcode)) {
                        // The expiry value is stored before the event is posted. The success event
                        // carries no data, so subscribers read vip_time back from SharedPrefsUtil.
                        vip_time = jsonObject.getString("date");
                        SharedPrefsUtil.putValue("vip_time", vip_time);

                        EventBus.getDefault().post(new EventVipTime());
                    } else {
                        // A non-zero errcode forwards the server's errmsg unchanged as the failure
                        // text.
                        EventBus.getDefault().post(new EventVipTimeIOE(errmsg));
                    }

                } catch (JSONException e) {
                    // printStackTrace only logs the exception. The event posted next is what
                    // subscribers act on.
                    e.printStackTrace();
                    EventBus.getDefault().post(new EventVipTimeIOE(e.getMessage()));
                }
            }

            @Override
            public void onError(Response<String> response) {
                // OkGo's failure path, taken when no successful response is delivered. The failure
                // event carries response.message() as its text.
                EventBus.getDefault().post(new EventVipTimeIOE(response.message()));
            }
        });
    }


    /**
     * 获取开通VIP信息
     */
    public void loadOpenVip() {
        String uid = SharedPrefsUtil.getValue("uid", "");
        PostRequest<String> stringPostRequest = OkGo.<String>post(Constant.getUrl("Member/open_vip?"))
                .isMultipart(true)
                .tag(Constant.getUrl("Member/open_vip?"));

        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                try {
                    JSONObject jsonObject = new JSONObject(response.body());

                    String errcode = jsonObject.getString("errcode");
                    String errmsg = jsonObject.getString("errmsg");

                    if ("0".equals(errcode)) {

                        // list must be a JSON object. It is serialised back to text so fastjson
                        // can map its keys onto OpenVip's properties.
                        JSONObject list = jsonObject.getJSONObject("list");
                        OpenVip openVip = JSON.parseObject(list.toString(), OpenVip.class);

                        EventBus.getDefault().post(new EventGetOpenVip(openVip));
                    } else {
                        // Same failure handling as loadVipTime: the server's errmsg, the parse
                        // exception text or response.message() becomes the IOE event's text.
                        EventBus.getDefault().post(new EventGetOpenVipIOE(errmsg));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    EventBus.getDefault().post(new EventGetOpenVipIOE(e.getMessage()));
                }

            }

            @Override
            public void onError(Response<String> response) {
                EventBus.getDefault().post(new EventGetOpenVipIOE(response.message()));
            }
        });
    }

    /**
     * 获取充值信息
     */
    public void loadRecharge() {
        String uid = SharedPrefsUtil.getValue("uid", "");
        PostRequest<String> stringPostRequest = OkGo.<String>post(Constant.getUrl("Member/chongzhi_coin?"))
                .isMultipart(true)
                .tag(Constant.getUrl("Member/chongzhi_coin?"))
                .params("uid", uid);

        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());

                    String errcode = jsonObject.getString("errcode");
                    String errmsg = jsonObject.getString("errmsg");

                    if ("0".equals(errcode)) {
                        // bili and list are both required. The event pairs the parsed Recharge
                        // entries with this string, so a subscriber receives both in one delivery.
                        String bili = jsonObject.getString("bili");

                        JSONArray jsonArray = jsonObject.getJSONArray("list");
                        // fastjson builds one Recharge for each element of the array. An empty
                        // array gives an empty list and still posts the success event.
                        List<Recharge> rechargeList = JSON.parseArray(jsonArray.toString(), Recharge.class);
                        EventBus.getDefault().post(new EventRecharge(rechargeList, bili));
                    } else {
                        EventBus.getDefault().post(new EventRechargeIOE(errmsg));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    EventBus.getDefault().post(new EventRechargeIOE(e.getMessage()));
                }
            }

            @Override
            public void onError(Response<String> response) {
                EventBus.getDefault().post(new EventRechargeIOE(response.message()));
            }
        });
    }

    /**
     * 加载钱包信息
     */
    public void loadWalletData() {
        String uid = SharedPrefsUtil.getValue("uid", "");
        PostRequest<String> stringPostRequest = OkGo.<String>post(Constant.getUrl("Member/my_money?"))
                .isMultipart(true)
                .tag(Constant.getUrl("Member/my_money?"))
                .params("uid", uid);

        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());

                    String errcode = jsonObject.getString("errcode");
                    String errmsg = jsonObject.getString("errmsg");

                    if ("0".equals(errcode)) {

                        JSONObject list = jsonObject.getJSONObject("list");
                        // The same object-to-entity mapping as the VIP offer, here into a single
                        // Wallet that the event carries.
                        Wallet wallet = JSON.parseObject(list.toString(), Wallet.class);

                        EventBus.getDefault().post(new EventWallet(wallet));
                    } else {
                        EventBus.getDefault().post(new EventWalletIOE(errmsg));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    EventBus.getDefault().post(new EventWalletIOE(e.getMessage()));
                }
            }

            @Override
            public void onError(Response<String> response) {
                EventBus.getDefault().post(new EventWalletIOE(response.message()));
            }
        });

    }

    /**
     * 上传评分
     */

    public void upLoadingGrade(String album_id, String grade) {
        String uid = SharedPrefsUtil.getValue("uid", "");
        // album_id and grade are sent exactly as the caller passed them, together with the stored
        // uid.
        PostRequest<String> stringPostRequest = OkGo.<String>post(Constant.getUrl("book/album_grade?"))
                .isMultipart(true)
                .tag(Constant.getUrl("book/album_grade?"))
                .params("uid", uid)
                .params("album_id", album_id)
                .params("grade", grade);

        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());

                    String errcode = jsonObject.getString("errcode");
                    String errmsg = jsonObject.getString("errmsg");

                    if ("0".equals(errcode)) {
                        // The success event carries nothing, so subscribers learn only that the
                        // server returned errcode 0.
                        EventBus.getDefault().post(new EventGrade());
                    } else {
                        EventBus.getDefault().post(new EventGradeIOE(errmsg));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    EventBus.getDefault().post(new EventGradeIOE(e.getMessage()));
                }
            }

            @Override
            public void onError(Response<String> response) {
                EventBus.getDefault().post(new EventGradeIOE(response.message()));
            }
        });

    }

    /**
     * 获取充值历史
     *
     * @param page
     */
    public void loadRechargeHistory(final String page, final int status) {
        String uid = SharedPrefsUtil.getValue("uid", "");
        // page goes to the server as given. status is never sent and is only echoed in the success
        // event so the subscriber can match the reply to its request.
        PostRequest<String> stringPostRequest = OkGo.<String>post(Constant.getUrl("Member/chongzhi_list?"))
                .isMultipart(true)
                .tag(Constant.getUrl("Member/chongzhi_list?"))
                .params("uid", uid)
                .params("page", page);

        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());

                    String errcode = jsonObject.getString("errcode");
                    String errmsg = jsonObject.getString("errmsg");

                    if ("0".equals(errcode)) {

                        JSONArray jsonArray = jsonObject.getJSONArray("list");
                        // Each element of list becomes a RechargeHistory. An empty page of results
                        // gives an empty list, not a failure.
                        List<RechargeHistory> rechargeHistoryList = JSON.parseArray(jsonArray.toString(), RechargeHistory.class);

                        // This local page shadows the parameter, so the event carries the page
                        // value the server reported, not the one requested. A reply without a page
                        // key is reported as a failure.
                        String page = jsonObject.getString("page");

                        EventBus.getDefault().post(new EventWalletRechargeHistory(rechargeHistoryList, page, status));
                    } else {
                        // The failure event has no status, so a subscriber cannot tell which
                        // request failed.
                        EventBus.getDefault().post(new EventWalletRechargeHistoryIOE(errmsg));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    EventBus.getDefault().post(new EventWalletRechargeHistoryIOE(e.getMessage()));
                }
            }

            @Override
            public void onError(Response<String> response) {
                EventBus.getDefault().post(new EventWalletRechargeHistoryIOE(response.message()));
            }
        });

    }

    /**
     * 获取记录历史
     *
     * @param page
     * @param status
     */
    public void loadRecordHistory(final String page, final int status) {
        String uid = SharedPrefsUtil.getValue("uid", "");
        // This is the same endpoint getBought uses, with type fixed to "1" instead of taken from
        // the caller. Both map the list to RecordHistory.
        PostRequest<String> stringPostRequest = OkGo.<String>post(Constant.getUrl("Member/xiaofei_list?"))
                .isMultipart(true)
                .tag(Constant.getUrl("Member/xiaofei_list?"))
                .params("uid", uid)
                .params("page", page)
                .params("type", "1");

        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());

                    String errcode = jsonObject.getString("errcode");
                    String errmsg = jsonObject.getString("errmsg");

                    if ("0".equals(errcode)) {

                        JSONArray jsonArray = jsonObject.getJSONArray("list");
                        List<RecordHistory> recordHistoryList = JSON.parseArray(jsonArray.toString(), RecordHistory.class);

                        // As in loadRecharge: the server's page replaces the requested one, and
                        // status is passed through only on success.
                        String page = jsonObject.getString("page");

                        EventBus.getDefault().post(new EventRecordHistory(recordHistoryList, page, status));
                    } else {
                        EventBus.getDefault().post(new EventRecordHistoryIOE(errmsg));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    EventBus.getDefault().post(new EventRecordHistoryIOE(e.getMessage()));
                }
            }

            @Override
            public void onError(Response<String> response) {
                EventBus.getDefault().post(new EventRecordHistoryIOE(response.message()));
            }
        });

    }

    /**
     * 获取打赏历史
     *
     * @param page
     * @param status
     */
    public void loadDsHistory(final String page, final int status) {
        String uid = SharedPrefsUtil.getValue("uid", "");
        // Pages through the dashang_list endpoint with the same request, page and status handling
        // as the other history loaders. Items are mapped to DsWallet.
        PostRequest<String> stringPostRequest = OkGo.<String>post(Constant.getUrl("Member/dashang_list?"))
                .isMultipart(true)
                .tag(Constant.getUrl("Member/dashang_list?"))
                .params("uid", uid)
                .params("page", page);

        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());

                    String errcode = jsonObject.getString("errcode");
                    String errmsg = jsonObject.getString("errmsg");

                    if ("0".equals(errcode)) {

                        JSONArray jsonArray = jsonObject.getJSONArray("list");
                        List<DsWallet> dsWalletList = JSON.parseArray(jsonArray.toString(), DsWallet.class);

                        String page = jsonObject.getString("page");

                        // status is echoed unchanged. dsWalletList may be empty when the server
                        // returns an empty array.
                        EventBus.getDefault().post(new EventDsHistory(dsWalletList, page, status));
                    } else {
                        EventBus.getDefault().post(new EventDsHistoryIOE(errmsg));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    EventBus.getDefault().post(new EventDsHistoryIOE(e.getMessage()));
                }
            }

            @Override
            public void onError(Response<String> response) {
                EventBus.getDefault().post(new EventDsHistoryIOE(response.message()));
            }
        });

    }


    /**
     * 获取历史浏览记录
     */
    public void loadBrowseHistory(final String page, final int status) {
        String uid = SharedPrefsUtil.getValue("uid", "");
        // Same paging shape as the other history loaders. Items become BrowseHistory entries.
        PostRequest<String> stringPostRequest = OkGo.<String>post(Constant.getUrl("member/history?"))
                .isMultipart(true)
                .tag(Constant.getUrl("member/history?"))
                .params("uid", uid)
                .params("page", page);

        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());

                    String errcode = jsonObject.getString("errcode");
                    String errmsg = jsonObject.getString("errmsg");

                    if ("0".equals(errcode)) {
                        JSONArray jsonArray = jsonObject.getJSONArray("list");
                        List<BrowseHistory> browseHistoryList = JSON.parseArray(jsonArray.toString(), BrowseHistory.class);

                        String page = jsonObject.getString("page");

                        // The event carries the list, the server's page and the caller's status.
                        // Failures carry only the message.
                        EventBus.getDefault().post(new EventBrowseHistory(browseHistoryList, page, status));
                    } else {
                        EventBus.getDefault().post(new EventBrowseHistoryIOE(errmsg));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    EventBus.getDefault().post(new EventBrowseHistoryIOE(e.getMessage()));
                }
            }

            @Override
            public void onError(Response<String> response) {
                EventBus.getDefault().post(new EventBrowseHistoryIOE(response.message()));
            }
        });

    }


    /**
     * 删除历史浏览记录
     */
    public void deleteBrowseHistory(final String album_id) {
        String uid = SharedPrefsUtil.getValue("uid", "");
        // album_id names the single entry to remove. It is captured as final so every event below
        // can carry it.
        PostRequest<String> stringPostRequest = OkGo.<String>post(Constant.getUrl("Member/history_del?"))
                .isMultipart(true)
                .tag(Constant.getUrl("Member/history_del?"))
                .params("uid", uid)
                .params("album_id", album_id);

        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());

                    String errcode = jsonObject.getString("errcode");
                    String errmsg = jsonObject.getString("errmsg");

                    if ("0".equals(errcode)) {
                        // Both success and all three failure events carry album_id, so a
                        // subscriber can update or restore that one row. On success the server's
                        // errmsg is forwarded as the message.
                        EventBus.getDefault().post(new EventDeleteBrowseHistory(errmsg, album_id));
                    } else {
                        EventBus.getDefault().post(new EventDeleteBrowseHistoryIOE(errmsg, album_id));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    EventBus.getDefault().post(new EventDeleteBrowseHistoryIOE(e.getMessage(), album_id));
                }
            }

            @Override
            public void onError(Response<String> response) {
                EventBus.getDefault().post(new EventDeleteBrowseHistoryIOE(response.message(), album_id));
            }
        });

    }


    /**
     * 删除全部历史浏览记录
     */
    public void deleteAllBrowseHistory() {
        String uid = SharedPrefsUtil.getValue("uid", "");
        // Sends only the stored uid. The server decides what is removed, and the app keeps no
        // local list here.
        PostRequest<String> stringPostRequest = OkGo.<String>post(Constant.getUrl("Member/history_alldel?"))
                .isMultipart(true)
                .tag(Constant.getUrl("Member/history_alldel?"))
                .params("uid", uid);

        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());

                    String errcode = jsonObject.getString("errcode");
                    String errmsg = jsonObject.getString("errmsg");

                    if ("0".equals(errcode)) {
                        // The success event carries the server's errmsg, which a subscriber can
                        // display as the result text.
                        EventBus.getDefault().post(new EventDeleteAllBrowseHistory(errmsg));
                    } else {
                        EventBus.getDefault().post(new EventDeleteAllBrowseHistoryIOE(errmsg));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    EventBus.getDefault().post(new EventDeleteAllBrowseHistoryIOE(e.getMessage()));
                }
            }

            @Override
            public void onError(Response<String> response) {
                EventBus.getDefault().post(new EventDeleteAllBrowseHistoryIOE(response.message()));
            }

        });

    }


    /**
     * 获取客服信息
     */
    public void getKeFu() {
        // Sends no parameters at all, not even the uid, so the reply does not depend on the stored
        // account.
        PostRequest<String> stringPostRequest = OkGo.<String>post(Constant.getUrl("member/customer_service"))
                .isMultipart(true)
                .tag(Constant.getUrl("member/customer_service"));

        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());

                    String errcode = jsonObject.getString("errcode");
                    String errmsg = jsonObject.getString("errmsg");

                    if ("0".equals(errcode)) {

                        JSONArray jsonArray = jsonObject.getJSONArray("list");
                        // Each element of list becomes a KeFu entry. An empty array still posts
                        // EventKeFu with an empty list.
                        List<KeFu> keFuList = JSON.parseArray(jsonArray.toString(), KeFu.class);

                        EventBus.getDefault().post(new EventKeFu(keFuList));
                    } else {
                        EventBus.getDefault().post(new EventKeFuIOE(errmsg));
                    }
                } catch (JSONException e) {
                    EventBus.getDefault().post(new EventKeFuIOE(e.getMessage()));
                }
            }

            @Override
            public void onError(Response<String> response) {
                EventBus.getDefault().post(new EventKeFuIOE(response.message()));
            }
        });
    }

    /**
     * 意见反馈
     */
    public void feedBack(String content, String tel, String qq) {
        String uid = SharedPrefsUtil.getValue("uid", "");
        // content, tel and qq are sent exactly as given along with the stored uid. Empty strings
        // are sent as empty fields, not dropped.
        PostRequest<String> stringPostRequest = OkGo.<String>post(Constant.getUrl("member/add_feed_back?"))
                .isMultipart(true)
                .tag(Constant.getUrl("member/add_feed_back?"))
                .params("uid", uid)
                .params("content", content)
                .params("tel", tel)
                .params("qq", qq);

        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                try {
                    JSONObject jsonObject = new JSONObject(response.body());

                    String errcode = jsonObject.getString("errcode");
                    String errmsg = jsonObject.getString("errmsg");

                    if ("0".equals(errcode)) {

                        EventBus.getDefault().post(new EventFeedBack());
                    } else {

                        // The feedback failure event takes no message, so on this path and the two
                        // below the server's errmsg, the exception text and the response message
                        // are all dropped.
                        EventBus.getDefault().post(new EventFeedBackIOE());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    EventBus.getDefault().post(new EventFeedBackIOE());
                }

            }

            @Override
            public void onError(Response<String> response) {
                EventBus.getDefault().post(new EventFeedBackIOE());
            }
        });
    }

    /**
     * 获取购买
     */
    public void getBought(final String type, String page, final int status) {
        String uid = SharedPrefsUtil.getValue("uid", "");
        // type selects the record kind on the shared xiaofei_list endpoint. type and status are
        // captured as finals so the callback can echo them.
        PostRequest<String> stringPostRequest = OkGo.<String>post(Constant.getUrl("Member/xiaofei_list?"))
                .isMultipart(true)
                .tag(Constant.getUrl("Member/xiaofei_list?"))
                .params("uid", uid)
                .params("type", type)
                .params("page", page);

        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());

                    String errcode = jsonObject.getString("errcode");
                    String errmsg = jsonObject.getString("errmsg");

                    if ("0".equals(errcode)) {
                        JSONArray jsonArray = jsonObject.getJSONArray("list");
                        List<RecordHistory> boughtList = JSON.parseArray(jsonArray.toString(), RecordHistory.class);

                        String page = jsonObject.getString("page");

                        // The event echoes type and status and carries the server's page, so a
                        // subscriber showing several record kinds can route each reply to the
                        // right list.
                        EventBus.getDefault().post(new EventBought(boughtList, type, page, status));
                    } else {
                        // Failure events carry type but not status, so routing by kind still works
                        // when a request fails.
                        EventBus.getDefault().post(new EventBoughtIOE(errmsg, type));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    EventBus.getDefault().post(new EventBoughtIOE(e.getMessage(), type));
                }
            }

            @Override
            public void onError(Response<String> response) {
                EventBus.getDefault().post(new EventBoughtIOE(response.message(), type));
            }
        });
    }


    /**
     * 获取手机验证码
     */
    public void getPhoneCode(String phone, final int status) {
        // Only the phone number is sent. status is not sent and is only echoed in every event.
        PostRequest<String> stringPostRequest = OkGo.<String>post(Constant.getUrl("Login/sms"))
                .isMultipart(true)
                .tag(Constant.getUrl("Login/sms"))
                .params("phone", phone);
        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());

                    String errcode = jsonObject.getString("errcode");
                    String errmsg = jsonObject.getString("errmsg");

                    if ("0".equals(errcode)) {
                        EventBus.getDefault().post(new EventGetPhoneCode(status));
                    } else {
                        EventBus.getDefault().post(new EventGetPhoneCodeIOE(errmsg, status));
                    }
                } catch (Exception e) {
                    EventBus.getDefault().post(new EventGetPhoneCodeIOE(e.getMessage(), status));
                }
            }

            @Override
            public void onError(Response<String> response) {
                EventBus.getDefault().post(new EventGetPhoneCodeIOE(response.message(), status));
            }
        });
    }

    /**
     * 手机号注册
     *
     * @param phone
     * @param password
     */
    public void phoneRegister(String phone, String password, String code) {
        // The phone number is sent as username and the code as sj_yzm, the same field names
        // loginByPhone uses. Nothing is stored on success; no uid is written here, only by
        // loginByPhone or thirdLogin.
        PostRequest<String> stringPostRequest = OkGo.<String>post(Constant.getUrl("Login/register"))
                .isMultipart(true)
                .tag(Constant.getUrl("Login/register"))
                .params("username", phone)
                .params("password", password)
                .params("sj_yzm", code);

        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                try {
                    JSONObject jsonObject = new JSONObject(response.body());

                    String errcode = jsonObject.getString("errcode");
                    String errmsg = jsonObject.getString("errmsg");

                    if ("0".equals(errcode)) {
                        EventBus.getDefault().post(new EventRegister());
                    } else {
                        EventBus.getDefault().post(new EventRegisterIOE(errmsg));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    EventBus.getDefault().post(new EventRegisterIOE(e.getMessage()));
                }
            }

            @Override
            public void onError(Response<String> response) {
                EventBus.getDefault().post(new EventRegisterIOE(response.message()));
            }
        });

    }


    /**
     * 手机号登录
     *
     * @param phone
     * @param password
     */
    public void loginByPhone(final String phone, String password, String code, String type, final int status) {
        // Tagged with the singleton itself rather than the URL. getDownLoadApk uses the same tag,
        // so cancelling by this instance stops a pending login and an APK download together.
        PostRequest<String> stringPostRequest = OkGo.<String>post(Constant.getUrl("Login/user_login"))
                .isMultipart(true)
                .tag(this)
                .params("username", phone)
                .params("password", password)
                .params("type", type)
                .params("sj_yzm", code);

        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());

                    String errcode = jsonObject.getString("errcode");
                    String errmsg = jsonObject.getString("errmsg");

                    if ("0".equals(errcode)) {
                        // uid, nickname and path are all read before anything is stored. A reply
                        // missing any of them throws first, so a partial login is never written.
                        String uid = jsonObject.getString("uid");
                        String nick_name = jsonObject.getString("nickname");
                        String path = jsonObject.getString("path");
                        // These keys are read back elsewhere: after this, a call such as
                        // loadWalletData sends this uid instead of an empty string.
                        SharedPrefsUtil.putValue("phone", phone);
                        SharedPrefsUtil.putValue("uid", uid);
                        SharedPrefsUtil.putValue("nick_name", nick_name);
                        SharedPrefsUtil.putValue("path", path);

                        //集成友盟分析，统计登陆用户
                        MobclickAgent.onProfileSignIn(uid);

                        // Posted only after the stored values are written, so a subscriber that
                        // reads SharedPrefsUtil during delivery already sees the new account.
                        EventBus.getDefault().post(new EventLogin(status));
                    } else {
                        EventBus.getDefault().post(new EventLoginIOE(errmsg, status));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    EventBus.getDefault().post(new EventLoginIOE(e.getMessage(), status));
                }
            }

            @Override
            public void onError(Response<String> response) {
                EventBus.getDefault().post(new EventLoginIOE(response.message(), status));
            }
        });
    }


    /**
     * 重置密码
     *
     * @param phone
     * @param password
     */
    public void resetPassword(final String phone, String password) {
        // Sends the phone as username with the new password and no verification code field.
        PostRequest<String> stringPostRequest = OkGo.<String>post(Constant.getUrl("Login/update_pass?"))
                .isMultipart(true)
                .tag(Constant.getUrl("Login/update_pass?"))
                .params("username", phone)
                .params("password", password);

        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());

                    String errcode = jsonObject.getString("errcode");
                    String errmsg = jsonObject.getString("errmsg");

                    if ("0".equals(errcode)) {
                        // The success event carries the phone captured from the parameter, not
                        // anything read from the reply.
                        EventBus.getDefault().post(new EventRestPassword(phone));
                    } else {
                        EventBus.getDefault().post(new EventEventRestPasswordIOE(errmsg));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    EventBus.getDefault().post(new EventEventRestPasswordIOE(e.getMessage()));
                }
            }

            @Override
            public void onError(Response<String> response) {
                EventBus.getDefault().post(new EventEventRestPasswordIOE(response.message()));
            }
        });
    }

    /**
     * 修改新密码
     *
     * @param oldPassword
     * @param newPassword
     */
    public void updatePassword(String oldPassword, String newPassword, final String uid) {
        // uid comes from the caller, not from storage. The old and new passwords are sent as
        // password and new_password.
        PostRequest<String> stringPostRequest = OkGo.<String>post(Constant.getUrl("member/change_password?"))
                .isMultipart(true)
                .tag(Constant.getUrl("member/change_password?"))
                .params("uid", uid)
                .params("password", oldPassword)
                .params("new_password", newPassword);

        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());

                    String errcode = jsonObject.getString("errcode");
                    String errmsg = jsonObject.getString("errmsg");

                    if ("0".equals(errcode)) {
                        // Success posts EventUpdatePasswordOrPhone with 0, and updatePhone posts 1
                        // on the same event type, so one subscriber can tell which change
                        // succeeded. Their failure events share a type and carry no such marker.
                        EventBus.getDefault().post(new EventUpdatePasswordOrPhone(0));

                    } else {
                        EventBus.getDefault().post(new EventUpdatePasswordOrPhoneIOE(errmsg));
                    }
                } catch (JSONException e) {
                    EventBus.getDefault().post(new EventUpdatePasswordOrPhoneIOE(response.message()));
                }
            }

            @Override
            public void onError(Response<String> response) {
                EventBus.getDefault().post(new EventUpdatePasswordOrPhoneIOE(response.message()));
            }
        });
    }

    /**
     * 修改手机号
     *
     * @param phone
     * @param code
     */
    public void updatePhone(String phone, String code, String uid) {
        // Same shape as updatePassword: the caller supplies uid, and the new phone goes with its
        // verification code as sj_yzm.
        PostRequest<String> stringPostRequest = OkGo.<String>post(Constant.getUrl("member/change_tel?"))
                .isMultipart(true)
                .tag(Constant.getUrl("member/change_tel?"))
                .params("uid", uid)
                .params("sj_yzm", code)
                .params("phone", phone);

        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());

                    String errcode = jsonObject.getString("errcode");
                    String errmsg = jsonObject.getString("errmsg");

                    if ("0".equals(errcode)) {
                        // 1 marks a phone change on the shared success event type.
                        EventBus.getDefault().post(new EventUpdatePasswordOrPhone(1));

                    } else {
                        EventBus.getDefault().post(new EventUpdatePasswordOrPhoneIOE(errmsg));
                    }
                } catch (JSONException e) {
                    EventBus.getDefault().post(new EventUpdatePasswordOrPhoneIOE(response.message()));
                }
            }

            @Override
            public void onError(Response<String> response) {
                EventBus.getDefault().post(new EventUpdatePasswordOrPhoneIOE(response.message()));
            }
        });
    }


    /**
     * 更换头像
     *
     * @param file
     */
    public void changeHeader(File file) {
        String uid = SharedPrefsUtil.getValue("uid", "");
        // Passing a File as a param makes OkGo send it as a file part of the multipart body next
        // to the uid.
        PostRequest<String> stringPostRequest = OkGo.<String>post(Constant.getUrl("member/edit_file_path?"))
                .isMultipart(true)
                .tag(Constant.getUrl("member/edit_file_path?"))
                .params("uid", uid)
                .params("file", file);

        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());

                    String errcode = jsonObject.getString("errcode");
                    String errmsg = jsonObject.getString("errmsg");

                    if ("0".equals(errcode)) {
                        // The reply's path is the new avatar location. It replaces the value
                        // loginByPhone or thirdLogin stored, then the event hands the same path to
                        // subscribers.
                        String path = jsonObject.getString("path");
                        SharedPrefsUtil.putValue("path", path);

                        EventBus.getDefault().post(new EventChangeHeader(path));
                    } else {
                        EventBus.getDefault().post(new EventChangeHeaderIOE(errmsg));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    EventBus.getDefault().post(new EventChangeHeaderIOE(e.getMessage()));
                }
            }

            @Override
            public void onError(Response<String> response) {
                EventBus.getDefault().post(new EventChangeHeaderIOE(response.message()));
            }
        });
    }


    /**
     * 修改昵称
     *
     * @param nickName
     */
    public void correctNickName(final String nickName) {
        String uid = SharedPrefsUtil.getValue("uid", "");
        // Sends the new name as name with the stored uid. nickName is captured as final because
        // the callback both posts it and stores it.
        PostRequest<String> stringPostRequest = OkGo.<String>post(Constant.getUrl("member/change_nickname?"))
                .isMultipart(true)
                .tag(Constant.getUrl("member/change_nickname?"))
                .params("uid", uid)
                .params("name", nickName);

        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());

                    String errcode = jsonObject.getString("errcode");
                    String errmsg = jsonObject.getString("errmsg");

                    if ("0".equals(errcode)) {
                        // The event is posted before the name is written to storage. With
                        // EventBus's default synchronous delivery, a subscriber that reads
                        // nick_name from SharedPrefsUtil during delivery still sees the previous
                        // value, while the event itself carries the new one.
                        EventBus.getDefault().post(new EventCorrectNickName(nickName));
                        SharedPrefsUtil.putValue("nick_name", nickName);
                    } else {
                        EventBus.getDefault().post(new EventCorrectNickNameIOE(errmsg));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    EventBus.getDefault().post(new EventCorrectNickNameIOE(e.getMessage()));
                }
            }

            @Override
            public void onError(Response<String> response) {
                EventBus.getDefault().post(new EventCorrectNickNameIOE(response.message()));
            }
        });
    }


    /**
     * 获取普通搜索
     *
     * @param title
     * @param type
     * @param page
     * @param tag
     * @param refu
     */
    public void getSearchCommonData(String title, final String type, String page, String tag, final boolean refu) {
        String uid = SharedPrefsUtil.getValue("uid", "");

        // Tagged with the caller's tag rather than the URL, so a screen can cancel its own pending
        // searches. title, type and page are sent as given.
        PostRequest<String> stringPostRequest = OkGo.<String>post(Constant.getUrl("shujia/search_list?"))
                .isMultipart(true)
                .tag(tag)
                .params("title", title)
                .params("type", type)
                .params("page", page);

        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());

                    String errcode = jsonObject.getString("errcode");
                    String errmsg = jsonObject.getString("errmsg");

                    if ("0".equals(errcode)) {
                        JSONArray jsonArray = jsonObject.getJSONArray("list");
                        List<SearchCommon> searchCommonList = JSON.parseArray(jsonArray.toString(), SearchCommon.class);

                        String page = jsonObject.getString("page");

                        // type and refu are echoed unchanged from the call, and page is the
                        // server's. refu appears only in the success event, while failures carry
                        // type alone.
                        EventBus.getDefault().post(new EventSearchCommon(searchCommonList, type, page, refu));
                    } else {
                        EventBus.getDefault().post(new EventSearchCommonIOE(errmsg, type));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    EventBus.getDefault().post(new EventSearchCommonIOE(e.getMessage(), type));
                }
            }

            @Override
            public void onError(Response<String> response) {
                EventBus.getDefault().post(new EventSearchCommonIOE(response.message(), type));
            }
        });
    }


    /**
     * 第三方登录
     */
    public void thirdLogin(String iconUrl, final String name, String openId, final int status) {
        String uid = SharedPrefsUtil.getValue("uid", "");
        // Sends the currently stored uid, empty if none, together with the third-party icon URL,
        // display name and openid.
        PostRequest<String> stringPostRequest = OkGo.<String>post(Constant.getUrl("Login/third_login?"))
                .isMultipart(true)
                .tag(Constant.getUrl("Login/third_login?"))
                .params("uid", uid)
                .params("iconurl", iconUrl)
                .params("name", name)
                .params("openid", openId);

        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());

                    String errcode = jsonObject.getString("errcode");
                    String errmsg = jsonObject.getString("errmsg");

                    if ("0".equals(errcode)) {
                        // As in loginByPhone, uid, nickname and path must all be present before
                        // anything is stored.
                        String uid = jsonObject.getString("uid");
                        String nick_name = jsonObject.getString("nickname");
                        String path = jsonObject.getString("path");
                        // The third-party display name is stored under the phone key. Code reading
                        // phone after this login therefore gets that name rather than a number.
                        SharedPrefsUtil.putValue("phone", name);
                        SharedPrefsUtil.putValue("uid", uid);
                        SharedPrefsUtil.putValue("nick_name", nick_name);
                        SharedPrefsUtil.putValue("path", path);

                        //集成友盟分析，统计登陆用户
                        MobclickAgent.onProfileSignIn(uid);

                        // Posted after storage is updated, with the caller's status echoed.
                        // Failure events also carry status.
                        EventBus.getDefault().post(new EventThirdLogin(status));
                    } else {
                        EventBus.getDefault().post(new EventThirdLoginIOE(errmsg, status));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    EventBus.getDefault().post(new EventThirdLoginIOE(e.getMessage(), status));
                }
            }

            @Override
            public void onError(Response<String> response) {

                EventBus.getDefault().post(new EventThirdLoginIOE(response.message(), status));
            }
        });
    }

    /**
     * 获取签到列表
     */
    public void getSignList(final int state) {
        String uid = SharedPrefsUtil.getValue("uid", "");
        PostRequest<String> stringPostRequest = OkGo.<String>post(Constant.getUrl("shujia/sign_in_list"))
                .isMultipart(true)
                .tag(Constant.getUrl("shujia/sign_in_list"))
                .params("uid", uid);

        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());

                    String errcode = jsonObject.getString("errcode");
                    String errmsg = jsonObject.getString("errmsg");

                    if ("0".equals(errcode)) {
                        SignInfoAll signInfoAll = new SignInfoAll();

                        // total_day is required. Without it the reply becomes EventSignListIOE.
                        String total_day = jsonObject.getString("total_day");

                        JSONObject list = jsonObject.getJSONObject("list");

                        // list must be an object with the seven keys a to g. Each is copied by
                        // hand into SignInfo, and one missing key turns the whole reply into the
                        // failure event.
                        SignInfo signInfo = new SignInfo();
                        signInfo.setA(list.getString("a"));
                        signInfo.setB(list.getString("b"));
                        signInfo.setC(list.getString("c"));
                        signInfo.setD(list.getString("d"));
                        signInfo.setE(list.getString("e"));
                        signInfo.setF(list.getString("f"));
                        signInfo.setG(list.getString("g"));

                        signInfoAll.setTotal_day(total_day);
                        signInfoAll.setSignInfo(signInfo);

                        // state is echoed only on success. EventSignListIOE carries just the
                        // message.
                        EventBus.getDefault().post(new EventSignList(signInfoAll, state));
                    } else {
                        EventBus.getDefault().post(new EventSignListIOE(errmsg));
                    }
                } catch (JSONException e) {
                    EventBus.getDefault().post(new EventSignListIOE(e.getMessage()));
                }
            }

            @Override
            public void onError(Response<String> response) {
                EventBus.getDefault().post(new EventSignListIOE(response.message()));
            }
        });
    }

    /**
     * 签到状态
     */
    public void getSignStatus() {
        String uid = SharedPrefsUtil.getValue("uid", "");
        // This request has no tag, so it cannot be cancelled by tag like the others.
        PostRequest<String> stringPostRequest = OkGo.<String>post(Constant.getUrl("shujia/check_sign"))
                .isMultipart(true)
                .params("uid", uid);

        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());

                    String errcode = jsonObject.getString("errcode");
                    String errmsg = jsonObject.getString("errmsg");

                    if ("0".equals(errcode)) {
                        // getInt also accepts a numeric string. Only errcode "0" posts anything: a
                        // server error, a parse error or a transport failure leaves subscribers
                        // without an EventIsSign.
                        int status = jsonObject.getInt("status");
                        EventBus.getDefault().post(new EventIsSign(status));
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
     * 签到
     */
    public void sign(String tag) {
        String uid = SharedPrefsUtil.getValue("uid", "");
        // Tagged with the caller's tag and sends only the stored uid.
        PostRequest<String> stringPostRequest = OkGo.<String>post(Constant.getUrl("shujia/sign_in_add"))
                .isMultipart(true)
                .tag(tag)
                .params("uid", uid);

        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());

                    // Logs the raw body at error level for every reply that reaches onSuccess.
                    LogUtils.e("app signInfo " + response.body());

                    String errcode = jsonObject.getString("errcode");
                    String errmsg = jsonObject.getString("errmsg");
                    // total_day is read before errcode is checked. A reply without it therefore
                    // fails as a JSONException even when the server reports an error, and
                    // subscribers get the exception text instead of errmsg.
                    String total_day = jsonObject.getString("total_day");

                    if ("0".equals(errcode)) {
                        // postSticky keeps the latest EventSign cached on the bus, so a subscriber
                        // registered after this reply still receives it. Failures are posted
                        // normally and are not kept.
                        EventBus.getDefault().postSticky(new EventSign(total_day));
                    } else {
                        EventBus.getDefault().post(new EventSignIOE(errmsg));
                    }
                } catch (JSONException e) {
                    EventBus.getDefault().post(new EventSignIOE(e.getMessage()));
                }
            }

            @Override
            public void onError(Response<String> response) {
                EventBus.getDefault().post(new EventSignIOE(response.message()));
            }
        });
    }

    /**
     * 获取APP新版本
     */
    public void getAppVersion() {

        // Uses the same endpoint and the same tag string as getAppVersionCheck, so cancelling that
        // tag stops both.
        PostRequest<String> stringPostRequest = OkGo.<String>post(Constant.getUrl("member/version"))
                .isMultipart(true)
                .tag(Constant.getUrl("member/version"));

        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());

                    String errcode = jsonObject.getString("errcode");
                    String errmsg = jsonObject.getString("errmsg");
                    if ("0".equals(errcode)) {
                        // All eight fields read here must be present, and status is the only one
                        // read as an int. A missing one turns the reply into EventAppVersionIOE.
                        String name = jsonObject.getString("name");
                        String intro = jsonObject.getString("intro");
                        String url = jsonObject.getString("url");
                        int status = jsonObject.getInt("status");
                        String sound = jsonObject.getString("sound");
                        String icon = jsonObject.getString("icon");
                        String if_work = jsonObject.getString("if_work");
                        String work_time = jsonObject.getString("work_time");

                        // sound is the only value persisted. It is written before the event is
                        // posted and is not passed into AppVersion.
                        SharedPrefsUtil.putValue("sound", sound);

                        // Uses the AppVersion constructor that includes icon; getAppVersionCheck
                        // uses the one without it.
                        AppVersion appVersion = new AppVersion(name, intro, url, status, icon, if_work, work_time);
                        EventBus.getDefault().post(new EventAppVersion(appVersion));
                    } else {
                        EventBus.getDefault().post(new EventAppVersionIOE(errmsg));
                    }

                } catch (JSONException e) {
                    EventBus.getDefault().post(new EventAppVersionIOE(e.getMessage()));
                }
            }

            @Override
            public void onError(Response<String> response) {
                EventBus.getDefault().post(new EventAppVersionIOE(response.message()));
            }

        });

    }


    /**
     * 获取服务器的分享状态
     */
    public void getAppVersionForServer() {

        // Same request shape as the version call, against the share_status_apk endpoint, with its
        // URL as tag.
        PostRequest<String> stringPostRequest = OkGo.<String>post(Constant.getUrl("member/share_status_apk"))
                .isMultipart(true)
                .tag(Constant.getUrl("member/share_status_apk"));

        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());

                    String errcode = jsonObject.getString("errcode");
                    String errmsg = jsonObject.getString("errmsg");
                    if ("0".equals(errcode)) {
                        String share_status = jsonObject.getString("share_status");
                        // Every path, including server error, parse error and transport failure,
                        // posts an EventVersionServer, falling back to "0". Subscribers therefore
                        // always get a reply but cannot tell a real "0" from a failure.
                        EventBus.getDefault().post(new EventVersionServer(share_status));
                    } else {
                        EventBus.getDefault().post(new EventVersionServer("0"));
                    }

                } catch (JSONException e) {
                    EventBus.getDefault().post(new EventVersionServer("0"));
                }
            }

            @Override
            public void onError(Response<String> response) {
                EventBus.getDefault().post(new EventVersionServer("0"));
            }
        });

    }


    /**
     * 检测APP新版本
     */
    public void getAppVersionCheck() {

        // Same endpoint and tag as getAppVersion, but the reply is handled differently below.
        PostRequest<String> stringPostRequest = OkGo.<String>post(Constant.getUrl("member/version"))
                .isMultipart(true)
                .tag(Constant.getUrl("member/version"));

        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());

                    String errcode = jsonObject.getString("errcode");
                    String errmsg = jsonObject.getString("errmsg");
                    if ("0".equals(errcode)) {
                        // Reads six fields and leaves out sound and icon. Nothing is written to
                        // storage, unlike getAppVersion.
                        String name = jsonObject.getString("name");
                        String intro = jsonObject.getString("intro");
                        String url = jsonObject.getString("url");
                        int status = jsonObject.getInt("status");
                        String if_work = jsonObject.getString("if_work");
                        String work_time = jsonObject.getString("work_time");
                        // Built with the six-argument AppVersion constructor, with no icon and no
                        // sound.
                        AppVersion appVersion = new AppVersion(name, intro, url, status, if_work, work_time);
                        EventBus.getDefault().post(new EventAppVersionCheck(appVersion));
                    } else {
                        EventBus.getDefault().post(new EventAppVersionCheckIOE(errmsg));
                    }

                } catch (JSONException e) {
                    EventBus.getDefault().post(new EventAppVersionCheckIOE(e.getMessage()));
                }
            }

            @Override
            public void onError(Response<String> response) {
                EventBus.getDefault().post(new EventAppVersionCheckIOE(response.message()));
            }

        });

    }


    /**
     * 给Handler传输消息，执行下载
     *
     * @param url
     * @param handler
     */
    public void getDownLoadApk(String url, final Handler handler) {


        // Keeps the text after the last slash as the file name. For "files/app.apk", lastIndexOf
        // gives 5 and substring(6) is "app.apk". A url with no slash gives -1 + 1 = 0, so the
        // whole string is used.
        String str = url.substring(url.lastIndexOf("/") + 1);

        String filePathName = Constant.getDownloadApkAddress() + File.separator + str;
        // Any file already at that path under the download directory is removed before the request
        // starts.
        DeleteFileUtil.delete(filePathName);

        // A GET tagged with the singleton, the same tag loginByPhone uses.
        GetRequest<File> getRequest = OkGo.<File>get(url)
                .tag(this);

        // The handler receives what 0 for progress, 1 for failure and 2 for a finished file, so
        // its handleMessage must switch on these three values. Messages are handled on the
        // handler's own thread, and handler must not be null.
        getRequest.execute(new FileCallback() {
            @Override
            public void onSuccess(Response<File> response) {
                File file = response.body();
                // If the returned file is null or missing, no completion message is sent at all.
                if (null != file && file.exists()) {
                    // Message.obtain reuses a pooled Message instead of allocating one for each
                    // callback.
                    Message message = Message.obtain();
                    message.what = 2;
                    message.obj = file;
                    handler.sendMessage(message);
                }
            }

            @Override
            public void onError(Response<File> response) {
                Message message = Message.obtain();
                message.what = 1;
                // The failure message puts a fixed text in obj rather than the response's own
                // error message.
                message.obj = "下载新版本失败!";
                handler.sendMessage(message);
            }

            @Override
            public void downloadProgress(Progress progress) {
                Message message = Message.obtain();
                message.what = 0;
                // fraction runs from 0 to 1 and the int cast truncates. For example, fraction
                // 0.375 gives 37.5, which is sent as arg1 = 37.
                message.arg1 = (int) (progress.fraction * 100);
                handler.sendMessage(message);
            }
        });
    }


    /**
     * 获取搜索听书
     */
    public void getSearchVoiceData(String title, final String type, String page, String tag, final boolean refu) {
        String uid = SharedPrefsUtil.getValue("uid", "");

        // Same endpoint, fields and caller-supplied tag as getSearchCommonData. Only the events
        // differ, so subscribers to one kind of search never receive the other's results.
        PostRequest<String> stringPostRequest = OkGo.<String>post(Constant.getUrl("shujia/search_list?"))
                .isMultipart(true)
                .tag(tag)
                .params("title", title)
                .params("type", type)
                .params("page", page);

        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());

                    String errcode = jsonObject.getString("errcode");
                    String errmsg = jsonObject.getString("errmsg");

                    if ("0".equals(errcode)) {
                        JSONArray jsonArray = jsonObject.getJSONArray("list");
                        List<SearchCommon> searchCommonList = JSON.parseArray(jsonArray.toString(), SearchCommon.class);

                        String page = jsonObject.getString("page");

                        // Echoes type and refu and carries the server's page, like the common
                        // search, but as the voice search event type.
                        EventBus.getDefault().post(new EventVoiceSearch(searchCommonList, type, page, refu));
                    } else {
                        EventBus.getDefault().post(new EventVoiceSearchIOE(errmsg, type));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    EventBus.getDefault().post(new EventVoiceSearchIOE(e.getMessage(), type));
                }
            }

            @Override
            public void onError(Response<String> response) {
                EventBus.getDefault().post(new EventVoiceSearchIOE(response.message(), type));
            }
        });
    }

}
