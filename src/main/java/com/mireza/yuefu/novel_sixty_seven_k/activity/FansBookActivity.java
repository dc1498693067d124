/*
 * Shows a book's fan pages as two fragments in a ViewPager, switched by a two-button RadioGroup,
 * with a sliding indicator bar under the buttons. onCreate binds views, reads the book id, sizes
 * the indicator, builds the pages and then attaches listeners; that order matters because each
 * step uses what the one before it set up. The RadioGroup listener and the page listener drive
 * each other: checking a button selects a page, and selecting a page checks its button. While a
 * page scrolls, the indicator container is shifted and the bar's width is stretched and shrunk.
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
import com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.fans.FansBookDsFragment;
import com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.fans.FansDistributionFragment;
import com.mireza.yuefu.novel_sixty_seven_k.utils.read_book.ScreenUtils;
import com.mireza.yuefu.novel_sixty_seven_k.utils.status_bar.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class FansBookActivity extends BaseSwipeActivity{
    /**
     * Page order here fixes the indices used by both listeners: index 0 is the ds page and index 1
     * is the distribution page.
     */
    List<Fragment> listFragments = new ArrayList<>();
    List<Integer> listIds = new ArrayList<>();
    @BindView(R.id.iv_back)ImageView iv_back;
    @BindView(R.id.rg_ds_top)RadioGroup rg_ds_top;
    @BindView(R.id.rb_ds_top_ds)RadioButton rb_ds_top_ds;
    @BindView(R.id.rb_ds_top_distribution)RadioButton rb_ds_top_distribution;
    @BindView(R.id.myNavigationLayoutContainer)MyNavigationLayoutContainer myNavigationLayoutContainer;
    @BindView(R.id.myNavigationView)View myNavigationView;
    @BindView(R.id.vp_fragment_ds)NoScrollViewPager vp_fragment_ds;
    ShelfPagerAdapter shelfPagerAdapter;
    FansBookDsFragment  fansDsFragment;
    FansDistributionFragment fansDistributionFragment;
    //用于控制顶部按钮切换时，indicator的过渡滑动
    int indicatorHeight;
    /**
     * Pixel width of one top radio button. It is the unit for both the indicator's offset and its
     * width.
     */
    int radioButtonWith;
    int statusBarColor = R.color.skin_red;
    String book_id;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //沉浸式状态栏
        StatusBarUtil.setFullStatus(this);
        // ButterKnife binding must follow setContentView so the ids can be found in the inflated
        // layout.
        setContentView(R.layout.activity_fans_book);
        unbind = ButterKnife.bind(this);
        // Must run before addFragment, which copies book_id into the fragments' arguments.
        getIntentData();
        //设置指示器的宽度
        setIndicatorWidth();
        addFragment();

        setListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields, so no listener that touches them may run after this.
        unbind .unbind();
    }

    private void getIntentData(){
        book_id = getIntent().getStringExtra("bookId");
    }

    private void addFragment(){
        // The same Bundle instance is given to both fragments, so both receive the same "bookId"
        // (null if the intent had none).
        Bundle bundle = new Bundle();
        bundle.putString("bookId",book_id);
        listFragments.add(fansDsFragment = new FansBookDsFragment());
        listFragments.add(fansDistributionFragment = new FansDistributionFragment());
        fansDsFragment.setArguments(bundle);
        fansDistributionFragment.setArguments(bundle);

        FragmentManager fragmentManager = getSupportFragmentManager();
        vp_fragment_ds.setAdapter(shelfPagerAdapter = new ShelfPagerAdapter(fragmentManager,listFragments,listIds));
        // With two pages the limit is 1, so both fragments stay alive while the other is shown.
        vp_fragment_ds.setOffscreenPageLimit(listFragments.size() - 1);
        vp_fragment_ds.setScroll(false);
    }

    /**
     * 设置indicator的宽度
     */
    private void setIndicatorWidth(){
        radioButtonWith = getResources().getDimensionPixelSize(R.dimen.fragment_da_top_radio_button_width);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) myNavigationView.getLayoutParams();
        // Integer division: with a button width of 200 px the bar starts 50 px wide.
        layoutParams.width = radioButtonWith/4;
        indicatorHeight = layoutParams.height = getResources().getDimensionPixelOffset((R.dimen.fragment_shelf_top_myNavigationView_height));
        // The left margin is screenWidth/2 - w + (w - w/4)/2, which centres the w/4 bar in the
        // span from screenWidth/2 - w to screenWidth/2. For example, with screen 1080 and w 200:
        // 540 - 200 + 75 = 415, so the bar covers 415 to 465.
        layoutParams.setMargins(ScreenUtils.getScreenWidth()/2-radioButtonWith+(radioButtonWith-radioButtonWith/4)/2,0,0,0);
        layoutParams.addRule(RelativeLayout.START_OF);
        myNavigationView.setLayoutParams(layoutParams);
    }

    private void setListeners(){
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        //RadioGroup添加切换监听
        rg_ds_top.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                //取消平滑过渡
                vp_fragment_ds.setAnimation(false);
                // Each button maps to its page index. Text size (in sp) grows to 18 on the checked
                // button and drops to 16 on the other.
                switch (checkedId){
                    case R.id.rb_ds_top_ds:
                        rb_ds_top_ds.setTextSize(18);
                        rb_ds_top_distribution.setTextSize(16);
                        vp_fragment_ds.setCurrentItem(0);
                        break;
                    case R.id.rb_ds_top_distribution:
                        rb_ds_top_ds.setTextSize(16);
                        rb_ds_top_distribution.setTextSize(18);
                        vp_fragment_ds.setCurrentItem(1);
                        break;

                }
            }
        });

        //给ViewPager添加滑动监听
        vp_fragment_ds.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
               // positionOffset为0~1的小数。

                //根据ViewPager的滑动设置指示器容器的滚动位置
                myNavigationLayoutContainer.scrollTo(-Math.round(radioButtonWith*(position+positionOffset)),0);

                //前半段收缩，后半段变宽
                if (positionOffset < 0.5){//还原原宽（收缩）
                    //这里是让indicator当向右滑动到一定范围再进行宽变
                    if (position >= 3&&position <= listFragments.size() - 5){
                        positionOffset = 0;
                    }
                    // Width grows by w times the offset. With w = 200 and offset 0.4, the width is
                    // 50 + 80 = 130.
                    RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) myNavigationView.getLayoutParams();
                    layoutParams1.width = (int) (radioButtonWith/4+radioButtonWith*positionOffset);//0->0.5 w/4->3w/4
                    layoutParams1.height = indicatorHeight;
                    myNavigationView.setLayoutParams(layoutParams1);
                }else {//(变宽)
                    if (position >= 3&&position <= listFragments.size() - 5){
                        positionOffset = 1;
                    }
                    // This mirrors the first half. With w = 200 and offset 0.6, the width is 50 +
                    // 200 × 0.4 = 130, shrinking back to 50 at offset 1.
                    RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) myNavigationView.getLayoutParams();
                    layoutParams2.width = (int) (radioButtonWith/4+radioButtonWith*(1-positionOffset));//0.5->1 3w/4->w/4
                    layoutParams2.height = indicatorHeight;
                    myNavigationView.setLayoutParams(layoutParams2);
                }

            }

            @Override
            public void onPageSelected(int position) {
                // Checking a button below fires onCheckedChanged only if that button was not
                // already checked. When it fires, it calls setAnimation(false) again and calls
                // setCurrentItem with the page already shown.
                vp_fragment_ds.setAnimation(true);
                switch (position){
                    case 0:
                        rb_ds_top_ds.setChecked(true);
                        break;
                    case 1:
                        rb_ds_top_distribution.setChecked(true);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }
}
