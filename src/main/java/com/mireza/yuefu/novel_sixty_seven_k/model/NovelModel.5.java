package com.mireza.yuefu.novel_sixty_seven_k.model;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.mireza.yuefu.novel_sixty_seven_k.constant.Constant;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventBuyChapter;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventBuyChapterIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventCommentReplay;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventCommentReplayIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventLimitExemption;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventLimitExemptionDetails;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventLimitExemptionDetailsIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventLimitExemptionIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventReadContent;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventReadContentIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventSearchHot;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventSearchHotIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.SearchHot;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookBanner;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookChoice;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookDownload;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.Comment;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.CommentReplayAll;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.read.Album;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.read.AlbumInfo;
import com.mireza.yuefu.novel_sixty_seven_k.globalInterface.HttpResultCallback;
import com.mireza.yuefu.novel_sixty_seven_k.utils.SharedPrefsUtil;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Issues the book-related HTTP calls and reports results through EventBus instead of return
 * values. Each success event has a matching IOE event that is posted for server errors, parse
 * failures and network errors alike.
 */
public class NovelModel {

    public void loadLimitExemption() {
        // Captured before the request is queued, so the padding below covers the whole round trip.
        final long reqTime = System.currentTimeMillis();
        // Tagged with its own URL, so every call of this method shares one tag and they are
        // cancelled together.
        OkGo.<String>post(Constant.getUrl("book/time_limit?"))
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .isMultipart(true)
                .tag(Constant.getUrl("book/time_limit?")).execute(new StringCallback() {


            @Override
            public void onSuccess(Response<String> response) {

                try {
                    //请求不足500毫秒时补足等待时间
                    long endTime = System.currentTimeMillis();
                    long reqDeltaTime = endTime - reqTime;
                    // Pads the reply to at least 500 ms counted from the call to
                    // loadLimitExemption, not from when the callback fired. For example, a reply
                    // after 180 ms sleeps 320 ms, and a reply after 700 ms does not wait.
                    if (reqDeltaTime < 500L) {
                        try {
                            Thread.sleep(500L - reqDeltaTime);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                    JSONObject jsonObject = new JSONObject(response.body());
                    String errcode = jsonObject.getString("errcode");
                    // errmsg is read before errcode is checked, so a reply missing either key
                    // throws JSONException and posts the error event, even when errcode would be
                    // "0".
                    String errmsg = jsonObject.getString("errmsg");
                    // Compared as text. Android's org.json getString also turns a numeric 0 into
                    // "0", so both forms count as success.
                    if ("0".equals(errcode)) {

                        String start_time = jsonObject.getString("start_time");
                        String over_time = jsonObject.getString("over_time");
                        // Every key read in this branch is required. A missing key, or a "banner",
                        // "list" or "list2" that is not an array, lands in the catch block and
                        // posts an error event instead of a partial result. An empty array gives
                        // an empty list.
                        JSONArray bannerArray = jsonObject.getJSONArray("banner");
                        // Re-serialised so fastjson can bind the array to BookBanner. The same
                        // round trip is used for every list in this class.
                        List<BookBanner> bannerList = JSON.parseArray(bannerArray.toString(), BookBanner.class);
                        JSONArray classArray = jsonObject.getJSONArray("list");
                        List<BookChoice> classList = JSON.parseArray(classArray.toString(), BookChoice.class);
                        JSONArray classArray2 = jsonObject.getJSONArray("list2");
                        List<BookChoice> classList2 = JSON.parseArray(classArray2.toString(), BookChoice.class);


                        EventBus.getDefault().post(new EventLimitExemption
                                (bannerList, classList, classList2, start_time, over_time));

                    } else {
                        EventBus.getDefault().post(new EventLimitExemptionIOE(errmsg));
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                    // The exception message becomes the error text, so subscribers receive parser
                    // messages as well as server errmsg values.
                    EventBus.getDefault().post(new EventLimitExemptionIOE(e.getMessage()));
                }
            }

            // With REQUEST_FAILED_READ_CACHE the network is tried first, and this runs only when
            // that fails and a stored reply exists. It posts the same events as onSuccess, so
            // subscribers cannot tell cached from fresh data, and any parsing change must be made
            // in both handlers.
            @Override
            public void onCacheSuccess(Response<String> response) {
                try {
                    //请求不足500毫秒时补足等待时间
                    long endTime = System.currentTimeMillis();
                    long reqDeltaTime = endTime - reqTime;
                    // The cached path is padded the same way, so a cache hit after a failed
                    // request also takes at least 500 ms from the call.
                    if (reqDeltaTime < 500L) {
                        try {
                            Thread.sleep(500L - reqDeltaTime);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                    JSONObject jsonObject = new JSONObject(response.body());
                    String errcode = jsonObject.getString("errcode");
                    String errmsg = jsonObject.getString("errmsg");
                    if ("0".equals(errcode)) {

                        String start_time = jsonObject.getString("start_time");
                        String over_time = jsonObject.getString("over_time");
                        JSONArray bannerArray = jsonObject.getJSONArray("banner");
                        List<BookBanner> bannerList = JSON.parseArray(bannerArray.toString(), BookBanner.class);
                        JSONArray classArray = jsonObject.getJSONArray("list");
                        List<BookChoice> classList = JSON.parseArray(classArray.toString(), BookChoice.class);
                        JSONArray classArray2 = jsonObject.getJSONArray("list2");
                        List<BookChoice> classList2 = JSON.parseArray(classArray2.toString(), BookChoice.class);


                        EventBus.getDefault().post(new EventLimitExemption
                                (bannerList, classList, classList2, start_time, over_time));

                    } else {
                        EventBus.getDefault().post(new EventLimitExemptionIOE(errmsg));
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                    EventBus.getDefault().post(new EventLimitExemptionIOE(e.getMessage()));
                }
            }

            @Override
            public void onError(Response<String> response) {
                EventBus.getDefault().post(new EventLimitExemptionIOE(response.message()));
            }
        });
    }

    /**
     * Loads one page of a time-limited list. It follows the same cache and error rules as
     * loadLimitExemption, but without the 500 ms padding.
     */
    public void loadLimitExemptionDetails(String limit_type, String page) {

        OkGo.<String>post(Constant.getUrl("book/more_time_limit?"))
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .isMultipart(true)
                .tag(Constant.getUrl("book/more_time_limit?"))
                .params("limit_type", limit_type)
                .params("page", page)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            String errcode = jsonObject.getString("errcode");
                            String errmsg = jsonObject.getString("errmsg");

                            if ("0".equals(errcode)) {

                                JSONArray classArray = jsonObject.getJSONArray("list");
                                List<BookChoice> classList = JSON.parseArray(classArray.toString(), BookChoice.class);
                                // This local shadows the page argument, so the event carries the
                                // page the server returned, not the one requested.
                                String page = jsonObject.getString("page");

                                EventBus.getDefault().post(new EventLimitExemptionDetails(classList, page));

                            } else {
                                EventBus.getDefault().post(new EventLimitExemptionDetailsIOE(errmsg));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            EventBus.getDefault().post(new EventLimitExemptionDetailsIOE(e.getMessage()));
                        }
                    }

                    @Override
                    public void onCacheSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            String errcode = jsonObject.getString("errcode");
                            String errmsg = jsonObject.getString("errmsg");

                            if ("0".equals(errcode)) {

                                JSONArray classArray = jsonObject.getJSONArray("list");
                                List<BookChoice> classList = JSON.parseArray(classArray.toString(), BookChoice.class);
                                String page = jsonObject.getString("page");

                                EventBus.getDefault().post(new EventLimitExemptionDetails(classList, page));

                            } else {
                                EventBus.getDefault().post(new EventLimitExemptionDetailsIOE(errmsg));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            EventBus.getDefault().post(new EventLimitExemptionDetailsIOE(e.getMessage()));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        EventBus.getDefault().post(new EventLimitExemptionDetailsIOE(response.message()));
                    }
                });

    }

    /**
     * Fetches hot search terms. The caller's tag is used instead of the URL, so cancelling by tag
     * must use the value passed here.
     */
    public void loadSearchHot(String tag, final int status, final boolean isSticky) {

        OkGo.<String>post(Constant.getUrl("shujia/search?"))
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .isMultipart(true)
                .tag(tag).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    String errcode = jsonObject.getString("errcode");
                    String errmsg = jsonObject.getString("errmsg");
                    if ("0".equals(errcode)) {
                        JSONArray classArray = jsonObject.getJSONArray("list");
                        List<SearchHot> classList = JSON.parseArray(classArray.toString(), SearchHot.class);

                        // Sticky events stay in EventBus and also reach subscribers that register
                        // later, until they are removed. Every outcome, errors included, follows
                        // the same isSticky choice, and status and isSticky are echoed back so
                        // receivers can tell requests apart.
                        if (isSticky) {
                            EventBus.getDefault().postSticky(new EventSearchHot(classList, status, isSticky));
                        } else {
                            EventBus.getDefault().post(new EventSearchHot(classList, status, isSticky));
                        }

                    } else {
                        if (isSticky) {
                            EventBus.getDefault().postSticky(new EventSearchHotIOE(errmsg, status, isSticky));
                        } else {
                            EventBus.getDefault().post(new EventSearchHotIOE(errmsg, status, isSticky));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (isSticky) {
                        EventBus.getDefault().postSticky(new EventSearchHotIOE(e.getMessage(), status, isSticky));
                    } else {
                        EventBus.getDefault().post(new EventSearchHotIOE(e.getMessage(), status, isSticky));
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
                        JSONArray classArray = jsonObject.getJSONArray("list");
                        List<SearchHot> classList = JSON.parseArray(classArray.toString(), SearchHot.class);

                        if (isSticky) {
                            EventBus.getDefault().postSticky(new EventSearchHot(classList, status, isSticky));
                        } else {
                            EventBus.getDefault().post(new EventSearchHot(classList, status, isSticky));
                        }

                    } else {
                        if (isSticky) {
                            EventBus.getDefault().postSticky(new EventSearchHotIOE(errmsg, status, isSticky));
                        } else {
                            EventBus.getDefault().post(new EventSearchHotIOE(errmsg, status, isSticky));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (isSticky) {
                        EventBus.getDefault().postSticky(new EventSearchHotIOE(e.getMessage(), status, isSticky));
                    } else {
                        EventBus.getDefault().post(new EventSearchHotIOE(e.getMessage(), status, isSticky));
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                if (isSticky) {
                    EventBus.getDefault().postSticky(new EventSearchHotIOE(response.message(), status, isSticky));
                } else {
                    EventBus.getDefault().post(new EventSearchHotIOE(response.message(), status, isSticky));
                }
            }
        });
    }

    /**
     * 阅读内容
     *
     * @param album_id
     * @param chapter_id
     */
    public void getReadContent(String album_id, final int chapter_id, final int position, final int status, String tag) {

        Log.d("Test", "chapter_id=" + chapter_id);
        Log.d("Test", "album_id=" + album_id);

        // uid falls back to an empty string when none is stored, and is sent as is.
        String uid = SharedPrefsUtil.getValue("uid", "");
        // The auto-pay flag is stored per user and album. For example, uid "12" and album_id "34"
        // read the key "auto_pay1234", falling back to "0" when nothing is stored.
        String auto_pay = SharedPrefsUtil.getValue("auto_pay" + uid + album_id, "0");

        Log.d("Test", uid);

        OkGo.<String>post(Constant.getUrl("book/read_book?"))
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .isMultipart(true)
                .tag(tag)
                .params("uid", uid)
                .params("album_id", album_id)
                .params("chapter_id", chapter_id + "")
                .params("auto_pay", auto_pay)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            String errcode = jsonObject.getString("errcode");
                            String errmsg = jsonObject.getString("errmsg");

                            if ("0".equals(errcode)) {

                                String count_coin = jsonObject.getString("count_coin");
                                String prev = jsonObject.getString("prev");
                                String next = jsonObject.getString("next");
                                String price = jsonObject.getString("price");
                                // These locals shadow the request's auto_pay and album_id, so the
                                // Album gets the server's values.
                                String auto_pay = jsonObject.getString("auto_pay");
                                String album_name = jsonObject.getString("album_name");
                                String albumChapterId = jsonObject.getString("chapter_id");
                                String album_id = jsonObject.getString("album_id");
                                // position must be numeric; getInt throws otherwise, and the read
                                // is reported as failed.
                                int albumPosition = jsonObject.getInt("position");

                                // album_info must be a JSON object, not an array.
                                JSONObject bannerArray = jsonObject.getJSONObject("album_info");
                                AlbumInfo albumInfo = JSON.parseObject(bannerArray.toString(), AlbumInfo.class);


                                Album album = new Album();

                                album.setCount_coin(count_coin);
                                album.setPrev(prev);
                                album.setNext(next);
                                album.setPrice(price);
                                album.setAuto_pay(auto_pay);
                                album.setAlbum_name(album_name);
                                album.setChapter_id(albumChapterId);
                                album.setAlbum_id(album_id);
                                album.setPosition(albumPosition);
                                album.setAlbumInfo(albumInfo);

                                // The event pairs the server's Album with the chapter_id and
                                // position the caller passed, so a receiver can match the reply to
                                // its own request.
                                EventBus.getDefault().post(new EventReadContent(album, chapter_id, position, status));

                            } else {
                                // Failure events carry only chapter_id and status; neither errmsg
                                // nor the exception text is passed on.
                                EventBus.getDefault().post(new EventReadContentIOE(chapter_id, status));
                            }
                        } catch (JSONException e) {

                            // Parse failures are reported the same way as server errors, with no
                            // stack trace printed.
                            EventBus.getDefault().post(new EventReadContentIOE(chapter_id, status));
                        }
                    }

                    @Override
                    public void onCacheSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            String errcode = jsonObject.getString("errcode");
                            String errmsg = jsonObject.getString("errmsg");

                            if ("0".equals(errcode)) {

                                String count_coin = jsonObject.getString("count_coin");
                                String prev = jsonObject.getString("prev");
                                String next = jsonObject.getString("next");
                                String price = jsonObject.getString("price");
                                String auto_pay = jsonObject.getString("auto_pay");
                                String album_name = jsonObject.getString("album_name");
                                String albumChapterId = jsonObject.getString("chapter_id");
                                String album_id = jsonObject.getString("album_id");
                                int albumPosition = jsonObject.getInt("position");

                                JSONObject bannerArray = jsonObject.getJSONObject("album_info");
                                AlbumInfo albumInfo = JSON.parseObject(bannerArray.toString(), AlbumInfo.class);


                                Album album = new Album();

                                album.setCount_coin(count_coin);
                                album.setPrev(prev);
                                album.setNext(next);
                                album.setPrice(price);
                                album.setAuto_pay(auto_pay);
                                album.setAlbum_name(album_name);
                                album.setChapter_id(albumChapterId);
                                album.setAlbum_id(album_id);
                                album.setPosition(albumPosition);
                                album.setAlbumInfo(albumInfo);

                                EventBus.getDefault().post(new EventReadContent(album, chapter_id, position, status));

                            } else {
                                EventBus.getDefault().post(new EventReadContentIOE(chapter_id, status));
                            }
                        } catch (JSONException e) {

                            EventBus.getDefault().post(new EventReadContentIOE(chapter_id, status));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Network failure gives the same event as a server error, so receivers
                        // cannot tell them apart.
                        EventBus.getDefault().post(new EventReadContentIOE(chapter_id, status));
                    }
                });
    }

