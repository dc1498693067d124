/*
 * Drives a four-page book-choice screen (male, female, cartoon, storytelling) with a row of
 * radio-button tabs, a sliding indicator under them, a search bar and a header that reacts to
 * scrolling. onCreateView binds the views, registers for event-bus delivery, hides the header
 * background, sizes the indicator and attaches listeners. It then either shows a sex-selection
 * popup or builds the pages straight from the saved sex. Tabs and pager keep each other in step:
 * checking a tab moves the pager, and a page selection checks its tab. Over-scroll events recolor
 * the tabs and search bar and fade the header background by scroll distance.
 */
package com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.activity.SearchActivity;
import com.mireza.yuefu.novel_sixty_seven_k.adapter.pager_adapter.ChoicePagerAdapter;
import com.mireza.yuefu.novel_sixty_seven_k.customview.MyNavigationLayoutContainer;
import com.mireza.yuefu.novel_sixty_seven_k.customview.noScroll.NoScrollViewPager;
import com.mireza.yuefu.novel_sixty_seven_k.customview.popup.SelectedSexPopupWindow;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventOverScroll;
import com.mireza.yuefu.novel_sixty_seven_k.fragment.baseFragment.BaseFragment;
import com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.choice.CartoonFragment;
import com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.choice.FemaleFragment;
import com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.choice.MaleFragment;
import com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.choice.StoryTellingFragment;
import com.mireza.yuefu.novel_sixty_seven_k.utils.SharedPrefsUtil;
import com.mireza.yuefu.novel_sixty_seven_k.utils.event_bus.EventBusUtil;
import com.mireza.yuefu.novel_sixty_seven_k.utils.read_book.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChoiceFragment extends BaseFragment {

    @BindView(R.id.fm_choice_bg)
    FrameLayout fm_choice_bg;
    /**
     * Inflated root, kept so the delayed popup can be posted on it and anchored to it.
     */
    View view;
    @BindView(R.id.iv_search)
    ImageView iv_search;
    @BindView(R.id.iv_search_new)
    ImageView iv_search_new;
    @BindView(R.id.rg_choice)
    RadioGroup rg_choice;
    @BindView(R.id.rb_male)
    RadioButton rb_male;
    @BindView(R.id.rb_female)
    RadioButton rb_female;
    @BindView(R.id.rb_cartoon)
    RadioButton rb_cartoon;
    @BindView(R.id.rb_story_telling)
    RadioButton rb_story_telling;
    /**
     * Indicator height in pixels, read once in setIndicatorWidth and written back on every resize
     * in onPageScrolled so the height never changes while the width does.
     */
    int indicatorHeight;
    @BindView(R.id.myNavigationLayoutContainer)
    MyNavigationLayoutContainer myNavigationLayoutContainer;
    @BindView(R.id.myNavigationView)
    View myNavigationView;
    @BindView(R.id.vp_fragment_choice)
    NoScrollViewPager vp_fragment_choice;
    ChoicePagerAdapter choicePagerAdapter;
    MaleFragment maleFragment;
    FemaleFragment femaleFragment;
    /**
     * Pages in tab order: index 0 male, 1 female, 2 cartoon, 3 storytelling; the tab switch and
     * onPageSelected hard-code these indexes.
     */
    List<Fragment> listFragments = new ArrayList<>();
    List<Integer> listIds = new ArrayList<>();
    @BindView(R.id.ll_search_container)
    LinearLayout ll_search_container;

    /**
     * Header background colors for over-scroll events: colorOver1 for the opaque states 0 and 2,
     * colorOver2 for states 1 and 3.
     */
    int colorOver1;
    int colorOver2;
    @BindView(R.id.ll_back_ground)
    RelativeLayout ll_back_ground;
    @BindView(R.id.iv_search_activity)
    ImageView iv_search_activity;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.fragment_choice, container, false);
        // Binding must come first, since every later step touches a bound view; the returned
        // Unbinder is released in onDestroyView.
        unbind = ButterKnife.bind(this, view);

        // 注册事件监听总线
        EventBusUtil.register(this);

        //设置透明
        Drawable background = fm_choice_bg.getBackground();
        // mutate gives this view its own drawable state, so alpha 0 here and the scroll-driven
        // alphas later do not change other views that share the same background resource.
        background.mutate().setAlpha(0);

        colorOver1 = getResources().getColor(R.color.read_theme_white);
        colorOver2 = getResources().getColor(R.color.transparent);

        vp_fragment_choice.setScroll(false);

        setIndicatorWidth();
        setListeners();

        // first_enter defaults to true when absent, so a fresh install shows the popup; nothing in
        // this class writes that key.
        if (SharedPrefsUtil.getValue("first_enter", true)) {
            // The popup is posted 100 ms later rather than shown now, because showAtLocation needs
            // the anchor view attached to a window, which has not happened while onCreateView is
            // still running.
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showSexSelectedPopupWindow();
                }
            }, 100);
        } else {
            // Sex defaults to "1"; addFragment opens on page 0 for "1" and on page 1 for any other
            // value.
            String sex = SharedPrefsUtil.getValue("sex", "1");
            addFragment(sex);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        // Unregistering before the views are cleared keeps an over-scroll event from reaching
        // onEventOverScroll after unbind has nulled the fields it writes to.
        EventBusUtil.unregister(this);
        super.onDestroyView();
        unbind.unbind();
    }

    private void setListeners() {
        // The search bar and iv_search_new both open SearchActivity with the same intent.
        ll_search_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(),SearchActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });

        iv_search_new.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(),SearchActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });

        rg_choice.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Turned off for every tab-driven switch; onPageSelected turns it back on.
                vp_fragment_choice.setAnimation(false);

                // The chosen tab gets the larger text size (17 for male or female, 16 for cartoon
                // or storytelling) and the others shrink; each case's page index matches the order
                // of listFragments.
                switch (checkedId) {
                    case R.id.rb_male:
                        rb_male.setTextSize(17);
                        rb_female.setTextSize(16);
                        rb_cartoon.setTextSize(14);
                        rb_story_telling.setTextSize(14);
                        vp_fragment_choice.setCurrentItem(0);
                        break;
                    case R.id.rb_female:
                        rb_male.setTextSize(16);
                        rb_female.setTextSize(17);
                        rb_cartoon.setTextSize(14);
                        rb_story_telling.setTextSize(14);
                        vp_fragment_choice.setCurrentItem(1);
                        break;
                    case R.id.rb_cartoon:
                        rb_male.setTextSize(14);
                        rb_female.setTextSize(14);
                        rb_cartoon.setTextSize(16);
                        rb_story_telling.setTextSize(14);
                        vp_fragment_choice.setCurrentItem(2);
                        break;
                    case R.id.rb_story_telling:
                        rb_male.setTextSize(14);
                        rb_female.setTextSize(14);
                        rb_cartoon.setTextSize(14);
                        rb_story_telling.setTextSize(16);
                        vp_fragment_choice.setCurrentItem(3);
                        break;
                }

            }
        });

        vp_fragment_choice.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // The container is scrolled by a negative x, which moves its content right: with 200
            // px tabs, position 1 and offset 0.5 give scrollTo(-300, 0), so the indicator sits one
            // and a half tabs right of its start.
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                // 指示器随页面滑动平移, 并在滑动过程中伸缩宽度
                myNavigationLayoutContainer.scrollTo(-Math.round(radioButtonWith * (position + positionOffset)), 0);

                // Width stretches in the first half of a swipe and shrinks in the second: with 200
                // px tabs it is 100 at offset 0, 180 at 0.4, then 150 at 0.5, 70 at 0.9 and 50 at
                // 1.
                if (positionOffset < 0.5) {
                    if (position >= 3 && position <= listFragments.size()-5) {
                        positionOffset = 0;
                    }
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) myNavigationView.getLayoutParams();
                    layoutParams.width = (int) (radioButtonWith / 2 + radioButtonWith * positionOffset);
                    layoutParams.height = indicatorHeight;
                    myNavigationView.setLayoutParams(layoutParams);
                } else {
                    if (position >= 3 && position <= listFragments.size()-5) {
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
                // A page reached by swiping checks its tab here; the resulting onCheckedChanged
                // call asks for the page that is already current, and checking an already-checked
                // button fires no further change.
                vp_fragment_choice.setAnimation(true);
                switch (position) {
                    case 0:
                        rb_male.setChecked(true);
                        break;
                    case 1:
                        rb_female.setChecked(true);
                        break;
                    case 2:
                        rb_cartoon.setChecked(true);
                        break;
                    case 3:
                        rb_story_telling.setChecked(true);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    //弹出性别选择窗口, 关闭后按所选性别加载相应数据
    private void showSexSelectedPopupWindow() {
        SelectedSexPopupWindow selectedSexPopupWindow = new SelectedSexPopupWindow(getActivity());
        selectedSexPopupWindow.setOnDismissListener(new SelectedSexPopupWindow.OnDismissListener() {
            @Override
            public void onDismiss(String sex) {
                addFragment(sex);
            }
        });
        // Shown at the screen center over the fragment root; on this path the pager has no adapter
        // until the popup is dismissed.
        selectedSexPopupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    /**
     * Fills listFragments with just the male, female, cartoon and storytelling pages (index 0 to
     * 3, the pages the four tabs select). It
     * hands that list and listIds to the adapter. The offscreen limit equals the page count, so
     * every page stays alive.
     */
    private void addFragment(String sex) {
        // Clearing first means a repeat call replaces the pages instead of appending, so the list
        // holds exactly four after each call.
        listFragments.clear();
        maleFragment = new MaleFragment();
        femaleFragment = new FemaleFragment();
        listFragments.add(maleFragment);
        listFragments.add(femaleFragment);
        listFragments.add(new CartoonFragment());
        listFragments.add(new StoryTellingFragment());
        // The child fragment manager is used because the pages are nested inside this fragment and
        // follow its lifecycle.
        FragmentManager fm = getChildFragmentManager();
        choicePagerAdapter = new ChoicePagerAdapter(fm, listFragments, listIds);
        vp_fragment_choice.setAdapter(choicePagerAdapter);
        // Any value other than "1", including null, opens the female page; "1" stays on page 0,
        // the pager's default after setAdapter.
        if (!"1".equals(sex)){
            vp_fragment_choice.setCurrentItem(1);
        }

        //设置预加载Fragment的数量 即缓存策略
        vp_fragment_choice.setOffscreenPageLimit(listFragments.size());
    }

    /**
     * Tab width in pixels; set in setIndicatorWidth before setListeners runs, and the unit for
     * every indicator offset and width in onPageScrolled.
     */
    int radioButtonWith;

    private void setIndicatorWidth() {
        radioButtonWith = getResources().getDimensionPixelSize(R.dimen.fragment_shelf_top_radio_button_width);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) myNavigationView.getLayoutParams();
        // Starts at half a tab width, the same width onPageScrolled gives at offset 0.
        layoutParams.width = radioButtonWith / 2;
        indicatorHeight = getResources().getDimensionPixelOffset(R.dimen.fragment_shelf_top_myNavigationView_height);
        layoutParams.height = indicatorHeight;
        int screenWidth = ScreenUtils.getScreenWidth();
        // Centers the half-width indicator in a tab-wide slot ending at the screen center: a 1080
        // px screen with 200 px tabs gives 540 - 200 + (200 - 100) / 2 = 390, so the 100 px
        // indicator spans 390 to 490 inside the slot from 340 to 540.
        int marginLeft = screenWidth / 2 + (-radioButtonWith * 2 / 2 + (radioButtonWith - radioButtonWith / 2)/2);
        layoutParams.setMargins(marginLeft, 0, 0, 0);
        layoutParams.addRule(RelativeLayout.START_OF);
        myNavigationView.setLayoutParams(layoutParams);
    }

    /**
     * Runs on the main thread because it changes views. Statuses 0 to 3 set a fixed look: 0 and 2
     * are opaque with the male or female tab highlighted, while 1 and 3 are transparent with white
     * text and the underline on male or female. 100 and 101 choose the look from scroll position
     * and fade the background; any other status changes nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventOverScroll(EventOverScroll eventOverScroll) {
        if (eventOverScroll.getStatus() == 0) {
            fm_choice_bg.setBackgroundColor(colorOver1);
            rb_male.setTextColor(getResources().getColor(R.color.scroll_color));
            Drawable drawable = getResources().getDrawable(R.drawable.vp_bg_male_choice_scroll);
            // setCompoundDrawables draws with the drawable's own bounds, so bounds are set to its
            // minimum size before it is attached.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            rb_male.setCompoundDrawables(null, null, null, drawable);
            rb_female.setTextColor(getResources().getColor(R.color.black));
            rb_female.setCompoundDrawables(null, null, null, null);
            ll_search_container.setBackgroundResource(R.drawable.book_city_search_scroll);
        } else if (eventOverScroll.getStatus() == 1) {
            fm_choice_bg.setBackgroundColor(colorOver2);
            rb_male.setTextColor(getResources().getColor(R.color.white));
            rb_female.setTextColor(getResources().getColor(R.color.white));
            Drawable drawable = getResources().getDrawable(R.drawable.vp_bg_male_choice);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            rb_male.setCompoundDrawables(null, null, null, drawable);
            rb_female.setCompoundDrawables(null, null, null, null);
            ll_search_container.setBackgroundResource(R.drawable.book_city_search);
        } else if (eventOverScroll.getStatus() == 2) {
            fm_choice_bg.setBackgroundColor(colorOver1);
            rb_male.setTextColor(getResources().getColor(R.color.black));
            rb_female.setTextColor(getResources().getColor(R.color.scroll_color));
            Drawable drawable = getResources().getDrawable(R.drawable.vp_bg_male_choice_scroll);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            rb_female.setCompoundDrawables(null, null, null, drawable);
            rb_male.setCompoundDrawables(null, null, null, null);
            ll_search_container.setBackgroundResource(R.drawable.book_city_search);
        } else if (eventOverScroll.getStatus() == 3) {
            fm_choice_bg.setBackgroundColor(colorOver2);
            rb_male.setTextColor(getResources().getColor(R.color.white));
            rb_female.setTextColor(getResources().getColor(R.color.white));
            Drawable drawable = getResources().getDrawable(R.drawable.vp_bg_male_choice);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            rb_female.setCompoundDrawables(null, null, null, drawable);
            rb_male.setCompoundDrawables(null, null, null, null);
            ll_search_container.setBackgroundResource(R.drawable.book_city_search);
        } else if (eventOverScroll.getStatus() == 100) {
            // Past half the header height the header counts as scrolled, giving the highlighted
            // male tab, the scroll search background and search_new_2; otherwise both tabs turn
            // white with search_new_1. The two branches also pass different system UI visibility
            // values to the window's decor view.
            if (eventOverScroll.getScorllY() > eventOverScroll.getHeigt() / 2) {
                getActivity().getWindow().getDecorView().setSystemUiVisibility(9216);
                rb_male.setTextColor(getResources().getColor(R.color.scroll_color));
                Drawable drawable = getResources().getDrawable(R.drawable.vp_bg_male_choice_scroll);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                rb_male.setCompoundDrawables(null, null, null, drawable);
                rb_female.setTextColor(getResources().getColor(R.color.black));
                rb_female.setCompoundDrawables(null, null, null, null);
                ll_search_container.setBackgroundResource(R.drawable.book_city_search_scroll);
                iv_search_new.setImageResource(R.drawable.search_new_2);
            } else {
                getActivity().getWindow().getDecorView().setSystemUiVisibility(1280);
                rb_male.setTextColor(getResources().getColor(R.color.white));
                rb_female.setTextColor(getResources().getColor(R.color.white));
                Drawable drawable = getResources().getDrawable(R.drawable.vp_bg_male_choice);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                rb_male.setCompoundDrawables(null, null, null, drawable);
                rb_female.setCompoundDrawables(null, null, null, null);
                ll_search_container.setBackgroundResource(R.drawable.book_city_search);
                iv_search_new.setImageResource(R.drawable.search_new_1);
            }
            // Alpha is the scrolled fraction of the height times 255, then snapped: above 200
            // becomes 255 and below 100 becomes 0. Height 400 with scrollY 300 gives 191 and
            // stays; scrollY 350 gives 223 and becomes 255; scrollY 100 gives 63 and becomes 0.
            // Scrolling past the height or a negative scroll lands in a snapped range, so the
            // result stays within 0 to 255.
            int alpha = (int) (((float) eventOverScroll.getScorllY() / (float) eventOverScroll.getHeigt()) * (float) 255);
            if (alpha > 200) {
                alpha = 255;
            } else if (alpha < 100) {
                alpha = 0;
            }
            // Applies to whatever background fm_choice_bg holds now, which may be a color set by
            // an earlier status 0 to 3 event.
            Drawable background = fm_choice_bg.getBackground();
            background.mutate().setAlpha(alpha);
        }else if (eventOverScroll.getStatus() == 101){
            // Same threshold and alpha rule as status 100, but for the female tab and without
            // touching the system UI visibility.
            if (eventOverScroll.getScorllY() > eventOverScroll.getHeigt() / 2) {
                rb_male.setTextColor(getResources().getColor(R.color.black));
                rb_female.setTextColor(getResources().getColor(R.color.scroll_color));
                Drawable drawable = getResources().getDrawable(R.drawable.vp_bg_male_choice_scroll);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                rb_female.setCompoundDrawables(null, null, null, drawable);
                rb_male.setCompoundDrawables(null, null, null, null);
                ll_search_container.setBackgroundResource(R.drawable.book_city_search);
                iv_search_new.setImageResource(R.drawable.search_new_2);
            } else {
                rb_male.setTextColor(getResources().getColor(R.color.white));
                rb_female.setTextColor(getResources().getColor(R.color.white));
                Drawable drawable = getResources().getDrawable(R.drawable.vp_bg_male_choice);
                drawable.setBounds(0, 0,drawable.getMinimumWidth(), drawable.getMinimumHeight());
                rb_female.setCompoundDrawables(null, null, null, drawable);
                rb_male.setCompoundDrawables(null, null, null, null);
                ll_search_container.setBackgroundResource(R.drawable.book_city_search);
                iv_search_new.setImageResource(R.drawable.search_new_1);
            }

            int alpha1 = (int) (((float) eventOverScroll.getScorllY() / (float) eventOverScroll.getHeigt()) * (float) 255);
            if (alpha1 > 200) {
                alpha1 = 255;
            }else if (alpha1 < 100){
                alpha1 = 0;
            }

            Drawable background = fm_choice_bg.getBackground();
            background.mutate().setAlpha(alpha1);

        }
    }
}
