/*
 * Builds the bookshelf screen and links its header, edit bars and ad views to one shelf page and
 * to data that arrives later. onCreateView binds the views, registers on the event bus, places the
 * tab indicator, starts the notice and floating-ad requests, installs a single ShelfInterFragment
 * in the pager and wires every click listener. Results come back on the main thread through the
 * @Subscribe methods: an ad list, a notice, a recommended book and a selection count. Those
 * methods fill shared fields (content, jpBook, bookDetail) that the click listeners read. Edit
 * actions are not applied here; they are posted as events (EventShelfEdit, EventShelfSelected,
 * EventShelfModel) for subscribers to act on. Registration and view binding both last from
 * onCreateView until onDestroyView.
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

import com.bumptech.glide.Glide;
import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.ReaderApplication;
import com.mireza.yuefu.novel_sixty_seven_k.activity.LoginActivity;
import com.mireza.yuefu.novel_sixty_seven_k.activity.MeDetailsActivity;
import com.mireza.yuefu.novel_sixty_seven_k.activity.NoticeActivity;
import com.mireza.yuefu.novel_sixty_seven_k.activity.NovelDetailsActivity;
import com.mireza.yuefu.novel_sixty_seven_k.activity.Read.ReadActivity;
import com.mireza.yuefu.novel_sixty_seven_k.activity.ScanLocalBookActivity;
import com.mireza.yuefu.novel_sixty_seven_k.activity.SearchActivity;
import com.mireza.yuefu.novel_sixty_seven_k.activity.SignInActivity;
import com.mireza.yuefu.novel_sixty_seven_k.activity.WebActivity;
import com.mireza.yuefu.novel_sixty_seven_k.activity.ad.EventShelfAd;
import com.mireza.yuefu.novel_sixty_seven_k.activity.ad.widget.FloatingView;
import com.mireza.yuefu.novel_sixty_seven_k.activity.ad.widget.IFloatingView;
import com.mireza.yuefu.novel_sixty_seven_k.activity.ad.widget.TestImageView;
import com.mireza.yuefu.novel_sixty_seven_k.activity.utils.DownLoadBookSp;
import com.mireza.yuefu.novel_sixty_seven_k.adapter.pager_adapter.ShelfPagerAdapter;
import com.mireza.yuefu.novel_sixty_seven_k.customview.MyNavigationLayoutContainer;
import com.mireza.yuefu.novel_sixty_seven_k.customview.popup.ShelfMorePopupWindow;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventAdComment;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventJpBook;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventShelfEdit;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventShelfModel;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventShelfSelected;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventShelfSelectedUpdate;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.AdModel;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookDetails;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookDetailsTest;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.JpBook;
import com.mireza.yuefu.novel_sixty_seven_k.fragment.baseFragment.BaseFragment;
import com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.shelf.ShelfInterFragment;
import com.mireza.yuefu.novel_sixty_seven_k.model.NovelModel;
import com.mireza.yuefu.novel_sixty_seven_k.utils.LogUtils;
import com.mireza.yuefu.novel_sixty_seven_k.utils.NoticeAdUtils;
import com.mireza.yuefu.novel_sixty_seven_k.utils.SharedPrefsUtil;
import com.mireza.yuefu.novel_sixty_seven_k.utils.event_bus.EventBusUtil;
import com.mireza.yuefu.novel_sixty_seven_k.utils.glide.GlideRoundTransform;
import com.mireza.yuefu.novel_sixty_seven_k.utils.read_book.ScreenUtils;
import com.mireza.yuefu.novel_sixty_seven_k.utils.read_book.SettingManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 书架
 */

public class ShelfFragment extends BaseFragment {

