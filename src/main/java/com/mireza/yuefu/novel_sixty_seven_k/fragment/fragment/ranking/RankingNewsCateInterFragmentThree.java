/*
 * Shows one ranked book list (week, month or total, picked by the position argument) in a paging
 * RecyclerView. Requests go through NovelModel, and replies arrive as EventBus events on the main
 * thread. Each request sets isLoadMore; the success or failure event carrying this fragment's
 * rank_id and position clears it, then updates the list, adapter and footer. Comparing the
 * returned page with the previous one decides whether more pages can load. A category selection
 * event restarts paging, and a GoToFirstEvent of type 8 runs GoToTask on the list.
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

public class RankingNewsCateInterFragmentThree extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * Kept so setUserVisibleHint can ignore hints that arrive before onCreateView.
     */
    View view;
    @BindView(R.id.bga_ranking_no_cate_right)
    BGARefreshLayout bga_ranking_no_cate_right;
    @BindView(R.id.rv_ranking_no_cate_right)
    RecyclerView rv_ranking_no_cate_right;
    @BindView(R.id.load_view)
    LoadView load_view;

    //分类
    String rank_id;
    String column_id;
    /**
     * 100 matches no slot until getIntentData overwrites it; an absent "position" argument becomes
     * 0.
     */
    int position = 100;
    /**
     * Empty until a category selection event supplies one.
     */
    String cate_id = "";

    /**
     * page is the value returned by the latest success and oldPage the one before it. For example,
     * requesting "1" and getting "2" gives oldPage "1" and page "2", so load-more is allowed;
     * another reply of "2" makes them equal, and paging stops.
     */
    String page = "1";
    String oldPage = "1";
    /**
     * True from sending a request until its matching result event; retry, visibility and load-more
     * all check it to avoid a second request.
     */
    boolean isLoadMore = false;

    RankingNewsRightAdapter adapter;
    BottomView bottomView;

    /**
     * Held by the fragment rather than the view, so items survive view recreation and feed any
     * adapter built later.
     */
    List<BookRankingRightAll.BookRankingRight> list = new ArrayList<>();
    /**
     * Set when the item listener is attached; remains 0 if no adapter was ever built.
     */
    int itemPosition;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_ranking_inter, container, false);
        unbind = ButterKnife.bind(this, view);
        // Registration comes before any request, so the first reply has a subscriber.
        EventBusUtil.register(this);
        getIntentData();
        setLoadView();
        setBGARefreshLayout();
        // Slot 0 fetches at once; the others wait for setUserVisibleHint.
        if (position == 0){
            getCateRightData(false);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unregistering first keeps handlers from running against views that unbind releases.
        EventBusUtil.unregister(this);
        super.onDestroyView();
        // The adapter field survives here; setRankingRightAdapter notices the new RecyclerView by
        // comparing adapters.
        unbind.unbind();
    }

    private void setLoadView() {
        load_view.setVisibility(View.VISIBLE);
        load_view.setLoading(getActivity(), new LoadView.onRefreshOnclick() {
            @Override
            public void refreshClick() {
                // A retry tap does nothing while a request is still pending.
                if (!isLoadMore){
                    getCateRightData(false);
                }
            }
        });
    }

    private void getCateRightData(boolean ispull) {
        isLoadMore = true;
        // The position travels with the request and returns in the result event, so each handler
        // can match its own replies.
        NovelModel.getInstance().loadRankingRight(column_id,cate_id,rank_id,page,position,ispull);
    }

    private void getIntentData() {
        // rank_id must be present, because both result handlers call equals on it.
        column_id = getArguments().getString("column_id");
        rank_id =  getArguments().getString("rank_id");
        position =  getArguments().getInt("position");
    }

    private void setBGARefreshLayout() {
        bga_ranking_no_cate_right.setDelegate(this);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getActivity(), true);
        //刷新界面样式
        bga_ranking_no_cate_right.setRefreshViewHolder(refreshViewHolder);
        // Pull-down is disabled, so the layout only triggers load-more and the refresh callback
        // stays empty.
        bga_ranking_no_cate_right.setPullDownRefreshEnable(false);
    }

    private void addFootView() {
        bottomView = new BottomView(getActivity());
        adapter.setmFootView(bottomView);

        // Only the initial state; setRankingRightAdapter overrides it through setFootView right
        // after building.
        if (list.size() == 0){
            bottomView.setCompletedNone("还没有分类内容哦");
        } else {
            bottomView.setCompleted();
        }
    }

    private void setFootView() {
        // When the page did not advance, the footer shows the finished state, or the no-data text
        // for an empty list; otherwise it prompts a pull-up for more.
        if (page.equals(oldPage)){
            if (list.size() == 0){
                bottomView.setCompletedNone("还没有数据哦");
            } else {
                bottomView.setCompleted();
            }
        }else {
            bottomView.setCompletedText("上拉加载更多");
        }
    }

    /**
     * Because onDestroyView keeps the adapter, comparing it with the RecyclerView's current
     * adapter is what detects a recreated view: a fresh RecyclerView has none, so a new adapter is
     * built and bound.
     */
    private void setRankingRightAdapter() {
        // The first response for each view builds the adapter and footer. Later ones only notify.
        // setFootView then replaces the footer state that addFootView set.
        if (adapter == null || rv_ranking_no_cate_right.getAdapter() != adapter){
            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
            rv_ranking_no_cate_right.setLayoutManager(manager);

            adapter = new RankingNewsRightAdapter(getActivity(), list);
            addFootView();
            rv_ranking_no_cate_right.setAdapter(adapter);
            setAdapterListener();

        } else {
            adapter.notifyDataSetChanged();
        }
        setFootView();
        // The loading view is hidden after every success, including one that adds no items.
        load_view.setVisibility(View.GONE);

    }

    private void setAdapterListener() {
        adapter.setOnItemClickListener(new RankingNewsRightAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Returns early on an empty list so list.get is never called with no data.
                if (list.size() == 0){
                    return;
                }
                BookRankingRightAll.BookRankingRight right = list.get(position);
                Intent intent = new Intent(getActivity(), NovelDetailsActivity.class);
                intent.putExtra("id",right.getId());
                startActivity(intent);
            }
        });
        // Read only after the adapter is attached; onEventGoFirst reuses this value.
        itemPosition = Constant.getItemPosition(rv_ranking_no_cate_right);

    }


    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRankingRightSuccess(EventRankingRightCate cate){
        String id = cate.getRank_id();
        int position = cate.getPosition();
        // Other instances may be registered at the same time; only this fragment's rank_id and
        // position pass.
        if (rank_id.equals(id) && this.position == position){
            isLoadMore = false;
            bga_ranking_no_cate_right.endLoadingMore();

            // The previous page must be saved before the new one overwrites it, since load-more
            // and the footer compare the pair.
            oldPage = page;
            page = cate.getPage();

            BookRankingRightAll bookCateRightAll = cate.getBookRankingRightAll();
            boolean refresh = cate.isRefresh();
            // A refresh replaces the list; any other result appends the new page.
            if (refresh) {
                list.clear();
            }

            // One of the three response lists is chosen by position; other positions add nothing.
            if (this.position == 0){
                list.addAll(bookCateRightAll.getWeek());
            } else if (this.position == 1){
                list.addAll(bookCateRightAll.getMonth());
            } else if (this.position == 2){
                list.addAll(bookCateRightAll.getSum());
            }

            setRankingRightAdapter();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRankingRightFail(EventRankingRightCateIOE cate){
        String id = cate.getRank_id();
        int position = cate.getPosition();
        if (rank_id.equals(id) && this.position == position){
            isLoadMore = false;
            bga_ranking_no_cate_right.endLoadingMore();
            // An empty list shows the failure view with retry; otherwise a toast carries the
            // message and the existing items stay.
            if (list.size() == 0){
                load_view.setVisibility(View.VISIBLE);
                load_view.setLoadFailed(getActivity());
            } else {
                CustomToast.INSTANCE.showToast(getActivity(), cate.getMsg(), 0);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRankingNewsPullSelected(EventRankingNewsPullSelected cate){
        column_id = cate.getColumn_id();
        cate_id = cate.getCate_id();
        // Both pages restart at "1" so the new category loads from its first page; ispull is true
        // for this request.
        page = "1";
        oldPage = "1";
        getCateRightData(true);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser){
            // The hint may come before the view exists, so it is ignored until onCreateView has
            // run.
            if (view == null){
                return;
            }

            // Loads only when idle and empty, so returning to a filled slot does not fetch again.
            if (!isLoadMore && list.size() == 0){
                getCateRightData(false);
            }

        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // An in-flight request ends the load-more animation immediately instead of starting
        // another.
        if (isLoadMore){
            bga_ranking_no_cate_right.endLoadingMore();
            return false;
        }
        // Equal pages mean the last reply did not move forward, so no more data is requested.
        if (page.equals(oldPage)){
            bga_ranking_no_cate_right.endLoadingMore();
            return false;
        }

        // Every branch returns false; endLoadingMore is called later by the matching success or
        // failure handler.
        bottomView.setLoadMore();
        getCateRightData(false);
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventGoFirst(GoToFirstEvent event){
        // This fragment reacts only to type 8, scrolling with the itemPosition stored when the
        // adapter was built.
        if (event.getType() == 8){
            new GoToTask(rv_ranking_no_cate_right).execute(itemPosition);
        }
    }
}
