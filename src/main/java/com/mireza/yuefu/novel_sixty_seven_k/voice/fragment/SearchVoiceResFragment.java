/*
 * Shows the search results for one title as a paged list and opens a voice details screen when an
 * item is tapped. onCreateView binds the views, registers for EventBus, reads the title argument
 * and asks LoginModel for a page with type "5". Replies come back on the main thread as
 * EventVoiceSearch or EventVoiceSearchIOE, and only those with type "5" are handled. A success
 * adds the items (replacing them when the event says so), shifts page into oldPage, takes the next
 * page from the event, and builds or refreshes the adapter. A page that differs from oldPage is
 * what allows another load-more, and isLoadMore blocks overlapping requests.
 */
package com.mireza.yuefu.novel_sixty_seven_k.voice.fragment;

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
import com.mireza.yuefu.novel_sixty_seven_k.adapter.search.SearchCommonAdapter;
import com.mireza.yuefu.novel_sixty_seven_k.customview.CustomToast;
import com.mireza.yuefu.novel_sixty_seven_k.customview.loading.BottomView;
import com.mireza.yuefu.novel_sixty_seven_k.customview.loading.LoadView;
import com.mireza.yuefu.novel_sixty_seven_k.customview.myBGA.BGAMeiTuanRefreshViewHolder;
import com.mireza.yuefu.novel_sixty_seven_k.customview.myBGA.BGARefreshLayout;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventSearchOk;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.SearchCommon;
import com.mireza.yuefu.novel_sixty_seven_k.fragment.baseFragment.BaseFragment;
import com.mireza.yuefu.novel_sixty_seven_k.model.LoginModel;
import com.mireza.yuefu.novel_sixty_seven_k.utils.event_bus.EventBusUtil;
import com.mireza.yuefu.novel_sixty_seven_k.voice.VoiceDetailsActivity;
import com.mireza.yuefu.novel_sixty_seven_k.voice.eventBus.EventVoiceSearch;
import com.mireza.yuefu.novel_sixty_seven_k.voice.eventBus.EventVoiceSearchIOE;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 搜索听书结果
 */
public class SearchVoiceResFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {


    public SearchVoiceResFragment() {
    }

    /**
     * Footer created together with the adapter in addFootView, so it stays null until a reply has
     * built the adapter.
     */
    BottomView bottomView;

    View view;

    @BindView(R.id.bga_bought_novel)
    BGARefreshLayout bga_bought_novel;
    @BindView(R.id.rv_bought_novel)
    RecyclerView rv_bought_novel;
    @BindView(R.id.load_view)
    LoadView load_view;

