/*
 * Shows purchased works on three swipeable pages, one each for novels, cartoons and storytelling,
 * switched by a three-button radio group with a sliding indicator under it. onCreateView binds the
 * views, sets the title, sizes the indicator, builds the pager and then attaches listeners. Tab
 * clicks move the ViewPager and set the swipe-back gesture. Page changes check the matching radio
 * button, so a swipe reaches the same gesture logic through the radio listener. While a page is
 * dragged, the pager listener both shifts the indicator container and stretches the indicator's
 * width.
 */
package com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.me_details;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.activity.MeDetailsActivity;
import com.mireza.yuefu.novel_sixty_seven_k.adapter.pager_adapter.ChoicePagerAdapter;
import com.mireza.yuefu.novel_sixty_seven_k.customview.MyNavigationLayoutContainer;
import com.mireza.yuefu.novel_sixty_seven_k.customview.swipebackhelper.SwipeBackHelper;
import com.mireza.yuefu.novel_sixty_seven_k.fragment.baseFragment.BaseFragment;
import com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.me_details.bought.CartoonBoughtFragment;
import com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.me_details.bought.NovelBoughtFragment;
import com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.me_details.bought.StoryTellingBoughtFragment;
import com.mireza.yuefu.novel_sixty_seven_k.utils.read_book.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class BoughtFragment extends BaseFragment {

    View view;
    @BindView(R.id.iv_back_local)
    ImageView iv_back_local;
    @BindView(R.id.tv_title_view_name)
    TextView tv_title_view_name;
    @BindView(R.id.tv_title_view_right)
    TextView tv_title_view_right;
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

    List<Fragment> listFragments = new ArrayList<>();
    List<Integer> listIds = new ArrayList<>();
    NovelBoughtFragment novelBoughtFragment;
    CartoonBoughtFragment cartoonBoughtFragment;
    StoryTellingBoughtFragment storyTellingBoughtFragment;

    ChoicePagerAdapter adapter;
    /**
     * Width of one tab in pixels: the screen width split three ways, used for the indicator's
     * size, its margin and the scroll distance.
     */
    int radioButtonWith;
    /**
     * Indicator height in pixels, kept so the scroll listener can reapply it every time it
     * rewrites the layout params.
     */
    int indicatorHeight;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_bought,container,false);
        unbind = ButterKnife.bind(this, view);

        setTitleView();

        setIndicatorWidth();

        addFragment();

        setListeners();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbind.unbind();
    }

    private void setTitleView() {
        tv_title_view_name.setVisibility(View.VISIBLE);
        tv_title_view_name.setText("已购作品");
    }

    private void setIndicatorWidth() {
        radioButtonWith = ScreenUtils.getScreenWidth() / 3;
        //指示器宽度
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) myNavigationView.getLayoutParams();
        // The indicator is a quarter of a tab wide: on a 1080-pixel screen the tab is 360, so the
        // indicator is 90.
        layoutParams.width = radioButtonWith / 4;
        indicatorHeight = getResources().getDimensionPixelOffset(R.dimen.fragment_shelf_top_myNavigationView_height);
        layoutParams.height = indicatorHeight;

        // The left margin centers the indicator under the first tab: (360 - 90) / 2 = 135 on the
        // same screen.
        layoutParams.setMargins((radioButtonWith - radioButtonWith / 4) / 2, 0, 0, 0);
        layoutParams.addRule(RelativeLayout.START_OF);
        myNavigationView.setLayoutParams(layoutParams);
    }

    private void addFragment() {
        // Clearing first keeps the list at exactly three entries if the view is created again for
        // the same fragment instance, since listFragments is a field that outlives the view.
        listFragments.clear();
        novelBoughtFragment = new NovelBoughtFragment();
        cartoonBoughtFragment = new CartoonBoughtFragment();
        storyTellingBoughtFragment = new StoryTellingBoughtFragment();

        listFragments.add(novelBoughtFragment);
        listFragments.add(cartoonBoughtFragment);
        listFragments.add(storyTellingBoughtFragment);

        FragmentManager childFragmentManager = getChildFragmentManager();
        // listIds is passed still empty; nothing in this fragment adds to it.
        adapter = new ChoicePagerAdapter(childFragmentManager, listFragments, listIds);
        vp_ranking_cate.setAdapter(adapter);

        // With three pages this limit is 2, so every page stays created and none is rebuilt when
        // the user switches tabs.
        vp_ranking_cate.setOffscreenPageLimit(listFragments.size()-1);
    }

    private void setListeners() {
        //设置返回键
        iv_back_local.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MeDetailsActivity)getActivity()).finish();
            }
        });

        //设置切换
        rg_ranking_right.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only the first tab leaves the swipe-back gesture on; selecting either of the
                // other two pages turns it off.
                switch (checkedId) {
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
                    case R.id.rb_ranking_week:
                        vp_ranking_cate.setCurrentItem(0);
                        SwipeBackHelper.getCurrentPage(getActivity())
                                .setGestureEnable(true);
                        break;
                }
            }
        });
        // The pager listener handles both the continuous indicator motion during drags and the
        // discrete tab sync once a page is selected.
        vp_ranking_cate.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            /**
             * @param position 当前页面，及你点击滑动的页面
             * @param positionOffset 偏移百分比
             * @param positionOffsetPixels 偏移量
             */
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // A negative scrollTo moves the container's content right, by one tab width per
                // page: at position 0 with offset 0.5 it scrolls to -180 for a 360-pixel tab,
                // halfway under the second button.
                myNavigationLayoutContainer.scrollTo(-Math.round((radioButtonWith * (position + positionOffset))), 0);
                // The indicator grows during the first half of a drag and shrinks during the
                // second: with a 360 tab, offset 0.25 gives 90 + 90 = 180, offset 0.5 peaks at 90
                // + 180 = 270, and offset 0.75 gives 90 + 90 = 180 again, returning to 90 as the
                // page settles.
                if (positionOffset < 0.5){
                    if (position >= 3 && position <= listFragments.size() - 5) {
                        positionOffset = 0;
                    }

                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) myNavigationView.getLayoutParams();
                    layoutParams.width = (int) (radioButtonWith / 4 + radioButtonWith * positionOffset);
                    layoutParams.height = indicatorHeight;
                    myNavigationView.setLayoutParams(layoutParams);
                }else {
                    if (position >= 3 && position <= listFragments.size() - 5) {
                        positionOffset = 1;
                    }
                    int n = (int) (radioButtonWith / 4 + radioButtonWith * (1 - positionOffset));
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) myNavigationView.getLayoutParams();
                    layoutParams.width = n;
                    layoutParams.height = indicatorHeight;
                    myNavigationView.setLayoutParams(layoutParams);
                }
            }

            @Override
            public void onPageSelected(int position) {
                /*滑动到某个页部*/
                switch (position) {
                    // Checking the button fires the radio group's listener, which also updates the
                    // swipe-back gesture for this page.
                    case 0:
                        rb_ranking_week.setChecked(true);
                        break;
                    case 1:
                        rb_ranking_month.setChecked(true);
                        break;
                    case 2:
                        rb_ranking_total.setChecked(true);
                        break;
                    default:
                        break;
                }
            }

            // The scroll state is not used; only position and offset drive the indicator.
            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
