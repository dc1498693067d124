/*
 * Shows the search results for type "2" in a paged list, loading pages through LoginModel and
 * taking the results back as events. onCreateView binds the views, registers with the event bus
 * and asks for page "1". The reply comes as an EventSearchCommon (success) or EventSearchCommonIOE
 * (failure) on the main thread, and each one is ignored unless its type is "2". A success appends
 * the batch to list and builds the adapter or tells it about the new rows. The page/oldPage pair
 * decides whether the footer offers more pages. isLoadMore stops a second request while one is
 * pending.
 */
package com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.search.search_common;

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

import com.lzy.okgo.OkGo;
import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.activity.NovelDetailsActivity;
import com.mireza.yuefu.novel_sixty_seven_k.adapter.search.SearchCommonAdapter;
import com.mireza.yuefu.novel_sixty_seven_k.customview.CustomToast;
import com.mireza.yuefu.novel_sixty_seven_k.customview.loading.BottomView;
import com.mireza.yuefu.novel_sixty_seven_k.customview.loading.LoadView;
import com.mireza.yuefu.novel_sixty_seven_k.customview.myBGA.BGANormalRefreshViewHolder;
import com.mireza.yuefu.novel_sixty_seven_k.customview.myBGA.BGARefreshLayout;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventSearchCommon;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventSearchCommonIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventSearchOk;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.SearchCommon;
import com.mireza.yuefu.novel_sixty_seven_k.fragment.baseFragment.BaseFragment;
import com.mireza.yuefu.novel_sixty_seven_k.model.LoginModel;
import com.mireza.yuefu.novel_sixty_seven_k.utils.event_bus.EventBusUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 搜索漫画
 *
 */
public class SearchCartoonFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate{
    @BindView(R.id.bga_bought_novel)
    BGARefreshLayout bga_bought_novel;
    @BindView(R.id.rv_bought_novel)
    RecyclerView rv_bought_novel;
    @BindView(R.id.load_view)
    LoadView load_view;

    View view;

    /**
     * Tag passed with every request and cancelled in onDestroyView, so replies for a destroyed
     * view are dropped.
     */
    String tagClass = getClass().getSimpleName();

