/*
 * Shows a paged list of recommended books selected by the "type" and "rec_id" intent extras.
 * onCreate binds views, sets up the title, loading view and pull-up control, then asks NovelModel
 * for page "1". The outcome reaches the activity only through EventSellingChoice or
 * EventSellingChoiceIOE events handled on the main thread. Each success appends to one shared list
 * that the adapter reads directly, and it moves the page/oldPage pair that decides both the footer
 * text and whether pulling up may fetch again.
 */
package com.mireza.yuefu.novel_sixty_seven_k.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;
import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.activity.base.BaseSwipeNoFragmentActivity;
import com.mireza.yuefu.novel_sixty_seven_k.adapter.choice.SellChoiceAdapter;
import com.mireza.yuefu.novel_sixty_seven_k.constant.Constant;
import com.mireza.yuefu.novel_sixty_seven_k.customview.CustomToast;
import com.mireza.yuefu.novel_sixty_seven_k.customview.loading.BottomView;
import com.mireza.yuefu.novel_sixty_seven_k.customview.loading.LoadView;
import com.mireza.yuefu.novel_sixty_seven_k.customview.myBGA.BGANormalRefreshViewHolder;
import com.mireza.yuefu.novel_sixty_seven_k.customview.myBGA.BGARefreshLayout;
import com.mireza.yuefu.novel_sixty_seven_k.entity.DoubleClick;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventSellingChoice;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventSellingChoiceIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookChoice;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.SellingChoiceAll;
import com.mireza.yuefu.novel_sixty_seven_k.model.GoToTask;
import com.mireza.yuefu.novel_sixty_seven_k.model.NovelModel;
import com.mireza.yuefu.novel_sixty_seven_k.utils.event_bus.EventBusUtil;
import com.mireza.yuefu.novel_sixty_seven_k.utils.status_bar.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SellingBookActivity extends BaseSwipeNoFragmentActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    @BindView(R.id.iv_back_local) ImageView iv_back_local;
    @BindView(R.id.ll_root) LinearLayout ll_root;
    @BindView(R.id.rl_title_view2) RelativeLayout rl_title_view2;
    @BindView(R.id.tv_title_view_name) TextView tv_title_view_name;
    @BindView(R.id.bga_selling) BGARefreshLayout bga_selling;
    @BindView(R.id.rv_selling) FastScrollRecyclerView rv_selling;
    @BindView(R.id.load_view) LoadView load_view;

    SellChoiceAdapter adapter;
    BottomView bottomView;
    /**
     * Captured once, when the adapter is first set up, and passed to GoToTask on a title
     * double-tap.
     */
    int itemPosition;

    String type;
    String rec_id;
    /**
     * True from the moment a request is sent until a success or failure event arrives; load-more
     * is refused while it is set.
     */
    boolean isLoadMore = false;
    /**
     * page is what the next request asks for and oldPage is the page last requested; both start at
     * "1". Example: a first reply reporting "2" leaves oldPage "1" and page "2", so more can load;
     * a later reply that again reports "2" makes them equal and ends paging.
     */
    String page = "1";
    String oldPage = "1";
    SellingChoiceAll sellingChoiceAll = new SellingChoiceAll();
    /**
     * Grows by each successful page and is the same instance the adapter was built with, so
     * notifyDataSetChanged is enough to show new items.
     */
    List<BookChoice> list = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setFullStatus(this);//把程序设置为全屏模式
        setContentView(R.layout.activity_selling);
        unbind = ButterKnife.bind(this);
        EventBusUtil.register(this);

        // Extras are read before the title is set because the title text depends on rec_id.
        getIntentData();
        setTitleView();//设置Title
        setLoadView();//设置加载动画
        setBGARefreshLayout();
        setListeners();
        getBookSellingData();//获取推荐书籍数据
    }

    @Override
    protected void onDestroy() {
        // Unregistering first keeps event handlers from reaching views after unbind clears them
        // below.
        EventBusUtil.unregister(this);
        super.onDestroy();
        unbind.unbind();
    }

    private void getIntentData() {
        type = getIntent().getStringExtra("type");
        rec_id = getIntent().getStringExtra("rec_id");
    }

    /**
     * 设置主标题View
     */
    private void setTitleView() {
        tv_title_view_name.setVisibility(View.VISIBLE);
        // Any other rec_id, including a missing one (null), gets the second title.
        String title = "4".equals(rec_id) ? "重磅推荐" : "主编推荐";
        tv_title_view_name.setText(title);
    }

    private void setBGARefreshLayout() {
        bga_selling.setDelegate(this);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        bga_selling.setRefreshViewHolder(refreshViewHolder);
        // Only pull-up loading is used; its callback at the end of the class does the paging.
        bga_selling.setPullDownRefreshEnable(false);//下拉刷新关闭
    }

    /**
     * 设置加载View
     */
    private void setLoadView() {
        load_view.setVisibility(View.VISIBLE);
        // A retry tap on the failure view requests the current page again.
        load_view.setLoading(this, new LoadView.onRefreshOnclick() {
            @Override
            public void refreshClick() {
                getBookSellingData();
            }
        });
    }

    /**
     * 获取当前页的推荐书籍数据
     */
    private void getBookSellingData() {
        // Set before the request so a pull-up during it is turned away.
        isLoadMore = true;
        NovelModel.getInstance().loadSellingDetails(type, rec_id, page);
    }

    /**
     * 设置监听
     */
    private void setListeners() {
        /**
         * 退出页面
         */
        ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        DoubleClick.registerDoubleClickListener(rl_title_view2, new DoubleClick.OnDoubleClickListener() {
            @Override
            public void OnDoubleClick(View v) {
                new GoToTask(rv_selling).execute(new Integer[]{itemPosition});
            }

            @Override
            public void OnSingleClick(View v) {
            }
        });
    }

    /**
     * 设置推荐书籍适配器
     */
    private void setSellingDetailsAdapter() {
        // The adapter, layout manager, footer and click listener are created only on the first
        // success; later pages just notify the existing adapter.
        if (adapter == null) {
            adapter = new SellChoiceAdapter(this, list);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            rv_selling.setLayoutManager(layoutManager);
            // bottomView is created here, so setFootView and the load-more callback can use it
            // only after the first success.
            addFootView();
            rv_selling.setAdapter(adapter);
            setAdapterListener();
        } else {
            adapter.notifyDataSetChanged();
        }
        setFootView();
        load_view.setVisibility(View.GONE);
    }

    /**
     * 设置FooView内容
     */
    private void setFootView() {
        // Equal pages mean the last reply did not move the page on, so the footer shows the list
        // as complete, with empty-state text if nothing was loaded. Otherwise it invites pulling
        // up for more.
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
     * 添加FootView
     */
    private void addFootView() {
        bottomView = new BottomView(this);
        adapter.setmFootView(bottomView);
        if (list.size() == 0) {
            bottomView.setCompletedNone("还没有数据哦");
        } else {
            bottomView.setCompleted();
        }
    }

    /**
     * 添加HeaderView
     */
    private void addHeaderView() {
        View view = LayoutInflater.from(this).inflate(R.layout.header_book_cate, rv_selling, false);
        adapter.setmHeaderView(view);
    }

    /**
     * 设置推荐书籍适配器监听
     */
    private void setAdapterListener() {
        adapter.setOnItemClickListener(new SellChoiceAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // position indexes the shared list directly, and the book's id is the only extra
                // sent to NovelDetailsActivity.
                BookChoice choice = list.get(position);
                Intent intent = new Intent(SellingBookActivity.this, NovelDetailsActivity.class);
                intent.putExtra("id", choice.getId());
                startActivity(intent);
            }
        });
        itemPosition = Constant.getItemPosition(rv_selling);
    }

    /**
     * 推荐书籍加载成功
     *
     * @param event 推荐书籍数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSellingChoiceSuccess(EventSellingChoice event) {
        isLoadMore = false;
        bga_selling.endLoadingMore();
        // Only the count is copied from the reply; its books are appended to this.list, which
        // sellingChoiceAll then points to.
        SellingChoiceAll sellingChoice = event.getSellingChoiceAll();
        sellingChoiceAll.setCount(sellingChoice.getCount());
        List<BookChoice> list = sellingChoice.getList();
        this.list.addAll(list);
        sellingChoiceAll.setList(this.list);
        // oldPage takes the page just requested and page takes the one the reply reports;
        // setFootView and load-more compare the two.
        oldPage = page;
        page = event.getPage();
        setSellingDetailsAdapter();
    }

    /**
     * 推荐书籍加载失败
     *
     * @param event 失败信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSellingChoiceFail(EventSellingChoiceIOE event) {
        isLoadMore = false;
        bga_selling.endLoadingMore();
        // With nothing loaded yet, the full-screen failure view with retry replaces the list.
        // Otherwise the loaded books stay, and only the footer and a toast report the error.
        if (list.size() == 0) {
            load_view.setVisibility(View.VISIBLE);
            load_view.setLoadFailed(this);
        } else {
            setFootView();
            CustomToast.INSTANCE.showToast(this, event.getMsg(), Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Refused while a request is outstanding or while page equals oldPage; the second check
        // also covers the time before the first success, when bottomView does not exist yet.
        if (isLoadMore || page.equals(oldPage)) {
            bga_selling.endLoadingMore();
            return false;
        }
        bottomView.setLoadMore();
        getBookSellingData();
        return false;
    }
}
