/*
 * Downloads a file through the system DownloadManager when a client binds, reports its progress to
 * a registered listener, and opens the package installer for the APK when the download finishes.
 * onBind reads the URL, name and path extras and enqueues the request. A ContentObserver on the
 * downloads provider reacts to its first change by starting a single-thread timer. Every second
 * the timer queries the download's byte counts and posts them to downLoadHandler, which turns them
 * into a 0 to 1 ratio on the main thread. A BroadcastReceiver waits for the completion broadcast
 * with the matching id, stops polling, launches the install and sends 2.0 so the client knows to
 * unbind.
 */
package com.mireza.yuefu.novel_sixty_seven_k.Service;

import android.app.Activity;
import android.app.DownloadManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.StrictMode;
import android.support.v4.content.FileProvider;

import com.mireza.yuefu.novel_sixty_seven_k.constant.Constant;

import java.io.File;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class DownloadApkService extends Service {

    private static final String TAG = "DownloadApkService";

    /**
     * 下载文件
     */
    public static final String BUNDLE_KEY_DOWNLOAD_URL = "download_url";
    /**
     * 文件名
     */
    public static final String BUNDLE_KEY_DOWNLOAD_NAME = "download_name";
    /**
     * 文件路径+文件名+后缀
     */
    public static final String BUNDLE_KEY_DOWNLOAD_PATH = "download_path";

    /**
     * 更新下载进度
     */
    public static final int HANDLE_DOWNLOAD = 1;

    /**
     * 目标Activity
     */
    private Activity activity;
    /**
     * 是否首次收到下载变化
     */
    private boolean isFirst = true;
    /**
     * 下载链接
     */
    private String downloadUrl;
    /**
     * 文件名
     */
    private String downloadName;
    /**
     * 文件路径+文件名+后缀
     */
    private String downloadPath;
    /**
     * 下载管理器
     */
    private DownloadManager downloadManager;
    /**
     * Service绑定
     */
    private DownloadBinder binder;
    /**
     * 定时器
     */
    private ScheduledExecutorService scheduledExecutorService;
    /**
     * 下载ID
     */
    private long downloadId;

    //通过一个Binder实现了调用者（Client）与Service之间的通信。
    //当 onBind() 返回时，客户端将收到 IBinder 实例，然后即可开始向服务发出调用请求。
    public class DownloadBinder extends Binder {
        /**
         * Returns the enclosing service, so a client in the same process can call
         * setOnProgressListener and setTargetActivity after the connection is made.
         */
        public DownloadApkService getService() {
            return DownloadApkService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The binder is created once per service instance, and that same object is returned from
        // every onBind call.
        binder = new DownloadBinder();
    }

    /**
     * Each bind starts a download from the intent's extras, so the intent must carry the URL and
     * the full destination file path; a missing URL or path makes downloadApk throw before any
     * binder is returned.
     */
    @Override
    public IBinder onBind(Intent intent) {
        //获取下载链接
        downloadUrl = intent.getStringExtra(BUNDLE_KEY_DOWNLOAD_URL);
        downloadName = intent.getStringExtra(BUNDLE_KEY_DOWNLOAD_NAME);
        downloadPath = intent.getStringExtra(BUNDLE_KEY_DOWNLOAD_PATH);
        //开始下载
        downloadApk(downloadUrl, downloadName, downloadPath);

        return binder;
    }

    /**
     * 下载Apk
     */
    private void downloadApk(String url, String name, String path) {
        // On API 24 and later an empty VM policy is installed, which replaces any StrictMode VM
        // checks set earlier in the process.
        if (Build.VERSION.SDK_INT >= 24) {  //判读版本是否在7.0以上
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
        }
        //实例化下载管理器
        downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        //实例化监听，该监听用于更新进度
        downloadObserver = new DownloadChangeObserver();
        //注册监听
        registerContentObserver();

        //Android系统提供了一个下载管理器DownloadManager服务来进行下载
        //Request代表具体的下载请求，并且能够对该请求进行下载资源的配置，比如：路径、网络配置等
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        // Mobile data and Wi-Fi are both allowed; together with setAllowedOverRoaming(false)
        // below, roaming mobile connections are excluded.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
        //通知栏中不显示下载项
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN);
        //漫游时不允许下载
        request.setAllowedOverRoaming(false);
        //在下载管理器中可见
        request.setVisibleInDownloadsUi(true);
        //设置文件下载路径
        request.setDestinationUri(Uri.fromFile(new File(path)));
        // enqueue returns the id that both the progress query and the completion receiver match
        // against. The observer is registered before this call, so even the provider change caused
        // by the enqueue can start polling.
        downloadId = downloadManager.enqueue(request);

        // The receiver is registered only after downloadId is assigned, so the id check in
        // onReceive always compares against this download.
        registerBroadcast();
    }

    /**
     * 注册广播
     */
    private void registerBroadcast() {
        IntentFilter filter = new IntentFilter();
        //下载完成
        filter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        //点击通知
        filter.addAction(DownloadManager.ACTION_NOTIFICATION_CLICKED);
        downLoadBroadcast = new DownLoadBroadcast();
        registerReceiver(downLoadBroadcast, filter);
    }

    /**
     * 解除广播
     */
    private void unregisterBroadcast() {
        // The null check plus reset means a second call does nothing instead of unregistering a
        // receiver that was already removed.
        if (downLoadBroadcast != null) {
            unregisterReceiver(downLoadBroadcast);
            downLoadBroadcast = null;
        }
    }

    /**
     * 注册
     */
    private void registerContentObserver() {

        if (downloadObserver != null) {
            // notifyForDescendants is true, so a change to any row under this URI, including this
            // download's row, reaches the observer.
            getContentResolver().registerContentObserver(Uri.parse("content://downloads/my_downloads"), true, downloadObserver);
        }
    }

    private void unregisterContentObserver() {

        // This runs only if downloadApk created the observer, that is, only if the service was
        // bound at least once.
        if (downloadObserver != null) {
            getContentResolver().unregisterContentObserver(downloadObserver);
        }
    }

    /**
     * 下载完成后关闭一些操作
     */
    private void close() {
        // Shutting down stops the fixed-rate polling. The isShutdown check lets close run both at
        // completion and again from onDestroy.
        if (scheduledExecutorService != null && !scheduledExecutorService.isShutdown()) {
            scheduledExecutorService.shutdown();
        }
        if (downLoadHandler != null) {
            // Drops any progress messages that are already queued but not yet handled.
            downLoadHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * 下载进度监听
     */
    private class DownloadChangeObserver extends ContentObserver {

        /**
         * Constructing the observer also creates the polling executor, so close() has an executor
         * to shut down once the observer exists.
         */
        public DownloadChangeObserver() {
            // Passing downLoadHandler makes onChange run on that handler's looper. The handler is
            // a field initialized at construction, so it is already set here.
            super(downLoadHandler);
            //创建定时器，下载完成后在close()中关闭
            scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
        }

        @Override
        public void onChange(boolean selfChange) {
            // Only the first change schedules polling, which starts at once and repeats every
            // second; later changes are ignored because the timer keeps reading the state anyway.
            if (isFirst) {
                scheduledExecutorService.scheduleAtFixedRate(progressRunnable, 0, 1, TimeUnit.SECONDS);
                isFirst = false;
            }
        }
    }

    private Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            updateProgress();
        }
    };

    private DownloadChangeObserver downloadObserver;

    private void updateProgress() {
        int[] bytesAndStatus = getBytesAndStatus(downloadId);
        // The downloaded bytes go in arg1, the total in arg2 and the status boxed in obj; the
        // handler reads only the two args.
        downLoadHandler.sendMessage(downLoadHandler.obtainMessage(HANDLE_DOWNLOAD, bytesAndStatus[0], bytesAndStatus[1], bytesAndStatus[2]));
    }

    /**
     * 查询下载的文件信息：
     *
     * @param downloadId 下载的id,相当于唯一标示符
     * @return int[] bytesAndStatus bytesAndStatus[0]已经下载的长度
     * @see #bytesAndStatus[1]下载文件的总长度
     * @see #bytesAndStatus[2]下载的状态dm.getStatusById(downloadId);
     */
    private int[] getBytesAndStatus(long downloadId) {
        //下载的长度和下载文件的总长度
        int[] bytesAndStatus = new int[]{
                -1, -1, 0
        };

        // When no row matches the id, the defaults -1, -1, 0 are returned, and the handler skips
        // them because it requires arg2 to be positive.
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
        Cursor cursor = null;
        try {
            //查询下载的文件
            cursor = downloadManager.query(query);
            if (cursor != null && cursor.moveToFirst()) {
                bytesAndStatus[0] = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                bytesAndStatus[1] = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                bytesAndStatus[2] = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
            }
        } finally {
            // The cursor is closed in finally, so it is released even if getColumnIndexOrThrow
            // throws.
            if (cursor != null) {
                cursor.close();
                cursor = null;
            }
        }
        return bytesAndStatus;
    }

    /**
     * 获取下载进度
     */
    private int getDownloadPercent(long downloadId) {
        // The percent is computed in long as bytes * 100 / total; for example, 300 of 1200 bytes
        // gives 30000 / 1200 = 25.
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
        Cursor cursor = downloadManager.query(query);
        if (cursor.moveToFirst()) {
            int downloadindex = cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR);
            long totalSize = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));

            return (int) (cursor.getLong(downloadindex) * 100 / totalSize);
        }
        return 0;
    }

    //返回 2表示解除绑定
    public static final float UNBIND_SERVICE = 2.0f;

    /**
     * 下载完成后的回调
     */
    private class DownLoadBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            //获取下载的id
            long longExtra = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            String action = intent.getAction();
            switch (action) {
                case DownloadManager.ACTION_DOWNLOAD_COMPLETE:  //下载完成
                    //判断是否为当前下载的ID
                    if (downloadId == longExtra && longExtra != -1) {
                        // Reached only for the broadcast whose id equals this service's download.
                        // The -1 default, used when the extra is absent, is rejected explicitly.
                        if (downloadManager != null) {
                            // getUriForDownloadedFile returns null unless the download succeeded,
                            // so installation is attempted only after success. close() runs first
                            // in either case so that polling stops.
                            Uri downloadUri = downloadManager.getUriForDownloadedFile(downloadId); //已下载的Apk地址
                            close();
                            if (downloadUri != null) {//安装apk
                                // The install path is rebuilt from the download directory constant
                                // plus the last URL segment; for example, a URL ending in
                                // /files/app.apk yields dir/app.apk. The destination path given at
                                // bind must therefore name that same file.
                                File file = new File(Constant.getDownloadApkAddress() + File.separator + downloadUrl.substring(downloadUrl.lastIndexOf("/") + 1));
                                installApk(file.getAbsolutePath());
                            }
                            if (onProgressListener != null) {
                                // Sends 2.0, which lies outside the 0 to 1 range of progress
                                // ratios, as the signal for the client to unbind.
                                onProgressListener.onProgress(UNBIND_SERVICE);
                            }
                        }
                    }
                    break;
                case DownloadManager.ACTION_NOTIFICATION_CLICKED:
                    break;
            }
        }
    }


    /**
     * 开始安装Apk
     *
     * @param path
     */
    private void installApk(String path) {
        // The file is made readable before the installer is asked to open it.
        setPermission(path);
        File apkFile = new File(path);
        Intent i = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK is needed because the activity is started from a Service context rather than an
        // Activity.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri apkFileUri;
        // From API 24 on, a content URI from the FileProvider is used; the authority must match a
        // provider declared in the manifest, and the read grant lets the installer open it. Older
        // versions get a plain file URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            apkFileUri = FileProvider.getUriForFile(getApplicationContext(), "com.mireza.yuefu.novel_sixty_seven_k.FileProvider", apkFile);
            i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            apkFileUri = Uri.fromFile(apkFile);
        }
        i.setDataAndType(apkFileUri, "application/vnd.android.package-archive");
        startActivity(i);
    }


    /**
     * 修改权限，否则无法安装,也可通过手动打开读取权限修改
     *
     * @param desPath
     */
    private void setPermission(String desPath) {
        File file = new File(desPath);
        try {
            // setReadable(true, false) grants read access to all users, not just the owner. Its
            // boolean result is ignored and a SecurityException is only logged, so installation
            // goes ahead either way.
            file.setReadable(true, false);
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    /**
     * 开始安装
     *
     * @param context
     * @param downloadUri
     */
    public static void installApk(Context context, Uri downloadUri) {
        // This static variant is for callers that already hold the file's URI; it adds no read
        // grant, so the installer must be able to read the URI as given.
        Intent newIntent = new Intent();
        newIntent.setAction(Intent.ACTION_VIEW);
        newIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        newIntent.setDataAndType(downloadUri, "application/vnd.android.package-archive");
        context.startActivity(newIntent);
    }

    /**
     * 刷新界面
     */
    public Handler downLoadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Progress messages that arrive before a listener is set are dropped, not kept.
            if (onProgressListener != null) {
                // arg2 > 0 excludes an unknown total (-1) and zero before dividing; for example,
                // arg1 512 and arg2 2048 give 0.25.
                if (HANDLE_DOWNLOAD == msg.what && msg.arg1 >= 0 && msg.arg2 > 0) {
                    //下载进度
                    final float progress = (float) msg.arg1 / msg.arg2;
                    onProgressListener.onProgress(progress);
                }
            }
        }
    };

    /**
     * 下载进度监听
     */
    public interface OnProgressListener {
        //更新进度
        void onProgress(float progress);

        void onProgressInt(int percent);
    }

    /**
     * The bound client must call this for any progress update or the unbind signal to be
     * delivered.
     */
    public void setOnProgressListener(OnProgressListener onProgressListener) {
        this.onProgressListener = onProgressListener;
    }

    public void setTargetActivity(Activity activity) {
        this.activity = activity;
    }

    private OnProgressListener onProgressListener;
    private BroadcastReceiver downLoadBroadcast;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // close runs before unregistering, so polling stops even when no download completed.
        close();
        unregisterBroadcast();
        unregisterContentObserver();
    }
}
