/*
 * Shows the paged comment list for one book inside a refresh layout that only pulls up to load
 * more. Requests go out through NovelModel, and the results come back as EventBus events on the
 * main thread, filtered by book id. A success merges its items into the shared list and moves page
 * and oldPage forward; a failure shows a toast. When page equals oldPage, the list is treated as
 * complete. A newly added comment on this book with an empty to_id reloads the list from page 1.
 */
package com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.book_details_comment;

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
import com.mireza.yuefu.novel_sixty_seven_k.activity.CommentReplayActivity;
import com.mireza.yuefu.novel_sixty_seven_k.adapter.comment.CommentActiveAdapter;
import com.mireza.yuefu.novel_sixty_seven_k.customview.CustomToast;
import com.mireza.yuefu.novel_sixty_seven_k.customview.loading.BottomView;
import com.mireza.yuefu.novel_sixty_seven_k.customview.myBGA.BGAMeiTuanRefreshViewHolder;
import com.mireza.yuefu.novel_sixty_seven_k.customview.myBGA.BGARefreshLayout;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventAddComment;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventAddCommentIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventBookDetailsComment;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventBookDetailsCommentIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventCommentDetailsErrorRefresh;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventScrollAbleContainer;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookDetailsCommentItem;
import com.mireza.yuefu.novel_sixty_seven_k.fragment.baseFragment.BaseFragment;
import com.mireza.yuefu.novel_sixty_seven_k.model.NovelModel;
import com.mireza.yuefu.novel_sixty_seven_k.utils.event_bus.EventBusUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Pull-down refresh is disabled in setBGARefreshLayout, so only the load-more callback of this
 * delegate does any work.
 */
public class ActiveFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {
    @BindView(R.id.rv_active)
    RecyclerView rv_active;

    @BindView(R.id.bga_active)
    BGARefreshLayout bga_active;

    /**
     * 主页面
     */
    View view;

    /**
     * 评论列表适配器
     */
    CommentActiveAdapter adapter;

    /**
     * 脚布局
     */
    BottomView bottomView;

    /**
     * 页数和评论总数量
     */
    String page = "1", oldPage = "1", pinglun_count;

    /**
     * 获取书籍的id
     */
    String book_id;

    /**
     * 评论详情data
     */
    List<BookDetailsCommentItem> list = new ArrayList<>();

    /**
     * 是否正在加载更多!
     */
    boolean isLoadMore = false;


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to its
        // container.
        view = inflater.inflate(R.layout.fragment_actice, container, false);

        unbind = ButterKnife.bind(this, view);

        // Registration comes before the first request so the result event for that request can
        // reach this fragment.
        EventBusUtil.register(this);

        /**通知容器可滑动的列表*/
        EventBus.getDefault().post(new EventScrollAbleContainer(rv_active));

        // Must run before the request and before any event arrives, since getBookCommentDetails
        // sends book_id and every handler calls this.book_id.equals.
        getIntentData();

        setBGARefreshLayout();

        // First load: status2 0 resets page to "1" and replaces the list.
        getBookCommentDetails(0, 0);

