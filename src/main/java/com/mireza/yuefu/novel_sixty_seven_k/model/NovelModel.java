/*
 * Acts as one shared gateway between the app's screens and its HTTP backend. Each network method
 * builds an OkGo request from its arguments plus the uid kept in SharedPrefsUtil, then returns at
 * once. Results never come back as return values. Each callback reads the status fields with
 * org.json and the entity lists with fastjson, then either posts a success or an ...IOE failure
 * event on the default EventBus, or stores the data in CollectionsManager. Most read requests use
 * REQUEST_FAILED_READ_CACHE, so an onCacheSuccess override repeats the onSuccess parsing for a
 * stored body. Values such as status, position, page or ids are echoed into the events so a
 * subscriber can match each reply to the call that caused it. scanLocalFile is the only
 * synchronous worker; it queries the device media store instead of the network.
 */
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
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookContent;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookContentAll;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookDetails;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookDetailsComment;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.SellingChoiceAll;
import org.json.JSONArray;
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
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.FanAuthor;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.FanBook;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.FansAll;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.Reward;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.RewardAll;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.SellingChoiceAuthorAll;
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
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookRankingCate;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookRankingRightAll;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.Category2Quality;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.Category2Word;
import android.util.Log;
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
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookDownload;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.Comment;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.CommentReplayAll;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.read.Album;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.read.AlbumInfo;
import com.mireza.yuefu.novel_sixty_seven_k.globalInterface.HttpResultCallback;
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
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.mireza.yuefu.novel_sixty_seven_k.activity.ad.EventShelfAd;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventBookDetailsAdIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventBookDetailsAdSuccess;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventContribution;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventContributionIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventShareCoin;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventShareCoinIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventShelfAdIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventBookShelfAdSuccess;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventStartPageAdIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventStartPageAdSuccess;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.AdModel;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.AdModelAll;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.Contribution;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.ContributionAll;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.ShareAll;
import com.mireza.yuefu.novel_sixty_seven_k.utils.ProjectUtil;
import com.mireza.yuefu.novel_sixty_seven_k.utils.read_book.CollectionsManager;
import okhttp3.FormBody;
import android.content.Context;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventActionBookAll;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventActionBookAllIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventReadContentByPath;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventReadContentByPathIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventShopDate;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventShopDateIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.ActionBookAll;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.ShopModel;
import com.mireza.yuefu.novel_sixty_seven_k.utils.LogUtils;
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

/**
 * Holds no per-request fields. Every method keeps what it needs in final locals captured by an
 * anonymous callback, so overlapping calls never share state through this object. Results arrive
 * in whatever order the server answers, and subscribers must rely on the echoed ids, status or
 * position values, not on call order. The only field written after construction is instance.
 * WAIT_TIME is used only by the home and shelf loaders.
 */
public class NovelModel {

    /**
     * The minimum time, in milliseconds, that a refresh reply from the home and shelf loaders
     * appears to take. When fromRefresh is true and the reply came sooner, the callback sleeps for
     * the difference before parsing. For example, a reply 180 ms after the request sleeps 320 ms,
     * so the refresh lasts at least half a second. Other loaders in this class that pad their
     * replies use a literal 500 instead of this constant, so changing it does not affect them.
     */
    private final static long WAIT_TIME = 500L;
    String test_vocie = "http://203.0.113.10:83/phone";
    /**
     * volatile makes the fully built object visible to every thread as soon as the reference is
     * written. The double-checked test in getInstance depends on this: a reader that skips the
     * lock must never see a non-null reference to an object whose constructor has not finished.
     */
    private volatile static NovelModel instance;

    /**
     * Private, so getInstance is the only way to reach the shared object, and every caller works
     * through the same NovelModel.
     */
    private NovelModel() {
    }

