/*
 * Shows a paged list of books for one category, loaded through NovelModel and delivered back as
 * EventBus events. onCreate reads the intent extras, sets up the title, the loading view and the
 * pull-up layout, then asks for the first page; getBookSellingData picks one of three model
 * loaders by type2. Each success event appends its books to the shared list, moves page and
 * oldPage forward, and refreshes the adapter and footer. Each failure event shows either the
 * full-screen retry view or a toast. isLoadMore and the page/oldPage pair together decide whether
 * a pull-up may start another request.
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
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventSellChoiceCompleted;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventSellChoiceCompletedIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventSellChoiceHuman;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventSellChoiceHumanIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventSellChoiceNew;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventSellChoiceNewIOE;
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

public class SellingCompletedActivity extends BaseSwipeNoFragmentActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    @BindView(R.id.iv_back_local)
    ImageView iv_back_local;
    @BindView(R.id.ll_root)
    LinearLayout ll_root;
    @BindView(R.id.rl_title_view2)
    RelativeLayout rl_title_view2;
    @BindView(R.id.tv_title_view_name)
    TextView tv_title_view_name;


    @BindView(R.id.bga_selling)
    BGARefreshLayout bga_selling;
    @BindView(R.id.rv_selling)
    FastScrollRecyclerView rv_selling;

    @BindView(R.id.load_view)
    LoadView load_view;
    @BindView(R.id.tv_title_view_right)
    TextView tv_title_view_right;

    SellChoiceAdapter adapter;

    BottomView bottomView;

    /**
     * Category key read from the intent and passed unchanged to whichever loader type2 selects.
     */
    String type;
    /**
     * Loader selector "1", "2" or "3"; any other value, including a missing extra (null), makes
     * getBookSellingData send nothing.
     */
    String type2;
    String title;
    /**
     * True from the moment a request is sent until a success or failure event arrives;
     * onBGARefreshLayoutBeginLoadingMore refuses to start a second request while it is set.
     */
    boolean isLoadMore = false;
    /**
     * Page to request next, kept as a string. Each success event moves its current value into
     * oldPage and replaces it with the event's page.
     */
    String page = "1";
    /**
     * Page most recently loaded. When page equals oldPage there is nothing further to fetch:
     * requesting "2" and getting "2" back leaves both at "2", so the footer shows completed and
     * pull-up stops, while getting "3" back keeps them different and allows another pull-up. Both
     * start as "1", which also blocks pull-up before the first success.
     */
    String oldPage = "1";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setFullStatus(this);
        setContentView(R.layout.activity_sell_completed);
        // Binding comes before every setup call below, since they all use the bound views.
        unbind = ButterKnife.bind(this);

        // Registered before the first request so this screen is already subscribed when its result
        // event is posted.
        EventBusUtil.register(this);

        getIntentData();
        setTitleView();
        setLoadView();
        setBGARefreshLayout();
        setListeners();
        // Runs last so the loading view, refresh layout and listeners are ready when the result
        // arrives.
        getBookSellingData();
    }

    @Override
    protected void onDestroy() {
        // Unregistering before unbind stops events from reaching handlers that use the view fields
        // unbind() is about to null out.
        EventBusUtil.unregister(this);
        super.onDestroy();
        unbind.unbind();
    }

    private void getIntentData() {
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        type2 = intent.getStringExtra("type2");
        title = intent.getStringExtra("title");
    }

    private void setTitleView() {
        tv_title_view_right.setVisibility(View.GONE);
        tv_title_view_name.setVisibility(View.VISIBLE);
        tv_title_view_name.setText(title);
    }

    private void setBGARefreshLayout() {
        bga_selling.setDelegate(this);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        bga_selling.setRefreshViewHolder(refreshViewHolder);
        // Only pull-up loading is used; with pull-down disabled, onBGARefreshLayoutBeginRefreshing
        // is left empty.
        bga_selling.setPullDownRefreshEnable(false);
    }

    private void setLoadView() {
        load_view.setVisibility(View.VISIBLE);
        // The failure view's retry sends the request again with the current page value, so a
        // failed first load asks for page "1" again.
        load_view.setLoading(this, new LoadView.onRefreshOnclick() {
            @Override
            public void refreshClick() {
                getBookSellingData();
            }
        });
    }

    private void getBookSellingData() {
        // Set before the request so a pull-up during loading is refused; only the event handlers
        // below clear it.
        isLoadMore = true;
        // All three loaders get the same type and page; the handlers below accept success and
        // failure events of all three kinds, whichever loader ran.
        if ("1".equals(type2)) {
            NovelModel.getInstance().loadSellingChoiceCompleted(type, page, 1, false);
        } else if ("2".equals(type2)) {
            NovelModel.getInstance().loadSellingChoiceHuman(type, page, 1);
        } else if ("3".equals(type2)) {
            NovelModel.getInstance().loadSellingChoiceNew(type, page, 1);
        }
    }


    private void setListeners() {

        // A click that reaches the root layout closes the screen.
        ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Single clicks on the title bar do nothing; a double click runs a GoToTask on the list
        // with firstPosition, which stays 0 until the adapter has been created.
        DoubleClick.registerDoubleClickListener(rl_title_view2, new DoubleClick.OnDoubleClickListener() {
            @Override
            public void OnSingleClick(View view) {

            }

            @Override
            public void OnDoubleClick(View view) {
                GoToTask goToTask = new GoToTask(rv_selling);
                goToTask.execute(firstPosition);

            }
        });
    }

    SellingChoiceAll sellingChoiceAll = new SellingChoiceAll();
    /**
     * Single list shared with the adapter; pages are appended to it in place, so it must not be
     * reassigned.
     */
    List<BookChoice> list = new ArrayList<>();

    private void setSellingDetailsAdapter() {
        // First successful page builds the adapter around the shared list and adds the footer
        // before attaching it; later pages only notify after the handlers have appended to list.
        if (adapter == null) {
            adapter = new SellChoiceAdapter(this, list);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            //设置RecyclerView 布局
            rv_selling.setLayoutManager(linearLayoutManager);
            addFootView();
            rv_selling.setAdapter(adapter);
            setAdapterListener();
        } else {
            adapter.notifyDataSetChanged();
        }
        // Runs on every page, overriding the state addFootView set; then the full-screen loading
        // view is hidden.
        setFootView();
        load_view.setVisibility(View.GONE);
    }

    private void setFootView() {
        // Equal pages mean the last page was reached: an empty list gets the no-data text,
        // otherwise the completed state; different pages get the pull-up hint.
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

    private void addFootView() {
        // bottomView is null until here; every later setFootView call, including from the failure
        // handlers (which call it only with a non-empty list), comes after this.
        bottomView = new BottomView(this);
        adapter.setmFootView(bottomView);
        if (list.size() == 0) {
            bottomView.setCompletedNone("还没有数据哦");
        } else {
            bottomView.setCompleted();
        }
    }

    private void addHeaderView() {
        View mHeaderView = LayoutInflater.from(this).inflate(R.layout.header_book_cate, rv_selling, false);
        adapter.setmHeaderView(mHeaderView);
    }

    int firstPosition;

    private void setAdapterListener() {
        adapter.setOnItemClickListener(new SellChoiceAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // position indexes the shared list directly; the chosen book's id goes to
                // NovelDetailsActivity as the "id" extra.
                BookChoice bookChoice = list.get(position);
                Intent intent = new Intent(SellingCompletedActivity.this, NovelDetailsActivity.class);
                intent.putExtra("id",bookChoice.getId());
                startActivity(intent);
            }
        });
        // Read once, right after the adapter is created; the title double-click uses this stored
        // value.
        firstPosition = Constant.getItemPosition(rv_selling);
    }


    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {

    }


    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Starts a request only when none is in flight and the last success returned a page
        // different from the one it loaded, switching the footer to its loading state first;
        // otherwise the layout's loading-more state is ended at once.
        if (!isLoadMore && !page.equals(oldPage)) {
            bottomView.setLoadMore();
            getBookSellingData();
        } else {
            bga_selling.endLoadingMore();
        }
        return false;
    }

    /**
     * 本选类完本
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSellingChoiceSuccess(EventSellChoiceCompleted eventBookSelling) {
        // Runs on the main thread. Ends the loading state, stores the count and appends the new
        // books rather than replacing them, then moves page into oldPage and takes the event's
        // page before refreshing; setFootView depends on that order because it compares the two.
        isLoadMore = false;
        bga_selling.endLoadingMore();
        SellingChoiceAll sellingChoiceAll1 = eventBookSelling.getBookCompletedAll();
        sellingChoiceAll.setCount(sellingChoiceAll1.getCount());
        List<BookChoice> list1 = sellingChoiceAll1.getList();
        list.addAll(list1);
        sellingChoiceAll.setList(list);
        oldPage = page;
        page = eventBookSelling.getPage();
        setSellingDetailsAdapter();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSellingChoiceFail(EventSellChoiceCompletedIOE eventBookSellingIOE) {
        // If nothing is shown yet, the full-screen failure view offers a retry. Once items exist,
        // they are kept, a toast reports the error and the footer text is refreshed.
        isLoadMore = false;
        bga_selling.endLoadingMore();
        if (list.size() == 0) {
            load_view.setVisibility(View.VISIBLE);
            load_view.setLoadFailed(this);
        } else {
            CustomToast.INSTANCE.showToast(this, eventBookSellingIOE.getMsg(), 0);
            setFootView();
        }
    }

    /**
     * 本选类人气
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSellingChoiceSuccess(EventSellChoiceHuman eventBookSelling) {
        // Same steps as the handler for EventSellChoiceCompleted; EventBus picks among these
        // overloads by the event's type.
        isLoadMore = false;
        bga_selling.endLoadingMore();
        SellingChoiceAll sellingChoiceAll1 = eventBookSelling.getBookCompletedAll();
        sellingChoiceAll.setCount(sellingChoiceAll1.getCount());
        List<BookChoice> list1 = sellingChoiceAll1.getList();
        list.addAll(list1);
        sellingChoiceAll.setList(list);
        oldPage = page;
        page = eventBookSelling.getPage();
        setSellingDetailsAdapter();
    }

    /**
     * Same failure handling as for EventSellChoiceCompletedIOE: page and oldPage are left
     * unchanged, so a retry or the next pull-up asks for the same page again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSellingChoiceFail(EventSellChoiceHumanIOE eventBookSellingIOE) {
        isLoadMore = false;
        bga_selling.endLoadingMore();
        if (list.size() == 0) {
            load_view.setVisibility(View.VISIBLE);
            load_view.setLoadFailed(this);
        } else {
            CustomToast.INSTANCE.showToast(this, eventBookSellingIOE.getMsg(), 0);
            setFootView();
        }
    }

    /**
     * 本选类新书
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSellingChoiceSuccess(EventSellChoiceNew eventBookSelling) {
        // Same steps as the other two success handlers, for EventSellChoiceNew.
        isLoadMore = false;
        bga_selling.endLoadingMore();
        SellingChoiceAll sellingChoiceAll1 = eventBookSelling.getBookCompletedAll();
        sellingChoiceAll.setCount(sellingChoiceAll1.getCount());
        List<BookChoice> list1 = sellingChoiceAll1.getList();
        list.addAll(list1);
        sellingChoiceAll.setList(list);
        oldPage = page;
        page = eventBookSelling.getPage();
        setSellingDetailsAdapter();
    }

    /**
     * Same failure handling as the other two, for EventSellChoiceNewIOE.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSellingChoiceFail(EventSellChoiceNewIOE eventBookSellingIOE) {
        isLoadMore = false;
        bga_selling.endLoadingMore();
        if (list.size() == 0) {
            load_view.setVisibility(View.VISIBLE);
            load_view.setLoadFailed(this);
        } else {
            CustomToast.INSTANCE.showToast(this, eventBookSellingIOE.getMsg(), 0);
            setFootView();
        }
    }



}
