/*
 * Shows the limited-time-free book screen: a banner carousel, the current free list with its time
 * window, and the next free list. Data comes from an asynchronous load through NovelModel, and
 * results come back as EventBus events that this activity subscribes to on the main thread. A
 * success event refills the three shared lists and rebuilds or refreshes the views. A failure
 * event either shows the failure page or a toast. The isLoadMore flag links the retry button,
 * pull-down refresh and the event handlers, so that only one request runs at a time.
 */
package com.mireza.yuefu.novel_sixty_seven_k.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.ReaderApplication;
import com.mireza.yuefu.novel_sixty_seven_k.activity.base.BaseSwipeNoFragmentActivity;
import com.mireza.yuefu.novel_sixty_seven_k.adapter.limitExemption.LimitExemptionAdapter;
import com.mireza.yuefu.novel_sixty_seven_k.customview.CustomToast;
import com.mireza.yuefu.novel_sixty_seven_k.customview.StickyScrollView;
import com.mireza.yuefu.novel_sixty_seven_k.customview.banner.GlideBannerImageLoader;
import com.mireza.yuefu.novel_sixty_seven_k.customview.loading.LoadView;
import com.mireza.yuefu.novel_sixty_seven_k.customview.myBGA.BGANormalRefreshViewHolder;
import com.mireza.yuefu.novel_sixty_seven_k.customview.myBGA.BGARefreshLayout;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventLimitExemption;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventLimitExemptionIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookBanner;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookChoice;
import com.mireza.yuefu.novel_sixty_seven_k.model.NovelModel;
import com.mireza.yuefu.novel_sixty_seven_k.utils.ProjectUtil;
import com.mireza.yuefu.novel_sixty_seven_k.utils.date.CalendarUtils;
import com.mireza.yuefu.novel_sixty_seven_k.utils.event_bus.EventBusUtil;
import com.mireza.yuefu.novel_sixty_seven_k.utils.status_bar.StatusBarUtil;
import com.mireza.yuefu.novel_sixty_seven_k.utils.util.RegexUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

