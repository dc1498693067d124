/*
 * Keeps app data as JSON files under a "collections" folder in the app's files directory, one file
 * per name, through one shared instance. Each public get reads and parses its file afresh. Each
 * put serialises the whole value and overwrites the file, and each remove deletes it. The add and
 * remove methods read the list, change it in memory and write it back. The synchronized methods
 * lock the single instance, so these read-modify-write steps do not interleave within the process.
 * A null put deletes the file, and a missing file gives null on the next get.
 */
package com.mireza.yuefu.novel_sixty_seven_k.utils.read_book;

import com.alibaba.fastjson.JSON;
import com.mireza.yuefu.novel_sixty_seven_k.ReaderApplication;
import com.mireza.yuefu.novel_sixty_seven_k.constant.Constant;
import com.mireza.yuefu.novel_sixty_seven_k.customview.readBook_inter.read.FileUtils;
import com.mireza.yuefu.novel_sixty_seven_k.entity.DownLoadEntitiy;
import com.mireza.yuefu.novel_sixty_seven_k.entity.KeFu;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.AdModelAll;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookContent;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookShelf;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.ShopModel;
import com.mireza.yuefu.novel_sixty_seven_k.utils.file.DeleteFileUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * What the app keeps between starts besides the database: the shelf's server books and its
 * local books (each list in its order), the download list, the chapter lists of books, the
 * reader's ad, the shop data and the customer-service contact. Each is a JSON file in the app's
 * files folder; a get gives null when nothing is kept under its name.
 */
public class CollectionsManager {

    /**
     * Base names of the files; file() adds ".json", e.g. collection_all.json.
     */
    private static final String COLLECTION_ALL = "collection_all";
    private static final String COLLECTION_LOCAL = "collection_local";
    private static final String COLLECTION_DOWN = "collection_down";
    private static final String READ_BOOK_AD = "read_book_ad";
    private static final String SHOP_DATE = "shop_date";
    private static final String READ_KEFU = "read_kefu";

    /**
     * The one instance that every synchronized method locks on.
     */
    private static final CollectionsManager INSTANCE = new CollectionsManager();

    public static CollectionsManager getInstance() {
        return INSTANCE;
    }

    //------------------------------------------------------------------ shelf: server books

    public synchronized List<BookShelf> getCollectionListAll() {
        return getList(COLLECTION_ALL, BookShelf.class);
    }

    public synchronized void putCollectionListAll(List<BookShelf> list) {
        put(COLLECTION_ALL, list);
    }

    public synchronized void removeCollectionListAll() {
        remove(COLLECTION_ALL);
    }

    /**
     * @return true when the book is on the shelf, among its server or its local books
     */
    public synchronized boolean isCollectedAll(String bookId) {
        // Both lists are read from disk on each call; the id is matched against each book's album
        // id.
        return indexOf(getCollectionListAll(), bookId) >= 0 || indexOf(getCollectionListLocal(), bookId) >= 0;
    }

    //------------------------------------------------------------------ shelf: local books

    public synchronized List<BookShelf> getCollectionListLocal() {
        return getList(COLLECTION_LOCAL, BookShelf.class);
    }

    public synchronized void putCollectionListLocal(List<BookShelf> list) {
        put(COLLECTION_LOCAL, list);
    }

    public synchronized void removeCollectionListLocal() {
        remove(COLLECTION_LOCAL);
    }

    /**
     * Adds a local book after the others.
     *
     * @return false, adding nothing, when a local book with its id is there already
     */
    public synchronized boolean addLocal(BookShelf book) {
        List<BookShelf> list = getCollectionListLocal();
        // No file yet means no local books, so the list starts empty.
        if (list == null) {
            list = new ArrayList<>();
        }
        // Duplicates are judged by album id alone, not by the rest of the entry.
        if (indexOf(list, book.getAlbum_id()) >= 0) {
            return false;
        }
        list.add(book);
        put(COLLECTION_LOCAL, list);
        return true;
    }

    /**
     * Takes one local book off the shelf; the others keep their order.
     *
     * @param removeFile also delete the copy of its text kept under Constant.PATH_TXT
     */
    public synchronized void removeLocalSignal(String bookId, boolean removeFile) {
        List<BookShelf> list = getCollectionListLocal();
        // indexOf gives -1 for a missing list or id, and then the file is left untouched.
        int index = indexOf(list, bookId);
        if (index >= 0) {
            list.remove(index);
            put(COLLECTION_LOCAL, list);
        }
        if (removeFile) {
            // The text folder is deleted whenever removeFile is set, even if the book was not in
            // the list.
            DeleteFileUtil.deleteDirectory(Constant.PATH_TXT + bookId);
        }
    }

    //------------------------------------------------------------------ downloads

    public synchronized List<DownLoadEntitiy> getCollectionListDown() {
        return getList(COLLECTION_DOWN, DownLoadEntitiy.class);
    }

