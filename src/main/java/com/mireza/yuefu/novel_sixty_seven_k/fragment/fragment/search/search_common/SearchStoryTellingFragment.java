/*
 * Shows search results of one kind as a paged list. The title from the fragment arguments is sent
 * as the query through LoginModel with type "3", and the answer comes back later as an EventBus
 * event on the main thread rather than as a return value. The success handler appends the page of
 * results, moves the page cursor and builds or updates the adapter; the fail handler shows an
 * empty list, a retry screen or a toast. A request starts when the fragment becomes visible with
 * no data, from the retry button, or on pull-up, and isLoadMore allows one request at a time.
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
import android.widget.Toast;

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

public class SearchStoryTellingFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

    View view;
    @BindView(R.id.bga_bought_novel)
    BGARefreshLayout bga_bought_novel;
    @BindView(R.id.rv_bought_novel)
    RecyclerView rv_bought_novel;
    @BindView(R.id.load_view)
    LoadView load_view;

    //网络请求标签
    String tagClass = getClass().getSimpleName();
    //请求页数
    String page = "1";
    /**
     * page is the page to ask for next and oldPage the one last asked for; when an answer reports
     * the same page that was requested, the two become equal and no more pages are loaded.
     */
    String oldPage = "1";
    //是否在加载中
    boolean isLoadMore = false;

    //适配器
    SearchCommonAdapter adapter;

    /**
     * list holds every result shown and backs the adapter; listData holds only the last page
     * received, which tells the adapter which range was inserted.
     */
    List<SearchCommon> list = new ArrayList<>();
    List<SearchCommon> listData = new ArrayList<>();
    String title;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.view = inflater.inflate(R.layout.fragment_search_novel, container, false);
        // unbind is held by the base class and released in onDestroyView.
        unbind = ButterKnife.bind(this, view);
        // Registers before any request is made, because results only arrive as events.
        EventBusUtil.register(this);
        getIntentData();
        setLoadView();
        setBgaRefreshLayout();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Cancels in-flight requests and unregisters before the views are unbound, so a late event
        // cannot reach views that are gone.
        OkGo.getInstance().cancelTag(tagClass);
        EventBusUtil.unregister(this);
        super.onDestroyView();
        unbind.unbind();
    }

    private void getIntentData() {
        Bundle bundle = getArguments();
        // The "title" argument is the search keyword sent with every request.
        title = bundle.getString("title");
    }

    /**
     * 获取数据
     */
    private void getSearchNovelData(final int loadType) {
        // Marked busy before the call; only the two event handlers clear the flag.
        isLoadMore = true;
        // Both event handlers check for this same type "3" and ignore answers to other search
        // types.
        LoginModel.getInstance().getSearchCommonData(title, "3", page, tagClass, false);
    }

    /**
     * 设置布局页面加载
     */
    private void setLoadView() {
        load_view.setVisibility(View.VISIBLE);
        load_view.setLoading(getActivity(), new LoadView.onRefreshOnclick() {
            @Override
            public void refreshClick() {
                // Retry does nothing while a request is still running.
                if(!isLoadMore)
                    getSearchNovelData(0);
            }
        });
    }

    /**
     * 设置刷新布局
     */
    private void setBgaRefreshLayout() {
        bga_bought_novel.setDelegate(this);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getActivity(), true);
        bga_bought_novel.setRefreshViewHolder(refreshViewHolder);
        // Only pull-up loading is used; pull-down refresh is off, so
        // onBGARefreshLayoutBeginRefreshing stays empty.
        bga_bought_novel.setPullDownRefreshEnable(false);
    }

    /**
     * 设置适配器
     */
    private void setSearchNovelAdapter(){
        // The first answer builds the adapter over list, and later pages only notify the inserted
        // range. Example: 10 items are shown and 10 more arrive, so list grows to 20 and items 10
        // to 19 are inserted.
        if(adapter == null) {
            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
            rv_bought_novel.setLayoutManager(manager);
            adapter = new SearchCommonAdapter(getActivity(), list);
            addFootView();
            rv_bought_novel.setAdapter(adapter);
            adapter.setOnItemClickListener(new SearchCommonAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    SearchCommon data = list.get(position);
                    Intent intent = new Intent(getActivity(), NovelDetailsActivity.class);
                    intent.putExtra("id", data.getId());
                    startActivity(intent);
                }
            });
        } else {
            adapter.notifyItemRangeInserted(list.size() - listData.size(), listData.size());
        }
        setFootView();
        // Hides the loading screen once a list is shown, even an empty one.
        load_view.setVisibility(View.GONE);
    }
    /**
     * 更新脚布局状态
     */
    private void setFootView() {
        // Equal pages mean the last answer was the final page, so the footer shows "no data yet"
        // for an empty list or "finished" otherwise; different pages show "pull up to load more".
        if(page.equals(oldPage)){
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
     * 添加脚布局
     */
    BottomView bottomView;
    private void addFootView() {
        bottomView = new BottomView(getActivity());
        adapter.setmFootView(bottomView);
        if (list.size() == 0) {
            bottomView.setCompletedNone("还没有数据哦");
        } else {
            bottomView.setCompleted();
        }
    }
    /**
     * 请求正确信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSearchCommonSuccess(EventSearchCommon event){
        // Ignores answers for other search types that use the same event classes.
        if(!"3".equals(event.getType()))return;
        isLoadMore = false;
        bga_bought_novel.endLoadingMore();

        List<SearchCommon> eventList = event.getList();
        // listData must be refilled before list grows, because setSearchNovelAdapter computes the
        // insert start as list.size() minus listData.size().
        listData.clear();
        listData.addAll(eventList);
        list.addAll(listData);

        // Example: a request for page "1" answered with page "2" leaves oldPage "1" and page "2",
        // so more can be loaded; an answer that repeats the requested page makes them equal.
        oldPage = page;
        page = event.getPage();

        setSearchNovelAdapter();
        // Posted after every answer this fragment handles, whether it succeeded or failed.
        EventBus.getDefault().post(new EventSearchOk());
    }

    /**
     * 请求错误信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSearchCommonFail(EventSearchCommonIOE event){
        if(!"3".equals(event.getType()))return;
        isLoadMore = false;
        bga_bought_novel.endLoadingMore();
        String msg = event.getMsg();
        // With nothing shown yet, a no-data message ("暂无数据" or "暂无内容") shows the empty-list footer
        // and any other message shows the retry screen; with results already shown, the message is
        // only toasted and the list stays.
        if(list.size() == 0){
            if("暂无数据".equals(msg) || "暂无内容".equals(msg)) {
                setSearchNovelAdapter();
            } else {
                load_view.setVisibility(View.VISIBLE);
                load_view.setLoadFailed(getActivity());
            }
        } else
            CustomToast.INSTANCE.showToast(getActivity(), msg, Toast.LENGTH_SHORT);
        EventBus.getDefault().post(new EventSearchOk());

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Starts the first load when the page becomes visible with no results and no request
        // running.
        if(isVisibleToUser && !isLoadMore){
            if(list.size() == 0) getSearchNovelData(0);
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Skips when a request is running or the last page has been reached; the method returns
        // false in every case.
        if(isLoadMore || page.equals(oldPage))return false;
        bottomView.setLoadMore();
        getSearchNovelData(1);
        return false;
    }
}
