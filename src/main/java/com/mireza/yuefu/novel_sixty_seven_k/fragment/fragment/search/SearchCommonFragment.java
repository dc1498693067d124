/*
 * Shows three search result pages (novel, cartoon, storytelling) in a swipeable pager, linked to a
 * three-button radio group with a sliding indicator under it. onCreateView binds the views, reads
 * the "title" argument, sizes the indicator, builds the pages and then adds the listeners. That
 * order matters: addFragment needs title, and the scroll listener needs radioButtonWith. Checking
 * a button moves the pager, and selecting a page checks the matching button, so the two stay in
 * step. The swipe-back gesture is on only for the first page.
 */
package com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.search;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.adapter.pager_adapter.ChoicePagerAdapter;
import com.mireza.yuefu.novel_sixty_seven_k.customview.MyNavigationLayoutContainer;
import com.mireza.yuefu.novel_sixty_seven_k.customview.swipebackhelper.SwipeBackHelper;
import com.mireza.yuefu.novel_sixty_seven_k.fragment.baseFragment.BaseFragment;
import com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.search.search_common.SearchCartoonFragment;
import com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.search.search_common.SearchNovelFragment;
import com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.search.search_common.SearchStoryTellingFragment;
import com.mireza.yuefu.novel_sixty_seven_k.utils.event_bus.EventBusUtil;
import com.mireza.yuefu.novel_sixty_seven_k.utils.read_book.ScreenUtils;
import com.mireza.yuefu.novel_sixty_seven_k.widget.NestedViewPager;

import java.util.ArrayList;
import java.util.List;

public class SearchCommonFragment extends BaseFragment {
    View view;
    @BindView(R.id.rg_ranking_right)
    RadioGroup rg_ranking_right;
    @BindView(R.id.rb_ranking_week)
    RadioButton rb_ranking_week;
    @BindView(R.id.rb_ranking_month)
    RadioButton rb_ranking_month;
    @BindView(R.id.rb_ranking_total)
    RadioButton rb_ranking_total;

    @BindView(R.id.myNavigationLayoutContainer)
    MyNavigationLayoutContainer myNavigationLayoutContainer;
    @BindView(R.id.myNavigationView)
    View myNavigationView;

    @BindView(R.id.vp_ranking_cate)
    NestedViewPager vp_ranking_cate;
    ChoicePagerAdapter adapter;
    /**
     * Insertion order in addFragment sets the page indices 0, 1 and 2 that both listener switches
     * rely on.
     */
    List<Fragment> listFragments = new ArrayList<>();
    List<Integer> listIds = new ArrayList<>();

    SearchNovelFragment searchNovelFragment;
    SearchCartoonFragment searchCartoonFragment;
    SearchStoryTellingFragment searchStoryTellingFragment;

    String title;

    //RadioButton的宽度
    int radioButtonWith;
    //指示器的高度
    int indicatorHeight;

