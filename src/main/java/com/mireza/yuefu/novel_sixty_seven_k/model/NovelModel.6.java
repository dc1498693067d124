package com.mireza.yuefu.novel_sixty_seven_k.model;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.mireza.yuefu.novel_sixty_seven_k.constant.Constant;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventAddComment;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventAddCommentIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventAuthorOther;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventAuthorOtherIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventBookAllRead;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventBookAllReadIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventBookDetailsComment;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventBookDetailsCommentIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventBookNews;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventBookNewsIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventMyComment;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventMyCommentDel;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventMyCommentDelIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventMyCommentIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventRankingNewsHeader;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventRankingNewsLeftCateIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventWechatPay;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventWechatPayIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookAllRead;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookDetailsCommentItem;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookDetailsInfo;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookNews;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.MyComment;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.RankIngList;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.Type;
import com.mireza.yuefu.novel_sixty_seven_k.utils.SharedPrefsUtil;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Requests here return nothing to the caller. Each one reports on the default EventBus, posting a
 * success event or its IOE counterpart, and the counterpart carries a server message, a parser
 * message or a network message. Extra arguments such as status, position and p are never sent to
 * the server, only copied into the events so subscribers can tell which call a reply belongs to.
 */
public class NovelModel {


