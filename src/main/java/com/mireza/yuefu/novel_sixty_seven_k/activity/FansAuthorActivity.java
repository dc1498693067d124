/*
 * Hosts two fragments for one author in a non-swiping pager, chosen by a two-button radio group
 * with a moving indicator under the buttons. onCreate reads author_id from the intent and sizes
 * and places the indicator. It then builds both fragments with that id in their arguments,
 * attaches them to the pager and wires the listeners. Tapping a button moves the pager, a page
 * selection checks the matching button, and pager scrolling shifts the title container and
 * stretches the indicator. The ButterKnife binding made in onCreate is released in onDestroy.
 */
package com.mireza.yuefu.novel_sixty_seven_k.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.activity.base.BaseSwipeActivity;
import com.mireza.yuefu.novel_sixty_seven_k.adapter.pager_adapter.ShelfPagerAdapter;
import com.mireza.yuefu.novel_sixty_seven_k.customview.MyNavigationLayoutContainer;
import com.mireza.yuefu.novel_sixty_seven_k.customview.noScroll.NoScrollViewPager;
import com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.fans.FansAuthorDsFragment;
import com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.fans.FansDistributionFragment;
import com.mireza.yuefu.novel_sixty_seven_k.utils.read_book.ScreenUtils;
import com.mireza.yuefu.novel_sixty_seven_k.utils.status_bar.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：作者的粉丝详情页
 */
