/*
 * Hosts three result fragments in a ViewPager with three radio buttons as its tabs, and gives each
 * child the same "title" argument. onCreateView sizes the sliding indicator first, then builds the
 * pages, and then sets the listeners that use the indicator size. Checking a radio button moves
 * the pager, and selecting a page checks the matching button. While the pager scrolls, the
 * indicator's container is scrolled and the indicator's width stretches and shrinks.
 */
package com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.search.search_common;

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
import com.mireza.yuefu.novel_sixty_seven_k.utils.event_bus.EventBusUtil;
import com.mireza.yuefu.novel_sixty_seven_k.utils.read_book.ScreenUtils;
import com.mireza.yuefu.novel_sixty_seven_k.widget.NestedViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索通用
 */
public class SearchCommon2Fragment extends BaseFragment {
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

    View view;

    ChoicePagerAdapter adapter;

    List<Fragment> listFragments = new ArrayList<>();
    List<Integer> listIds = new ArrayList<>();

    SearchNovel2Fragment searchNovel2Fragment;
    SearchCartoonFragment searchCartoonFragment;
    SearchStoryTellingFragment searchStoryTellingFragment;
    String title;

    /**
     * radioButtonWith is one tab's width, a third of the screen. indicatorHeight is read once from
     * a dimension resource and reused on every scroll.
     */
    int radioButtonWith, indicatorHeight;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_search_common, container, false);
        unbind = ButterKnife.bind(this, view);

        getIntentData();
        // Must run before setListeners, because onPageScrolled uses radioButtonWith and
        // indicatorHeight.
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


    private void getIntentData() {
        Bundle bundle = getArguments();
        title = bundle.getString("title");
    }

    /**
     * 设置监听
     */
    private void setListeners() {
        rg_ranking_right.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The swipe-back gesture is on only for the first page and is turned off for the
                // other two.
                switch (checkedId) {
                    case R.id.rb_ranking_week:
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
                // The negative x scroll moves the container's contents right by the distance
                // swiped. On a 1080 px screen (tab 360), position 1 at offset 0.5 scrolls to -540.
                myNavigationLayoutContainer.scrollTo(-Math.round(radioButtonWith * (position + positionOffset)), 0);
                // The width grows in the first half of a swipe and shrinks in the second. With tab
                // 360 it starts at 90, reaches 180 at offset 0.25, peaks near 270 at 0.5 and is
                // 180 again at 0.75.
                if (positionOffset < 0.5) {
                    // With three pages listFragments.size() - 5 is -2, so this range test never
                    // holds here.
                    if (position >= 3 && position <= listFragments.size() - 5) {
                        positionOffset = 0;
                    }
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) myNavigationView.getLayoutParams();
                    layoutParams.width = (int) (radioButtonWith / 4 + radioButtonWith * positionOffset);
                    layoutParams.height = indicatorHeight;
                    myNavigationView.setLayoutParams(layoutParams);
                } else {
                    if (position >= 3 && position <= listFragments.size() - 5) {
                        positionOffset = 1;
                    }
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) myNavigationView.getLayoutParams();
                    layoutParams.width = (int) (radioButtonWith / 4 + radioButtonWith * (1 - positionOffset));
                    layoutParams.height = indicatorHeight;
                    myNavigationView.setLayoutParams(layoutParams);
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Checking a button fires the radio listener, which sets the same page again and
                // updates the swipe-back gesture.
                switch (position) {
                    case 0:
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

    /**
     * 设置Indicator宽度
     */
    private void setIndicatorWidth() {
        // Integer division, so any remainder pixels of the screen width are dropped.
        radioButtonWith = ScreenUtils.getScreenWidth() / 3;

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) myNavigationView.getLayoutParams();
        layoutParams.width = radioButtonWith / 4;
        layoutParams.height = indicatorHeight = getResources().getDimensionPixelOffset(R.dimen.fragment_shelf_top_myNavigationView_height);
        // Centres the quarter-width indicator under the first tab. With tab 360 the width is 90
        // and the left margin is (360 - 90) / 2 = 135.
        layoutParams.setMargins((radioButtonWith - radioButtonWith / 4) / 2, 0, 0, 0);
        layoutParams.addRule(RelativeLayout.START_OF);
        myNavigationView.setLayoutParams(layoutParams);
    }

    /**
     * 添加Fragment
     */
    private void addFragment() {
        listFragments.clear();
        searchNovel2Fragment = new SearchNovel2Fragment();
        Bundle novelBundle = new Bundle();
        novelBundle.putString("title", title);
        searchNovel2Fragment.setArguments(novelBundle);
        listFragments.add(searchNovel2Fragment);

        searchCartoonFragment = new SearchCartoonFragment();
        Bundle cartoonBundle = new Bundle();
        cartoonBundle.putString("title", title);
        searchCartoonFragment.setArguments(cartoonBundle);
        listFragments.add(searchCartoonFragment);

        searchStoryTellingFragment = new SearchStoryTellingFragment();
        Bundle storyBundle = new Bundle();
        storyBundle.putString("title", title);
        searchStoryTellingFragment.setArguments(storyBundle);
        listFragments.add(searchStoryTellingFragment);

        FragmentManager fm = getChildFragmentManager();
        // listIds is passed as created, with no ids added.
        adapter = new ChoicePagerAdapter(fm, listFragments, listIds);
        vp_ranking_cate.setAdapter(adapter);
        // An offscreen limit of 2 keeps all three pages created, so each child runs its own search
        // from onCreateView without waiting to be shown.
        vp_ranking_cate.setOffscreenPageLimit(listFragments.size() - 1);
    }
}
