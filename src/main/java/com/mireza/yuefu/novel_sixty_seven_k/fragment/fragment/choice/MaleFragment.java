/*
 * Builds the page of the book-choice screen that getData loads with the "男生" argument: a banner
 * carousel, a shortcut grid, a looping featured-book strip with star grade and read button, action
 * book lists, pushed and completed book lists, and a hot-search strip, all inside one scroll view
 * with pull-to-refresh. Data is not fetched inline: getData, getData3 and getData4 ask NovelModel
 * to load, and results come back as sticky EventBus events. Their subscribers filter on type or
 * status, refill the fragment's lists in place and then build or refresh the matching adapter. The
 * isLoadMore flags mark requests in flight, and the sticky flags record that a result already
 * arrived as a sticky event, so creation, retry and becoming visible can skip needless requests.
 * Scroll position relative to the banner is broadcast as EventOverScroll.
 */
package com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.choice;

import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.ReaderApplication;
import com.mireza.yuefu.novel_sixty_seven_k.activity.ActionBookActivity;
import com.mireza.yuefu.novel_sixty_seven_k.activity.CompletedActivity;
import com.mireza.yuefu.novel_sixty_seven_k.activity.LoginActivity;
import com.mireza.yuefu.novel_sixty_seven_k.activity.NewsActivity;
import com.mireza.yuefu.novel_sixty_seven_k.activity.NovelDetailsActivity;
import com.mireza.yuefu.novel_sixty_seven_k.activity.RankingNewsTwoActivity;
import com.mireza.yuefu.novel_sixty_seven_k.activity.Read.ReadActivity;
import com.mireza.yuefu.novel_sixty_seven_k.activity.SearchActivity;
import com.mireza.yuefu.novel_sixty_seven_k.activity.SellingBookActivity;
import com.mireza.yuefu.novel_sixty_seven_k.activity.SignInActivity;
import com.mireza.yuefu.novel_sixty_seven_k.activity.WebActivity;
import com.mireza.yuefu.novel_sixty_seven_k.activity.utils.DownLoadBookSp;
import com.mireza.yuefu.novel_sixty_seven_k.adapter.MeGridAdapter;
import com.mireza.yuefu.novel_sixty_seven_k.adapter.choice.MaleGvAdapter;
import com.mireza.yuefu.novel_sixty_seven_k.adapter.limitExemption.LimitExemptionAdapter;
import com.mireza.yuefu.novel_sixty_seven_k.adapter.limitExemption.LimitExemptionHeavyAdapter;
import com.mireza.yuefu.novel_sixty_seven_k.adapter.limitExemption.LimitExemptionVpAdapter;
import com.mireza.yuefu.novel_sixty_seven_k.adapter.limitExemption.MaleActionAdapter;
import com.mireza.yuefu.novel_sixty_seven_k.adapter.limitExemption.MaleCompleteAdapter;
import com.mireza.yuefu.novel_sixty_seven_k.adapter.limitExemption.Scalltransformer2;
import com.mireza.yuefu.novel_sixty_seven_k.adapter.ranking.Scalltransformer;
import com.mireza.yuefu.novel_sixty_seven_k.adapter.search.SearchHotAdapterScroll;
import com.mireza.yuefu.novel_sixty_seven_k.adapter.search.SearchHotVpAdapter;
import com.mireza.yuefu.novel_sixty_seven_k.customview.MyScrollView;
import com.mireza.yuefu.novel_sixty_seven_k.customview.StartSnapHelper;
import com.mireza.yuefu.novel_sixty_seven_k.customview.banner.GlideBannerImage2Loader;
import com.mireza.yuefu.novel_sixty_seven_k.customview.loading.LoadView;
import com.mireza.yuefu.novel_sixty_seven_k.customview.myBGA.BGANormalRefreshViewHolder;
import com.mireza.yuefu.novel_sixty_seven_k.customview.myBGA.BGARefreshLayout;
import com.mireza.yuefu.novel_sixty_seven_k.customview.popup.SelectedSexPopupWindow;
import com.mireza.yuefu.novel_sixty_seven_k.entity.CommonGv;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventAddNovel;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventBookChoice;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventBookChoiceIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventOverScroll;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventSearchHot;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventSearchHotIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventSellChoiceCompleted;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventSellChoiceCompletedIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.SearchHot;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.ActionBook;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookBanner;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookChoice;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookDetailsTest;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.NavImg;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.SellingChoiceAll;
import com.mireza.yuefu.novel_sixty_seven_k.fragment.baseFragment.BaseFragment;
import com.mireza.yuefu.novel_sixty_seven_k.model.ColorInfo;
import com.mireza.yuefu.novel_sixty_seven_k.model.NovelModel;
import com.mireza.yuefu.novel_sixty_seven_k.utils.LogUtils;
import com.mireza.yuefu.novel_sixty_seven_k.utils.SharedPrefsUtil;
import com.mireza.yuefu.novel_sixty_seven_k.utils.date.CalendarUtils;
import com.mireza.yuefu.novel_sixty_seven_k.utils.event_bus.EventBusUtil;
import com.mireza.yuefu.novel_sixty_seven_k.utils.util.RegexUtils;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：选择男生频道
 */
public class MaleFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {
    public static final String TAG = "MaleFragment";
    /**
     * Vertical list of action book groups; setActionAdapter turns off its nested scrolling so the
     * outer scroll view nsl does all the scrolling.
     */
    @BindView(R.id.recyclerView_new)
    RecyclerView recyclerView_new;
    @BindView(R.id.bga_choice_male)
    BGARefreshLayout bga_choice_male;
    @BindView(R.id.gv_choice_male)
    GridView gv_choice_male;
    /**
     * Banner carousel at the top of the page; its measured height is the threshold the scroll
     * listener compares against to decide which EventOverScroll state to post.
     */
    @BindView(R.id.view_flow_header)
    Banner view_flow_header;
    /**
     * Horizontal featured strip that loops over listSellChoice; whichever item is first visible
     * decides what the name, recommendation, grade text and stars below it show.
     */
    @BindView(R.id.rv_sell_choice)
    RecyclerView rv_sell_choice;
    @BindView(R.id.rv_force_push)
    RecyclerView rv_force_push;

    /**
     * These two texts and tv_grade_book always describe the featured item at currendPosition; they
     * are rewritten on first build and after every scroll-state change or page selection.
     */
    @BindView(R.id.tv_book_city_book_name)
    TextView tv_book_city_book_name;
    @BindView(R.id.book_city_book_recommend)
    TextView book_city_book_recommend;
    @BindView(R.id.ll_sell_choice)
    LinearLayout ll_sell_choice;
    @BindView(R.id.ll_force_push)
    LinearLayout ll_force_push;

