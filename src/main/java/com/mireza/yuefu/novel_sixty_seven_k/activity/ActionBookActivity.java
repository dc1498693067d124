/*
 * Shows the paged book list of one booklist, whose id and title come from the launching intent.
 * Each page is requested from NovelModel.loadActionDetails, and the reply arrives later through
 * EventBus on the main thread, as EventActionBookAll on success or EventActionBookAllIOE on
 * failure. Paging uses two strings: page is the page to request next and oldPage the one just
 * requested, so once a success leaves them equal no further page is fetched. isLoadMore is set
 * while a request is in flight, so pull-up loading does not start a second one. The first success
 * builds the adapter and hides the full-screen loading view.
 */
package com.mireza.yuefu.novel_sixty_seven_k.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;
import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.activity.base.BaseSwipeNoFragmentActivity;
import com.mireza.yuefu.novel_sixty_seven_k.adapter.choice.ActionBookAdapter;
import com.mireza.yuefu.novel_sixty_seven_k.constant.Constant;
import com.mireza.yuefu.novel_sixty_seven_k.customview.CustomToast;
import com.mireza.yuefu.novel_sixty_seven_k.customview.loading.BottomView;
import com.mireza.yuefu.novel_sixty_seven_k.customview.loading.LoadView;
import com.mireza.yuefu.novel_sixty_seven_k.customview.myBGA.BGANormalRefreshViewHolder;
import com.mireza.yuefu.novel_sixty_seven_k.customview.myBGA.BGARefreshLayout;
import com.mireza.yuefu.novel_sixty_seven_k.entity.DoubleClick;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventActionBookAll;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventActionBookAllIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.ActionBookAll;
import com.mireza.yuefu.novel_sixty_seven_k.model.GoToTask;
import com.mireza.yuefu.novel_sixty_seven_k.model.NovelModel;
import com.mireza.yuefu.novel_sixty_seven_k.utils.event_bus.EventBusUtil;
import com.mireza.yuefu.novel_sixty_seven_k.utils.status_bar.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：活动书单详情
 */