    /**
     * Lazily creates the single instance with double-checked locking. The outer null test lets
     * every call after the first return without taking the class lock. The inner test, done while
     * holding the lock, stops two threads that both passed the outer test from each building an
     * instance; the second thread finds the object the first one created.
     */
    public static NovelModel getInstance() {
        if (instance == null) {
            synchronized (NovelModel.class) {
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
        // Runs synchronously on the calling thread and builds a fresh list on every call. The list
        // is empty when the content resolver returns no cursor or the query matches no rows.
        // Nothing is cached between calls, so each call repeats the full media-store query, and
        // its cost grows with the number of matching files on the device.
        List<BookShelf> allFile = new ArrayList<>();

        // These three MediaStore file columns are requested: _id, _data (the absolute path) and
        // _size (bytes). Only _data and _size feed the BookShelf entries built below.
        String[] columns = new String[]{"_id", "_data", "_size"}; // 数据库字段
        // The app's own storage root from FileUtils. The first selection clause excludes any path
        // containing it, so files under that root are never listed, even when their extension
        // matches.
        String rootPath = FileUtils.createRootPath(ReaderApplication.app);
        // The selection keeps rows whose path does not contain rootPath and ends in .txt, .pdf,
        // .epub or .chm. The five ? placeholders bind in order to the five strings in the argument
        // array, so any edit to the SQL must keep that array aligned with it. A null sort order
        // leaves row order to the provider.
        Cursor mCur = ReaderApplication.app.getContentResolver().
                query(Uri.parse("content://media/external/file"), columns,
                        "_data not like ? and (_data like ? or _data like ? or _data like ? or _data like ? )",
                        new String[]{"%" + rootPath + "%", "%.txt", "%.pdf", "%.epub", "%.chm"}, null);
        // query can return null. In that case no cursor needs closing, and the empty list made at
        // the start is returned unchanged.
        if (mCur != null) {
            // moveToFirst returns false when the result has no rows. That skips the do-while loop
            // entirely, but the cursor is still closed below because close sits outside this test.
            if (mCur.moveToFirst()) { // 游标移至第一条记录
                mCur.getColumnIndex("_id");
                // Column indexes are looked up once before the loop and reused for every row,
                // since they do not change between rows of the same cursor.
                int idx = mCur.getColumnIndex("_data");
                int sizeIdx = mCur.getColumnIndex("_size");
                do {
                    String fileName;
                    String filePath = mCur.getString(idx);
                    // The file name is the text after the last slash. For example,
                    // /storage/emulated/0/Books/Journey.txt gives the index of the slash before
                    // Journey. substring(i + 1) then yields Journey.txt, and the extension step
                    // below cuts it to Journey.
                    int i = filePath.lastIndexOf("/");
                    fileName = filePath.substring(i + 1);
                    // The > 0 test only strips an extension when the dot is after the first
                    // character. A name like .txt keeps its full text, and a name with no dot at
                    // all is used unchanged. For archive.tar.txt only the last part is cut, giving
                    // archive.tar.
                    if (fileName.lastIndexOf(".") > 0)
                        fileName = fileName.substring(0, fileName.lastIndexOf("."));
                    BookShelf bookShelf = new BookShelf();
                    // For local files the bare name serves as both id and title. Two files with
                    // the same name in different folders therefore get equal album_id values,
                    // while img still tells them apart by full path.
                    bookShelf.setAlbum_id(fileName);
                    // img holds the file's full path rather than a picture URL, and
                    // setFromSD(true) two lines below marks the entry as a local file.
                    bookShelf.setImg(filePath);
                    bookShelf.setAlbum_name(fileName);
                    bookShelf.setFromSD(true);
                    // chapter_name is reused to carry the file size as readable text from
                    // FileUtils, built from the byte count in the _size column.
                    bookShelf.setChapter_name(FileUtils.formatFileSizeToString(mCur.getLong(sizeIdx)));
                    allFile.add(bookShelf);
                } while (mCur.moveToNext());
            }
            // The cursor is closed here, after every row has been read, and only inside the null
            // check above.
            mCur.close();// 关闭游标
        }
        return allFile;
    }

    //---------------------------------------------------------------------------------------------
    //-------------------------------fuc 2 书城
    //---------------------------------------------------------------------------------------------
    public void loadBookChoiceData(final String type, String type_name, final boolean fromRefresh, final boolean sticky) {
        // Loads the home page for type and type_name and posts one EventBookChoice or
        // EventBookChoiceIOE. Both events carry type and sticky back, so a subscriber can tell
        // which tab's request the reply answers and how it was delivered. reqTime marks when the
        // call began; both callbacks measure the WAIT_TIME padding from it when fromRefresh is
        // true.
        final long reqTime = System.currentTimeMillis();
        ((PostRequest) OkGo.<String>post(Constant.getUrl("index/index?"))
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .isMultipart(true)     // 强制使用 multipart/form-data 表单上传
                .tag(Constant.getUrl("index/index?")))
                .params("type", type)
                .params("type_name", type_name)
                .execute(new StringCallback() {
                    // Handles a live network reply. The steps run in a fixed order: the optional
                    // padding sleep, then JSON parsing, then posting. If errcode, errmsg or any of
                    // the five arrays is missing, the parse throws JSONException and the catch
                    // below turns the whole reply into a failure event, so nothing partial is ever
                    // posted.
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            // Padding applies only to refresh calls. A first load is parsed and
                            // posted as soon as the reply arrives.
                            if (fromRefresh) {
                                long timeDiff = System.currentTimeMillis() - reqTime;
                                if (timeDiff < WAIT_TIME) {//给一个刷新延迟
                                    try {
                                        // Sleeps only for the remainder. For example, a reply at
                                        // 120 ms waits 380 ms, and a reply at 650 ms is not
                                        // delayed at all. An InterruptedException only cuts the
                                        // wait short; parsing and posting still follow.
                                        Thread.sleep(WAIT_TIME - timeDiff);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                            JSONObject jsonObject = new JSONObject(response.body());
                            // getString turns a numeric errcode into text. A JSON 0 and a JSON "0"
                            // both pass the equality test below, while anything else, including
                            // "00", counts as failure.
                            String errcode = jsonObject.getString("errcode");
                            String errmsg = jsonObject.getString("errmsg");
                            if ("0".equals(errcode)) {
                                // Each array is turned back into text by org.json and re-parsed by
                                // fastjson into entity classes. The keys banner, nav_img, list,
                                // new_list and booklist must match the server reply exactly, and
                                // all five are required.
                                List<BookBanner> bookBanners = JSON.parseArray(jsonObject.getJSONArray("banner").toString(), BookBanner.class);
                                List<NavImg> navImgs = JSON.parseArray(jsonObject.getJSONArray("nav_img").toString(), NavImg.class);
                                List<BookChoice> bookChoices = JSON.parseArray(jsonObject.getJSONArray("list").toString(), BookChoice.class);
                                List<BookChoice> mNewBookChoices = JSON.parseArray(jsonObject.getJSONArray("new_list").toString(), BookChoice.class);
                                List<ActionBook> actionBooks = JSON.parseArray(jsonObject.getJSONArray("booklist").toString(), ActionBook.class);
                                // sticky picks the delivery style. postSticky keeps the last event
                                // on the bus, so a subscriber that registers later still receives
                                // it. Plain post reaches only subscribers registered at that
                                // moment.
                                if (sticky) {
                                    EventBus.getDefault().postSticky(new EventBookChoice(bookBanners, bookChoices, mNewBookChoices, actionBooks, navImgs,type, sticky));
                                } else {
                                    EventBus.getDefault().post(new EventBookChoice(bookBanners, bookChoices, mNewBookChoices, actionBooks, navImgs,type, sticky));
                                }
                            } else {
                                // A server-reported failure carries errmsg and follows the same
                                // sticky choice as a success, so a subscriber looking for sticky
                                // replies also gets sticky failures.
                                if (sticky) {
                                    EventBus.getDefault().postSticky(new EventBookChoiceIOE(errmsg,type, sticky));
                                } else {
                                    EventBus.getDefault().post(new EventBookChoiceIOE(errmsg,type, sticky));
                                }
                            }
                        } catch (JSONException e) {
                            // Malformed bodies and missing keys end here. The parser's message
                            // replaces errmsg in the failure event, with the same type and sticky
                            // echo as a normal failure.
                            e.printStackTrace();
                            if (sticky) {
                                EventBus.getDefault().postSticky(new EventBookChoiceIOE(e.getMessage(),type, sticky));
                            } else {
                                EventBus.getDefault().post(new EventBookChoiceIOE(e.getMessage(),type, sticky));
                            }
                        }
                    }

                    // REQUEST_FAILED_READ_CACHE delivers a previously stored body here after the
                    // network request fails. This method repeats onSuccess step for step, so any
                    // change to parsing or posting must be copied into both methods, or cached and
                    // live replies will differ.
                    @Override
                    public void onCacheSuccess(Response<String> response) {
                        try {
                            if (fromRefresh) {
                                // The padding still counts from the original reqTime, so time
                                // spent on the failed network attempt counts toward the 500 ms.
                                // After a slow failure, a cached body is usually posted with no
                                // extra sleep.
                                long timeDiff = System.currentTimeMillis() - reqTime;
                                if (timeDiff < WAIT_TIME) {//给一个刷新延迟
                                    try {
                                        Thread.sleep(WAIT_TIME - timeDiff);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                            // The cached body is parsed exactly like a live one. A cache entry
                            // stored under an older reply layout fails here and yields
                            // EventBookChoiceIOE.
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

                    // Handles transport failures. The text comes from response.message(), and the
                    // same sticky choice, type and sticky echo apply as in the parse-failure path.
                    @Override
                    public void onError(Response<String> response) {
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
        // Loads the user's shelf and posts the shelf list, followed by a single featured JpBook.
        // The guest branch and the signed-in branch differ only in whether uid is sent. reqTime
        // anchors the WAIT_TIME padding that all four callbacks apply when fromRefresh is true.
        final long reqTime = System.currentTimeMillis();
        // An empty uid means no signed-in account; the comparison below picks the branch on that
        // alone.
        String account = SharedPrefsUtil.getValue("uid", "");
        SharedPrefsUtil.getValue("first_enter", true);
        // The stored sex preference, defaulting to "1" when none is saved, is sent as cate_id on
        // both branches.
        String cate_id = SharedPrefsUtil.getValue("sex", "1");
        // Guest branch: the request carries cate_id without any uid.
        if ("".equals(account)) {//游客 从服务器请求
            ((PostRequest) OkGo.<String>post(Constant.getUrl("shujia/index?"))
                    .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                    .isMultipart(true)     // 强制使用 multipart/form-data 表单上传
                    .tag(Constant.getUrl("shujia/index?")))
                    .params("cate_id", cate_id)
                    .execute(new StringCallback() {
                        // This endpoint reports status in code and msg, not in the errcode and
                        // errmsg keys most other loaders here read. Those two keys are required; a
                        // reply without them ends in the catch.
                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                // The same WAIT_TIME padding as the home loader, measured from
                                // reqTime and applied only when fromRefresh is true.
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
                                // Only code "0" (or a numeric 0, which getString turns into "0")
                                // counts as success. Any other value posts EventBookShelfIOE with
                                // msg.
                                if ("0".equals(code)) {
                                    List<BookShelf> bookShelfs = JSON.parseArray(jsonObject.getJSONArray("list").toString(), BookShelf.class);
                                    // The shelf list is posted before jxbook is read. A reply that
                                    // has list but lacks jxbook therefore produces EventBookShelf
                                    // first and then EventBookShelfIOE from the catch, so
                                    // subscribers may receive both events for one request.
                                    EventBus.getDefault().post(new EventBookShelf(bookShelfs));
                                    // jxbook is fetched as text and parsed by fastjson into a
                                    // single JpBook, posted as its own event after the shelf list.
                                    // This makes two separate events from one reply, in a fixed
                                    // order.
                                    EventBus.getDefault().post(new EventJpBook(JSON.parseObject(jsonObject.getString("jxbook"),JpBook.class)));
                                } else {
                                    EventBus.getDefault().post(new EventBookShelfIOE(msg));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                EventBus.getDefault().post(new EventBookShelfIOE(e.getMessage()));
                            }
                        }

                        // Cached replay of the guest shelf request after a network failure. It
                        // mirrors onSuccess line for line, including the padding and the two-event
                        // order.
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

                        // A transport failure on the guest branch posts only EventBookShelfIOE
                        // with response.message(); no JpBook event follows.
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
                        // Signed-in branch, live reply. Parsing, padding and the two-event order
                        // are identical to the guest branch; only the request differs, carrying
                        // uid as well as cate_id.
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
                                // Success test for the signed-in branch, using the same code key
                                // and the same "0" rule as the guest branch.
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

                        // Cached replay for the signed-in request, again mirroring onSuccess, so
                        // edits must be repeated in all four shelf callbacks of this method.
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

                        // A transport failure for a signed-in user is reported the same way as for
                        // a guest, with response.message().
                        @Override
                        public void onError(Response<String> response) {
                            EventBus.getDefault().post(new EventBookShelfIOE(response.message()));
                        }
                    });
        }
    }

    /**
     * Sends the same shelf request as loadBookShelfData but publishes only the list, as
     * EventBookShelfRead or EventBookShelfReadIOE. Because it uses different event types,
     * subscribers of EventBookShelf and EventJpBook are not triggered, and jxbook is never read.
     * Padding, branching and the code/msg keys work exactly as in loadBookShelfData.
     */
    public void loadBookShelfDataRead(final boolean fromRefresh) {
        final long reqTime = System.currentTimeMillis();
        String account = SharedPrefsUtil.getValue("uid", "");
        SharedPrefsUtil.getValue("first_enter", true);
        String cate_id = SharedPrefsUtil.getValue("sex", "1");
        // Both shelf loaders tag their requests with the shujia/index URL, so cancelling by that
        // tag stops either one, whichever branch built the request.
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
                                // Success needs only code and a list array. With no jxbook read
                                // here, a reply missing that key still succeeds.
                                if ("0".equals(code)) {
                                    List<BookShelf> bookShelfs = JSON.parseArray(jsonObject.getJSONArray("list").toString(), BookShelf.class);
                                    // One event per reply. Unlike loadBookShelfData, no second
                                    // event follows the list.
                                    EventBus.getDefault().post(new EventBookShelfRead(bookShelfs));
                                } else {
                                    EventBus.getDefault().post(new EventBookShelfReadIOE(msg));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                EventBus.getDefault().post(new EventBookShelfReadIOE(e.getMessage()));
                            }
                        }

                        // Cached replay for the guest branch of the read-side shelf load,
                        // mirroring onSuccess.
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
                        // Signed-in branch of the read-side shelf load: same parsing, with uid
                        // added to the request.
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

                        // Cached replay for the signed-in read-side shelf load.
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

    /*
     * Description ：小说模型层
     */
    /* 男频左侧列表(分类) */
    public void loadCateLeft(final int status, String cacheKey){
        // Requests the category list with no form parameters. status is never sent; it is only
        // echoed into both the success and the failure event, so the caller can recognise its own
        // reply among several outstanding loads.
        final PostRequest postRequest = OkGo.post(Constant.getUrl("shujia/index?"));
        postRequest.cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE);
        postRequest.isMultipart(true);
        // The cancellation tag is the caller's cacheKey, not the URL. Two screens using different
        // keys can cancel their own loads independently.
        postRequest.tag(cacheKey);

        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    // Success requires errcode "0" and a list array, which becomes a List of
                    // BookCate. Any missing key sends the reply to the catch.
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

            // Cached replay after a network failure, parsed identically to the live reply and
            // carrying the same status echo.
            @Override
            public void onCacheSuccess(Response<String> response) {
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
                // Transport errors report response.message() together with the original status.
                EventBus.getDefault().post(new EventCateLeftIOE(response.message(), status));
            }
        });
    }

    /* 男频右侧列表(分类) */
    public void loadCateRight(final String pid, String cacheKey){
        // Loads one category's detail page for pid. Unlike the shelf loaders, the 500 ms minimum
        // here applies to every reply, refresh or not. pid is echoed into every event, so a
        // subscriber can drop replies for a category it is no longer showing.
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
                    // A literal 500 is used here, not WAIT_TIME. For example, a 90 ms reply sleeps
                    // 410 ms before parsing, and a 700 ms reply is parsed at once.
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

                    // On success three keys are required: cate_count, month_count and the list
                    // array. All three are read before anything is posted.
                    if("0".equals(errcode)){ //成功
                        String cateCount = obj.getString("cate_count");//分类小说数量
                        String monthCount = obj.getString("month_count");//本月更新总数
                        JSONArray list = obj.getJSONArray("list");
                        List<BookCateRight> bookCateRights = JSON.parseArray(list.toString(), BookCateRight.class);

                        // The two counters stay strings and are bundled with the parsed list into
                        // one BookCateRightAll, so a single event carries all three pieces
                        // together with pid.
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

            // Cached replay. The padding still counts from the original reqTime, so a slow network
            // failure usually means no extra sleep.
            @Override
            public void onCacheSuccess(Response<String> response) {
                try {
                    long resTime = System.currentTimeMillis();
                    long durTime = resTime - reqTime;//间隔时间毫秒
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
        // uid may be the empty string for a guest. It is sent anyway, alongside book_id, and the
        // server decides what that means.
        String userId = SharedPrefsUtil.getValue("uid", "");

        final PostRequest postRequest = OkGo.post(Constant.getUrl("book/book_detail?"));
        postRequest.cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE);
        postRequest.isMultipart(true);
        // Tagged with the caller's cacheKey, so cancellation belongs to whoever started the
        // request.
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
                        // Here list is a JSON object, not an array, and parses into a single
                        // BookDetails. comment is a second object that becomes BookDetailsComment.
                        // Both must be present, or the reply becomes EventBookDetailsIOE.
                        JSONObject list = obj.getJSONObject("list");
                        BookDetails bookDetails = JSON.parseObject(list.toString(), BookDetails.class);

                        JSONObject comment = obj.getJSONObject("comment");
                        BookDetailsComment bookDetailsComment = JSON.parseObject(comment.toString(), BookDetailsComment.class);

                        // Both objects travel in one event, so the detail view receives the book
                        // and its comment summary together.
                        EventBus.getDefault().post(new EventBookDetails(bookDetails, bookDetailsComment));
                    }else{
                        EventBus.getDefault().post(new EventBookDetailsIOE(errmsg));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    EventBus.getDefault().post(new EventBookDetailsIOE(e.getMessage()));
                }
            }

            // Cached replay of the details reply, with the same two required objects.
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
        // No cache mode is set. A failed network call goes straight to onError, and there is no
        // onCacheSuccess override.
        String userId = SharedPrefsUtil.getValue("uid", "");

        PostRequest postRequest = OkGo.post(Constant.getUrl("book/add_bookcase?"));
        postRequest.isMultipart(true);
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
                        // Success is posted sticky, so it stays on the bus and reaches subscribers
                        // that register later. Failures use plain post and reach only current
                        // subscribers. A subscriber that handles the sticky success may receive it
                        // again on registration unless the sticky event is removed.
                        EventBus.getDefault().postSticky(new EventAddToShelf(errmsg, book_id));
                    }else{
                        // The failure event echoes book_id as well as errmsg, so the caller knows
                        // which add attempt failed.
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
        // The book id is sent under the key album_id. book_id and status are echoed into both
        // outcomes, so the reply identifies which removal it answers.
        String userId = SharedPrefsUtil.getValue("uid", "");

        PostRequest postRequest = OkGo.post(Constant.getUrl("shujia/collection_del?"));
        postRequest.isMultipart(true);
        postRequest.tag(Constant.getUrl("shujia/collection_del?"));
        postRequest.params("uid", userId); //用户ID
        postRequest.params("album_id", book_id); //作品ID

        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject obj = new JSONObject(response.body());
                    String errcode = obj.getString("errcode");
                    String errmsg = obj.getString("errmsg");
                    // Success is judged on errcode "0" here, with errmsg carried through as the
                    // message text.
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
        // Sends uid and album_id to shujia/set_book_order, with no cache mode and tagged with that
        // URL. The response is read with the code and msg keys.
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
        // Sends only album_id. No uid is attached, so this request is the same for guests and
        // signed-in users.
        PostRequest postRequest = OkGo.post(Constant.getUrl("book/down_book_num?"));
        postRequest.isMultipart(true);
        postRequest.tag(Constant.getUrl("book/down_book_num?"));
        postRequest.params("album_id", albumId); //作品ID

        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject obj = new JSONObject(response.body());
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
        // Loads the chapter list for album_id in the given sort order. This loader does not sleep.
        // Instead it measures the elapsed time and puts it into EventNovelContent, leaving any
        // minimum-delay decision to the subscriber. status is echoed in both outcomes.
        String userId = SharedPrefsUtil.getValue("uid", "");

        final long reqTime = System.currentTimeMillis();
        PostRequest postRequest = OkGo.post(Constant.getUrl("book/chapter_list?"));
        postRequest.cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE);
        postRequest.isMultipart(true);
        // Tagged with the caller's cacheKey, so cancellation can be scoped to one book's list.
        postRequest.tag(cacheKey);
        postRequest.params("uid", userId); //用户ID
        postRequest.params("album_id", album_id); //作品ID
        postRequest.params("sort", sort); //排序方式

        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    // resTime is taken before parsing, so the reported duration covers only the
                    // network wait. For example, a reply 240 ms after the call passes 240 in the
                    // event.
                    long resTime = System.currentTimeMillis();

                    JSONObject obj = new JSONObject(response.body());
                    String errcode = obj.getString("errcode");
                    String errmsg = obj.getString("errmsg");
                    if("0".equals(errcode)){ //成功

                        // count, album_name, count_coin, path and list are all required. Any
                        // missing key aborts the reply into EventNovelContentIOE before the event
                        // is built.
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

                        // The third argument is the measured duration in milliseconds, computed
                        // from reqTime captured at call time.
                        EventBus.getDefault().post(new EventNovelContent(status, all, resTime - reqTime));
                    }else{
                        EventBus.getDefault().post(new EventNovelContentIOE(errmsg, status));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    EventBus.getDefault().post(new EventNovelContentIOE(e.getMessage(), status));
                }
            }

            // For a cached replay, reqTime is still the original call time, so the reported
            // duration includes the failed network attempt as well as the cache read.
            @Override
            public void onCacheSuccess(Response<String> response) {
                try {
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
        // Pages through one editor-recommendation section, identified by type and rec_id. page is
        // sent as given, and the event reports the page value from the reply.
        PostRequest postRequest = OkGo.post(Constant.getUrl("index/index_detail?"));
        postRequest.cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE);
        postRequest.isMultipart(true);
        // The tag is the fixed URL, so every section load shares it, and cancelling by it stops
        // all of them.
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
                        // This local page shadows the page argument. The event therefore carries
                        // the page number the server reports, not the one that was requested.
                        String page = obj.getString("page");
                        JSONArray list = obj.getJSONArray("list");
                        List<BookChoice> bookChoices = JSON.parseArray(list.toString(), BookChoice.class);

                        // SellingChoiceAll holds only count and list; the page number travels
                        // beside it in the event.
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

            // Cached replay with identical parsing, so the server-reported page also comes from
            // the stored body.
            @Override
            public void onCacheSuccess(Response<String> response) {
                try {
                    JSONObject obj = new JSONObject(response.body());
                    String errcode = obj.getString("errcode");
                    String errmsg = obj.getString("errmsg");
                    if("0".equals(errcode)){ //成功

                        SellingChoiceAll all = new SellingChoiceAll();

                        String count = obj.getString("count");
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
                EventBus.getDefault().post(new EventSellingChoiceIOE(response.message()));
            }
        });
    }

    /**
     * 打赏礼物 数据加载
     */
    public void loadGiftData() {
        // Loads the gift catalogue and the user's balances. No cache mode is set, so there is no
        // onCacheSuccess override; a failed request goes to onError.
        String userId = SharedPrefsUtil.getValue("uid", "");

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
                            String errmsg = jsonObject.getString("errmsg");
                            if ("0".equals(errcode)) {
                                // song, coin, month_ticket and rec_ticket are read as strings, and
                                // the list array becomes Reward entries. All five are required and
                                // copied into one RewardAll.
                                String song = jsonObject.getString("song");
                                String coin = jsonObject.getString("coin");
                                String monthTicket = jsonObject.getString("month_ticket");
                                String recTicket = jsonObject.getString("rec_ticket");
                                JSONArray jsonArray = jsonObject.getJSONArray("list");
                                List<Reward> list = JSON.parseArray(jsonArray.toString(), Reward.class);
                                RewardAll rewardAll = new RewardAll();
                                rewardAll.setSong(song);
                                rewardAll.setCoin(coin);
                                rewardAll.setMonth_ticket(monthTicket);
                                rewardAll.setRec_ticket(recTicket);
                                rewardAll.setList(list);
                                // One event carries the balances and the gift list together, so a
                                // subscriber cannot receive one without the other.
                                EventBus.getDefault().post(new EventRewardGiftList(rewardAll));
                            } else {
                                EventBus.getDefault().post(new EventRewardGiftListIOE(errmsg));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            EventBus.getDefault().post(new EventRewardGiftListIOE(e.getMessage()));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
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
        // Spends coin on giftId for bookId. coin is captured as a final, so the success event can
        // report the amount spent without reading it from the reply.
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
                                // The success event pairs the requested coin with errmsg as the
                                // server's message text. No balance is read from the reply.
                                EventBus.getDefault().post(new EventRewardGift(coin, errmsg));
                            } else {
                                // Failures carry only a message; neither bookId nor giftId is
                                // echoed.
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
        // Casts rec_ticket recommendation tickets for bookId. The server's ticket value and the
        // count that was sent both go into the success event.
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
                                // ticket is read only after errcode passes. A reply with errcode
                                // "0" but no ticket still becomes EventRewardRecIOE through the
                                // catch.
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
        // Casts yp monthly tickets for bookId, following the same pattern as rewardRec but with
        // its own URL and event types.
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
                                // ticket is required on success. The requested yp is echoed beside
                                // it, so the subscriber has both the server figure and the
                                // submitted count.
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
        // Loads one page of a book's fan ranking. No caching is used, and the page in
        // EventFansList is the value from the reply.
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
                                // count and the FanBook list go into FansAll. page shadows the
                                // argument and is passed separately in the event.
                                String count = jsonObject.getString("count");
                                String page = jsonObject.getString("page");
                                JSONArray jsonArray = jsonObject.getJSONArray("list");
                                List<FanBook> list = JSON.parseArray(jsonArray.toString(), FanBook.class);
                                FansAll fansAll = new FansAll();
                                fansAll.setCount(count);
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
        // Tagged with the caller's title string rather than the URL, so cancellation is keyed to
        // that title.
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
                                // list is a single object parsed into one AuthorAll, not an array.
                                JSONObject list = jsonObject.getJSONObject("list");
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
        // Posts author_id to the same URL, under the same tag, as addToShelf. Cancelling by that
        // tag therefore also stops any add-to-shelf request in flight.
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
                                // A list array of FanAuthor is expected. No count or page is read,
                                // so this result is a single unpaged list.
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
        // Loads one page of an author's selected works for albumId. Caching is not used.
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
                                // count and the AuthorBookChoice list form SellingChoiceAuthorAll,
                                // and the server's page value goes into the event.
                                String count = jsonObject.getString("count");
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
        // Loads one page of the completed-books list. status and isSticky are echoed in every
        // outcome, so a subscriber can route the reply. isSticky also selects postSticky or post,
        // and that choice is applied to failures as well as successes.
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
                                // count, page and list are required. As in the other list loaders,
                                // page here shadows the argument with the server's value.
                                SellingChoiceAll sellingChoiceAll = new SellingChoiceAll();
                                String count = jsonObject.getString("count");
                                String page = jsonObject.getString("page");
                                JSONArray jsonArray = jsonObject.getJSONArray("list");
                                List<BookChoice> list = JSON.parseArray(jsonArray.toString(), BookChoice.class);
                                sellingChoiceAll.setCount(count);
                                sellingChoiceAll.setList(list);
                                // With isSticky set, the event stays on the bus for subscribers
                                // that register later. Otherwise only current subscribers see it.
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

                    // Cached replay, including the same sticky choice. Editing either callback
                    // means editing both.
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

                    // Transport failures respect isSticky too, so a late subscriber can still
                    // learn that the sticky load failed.
                    @Override
                    public void onError(Response<String> response) {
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
        // Loads one page of the popular-picks list. It has the same shape as the completed list
        // but never posts sticky; status is echoed in every outcome.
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
                            // errcode "0" gates parsing of count, page and list. Anything else
                            // posts EventSellChoiceHumanIOE with errmsg and status.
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

                    // Cached replay, parsed identically to the live reply.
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

    /**
     * 促销-最新
     *
     * @param type
     * @param page
     * @param refreshType
     */
    public void loadSellingChoiceNew(String type, String page, final int refreshType) {
        // Loads one page of the newest promotions. The local is named responsePage to avoid
        // shadowing, but it is still the server's page, not the requested one, that reaches the
        // event. refreshType is echoed in all outcomes.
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
                                // One event per reply carries the bundled list, the server page
                                // and refreshType.
                                EventBus.getDefault().post(new EventSellChoiceNew(sellingChoiceAll, responsePage, refreshType));
                            } else {
                                EventBus.getDefault().post(new EventSellChoiceNewIOE(errmsg, refreshType));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            EventBus.getDefault().post(new EventSellChoiceNewIOE(e.getMessage(), refreshType));
                        }
                    }

                    // Cached replay of the newest-promotions page.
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
        // Loads one page of monthly-subscription picks. The structure matches
        // loadSellingChoiceNew; only the URL and the event types differ.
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
                                // refreshType travels unchanged from the call into the event, so
                                // the subscriber can tell a first load from a further page in its
                                // own terms.
                                EventBus.getDefault().post(new EventSellChoiceBaoYue(sellingChoiceAll, responsePage, refreshType));
                            } else {
                                EventBus.getDefault().post(new EventSellChoiceBaoYueIOE(errmsg, refreshType));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            EventBus.getDefault().post(new EventSellChoiceBaoYueIOE(e.getMessage(), refreshType));
                        }
                    }

                    // Cached replay of the subscription picks.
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
        // Loads one page of popular monthly-subscription books, with the same request and parsing
        // shape as the two promotion loaders above.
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
                                String responsePage = jsonObject.getString("page");
                                JSONArray sellingChoiceArray = jsonObject.getJSONArray("list");
                                List<BookChoice> bookChoiceList = JSON.parseArray(sellingChoiceArray.toString(), BookChoice.class);
                                sellingChoiceAll.setCount(count);
                                sellingChoiceAll.setList(bookChoiceList);
                                // Success posts EventHumanBaoYue. A reply without count, page or
                                // list is turned into EventHumanBaoYueIOE instead.
                                EventBus.getDefault().post(new EventHumanBaoYue(sellingChoiceAll, responsePage, refreshType));
                            } else {
                                EventBus.getDefault().post(new EventHumanBaoYueIOE(errmsg, refreshType));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            EventBus.getDefault().post(new EventHumanBaoYueIOE(e.getMessage(), refreshType));
                        }
                    }

                    // Cached replay, mirroring onSuccess.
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
        // Loads one page of the newest monthly-subscription books, following the same pattern as
        // its sibling loaders.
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
                                // The event carries the parsed page bundle, the server page and
                                // refreshType.
                                EventBus.getDefault().post(new EventNewBaoYue(sellingChoiceAll, responsePage, refreshType));
                            } else {
                                EventBus.getDefault().post(new EventNewBaoYueIOE(errmsg, refreshType));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            EventBus.getDefault().post(new EventNewBaoYueIOE(e.getMessage(), refreshType));
                        }
                    }

                    // Cached replay for the newest subscription list.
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
        // Loads the left-hand ranking categories. columnId is sent under the key type, not
        // column_id.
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
                                // The reply's list array becomes BookRankingCate entries. No page
                                // or count is read, so the whole category list comes in one reply.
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

                    // Cached replay of the ranking categories.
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
        // Loads one page of a ranking list. rankId, adapterPosition and refresh are echoed into
        // the success event, so the subscriber can put the page into the right list. Failure
        // events carry rankId and adapterPosition but not refresh.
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
                                // count and page sit at the top level of the reply, while list is
                                // an object parsed into one BookRankingRightAll.
                                JSONObject rankingRightListObject = jsonObject.getJSONObject("list");
                                BookRankingRightAll rankingRightListAll = JSON.parseObject(rankingRightListObject.toString(), BookRankingRightAll.class);
                                // rankId is not declared final, but it is never reassigned, so the
                                // anonymous callback can still capture it.
                                EventBus.getDefault().post(new EventRankingRightCate(rankingRightListAll, count, responsePage, rankId, adapterPosition, refresh));
                            } else {
                                EventBus.getDefault().post(new EventRankingRightCateIOE(errmsg, rankId, adapterPosition));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            EventBus.getDefault().post(new EventRankingRightCateIOE(e.getMessage(), rankId, adapterPosition));
                        }
                    }