    @BindView(R.id.tv_grade_book)
    TextView tv_grade_book;
    /**
     * The five grade stars, each set either to the filled or the dark drawable by setGrade, from
     * left to right.
     */
    @BindView(R.id.iv_star_grade_1)
    ImageView iv_star_grade_1;
    @BindView(R.id.iv_star_grade_2)
    ImageView iv_star_grade_2;
    @BindView(R.id.iv_star_grade_3)
    ImageView iv_star_grade_3;
    @BindView(R.id.iv_star_grade_4)
    ImageView iv_star_grade_4;
    @BindView(R.id.iv_star_grade_5)
    ImageView iv_star_grade_5;
    @BindView(R.id.iv_follow_banner_color)
    ImageView iv_follow_banner_color;
    /**
     * Outer scroll view holding every section; its vertical offset is what setListener turns into
     * EventOverScroll states.
     */
    @BindView(R.id.nsl)
    MyScrollView nsl;
    /**
     * Read button; its click listener is set each time book-choice data arrives and opens the
     * reader at the featured item.
     */
    @BindView(R.id.tv_book_city_read_details)
    TextView tv_book_city_read_details;
    @BindView(R.id.rv_completed)
    RecyclerView rv_completed;
    @BindView(R.id.ll_completed)
    LinearLayout ll_completed;
    @BindView(R.id.rv_all_search)
    RecyclerView rv_all_search;
    @BindView(R.id.ll_all_search)
    LinearLayout ll_all_search;

    /**
     * Root of the inflated layout; it stays null until onCreateView runs, which setUserVisibleHint
     * checks before touching any view or the bus.
     */
    View view;
    @BindView(R.id.load_view)
    LoadView load_view;

    /**
     * ViewPager form of the hot-search strip, filled from list4 by setAdapter5 with a scaling page
     * transformer.
     */
    @BindView(R.id.rv_all_search_2)
    ViewPager rv_all_search_2;

    /**
     * ViewPager form of the featured strip, filled from listSellChoice by setSellChoiceVpAdapter;
     * it updates the same texts and stars as rv_sell_choice.
     */
    @BindView(R.id.rv_sell_choice_2)
    ViewPager rv_sell_choice_2;

    /**
     * Each adapter stays null until its section's first data arrives; the setter methods use null
     * as the signal to build the list once, and afterwards only call notifyDataSetChanged.
     */
    MaleActionAdapter maleActionAdapter;
    LimitExemptionAdapter adapter;
    LimitExemptionHeavyAdapter adapter2;
    MaleCompleteAdapter adapter3;
    SearchHotAdapterScroll adapter4;
    SearchHotVpAdapter adapter5;

    /**
     * Adapter for rv_sell_choice_2, built once by setSellChoiceVpAdapter and afterwards only
     * notified.
     */
    LimitExemptionVpAdapter vpAdapter;

    /**
     * Passed to loadSearchHot as the caller tag for the hot-search request.
     */
    String tagClass = "MaleFragment";
    /**
     * True from getData until an EventBookChoice or EventBookChoiceIOE with type "1" arrives;
     * retry and visibility checks use it to avoid a second concurrent request.
     */
    boolean isLoadMore = false;
    /**
     * These four lists are cleared and refilled in place by onEventBookChoiceSuccess, so the
     * adapters built from them are refreshed with notifyDataSetChanged alone, without being given
     * a list again.
     */
    List<BookBanner> listBanner = new ArrayList<>();
    List<BookChoice> listSellChoice = new ArrayList<>();
    List<BookChoice> listForcePush = new ArrayList<>();
    List<ActionBook> listActionBook = new ArrayList<>();

    /**
     * Pending flag and data for the completed-books section, loaded by getData3 and filled by
     * onEventSellChoiceCompletedSuccess.
     */
    boolean isLoadMore3 = false;
    List<BookChoice> list3 = new ArrayList<>();

    /**
     * Pending flag and data for the hot-search section, loaded by getData4 and filled by
     * onEventSearchHot.
     */
    boolean isLoadMore4 = false;
    List<SearchHot> list4 = new ArrayList<>();

    /**
     * Last scroll state posted as EventOverScroll; starting at 1 matches a page shown at the top,
     * and setUserVisibleHint reposts it whenever the fragment becomes visible.
     */
    int status = 1;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager adds the returned view to
        // the container itself.
        view = inflater.inflate(R.layout.fragment_choice_male, container, false);
        // The binder is kept so onDestroyView can release the bound views.
        unbind = ButterKnife.bind(this, view);
        setLoadView();
        setBGARefreshLayout();
        // Registration must come before the sticky checks below: EventBus hands a sticky
        // subscriber the latest sticky event of each type at registration, and on the main thread
        // the handler runs right away, setting sticky1 to sticky3 before they are read.
        EventBusUtil.register(this);
        setListener();

        // Focus is taken from the nested lists and pagers and given to the banner, so the page
        // opens with the banner as the focused view instead of one of the lists.
        rv_sell_choice.clearFocus();
        rv_force_push.clearFocus();
        rv_completed.clearFocus();
        rv_all_search.clearFocus();
        rv_all_search_2.clearFocus();
        view_flow_header.requestFocus();

        SharedPrefsUtil.getValue("first_enter", true);

        // Each section is requested only when its result has not already come in as a sticky event
        // during registration above; with fresh flags all three requests go out.
        if (!sticky1) {
            getData(false);
        }
        if (!sticky2) {
            getData3();
        }
        if (!sticky3) {
            getData4();
        }

