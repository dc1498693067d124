/*
 * Shows search results for the title passed in the fragment arguments, requesting pages through
 * LoginModel and receiving the outcome as EventBus events. onCreateView binds the views, registers
 * for events and sends the first request. The subscribers append each page to listData and then
 * build or refresh the adapter, the footer and the full-screen load view. page and oldPage decide
 * whether pulling up may fetch the next page, and isLoadMore blocks overlapping requests. Every
 * handled outcome ends by posting EventSearchOk.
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
import com.mireza.yuefu.novel_sixty_seven_k.customview.myBGA.BGAMeiTuanRefreshViewHolder;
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

public class SearchNovelFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate{
    View view;
    @BindView(R.id.bga_bought_novel)
    BGARefreshLayout bga_bought_novel;
    @BindView(R.id.rv_bought_novel)
    RecyclerView rv_bought_novel;
    @BindView(R.id.load_view)
    LoadView load_view;
    SearchCommonAdapter adapter;
    /**
     * Tag on this fragment's requests, so onDestroyView cancels only these.
     */
    String tagClass = getClass().getSimpleName();
    BottomView bottomView;
    /**
     * Next page to request. After a success oldPage holds the page sent, so equal values mean the
     * response did not advance.
     */
    String page = "1";
    String oldPage = "1";
    String title;
    /**
     * Set while a request is pending and cleared by either subscriber.
     */
    boolean isLoadMore = false;//是否是加载更多

    /**
     * listData is the list shared with the adapter and the click handler. Pages accumulate in it.
     */
    List<SearchCommon> listData = new ArrayList<SearchCommon>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_search_novel, container, false);
        unbind = ButterKnife.bind(this, view);
        EventBusUtil.register(this);
        getIntentData();
        setLoadView();
        setBgaRefreshLayout();
        getSearchNovelData(false);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Cancelling and unregistering before unbinding keeps late responses away from views that
        // are about to be nulled.
        OkGo.getInstance().cancelTag(tagClass);
        EventBusUtil.unregister(this);
        // Resetting the adapter and paging makes a recreated view build a new adapter and start
        // again from page "1".
        adapter = null;
        page = "1";
        oldPage = "1";
        listData.clear();
        super.onDestroyView();
        unbind.unbind();
    }

    private void getIntentData(){
        title = getArguments().getString("title");
    }

    private void getSearchNovelData(boolean isRefurbish){
        isLoadMore = true;
        // isRefurbish is passed on to the model, and every call in this class passes false. The
        // "1" is the type the subscribers accept.
        LoginModel.getInstance().getSearchCommonData(title, "1",page, tagClass, isRefurbish);
    }

    private void setLoadView(){
        load_view.setVisibility(View.VISIBLE);
        load_view.setLoading(getActivity(), new LoadView.onRefreshOnclick() {
            @Override
            public void refreshClick() {
                // Retry only when no request is pending.
                if (!isLoadMore) {
                    getSearchNovelData(false);
                }
            }
        });
    }

    private void setBgaRefreshLayout(){
        bga_bought_novel.setDelegate(this);
        // The holder gets its own pull-down images and animations, though pull-down refresh is
        // then disabled and only pull-up is used.
        BGAMeiTuanRefreshViewHolder meiTuanRefreshViewHolder = new BGAMeiTuanRefreshViewHolder(getActivity(), true);
        meiTuanRefreshViewHolder.setPullDownImageResource(R.drawable.refresh_down);
        meiTuanRefreshViewHolder.setChangeToReleaseRefreshAnimResId(R.drawable.change_refresh);
        meiTuanRefreshViewHolder.setRefreshingAnimResId(R.drawable.refresh_refreshing);
        bga_bought_novel.setRefreshViewHolder(meiTuanRefreshViewHolder);
        bga_bought_novel.setPullDownRefreshEnable(false);
    }

    private void setSearchNovelAdapter(){
        // The first result creates the adapter and attaches the footer, which needs the adapter to
        // exist. Later results only notify it.
        if (adapter == null){
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
            rv_bought_novel.setLayoutManager(mLayoutManager);
            adapter = new SearchCommonAdapter(getActivity(), listData);
            addFootView();
            rv_bought_novel.setAdapter(adapter);
            adapter.setOnItemClickListener(new SearchCommonAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int postion) {
                    // postion indexes listData, the same list object given to the adapter.
                    SearchCommon common = listData.get(postion);
                    Intent intent = new Intent(getActivity(), NovelDetailsActivity.class);
                    intent.putExtra("id", common.getId());
                    startActivity(intent);
                }
            });
        }else {
            adapter.notifyDataSetChanged();
        }

        setFootView();
        load_view.setVisibility(View.GONE);
    }

    private void setFootView(){
        // Example: sending "1" and receiving "2" leaves page "2" and oldPage "1", so the footer
        // invites pulling up. If a response returns the page that was sent, the footer shows
        // finished, or empty if nothing was loaded.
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

    private void addFootView(){
        bottomView = new BottomView(getActivity());
        adapter.setmFootView(bottomView);
        if (listData.size() == 0) {
            bottomView.setCompletedNone("还没有数据哦");
        } else {
            bottomView.setCompleted();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSearchCommonSuccess(EventSearchCommon event){
        //第1个分类,同时分类是对的
        if (!"1".equals(event.getType())) {
            return;
        }

        isLoadMore = false;
        bga_bought_novel.endLoadingMore();

        List<SearchCommon> listT = event.getList();

        // Pages are appended, so the list grows with each pull-up. It is emptied first only when
        // the event flags a refresh.
        if (event.isRefu()) {
            listData.clear();
        }

        listData.addAll(listT);
        // Order matters: oldPage takes the sent page before page takes the event's page.
        oldPage = page;
        page = event.getPage();
        setSearchNovelAdapter();

        // Posted on success and failure alike, so listeners learn that the search ended.
        EventBus.getDefault().post(new EventSearchOk());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSearchCommonFail(EventSearchCommonIOE event){
        //第1个分类,同时分类是对的
        if (!"1".equals(event.getType())) {
            return;
        }

        isLoadMore = false;
        bga_bought_novel.endLoadingMore();
        //错误消息
        String error = event.getMsg();

        // With nothing shown, a no-data message yields the empty footer, and other errors show the
        // failed load view with its retry. With items already shown, the message appears as a
        // toast and the list stays.
        if (listData.size() == 0){
            if ("暂无数据".equals(error) || "暂无内容".equals(error)) {
                setSearchNovelAdapter();
            } else {
                load_view.setVisibility(View.VISIBLE);
                load_view.setUpFailed(getActivity());
            }
        } else {
            CustomToast.INSTANCE.showToast(getActivity(), error, 0);
        }

        EventBus.getDefault().post(new EventSearchOk());

    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {

        // Pull-up fetches only when idle and the last response advanced the page. Such a success
        // has already created bottomView. The method returns false on every path.
        if (!isLoadMore){
            if (!page.equals(oldPage)) {
                bottomView.setLoadMore();
                getSearchNovelData(false);
            }
        }
        return false;
    }

}
