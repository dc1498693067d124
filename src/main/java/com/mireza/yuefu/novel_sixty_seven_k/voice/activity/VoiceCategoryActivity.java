/*
 * Shows a filter screen with two voice category fragments in a pager, switched by two tab labels
 * whose text colour and background follow the selected page. Filter lists arrive through an
 * EventVoiceCategory event, which fills two horizontal RecyclerViews and enables the drop-down
 * popup. The selected tab and the three filter indices live in the position fields. Every change
 * posts them together as an EventCategoryPull. This activity also subscribes to that event, so
 * filter indices posted from elsewhere are copied back into its own fields.
 */
package com.mireza.yuefu.novel_sixty_seven_k.voice.activity;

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
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventCategoryPull;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.GoToFirstEvent;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookCate;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.Category2Quality;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.Category2Word;
import com.mireza.yuefu.novel_sixty_seven_k.utils.event_bus.EventBusUtil;
import com.mireza.yuefu.novel_sixty_seven_k.utils.status_bar.StatusBarUtil;
import com.mireza.yuefu.novel_sixty_seven_k.adapter.category2.CategoryRvAdapter1;
import com.mireza.yuefu.novel_sixty_seven_k.voice.eventBus.EventVoiceCategory;
import com.mireza.yuefu.novel_sixty_seven_k.voice.fragment.VoiceDayCategoryFragment;
import com.mireza.yuefu.novel_sixty_seven_k.voice.fragment.VoiceHotCategoryFragment;
import com.mireza.yuefu.novel_sixty_seven_k.voice.view.GlobalDATA;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VoiceCategoryActivity extends BaseSwipeActivity {
    /**
     * Read from the launching Intent and passed unchanged to both fragments as arguments.
     */
    String column_id;
    String cate_id;
    String title;

    /**
     * The two tab backgrounds; drawableNormal comes from index 0 of the category3 array and
     * drawableSelected from the last index.
     */
    Drawable drawableNormal;
    Drawable drawableSelected;
    int selectedColorText;
    int unselectedColorText;

    /**
     * Index of the shown pager page: 0 for the hot tab, 1 for the last tab; it is not taken from
     * received events.
     */
    int currentPosition;
    /**
     * Selected index in the rv_word_num list, starting from GlobalDATA.VOICE_CATEGORY; 4 is the
     * index in rv_word_state, and 5 is only carried in events and handed to the popup.
     */
    int currentPosition3;
    int currentPosition4;
    int currentPosition5;

    @BindView(R.id.ll_all)
    LinearLayout ll_all;
    @BindView(R.id.ll_root)
    LinearLayout ll_root;
    @BindView(R.id.rl_title_view2)
    RelativeLayout rl_title_view2;
    @BindView(R.id.iv_back_local)
    ImageView iv_back_local;


    @BindView(R.id.tv_last_book)
    TextView tv_last_book;
    @BindView(R.id.tv_hot_book)
    TextView tv_hot_book;

    @BindView(R.id.tv_title_view_name)
    TextView tv_title_view_name;
    @BindView(R.id.tv_title_view_right)
    TextView tv_title_view_right;
    @BindView(R.id.iv_top_selector)
    ImageView iv_top_selector;
    @BindView(R.id.vp_category2)
    NoScrollViewPager vp_category2;
    @BindView(R.id.gv_category_word)
    RecyclerView rv_word_num;
    @BindView(R.id.gv_category_state)
    RecyclerView rv_word_state;

    @BindView(R.id.myNavigationLayoutContainer)
    MyNavigationLayoutContainer myNavigationLayoutContainer;
    @BindView(R.id.myNavigationView)
    View myNavigationView;


    /**
     * Filled once in addFragment with the hot fragment at index 0 and the day fragment at index 1;
     * page indices in the listeners depend on this order.
     */
    List<Fragment> listFragments = new ArrayList<>();
    List<Integer> listIds = new ArrayList<>();
    ChoicePagerAdapter choicePagerAdapter;

    CategoryRvAdapter3 adapter3;
    CategoryRvAdapter1 adapter4;
    CategoryRvAdapter1 adapterNew;
    CategoryPullPopupWindow categoryPullPopupWindow;

    List<Category2Word> listWord;
    List<Category2Quality> listQuality;
    List<BookCate> listBookCate;
    List<BookCate> listBookCateNew;

    /**
     * Sent in GoToFirstEvent on a title double-click; onPageSelected sets it to 3 for page 0 and 4
     * for page 1, and 3 matches the initial page.
     */
    int type = 3;

    /**
     * True while the popup opened from ll_all is showing; the popup's dismiss listener resets it
     * to false.
     */
    boolean expand;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Views are bound before setListeners and addFragment run, because both use the bound
        // fields.
        super.onCreate(savedInstanceState);
        StatusBarUtil.setFullStatus(this);
        setContentView(R.layout.activity_category_voice);
        unbind = ButterKnife.bind(this);
        // Registering here lets EventVoiceCategory and EventCategoryPull reach this activity;
        // onDestroy unregisters it.
        EventBusUtil.register(this);
        SwipeBackHelper.getCurrentPage(this).setGestureEnable(false);
        getIntentData();
        setTitleView();
        setListeners();
        addFragment();
        // Runs after the listeners are attached, which is only safe because the listeners use the
        // colours and drawables when a user acts, not while they are being set up.
        initDrawAndColor();
    }

    private void initDrawAndColor() {
        selectedColorText = getResources().getColor(R.color.category_select);
        unselectedColorText = getResources().getColor(R.color.category_normal);

        TypedArray typedArray = getResources().obtainTypedArray(R.array.category3);
        // Index 0 becomes the normal drawable, and every later index overwrites drawableSelected.
        // With a three-item array, item 2 ends up as the selected drawable.
        for (int i = 0; i < typedArray.length(); i++) {
            if (i == 0) {
                drawableNormal = typedArray.getDrawable(i);
            } else {
                drawableSelected = typedArray.getDrawable(i);
            }
        }
        // The TypedArray must be recycled once its drawables have been read.
        typedArray.recycle();
    }

    @Override
    protected void onDestroy() {
        // The views are unbound and the EventBus unsubscribed before super.onDestroy, so no event
        // handler touches released views.
        unbind.unbind();
        EventBusUtil.unregister(this);
        super.onDestroy();
    }

    private void setTitleView() {
        tv_title_view_right.setVisibility(View.GONE);
        tv_title_view_name.setVisibility(View.VISIBLE);
        tv_title_view_name.setText("分类筛选");
    }

    private void getIntentData() {
        column_id = getIntent().getStringExtra("column_id");
        cate_id = getIntent().getStringExtra("cate_id");
        title = getIntent().getStringExtra("title");

        // The preselected word index comes from a shared global rather than from the Intent;
        // setCateAdapter uses it as the first selection.
        currentPosition3 = GlobalDATA.VOICE_CATEGORY;
    }

    private void addFragment() {
        // 添加fragment
        Bundle bundle = new Bundle();
        // Both fragments receive the same Bundle instance, so they see identical column_id and
        // cate_id arguments.
        bundle.putString("column_id", column_id);
        bundle.putString("cate_id", cate_id);
        VoiceHotCategoryFragment hotCategoryFragment = new VoiceHotCategoryFragment();
        hotCategoryFragment.setArguments(bundle);
        listFragments.add(hotCategoryFragment);

        VoiceDayCategoryFragment dayCategoryFragment = new VoiceDayCategoryFragment();
        dayCategoryFragment.setArguments(bundle);
        listFragments.add(dayCategoryFragment);

        FragmentManager fragmentManager = getSupportFragmentManager();
        // listIds is still empty when passed to the adapter.
        choicePagerAdapter = new ChoicePagerAdapter(fragmentManager, listFragments, listIds);
        vp_category2.setAdapter(choicePagerAdapter);
        // With two fragments the limit is 1, so both pages stay in memory and switching tabs does
        // not recreate either fragment.
        vp_category2.setOffscreenPageLimit(listFragments.size() - 1);
    }

    private void setListeners() {
        ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the root layout closes the screen.
                finish();
            }
        });

        DoubleClick.registerDoubleClickListener(rl_title_view2, new DoubleClick.OnDoubleClickListener() {
            @Override
            public void OnSingleClick(View v) {

            }

            @Override
            public void OnDoubleClick(View v) {
                // Tells listeners to return to the top of the list identified by type, 3 for the
                // hot page and 4 for the other page.
                EventBus.getDefault().post(new GoToFirstEvent(type));
            }
        });

        tv_last_book.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 设置字体颜色、背景
                tv_last_book.setTextColor(selectedColorText);
                tv_last_book.setBackground(drawableSelected);
                tv_hot_book.setTextColor(unselectedColorText);
                tv_hot_book.setBackground(drawableNormal);

                // Switching to page 1 this way also triggers onPageSelected when the page changes,
                // which sets type to 4 and posts the same EventCategoryPull again.
                currentPosition = 1;
                vp_category2.setCurrentItem(1);

                // The activity receives its own post in onEventCategoryPull, which writes back the
                // same three indices.
                EventBus.getDefault().post(new EventCategoryPull(currentPosition, currentPosition3, currentPosition4, currentPosition5));
            }
        });

        tv_hot_book.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 设置字体颜色、背景
                tv_hot_book.setTextColor(selectedColorText);
                tv_hot_book.setBackground(drawableSelected);

                tv_last_book.setTextColor(unselectedColorText);
                tv_last_book.setBackground(drawableNormal);

                // Page 0 is the hot fragment; onPageSelected will also reset type to 3 if the page
                // actually changes.
                currentPosition = 0;
                vp_category2.setCurrentItem(0);

                EventBus.getDefault().post(new EventCategoryPull(currentPosition, currentPosition3, currentPosition4, currentPosition5));
            }
        });

        vp_category2.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // setAnimation(true) is a NoScrollViewPager method and is called on every page
                // selection.
                vp_category2.setAnimation(true);
                // Keeps the tab colours, type and currentPosition in step when the page changes,
                // whatever caused the change.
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

        ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // -- 受到事件为空，不操作
                if (listWord == null) {
                    return;
                }

                // A second tap while the popup is showing dismisses it and drops the reference.
                // The else branch creates a new popup only when none exists.
                if (expand) {
                    categoryPullPopupWindow.dismiss();
                    categoryPullPopupWindow = null;
                } else {
                    expand = true;
                    iv_top_selector.setImageResource(R.drawable.top_white);
                    if (categoryPullPopupWindow == null) {
                        // The popup is built with the current tab and filter indices, so it opens
                        // showing the same selection as the page.
                        categoryPullPopupWindow = new CategoryPullPopupWindow(VoiceCategoryActivity.this, currentPosition, listWord, listBookCate, listQuality,
                                currentPosition3, currentPosition4, currentPosition5);
                        categoryPullPopupWindow.setOnDismissListener(new CategoryPullPopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                // Resets the state when the popup closes by any route, so the next
                                // tap on ll_all opens a fresh popup and the arrow icon points down
                                // again.
                                categoryPullPopupWindow = null;
                                expand = false;
                                iv_top_selector.setImageResource(R.drawable.bottom_white);
                            }
                        });
                        // The popup is anchored below the tapped ll_all view.
                        categoryPullPopupWindow.showAsDropDown(v);
                    }
                }
            }
        });
    }

    // 填充字数
    private void setWordAdapter() {
        // The first call builds a horizontal list of listWord on rv_word_num, adds its item
        // decoration and selects currentPosition3. Later calls only re-apply the selection and
        // scroll to it.
        if (adapter3 == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setAutoMeasureEnabled(true);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

            rv_word_num.setLayoutManager(layoutManager);
            adapter3 = new CategoryRvAdapter3(listWord, this);

            // MyItemDecoration is an inner class, so it is created through the adapter instance.
            CategoryRvAdapter3.MyItemDecoration myItemDecoration = adapter3.new MyItemDecoration(this);

            rv_word_num.addItemDecoration(myItemDecoration);
            adapter3.setSelectedPosition(currentPosition3);
            rv_word_num.setAdapter(adapter3);
            adapter3.setOnItemClickListener(new CategoryRvAdapter3.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Tapping the item that is already selected returns early, so no redundant
                    // EventCategoryPull is posted.
                    if (currentPosition3 == position) {
                        return;
                    }
                    currentPosition3 = position;
                    adapter3.setSelectedPosition(currentPosition3);
                    adapter3.notifyDataSetChanged();
                    EventBus.getDefault().post(new EventCategoryPull(currentPosition, currentPosition3, currentPosition4, currentPosition5));
                }
            });

        } else {
            adapter3.setSelectedPosition(currentPosition3);
            adapter3.notifyDataSetChanged();
            // Scrolls so that a selection set from an event is visible.
            rv_word_num.scrollToPosition(currentPosition3);
        }
    }

    private void setCateAdapter() {
        // Uses the same rv_word_num view and currentPosition3 index as setWordAdapter, but with
        // listBookCateNew through a CategoryRvAdapter1. The first call sets up the layout,
        // decoration and click handling; later calls re-sync the selection.
        if (adapterNew == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setAutoMeasureEnabled(true);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

            rv_word_num.setLayoutManager(layoutManager);

            adapterNew = new CategoryRvAdapter1(listBookCateNew, this);
            CategoryRvAdapter1.MyItemDecoration myItemDecoration = adapterNew.new MyItemDecoration(this);

            rv_word_num.addItemDecoration(myItemDecoration);

            adapterNew.setSelectedPosition(currentPosition3);
            rv_word_num.setAdapter(adapterNew);
            adapterNew.setOnItemClickListener(new CategoryRvAdapter1.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Repeated taps on the selected item are ignored; a new index is highlighted
                    // and posted with the other three positions.
                    if (currentPosition3 == position) {
                        return;
                    }
                    currentPosition3 = position;
                    adapterNew.setSelectedPosition(currentPosition3);
                    adapterNew.notifyDataSetChanged();

                    EventBus.getDefault().post(new EventCategoryPull(currentPosition, currentPosition3, currentPosition4, currentPosition5));
                }
            });
        } else {
            adapterNew.setSelectedPosition(currentPosition3);
            adapterNew.notifyDataSetChanged();
            rv_word_num.scrollToPosition(currentPosition3);
        }
    }

    private void setBookCateAdapter() {
        // Fills rv_word_state from listBookCate, with currentPosition4 as its selection. It
        // follows the same pattern: build once, then only refresh the highlight and scroll on
        // later calls.
        if (adapter4 == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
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
                    // A tap on the current selection changes nothing; otherwise currentPosition4
                    // is updated, redrawn and posted.
                    if (currentPosition4 == position) {
                        return;
                    }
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
     * Delivered on the main thread, so the views can be updated directly. This event supplies all
     * filter lists and makes both tab labels visible.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventCategory(EventVoiceCategory event) {
        this.listWord = event.getListWord();
        this.listBookCate = event.getListBookCate();
        this.listQuality = event.getListQuality();
        this.listBookCateNew = event.getListBookCateNew();
        tv_hot_book.setVisibility(View.VISIBLE);
        tv_last_book.setVisibility(View.VISIBLE);
        // On the first event these calls create the two adapters; on later events they only
        // refresh the selection from the position fields. The new lists are not passed to adapters
        // that already exist.
        setCateAdapter();
        setBookCateAdapter();
    }

    /**
     * Picks up the filter indices from any posted EventCategoryPull, including this activity's own
     * posts. The tab index currentPosition is left as it is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventCategoryPull(EventCategoryPull event) {
        this.currentPosition3 = event.getCurrentPosition3();
        this.currentPosition4 = event.getCurrentPosition4();
        this.currentPosition5 = event.getCurrentPosition5();
    }

}