    @Override
    public @Nullable
    View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_search_common, container, false);
        unbind = ButterKnife.bind(this, view);
        getIntentData();
        setIndicatorWidth();
        addFragment();
        setListeners();
        return view;
    }

    @Override
    public void onDestroyView() {
        unbind.unbind();
        EventBusUtil.unregister(this);
        super.onDestroyView();
    }

    private void getIntentData(){
        // Requires arguments carrying a "title" string; if no arguments Bundle was set,
        // getArguments() returns null and this line throws.
        title = getArguments().getString("title");
    }

    private void setListeners() {
        rg_ranking_right.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_ranking_week:
                        // Gestures are enabled only on page 0, so swiping back out of the screen
                        // does not compete with paging between tabs.
                        vp_ranking_cate.setCurrentItem(0);
                        SwipeBackHelper.getCurrentPage(getActivity()).setGestureEnable(true);
                        break;
                    case R.id.rb_ranking_month:
                        vp_ranking_cate.setCurrentItem(1);
                        SwipeBackHelper.getCurrentPage(getActivity()).setGestureEnable(false);
                        break;
                    case R.id.rb_ranking_total:
                        vp_ranking_cate.setCurrentItem(2);
                        SwipeBackHelper.getCurrentPage(getActivity()).setGestureEnable(false);
                        break;
                }
            }
        });

        vp_ranking_cate.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // A negative x scrolls the container's content to the right by one button width
                // per page. With a 1080 px screen the width is 360, so position 1 at offset 0.5
                // scrolls to -540.
                myNavigationLayoutContainer.scrollTo(-Math.round(radioButtonWith * (position + positionOffset)), 0);

                // The indicator stretches during a swipe and shrinks back. Its width is w/4 +
                // w*offset in the first half and w/4 + w*(1-offset) in the second, so it peaks at
                // offset 0.5. With w=360: offset 0 gives 90, 0.25 gives 180, and 0.5 gives 270.
                if (positionOffset < 0.5f) {
                    float myOffeset = 0;
                    // With the three pages built in addFragment, size()-5 is -2, so this range is
                    // empty and the else branch always runs.
                    if (position >= 3 && position <= listFragments.size() - 5) {
                        myOffeset = (float) 0;
                    } else {
                        myOffeset = positionOffset;
                    }
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) myNavigationView.getLayoutParams();
                    // radioButtonWith / 4 is integer division; the fractional part is then
                    // truncated by the int cast.
                    layoutParams.width = (int) (radioButtonWith / 4 + radioButtonWith * myOffeset);
                    layoutParams.height = (int) indicatorHeight;
                    myNavigationView.setLayoutParams(layoutParams);
                } else {
                    float myOffeset = 0;
                    if (position >= 3 && position <= listFragments.size() - 5) {
                        myOffeset = 1;
                    } else {
                        myOffeset = positionOffset;
                    }
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) myNavigationView.getLayoutParams();
                    layoutParams.width = (int) (radioButtonWith / 4 + radioButtonWith * (1 - myOffeset));
                    layoutParams.height = (int) indicatorHeight;
                    myNavigationView.setLayoutParams(layoutParams);
                }
            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        // setChecked fires the radio group listener, which calls setCurrentItem
                        // with the page that is already selected.
                        rb_ranking_week.setChecked(true);
                        break;
                    case 1:
                        rb_ranking_month.setChecked(true);
                        break;
                    case 2:
                        rb_ranking_total.setChecked(true);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void setIndicatorWidth() {
        // Each of the three buttons is assumed to take a third of the screen width, and all
        // indicator maths is based on this value.
        radioButtonWith = ScreenUtils.getScreenWidth() / 3;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) myNavigationView.getLayoutParams();
        layoutParams.width = radioButtonWith / 4;
        indicatorHeight = getResources().getDimensionPixelOffset(R.dimen.fragment_shelf_top_myNavigationView_height);
        layoutParams.height = indicatorHeight;
        // The indicator is a quarter of a button wide, and this margin centres it under the first
        // button. With w=360 the width is 90 and the margin is (360-90)/2 = 135.
        layoutParams.setMargins((radioButtonWith - radioButtonWith / 4) / 2, 0, 0, 0);
        layoutParams.addRule(RelativeLayout.START_OF);
        myNavigationView.setLayoutParams(layoutParams);
    }

    private void addFragment() {
        // Clearing the list prevents duplicate pages if the view is created again for the same
        // fragment instance.
        listFragments.clear();
        listFragments.add(searchNovelFragment = new SearchNovelFragment());
        Bundle bundle0 = new Bundle();
        // Each child gets its own Bundle holding the same title.
        bundle0.putString("title", title);
        searchNovelFragment.setArguments(bundle0);
        listFragments.add(searchCartoonFragment = new SearchCartoonFragment());
        Bundle bundle1 = new Bundle();
        bundle1.putString("title", title);
        searchCartoonFragment.setArguments(bundle1);
        listFragments.add(searchStoryTellingFragment = new SearchStoryTellingFragment());
        Bundle bundle2 = new Bundle();
        bundle2.putString("title", title);
        searchStoryTellingFragment.setArguments(bundle2);
        // Child pages are managed by this fragment's child manager, so their lifecycle follows
        // this fragment's.
        FragmentManager manager = getChildFragmentManager();
        adapter = new ChoicePagerAdapter(manager, listFragments, listIds);
        vp_ranking_cate.setAdapter(adapter);
        // A limit of size()-1 (here 2) keeps every page alive, so switching tabs does not rebuild
        // them.
        vp_ranking_cate.setOffscreenPageLimit(listFragments.size() - 1);
    }

}
