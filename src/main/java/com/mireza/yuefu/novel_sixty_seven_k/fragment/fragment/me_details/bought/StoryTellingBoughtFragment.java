/*
 * Shows the user's purchase history for type "3" as a paged list that grows by pulling up. A
 * request goes out through LoginModel.getBought, and the answer comes back on the main thread as
 * an EventBought or an EventBoughtIOE, which the fragment receives because it registers with the
 * event bus in onCreateView. The handlers merge the batch into list, move the page fields forward
 * and redraw through setBoughtAdapter, whose footer shows whether more pages exist. The first
 * request is sent when the fragment becomes visible with an empty list. Each caller of
 * getNovelBoughtData checks isLoadMore first, so a new request waits until the previous answer
 * arrives.
 */
package com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.me_details.bought;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.adapter.recharge.RecordHistoryAdapter;
import com.mireza.yuefu.novel_sixty_seven_k.customview.CustomToast;
import com.mireza.yuefu.novel_sixty_seven_k.customview.loading.BottomView;
import com.mireza.yuefu.novel_sixty_seven_k.customview.loading.LoadView;
import com.mireza.yuefu.novel_sixty_seven_k.customview.myBGA.BGANormalRefreshViewHolder;
import com.mireza.yuefu.novel_sixty_seven_k.customview.myBGA.BGARefreshLayout;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventBought;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventBoughtIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.RecordHistory;
import com.mireza.yuefu.novel_sixty_seven_k.fragment.baseFragment.BaseFragment;
import com.mireza.yuefu.novel_sixty_seven_k.model.LoginModel;
import com.mireza.yuefu.novel_sixty_seven_k.utils.event_bus.EventBusUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the refresh layout's delegate, so pull-up gestures arrive in
 * onBGARefreshLayoutBeginLoadingMore; the pull-down callback stays empty because pull-down is
 * switched off.
 */
public class StoryTellingBoughtFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {
    @BindView(R.id.bga_bought_novel)
    BGARefreshLayout bga_bought_novel;
    @BindView(R.id.rv_bought_novel)
    RecyclerView rv_bought_novel;
    @BindView(R.id.load_view)
    LoadView load_view;
    /**
     * Page to request next, taken from the last successful answer; starts at "1".
     */
    String page = "1";
    /**
     * Page that was requested before the last answer. If the answer's page equals it, no further
     * page exists. For example, requesting "2" and getting "2" back leaves both fields equal, so
     * the footer shows completion and pull-up stops; getting "3" back keeps pull-up loading
     * enabled.
     */
    String oldPage = "1";
    RecordHistoryAdapter adapter;
    View view;
    BottomView bottomView;
    /**
     * True while a request is out. It is set by getNovelBoughtData and cleared by both event
     * handlers, so retry, first load and load-more stay blocked until a success or failure answer
     * arrives.
     */
    boolean isLoadMore = false;

