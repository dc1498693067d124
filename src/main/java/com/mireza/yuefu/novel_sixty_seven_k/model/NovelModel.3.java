package com.mireza.yuefu.novel_sixty_seven_k.model;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.mireza.yuefu.novel_sixty_seven_k.constant.Constant;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventAuthorDetails;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventAuthorDetailsIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventFansList;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventFansListAuthor;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventFansListAuthorIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventFansListIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventRewardGift;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventRewardGiftIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventRewardGiftList;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventRewardGiftListIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventRewardRec;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventRewardRecIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventRewardYp;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventRewardYpIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventSellChoiceCompleted;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventSellChoiceCompletedIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventSellChoiceHuman;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventSellChoiceHumanIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventSellingChoiceAuthor;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventSellingChoiceAuthorIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.AuthorAll;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.AuthorBookChoice;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookChoice;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.FanAuthor;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.FanBook;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.FansAll;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.Reward;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.RewardAll;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.SellingChoiceAll;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.SellingChoiceAuthorAll;
import com.mireza.yuefu.novel_sixty_seven_k.utils.SharedPrefsUtil;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every method here sends one asynchronous multipart POST and returns at once. Results reach
 * callers only through EventBus: a success event, or the matching IOE event carrying a message
 * text.
 */
public class NovelModel {