public class ActionBookActivity extends BaseSwipeNoFragmentActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    @BindView(R.id.iv_back_local)
    ImageView iv_back_local;
    @BindView(R.id.ll_root)
    LinearLayout ll_root;
    @BindView(R.id.rl_title_view2)
    RelativeLayout rl_title_view2;
    @BindView(R.id.tv_title_view_name)
    TextView tv_title_view_name;

    @BindView(R.id.bga_selling)
    BGARefreshLayout bga_selling;
    @BindView(R.id.rv_selling)
    FastScrollRecyclerView rv_selling;

    ActionBookAdapter adapter;
    BottomView bottomView;

    @BindView(R.id.load_view)
    LoadView load_view;

    String booklist_id;
    String title;

    int itemPosition;

    /**
     * This is the single list shared with the adapter; each success appends to it, so new rows
     * appear after notifyDataSetChanged.
     */
    List<ActionBookAll> listActionAll = new ArrayList<>();
    boolean isLoadMore = false;
    /**
     * Both start at "1", so the first request asks for page 1. If that reply carries page "2",
     * oldPage becomes "1" and page becomes "2", and more can load. A later reply that carries the
     * page just requested makes them equal and ends paging.
     */
    String page = "1";
    String oldPage = "1";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setFullStatus(this);
        setContentView(R.layout.activity_selling);
        unbind = ButterKnife.bind(this);
        // EventBus registration happens before the first request, so its reply always finds a
        // subscriber.
        EventBusUtil.register(this);
        getIntentData();
        setTitleView();
        setLoadView();
        setBGARefreshLayout();
        setListeners();
        getActionBookData();
    }

    @Override
    protected void onDestroy() {
        // Unregistering before unbind keeps late replies from reaching handlers whose bound views
        // have already been nulled.
        EventBusUtil.unregister(this);
        super.onDestroy();
        unbind.unbind();
    }

    private void getIntentData() {
        Intent intent = getIntent();
        booklist_id = intent.getStringExtra("booklist_id");
        title = intent.getStringExtra("title");
    }

    private void setTitleView() {
        tv_title_view_name.setVisibility(View.VISIBLE);
        tv_title_view_name.setText(title);
    }

    private void setBGARefreshLayout() {
        bga_selling.setDelegate(this);
        BGANormalRefreshViewHolder moocStyleRefreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        bga_selling.setRefreshViewHolder(moocStyleRefreshViewHolder);
        // Pull-down refresh is disabled, so only pull-up loading is used and
        // onBGARefreshLayoutBeginRefreshing stays empty.
        bga_selling.setPullDownRefreshEnable(false);
    }

    private void setLoadView() {
        load_view.setVisibility(View.VISIBLE);
        load_view.setLoading(ActionBookActivity.this, new LoadView.onRefreshOnclick() {
            @Override
            public void refreshClick() {
                // A retry after a failure requests the same page again, because page changes only
                // on success.
                getActionBookData();
            }
        });
    }

    private void getActionBookData() {
        // Marks a request as in flight; both event handlers clear the flag.
        isLoadMore = true;
        NovelModel.getInstance().loadActionDetails(booklist_id, page);
    }

    private void setListeners() {
        ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        DoubleClick.registerDoubleClickListener(rl_title_view2, new DoubleClick.OnDoubleClickListener() {
            @Override
            public void OnSingleClick(View v) {

            }

            @Override
            public void OnDoubleClick(View v) {
                // A double-click on the title bar passes the stored itemPosition to GoToTask for
                // the list.
                new GoToTask(rv_selling).execute(itemPosition);
            }
        });
    }

    private void setActionDetailsAdapter() {
        // The adapter, layout manager and footer are created only on the first successful reply.
        // Later replies just notify the adapter, because it shares listActionAll.
        if (adapter == null) {
            adapter = new ActionBookAdapter(ActionBookActivity.this, listActionAll);
            LinearLayoutManager manager = new LinearLayoutManager(ActionBookActivity.this);
            rv_selling.setLayoutManager(manager);
            addFootView();
            rv_selling.setAdapter(adapter);
            setAdapterListener();
        } else {
            adapter.notifyDataSetChanged();
        }
        // On the first pass this runs after addFootView, so setFootView's text is the one the
        // footer finally shows.
        setFootView();
        load_view.setVisibility(View.GONE);
    }

    private void setFootView() {
        // Equal pages mean the last reply ended paging, so the footer shows completion, or the
        // empty message if no books arrived at all; otherwise it invites pulling up for more.
        if (page.equals(oldPage)) {//是否加载完成
            if (listActionAll.size() == 0) {
                bottomView.setCompletedNone("还没有数据哦");
            } else {
                bottomView.setCompleted();
            }
        } else {
            bottomView.setCompletedText("上拉加载更多");
        }
    }

    private void addFootView() {
        bottomView = new BottomView(this);
        adapter.setmFootView(bottomView);
        if (listActionAll.size() == 0) {
            bottomView.setCompletedNone("还没有数据哦");
        } else {
            bottomView.setCompleted();
        }
    }

    private void addHeaderView() {
        View headerView = LayoutInflater.from(this).inflate(R.layout.header_book_cate, rv_selling, false);
        adapter.setmHeaderView(headerView);
    }


    private void setAdapterListener() {
        adapter.setOnItemClickListener(new ActionBookAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final int position) {
                // position indexes listActionAll directly, and the clicked book's id is passed to
                // NovelDetailsActivity as "id".
                ActionBookAll actionBookAll = listActionAll.get(position);
                Intent intent = new Intent(ActionBookActivity.this, NovelDetailsActivity.class);
                intent.putExtra("id", actionBookAll.getId());
                startActivity(intent);
            }
        });
        // itemPosition is computed once, when the adapter is first attached, and is not updated as
        // more pages load.
        itemPosition = Constant.getItemPosition(rv_selling);
    }

    /**
     * 获取推广区活动成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventActionBookAllSuccess(EventActionBookAll event) {
        isLoadMore = false;
        bga_selling.endLoadingMore();
        List<ActionBookAll> list = event.getList();
        listActionAll.addAll(list);
        // oldPage takes the page just requested before page takes the reply's page; setFootView
        // and load-more both depend on this order.
        oldPage = page;
        page = event.getPage();
        setActionDetailsAdapter();
    }

    /**
     * 获取推广区活动失败
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventActionBookAllFail(EventActionBookAllIOE event) {
        isLoadMore = false;
        bga_selling.endLoadingMore();
        // If nothing is shown yet, the failure puts the load view in its failed state with a
        // retry; if rows are already shown, only a toast with the event's message appears.
        if (listActionAll.size() == 0) {
            load_view.setVisibility(View.VISIBLE);
            load_view.setLoadFailed(ActionBookActivity.this);
        } else {
            CustomToast.INSTANCE.showToast(ActionBookActivity.this, event.getMsg(), 0);
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // A new page is fetched only when no request is in flight and the two pages differ. Every
        // other path calls endLoadingMore so the layout leaves its loading state.
        if (!isLoadMore) {
            if (!page.equals(oldPage)) {
                //开始加载更多
                bottomView.setLoadMore();
                getActionBookData();
            } else {
                bga_selling.endLoadingMore();
            }
        } else {
            bga_selling.endLoadingMore();
        }
        return false;
    }
}
