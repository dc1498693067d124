/*
 * Shows a category screen with two pages of fragments, chosen by the tv_hot_book and tv_last_book
 * tabs, and both fragments get the column_id and cate_id from the intent. Filter lists arrive
 * later in an EventCategory bus event. That event fills two horizontal selector rows and enables
 * the drop-down popup on ll_all. The page index and the three filter indices currentPosition3/4/5
 * are shared state. Each page or filter change posts them together as EventCategoryPull. The
 * activity also subscribes to that event, so it takes indices posted by others.
 */
package com.mireza.yuefu.novel_sixty_seven_k.activity;

import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.activity.base.BaseSwipeActivity;
import com.mireza.yuefu.novel_sixty_seven_k.adapter.category2.CategoryRvAdapter1;
import com.mireza.yuefu.novel_sixty_seven_k.adapter.category2.CategoryRvAdapter3;
import com.mireza.yuefu.novel_sixty_seven_k.adapter.pager_adapter.ChoicePagerAdapter;
import com.mireza.yuefu.novel_sixty_seven_k.customview.MyNavigationLayoutContainer;
import com.mireza.yuefu.novel_sixty_seven_k.customview.noScroll.NoScrollViewPager;
import com.mireza.yuefu.novel_sixty_seven_k.customview.popup.CategoryPullPopupWindow;
import com.mireza.yuefu.novel_sixty_seven_k.customview.swipebackhelper.SwipeBackHelper;
import com.mireza.yuefu.novel_sixty_seven_k.entity.DoubleClick;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventCategory;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventCategoryPull;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.GoToFirstEvent;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookCate;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.Category2Quality;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.Category2Word;
import com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.category2.category2_inter.DayCategoryFragment;
import com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.category2.category2_inter.HotCategoryFragment;
import com.mireza.yuefu.novel_sixty_seven_k.utils.event_bus.EventBusUtil;
import com.mireza.yuefu.novel_sixty_seven_k.utils.status_bar.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CategoryActivityNew extends BaseSwipeActivity {
    @BindView(R.id.iv_back_local)
    ImageView iv_back_local;

    @BindView(R.id.ll_root)
    LinearLayout ll_root;

    @BindView(R.id.rl_title_view2)
    RelativeLayout rl_title_view2;

    @BindView(R.id.tv_title_view_name)
    TextView tv_title_view_name;

    @BindView(R.id.tv_hot_book)
    TextView tv_hot_book;

    @BindView(R.id.tv_last_book)
    TextView tv_last_book;

    @BindView(R.id.myNavigationLayoutContainer)
    MyNavigationLayoutContainer myNavigationLayoutContainer;

    @BindView(R.id.myNavigationView)
    View myNavigationView;

    @BindView(R.id.ll_all)
    LinearLayout ll_all;

    @BindView(R.id.iv_top_selector)
    ImageView iv_top_selector;

    @BindView(R.id.vp_category2)
    NoScrollViewPager vp_category2;

    @BindView(R.id.tv_title_view_right)
    TextView tv_title_view_right;

    @BindView(R.id.gv_category_word)
    RecyclerView rv_word_num;

    @BindView(R.id.gv_category_state)
    RecyclerView rv_word_state;

    /**
     * Text colours for the selected and unselected tab, loaded in initDrawAndColor.
     */
    int unselectedColorText;
    int selectedColorText;
    /**
     * Tab backgrounds from R.array.category3: entry 0 is the normal one and the last entry is the
     * selected one.
     */
    Drawable drawableNormal;
    Drawable drawableSelected;

    /**
     * True while the drop-down popup is open; also picks the arrow icon on iv_top_selector.
     */
    boolean expand;
    /**
     * Current page index, 0 or 1, posted as the first value of every EventCategoryPull.
     */
    int currentPosition;

    String cate_id;
    String column_id;
    String title;

    ChoicePagerAdapter choicePagerAdapter;
    List<Fragment> listFragments = new ArrayList<>();
    List<Integer> listIds = new ArrayList<>();

    CategoryPullPopupWindow categoryPullPopupWindow;

    List<Category2Word> listWord;
    List<BookCate> listBookCate;
    List<Category2Quality> listQuality;

    CategoryRvAdapter3 adapter3;
    CategoryRvAdapter1 adapter4;

    /**
     * Selected indices of the word row, the book-state row and a third list only handed to the
     * popup; shared with other subscribers through EventCategoryPull.
     */
    int currentPosition3;
    int currentPosition4;
    int currentPosition5;

    /**
     * Sent with GoToFirstEvent on a double tap: 3 while page 0 is shown, 4 while page 1 is shown.
     */
    int type = 3;

    /**
     * Order matters: getIntentData must run before setTitleView and addFragment, which read title,
     * column_id and cate_id from the fields it fills.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setFullStatus(this);
        setContentView(R.layout.activity_category2);
        unbind = ButterKnife.bind(this);
        EventBusUtil.register(this);
        // Turns off the swipe-back gesture for this screen only.
        SwipeBackHelper.getCurrentPage(this).setGestureEnable(false);

        getIntentData();
        setTitleView();
        setListeners();
        addFragment();
        initDrawAndColor();
    }

    /**
     * The drawables are first needed in onPageSelected, which runs only after a page change, so
     * loading them after addFragment is enough.
     */
    private void initDrawAndColor() {
        selectedColorText = getResources().getColor(R.color.category_select);
        unselectedColorText = getResources().getColor(R.color.category_normal);

        TypedArray arrayStart = getResources().obtainTypedArray(R.array.category3);
        // Index 0 goes to drawableNormal and each later index overwrites drawableSelected. With a
        // two-entry array, 0 is normal and 1 is selected.
        for (int i = 0; i < arrayStart.length(); i++) {
            if (i == 0)
                drawableNormal = arrayStart.getDrawable(i);
            else
                drawableSelected = arrayStart.getDrawable(i);
        }
        // Returns the TypedArray to the framework; it must not be read after this.
        arrayStart.recycle();

    }

    @Override
    protected void onDestroy() {
        // Unbind nulls every bound view, so the subscriber is unregistered in the same call before
        // any later event can use those views.
        unbind.unbind();
        EventBusUtil.unregister(this);
        super.onDestroy();
    }

    private void setTitleView() {
        tv_title_view_right.setVisibility(View.GONE);
        tv_title_view_name.setVisibility(View.VISIBLE);
        tv_title_view_name.setText(title);
    }

    private void getIntentData() {
        column_id = getIntent().getStringExtra("column_id");
        cate_id = getIntent().getStringExtra("cate_id");
        title = getIntent().getStringExtra("title");
    }

    /**
     * Both fragments receive the same Bundle instance, so they read identical ids.
     */
    private void addFragment() {
        Bundle bundle = new Bundle();
        bundle.putString("column_id", column_id);
        bundle.putString("cate_id", cate_id);

        HotCategoryFragment hotCategoryFragment = new HotCategoryFragment();
        hotCategoryFragment.setArguments(bundle);
        listFragments.add(hotCategoryFragment);

        DayCategoryFragment dayCategoryFragment = new DayCategoryFragment();
        dayCategoryFragment.setArguments(bundle);
        listFragments.add(dayCategoryFragment);

        FragmentManager fragmentManager = getSupportFragmentManager();
        choicePagerAdapter = new ChoicePagerAdapter(fragmentManager, listFragments, listIds);
        vp_category2.setAdapter(choicePagerAdapter);
        // With two fragments the limit is 2 - 1 = 1, so the page that is not shown is kept alive
        // instead of being rebuilt on return.
        vp_category2.setOffscreenPageLimit(listFragments.size() - 1);
    }

    private void setListeners() {
        // A tap on the root layout closes the screen.
        ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Single taps on the title bar do nothing. A double tap posts GoToFirstEvent with the
        // current type so the page being shown can react.
        DoubleClick.registerDoubleClickListener(rl_title_view2, new DoubleClick.OnDoubleClickListener() {
            @Override
            public void OnSingleClick(View v) {
            }

            @Override
            public void OnDoubleClick(View v) {
                //双击标题栏回到顶部
                EventBus.getDefault().post(new GoToFirstEvent(type));
            }
        });

        // ViewPager calls onPageSelected only when the item really changes, so a tap on the tab
        // already shown only sets currentPosition again.
        tv_last_book.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentPosition = 1;
                vp_category2.setCurrentItem(1);
            }
        });

        tv_hot_book.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentPosition = 0;
                vp_category2.setCurrentItem(0);
            }
        });

        vp_category2.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each branch restyles both tabs and posts EventCategoryPull with the unchanged
                // filter indices, so other subscribers learn the new page.
                vp_category2.setAnimation(true);

                // Example: a swipe or tap to page 0 gives type 3, tv_hot_book selected and
                // tv_last_book normal, then posts (0, p3, p4, p5).
                if (position == 0) {
                    currentPosition = 0;
                    type = 3;
                    tv_hot_book.setTextColor(selectedColorText);
                    tv_hot_book.setBackground(drawableSelected);

                    tv_last_book.setTextColor(unselectedColorText);
                    tv_last_book.setBackground(drawableNormal);

                    EventBus.getDefault().post(new EventCategoryPull(currentPosition, currentPosition3, currentPosition4, currentPosition5));

                } else if (position == 1) {
                    type = 4;
                    currentPosition = 1;
                    EventBus.getDefault().post(new EventCategoryPull(currentPosition, currentPosition3, currentPosition4, currentPosition5));

                    tv_last_book.setTextColor(selectedColorText);
                    tv_last_book.setBackground(drawableSelected);

                    tv_hot_book.setTextColor(unselectedColorText);
                    tv_hot_book.setBackground(drawableNormal);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Toggles the filter popup. Nothing happens until onEventCategory has stored the lists.
        ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (listWord == null)
                    return;

                // The popup is only created when none exists, so repeated taps while it opens
                // cannot stack windows.
                if (!expand) {
                    expand = true;
                    iv_top_selector.setImageResource(R.drawable.top_white);
                    if (categoryPullPopupWindow == null) {
                        // The popup gets the current page, the three lists and the current indices
                        // at the moment it opens.
                        categoryPullPopupWindow = new CategoryPullPopupWindow(CategoryActivityNew.this, currentPosition, listWord, listBookCate, listQuality, currentPosition3, currentPosition4, currentPosition5);
                        categoryPullPopupWindow.setOnDismissListener(new CategoryPullPopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                // The dismiss listener is the only place where expand and the
                                // arrow icon go back to their closed state.
                                categoryPullPopupWindow = null;
                                expand = false;
                                iv_top_selector.setImageResource(R.drawable.bottom_white);
                            }
                        });
                        categoryPullPopupWindow.showAsDropDown(v);
                    }
                } else {
                    // When the popup is open, the same tap closes it.
                    categoryPullPopupWindow.dismiss();
                    categoryPullPopupWindow = null;
                }
            }
        });
    }

    /**
     * Builds the word row on the first call. Later calls only move the selection to
     * currentPosition3 and scroll to it, reusing the adapter built from the first listWord.
     */
    private void setWordAdapter() {
        if (adapter3 == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(CategoryActivityNew.this);
            layoutManager.setAutoMeasureEnabled(true);
            // A horizontal LinearLayoutManager lays the items out as one scrolling row.
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rv_word_num.setLayoutManager(layoutManager);

            adapter3 = new CategoryRvAdapter3(listWord, this);
            CategoryRvAdapter3.MyItemDecoration myItemDecoration = adapter3.new MyItemDecoration(this);
            rv_word_num.addItemDecoration(myItemDecoration);
            adapter3.setSelectedPosition(currentPosition3);
            rv_word_num.setAdapter(adapter3);
            adapter3.setOnItemClickListener(new CategoryRvAdapter3.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // A tap on the item already selected is ignored, so no repeat event is posted.
                    if (currentPosition3 == position)
                        return;

                    currentPosition3 = position;
                    adapter3.setSelectedPosition(currentPosition3);
                    adapter3.notifyDataSetChanged();

                    // The new word index is posted with the other indices unchanged, so listeners
                    // always receive a full set.
                    EventBus.getDefault().post(new EventCategoryPull(currentPosition, currentPosition3, currentPosition4, currentPosition5));
                }
            });
        } else {
            adapter3.setSelectedPosition(currentPosition3);
            adapter3.notifyDataSetChanged();
            rv_word_num.scrollToPosition(currentPosition3);
        }
    }

    /**
     * Same pattern as setWordAdapter for listBookCate in rv_word_state, keyed by currentPosition4.
     */
    private void setBookCateAdapter() {
        if (adapter4 == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(CategoryActivityNew.this);
            layoutManager.setAutoMeasureEnabled(true);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rv_word_state.setLayoutManager(layoutManager);

            adapter4 = new CategoryRvAdapter1(listBookCate, this);
            CategoryRvAdapter1.MyItemDecoration myItemDecoration = adapter4.new MyItemDecoration(this);
            rv_word_state.addItemDecoration(myItemDecoration);
            adapter4.setSelectedPosition(currentPosition4);
            rv_word_state.setAdapter(adapter4);
            adapter4.setOnItemClickListener(new CategoryRvAdapter1.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // A tap on the item already selected is ignored.
                    if (currentPosition4 == position)
                        return;

                    currentPosition4 = position;
                    adapter4.setSelectedPosition(currentPosition4);
                    adapter4.notifyDataSetChanged();

                    EventBus.getDefault().post(new EventCategoryPull(currentPosition, currentPosition3, currentPosition4, currentPosition5));
                }
            });
        } else {
            adapter4.setSelectedPosition(currentPosition4);
            adapter4.notifyDataSetChanged();
            rv_word_state.scrollToPosition(currentPosition4);
        }
    }

    /**
     * Delivered on the main thread. It stores all three lists, and the first delivery also unlocks
     * the ll_all popup through the listWord null check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventCategory(EventCategory eventCategory) {
        listWord = eventCategory.getListWord();
        listBookCate = eventCategory.getListBookCate();
        listQuality = eventCategory.getListQuality();

        // The tabs are made visible only once filter data exists.
        tv_hot_book.setVisibility(View.VISIBLE);
        tv_last_book.setVisibility(View.VISIBLE);

        // The first event builds both rows; each later event only reselects and scrolls them.
        setWordAdapter();
        setBookCateAdapter();
    }

    /**
     * Also receives this activity's own posts, which reassign the same values. currentPosition is
     * not taken from the event, so only filter indices sync here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventCategoryPull(EventCategoryPull eventCategoryPull) {
        currentPosition3 = eventCategoryPull.getCurrentPosition3();
        currentPosition4 = eventCategoryPull.getCurrentPosition4();
        currentPosition5 = eventCategoryPull.getCurrentPosition5();
    }
}