                    // Cached replay, with the same echoes as the live reply.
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
        // Loads one page of the filtered category listing. The seven filter values are sent
        // exactly as given. recStatus and adapterPosition are echoed into every outcome.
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
                                // Four arrays are required: quality_list, cate_list, words_num and
                                // list. The filter option lists come back with every page of
                                // books, not only the first.
                                JSONArray categoryBookQualityListArray = jsonObject.getJSONArray("quality_list");
                                List<Category2Quality> category2QualityList = JSON.parseArray(categoryBookQualityListArray.toString(), Category2Quality.class);

                                JSONArray categoryBookLeftCateListArray = jsonObject.getJSONArray("cate_list");
                                List<BookCate> category2LeftList = JSON.parseArray(categoryBookLeftCateListArray.toString(), BookCate.class);

                                JSONArray categoryBookWordsListArray = jsonObject.getJSONArray("words_num");
                                List<Category2Word> category2WordsList = JSON.parseArray(categoryBookWordsListArray.toString(), Category2Word.class);

                                JSONArray categoryBookListArray = jsonObject.getJSONArray("list");
                                List<BookChoice> category2RightList = JSON.parseArray(categoryBookListArray.toString(), BookChoice.class);

                                // The page in the event is the server's value, stored in
                                // responsePage rather than in the argument.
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

