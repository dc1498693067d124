/*
 * Shows a screen of finished books for the category in the intent's "type" extra, split into three
 * sections that NovelModel loads and whose results come back as EventBus events. onCreate starts
 * the loads for sections 1 and 2. Section 3 is requested each time section 2 succeeds, and
 * pull-to-refresh repeats that chain. Each success handler copies the result into its section
 * list, stops the refresh spinner, and builds the section's adapter the first time or refreshes it
 * after that. Each failure handler shows a retry view if the section is still empty, and a toast
 * otherwise.
 */
package com.mireza.yuefu.novel_sixty_seven_k.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.ReaderApplication;
import com.mireza.yuefu.novel_sixty_seven_k.adapter.completed.CompletedHotVpAdapter;
import com.mireza.yuefu.novel_sixty_seven_k.adapter.completed.SellingChoiceCompletedAdapter;
import com.mireza.yuefu.novel_sixty_seven_k.adapter.completed.SellingChoiceCompletedAdapterTwo;
import com.mireza.yuefu.novel_sixty_seven_k.adapter.limitExemption.LimitExemptionHeavyAdapter;
import com.mireza.yuefu.novel_sixty_seven_k.adapter.pager_adapter.ChoicePagerAdapter;
import com.mireza.yuefu.novel_sixty_seven_k.customview.CustomToast;
import com.mireza.yuefu.novel_sixty_seven_k.customview.StartSnapHelper;
import com.mireza.yuefu.novel_sixty_seven_k.customview.StickyScrollView;
import com.mireza.yuefu.novel_sixty_seven_k.customview.loading.LoadView;
import com.mireza.yuefu.novel_sixty_seven_k.customview.myBGA.BGANormalRefreshViewHolder;
import com.mireza.yuefu.novel_sixty_seven_k.customview.myBGA.BGARefreshLayout;
import com.mireza.yuefu.novel_sixty_seven_k.customview.noScroll.SmoothLinearLayoutManager;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventSellChoiceCompleted;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventSellChoiceCompletedIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventSellChoiceHuman;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventSellChoiceHumanIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventSellChoiceNew;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventSellChoiceNewIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookChoice;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.SellingChoiceAll;
import com.mireza.yuefu.novel_sixty_seven_k.model.NovelModel;
import com.mireza.yuefu.novel_sixty_seven_k.utils.event_bus.EventBusUtil;
import com.mireza.yuefu.novel_sixty_seven_k.utils.status_bar.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the refresh layout's delegate, so a pull-down calls
 * onBGARefreshLayoutBeginRefreshing. Loading more is off twice: in the view holder's constructor
 * and by returning false from the load-more callback.
 */