    String title;
    /**
     * page is the value sent with the next request, and oldPage is the one it replaced. When a
     * reply returns the same page that was just sent, they become equal and no further loading is
     * offered.
     */
    String page = "1";
    String oldPage = "1";
    /**
     * Set when a request starts and cleared by either event handler. The retry, visibility and
     * load-more paths all check it so that requests do not overlap.
     */
    boolean isLoadMore = false;
    SearchCommonAdapter adapter;
    /**
     * list holds every result so far and is the list the adapter shows. listData holds only the
     * latest batch and is used to work out which rows were inserted.
     */
    List<SearchCommon> list = new ArrayList<>();
    List<SearchCommon> listData = new ArrayList<>();
    BottomView bottomView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_search_novel, container, false);
        unbind = ButterKnife.bind(this, view);
        // Registered before the first request so that its reply event can be delivered.
        EventBusUtil.register(this);

        getIntentData();
        setLoadView();

        setBgaRefreshLayout();

        // The loadType argument is not read by getSearchNovelData.
        getSearchNovelData(0);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Nulling the adapter makes setSearchNovelAdapter build a new one, with the list kept so
        // far, if the view is created again.
        OkGo.getInstance().cancelTag(tagClass);
        adapter = null;
        EventBusUtil.unregister(this);
        super.onDestroyView();
        unbind.unbind();
    }

    private void getIntentData() {
        Bundle bundle = getArguments();
        // Relies on the caller having set the "title" argument, as SearchCommon2Fragment does.
        title = bundle.getString("title");
    }

    /**
     * 获取搜索的小说
     */
    private void getSearchNovelData(int loadType) {
        isLoadMore = true;
        // "2" is the type the two event handlers check for. page is sent as it stands, so a
        // load-more request asks for the value taken from the last reply.
        LoginModel.getInstance().getSearchCommonData(title, "2", page, tagClass, false);
    }

    /**
     * 设置加载LoadView
     */
    private void setLoadView() {
        load_view.setVisibility(View.VISIBLE);
        load_view.setLoading(getActivity(), new LoadView.onRefreshOnclick() {
            @Override
            public void refreshClick() {
                // The retry button does nothing while a request is still pending.
                if (!isLoadMore) {
                    getSearchNovelData(0);
                }
            }
        });
    }

    /**
     * 设置自动加载更多
     */
    private void setBgaRefreshLayout() {
        bga_bought_novel.setDelegate(this);
        BGANormalRefreshViewHolder bgaNormalRefreshViewHolder = new BGANormalRefreshViewHolder(getActivity(), true);
        bga_bought_novel.setRefreshViewHolder(bgaNormalRefreshViewHolder);
        // Only loading more is driven by the layout, so onBGARefreshLayoutBeginRefreshing stays
        // empty.
        bga_bought_novel.setPullDownRefreshEnable(false); // 不刷新
    }

    /**
     * 设置小说搜索适配器
     */
    private void setSearchNovelAdapter() {
        // The first call builds the adapter. addFootView has to run after the adapter exists and
        // before setAdapter, because it attaches the footer to that adapter.
        if (adapter == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            rv_bought_novel.setLayoutManager(layoutManager);

            adapter = new SearchCommonAdapter(getActivity(), list);
            addFootView();

            rv_bought_novel.setAdapter(adapter);

            adapter.setOnItemClickListener(new SearchCommonAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    SearchCommon searchCommon = list.get(position);
                    Intent intent = new Intent(getActivity(), NovelDetailsActivity.class);
                    intent.putExtra("id", searchCommon.getId());
                    startActivity(intent);
                }
            });
        } else {
            // Later calls only report the new batch. For example, 10 rows plus a batch of 5 gives
            // list 15 and listData 5, so 5 rows are inserted starting at 10.
            adapter.notifyItemRangeInserted(list.size() - listData.size(), listData.size());
        }
        setFootView();
        load_view.setVisibility(View.GONE);
    }

    /**
     * 显示到底没有的信息
     */
    private void setFootView() {
        // Equal pages mean the last reply did not advance: the footer shows the "no data" text if
        // nothing was found and the completed state otherwise. Unequal pages show the pull-up
        // prompt.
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
     * 添加FootView到适配器当中
     */
    private void addFootView() {
        // bottomView exists only after this has run from the first adapter build, and setFootView
        // and load-more both use it.
        bottomView = new BottomView(getActivity());
        adapter.setmFootView(bottomView);
        if (list.size() == 0) {
            bottomView.setCompletedNone("还没有数据哦");
        } else {
            bottomView.setCompleted();
        }
    }

    // 搜索成功
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSearchCommonSuccess(EventSearchCommon event) {
        // Other search fragments get the same event class, so only type "2" is handled here.
        if (!"2".equals(event.getType())) {
            return;
        }
        isLoadMore = false;

        bga_bought_novel.endLoadingMore();
        List<SearchCommon> list1 = event.getList();
        // listData is cleared, not added to, so that it holds just this batch for the
        // inserted-range count.
        listData.clear();
        listData.addAll(list1);
        list.addAll(listData);

        // Order matters: oldPage must take the page that was sent before page is overwritten with
        // the returned value.
        oldPage = page;
        page = event.getPage();

        setSearchNovelAdapter();

        // EventSearchOk is posted after both success and failure.
        EventBus.getDefault().post(new EventSearchOk());
    }

    // 搜索失败
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSearchCommonFail(EventSearchCommonIOE event) {
        if (!"2".equals(event.getType())) {
            return;
        }
        isLoadMore = false;
        bga_bought_novel.endLoadingMore();
        String msg = event.getMsg();

        // With nothing shown yet, the "no data" messages are treated as an empty result and show
        // the empty footer, and any other message shows the failed state with retry. With rows
        // already shown, only a toast appears and the list is kept.
        if (list.size() == 0) {
            if ("暂无数据".equals(msg) || "暂无内容".equals(msg)) {
                setSearchNovelAdapter();
            } else {
                load_view.setVisibility(View.VISIBLE);
                load_view.setLoadFailed(getActivity());
            }
        } else {
            CustomToast.INSTANCE.showToast(getActivity(), msg, 0);
        }
        EventBus.getDefault().post(new EventSearchOk());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible starts a search only when the view exists, no request is pending and
        // nothing has been loaded yet.
        if (isVisibleToUser && !isLoadMore && getView() != null) {
            if (list.size() == 0) {
                getSearchNovelData(0);
            }
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // A new page is requested only when idle and the last reply moved the page on. The method
        // returns false either way.
        if (!isLoadMore) {
            if (!page.equals(oldPage)) {
                bottomView.setLoadMore();
                getSearchNovelData(1);
                return false;
            }
        }
        return false;
    }
}