    /**
     * The views below are injected by ButterKnife.bind in onCreateView and can only be used
     * between that call and unbind in onDestroyView.
     */
    @BindView(R.id.bulk_manage_complete)
    TextView bulk_manage_complete;
    @BindView(R.id.rb_shelf_top)
    RadioButton rb_shelf_top;
    @BindView(R.id.rb_shelf_top_attention)
    RadioButton rb_shelf_top_attention;
    @BindView(R.id.rg_shelf_top)
    RadioGroup rg_shelf_top;
    @BindView(R.id.ll_top_rg)
    LinearLayout ll_top_rg;
    @BindView(R.id.ll_top_search_more)
    LinearLayout ll_top_search_more;
    @BindView(R.id.tv_bottom_selected_all)
    TextView tv_bottom_selected_all;
    @BindView(R.id.tv_bottom_selected_count)
    TextView tv_bottom_selected_count;
    @BindView(R.id.tv_bottom_delete)
    TextView tv_bottom_delete;
    @BindView(R.id.ll_bottom_edit)
    LinearLayout ll_bottom_edit;
    @BindView(R.id.recommend_book_img)
    ImageView recommend_book_img;
    @BindView(R.id.recommend_book_name)
    TextView recommend_book_name;
    @BindView(R.id.tv_recommend_book_intro)
    TextView tv_recommend_book_intro;
    @BindView(R.id.test_drag)
    TestImageView test_drag;

    @BindView(R.id.rl_top_edit)
    RelativeLayout rl_top_edit;
    @BindView(R.id.tv_top_edit_cancel)
    TextView tv_top_edit_cancel;
    @BindView(R.id.ll_shelf_inform_new)
    LinearLayout ll_shelf_inform_new;
    @BindView(R.id.tv_notice_content)
    TextView tv_notice_content;
    @BindView(R.id.rl_head_hide)
    RelativeLayout rl_head_hide;
    @BindView(R.id.rl_all)
    RelativeLayout rl_all;

    @BindView(R.id.shelf_sign_in)
    ImageView shelf_sign_in;
    @BindView(R.id.re_shelf_title)
    RelativeLayout re_shelf_title;
    @BindView(R.id.rl_title_bulk_manage)
    RelativeLayout rl_title_bulk_manage;
    @BindView(R.id.pop_more)
    ImageView pop_more;
    @BindView(R.id.history_shelf)
    ImageView history_shelf;
    @BindView(R.id.search_shelf)
    ImageView search_shelf;
    @BindView(R.id.iv_more)
    ImageView iv_more;
    @BindView(R.id.iv_search)
    ImageView iv_search;

    @BindView(R.id.myNavigationLayoutContainer)
    MyNavigationLayoutContainer myNavigationLayoutContainer;
    @BindView(R.id.myNavigationView)
    View myNavigationView;
    /**
     * Width of one top tab in pixels, read in setIndicatorWidth; the page-scroll listener uses it
     * to turn a page offset into indicator scroll and width.
     */
    int radioButtonWith;

    @BindView(R.id.vp_fragment_shelf)
    ViewPager vp_fragment_shelf;
    /**
     * Root view inflated in onCreateView and returned to the framework.
     */
    View view;
    /**
     * Pages shown by the pager; addFragment adds exactly one ShelfInterFragment. Its size also
     * sets the offscreen limit and the position range checked in onPageScrolled.
     */
    List<Fragment> listFragments = new ArrayList<>();
    /**
     * Passed to ShelfPagerAdapter alongside the pages; nothing in this class adds to it.
     */
    List<Integer> listIds = new ArrayList<>();
    ShelfPagerAdapter shelfPagerAdapter;
    @BindView(R.id.iv_ad_closed)
    ImageView iv_ad_closed;
    @BindView(R.id.iv_ad_closed_new)
    ImageView iv_ad_closed_new;

    @BindView(R.id.iv_share_ss)
    ImageView iv_share_ss;
    @BindView(R.id.iv_share_ss_new)
    ImageView iv_share_ss_new;

    @BindView(R.id.ll_ad_occupied)
    LinearLayout ll_ad_occupied;
    @BindView(R.id.ll_jp_info)
    LinearLayout ll_jp_info;

    /**
     * Recommended book. It starts as an empty instance so the reader-launch listeners have an
     * object before onEventJpBookSuccess replaces it.
     */
    private JpBook jpBook = new JpBook();
    /**
     * Copy of the recommended book's fields, filled in onEventJpBookSuccess, from which both
     * reader-launch listeners build their BookDetailsTest.
     */
    private BookDetails bookDetail = new BookDetails();

