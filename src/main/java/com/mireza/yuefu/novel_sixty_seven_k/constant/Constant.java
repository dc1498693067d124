package com.mireza.yuefu.novel_sixty_seven_k.constant;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.ReaderApplication;

import java.io.File;

/**
 * Server addresses and the app's own folders.
 */
public class Constant {

    /** The app's data folder; clearing the cache deletes it. Set by init. */
    public static String PATH_DATA;

    /** Downloaded books, one folder per album id under ".../book/". Set by init. */
    public static String PATH_TXT;

    /** Called once by the application before any screen starts. */
    public static void init(Context context) {
        PATH_DATA = context.getFilesDir().getAbsolutePath() + File.separator + "data";
        PATH_TXT = PATH_DATA + File.separator + "book" + File.separator;
    }

    /** The server's base address from the setting server_base_url, plus path. */
    public static String getUrl(String path) {
        return ReaderApplication.app.getString(R.string.server_base_url) + path;
    }

    /** The audiobook server's base address from the setting voice_base_url, plus path. */
    public static String getVoiceUrl(String path) {
        return ReaderApplication.app.getString(R.string.voice_base_url) + path;
    }

    /** The folder that downloaded APKs are saved in. */
    public static String getDownloadApkAddress() {
        File dir = new File(PATH_DATA, "apk");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /** The address a shared chapter opens, in the same form as a shared book's. */
    public static String getSharedChapterUrl(String bookId, String chapterId) {
        return "https://m.bookreader.example/book/" + bookId + "/" + chapterId;
    }

    /** The first visible position of a list, 0 when nothing is shown yet. */
    public static int getItemPosition(RecyclerView recyclerView) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof LinearLayoutManager) {
            return Math.max(0, ((LinearLayoutManager) manager).findFirstVisibleItemPosition());
        }
        return 0;
    }
}
