/*
 * Fills list from NovelModel's scan and shows it in a RecyclerView through ScanLocalAdapter. A
 * tapped row is handled by the extension of its path: a .txt goes through a confirmation dialog,
 * is copied into chapter storage and is registered with CollectionsManager; a .pdf is opened as a
 * file URI. list is shared state, because the adapter is built over it and click positions index
 * into it, so it must be filled before setLocalAdapter runs. The class also has its own
 * media-store query, scanLocalFile, which builds BookShelf rows from .txt files.
 */
package com.mireza.yuefu.novel_sixty_seven_k.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.ReaderApplication;
import com.mireza.yuefu.novel_sixty_seven_k.activity.base.BaseSwipeNoFragmentActivity;
import com.mireza.yuefu.novel_sixty_seven_k.adapter.scan_local.ScanLocalAdapter;
import com.mireza.yuefu.novel_sixty_seven_k.customview.CustomToast;
import com.mireza.yuefu.novel_sixty_seven_k.customview.readBook_inter.read.FileUtils;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventAddLocalToShelf;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookShelf;
import com.mireza.yuefu.novel_sixty_seven_k.model.NovelModel;
import com.mireza.yuefu.novel_sixty_seven_k.utils.LogUtils;
import com.mireza.yuefu.novel_sixty_seven_k.utils.read_book.CollectionsManager;
import com.mireza.yuefu.novel_sixty_seven_k.utils.status_bar.StatusBarUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Lists the .txt, .pdf, .epub and .chm files of the media store (NovelModel.scanLocalFile): a .txt
 * can be added to the shelf, a .pdf opens in ReadPDFActivity.
 */
public class ScanLocalBookActivity extends BaseSwipeNoFragmentActivity {
    @BindView(R.id.iv_back_local)
    ImageView iv_back_local;

    @BindView(R.id.ll_root)
    LinearLayout ll_root;

    @BindView(R.id.rv_scan_local)
    RecyclerView rv_scan_local;

    ScanLocalAdapter adapter;

    /**
     * These are the rows shown by the adapter; onItemClick resolves a clicked position against
     * this same list.
     */
    List<BookShelf> list = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setFullStatus(this);
        setContentView(R.layout.activity_scan_local);
        unbind = ButterKnife.bind(this);
        setListener();
        // getLocalFiles runs before setLocalAdapter, so the adapter is created over an already
        // filled list and the first display needs no change notification.
        getLocalFiles();
        setLocalAdapter();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbind.unbind();
    }

    private void setListener(){
        ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void setLocalAdapter(){
        // Only the first call builds the adapter, sets the layout manager and attaches the item
        // listener; later calls just refresh the rows from list.
        if (adapter == null){
            adapter = new ScanLocalAdapter(list, this);
            LinearLayoutManager layoutManager = new LinearLayoutManager(ScanLocalBookActivity.this);
            rv_scan_local.setLayoutManager(layoutManager);
            rv_scan_local.setAdapter(adapter);
            setListeners();
        }else {
            adapter.notifyDataSetChanged();
        }
    }

    private void setListeners(){
        adapter.setOnItemClickListener(new ScanLocalAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                final BookShelf books = list.get(position);
                // img is used here as the file path, so its extension picks the action. endsWith
                // is case-sensitive, so a path ending in "BOOK.TXT" matches no branch and the tap
                // does nothing.
                if (books.getImg().endsWith(".txt")){
                    new AlertDialog.Builder(ScanLocalBookActivity.this)
                            .setTitle("提示")
                            .setMessage("是否将" + books.getAlbum_name() + "加入书架")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                    // The .txt is copied to the chapter-1 path for the book's
                                    // album_id. This copy happens before addLocal and runs
                                    // whatever addLocal then returns.
                                    FileUtils.fileChannelCopy(new File(books.getImg()), new File(FileUtils.getChapterPath(books.getAlbum_id(),1)));
                                    // A false result from addLocal is reported as an existing
                                    // book. Only a successful add posts EventAddLocalToShelf for
                                    // subscribers.
                                    if (CollectionsManager.getInstance().addLocal(books)) {
                                        CustomToast.INSTANCE.showToast(ScanLocalBookActivity.this,books.getAlbum_name()+ "成功加入书架", 0);
                                        EventBus.getDefault().post(new EventAddLocalToShelf());
                                    } else {
                                        CustomToast.INSTANCE.showToast(ScanLocalBookActivity.this,"书籍已经存在", 0);
                                    }
                                    dialog.dismiss();
                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .show();
                }else if (books.getImg().endsWith(".pdf")){
                    Intent intent = new Intent(ScanLocalBookActivity.this, ReadPDFActivity.class);
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.fromFile(new File(books.getImg())));
                    startActivity(intent);
                }else if (books.getImg().endsWith(".epub")){
                }else if (books.getImg().endsWith(".chm")){
                }
            }
        });
    }

    private void getLocalFiles() {
        List<BookShelf> bookShelfList = NovelModel.getInstance().scanLocalFile();
        list.addAll(bookShelfList);

    }

    /**
     * Queries the external media store for the id, path and size of files and turns each row into
     * a BookShelf marked as coming from SD. Returns an empty list when the cursor is null or has
     * no rows.
     */
    public List<BookShelf> scanLocalFile() {
        List<BookShelf> listBookShel = new ArrayList<>();
        String[] projection = {MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.SIZE};

        String sdcard = FileUtils.createRootPath(ReaderApplication.app);
        // The selection keeps paths that end in .txt and drops any path containing the app's own
        // root directory; SQLite LIKE ignores ASCII case, so ".TXT" also matches.
        Cursor cursor = ReaderApplication.app.getContentResolver().query(Uri.parse("content://media/external/file"), projection, MediaStore.Files.FileColumns.DATA + " not like ? and ("+MediaStore.Files.FileColumns.DATA + " like ? )", new String[]{"%" + sdcard + "%", "%.txt"}, null);
        try {
        if (cursor != null && cursor.moveToFirst()) {
            int idColumn = cursor.getColumnIndex(MediaStore.Files.FileColumns._ID);
            int dataColumn = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA);
            int sizeColumn = cursor.getColumnIndex(MediaStore.Files.FileColumns.SIZE);
            do {
                String fileName = cursor.getString(dataColumn);
                // The name is the file name without its last extension: "/sdcard/books/Tale.txt"
                // gives "Tale". A name whose only dot is its first character, such as ".txt", is
                // kept whole.
                String name = fileName.substring(fileName.lastIndexOf("/") + 1);
                if (name.lastIndexOf(".") > 0){
                    name = name.substring(0,name.lastIndexOf("."));
                }
                LogUtils.e("dev  name " + name);
                BookShelf bookShelf = new BookShelf();
                // The base name serves as both id and title, so two files named Tale.txt in
                // different folders get the same album_id.
                bookShelf.setAlbum_id(name);
                bookShelf.setImg(fileName);//path
                bookShelf.setAlbum_name(name);
                bookShelf.setFromSD(true);
                bookShelf.setChapter_name(FileUtils.formatFileSizeToString(cursor.getLong(sizeColumn)));//大小
                listBookShel.add(bookShelf);
            } while (cursor.moveToNext());
        }
        } finally {
            // The finally block closes the cursor even when reading a row throws.
            if (cursor != null) {
                cursor.close();
            }
        }
        return listBookShel;
    }

}
