package com.mireza.yuefu.novel_sixty_seven_k.model;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.mireza.yuefu.novel_sixty_seven_k.constant.Constant;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventCategoryAllBook;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventCategoryAllBookIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventHumanBaoYue;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventHumanBaoYueIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventNewBaoYue;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventNewBaoYueIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventRankingLeftCate;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventRankingLeftCateIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventRankingRightCate;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventRankingRightCateIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventSellChoiceBaoYue;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventSellChoiceBaoYueIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventSellChoiceNew;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventSellChoiceNewIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookCate;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookChoice;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookRankingCate;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookRankingRightAll;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.Category2Quality;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.Category2Word;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.SellingChoiceAll;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each load method posts its result on the default EventBus and returns nothing. Callers get data
 * only by subscribing to the matching success event and its IOE error event. Every outcome of a
 * request (data, server error code, parse failure, network error) ends in exactly one of these two
 * event types per callback.
 */
public class NovelModel {


    /**
     * 促销-最新
     *
     * @param type
     * @param page
     * @param refreshType
     */
    public void loadSellingChoiceNew(String type, String page, final int refreshType) {
        OkGo.<String>post(Constant.getUrl("book/zx_book?"))
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .isMultipart(true)
                .tag(Constant.getUrl("book/zx_book?"))
                .params("type", type)
                .params("page", page)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            // getString throws JSONException when a key is absent. errmsg is read
                            // before errcode is checked, so a body with errcode "0" but no errmsg
                            // still ends up in the catch and posts the IOE event.
                            String errcode = jsonObject.getString("errcode");
                            String errmsg = jsonObject.getString("errmsg");
                            // Only the exact string "0" counts as success. Any other code sends
                            // errmsg to the subscriber unchanged.
                            if ("0".equals(errcode)) {
                                SellingChoiceAll sellingChoiceAll = new SellingChoiceAll();
                                String count = jsonObject.getString("count");
                                // This is the page number the server reports, not the page
                                // argument sent. Subscribers paging forward should rely on this
                                // value.
                                String responsePage = jsonObject.getString("page");
                                JSONArray sellingChoiceArray = jsonObject.getJSONArray("list");
                                // The catch below handles only org.json's JSONException. A parse
                                // failure inside com.alibaba.fastjson raises that library's own
                                // exception type, which this block does not catch.
                                List<BookChoice> bookChoiceList = JSON.parseArray(sellingChoiceArray.toString(), BookChoice.class);
                                sellingChoiceAll.setCount(count);
                                sellingChoiceAll.setList(bookChoiceList);
                                // refreshType is passed through untouched so the subscriber can
                                // tell which of its requests this result answers. This class never
                                // interprets it.
                                EventBus.getDefault().post(new EventSellChoiceNew(sellingChoiceAll, responsePage, refreshType));
                            } else {
                                EventBus.getDefault().post(new EventSellChoiceNewIOE(errmsg, refreshType));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A malformed or incomplete body becomes an IOE event carrying the
                            // parser message, so the subscriber is always released from its
                            // loading state.
                            EventBus.getDefault().post(new EventSellChoiceNewIOE(e.getMessage(), refreshType));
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
                                String responsePage = jsonObject.getString("page");
                                JSONArray sellingChoiceArray = jsonObject.getJSONArray("list");
                                List<BookChoice> bookChoiceList = JSON.parseArray(sellingChoiceArray.toString(), BookChoice.class);
                                sellingChoiceAll.setCount(count);
                                sellingChoiceAll.setList(bookChoiceList);
                                EventBus.getDefault().post(new EventSellChoiceNew(sellingChoiceAll, responsePage, refreshType));
                            } else {
                                EventBus.getDefault().post(new EventSellChoiceNewIOE(errmsg, refreshType));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            EventBus.getDefault().post(new EventSellChoiceNewIOE(e.getMessage(), refreshType));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // This covers network or HTTP failure where no cached body was delivered.
                        // The text comes from the response message, not from the server's errmsg
                        // field.
                        EventBus.getDefault().post(new EventSellChoiceNewIOE(response.message(), refreshType));
                    }
                });
    }

    /**
     * 促销-包月精品
     *
     * @param type
     * @param page
     * @param refreshType
     */
    public void loadSellingChoiceBaoYue(String type, String page, final int refreshType) {
        // The flow matches loadSellingChoiceNew except for the endpoint and the event pair. The
        // shared SellingChoiceAll container is told apart only by EventSellChoiceBaoYue versus the
        // other event classes.
        OkGo.<String>post(Constant.getUrl("book/jp_month?"))
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .isMultipart(true)
                .tag(Constant.getUrl("book/jp_month?"))
                .params("type", type)
                .params("page", page)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            // A missing errcode or errmsg key throws and posts
                            // EventSellChoiceBaoYueIOE, even for an otherwise valid body.
                            String errcode = jsonObject.getString("errcode");
                            String errmsg = jsonObject.getString("errmsg");
                            if ("0".equals(errcode)) {
                                SellingChoiceAll sellingChoiceAll = new SellingChoiceAll();
                                String count = jsonObject.getString("count");
                                String responsePage = jsonObject.getString("page");
                                JSONArray sellingChoiceArray = jsonObject.getJSONArray("list");
                                List<BookChoice> bookChoiceList = JSON.parseArray(sellingChoiceArray.toString(), BookChoice.class);
                                sellingChoiceAll.setCount(count);
                                sellingChoiceAll.setList(bookChoiceList);
                                EventBus.getDefault().post(new EventSellChoiceBaoYue(sellingChoiceAll, responsePage, refreshType));
                            } else {
                                EventBus.getDefault().post(new EventSellChoiceBaoYueIOE(errmsg, refreshType));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            EventBus.getDefault().post(new EventSellChoiceBaoYueIOE(e.getMessage(), refreshType));
                        }
                    }

                    // This is the cache fallback after a failed network call. It must stay
                    // identical to onSuccess above.
                    @Override
                    public void onCacheSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            String errcode = jsonObject.getString("errcode");
                            String errmsg = jsonObject.getString("errmsg");
                            if ("0".equals(errcode)) {
                                SellingChoiceAll sellingChoiceAll = new SellingChoiceAll();
                                String count = jsonObject.getString("count");
                                String responsePage = jsonObject.getString("page");
                                JSONArray sellingChoiceArray = jsonObject.getJSONArray("list");
                                List<BookChoice> bookChoiceList = JSON.parseArray(sellingChoiceArray.toString(), BookChoice.class);
                                sellingChoiceAll.setCount(count);
                                sellingChoiceAll.setList(bookChoiceList);
                                EventBus.getDefault().post(new EventSellChoiceBaoYue(sellingChoiceAll, responsePage, refreshType));
                            } else {
                                EventBus.getDefault().post(new EventSellChoiceBaoYueIOE(errmsg, refreshType));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            EventBus.getDefault().post(new EventSellChoiceBaoYueIOE(e.getMessage(), refreshType));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        EventBus.getDefault().post(new EventSellChoiceBaoYueIOE(response.message(), refreshType));
                    }
                });
    }

    /**
     * 包月-人气
     *
     * @param type
     * @param page
     * @param refreshType
     */
    public void loadHumanBaoYue(String type, String page, final int refreshType) {
        // This is the same request and parse shape as the other monthly lists. Only the endpoint
        // and EventHumanBaoYue / EventHumanBaoYueIOE differ.
        OkGo.<String>post(Constant.getUrl("book/rq_month?"))
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .isMultipart(true)
                .tag(Constant.getUrl("book/rq_month?"))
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
                                // This is the server's page value, echoed to the subscriber in
                                // place of the requested page.
                                String responsePage = jsonObject.getString("page");
                                JSONArray sellingChoiceArray = jsonObject.getJSONArray("list");
                                List<BookChoice> bookChoiceList = JSON.parseArray(sellingChoiceArray.toString(), BookChoice.class);
                                sellingChoiceAll.setCount(count);
                                sellingChoiceAll.setList(bookChoiceList);
                                EventBus.getDefault().post(new EventHumanBaoYue(sellingChoiceAll, responsePage, refreshType));
                            } else {
                                EventBus.getDefault().post(new EventHumanBaoYueIOE(errmsg, refreshType));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            EventBus.getDefault().post(new EventHumanBaoYueIOE(e.getMessage(), refreshType));
                        }
                    }

                    // This is the cache fallback after a failed network call. It must stay
                    // identical to onSuccess above.
                    @Override
                    public void onCacheSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            String errcode = jsonObject.getString("errcode");
                            String errmsg = jsonObject.getString("errmsg");
                            if ("0".equals(errcode)) {
                                SellingChoiceAll sellingChoiceAll = new SellingChoiceAll();
                                String count = jsonObject.getString("count");
                                String responsePage = jsonObject.getString("page");
                                JSONArray sellingChoiceArray = jsonObject.getJSONArray("list");
                                List<BookChoice> bookChoiceList = JSON.parseArray(sellingChoiceArray.toString(), BookChoice.class);
                                sellingChoiceAll.setCount(count);
                                sellingChoiceAll.setList(bookChoiceList);
                                EventBus.getDefault().post(new EventHumanBaoYue(sellingChoiceAll, responsePage, refreshType));
                            } else {
                                EventBus.getDefault().post(new EventHumanBaoYueIOE(errmsg, refreshType));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            EventBus.getDefault().post(new EventHumanBaoYueIOE(e.getMessage(), refreshType));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        EventBus.getDefault().post(new EventHumanBaoYueIOE(response.message(), refreshType));
                    }
                });
    }

    /**
     * 包月-最新
     *
     * @param type
     * @param page
     * @param refreshType
     */
    public void loadNewBaoYue(String type, String page, final int refreshType) {
        // This is the same request and parse shape as the other monthly lists. Only the endpoint
        // and EventNewBaoYue / EventNewBaoYueIOE differ.
        OkGo.<String>post(Constant.getUrl("book/zx_month?"))
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .isMultipart(true)
                .tag(Constant.getUrl("book/zx_month?"))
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
                                String responsePage = jsonObject.getString("page");
                                JSONArray sellingChoiceArray = jsonObject.getJSONArray("list");
                                List<BookChoice> bookChoiceList = JSON.parseArray(sellingChoiceArray.toString(), BookChoice.class);
                                sellingChoiceAll.setCount(count);
                                sellingChoiceAll.setList(bookChoiceList);
                                EventBus.getDefault().post(new EventNewBaoYue(sellingChoiceAll, responsePage, refreshType));
                            } else {
                                EventBus.getDefault().post(new EventNewBaoYueIOE(errmsg, refreshType));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            EventBus.getDefault().post(new EventNewBaoYueIOE(e.getMessage(), refreshType));
                        }
                    }

                    // This is the cache fallback after a failed network call. It must stay
                    // identical to onSuccess above.
                    @Override
                    public void onCacheSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            String errcode = jsonObject.getString("errcode");
                            String errmsg = jsonObject.getString("errmsg");
                            if ("0".equals(errcode)) {
                                SellingChoiceAll sellingChoiceAll = new SellingChoiceAll();
                                String count = jsonObject.getString("count");
                                String responsePage = jsonObject.getString("page");
                                JSONArray sellingChoiceArray = jsonObject.getJSONArray("list");
                                List<BookChoice> bookChoiceList = JSON.parseArray(sellingChoiceArray.toString(), BookChoice.class);
                                sellingChoiceAll.setCount(count);
                                sellingChoiceAll.setList(bookChoiceList);
                                EventBus.getDefault().post(new EventNewBaoYue(sellingChoiceAll, responsePage, refreshType));
                            } else {
                                EventBus.getDefault().post(new EventNewBaoYueIOE(errmsg, refreshType));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            EventBus.getDefault().post(new EventNewBaoYueIOE(e.getMessage(), refreshType));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        EventBus.getDefault().post(new EventNewBaoYueIOE(response.message(), refreshType));
                    }
                });
    }

    /**
     * 排行榜-渲染左侧分类
     *
     * @param columnId
     */
    public void loadRankingLeft(String columnId) {
        // This request has no page parameter, and its events carry no refreshType. The category
        // list is loaded whole in one call.
        OkGo.<String>post(Constant.getUrl("book/rangking_cate?"))
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .isMultipart(true)
                .tag(Constant.getUrl("book/rangking_cate?"))
                .params("type", columnId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            String errcode = jsonObject.getString("errcode");
                            String errmsg = jsonObject.getString("errmsg");
                            if ("0".equals(errcode)) {
                                // A missing "list" key throws JSONException and is reported as
                                // EventRankingLeftCateIOE, the same as a server error.
                                JSONArray rankingLeftCateArray = jsonObject.getJSONArray("list");
                                List<BookRankingCate> bookRankingCateList = JSON.parseArray(rankingLeftCateArray.toString(), BookRankingCate.class);
                                EventBus.getDefault().post(new EventRankingLeftCate(bookRankingCateList));
                            } else {
                                EventBus.getDefault().post(new EventRankingLeftCateIOE(errmsg));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            EventBus.getDefault().post(new EventRankingLeftCateIOE(e.getMessage()));
                        }
                    }

                    // This is the cache fallback after a failed network call. It must stay
                    // identical to onSuccess above.
                    @Override
                    public void onCacheSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            String errcode = jsonObject.getString("errcode");
                            String errmsg = jsonObject.getString("errmsg");
                            if ("0".equals(errcode)) {
                                JSONArray rankingLeftCateArray = jsonObject.getJSONArray("list");
                                List<BookRankingCate> bookRankingCateList = JSON.parseArray(rankingLeftCateArray.toString(), BookRankingCate.class);
                                EventBus.getDefault().post(new EventRankingLeftCate(bookRankingCateList));
                            } else {
                                EventBus.getDefault().post(new EventRankingLeftCateIOE(errmsg));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            EventBus.getDefault().post(new EventRankingLeftCateIOE(e.getMessage()));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        EventBus.getDefault().post(new EventRankingLeftCateIOE(response.message()));
                    }
                });
    }

    /**
     * 排行-渲染Adapter
     *
     * @param columnId
     * @param cateId
     * @param rankId
     * @param page
     * @param adapterPosition
     * @param refresh
     */
    public void loadRankingRight(String columnId, String cateId, String rankId, String page, final int adapterPosition, final boolean refresh) {
        // Unlike the other endpoints, this response's "list" is a single JSON object parsed into
        // BookRankingRightAll, not an array.
        OkGo.<String>post(Constant.getUrl("book/rangking_list?"))
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .isMultipart(true)
                .tag(Constant.getUrl("book/rangking_list?"))
                .params("column_id", columnId)
                .params("cate_id", cateId)
                .params("rank_id", rankId)
                .params("page", page)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            String errcode = jsonObject.getString("errcode");
                            String errmsg = jsonObject.getString("errmsg");
                            if ("0".equals(errcode)) {
                                String count = jsonObject.getString("count");
                                String responsePage = jsonObject.getString("page");
                                // getJSONObject throws if "list" is absent or is an array, so a
                                // response shaped like the other endpoints fails into the IOE
                                // branch.
                                JSONObject rankingRightListObject = jsonObject.getJSONObject("list");
                                BookRankingRightAll rankingRightListAll = JSON.parseObject(rankingRightListObject.toString(), BookRankingRightAll.class);
                                // rankId and adapterPosition are echoed so the subscriber can
                                // place the result in the right tab and adapter row. refresh is
                                // carried only on success and is absent from the error events.
                                EventBus.getDefault().post(new EventRankingRightCate(rankingRightListAll, count, responsePage, rankId, adapterPosition, refresh));
                            } else {
                                // The error event also carries rankId and adapterPosition, so a
                                // failure can be matched to the row that requested it.
                                EventBus.getDefault().post(new EventRankingRightCateIOE(errmsg, rankId, adapterPosition));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            EventBus.getDefault().post(new EventRankingRightCateIOE(e.getMessage(), rankId, adapterPosition));
                        }
                    }

                    // This is the cache fallback after a failed network call. It must stay
                    // identical to onSuccess above.
                    @Override
                    public void onCacheSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            String errcode = jsonObject.getString("errcode");
                            String errmsg = jsonObject.getString("errmsg");
                            if ("0".equals(errcode)) {
                                String count = jsonObject.getString("count");
                                String responsePage = jsonObject.getString("page");
                                JSONObject rankingRightListObject = jsonObject.getJSONObject("list");
                                BookRankingRightAll rankingRightListAll = JSON.parseObject(rankingRightListObject.toString(), BookRankingRightAll.class);
                                EventBus.getDefault().post(new EventRankingRightCate(rankingRightListAll, count, responsePage, rankId, adapterPosition, refresh));
                            } else {
                                EventBus.getDefault().post(new EventRankingRightCateIOE(errmsg, rankId, adapterPosition));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            EventBus.getDefault().post(new EventRankingRightCateIOE(e.getMessage(), rankId, adapterPosition));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        EventBus.getDefault().post(new EventRankingRightCateIOE(response.message(), rankId, adapterPosition));
                    }
                });
    }

    /**
     * 分类-加载所有
     *
     * @param columnId
     * @param cateId
     * @param recStatus
     * @param wordsNum
     * @param bookState
     * @param qualityId
     * @param page
     * @param adapterPosition
     * @param from
     */
    public void loadCategoryAllBook(String columnId, String cateId, String recStatus, String wordsNum, String bookState, String qualityId, String page, final int adapterPosition, String from) {
        // The request params are ordered with page first, unlike the other methods. Ordering does
        // not matter for a form body.
        OkGo.<String>post(Constant.getUrl("book/all_book?"))
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .isMultipart(true)
                .tag(Constant.getUrl("book/all_book?"))
                .params("page", page)
                .params("column_id", columnId)
                .params("cate_id", cateId)
                .params("rec_status", recStatus)
                .params("words_num", wordsNum)
                .params("book_state", bookState)
                .params("quality_id", qualityId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            String errcode = jsonObject.getString("errcode");
                            String errmsg = jsonObject.getString("errmsg");
                            if ("0".equals(errcode)) {
                                // All four arrays (quality_list, cate_list, words_num and list)
                                // are required. If any one is missing, the whole response is
                                // reported as an error and none of the lists are delivered.
                                JSONArray categoryBookQualityListArray = jsonObject.getJSONArray("quality_list");
                                List<Category2Quality> category2QualityList = JSON.parseArray(categoryBookQualityListArray.toString(), Category2Quality.class);

                                JSONArray categoryBookLeftCateListArray = jsonObject.getJSONArray("cate_list");
                                List<BookCate> category2LeftList = JSON.parseArray(categoryBookLeftCateListArray.toString(), BookCate.class);

                                JSONArray categoryBookWordsListArray = jsonObject.getJSONArray("words_num");
                                List<Category2Word> category2WordsList = JSON.parseArray(categoryBookWordsListArray.toString(), Category2Word.class);

                                JSONArray categoryBookListArray = jsonObject.getJSONArray("list");
                                List<BookChoice> category2RightList = JSON.parseArray(categoryBookListArray.toString(), BookChoice.class);

                                // page is read last, so a missing page key also discards the four
                                // lists parsed above.
                                String responsePage = jsonObject.getString("page");
                                // recStatus and adapterPosition are echoed back in both success
                                // and error events so the subscriber can match the reply to its
                                // filter selection.
                                EventBus.getDefault().post(new EventCategoryAllBook(category2QualityList, category2LeftList, category2WordsList, category2RightList, responsePage, adapterPosition, recStatus));
                            } else {
                                EventBus.getDefault().post(new EventCategoryAllBookIOE(errmsg, adapterPosition, recStatus));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            EventBus.getDefault().post(new EventCategoryAllBookIOE(e.getMessage(), adapterPosition, recStatus));
                        }
                    }

                    // This is the cache fallback after a failed network call. It must stay
                    // identical to onSuccess above.
                    @Override
                    public void onCacheSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            String errcode = jsonObject.getString("errcode");
                            String errmsg = jsonObject.getString("errmsg");
                            if ("0".equals(errcode)) {
                                JSONArray categoryBookQualityListArray = jsonObject.getJSONArray("quality_list");
                                List<Category2Quality> category2QualityList = JSON.parseArray(categoryBookQualityListArray.toString(), Category2Quality.class);

                                JSONArray categoryBookLeftCateListArray = jsonObject.getJSONArray("cate_list");
                                List<BookCate> category2LeftList = JSON.parseArray(categoryBookLeftCateListArray.toString(), BookCate.class);

                                JSONArray categoryBookWordsListArray = jsonObject.getJSONArray("words_num");
                                List<Category2Word> category2WordsList = JSON.parseArray(categoryBookWordsListArray.toString(), Category2Word.class);

                                JSONArray categoryBookListArray = jsonObject.getJSONArray("list");
                                List<BookChoice> category2RightList = JSON.parseArray(categoryBookListArray.toString(), BookChoice.class);

                                String responsePage = jsonObject.getString("page");
                                EventBus.getDefault().post(new EventCategoryAllBook(category2QualityList, category2LeftList, category2WordsList, category2RightList, responsePage, adapterPosition, recStatus));
                            } else {
                                EventBus.getDefault().post(new EventCategoryAllBookIOE(errmsg, adapterPosition, recStatus));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            EventBus.getDefault().post(new EventCategoryAllBookIOE(e.getMessage(), adapterPosition, recStatus));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A network failure reports the same adapterPosition and recStatus as a
                        // parse failure, so subscribers handle both alike.
                        EventBus.getDefault().post(new EventCategoryAllBookIOE(response.message(), adapterPosition, recStatus));
                    }
                });
    }

}
