/*
 * Builds the audio-book home screen. onCreateView binds the views, registers with EventBus and
 * sends three NovelModel requests, but the screen is only filled when a sticky EventVoiceMainAll
 * event arrives. That event copies banners, categories and book lists into fields and calls
 * initView, which sets up the banner, category grid, book list and scroll effects. onResume shows
 * a child QuickControlsFragment only while the MusicPlayer queue is non-empty. Taps on banners,
 * categories or books open the web, category or details activities.
 */
package com.mireza.yuefu.novel_sixty_seven_k.voice;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.activity.MainActivity;
import com.mireza.yuefu.novel_sixty_seven_k.activity.WebActivity;
import com.mireza.yuefu.novel_sixty_seven_k.fragment.baseFragment.BaseFragment;
import com.mireza.yuefu.novel_sixty_seven_k.model.NovelModel;
import com.mireza.yuefu.novel_sixty_seven_k.utils.util.RegexUtils;
import com.mireza.yuefu.novel_sixty_seven_k.voice.activity.VoiceCategoryActivity;
import com.mireza.yuefu.novel_sixty_seven_k.voice.activity.VoiceSearchActivity;
import com.mireza.yuefu.novel_sixty_seven_k.voice.fragment.QuickControlsFragment;
import com.mireza.yuefu.novel_sixty_seven_k.voice.player.service.MusicPlayer;
import com.mireza.yuefu.novel_sixty_seven_k.voice.view.GlobalDATA;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 有声主页
 */
