/*
 * Downloads book chapters one at a time from a static queue and writes each one to a chapter file,
 * inside a service kept in the foreground. add() queues an item and, when no download is running
 * (isBusy), starts the queue head through downloadBook, which posts progress, records the current
 * book and position in shared prefs, and sends the chapter request on a new thread. A good answer
 * goes to downOk, which writes the file; completedDown then drops the head, clears isBusy and
 * calls next() unless canceled is set. The queue, the flags and the retry counter are static, and
 * the static synchronized methods all share the class lock. Download tasks and follow-up events
 * arrive through EventBus subscribers.
 */
package com.mireza.yuefu.novel_sixty_seven_k.model.read_book;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.adapter.Call;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okgo.model.Response;
import com.mireza.yuefu.novel_sixty_seven_k.activity.bean.DownloadTaskBean;
import com.mireza.yuefu.novel_sixty_seven_k.activity.event.DownloadMessage;
import com.mireza.yuefu.novel_sixty_seven_k.activity.utils.DownLoadBookSp;
import com.mireza.yuefu.novel_sixty_seven_k.constant.Constant;
import com.mireza.yuefu.novel_sixty_seven_k.customview.readBook_inter.read.FileUtils;
import com.mireza.yuefu.novel_sixty_seven_k.entity.DownLoadEntitiy;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventDownloadNext;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventDownloadNextIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.Prog;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookContent;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookDownload;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.read.DownloadQueue3;
import com.mireza.yuefu.novel_sixty_seven_k.utils.LogUtils;
import com.mireza.yuefu.novel_sixty_seven_k.utils.NetworkTypeUtils;
import com.mireza.yuefu.novel_sixty_seven_k.utils.SharedPrefsUtil;
import com.mireza.yuefu.novel_sixty_seven_k.utils.date.DbHelper;
import com.mireza.yuefu.novel_sixty_seven_k.utils.event_bus.EventBusUtil;
import com.mireza.yuefu.novel_sixty_seven_k.utils.read_book.CollectionsManager;
import com.mireza.yuefu.novel_sixty_seven_k.utils.read_book.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DownloadBookService3 extends Service {
    /**
     * Set by downOk to the book of the chapter it last wrote, and used only in log lines.
     */
    public static String album_id;
    /**
     * Index 0 is the item being downloaded. It leaves the queue only through completedDown or
     * after ten failed tries.
     */
    public static List<DownloadQueue3> downloadQueues3 = new ArrayList<>();
    /**
     * Counts non-200 answers in a row for the queue head. It is reset after a chapter is written
     * or when the head is given up.
     */
    public static int downcount = 0;

    @Override
    public void onCreate() {
        super.onCreate();
        // Registration lets the @Subscribe methods below receive tasks and events until onDestroy
        // unregisters them.
        EventBusUtil.register(this);
        startForeground(1, new Notification());
    }

    @Override
    public void onDestroy() {

        // The head is logged only when one exists, since get(0) throws on an empty list.
        if (downloadQueues3.size()>0) {
            LogUtils.e("cjh  downS ondestory "+new DownloadQueue3(album_id, downloadQueues3.get(0).getChapter_id(), downloadQueues3.get(0).getPosition ()) .toString());
        }
        // With canceled set, a download still running ends in completedDown, which then clears the
        // queue instead of starting the next item.
        isBusy = false;
        EventBusUtil.unregister(this);
        canceled = true;
        super.onDestroy();
    }
    /*
     *
     * 去下载
     * */
    public synchronized static void add(DownloadQueue3 downloadQueue3) {
        // An item with an empty album id is not queued, but an idle queue with items still starts
        // its head.
        if (!TextUtils.isEmpty(downloadQueue3.getAlbum_id())) {
            downloadQueues3.add(downloadQueue3);
        }
        LogUtils.e("cjh3333 " + (!isBusy) + downloadQueues3.size());
        // When busy, the new item only waits; next() picks it up after the current download
        // finishes.
        if (downloadQueues3.size() > 0 && !isBusy) {
            isBusy = true;
            downloadBook(downloadQueues3.get(0));
        }
    }


    /*
     *
     * 开始下载队列中的下一项
     * */

    public synchronized static void next() {
        // next() removes nothing and restarts whatever is at index 0, so the finished item must
        // already be removed, as completedDown does.
        if (!isBusy) {
            if (downloadQueues3.size() > 0) {
                isBusy = true;
                downloadBook(downloadQueues3.get(0));
            }
        }
    }


    /**
     * The class lock is held only while the request is set up. The network call runs on its own
     * thread, which takes the lock again later through downOk, completedDown or the retry block.
     */
    private static synchronized void downloadBook(final DownloadQueue3 downloadQueue3) {
        SharedPrefsUtil.putValue("current_bookid", downloadQueue3.getAlbum_id());
        SharedPrefsUtil.putValue("current_position", downloadQueue3.getPosition());
        if (NetworkTypeUtils.isNetworkAvalible()) {
            // The position is kept as a string and must be a decimal integer, or parseInt throws
            // here on the calling thread.
            int pro = Integer.parseInt(downloadQueue3.getPosition());
            int all = downloadQueue3.getCount();
            LogUtils.e("cjh  :  album_id" + album_id + "  pro " + pro + " all" + all);
            // Example: position 12 with count 12 posts a sticky Prog with false and clears the
            // saved book and position; position 5 with count 12 posts true. The chapter request is
            // sent in both cases.
            if (pro >= all) {
                EventBus.getDefault().postSticky(new Prog(pro, all, downloadQueue3.getAlbum_id(), false));
                SharedPrefsUtil.putValue("current_bookid", "");
                SharedPrefsUtil.putValue("current_position", "");
            } else {
                EventBus.getDefault().postSticky(new Prog(pro, all, downloadQueue3.getAlbum_id(), true));
            }

            final String uid = SharedPrefsUtil.getValue("uid", "");

            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // execute() below is synchronous and blocks this worker thread until the
                        // server answers or the call fails.
                        Call<String> call = OkGo.<String>post(Constant.getUrl("book/down_book?"))
                                .isMultipart(true)
                                .tag(Constant.getUrl("book/down_book?"))
                                .params("uid", uid)
                                .params("album_id", downloadQueue3.getAlbum_id())
                                .params("chapter_id", downloadQueue3.getChapter_id())
                                .converter(new StringConvert())
                                .adapt();

                        if (call != null) {
                            try {
                                Response<String> response = call.execute();
                                // On a 200, errcode "0" with a non-empty list writes the first
                                // entry and resets the retry count. Any other errcode, or an empty
                                // list, drops the head through completedDown.
                                if (response.code() == 200) {
                                    if (response != null) {
                                        String data = response.body();
                                        if (data != null) {
                                            JSONObject jsonObjectAll = null;

                                            jsonObjectAll = new JSONObject(data);

                                            String errcode = jsonObjectAll.getString("errcode");
                                            // getString throws JSONException when "errmsg" is
                                            // missing, so the answer must contain that field.
                                            jsonObjectAll.getString("errmsg");
                                            if ("0".equals(errcode)) {
                                                JSONArray jsonArray = jsonObjectAll.getJSONArray("list");
                                                // fastjson maps each element of "list" to a
                                                // BookDownload.
                                                List<BookDownload> bookDownloads = JSON.parseArray(jsonArray.toString(), BookDownload.class);
                                                if (bookDownloads != null && bookDownloads.size() > 0) {
                                                    BookDownload bookDownload = bookDownloads.get(0);
                                                    downOk(new EventDownloadNext(bookDownload));
                                                    downcount=0;
                                                } else {
                                                    completedDown();
                                                }
                                            } else {
                                                completedDown();
                                            }
                                        }
                                    }
                                } else {
                                    // Example: after the ninth failed answer downcount is 9 and
                                    // the same head is retried. On the tenth it reaches 10, is
                                    // reset, and the head is dropped before the next item starts.
                                    synchronized (DownloadBookService3.class) {

                                    isBusy = false;
                                    downcount++;

                                    if (downcount<10) {
                                        next();
                                    }else{
                                        downcount=0;
                                        downloadQueues3.remove(0);
                                        next();

                                    }
                                    }

                                }
                            } catch (JSONException e) {
                                // Unreadable JSON is handed to onEventDownloadNextIOE on the main
                                // thread, which drops the head. isBusy stays true until that runs.
                                EventBus.getDefault().post(new EventDownloadNextIOE());
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // As with no network, isBusy is cleared and the head stays queued, so the
                        // next add() or next() retries it.
                        synchronized (DownloadBookService3.class) {
                            isBusy = false;
                        }
                    }
                }
            });
            thread.start();
        } else {
            // With no network, isBusy is cleared and the head stays queued, so the next add() or
            // next() retries it. The saved book id comes from this item.
            LogUtils.e("cjh 下载服务暂时无网路  "+album_id+"   pos  "+downloadQueue3.getPosition()+"  chap "+downloadQueue3.getChapter_id());
            SharedPrefsUtil.putValue("current_bookid", downloadQueue3.getAlbum_id());
            SharedPrefsUtil.putValue("current_position", downloadQueue3.getPosition());
            isBusy = false;
            LogUtils.e("cjh1212 "+isBusy);
        }

    }



    /**
     * True from the start of a download until it is written, dropped, failed or given up. add()
     * and next() start work only while it is false.
     */
    public static boolean isBusy = false;
    /**
     * When true, the next completedDown discards every queued item instead of going on.
     * onEventDownloadTask resets it to false.
     */
    public static boolean canceled = false;
    /**
     * Expects at least one queued item, because remove(0) throws on an empty list.
     */
    private static synchronized void completedDown() {
        downloadQueues3.remove(0);
        isBusy = false;
        if (!canceled) {
            next();
        }else{

            if (downloadQueues3.size()>0) {
                LogUtils.e("cjh  completedDown "+new DownloadQueue3(album_id, downloadQueues3.get(0).getChapter_id(), downloadQueues3.get(0).getPosition ()) .toString());
            }
            downloadQueues3.clear();
        }
        LogUtils.e("cjh7777 "+isBusy);
    }
    public static boolean isCanceled() {
        return canceled;
    }

    public static void setCanceled(boolean canceled) {
        DownloadBookService3.canceled = canceled;
    }

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        // The service cannot be bound; it only runs once started.
        return null;
    }


    /**
     * A chapter posted from elsewhere is written here on the main thread, and that write also ends
     * the current queue head.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventDownloadNext(EventDownloadNext eventDownloadNext) {
        downOk(eventDownloadNext);
    }

    /**
     * Content that getEncoding reports as UTF-8 is written as it is in that encoding. Anything
     * else goes through StringUtils.formatContent first. completedDown then removes index 0,
     * whichever chapter was written.
     */
    private static synchronized void downOk(EventDownloadNext eventDownloadNext) {

        BookDownload bookDownload = eventDownloadNext.getBookDownload();
        album_id = bookDownload.getAlbum_id();
        int position = bookDownload.getPosition();
        //下载章节
        File chapterFile = FileUtils.getChapterFile(album_id, position);
        String absolutePath = chapterFile.getAbsolutePath();
        String coding = FileUtils.getEncoding(bookDownload.getChapter_content());

        if (coding.equals("UTF-8")) {//说明是编码过的
            FileUtils.writeFile(absolutePath, bookDownload.getChapter_content(), coding);
        } else {
            FileUtils.writeFile(absolutePath, StringUtils.formatContent(bookDownload.getChapter_content()), false);
        }

        completedDown();

    }

    /**
     * A book to download, from the reader's or the catalogue's download button: its chapters are
     * kept in the database under the task's name, the book joins the download list and is marked
     * downloaded, and each chapter not saved yet that costs the user nothing more is queued (a
     * chapter still to be bought is left to the buy screen).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventDownloadTask(DownloadTaskBean task) {
        DbHelper db = DbHelper.getInstance(this);
        List<DownloadQueue3> queue = new ArrayList<>();
        for (BookContent chapter : task.getBookChapters()) {
            chapter.setTaskName(task.getTaskName());
            db.getmDaoSession().getBookContentDao().insertOrReplace(chapter);
            // The string comparison keeps a chapter with a null price out of the queue without
            // throwing.
            if ("0".equals(chapter.getYuebi_comparatively())
                    && CollectionsManager.getInstance().getChapterFile(task.getBookId(), chapter.getPosition()) == null) {
                queue.add(new DownloadQueue3(task.getBookId(), chapter.getId(), String.valueOf(chapter.getPosition())));
            }
        }
        if (db.searchFormAlbum_id(task.getBookId()).isEmpty()) {
            DownLoadEntitiy book = new DownLoadEntitiy();
            book.setAlbum_id(task.getBookId());
            book.setAlbum_name(task.getTaskName());
            db.insert(book);
        }
        DownLoadBookSp.getInstance(this).setIsDownLoad(task.getBookId(), true);
        // Cleared before queuing so that an earlier cancel does not discard these new items.
        setCanceled(false);
        // count is the highest queued position, e.g. positions 3, 7 and 5 give 7. Every item gets
        // it, so downloadBook reports progress against it, and position 7 posts the finished flag.
        int count = 0;
        for (DownloadQueue3 item : queue) {
            count = Math.max(count, Integer.parseInt(item.getPosition()));
        }
        // The first add() starts the download if the queue is idle, and the other items wait
        // behind it.
        for (DownloadQueue3 item : queue) {
            item.setCount(count);
            add(item);
        }
        // The message depends on whether any chapter was queued.
        EventBus.getDefault().post(new DownloadMessage(queue.isEmpty() ? "已缓存" : "下载中，可以在我的下载离线阅读"));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventDownloadNextIOE(EventDownloadNextIOE eventDownloadNext) {
         completedDown();
    }

}