    /**
     * No cache mode is set, so unlike the read calls, a failed purchase reports through onError
     * instead of replaying a stored reply, and there is no onCacheSuccess.
     */
    public void buyChapter(final String album_id, final String chapter_id, final int status, final HttpResultCallback<String> httpResultCallback) {
        String uid = SharedPrefsUtil.getValue("uid", "");
        OkGo.<String>post(Constant.getUrl("book/down_book?"))
                .isMultipart(true)
                .tag(Constant.getUrl("book/down_book?"))
                .params("uid", uid)
                .params("album_id", album_id)
                .params("chapter_id", chapter_id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            String errcode = jsonObject.getString("errcode");
                            String errmsg = jsonObject.getString("errmsg");

                            if ("0".equals(errcode)) {
                                String no_pay_count = jsonObject.getString("no_pay_count");
                                String pay_count = jsonObject.getString("pay_count");
                                JSONArray classArray2 = jsonObject.getJSONArray("list");
                                List<BookDownload> classList = JSON.parseArray(classArray2.toString(), BookDownload.class);

                                // album_id and chapter_id come from the arguments, not the server,
                                // and the counts are passed on as strings.
                                EventBus.getDefault().post(new EventBuyChapter(album_id, chapter_id, no_pay_count, pay_count, status, classList));

                            } else {
                                EventBus.getDefault().post(new EventBuyChapterIOE(album_id, chapter_id, errmsg, status));
                            }
                        } catch (JSONException e) {
                            EventBus.getDefault().post(new EventBuyChapterIOE(album_id, chapter_id, e.getMessage(), status));
                        }
                    }