                    // Cached replay, with the same four required arrays.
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
                        EventBus.getDefault().post(new EventCategoryAllBookIOE(response.message(), adapterPosition, recStatus));
                    }
                });
    }

    /**
     * Loads the limited-time-free page. The 500 ms minimum applies to every reply here, not only
     * to refreshes.
     */
    public void loadLimitExemption() {
        // reqTime is captured before sending; both onSuccess and onCacheSuccess pad from it.
        final long reqTime = System.currentTimeMillis();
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
                    // For example, a reply after 130 ms sleeps 370 ms. A reply after 520 ms is
                    // parsed at once.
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

                        // start_time and over_time are passed through as plain strings, with no
                        // date parsing here.
                        String start_time = jsonObject.getString("start_time");
                        String over_time = jsonObject.getString("over_time");
                        // banner, list and list2 are all required. list and list2 are both parsed
                        // as BookChoice and kept as separate lists in the event.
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

            // Cached replay. reqDeltaTime counts from the original call, so a slow failure usually
            // skips the sleep.
            @Override
            public void onCacheSuccess(Response<String> response) {
                try {
                    //请求不足500毫秒时补足等待时间
                    long endTime = System.currentTimeMillis();
                    long reqDeltaTime = endTime - reqTime;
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
     * Loads one page of a limited-time-free section chosen by limit_type.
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
                                // page is read after list and shadows the argument, so the event
                                // carries the server's page.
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

                    // Cached replay of the limited-time-free section.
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
     * Loads the hot-search list. No form parameters are sent; tag comes from the caller. status
     * and isSticky are echoed, and isSticky also picks the delivery style.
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
                        // The list array becomes SearchHot entries, and they are posted sticky or
                        // plain according to isSticky.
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

            // Cached replay. Sticky handling is identical to onSuccess.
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

            // Transport failures are posted with the same sticky choice as successes.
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

        // Writes the requested chapter and album ids to the debug log under the Test tag before
        // the request is built.
        Log.d("Test", "chapter_id=" + chapter_id);
        Log.d("Test", "album_id=" + album_id);

        String uid = SharedPrefsUtil.getValue("uid", "");
        // The auto-pay flag is stored per user and book under a key built by concatenation. For
        // example, uid 12 and album 345 read auto_pay12345. When nothing is stored the request
        // sends "0".
        String auto_pay = SharedPrefsUtil.getValue("auto_pay" + uid + album_id, "0");

        Log.d("Test", uid);

        // Tagged with the caller's tag, and chapter_id is sent as text. The failure events carry
        // no message, only chapter_id and status.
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

                                // Every chapter field is read with getString except position,
                                // which uses getInt and so must be numeric. A missing or
                                // non-numeric position sends the reply to the catch.
                                String count_coin = jsonObject.getString("count_coin");
                                String prev = jsonObject.getString("prev");
                                String next = jsonObject.getString("next");
                                String price = jsonObject.getString("price");
                                String auto_pay = jsonObject.getString("auto_pay");
                                String album_name = jsonObject.getString("album_name");
                                String albumChapterId = jsonObject.getString("chapter_id");
                                // This local album_id shadows the argument and holds the value
                                // from the reply, which is the one stored in the Album.
                                String album_id = jsonObject.getString("album_id");
                                int albumPosition = jsonObject.getInt("position");

                                JSONObject bannerArray = jsonObject.getJSONObject("album_info");
                                // album_info is a nested object parsed into AlbumInfo and attached
                                // to the Album as its last field.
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

                                // The event keeps the requested chapter_id, position and status
                                // next to the parsed Album. A subscriber can therefore match the
                                // reply even if the server's chapter_id differs from the one asked
                                // for.
                                EventBus.getDefault().post(new EventReadContent(album, chapter_id, position, status));

                            } else {
                                // A server-reported failure discards errmsg. The event carries
                                // only chapter_id and status.
                                EventBus.getDefault().post(new EventReadContentIOE(chapter_id, status));
                            }
                        } catch (JSONException e) {

                            // Parse failures post the same message-less event, so the subscriber
                            // cannot tell a bad body from a rejected request.
                            EventBus.getDefault().post(new EventReadContentIOE(chapter_id, status));
                        }
                    }

                    // Cached replay of the chapter content, building the Album identically.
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
                        // Transport errors post the same message-less failure event as the other
                        // failure paths.
                        EventBus.getDefault().post(new EventReadContentIOE(chapter_id, status));
                    }
                });
    }

    /**
     * Requests purchase information for a chapter. No cache mode is set. album_id, chapter_id and
     * status are echoed into both outcomes, so the subscriber knows which chapter the reply
     * concerns.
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
                                // no_pay_count and pay_count stay strings. list becomes
                                // BookDownload entries, and all three are required.
                                String no_pay_count = jsonObject.getString("no_pay_count");
                                String pay_count = jsonObject.getString("pay_count");
                                JSONArray classArray2 = jsonObject.getJSONArray("list");
                                List<BookDownload> classList = JSON.parseArray(classArray2.toString(), BookDownload.class);

                                EventBus.getDefault().post(new EventBuyChapter(album_id, chapter_id, no_pay_count, pay_count, status, classList));

                            } else {
                                EventBus.getDefault().post(new EventBuyChapterIOE(album_id, chapter_id, errmsg, status));
                            }
                        } catch (JSONException e) {
                            // A parse failure carries the exception message in place of errmsg.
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

        // Sends a like for comment_id on book_id with the stored uid. No cache mode is set.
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

    public void getCommentReplayList(final String album_id, final String comment_id, String page, final int status) {

        // Loads one page of replies to comment_id. album_id, comment_id and status are echoed, and
        // the page in the success event is the server's value.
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
                                // page and pinglun_count are read as strings. list and pinglun are
                                // both parsed as Comment into separate lists, and all four keys
                                // are required.
                                String page = jsonObject.getString("page");
                                String pinglun_count = jsonObject.getString("pinglun_count");
                                JSONArray classArray = jsonObject.getJSONArray("list");
                                List<Comment> list = JSON.parseArray(classArray.toString(), Comment.class);

                                JSONArray classArray2 = jsonObject.getJSONArray("pinglun");
                                List<Comment> pinglunList = JSON.parseArray(classArray2.toString(), Comment.class);

                                // CommentReplayAll bundles the count and the two comment lists, so
                                // one event carries everything for the reply page.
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

                    // Cached replay of the reply list, parsed identically to the live reply.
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

    /**
     * 发表评论
     */
    public void addComment(final String albumId, String content, String to_uid, final String to_id) {
        // Builds the request in two steps. stringPostRequest sets the URL and multipart mode, and
        // stringPostRequest1 adds the tag and the five form fields uid, album_id, content, to_uid
        // and to_id.
        String uid = SharedPrefsUtil.getValue("uid", "");
        PostRequest<String> stringPostRequest = OkGo.<String>post(Constant.getUrl("book/add_comment?")).isMultipart(true);
        PostRequest<String> stringPostRequest1 = stringPostRequest.tag(Constant.getUrl("book/add_comment?")).params("uid", uid).params("album_id", albumId).params("content", content).params("to_uid", to_uid).params("to_id", to_id);
        stringPostRequest1.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    String errcode = jsonObject.getString("errcode");
                    String errmsg = jsonObject.getString("errmsg");
                    if ("0".equals(errcode)) {
                        // Success echoes albumId and to_id. Failure events carry albumId and a
                        // message, but not to_id.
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
                EventBus.getDefault().post(new EventAddCommentIOE(albumId, response.message()));
            }
        });

    }

    /**
     * 微信充值
     */
    public void wechatRecharge(String type, String money, final int status) {
        // Sends type and money exactly as given. A successful reply carries a url string, which is
        // passed on together with status.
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
                        // url is required on success. A reply with errcode "0" but no url becomes
                        // EventWechatPayIOE.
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
                EventBus.getDefault().post(new EventWechatPayIOE(response.message(), status));
            }
        });
    }

    /**
     * 我的评论
     */
    public void getMyComment(String page, final int status) {
        // Loads one page of the user's own comments. status is echoed into both outcomes.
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
                        // headpic, page, count and the MyComment list are all required, and page
                        // shadows the argument with the server's value.
                        String headpic = jsonObject.getString("headpic");
                        String page = jsonObject.getString("page");
                        String count = jsonObject.getString("count");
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
                EventBus.getDefault().post(new EventMyCommentIOE(response.message(), status));
            }
        });
    }

    /**
     * 删除我的评论
     */
    public void getDelComment(String comment_id, final int count) {
        // count is never sent to the server. It is only echoed into EventMyCommentDel on success,
        // and the failure event carries just a message.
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
                EventBus.getDefault().post(new EventMyCommentDelIOE(response.message()));
            }
        });
    }

    /**
     * 书籍评论列表
     */
    public void getBookCommentDetails(final String book_id, String page, final int position, final int status, final int status2) {
        // Loads one page of a book's comments. status, position and status2 are echoed into the
        // success event. Failure events carry book_id, the message, status and position, but not
        // status2.
        String uid = SharedPrefsUtil.getValue("uid", "");
        PostRequest<String> stringPostRequest = OkGo.<String>post(Constant.getUrl("book/comment_all?")).cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE).isMultipart(true);
        PostRequest<String> stringPostRequest1 = stringPostRequest.tag(Constant.getUrl("book/comment_all?")).params("uid", uid).params("token", "YOUR_API_TOKEN").params("book_id", book_id).params("page", page);
        stringPostRequest1.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    String errcode = jsonObject.getString("errcode");
                    String errmsg = jsonObject.getString("errmsg");
                    if ("0".equals(errcode)) {
                        // album_info is an object parsed into BookDetailsInfo, and list becomes
                        // BookDetailsCommentItem entries. page and count are read after them.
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

            // Cached replay with identical parsing and identical echoes.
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
                EventBus.getDefault().post(new EventBookDetailsCommentIOE(book_id, response.message(), status, position));
            }
        });
    }

    /**
     * 加载最新更新
     */
    public void loadNews(final String cate_id, String page, final int status, String tag) {
        // Loads one page of recent updates. The page goes out under the key p and comes back under
        // p. status is echoed, and the tag is the caller's.
        PostRequest<String> stringPostRequest = OkGo.<String>post(Constant.getUrl("index/new_list")).cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE).isMultipart(true);
        PostRequest<String> stringPostRequest1 = stringPostRequest.tag(tag).params("cate_id", cate_id).params("p", page);
        stringPostRequest1.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    String errcode = jsonObject.getString("errcode");
                    String errmsg = jsonObject.getString("errmsg");
                    if ("0".equals(errcode)) {
                        // The list array becomes BookNews entries, then p is read. Both keys are
                        // required.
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

            // Cached replay of the updates page.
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
                EventBus.getDefault().post(new EventBookNewsIOE(response.message(), status));
            }
        });
    }

    /**
     * 加载读过此书的用户还看过的书籍
     */
    public void loadBookAllRead(final String album_id, String tag) {
        // Loads the books read by other readers of album_id. album_id is echoed into both
        // outcomes, so the subscriber can check which book the list belongs to.
        String uid = SharedPrefsUtil.getValue("uid", "");
        PostRequest<String> stringPostRequest = OkGo.<String>post(Constant.getUrl("book/user_see_other_album")).cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE).isMultipart(true);
        PostRequest<String> stringPostRequest1 = stringPostRequest.tag(tag).params("uid", uid).params("album_id", album_id);
        stringPostRequest1.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    String errcode = jsonObject.getString("errcode");
                    String errmsg = jsonObject.getString("errmsg");
                    if ("0".equals(errcode)) {
                        // Only list is required on success, and it is parsed as BookAllRead.
                        List<BookAllRead> list = JSON.parseArray(jsonObject.getJSONArray("list").toString(), BookAllRead.class);
                        EventBus.getDefault().post(new EventBookAllRead(list, album_id));
                    } else {
                        EventBus.getDefault().post(new EventBookAllReadIOE(album_id, errmsg));
                    }
                } catch (JSONException e) {
                    EventBus.getDefault().post(new EventBookAllReadIOE(album_id, e.getMessage()));
                }
            }

            // Cached replay, parsed the same way.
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
        // Uses the same BookAllRead entity as loadBookAllRead but sends the author name as well
        // and publishes EventAuthorOther. album_id is echoed into both outcomes.
        String uid = SharedPrefsUtil.getValue("uid", "");
        PostRequest<String> stringPostRequest = OkGo.<String>post(Constant.getUrl("book/author_album")).cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE).isMultipart(true);
        PostRequest<String> stringPostRequest1 = stringPostRequest.tag(tag).params("uid", uid).params("album_id", album_id).params("author", author);
        stringPostRequest1.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    String errcode = jsonObject.getString("errcode");
                    String errmsg = jsonObject.getString("errmsg");
                    if ("0".equals(errcode)) {
                        // The reply's list array is the author's other works, parsed as
                        // BookAllRead.
                        List<BookAllRead> list = JSON.parseArray(jsonObject.getJSONArray("list").toString(), BookAllRead.class);
                        EventBus.getDefault().post(new EventAuthorOther(list, album_id));
                    } else {
                        EventBus.getDefault().post(new EventAuthorOtherIOE(album_id, errmsg));
                    }
                } catch (JSONException e) {
                    EventBus.getDefault().post(new EventAuthorOtherIOE(album_id, e.getMessage()));
                }
            }

            // Cached replay of the author's other works.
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
        // Sends a chapter report: uid, album_id, chapter_id and the user's content text, tagged
        // with the caller's tag.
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
        // Sends only column_id. p is never sent; it is only echoed into every event.
        PostRequest<String> stringPostRequest = OkGo.<String>post(Constant.getUrl("book/new_rangking_cate?")).cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE).isMultipart(true);
        PostRequest<String> stringPostRequest1 = stringPostRequest.tag(tag).params("column_id", column_id);
        stringPostRequest1.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    String errcode = jsonObject.getString("errcode");
                    String errmsg = jsonObject.getString("errmsg");
                    // list is fetched as text and re-parsed into its own JSONObject, which must
                    // contain the cate and list arrays.
                    String listString = jsonObject.getString("list");
                    JSONObject jsonObject1 = new JSONObject(listString);
                    JSONArray cateArr = jsonObject1.getJSONArray("cate");
                    JSONArray listArr = jsonObject1.getJSONArray("list");
                    // The nested reads happen before errcode is tested. A failure reply that lacks
                    // list therefore reaches the catch, and the subscriber gets the parser message
                    // rather than errmsg.
                    if ("0".equals(errcode)) {
                        // cate becomes the Type list and the inner list becomes RankIngList
                        // entries. Both go into one header event with p.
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

            // Cached replay. The same read order means an incomplete cached body also ends in the
            // catch.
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

    
    /**
     * 获取开屏广告的数据
     */
    public void loadStartPageAd(String mTag) {

        String uid = SharedPrefsUtil.getValue("uid", "");                        //用户id

        // start is captured before the request is sent. Every outcome, success or failure, reports
        // diffTime measured from it, so the subscriber always knows how long the wait was.
        final long start = System.currentTimeMillis();

        //这里的 tag 是用来区分请求响应回调的，可以更加方便的判断请求
        PostRequest<String> startPageSignInUrl = OkGo.<String>post(Constant.getUrl("index/start_ad?"))
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .isMultipart(true)
                .tag(mTag)
                .params("uid", uid);


        startPageSignInUrl.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                try {

                    // diffTime is measured before parsing. For example, a reply 700 ms after start
                    // reports 700.
                    long diffTime = System.currentTimeMillis() - start;
                    //服务器返回的结果
                    JSONObject jsonObject = new JSONObject(response.body());
                    String errCode = jsonObject.getString("errcode");                 //0为成功
                    String errMsg = jsonObject.getString("errmsg");                   //错误信息

                    if ("0".equals(errCode)) {

                        // list and vip_status are both required. The AdModel list and the status
                        // string go into one AdModelAll.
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

            // Cached replay. diffTime counts from the original start, so it includes the failed
            // network attempt.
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


                // Transport errors still report the elapsed time, so the subscriber's timing logic
                // works the same on failure.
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
        // Loads shelf ads. isTrue selects postSticky for every outcome, so a subscriber
        // registering later still sees the last ad result. start feeds diffTime, exactly as in
        // loadStartPageAd.
        String uid = SharedPrefsUtil.getValue("uid", "");                        //用户id

        final long start = System.currentTimeMillis();

        //这里的 tag 是用来区分请求响应回调的，可以更加方便的判断请求
        PostRequest<String> url = OkGo.<String>post(Constant.getUrl("index/sj_ad?"))
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .isMultipart(true)
                .tag(mTag)
                .params("uid", uid);


        url.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                try {

                    long diffTime = System.currentTimeMillis() - start;
                    //服务器返回的结果
                    JSONObject jsonObject = new JSONObject(response.body());
                    String errCode = jsonObject.getString("errcode");                 //0为成功
                    String errMsg = jsonObject.getString("errmsg");                   //错误信息

                    // errcode "0" gates the list and vip_status reads. Any other value posts
                    // EventShelfAdIOE, sticky when isTrue is set.
                    if ("0".equals(errCode)) {

                        JSONArray listJsonArray = jsonObject.getJSONArray("list");
                        List<AdModel> adModelList = JSON.parseArray(listJsonArray.toString(), AdModel.class);

                        String vipStatus = jsonObject.getString("vip_status");            //用户是否是VIP

                        AdModelAll adModelAll = new AdModelAll();
                        adModelAll.setVip_status(vipStatus);
                        adModelAll.setList(adModelList);

                        //返回成功结果
                        if (isTrue) {
                            EventBus.getDefault().postSticky(new EventBookShelfAdSuccess(adModelAll, diffTime));
                        } else {
                            EventBus.getDefault().post(new EventBookShelfAdSuccess(adModelAll, diffTime));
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

            // Cached replay, with the same sticky choice and the same diffTime measured from
            // start.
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
                            EventBus.getDefault().postSticky(new EventBookShelfAdSuccess(adModelAll, diffTime));
                        } else {
                            EventBus.getDefault().post(new EventBookShelfAdSuccess(adModelAll, diffTime));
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

                // The transport-failure path also honours isTrue, so sticky subscribers learn
                // about failures too.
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

        // Loads the ad for the book-details page. It has the same shape as loadStartPageAd, but
        // posts EventBookDetailsAdSuccess or EventBookDetailsAdIOE, never sticky.
        String uid = SharedPrefsUtil.getValue("uid", "");                        //用户id

        final long start = System.currentTimeMillis();

        //这里的 tag 是用来区分请求响应回调的，可以更加方便的判断请求
        PostRequest<String> url = OkGo.<String>post(Constant.getUrl("index/info_ad?"))
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .isMultipart(true)
                .tag(mTag)
                .params("uid", uid);


        url.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                try {

                    // Elapsed time since start, measured before parsing and passed into whichever
                    // event follows.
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

            // Cached replay of the details ad. diffTime includes the failed network attempt.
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


                // The transport failure reports the elapsed time as well.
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

        // The results go into CollectionsManager, not onto the EventBus. uid comes from
        // ProjectUtil.getUserId instead of SharedPrefsUtil.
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

                        // list and vip_status are required, as in the other ad loaders, and are
                        // bundled into one AdModelAll.
                        JSONArray listJsonArray = jsonObject.getJSONArray("list");
                        List<AdModel> adModelList = JSON.parseArray(listJsonArray.toString(), AdModel.class);

                        String vipStatus = jsonObject.getString("vip_status");            //用户是否是VIP

                        AdModelAll adModelAll = new AdModelAll();
                        adModelAll.setVip_status(vipStatus);
                        adModelAll.setList(adModelList);

                        //返回成功结果
                        CollectionsManager.getInstance().removeReadBookAd();
                        // removeReadBookAd runs before putReadBookAd, and every failure path calls
                        // removeReadBookAd too. The stored entry is therefore removed on every
                        // outcome and replaced only by a successful reply.
                        CollectionsManager.getInstance().putReadBookAd(adModelAll);

                    } else {

                        CollectionsManager.getInstance().removeReadBookAd();
                    }


                } catch (JSONException e) {

                    // A parse failure also removes the stored ad, so a malformed reply does not
                    // leave the previous one in place.
                    CollectionsManager.getInstance().removeReadBookAd();
                }


            }

            // Cached replay. A stored body can still replace the ad after a network failure.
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

                // Transport errors remove the stored ad.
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

        // Same endpoint as loadReadBookAd, with type=1 added and two extra fields read. The
        // results are stored in CollectionsManager in the same remove-then-put order.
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

                        // fee_vip_time and chapter_num are required on this path and are stored in
                        // AdModelAll next to vip_status.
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
                                Glide.with(ReaderApplication.context).load(url).diskCacheStrategy(DiskCacheStrategy.SOURCE).preload();

                            }
                        }

                        // The list is attached only after preloading has been requested; the
                        // preloads run asynchronously in Glide.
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

                        // The cached replay reads fee_vip_time and chapter_num without storing
                        // them, so their absence still fails this path. No images are preloaded
                        // here.
                        jsonObject.getString("fee_vip_time");
                        jsonObject.getString("chapter_num");


                        AdModelAll adModelAll = new AdModelAll();
                        adModelAll.setVip_status(vipStatus);
                        adModelAll.setList(adModelList);

                        //返回成功结果

                        CollectionsManager.getInstance().removeReadBookAd();
                        // The cached result replaces the stored ad just as a live result does, but
                        // without the two extra fields.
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

                // Transport errors remove the stored ad, as in loadReadBookAd.
                CollectionsManager.getInstance().removeReadBookAd();

            }


        });

    }


    /**
     * 获取悬浮图标的广告数据
     */
    public void getFloatingViewDate(String mTag) {

        // Loads the floating-icon ads. EventShelfAd is posted only when errcode is "0". Parse
        // errors, server failures and transport errors post nothing at all.
        PostRequest<String> floatingView = OkGo.<String>post(Constant.getUrl("index/icon_ad?"))
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .isMultipart(true)
                .tag(mTag)
                .params("uid", ProjectUtil.getUserId());

        floatingView.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                try {

                    //服务器返回的结果
                    JSONObject objectData = new JSONObject(response.body());
                    String errCode = objectData.getString("errcode");                 //0为成功
                    String errMsg = objectData.getString("errmsg");                   //错误信息

                    if ("0".equals(errCode)) {

                        JSONArray listJsonArray = objectData.getJSONArray("list");
                        // The AdModel list and vip_status are passed straight into the event, with
                        // no AdModelAll wrapper.
                        List<AdModel> adModelList = JSON.parseArray(listJsonArray.toString(), AdModel.class);

                        String vipStatus = objectData.getString("vip_status");            //用户是否是VIP

                        //eventbus 发送广告
                        EventBus.getDefault().post(new EventShelfAd(adModelList,vipStatus));


                    }


                } catch (JSONException e) {
                }


            }

            // Cached replay. Success posts the same event, and anything else is silent.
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
        // Loads the share-and-earn summary. No cache mode is set, so there is no onCacheSuccess
        // override.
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
                        // url_list and invite_list are parsed as plain lists of strings, not as
                        // entity objects.
                        List<String> urlModelList = JSON.parseArray(urlListJsonArray.toString(), String.class);

                        //邀请列表
                        JSONArray inviteListJsonArray = jsonObject.getJSONArray("invite_list");
                        List<String> inviteModelList = JSON.parseArray(inviteListJsonArray.toString(), String.class);

                        // user_count, user_code and user_coin are read as strings and copied with
                        // the two lists into ShareAll. All five keys are required.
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

                        // A server failure carries errMsg, and parse failures carry the exception
                        // message.
                        EventBus.getDefault().post(new EventShareCoinIOE(errMsg));
                    }


                } catch (JSONException e) {

                    EventBus.getDefault().post(new EventShareCoinIOE(e.getMessage()));
                }


            }


            //这个可以用来检索服务器错误的信息
            @Override
            public void onError(Response<String> response) {
                EventBus.getDefault().post(new EventShareCoinIOE(response.message()));

            }


        });
    }


    /**
     * 获取推广记录
     */
    public void loadMeShareContribution(final String page, String mTag, final boolean isAddPage, final int state) {
        // Loads one page of referral records. The page goes out as p. The reply's page, held in
        // pagezz, and state are echoed into EventContribution.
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
                        // list becomes Contribution entries. page and count follow, and all three
                        // are required before the event is built.
                        List<Contribution> listModeList = JSON.parseArray(listJsonArray.toString(), Contribution.class);

                        String pagezz = jsonObject.getString("page");       //当前页
                        String count = jsonObject.getString("count");  //总数


                        ContributionAll contributionAll = new ContributionAll();
                        contributionAll.setList(listModeList);
                        contributionAll.setCount(count);

                        //返回成功结果
                        EventBus.getDefault().post(new EventContribution(contributionAll, pagezz, state));


                    } else {

                        // Failure events carry only the message; state is not echoed on failure.
                        EventBus.getDefault().post(new EventContributionIOE(errMsg));
                    }


                } catch (JSONException e) {

                    EventBus.getDefault().post(new EventContributionIOE(e.getMessage()));
                }


            }


            //这个可以用来检索服务器错误的信息
            @Override
            public void onError(Response<String> response) {

                EventBus.getDefault().post(new EventContributionIOE(response.message()));

            }


        });
    }

    // 根据路径下载缓存小说，type 为 0 时发送事件
    public void getReadContentByPath(String path, final String filePath, final int type,
                                     final int item, final int status) {
        // Downloads path with a GET, passing filePath to FileCallback. The tag is this singleton,
        // so cancelling that tag stops every such download at once. Events fire only when type is
        // 0; other types download without any event.
        OkGo.<File>get(path)
                .tag(this)
                .execute(new FileCallback(filePath) {
                    @Override
                    public void onSuccess(Response<File> response) {
                        // On success the event carries type, item and status. The failure event
                        // below carries type and status only.
                        if (type == 0) {
                            EventBus.getDefault().post(new EventReadContentByPath(type, item, status));
                        }
                    }

                    @Override
                    public void onError(Response<File> response) {
                        if (type == 0) {
                            EventBus.getDefault().post(new EventReadContentByPathIOE(type, status));
                        }
                    }

                    @Override
                    public void downloadProgress(Progress progress) {
                        super.downloadProgress(progress);
                        // Logs progress.fraction on each progress update. OkGo reports it as a
                        // value from 0 to 1.
                        LogUtils.e("cjh  " + progress.fraction);
                    }
                });
    }

    // 获取行动数据的所有列表数据
    public void loadActionDetails(String actionId, String start) {
        // Loads one page of a book list. start is sent as page, and the reply's p is echoed back
        // in the event.
        PostRequest<String> request = OkGo.post(Constant.getUrl("index/booklist_all"));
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
                            final String errcode = jsonObject.getString("errcode");
                            final String errmsg = jsonObject.getString("errmsg");
                            if ("0".equals(errcode)) {
                                // The books sit under data, not list, and parse into ActionBookAll
                                // entries.
                                List<ActionBookAll> actionBookAlls = JSON.parseArray(jsonObject.getJSONArray("data").toString(), ActionBookAll.class);
                                String start = jsonObject.getString("p");
                                EventBus.getDefault().post(new EventActionBookAll(actionBookAlls, start));
                            } else {
                                EventBus.getDefault().post(new EventActionBookAllIOE(errmsg));
                            }
                        } catch (JSONException e) {
                            // Uses e.toString() rather than getMessage(), so the text includes the
                            // exception class name.
                            EventBus.getDefault().post(new EventActionBookAllIOE(e.toString()));
                        }
                    }

                    @Override
                    public void onCacheSuccess(Response<String> response) {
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
                        // Transport failures post EventActionBookAllIOE with response.message().
                        EventBus.getDefault().post(new EventActionBookAllIOE(response.message()));
                    }
                });
    }

    //获取有声书主页数据
    public void getVoiceIndex(final Context context, String uid) {
        // This shares its tag with getVoiceCateDetail, getVoiceAlbumLike, getVoiceBookDetail,
        // getVoiceListAll, getVoiceBooklistAll and getVoiceOther, so cancelling by that tag stops
        // all of them together.
        PostRequest<String> request = OkGo.post(Constant.getVoiceUrl("/index/voice"));
        // The uid argument is sent under the key type. On success the three lists go out as a
        // sticky EventVoiceMainAll. Failures of any kind are only written to the log.
        request.cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .isMultipart(true)
                .tag(Constant.getVoiceUrl(""))
                .params("type", uid)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("getMusicDownloadInfo", "onSuccess: " + response.body());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            final String errcode = jsonObject.getString("errcode");
                            final String errmsg = jsonObject.getString("errmsg");
                            if ("0".equals(errcode)) {
                                // banner, cate and booklist are each required and parse into the
                                // nested VoiceMainData bean types.
                                List<VoiceMainData.BannerBean> bannerBeans = JSON.parseArray(jsonObject.getJSONArray("banner").toString(), VoiceMainData.BannerBean.class);
                                List<VoiceMainData.CateBean> cateBeans = JSON.parseArray(jsonObject.getJSONArray("cate").toString(), VoiceMainData.CateBean.class);
                                List<VoiceMainData.BooklistBean> booklistBeans = JSON.parseArray(jsonObject.getJSONArray("booklist").toString(), VoiceMainData.BooklistBean.class);
                                EventBus.getDefault().postSticky(new EventVoiceMainAll(bannerBeans, cateBeans, booklistBeans));
                                Log.e("getMusicDownloadInfo", "onSuccess: ssssssssss");
                            } else {
                                Log.e("getMusicDownloadInfo", "onSuccess: 11");
                            }
                        } catch (Exception e) {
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
    public void getVoiceCateDetail(final Context context, String uid) {
        // Sends the uid argument as pid to the voice category-detail endpoint. The callbacks write
        // the body to the log.
        PostRequest<String> request = OkGo.post(Constant.getVoiceUrl("/index/cate_detail"));
        request.cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .isMultipart(true)
                .tag(Constant.getVoiceUrl(""))
                .params("pid", uid)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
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
    public void getVoiceAlbumLike(final Context context, String page, String limit, String cate_detail, String id) {
        // Sends page, limit, cate_detail and id to the voice album-like endpoint under the shared
        // voice tag.
        PostRequest<String> request = OkGo.post(Constant.getVoiceUrl("/index/album_like"));
        request.cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .isMultipart(true)
                .tag(Constant.getVoiceUrl(""))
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
     * Requests the same URL as getVoiceDetails but under the shared voice tag, sending book_id and
     * the stored uid. The callbacks only write the body to the log.
     */
    public void getVoiceBookDetail(final Context context, String book_id) {
        String uid = SharedPrefsUtil.getValue("uid", "");
        PostRequest<String> request = OkGo.post(Constant.getVoiceUrl("/book/book_detail"));
        request.cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .isMultipart(true)
                .tag(Constant.getVoiceUrl(""))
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

    /**
     * Uses its own URL-based tag, so cancelling the shared voice tag leaves this request running.
     * book_id is set on the event after construction, so the subscriber knows which book it
     * describes.
     */
    public void getVoiceDetails(final Context context, final String book_id) {
        String uid = SharedPrefsUtil.getValue("uid", "");
        PostRequest<String> request = OkGo.post(Constant.getVoiceUrl("/book/book_detail"));
        request.cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .isMultipart(true)
                .tag(Constant.getVoiceUrl("/book/book_detail"))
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
                                // list is an object parsed into VoiceBookDetailsInfo. Any failure
                                // is swallowed by the catch and posts no event.
                                VoiceBookDetailsInfo info = JSON.parseObject(jsonObject.getJSONObject("list").toString(), VoiceBookDetailsInfo.class);
                                EventVoiceDetails event = new EventVoiceDetails(info);
                                event.setBook_id(book_id);
                                EventBus.getDefault().post(event);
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
    public void getVoiceListAll(final Context context, String id, String sortType, String ifall) {
        // Loads a voice book's catalogue for id, sending sortType and ifall. Success posts
        // EventVoiceCatalog.
        PostRequest<String> request = OkGo.post(Constant.getVoiceUrl("/index/listAll"));
        request.cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .isMultipart(true)
                .tag(Constant.getVoiceUrl(""))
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
                            // count is read before errcode is tested, so any reply without count,
                            // success or not, ends in the catch and is only logged.
                            String count = jsonObject.getString("count");
                            if ("0".equals(errcode)) {
                                // The whole body, not a sub-object, is parsed as VoiceCateInfo,
                                // and count travels beside it in the event.
                                VoiceCateInfo voiceCateInfos = JSON.parseObject(response.body(), VoiceCateInfo.class);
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
        // Loads the hot and top voice lists under a tag of its own, with no form parameters.
        PostRequest<String> request = OkGo.post(Constant.getVoiceUrl("/book/hot_voice"));
        request.cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .isMultipart(true)
                .tag(Constant.getVoiceUrl("/book/hot_voice"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            final String errcode = jsonObject.getString("errcode");
                            final String errmsg = jsonObject.getString("errmsg");
                            if ("0".equals(errcode)) {

                                // list is turned into a fastjson JSONObject so its hot_voice and
                                // top_voice arrays can be read with fastjson. Both are parsed as
                                // HotVoiceBean.
                                com.alibaba.fastjson.JSONObject listInfo=JSON.parseObject(jsonObject.getJSONObject("list").toString());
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
     * change selects how the result is delivered. "0" posts EventVoiceBookMore with status. "1"
     * hands the bean to iChangeCallback when one was given. Any other value delivers nothing.
     */
    public void getVoiceBooklistAll(final Context context, String booklist_id, final String change,
                          String page, String limit, final MainDataAdapter.IChangeCallback iChangeCallback, final int status) {
        Log.d("Test",booklist_id+"   "+change+"  "+page);
        PostRequest<String> request = OkGo.post(Constant.getVoiceUrl("/index/booklist_all"));
        request.cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .isMultipart(true)
                .tag(Constant.getVoiceUrl(""))
                .params("booklist_id", booklist_id)
                .params("isChange", change)
                .params("page", page)
                .params("limit", limit)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("getMusicDownloadInfo", "onSuccess6: " + response.body());
                        // The whole body is parsed as VoiceBookMoreBean, with no errcode check and
                        // outside any try block.
                        VoiceBookMoreBean bookMoreBean = JSON.parseObject(response.body(), VoiceBookMoreBean.class);
                        if (change.equals("0")) {
                            EventBus.getDefault().post(new EventVoiceBookMore(bookMoreBean, status));
                        } else if (change.equals("1")) {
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
        // Loads one page of more voice books for type, sending page and limit. The event carries
        // the server's page and status.
        Log.d("Test",type+"   "+0+"  "+page);
        PostRequest<String> request = OkGo.post(Constant.getVoiceUrl("/book/more_voice_like"));
        request.cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .isMultipart(true)
                .tag(Constant.getVoiceUrl(""))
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
                            // page is read before errcode, so a reply without page posts nothing,
                            // even when errcode is "0".
                            String pages = jsonObject.getString("page");
                            if ("0".equals(errcode)) {
                                // The reply's list becomes VoiceBookMoreBean.DataBean entries.
                                List<VoiceBookMoreBean.DataBean> hotLst = JSON.parseArray(jsonObject.getJSONArray("list").toString(), VoiceBookMoreBean.DataBean.class);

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
     * Fetches the shop button data, stores it in CollectionsManager and posts EventShopDate. Every
     * failure path removes the stored data and posts EventShopDateIOE. The tag is the url
     * argument.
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

                                // data is an object parsed into ShopModel.
                                ShopModel shopModel = JSON.parseObject(jsonObject.getJSONObject("data").toString(), ShopModel.class);
                                CollectionsManager.getInstance().removeShopDate();
                                // The old entry is removed before the new one is put, matching the
                                // remove-then-put order used for the read-book ad.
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

                    // Cached replay. A stored body still refreshes CollectionsManager and posts
                    // EventShopDate.
                    @Override
                    public void onCacheSuccess(Response<String> response) {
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
                        // Transport errors remove the stored shop data and post the failure event.
                        CollectionsManager.getInstance().removeShopDate();
                        EventBus.getDefault().post(new EventShopDateIOE(response.message()));
                    }
                });
    }


    /**
     * An overload with the same name but a different endpoint: it sends token to member/worktime,
     * tagged with url, with no cache mode.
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
     * Sends the same read_book request as getReadContent, without caching and tagged with voucher.
     * A successful reply posts nothing. EventReadContentIOE is posted on transport errors, or when
     * the body lacks errcode or errmsg.
     */
    public void getVoiceReadContent(final String album_id, final int chapter_id, int type,
                                    final int status, String voucher) {
        String uid = SharedPrefsUtil.getValue("uid", "");
        // The auto-pay preference is looked up with the same concatenated key as in
        // getReadContent, defaulting to "0".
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
                            // These reads only check that both keys exist; their values are not
                            // used.
                            jsonObject.getString("errcode");
                            jsonObject.getString("errmsg");
                        } catch (JSONException e) {
                            EventBus.getDefault().post(new EventReadContentIOE(chapter_id, status));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Transport failures post the same message-less EventReadContentIOE that
                        // getReadContent uses, carrying chapter_id and status.
                        EventBus.getDefault().post(new EventReadContentIOE(chapter_id, status));
                    }
                });
    }
}
