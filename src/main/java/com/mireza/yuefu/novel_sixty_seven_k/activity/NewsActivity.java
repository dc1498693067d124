/*
 * Shows a paged list of new books for the type given in the launching intent, and opens a book's
 * details when it is tapped. onCreate binds the views, registers for events, sets up the screen
 * and asks NovelModel for the first page. Replies arrive on the main thread as EventBookNews on
 * success or EventBookNewsIOE on failure. Paging state lives in page and oldPage, and isLoadMore
 * blocks overlapping requests. Requests carry classTag, so onDestroy can cancel any still in
 * flight through OkGo.
 */
package com.mireza.yuefu.novel_sixty_seven_k.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;
import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.activity.base.BaseSwipeNoFragmentActivity;
import com.mireza.yuefu.novel_sixty_seven_k.adapter.book_news.BookNewsDetailsAdapter;
import com.mireza.yuefu.novel_sixty_seven_k.constant.Constant;
import com.mireza.yuefu.novel_sixty_seven_k.customview.CustomToast;
import com.mireza.yuefu.novel_sixty_seven_k.customview.loading.BottomView;
import com.mireza.yuefu.novel_sixty_seven_k.customview.loading.LoadView;
import com.mireza.yuefu.novel_sixty_seven_k.customview.myBGA.BGANormalRefreshViewHolder;
import com.mireza.yuefu.novel_sixty_seven_k.customview.myBGA.BGARefreshLayout;
import com.mireza.yuefu.novel_sixty_seven_k.entity.DoubleClick;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventBookNews;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventBookNewsIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookNews;
import com.mireza.yuefu.novel_sixty_seven_k.model.GoToTask;
import com.mireza.yuefu.novel_sixty_seven_k.model.NovelModel;
import com.mireza.yuefu.novel_sixty_seven_k.utils.event_bus.EventBusUtil;
import com.mireza.yuefu.novel_sixty_seven_k.utils.status_bar.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewsActivity extends BaseSwipeNoFragmentActivity implements BGARefreshLayout.BGARefreshLayoutDelegate{

    /**
     * Passed to loadNews and cancelled through OkGo in onDestroy.
     */
    String classTag = getClass().getSimpleName();

    /**
     * True from the moment a request is issued until either event handler runs; while it is set,
     * the load-more callback starts nothing.
     */
    boolean isLoadMore = false;

    /**
     * page is the page to request next, taken from the last reply's getP; oldPage is the one
     * requested before it, and equal values mean there are no more pages. Example: requesting "1"
     * and getting p "2" allows load-more, and a later reply repeating "2" leaves both at "2" and
     * stops paging. Both start at "1", so load-more stays off until the first reply.
     */
    String type,page = "1",oldPage = "1";
    BookNewsDetailsAdapter adapter;
    List<BookNews> list = new ArrayList<>();

    BottomView bottomView;

    /**
     * Computed once from rv_news after the adapter is attached, and handed to GoToTask on a
     * title-bar double tap.
     */
    int firstPosition;

    @BindView(R.id.ll_root)
    LinearLayout ll_root;

    @BindView(R.id.iv_back_local)
    ImageView iv_back_local;

    @BindView(R.id.tv_title_view_name)
    TextView tv_title_view_name;

    @BindView(R.id.tv_title_view_right)
    TextView tv_title_view_right;

    @BindView(R.id.load_view)
        LoadView load_view;

    @BindView(R.id.bga_news)
    BGARefreshLayout bga_news;

    @BindView(R.id.rv_news)
        FastScrollRecyclerView rv_news;

    @BindView(R.id.rl_title_view2)
    RelativeLayout rl_title_view2;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setFullStatus(this);
        setContentView(R.layout.activity_news);
        // Views must be bound before the setup calls below touch them; the returned binder is
        // released in onDestroy.
        unbind = ButterKnife.bind(this);
        EventBusUtil.register(this);
        getIntentData();
        setTitleView();
        setLoadView();
        setBGARefreshLayout();
        setListeners();
        getBookNewsData();
    }

    @Override
    protected void onDestroy() {
        // Unregistering and cancelling before the views are unbound keeps the event handlers,
        // which touch views, from running against cleared fields.
        EventBusUtil.unregister(this);
        OkGo.getInstance().cancelTag(classTag);
        super.onDestroy();
        unbind.unbind();
    }

    private void setListeners(){
        ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Only a double tap does anything here.
        DoubleClick.registerDoubleClickListener(rl_title_view2, new DoubleClick.OnDoubleClickListener() {
            @Override
            public void OnSingleClick(View v) {

            }

            @Override
            public void OnDoubleClick(View v) {
                new GoToTask(rv_news).execute(firstPosition);
            }
        });
    }

    //网络请求
    private void getBookNewsData(){
        // Set before the request so that a pull-up in the meantime cannot fire a duplicate.
        isLoadMore = true;
        NovelModel.getInstance().loadNews(type,page,1,classTag);
    }

    //获取数据
    private void getIntentData(){
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
    }

    private void setTitleView(){
        String name = "";
        // The literal is compared first, so a missing extra (null type) or any value other than
        // "1" or "2" leaves the title empty.
        if("1".equals(type)){
            name = "男生新书";
        }else if("2".equals(type)){
            name = "女生新书";
        }
        tv_title_view_name.setVisibility(View.VISIBLE);
        tv_title_view_right.setVisibility(View.GONE);
        tv_title_view_name.setText(name);
    }

    private void setLoadView(){
        load_view.setVisibility(View.VISIBLE);
        // The retry callback reissues the request with the current page.
        load_view.setLoading(this, new LoadView.onRefreshOnclick() {
            @Override
            public void refreshClick() {
                getBookNewsData();
            }
        });
    }

    private void setBGARefreshLayout(){
        bga_news.setDelegate(this);
        BGANormalRefreshViewHolder  bgaNormalRefreshViewHolder =  new BGANormalRefreshViewHolder(this, true);
        bga_news.setRefreshViewHolder(bgaNormalRefreshViewHolder);
        bga_news.setPullDownRefreshEnable(false);
    }


    private void setAdapterListener(){
        adapter.setOnItemClickListener(new BookNewsDetailsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // position indexes the same list the adapter was built on.
                BookNews bookNews = list.get(position);
                Intent intent = new Intent(NewsActivity.this,NovelDetailsActivity.class);
                intent.putExtra("id",bookNews.getId());
                startActivity(intent);
            }
        });
        firstPosition = Constant.getItemPosition(rv_news);
    }

    private void setBookNewsAdapter(){
        // The first reply builds the adapter and attaches the footer before setting it on the
        // list. Later replies have already appended to the shared list, so a notify is enough.
        if(adapter == null){
            adapter = new BookNewsDetailsAdapter(this,list);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(NewsActivity.this);
            rv_news.setLayoutManager(linearLayoutManager);
            addFootView();
            rv_news.setAdapter(adapter);
            setAdapterListener();
        }else{
            adapter.notifyDataSetChanged();
        }

        // The footer is refreshed on every reply because page and oldPage change each time.
        setFootView();
        load_view.setVisibility(View.GONE);
    }

    private void setFootView(){
        // The same page twice means the end was reached: an empty list shows the no-data text and
        // anything else shows completed. Differing pages show the pull-up prompt.
        if(page.equals(oldPage)){
            if(list.size() == 0){
                bottomView.setCompletedNone("还没有数据哦");
            }else{
                bottomView.setCompleted();
            }
        }else{
            bottomView.setCompletedText("上拉加载更多");
        }
    }

    private void addFootView(){
        // The state set here is replaced by setFootView right after, in setBookNewsAdapter.
        bottomView = new BottomView(this);
        adapter.setmFootView(bottomView);
        if(list.size() == 0){
            bottomView.setCompletedNone("还没有数据哦");
        }else{
            bottomView.setCompleted();
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // A request starts only when none is pending and more pages remain; otherwise the
        // indicator is closed at once.
        if(!isLoadMore && !page.equals(oldPage)) {
            bottomView.setLoadMore();
            getBookNewsData();
        } else {
            bga_news.endLoadingMore();
        }
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBookNews(EventBookNews eventBookNews){
        isLoadMore = false;
        bga_news.endLoadingMore();
        List<BookNews> mlist = eventBookNews.getList();
        list.addAll(mlist);
        // oldPage must be saved before page is overwritten, or setFootView would compare the new
        // value with itself.
        oldPage = page;
        page = eventBookNews.getP();
        setBookNewsAdapter();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBookNewsIOE(EventBookNewsIOE eventBookNewsIOE){
        isLoadMore = false;
        bga_news.endLoadingMore();
        // With nothing loaded yet, the failed-load view covers the screen; otherwise only a toast
        // shows. page is left unchanged, so the next attempt asks for the same page.
        if(list.size() == 0){
            load_view.setVisibility(View.VISIBLE);
            load_view.setLoadFailed(this);
        }else{
            CustomToast.INSTANCE.showToast(this, eventBookNewsIOE.getMsg(),Toast.LENGTH_SHORT);
        }
    }
}
