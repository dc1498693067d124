/*
 * Lists the books stored in the download database and, on a tap, opens one in the reader with a
 * flag read from DownLoadBookSp. The list is reloaded from DbHelper on every onResume. A sticky
 * Prog event from EventBus shows or hides the running-download bar and makes each row recount its
 * saved chapter files. Rows whose id equals the "current_bookid" preference are marked as
 * downloading. Tapping the root layout closes the screen.
 */
package com.mireza.yuefu.novel_sixty_seven_k.activity.download;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.activity.Read.ReadActivity;
import com.mireza.yuefu.novel_sixty_seven_k.activity.adapter.BaseListAdapter;
import com.mireza.yuefu.novel_sixty_seven_k.activity.adapter.ViewHolderImpl;
import com.mireza.yuefu.novel_sixty_seven_k.activity.base.BaseNoSwipeActivity;
import com.mireza.yuefu.novel_sixty_seven_k.activity.page.RefreshLayout;
import com.mireza.yuefu.novel_sixty_seven_k.activity.utils.DownLoadBookSp;
import com.mireza.yuefu.novel_sixty_seven_k.constant.Constant;
import com.mireza.yuefu.novel_sixty_seven_k.entity.DownLoadEntitiy;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.Prog;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookDetailsTest;
import com.mireza.yuefu.novel_sixty_seven_k.utils.SharedPrefsUtil;
import com.mireza.yuefu.novel_sixty_seven_k.utils.date.DbHelper;
import com.mireza.yuefu.novel_sixty_seven_k.utils.event_bus.EventBusUtil;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The download list: the books kept in the download database, each with the number of its
 * chapters saved so far, and above them the progress of the download that is running (from the
 * download service's sticky progress). Tapping a book opens it in the reader.
 */
public class DownloadActivity extends BaseNoSwipeActivity {

    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.refresh_rv_content)
    RecyclerView mRvContent;
    @BindView(R.id.ll_all_download)
    LinearLayout ll_all_download;
    @BindView(R.id.ll_root)
    LinearLayout mLlroot;
    @BindView(R.id.tv_title_view_name)
    TextView mTvtitleviewname;
    @BindView(R.id.tv_display)
    TextView mTvDisplay;

    /**
     * Holds the DownLoadEntitiy rows; loadBooks fills it, and each progress event rebinds it.
     */
    private DownloadAdapter mAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download);
        // The binder goes into the base class field and is released in onDestroy, after
        // super.onDestroy.
        unbind = ButterKnife.bind(this);
        mTvtitleviewname.setText("我的下载");
        // Stays hidden until a Prog event with its flag set arrives.
        ll_all_download.setVisibility(View.GONE);
        mAdapter = new DownloadAdapter();
        mRvContent.setLayoutManager(new LinearLayoutManager(this));
        mRvContent.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                openBook(mAdapter.getItem(pos));
            }
        });
        mLlroot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Registered after the views are set up: the sticky progress is delivered at once.
        EventBusUtil.register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here, not once in onCreate, lets the list show books added or removed while
        // another screen was in front.
        loadBooks();
    }

    @Override
    protected void onDestroy() {
        // Unregistering first stops progress events from reaching views that the unbind below is
        // about to clear.
        EventBusUtil.unregister(this);
        super.onDestroy();
        unbind.unbind();
    }

    private void loadBooks() {
        List<DownLoadEntitiy> books = DbHelper.getInstance(this).searchAll();
        // The adapter is refreshed even with an empty result, so stale rows disappear behind the
        // empty message.
        mAdapter.refreshItems(books);
        if (books.isEmpty()) {
            mRefreshLayout.showEmpty("还没有下载的书");
        } else {
            mRefreshLayout.showFinish();
        }
    }

    /**
     * The running download's progress: shown while it runs, and the saved chapter counts
     * refreshed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEventProg(Prog prog) {
        // With the flag set, the bar shows num over total: getNum 3 and getAllCount 10 read 3/10.
        // Otherwise the bar is hidden.
        if (prog.isFlag()) {
            ll_all_download.setVisibility(View.VISIBLE);
            mTvDisplay.setText("正在下载 " + prog.getNum() + "/" + prog.getAllCount());
        } else {
            ll_all_download.setVisibility(View.GONE);
        }
        // Rebinding every row makes onBind list each book's folder again and re-read the current
        // book id, so the counts follow the download.
        mAdapter.notifyDataSetChanged();
    }

    private void openBook(DownLoadEntitiy entity) {
        // Rebuilds the reader's book object from the fields stored in the download entity.
        BookDetailsTest book = new BookDetailsTest();
        book.setId(entity.getAlbum_id());
        book.setImg(entity.getImg());
        book.setAlbum_name(entity.getAlbum_name());
        book.setAlbum_info(entity.getAlbum_info());
        book.setShujia(entity.getShujia());
        book.setUid(entity.getUid());
        book.setAuthor(entity.getAuthor());
        // The download flag kept in DownLoadBookSp for this album id is passed to ReadActivity
        // along with the id and the book.
        boolean isDownLoad = DownLoadBookSp.getInstance(this).getIsDownLoad(entity.getAlbum_id());
        ReadActivity.startActivity(this, entity.getAlbum_id(), book, isDownLoad);
    }

    private static class DownloadAdapter extends BaseListAdapter<DownLoadEntitiy> {
        @Override
        protected ViewHolderImpl<DownLoadEntitiy> createViewHolder(int viewType) {
            return new DownloadHolder();
        }
    }

    private static class DownloadHolder extends ViewHolderImpl<DownLoadEntitiy> {

        private TextView mTvTitle;
        private TextView mTvMsg;

        @Override
        protected int getItemLayoutId() {
            return R.layout.item_download;
        }

        @Override
        public void initView() {
            mTvTitle = (TextView) findById(R.id.download_tv_title);
            mTvMsg = (TextView) findById(R.id.download_tv_msg);
        }

        @Override
        public void onBind(DownLoadEntitiy data, int pos) {
            mTvTitle.setText(data.getAlbum_name());
            // Downloaded chapters are the files in the book's folder, one per chapter.
            String[] chapters = new File(Constant.PATH_TXT + data.getAlbum_id()).list();
            // File.list returns null when the folder is missing or is not a directory; that counts
            // as 0 chapters.
            int count = chapters == null ? 0 : chapters.length;
            // A null album id never counts as running. Otherwise the id must equal the
            // "current_bookid" preference, which is read with an empty default.
            boolean running = data.getAlbum_id() != null
                    && data.getAlbum_id().equals(SharedPrefsUtil.getValue("current_bookid", ""));
            mTvMsg.setText((running ? "下载中，" : "") + "已下载 " + count + " 章");
        }
    }
}