        return view;
    }

    /**
     * Downloads and decodes an image in a blocking call and returns null when an IOException
     * occurs or the data cannot be decoded. Being a network call, it has to run off the main
     * thread. The finally block closes the stream and disconnects whether or not decoding
     * succeeded.
     */
    public static Bitmap getBitMBitmap(String urlpath) {
        Bitmap map = null;
        URLConnection conn = null;
        InputStream in = null;
        try {

            URL url = new URL(urlpath);
            conn = url.openConnection();
            conn.connect();
            in = conn.getInputStream();
            map = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Only HTTP connections have disconnect; for other URL schemes closing the stream is
            // the whole cleanup.
            if (conn instanceof HttpURLConnection) {
                ((HttpURLConnection) conn).disconnect();
            }
        }
        return map;
    }


    @Override
    public void onDestroyView() {
        // Unregistering before the views are unbound keeps event handlers from running against
        // views that are being released.
        EventBusUtil.unregister(this);
        super.onDestroyView();
        unbind.unbind();
    }

    private void setListener() {
        // The listener turns each scroll offset into EventOverScroll posts relative to the banner
        // height.
        nsl.setOnScrollListener(new MyScrollView.OnScrollListener() {
            @Override
            public void onScroll(int y) {
                // status is 1 before any scroll, 0 once scrolled past the banner, and 100 while
                // inside it. Crossing past the banner posts 0 only once; inside it every scroll
                // posts the offset and height, e.g. banner 400 px and y = 200 posts (100, 200,
                // 400). Back at y = 0 the start state 1 is posted once.
                if (y >= view_flow_header.getHeight()) {
                    if (status == 1 || status == 100) {
                        status = 0;
                        EventBus.getDefault().post(new EventOverScroll(status));
                    }
                } else if (y > 0 && y < view_flow_header.getHeight()) {
                    status = 100;
                    EventBus.getDefault().post(new EventOverScroll(status, y, view_flow_header.getHeight()));
                } else if (y <= 0 && status != 1) {
                    status = 1;
                    EventBus.getDefault().post(new EventOverScroll(status));
                }
            }
        });

        // The hot-search header opens the search screen in a new task.
        ll_all_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
    }

    /**
     * Shows the selection popup centred over the page; once it is dismissed, each section whose
     * result has not yet come as a sticky event is requested again.
     */
    private void showSexSelectedPopupWindow() {
        SelectedSexPopupWindow selectedSexPopupWindow = new SelectedSexPopupWindow(getActivity());
        selectedSexPopupWindow.setOnDismissListener(new SelectedSexPopupWindow.OnDismissListener() {
            @Override
            public void onDismiss(String sex) {
                if (!sticky1) {
                    getData(false);
                }
                if (!sticky2) {
                    getData3();
                }
                if (!sticky3) {
                    getData4();
                }
            }
        });
        selectedSexPopupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    /**
     * Rebuilds the banner from listBanner: image URLs go into bannerInfos, a padded colour list
     * goes into colorList for the image loader, then the images, autoplay, interval, style and
     * click handler are set and playback starts.
     */
    private void setBannerAdapter() {
        bannerInfos.clear();
        colorList.clear();
        for (int i = 0; i < listBanner.size(); i++) {
            bannerInfos.add(listBanner.get(i).getImg());
        }
        // 首尾各多一项：第0项取最后一张，第size+1项取第一张
        int size = listBanner.size();
        // With banners A, B and C, size is 3 and colorList becomes C, A, B, C, A: five entries,
        // one padding entry at each end. An empty listBanner leaves colorList empty, which avoids
        // reading index size - 1 = -1.
        if (listBanner.size() > 0) {
            for (int i = 0; i <= size + 1; i++) {
                ColorInfo colorInfo = new ColorInfo();
                if (i == 0) {
                    colorInfo.setImgUrl(bannerInfos.get(size - 1));
                } else if (i == size + 1) {
                    colorInfo.setImgUrl(bannerInfos.get(0));
                } else {
                    colorInfo.setImgUrl(bannerInfos.get(i - 1));
                }
                colorList.add(colorInfo);
            }
        }
        GlideBannerImage2Loader imageLoader = new GlideBannerImage2Loader(colorList);
        view_flow_header.setImageLoader(imageLoader);
        view_flow_header.setImages(bannerInfos); //设置图片集合
        // Autoplay runs only with at least two banners, since a single banner has nothing to
        // rotate to.
        if (listBanner.size() > 1) {
            view_flow_header.isAutoPlay(true);
        } else {
            view_flow_header.isAutoPlay(false);
        }
        // Delay between automatic page changes, in milliseconds.
        view_flow_header.setDelayTime(3000);//设置轮播时间
        view_flow_header.setBannerStyle(1);
        view_flow_header.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The click position indexes listBanner directly, so it has to match the order the
                // images were given in bannerInfos.
                String hrefs = listBanner.get(position).getHrefs();
                if (RegexUtils.isMatch("(https?|ftp|file)://[-A-Za-z0-9+&@#/%?=~_|!:,.;]+[-A-Za-z0-9+&@#/%=~_|]", hrefs)) {
                    Intent intent = new Intent(getActivity(), WebActivity.class);
                    intent.putExtra("url", hrefs);
                    getActivity().startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), NovelDetailsActivity.class);
                    intent.putExtra("id", hrefs);
                    startActivity(intent);
                }
            }
        });
        view_flow_header.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Playback starts only after images, loader and listeners are in place, so the first page
        // shown already has its loader and click handler.
        view_flow_header.start();//开始轮播
    }

    @Override
    public void onPause() {
        super.onPause();
        // Rotation is stopped while the fragment is paused and restarted in onResume, so the
        // carousel does not advance while the page is off screen.
        view_flow_header.stopAutoPlay();
    }

    @Override
    public void onResume() {
        super.onResume();
        view_flow_header.startAutoPlay();
    }

    /**
     * Blocking download of one image over HTTP; the result is the decoded bitmap, or null when
     * opening, reading or decoding fails with an IOException.
     */
    private Bitmap returnBitmap(String url) {
        URL fileUrl = null;
        Bitmap bitmap = null;

        try {
            fileUrl = new URL(url);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        try {
            HttpURLConnection conn = (HttpURLConnection) fileUrl.openConnection();
            conn.setDoInput(true);
            conn.connect();
            InputStream is = conn.getInputStream();

            bitmap = BitmapFactory.decodeStream(is);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return bitmap;
    }

    /**
     * 获取图片的像素点
     */
    public static ArrayList<Integer> getPicturePixel(Bitmap bitmap) {
        // Every pixel is copied into one int array of width * height entries, so a 1000 x 1000
        // bitmap needs one million ints here.
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pix = new int[width * height];

        bitmap.getPixels(pix, 0, width, 0, 0, width, height);
        //去掉白色和黑色
        ArrayList<Integer> temp = new ArrayList<>();
        for (int i = 0; i < pix.length; i++) {
            int clr = pix[i];
            // Each mask keeps one channel and drops alpha, e.g. 0x80FF0000 gives red 255, green 0,
            // blue 0.
            int red = (clr & 0xff0000) >> 16; // 取高两位
            int green = (clr & 0x00ff00) >> 8; // 取中两位
            int blue = clr & 0x0000ff; // 取低两位
            clr = Color.rgb(red, green, blue);
            // Color.rgb always sets full alpha, so only a pixel whose RGB is exactly white or
            // exactly black matches these two values and is skipped, whatever its original
            // transparency.
            if (clr != -1 && clr != -16777216) {
                temp.add(clr);
            }
        }

        return temp;

    }

    /**
     * Picks the dominant colour of a bitmap as the colour occurring most often among its
     * non-white, non-black pixels.
     */
    public void setColor(Bitmap bitmap) {
        /*
         * 1.把图片的像素点存放到一个集合中
         */
        ArrayList<Integer> pixList = getPicturePixel(bitmap);
        // 2.分析集合里面的像素点,以像素+像素个数的形式保存，取值多的即为主色调
        HashMap<Integer, Integer> pixHashMap = new HashMap<Integer, Integer>();
        // Builds a colour-to-count map; removing then putting has the same effect as overwriting
        // the count.
        for (Integer colorInt : pixList) {
            if (pixHashMap.containsKey(colorInt)) {
                Integer temp = pixHashMap.get(colorInt) + 1;
                pixHashMap.remove(colorInt);
                pixHashMap.put(colorInt, temp);
            } else {
                pixHashMap.put(colorInt, 1);
            }
        }
        // 3.分析图片主色调
        int mainColor = 0; // 主色调
        int max = 0;
        // The strict less-than keeps the first colour met in HashMap iteration order when counts
        // tie; with no qualifying pixels the loop never runs and mainColor stays 0.
        for (Map.Entry<Integer, Integer> entry : pixHashMap.entrySet()) {
            int temp = entry.getValue();
            if (max < temp) {
                max = temp;
                mainColor = entry.getKey();
            }
        }
    }

    /**
     * Builds the action list on the first call and only notifies the existing adapter on later
     * ones, since listActionBook is refilled in place.
     */
    private void setActionAdapter() {
        if (maleActionAdapter == null) {
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
            recyclerView_new.setLayoutManager(layoutManager);
            recyclerView_new.setHasFixedSize(true);
            // Nested scrolling is off so the list measures to full height and nsl scrolls it
            // together with the rest of the page.
            recyclerView_new.setNestedScrollingEnabled(false);
            recyclerView_new.setLayoutManager(layoutManager);
            maleActionAdapter = new MaleActionAdapter(getActivity(), listActionBook);
            recyclerView_new.setAdapter(maleActionAdapter);
            setAdapterListener(maleActionAdapter);
        } else {
            maleActionAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Item clicks are forwarded to goToNovelDetail with the adapter position.
     */
    private void setAdapterListener(MaleActionAdapter adapter) {
        adapter.setOnItemClickListener(new MaleActionAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                goToNovelDetail(position);
            }
        });
    }

    private void goToNovelDetail(int position) {
        // Only header positions 0, 3, 6 and so on react, and each opens the book list of its own
        // group (position / 3); other positions do nothing.
        if (position % 3 == 0) {
            // For example, position 6 reads group 2, and its booklist id goes into the extras as a
            // string.
            int booklist_id = listActionBook.get(position / 3).getBooklist_id();
            String book_name = listActionBook.get(position / 3).getTitle();
            Intent intent = new Intent(getActivity(), ActionBookActivity.class);
            intent.putExtra("booklist_id", booklist_id + "");
            intent.putExtra("title", book_name);
            startActivity(intent);
        }
    }

    /**
     * Makes title rows take 3 spans and book cells 1 span in a grid laid out from listActionBook,
     * with title positions worked out from the book counts of the earlier groups.
     */
    private void setSpanSize(GridLayoutManager manager, final List<ActionBook> listActionBook, RecyclerView recyclerView) {
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                /*
                 * 列表数是一的情况：0
                 * 列表数是二的情况：0，n+2, n+1
                 * 列表数是三的情况：0，n+1，n+2，n+2+m+1，n+2+m+2
                 * 列表数是四的情况：0.n+1,n+1+m+1,n+1+m+1+p+1
                 * 其中n代表第一个表格的列数，m代表第二个表格的列数，p代表第三个表格的列数
                 */
                /*
                 * 只有一个的时候当前的position为0的时候的时候才生效
                 */
                if (listActionBook.size() == 1) { //当前position为0的时候的时候才生效
                    if (position == 0) { //标题那布局
                        return 3;
                    } else {
                        return 1;
                    }
                }
                /*
                 * 有两个列表的情况：
                 * 当只有两列表时，position为0、n+2、n+1时才生效
                 */
                else if (listActionBook.size() == 2) { //有两个列表
                    // For example, if the first group has n = 4 books, positions 0, 5 and 6 take 3
                    // spans and positions 1 to 4 take 1.
                    int n = listActionBook.get(0).getBook().size();
                    if (position == 0 || position == n + 2 || position == n + 1) { //标题那布局
                        return 3;
                    } else {
                        return 1;
                    }
                }
                /*
                 * 有三个列表的情况：
                 * 当只有三列表时,position为0、n+1、n+2、n+2+m+1、n+2+m+2时才生效
                 */
                else if (listActionBook.size() == 3) { //有三个列表
                    // For example, with n = 4 and m = 2, the full-width positions are 0, 5, 6, 9
                    // and 10.
                    int n = listActionBook.get(0).getBook().size();
                    int m = listActionBook.get(1).getBook().size();
                    if (position == 0 || position == n + 1 || position == n + 2 || position == n + 2 + m + 1 || position == n + 2 + m + 2) { //标题那布局
                        return 3;
                    } else {
                        return 1;
                    }
                } else if (listActionBook.size() == 4) { //有四个列表
                    // For example, with n = 4, m = 2 and p = 3, the full-width positions are 0, 5,
                    // 8 and 12.
                    int n = listActionBook.get(0).getBook().size();
                    int m = listActionBook.get(1).getBook().size();
                    int p = listActionBook.get(2).getBook().size();
                    if (position == 0 || position == n + 1 || position == n + 1 + m + 1 || position == n + 1 + m + 1 + p + 1) { //标题那布局
                        return 3;
                    } else {
                        return 1;
                    }
                }
                // With no groups or more than four, every position takes a single span.
                return 1; //代表占一列
            }
        });
    }

    /**
     * Sets up the featured strip once: a horizontal list, a lower fling limit, a start far into
     * the adapter's range so it can be scrolled both ways, start-snapping, item-0 texts, a click
     * handler and a scroll listener that tracks the featured item. Later calls only notify the
     * adapter.
     */
    private void setSellChoiceAdapter() {
        if (adapter == null) {
            //创建LinearLayoutManager 对象   这里使用 LinearLayoutManager 是线性   的布局的意思（还有网格的布局 GridLayoutManager）
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            //设置方向
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rv_sell_choice.setLayoutManager(linearLayoutManager);


            // Caps fling speed so one swipe moves across fewer items.
            setMaxFlingVelocity(rv_sell_choice, 1000);


            rv_sell_choice.setHasFixedSize(true);
            rv_sell_choice.setNestedScrollingEnabled(false);


            adapter = new LimitExemptionAdapter(getActivity(), listSellChoice);
            rv_sell_choice.setAdapter(adapter);
            // The start is rounded down to a multiple of the list size so it maps to item 0: with
            // 5 items, 1073741823 % 5 = 3 and the strip starts at 1073741820, which is 0 modulo 5.
            // The empty case skips the modulo, which would divide by zero.
            if (listSellChoice.size() == 0) {
                rv_sell_choice.scrollToPosition(1073741823);
            } else {
                rv_sell_choice.scrollToPosition(1073741823 - 1073741823 % listSellChoice.size());
            }

            // StartSnapHelper keeps items aligned after a scroll settles; the scroll listener
            // below reads the first visible item as the featured one.
            SnapHelper snapHelper = new StartSnapHelper();
            snapHelper.attachToRecyclerView(rv_sell_choice);

            // Item 0 is shown because the start position computed above is a multiple of the list
            // size.
            if (listSellChoice.size() > 0) {
                tv_book_city_book_name.setText(listSellChoice.get(0).getAlbum_name());
                book_city_book_recommend.setText(listSellChoice.get(0).getAlbum_info());
                tv_grade_book.setText(listSellChoice.get(0).getGrade());
                setGrade(listSellChoice.get(0));
            }
            adapter.setOnItemClickListener(new LimitExemptionAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {

                    // The adapter's position is used as a direct index into listSellChoice for the
                    // book id.
                    BookChoice bookChoice = listSellChoice.get(position);
                    //跳转小说详情页面
                    Intent intent = new Intent(getActivity(), NovelDetailsActivity.class);
                    intent.putExtra("id", bookChoice.getId());
                    startActivity(intent);
                }
            });
            rv_sell_choice.addOnScrollListener(new RecyclerView.OnScrollListener() {
                // isFirst makes the enlarge step in onScrolled run once, on the first scroll
                // callback where the first visible item is also fully visible.
                boolean isFirst = true;

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int firstItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                    int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
                    final View view = layoutManager.findViewByPosition(firstVisiblePosition);
                    if (isFirst && firstItemPosition == firstVisiblePosition) {
                        isFirst = false;
                        view.setScaleX(1.35f);
                        view.setScaleY(1.375f);
                    }
                }

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager instanceof LinearLayoutManager) {
                        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                        linearLayoutManager.findLastVisibleItemPosition();
                        //获得第一个可见view的位置
                        int firstItemPosition = linearLayoutManager.findFirstVisibleItemPosition();

                        // The huge adapter position is reduced modulo the list size: with 5 items,
                        // first visible 1073741822 gives 1073741822 % 5 = 2, so the third book's
                        // name, text, grade and stars are shown.
                        tv_book_city_book_name.setText(listSellChoice.get(firstItemPosition % listSellChoice.size()).getAlbum_name());
                        book_city_book_recommend.setText(listSellChoice.get(firstItemPosition % listSellChoice.size()).getAlbum_info());
                        tv_grade_book.setText(listSellChoice.get(firstItemPosition % listSellChoice.size()).getGrade());
                        setGrade(listSellChoice.get(firstItemPosition % listSellChoice.size()));

                        // currendPosition is stored already reduced, so the read button opens the
                        // same book the texts show.
                        currendPosition = firstItemPosition % listSellChoice.size();
                        final View view = linearLayoutManager.findViewByPosition(firstItemPosition);

                        // The first visible item is enlarged once scrolling stops and returned to
                        // normal size while the list is moving.
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {   //停止滚动
                            //在这里实现view的缩放
                            view.setScaleX(1.35f);
                            view.setScaleY(1.375f);
                        } else {
                            //在这里实现view的缩放
                            view.setScaleX(1.0f);
                            view.setScaleY(1.0f);
                        }
                    }
                }
            });
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Sets RecyclerView's private mMaxFlingVelocity field by reflection. getDeclaredField looks
     * only at the runtime class, and any failure is printed and leaves the existing limit in
     * place.
     */
    private void setMaxFlingVelocity(RecyclerView recyclerView, int velocity) {
        try {
            Field field = recyclerView.getClass().getDeclaredField("mMaxFlingVelocity");
            field.setAccessible(true);
            field.set(recyclerView, velocity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * ViewPager form of the featured strip: it builds once, starts on a page that maps to item 0,
     * and keeps the texts, stars and currendPosition in step with the selected page.
     */
    private void setSellChoiceVpAdapter() {
        if (vpAdapter == null) {
            // Keeping as many offscreen pages as there are books keeps every page built.
            rv_sell_choice_2.setOffscreenPageLimit(listSellChoice.size());
            rv_sell_choice_2.setPageTransformer(false, new Scalltransformer2());
            vpAdapter = new LimitExemptionVpAdapter(getActivity(), listSellChoice);
            rv_sell_choice_2.setAdapter(vpAdapter);

            // For example, with 3 books the pager opens on page 100 - 1 = 99, and 99 % 3 = 0, the
            // first book.
            rv_sell_choice_2.setCurrentItem(100 - 100 % listSellChoice.size());
            tv_book_city_book_name.setText(listSellChoice.get(0).getAlbum_name());
            book_city_book_recommend.setText(listSellChoice.get(0).getAlbum_info());
            tv_grade_book.setText(listSellChoice.get(0).getGrade());
            setGrade(listSellChoice.get(0));
            vpAdapter.setOnItemClickListener(new LimitExemptionVpAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    BookChoice bookChoice = listSellChoice.get(position);
                    //跳转小说详情页面
                    Intent intent = new Intent(getActivity(), NovelDetailsActivity.class);
                    intent.putExtra("id", bookChoice.getId());
                    startActivity(intent);
                }
            });
            rv_sell_choice_2.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // With 3 books, selecting page 101 shows book 101 % 3 = 2.
                    tv_book_city_book_name.setText(listSellChoice.get(position % listSellChoice.size()).getAlbum_name());
                    book_city_book_recommend.setText(listSellChoice.get(position % listSellChoice.size()).getAlbum_info());
                    tv_grade_book.setText(listSellChoice.get(position % listSellChoice.size()).getGrade());
                    setGrade(listSellChoice.get(position % listSellChoice.size()));
                    currendPosition = position % listSellChoice.size();
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        } else {
            vpAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows a grade on five stars by halving it and rounding up: "7.3" gives 3.65, rounded up to 4
     * filled stars, and "10" gives 5. Results of 0 or above 5 fall to the last branch and show all
     * stars dark, and a grade that is not a number makes Float.parseFloat throw
     * NumberFormatException.
     */
    private void setGrade(BookChoice bookChoice) {
        double grade = Math.ceil(Float.parseFloat(bookChoice.getGrade()) / 2f);
        if (grade == 1) {
            iv_star_grade_1.setImageResource(R.drawable.novel_detail_star);
            iv_star_grade_2.setImageResource(R.drawable.novel_detail_star_black);
            iv_star_grade_3.setImageResource(R.drawable.novel_detail_star_black);
            iv_star_grade_4.setImageResource(R.drawable.novel_detail_star_black);
            iv_star_grade_5.setImageResource(R.drawable.novel_detail_star_black);

        } else if (grade == 2) {
            iv_star_grade_1.setImageResource(R.drawable.novel_detail_star);
            iv_star_grade_2.setImageResource(R.drawable.novel_detail_star);
            iv_star_grade_3.setImageResource(R.drawable.novel_detail_star_black);
            iv_star_grade_4.setImageResource(R.drawable.novel_detail_star_black);
            iv_star_grade_5.setImageResource(R.drawable.novel_detail_star_black);

        } else if (grade == 3) {
            iv_star_grade_1.setImageResource(R.drawable.novel_detail_star);
            iv_star_grade_2.setImageResource(R.drawable.novel_detail_star);
            iv_star_grade_3.setImageResource(R.drawable.novel_detail_star);
            iv_star_grade_4.setImageResource(R.drawable.novel_detail_star_black);
            iv_star_grade_5.setImageResource(R.drawable.novel_detail_star_black);

        } else if (grade == 4) {
            iv_star_grade_1.setImageResource(R.drawable.novel_detail_star);
            iv_star_grade_2.setImageResource(R.drawable.novel_detail_star);
            iv_star_grade_3.setImageResource(R.drawable.novel_detail_star);
            iv_star_grade_4.setImageResource(R.drawable.novel_detail_star);
            iv_star_grade_5.setImageResource(R.drawable.novel_detail_star_black);

        } else if (grade == 5) {
            iv_star_grade_1.setImageResource(R.drawable.novel_detail_star);
            iv_star_grade_2.setImageResource(R.drawable.novel_detail_star);
            iv_star_grade_3.setImageResource(R.drawable.novel_detail_star);
            iv_star_grade_4.setImageResource(R.drawable.novel_detail_star);
            iv_star_grade_5.setImageResource(R.drawable.novel_detail_star);

        } else {
            iv_star_grade_1.setImageResource(R.drawable.novel_detail_star_black);
            iv_star_grade_2.setImageResource(R.drawable.novel_detail_star_black);
            iv_star_grade_3.setImageResource(R.drawable.novel_detail_star_black);
            iv_star_grade_4.setImageResource(R.drawable.novel_detail_star_black);
            iv_star_grade_5.setImageResource(R.drawable.novel_detail_star_black);

        }
    }

    /**
     * Builds the pushed-books list once, then only notifies the adapter on later calls.
     */
    private void setForcePushAdapter() {
        if (adapter2 == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            rv_force_push.setLayoutManager(linearLayoutManager);
            rv_force_push.setHasFixedSize(true);
            rv_force_push.setNestedScrollingEnabled(false);
            adapter2 = new LimitExemptionHeavyAdapter(getActivity(), listForcePush);
            rv_force_push.setItemAnimator(new DefaultItemAnimator());
            rv_force_push.setAdapter(adapter2);
            // setListeners uses adapter2, so it must run after adapter2 is created; it runs only
            // on this first build, so click listeners are not set again.
            setListeners();
        } else {
            adapter2.notifyDataSetChanged();
        }
    }

    /**
     * Completed-books list: it is built once with setListeners3 attached after adapter3 exists,
     * and later calls only notify the adapter.
     */
    private void setAdapter3() {
        if (adapter3 == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            rv_completed.setLayoutManager(linearLayoutManager);
            rv_completed.setHasFixedSize(true);
            rv_completed.setNestedScrollingEnabled(false);
            adapter3 = new MaleCompleteAdapter(getActivity(), list3);
            rv_completed.setItemAnimator(new DefaultItemAnimator());
            rv_completed.setAdapter(adapter3);
            setListeners3();
        } else {
            adapter3.notifyDataSetChanged();
        }
    }

    /**
     * Horizontal hot-search strip, built once with the same far-start and snap setup as the
     * featured strip, but without a click listener here.
     */
    private void setAdapter4() {
        if (adapter4 == null) {
            //创建LinearLayoutManager 对象   这里使用 LinearLayoutManager 是线性   的布局的意思（还有网格的布局 GridLayoutManager）
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rv_all_search.setLayoutManager(linearLayoutManager);
            rv_all_search.setHasFixedSize(true);
            rv_all_search.setNestedScrollingEnabled(false);
            adapter4 = new SearchHotAdapterScroll(getActivity(), list4);
            rv_all_search.setAdapter(adapter4);

            // With 4 hot items the start is 1073741823 - 3 = 1073741820, a multiple of 4, so the
            // strip opens on the first item.
            if (list4.size() == 0) {
                rv_all_search.scrollToPosition(1073741823);
            } else {
                rv_all_search.scrollToPosition(1073741823 - 1073741823 % list4.size());
            }

            SnapHelper snapHelper = new StartSnapHelper();
            snapHelper.attachToRecyclerView(rv_all_search);
        } else {
            adapter4.notifyDataSetChanged();
        }
    }

    /**
     * ViewPager form of the hot-search strip, built once from list4; later calls only notify.
     */
    private void setAdapter5() {
        if (adapter5 == null) {
            adapter5 = new SearchHotVpAdapter(getActivity(), list4);
            rv_all_search_2.setPageTransformer(false, new Scalltransformer());
            rv_all_search_2.setOffscreenPageLimit(list4.size());
            rv_all_search_2.setAdapter(adapter5);

            // For example, with 4 items the pager opens on page 50 - 2 = 48, which is 0 modulo 4.
            rv_all_search_2.setCurrentItem(50 - 50 % list4.size());
            adapter5.setOnItemClickListener(new SearchHotVpAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // The adapter's position is used as a direct index into list4 for the book id.
                    SearchHot searchHot = list4.get(position);
                    //跳转小说详情页面
                    Intent intent = new Intent(getActivity(), NovelDetailsActivity.class);
                    intent.putExtra("id", searchHot.getId());
                    startActivity(intent);
                }
            });
        } else {
            adapter5.notifyDataSetChanged();
        }
    }

    /**
     * The section header opens the completed-books screen with type "1", and each item opens its
     * novel details.
     */
    private void setListeners3() {
        ll_completed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), CompletedActivity.class);
                intent.putExtra("type", "1");
                startActivity(intent);

            }
        });
        adapter3.setOnItemClickListener(new MaleCompleteAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // An empty list3 ignores clicks, which keeps get from throwing on an index out of
                // range.
                if (list3.size() == 0) {
                    return;
                }
                BookChoice bookChoice = list3.get(position);
                //跳转小说详情页面
                Intent intent = new Intent(getActivity(), NovelDetailsActivity.class);
                intent.putExtra("id", bookChoice.getId());
                startActivity(intent);
            }
        });
    }

    /**
     * Index into listSellChoice of the featured book, always stored after reduction modulo the
     * list size; the read button reduces it again in case the list has since become shorter.
     */
    int currendPosition = 0;
    /**
     * Banner image URLs in listBanner order; bannerInfos is also the list given to the Banner.
     */
    List<String> bannerInfos = new ArrayList<>();
    /**
     * Image entries for GlideBannerImage2Loader, padded with one extra item at each end.
     */
    List<ColorInfo> colorList = new ArrayList<>();

    /**
     * Shows the loading view until book-choice data arrives; its retry button requests again only
     * when no book-choice request is pending.
     */
    private void setLoadView() {
        load_view.setVisibility(View.VISIBLE);
        load_view.setLoading(getActivity(), new LoadView.onRefreshOnclick() {
            @Override
            public void refreshClick() {
                if (!isLoadMore) {
                    getData(false);
                }

            }
        });
    }

    /**
     * Marks the book-choice request pending and asks NovelModel for it; isFrist is true only when
     * the request comes from pull-to-refresh. The "1" passed here is the type the event handlers
     * filter on.
     */
    private void getData(boolean isFrist) {
        isLoadMore = true;
        NovelModel.getInstance().loadBookChoiceData("1", "男生", isFrist, false);
    }


    /**
     * The 3 passed here is the status onEventSellChoiceCompletedSuccess and its failure handler
     * accept.
     */
    private void getData3() {
        isLoadMore3 = true;
        NovelModel.getInstance().loadSellingChoiceCompleted("1", "1", 3, false);
    }

    /**
     * The 2 passed here is the status onEventSearchHot and onEventSearchHotIOE accept.
     */
    private void getData4() {
        isLoadMore4 = true;
        NovelModel.getInstance().loadSearchHot(tagClass, 2, false);
    }

    /**
     * Pull-down refresh is enabled; onBGARefreshLayoutBeginLoadingMore returns false, so there is
     * no load-more.
     */
    private void setBGARefreshLayout() {
        bga_choice_male.setDelegate(this);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getActivity(), false);
        bga_choice_male.setRefreshViewHolder(refreshViewHolder);
        bga_choice_male.setPullDownRefreshEnable(true);
    }

    /**
     * Builds the shortcut grid from two resource arrays paired by index: titles[i] with the
     * drawable at i in the image array. The count of titles sets the number of cells.
     */
    private void setGridData() {
        String[] titles = getResources().getStringArray(R.array.choice_male_gv_title);
        TypedArray typedArray = getResources().obtainTypedArray(R.array.choice_male_gv_image);
        List<CommonGv> list = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            // A missing or non-resource entry gives resource id 0.
            int id = typedArray.getResourceId(i, 0);
            CommonGv commonGv = new CommonGv();
            commonGv.setName(titles[i]);
            commonGv.setResId(id);
            list.add(commonGv);
        }
        // The TypedArray has to be recycled once the ids have been read.
        typedArray.recycle();
        MaleGvAdapter adapter = new MaleGvAdapter(getActivity(), list);
        gv_choice_male.setAdapter(adapter);
    }

    /**
     * Server-provided shortcut grid, used only when the response holds exactly five entries.
     */
    private void setGridDataNew(List<NavImg> listNavImg) {
        MeGridAdapter adapter =
                new MeGridAdapter(getActivity(), listNavImg);
        gv_choice_male.setAdapter(adapter);
    }

    /**
     * Wires the shortcut grid, pushed-list items and the two section headers. The grid switch runs
     * by cell position, whether the cells came from setGridData or setGridDataNew.
     */
    private void setListeners() {
        gv_choice_male.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent;
                // Positions 0 to 4 map to ranking, a posted EventAddNovel, new books, completed
                // books and sign-in; other positions do nothing.
                switch (position) {
                    case 0:
                        intent = new Intent(getActivity(), RankingNewsTwoActivity.class);
                        intent.putExtra("column_id", "1");
                        startActivity(intent);
                        break;
                    case 1:
                        EventBus.getDefault().post(new EventAddNovel());
                        break;
                    case 2:
                        intent = new Intent(getActivity(), NewsActivity.class);
                        intent.putExtra("type", "1");
                        startActivity(intent);
                        break;
                    case 3:
                        intent = new Intent(getActivity(), CompletedActivity.class);
                        intent.putExtra("type", "1");
                        startActivity(intent);
                        break;
                    case 4:
                        signInfo();
                        break;
                }
            }
        });
        adapter2.setOnItemClickListener(new LimitExemptionHeavyAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // An empty list ignores clicks, which keeps get from throwing on an index out of
                // range.
                if (listForcePush.size() == 0) {
                    return;
                }
                BookChoice bookChoice = listForcePush.get(position);
                //跳转小说详情页面
                Intent intent = new Intent(getActivity(), NovelDetailsActivity.class);
                intent.putExtra("id", bookChoice.getId());
                startActivity(intent);
            }
        });

        // Both headers open SellingBookActivity with type "1"; only rec_id differs, "5" for the
        // featured strip and "4" for the pushed list.
        ll_sell_choice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SellingBookActivity.class);
                intent.putExtra("type", "1");
                intent.putExtra("rec_id", "5");
                startActivity(intent);
            }
        });
        ll_force_push.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SellingBookActivity.class);
                intent.putExtra("type", "1");
                intent.putExtra("rec_id", "4");
                startActivity(intent);
            }
        });
    }

    /**
     * Sends a user with a stored uid to the sign-in screen in a new task, and anyone without one
     * to the login screen.
     */
    public void signInfo() {
        String uid = SharedPrefsUtil.getValue("uid", "");
        // An empty uid counts as not logged in, the same as a missing one, since the stored
        // default is an empty string.
        if (uid != null && !"".equals(uid)) {
            CalendarUtils.getFormatedTime_ymmd(System.currentTimeMillis());
            SharedPrefsUtil.getValue("sign" + uid, "");
            LogUtils.e("dev  每日签到信息");
            Intent intent = new Intent();
            intent.setClass(getActivity(), SignInActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getActivity().startActivity(intent);
        } else {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Pull-to-refresh requests all three sections without checking the pending or sticky
        // flags.
        getData(true);
        getData3();
        getData4();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }

    /**
     * Sticky subscriber, so a result posted before registration is still delivered when the
     * fragment registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventBookChoiceSuccess(EventBookChoice eventBookChoice) {
        // Results for other types are ignored, so this handler only accepts the "1" request made
        // by getData.
        if (!"1".equals(eventBookChoice.getType())) {
            return;
        }
        // A sticky result is removed from the bus once consumed so it is not redelivered on the
        // next registration; sticky1 then tells onCreateView that no new request is needed.
        sticky1 = eventBookChoice.isSticky();
        if (sticky1) {
            EventBus.getDefault().removeStickyEvent(eventBookChoice);
        }
        isLoadMore = false;
        // Ends the pull-to-refresh animation, if one is running, as soon as a result arrives.
        bga_choice_male.endRefreshingFirstSuccess();
        List<BookBanner> bannerList = eventBookChoice.getBanner();
        List<NavImg> listNavImg = eventBookChoice.getListNavImg();
        // Exactly five server entries replace the local shortcut grid; any other count, or none,
        // falls back to setGridData.
        if (listNavImg != null && listNavImg.size() == 5) {
            setGridDataNew(listNavImg);
        } else {
            setGridData();
        }
        List<BookChoice> sellChoiceList = eventBookChoice.getList();
        List<BookChoice> forcePushList = eventBookChoice.getNew_list();
        List<ActionBook> actionBookList = eventBookChoice.getActionBookList();

        // Lists are cleared and refilled rather than replaced, so the adapters built earlier see
        // the new data after notifyDataSetChanged.
        listBanner.clear();
        listSellChoice.clear();
        listForcePush.clear();
        listActionBook.clear();

        listBanner.addAll(bannerList);
        listSellChoice.addAll(sellChoiceList);
        listForcePush.addAll(forcePushList);
        listActionBook.addAll(actionBookList);

        // The lists must be filled before these calls: setSellChoiceAdapter reads the list size
        // for its start position and item 0 for the first texts.
        setBannerAdapter();
        setSellChoiceAdapter();
        setActionAdapter();
        setForcePushAdapter();

        // The loading view is hidden only after every section of this response has been set up.
        load_view.setVisibility(View.GONE);
        // The listener is set again with each response; it reads the featured book at
        // currendPosition when clicked, not when set.
        tv_book_city_read_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listSellChoice.isEmpty()) {
                    return;
                }
                BookDetailsTest data = new BookDetailsTest();
                // For example, with currendPosition 4 and a list shortened to 3 books, 4 % 3 = 1
                // picks the second book.
                data.setId(listSellChoice.get(currendPosition % listSellChoice.size()).getId());
                data.setImg(listSellChoice.get(currendPosition % listSellChoice.size()).getImg());
                data.setAlbum_name(listSellChoice.get(currendPosition % listSellChoice.size()).getAlbum_name());
                data.setAlbum_info(listSellChoice.get(currendPosition % listSellChoice.size()).getAlbum_info());
                data.setShujia("");
                data.setUid(listSellChoice.get(currendPosition % listSellChoice.size()).getUid());
                data.setAuthor(listSellChoice.get(currendPosition % listSellChoice.size()).getAuthor());

                // The stored download state for this book id is passed to the reader.
                boolean isDownLoad = DownLoadBookSp.getInstance(ReaderApplication.getsInstance()).getIsDownLoad(listSellChoice.get(currendPosition % listSellChoice.size()).getId());
                ReadActivity.startActivity(getContext(), listSellChoice.get(currendPosition % listSellChoice.size()).getId(), data, isDownLoad);
            }
        });
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventBookChoiceFail(EventBookChoiceIOE eventBookChoice) {
        if (!"1".equals(eventBookChoice.getType())) {
            return;
        }
        // On failure the local shortcut grid is shown, so the grid is never left empty.
        setGridData();
        sticky1 = eventBookChoice.isSticky();
        if (sticky1) {
            EventBus.getDefault().removeStickyEvent(eventBookChoice);
        }
        isLoadMore = false;
        bga_choice_male.endRefreshingFirstError();
        isLoadMore = false;
        // The failure view shows only when nothing was loaded before; a failed refresh keeps the
        // page that was already on screen.
        if (listForcePush.size() == 0) {
            load_view.setVisibility(View.VISIBLE);
            load_view.setLoadFailed(getActivity());
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventSellChoiceCompletedSuccess(EventSellChoiceCompleted eventSellChoiceCompleted) {
        // Only status 3, the one getData3 requests with, is handled.
        if (eventSellChoiceCompleted.getStatus() != 3) {
            return;
        }
        sticky2 = eventSellChoiceCompleted.isSticky();
        if (sticky2) {
            EventBus.getDefault().removeStickyEvent(eventSellChoiceCompleted);
        }
        isLoadMore3 = false;
        SellingChoiceAll bookCompletedAll = eventSellChoiceCompleted.getBookCompletedAll();
        list3.clear();
        // list3 is refilled in place before setAdapter3 so both the first build and later
        // refreshes see the new books.
        list3.addAll(bookCompletedAll.getList());
        setAdapter3();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventSellChoiceCompletedFail(EventSellChoiceCompletedIOE eventSellChoiceCompleted) {
        if (eventSellChoiceCompleted.getStatus() != 3) {
            return;
        }
        // Failure only clears the pending flag and the sticky event, leaving any earlier list on
        // screen.
        sticky2 = eventSellChoiceCompleted.isSticky();
        if (sticky2) {
            EventBus.getDefault().removeStickyEvent(eventSellChoiceCompleted);
        }
        isLoadMore3 = false;

    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventSearchHot(EventSearchHot eventSearchHot) {
        // Only status 2, the one getData4 requests with, is handled.
        if (eventSearchHot.getStatus() != 2) {
            return;
        }
        sticky3 = eventSearchHot.isSticky();
        if (sticky3) {
            EventBus.getDefault().removeStickyEvent(eventSearchHot);
        }
        isLoadMore4 = false;
        List<SearchHot> list = eventSearchHot.getList();
        list4.clear();
        list4.addAll(list);
        // Only the RecyclerView strip is filled here; the pager form in setAdapter5 is not called
        // from this handler.
        setAdapter4();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventSearchHotIOE(EventSearchHotIOE eventSearchHotIOE) {
        if (eventSearchHotIOE.getStatus() != 2) {
            return;
        }
        // As with the other failure handlers, only the sticky bookkeeping and pending flag change,
        // and the section keeps its earlier data.
        sticky3 = eventSearchHotIOE.isSticky();
        if (sticky3) {
            EventBus.getDefault().removeStickyEvent(eventSearchHotIOE);
        }
        isLoadMore4 = false;
    }

    /**
     * One flag per section: book choice, completed books and hot search. Each is true when that
     * section's last result came as a sticky event, and onCreateView and the popup skip the
     * request for that section.
     */
    boolean sticky1;
    boolean sticky2;
    boolean sticky3;

    /**
     * Called by the pager when this page is shown or hidden, and possibly before onCreateView,
     * hence the view check.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (view == null) {
                return;
            }
            // Reposts the current scroll state so listeners match this page's scroll position when
            // it is shown.
            EventBus.getDefault().post(new EventOverScroll(status));
            EventBusUtil.register(this);
            if (!isLoadMore) {
                // A section is requested only when it is empty and not already pending, so showing
                // a loaded page does not reload it.
                if (listBanner.size() == 0 && listForcePush.size() == 0 && listSellChoice.size() == 0) {
                    getData(false);
                }
            }
            if (!isLoadMore3) {
                if (list3.size() == 0) {
                    getData3();
                }
            }
            if (!isLoadMore4) {
                if (list4.size() == 0) {
                    getData4();
                }
            }
        } else if (!isLoadMore && !isLoadMore3 && !isLoadMore4) {
            EventBusUtil.unregister(this);
        }
    }
}
