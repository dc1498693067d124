/*
 * Hosts three child ranking pages for the same column and rank in a ViewPager. The pages stay in
 * sync with a three-button radio group, and a sliding indicator follows the pager's scroll.
 * onCreateView reads the arguments, sizes the indicator, builds the pages and then wires the
 * listeners, because the scroll handler needs the sizes computed first. Checking a radio button
 * moves the pager, and selecting a page checks the matching button. Touch-down events from the
 * event bus switch the activity's swipe-back gesture on or off, depending on where the touch lands
 * relative to the pager.
 */
package com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.ranking;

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
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventTouchDown;
import com.mireza.yuefu.novel_sixty_seven_k.fragment.baseFragment.BaseFragment;
import com.mireza.yuefu.novel_sixty_seven_k.utils.event_bus.EventBusUtil;
import com.mireza.yuefu.novel_sixty_seven_k.utils.read_book.ScreenUtils;
import com.mireza.yuefu.novel_sixty_seven_k.utils.soft_input.SoftInputUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RankingCateFragment extends BaseFragment {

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
    ViewPager vp_ranking_cate;
    String column_id;
    String rank_id;
    RankingCateInterFragment rankingCateInterWeekFragment;
    RankingCateInterFragment rankingCateInterYpFragment;
    RankingCateInterFragment rankingCateInterTotalFragment;
    List<Fragment> listFragments = new ArrayList<>();
    List<Integer> listIds = new ArrayList<>();
    /**
     * Width of one radio button slot, computed in setIndicatorWidth as (screen width - left menu
     * width) / 3. For example, (1080 - 240) / 3 = 280 px.
     */
    int radioButtonWith;
    int position;
    int indicatorHeight;
    ChoicePagerAdapter adapter;
    View view;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_ranking_cate, container, false);
        unbind = ButterKnife.bind(this, view);
        EventBusUtil.register(this);
        getIntentData();
        setIndicatorWidth();
        addFragment();
        setListeners();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unregister before unbinding so no event handler runs against views that have already
        // been nulled.
        EventBusUtil.unregister(this);
        super.onDestroyView();
        unbind.unbind();
    }

    private void setListeners() {
        rg_ranking_right.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_ranking_week:  //0
                        vp_ranking_cate.setCurrentItem(0);
                        break;
                    case R.id.rb_ranking_month:  //1
                        vp_ranking_cate.setCurrentItem(1);
                        break;
                    case R.id.rb_ranking_total:  //2
                        vp_ranking_cate.setCurrentItem(2);
                        break;
                }

            }
        });
        vp_ranking_cate.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float v, int i1) {
                // A negative x moves the container's content right by one slot per page. For
                // example, with 280 px slots, position 1 and offset 0.5 scroll to -420, putting
                // the indicator 420 px from its start.
                myNavigationLayoutContainer.scrollTo(-Math.round(radioButtonWith * (position + v)), 0);
                /**
                 * 逐渐加大宽度
                 */
                if (v < 0.5) {
                    // This clamp applies only when position is between 3 and size - 5; with the
                    // three pages built in addFragment, that range is empty.
                    if (position >= 3 && position <= listFragments.size() - 5) {
                        v = 0;
                    }
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) myNavigationView.getLayoutParams();
                    // The width grows from a quarter slot at offset 0 to three quarters near 0.5.
                    // With 280 px slots that is 70 px rising to 210 px.
                    layoutParams.width = (int) (radioButtonWith / 4 + radioButtonWith * v);
                    layoutParams.height = indicatorHeight;
                    myNavigationView.setLayoutParams(layoutParams);
                } else {
                    if (position >= 3 && position <= listFragments.size() - 5) {
                        v = 1;
                    }
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) myNavigationView.getLayoutParams();
                    // The mirror of the branch above: at 0.5 the width is 70 + 140 = 210 px, and
                    // it shrinks back to 70 px as the offset nears 1, so the width changes without
                    // a jump.
                    layoutParams.width = (int) (radioButtonWith / 4 + radioButtonWith * (1 - v));
                    layoutParams.height = indicatorHeight;
                    myNavigationView.setLayoutParams(layoutParams);
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Checking the button fires onCheckedChanged, whose setCurrentItem then targets
                // the page already selected.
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
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    private void getIntentData() {
        column_id = getArguments().getString("column_id");
        rank_id = getArguments().getString("rank_id");
        // getInt returns 0 when "position" is absent.
        position = getArguments().getInt("position");
    }
    private void addFragment() {
        // Cleared so a recreated view does not append a second set of pages. Each page gets its
        // own index 0, 1 or 2 and the same column_id and rank_id.
        listFragments.clear();
        listFragments.add(rankingCateInterWeekFragment = new RankingCateInterFragment());
        Bundle bundle = new Bundle();
        bundle.putInt("position",0);
        bundle.putString("column_id",column_id);
        bundle.putString("rank_id",rank_id);
        rankingCateInterWeekFragment.setArguments(bundle);

        listFragments.add(rankingCateInterYpFragment = new RankingCateInterFragment());
        Bundle bundleOne = new Bundle();
        bundleOne.putInt("position",1);
        bundleOne.putString("column_id",column_id);
        bundleOne.putString("rank_id",rank_id);
        rankingCateInterYpFragment.setArguments(bundleOne);

        listFragments.add(rankingCateInterTotalFragment = new RankingCateInterFragment());
        Bundle bundleTwo = new Bundle();
        bundleTwo.putInt("position",2);
        bundleTwo.putString("column_id",column_id);
        bundleTwo.putString("rank_id",rank_id);
        rankingCateInterTotalFragment.setArguments(bundleTwo);
        // The child fragment manager ties the pages to this fragment's lifecycle rather than the
        // activity's.
        FragmentManager fm = getChildFragmentManager();
        vp_ranking_cate.setAdapter(adapter = new ChoicePagerAdapter(fm, listFragments, listIds));
        // A limit of size - 1 (2 here) keeps all three pages alive while any one of them is shown.
        vp_ranking_cate.setOffscreenPageLimit(listFragments.size() - 1);
    }
    /**
     * 根据屏幕宽度设置指示器的宽高和位置
     */
    private void setIndicatorWidth() {
        int mLeftMenuWidth = getResources().getDimensionPixelSize(R.dimen.ranking_cate_left_total);
        // Integer division. The indicator math in onPageScrolled uses this value, so it must be
        // set before any scroll callback runs.
        radioButtonWith = (ScreenUtils.getScreenWidth() - mLeftMenuWidth) / 3;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) myNavigationView.getLayoutParams();
        layoutParams.width = radioButtonWith / 4 ;
        layoutParams.height = getResources().getDimensionPixelOffset(R.dimen.fragment_shelf_top_myNavigationView_height);
        indicatorHeight = layoutParams.height;
        // A left margin of half the leftover space centers the quarter-width indicator in the
        // first slot. For example, (280 - 70) / 2 = 105 px.
        layoutParams.setMargins((radioButtonWith - radioButtonWith / 4)/2,0,0,0);
        layoutParams.addRule(RelativeLayout.START_OF);
        myNavigationView.setLayoutParams(layoutParams);
    }
    //ViewPager滑动了，不能拦截侧滑事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventTouchDown(EventTouchDown eventTouchDown) {
        // The gesture is enabled when SoftInputUtil.isShouldHideInput returns true for this event
        // and the pager, and disabled otherwise, so the pager's swipes are not taken as
        // swipe-back.
        if (SoftInputUtil.isShouldHideInput(eventTouchDown.getMotionEvent(), vp_ranking_cate)) {
            SwipeBackHelper.getCurrentPage(getActivity()).setGestureEnable( true );
        }else {
            SwipeBackHelper.getCurrentPage(getActivity()).setGestureEnable( false );
        }
    }

}