// 限时免费
public class LimitExemptionActivity extends BaseSwipeNoFragmentActivity
        implements BGARefreshLayout.BGARefreshLayoutDelegate {
    @BindView(R.id.iv_back_local)
    ImageView iv_back_local;
    @BindView(R.id.ll_root)
    LinearLayout ll_root;
    @BindView(R.id.iv_search)
    ImageView iv_search;

    /**
     * Pull-down refresh container; its delegate is this activity, so a pull gesture lands in
     * onBGARefreshLayoutBeginRefreshing.
     */
    @BindView(R.id.bga_limit_exemption)
    BGARefreshLayout bga_limit_exemption;

    @BindView(R.id.ssv_limit_exemption)
    StickyScrollView ssv_limit_exemption;

    @BindView(R.id.view_flow_header)
    Banner view_flow_header;
    @BindView(R.id.tv_limit_exemption)
    TextView tv_limit_exemption;
    @BindView(R.id.ll_limit_exemption)
    LinearLayout ll_limit_exemption;
    @BindView(R.id.rv_limit_exemption)
    RecyclerView rv_limit_exemption;

    @BindView(R.id.ll_next_exemption)
    LinearLayout ll_next_exemption;
    @BindView(R.id.rv_next_exemption)
    RecyclerView rv_next_exemption;

    /**
     * Full-screen loading and failure overlay; it is visible from start-up until the first
     * successful event hides it.
     */
    @BindView(R.id.load_view)
    LoadView load_view;

    @BindView(R.id.tv_title1)
    TextView tv_title1;
    @BindView(R.id.tv_title2)
    TextView tv_title2;

    /**
     * Set to true by getData and back to false by either event handler, so it stays true while a
     * request is in flight and blocks duplicate requests from retry or pull-down.
     */
    boolean isLoadMore = false;// 是否正在加载

    /**
     * The adapters keep references to these list instances, so the data is replaced with clear
     * plus addAll and never by assigning new lists.
     */
    List<BookBanner> listLimitBanner = new ArrayList<>();
    List<BookChoice> listLimitExemption = new ArrayList<>();
    List<BookChoice> listNextExemption = new ArrayList<>();

    /**
     * Raw time strings from the last success event; setLimitExemptionView parses them before
     * display.
     */
    String start_time;
    String over_time;

    /**
     * Both are created lazily on the first success event; a non-null adapter means its
     * RecyclerView is already configured.
     */
    LimitExemptionAdapter adapter;
    LimitExemptionAdapter adapter2;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 设置状态栏
        StatusBarUtil.setFullStatus(this);
        setContentView(R.layout.activity_limit_exemption);
        // Binding must happen before any method below touches a view field; the returned Unbinder
        // is released in onDestroy.
        unbind = ButterKnife.bind(this);
        // Registration comes before getData, so the subscriber already exists when the response
        // event is posted.
        EventBusUtil.register(this);

        setLoadView();
        setBGARefreshLayout();
        getData();
        setListeners();
    }

    @Override
    protected void onDestroy() {
        // Unregistering before the views are unbound stops a late event from reaching the handlers
        // after unbind has set the view fields to null.
        EventBusUtil.unregister(this);
        super.onDestroy();
        unbind.unbind();
    }

    private void setTextType(){
        tv_title1.setTypeface(ReaderApplication.typeFace);
        tv_title2.setTypeface(ReaderApplication.typeFace);
    }

    /**
     * Called on every success event, so it resets the image list, loader and click listener each
     * time and then restarts the carousel.
     */
    private void setBannerAdapter() {
        view_flow_header.setImageLoader(new GlideBannerImageLoader());
        view_flow_header.setImages(listLimitBanner);
        view_flow_header.setBannerStyle(1);
        // Auto-play only runs when there is more than one banner; a single image stays still.
        if (listLimitBanner.size() > 1){
            view_flow_header.isAutoPlay(true);
        }else {
            view_flow_header.isAutoPlay(false);
        }
        view_flow_header.setDelayTime(4000);
        view_flow_header.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // 点击banner事件
                BookBanner bookBanner = listLimitBanner.get(position);
                // For a banner, hrefs holds either a web address or a book id, and the regex
                // decides which path to take.
                String hrefs = bookBanner.getHrefs();
                // A value with an http, https, ftp or file scheme followed by address characters
                // opens as a web page; anything else, such as a bare id, falls through to the
                // details branch.
                if (RegexUtils.isMatch("(https?|ftp|file)://[-A-Za-z0-9+&@#/%?=~_|!:,.;]+[-A-Za-z0-9+&@#/%=~_|]", hrefs)){
                    ProjectUtil.toWebUrl(LimitExemptionActivity.this, hrefs);
                }else {
                    Intent intent = new Intent(LimitExemptionActivity.this, NovelDetailsActivity.class);
                    // The whole hrefs string is passed as the book id, unlike the list items,
                    // which pass getId().
                    intent.putExtra("id", bookBanner.getHrefs());
                    startActivity(intent);
                }
            }
        });
        view_flow_header.start();
    }

    /**
     * The first call sets up a 4-column vertical staggered grid, the decoration, the animator and
     * the click handler. Later calls only notify the adapter, because listLimitExemption has
     * already been refilled in place.
     */
    private void setLimitExemptionAdapter() {
        if (adapter == null) {
            StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
            rv_limit_exemption.setLayoutManager(manager);
            rv_limit_exemption.setHasFixedSize(true);
            // Nested scrolling is turned off so the grid does not scroll on its own and the outer
            // StickyScrollView scrolls the whole page.
            rv_limit_exemption.setNestedScrollingEnabled(false);
            adapter = new LimitExemptionAdapter(this, listLimitExemption);

            // MyItemDecoration is an inner class of the adapter, so it has to be created through
            // an adapter instance.
            LimitExemptionAdapter.MyItemDecoration myItemDecoration = adapter.new MyItemDecoration(LimitExemptionActivity.this);
            rv_limit_exemption.addItemDecoration(myItemDecoration);
            rv_limit_exemption.setItemAnimator(new DefaultItemAnimator());
            rv_limit_exemption.setAdapter(adapter);

            adapter.setOnItemClickListener(new LimitExemptionAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // The position indexes the same list the adapter shows, so it stays valid only
                    // while both stay in step.
                    BookChoice bookChoice = listLimitExemption.get(position);

                    Intent intent = new Intent(LimitExemptionActivity.this, NovelDetailsActivity.class);
                    intent.putExtra("id", bookChoice.getId());
                    startActivity(intent);
                }
            });
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Same setup as setLimitExemptionAdapter, but for the next round of free books, using adapter2
     * and listNextExemption.
     */
    private void setNextExemptionAdapter() {
        if (adapter2 == null) {
            StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
            rv_next_exemption.setLayoutManager(manager);
            rv_next_exemption.setHasFixedSize(true);
            rv_next_exemption.setNestedScrollingEnabled(false);
            adapter2 = new LimitExemptionAdapter(this, listNextExemption);
            LimitExemptionAdapter.MyItemDecoration myItemDecoration = adapter2.new MyItemDecoration(LimitExemptionActivity.this);
            rv_next_exemption.addItemDecoration(myItemDecoration);
            rv_next_exemption.setItemAnimator(new DefaultItemAnimator());
            rv_next_exemption.setAdapter(adapter2);

            adapter2.setOnItemClickListener(new LimitExemptionAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    BookChoice bookChoice = listNextExemption.get(position);

                    Intent intent = new Intent(LimitExemptionActivity.this, NovelDetailsActivity.class);
                    intent.putExtra("id", bookChoice.getId());
                    startActivity(intent);
                }
            });
        } else {
            adapter2.notifyDataSetChanged();
        }
    }

    private void setListeners() {
        // 返回
        ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // 搜索
        iv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LimitExemptionActivity.this, SearchActivity.class);
                startActivity(intent);
            }
        });
        // 进入限时免费详情
        ll_limit_exemption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LimitExemptionActivity.this, LimitExemptionDetailsActivity.class);
                // The details screen reads "limit_type" as a string: "1" for the current free
                // round here, "2" for the next round below.
                intent.putExtra("limit_type", "1");
                startActivity(intent);
            }
        });
        // 进入下一场免费详情
        ll_next_exemption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LimitExemptionActivity.this, LimitExemptionDetailsActivity.class);
                intent.putExtra("limit_type", "2");
                startActivity(intent);
            }
        });
    }

    private void setLoadView() {
        load_view.setVisibility(View.VISIBLE);
        load_view.setLoading(this, new LoadView.onRefreshOnclick() {
            @Override
            public void refreshClick() {
                // The retry button only starts a new request when none is pending.
                if (!isLoadMore) getData();
            }
        });
    }

    private void getData() {
        // The flag is set before the request starts, so a retry or pull-down that comes in before
        // the reply is turned away.
        this.isLoadMore = true;
        NovelModel.getInstance().loadLimitExemption();
    }

    private void setBGARefreshLayout() {
        bga_limit_exemption.setDelegate(this);
        BGANormalRefreshViewHolder viewHolder = new BGANormalRefreshViewHolder(this, false);
        bga_limit_exemption.setRefreshViewHolder(viewHolder);
        // Only pull-down is enabled; the load-more callback below never starts a load.
        bga_limit_exemption.setPullDownRefreshEnable(true);
    }

    /**
     * 设置限时免费时间
     */
    private void setLimitExemptionView(){
        // Both strings are parsed to millisecond timestamps and re-formatted as
        // month-day-hour-minute-second, then joined as "<start>~<over>" in tv_limit_exemption.
        long startTimeMillion = CalendarUtils.getTimeMillion(start_time);
        long overTimeMillion = CalendarUtils.getTimeMillion(over_time);

        String startTime = CalendarUtils.getFormatedTime_MMddHHmmss(startTimeMillion);
        String overTime = CalendarUtils.getFormatedTime_MMddHHmmss(overTimeMillion);

        StringBuilder builder = new StringBuilder();
        builder.append(startTime);
        builder.append("~");
        builder.append(overTime);

        tv_limit_exemption.setText(builder.toString());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLimitExemption(EventLimitExemption event) {
        isLoadMore = false;
        // Clearing the flag and ending the refresh indicator come first, so a later pull or retry
        // is accepted again.
        bga_limit_exemption.endRefreshingFirstSuccess();

        List<BookBanner> listBanner = event.getListBanner();
        List<BookChoice> list = event.getList();
        List<BookChoice> listNext = event.getListNext();
        start_time = event.getStart_time();
        over_time = event.getOver_time();

        // All three lists are emptied and refilled from the event. ArrayList.addAll throws on a
        // null argument, so each list in the event must be non-null, even if it is empty.
        listLimitBanner.clear();
        listLimitExemption.clear();
        listNextExemption.clear();

        listLimitBanner.addAll(listBanner);
        listLimitExemption.addAll(list);
        listNextExemption.addAll(listNext);

        // The time text, banner and both grids are rebuilt from the freshly filled fields; the
        // overlay is hidden only after that.
        setLimitExemptionView();
        setBannerAdapter();
        setLimitExemptionAdapter();
        setNextExemptionAdapter();
        load_view.setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLimitExemptionIOE(EventLimitExemptionIOE event) {
        isLoadMore = false;
        bga_limit_exemption.endRefreshingFirstError();

        String msg = event.getMsg();
        // With nothing loaded yet, the failure page with its retry button is shown. If earlier
        // data is on screen, it is kept and the message only appears as a toast.
        if (listLimitExemption.size()==0 && listNextExemption.size()==0){
            load_view.setVisibility(View.VISIBLE);
            load_view.setLoadFailed(this);
        }else {
            CustomToast.INSTANCE.showToast(this, msg, 0);
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A pull while a request is pending ends the refresh animation right away and shows a
        // toast instead of sending a second request.
        if (!isLoadMore) getData();
        else {
            bga_limit_exemption.endRefreshing();
            CustomToast.INSTANCE.showToast(this, "正在加载..", 0);
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returns false and starts nothing, since all data arrives in one request.
        return false;
    }
}
