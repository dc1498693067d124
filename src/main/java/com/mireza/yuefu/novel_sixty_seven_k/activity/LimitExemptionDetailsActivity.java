/*
 * Shows a paged list of books for one free-reading category, picked by the "limit_type" intent
 * extra. onCreate binds views, registers for EventBus and asks NovelModel for the first page.
 * Results come back as EventLimitExemptionDetails or EventLimitExemptionDetailsIOE on the main
 * thread. The success path appends to the shared list, moves the page cursor and refreshes the
 * adapter and footer. Pull-up loading reuses the same request. The fields page, oldPage and
 * isLoadMore decide whether another request may start.
 */
package com.mireza.yuefu.novel_sixty_seven_k.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.activity.base.BaseSwipeNoFragmentActivity;
import com.mireza.yuefu.novel_sixty_seven_k.adapter.choice.SellChoiceAdapter;
import com.mireza.yuefu.novel_sixty_seven_k.customview.CustomToast;
import com.mireza.yuefu.novel_sixty_seven_k.customview.loading.BottomView;
import com.mireza.yuefu.novel_sixty_seven_k.customview.loading.LoadView;
import com.mireza.yuefu.novel_sixty_seven_k.customview.myBGA.BGANormalRefreshViewHolder;
import com.mireza.yuefu.novel_sixty_seven_k.customview.myBGA.BGARefreshLayout;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventLimitExemptionDetails;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventLimitExemptionDetailsIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookChoice;
import com.mireza.yuefu.novel_sixty_seven_k.model.NovelModel;
import com.mireza.yuefu.novel_sixty_seven_k.utils.event_bus.EventBusUtil;
import com.mireza.yuefu.novel_sixty_seven_k.utils.status_bar.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LimitExemptionDetailsActivity extends BaseSwipeNoFragmentActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {
    @BindView(R.id.iv_back_local)
    ImageView iv_back_local;
    @BindView(R.id.tv_title_view_name)
    TextView tv_title_view_name;
    @BindView(R.id.bga_selling)
    BGARefreshLayout bga_selling;
    @BindView(R.id.rv_selling)
    RecyclerView rv_selling;
    @BindView(R.id.load_view)
    LoadView load_view;

    /**
     * Created on the first successful load and wraps the same list object, so later appends only
     * need notifyDataSetChanged.
     */
    SellChoiceAdapter adapter;
    BottomView bottomView;

    /**
     * May be null when the extra is absent; it is passed unchanged to the load request.
     */
    String limit_type;

    /**
     * True while a request is in flight, so pull-up loading cannot start a second overlapping
     * request.
     */
    boolean isLoadMore = false;
    /**
     * The next page to request, as returned by the last response; when it equals oldPage there is
     * nothing more to load.
     */
    String page = "1";
    String oldPage = "1";

    /**
     * Grows by appending each page; it is never cleared here, so a retry after a failure adds to
     * what is already shown.
     */
    List<BookChoice> list = new ArrayList<>();


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setFullStatus(this);
        setContentView(R.layout.activity_limit_exemption_details);
        unbind = ButterKnife.bind(this);
        EventBusUtil.register(this);

        getIntentData();
        setTitleView();
        setLoadView();
        setBGARefreshLayout();
        setListeners();
        getBookSellingData();
    }

    /**
     * Unregisters before super.onDestroy and unbinds views afterwards, so no event is delivered to
     * a torn-down activity.
     */
    @Override
    protected void onDestroy() {
        EventBusUtil.unregister(this);
        super.onDestroy();
        unbind.unbind();
    }

    private void getIntentData() {
        limit_type = getIntent().getStringExtra("limit_type");
    }

    /**
     * Calling equals on the literal keeps a null limit_type safe; null and every value other than
     * "2" fall to the second title.
     */
    private void setTitleView() {
        tv_title_view_name.setVisibility(View.VISIBLE);
        String title;
        if ("2".equals(limit_type)){
            title = "下期免费";
        }else {
            title = "限时免费";
        }
        tv_title_view_name.setText(title);

    }

    /**
     * Pull-down refresh is turned off, so only pull-up loading calls into the delegate methods
     * below.
     */
    private void setBGARefreshLayout() {
        bga_selling.setDelegate(this);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        bga_selling.setRefreshViewHolder(refreshViewHolder);
        bga_selling.setPullDownRefreshEnable(false);
    }

    /**
     * The retry callback reruns the same request with the current page, so after a first-page
     * failure it asks for page "1" again.
     */
    private void setLoadView() {
        load_view.setVisibility(View.VISIBLE);
        load_view.setLoading(this, new LoadView.onRefreshOnclick() {
            @Override
            public void refreshClick() {
                getBookSellingData();
            }
        });
    }

    /**
     * Sets isLoadMore before sending the request; the result handlers clear it.
     */
    private void getBookSellingData() {

        isLoadMore = true;
        NovelModel.getInstance().loadLimitExemptionDetails(limit_type, page);
    }

    private void setListeners() {
        iv_back_local.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * The footer is attached before the adapter is set, and setFootView then overrides its initial
     * state from the page cursor.
     */
    private void setSellingDetailsAdapter() {
        if (adapter == null) {
            adapter = new SellChoiceAdapter(this, list);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            rv_selling.setLayoutManager(layoutManager);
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
     * Example: page starts at "1"; if the first response reports page "2", the values differ and
     * the footer invites more loading; if a later response repeats "2", they match and the footer
     * shows done or empty.
     */
    private void setFootView() {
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
        bottomView = new BottomView(this);
        adapter.setmFootView(bottomView);
        if (list.size() == 0) {
            bottomView.setCompletedNone("还没有数据哦");
        } else {
            bottomView.setCompleted();
        }
    }

    private void addHeaderView() {
        View header = LayoutInflater.from(this).inflate(R.layout.header_book_cate, rv_selling, false);
        adapter.setmHeaderView(header);
    }

    private void setAdapterListener() {
        adapter.setOnItemClickListener(new SellChoiceAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position from the adapter is used directly as an index into list.
                BookChoice bookChoice = list.get(position);

                Intent intent = new Intent(LimitExemptionDetailsActivity.this, NovelDetailsActivity.class);
                intent.putExtra("id", bookChoice.getId());
                startActivity(intent);
            }
        });
    }

    /**
     * Runs on the main thread. oldPage takes the page just requested before page takes the
     * server's next value, so their comparison means "no advance".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSellingChoiceSuccess(EventLimitExemptionDetails event) {
        isLoadMore = false;
        bga_selling.endLoadingMore();
        List<BookChoice> datas = event.getList();
        list.addAll(datas);
        oldPage = page;
        page = event.getPage();

        setSellingDetailsAdapter();
    }

    /**
     * With nothing shown yet, the full-screen failure view with its retry replaces the list;
     * otherwise only a toast shows the message and the items stay.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSellingChoiceFail(EventLimitExemptionDetailsIOE event) {
        isLoadMore = false;
        bga_selling.endLoadingMore();
        if (list.size() == 0) {
            load_view.setVisibility(View.VISIBLE);
            load_view.setLoadFailed(this);
        } else {
            CustomToast.INSTANCE.showToast(this, event.getMsg(), 0);
        }

    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {

        // An unchanged page means the last request returned no further page
        if (isLoadMore || page.equals(oldPage)) {
            bga_selling.endLoadingMore();
            return false;
        }
        bottomView.setLoadMore();

        getBookSellingData();

        return false;
    }
}
