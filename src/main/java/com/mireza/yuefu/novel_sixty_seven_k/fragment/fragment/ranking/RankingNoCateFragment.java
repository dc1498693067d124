/*
 * Shows one ranking list, whose rank id comes from the fragment arguments, with paged loading in a
 * RecyclerView. onCreateView binds the views, registers on the event bus, reads the arguments and
 * then requests the first page through NovelModel. The model returns no value; replies come back
 * as bus events, and each fragment keeps only those that carry its own rank_id. Success events
 * append to the list, or replace it on a refresh, then update the adapter and footer. The
 * page/oldPage pair decides whether more pages exist, and isLoadMore blocks overlapping requests.
 */
package com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.ranking;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.activity.NovelDetailsActivity;
import com.mireza.yuefu.novel_sixty_seven_k.adapter.ranking.RankingRightAdapter;
import com.mireza.yuefu.novel_sixty_seven_k.customview.CustomToast;
import com.mireza.yuefu.novel_sixty_seven_k.customview.loading.BottomView;
import com.mireza.yuefu.novel_sixty_seven_k.customview.loading.LoadView;
import com.mireza.yuefu.novel_sixty_seven_k.customview.myBGA.BGANormalRefreshViewHolder;
import com.mireza.yuefu.novel_sixty_seven_k.customview.myBGA.BGARefreshLayout;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventRankingPullSelected;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventRankingRightCate;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventRankingRightCateIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookRankingRightAll;
import com.mireza.yuefu.novel_sixty_seven_k.fragment.baseFragment.BaseFragment;
import com.mireza.yuefu.novel_sixty_seven_k.model.NovelModel;
import com.mireza.yuefu.novel_sixty_seven_k.utils.event_bus.EventBusUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description:  榜单resfresh
 */

public class RankingNoCateFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {
    @BindView(R.id.tv_ranking_no_cate_right)
    TextView tv_ranking_no_cate_right;
    @BindView(R.id.bga_ranking_no_cate_right)
    BGARefreshLayout bga_ranking_no_cate_right;
    @BindView(R.id.rv_ranking_no_cate_right)
    RecyclerView rv_ranking_no_cate_right;
    @BindView(R.id.load_view)
    LoadView load_view;
    View view;
    /**
     * column_id and rank_id are filled from the arguments, while cate_id starts empty until a
     * category event sets it; rank_id must be non-null because both result handlers call equals on
     * it.
     */
    String column_id, cate_id = "", rank_id;
    /**
     * page is the page value carried by the last reply and sent by the next request, and oldPage
     * is the value before it; equal values mean the last reply did not advance, which is treated
     * as the end of the list.
     */
    String page = "1";
    String oldPage = "1";
    RankingRightAdapter adapter;

    /**
     * Set when a request goes out and cleared when a matching success or failure event arrives, so
     * retry, load-more and re-show paths skip while a reply is pending.
     */
    boolean isLoadMore = false;

