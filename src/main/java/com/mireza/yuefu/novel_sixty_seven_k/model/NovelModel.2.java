package com.mireza.yuefu.novel_sixty_seven_k.model;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.mireza.yuefu.novel_sixty_seven_k.constant.Constant;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventAddToShelf;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventAddToShelfIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventBookDetails;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventBookDetailsIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventCateLeft;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventCateLeftIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventCateRight;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventCateRightIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventNovelContent;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventNovelContentIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventRemoveFromShelf;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventRemoveFromShelfIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventSellingChoice;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventSellingChoiceIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookCate;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookCateRight;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookCateRightAll;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookChoice;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookContent;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookContentAll;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookDetails;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookDetailsComment;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.SellingChoiceAll;
import com.mireza.yuefu.novel_sixty_seven_k.utils.SharedPrefsUtil;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description ：小说模型层
 */
public class NovelModel {
    /* 男频左侧列表(分类) */
    public void loadCateLeft(final int status, String cacheKey){
        // Every method here answers only through EventBus, with either a success event or the
        // matching IOE event, never a return value. status is passed back unchanged so a
        // subscriber can tell which call the list belongs to.
        final PostRequest postRequest = OkGo.post(Constant.getUrl("shujia/index?"));
        // The network is tried first. Only when that request fails is the stored copy delivered,
        // and it arrives through onCacheSuccess, not onSuccess.
        postRequest.cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE);
        // Sends the body as multipart form data even though only plain string parameters are set.
        postRequest.isMultipart(true);
        // The tag is what a caller cancels by, so cancelling with cacheKey stops this request.
        postRequest.tag(cacheKey);

        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    // errcode and errmsg must both be present. A missing key throws JSONException
                    // and ends in the IOE event carrying the exception text.
                    JSONObject obj = new JSONObject(response.body());
                    String errcode = obj.getString("errcode");
                    String errmsg = obj.getString("errmsg");