    /**
     * 发表评论
     */
    public void addComment(final String albumId, String content, String to_uid, final String to_id) {
        // With no stored uid the request still goes out, with an empty uid.
        String uid = SharedPrefsUtil.getValue("uid", "");
        // The URL doubles as the request tag, so cancelling by this same URL string cancels every
        // pending add-comment request.
        PostRequest<String> stringPostRequest = OkGo.<String>post(Constant.getUrl("book/add_comment?")).isMultipart(true);
        PostRequest<String> stringPostRequest1 = stringPostRequest.tag(Constant.getUrl("book/add_comment?")).params("uid", uid).params("album_id", albumId).params("content", content).params("to_uid", to_uid).params("to_id", to_id);
        stringPostRequest1.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    // errcode and errmsg are both read with getString before branching, so a reply
                    // missing either key ends in the catch branch even when the call succeeded.
                    // errcode is compared as text, so a numeric 0 and the string "0" both count as
                    // success.
                    String errcode = jsonObject.getString("errcode");
                    String errmsg = jsonObject.getString("errmsg");
                    if ("0".equals(errcode)) {
                        // to_id is echoed so the subscriber can tell which comment was answered.
                        // Both events carry albumId to match the reply to its book.
                        EventBus.getDefault().post(new EventAddComment(albumId, to_id));
                    } else {
                        EventBus.getDefault().post(new EventAddCommentIOE(albumId, errmsg));
                    }


                } catch (JSONException e) {
                    EventBus.getDefault().post(new EventAddCommentIOE(albumId, e.getMessage()));
                }

            }

            @Override
            public void onError(Response<String> response) {
                // A network or HTTP failure is reported through the same event as a server error,
                // with the response message as the text.
                EventBus.getDefault().post(new EventAddCommentIOE(albumId, response.message()));
            }
        });

    }

    /**
     * 微信充值
     */
    public void wechatRecharge(String type, String money, final int status) {
        String uid = SharedPrefsUtil.getValue("uid", "");
        PostRequest<String> stringPostRequest = OkGo.<String>post(Constant.getUrl("payment/wechat_pay?")).isMultipart(true);
        PostRequest<String> stringPostRequest1 = stringPostRequest.tag(Constant.getUrl("payment/wechat_pay?")).params("uid", uid).params("type", type).params("money", money);
        stringPostRequest1.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    String errcode = jsonObject.getString("errcode");
                    String errmsg = jsonObject.getString("errmsg");
                    if ("0".equals(errcode)) {
                        // The payment url is read only on success. A zero errcode without url
                        // still ends in the catch branch and posts EventWechatPayIOE with the
                        // parser message.
                        String url = jsonObject.getString("url");
                        EventBus.getDefault().post(new EventWechatPay(url, status));
                    } else {
                        EventBus.getDefault().post(new EventWechatPayIOE(errmsg, status));
                    }


                } catch (JSONException e) {
                    EventBus.getDefault().post(new EventWechatPayIOE(e.getMessage(), status));
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Network failure posts the same IOE event as a server error; status is kept so
                // the subscriber can match it.
                EventBus.getDefault().post(new EventWechatPayIOE(response.message(), status));
            }
        });
    }

    /**
     * 我的评论
     */
    public void getMyComment(String page, final int status) {
        String uid = SharedPrefsUtil.getValue("uid", "");
        PostRequest<String> stringPostRequest = OkGo.<String>post(Constant.getUrl("member/my_comments?")).isMultipart(true);
        PostRequest<String> stringPostRequest1 = stringPostRequest.tag(Constant.getUrl("member/my_comments?")).params("uid", uid).params("page", page);
        stringPostRequest1.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    String errcode = jsonObject.getString("errcode");
                    String errmsg = jsonObject.getString("errmsg");
                    if ("0".equals(errcode)) {
                        // On success, headpic, page and count must all be present as well as list;
                        // any missing key sends the reply to the catch branch.
                        String headpic = jsonObject.getString("headpic");
                        String page = jsonObject.getString("page");
                        String count = jsonObject.getString("count");
                        // Only org.json's JSONException is caught below. An exception thrown by
                        // fastjson while mapping the list items leaves this callback without
                        // posting either event.
                        List<MyComment> list = JSON.parseArray(jsonObject.getJSONArray("list").toString(), MyComment.class);
                        EventBus.getDefault().post(new EventMyComment(list, headpic, count, page, status));
                    } else {
                        EventBus.getDefault().post(new EventMyCommentIOE(errmsg, status));
                    }


                } catch (JSONException e) {
                    EventBus.getDefault().post(new EventMyCommentIOE(e.getMessage(), status));
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Network failure reuses the server-error event, keeping status.
                EventBus.getDefault().post(new EventMyCommentIOE(response.message(), status));
            }
        });
    }

    /**
     * 删除我的评论
     */
    public void getDelComment(String comment_id, final int count) {
        String uid = SharedPrefsUtil.getValue("uid", "");
        PostRequest<String> stringPostRequest = OkGo.<String>post(Constant.getUrl("member/comments_del?")).isMultipart(true);
        PostRequest<String> stringPostRequest1 = stringPostRequest.tag(Constant.getUrl("member/comments_del?")).params("uid", uid).params("comment_id", comment_id);
        stringPostRequest1.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    String errcode = jsonObject.getString("errcode");
                    String errmsg = jsonObject.getString("errmsg");
                    if ("0".equals(errcode)) {
                        // count is never sent to the server; it is only echoed back in the success
                        // event for the subscriber's own use.
                        EventBus.getDefault().post(new EventMyCommentDel(count));
                    } else {
                        EventBus.getDefault().post(new EventMyCommentDelIOE(errmsg));
                    }


                } catch (JSONException e) {
                    EventBus.getDefault().post(new EventMyCommentDelIOE(e.getMessage()));
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Network failure reuses the server-error event; this event carries no count.
                EventBus.getDefault().post(new EventMyCommentDelIOE(response.message()));
            }
        });
    }

    /**
     * 书籍评论列表
     */
    public void getBookCommentDetails(final String book_id, String page, final int position, final int status, final int status2) {
        String uid = SharedPrefsUtil.getValue("uid", "");
        // Only the requests given REQUEST_FAILED_READ_CACHE can fall back to a stored reply when
        // the network fails; add_comment, wechat_pay, my_comments and comments_del have no cache
        // fallback.
        PostRequest<String> stringPostRequest = OkGo.<String>post(Constant.getUrl("book/comment_all?")).cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE).isMultipart(true);
        // Besides uid and page, this call sends a token and the book_id; book_id is also copied
        // into every event so replies for different books can be told apart.
        PostRequest<String> stringPostRequest1 = stringPostRequest.tag(Constant.getUrl("book/comment_all?")).params("uid", uid).params("token", "YOUR_API_TOKEN").params("book_id", book_id).params("page", page);
        stringPostRequest1.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    String errcode = jsonObject.getString("errcode");
                    String errmsg = jsonObject.getString("errmsg");
                    if ("0".equals(errcode)) {
                        // album_info must be an object and list an array; if either is missing,
                        // the catch branch posts the IOE event.
                        BookDetailsInfo albumInfo = JSON.parseObject(jsonObject.getJSONObject("album_info").toString(), BookDetailsInfo.class);
                        List<BookDetailsCommentItem> list = JSON.parseArray(jsonObject.getJSONArray("list").toString(), BookDetailsCommentItem.class);
                        String page = jsonObject.getString("page");
                        String count = jsonObject.getString("count");
                        // The success event carries status2, but the error events below carry only
                        // status and position.
                        EventBus.getDefault().post(new EventBookDetailsComment(albumInfo, list, book_id, page, count, status, position, status2));
                    } else {
                        EventBus.getDefault().post(new EventBookDetailsCommentIOE(book_id, errmsg, status, position));
                    }


                } catch (JSONException e) {
                    EventBus.getDefault().post(new EventBookDetailsCommentIOE(book_id, e.getMessage(), status, position));
                }
            }

            // With REQUEST_FAILED_READ_CACHE a stored reply can arrive here when the network
            // request fails, so this repeats the onSuccess parsing and posts the same events; a
            // change to one handler has to be made in both.
            @Override
            public void onCacheSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    String errcode = jsonObject.getString("errcode");
                    String errmsg = jsonObject.getString("errmsg");
                    if ("0".equals(errcode)) {
                        BookDetailsInfo albumInfo = JSON.parseObject(jsonObject.getJSONObject("album_info").toString(), BookDetailsInfo.class);
                        List<BookDetailsCommentItem> list = JSON.parseArray(jsonObject.getJSONArray("list").toString(), BookDetailsCommentItem.class);
                        String page = jsonObject.getString("page");
                        String count = jsonObject.getString("count");
                        EventBus.getDefault().post(new EventBookDetailsComment(albumInfo, list, book_id, page, count, status, position, status2));
                    } else {
                        EventBus.getDefault().post(new EventBookDetailsCommentIOE(book_id, errmsg, status, position));
                    }


                } catch (JSONException e) {
                    EventBus.getDefault().post(new EventBookDetailsCommentIOE(book_id, e.getMessage(), status, position));
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Called when the network request fails; the IOE event keeps book_id, status and
                // position for matching.
                EventBus.getDefault().post(new EventBookDetailsCommentIOE(book_id, response.message(), status, position));
            }
        });
    }

    /**
     * 加载最新更新
     */
    public void loadNews(final String cate_id, String page, final int status, String tag) {
        PostRequest<String> stringPostRequest = OkGo.<String>post(Constant.getUrl("index/new_list")).cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE).isMultipart(true);
        // Unlike most requests here, the tag comes from the caller, so the caller cancels with its
        // own value. The page is sent as "p" and the reply's page is read back from "p", not
        // "page".
        PostRequest<String> stringPostRequest1 = stringPostRequest.tag(tag).params("cate_id", cate_id).params("p", page);
        stringPostRequest1.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    String errcode = jsonObject.getString("errcode");
                    String errmsg = jsonObject.getString("errmsg");
                    if ("0".equals(errcode)) {
                        List<BookNews> list = JSON.parseArray(jsonObject.getJSONArray("list").toString(), BookNews.class);
                        // The page returned by the server is forwarded as text, unchanged, for the
                        // subscriber to use for paging.
                        String page = jsonObject.getString("p");
                        EventBus.getDefault().post(new EventBookNews(list, page, status));
                    } else {
                        EventBus.getDefault().post(new EventBookNewsIOE(errmsg, status));

                    }
                } catch (JSONException e) {
                    EventBus.getDefault().post(new EventBookNewsIOE(e.getMessage(), status));

                }
            }

            // Cached replies are parsed exactly as live ones in onSuccess, so both handlers must
            // stay in step.
            @Override
            public void onCacheSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    String errcode = jsonObject.getString("errcode");
                    String errmsg = jsonObject.getString("errmsg");
                    if ("0".equals(errcode)) {
                        List<BookNews> list = JSON.parseArray(jsonObject.getJSONArray("list").toString(), BookNews.class);
                        String page = jsonObject.getString("p");
                        EventBus.getDefault().post(new EventBookNews(list, page, status));
                    } else {
                        EventBus.getDefault().post(new EventBookNewsIOE(errmsg, status));

                    }
                } catch (JSONException e) {
                    EventBus.getDefault().post(new EventBookNewsIOE(e.getMessage(), status));

                }
            }

            @Override
            public void onError(Response<String> response) {
                // Network failure posts the same IOE event as a server error, keeping status.
                EventBus.getDefault().post(new EventBookNewsIOE(response.message(), status));
            }
        });
    }

    /**
     * 加载读过此书的用户还看过的书籍
     */
    public void loadBookAllRead(final String album_id, String tag) {
        String uid = SharedPrefsUtil.getValue("uid", "");
        PostRequest<String> stringPostRequest = OkGo.<String>post(Constant.getUrl("book/user_see_other_album")).cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE).isMultipart(true);
        // The caller's tag is used here, so cancelling by that tag cancels this request.
        PostRequest<String> stringPostRequest1 = stringPostRequest.tag(tag).params("uid", uid).params("album_id", album_id);
        stringPostRequest1.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    String errcode = jsonObject.getString("errcode");
                    String errmsg = jsonObject.getString("errmsg");
                    if ("0".equals(errcode)) {
                        // The success event carries album_id so a subscriber can ignore lists for
                        // a book no longer on screen.
                        List<BookAllRead> list = JSON.parseArray(jsonObject.getJSONArray("list").toString(), BookAllRead.class);
                        EventBus.getDefault().post(new EventBookAllRead(list, album_id));
                    } else {
                        EventBus.getDefault().post(new EventBookAllReadIOE(album_id, errmsg));
                    }
                } catch (JSONException e) {
                    EventBus.getDefault().post(new EventBookAllReadIOE(album_id, e.getMessage()));
                }
            }

            // Cached replies go through the same parsing and events as onSuccess; keep the two
            // handlers identical.
            @Override
            public void onCacheSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    String errcode = jsonObject.getString("errcode");
                    String errmsg = jsonObject.getString("errmsg");
                    if ("0".equals(errcode)) {
                        List<BookAllRead> list = JSON.parseArray(jsonObject.getJSONArray("list").toString(), BookAllRead.class);
                        EventBus.getDefault().post(new EventBookAllRead(list, album_id));
                    } else {
                        EventBus.getDefault().post(new EventBookAllReadIOE(album_id, errmsg));
                    }
                } catch (JSONException e) {
                    EventBus.getDefault().post(new EventBookAllReadIOE(album_id, e.getMessage()));
                }
            }

            @Override
            public void onError(Response<String> response) {
                EventBus.getDefault().post(new EventBookAllReadIOE(album_id, response.message()));
            }
        });
    }

    /**
     * 加载作者其他作品
     */
    public void loadAuthorOther(final String album_id, String author, String tag) {
        String uid = SharedPrefsUtil.getValue("uid", "");
        PostRequest<String> stringPostRequest = OkGo.<String>post(Constant.getUrl("book/author_album")).cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE).isMultipart(true);
        // author is sent alongside album_id. The reply items are mapped to BookAllRead, the same
        // type used for the also-read list.
        PostRequest<String> stringPostRequest1 = stringPostRequest.tag(tag).params("uid", uid).params("album_id", album_id).params("author", author);
        stringPostRequest1.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    String errcode = jsonObject.getString("errcode");
                    String errmsg = jsonObject.getString("errmsg");
                    if ("0".equals(errcode)) {
                        // Items are mapped to BookAllRead and posted with album_id so the
                        // subscriber can match them to the open book.
                        List<BookAllRead> list = JSON.parseArray(jsonObject.getJSONArray("list").toString(), BookAllRead.class);
                        EventBus.getDefault().post(new EventAuthorOther(list, album_id));
                    } else {
                        EventBus.getDefault().post(new EventAuthorOtherIOE(album_id, errmsg));
                    }
                } catch (JSONException e) {
                    EventBus.getDefault().post(new EventAuthorOtherIOE(album_id, e.getMessage()));
                }
            }

            // Same parsing as onSuccess, so that a cached reply yields the same events as a live
            // one.
            @Override
            public void onCacheSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    String errcode = jsonObject.getString("errcode");
                    String errmsg = jsonObject.getString("errmsg");
                    if ("0".equals(errcode)) {
                        List<BookAllRead> list = JSON.parseArray(jsonObject.getJSONArray("list").toString(), BookAllRead.class);
                        EventBus.getDefault().post(new EventAuthorOther(list, album_id));
                    } else {
                        EventBus.getDefault().post(new EventAuthorOtherIOE(album_id, errmsg));
                    }
                } catch (JSONException e) {
                    EventBus.getDefault().post(new EventAuthorOtherIOE(album_id, e.getMessage()));
                }
            }

            @Override
            public void onError(Response<String> response) {
                EventBus.getDefault().post(new EventAuthorOtherIOE(album_id, response.message()));
            }
        });
    }

    /**
     * 章节报错
     */
    public void reportChapter(String album_id, String chapter_id, String content, String tag) {
        // The reply is not read and no event is posted, so callers get no success or failure
        // notice for a chapter report.
        String uid = SharedPrefsUtil.getValue("uid", "");
        PostRequest<String> stringPostRequest = OkGo.<String>post(Constant.getUrl("book/chapter_report")).isMultipart(true);
        PostRequest<String> stringPostRequest1 = stringPostRequest.tag(tag).params("uid", uid).params("album_id", album_id).params("chapter_id", chapter_id).params("content", content);
        stringPostRequest1.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
            }

            @Override
            public void onError(Response<String> response) {
            }
        });
    }

    /**
     * 加载排行榜左侧分类列表
     */
    public void loadRankingLeftNews(String column_id, final int p, String tag) {
        // No uid is sent. The result is keyed only by column_id, and p is echoed back in the
        // events.
        PostRequest<String> stringPostRequest = OkGo.<String>post(Constant.getUrl("book/new_rangking_cate?")).cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE).isMultipart(true);
        PostRequest<String> stringPostRequest1 = stringPostRequest.tag(tag).params("column_id", column_id);
        stringPostRequest1.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    String errcode = jsonObject.getString("errcode");
                    String errmsg = jsonObject.getString("errmsg");
                    // The list field is read as text and parsed a second time as an object holding
                    // cate and list arrays. This happens before errcode is checked, so any reply
                    // without that nested object, error replies included, ends in the catch branch
                    // with the parser message instead of errmsg.
                    String listString = jsonObject.getString("list");
                    JSONObject jsonObject1 = new JSONObject(listString);
                    JSONArray cateArr = jsonObject1.getJSONArray("cate");
                    JSONArray listArr = jsonObject1.getJSONArray("list");
                    if ("0".equals(errcode)) {
                        List<Type> typeList = JSON.parseArray(cateArr.toString(), Type.class);
                        List<RankIngList> KXList = JSON.parseArray(listArr.toString(), RankIngList.class);
                        EventBus.getDefault().post(new EventRankingNewsHeader(typeList, KXList, p));
                    } else {
                        EventBus.getDefault().post(new EventRankingNewsLeftCateIOE(errmsg, p));

                    }
                } catch (JSONException e) {
                    // The stack trace is printed here, and the message is also posted so the
                    // subscriber is told of the failure.
                    e.printStackTrace();
                    EventBus.getDefault().post(new EventRankingNewsLeftCateIOE(e.getMessage(), p));

                }
            }

            // Same parsing as onSuccess, so that a cached reply yields the same events as a live
            // one.
            @Override
            public void onCacheSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    String errcode = jsonObject.getString("errcode");
                    String errmsg = jsonObject.getString("errmsg");
                    String listString = jsonObject.getString("list");
                    JSONObject jsonObject1 = new JSONObject(listString);
                    JSONArray cateArr = jsonObject1.getJSONArray("cate");
                    JSONArray listArr = jsonObject1.getJSONArray("list");
                    if ("0".equals(errcode)) {
                        List<Type> typeList = JSON.parseArray(cateArr.toString(), Type.class);
                        List<RankIngList> KXList = JSON.parseArray(listArr.toString(), RankIngList.class);
                        EventBus.getDefault().post(new EventRankingNewsHeader(typeList, KXList, p));
                    } else {
                        EventBus.getDefault().post(new EventRankingNewsLeftCateIOE(errmsg, p));

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    EventBus.getDefault().post(new EventRankingNewsLeftCateIOE(e.getMessage(), p));

                }
            }

            @Override
            public void onError(Response<String> response) {
                EventBus.getDefault().post(new EventRankingNewsLeftCateIOE(response.message(), p));
            }
        });
    }
}
