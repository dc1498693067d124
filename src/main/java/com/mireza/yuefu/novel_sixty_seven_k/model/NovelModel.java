package com.mireza.yuefu.novel_sixty_seven_k.model;
import android.database.Cursor;
import android.net.Uri;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.mireza.yuefu.novel_sixty_seven_k.ReaderApplication;
import com.mireza.yuefu.novel_sixty_seven_k.constant.Constant;
import com.mireza.yuefu.novel_sixty_seven_k.customview.readBook_inter.read.FileUtils;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventBookChoice;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventBookChoiceIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventBookShelf;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventBookShelfIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventBookShelfRead;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventBookShelfReadIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventJpBook;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.ActionBook;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookBanner;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookChoice;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookShelf;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.JpBook;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.NavImg;
import com.mireza.yuefu.novel_sixty_seven_k.utils.SharedPrefsUtil;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class NovelModel {

    /**
     * Minimum time, in milliseconds, between sending a request and posting its result; applied
     * only when fromRefresh is true.
     */
    private final static long WAIT_TIME = 500L;
    String test_vocie = "http://203.0.113.10:83/phone";
    /**
     * volatile is what makes the double-checked lock in getInstance hold: without it another
     * thread could see a non-null reference to an object whose constructor has not finished.
     */
    private volatile static NovelModel instance;

    private NovelModel() {
    }

    /**
     * Created on first call and then shared by every caller in the process.
     */
    public static NovelModel getInstance() {
        if (instance == null) {
            synchronized (NovelModel.class) {
                // Checked again under the lock because a second thread may have created the
                // instance while this one waited at synchronized.
                if (instance == null) {
                    instance = new NovelModel();
                }
            }
        }

        return instance;
    }
    //---------------------------------------------------------------------------------------------
    //-------------------------------fuc 1 扫描本地
    //---------------------------------------------------------------------------------------------
    //扫描本地
    public List<BookShelf> scanLocalFile() {
        // Always returns a new list, empty when the query gives no cursor or no rows, never null.
        List<BookShelf> allFile = new ArrayList<>();

        String[] columns = new String[]{"_id", "_data", "_size"}; // 数据库字段
        String rootPath = FileUtils.createRootPath(ReaderApplication.app);
        // Asks the MediaStore files table for paths ending in .txt, .pdf, .epub or .chm, and skips
        // any path that contains the app's own root directory. The "%" on both sides of rootPath
        // matches it anywhere in the path.
        Cursor mCur = ReaderApplication.app.getContentResolver().
                query(Uri.parse("content://media/external/file"), columns,
                        "_data not like ? and (_data like ? or _data like ? or _data like ? or _data like ? )",
                        new String[]{"%" + rootPath + "%", "%.txt", "%.pdf", "%.epub", "%.chm"}, null);
        if (mCur != null) {
            if (mCur.moveToFirst()) { // 游标移至第一条记录
                mCur.getColumnIndex("_id");
                // Column indexes are looked up once, before the loop, since they are the same for
                // every row.
                int idx = mCur.getColumnIndex("_data");
                int sizeIdx = mCur.getColumnIndex("_size");
                do {
                    String fileName;
                    String filePath = mCur.getString(idx);
                    // The book name is the last path segment without its extension, so
                    // "/sdcard/Books/a.b.txt" gives "a.b". A path with no slash gives index -1 and
                    // keeps the whole string. A name whose only dot is its first character, such
                    // as ".txt", is kept whole because the dot index must be above 0.
                    int i = filePath.lastIndexOf("/");
                    fileName = filePath.substring(i + 1);
                    if (fileName.lastIndexOf(".") > 0)
                        fileName = fileName.substring(0, fileName.lastIndexOf("."));
                    BookShelf bookShelf = new BookShelf();
                    // The bare name serves as both id and title, so two files with the same name
                    // in different folders share one album_id.
                    bookShelf.setAlbum_id(fileName);
                    // For local books img holds the full file path and chapter_name holds the
                    // formatted file size; fromSD marks the entry as one of these.
                    bookShelf.setImg(filePath);
                    bookShelf.setAlbum_name(fileName);
                    bookShelf.setFromSD(true);
                    bookShelf.setChapter_name(FileUtils.formatFileSizeToString(mCur.getLong(sizeIdx)));
                    allFile.add(bookShelf);
                } while (mCur.moveToNext());
            }
            // Also reached when moveToFirst finds no rows, so an empty cursor is closed too.
            mCur.close();// 关闭游标
        }
        return allFile;
    }

    //---------------------------------------------------------------------------------------------
    //-------------------------------fuc 2 书城
    //---------------------------------------------------------------------------------------------
    public void loadBookChoiceData(final String type, String type_name, final boolean fromRefresh, final boolean sticky) {
        // Taken before the request is queued, so the minimum delay counts network time as well.
        final long reqTime = System.currentTimeMillis();
        ((PostRequest) OkGo.<String>post(Constant.getUrl("index/index?"))
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .isMultipart(true)     // 强制使用 multipart/form-data 表单上传
                .tag(Constant.getUrl("index/index?")))
                .params("type", type)
                .params("type_name", type_name)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            if (fromRefresh) {
                                // Pads the wait so the result is posted no sooner than WAIT_TIME
                                // after the request. Sent at 1000 ms and answered at 1120 ms gives
                                // timeDiff 120 and a 380 ms sleep; answers at 500 ms or later are
                                // not delayed. An interrupt cuts the wait short and parsing goes
                                // on.
                                long timeDiff = System.currentTimeMillis() - reqTime;
                                if (timeDiff < WAIT_TIME) {//给一个刷新延迟
                                    try {
                                        Thread.sleep(WAIT_TIME - timeDiff);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                            JSONObject jsonObject = new JSONObject(response.body());
                            // errcode and errmsg are both required; a missing one throws
                            // JSONException and ends in the error event even when the data arrays
                            // are present. getString turns a numeric 0 into "0", so the comparison
                            // below accepts either JSON form.
                            String errcode = jsonObject.getString("errcode");
                            String errmsg = jsonObject.getString("errmsg");
                            if ("0".equals(errcode)) {
                                // All five arrays must be present. A missing one throws
                                // JSONException and the whole load is reported as an error;
                                // partial data is never posted.
                                List<BookBanner> bookBanners = JSON.parseArray(jsonObject.getJSONArray("banner").toString(), BookBanner.class);
                                List<NavImg> navImgs = JSON.parseArray(jsonObject.getJSONArray("nav_img").toString(), NavImg.class);
                                List<BookChoice> bookChoices = JSON.parseArray(jsonObject.getJSONArray("list").toString(), BookChoice.class);
                                List<BookChoice> mNewBookChoices = JSON.parseArray(jsonObject.getJSONArray("new_list").toString(), BookChoice.class);
                                List<ActionBook> actionBooks = JSON.parseArray(jsonObject.getJSONArray("booklist").toString(), ActionBook.class);
                                // A sticky event stays held by EventBus, so a subscriber
                                // registered after the load still receives the latest one. type
                                // and sticky travel with the event so subscribers can tell which
                                // request it answers.
                                if (sticky) {
                                    EventBus.getDefault().postSticky(new EventBookChoice(bookBanners, bookChoices, mNewBookChoices, actionBooks, navImgs,type, sticky));
                                } else {
                                    EventBus.getDefault().post(new EventBookChoice(bookBanners, bookChoices, mNewBookChoices, actionBooks, navImgs,type, sticky));
                                }
                            } else {
                                if (sticky) {
                                    EventBus.getDefault().postSticky(new EventBookChoiceIOE(errmsg,type, sticky));
                                } else {
                                    EventBus.getDefault().post(new EventBookChoiceIOE(errmsg,type, sticky));
                                }
                            }
                        } catch (JSONException e) {
                            // Malformed or incomplete JSON becomes an error event carrying the
                            // parser message, posted sticky or plain the same way the data would
                            // have been.
                            e.printStackTrace();
                            if (sticky) {
                                EventBus.getDefault().postSticky(new EventBookChoiceIOE(e.getMessage(),type, sticky));
                            } else {
                                EventBus.getDefault().post(new EventBookChoiceIOE(e.getMessage(),type, sticky));
                            }
                        }
                    }

                    // With REQUEST_FAILED_READ_CACHE the network is tried first, and a stored copy
                    // of an earlier response arrives here when that request fails. Cached data
                    // therefore goes through the same delay, parsing and events as a live answer.
                    @Override
                    public void onCacheSuccess(Response<String> response) {
                        try {
                            if (fromRefresh) {
                                long timeDiff = System.currentTimeMillis() - reqTime;
                                if (timeDiff < WAIT_TIME) {//给一个刷新延迟
                                    try {
                                        Thread.sleep(WAIT_TIME - timeDiff);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                            JSONObject jsonObject = new JSONObject(response.body());
                            String errcode = jsonObject.getString("errcode");
                            String errmsg = jsonObject.getString("errmsg");
                            if ("0".equals(errcode)) {
                                List<BookBanner> bookBanners = JSON.parseArray(jsonObject.getJSONArray("banner").toString(), BookBanner.class);
                                List<NavImg> navImgs = JSON.parseArray(jsonObject.getJSONArray("nav_img").toString(), NavImg.class);
                                List<BookChoice> bookChoices = JSON.parseArray(jsonObject.getJSONArray("list").toString(), BookChoice.class);
                                List<BookChoice> mNewBookChoices = JSON.parseArray(jsonObject.getJSONArray("new_list").toString(), BookChoice.class);
                                List<ActionBook> actionBooks = JSON.parseArray(jsonObject.getJSONArray("booklist").toString(), ActionBook.class);
                                if (sticky) {
                                    EventBus.getDefault().postSticky(new EventBookChoice(bookBanners, bookChoices, mNewBookChoices, actionBooks, navImgs,type, sticky));
                                } else {
                                    EventBus.getDefault().post(new EventBookChoice(bookBanners, bookChoices, mNewBookChoices, actionBooks, navImgs,type, sticky));
                                }
                            } else {
                                if (sticky) {
                                    EventBus.getDefault().postSticky(new EventBookChoiceIOE(errmsg,type, sticky));
                                } else {
                                    EventBus.getDefault().post(new EventBookChoiceIOE(errmsg,type, sticky));
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            if (sticky) {
                                EventBus.getDefault().postSticky(new EventBookChoiceIOE(e.getMessage(),type, sticky));
                            } else {
                                EventBus.getDefault().post(new EventBookChoiceIOE(e.getMessage(),type, sticky));
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Failure of the request itself: the response message is passed on as the
                        // error text, with the same type and sticky flag as a data event.
                        if (sticky) {
                            EventBus.getDefault().postSticky(new EventBookChoiceIOE(response.message(),type, sticky));
                        } else {
                            EventBus.getDefault().post(new EventBookChoiceIOE(response.message(),type, sticky));
                        }
                    }
                });
    }

    //---------------------------------------------------------------------------------------------
    //-------------------------------fuc 3 书架
    //---------------------------------------------------------------------------------------------
    public void loadBookShelfData(final boolean fromRefresh) {
        // Shelf events are always posted non-sticky, so a subscriber registered after the callback
        // misses them.
        final long reqTime = System.currentTimeMillis();
        // An empty uid marks a guest; the guest request sends only cate_id, and the account
        // request adds uid.
        String account = SharedPrefsUtil.getValue("uid", "");
        SharedPrefsUtil.getValue("first_enter", true);
        // cate_id comes from the "sex" preference and is "1" when it was never set.
        String cate_id = SharedPrefsUtil.getValue("sex", "1");
        if ("".equals(account)) {//游客 从服务器请求
            ((PostRequest) OkGo.<String>post(Constant.getUrl("shujia/index?"))
                    .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                    .isMultipart(true)     // 强制使用 multipart/form-data 表单上传
                    .tag(Constant.getUrl("shujia/index?")))
                    .params("cate_id", cate_id)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                if (fromRefresh) {
                                    long timeDiff = System.currentTimeMillis() - reqTime;
                                    if (timeDiff < WAIT_TIME) {//给一个刷新延迟
                                        try {
                                            Thread.sleep(WAIT_TIME - timeDiff);
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                                JSONObject jsonObject = new JSONObject(response.body());
                                // This endpoint reports status under code and msg, not the errcode
                                // and errmsg keys the index endpoint uses; "0" again means
                                // success.
                                String code = jsonObject.getString("code");
                                String msg = jsonObject.getString("msg");
                                if ("0".equals(code)) {
                                    List<BookShelf> bookShelfs = JSON.parseArray(jsonObject.getJSONArray("list").toString(), BookShelf.class);
                                    // Each success posts two events, the shelf list first and then
                                    // the jxbook object. A missing jxbook key throws only after
                                    // EventBookShelf has gone out, so subscribers can get the
                                    // shelf and then an EventBookShelfIOE for the same response.
                                    EventBus.getDefault().post(new EventBookShelf(bookShelfs));
                                    EventBus.getDefault().post(new EventJpBook(JSON.parseObject(jsonObject.getString("jxbook"),JpBook.class)));
                                } else {
                                    EventBus.getDefault().post(new EventBookShelfIOE(msg));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                EventBus.getDefault().post(new EventBookShelfIOE(e.getMessage()));
                            }
                        }

                        @Override
                        public void onCacheSuccess(Response<String> response) {
                            try {
                                if (fromRefresh) {
                                    long timeDiff = System.currentTimeMillis() - reqTime;
                                    if (timeDiff < WAIT_TIME) {//给一个刷新延迟
                                        try {
                                            Thread.sleep(WAIT_TIME - timeDiff);
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                                JSONObject jsonObject = new JSONObject(response.body());
                                String code = jsonObject.getString("code");
                                String msg = jsonObject.getString("msg");
                                if ("0".equals(code)) {
                                    List<BookShelf> bookShelfs = JSON.parseArray(jsonObject.getJSONArray("list").toString(), BookShelf.class);
                                    EventBus.getDefault().post(new EventBookShelf(bookShelfs));
                                    EventBus.getDefault().post(new EventJpBook(JSON.parseObject(jsonObject.getString("jxbook"),JpBook.class)));
                                } else {
                                    EventBus.getDefault().post(new EventBookShelfIOE(msg));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                EventBus.getDefault().post(new EventBookShelfIOE(e.getMessage()));
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            EventBus.getDefault().post(new EventBookShelfIOE(response.message()));
                        }
                    });
        } else {//有帐号 从服务器请求
            ((PostRequest) OkGo.<String>post(Constant.getUrl("shujia/index?"))
                    .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                    .isMultipart(true)     // 强制使用 multipart/form-data 表单上传
                    .tag(Constant.getUrl("shujia/index?")))
                    .params("uid", account)
                    .params("cate_id", cate_id)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                if (fromRefresh) {
                                    long timeDiff = System.currentTimeMillis() - reqTime;
                                    if (timeDiff < WAIT_TIME) {//给一个刷新延迟
                                        try {
                                            Thread.sleep(WAIT_TIME - timeDiff);
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                                JSONObject jsonObject = new JSONObject(response.body());
                                String code = jsonObject.getString("code");
                                String msg = jsonObject.getString("msg");
                                if ("0".equals(code)) {
                                    List<BookShelf> bookShelfs = JSON.parseArray(jsonObject.getJSONArray("list").toString(), BookShelf.class);
                                    EventBus.getDefault().post(new EventBookShelf(bookShelfs));
                                    EventBus.getDefault().post(new EventJpBook(JSON.parseObject(jsonObject.getString("jxbook"),JpBook.class)));
                                } else {
                                    EventBus.getDefault().post(new EventBookShelfIOE(msg));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                EventBus.getDefault().post(new EventBookShelfIOE(e.getMessage()));
                            }
                        }

                        @Override
                        public void onCacheSuccess(Response<String> response) {
                            try {
                                if (fromRefresh) {
                                    long timeDiff = System.currentTimeMillis() - reqTime;
                                    if (timeDiff < WAIT_TIME) {//给一个刷新延迟
                                        try {
                                            Thread.sleep(WAIT_TIME - timeDiff);
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                                JSONObject jsonObject = new JSONObject(response.body());
                                String code = jsonObject.getString("code");
                                String msg = jsonObject.getString("msg");
                                if ("0".equals(code)) {
                                    List<BookShelf> bookShelfs = JSON.parseArray(jsonObject.getJSONArray("list").toString(), BookShelf.class);
                                    EventBus.getDefault().post(new EventBookShelf(bookShelfs));
                                    EventBus.getDefault().post(new EventJpBook(JSON.parseObject(jsonObject.getString("jxbook"),JpBook.class)));
                                } else {
                                    EventBus.getDefault().post(new EventBookShelfIOE(msg));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                EventBus.getDefault().post(new EventBookShelfIOE(e.getMessage()));
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            EventBus.getDefault().post(new EventBookShelfIOE(response.message()));
                        }
                    });
        }
    }

    public void loadBookShelfDataRead(final boolean fromRefresh) {
        // Sends the same shujia/index request as loadBookShelfData but posts EventBookShelfRead
        // and EventBookShelfReadIOE and never reads jxbook. Its subscribers therefore do not
        // receive the shelf-screen events, and a missing jxbook does not fail this load.
        final long reqTime = System.currentTimeMillis();
        String account = SharedPrefsUtil.getValue("uid", "");
        SharedPrefsUtil.getValue("first_enter", true);
        String cate_id = SharedPrefsUtil.getValue("sex", "1");
        if ("".equals(account)) {//游客 从服务器请求
            ((PostRequest) OkGo.<String>post(Constant.getUrl("shujia/index?"))
                    .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                    .isMultipart(true)     // 强制使用 multipart/form-data 表单上传
                    .tag(Constant.getUrl("shujia/index?")))
                    .params("cate_id", cate_id)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                if (fromRefresh) {
                                    long timeDiff = System.currentTimeMillis() - reqTime;
                                    if (timeDiff < WAIT_TIME) {//给一个刷新延迟
                                        try {
                                            Thread.sleep(WAIT_TIME - timeDiff);
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                                JSONObject jsonObject = new JSONObject(response.body());
                                String code = jsonObject.getString("code");
                                String msg = jsonObject.getString("msg");
                                if ("0".equals(code)) {
                                    List<BookShelf> bookShelfs = JSON.parseArray(jsonObject.getJSONArray("list").toString(), BookShelf.class);
                                    EventBus.getDefault().post(new EventBookShelfRead(bookShelfs));
                                } else {
                                    EventBus.getDefault().post(new EventBookShelfReadIOE(msg));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                EventBus.getDefault().post(new EventBookShelfReadIOE(e.getMessage()));
                            }
                        }

                        @Override
                        public void onCacheSuccess(Response<String> response) {
                            try {
                                if (fromRefresh) {
                                    long timeDiff = System.currentTimeMillis() - reqTime;
                                    if (timeDiff < WAIT_TIME) {//给一个刷新延迟
                                        try {
                                            Thread.sleep(WAIT_TIME - timeDiff);
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                                JSONObject jsonObject = new JSONObject(response.body());
                                String code = jsonObject.getString("code");
                                String msg = jsonObject.getString("msg");
                                if ("0".equals(code)) {
                                    List<BookShelf> bookShelfs = JSON.parseArray(jsonObject.getJSONArray("list").toString(), BookShelf.class);
                                    EventBus.getDefault().post(new EventBookShelfRead(bookShelfs));
                                } else {
                                    EventBus.getDefault().post(new EventBookShelfReadIOE(msg));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                EventBus.getDefault().post(new EventBookShelfReadIOE(e.getMessage()));
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            EventBus.getDefault().post(new EventBookShelfReadIOE(response.message()));
                        }
                    });
        } else {//有帐号 从服务器请求
            ((PostRequest) OkGo.<String>post(Constant.getUrl("shujia/index?"))
                    .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                    .isMultipart(true)     // 强制使用 multipart/form-data 表单上传
                    .tag(Constant.getUrl("shujia/index?")))
                    .params("uid", account)
                    .params("cate_id", cate_id)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                if (fromRefresh) {
                                    long timeDiff = System.currentTimeMillis() - reqTime;
                                    if (timeDiff < WAIT_TIME) {//给一个刷新延迟
                                        try {
                                            Thread.sleep(WAIT_TIME - timeDiff);
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                                JSONObject jsonObject = new JSONObject(response.body());
                                String code = jsonObject.getString("code");
                                String msg = jsonObject.getString("msg");
                                if ("0".equals(code)) {
                                    List<BookShelf> bookShelfs = JSON.parseArray(jsonObject.getJSONArray("list").toString(), BookShelf.class);
                                    EventBus.getDefault().post(new EventBookShelfRead(bookShelfs));
                                } else {
                                    EventBus.getDefault().post(new EventBookShelfReadIOE(msg));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                EventBus.getDefault().post(new EventBookShelfReadIOE(e.getMessage()));
                            }
                        }

                        @Override
                        public void onCacheSuccess(Response<String> response) {
                            try {
                                if (fromRefresh) {
                                    long timeDiff = System.currentTimeMillis() - reqTime;
                                    if (timeDiff < WAIT_TIME) {//给一个刷新延迟
                                        try {
                                            Thread.sleep(WAIT_TIME - timeDiff);
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                                JSONObject jsonObject = new JSONObject(response.body());
                                String code = jsonObject.getString("code");
                                String msg = jsonObject.getString("msg");
                                if ("0".equals(code)) {
                                    List<BookShelf> bookShelfs = JSON.parseArray(jsonObject.getJSONArray("list").toString(), BookShelf.class);
                                    EventBus.getDefault().post(new EventBookShelfRead(bookShelfs));
                                } else {
                                    EventBus.getDefault().post(new EventBookShelfReadIOE(msg));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                EventBus.getDefault().post(new EventBookShelfReadIOE(e.getMessage()));
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            EventBus.getDefault().post(new EventBookShelfReadIOE(response.message()));
                        }
                    });
        }
    }
}