    /**
     * The adapter is built on this same list object, so items are added and cleared in place and
     * announced with notifyDataSetChanged.
     */
    List<BookRankingRightAll.BookRankingRight> list = new ArrayList<>();
    BottomView bottomView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_ranking_no_cate, container, false);
        unbind = ButterKnife.bind(this, view);
        // Registration comes before the first request so that its reply event cannot arrive
        // unheard; getIntentData must run before the request because the request sends column_id
        // and rank_id.
        EventBusUtil.register(this);
        getIntentData();
        setLoadView();
        setBGARefreshLayout();
        getCateRightData(false);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unregistering before the views are unbound keeps late replies away from fields that
        // unbind sets to null.
        EventBusUtil.unregister(this);
        super.onDestroyView();
        unbind.unbind();
        // Dropping the adapter makes the next successful reply build a new one for the newly
        // inflated RecyclerView.
        adapter = null;
    }

    /**
     * 错误加载页面容器
     */
    private void setLoadView() {
        load_view.setVisibility(View.VISIBLE);
        load_view.setLoading(getActivity(), new LoadView.onRefreshOnclick() {
            @Override
            public void refreshClick() {
                // A retry is only sent when no request is already pending.
                if (!isLoadMore)
                    getCateRightData(false);
            }
        });
    }

    private void setBGARefreshLayout() {
        bga_ranking_no_cate_right.setDelegate(this);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getActivity(), true);
        bga_ranking_no_cate_right.setRefreshViewHolder(refreshViewHolder);
        // Only bottom load-more is used; new content at the top arrives through the category event
        // instead.
        bga_ranking_no_cate_right.setPullDownRefreshEnable(false);
    }

    private void getCateRightData(boolean isRefresh) {
        isLoadMore = true;
        // The outcome arrives later as EventRankingRightCate or EventRankingRightCateIOE on the
        // bus.
        NovelModel.getInstance().loadRankingRight(column_id, cate_id, rank_id, page, 4, isRefresh);
    }

    private void getIntentData() {
        Bundle arguments = getArguments();
        // The arguments must be present and hold both keys, or getArguments returns null and this
        // line throws.
        column_id = arguments.getString("column_id");
        rank_id = arguments.getString("rank_id");
    }


    /**
     * Runs once, when the adapter is first created, so exactly one footer is attached.
     */
    private void addFootView() {
        bottomView = new BottomView(getActivity());
        adapter.addFootView(bottomView);
        if (list.size() == 0) {
            bottomView.setCompletedNone("还没有分类内容哦");
        } else {
            bottomView.setCompleted();
        }
    }

    private void setFootView() {
        // For example, a first reply that moves page from "1" to "2" leaves the two unequal and
        // shows the load-more prompt, while a reply that keeps page at "2" marks the list
        // complete.
        if (page.equals(oldPage)) {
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
     * 精选右列表
     */
    private void setRankingRightAdapter() {
        // The first reply creates the layout manager, adapter and footer; later replies only
        // refresh the existing adapter.
        if (adapter == null) {
            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
            rv_ranking_no_cate_right.setLayoutManager(manager);
            adapter = new RankingRightAdapter(getActivity(), list);
            addFootView();
            rv_ranking_no_cate_right.setAdapter(adapter);
            setAdapterListener();
        } else {
            adapter.notifyDataSetChanged();
        }
        setFootView();
        // The loading view is hidden once any reply has been shown.
        load_view.setVisibility(View.GONE);
    }


    /**
     * adapter的监听器
     */
    private void setAdapterListener() {
        adapter.setOnItemClickListener(new RankingRightAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (list.size() == 0) {
                    return;
                }
                BookRankingRightAll.BookRankingRight bookRankingRight = list.get(position);
                Intent intent = new Intent(getActivity(), NovelDetailsActivity.class);
                intent.putExtra("id", bookRankingRight.getId());
                startActivity(intent);
            }
        });
    }


    /**
     * 得到榜单收到的结果，需要判断那个榜
     *
     * @param eventRankingRightCate
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRankingRightSuccess(EventRankingRightCate eventRankingRightCate) {
        String newRankId = eventRankingRightCate.getRank_id();
        // Several ranking fragments share the bus, so replies for other ranks are ignored here.
        if (!this.rank_id.equals(newRankId)) {
            return;
        }
        isLoadMore = false;
        bga_ranking_no_cate_right.endLoadingMore();
        // The previous page is saved before page is overwritten, so setFootView can compare the
        // two.
        oldPage = page;
        page = eventRankingRightCate.getPage();
        BookRankingRightAll bookRankingRightAll = eventRankingRightCate.getBookRankingRightAll();
        // A refresh reply, sent after a category change, replaces the list instead of adding to
        // it.
        if (eventRankingRightCate.isRefresh()) {
            list.clear();
        }
        list.addAll(bookRankingRightAll.getSum());
        setRankingRightAdapter();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRankingRightFail(EventRankingRightCateIOE eventRankingRightCateIOE) {
        String newRankId = eventRankingRightCateIOE.getRank_id();
        if (!this.rank_id.equals(newRankId)) {
            return;
        }
        isLoadMore = false;
        bga_ranking_no_cate_right.endLoadingMore();
        // With nothing shown yet, the full-screen failure view offers a retry; otherwise the
        // current items stay and only a toast reports the message.
        if (list.size() == 0) {
            load_view.setVisibility(View.VISIBLE);
            load_view.setLoadFailed(getActivity());
        } else {
            setFootView();
            CustomToast.INSTANCE.showToast(getActivity(), eventRankingRightCateIOE.getMsg(), 0);
        }
    }


    /**
     * doRefresh --- 回到页面不能进行刷新
     */

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
    }


    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (!isLoadMore) {
            // More is requested only when the last reply advanced the page; otherwise the loading
            // indicator is ended at once.
            if (!page.equals(oldPage)) {
                bottomView.setLoadMore();
                getCateRightData(false);
            } else {
                bga_ranking_no_cate_right.endLoadingMore();
            }
        } else {
            bga_ranking_no_cate_right.endLoadingMore();
        }
        return false;
    }

    /**
     * 精选的分类刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRankingPullSelected(EventRankingPullSelected eventRankingPullSelected) {
        // A category change restarts paging from "1" and asks for a refresh, so the reply clears
        // the old items.
        column_id = eventRankingPullSelected.getColumn_id();
        cate_id = eventRankingPullSelected.getCate_id();
        page = "1";
        oldPage = "1";
        getCateRightData(true);
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // When shown again with an empty list and no pending request, the first page is
            // requested again.
            if (!isLoadMore && list.size() == 0) {
                getCateRightData(false);
            }
        }
    }
}
