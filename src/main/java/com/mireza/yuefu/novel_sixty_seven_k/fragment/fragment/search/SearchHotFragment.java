/*
 * Loads the hot-search list and shows it in a two-column staggered grid; tapping an entry opens
 * the novel detail screen with that entry's id. Loading is asynchronous: getSearchHotData sets
 * isLoadMore and asks NovelModel under this class's tag, and the result arrives as EventSearchHot
 * on the main thread, where it replaces the list and builds or refreshes the adapter. When the
 * fragment is shown again with an empty list and no request pending, the load is retried.
 */
package com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.search;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.ReaderApplication;
import com.mireza.yuefu.novel_sixty_seven_k.activity.NovelDetailsActivity;
import com.mireza.yuefu.novel_sixty_seven_k.adapter.search.SearchHotAdapterTwo;
import com.mireza.yuefu.novel_sixty_seven_k.customview.swipebackhelper.SwipeBackHelper;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventSearchHot;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventSearchHotIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.SearchHot;
import com.mireza.yuefu.novel_sixty_seven_k.fragment.baseFragment.BaseFragment;
import com.mireza.yuefu.novel_sixty_seven_k.model.NovelModel;
import com.mireza.yuefu.novel_sixty_seven_k.utils.event_bus.EventBusUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchHotFragment extends BaseFragment {
    View view;
    @BindView(R.id.rv_search_hot)
    RecyclerView rv_search_hot;
    @BindView(R.id.tv_search_hot_title)
    TextView tv_search_hot_title;

    SearchHotAdapterTwo adapter;

    /**
     * Serves both as the request tag and as the key used to cancel requests in onDestroyView.
     */
    String tagClass = this.getClass().getSimpleName();
    /**
     * True while a request is pending; onHiddenChanged checks it so a second load is not started.
     */
    boolean isLoadMore = false;
    List<SearchHot> list = new ArrayList<>();

    @Override
    public @Nullable
    View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_search_hot, container, false);
        unbind = ButterKnife.bind(this, view);
        EventBusUtil.register(this);
        getSearchHotData();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Cancelling and unregistering come before unbinding, so a late response cannot reach
        // views that are being cleared.
        OkGo.getInstance().cancelTag(tagClass);
        EventBusUtil.unregister(this);
        super.onDestroyView();
        unbind.unbind();
    }

    private void setTextType(){
        tv_search_hot_title.setTypeface(ReaderApplication.typeFace);
    }

    private void getSearchHotData(){
        isLoadMore = true;
        NovelModel.getInstance().loadSearchHot(tagClass, 1, false);
    }

    private void setSearchHotAdapter(){
        // The adapter holds the same list object as this fragment, so after the first build a
        // notify is enough to show new contents.
        if(adapter == null){
            StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            rv_search_hot.setLayoutManager(layoutManager);

            adapter = new SearchHotAdapterTwo(getActivity(), list);
            // The decoration is an inner class of the adapter, so it has to be created through an
            // adapter instance.
            SearchHotAdapterTwo.MyItemDecoration itemDecoration = adapter.new MyItemDecoration(getActivity());
            rv_search_hot.addItemDecoration(itemDecoration);
            rv_search_hot.setItemAnimator(new DefaultItemAnimator());
            rv_search_hot.setAdapter(adapter);

            adapter.setOnItemClickListener(new SearchHotAdapterTwo.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Reads from the shared field list, which matches what the adapter is showing.
                    SearchHot searchHot = list.get(position);
                    Intent intent = new Intent(getActivity(), NovelDetailsActivity.class);
                    intent.putExtra("id", searchHot.getId());
                    startActivity(intent);
                }
            });
        }else{
            adapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSearchHot(EventSearchHot event){
        // Only status 1 is handled; any other status leaves isLoadMore set and the list unchanged.
        if(event.getStatus() == 1){
            isLoadMore = false;
            List<SearchHot> list = event.getList();
            // The local list shadows the field, and its items are copied into the field so the
            // adapter's reference stays valid.
            this.list.clear();
            this.list.addAll(list);
            setSearchHotAdapter();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSearchHotIOE(EventSearchHotIOE event){
        // A failure only clears the pending flag, so the next time the fragment is shown it can
        // retry.
        if(event.getStatus() == 1){
            isLoadMore = false;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden){
            SwipeBackHelper.getCurrentPage(getActivity()).setGestureEnable(true);
            // Reloads only if nothing has been loaded and no request is pending.
            if(!isLoadMore && list.size() == 0){
                getSearchHotData();
            }
        }
    }
}