public class FansAuthorActivity extends BaseSwipeActivity {

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.rg_ds_top)
    RadioGroup rg_ds_top;
    @BindView(R.id.rb_ds_top_ds)
    RadioButton rb_ds_top_ds;
    @BindView(R.id.rb_ds_top_distribution)
    RadioButton rb_ds_top_distribution;

    /**
     * Indicator bar under the buttons. setIndicatorWidth sets its width and left margin, and its
     * width changes while the pager scrolls.
     */
    @BindView(R.id.myNavigationView)
    View myNavigationView;

    //显示标题的容器
    @BindView(R.id.myNavigationLayoutContainer)
    MyNavigationLayoutContainer myNavigationLayoutContainer;


    //fragment的viewPager
    @BindView(R.id.vp_fragment_ds)
    NoScrollViewPager vp_fragment_ds;

    //指示器的高度
    int indicatorHeight;
    /**
     * Button width in pixels, read from a dimension resource. The indicator is a quarter of it,
     * and all of the scroll math below works in multiples of it.
     */
    int radioButtonWith;

    List<Fragment> listFragments = new ArrayList<>();
    //记录fragments的ids
    List<Integer> listIds = new ArrayList<>();
    ShelfPagerAdapter shelfPagerAdapter;

    FansAuthorDsFragment fansAuthorDsFragment;
    FansDistributionFragment fansDistributionFragment;

    int statusBarColor = R.color.skin_red;

    String author_id;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setFullStatus(FansAuthorActivity.this);
        setContentView(R.layout.activity_fans_author);
        unbind = ButterKnife.bind(FansAuthorActivity.this);

        // Order matters: author_id must be read before addFragment puts it into the fragments'
        // arguments. bind must also run before setIndicatorWidth touches myNavigationView.
        getIntentData();
        setIndicatorWidth();
        addFragment();
        setListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields; a second call would throw, since the binding refuses a
        // repeat unbind.
        unbind.unbind();
    }

    private void getIntentData() {
        author_id = getIntent().getStringExtra("author_id");
    }

    private void addFragment() {
        Bundle bundle = new Bundle();
        // Both fragments share this one Bundle holding author_id, which is null if the intent had
        // no such extra.
        bundle.putString("author_id", author_id);

        fansAuthorDsFragment = new FansAuthorDsFragment();
        fansDistributionFragment = new FansDistributionFragment();
        listFragments.add(fansAuthorDsFragment);
        listFragments.add(fansDistributionFragment);

        fansAuthorDsFragment.setArguments(bundle);
        fansDistributionFragment.setArguments(bundle);

        FragmentManager fragmentManager = getSupportFragmentManager();
        // Page order follows listFragments: index 0 is the FansAuthorDsFragment and index 1 the
        // FansDistributionFragment. The radio and page switches below rely on that order.
        shelfPagerAdapter = new ShelfPagerAdapter(fragmentManager, listFragments, listIds);
        vp_fragment_ds.setAdapter(shelfPagerAdapter);
        // With two fragments the limit is 1, so the page not on screen is kept alive rather than
        // destroyed.
        vp_fragment_ds.setOffscreenPageLimit(listFragments.size() - 1);
        vp_fragment_ds.setScroll(false);
    }

    /**
     * 设置指示器的宽度和位置
     */
    private void setIndicatorWidth() {
        radioButtonWith = getResources().getDimensionPixelSize(R.dimen.fragment_da_top_radio_button_width);
        //设置指示器宽度
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) myNavigationView.getLayoutParams();
        layoutParams.width = radioButtonWith / 4;
        indicatorHeight = getResources().getDimensionPixelOffset(R.dimen.fragment_shelf_top_myNavigationView_height);
        layoutParams.height = indicatorHeight;
        // Centres the indicator under a button of width w whose right edge sits at the screen's
        // middle. Example: screen 1080, w 200: 540 - 200 + (200 - 50) / 2 = 415. The 50-pixel
        // indicator then spans 415 to 465, centred at 440, like a button spanning 340 to 540.
        layoutParams.setMargins(ScreenUtils.getScreenWidth() / 2 - radioButtonWith + (radioButtonWith - radioButtonWith / 4) / 2, 0, 0, 0);
        layoutParams.addRule(RelativeLayout.START_OF);
        myNavigationView.setLayoutParams(layoutParams);
    }

    private void setListeners() {

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        rg_ds_top.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // The pager's animation flag is set to false for a button-driven change and set
                // back to true in onPageSelected.
                vp_fragment_ds.setAnimation(false);

                switch (i) {
                    case R.id.rb_ds_top_ds:
                        // The checked button is drawn at size 18 and the other at 16. The page
                        // index chosen here must match the fragment order in listFragments.
                        rb_ds_top_ds.setTextSize(18.0f);
                        rb_ds_top_distribution.setTextSize(16.0f);
                        vp_fragment_ds.setCurrentItem(0);
                        break;
                    case R.id.rb_ds_top_distribution:
                        rb_ds_top_ds.setTextSize(16.0f);
                        rb_ds_top_distribution.setTextSize(18.0f);
                        vp_fragment_ds.setCurrentItem(1);
                        break;
                }
            }
        });

        vp_fragment_ds.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            /**
             * ViewPager在滚动时会不断的回调此方法
             *
             * @param position             当前选中页面（左侧）
             * @param positionOffset       当前选中页面（左侧）偏移比例
             * @param positionOffsetPixels 当前选中页面（左侧）实际偏移像素
             */
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                //标题容器随页面偏移反向平移
                myNavigationLayoutContainer.scrollTo(-Math.round(radioButtonWith * (position + positionOffset)), 0);
                // The title container scrolls by a negative x of w per page, so its content moves
                // right as the pager moves left. Example with w 200: position 0 at offset 0.5
                // gives scrollTo(-100, 0).
                float middleLigit;
                // The indicator width is w/4 plus w times the distance from the nearest page,
                // peaking midway. Example with w 200: offset 0.25 gives 50 + 50 = 100, 0.5 gives
                // 150, and 0.75 gives 50 + 200 × 0.25 = 100. At rest the width is back to 50.
                if (positionOffset < 0.5) {//前半段，指示器逐渐变宽
                    middleLigit = positionOffset;
                    // For pages 3 through the fragment count minus 5, the offset is pinned to 0,
                    // which keeps the width at w/4 in the first half of such a scroll.
                    if (position >= 3 && position <= listFragments.size() - 5) {
                        middleLigit = 0;
                    }
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) myNavigationView.getLayoutParams();
                    layoutParams.width = (int) ((radioButtonWith / 4) + radioButtonWith * middleLigit);
                    layoutParams.height = indicatorHeight;
                    myNavigationView.setLayoutParams(layoutParams);

                } else {//后半段，指示器逐渐变窄
                    middleLigit = positionOffset;
                    if (position >= 3 && position <= listFragments.size() - 5) {
                        // In the same page range the offset is pinned to 1, which again leaves the
                        // width at w/4.
                        middleLigit = 1;
                    }
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) myNavigationView.getLayoutParams();
                    layoutParams.width = (int) ((radioButtonWith / 4) + radioButtonWith * (1 - middleLigit));
                    layoutParams.height = indicatorHeight;
                    myNavigationView.setLayoutParams(layoutParams);
                }
            }

            /**
             * 此方法是页面跳转完后得到调用
             *
             * @param position
             */
            @Override
            public void onPageSelected(int position) {
                // Set back to true here after a button tap has set it to false.
                vp_fragment_ds.setAnimation(true);
                switch (position) {
                    case 0:
                        // Checking a button fires onCheckedChanged, which calls setCurrentItem for
                        // the page already shown, so buttons and pages stay in step.
                        rb_ds_top_ds.setChecked(true);
                        break;
                    case 1:
                        rb_ds_top_distribution.setChecked(true);
                        break;
                }
            }

            /**
             * 此方法回调的三个数值，相当于一个状态，
             *
             * @param state 0：空闲  1：拖动中  2：自动滑向目标页
             */
            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });


    }


}