public class CompletedActivity extends Activity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    @BindView(R.id.bga_completed_choice)
    BGARefreshLayout bga_completed_choice;
    @BindView(R.id.ssl)
    StickyScrollView ssl;
    @BindView(R.id.rv_all_complete)
    RecyclerView rv_all_complete;
    @BindView(R.id.rv_all_complete_2)
    ViewPager rv_all_complete_2;
    @BindView(R.id.ll_completed_sell_choice)
    LinearLayout ll_completed_sell_choice;
    @BindView(R.id.rv_completed_human)
    RecyclerView rv_completed_human;
    @BindView(R.id.ll_completed_human)
    LinearLayout ll_completed_human;
    @BindView(R.id.rv_completed_new)
    RecyclerView rv_completed_new;
    @BindView(R.id.ll_completed_new)
    LinearLayout ll_completed_new;
    @BindView(R.id.tv_completed_book_name)
    TextView tv_completed_book_name;
    @BindView(R.id.tv_book_complete_vp)
    TextView tv_book_complete_vp;

    @BindView(R.id.load_view1)
    LoadView load_view1;
    @BindView(R.id.load_view2)
    LoadView load_view2;
    @BindView(R.id.load_view3)
    LoadView load_view3;
    @BindView(R.id.tv_title_view_name)
    TextView tv_title_view_name;
    @BindView(R.id.tv_title_view_right)
    TextView tv_title_view_right;
    @BindView(R.id.tv_title1)
    TextView tv_title1;
    @BindView(R.id.tv_title2)
    TextView tv_title2;
    @BindView(R.id.tv_title3)
    TextView tv_title3;
    @BindView(R.id.rl_title_view2)
    RelativeLayout rl_title_view2;
    @BindView(R.id.ll_root)
    LinearLayout ll_root;
    @BindView(R.id.iv_back_local)
    ImageView iv_back_local;

    /**
     * Kept so onDestroy can release the views bound in onCreate.
     */
    public Unbinder unbind;

    /**
     * Each flag is set when its section's request is sent and cleared by that section's success or
     * failure event. While a flag is set, retry taps on that section's load view are ignored. Flag
     * 1 covers the carousel, flag 2 the popular list and flag 3 the grid.
     */
    boolean isLoadMore1=false;
    boolean isLoadMore2=false;
    boolean isLoadMore3=false;

    /**
     * Section 1 data. list1 backs the horizontal carousel and is refilled in place on every
     * successful load, and bookCompletedAll1 pairs it with the server's count.
     */
    SellingChoiceAll bookCompletedAll1=new SellingChoiceAll();
    ArrayList<BookChoice> list1=new ArrayList<>();
    /**
     * This adapter shows list2 in the popular section. It stays null until that section first
     * succeeds.
     */
    LimitExemptionHeavyAdapter adapter2;

    /**
     * Section 2 data, shown by adapter2. adapter3, declared below, shows list3 in section 3.
     */
    SellingChoiceAll bookCompletedAll2=new SellingChoiceAll();
    List<BookChoice> list2=new ArrayList<>();
    SellingChoiceCompletedAdapter adapter3;

    /**
     * Section 3 data. adapter5 below is the section 1 carousel adapter built on list1.
     */
    SellingChoiceAll bookCompletedAll3=new SellingChoiceAll();
    List<BookChoice> list3=new ArrayList<>();
    SellingChoiceCompletedAdapterTwo adapter5;
    ChoicePagerAdapter choicePagerAdapter;
    CompletedHotVpAdapter adapter6;

    /**
     * Read from the intent and passed unchanged to every NovelModel load and to
     * SellingCompletedActivity. It is null when the extra is absent, and then setTitleView takes
     * its default branch.
     */
    String type;
    /**
     * Category label that goes in front of the titles sent to SellingCompletedActivity.
     * setTitleView overwrites this starting value before any click can read it.
     */
    String grander="男";

    List<Fragment> listFragments = new ArrayList<>();
    List<Integer> listIds = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Views must be bound before setTitleView, setLoadView and setListeners touch them. The
        // subscriber is registered before the loads are requested, so the handlers are in place
        // when result events are posted.
        super.onCreate(savedInstanceState);
        StatusBarUtil.setFullStatus(this);
        StatusBarUtil.setStatusBar(this);
        setContentView(R.layout.activity_completed);
        unbind = ButterKnife.bind(this);
        EventBusUtil.register(this);
        getIntentData();
        setTitleView();
        setLoadView();
        setBGARefreshLayout();
        setListeners();

        // Only sections 1 and 2 load here; section 3 is requested from
        // onEventHumanCompletedSuccess.
        getChoiceCompleted();

        getHumanCompleted();
    }

    @Override
    protected void onDestroy() {
        // Unregistering first stops result events from reaching handlers whose views unbind() is
        // about to release.
        EventBusUtil.unregister(this);
        super.onDestroy();
        unbind.unbind();
    }

    private void setTextType() {
        tv_title1.setTypeface(ReaderApplication.typeFace);
        tv_title2.setTypeface(ReaderApplication.typeFace);
        tv_title3.setTypeface(ReaderApplication.typeFace);
    }

    /**
     * Picks the title and grander from type. "2", "3" and "4" each choose their own pair; any
     * other value, including null, keeps the first pair set before the checks.
     */
    private void setTitleView() {
        String title = "男生完结";
        grander="男生";
        if ("2".equals(type)) {
            grander="女生";
            title = "女生完结";
        }else if ("3".equals(type)) {
            grander="漫画";
            title = "漫画完本";
        }else if ("4".equals(type)) {
            grander="听书";
            title = "听书完本";
        }

        tv_title_view_name.setVisibility(View.VISIBLE);
        tv_title_view_name.setText(title);
        tv_title_view_right.setVisibility(View.GONE);

        ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void getIntentData() {
        type = getIntent().getStringExtra("type");
    }

    /**
     * Marks section 3 as in flight. The result arrives as EventSellChoiceNew on success or
     * EventSellChoiceNewIOE on failure.
     */
    private void getNewCompleted() {
        isLoadMore3=true;
        NovelModel.getInstance().loadSellingChoiceNew(type, "1", 0);
    }

    /**
     * Marks section 2 as in flight. The result arrives as EventSellChoiceHuman or
     * EventSellChoiceHumanIOE.
     */
    private void getHumanCompleted() {
        isLoadMore2=true;
        NovelModel.getInstance().loadSellingChoiceHuman(type, "1", 0);
    }

    /**
     * Marks section 1 as in flight. Unlike the other two loads, this call takes an extra false
     * argument, and its result arrives as EventSellChoiceCompleted or EventSellChoiceCompletedIOE.
     */
    private void getChoiceCompleted() {
        isLoadMore1 = true;
        NovelModel.getInstance().loadSellingChoiceCompleted(type, "1", 0, false);
    }

    private void setBGARefreshLayout() {
        // 为BGARefreshLayout 设置代理
        bga_completed_choice.setDelegate(this);
        // 设置下拉刷新和上拉加载更多的风格     参数1：应用程序上下文，参数2：是否具有上拉加载更多功能
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, false);
        // 设置下拉刷新
        bga_completed_choice.setRefreshViewHolder(refreshViewHolder);
        bga_completed_choice.setPullDownRefreshEnable(true);
    }

    /**
     * All three load views are visible at start, and each is hidden when its section's adapter is
     * set up. Each retry callback restarts only its own section, and only when no request for that
     * section is pending.
     */
    private void setLoadView() {
        load_view1.setVisibility(View.VISIBLE);
        load_view1.setLoading(this, new LoadView.onRefreshOnclick() {
            @Override
            public void refreshClick() {
                if(!isLoadMore1) {
                    getChoiceCompleted();
                }
            }
        });
        load_view2.setVisibility(View.VISIBLE);
        load_view2.setLoading(this, new LoadView.onRefreshOnclick() {
            @Override
            public void refreshClick() {
                if(!isLoadMore2) {
                    getHumanCompleted();
                }
            }
        });
        load_view3.setVisibility(View.VISIBLE);
        load_view3.setLoading(this, new LoadView.onRefreshOnclick() {
            @Override
            public void refreshClick() {
                if(!isLoadMore3) {
                    getNewCompleted();
                }
            }
        });


    }

    /**
     * Events with a nonzero status are ignored, here and in every other handler, so only status 0
     * changes a section.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSellChoiceCompletedSuccess(EventSellChoiceCompleted eventSellChoiceCompleted) {
        if (eventSellChoiceCompleted.getStatus() != 0) {
            return;
        }
        // Every handler ends the shared refresh spinner, so the first section to answer stops it
        // even while the others are still loading.
        isLoadMore1=false;
        bga_completed_choice.endRefreshingFirstSuccess();
        SellingChoiceAll bookCompletedAll=eventSellChoiceCompleted.getBookCompletedAll();
        bookCompletedAll1.setCount(bookCompletedAll.getCount());
        // Cleared and refilled rather than replaced, so this stays the same ArrayList instance
        // that was passed to the adapter's constructor.
        list1.clear();
        list1.addAll(bookCompletedAll.getList());
        bookCompletedAll1.setList(list1);
        setSellingChoiceCompletedAdapterTwo();
    }

    /**
     * If section 1 has no books yet, the load view shows its failed state with a retry. If it
     * already has books, they stay on screen and only the event's message is shown as a toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSellChoiceCompletedFail(EventSellChoiceCompletedIOE eventSellChoiceCompletedIOE) {
        if (eventSellChoiceCompletedIOE.getStatus() != 0) {
            return;
        }
        isLoadMore1=false;
        bga_completed_choice.endRefreshingFirstSuccess();
        if (list1.size() == 0) {
            load_view1.setVisibility(View.VISIBLE);
            load_view1.setLoadFailed(this);
        } else {
            CustomToast.INSTANCE.showToast(this, eventSellChoiceCompletedIOE.getMsg(), 0);
        }
    }

    /**
     * Handles section 2 success the same way as section 1, then chains section 3's load. Section 3
     * is therefore requested only after a section 2 success or from load_view3's retry callback.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventHumanCompletedSuccess(EventSellChoiceHuman eventSellChoiceHuman) {
        if (eventSellChoiceHuman.getStatus() != 0) {
            return;
        }
        isLoadMore2=false;
        bga_completed_choice.endRefreshingFirstSuccess();
        SellingChoiceAll bookCompletedAll=eventSellChoiceHuman.getBookCompletedAll();
        bookCompletedAll2.setCount(bookCompletedAll.getCount());
        list2.clear();
        list2.addAll(bookCompletedAll.getList());
        bookCompletedAll2.setList(list2);
        setHumanCompletedAdapter();
        getNewCompleted();
    }

    /**
     * Same failure handling as section 1, but for list2 and load_view2.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventHumanCompletedFail(EventSellChoiceHumanIOE eventSellChoiceHumanIOE) {
        if (eventSellChoiceHumanIOE.getStatus() != 0) {
            return;
        }
        isLoadMore2=false;
        bga_completed_choice.endRefreshingFirstSuccess();
        if (list2.size() == 0) {
            load_view2.setVisibility(View.VISIBLE);
            load_view2.setLoadFailed(this);
        } else {
            CustomToast.INSTANCE.showToast(this, eventSellChoiceHumanIOE.getMsg(), 0);
        }
    }

    /**
     * Same success handling for section 3, ending in the grid adapter's setup.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventNewCompletedSuccess(EventSellChoiceNew eventSellChoiceNew) {
        if (eventSellChoiceNew.getStatus() != 0) {
            return;
        }
        isLoadMore3=false;
        bga_completed_choice.endRefreshingFirstSuccess();
        SellingChoiceAll bookCompletedAll=eventSellChoiceNew.getBookCompletedAll();
        bookCompletedAll3.setCount(bookCompletedAll.getCount());
        list3.clear();
        list3.addAll(bookCompletedAll.getList());
        bookCompletedAll3.setList(list3);
        setNewCompletedAdapter();
    }

    /**
     * Same failure handling for section 3, using list3 and load_view3.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventNewCompletedFail(EventSellChoiceNewIOE eventSellChoiceNewIOE) {
        if (eventSellChoiceNewIOE.getStatus() != 0) {
            return;
        }
        isLoadMore3=false;
        bga_completed_choice.endRefreshingFirstSuccess();
        if (list3.size() == 0) {
            load_view3.setVisibility(View.VISIBLE);
            load_view3.setLoadFailed(this);
        } else {
            CustomToast.INSTANCE.showToast(this, eventSellChoiceNewIOE.getMsg(), 0);
        }
    }

    /**
     * Builds the horizontal carousel once, on the first success with a non-empty list1. Later
     * successes refresh it and set the caption again from the item at the left edge. An empty
     * first result hides the load view and leaves adapter5 null, so the next success tries to
     * build it again.
     */
    private void setSellingChoiceCompletedAdapterTwo() {
        if (adapter5 == null) {
            if (list1.size() == 0) {
                load_view1.setVisibility(View.GONE);
                return;
            }
            adapter5=new SellingChoiceCompletedAdapterTwo(this,list1);
            SmoothLinearLayoutManager smoothLinearLayoutManager=new SmoothLinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false);
            rv_all_complete.setLayoutManager(smoothLinearLayoutManager);
            rv_all_complete.setAdapter(adapter5);
            // start near the middle of the virtual range, aligned to the first item
            rv_all_complete.scrollToPosition(1073741823 - (1073741823 % list1.size()));
            // The caption starts on item 0 because the start position is a multiple of list1's
            // size. With 5 books, 1073741823 % 5 is 3, so scrolling starts at 1073741820, and
            // 1073741820 % 5 is 0.
            tv_completed_book_name.setText(list1.get(0).getAlbum_name());
            tv_book_complete_vp.setText(list1.get(0).getAlbum_info());
            StartSnapHelper snapHelper = new StartSnapHelper();
            snapHelper.attachToRecyclerView(rv_all_complete);
            adapter5.setOnItemClickListener(new SellingChoiceCompletedAdapterTwo.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    BookChoice book=list1.get(position);
                    Intent intent=new Intent(CompletedActivity.this,NovelDetailsActivity.class);
                    intent.putExtra("id",book.getId());
                    startActivity(intent);
                }
            });
            rv_all_complete.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                }

                // When the scroll state changes, the caption is set from the first visible
                // position taken modulo list1's size. For example, position 1073741822 with 5
                // books shows the book at index 2.
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (!(layoutManager instanceof LinearLayoutManager))
                        return;
                    LinearLayoutManager linearLayoutManager1 = (LinearLayoutManager)layoutManager;

                    linearLayoutManager1.findLastVisibleItemPosition();
                    int firstPosition = linearLayoutManager1.findFirstVisibleItemPosition();
                    if (list1 != null) {
                        if (tv_completed_book_name!=null){
                            tv_completed_book_name.setText(list1.get(firstPosition%list1.size()).getAlbum_name());
                            tv_book_complete_vp.setText(list1.get(firstPosition%list1.size()).getAlbum_info());
                        }
                    }
                }
            });
        } else {
            adapter5.notifyDataSetChanged();
            // The guard covers NO_POSITION, which is returned when nothing is laid out, and an
            // empty list, whose size of zero would make the modulo throw.
            int firstPosition = ((LinearLayoutManager) rv_all_complete.getLayoutManager()).findFirstVisibleItemPosition();
            if (firstPosition != RecyclerView.NO_POSITION && list1.size() > 0) {
                tv_completed_book_name.setText(list1.get(firstPosition%list1.size()).getAlbum_name());
                tv_book_complete_vp.setText(list1.get(firstPosition%list1.size()).getAlbum_info());
            }
        }
        // Runs on both branches, so the loading view goes away once section 1 has been filled.
        load_view1.setVisibility(View.GONE);

    }

    private void setAdapter6() {
        if (adapter6 == null) {
            adapter6 = new CompletedHotVpAdapter(
                    getApplicationContext(),list1);
            rv_all_complete_2.setPageMargin(-700);
            rv_all_complete_2.setOffscreenPageLimit(list1.size() -1 );
            rv_all_complete_2.setAdapter(adapter6);
            rv_all_complete_2.setCurrentItem(0);
            tv_completed_book_name.setText(list1.get(0).getAlbum_name());
            tv_book_complete_vp.setText(list1.get(0).getAlbum_info());
            rv_all_complete_2.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    tv_completed_book_name.setText(list1.get(position%list1.size()).getAlbum_name());
                    tv_book_complete_vp.setText(list1.get(position%list1.size()).getAlbum_info());

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        } else {
            adapter6.notifyDataSetChanged();
        }
        load_view1.setVisibility(View.GONE);

    }

    /**
     * Sets up the vertical popular list on the first success and later only notifies it. Unlike
     * section 1, it builds the adapter even when list2 is empty.
     */
    private void setHumanCompletedAdapter() {
        if (adapter2 == null) {
            LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
            rv_completed_human.setLayoutManager(linearLayoutManager1);
            adapter2 = new LimitExemptionHeavyAdapter(this, list2);
            rv_completed_human.setNestedScrollingEnabled(false);
            rv_completed_human.setAdapter(adapter2);
            adapter2.setOnItemClickListener(new LimitExemptionHeavyAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Opens the details screen with the tapped book's id in the "id" extra.
                    BookChoice book=list2.get(position);
                    Intent intent=new Intent(CompletedActivity.this,NovelDetailsActivity.class);
                    intent.putExtra("id",book.getId());
                    startActivity(intent);
                }
            });
        } else {
            adapter2.notifyDataSetChanged();
        }
        load_view2.setVisibility(View.GONE);
    }

    /**
     * Builds a vertical grid with three columns for section 3, decorated by the adapter's own item
     * decoration. setHasFixedSize tells the RecyclerView that changes to adapter contents don't
     * change its own size.
     */
    private void setNewCompletedAdapter() {
        if (adapter3 == null) {
            rv_completed_new.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
            rv_completed_new.setHasFixedSize(true);
            rv_completed_new.setNestedScrollingEnabled(false);
            adapter3 = new SellingChoiceCompletedAdapter(this, list3);
            // MyItemDecoration is an inner class of the adapter, so it has to be created through
            // the adapter3 instance.
            SellingChoiceCompletedAdapter.MyItemDecoration myItemDecoration=adapter3.new MyItemDecoration(this);
            rv_completed_new.addItemDecoration(myItemDecoration);
            rv_completed_new.setAdapter(adapter3);
            // This runs again when adapter3 is first created, so its item click listener is
            // installed. This must come after adapter3 is assigned, because setListeners uses it.
            setListeners();
        } else {
            adapter3.notifyDataSetChanged();
        }
        load_view3.setVisibility(View.GONE);
    }

    /**
     * Each of the three section header rows opens SellingCompletedActivity with the same type, a
     * "type2" of "1", "2" or "3" for its section, and a title built from grander. The method runs
     * from onCreate and again when adapter3 is first created, replacing the row listeners with
     * identical ones the second time.
     */
    private void setListeners() {
        ll_completed_sell_choice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CompletedActivity.this, SellingCompletedActivity.class);
                intent.putExtra("type", type);
                intent.putExtra("type2", "1");
                // grander is read when the row is tapped, so the title uses the label setTitleView
                // chose for the current type.
                intent.putExtra("title", grander+" · 精品完结");
                startActivity(intent);
            }
        });
        // Skipped on the onCreate call, when adapter3 is still null. The second call from
        // setNewCompletedAdapter installs the grid's item click.
        if (adapter3 != null) {
        adapter3.setOnItemClickListener(new SellingChoiceCompletedAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Looks up the tapped book in list3 by the adapter position and passes its id to
                // the details screen.
                BookChoice book=list3.get(position);
                Intent intent=new Intent(CompletedActivity.this,NovelDetailsActivity.class);
                intent.putExtra("id",book.getId());
                startActivity(intent);
            }
        });
        }
        ll_completed_human.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CompletedActivity.this, SellingCompletedActivity.class);
                intent.putExtra("type", type);
                intent.putExtra("type2", "2");
                intent.putExtra("title", grander+" · 人气完本");
                startActivity(intent);
            }
        });
        ll_completed_new.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CompletedActivity.this, SellingCompletedActivity.class);
                intent.putExtra("type", type);
                intent.putExtra("type2", "3");
                intent.putExtra("title", grander+" · 最新完本");
                startActivity(intent);
            }
        });
    }

    /**
     * A pull-down reloads sections 1 and 2 without checking their isLoadMore flags. Section 3
     * reloads afterwards, through section 2's success event.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        getChoiceCompleted();
        getHumanCompleted();
    }

    /**
     * Returning false reports that no load-more was started, which matches the view holder built
     * without load-more.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        return false;
    }

}