    /**
     * Tag put on the search request so that onDestroyView can cancel it by class name.
     */
    String tagClass = getClass().getSimpleName();



    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_search_novel, container, false);
        unbind = ButterKnife.bind(this, view);
        // Registered before the first request goes out so that its reply event is not missed.
        EventBusUtil.register(this);

        getIntentData();

        setLoadView();
        setBgaRefreshLayout();

        getSearchNovelData(false);
        return view;
    }

    @Override
    public void onDestroyView() {
        // The pending request is cancelled and the subscriber removed before unbinding, so a late
        // reply cannot reach views that are already nulled.
        OkGo.getInstance().cancelTag(tagClass);
        EventBusUtil.unregister(this);
        // Dropping the adapter makes the next onCreateView build a new one for the new
        // RecyclerView, while listData and the page counters, being fields, survive.
        adapter = null;
        super.onDestroyView();
        unbind.unbind();
    }

    SearchCommonAdapter adapter;
    /**
     * page is the next page to request and oldPage the one before it; both start at "1", so
     * load-more stays off until a reply reports a different page.
     */
    String page = "1";
    String oldPage = "1";

    boolean isLoadMore = false;
    String title;

    private void getIntentData() {
        // Precondition: the fragment must be created with arguments that hold "title".
        title = getArguments().getString("title");
    }


    private void getSearchNovelData(boolean isOpenLoadDataView) {
        isLoadMore = true;
        LoginModel.getInstance().getSearchVoiceData(title,"5", page, tagClass, isOpenLoadDataView);
    }

    private void setLoadView() {
        load_view.setVisibility(View.VISIBLE);
        load_view.setLoading(getActivity(), new LoadView.onRefreshOnclick() {
            @Override
            public void refreshClick() {
                // Retry is ignored while a request is pending. It asks for the current page, which
                // a failure never advances.
                if (!isLoadMore) {
                    getSearchNovelData(false);
                }
            }
        });
    }

    private void setBgaRefreshLayout() {
        bga_bought_novel.setDelegate(this);
        BGAMeiTuanRefreshViewHolder meiTuanRefreshViewHolder = new BGAMeiTuanRefreshViewHolder(getActivity(), true);
        meiTuanRefreshViewHolder.setPullDownImageResource(R.drawable.refresh_down);
        meiTuanRefreshViewHolder.setChangeToReleaseRefreshAnimResId(R.drawable.change_refresh);
        meiTuanRefreshViewHolder.setRefreshingAnimResId(R.drawable.refresh_refreshing);
        bga_bought_novel.setRefreshViewHolder(meiTuanRefreshViewHolder);
        // Only pull-up loading is used, so onBGARefreshLayoutBeginRefreshing is left empty.
        bga_bought_novel.setPullDownRefreshEnable(false);
    }

    /**
     * Backing list shared with SearchCommonAdapter. It is changed in place, so the adapter sees
     * every change.
     */
    List<SearchCommon> listData = new ArrayList<>();

    private void setSearchNovelAdapter() {
        // The first call builds the layout manager, adapter, footer and click listener; later
        // calls only redraw the whole data set.
        if (adapter == null) {
            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
            rv_bought_novel.setLayoutManager(manager);
            adapter = new SearchCommonAdapter(getActivity(), listData);
            addFootView();
            rv_bought_novel.setAdapter(adapter);
            adapter.setOnItemClickListener(new SearchCommonAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    SearchCommon common = listData.get(position);
                    Intent intent = new Intent(getActivity(), VoiceDetailsActivity.class);
                    intent.putExtra("BOOKID", common.getId());
                    intent.putExtra("BOOKPIC", common.getImg());
                    startActivity(intent);
                }
            });
        } else {
            adapter.notifyDataSetChanged();
        }
        setFootView();
        load_view.setVisibility(View.GONE);
    }

    private void setFootView() {
        // Equal pages mean there is nothing further to load. For example, oldPage "2" and page "2"
        // shows the completed footer, while oldPage "1" and page "2" invites a pull-up.
        if (page.equals(oldPage)) {
            if (listData.size() == 0) {
                bottomView.setCompletedNone("还没有数据哦");
            } else {
                bottomView.setCompleted();
            }
        } else {
            bottomView.setCompletedText("上拉加载更多");
        }
    }

    private void addFootView() {
        bottomView = new BottomView(getActivity());
        adapter.setmFootView(bottomView);
        if (listData.size() == 0) {
            bottomView.setCompletedNone("还没有数据哦");
        } else {
            bottomView.setCompleted();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSearchCommonSuccess(EventVoiceSearch event) {
        // The same events can carry other search types; anything not of type "5" is left to other
        // subscribers.
        if (!"5".equals(event.getType())) {
            return;
        }


        isLoadMore = false;
        bga_bought_novel.endLoadingMore();

        List<SearchCommon> listNew = event.getList();
        boolean isRefu = event.isRefu();
        if (isRefu) {
            listData.clear();
        }
        listData.addAll(listNew);


        // Example: after a first reply with page "2", oldPage becomes "1" and page becomes "2", so
        // load-more is enabled; a later reply that again says "2" makes them equal and stops it.
        oldPage = page;
        page = event.getPage();

        setSearchNovelAdapter();
        EventBus.getDefault().post(new EventSearchOk());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSearchCommonFail(EventVoiceSearchIOE event) {
        if (!"5".equals(event.getType())) {
            return;
        }

        isLoadMore = false;
        bga_bought_novel.endLoadingMore();

        String msg = event.getMsg();
        // With nothing shown yet, the two no-data messages build the adapter so that its footer
        // shows the empty text; any other message shows the failure view with its retry.
        if (listData.size() == 0) {
            if ("暂无数据".equals(msg) || "暂无内容".equals(msg)) {
                setSearchNovelAdapter();
            } else {
                load_view.setVisibility(View.VISIBLE);
                load_view.setUpFailed(getActivity());
            }
        } else {
            // With items already listed, the footer is reset from its loading state and the
            // message is shown as a toast. The page counters stay unchanged, so the next pull-up
            // retries the same page.
            setFootView();
            CustomToast.INSTANCE.showToast(getActivity(), msg, 0);
        }

        EventBus.getDefault().post(new EventSearchOk());
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (!isLoadMore) {
            // Loads only when no request is pending and the last reply changed the page;
            // bottomView exists by then, because the pages can only differ after a successful
            // reply has built the adapter.
            if (!page.equals(oldPage)) {
                bottomView.setLoadMore();
                getSearchNovelData(false);
            }
        }
        return false;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {

    }
}
