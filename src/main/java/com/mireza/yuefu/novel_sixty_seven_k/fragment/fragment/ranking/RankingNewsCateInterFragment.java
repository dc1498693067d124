/*
 * Shows one ranked book list (week, month or total, picked by the position argument) in a paging
 * RecyclerView. Pages are requested through NovelModel, and results come back as EventBus events.
 * Each request sets isLoadMore. The success or failure event whose rank_id and position match this
 * fragment clears that flag, then fills or extends the list and builds or refreshes the adapter
 * and footer. The page/oldPage pair from successive responses decides whether load-more may fire.
 * A category selection event resets paging and refetches, and a GoToFirstEvent of type 6 runs
 * GoToTask on the list.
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

public class RankingNewsCateInterFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * Kept so setUserVisibleHint can tell whether onCreateView has run yet.
     */
    View view;
    @BindView(R.id.bga_ranking_no_cate_right)
    BGARefreshLayout bga_ranking_no_cate_right;
    @BindView(R.id.rv_ranking_no_cate_right)
    RecyclerView rv_ranking_no_cate_right;
    @BindView(R.id.load_view)
    LoadView load_view;

    //排行
    String rank_id;
    String column_id;
    /**
     * 100 matches none of the 0, 1 or 2 slots until getIntentData replaces it; a missing
     * "position" argument reads as 0.
     */
    int position = 100;
    /**
     * Starts empty and changes only when a category selection event arrives.
     */
    String cate_id = "";

    /**
     * page holds the value from the latest successful response and oldPage the one before it. For
     * example, sending "1" and getting back "2" leaves oldPage "1" and page "2", so more can load;
     * a later response that also returns "2" makes them equal and ends paging.
     */
    String page = "1";
    String oldPage = "1";
    /**
     * In-flight flag: true from the moment a request is sent until a matching success or failure
     * event arrives; retry, visibility and load-more all skip requesting while it is set.
     */
    boolean isLoadMore = false;

    RankingNewsRightAdapter adapter;
    BottomView bottomView;

    /**
     * A field, so it outlives the view; when a new adapter is built after the view is recreated,
     * it shows the same items.
     */
    List<BookRankingRightAll.BookRankingRight> list = new ArrayList<>();
    /**
     * Captured once when the item listener is set; stays 0 if no response ever built the adapter.
     */
    int itemPosition;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_ranking_inter, container, false);
        unbind = ButterKnife.bind(this, view);
        // Registering before any request is sent ensures the reply to the first load has a
        // subscriber.
        EventBusUtil.register(this);
        getIntentData();
        setLoadView();
        setBGARefreshLayout();

        // Only slot 0 loads eagerly; other slots wait until setUserVisibleHint reports them
        // visible.
        if (position == 0){
            getCateRightData(false);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unregistering before the views are unbound keeps event handlers from reaching released
        // views.
        EventBusUtil.unregister(this);
        super.onDestroyView();
        unbind.unbind();
        // Clearing the adapter makes the next successful response build a fresh one for the
        // recreated RecyclerView.
        adapter = null;
    }

    private void setLoadView() {
        load_view.setVisibility(View.VISIBLE);
        load_view.setLoading(getActivity(), new LoadView.onRefreshOnclick() {
            @Override
            public void refreshClick() {
                // Retry from the failure view is ignored while a request is in flight.
                if (!isLoadMore){
                    getCateRightData(false);
                }
            }
        });
    }

    private void getCateRightData(boolean ispull) {
        isLoadMore = true;
        // The position sent here comes back in the result event, which is how each handler
        // recognises its own replies.
        NovelModel.getInstance().loadRankingRight(column_id,cate_id,rank_id,page,position,ispull);
    }

    private void getIntentData() {
        // The arguments must carry rank_id, since both result handlers call equals on it.
        column_id = getArguments().getString("column_id");
        rank_id =  getArguments().getString("rank_id");
        position =  getArguments().getInt("position");
    }

    private void setBGARefreshLayout() {
        bga_ranking_no_cate_right.setDelegate(this);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getActivity(), true);
        //刷新界面样式
        bga_ranking_no_cate_right.setRefreshViewHolder(refreshViewHolder);
        // With pull-down off, this layout only drives load-more, so
        // onBGARefreshLayoutBeginRefreshing has nothing to do.
        bga_ranking_no_cate_right.setPullDownRefreshEnable(false);
    }

    private void addFootView() {
        bottomView = new BottomView(getActivity());
        adapter.setmFootView(bottomView);

        // This state lasts only until setRankingRightAdapter calls setFootView right after
        // building the adapter.
        if (list.size() == 0){
            bottomView.setCompletedNone("还没有分类内容哦");
        } else {
            bottomView.setCompleted();
        }
    }

    private void setFootView() {
        // Equal pages mean nothing further to load: the footer shows the finished state, or the
        // no-data message if the list is empty; otherwise it invites a pull-up for more.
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

    private void setRankingRightAdapter() {
        // Later responses only need to notify, because the adapter was built on the same list
        // instance that the handlers modify.
        if (adapter == null){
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
        // The loading view is hidden after any successful response, even one that adds no items.
        load_view.setVisibility(View.GONE);

    }

    private void setAdapterListener() {
        adapter.setOnItemClickListener(new RankingNewsRightAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Guards against a click while the list is empty, as list.get would throw.
                if (list.size() == 0){
                    return;
                }
                BookRankingRightAll.BookRankingRight right = list.get(position);
                Intent intent = new Intent(getActivity(), NovelDetailsActivity.class);
                intent.putExtra("id",right.getId());
                startActivity(intent);
            }
        });
        // itemPosition is read here, after the adapter is attached, and reused by onEventGoFirst.
        itemPosition = Constant.getItemPosition(rv_ranking_no_cate_right);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRankingRightSuccess(EventRankingRightCate cate){
        String id = cate.getRank_id();
        int position = cate.getPosition();
        // Several of these fragments can be registered at once; only the event with this
        // fragment's rank_id and position is handled.
        if (rank_id.equals(id) && this.position == position){
            isLoadMore = false;
            bga_ranking_no_cate_right.endLoadingMore();

            // Shifts the page history before storing the new page; setFootView and load-more
            // compare the two.
            oldPage = page;
            page = cate.getPage();

            BookRankingRightAll bookCateRightAll = cate.getBookRankingRightAll();
            boolean refresh = cate.isRefresh();
            // A refresh result replaces the list; otherwise the new page is appended.
            if (refresh) {
                list.clear();
            }

            // Only one of the three lists in the response is used, chosen by position; any other
            // position adds nothing.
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
            // With nothing shown yet, the full failure view with its retry appears; once items
            // exist, a toast with the message keeps the list visible.
            if (list.size() == 0) {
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
        // Resetting both pages to "1" makes the new category start from its first page; ispull is
        // passed as true for this request.
        page = "1";
        oldPage = "1";
        getCateRightData(true);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser){
            // The hint can arrive before onCreateView, so nothing happens until the view exists.
            if (view == null){
                return;
            }
            // Fetches only when idle and still empty, so a slot that already has data is not
            // refetched on every swipe.
            if (!isLoadMore && list.size() == 0){
                getCateRightData(false);
            }

        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // While a request is in flight, the load-more animation ends at once instead of sending a
        // second request.
        if (isLoadMore){
            bga_ranking_no_cate_right.endLoadingMore();
            return false;
        }
        // Equal pages mean the last response did not advance, so there is nothing more to fetch.
        if (page.equals(oldPage)){
            bga_ranking_no_cate_right.endLoadingMore();
            return false;
        }

        // All three branches return false; loading ends later, when the matching success or
        // failure event calls endLoadingMore.
        bottomView.setLoadMore();
        getCateRightData(false);
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventGoFirst(GoToFirstEvent event){
        // Type 6 is the value this fragment answers to; the task gets the itemPosition captured
        // when the adapter was built.
        if (event.getType() == 6){
            new GoToTask(rv_ranking_no_cate_right).execute(itemPosition);
        }
    }
}
