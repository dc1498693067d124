/*
 * Shows a bottom-anchored dialog that lists one book's saved bookmarks, adds a mark at the
 * reader's current position, and clears all marks. Bookmarks are read and written through
 * SettingManager, keyed by bookId. PageLoader supplies the current chapter, offset and page text,
 * and it receives the jump when a mark is tapped. onCreate must bind the views before updateMark
 * runs, because updateMark sets the adapter on lvMark.
 */
package com.mireza.yuefu.novel_sixty_seven_k.activity.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.activity.page.PageLoader;
import com.mireza.yuefu.novel_sixty_seven_k.activity.page.TxtPage;
import com.mireza.yuefu.novel_sixty_seven_k.adapter.read_book.BookMarkAdapter;
import com.mireza.yuefu.novel_sixty_seven_k.customview.CustomToast;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookContent;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.read.BookMark;
import com.mireza.yuefu.novel_sixty_seven_k.utils.read_book.SettingManager;
import com.mireza.yuefu.novel_sixty_seven_k.utils.status_bar.StatusBarUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 阅读书签 dialog
 */
public class ReadBookMarkDialog extends Dialog {

    private static final String TAG = "ReadBookMarkDialog";

    private Activity mActivity;
    private PageLoader mPageLoader;
    private String bookId;
    /**
     * Chapter list indexed by chapter number; addMark takes the bookmark title from the entry at
     * the mark's chapter index.
     */
    private List<BookContent> list;

    @BindView(R.id.rlReadMark)
    LinearLayout rlReadMark;
    @BindView(R.id.tvAddMark)
    TextView tvAddMark;
    @BindView(R.id.tvClear)
    TextView tvClear;
    @BindView(R.id.lvMark)
    ListView lvMark;

    private BookMarkAdapter mMarkAdapter;
    /**
     * Holds the list last loaded from SettingManager, which is reversed in place before it is
     * shown.
     */
    private List<BookMark> mMarkList;

    public ReadBookMarkDialog(@NonNull Activity activity, PageLoader pageLoader,
                String bookId, List<BookContent> list) {
        super(activity, R.style.ReadSettingDialog);
        mActivity = activity;
        mPageLoader = pageLoader;
        this.bookId = bookId;
        this.list = list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_read_mark);
        ButterKnife.bind(this);

        // Order matters: initData fills lvMark, so it can only run after ButterKnife.bind has set
        // the view fields above.
        setUpWindow();
        initData();
        initWidget();
        initClick();
    }

    private void setUpWindow() {
        Window window = this.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Full width and content height, anchored to the bottom of the screen.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    private void initData() {
        updateMark();
    }

    private Drawable getDrawable(int resId) {
        return ContextCompat.getDrawable(getContext(), resId);
    }

    private void initWidget() {
    }

    private void initClick() {
        // Clear removes every mark of this book and then reloads, which leaves the list empty.
        tvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SettingManager.getInstance().clearBookMarks(bookId);
                updateMark();
            }
        });
        tvAddMark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addMark();
            }
        });
    }

    private void updateMark() {
        // The adapter and the item listener are created only on the first call; later calls reuse
        // them and just refill the data.
        if (mMarkAdapter == null) {
            mMarkAdapter = new BookMarkAdapter(mActivity, new ArrayList<BookMark>());
            lvMark.setAdapter(mMarkAdapter);
            lvMark.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    BookMark bookMark = mMarkAdapter.getData(position);
                    if (bookMark != null) {
                        // Jumps the reader to the mark's chapter and start offset, so chapter 3 at
                        // offset 120 is passed as {3, 120}.
                        mPageLoader.setPosition(new int[]{bookMark.chapter, bookMark.startPos});
                        StatusBarUtil.hideStatusBar(mActivity);
                    } else {
                        CustomToast.INSTANCE.showToast(mActivity, "书签无效", 0);
                    }
                }
            });
        }
        // Clearing first stops reloads from duplicating rows; a null or empty result leaves the
        // list empty.
        mMarkAdapter.clear();
        mMarkList = SettingManager.getInstance().getBookMarks(bookId);
        if (mMarkList != null && mMarkList.size() > 0) {
            // Shows marks in the reverse of their stored order, so stored A, B, C appear as C, B,
            // A.
            Collections.reverse(mMarkList);
            mMarkAdapter.addAll(mMarkList);
        }
    }

    // 添加书签
    private void addMark() {
        // Index 0 is the chapter and index 1 is the offset inside it.
        int[] chapterPos = mPageLoader.getReadPos();
        BookMark bookMark = new BookMark();
        bookMark.chapter = chapterPos[0];
        bookMark.startPos = chapterPos[1];
        // A title is set only for chapter indices 0 to size-1. Any other index leaves the title
        // unset and avoids an out-of-range get.
        if (bookMark.chapter >= 0 && bookMark.chapter < list.size()) {
            bookMark.title = list.get(bookMark.chapter).getTitle();
        }
        // The description is the first text line of the visible page, or an empty string when
        // there is none.
        bookMark.desc = getHeadLine();
        // A false result is reported as a mark that already exists, and the list is not reloaded.
        boolean ret = SettingManager.getInstance().addBookMark(bookId, bookMark);
        if (ret) {
            CustomToast.INSTANCE.showToast(mActivity, "添加书签成功", 0);
            updateMark();
        } else {
            CustomToast.INSTANCE.showToast(mActivity, "书签已存在", 0);
        }
    }

    /**
     * 获取当前文章头行
     */
    public String getHeadLine() {
        TxtPage txtPage = mPageLoader.getmCurPage();
        // Covers both a missing current page and a page with no lines, so get(0) below is never
        // out of range.
        if (txtPage == null || txtPage.getLines().size() <= 0) {
            return "";
        }
        return txtPage.getLines().get(0);
    }
}
