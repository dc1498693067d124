/*
 * Shows contribution records as a paged list with pull-down refresh and pull-up loading. Requests
 * go through NovelModel with the current page string. Results come back as EventBus events handled
 * on the main thread, which fill the shared list and update the footer. The fields p and oldP
 * track paging: once an event leaves them equal, no further page is requested, and isLoadMore
 * blocks a second request while one is pending. A full-screen LoadView covers the list until the
 * first data arrives, and shows a retry state if the first load fails.
 */
package com.mireza.yuefu.novel_sixty_seven_k.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.activity.base.BaseSwipeNoFragmentActivity;
import com.mireza.yuefu.novel_sixty_seven_k.adapter.me.ContributionAdapter;
import com.mireza.yuefu.novel_sixty_seven_k.customview.CustomToast;
import com.mireza.yuefu.novel_sixty_seven_k.customview.loading.BottomView;
import com.mireza.yuefu.novel_sixty_seven_k.customview.loading.LoadView;
import com.mireza.yuefu.novel_sixty_seven_k.customview.myBGA.BGANormalRefreshViewHolder;
import com.mireza.yuefu.novel_sixty_seven_k.customview.myBGA.BGARefreshLayout;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventContribution;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventContributionIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.Contribution;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.ContributionAll;
import com.mireza.yuefu.novel_sixty_seven_k.model.NovelModel;
import com.mireza.yuefu.novel_sixty_seven_k.utils.event_bus.EventBusUtil;
import com.mireza.yuefu.novel_sixty_seven_k.utils.status_bar.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MeContributionActivity extends BaseSwipeNoFragmentActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    @BindView(R.id.iv_back_local)
    ImageView iv_back_local;             // 返回按钮
    /**
     * Tapping this layout finishes the activity; see setListeners.
     */
    @BindView(R.id.ll_root)
    LinearLayout ll_root;      // 返回按钮
    @BindView(R.id.tv_title_view_name)
    TextView tv_title_view_name; // title view 的文字 控制器
    @BindView(R.id.bga_share_contribution)
    BGARefreshLayout bga_share_contribution;
    @BindView(R.id.rv_share_contribution)
    RecyclerView rv_share_contribution;
    @BindView(R.id.load_view)
    LoadView load_view;

    /**
     * Tag passed to the model with every request and cancelled through OkGo in onDestroy; its
     * value here is "MeContributionActivity".
     */
    String tagClass = this.getClass().getSimpleName();

    /**
     * Backing list shared by reference with the adapter, so the event handlers change it in place
     * and setAdapter then only notifies.
     */
    List<Contribution> list = new ArrayList<>();

    ContributionAdapter adapter;

    /**
     * Page to request next, replaced by the page reported in each success event; compared with
     * oldP to decide whether more pages remain.
     */
    String p = "1"; // 当前页数
    String oldP = "1"; // 上一页页数
    /**
     * True from getData until a success or failure event arrives; load-more and retry are refused
     * while it is set.
     */
    boolean isLoadMore = false;

    /**
     * Footer under the list, created once in addFootView together with the adapter.
     */
    BottomView bottomView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置全屏
        StatusBarUtil.setFullStatus(this);
        setContentView(R.layout.activity_me_contribution);
        // ButterKnife绑定
        unbind = ButterKnife.bind(this);
        // 注册
        EventBusUtil.register(this);

        setTitleView();
        setLoadView();
        setBGARefreshLayout();
        setListeners();
        // First request, for page "1"; the LoadView stays visible until setAdapter hides it.
        getData(false, 0);
    }

    @Override
    protected void onDestroy() {
        // Unregistering before unbind keeps the event handlers from touching views that unbind
        // sets to null; requests carrying this tag are then cancelled.
        EventBusUtil.unregister(this);
        OkGo.getInstance().cancelTag(tagClass);
        super.onDestroy();
        unbind.unbind();
    }

    private void setLoadView() {
        load_view.setVisibility(View.VISIBLE);
        load_view.setLoading(this, new LoadView.onRefreshOnclick() {
            @Override
            public void refreshClick() {
                // Retries only when no request is pending, so repeated taps do not start parallel
                // loads.
                if (!isLoadMore)
                    getData(false, 0);
            }
        });
    }

    /**
     * isRefresh and loadType go to the model unchanged: (false, 0) for the first load and retry,
     * (true, 0) for pull-down, and (false, 1) for load-more.
     */
    private void getData(boolean isRefresh, int loadType) {
        isLoadMore = true;
        NovelModel.getInstance().loadMeShareContribution(p, tagClass, isRefresh, loadType);
    }

    private void setBGARefreshLayout() {
        // With this activity as delegate, pull-down reaches onBGARefreshLayoutBeginRefreshing and
        // pull-up reaches onBGARefreshLayoutBeginLoadingMore.
        bga_share_contribution.setDelegate(this);
        // 设置下拉刷新和加载更多的风格
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        // 设置下拉刷新控件的样式
        bga_share_contribution.setRefreshViewHolder(refreshViewHolder);
        bga_share_contribution.setPullDownRefreshEnable(true);
    }

    /**
     * The first call creates the adapter over the shared list, attaches the layout manager, adds
     * the footer before setAdapter, and registers the item listener. Later calls only notify,
     * because the list object is the same. In both cases the footer is refreshed and the
     * full-screen LoadView is hidden.
     */
    private void setAdapter() {
        if (adapter == null) {
            adapter = new ContributionAdapter(this, list);
            //layout
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            rv_share_contribution.setLayoutManager(layoutManager);
            // 添加底部进度条
            addFootView();
            rv_share_contribution.setAdapter(adapter);
            setAdapterListener();
        } else {
            adapter.notifyDataSetChanged();
        }
        setFootView();
        load_view.setVisibility(View.GONE);
    }

    private void setFootView() {
        // Equal page values mean the last response did not move to a new page, so the list is
        // complete. Example: after the first load, p and oldP are both "1". An event reporting
        // page "2" makes oldP "1" and p "2", so the footer invites pulling up. A later event
        // reporting "2" again makes both "2", and the footer shows completion, or the no-data text
        // if the list is empty.
        if (p.equals(oldP)) {
            if (list.size() == 0) {
                bottomView.setCompletedNone("还没有数据哦");
            } else {
                bottomView.setCompleted();
            }
        } else {
            bottomView.setCompletedText("上拉加载更多");
        }
    }

    /**
     * 底部进度条添加
     */
    private void addFootView() {
        // Built before the adapter is set on the RecyclerView; setAdapter then calls setFootView,
        // which applies the state based on the page values.
        bottomView = new BottomView(this);
        adapter.setmFootView(bottomView);
        if (list.size() == 0) {
            bottomView.setCompletedNone("还没有数据哦");
        } else {
            bottomView.setCompleted();
        }
    }

    private void setListeners() {
        ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void setAdapterListener() {
        adapter.setOnItemClickListener(new ContributionAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

            }
        });

    }

    private void setTitleView() {
        tv_title_view_name.setVisibility(View.VISIBLE);
        tv_title_view_name.setText("贡献详情");
    }

    /* eventbus分发 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventContribution(EventContribution eventContribution) {
        // Clearing the flag first lets the next load-more or retry go ahead.
        isLoadMore = false;
        bga_share_contribution.endRefreshingFirstSuccess();
        ContributionAll contributionAll = eventContribution.getContributionAll();
        // oldP keeps the page that was requested and p takes the page the event reports;
        // setFootView and onBGARefreshLayoutBeginLoadingMore compare the two.
        oldP = p;
        p = eventContribution.getPage();

        // Status 0 replaces the list contents; any other status appends the new items after the
        // existing ones.
        if (eventContribution.getStatus() == 0)
            list.clear();
        list.addAll(contributionAll.getList());
        setAdapter();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventContributionIOE(EventContributionIOE eventContributionIOE) {
        isLoadMore = false;
        bga_share_contribution.endRefreshingFirstError();
        // If nothing is shown yet, the failure takes over the screen with the LoadView's retry
        // state. Otherwise the existing rows stay, a toast shows the message, and the footer is
        // restored from the current page values.
        if (list.size() == 0) {
            load_view.setVisibility(View.VISIBLE);
            load_view.setLoadFailed(this);
        } else {
            CustomToast.INSTANCE.showToast(this, eventContributionIOE.getMsg());
            setFootView();
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Resetting both values to "1" restarts paging; load-more stays refused until a response
        // reports a different page. isLoadMore is not checked on this path.
        p = "1";
        oldP = "1";
        getData(true, 0);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Loads more only when no request is pending and the last response moved to a new page;
        // otherwise the layout's loading state is ended at once. Returns false in both branches;
        // in the loading branch the footer BottomView is set to its loading state here.
        if (!isLoadMore && !p.equals(oldP)) {
            bottomView.setLoadMore();
            getData(false, 1);
        } else {
            bga_share_contribution.endLoadingMore();
        }
        return false;
    }
}
