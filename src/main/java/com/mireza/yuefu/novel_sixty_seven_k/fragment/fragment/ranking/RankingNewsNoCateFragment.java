/*
 * Shows a paged book ranking list for the rank_id in its arguments, always requesting with
 * position 4 and appending the overall list of each reply. It loads as soon as its view is created
 * and again when shown with no rows. The EventBus handlers run on the main thread, take replies
 * whose rank_id matches, advance page and oldPage, and refresh the adapter and footer. The
 * isLoadMore flag is set before each request and cleared by either reply handler, blocking
 * overlapping requests. A category pick resets paging and reloads from page one, and a
 * GoToFirstEvent of type 5 scrolls back to the top.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.activity.NovelDetailsActivity;
import com.mireza.yuefu.novel_sixty_seven_k.adapter.ranking.RankingNewsRightAdapter;
import com.mireza.yuefu.novel_sixty_seven_k.constant.Constant;
import com.mireza.yuefu.novel_sixty_seven_k.customview.CustomToast;
import com.mireza.yuefu.novel_sixty_seven_k.customview.loading.BottomView;
import com.mireza.yuefu.novel_sixty_seven_k.customview.loading.LoadView;
import com.mireza.yuefu.novel_sixty_seven_k.customview.myBGA.BGANormalRefreshViewHolder;
import com.mireza.yuefu.novel_sixty_seven_k.customview.myBGA.BGARefreshLayout;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventRankingNewsPullSelected;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventRankingRightCate;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventRankingRightCateIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.GoToFirstEvent;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookRankingRightAll;
import com.mireza.yuefu.novel_sixty_seven_k.fragment.baseFragment.BaseFragment;
import com.mireza.yuefu.novel_sixty_seven_k.model.GoToTask;
import com.mireza.yuefu.novel_sixty_seven_k.model.NovelModel;
import com.mireza.yuefu.novel_sixty_seven_k.utils.event_bus.EventBusUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RankingNewsNoCateFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {
    View view;
    @BindView(R.id.bga_ranking_no_cate_right)
    BGARefreshLayout bga_ranking_no_cate_right;
    @BindView(R.id.rv_ranking_no_cate_right)
    RecyclerView rv_ranking_no_cate_right;
    @BindView(R.id.load_view)
    LoadView load_view;
    RankingNewsRightAdapter adapter;
    BottomView bottomView;
    /**
     * Passed to GoToTask when the list scrolls back to the top.
     */
    int itemPosition;
    String cate_id = "";
    String column_id;
    String rank_id;
    int position;
    /**
     * Next page to request, from the last reply; oldPage keeps the one before, and equal values
     * mean no further pages.
     */
    String page = "1";
    String oldPage = "1";
    boolean isLoadMore = false;//是否正在加载分页，默认无
    /**
     * Rows given to the adapter, kept when the view is recreated and cleared only by a refresh
     * reply.
     */
    List<BookRankingRightAll.BookRankingRight> list = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_ranking_news_no_cate, container, false);
        unbind = ButterKnife.bind(this, view);
        // Handlers touch bound views, so registration lasts only as long as the view.
        EventBusUtil.register(this);
        getIntentData();
        setLoadView();
        setBGARefreshLayout();
        // Requests on every view creation with the current page, appending to any kept rows.
        getCateRightData(false);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unregistered before unbinding so no handler reaches the nulled views.
        EventBusUtil.unregister(this);
        super.onDestroyView();
        unbind.unbind();
    }

    private void setLoadView() {
        load_view.setVisibility(View.VISIBLE);
        load_view.setLoading(getActivity(), new LoadView.onRefreshOnclick() {
            @Override
            public void refreshClick() {
                if (!isLoadMore) {
                    getCateRightData(false);
                }
            }
        });
    }

    private void setBGARefreshLayout() {
        bga_ranking_no_cate_right.setDelegate(this);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getActivity(), true);
        bga_ranking_no_cate_right.setRefreshViewHolder(refreshViewHolder);
        // With pull-down off, only pull-up load-more reaches the delegate.
        bga_ranking_no_cate_right.setPullDownRefreshEnable(false);
    }

    private void getCateRightData(boolean refresh) {
        isLoadMore = true;
        // The position sent is the constant 4, and replies are matched on rank_id alone.
        NovelModel.getInstance().loadRankingRight(column_id, cate_id, rank_id, page, 4, refresh);
    }

    private void getIntentData() {
        // Throws if the fragment was created without arguments.
        column_id = getArguments().getString("column_id");
        rank_id = getArguments().getString("rank_id");
        position = getArguments().getInt("position");
    }

    /**
     * 添加底部视图
     */
    private void addFootView() {
        bottomView = new BottomView(getActivity());
        adapter.setmFootView(bottomView);
        if (list.size() == 0) {
            bottomView.setCompletedNone("还没有分类内容哦");
        } else {
            bottomView.setCompleted();
        }
    }

    private void setFootView() {
        // Example: page "1" requested with reply page "2" gives oldPage "1" and page "2", so the
        // hint invites more; a further reply of "2" leaves both equal and shows completion, or the
        // empty text when no rows arrived.
        if (page.equals(oldPage)) {
            if (list.size() == 0) {
                bottomView.setCompletedNone("还没有数据哦");
            } else {
                bottomView.setCompleted();
            }
        } else bottomView.setCompletedText("上拉加载更多");
    }

    private void setRankingRightAdapter() {
        // The second test catches a recreated view whose new RecyclerView lacks this adapter, so a
        // fresh adapter is built over the kept rows.
        if (adapter == null || rv_ranking_no_cate_right.getAdapter() != adapter) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            rv_ranking_no_cate_right.setLayoutManager(linearLayoutManager);
            adapter = new RankingNewsRightAdapter(getActivity(), list);
            addFootView();
            rv_ranking_no_cate_right.setAdapter(adapter);
            setAdapterListener();
        } else {
            adapter.notifyDataSetChanged();
        }
        setFootView();
        // Hides the loading overlay once rows or an empty result are shown.
        load_view.setVisibility(View.GONE);
    }

    private void setAdapterListener() {
        adapter.setOnItemClickListener(new RankingNewsRightAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (list.size() == 0) return;
                BookRankingRightAll.BookRankingRight right = list.get(position);
                //去书详情
                Intent intent = new Intent(getActivity(), NovelDetailsActivity.class);
                intent.putExtra("id", right.getId());
                startActivity(intent);
            }
        });
        // Computed once per adapter setup and reused for scroll-to-top.
        itemPosition = Constant.getItemPosition(rv_ranking_no_cate_right);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRankingRightSuccess(EventRankingRightCate event) {
        String rank_id = event.getRank_id();
        // Replies for another rank_id belong to other lists.
        if (!this.rank_id.equals(rank_id)) return;
        isLoadMore = false;
        bga_ranking_no_cate_right.endLoadingMore();
        // Saves the requested page before taking the reply's; the footer and load-more check
        // compare them.
        oldPage = page;
        page = event.getPage();//判断是否有更多
        BookRankingRightAll bookRankingRightAll = event.getBookRankingRightAll();
        // A refresh reply, from a category pick, replaces rows instead of appending.
        if (event.isRefresh()) list.clear();//刷新数据
        list.addAll(bookRankingRightAll.getSum());
        setRankingRightAdapter();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRankingRightFail(EventRankingRightCateIOE event) {
        String rank_id = event.getRank_id();
        if (!this.rank_id.equals(rank_id)) return;
        isLoadMore = false;
        bga_ranking_no_cate_right.endLoadingMore();
        // Failure with no rows brings back the full-screen load view; otherwise rows stay and the
        // message is toasted.
        if (list.size() == 0) {
            load_view.setVisibility(View.VISIBLE);
            load_view.setLoadFailed(getActivity());
        } else CustomToast.INSTANCE.showToast(getActivity(), event.getMsg(), 0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRankingNewsPullSelected(EventRankingNewsPullSelected event) {
        // Not filtered by rank_id, so every registered instance resets and reloads.
        column_id = event.getColumn_id();
        cate_id = event.getCate_id();
        page = "1";
        oldPage = "1";
        // refresh true makes the success handler clear old rows first.
        getCateRightData(true);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads on becoming visible only when idle and empty.
        if (!hidden) {
            if (!isLoadMore) {
                if (list.size() == 0) getCateRightData(false);
            }
        }
    }

    //上拉加载更多
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // No request while one is running or when the last reply repeated the page number; the
        // layout's loading state is just ended.
        if (isLoadMore || page.equals(oldPage))
            bga_ranking_no_cate_right.endLoadingMore();
        else {
            bottomView.setLoadMore();
            getCateRightData(false);
        }
        return false;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventGoFirst(GoToFirstEvent event) {
        // Type 5 is the only scroll-to-top signal answered here.
        if (event.getType() == 5) {
            //回到顶部
            GoToTask task = new GoToTask(rv_ranking_no_cate_right);
            task.execute(itemPosition);
        }
    }


}