public class VoiceFragment extends BaseFragment implements MainDataAdapter.OnClickDetailsCallback {
    public static final String TAG = MainActivity.class.getSimpleName();
    @BindView(R.id.arcView)
    ArcImageView arcView;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.rl_voiceheader)
    RelativeLayout rlHeader;
    @BindView(R.id.rv_main)
    RecyclerView rvMain;
    @BindView(R.id.nsv)
    NestedScrollView nsv;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.iv_search_2)
    ImageView iv_search_2;
    @BindView(R.id.rv_vociecate)
    RecyclerView rvVociecate;
    /**
     * Banner image URLs, refilled by each event in the same order as listBanners, so one banner
     * position indexes both lists.
     */
    List<String> images = new ArrayList<>();
    List<String> titles = new ArrayList<>();
    Unbinder unbinder;
    /**
     * Category and book lists are replaced by each event and must be set before initView runs,
     * because initCate and initRv read them without null checks.
     */
    List<VoiceMainData.CateBean> cateBeanList;
    List<VoiceMainData.BooklistBean> listBook;
    List<VoiceMainData.BannerBean> listBanners = new ArrayList<>();
    MainDataAdapter adapter;
    /**
     * Kept so initRv can remove the previous divider before adding a new one.
     */
    private SimpleDividerDecoration dividerDecoration;
    LinearLayout header;
    Canvas canvas;
    View view;
    /**
     * Bottom playback controls, created on first show and afterwards only shown or hidden.
     */
    private QuickControlsFragment fragment;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_voicemain, container, false);
        // Views must be bound before registering, because a stored sticky event can be delivered
        // during register() and run initView at once.
        unbinder = ButterKnife.bind(this, view);
        // Registering here means a sticky EventVoiceMainAll posted earlier is handed to
        // onEventVocieSuccess straight away on the main thread.
        EventBus.getDefault().register(this);
        // mutate() keeps the alpha change on this view's own drawable rather than on state shared
        // with other users of the same resource. Alpha 0 matches the scroll listener's value at
        // scrollY 0.
        llSearch.getBackground().mutate().setAlpha(0);
        llSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), VoiceSearchActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        // The requests only start loading; their results come back through EventBus, not through a
        // return value.
        initData(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // An empty queue means nothing is loaded to play, so the controls are hidden.
        if (MusicPlayer.getQueue().length > 0) {//播放队列有数据才显示底部Fragment
            showQuickControl(true);
            initControlListener();
        } else {
            showQuickControl(false);
        }
    }

    private void initView(View view) {
        initBanner(view);
        initCate();
        initRv(view);
        initScrollView(view);
        initHeader(view);
    }

    private void initControlListener() {
        if (fragment != null) {
            fragment.setOnClosedClick(new QuickControlsFragment.OnClosedClick() {
                @Override
                public void onClosedClick() {
                    // Closing the controls clears the global playing-book id and picture and
                    // empties the queue. It then broadcasts the stop action and hides the
                    // controls, so the next onResume also keeps them hidden.
                    GlobalDATA.PLAYBOOKID = "";
                    GlobalDATA.PLAYBOOKPIC = "";
                    MusicPlayer.clearQueue();
                    Intent intent = new Intent();//发送关闭广播
                    intent.setAction("com.deviche.player.stop");
                    getActivity().sendBroadcast(intent);
                    showQuickControl(false);
                }
            });
        }
    }

    /**
     * 控制底部Fragment的显示与否
     *
     * @param show 是否显示
     */
    protected void showQuickControl(boolean show) {
        Log.d(TAG, MusicPlayer.getQueue().length + "");
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (show) {
            // The first show adds a new instance to bottom_container. Later calls reuse it, so at
            // most one instance is added. Hiding before it exists does nothing.
            if (fragment == null) {
                fragment = QuickControlsFragment.newInstance();
                // commitAllowingStateLoss lets the transaction go through even if the fragment's
                // state has already been saved, at the cost of the change not being restored.
                transaction.add(R.id.bottom_container, fragment).commitAllowingStateLoss();
            } else {
                transaction.show(fragment).commitAllowingStateLoss();
            }
        } else {
            if (fragment != null) {
                transaction.hide(fragment).commitAllowingStateLoss();
            }
        }
    }

    private void initCate() {
        // Four categories per row.
        rvVociecate.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        List tabList = new ArrayList<>();
        // tabList is a separate list built from cateBeanList, and both toggle callbacks hand it
        // back to the adapter.
        tabList.addAll(cateBeanList);
        Log.d("Test", cateBeanList.size() + "数量");

        final ExpandRvAdapter cateAdapter = new ExpandRvAdapter(getActivity(), tabList);
        rvVociecate.setAdapter(cateAdapter);
        cateAdapter.setOnItemClickListener(new ExpandRvAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, int subPosition) {
                // The position indexes cateBeanList directly, so the adapter's item order must
                // match that list. The column id "5" is the same value passed to the NovelModel
                // requests.
                GlobalDATA.VOICE_CATEGORY = position;
                Intent intent = new Intent(getActivity(), VoiceCategoryActivity.class);
                intent.putExtra("column_id", "5");
                intent.putExtra("cate_id", "" + cateBeanList.get(position).getId());
                intent.putExtra("title", cateBeanList.get(position).getCate_name());
                startActivity(intent);

            }

            @Override
            public void onItemClickAll() {
                // onItemClickAll sets status 1 and onItemPick sets status 0. Each one resubmits
                // the same list so the grid is drawn again in that status.
                cateAdapter.setStatus(1);
                cateAdapter.setNewDate(tabList);
            }

            @Override
            public void onItemPick() {
                cateAdapter.setStatus(0);
                cateAdapter.setNewDate(tabList);
            }

        });

    }

    private void initScrollView(View view) {
        nsv.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                Log.e(TAG, "onScrollChange: " + scrollY + "---------" + oldScrollY);
                // Below 600px the header fades in at a third of the offset: scrollY 300 gives
                // alpha 100 and 599 gives 199. From 600 it jumps to fully opaque 255. The search
                // icon switches at the same threshold.
                llSearch.getBackground().mutate().setAlpha(scrollY < 600 ? (scrollY / 3) : 255);
                if (scrollY < 600) {
                    iv_search_2.setImageResource(R.drawable.search_new_1);
                } else {
                    iv_search_2.setImageResource(R.drawable.search_new_2);
                }
            }
        });
    }

    private void initRv(View view) {
        rvMain.setLayoutManager(new LinearLayoutManager(getActivity()));
        List map = listBook;
        Log.e(TAG, "initRv: " + listBook.size());
        // Turning off nested scrolling lets the outer NestedScrollView scroll the list along with
        // the header, instead of the list scrolling on its own.
        rvMain.setNestedScrollingEnabled(false);
        rvMain.setAdapter(adapter = new MainDataAdapter(getActivity(), map));

        // initRv runs on every event. Removing the old divider first stops dividers from piling up
        // on repeated rebuilds.
        if (dividerDecoration != null) {
            rvMain.removeItemDecoration(dividerDecoration);
        }
        rvMain.addItemDecoration(dividerDecoration = new SimpleDividerDecoration(getActivity()));
        // Book taps in the adapter come back to onClick below.
        adapter.setDetailsCallback(this);
    }

    private MainData getTestData() {
        MainData mainData = new MainData();
        List<MainData.BooklistBean> booklist = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            List<MainData.BooklistBean.BookBean> book = new ArrayList<>();

            MainData.BooklistBean booklistBean = new MainData.BooklistBean(i + 1);
            for (int j = 0; j < new Random().nextInt(4) + 5; j++) {
                MainData.BooklistBean.BookBean bookBean = new MainData.BooklistBean.BookBean();
                book.add(bookBean);
            }

            booklistBean.setBook(book);

            booklist.add(booklistBean);
        }
        mainData.setBooklist(booklist);
        return mainData;
    }


    private void initBanner(View view) {
        Log.e(TAG, "onEventVocieSuccess: 111111 " + images.size());
        banner.setBannerStyle(1);
        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(images);
        banner.setBannerAnimation(Transformer.DepthPage);
        banner.isAutoPlay(true);
        // Auto-play moves to the next page every 1500 ms.
        banner.setDelayTime(1500);
        banner.setIndicatorGravity(6);
        banner.start();
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The position indexes listBanners, which was filled in the same order as images.
                String hrefs = listBanners.get(position).getHrefs();
                // An href that matches an http, https, ftp or file URL opens in WebActivity. Any
                // other value is treated as a book id.
                if (RegexUtils.isMatch("(https?|ftp|file)://[-A-Za-z0-9+&@#/%?=~_|!:,.;]+[-A-Za-z0-9+&@#/%=~_|]", hrefs)) {
                    Intent intent = new Intent(getActivity(), WebActivity.class);
                    intent.putExtra("url", hrefs);
                    getActivity().startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), VoiceDetailsActivity.class);
                    intent.putExtra("BOOKID", "" + hrefs);
                    // The static book id is set before the activity starts, together with the
                    // intent extra.
                    VoiceDetailsActivity.fromWhichBook = "" + hrefs;
                    startActivity(intent);
                }
            }
        });
        final ColorShades shades = new ColorShades();
        final int colorBg[] = getResources().getIntArray(R.array.splash_bg);
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Color indexes wrap around with modulo. With three colors, page 2 blends from
                // colorBg[2] to colorBg[0], and positionOffset (0 to 1) sets how far along the
                // blend is.
                shades
                        .setFromColor(colorBg[position % colorBg.length])
                        .setToColor(colorBg[(position + 1) % colorBg.length])
                        .setShade(positionOffset);
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });
    }

    private void initHeader(View view) {

    }

    private void onBackGroundColorChange(Canvas canvas) {
        int width = canvas.getWidth();
        int height = canvas.getHeight();

        int color2 = getResources().getColor(R.color.colorPrimary);
        int color3 = getResources().getColor(R.color.colorAccent);

        Paint paint = new Paint();
        Shader mShader = new LinearGradient(0, 0, width, height, new int[]{color2, Color.GRAY, color3},
                null, Shader.TileMode.CLAMP);//简单的线性渐变：从左(0,0)到右(width, height)三色渐变


        paint.setShader(mShader);
        canvas.drawRect(0, 0, width, height, paint);


    }


    private void initData(View view) {

        getTestData1();
        getTestData2();
        getTestData3();
        getTestData4();
        getTestData5();
        getTestData6();

    }


    private void getTestData6() {
    }


    private void getTestData5() {
    }

    private void getTestData4() {
    }

    private void getTestData3() {

        NovelModel.getInstance().getVoiceAlbumLike(getActivity(), "1", "8", "5", "1");
    }

    private void getTestData2() {
        NovelModel.getInstance().getVoiceCateDetail(getActivity(), "5");

    }

    private void getTestData1() {
        NovelModel.getInstance().getVoiceIndex(getActivity(), "5");

    }


    public void start(View target, float shade) {
        new AnimationUtils().change(target);
    }

    /**
     * Sticky, so an event posted before this fragment registers is still delivered. MAIN makes it
     * safe to touch views here.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventVocieSuccess(EventVoiceMainAll voiceMainAll) {
        List<VoiceMainData.BannerBean> listBanner = voiceMainAll.getListBanner();
        // Clearing before adding keeps exactly one entry per banner in listBanners and images when
        // the event repeats.
        listBanners.clear();
        listBanners.addAll(listBanner);
        Log.e(TAG, "onEventVocieSuccess: " + listBanner.size());
        images.clear();
        for (int i = 0; i < listBanner.size(); i++) {
            images.add(listBanner.get(i).getImg());
            titles.add("11");
        }
        Log.e(TAG, "onEventVocieSuccess: 111111");
        cateBeanList = voiceMainAll.getListCate();
        listBook = voiceMainAll.getListBook();
        // Every event rebuilds the whole screen from the new data.
        initView(view);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering before views are unbound stops a late event from reaching initView while
        // the bound fields are null.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    @Override
    public void onClick(VoiceMainData.BooklistBean.BookBean bookBean) {
        // The id is sent both as a string extra and through the static field. The picture URL goes
        // along as BOOKPIC.
        Intent intent = new Intent(getActivity(), VoiceDetailsActivity.class);
        //给标签赋值
        intent.putExtra("BOOKID", "" + bookBean.getId());
        intent.putExtra("BOOKPIC", bookBean.getImg());
        VoiceDetailsActivity.fromWhichBook = "" + bookBean.getId();
        getActivity().startActivity(intent);
    }
}