    /**
     * Holds every record received so far and is handed to RecordHistoryAdapter when the adapter is
     * built. It is cleared only when a status 0 answer arrives.
     */
    List<RecordHistory> list = new ArrayList<>();
    /**
     * Holds only the latest batch and is used to work out the inserted range. With 10 records
     * shown and 5 new ones, list grows to 15 and items 10 to 14 are reported as inserted.
     */
    List<RecordHistory> listData = new ArrayList<>();


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_bought_story_telling, container, false);
        unbind = ButterKnife.bind(StoryTellingBoughtFragment.this, view);
        EventBusUtil.register(StoryTellingBoughtFragment.this);
        setLoadView();
        setBgaRefreshLayout();
        // The adapter outlives a destroyed view. When the view is recreated, the adapter is
        // dropped and rebuilt so the kept list is attached to the new RecyclerView and footer. On
        // first creation nothing is built here, and the first load waits for setUserVisibleHint.
        if (adapter != null) {
            adapter = null;
            setBoughtAdapter();
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unregistering before the views are unbound stops the event handlers, which use the bound
        // views, from running against cleared fields.
        EventBusUtil.unregister(StoryTellingBoughtFragment.this);
        super.onDestroyView();
        unbind.unbind();
    }

    /**
     * 获取购买历史记录，1需要翻页
     */
    private void getNovelBoughtData(int status) {
        isLoadMore = true;
        LoginModel.getInstance().getBought("3", page, status);
    }

    /**
     * 初始LoadView
     */
    private void setLoadView() {
        load_view.setVisibility(View.VISIBLE);
        load_view.setLoading(getActivity(), new LoadView.onRefreshOnclick() {
            @Override
            public void refreshClick() {
                //网络问题点击重试
                if (!isLoadMore) getNovelBoughtData(0);
            }
        });
    }

    /**
     * 上拉加载设置
     */
    private void setBgaRefreshLayout() {
        bga_bought_novel.setDelegate(StoryTellingBoughtFragment.this);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getActivity(), true);
        bga_bought_novel.setRefreshViewHolder(refreshViewHolder);
        bga_bought_novel.setPullDownRefreshEnable(false);//不下拉加载
    }

    private void setBoughtAdapter() {
        // The first call builds the layout manager, adapter and footer; later calls only report
        // the new batch as inserted at the end.
        if (adapter == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            rv_bought_novel.setLayoutManager(linearLayoutManager);
            adapter = new RecordHistoryAdapter(getActivity(), list);
            // The footer must exist before setFootView runs below, because setFootView reads
            // bottomView on every call.
            addFootView();
            rv_bought_novel.setAdapter(adapter);
        } else {
            adapter.notifyItemRangeInserted(list.size() - listData.size(), listData.size());
        }
        setFootView();
        // Hides the loading view once any result, even an empty one, has been drawn.
        load_view.setVisibility(View.GONE);
    }

    private void setFootView() {
        // Equal pages mean the last answer had no next page, so the footer shows an empty notice
        // for zero records and completion otherwise. Different pages invite a pull-up for more.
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
     * Creates the footer and attaches it to the adapter. Its first state depends only on whether
     * list is empty, and setFootView refreshes it right after.
     */
    private void addFootView() {
        bottomView = new BottomView(getActivity());
        adapter.setmFootView(bottomView);
        if (list.size() == 0) {
            bottomView.setCompletedNone("还没有数据哦");
        } else {
            bottomView.setCompleted();
        }
    }


    //*************************************订阅功能 ******************************************************//
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBoughtSuccess(EventBought eventBought) {
        // Only answers for type "3", the type this fragment requests, are handled; others are
        // ignored.
        if (!"3".equals(eventBought.getType())) return;
        isLoadMore = false;
        bga_bought_novel.endLoadingMore();
        //listData只保存本次返回的数据
        listData.clear();
        // A status 0 answer replaces the list, while status 1 appends to it.
        if (eventBought.getStatus() == 0) {
            list.clear();
        }
        List<RecordHistory> listDatas = eventBought.getList();
        listData.addAll(listDatas);
        list.addAll(listData);
        // Records which page was requested and takes the next page from the answer; setFootView
        // and the load-more check compare the two.
        oldPage = page;
        page = eventBought.getPage();
        setBoughtAdapter();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBoughtFail(EventBoughtIOE eventBoughtIOE) {
        // Uses the same type filter as the success handler.
        if (!"3".equals(eventBoughtIOE.getType())) return;
        isLoadMore = false;
        bga_bought_novel.endLoadingMore();
        String msg = eventBoughtIOE.getMsg();
        if (list.size() == 0) {  //列表还没有数据
            if ("暂无数据".equals(msg) || "暂无内容".equals(msg)) {
                //都算请求成功
                setBoughtAdapter();
            } else {
                //加载失败
                load_view.setVisibility(View.VISIBLE);
                load_view.setLoadFailed(getActivity());
            }
        } else {
            // When records are already shown, a failure keeps them and only shows the message.
            CustomToast.INSTANCE.showToast(getActivity(), msg, Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Loads the first page the first time the fragment becomes visible. It loads again on
            // later visits while the list is still empty and no request is running.
            if (!isLoadMore && list.size() == 0) {
                getNovelBoughtData(0);
            }
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {//上拉加载更多
        if (!isLoadMore) {
            // Pull-up sends a request only when the last answer pointed to a further page and no
            // request is in flight. The footer switches to its loading state before the request
            // goes out.
            if (!page.equals(oldPage)) {
                bottomView.setLoadMore();
                getNovelBoughtData(1);
            }
        }
        return false;
    }
}
