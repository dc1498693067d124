/*
 * Shows the category list for column "2" as a two-column staggered grid, with pull-down refresh
 * and loading, empty and failed states. Unlike in ChoiceCategoryFragment, onCreateView neither
 * registers for EventBus nor requests data: both happen in setUserVisibleHint once the page is
 * visible and has a view. A list kept from an earlier view is shown again at once. Results return
 * as EventCateRight or EventCateRightIOE events filtered by id "2" and are copied into fields that
 * outlive the view, and onDestroyView resets the request flag and adapter so the next view starts
 * fresh.
 */
package com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.category2;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.activity.CategoryActivityNew;
import com.mireza.yuefu.novel_sixty_seven_k.adapter.category2.Category2Adapter;
import com.mireza.yuefu.novel_sixty_seven_k.constant.Constant;
import com.mireza.yuefu.novel_sixty_seven_k.customview.CustomToast;
import com.mireza.yuefu.novel_sixty_seven_k.customview.loading.LoadView;
import com.mireza.yuefu.novel_sixty_seven_k.customview.myBGA.BGANormalRefreshViewHolder;
import com.mireza.yuefu.novel_sixty_seven_k.customview.myBGA.BGARefreshLayout;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventCateRight;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventCateRightIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.GoToFirstEvent;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookCateRight;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookCateRightAll;
import com.mireza.yuefu.novel_sixty_seven_k.fragment.baseFragment.BaseFragment;
import com.mireza.yuefu.novel_sixty_seven_k.model.GoToTask;
import com.mireza.yuefu.novel_sixty_seven_k.model.NovelModel;
import com.mireza.yuefu.novel_sixty_seven_k.utils.event_bus.EventBusUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FemaleCategoryFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate{

    /**
     * Request tag: onDestroyView cancels every OkGo request carrying it.
     */
    String tagClass = getClass().getSimpleName();
    /**
     * Null until onCreateView runs. setUserVisibleHint returns early while it is null.
     */
    View view;
    /**
     * Back-to-top position. It stays 0 until setRightListeners computes it for a newly attached
     * adapter.
     */
    int itemPosition;

    @BindView(R.id.bga_category) BGARefreshLayout bga_category;
    @BindView(R.id.rv_category) RecyclerView rv_category;
    @BindView(R.id.load_view) LoadView load_view;

    Category2Adapter category2Adapter;

    /**
     * Object the adapter is built with. Its list is pointed at listBookCateRight, which result
     * events refill in place.
     */
    BookCateRightAll bookCateRightAll = new BookCateRightAll();
    List<BookCateRight> listBookCateRight = new ArrayList<>();

    /**
     * Set by getData, and cleared by either result event or by onDestroyView.
     */
    boolean isLoadMore;//是否正在请求更新数据

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Shares fragment_male_category with ChoiceCategoryFragment, so the three bound ids must
        // exist there.
        view = inflater.inflate(R.layout.fragment_male_category,container,false);
        unbind = ButterKnife.bind(this,view);

        // The load view covers the grid until setCateRightAdapter hides it or a failure event
        // changes its state.
        setLoadView();
        setBGARefreshLayout();
        // A list kept from a previous view is shown right away. category2Adapter is null here
        // because onDestroyView cleared it, so a new adapter is built for the new RecyclerView.
        if (listBookCateRight.size() > 0){
            setCateRightAdapter();
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        // Unregistering and cancelling come before unbind, so no handler or pending request
        // reaches fields that unbind sets to null.
        EventBusUtil.unregister(this);
        OkGo.getInstance().cancelTag(tagClass);
        // Reset because cancelTag may stop the open request before any result event clears the
        // flag. A flag left true would block both the load in setUserVisibleHint and the retry
        // tap.
        isLoadMore = false;
        // Dropped so the next onCreateView builds an adapter for its new RecyclerView instead of
        // notifying the one attached to the destroyed view.
        category2Adapter = null;
        super.onDestroyView();
        unbind.unbind();
    }
    /**
     * 设置加载框
     */
    private void setBGARefreshLayout(){
        bga_category.setDelegate(this);
        BGANormalRefreshViewHolder bgaNormalRefreshViewHolder = new BGANormalRefreshViewHolder(getActivity(), false);
        bga_category.setRefreshViewHolder(bgaNormalRefreshViewHolder);
        bga_category.setPullDownRefreshEnable(true);
    }
    /**
     * 设置加载数据的loadView
     */
    private void setLoadView(){
        load_view.setVisibility(View.VISIBLE);
        load_view.setLoading(getActivity(), new LoadView.onRefreshOnclick() {
            @Override
            public void refreshClick() {
                // A retry tap is ignored while a request is open.
                if (!isLoadMore){
                    getData(false);
                }
            }
        });
    }

    private void getData(boolean is_load){
        // The boolean argument does not change the request: every caller asks for column "2".
        isLoadMore = true;
        NovelModel.getInstance().loadCateRight("2", tagClass);
    }

    //*********************EventBus
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventCateRightSuccess(EventCateRight right){
        // Events for other columns share this type, for example "3" from ChoiceCategoryFragment,
        // and are skipped.
        if ("2".equals(right.getId())){
            isLoadMore = false;
            bga_category.endRefreshingFirstSuccess();
            //解析bookCateRightAll
            BookCateRightAll _bookCateRightAll = right.getBookCateRightAll();
            // Counts are copied into the long-lived bookCateRightAll instead of replacing it,
            // because the adapter was built with that object.
            bookCateRightAll.setCate_count(_bookCateRightAll.getCate_count());
            bookCateRightAll.setMonth_count(_bookCateRightAll.getMonth_count());
            // Refilling in place keeps the list instance that the click listener and a recreated
            // view reuse. An empty result still hides the load view.
            listBookCateRight.clear();
            listBookCateRight.addAll(_bookCateRightAll.getList());
            bookCateRightAll.setList(listBookCateRight);

            setCateRightAdapter();
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventCateRightFail(EventCateRightIOE ioeBook){
        if ("2".equals(ioeBook.getId())){
            isLoadMore = false;
            bga_category.endRefreshingFirstError();
            String msg = ioeBook.getMsg();
            // Only this exact message gets the empty state and a toast. Any other failure gets the
            // failed state.
            if ("暂无内容".equals(msg)){
                load_view.setLoadNone(getActivity());
                CustomToast.INSTANCE.showToast(getActivity(),msg,Toast.LENGTH_SHORT);
            }else {
                load_view.setLoadFailed(getActivity());
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser){
            // This hint can arrive before onCreateView. Without a view there is nothing to fill or
            // register for yet.
            if (view == null){
                return;
            }
            // EventBus registration happens here, not in onCreateView. The request below is sent
            // after it so the result event has a subscriber.
            EventBusUtil.register(this);
            // Fetches only when no list has arrived and no request is open. A recreated view with
            // a kept list is not fetched again.
            if (listBookCateRight.size() == 0){
                if (!isLoadMore){
                    getData(false);
                }
            }
        }
    }
    //*********************点击事件
    private void setRightListeners(){
        category2Adapter.setOnItemClickListener(new Category2Adapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // position indexes listBookCateRight, the same list set into bookCateRightAll.
                BookCateRight cateRight = listBookCateRight.get(position);
                Intent intent = new Intent(getActivity(), CategoryActivityNew.class);
                // column_id "2" matches the column this fragment loads. cate_id and title come
                // from the tapped category.
                intent.putExtra("column_id","2");
                intent.putExtra("cate_id",cateRight.getId());
                intent.putExtra("title",cateRight.getCate_name());
                startActivity(intent);
            }
        });

        //获得要到达第一条数据的位置
        itemPosition = Constant.getItemPosition(rv_category);
    }

    //*********************BGARefreshLayout刷新
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A pull-down refresh reloads the whole list through the same request as the first load.
        getData(true);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Always false, so no paging request is ever started from here.
        return false;
    }


    //******************************数据相关
    /**
     * 设置分类右侧的adapter
     */
    private void setCateRightAdapter(){
        // The adapter and the two-column staggered layout are created once per view;
        // later results just notify the change.
        if (category2Adapter == null){
            category2Adapter = new Category2Adapter(bookCateRightAll,getActivity());
            StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            rv_category.setLayoutManager(staggeredGridLayoutManager);
            rv_category.setAdapter(category2Adapter);

            // Listeners and itemPosition are set only when a new adapter is attached, which
            // happens once per view.
            setRightListeners();
        }else {
            // The adapter is already on this view: only the refilled list needs redrawing.
            category2Adapter.notifyDataSetChanged();
        }
        // Reached on both branches, so the grid shows even for an empty list.
        load_view.setVisibility(View.GONE);
    }


    /**
     * 回到顶部
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventGoFirst(GoToFirstEvent goToFirstEvent){
        // Type 2 is this fragment's back-to-top request. ChoiceCategoryFragment answers type 0.
        if (goToFirstEvent.getType() == 2){
            new GoToTask(rv_category).execute(itemPosition);
        }
    }
}