                    @Override
                    public void onError(Response<String> response) {
                        EventBus.getDefault().post(new EventBuyChapterIOE(album_id, chapter_id, response.message(), status));
                    }
                });
    }

    /**
     * 点赞
     *
     * @param book_id
     * @param comment_id
     */
    public void zanComment(String book_id, String comment_id) {

        // The like is sent without reporting its outcome; both callbacks are empty, so callers get
        // no event either way.
        String uid = SharedPrefsUtil.getValue("uid", "");
        OkGo.<String>post(Constant.getUrl("book/get_like?"))
                .isMultipart(true)
                .tag(Constant.getUrl("book/get_like?"))
                .params("uid", uid)
                .params("book_id", book_id)
                .params("comment_id", comment_id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                    }

                    @Override
                    public void onError(Response<String> response) {
                    }
                });
    }

    /**
     * Loads one page of replies under a comment. album_id and comment_id are echoed in every event
     * so subscribers can tell which comment a reply belongs to.
     */
    public void getCommentReplayList(final String album_id, final String comment_id, String page, final int status) {

        String uid = SharedPrefsUtil.getValue("uid", "");
        OkGo.<String>post(Constant.getUrl("book/comment_detail?"))
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .isMultipart(true)
                .tag(Constant.getUrl("book/comment_detail?"))
                .params("uid", uid)
                .params("album_id", album_id)
                .params("comment_id", comment_id)
                .params("page", page)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            String errcode = jsonObject.getString("errcode");
                            String errmsg = jsonObject.getString("errmsg");

                            if ("0".equals(errcode)) {
                                // Shadows the page argument, so the event carries the page the
                                // server returned.
                                String page = jsonObject.getString("page");
                                String pinglun_count = jsonObject.getString("pinglun_count");
                                // "list" and "pinglun" are both parsed as Comment and kept in
                                // separate lists; both must be arrays.
                                JSONArray classArray = jsonObject.getJSONArray("list");
                                List<Comment> list = JSON.parseArray(classArray.toString(), Comment.class);

                                JSONArray classArray2 = jsonObject.getJSONArray("pinglun");
                                List<Comment> pinglunList = JSON.parseArray(classArray2.toString(), Comment.class);

                                CommentReplayAll commentReplayAll = new CommentReplayAll();
                                commentReplayAll.setPinglun_count(pinglun_count);
                                commentReplayAll.setList(list);
                                commentReplayAll.setPinglun(pinglunList);

                                EventBus.getDefault().post(new EventCommentReplay(commentReplayAll, album_id, comment_id, page, status));

                            } else {
                                EventBus.getDefault().post(new EventCommentReplayIOE(errmsg, status, album_id, comment_id));
                            }
                        } catch (JSONException e) {
                            EventBus.getDefault().post(new EventCommentReplayIOE(e.getMessage(), status, album_id, comment_id));
                        }
                    }

                    // Mirrors onSuccess line for line, so edits to either handler must be repeated
                    // here.
                    @Override
                    public void onCacheSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            String errcode = jsonObject.getString("errcode");
                            String errmsg = jsonObject.getString("errmsg");

                            if ("0".equals(errcode)) {
                                String page = jsonObject.getString("page");
                                String pinglun_count = jsonObject.getString("pinglun_count");
                                JSONArray classArray = jsonObject.getJSONArray("list");
                                List<Comment> list = JSON.parseArray(classArray.toString(), Comment.class);

                                JSONArray classArray2 = jsonObject.getJSONArray("pinglun");
                                List<Comment> pinglunList = JSON.parseArray(classArray2.toString(), Comment.class);

                                CommentReplayAll commentReplayAll = new CommentReplayAll();
                                commentReplayAll.setPinglun_count(pinglun_count);
                                commentReplayAll.setList(list);
                                commentReplayAll.setPinglun(pinglunList);
                                EventBus.getDefault().post(new EventCommentReplay(commentReplayAll, album_id, comment_id, page, status));

                            } else {
                                EventBus.getDefault().post(new EventCommentReplayIOE(errmsg, status, album_id, comment_id));
                            }
                        } catch (JSONException e) {
                            EventBus.getDefault().post(new EventCommentReplayIOE(e.getMessage(), status, album_id, comment_id));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        EventBus.getDefault().post(new EventCommentReplayIOE(response.message(), status, album_id, comment_id));
                    }
                });
    }

}
