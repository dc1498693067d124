/*
 * Shows a paged list of one author's best-selling books, asking NovelModel for pages and getting
 * the results back as event bus events on the main thread. A request sets isLoadMore and asks for
 * the current page. A success event appends its items to list, moves page into oldPage and takes
 * the event's page as the next one, then builds or refreshes the adapter and footer. When page
 * equals oldPage, no further page is requested.
 */
package com.mireza.yuefu.novel_sixty_seven_k.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;
import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.activity.base.BaseSwipeNoFragmentActivity;
import com.mireza.yuefu.novel_sixty_seven_k.adapter.choice.SellChoiceAuthorAdapter;
import com.mireza.yuefu.novel_sixty_seven_k.customview.CustomToast;
import com.mireza.yuefu.novel_sixty_seven_k.customview.loading.BottomView;
import com.mireza.yuefu.novel_sixty_seven_k.customview.loading.LoadView;
import com.mireza.yuefu.novel_sixty_seven_k.customview.myBGA.BGANormalRefreshViewHolder;
import com.mireza.yuefu.novel_sixty_seven_k.customview.myBGA.BGARefreshLayout;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventSellingChoiceAuthor;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventSellingChoiceAuthorIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.AuthorBookChoice;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.SellingChoiceAuthorAll;
import com.mireza.yuefu.novel_sixty_seven_k.model.NovelModel;
import com.mireza.yuefu.novel_sixty_seven_k.utils.event_bus.EventBusUtil;
import com.mireza.yuefu.novel_sixty_seven_k.utils.status_bar.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SellingAuthorActivity extends BaseSwipeNoFragmentActivity
    implements BGARefreshLayout.BGARefreshLayoutDelegate{

    @BindView(R.id.iv_back_local)
    ImageView iv_back_local;
    @BindView(R.id.tv_title_view_name)
    TextView tv_title_view_name;
    @BindView(R.id.bga_selling)
    BGARefreshLayout bga_selling;
    @BindView(R.id.rv_selling)
    FastScrollRecyclerView rv_selling;
    @BindView(R.id.load_view)
    LoadView load_view;

    /**
     * True from the moment a request is sent until its success or failure event arrives; while
     * true, a pull-up does not send a second request.
     */
    boolean isLoadMore = false;
    SellChoiceAuthorAdapter adapter;
    /**
     * page is the next page to ask for and oldPage the one last answered. Both start at "1", so
     * load-more is refused until the first success changes page.
     */
    String page = "1"; //默认值
    String oldPage = "1";
    String author_id;
    SellingChoiceAuthorAll sellingChoiceAll = new SellingChoiceAuthorAll();
    BottomView bottomView;

    List<AuthorBookChoice> list = new ArrayList<>();
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setFullStatus(this);
        setContentView(R.layout.activity_selling);
        // Binding follows setContentView so the views exist; the returned unbinder is released in
        // onDestroy.
        unbind = ButterKnife.bind(this);
        EventBusUtil.register(this);
        getIntentData();
        setTitleView();
        setLoadView();
        setBGARefreshLayout();
        setListeners();
        getBSellingAuthorData();
    }

    @Override
    protected void onDestroy() {
        // Unregistering before unbind keeps later events away from handlers that use the views
        // being nulled.
        EventBusUtil.unregister(this);
        super.onDestroy();
        unbind.unbind();
    }

    private void getIntentData(){
        Intent intent = getIntent();
        // author_id comes from the launching intent and is sent with every page request.
        author_id = intent.getStringExtra("author_id");
    }

    private void setTitleView(){
        tv_title_view_name.setVisibility(View.VISIBLE);
        tv_title_view_name.setText("畅销精选");
    }

    private void setBGARefreshLayout(){
        bga_selling.setDelegate(this);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        bga_selling.setRefreshViewHolder(refreshViewHolder);
        // With pull-down refresh off, paging runs through the load-more callback below.
        bga_selling.setPullDownRefreshEnable(false);
    }

    private void setLoadView(){
        load_view.setVisibility(View.VISIBLE);
        // The retry callback requests page again; a failure leaves page unchanged, so the same
        // page is retried.
        load_view.setLoading(this, new LoadView.onRefreshOnclick() {
            @Override
            public void refreshClick() {
                getBSellingAuthorData();
            }
        });
    }

    private void getBSellingAuthorData(){
        isLoadMore = true;
        NovelModel.getInstance().loadSellingAuthorDetails(author_id, page);
    }


    private void setListeners(){
        iv_back_local.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void setSellingDetailsAdapter(){
        // The first success creates the adapter around the shared list and attaches the footer
        // before setting the adapter. Later successes only notify, since list was already extended
        // in place.
        if (adapter==null){
            adapter = new SellChoiceAuthorAdapter(SellingAuthorActivity.this, list);
            LinearLayoutManager layoutManager = new LinearLayoutManager(SellingAuthorActivity.this);
            rv_selling.setLayoutManager(layoutManager);
            addFootView();
            rv_selling.setAdapter(adapter);
            setAdapterListener();
        }else{
            adapter.notifyDataSetChanged();
        }
        setFootView();
        load_view.setVisibility(View.GONE);
    }

    private void setFootView(){
        // Equal values mean the last response named no new page. Example: asking for "1" and
        // getting page "2" leaves oldPage "1" and page "2", so the footer invites pulling up.
        // Asking for "2" and getting "2" again makes them equal, and the footer shows complete, or
        // the no-data text when list is empty.
        if(page.equals(oldPage)){
            if(list.size()==0){
                bottomView.setCompletedNone("还没有数据哦");
            }else{
                bottomView.setCompleted();
            }
        }else{
            bottomView.setCompletedText("上拉加载更多");
        }
    }

    private void addFootView(){
        bottomView = new BottomView(this);
        // bottomView is created only here, on the first success; setFootView and the load-more
        // callback use it afterwards.
        adapter.setmFootView(bottomView);
        if(list.size()==0){
            bottomView.setCompletedNone("还没有数据哦");
        }else{
            bottomView.setCompleted();
        }
    }

    private void addHeaderView(){
        View mHeaderView = LayoutInflater.from(SellingAuthorActivity.this).inflate(R.layout.header_book_cate, rv_selling, false);
        adapter.setmHeaderView(mHeaderView);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSellingChoiceSuccess(EventSellingChoiceAuthor eventSellingChoice){
        isLoadMore =false;
        bga_selling.endLoadingMore();
        SellingChoiceAuthorAll sellingChoiceAuthorAll = eventSellingChoice.getSellingChoiceAuthorAll();
        sellingChoiceAll.setCount(sellingChoiceAuthorAll.getCount());
        List<AuthorBookChoice> list2 = sellingChoiceAuthorAll.getList();
        // Items are appended, not replaced, so each page grows the same list the adapter holds.
        list.addAll(list2);
        sellingChoiceAll.setList(list);
        // oldPage takes the page just requested before page moves to the value the event reports.
        oldPage = page;
        page = eventSellingChoice.getPage();
        setSellingDetailsAdapter();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSellingChoiceFail(EventSellingChoiceAuthorIOE eventSellingChoiceAuthorIOE){
        isLoadMore = false;
        bga_selling.endLoadingMore();
        // If nothing is shown yet, the full-screen failure view returns; otherwise the list stays
        // and a toast carries the error message.
        if(list.size()==0){
            load_view.setVisibility(View.VISIBLE);
            load_view.setLoadFailed(SellingAuthorActivity.this);
        }else{
            CustomToast.INSTANCE.showToast(this, eventSellingChoiceAuthorIOE.getMsg(), Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // A request still in flight, or equal page values meaning no next page, ends the load-more
        // at once without a request.
        if(isLoadMore || page.equals(oldPage)){
            bga_selling.endLoadingMore();
        }else{
            bottomView.setLoadMore();
            getBSellingAuthorData();
        }
        return false;
    }

    private void setAdapterListener(){

    }
}
