/*
 * Bulk-management screen for the bookshelf. onCreateView inflates the shelf layout, binds views,
 * registers with EventBus, sizes the tab indicator and installs a ViewPager that holds one
 * BulkInterFragment. It talks to that child only through EventBus: it posts EventShelfEdit,
 * EventShelfSelected and EventShelfModel, and it receives EventShelfSelectedUpdate to refresh the
 * selection count. The top bar's radio buttons and the pager keep each other in sync, while the
 * indicator's position and width follow the pager's scroll offset. The shelf layout mode and the
 * page-flip style are read from and saved to SettingManager and SharedPrefsUtil.
 */
package com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.activity.MeDetailsActivity;
import com.mireza.yuefu.novel_sixty_seven_k.activity.ScanLocalBookActivity;
import com.mireza.yuefu.novel_sixty_seven_k.activity.SearchActivity;
import com.mireza.yuefu.novel_sixty_seven_k.adapter.pager_adapter.ShelfPagerAdapter;
import com.mireza.yuefu.novel_sixty_seven_k.customview.CustomToast;
import com.mireza.yuefu.novel_sixty_seven_k.customview.MyNavigationLayoutContainer;
import com.mireza.yuefu.novel_sixty_seven_k.customview.popup.ShelfMorePopupWindow;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventShelfEdit;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventShelfModel;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventShelfSelected;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventShelfSelectedUpdate;
import com.mireza.yuefu.novel_sixty_seven_k.fragment.baseFragment.BaseFragment;
import com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.shelf.BulkInterFragment;
import com.mireza.yuefu.novel_sixty_seven_k.utils.SharedPrefsUtil;
import com.mireza.yuefu.novel_sixty_seven_k.utils.event_bus.EventBusUtil;
import com.mireza.yuefu.novel_sixty_seven_k.utils.read_book.ScreenUtils;
import com.mireza.yuefu.novel_sixty_seven_k.utils.read_book.SettingManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BulkManageFragment extends BaseFragment {


    @BindView(R.id.myNavigationLayoutContainer)
    MyNavigationLayoutContainer myNavigationLayoutContainer;
    @BindView(R.id.myNavigationView)
    View myNavigationView;
    // 顶部编辑框
    @BindView(R.id.rl_top_edit)
    RelativeLayout rl_top_edit;
    @BindView(R.id.tv_top_edit_cancel)
    TextView tv_top_edit_cancel;
    // 顶部框
    @BindView(R.id.ll_top_rg)
    LinearLayout ll_top_rg;
    @BindView(R.id.rg_shelf_top)
    RadioGroup rg_shelf_top;
    @BindView(R.id.rb_shelf_top)
    RadioButton rb_shelf_top;
    @BindView(R.id.rb_shelf_top_attention)
    RadioButton rb_shelf_top_attention;
    @BindView(R.id.ll_top_search_more)
    LinearLayout ll_top_search_more;
    @BindView(R.id.iv_search)
    ImageView iv_search;
    @BindView(R.id.iv_more)
    ImageView iv_more;
    //顶部标题栏
    @BindView(R.id.re_shelf_title)
    RelativeLayout re_shelf_title;
    @BindView(R.id.search_shelf)
    ImageView search_shelf;
    @BindView(R.id.history_shelf)
    ImageView history_shelf;
    @BindView(R.id.rl_head_hide)
    RelativeLayout rl_head_hide;
    // pop
    @BindView(R.id.pop_more)
    ImageView pop_more;
    //底部编辑框
    @BindView(R.id.ll_bottom_edit)
    LinearLayout ll_bottom_edit;
    //底部编辑操作框
    @BindView(R.id.tv_bottom_selected_all)
    TextView tv_bottom_selected_all;
    @BindView(R.id.tv_bottom_selected_count)
    TextView tv_bottom_selected_count;
    @BindView(R.id.tv_bottom_delete)
    TextView tv_bottom_delete;
    //ViewPager
    @BindView(R.id.vp_fragment_shelf)
    ViewPager vp_fragment_shelf;
    /**
     * The same instance as the only entry in listFragments, kept so the child page can be reached
     * directly.
     */
    BulkInterFragment shelfInterFragment;
    // pagerAdapter
    ShelfPagerAdapter shelfPagerAdapter;
    // 底部完成
    @BindView(R.id.bulk_manage_complete)
    TextView bulk_manage_complete;
    // 标题
    @BindView(R.id.rl_title_bulk_manage)
    RelativeLayout rl_title_bulk_manage;
    //fragment集合
    List<Fragment> listFragments = new ArrayList<>();
    /**
     * Passed to ShelfPagerAdapter together with listFragments. Nothing in this class adds to it,
     * so it stays empty.
     */
    List<Integer> listIds = new ArrayList<>();
    /**
     * Width of one top radio button in pixels, set in setIndicatorWidth. onPageScrolled uses it
     * both as the scroll step per page and as the base for the indicator's width.
     */
    int radioButtonWith;
    /**
     * Saved by setIndicatorWidth so every width change in onPageScrolled can reapply the same
     * height.
     */
    int indicatorHeight;

    View view;

    /**
     * Tracks which label and which EventShelfSelected code the select-all button uses on its next
     * tap.
     */
    boolean isAllSelected = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Order matters here: views must be bound before setIndicatorWidth and addFragment touch
        // them. Registering before the pager is built means no count update from the child can be
        // missed.
        view = inflater.inflate(R.layout.fragment_shelf_2, container, false);
        unbind = ButterKnife.bind(this, view);
        EventBusUtil.register(this);
        setIndicatorWidth();
        addFragment();
        setListeners();
        return view;
    }

    /**
     * Last uid read by intentTarFragment; an empty string means no logged-in user.
     */
    String uid;

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // Unregistering before unbind stops any MAIN-thread event from reaching
        // onEventShelfSelectedUpdate after ButterKnife has cleared the view fields.
        EventBusUtil.unregister(this);
        super.onDestroyView();
        unbind.unbind();
    }

    //设置指示符长度
    private void setIndicatorWidth() {
        // 单选按钮的宽度
        radioButtonWith = getResources().getDimensionPixelSize(R.dimen.fragment_shelf_top_radio_button_width);
        // 设置myNavigationView的宽度
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) myNavigationView.getLayoutParams();
        // The resting indicator is a quarter of a button wide; onPageScrolled grows it from this
        // base while pages move.
        layoutParams.width = radioButtonWith / 4;
        // The chained assignment stores the height in indicatorHeight so later width updates can
        // reuse it.
        layoutParams.height = indicatorHeight = getResources().getDimensionPixelOffset(R.dimen.fragment_shelf_top_myNavigationView_height);
        // 设置margin使初始指示符位于第一个条目的中间
        int margin = ScreenUtils.getScreenWidth() / 2 - radioButtonWith + (radioButtonWith - radioButtonWith / 4) / 2;
        // The margin centres the indicator under the button whose span ends at the screen's
        // horizontal middle. Example: screen width 1080 and button width 200 give 540 - 200 + (200
        // - 50) / 2 = 415, so the 50-pixel indicator spans 415 to 465 and is centred at 440, the
        // middle of the span from 340 to 540.
        layoutParams.setMargins(margin, 0, 0, 0);
        layoutParams.addRule(RelativeLayout.START_OF);
        myNavigationView.setLayoutParams(layoutParams);
    }

    private void addFragment() {
        // listFragments is a field, so clearing it keeps a second onCreateView on the same
        // fragment from adding a duplicate page.
        listFragments.clear();
        BulkInterFragment shelfInterFragment = new BulkInterFragment();
        this.shelfInterFragment = shelfInterFragment;
        listFragments.add(shelfInterFragment);
        FragmentManager fragmentManager = getChildFragmentManager();
        // The child fragment manager ties the page fragments to this fragment's lifecycle rather
        // than the activity's.
        shelfPagerAdapter = new ShelfPagerAdapter(fragmentManager, listFragments, listIds);
        vp_fragment_shelf.setAdapter(shelfPagerAdapter);
        // 设置预加载个数
        vp_fragment_shelf.setOffscreenPageLimit(listFragments.size() - 1);
    }

    private void setListeners() {
        // Leaving edit mode shows the radio group and search row again, hides both edit bars, and
        // tells subscribers with EventShelfEdit code 0.
        tv_top_edit_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_top_rg.setVisibility(View.VISIBLE);
                ll_top_search_more.setVisibility(View.VISIBLE);
                rl_top_edit.setVisibility(View.INVISIBLE);
                ll_bottom_edit.setVisibility(View.GONE);
                EventBus.getDefault().post(new EventShelfEdit(0));
            }
        });

        rg_shelf_top.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // The checked button is drawn at size 16 and the other at 15, then the pager moves
                // to the matching page. onPageSelected reflects swipes back into this group.
                switch (i) {
                    case R.id.rb_shelf_top:
                        rb_shelf_top.setTextSize(16);
                        rb_shelf_top_attention.setTextSize(15);
                        vp_fragment_shelf.setCurrentItem(0);
                        break;
                    case R.id.rb_shelf_top_attention:
                        rb_shelf_top.setTextSize(15);
                        rb_shelf_top_attention.setTextSize(16);
                        vp_fragment_shelf.setCurrentItem(1);
                        break;
                }
            }
        });

        vp_fragment_shelf.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // scrollTo with a negative x shifts the container's content right, so the indicator
            // slides one button width per page. Example: with width 200, page 0 at offset 0.5
            // scrolls to -100.
            @Override
            public void onPageScrolled(int i, float v, int i1) {

                // 根据当前viewPager的position设置scrollView的scrollX
                myNavigationLayoutContainer
                        .scrollTo(-Math.round(radioButtonWith * ((float) i + v)), 0);

                // The indicator widens until the scroll is halfway, then narrows again, so it
                // stretches between the two tabs and shrinks back as the move finishes.
                if (v < 0.5) {

                    // This range pins the width to its base value. With the single page added in
                    // addFragment, size - 5 is -4, so the test never holds.
                    if (i >= 3 && i <= listFragments.size() - 5) {
                        // 此时指示符的宽度应该固定
                        v = 0;
                    }

                    // 改变myNavigationView的宽度
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) myNavigationView.getLayoutParams();
                    // Example: width 200 at offset 0.4 gives 50 + 80 = 130 pixels.
                    int width = (int) (radioButtonWith / 4 + radioButtonWith * v);
                    layoutParams.width = width;
                    layoutParams.height = indicatorHeight;
                    myNavigationView.setLayoutParams(layoutParams);
                } else {
                    if (i >= 3 && i <= listFragments.size() - 5) {
                        // 此时指示符的宽度应该固定
                        v = 1;
                    }
                    // 改变myNavigationView的宽度
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) myNavigationView.getLayoutParams();
                    // Mirrors the first half of the scroll. Width 200 at offset 0.6 also gives 50
                    // + 200 * 0.4 = 130, and offset 1 returns to the base of 50.
                    int width = (int) (radioButtonWith / 4 + radioButtonWith * (1 - v));
                    layoutParams.width = width;
                    layoutParams.height = indicatorHeight;
                    myNavigationView.setLayoutParams(layoutParams);
                }
            }

            @Override
            public void onPageSelected(int i) {
                // Checking the matching radio button keeps the top bar in step when the page
                // changes by swipe. Cases other than 0 and 1 leave the buttons alone.
                switch (i) {
                    case 0:
                        rb_shelf_top.setChecked(true);
                        break;
                    case 1:
                        rb_shelf_top_attention.setChecked(true);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // Both search icons open the same SearchActivity.
        iv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跳转到搜索 Activity
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                startActivity(intent);
            }
        });

        search_shelf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跳转到搜索 Activity
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                startActivity(intent);
            }
        });

        // Goes through intentTarFragment, so the details screen opens only with a stored uid, at
        // position 1.
        history_shelf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跳转到个人详情界面
                intentTarFragment(1);
            }
        });

        SettingManager.getInstance().getShelfModel();
        // 保存状态到 sp
        iv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only a stored value of 1 switches to 0 with the grid icon. Any other value, for
                // example 2, becomes 1 with the list icon.
                int shelfModel = SettingManager.getInstance().getShelfModel();
                int imageSource;
                if (shelfModel == 1) {
                    shelfModel = 0;
                    imageSource = R.drawable.ios_gride;
                } else {
                    shelfModel = 1;
                    imageSource = R.drawable.ios_listitem;
                }


                // The icon is updated before saving, then EventShelfModel tells subscribers to
                // reload in the new layout.
                iv_more.setImageResource(imageSource);
                // 保存状态
                SettingManager.getInstance().saveShelfModel(shelfModel);
                // 发送重新加载的状态
                EventBus.getDefault().post(new EventShelfModel());
            }
        });

        // 更多菜单的pop
        pop_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new popup is built on every tap, with its own item listener.
                ShelfMorePopupWindow shelfMorePopupWindow = new ShelfMorePopupWindow(getActivity());
                shelfMorePopupWindow.setOnItemClickListener(new ShelfMorePopupWindow.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        switch (position) {
                            // Position 0 has no action here.
                            case 0:

                                break;
                            case 1:
                                // 更改列表、九宫格
                                int model = SettingManager.getInstance().getShelfModel();
                                // This toggle keys on 0, the opposite of the iv_more handler: a
                                // stored 2 becomes 0 here but 1 there. The icon is not changed on
                                // this path.
                                if (model == 0) {
                                    model = 1;
                                } else {
                                    model = 0;
                                }
                                // 保存状态
                                SettingManager.getInstance().saveShelfModel(model);
                                // 发送重新加载的状态
                                EventBus.getDefault().post(new EventShelfModel());
                                break;
                            case 2:
                                // 扫描本地小说
                                Intent intent = new Intent(getActivity(), ScanLocalBookActivity.class);
                                startActivity(intent);
                                break;
                            case 3:
                                // 阅读页翻页效果选择
                                AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
                                // The dialog pre-selects the saved flipStyle, or index 1 when none
                                // is stored. A tap saves the chosen index and closes the dialog
                                // without a confirm button.
                                dialog.setTitle("阅读页翻页效果")
                                        .setSingleChoiceItems(getResources().getStringArray(R.array.setting_dialog_style_choice)
                                                , SharedPrefsUtil.getValue("flipStyle", 1), new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {
                                                SharedPrefsUtil.putValue("flipStyle", i);
                                                dialogInterface.dismiss();
                                            }
                                        });
                                dialog.create().show();
                                break;
                        }
                    }
                });
                shelfMorePopupWindow.showAsDropDown(pop_more);

            }
        });

        tv_bottom_selected_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the label and the flag together. Code 0 is posted when turning
                // selection on and code 5 when turning it off, and subscribers act on these codes.
                if (!isAllSelected) {
                    tv_bottom_selected_all.setText("取消全选");
                    EventBus.getDefault().post(new EventShelfSelected(0));
                    isAllSelected = true;
                } else {
                    tv_bottom_selected_all.setText("全选");
                    EventBus.getDefault().post(new EventShelfSelected(5));
                    isAllSelected = false;
                }
            }
        });

        tv_bottom_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delete button only posts code 1. The deletion itself, and the count update
                // that comes back, happen in subscribers.
                EventBus.getDefault().post(new EventShelfSelected(1));
            }
        });

        bulk_manage_complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishing the host activity is the only way this screen closes itself.
                getActivity().finish();
            }
        });
    }

    /**
     * 跳转相关activity
     */
    public void intentTarFragment(int position) {
        // The stored uid defaults to an empty string, so a missing key is treated the same as a
        // logged-out user.
        uid = SharedPrefsUtil.getValue("uid", "");
        if ("".equals(uid)) {
            CustomToast.INSTANCE.showToast(getActivity(), "请登录后重试", 0);
            return;
        } else {
            Intent intentTarFragMentActivity = new Intent(getActivity(), MeDetailsActivity.class);
            intentTarFragMentActivity.putExtra("position", position);
            startActivity(intentTarFragMentActivity);
        }
    }

    /**
     * Runs on the main thread because it writes to TextViews. The same count is shown in both the
     * status label and the delete button.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventShelfSelectedUpdate(EventShelfSelectedUpdate eventShelfSelectedUpdate) {
        int count = eventShelfSelectedUpdate.getCount();

        tv_bottom_selected_count.setText("已选择: " + count);
        tv_bottom_delete.setText("删除 (" + count + ")");
    }


}
