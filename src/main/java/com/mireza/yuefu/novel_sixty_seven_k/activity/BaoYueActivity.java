/*
 * Shows a subscription page with three book sections: choice, human and new. Each section is
 * requested through NovelModel and filled when its EventBus success or failure event arrives on
 * the main thread. onCreate reads the "type" extra, which sets the title and the label passed to
 * follow-up screens, then starts the choice and human loads. The new-books load starts only after
 * a human response succeeds. Each section has its own isLoadMore flag, list and LoadView, so one
 * section's failure screen and retry do not affect the others. Pull-down refresh repeats the two
 * starting loads.
 */
package com.mireza.yuefu.novel_sixty_seven_k.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.ReaderApplication;
import com.mireza.yuefu.novel_sixty_seven_k.activity.base.BaseSwipeNoFragmentActivity;
import com.mireza.yuefu.novel_sixty_seven_k.adapter.completed.HumanCompletedAdapter;
import com.mireza.yuefu.novel_sixty_seven_k.adapter.completed.SellingChoiceCompletedAdapter;
import com.mireza.yuefu.novel_sixty_seven_k.adapter.pager_adapter.ChoicePagerAdapter;
import com.mireza.yuefu.novel_sixty_seven_k.customview.CustomToast;
import com.mireza.yuefu.novel_sixty_seven_k.customview.StickyScrollView;
import com.mireza.yuefu.novel_sixty_seven_k.customview.loading.LoadView;
import com.mireza.yuefu.novel_sixty_seven_k.customview.myBGA.BGANormalRefreshViewHolder;
import com.mireza.yuefu.novel_sixty_seven_k.customview.myBGA.BGARefreshLayout;
import com.mireza.yuefu.novel_sixty_seven_k.customview.noScroll.AutoHeightViewPager;
import com.mireza.yuefu.novel_sixty_seven_k.customview.swipebackhelper.SwipeBackHelper;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventHumanBaoYue;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventHumanBaoYueIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventNewBaoYue;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventNewBaoYueIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventSellChoiceBaoYue;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventSellChoiceBaoYueIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookChoice;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.SellingChoiceAll;
import com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.completed_choice_header.CompletedChoiceFragment;
import com.mireza.yuefu.novel_sixty_seven_k.model.NovelModel;
import com.mireza.yuefu.novel_sixty_seven_k.utils.event_bus.EventBusUtil;
import com.mireza.yuefu.novel_sixty_seven_k.utils.soft_input.SoftInputUtil;
import com.mireza.yuefu.novel_sixty_seven_k.utils.status_bar.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaoYueActivity extends BaseSwipeNoFragmentActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    String tagClass = getClass().getSimpleName();

    @BindView(R.id.ll_root)
    LinearLayout ll_root;
    
    @BindView(R.id.bga_completed_choice)
    BGARefreshLayout bga_completed_choice;

    @BindView(R.id.tv_title_view_name)
    TextView tv_title_view_name;
    
    @BindView(R.id.ssl)
    StickyScrollView ssl;
    @BindView(R.id.rv_completed_human)
    RecyclerView rv_completed_human;
    @BindView(R.id.rv_completed_new)
    RecyclerView rv_completed_new;

    @BindView(R.id.ll_completed_sell_choice)
    LinearLayout ll_completed_sell_choice;
    @BindView(R.id.ll_completed_human)
    LinearLayout ll_completed_human;
    @BindView(R.id.ll_completed_new)
    LinearLayout ll_completed_new;

    @BindView(R.id.tv_title1)
    TextView tv_title1;
    @BindView(R.id.tv_title2)
    TextView tv_title2;
    @BindView(R.id.tv_title3)
    TextView tv_title3;
    @BindView(R.id.load_view1)
    LoadView load_view1;
    @BindView(R.id.load_view2)
    LoadView load_view2;
    @BindView(R.id.load_view3)
    LoadView load_view3;
    @BindView(R.id.vp_choice_completed)
    AutoHeightViewPager vp_choice_completed;

    @BindView(R.id.iv_back_local)
    ImageView iv_back_local;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setFullStatus(this);
        setContentView(R.layout.activity_bao_yue);
        // bind must run after setContentView so that the @BindView ids exist. The returned
        // Unbinder is kept for onDestroy.
        unbind = ButterKnife.bind(this);

        // The activity registers before any load starts, so no response event can be posted while
        // it is unsubscribed.
        EventBusUtil.register(this);
        // getIntentData must come before setTitleView and the loads, since all of them read type.
        getIntentData();
        setTitleView();
        setLoadView();
        setBGARefreshLayout();
        // Only two loads start here; getNewCompleted is chained from onEventHumanBaoYueSuccess.
        getChoiceBaoyue();
        getHumanBaoyue();
    }

    private void setTextType() {
        tv_title1.setTypeface(ReaderApplication.typeFace);
        tv_title2.setTypeface(ReaderApplication.typeFace);
        tv_title3.setTypeface(ReaderApplication.typeFace);
    }

    /**
     * Maps type to the title and to grander. "2", "3" and "4" each pick their own pair, and any
     * other value keeps the first pair, including a missing extra. grander is later prefixed to
     * the titles sent to SellingBaoYueActivity.
     */
    private void setTitleView() {
        String typeName = "男生包月";
        grander = "男生";
        if("2".equals(type)){
            grander = "女生";
            typeName = "女生包月";
        }else if("3".equals(type)){
            grander = "漫画";
            typeName = "漫画包月";
        }else if("4".equals(type)){
            grander = "听书";
            typeName = "听书包月";
        }

        tv_title_view_name.setVisibility(View.VISIBLE);
        tv_title_view_name.setText(typeName);
        // Tapping the root layout closes the screen.
        ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    String type;
    private void getIntentData() {
        Intent intent = getIntent();
        // This is null when the extra is absent. The checks in setTitleView call equals on the
        // literal, so a null type falls through to the default.
        type = intent.getStringExtra("type");
    }
    
    //最新包月
    private void getNewCompleted() {
        // Each loader sets its flag before requesting, and the matching success or failure handler
        // clears it. While the flag is true, the LoadView retry ignores taps.
        isLoadMore3 = true;
        // Nothing is returned here; the result arrives later as an EventNewBaoYue or
        // EventNewBaoYueIOE.
        NovelModel.getInstance().loadNewBaoYue(type, "1", 0);
    }

    //人气包月
    private void getHumanBaoyue() {
        isLoadMore2 = true;
        // The answer comes back as an EventHumanBaoYue or EventHumanBaoYueIOE.
        NovelModel.getInstance().loadHumanBaoYue(type, "1", 0);
    }

    //精品包月
    private void getChoiceBaoyue() {
        isLoadMore1 = true;
        // The answer comes back as an EventSellChoiceBaoYue or EventSellChoiceBaoYueIOE.
        NovelModel.getInstance().loadSellingChoiceBaoYue(type, "1", 0);
    }

    private void setBGARefreshLayout() {
        bga_completed_choice.setDelegate(this);
        // 设置下拉刷新的风格
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, false);
        bga_completed_choice.setRefreshViewHolder(refreshViewHolder);
        // A pull-down calls onBGARefreshLayoutBeginRefreshing on this activity, which is set as
        // the delegate above.
        bga_completed_choice.setPullDownRefreshEnable(true);
    }

    /**
     * All three LoadViews start visible as placeholders. Each one is hidden when its section's
     * adapter is set up, or switched to a failed state whose retry reruns only that section's
     * load.
     */
    private void setLoadView() {
        load_view1.setVisibility(View.VISIBLE);
        load_view1.setLoading(this, new LoadView.onRefreshOnclick() {
            @Override
            public void refreshClick() {
                // Skips the retry while this section's request is still pending, so repeated taps
                // do not stack duplicate loads.
                if(!isLoadMore1) {
                    getChoiceBaoyue();
                }
            }
        });

        load_view2.setVisibility(View.VISIBLE);
        load_view2.setLoading(this, new LoadView.onRefreshOnclick() {
            @Override
            public void refreshClick() {
                if(!isLoadMore2) {
                    getHumanBaoyue();
                }
            }
        });
        load_view3.setVisibility(View.VISIBLE);
        load_view3.setLoading(this, new LoadView.onRefreshOnclick() {
            @Override
            public void refreshClick() {
                if(!isLoadMore3) {
                    // A retry here starts the new-books load directly, not through the human
                    // chain.
                    getNewCompleted();
                }
            }
        });
    }

    boolean isLoadMore1 = false;
    boolean isLoadMore2 = false;
    boolean isLoadMore3 = false;


    /**
     * bookCompletedAll1 and list1 hold the last choice result. list1 stays the same object: it is
     * cleared and refilled, and the pager pages are cut from it.
     */
    SellingChoiceAll bookCompletedAll1 = new SellingChoiceAll();
    ArrayList<BookChoice> list1 = new ArrayList<>();
    //精品包月完成
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSellChoiceBaoYueSuccess(EventSellChoiceBaoYue event) {
        int status = event.getStatus();
        // Only status 0 is acted on; any other status is ignored.
        switch (status) {
            case 0:
                isLoadMore1 = false;
                // Every handler of all three sections calls this, whether it reports success or
                // failure.
                bga_completed_choice.endRefreshingFirstSuccess();
                SellingChoiceAll bookCompletedAll = event.getBookCompletedAll();
                bookCompletedAll1.setCount(bookCompletedAll.getCount());
                list1.clear();
                list1.addAll(bookCompletedAll.getList());
                bookCompletedAll1.setList(list1);
                setSellingChoiceCompletedAdapter();
                break;
            default:
                break;
        }
    }

    //精品包月 失败
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSellChoiceCompletedFail(EventSellChoiceBaoYueIOE event) {
        int status = event.getStatus();
        switch (status) {
            case 0:
                isLoadMore1 = false;
                bga_completed_choice.endRefreshingFirstSuccess();
                // An empty list1 means no choice books are on screen, so the failure view with its
                // retry takes their place. Otherwise the earlier books stay, and only a toast
                // shows the message.
                if (list1.size() == 0) {
                    load_view1.setVisibility(View.VISIBLE);
                    load_view1.setLoadFailed(this);
                } else {
                    CustomToast.INSTANCE.showToast(this, event.getMsg(), 0);
                }
                break;

            default:
                break;
        }
    }

    /**
     * list2 is the list given to HumanCompletedAdapter. It is therefore refilled in place rather
     * than reassigned.
     */
    SellingChoiceAll bookCompletedAll2 = new SellingChoiceAll();

    List<BookChoice> list2 = new ArrayList<>();


    //人气包月完成
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventHumanBaoYueSuccess(EventHumanBaoYue event) {
        int status = event.getStatus();
        switch (status) {
            case 0:
                isLoadMore2 = false;
                bga_completed_choice.endRefreshingFirstSuccess();
                SellingChoiceAll bookCompletedAll = event.getBookCompletedAll();
                bookCompletedAll2.setCount(bookCompletedAll.getCount());
                list2.clear();
                list2.addAll(bookCompletedAll.getList());
                bookCompletedAll2.setList(list2);
                setHumanCompletedAdapter();
                // The new-books request starts only after a human success. After a human failure,
                // the new section waits for its own retry or a later successful human response.
                getNewCompleted();
                break;

            default:
                break;
        }
    }


    //人气包月 失败
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventHumanBaoYueFail(EventHumanBaoYueIOE event) {
        int status = event.getStatus();
        switch (status) {
            case 0:
                isLoadMore2 = false;
                bga_completed_choice.endRefreshingFirstSuccess();
                if (list2.size() == 0) {
                    load_view2.setVisibility(View.VISIBLE);
                    load_view2.setLoadFailed(this);
                } else {
                    CustomToast.INSTANCE.showToast(this, event.getMsg(), 0);
                }
                break;

            default:
                break;
        }
    }

    
    /**
     * Holds the new-books result. list3 is the list shown by adapter3 and indexed by its item
     * listener.
     */
    SellingChoiceAll bookCompletedAll3 = new SellingChoiceAll();
    List<BookChoice> list3 = new ArrayList<>();

    //最新包月完成
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventNewBaoYueSuccess(EventNewBaoYue event) {
        int status = event.getStatus();
        switch (status) {
            case 0:
                isLoadMore3 = false;
                bga_completed_choice.endRefreshingFirstSuccess();
                SellingChoiceAll bookCompletedAll = event.getBookCompletedAll();
                bookCompletedAll3.setCount(bookCompletedAll.getCount());
                list3.clear();
                list3.addAll(bookCompletedAll.getList());
                bookCompletedAll3.setList(list3);
                setNewCompletedAdapter();
                break;

            default:
                break;
        }
    }



    //最新包月 失败
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventNewBaoYueFail(EventNewBaoYueIOE event) {
        int status = event.getStatus();
        switch (status) {
            case 0:
                isLoadMore3 = false;
                bga_completed_choice.endRefreshingFirstSuccess();
                // Same rule as the other sections: the failure view shows only when no new books
                // are listed, otherwise a toast.
                if (list3.size() == 0) {
                    load_view3.setVisibility(View.VISIBLE);
                    load_view3.setLoadFailed(this);
                } else {
                    CustomToast.INSTANCE.showToast(this, event.getMsg(), 0);
                }
                break;
            default:
                break;
        }
    }

    /**
     * The pager adapter and listFragments are rebuilt together in
     * setSellingChoiceCompletedAdapter. listIds is passed unchanged to each new adapter.
     */
    ChoicePagerAdapter choicePagerAdapter;

    List<Fragment> listFragments = new ArrayList<>();
    List<Integer> listIds = new ArrayList<>();

    private void setSellingChoiceCompletedAdapter() {
        // Every successful response rebuilds the pager and its fragments from list1. The adapter
        // ids pages by position, so the old pages are removed first; else the new adapter would
        // find them by tag and show them again.
        if(choicePagerAdapter != null){
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            for (Fragment fragment : listFragments) {
                transaction.remove(fragment);
            }
            // Runs the removals at once, before the new adapter is set below. The state-loss
            // variant does not throw if state was already saved.
            transaction.commitNowAllowingStateLoss();
            listFragments.clear();
            choicePagerAdapter = null;
        }
        // Always true here, because the block above clears any old adapter.
        if(choicePagerAdapter == null){
            // Books are split four per page, rounded up. For example, 10 books give 10 / 4 = 2
            // with remainder 2, so 3 pages: [0,4), [4,8) and [8,10). With 0 books, no pages are
            // made.
            int pageNumber = list1.size();
            int pageSize = pageNumber / 4;
            if(pageNumber % 4 != 0){
                pageSize = pageSize + 1;
            }

            for (int i = 0; i < pageSize; i++) {
                int sta = i * 4;
                int end = sta + 4;
                // Clamps the last page to the list end, so subList never reaches past size.
                if (end > pageNumber) {
                    end = pageNumber;
                }
                // subList is a view backed by list1, and list1 is cleared on the next response.
                // Its items are therefore copied into a separate ArrayList before going into the
                // fragment arguments.
                List<BookChoice>  listBook = list1.subList(sta, end);
                ArrayList<BookChoice> listB = new ArrayList<>(4);

                for (int j = 0; j < listBook.size(); j++) {
                    listB.add(listBook.get(j));
                }
                CompletedChoiceFragment fragment = new CompletedChoiceFragment();

                Bundle bundle = new Bundle();
                // The page's books travel as the serializable "list" argument of its fragment.
                bundle.putSerializable("list", listB);
                fragment.setArguments(bundle);

                listFragments.add(fragment);
            }
            FragmentManager fragmentManager = getSupportFragmentManager();

            choicePagerAdapter = new ChoicePagerAdapter(fragmentManager, listFragments,listIds);
            vp_choice_completed.setAdapter(choicePagerAdapter);
            // Asks the pager to keep every page except the current one alive off screen.
            vp_choice_completed.setOffscreenPageLimit(listFragments.size()-1);
            load_view1.setVisibility(View.GONE);
        }
    }
    HumanCompletedAdapter adapter2;

    private void setHumanCompletedAdapter() {
        // The adapter and its item listener are created once. Later responses only notify, since
        // list2 was refilled in place.
        if(adapter2 == null){
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            rv_completed_human.setLayoutManager(layoutManager);
            adapter2 = new HumanCompletedAdapter(this, list2);
            rv_completed_human.setNestedScrollingEnabled(false);
            rv_completed_human.setAdapter(adapter2);

            adapter2.setOnItemClickListener(new HumanCompletedAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int pos) {
                    // pos indexes list2, the list the adapter was built with.
                    BookChoice book = list2.get(pos);

                    Intent intent = new Intent(BaoYueActivity.this, NovelDetailsActivity.class);
                    intent.putExtra("id", book.getId());
                    BaoYueActivity.this.startActivity(intent);
                }
            });
        }else{
            adapter2.notifyDataSetChanged();
        }
        load_view2.setVisibility(View.GONE);
    }
    SellingChoiceCompletedAdapter adapter3;
    /**
     * Only a starting value; setTitleView overwrites it in onCreate before any listener reads it.
     */
    String grander = "男";
    private void setNewCompletedAdapter() {
        if(adapter3 == null){
            // Four columns laid out vertically. The adapter's own MyItemDecoration is added once,
            // with the adapter.
            StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
            rv_completed_new.setLayoutManager(staggeredGridLayoutManager);
            rv_completed_new.setHasFixedSize(true);
            rv_completed_new.setNestedScrollingEnabled(false);
            adapter3 = new SellingChoiceCompletedAdapter(this, list3);
            SellingChoiceCompletedAdapter.MyItemDecoration myItemDecoration = adapter3.new MyItemDecoration(BaoYueActivity.this);
            rv_completed_new.addItemDecoration(myItemDecoration);
            rv_completed_new.setAdapter(adapter3);
            // Header clicks and the new-books item listener are attached here, once. They
            // therefore work only after the first successful new-books response.
            setListeners();
        }else{
            adapter3.notifyDataSetChanged();
        }
        load_view3.setVisibility(View.GONE);
    }

    private void setListeners() {
        ll_completed_sell_choice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BaoYueActivity.this, SellingBaoYueActivity.class);
                intent.putExtra("type", type);
                // type2 is "1" for the choice header, "2" for human and "3" for new. The title
                // joins grander with that section's name.
                intent.putExtra("type2", "1");
                intent.putExtra("title", grander + " · " + "精品包月");
                BaoYueActivity.this.startActivity(intent);
            }
        });
        adapter3.setOnItemClickListener(new SellingChoiceCompletedAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                BookChoice book = list3.get(pos);

                Intent intent = new Intent(BaoYueActivity.this, NovelDetailsActivity.class);
                intent.putExtra("id", book.getId());
                BaoYueActivity.this.startActivity(intent);
            }
        });
        ll_completed_human.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BaoYueActivity.this, SellingBaoYueActivity.class);
                intent.putExtra("type", type);
                intent.putExtra("type2", "2");
                intent.putExtra("title", grander + " · " + "人气包月");
                BaoYueActivity.this.startActivity(intent);
            }
        });
        ll_completed_new.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BaoYueActivity.this, SellingBaoYueActivity.class);
                intent.putExtra("type", type);
                intent.putExtra("type2", "3");
                intent.putExtra("title", grander + " · " + "最新包月");
                BaoYueActivity.this.startActivity(intent);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Unregistering first stops the subscriber methods, which touch bound views, from running
        // after unbind clears those fields.
        EventBusUtil.unregister(this);
        super.onDestroy();
        unbind.unbind();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Refresh reruns the two starting loads, and the new section reloads through the chain in
        // onEventHumanBaoYueSuccess. These calls set the flags again without checking whether a
        // request is already pending.
        getChoiceBaoyue();
        getHumanBaoyue();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each press, the swipe-back gesture is switched on or off from
        // SoftInputUtil.isShouldHideInput tested against the choice pager: true enables it and
        // false disables it. The setting lasts until the next press, and the event is still
        // dispatched normally.
        if(ev.getAction() == MotionEvent.ACTION_DOWN){
            View v = vp_choice_completed;
            if (SoftInputUtil.isShouldHideInput(ev, v)) {
                SwipeBackHelper.getCurrentPage(BaoYueActivity.this).setGestureEnable(true);
            }else{
                SwipeBackHelper.getCurrentPage(BaoYueActivity.this).setGestureEnable(false);
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
