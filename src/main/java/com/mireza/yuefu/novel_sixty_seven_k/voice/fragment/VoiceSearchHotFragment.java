/*
 * Shows a hot-search list of books in a two-column staggered grid and opens a book's details
 * screen when an item is tapped. Creating the view binds the layout, registers for bus events and
 * marks a load as pending. The list data arrive only through EventSearchHot events on the main
 * thread, which replace the list contents and then build or refresh the adapter. The isLoadMore
 * flag is shared by the load, both event handlers and onHiddenChanged, which asks again when the
 * fragment is shown with an empty list and no load pending.
 */
package com.mireza.yuefu.novel_sixty_seven_k.voice.fragment;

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
import com.mireza.yuefu.novel_sixty_seven_k.utils.event_bus.EventBusUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @描述: 搜索-热门搜索
 */

public class VoiceSearchHotFragment extends BaseFragment {
    View view;
    /**
     * onDestroyView cancels the OkGo requests that carry this tag.
     */
    String tagClass = getClass().getSimpleName();// 请求数据标识（与当前类绑定）
    @BindView(R.id.rv_search_hot)
    RecyclerView rv_search_hot;
    @BindView(R.id.tv_search_hot_title)
    TextView tv_search_hot_title;// 没找到相关搜索的文字标题
    /**
     * Set by getSearchHotData and cleared by either event handler on status 1; while it is true,
     * onHiddenChanged requests nothing.
     */
    boolean isLoadMore = false;// 是否正在操作加载更多
    /**
     * The adapter receives this same list object, so it is cleared and refilled in place rather
     * than replaced, and the click listener reads items from it by position.
     */
    List<SearchHot> list = new ArrayList<>();// 搜索-列表数据
    SearchHotAdapterTwo adapter;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_search_hot, container, false);
        unbind = ButterKnife.bind(this, view);// 绑定当前类
        EventBusUtil.register(this);// 绑定数据请求回调
        tv_search_hot_title.setVisibility(View.GONE);// 默认隐藏
        getSearchHotData();// 获取数据

        return view;
    }

    @Override
    public void onDestroyView() {
        // Cancelling requests and unregistering come before unbinding, so no late event reaches
        // setSearchHotAdapter after its view fields are nulled.
        OkGo.getInstance().cancelTag(tagClass);// 取消请求数据-标识
        EventBusUtil.unregister(this);// 解绑数据请求回调
        super.onDestroyView();
        unbind.unbind();// 解绑当前类
    }


    private void setTextType() {
        tv_search_hot_title.setTypeface(ReaderApplication.typeFace);// 搜索文字样式
    }

    /**
     * 获取搜索列表数据
     */
    private void getSearchHotData() {
        // Only the pending flag changes here; the list itself changes only when an EventSearchHot
        // with status 1 arrives.
        isLoadMore = true;// 正在操作加载更多
    }


    /**
     * 设置相应适配器与显示
     */
    private void setSearchHotAdapter() {
        // The first delivery sets up the grid, adapter, spacing and click handling once; later
        // deliveries only notify the adapter, which already holds this.list.
        if (adapter == null) {
            // 具体一些：瀑布流
            StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            rv_search_hot.setLayoutManager(manager);
            adapter = new SearchHotAdapterTwo(getActivity(), list);
            // 设置项之间间隔样式
            SearchHotAdapterTwo.MyItemDecoration decoration_over = adapter.new MyItemDecoration(getActivity());
            rv_search_hot.addItemDecoration(decoration_over);
            rv_search_hot.setItemAnimator(new DefaultItemAnimator());
            rv_search_hot.setAdapter(adapter);
            adapter.setOnItemClickListener(new SearchHotAdapterTwo.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // For example, tapping the third cell reads list.get(2) and passes that book's
                    // id to the details screen under the key "id".
                    SearchHot bean = list.get(position);
                    Intent intent = new Intent(getActivity(), NovelDetailsActivity.class);
                    intent.putExtra("id", bean.getId());
                    startActivity(intent);
                }
            });
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 搜索-热门搜索列表数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSearchHot(EventSearchHot event) {
        // Status -1 and any status other than 1 change nothing, so isLoadMore stays true after
        // them.
        switch (event.getStatus()) {
            case -1:
                break;
            case 1:// 成功
                isLoadMore = false;// 操作加载更多完毕
                // The local list shadows the field, hence this.list below; clearing before addAll
                // replaces the old rows instead of appending to them.
                List<SearchHot> list = event.getList();
                this.list.clear();
                this.list.addAll(list);
                setSearchHotAdapter();

                break;
        }
    }

    /**
     * 搜索-热门搜索-连接不上网络，请求取消
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSearchHotIOE(EventSearchHotIOE event) {
        switch (event.getStatus()) {
            case -1:
                break;
            case 1:
                // A network failure only ends the pending state and leaves the list empty, so the
                // next showing of the fragment asks again.
                isLoadMore = false;// 操作加载更多完毕

                break;
        }
    }

    /**
     * 显示/隐藏Fragment时调用该方法
     * onHiddenChanged 在状态改变时调用
     * 显示/隐藏都会进入该方法hidden表示当前状态
     *
     * @param hidden hidden为true表示该Fragment被隐藏，hidden为false表示该Fragment为显示状态
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {// 当前Fragment在前台显示
            // 在Fragment中启用侧滑关闭
            SwipeBackHelper.getCurrentPage(getActivity()).setGestureEnable(true);

            // For example, after a network failure isLoadMore is false and the list is empty, so
            // showing the fragment calls getSearchHotData; with a load pending or rows present,
            // nothing is requested.
            if (!isLoadMore && list.size() == 0) {// 检测是否可以操作加载更多/或者列表是否有数据
                // 无数据则重新请求相应接口
                getSearchHotData();
            }
        }
    }
}