    @BindView(R.id.float_view)
    FloatingView float_view;//悬浮广告信息


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_shelf, container, false);
        // Binding has to come first, because setIndicatorWidth, addFragment and setListeners all
        // touch injected views; the handle is released in onDestroyView.
        unbind = ButterKnife.bind(this, view);
        // Registered before the data requests below, so any event they post can reach this
        // fragment's @Subscribe methods.
        EventBusUtil.register(this);
        setIndicatorWidth();

        // The local is named like its class, so the fully qualified name is used to reach the
        // static getInstance without ambiguity.
        NoticeAdUtils NoticeAdUtils = com.mireza.yuefu.novel_sixty_seven_k.utils.NoticeAdUtils.getInstance();
        NoticeAdUtils.getAd();
        addFragment();

        getFloatingView();
        setListeners();
        return view;
    }

    //获取悬浮广告数据
    private void getFloatingView() {
        // Asks NovelModel for floating-view data with the key "Shelf". The call returns nothing,
        // so this fragment gets no result from it directly.
        NovelModel.getInstance().getFloatingViewDate("Shelf");
    }

    /**
     * Runs on the main thread because it loads into a view and sets a listener. A null event or an
     * empty list changes nothing, and a vip status of "0" also returns early. Otherwise it picks
     * one ad at random, loads its image at 55x73 dp, and makes a tap open either a web page or a
     * novel details screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventShelfAd(final EventShelfAd eventShelfAd) {
        if (eventShelfAd != null && eventShelfAd.getList().size() > 0) {
            if ("0".equals(eventShelfAd.getVip_status())) {//非会员
                return;
            }
            // i is final and captured by the listener, so a tap opens the same ad whose image is
            // shown. For example, with 4 ads, nextInt(4) yields 0 to 3.
            final int i = new Random().nextInt(eventShelfAd.getList().size());
            Glide.with(getActivity()).load(((AdModel) eventShelfAd.getList().get(i)).getImg())
                    .override(ScreenUtils.dpToPxInt(55), ScreenUtils.dpToPxInt(73)).into(iv_share_ss_new);
            iv_share_ss_new.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String url_type = ((AdModel) eventShelfAd.getList().get(i)).getUrl_type();
                    String hrefs = ((AdModel) eventShelfAd.getList().get(i)).getHrefs();
                    String title = ((AdModel) eventShelfAd.getList().get(i)).getTitle();
                    // Any url_type other than "1", including null, takes the novel branch, where
                    // hrefs is passed as the book id.
                    if ("1".equals(url_type)) {//链接
                        Intent intent = new Intent(getActivity(), WebActivity.class);
                        intent.putExtra("url", hrefs);
                        intent.putExtra("title", title);
                        intent.putExtra("pay", false);
                        getActivity().startActivity(intent);
                    } else {//小说
                        Intent intent = new Intent(getActivity(), NovelDetailsActivity.class);
                        intent.putExtra("id", hrefs);
                        getActivity().startActivity(intent);
                    }
                }
            });

        }
    }


    @Override
    public void onResume() {
        super.onResume();

    }


    @Override
    public void onDestroyView() {
        // Unregisters before unbind, so no subscribed handler runs against views that unbind is
        // about to clear.
        EventBusUtil.unregister(this);
        super.onDestroyView();
        unbind.unbind();
    }

    /**
     * Indicator height in pixels. It is stored so the scroll listener can set it again each time
     * it rewrites the layout params.
     */
    int indicatorHeight;

    /**
     * Makes the indicator a quarter of a tab wide and centres it under the first of two tabs
     * centred on screen. Example: screen 1080 and tab 200 give width 50 and left margin
     * 540-200+(200-50)/2=415, so it spans 415-465, the middle of the tab at 340-540. The cast
     * needs the indicator's parent to be a RelativeLayout.
     */
    private void setIndicatorWidth() {
        radioButtonWith = getResources().getDimensionPixelSize(R.dimen.fragment_shelf_top_radio_button_width);
        ViewGroup.LayoutParams layoutParams = myNavigationView.getLayoutParams();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layoutParams;
        params.width = radioButtonWith / 4;
        indicatorHeight = getResources().getDimensionPixelOffset(R.dimen.fragment_shelf_top_myNavigationView_height);
        params.height = indicatorHeight;
        params.setMargins(ScreenUtils.getScreenWidth() / 2 - radioButtonWith + (radioButtonWith - radioButtonWith / 4) / 2, 0, 0, 0);
        params.addRule(RelativeLayout.START_OF);

        myNavigationView.setLayoutParams(params);
    }

    /**
     * Pages go through the child fragment manager, so this fragment owns them and they are
     * destroyed with it. The offscreen limit of size minus one asks the pager to keep the other
     * pages alive.
     */
    private void addFragment() {

        shelfInterFragment = new ShelfInterFragment();
        listFragments.add(shelfInterFragment);
        FragmentManager fragmentManager = getChildFragmentManager();
        shelfPagerAdapter = new ShelfPagerAdapter(fragmentManager, listFragments, listIds);
        vp_fragment_shelf.setAdapter(shelfPagerAdapter);
        vp_fragment_shelf.setOffscreenPageLimit(listFragments.size() - 1);
    }

    ShelfInterFragment shelfInterFragment;
    /**
     * Cached user id. signInfo and intentTarFragment each overwrite it from SharedPrefsUtil before
     * checking it.
     */
    String uid;//用户id

    //处理跳转到签到页面
    public void signInfo() {
        uid = SharedPrefsUtil.getValue("uid", "");
        if (uid == null || "".equals(uid)) {//未登录
            startActivity(new Intent(getActivity(), LoginActivity.class));
            return;
        }

        LogUtils.e("dev  每日签到信息");

        Intent intent = new Intent();
        intent.setClass(getActivity(), SignInActivity.class);
        intent.setFlags(intent.FLAG_ACTIVITY_NEW_TASK);
        getActivity().startActivity(intent);
    }

    private void setListeners() {

        shelf_sign_in.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                signInfo();//每日签到
            }
        });
        ll_shelf_inform_new.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), NoticeActivity.class);
                // content is set by onEventNoticeSuccess; before that event arrives it is still
                // null and is passed as null.
                intent.putExtra("content", content);
                intent.setFlags(intent.FLAG_ACTIVITY_NEW_TASK);
                getActivity().startActivity(intent);
            }
        });

        // Leaves edit mode: restores the normal header, hides the top and bottom edit bars, and
        // posts EventShelfEdit(0) for any subscriber to react to.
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


        // The checked tab is drawn at 16sp and the other at 15sp, and the pager moves to the
        // matching page. onPageSelected checks the button back, but checking an already checked
        // button or selecting the current page fires nothing, so the two listeners do not loop.
        rg_shelf_top.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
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
                    default:
                        break;
                }
            }
        });


        vp_fragment_shelf.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Scrolls the indicator container by tab widths times the fractional page. For
                // example, tab 200, position 0 and offset 0.25 give scrollTo(-50, 0), which shifts
                // the indicator 50px right.
                myNavigationLayoutContainer.scrollTo(-Math.round(radioButtonWith * (position + positionOffset)), 0);

                float progressPercentage = positionOffset;
                // The indicator stretches during the first half of a swipe and shrinks during the
                // second. With tab 200: offset 0.25 gives 50+50=100px, offset 0.5 goes to the else
                // branch and gives 50+100=150px, and offset 0.75 gives 50+50=100px.
                if (positionOffset < 0.5) {
                    // Positions from 3 to size-5 keep the base quarter width. With one page,
                    // size-5 is -4, so no position falls in this range.
                    if (position >= 3 && position <= listFragments.size() - 5) {
                        progressPercentage = 0;
                    }

                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) myNavigationView.getLayoutParams();
                    layoutParams.width = (int) (radioButtonWith / 4 + radioButtonWith * progressPercentage);
                    layoutParams.height = indicatorHeight;
                    myNavigationView.setLayoutParams(layoutParams);
                } else {
                    float v1;
                    // The same position range gives v1=1, which brings the width back to the base
                    // quarter width.
                    if (position >= 3 && position <= listFragments.size() - 5) {
                        v1 = 1;
                    } else {
                        v1 = positionOffset;
                    }
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) myNavigationView.getLayoutParams();
                    layoutParams.width = (int) (radioButtonWith / 4 + radioButtonWith * (1 - v1));
                    layoutParams.height = indicatorHeight;
                    myNavigationView.setLayoutParams(layoutParams);
                }

            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        rb_shelf_top.setChecked(true);
                        break;
                    case 1:
                        rb_shelf_top_attention.setChecked(true);
                        break;

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        // The header search icon and the shelf search icon below both open SearchActivity.
        iv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                startActivity(intent);
            }
        });

        search_shelf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                startActivity(intent);
            }
        });

        // Opens MeDetailsActivity at position 1 through intentTarFragment, which sends a
        // logged-out user to login instead.
        history_shelf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intentTarFragment(1);
            }
        });

        // Flips the stored shelf model: 1 becomes 0 and any other value becomes 1. It shows the
        // grid image for 0 and the list image for 1. The value is saved before EventShelfModel is
        // posted, so subscribers that read SettingManager see the new model.
        iv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int i = SettingManager.getInstance().getShelfModel();
                i = i == 1 ? 0 : 1;
                iv_more.setImageResource(i == 0 ? R.drawable.ios_gride : R.drawable.ios_listitem);
                SettingManager.getInstance().saveShelfModel(i);
                EventBus.getDefault().post(new EventShelfModel());
            }
        });

        pop_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Popup items by position: 0 opens MeDetailsActivity at position 9, 1 flips the
                // shelf model, 2 opens local book scanning, and 3 picks the page-flip style. Any
                // other position does nothing.
                ShelfMorePopupWindow shelfMorePopupWindow = new ShelfMorePopupWindow(getActivity());
                shelfMorePopupWindow.setOnItemClickListener(new ShelfMorePopupWindow.OnItemClickListener() {
                    @Override
                    public void onItemClick(int pos) {
                        switch (pos) {
                            case 0:
                                intentTarFragment(9);
                                break;
                            case 1:
                                int i = SettingManager.getInstance().getShelfModel();
                                // Here 0 becomes 1 and any other value becomes 0; it is saved
                                // before the event is posted, as with the header toggle.
                                i = i != 0 ? 0 : 1;
                                SettingManager.getInstance().saveShelfModel(i);
                                EventBus.getDefault().post(new EventShelfModel());
                                break;
                            case 2:
                                Intent intent = new Intent(getActivity(), ScanLocalBookActivity.class);
                                startActivity(intent);
                                break;
                            case 3:
                                // The dialog preselects the stored flipStyle, or 1 when none is
                                // saved. Tapping a choice stores its index at once and dismisses
                                // the dialog; there is no confirm button.
                                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                                builder.setTitle("阅读页翻页效果")
                                        .setSingleChoiceItems(
                                                ShelfFragment.this.getResources().getStringArray(R.array.setting_dialog_style_choice),
                                                SharedPrefsUtil.getValue("flipStyle", 1),
                                                new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialogInterface, int i) {
                                                        SharedPrefsUtil.putValue("flipStyle", i);
                                                        dialogInterface.dismiss();
                                                    }
                                                }
                                        );
                                builder.create().show();
                                break;
                        }
                    }
                });
                // The popup opens anchored below the more button.
                shelfMorePopupWindow.showAsDropDown(pop_more);
            }
        });

        // Select-all and delete share one event type, 0 for select-all and 1 for delete;
        // subscribers tell them apart by that value.
        tv_bottom_selected_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new EventShelfSelected(0));
            }
        });

        tv_bottom_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new EventShelfSelected(1));
            }
        });

        // Opens the reader on the recommended book. The id comes from jpBook, the display fields
        // from bookDetail, shujia is empty, and the download flag comes from DownLoadBookSp.
        // Before onEventJpBookSuccess runs, both objects are the empty instances from their field
        // initializers.
        ll_jp_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BookDetailsTest mBook = new BookDetailsTest();
                mBook.setId(jpBook.getAlbum_id());
                mBook.setImg(bookDetail.getImg());
                mBook.setAlbum_name(bookDetail.getAlbum_name());
                mBook.setAlbum_info(bookDetail.getAlbum_info());
                mBook.setShujia("");
                mBook.setUid(bookDetail.getUid());
                mBook.setAuthor(bookDetail.getAuthor());
                boolean isDownLoad = DownLoadBookSp.getInstance(ReaderApplication.getsInstance()).getIsDownLoad(jpBook.getAlbum_id());
                ReadActivity.startActivity(getContext(), jpBook.getAlbum_id(), mBook, isDownLoad);
            }
        });


        // Same reader launch as the recommended-book block, so tapping the ad placeholder opens
        // the same book.
        ll_ad_occupied.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BookDetailsTest mBook = new BookDetailsTest();
                mBook.setId(jpBook.getAlbum_id());
                mBook.setImg(bookDetail.getImg());
                mBook.setAlbum_name(bookDetail.getAlbum_name());
                mBook.setAlbum_info(bookDetail.getAlbum_info());
                mBook.setShujia("");
                mBook.setUid(bookDetail.getUid());
                mBook.setAuthor(bookDetail.getAuthor());
                boolean isDownLoad = DownLoadBookSp.getInstance(ReaderApplication.getsInstance()).getIsDownLoad(jpBook.getAlbum_id());
                ReadActivity.startActivity(getContext(), jpBook.getAlbum_id(), mBook, isDownLoad);
            }
        });

        float_view.setClickListener(new IFloatingView.OnClickListener() {
            @Override
            public void onFloatClick(View floatView) {
            }

            @Override
            public void onCloseClick() {
            }
        });

        // Hides the whole rl_drag container rather than only the close icon.
        iv_ad_closed_new.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rl_drag.setVisibility(View.GONE);
            }
        });


    }

    /**
     * Public entry that opens MeDetailsActivity with pos as the "position" extra: 1 from the
     * history icon, 9 from popup item 0. A missing uid comes back as the default "" and sends the
     * user to LoginActivity instead.
     */
    public void intentTarFragment(int pos) {
        uid = SharedPrefsUtil.getValue("uid", "");
        if ("".equals(uid)) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        } else {
            Intent intent = new Intent(getActivity(), MeDetailsActivity.class);
            intent.putExtra("position", pos);
            startActivity(intent);
        }
    }

    @BindView(R.id.rl_drag)
    RelativeLayout rl_drag;

    /**
     * Updates the bottom edit bar with the count from the event. For example, a count of 3 shows
     * "已选择: 3" and "删除 (3)".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventShelfSelectedUpdate(EventShelfSelectedUpdate eventShelfSelectedUpdate) {
        int bookCount = eventShelfSelectedUpdate.getCount();
        tv_bottom_selected_count.setText("已选择: " + bookCount);
        tv_bottom_delete.setText("删除 (" + bookCount + ")");
    }


    /**
     * Body of the latest notice; the notice click passes it to NoticeActivity. It is null until
     * the first EventAdComment arrives.
     */
    private String content;

    /**
     * The header shows only the title with a 【公告】 prefix; the body is kept in content for the
     * detail screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventNoticeSuccess(EventAdComment eventNotice) {
        String title = eventNotice.getTitle();
        content = eventNotice.getContent();
        tv_notice_content.setText("【公告】" + title);
    }

    /**
     * Replaces jpBook and copies its fields into bookDetail for the reader-launch listeners. It
     * then shows the name, the trimmed intro and a rounded cover, with book_face shown while
     * loading and when loading fails.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventJpBookSuccess(EventJpBook eventJpBook) {
        jpBook = eventJpBook.getJpBook();
        bookDetail.setImg(jpBook.getImg());
        bookDetail.setAlbum_name(jpBook.getAlbum_name());
        bookDetail.setAlbum_info(jpBook.getAlbum_info());
        bookDetail.setShujia("");
        bookDetail.setUid(jpBook.getUid());
        bookDetail.setAuthor(jpBook.getAuthor());
        if (jpBook != null && !"".equals(jpBook)) {
            recommend_book_name.setText(jpBook.getAlbum_name());
            tv_recommend_book_intro.setText(jpBook.getAlbum_info().trim());
            Glide.with(getActivity())
                    .load(jpBook.getImg())
                    .transform(new GlideRoundTransform(getActivity()))
                    .error(R.drawable.book_face)
                    .placeholder(R.drawable.book_face)
                    .into(recommend_book_img);
        }

    }


}