    /**
     * 打赏礼物 数据加载
     */
    public void loadGiftData() {
        // The uid stored in preferences is sent as-is. When none is stored, the default empty
        // string is sent.
        String userId = SharedPrefsUtil.getValue("uid", "");

        // Tagging with the endpoint URL lets every pending request to it be cancelled through OkGo
        // by that same tag. isMultipart forces a multipart form body even though only text fields
        // are sent.
        OkGo.<String>post(Constant.getUrl("book/ds_gift?"))
                .isMultipart(true)
                .tag(Constant.getUrl("book/ds_gift?"))
                .params("uid", userId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            String errcode = jsonObject.getString("errcode");
                            // errmsg is read before errcode is checked, and getString throws on a
                            // missing key. So a body lacking either key is reported as a failure,
                            // even if errcode would have been "0".
                            String errmsg = jsonObject.getString("errmsg");
                            // Only the exact string "0" counts as success; any other code sends
                            // errmsg out as the failure text.
                            if ("0".equals(errcode)) {
                                String song = jsonObject.getString("song");
                                String coin = jsonObject.getString("coin");
                                String monthTicket = jsonObject.getString("month_ticket");
                                String recTicket = jsonObject.getString("rec_ticket");
                                JSONArray jsonArray = jsonObject.getJSONArray("list");
                                // fastjson maps each array element onto Reward by field name. An
                                // empty array yields an empty list, not an error.
                                List<Reward> list = JSON.parseArray(jsonArray.toString(), Reward.class);
                                RewardAll rewardAll = new RewardAll();
                                rewardAll.setSong(song);
                                rewardAll.setCoin(coin);
                                rewardAll.setMonth_ticket(monthTicket);
                                rewardAll.setRec_ticket(recTicket);
                                rewardAll.setList(list);
                                // The song, coin, month_ticket and rec_ticket fields and the list
                                // must all be present. Any missing key throws, and the whole
                                // response becomes an IOE event.
                                EventBus.getDefault().post(new EventRewardGiftList(rewardAll));
                            } else {
                                EventBus.getDefault().post(new EventRewardGiftListIOE(errmsg));
                            }
                        } catch (JSONException e) {
                            // The trace is printed and the parser's message is forwarded, so the
                            // subscriber still gets a failure event instead of silence.
                            e.printStackTrace();
                            EventBus.getDefault().post(new EventRewardGiftListIOE(e.getMessage()));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // This covers transport and HTTP-level failures, where no body was parsed;
                        // the response message is the only text available.
                        EventBus.getDefault().post(new EventRewardGiftListIOE(response.message()));
                    }
                });
    }

    /**
     * 打赏礼物
     * @param bookId
     * @param coin 礼物价格
     * @param giftId 礼物id
     */
    public void rewardGift(String bookId, final String coin, String giftId) {
        // coin is final because the callback sends it back in the success event.
        String userId = SharedPrefsUtil.getValue("uid", "");

        OkGo.<String>post(Constant.getUrl("book/ds_pay?"))
                .isMultipart(true)
                .tag(Constant.getUrl("book/ds_pay?"))
                .params("uid", userId)
                .params("book_id", bookId)
                .params("coin", coin)
                .params("gift_id", giftId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            String errcode = jsonObject.getString("errcode");
                            String errmsg = jsonObject.getString("errmsg");
                            if ("0".equals(errcode)) {
                                // The success event carries the coin amount that was requested,
                                // and errmsg doubles as the success message.
                                EventBus.getDefault().post(new EventRewardGift(coin, errmsg));
                            } else {
                                EventBus.getDefault().post(new EventRewardGiftIOE(errmsg));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            EventBus.getDefault().post(new EventRewardGiftIOE(e.getMessage()));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        EventBus.getDefault().post(new EventRewardGiftIOE(response.message()));
                    }
                });
    }

    /**
     * 投荐荐票
     * @param bookId
     * @param rec_ticket 荐票
     */
    public void rewardRec(String bookId, final String rec_ticket) {
        String userId = SharedPrefsUtil.getValue("uid", "");

        OkGo.<String>post(Constant.getUrl("book/rec_pay?"))
                .isMultipart(true)
                .tag(Constant.getUrl("book/rec_pay?"))
                .params("uid", userId)
                .params("book_id", bookId)
                .params("rec_ticket", rec_ticket)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            String errcode = jsonObject.getString("errcode");
                            String errmsg = jsonObject.getString("errmsg");
                            if ("0".equals(errcode)) {
                                // ticket is the value returned by the server. rec_ticket is the
                                // amount requested by this call, captured from the argument, which
                                // is why it is final.
                                String ticket = jsonObject.getString("ticket");
                                EventBus.getDefault().post(new EventRewardRec(ticket, errmsg, rec_ticket));
                            } else {
                                EventBus.getDefault().post(new EventRewardRecIOE(errmsg));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            EventBus.getDefault().post(new EventRewardRecIOE(e.getMessage()));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        EventBus.getDefault().post(new EventRewardRecIOE(response.message()));
                    }
                });
    }

    /**
     * 月票投递
     * @param bookId
     * @param yp 月票
     */
    public void rewardYp(String bookId, final String yp) {
        String userId = SharedPrefsUtil.getValue("uid", "");

        OkGo.<String>post(Constant.getUrl("book/yp_pay?"))
                .isMultipart(true)
                .tag(Constant.getUrl("book/yp_pay?"))
                .params("uid", userId)
                .params("book_id", bookId)
                .params("yp", yp)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            String errcode = jsonObject.getString("errcode");
                            String errmsg = jsonObject.getString("errmsg");
                            if ("0".equals(errcode)) {
                                // As in rewardRec, the event pairs the server's ticket value with
                                // the yp amount requested here.
                                String ticket = jsonObject.getString("ticket");
                                EventBus.getDefault().post(new EventRewardYp(ticket, errmsg, yp));
                            } else {
                                EventBus.getDefault().post(new EventRewardYpIOE(errmsg));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            EventBus.getDefault().post(new EventRewardYpIOE(e.getMessage()));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        EventBus.getDefault().post(new EventRewardYpIOE(response.message()));
                    }
                });
    }

    /**
     * 书的粉丝榜 数据加载
     */
    public void loadFansData(String bookId, String page) {
        // No uid is sent here; the list depends only on the book and the page.
        OkGo.<String>post(Constant.getUrl("book/fans_list?"))
                .isMultipart(true)
                .tag(Constant.getUrl("book/fans_list?"))
                .params("page", page)
                .params("book_id", bookId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            String errcode = jsonObject.getString("errcode");
                            String errmsg = jsonObject.getString("errmsg");
                            if ("0".equals(errcode)) {
                                String count = jsonObject.getString("count");
                                // This local page shadows the argument inside the callback. The
                                // event therefore carries the page echoed by the server, not the
                                // one requested.
                                String page = jsonObject.getString("page");
                                JSONArray jsonArray = jsonObject.getJSONArray("list");
                                List<FanBook> list = JSON.parseArray(jsonArray.toString(), FanBook.class);
                                FansAll fansAll = new FansAll();
                                fansAll.setCount(count);
                                // FansAll holds only count and list; the page travels beside it in
                                // the event.
                                fansAll.setList(list);
                                EventBus.getDefault().post(new EventFansList(fansAll, page));
                            } else {
                                EventBus.getDefault().post(new EventFansListIOE(errmsg));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            EventBus.getDefault().post(new EventFansListIOE(e.getMessage()));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        EventBus.getDefault().post(new EventFansListIOE(response.message()));
                    }
                });
    }

    /**
     * 作者详情 数据加载
     */
    public void loadAuthorDetailsData(String authorId, String title) {
        // Unlike the other requests, this one is tagged with the caller's title, so cancelling it
        // needs that title rather than the URL.
        OkGo.<String>post(Constant.getUrl("member/author_home_page?"))
                .isMultipart(true)
                .tag(title)
                .params("author_id", authorId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            String errcode = jsonObject.getString("errcode");
                            String errmsg = jsonObject.getString("errmsg");
                            if ("0".equals(errcode)) {
                                // Here "list" is a single object, not an array. An array in its
                                // place throws and becomes an IOE event.
                                JSONObject list = jsonObject.getJSONObject("list");
                                // fastjson fills AuthorAll from the object's fields by name.
                                AuthorAll authorAll = JSON.parseObject(list.toString(), AuthorAll.class);
                                EventBus.getDefault().post(new EventAuthorDetails(authorAll));
                            } else {
                                EventBus.getDefault().post(new EventAuthorDetailsIOE(errmsg));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            EventBus.getDefault().post(new EventAuthorDetailsIOE(e.getMessage()));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        EventBus.getDefault().post(new EventAuthorDetailsIOE(response.message()));
                    }
                });
    }

    /**
     * 网络获取 作者粉丝榜
     * @param authorId
     */
    public void loadFansAuthorData(String authorId) {
        OkGo.<String>post(Constant.getUrl("book/add_bookcase?"))
                .isMultipart(true)
                .tag(Constant.getUrl("book/add_bookcase?"))
                .params("author_id", authorId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            String errcode = jsonObject.getString("errcode");
                            String errmsg = jsonObject.getString("errmsg");
                            if ("0".equals(errcode)) {
                                // This response is read as a bare array of FanAuthor, with no
                                // count or page fields, so the event carries only the list.
                                JSONArray jsonArray = jsonObject.getJSONArray("list");
                                List<FanAuthor> list = JSON.parseArray(jsonArray.toString(), FanAuthor.class);
                                EventBus.getDefault().post(new EventFansListAuthor(list));
                            } else {
                                EventBus.getDefault().post(new EventFansListAuthorIOE(errmsg));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            EventBus.getDefault().post(new EventFansListAuthorIOE(e.getMessage()));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        EventBus.getDefault().post(new EventFansListAuthorIOE(response.message()));
                    }
                });
    }

    /**
     * 作者精选详情数据加载
     */
    public void loadSellingAuthorDetails(String albumId, String page) {
        OkGo.<String>post(Constant.getUrl("member/classic_all?"))
                .isMultipart(true)
                .tag(Constant.getUrl("member/classic_all?"))
                .params("page", page)
                .params("album_id", albumId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            String errcode = jsonObject.getString("errcode");
                            String errmsg = jsonObject.getString("errmsg");
                            if ("0".equals(errcode)) {
                                String count = jsonObject.getString("count");
                                // As in the fan list, the page in the event is the server's echo,
                                // which shadows the argument.
                                String page = jsonObject.getString("page");
                                JSONArray jsonArray = jsonObject.getJSONArray("list");
                                List<AuthorBookChoice> list = JSON.parseArray(jsonArray.toString(), AuthorBookChoice.class);
                                SellingChoiceAuthorAll sellingChoiceAuthorAll = new SellingChoiceAuthorAll();
                                sellingChoiceAuthorAll.setCount(count);
                                sellingChoiceAuthorAll.setList(list);
                                EventBus.getDefault().post(new EventSellingChoiceAuthor(sellingChoiceAuthorAll, page));
                            } else {
                                EventBus.getDefault().post(new EventSellingChoiceAuthorIOE(errmsg));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            EventBus.getDefault().post(new EventSellingChoiceAuthorIOE(e.getMessage()));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        EventBus.getDefault().post(new EventSellingChoiceAuthorIOE(response.message()));
                    }
                });
    }

    /**
     * 书籍精选之 已完结加载
     * @param type 类型
     * @param page 页数
     */
    public void loadSellingChoiceCompleted(String type, String page, final int status,
                                           final boolean isSticky) {
        // The network is tried first, and the cache is used only when the request fails; see
        // onCacheSuccess below. The status and isSticky arguments are final because the callback
        // captures them and echoes them back unchanged.
        OkGo.<String>post(Constant.getUrl("book/jp_book?"))
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .isMultipart(true)
                .tag(Constant.getUrl("book/jp_book?"))
                .params("type", type)
                .params("page", page)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            String errcode = jsonObject.getString("errcode");
                            String errmsg = jsonObject.getString("errmsg");
                            if ("0".equals(errcode)) {
                                SellingChoiceAll sellingChoiceAll = new SellingChoiceAll();
                                String count = jsonObject.getString("count");
                                // count, page and list are all required. A missing key throws, and
                                // the failure is posted under the same sticky rule.
                                String page = jsonObject.getString("page");
                                JSONArray jsonArray = jsonObject.getJSONArray("list");
                                List<BookChoice> list = JSON.parseArray(jsonArray.toString(), BookChoice.class);
                                sellingChoiceAll.setCount(count);
                                sellingChoiceAll.setList(list);
                                // A sticky post keeps this event as the latest of its type inside
                                // EventBus. A subscriber that registers after the response still
                                // receives it, and it replays to every later sticky subscriber
                                // until it is removed. The flag also travels in the event so the
                                // receiver knows which kind it got.
                                if (isSticky) {
                                    EventBus.getDefault().postSticky(
                                            new EventSellChoiceCompleted(sellingChoiceAll, page,
                                                    status, isSticky));
                                } else {
                                    EventBus.getDefault().post(
                                            new EventSellChoiceCompleted(sellingChoiceAll, page,
                                                    status, isSticky));
                                }
                            } else {
                                // Failures follow the same sticky rule as successes, so a
                                // subscriber that registers late sees the error rather than
                                // nothing.
                                if (isSticky) {
                                    EventBus.getDefault().postSticky(new EventSellChoiceCompletedIOE(errmsg, status, isSticky));
                                } else {
                                    EventBus.getDefault().post(new EventSellChoiceCompletedIOE(errmsg, status, isSticky));
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            if (isSticky) {
                                EventBus.getDefault().postSticky(new EventSellChoiceCompletedIOE(e.getMessage(), status, isSticky));
                            } else {
                                EventBus.getDefault().post(new EventSellChoiceCompletedIOE(e.getMessage(), status, isSticky));
                            }
                        }
                    }

                    @Override
                    public void onCacheSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            String errcode = jsonObject.getString("errcode");
                            String errmsg = jsonObject.getString("errmsg");
                            if ("0".equals(errcode)) {
                                SellingChoiceAll sellingChoiceAll = new SellingChoiceAll();
                                String count = jsonObject.getString("count");
                                String page = jsonObject.getString("page");
                                JSONArray jsonArray = jsonObject.getJSONArray("list");
                                List<BookChoice> list = JSON.parseArray(jsonArray.toString(), BookChoice.class);
                                sellingChoiceAll.setCount(count);
                                sellingChoiceAll.setList(list);
                                if (isSticky) {
                                    EventBus.getDefault().postSticky(
                                            new EventSellChoiceCompleted(sellingChoiceAll, page,
                                                    status, isSticky));
                                } else {
                                    EventBus.getDefault().post(
                                            new EventSellChoiceCompleted(sellingChoiceAll, page,
                                                    status, isSticky));
                                }
                            } else {
                                if (isSticky) {
                                    EventBus.getDefault().postSticky(new EventSellChoiceCompletedIOE(errmsg, status, isSticky));
                                } else {
                                    EventBus.getDefault().post(new EventSellChoiceCompletedIOE(errmsg, status, isSticky));
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            if (isSticky) {
                                EventBus.getDefault().postSticky(new EventSellChoiceCompletedIOE(e.getMessage(), status, isSticky));
                            } else {
                                EventBus.getDefault().post(new EventSellChoiceCompletedIOE(e.getMessage(), status, isSticky));
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Transport failures are posted sticky or plain on the same flag, so all
                        // three outcomes reach the same kind of subscriber.
                        if (isSticky) {
                            EventBus.getDefault().postSticky(new EventSellChoiceCompletedIOE(response.message(), status, isSticky));
                        } else {
                            EventBus.getDefault().post(new EventSellChoiceCompletedIOE(response.message(), status, isSticky));
                        }
                    }
                });
    }

    /**
     * 书籍精选之 人气精选加载
     * @param type 类型
     * @param page 页数
     */
    public void loadSellingChoiceHuman(String type, String page, final int status) {
        // The cache behaviour matches loadSellingChoiceCompleted, but events here are never
        // sticky. A subscriber must already be registered when the response arrives.
        OkGo.<String>post(Constant.getUrl("book/rq_book?"))
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .isMultipart(true)
                .tag(Constant.getUrl("book/rq_book?"))
                .params("type", type)
                .params("page", page)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            String errcode = jsonObject.getString("errcode");
                            String errmsg = jsonObject.getString("errmsg");
                            if ("0".equals(errcode)) {
                                SellingChoiceAll sellingChoiceAll = new SellingChoiceAll();
                                String count = jsonObject.getString("count");
                                String page = jsonObject.getString("page");
                                JSONArray jsonArray = jsonObject.getJSONArray("list");
                                List<BookChoice> list = JSON.parseArray(jsonArray.toString(), BookChoice.class);
                                sellingChoiceAll.setCount(count);
                                sellingChoiceAll.setList(list);
                                // status is passed through unchanged so the subscriber can tell
                                // which request this response answers.
                                EventBus.getDefault().post(new EventSellChoiceHuman(sellingChoiceAll, page, status));
                            } else {
                                EventBus.getDefault().post(new EventSellChoiceHumanIOE(errmsg, status));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            EventBus.getDefault().post(new EventSellChoiceHumanIOE(e.getMessage(), status));
                        }
                    }

                    @Override
                    public void onCacheSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            String errcode = jsonObject.getString("errcode");
                            String errmsg = jsonObject.getString("errmsg");
                            if ("0".equals(errcode)) {
                                SellingChoiceAll sellingChoiceAll = new SellingChoiceAll();
                                String count = jsonObject.getString("count");
                                String page = jsonObject.getString("page");
                                JSONArray jsonArray = jsonObject.getJSONArray("list");
                                List<BookChoice> list = JSON.parseArray(jsonArray.toString(), BookChoice.class);
                                sellingChoiceAll.setCount(count);
                                sellingChoiceAll.setList(list);
                                EventBus.getDefault().post(new EventSellChoiceHuman(sellingChoiceAll, page, status));
                            } else {
                                EventBus.getDefault().post(new EventSellChoiceHumanIOE(errmsg, status));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            EventBus.getDefault().post(new EventSellChoiceHumanIOE(e.getMessage(), status));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        EventBus.getDefault().post(new EventSellChoiceHumanIOE(response.message(), status));
                    }
                });
    }

}