        return view;
    }

    @Override
    public void onDestroyView() {
        // Unregistering before the views are unbound keeps handlers from touching released views.
        EventBusUtil.unregister(this);
        super.onDestroyView();
        unbind.unbind();
        // Clearing the adapter makes a recreated view build a new adapter in setAdapter instead of
        // notifying one bound to the old RecyclerView.
        adapter = null;
    }

    private void setBGARefreshLayout() {
        bga_active.setDelegate(this);
        /**加载更多*/
        BGAMeiTuanRefreshViewHolder bgaMeiTuanRefreshViewHolder = new BGAMeiTuanRefreshViewHolder(getActivity(), true);
        bgaMeiTuanRefreshViewHolder.setPullDownImageResource(R.drawable.refresh_down);
        bgaMeiTuanRefreshViewHolder.setChangeToReleaseRefreshAnimResId(R.drawable.change_refresh);
        bgaMeiTuanRefreshViewHolder.setRefreshingAnimResId(R.drawable.refresh_refreshing);
        bga_active.setRefreshViewHolder(bgaMeiTuanRefreshViewHolder);
        // Only load-more stays enabled.
        bga_active.setPullDownRefreshEnable(false);
    }

    private void getIntentData() {
        Bundle bundle = getArguments();
        // Requires arguments carrying a "bookId" string.
        book_id = bundle.getString("bookId");
    }

    /**
     * status2 0 replaces the list from the first page and 1 appends the next page to it.
     * isLoadMore stays true until the success or failure handler resets it, which blocks a second
     * load-more.
     */
    private void getBookCommentDetails(int start, int status2) {
        // Stays true until the success or failure handler clears it, so
        // onBGARefreshLayoutBeginLoadingMore refuses a second request meanwhile.
        isLoadMore = true;
        if (status2 == 0) {
            // For an append, page still holds the value the last success event reported, and that
            // value is what gets requested.
            page = "1";
        }
        /**请求网络*/
        NovelModel.getInstance().getBookCommentDetails(book_id, page, 0, start, status2);
    }

    private void setAdapter() {
        // The adapter wraps the same list instance, so later loads only need notifyDataSetChanged.
        if (adapter == null) {
            /**第一次的时候*/
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            rv_active.setLayoutManager(layoutManager);
            rv_active.setHasFixedSize(true);
            rv_active.setNestedScrollingEnabled(false);

            adapter = new CommentActiveAdapter(getActivity(), list);
            /**添加一个脚布局*/
            addFootView();
            rv_active.setAdapter(adapter);
            setAdapterListener();


        } else {
            adapter.notifyDataSetChanged();
        }

        /**设置脚布局的状态*/
        setFootView();
    }

    private void setAdapterListener() {
        adapter.setOnItemClickListener(new CommentActiveAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int postion) {
                // Indexes the shared list directly, because the adapter was built on that same
                // list.
                BookDetailsCommentItem item = list.get(postion);
                Intent intent = new Intent(getActivity(), CommentReplayActivity.class);
                intent.putExtra("album_id" , item.getBook_id());
                intent.putExtra("comment_id" , item.getId());
                startActivity(intent);
            }
        });
    }

    /**
     * 设置足布局
     */
    private void setFootView() {
        // Example: page "1" is requested and the server reports "2", so oldPage is "1" and page is
        // "2", and the pull-up prompt is shown. The next request sends "2"; if the server reports
        // "2" again, the two are equal and the end text with the total count is shown.
        if (page.equals(oldPage)) {
            /**最后一页*/
            if (list.size() == 0) {
                // An empty list on its last page shows the empty picture instead of a count.
                bottomView.setNonePic();
            } else
                bottomView.setCompletedText("全部共" + pinglun_count + "条评论");
        } else {
            bottomView.setCompletedText("上拉加载更多");
        }
    }

    /**
     * 添加脚View
     */
    private void addFootView() {
        // This is the initial state only; setAdapter calls setFootView right after, which
        // overwrites it.
        bottomView = new BottomView(getActivity());
        adapter.setmFootView(bottomView);
        if (list.size() == 0) {
            bottomView.setNonePic();
        } else
            bottomView.setCompleted();
    }

    /**
     * 收到刷新通知,重新请求评论
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventCommentDetailsErrorRefresh(EventCommentDetailsErrorRefresh event) {
        // Retries from page 1 and replaces the list.
        getBookCommentDetails(0, 0);
    }

    /**
     * 成功了
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBookDetailsComment(EventBookDetailsComment event) {
        // A result is accepted only when the book matches.
        String book_id = event.getBook_id();
        int position = event.getPosition();
        // Events are broadcast to every subscriber, so results for other books are ignored.
        if (this.book_id.equals(book_id)) {
            /**结束加载更多*/
            isLoadMore = false;
            // Stops the layout's loading state, whether the request was the first load or an
            // append.
            bga_active.endRefreshingFirstSuccess();

            /**评论返回的数据*/
            List<BookDetailsCommentItem> temp = event.getList();

            int status2 = event.getStatus2();
            // status2 is echoed back from the request: 0 clears the list first, and 1 appends to
            // it.
            if (status2 == 0) {
                /**第一次请求的时候*/
                list.clear();
            }
            /**添加从网络请求来的数据*/
            list.addAll(temp);

            /**记录新老页数,以及评论数量*/
            oldPage = page;
            // oldPage must take the requested page before page is overwritten with the server's
            // value, or the end-of-list check in setFootView would compare the wrong pair.
            page = event.getPage();
            pinglun_count = event.getCount();

            setAdapter();
        }
    }

    /**
     * 失败了
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBookDetailsCommentIOE(EventBookDetailsCommentIOE event) {
        String book_id = event.getBook_id();
        int position = event.getPosition();
        if (this.book_id.equals(book_id)) {
            /**结束加载更多*/
            isLoadMore = false;
            // page and oldPage are left unchanged, so a later load-more requests the same page
            // again.
            bga_active.endRefreshingFirstError();

            /**提示错误信息*/
            String msg = event.getMsg();
            CustomToast.INSTANCE.showToast(getActivity(), msg, 0);
        }
    }

    /**
     * 添加评论成功了
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAddCommentSuccess(EventAddComment event) {
        String book_id = event.getBook_id();
        String to_id = event.getTo_id();

        // Only events for this book with an empty to_id trigger a reload.
        if (!this.book_id.equals(book_id)) return;
        if (!"".equals(to_id)) return;


        // Returns to the top so the reloaded first page is visible.
        if (list.size() != 0) {
            /**不是空的滚动到顶部*/
            rv_active.scrollToPosition(0);
        }

        /**刷新数据*/
        getBookCommentDetails(1, 0);
    }

    /**
     * 添加评论失败了
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAddCommentFail(EventAddCommentIOE event) {

    }

    /**
     * Never called while pull-down refresh is disabled.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Refuses while a request is in flight or once the last page is reached; endLoadingMore
        // resets the layout's loading state.
        if (isLoadMore || page.equals(oldPage)) {
            bga_active.endLoadingMore();
            return false;
        }

        // The footer shows loading until setFootView replaces it after the result.
        bottomView.setLoadMore();
        getBookCommentDetails(1, 1);
        return false;
    }
}
