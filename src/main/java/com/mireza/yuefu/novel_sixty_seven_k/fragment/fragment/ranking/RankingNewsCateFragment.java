/*
 * Hosts three ranking tabs in a NoScrollViewPager, backed by ChoicePagerAdapter and driven by a
 * three-button RadioGroup. onCreateView binds the views, reads the arguments, sizes the sliding
 * indicator, builds the three child fragments with the same column_id and rank_id, and then wires
 * the listeners. setIndicatorWidth must run before any scroll callback, because it sets
 * radioButtonWith and indicatorHeight. Checking a button moves the pager. Selecting a page checks
 * the matching button, posts a TypeEvent of 6, 7 or 8 to the default EventBus, and enables the
 * swipe-back gesture only on the first page.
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
import com.mireza.yuefu.novel_sixty_seven_k.customview.noScroll.NoScrollViewPager;
import com.mireza.yuefu.novel_sixty_seven_k.customview.swipebackhelper.SwipeBackHelper;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.TypeEvent;
import com.mireza.yuefu.novel_sixty_seven_k.fragment.baseFragment.BaseFragment;
import com.mireza.yuefu.novel_sixty_seven_k.utils.event_bus.EventBusUtil;
import com.mireza.yuefu.novel_sixty_seven_k.utils.read_book.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RankingNewsCateFragment extends BaseFragment {
    //布局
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
    NoScrollViewPager vp_ranking_cate;
    //fragment
    RankingNewsCateInterFragment rankingNewsCateInterFragment1;
    RankingNewsCateInterFragmentTwo rankingNewsCateInterFragment2;
    RankingNewsCateInterFragmentThree rankingNewsCateInterFragment3;
    List<Fragment> listFragments = new ArrayList<>();
    /**
     * Passed to ChoicePagerAdapter but stays empty in this class.
     */
    List<Integer> listIds=new ArrayList<>();
    ChoicePagerAdapter adapter;

    String column_id;
    String rank_id;
    View view;
    int position;
    int indicatorHeight;
    /**
     * One third of the screen width, set in setIndicatorWidth; every indicator offset and width is
     * scaled by it.
     */
    int radioButtonWith;
    /**
     * Last value posted in a TypeEvent. It starts at 6, which matches page 0.
     */
    int type=6;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceStat) {
        view=inflater.inflate(R.layout.fragment_ranking_news_cate,container,false);
        unbind= ButterKnife.bind(this,view);
        getIntentData();
        setIndicatorWidth();
        addFragment();
        setListeners();
        return view;
    }

    @Override
    public void onDestroyView() {
        EventBusUtil.unregister(this);
        super.onDestroyView();
        unbind.unbind();
    }

    private void setListeners(){
        //用radiogroup控制选中哪个radiobutton
        RadioGroup.OnCheckedChangeListener checkedChange = new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each button maps to a fixed page index. Only the first tab re-enables the
                // swipe-back gesture, so horizontal swipes on the other tabs do not close the
                // screen.
                switch(checkedId){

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
        };
        rg_ranking_right.setOnCheckedChangeListener(checkedChange);
        vp_ranking_cate.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                //anim
                myNavigationLayoutContainer.scrollTo(-Math.round(radioButtonWith * (position + positionOffset)), 0);
                // The indicator grows during the first half of a drag and shrinks during the
                // second. Example, with radioButtonWith 360 and a base of 90: offset 0.25 gives 90
                // + 90 = 180, offset 0.5 gives 90 + 180 = 270, and offset 0.75 gives 90 + 90 =
                // 180.
                if (positionOffset < 0.5) {
                    // With three fragments, listFragments.size() - 5 is -2, so this clamp never
                    // applies here.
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
            public void onPageSelected(int i) {
                switch (i) {
                  case 0:
                      type=6;
                      EventBus.getDefault().post(new TypeEvent(type));
                      // Checking the button can fire the RadioGroup listener, which calls
                      // setCurrentItem with this same index.
                      rb_ranking_week.setChecked(true);
                      SwipeBackHelper.getCurrentPage(getActivity()).setGestureEnable(true);
                      break;
                    case 1:
                        type=7;
                        EventBus.getDefault().post(new TypeEvent(type));
                        rb_ranking_month.setChecked(true);
                        SwipeBackHelper.getCurrentPage(getActivity()).setGestureEnable(false);
                        break;
                    case 2:
                        type=8;
                        EventBus.getDefault().post(new TypeEvent(type));
                        rb_ranking_total.setChecked(true);
                        SwipeBackHelper.getCurrentPage(getActivity()).setGestureEnable(false);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }


    private void getIntentData() {
        column_id=getArguments().getString("column_id");
        rank_id=getArguments().getString("rank_id");
        position=getArguments().getInt("position");
    }

    private void addFragment(){
        // Cleared so a recreated view rebuilds exactly three pages instead of appending more.
        listFragments.clear();
        rankingNewsCateInterFragment1 = new RankingNewsCateInterFragment();
        Bundle bundle_1 = new Bundle();
        bundle_1.putInt("position",0);
        bundle_1.putString("column_id",column_id);
        bundle_1.putString("rank_id",rank_id);
        rankingNewsCateInterFragment1.setArguments(bundle_1);
        listFragments.add(rankingNewsCateInterFragment1);
        rankingNewsCateInterFragment2 = new RankingNewsCateInterFragmentTwo();
        Bundle bundle_2 = new Bundle();
        bundle_2.putInt("position",1);
        bundle_2.putString("column_id",column_id);
        bundle_2.putString("rank_id",rank_id);
        rankingNewsCateInterFragment2.setArguments(bundle_2);
        listFragments.add(rankingNewsCateInterFragment2);
        rankingNewsCateInterFragment3 = new RankingNewsCateInterFragmentThree();
        Bundle bundle_3 = new Bundle();
        bundle_3.putInt("position",2);
        bundle_3.putString("column_id",column_id);
        bundle_3.putString("rank_id",rank_id);
        rankingNewsCateInterFragment3.setArguments(bundle_3);
        listFragments.add(rankingNewsCateInterFragment3);
        // The child fragment manager ties the pages' lifecycle to this fragment.
        FragmentManager fragmentManager = getChildFragmentManager();
        adapter = new ChoicePagerAdapter(fragmentManager, listFragments,listIds);
        vp_ranking_cate.setAdapter(adapter);
        // A limit of size - 1, which is 2 here, keeps all three pages alive while switching tabs.
        vp_ranking_cate.setOffscreenPageLimit(listFragments.size() - 1);
    }

    /******
     * anim
     ************************************************/
    private void setIndicatorWidth() {
        // Example: a 1080-pixel-wide screen gives 360 per tab.
        radioButtonWith = ScreenUtils.getScreenWidth() / 3;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) myNavigationView.getLayoutParams();
        // The indicator is a quarter of a tab wide: 90 pixels when radioButtonWith is 360.
        layoutParams.width = radioButtonWith / 4;
        // The height is also stored in indicatorHeight, so onPageScrolled can reapply it.
        layoutParams.height = indicatorHeight = getResources().getDimensionPixelOffset(R.dimen.fragment_shelf_top_myNavigationView_height);
        // A left margin of (360 - 90) / 2 = 135 centers the indicator under the first tab.
        layoutParams.setMargins((radioButtonWith - radioButtonWith / 4) / 2, 0, 0, 0);
        layoutParams.addRule(RelativeLayout.START_OF);
        myNavigationView.setLayoutParams(layoutParams);
    }

}
