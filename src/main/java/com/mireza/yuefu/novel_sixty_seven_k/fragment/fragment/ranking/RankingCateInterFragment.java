/*
 * Shows one ranking list (week, month or total, picked by the position argument) for a category
 * and loads it page by page through NovelModel. Replies and failures come back as EventBus events.
 * getCateRightData fires a request and marks a load as pending. The matching success or failure
 * handler clears that mark, appends or replaces the rows in list, and redraws the adapter and
 * footer. Events carry rank_id and position, and only those equal to this instance's are handled.
 * A category pick resets paging and reloads from page one as a refresh, and isCateChanged keeps
 * late load-more replies for the old category out of the list.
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

public class RankingCateInterFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * Set in onCreateView; setUserVisibleHint treats null here as "views not bound yet" and does
     * nothing.
     */
    View view;

    @BindView(R.id.bga_ranking_no_cate_right)
    BGARefreshLayout bga_ranking_no_cate_right;
    @BindView(R.id.rv_ranking_no_cate_right)
    RecyclerView rv_ranking_no_cate_right;
    @BindView(R.id.load_view)
    LoadView load_view;

    RankingRightAdapter adapter;
    BottomView bottomView;

    String column_id;//一级分类id
    String cate_id = "";//二级分类id
    String rank_id;//关于它的列表id
    /**
     * Overwritten from the arguments in getIntentData; the success handler uses 0, 1 and 2 to pick
     * the week, month and total lists.
     */
    int position = 100;//fragment的标签

    /**
     * Page sent with the next request, replaced by the page carried in each success event. When a
     * reply leaves page equal to oldPage, the footer shows the list as complete and load-more
     * stops asking.
     */
    String page = "1";
    String oldPage = "1";
    /**
     * Set by every request, not only load-more, and cleared by either result handler; it stops a
     * second request from starting while one is pending.
     */
    boolean isLoadMore = false;
    /**
     * True from a category pick until its refresh result arrives.
     */
    boolean isCateChanged = false;
    List<BookRankingRightAll.BookRankingRight> list = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_ranking_inter, container, false);
        unbind = ButterKnife.bind(this, view);
        EventBusUtil.register(this);
        getIntentData();
        setLoadView();
        setBGARefreshLayout();
        // list outlives the view, so when the view is recreated after onDestroyView the rows
        // already loaded are shown again without a new request.
        if (list.size() > 0) setRankingRightAdapter();
        // Only the first position loads on creation; the others wait until setUserVisibleHint
        // reports them visible.
        if (position == 0) {
            getCateRightData(false);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        EventBusUtil.unregister(this);
        // Cleared so the next onCreateView builds a new adapter for the new RecyclerView instead
        // of only notifying the old one.
        adapter = null;
        super.onDestroyView();
        unbind.unbind();
    }

    private void setLoadView() {
        load_view.setVisibility(View.VISIBLE);
        load_view.setLoading(getActivity(), new LoadView.onRefreshOnclick() {
            @Override
            public void refreshClick() {
                // A retry tap is ignored while a request is still pending.
                if (!isLoadMore)
                    getCateRightData(false);
            }
        });
    }

    private void getCateRightData(boolean isRefresh) {
        isLoadMore = true;
        // A pending category change forces the refresh flag, so the reply clears list instead of
        // adding to rows of the old category.
        NovelModel.getInstance().loadRankingRight(column_id, cate_id, rank_id, page, position, isRefresh || isCateChanged);
    }

    /**
     * 获取上一个页面传来的数据
     */
    private void getIntentData() {
        column_id = getArguments().getString("column_id");
        rank_id = getArguments().getString("rank_id");
        position = getArguments().getInt("position");
    }

    /**
     * 初始化BGARefreshLayout
     */
    private void setBGARefreshLayout() {
        bga_ranking_no_cate_right.setDelegate(this);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getActivity(), true);
        bga_ranking_no_cate_right.setRefreshViewHolder(refreshViewHolder);
        bga_ranking_no_cate_right.setPullDownRefreshEnable(false);
    }

    /**
     * 添加FootView
     */
    private void addFootView() {
        bottomView = new BottomView(getActivity());
        adapter.addFootView(bottomView);
        // Initial footer state only; setRankingRightAdapter calls setFootView right after, and
        // that call sets the final state.
        if (list.size() == 0) {
            bottomView.setCompletedNone("还没有分类内容哦");
        } else {
            bottomView.setCompleted();
        }
    }

    /**
     * 根据是否是最后一页的数据状态变换FootView
     */
    private void setFootView() {
        // Example: page "1" is requested and the reply carries "2", leaving oldPage "1" and page
        // "2", so the footer invites loading more. A next reply that carries "2" again leaves both
        // at "2", and the footer shows the end.
        if (page.equals(oldPage)) {
            if (list.size() == 0)
                bottomView.setCompletedNone("还没有数据哦");
            else
                bottomView.setCompleted();
        } else {
            bottomView.setCompletedText("上拉加载更多");
        }
    }

    /**
     * 设置适配器
     */
    private void setRankingRightAdapter() {
        // The adapter is built once per view; later results only notify it.
        if (adapter == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            rv_ranking_no_cate_right.setLayoutManager(layoutManager);
            adapter = new RankingRightAdapter(getActivity(), list);
            // The footer must exist before setFootView runs below, so it is added here before the
            // adapter is attached.
            addFootView();
            rv_ranking_no_cate_right.setAdapter(adapter);
            setAdapterListener();
        } else {
            adapter.notifyDataSetChanged();
        }
        setFootView();
        load_view.setVisibility(View.GONE);
    }

    private void setAdapterListener() {
        adapter.setOnItemClickListener(new RankingRightAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (list.size() == 0) return;
                BookRankingRightAll.BookRankingRight book = list.get(position);
                Intent intent = new Intent(getActivity(), NovelDetailsActivity.class);
                intent.putExtra("id", book.getId());
                startActivity(intent);
            }
        });
    }

    /**
     * 返回排行列表成功监听
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRankingRightSuccess(EventRankingRightCate event) {
        String rank_id_event = event.getRank_id();
        int position_event = event.getPosition();
        // Every ranking fragment receives every event, so rank_id and position must both match to
        // keep other lists' rows out.
        if (rank_id.equals(rank_id_event) && position == position_event) {
            // After a category pick, a load-more result for the previous category is dropped.
            if (isCateChanged && !event.isRefresh()) return;
            isCateChanged = false;
            isLoadMore = false;
            bga_ranking_no_cate_right.endLoadingMore();

            // oldPage keeps the page just requested, so setFootView and load-more can tell whether
            // the server moved on to a new page.
            oldPage = page;
            page = event.getPage();
            BookRankingRightAll rankingRightAll = event.getBookRankingRightAll();
            // A refresh, including one forced by a category change, replaces the rows; otherwise
            // the new page is appended.
            if (event.isRefresh()) list.clear();
            // Positions other than 0, 1 and 2 add no rows.
            if (position == 0) {
                list.addAll(rankingRightAll.getWeek());
            } else if (position == 1) {
                list.addAll(rankingRightAll.getMonth());
            } else if (position == 2) {
                list.addAll(rankingRightAll.getSum());
            }
            setRankingRightAdapter();
        }
    }

    /**
     * 返回排行列表失败监听
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRankingRightFail(EventRankingRightCateIOE event) {
        String rank_id_event = event.getRank_id();
        int position_event = event.getPosition();
        if (rank_id.equals(rank_id_event) && position == position_event) {
            isLoadMore = false;
            bga_ranking_no_cate_right.endLoadingMore();
            // With no rows there is nothing to keep on screen, so the full-screen load view shows
            // the failure and its retry. Otherwise the rows stay and only a toast with the event
            // message appears.
            if (list.size() == 0) {
                load_view.setVisibility(View.VISIBLE);
                load_view.setLoadFailed(getActivity());
            } else {
                CustomToast.INSTANCE.showToast(getActivity(),event.getMsg(),0);
                setFootView();
            }
        }
    }

    /**
     * 点击了分类的监听
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRankingPullSelected(EventRankingPullSelected event) {
        // Not filtered by rank_id or position, so every registered instance reloads with the new
        // category.
        column_id = event.getColumn_id();
        cate_id = event.getCate_id();
        page = "1";
        oldPage = "1";
        isCateChanged = true;
        // Sent even while another request is pending; the isCateChanged check in the success
        // handler drops a late load-more reply.
        getCateRightData(true);
    }

    //是否是用户能看到的fragment
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // The hint can arrive before onCreateView, when the arguments are not read and the
            // views are not bound yet.
            if (view == null) return;
            // Loads only while the list is empty and nothing is pending, so a visible fragment
            // that already has rows is not reloaded.
            if (!isLoadMore && list.size() == 0)
                getCateRightData(false);
        }
    }

    /**
     * Left empty; setBGARefreshLayout turns pull-down refresh off.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // Stops the loading indicator at once when a request is pending or when the last reply
        // left page equal to oldPage, which marks the end of the list.
        if (isLoadMore || page.equals(oldPage)) {
            bga_ranking_no_cate_right.endLoadingMore();
        } else {
            bottomView.setLoadMore();
            getCateRightData(false);
        }
        return false;
    }
}
