/*
 * Shows the male category grid. It asks NovelModel for category data under id "1" with the request
 * tag tagClass, and gets the outcome back as EventBus events on the main thread. Loading starts
 * from setUserVisibleHint once the view exists, from pull-down refresh, or from the LoadView retry
 * tap; isLoadMore marks a request in flight and blocks retries. A success copies counts and the
 * list into the bookCateRightAll instance the adapter holds, then builds or refreshes the
 * two-column grid. A failure switches LoadView to an empty or failed state.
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

/**
 * 类描述：男生 分类
 */
public class MaleCategoryFragment extends BaseFragment
        implements BGARefreshLayout.BGARefreshLayoutDelegate {

    View view;
    /**
     * Tags every request so onDestroyView can cancel them through OkGo; the simple class name is
     * shared by all instances of this class.
     */
    String tagClass = this.getClass().getSimpleName();
    @BindView(R.id.bga_category)
    BGARefreshLayout bga_category;
    @BindView(R.id.rv_category)
    RecyclerView rv_category;
    @BindView(R.id.load_view)
    LoadView load_view;
    /**
     * Stays the same object while the fragment lives; the adapter is built on it, so the success
     * handler changes it in place rather than replacing it.
     */
    BookCateRightAll bookCateRightAll = new BookCateRightAll();//分类实体(最外层)
    /**
     * Backs both the entity's list and item clicks, so an adapter position indexes straight into
     * it.
     */
    List<BookCateRight> listBookCateRight = new ArrayList<>();//分类
    Category2Adapter category2Adapter;
    /**
     * True while a category request is in flight; set in getData, cleared by either result handler
     * and in onDestroyView.
     */
    boolean isLoadMore = false;
    /**
     * Value from Constant.getItemPosition, handed to GoToTask when a scroll-to-top event arrives.
     */
    int itemPosition;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_male_category, container, false);
        // Binds the @BindView fields; the returned Unbinder is kept in the inherited unbind field
        // and released in onDestroyView.
        unbind = ButterKnife.bind(this, view);

        setLoadView();
        setBGARefreshLayout();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unregisters and cancels tagged requests before the views go away, so no result reaches a
        // handler that would touch unbound views.
        EventBusUtil.unregister(this);
        OkGo.getInstance().cancelTag(tagClass);
        // Once unregistered, a cancelled request's result can no longer clear the flag, so it is
        // cleared here or the next view could never fetch.
        isLoadMore = false;
        // Dropped so setCateRightAdapter builds a fresh adapter for the next view's RecyclerView
        // instead of notifying one attached to the old view.
        category2Adapter = null;
        super.onDestroyView();
        // Unbinding after super leaves the bound view fields null.
        unbind.unbind();
    }

    private void setBGARefreshLayout() {
        bga_category.setDelegate(this);
        BGANormalRefreshViewHolder holder = new BGANormalRefreshViewHolder(getActivity(), false);
        bga_category.setRefreshViewHolder(holder);
        // Only pull-down refresh is used; onBGARefreshLayoutBeginLoadingMore returns false.
        bga_category.setPullDownRefreshEnable(true);
    }

    private void setLoadView() {
        load_view.setVisibility(View.VISIBLE);
        load_view.setLoading(getActivity(), new LoadView.onRefreshOnclick() {
            @Override
            public void refreshClick() {
                // Ignores taps while a request is in flight, so a retry never doubles a request.
                if (isLoadMore) {
                    return;
                }
                getData(false);
            }
        });
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        getData(true);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false ends the load-more gesture at once; this list has no paging.
        return false;
    }

    private void getData(boolean isRefresh) {
        isLoadMore = true;
        // The reply arrives only as an event, and the handlers below accept only events whose id
        // is "1", matching the id sent here.
        NovelModel.getInstance().loadCateRight("1", tagClass);
    }

    private void setRightListeners() {
        category2Adapter.setOnItemClickListener(new Category2Adapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // position indexes listBookCateRight, the same list the adapter reads through
                // bookCateRightAll.
                BookCateRight bookCateRight = listBookCateRight.get(position);
                Intent intent = new Intent(getActivity(), CategoryActivityNew.class);
                // column_id "1" matches the column this fragment loads; CategoryActivityNew also
                // receives the category id and name.
                intent.putExtra("column_id", "1");
                intent.putExtra("cate_id", bookCateRight.getId());
                intent.putExtra("title", bookCateRight.getCate_name());
                startActivity(intent);
            }
        });
        // Taken from rv_category after the adapter and layout manager are attached.
        itemPosition = Constant.getItemPosition(rv_category);
    }

    private void setCateRightAdapter() {
        // The first result after a view is created builds the adapter and a two-column vertical
        // staggered grid; later results only notify, since the adapter already reads the shared
        // list.
        if (category2Adapter == null) {
            category2Adapter = new Category2Adapter(bookCateRightAll, getActivity());
            StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            rv_category.setLayoutManager(layoutManager);
            rv_category.setAdapter(category2Adapter);
            setRightListeners();
        } else {
            category2Adapter.notifyDataSetChanged();
        }

        // Hides the loading overlay once there is data to show.
        load_view.setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventCateRightSuccess(EventCateRight event) {
        // Events for any id other than "1" are ignored.
        if (!"1".equals(event.getId())) {
            return;
        }
        isLoadMore = false;
        bga_category.endRefreshingFirstSuccess();
        BookCateRightAll bookCateRightAll = event.getBookCateRightAll();
        // Counts and list are copied into the field instance because the adapter holds that
        // instance; the local variable shadows the field.
        this.bookCateRightAll.setCate_count(bookCateRightAll.getCate_count());
        this.bookCateRightAll.setMonth_count(bookCateRightAll.getMonth_count());
        // Clearing before refilling makes a refresh replace rather than append: 12 categories
        // followed by a reply of 10 leaves 10.
        listBookCateRight.clear();
        listBookCateRight.addAll(bookCateRightAll.getList());
        this.bookCateRightAll.setList(listBookCateRight);
        setCateRightAdapter();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventCateRightFail(EventCateRightIOE event) {
        if (!"1".equals(event.getId())) {
            return;
        }
        isLoadMore = false;
        bga_category.endRefreshingFirstError();
        String msg = event.getMsg();
        // The "暂无内容" message means an empty result, so the empty state and a toast are shown; any
        // other message shows the failed state, whose retry calls getData.
        if ("暂无内容".equals(msg)) {
            load_view.setLoadNone(getActivity());
            CustomToast.INSTANCE.showToast(getActivity(), msg, Toast.LENGTH_SHORT);
        } else {
            load_view.setLoadFailed(getActivity());
        }
    }

    /**
     * 当前fragment与用户是否可见
     *
     * @param isVisibleToUser true：可见，false：不可见
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Work happens only when visible and after onCreateView has set view; registration repeats
        // on each such call.
        if (!isVisibleToUser) {
            return;
        }
        if (view == null) {
            return;
        }
        EventBusUtil.register(this);
        // Skips fetching when data is already held or a request is pending.
        if (listBookCateRight.size() != 0 || isLoadMore){
            return;
        }
        getData(false);
    }

    /**
     * 自定义事件：置顶事件
     * 回到顶部
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventGoFirst(GoToFirstEvent event){
        // Only type 1 scrolls this list, handing itemPosition to GoToTask on rv_category.
        if (event.getType() == 1) {
            new GoToTask(rv_category).execute(itemPosition);
        }
    }
}
