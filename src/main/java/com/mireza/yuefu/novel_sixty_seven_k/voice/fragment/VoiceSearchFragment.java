/*
 * Hosts a three-page search screen, with one child search fragment per tab and each page given the
 * same title argument. The pages sit in a ViewPager whose page and the radio group are kept in
 * step both ways. While paging, an indicator view slides with the pager and stretches mid-swipe,
 * and the swipe-back gesture is enabled only on the first tab. onCreateView reads the title before
 * the pages are built and sizes the indicator before the listeners that use its width are
 * installed.
 */
package com.mireza.yuefu.novel_sixty_seven_k.voice.fragment;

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
import com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.search.search_common.SearchStoryTellingFragment;
import com.mireza.yuefu.novel_sixty_seven_k.utils.event_bus.EventBusUtil;
import com.mireza.yuefu.novel_sixty_seven_k.utils.read_book.ScreenUtils;
import com.mireza.yuefu.novel_sixty_seven_k.widget.NestedViewPager;

import java.util.ArrayList;
import java.util.List;

public class VoiceSearchFragment extends BaseFragment {
    View view;
    @BindView(R.id.myNavigationView)
    View myNavigationView;
    @BindView(R.id.myNavigationLayoutContainer)
    MyNavigationLayoutContainer myNavigationLayoutContainer;
    @BindView(R.id.rb_ranking_week)
    RadioButton rb_ranking_week;
    @BindView(R.id.rb_ranking_month)
    RadioButton rb_ranking_month;
    @BindView(R.id.rb_ranking_total)
    RadioButton rb_ranking_total;
    @BindView(R.id.rg_ranking_right)
    RadioGroup rg_ranking_right;
    @BindView(R.id.vp_ranking_cate)
    NestedViewPager vp_ranking_cate;

    /**
     * Width of one tab, a third of the screen width, and the indicator height read from resources;
     * both are reused on every scroll callback.
     */
    int radioButtonWith;
    int indicatorHeight;

    ChoicePagerAdapter adapter;
    List<Fragment> listFragments = new ArrayList<>();
    /**
     * Passed to ChoicePagerAdapter and left empty here.
     */
    List<Integer> listIds = new ArrayList<>();

    SearchVoiceResFragment searchNovelFragment;
    SearchCartoonFragment searchCartoonFragment;
    SearchStoryTellingFragment searchStoryTellingFragment;

    String title;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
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

    private void getIntentData() {
        Bundle arguments = getArguments();
        // The title goes unchanged to all three pages; arguments must be present.
        title = arguments.getString("title");
    }

    /**
     * 说明：监听
     */
    private void setListeners() {
        //RadioButton的点击事件
        rg_ranking_right.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Checking a tab moves the pager; swipe-back stays on only for the first tab and
                // is turned off for the other two.
                switch (checkedId) {
                    case R.id.rb_ranking_week:
                        vp_ranking_cate.setCurrentItem(0);
                        SwipeBackHelper.getCurrentPage(getActivity())
                                .setGestureEnable(true);
                        break;
                    case R.id.rb_ranking_month:
                        vp_ranking_cate.setCurrentItem(1);
                        SwipeBackHelper.getCurrentPage(getActivity())
                                .setGestureEnable(false);
                        break;
                    case R.id.rb_ranking_total:
                        vp_ranking_cate.setCurrentItem(2);
                        SwipeBackHelper.getCurrentPage(getActivity())
                                .setGestureEnable(false);
                        break;
                }
            }
        });
        //ViewPager的滑动事件
        vp_ranking_cate.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Shifts the indicator container right by the tab width times the fractional page:
                // on a 1080-pixel screen tabs are 360 wide, and halfway from page 0 to 1 gives
                // scrollTo(-180).
                myNavigationLayoutContainer.scrollTo(-Math.round(radioButtonWith * (position + positionOffset)), 0);

                float percent;
                RelativeLayout.LayoutParams myNavigationViewParams;
                // The indicator grows from a quarter tab toward mid-swipe and shrinks after it:
                // with 360-wide tabs, offset 0.25 gives 90 + 90 = 180, offset 0.5 gives 90 + 180 =
                // 270 in the second branch, and 0.75 gives 90 + 90 = 180.
                if (positionOffset < 0.5) {
                    //位于中间的页面指示器宽度不变
                    if (position < 3 || position > listFragments.size() - 5) {
                        percent = positionOffset;
                    } else {
                        percent = 0;
                    }
                    myNavigationViewParams = (RelativeLayout.LayoutParams) myNavigationView.getLayoutParams();
                    myNavigationViewParams.width = (int) (radioButtonWith / 4 + radioButtonWith * percent);
                    myNavigationViewParams.height = indicatorHeight;
                    myNavigationView.setLayoutParams(myNavigationViewParams);
                } else {
                    //位于中间的页面指示器宽度不变
                    if (position < 3 || position > listFragments.size() - 5) {
                        percent = positionOffset;
                    } else {
                        percent = 1;
                    }
                    myNavigationViewParams = (RelativeLayout.LayoutParams) myNavigationView.getLayoutParams();
                    myNavigationViewParams.width = (int) (radioButtonWith / 4 + radioButtonWith * (1 - percent));
                    myNavigationViewParams.height = indicatorHeight;
                    myNavigationView.setLayoutParams(myNavigationViewParams);
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Checking the button fires the group listener, which sets the same page again and
                // updates swipe-back, so pager swipes and tab taps end in one path.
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

    private void setIndicatorWidth() {
        int width = ScreenUtils.getScreenWidth();
        // Integer division: a 1080-pixel width gives 360 per tab, and the indicator starts at 360
        // / 4 = 90.
        radioButtonWith = width / 3;

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) myNavigationView.getLayoutParams();
        params.width = radioButtonWith / 4;
        int height = getResources().getDimensionPixelOffset(R.dimen.fragment_shelf_top_myNavigationView_height);
        params.height = height;
        indicatorHeight = height;
        // The left margin centres the indicator in the first tab: (360 - 90) / 2 = 135 for a
        // 360-wide tab.
        params.setMargins((radioButtonWith - radioButtonWith / 4) / 2, 0, 0, 0);
        params.addRule(RelativeLayout.START_OF);
        myNavigationView.setLayoutParams(params);
    }

    /**
     * 说明：添加子页面
     */
    private void addFragment() {
        // Cleared first so a recreated view does not append a second set of pages.
        listFragments.clear();
        searchNovelFragment = new SearchVoiceResFragment();
        // Each page gets its own Bundle holding the same title.
        Bundle bundle1 = new Bundle();
        bundle1.putString("title", title);
        searchNovelFragment.setArguments(bundle1);

        searchCartoonFragment = new SearchCartoonFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putString("title", title);
        searchCartoonFragment.setArguments(bundle2);

        searchStoryTellingFragment = new SearchStoryTellingFragment();
        Bundle bundle3 = new Bundle();
        bundle3.putString("title", title);
        searchStoryTellingFragment.setArguments(bundle3);

        listFragments.add(searchNovelFragment);
        listFragments.add(searchCartoonFragment);
        listFragments.add(searchStoryTellingFragment);

        // The child fragment manager is used because the pages live inside this fragment.
        FragmentManager fragmentManager = getChildFragmentManager();
        adapter = new ChoicePagerAdapter(fragmentManager, listFragments, listIds);
        // With an offscreen limit of size minus 1, here 2, all three pages stay loaded while any
        // one is shown.
        vp_ranking_cate.setAdapter(adapter);
        //设置ViewPager能够预加载几个
        vp_ranking_cate.setOffscreenPageLimit(listFragments.size() - 1);//计算预加载的个数
    }
}