                    // Only "0" counts as success. Any other code posts errmsg as the failure text.
                    if("0".equals(errcode)){ //成功
                        JSONArray list = obj.getJSONArray("list");
                        // An empty "list" array gives an empty list, which is still posted as a
                        // success.
                        List<BookCate> bookCates = JSON.parseArray(list.toString(), BookCate.class);
                        EventBus.getDefault().post(new EventCateLeft(bookCates, status));
                    }else{
                        EventBus.getDefault().post(new EventCateLeftIOE(errmsg, status));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    EventBus.getDefault().post(new EventCateLeftIOE(e.getMessage(), status));
                }
            }

            @Override
            public void onCacheSuccess(Response<String> response) {
                // Same parsing as onSuccess, so a cached copy produces the same events and
                // subscribers cannot tell the two sources apart.
                try {
                    JSONObject obj = new JSONObject(response.body());
                    String errcode = obj.getString("errcode");
                    String errmsg = obj.getString("errmsg");

                    if("0".equals(errcode)){ //成功
                        JSONArray list = obj.getJSONArray("list");
                        List<BookCate> bookCates = JSON.parseArray(list.toString(), BookCate.class);
                        EventBus.getDefault().post(new EventCateLeft(bookCates, status));
                    }else{
                        EventBus.getDefault().post(new EventCateLeftIOE(errmsg, status));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    EventBus.getDefault().post(new EventCateLeftIOE(e.getMessage(), status));
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Reached when the request fails and no cached copy is delivered.
                EventBus.getDefault().post(new EventCateLeftIOE(response.message(), status));
            }
        });
    }

    /* 男频右侧列表(分类) */
    public void loadCateRight(final String pid, String cacheKey){
        // Start time for the minimum-delay check in both callbacks.
        final long reqTime = System.currentTimeMillis();
        final PostRequest postRequest = OkGo.post(Constant.getUrl("index/cate_detail?"));
        postRequest.cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE);
        postRequest.isMultipart(true);
        postRequest.tag(cacheKey);
        postRequest.params("pid", pid);//分类ID

        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    long resTime = System.currentTimeMillis();
                    long durTime = resTime - reqTime;//间隔时间毫秒
                    // Holds the result until at least 500 ms after the request started. For
                    // example, a reply after 120 ms waits 380 ms more, and a reply at 500 ms or
                    // later is handled at once.
                    if (durTime < 500) {
                        try {
                            Thread.sleep(500 - durTime);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                    JSONObject obj = new JSONObject(response.body());
                    String errcode = obj.getString("errcode");
                    String errmsg = obj.getString("errmsg");

                    if("0".equals(errcode)){ //成功
                        // cate_count and month_count are required as well as list. Any missing key
                        // turns the whole reply into an IOE event.
                        String cateCount = obj.getString("cate_count");//分类小说数量
                        String monthCount = obj.getString("month_count");//本月更新总数
                        JSONArray list = obj.getJSONArray("list");
                        List<BookCateRight> bookCateRights = JSON.parseArray(list.toString(), BookCateRight.class);

                        BookCateRightAll all = new BookCateRightAll();
                        all.setCate_count(cateCount);
                        all.setMonth_count(monthCount);
                        all.setList(bookCateRights);
                        // pid is passed back so results can be matched to the category that was
                        // requested.
                        EventBus.getDefault().post(new EventCateRight(all, pid));
                    }else{
                        EventBus.getDefault().post(new EventCateRightIOE(errmsg, pid));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    EventBus.getDefault().post(new EventCateRightIOE(e.getMessage(), pid));
                }
            }

            @Override
            public void onCacheSuccess(Response<String> response) {
                try {
                    long resTime = System.currentTimeMillis();
                    long durTime = resTime - reqTime;//间隔时间毫秒
                    // The cache path uses the same 500 ms floor, measured from the original
                    // request. A slow failed network attempt therefore adds no extra wait.
                    if (durTime < 500) {
                        try {
                            Thread.sleep(500 - durTime);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                    JSONObject obj = new JSONObject(response.body());
                    String errcode = obj.getString("errcode");
                    String errmsg = obj.getString("errmsg");

                    if("0".equals(errcode)){ //成功
                        String cateCount = obj.getString("cate_count");//分类小说数量
                        String monthCount = obj.getString("month_count");//本月更新总数
                        JSONArray list = obj.getJSONArray("list");
                        List<BookCateRight> bookCateRights = JSON.parseArray(list.toString(), BookCateRight.class);

                        BookCateRightAll all = new BookCateRightAll();
                        all.setCate_count(cateCount);
                        all.setMonth_count(monthCount);
                        all.setList(bookCateRights);
                        EventBus.getDefault().post(new EventCateRight(all, pid));
                    }else{
                        EventBus.getDefault().post(new EventCateRightIOE(errmsg, pid));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    EventBus.getDefault().post(new EventCateRightIOE(e.getMessage(), pid));
                }
            }

            @Override
            public void onError(Response<String> response) {
                EventBus.getDefault().post(new EventCateRightIOE(response.message(), pid));
            }
        });
    }

    /* 作品详情 */
    public void loadBookDetailsData(String bookId, final String cacheKey){
        // The uid is read once, when the call is made, and is not re-read when the reply arrives.
        String userId = SharedPrefsUtil.getValue("uid", "");

        final PostRequest postRequest = OkGo.post(Constant.getUrl("book/book_detail?"));
        postRequest.cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE);
        postRequest.isMultipart(true);
        postRequest.tag(cacheKey);
        postRequest.params("uid", userId); //用户ID
        postRequest.params("book_id", bookId); //作品ID

        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject obj = new JSONObject(response.body());
                    String errcode = obj.getString("errcode");
                    String errmsg = obj.getString("errmsg");
                    if("0".equals(errcode)){ //成功
                        // "list" and "comment" are both required. A reply with details but no
                        // comment object fails as a whole with EventBookDetailsIOE.
                        JSONObject list = obj.getJSONObject("list");
                        BookDetails bookDetails = JSON.parseObject(list.toString(), BookDetails.class);

                        JSONObject comment = obj.getJSONObject("comment");
                        BookDetailsComment bookDetailsComment = JSON.parseObject(comment.toString(), BookDetailsComment.class);

                        // Neither event carries the book id, so overlapping detail requests cannot
                        // be told apart by the subscriber.
                        EventBus.getDefault().post(new EventBookDetails(bookDetails, bookDetailsComment));
                    }else{
                        EventBus.getDefault().post(new EventBookDetailsIOE(errmsg));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    EventBus.getDefault().post(new EventBookDetailsIOE(e.getMessage()));
                }
            }

            @Override
            public void onCacheSuccess(Response<String> response) {
                try {
                    JSONObject obj = new JSONObject(response.body());
                    String errcode = obj.getString("errcode");
                    String errmsg = obj.getString("errmsg");
                    if("0".equals(errcode)){ //成功
                        JSONObject list = obj.getJSONObject("list");
                        BookDetails bookDetails = JSON.parseObject(list.toString(), BookDetails.class);

                        JSONObject comment = obj.getJSONObject("comment");
                        BookDetailsComment bookDetailsComment = JSON.parseObject(comment.toString(), BookDetailsComment.class);

                        EventBus.getDefault().post(new EventBookDetails(bookDetails, bookDetailsComment));
                    }else{
                        EventBus.getDefault().post(new EventBookDetailsIOE(errmsg));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    EventBus.getDefault().post(new EventBookDetailsIOE(e.getMessage()));
                }
            }

            @Override
            public void onError(Response<String> response) {
                EventBus.getDefault().post(new EventBookDetailsIOE(response.message()));
            }
        });
    }

    /* 加入书架 */
    public void addToShelf(final String book_id){
        String userId = SharedPrefsUtil.getValue("uid", "");

        // No cache mode is set here, so a failed add goes to onError and never reads a stored
        // reply.
        PostRequest postRequest = OkGo.post(Constant.getUrl("book/add_bookcase?"));
        postRequest.isMultipart(true);
        // The tag is the fixed URL, so all add requests share one tag and cancelling it stops
        // every pending add.
        postRequest.tag(Constant.getUrl("book/add_bookcase?"));
        postRequest.params("uid", userId); //用户ID
        postRequest.params("book_id", book_id); //作品ID

        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject obj = new JSONObject(response.body());
                    String errcode = obj.getString("errcode");
                    String errmsg = obj.getString("errmsg");
                    if("0".equals(errcode)){ //成功
                        // Success is posted sticky, so a subscriber that registers later still
                        // receives the last add result until it is removed from EventBus. Failures
                        // are ordinary events and are lost if nobody is registered at that moment.
                        EventBus.getDefault().postSticky(new EventAddToShelf(errmsg, book_id));
                    }else{
                        EventBus.getDefault().post(new EventAddToShelfIOE(errmsg, book_id));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    EventBus.getDefault().post(new EventAddToShelfIOE(e.getMessage(), book_id));
                }
            }

            @Override
            public void onError(Response<String> response) {
                EventBus.getDefault().post(new EventAddToShelfIOE(response.message(), book_id));
            }
        });
    }

    /* 书架删除书籍 */
    public void removeFromShelf(final String book_id, final int status){
        String userId = SharedPrefsUtil.getValue("uid", "");

        PostRequest postRequest = OkGo.post(Constant.getUrl("shujia/collection_del?"));
        postRequest.isMultipart(true);
        postRequest.tag(Constant.getUrl("shujia/collection_del?"));
        postRequest.params("uid", userId); //用户ID
        // The server receives the book id under the name album_id here.
        postRequest.params("album_id", book_id); //作品ID

        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject obj = new JSONObject(response.body());
                    String errcode = obj.getString("errcode");
                    String errmsg = obj.getString("errmsg");
                    if("0".equals(errcode)){ //成功
                        EventBus.getDefault().post(new EventRemoveFromShelf(errmsg, book_id, status));
                    }else{
                        EventBus.getDefault().post(new EventRemoveFromShelfIOE(errmsg, book_id, status));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    EventBus.getDefault().post(new EventRemoveFromShelfIOE(e.getMessage(), book_id, status));
                }
            }

            @Override
            public void onError(Response<String> response) {
                EventBus.getDefault().post(new EventRemoveFromShelfIOE(response.message(), book_id, status));
            }
        });
    }

    /* 置顶阅读 */
    public void bookOrder(String albumId){
        // Nothing is posted on any outcome, so callers get no result from this call.
        String userId = SharedPrefsUtil.getValue("uid", "");

        PostRequest postRequest = OkGo.post(Constant.getUrl("shujia/set_book_order?"));
        postRequest.isMultipart(true);
        postRequest.tag(Constant.getUrl("shujia/set_book_order?"));
        postRequest.params("uid", userId); //用户ID
        postRequest.params("album_id", albumId); //作品ID

        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject obj = new JSONObject(response.body());
                    // This reply is read with "code" and "msg", not errcode and errmsg. A reply
                    // without them only logs a JSONException.
                    String code = obj.getString("code");
                    String msg = obj.getString("msg");
                    if("0".equals(code)){ //成功
                    }else{

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {

            }
        });
    }

    /* 记录下载 */
    public void downBookNum(String albumId){
        // Sends no uid, and like bookOrder it posts no event for any outcome.
        PostRequest postRequest = OkGo.post(Constant.getUrl("book/down_book_num?"));
        postRequest.isMultipart(true);
        postRequest.tag(Constant.getUrl("book/down_book_num?"));
        postRequest.params("album_id", albumId); //作品ID

        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject obj = new JSONObject(response.body());
                    // Reads "code" and "msg". A reply lacking either is only logged.
                    String code = obj.getString("code");
                    String msg = obj.getString("msg");
                    if("0".equals(code)){ //成功
                    }else{

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {

            }
        });
    }

    /* 目录（章节）列表 */
    public void loadNovelContent(String album_id, final String sort, final int status, final String cacheKey) {
        // Each call reads the uid anew, so the chapter list follows whichever user is stored at
        // call time.
        String userId = SharedPrefsUtil.getValue("uid", "");

        // Start time used to report to the subscriber how long the reply took.
        final long reqTime = System.currentTimeMillis();
        PostRequest postRequest = OkGo.post(Constant.getUrl("book/chapter_list?"));
        postRequest.cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE);
        postRequest.isMultipart(true);
        postRequest.tag(cacheKey);
        postRequest.params("uid", userId); //用户ID
        postRequest.params("album_id", album_id); //作品ID
        postRequest.params("sort", sort); //排序方式

        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    // Taken before parsing, so the reported duration covers the wait for the reply
                    // but not JSON parsing.
                    long resTime = System.currentTimeMillis();

                    JSONObject obj = new JSONObject(response.body());
                    String errcode = obj.getString("errcode");
                    String errmsg = obj.getString("errmsg");
                    if("0".equals(errcode)){ //成功

                        BookContentAll all = new BookContentAll();
                        // count, album_name, count_coin, path and list are all required. A missing
                        // one sends the whole reply to EventNovelContentIOE.
                        String count = obj.getString("count");
                        String album_name = obj.getString("album_name");
                        String count_coin = obj.getString("count_coin");
                        String path = obj.getString("path");
                        JSONArray list = obj.getJSONArray("list");
                        List<BookContent> bookContents = JSON.parseArray(list.toString(), BookContent.class);

                        all.setAlbum_name(album_name);
                        all.setCount(count);
                        all.setCount_coin(count_coin);
                        all.setPath(path);
                        all.setList(bookContents);

                        // The third argument is elapsed milliseconds since the request started.
                        EventBus.getDefault().post(new EventNovelContent(status, all, resTime - reqTime));
                    }else{
                        EventBus.getDefault().post(new EventNovelContentIOE(errmsg, status));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    EventBus.getDefault().post(new EventNovelContentIOE(e.getMessage(), status));
                }
            }

            @Override
            public void onCacheSuccess(Response<String> response) {
                try {
                    // On the cache path the elapsed time also includes the failed network attempt
                    // made before the stored copy was read.
                    long resTime = System.currentTimeMillis();

                    JSONObject obj = new JSONObject(response.body());
                    String errcode = obj.getString("errcode");
                    String errmsg = obj.getString("errmsg");
                    if("0".equals(errcode)){ //成功

                        BookContentAll all = new BookContentAll();
                        String count = obj.getString("count");
                        String album_name = obj.getString("album_name");
                        String count_coin = obj.getString("count_coin");
                        String path = obj.getString("path");
                        JSONArray list = obj.getJSONArray("list");
                        List<BookContent> bookContents = JSON.parseArray(list.toString(), BookContent.class);

                        all.setAlbum_name(album_name);
                        all.setCount(count);
                        all.setCount_coin(count_coin);
                        all.setPath(path);
                        all.setList(bookContents);

                        EventBus.getDefault().post(new EventNovelContent(status, all, resTime - reqTime));
                    }else{
                        // Failure events carry status but not sort, so the subscriber only knows
                        // which screen failed.
                        EventBus.getDefault().post(new EventNovelContentIOE(errmsg, status));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    EventBus.getDefault().post(new EventNovelContentIOE(e.getMessage(), status));
                }
            }

            @Override
            public void onError(Response<String> response) {
                EventBus.getDefault().post(new EventNovelContentIOE(response.message(), status));
            }
        });
    }

    /* 编辑推荐各个部分详情 */
    public void loadSellingDetails(final String type, String rec_id, final String page){
        PostRequest postRequest = OkGo.post(Constant.getUrl("index/index_detail?"));
        // Network first, with a stored copy delivered only when the request fails.
        postRequest.cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE);
        postRequest.isMultipart(true);
        // The tag is the fixed URL for every type, rec_id and page, so cancelling it stops all
        // pending detail requests at once.
        postRequest.tag(Constant.getUrl("index/index_detail?"));
        postRequest.params("type", type); //类型
        postRequest.params("rec_id", rec_id); //推荐ID
        postRequest.params("page", page); //页码

        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject obj = new JSONObject(response.body());
                    String errcode = obj.getString("errcode");
                    String errmsg = obj.getString("errmsg");
                    if("0".equals(errcode)){ //成功

                        SellingChoiceAll all = new SellingChoiceAll();

                        String count = obj.getString("count");
                        // This local page shadows the page parameter. The event carries the page
                        // number the server returned, not the one requested.
                        String page = obj.getString("page");
                        JSONArray list = obj.getJSONArray("list");
                        List<BookChoice> bookChoices = JSON.parseArray(list.toString(), BookChoice.class);

                        // Only count and list go into SellingChoiceAll. page travels separately in
                        // the event.
                        all.setCount(count);
                        all.setList(bookChoices);

                        EventBus.getDefault().post(new EventSellingChoice(all, page));
                    }else{
                        // Failure events carry neither type nor page, so a subscriber cannot tell
                        // which request failed.
                        EventBus.getDefault().post(new EventSellingChoiceIOE(errmsg));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    EventBus.getDefault().post(new EventSellingChoiceIOE(e.getMessage()));
                }
            }

            @Override
            public void onCacheSuccess(Response<String> response) {
                try {
                    JSONObject obj = new JSONObject(response.body());
                    String errcode = obj.getString("errcode");
                    String errmsg = obj.getString("errmsg");
                    if("0".equals(errcode)){ //成功

                        SellingChoiceAll all = new SellingChoiceAll();

                        String count = obj.getString("count");
                        // Same shadowing as onSuccess. The cached reply's own page value is what
                        // gets posted.
                        String page = obj.getString("page");
                        JSONArray list = obj.getJSONArray("list");
                        List<BookChoice> bookChoices = JSON.parseArray(list.toString(), BookChoice.class);

                        all.setCount(count);
                        all.setList(bookChoices);

                        EventBus.getDefault().post(new EventSellingChoice(all, page));
                    }else{
                        EventBus.getDefault().post(new EventSellingChoiceIOE(errmsg));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    EventBus.getDefault().post(new EventSellingChoiceIOE(e.getMessage()));
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Reached when the request fails and no cached copy is delivered. Only the
                // response message is passed on.
                EventBus.getDefault().post(new EventSellingChoiceIOE(response.message()));
            }
        });
    }
}