    /**
     * Adds a started download after the others.
     */
    public synchronized void putCollectionListDown(DownLoadEntitiy entity) {
        List<DownLoadEntitiy> list = getCollectionListDown();
        if (list == null) {
            list = new ArrayList<>();
        }
        list.add(entity);
        put(COLLECTION_DOWN, list);
    }

    public synchronized void removeCollectionListDown() {
        remove(COLLECTION_DOWN);
    }

    /**
     * @return the chapter's downloaded text file, null when it has not been downloaded
     */
    public File getChapterFile(String bookId, int chapter) {
        File file = new File(FileUtils.getChapterPath(bookId, chapter));
        // A file that exists but is empty counts as not downloaded. This method is not
        // synchronized because it touches no collection file.
        return file.isFile() && file.length() > 0 ? file : null;
    }

    //------------------------------------------------------------------ chapter lists

    /** The book's chapters without the extras. */
    public synchronized void putChapterList(List<BookContent> list, String bookId) {
        // One file per book, e.g. book id 42 is kept as chapter_list_42.json.
        put("chapter_list_" + bookId, list);
    }

    public synchronized void removeChapterList(String bookId) {
        remove("chapter_list_" + bookId);
    }

    /** The book's chapters with the extras. */
    public synchronized void putChapterDataList(List<BookContent> list, String bookId) {
        // Kept apart from putChapterList's file, e.g. chapter_data_list_42.json for book 42.
        put("chapter_data_list_" + bookId, list);
    }

    public synchronized void removeChapterDataList(String bookId) {
        remove("chapter_data_list_" + bookId);
    }

    //------------------------------------------------------------------ single objects

    public synchronized AdModelAll getReadBookAd() {
        return getObject(READ_BOOK_AD, AdModelAll.class);
    }

    public synchronized void putReadBookAd(AdModelAll ad) {
        put(READ_BOOK_AD, ad);
    }

    public synchronized void removeReadBookAd() {
        remove(READ_BOOK_AD);
    }

    public synchronized ShopModel getShopDate() {
        return getObject(SHOP_DATE, ShopModel.class);
    }

    public synchronized void putShopDate(ShopModel shopModel) {
        put(SHOP_DATE, shopModel);
    }

    public synchronized void removeShopDate() {
        remove(SHOP_DATE);
    }

    public synchronized KeFu getReadKeFu() {
        return getObject(READ_KEFU, KeFu.class);
    }

    public synchronized void putReadKeFu(KeFu keFu) {
        put(READ_KEFU, keFu);
    }

    public synchronized void removeReadKeFu() {
        remove(READ_KEFU);
    }

    //------------------------------------------------------------------ storage

    private static int indexOf(List<BookShelf> list, String bookId) {
        // A null list or id gives -1; otherwise the first book whose album id equals bookId wins.
        if (list != null && bookId != null) {
            for (int i = 0; i < list.size(); i++) {
                if (bookId.equals(list.get(i).getAlbum_id())) {
                    return i;
                }
            }
        }
        return -1;
    }

    private File file(String name) {
        File dir = new File(ReaderApplication.getsInstance().getFilesDir(), "collections");
        // Creates the folder if it is missing, so the first write has somewhere to go; the result
        // is not checked.
        dir.mkdirs();
        return new File(dir, name + ".json");
    }

    private void put(String name, Object value) {
        // A null value removes the file, so getList or getObject on this name then returns null.
        if (value == null) {
            remove(name);
            return;
        }
        OutputStream out = null;
        try {
            // FileOutputStream truncates the old contents. An IOException is printed and not
            // rethrown, so the caller returns normally.
            out = new FileOutputStream(file(name));
            out.write(JSON.toJSONString(value).getBytes("UTF-8"));
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            close(out);
        }
    }

    private String read(String name) {
        File file = file(name);
        if (!file.isFile()) {
            return null;
        }
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            // The buffer is sized to the file's length when it is opened.
            byte[] bytes = new byte[(int) file.length()];
            int off = 0;
            int n;
            // A single read may return fewer bytes than asked, so this loops until the buffer is
            // full or the stream ends; e.g. a 10-byte file read as 6 bytes and then 4 leaves off
            // at 10.
            while (off < bytes.length && (n = in.read(bytes, off, bytes.length - off)) != -1) {
                off += n;
            }
            // Only the bytes actually read are decoded, which matters if the file shrank after its
            // length was taken.
            return new String(bytes, 0, off, "UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            close(in);
        }
    }

    private <T> List<T> getList(String name, Class<T> type) {
        String json = read(name);
        // Absent file gives null; otherwise fastjson builds a list of the given element type.
        return json == null ? null : JSON.parseArray(json, type);
    }

    private <T> T getObject(String name, Class<T> type) {
        String json = read(name);
        return json == null ? null : JSON.parseObject(json, type);
    }

    private void remove(String name) {
        // The result of delete is ignored, so removing a name that has no file is a no-op.
        file(name).delete();
    }

    /**
     * Accepts null so the finally blocks can call it when the stream was never opened.
     */
    private static void close(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
