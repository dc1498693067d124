/*
 * Shows three category tabs in a pager, with a radio group as the tab bar and an indicator view
 * under it. The radio group and the pager drive each other. Checking a button jumps the pager to
 * its page and sets the label. A page change checks the matching button, swaps the button
 * backgrounds and records the tab in type. While the pager scrolls, the indicator's container is
 * scrolled and the indicator is stretched from the pager's position and offset. A double click on
 * the title posts the current type to EventBus, and the search icon opens the search screen.
 */
package com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment;

import android.content.Intent;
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
import com.mireza.yuefu.novel_sixty_seven_k.activity.SearchActivity;
import com.mireza.yuefu.novel_sixty_seven_k.adapter.pager_adapter.ChoicePagerAdapter;
import com.mireza.yuefu.novel_sixty_seven_k.customview.MyNavigationLayoutContainer;
import com.mireza.yuefu.novel_sixty_seven_k.customview.noScroll.NoScrollViewPager;
import com.mireza.yuefu.novel_sixty_seven_k.entity.DoubleClick;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.GoToFirstEvent;
import com.mireza.yuefu.novel_sixty_seven_k.fragment.baseFragment.BaseFragment;
import com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.category2.ChoiceCategoryFragment;
import com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.category2.FemaleCategoryFragment;
import com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.category2.MaleCategoryFragment;
import com.mireza.yuefu.novel_sixty_seven_k.utils.event_bus.EventBusUtil;
import com.mireza.yuefu.novel_sixty_seven_k.utils.read_book.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CategoryFragmentNew extends BaseFragment {
    View view;

    @BindView(R.id.rg_choice)
    RadioGroup rg_choice;
    @BindView(R.id.rb_choice)
    RadioButton rb_choice;
    @BindView(R.id.rb_male)
    RadioButton rb_male;
    @BindView(R.id.rb_female)
    RadioButton rb_female;
    @BindView(R.id.rrl_titel)
    RelativeLayout rrl_titel;
    @BindView(R.id.myNavigationView)
    View myNavigationView;
    @BindView(R.id.myNavigationLayoutContainer)
    MyNavigationLayoutContainer myNavigationLayoutContainer;
    @BindView(R.id.vp_category2)
    NoScrollViewPager vp_category2;

    @BindView(R.id.category_search_icon)
    ImageView category_search_icon;
    @BindView(R.id.tv_category_type)
    TextView tv_category_type;

    /**
     * Both of these values are set in setIndicatorWidth, which onCreateView runs before any
     * listener that reads them is attached.
     */
    int radioButtonWith; // 单个RadioButton的宽度
    int indicatorHeight; // 指示器高度
    List<Fragment> listFragments = new ArrayList<>();
    List<Integer> listIds = new ArrayList<>();
    /**
     * Only onPageSelected changes it. It starts at 0 and is the value the title double click
     * sends.
     */
    int type; // 0 精选  1 男生 2 女生

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_category2, container, false);
        unbind = ButterKnife.bind(this, view);

        // Sizing comes first so that radioButtonWith and indicatorHeight are set before any page
        // event reads them. The pages are added last, after the page listener is in place.
        setIndicatorWidth();
        setListeners();
        addFragment();
        return view;
    }

    @Override
    public void onDestroyView() {
        EventBusUtil.unregister(this);
        super.onDestroyView();

        // Releases the ButterKnife bindings after the parent's teardown; a second call throws.
        unbind.unbind();
    }

    private void addFragment() {
        // Clearing first keeps a recreated view from appending a second set of three pages to the
        // list, which this fragment instance keeps across onCreateView calls.
        listFragments.clear();
        listFragments.add(new ChoiceCategoryFragment());
        listFragments.add(new MaleCategoryFragment());
        listFragments.add(new FemaleCategoryFragment());

        FragmentManager fm = getChildFragmentManager();
        // This order fixes the index used by both listeners: 0 is the choice page, 1 the male page
        // and 2 the female page.
        ChoicePagerAdapter choicePagerAdapter = new ChoicePagerAdapter(fm, listFragments, listIds);
        vp_category2.setAdapter(choicePagerAdapter);
        // With three pages the limit is 2, so every page stays created once it has been loaded.
        vp_category2.setOffscreenPageLimit(listFragments.size() - 1);
    }

    private void setListeners() {
        rg_choice.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Turns the pager's animation off before the jump; onPageSelected turns it on
                // again.
                vp_category2.setAnimation(false);
                // Here i is the checked button's id, not a page index. An id other than the three
                // handled leaves the page and the label as they were.
                switch (i) {
                    case R.id.rb_choice:
                        vp_category2.setCurrentItem(0);
                        tv_category_type.setText("精选");
                        break;
                    case R.id.rb_male:
                        tv_category_type.setText("男生");
                        vp_category2.setCurrentItem(1);
                        break;
                    case R.id.rb_female:
                        tv_category_type.setText("女生");
                        vp_category2.setCurrentItem(2);
                        break;
                }

            }
        });

        vp_category2.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // Scrolls the container by the pager position measured in button widths, and the
                // negative x moves the content right as pages advance. For example, width 200,
                // page 1 and offset 0.5 give scrollTo(-300, 0).
                myNavigationLayoutContainer.scrollTo(-Math.round(radioButtonWith * (i + v)), 0);

                // The indicator width follows the scroll fraction v. With width 200: v=0 gives
                // 100, v=0.25 gives 150, v=0.75 gives 150.
                if (v < 0.5) {
                    if (i >= 3 && i <= listFragments.size() - 5)
                        v = 0;

                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) myNavigationView.getLayoutParams();
                    // The base is the integer half width and the growth is a float that the cast
                    // truncates. For example, width 201 and v = 0.3 give 100 + 60.3, which becomes
                    // 160.
                    layoutParams.width = (int) (radioButtonWith / 2 + radioButtonWith * v);
                    // The height is reset from indicatorHeight each time because the whole params
                    // object is written back.
                    layoutParams.height = indicatorHeight;
                    myNavigationView.setLayoutParams(layoutParams);
                } else {
                    if (i >= 3 && i <= listFragments.size() - 5)
                        v = 1;

                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) myNavigationView.getLayoutParams();
                    // Mirrors the first branch: the width shrinks back toward half a button as the
                    // offset approaches 1.
                    layoutParams.width = (int) (radioButtonWith / 2 + radioButtonWith * (1 - v));
                    layoutParams.height = indicatorHeight;
                    myNavigationView.setLayoutParams(layoutParams);
                }
            }

            @Override
            public void onPageSelected(int i) {
                vp_category2.setAnimation(true);
                switch (i) {
                    case 0:
                        // Calling setChecked on a button that was not checked makes the radio
                        // group call onCheckedChanged, which calls setCurrentItem for the page
                        // already shown.
                        rb_choice.setChecked(true);
                        type = 0;
                        // Only the selected button gets category_rd_bg; the other two get
                        // category_rd_bg_not.
                        rb_choice.setBackgroundResource(R.drawable.category_rd_bg);
                        rb_male.setBackgroundResource(R.drawable.category_rd_bg_not);
                        rb_female.setBackgroundResource(R.drawable.category_rd_bg_not);
                        break;
                    case 1:
                        rb_male.setChecked(true);
                        type = 1;
                        rb_choice.setBackgroundResource(R.drawable.category_rd_bg_not);
                        rb_male.setBackgroundResource(R.drawable.category_rd_bg);
                        rb_female.setBackgroundResource(R.drawable.category_rd_bg_not);
                        break;
                    case 2:
                        rb_female.setChecked(true);
                        type = 2;
                        rb_choice.setBackgroundResource(R.drawable.category_rd_bg_not);
                        rb_male.setBackgroundResource(R.drawable.category_rd_bg_not);
                        rb_female.setBackgroundResource(R.drawable.category_rd_bg);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        category_search_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts the search screen from the hosting activity as context.
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                startActivity(intent);
            }
        });


        // A double click posts a GoToFirstEvent carrying the current type; a single click does
        // nothing.
        DoubleClick.registerDoubleClickListener(rrl_titel,new DoubleClick.OnDoubleClickListener() {
            @Override
            public void OnDoubleClick(View v) {
                EventBus.getDefault().post(new GoToFirstEvent(type));
            }
            @Override
            public void OnSingleClick(View v) {
            }
        });
    }

    private void setIndicatorWidth() {
        radioButtonWith = getResources().getDimensionPixelSize(R.dimen.fragment_shelf_top_radio_button_width);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) myNavigationView.getLayoutParams();
        // The indicator starts at half a button width, which is the width onPageScrolled gives at
        // offset 0.
        layoutParams.width = radioButtonWith / 2;
        // Keeps the height in indicatorHeight so that onPageScrolled can reapply it.
        indicatorHeight = layoutParams.height = getResources().getDimensionPixelOffset(R.dimen.fragment_shelf_top_myNavigationView_height);
        int x = ScreenUtils.getScreenWidth() / 2;
        // Places the indicator under the first of three button widths centred on the screen. For
        // example, screen 1080 and width 200 give 540 - 300 + 50 = 290: the group's left edge at
        // 240 plus (200 - 100) / 2.
        layoutParams.setMargins(x - radioButtonWith * 3 / 2 + (radioButtonWith - radioButtonWith / 2) / 2, 0, 0, 0);
        layoutParams.addRule(RelativeLayout.START_OF);
        myNavigationView.setLayoutParams(layoutParams);
    }
}
