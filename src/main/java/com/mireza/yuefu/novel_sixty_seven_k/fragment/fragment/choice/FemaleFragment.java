/*
 * Builds a book-store choice page from three asynchronous loads and shows the results in a banner,
 * a channel grid, an endless horizontal highlight list with a details header, grouped book lists,
 * a pushed list, a completed list and a hot-search list. onCreateView binds the views, registers
 * with the event bus and fires the loads through NovelModel. Each result arrives as an EventBus
 * event on the main thread, is filtered by type "2" or by status 4 or 3, is copied into the
 * fragment's lists, and then builds or refreshes the matching adapters. The isLoadMore flags mark
 * requests in flight and gate retries, reloads on becoming visible and unregistering when hidden.
 * Scrolling of the outer scroll view is reported as EventOverScroll relative to the banner height,
 * and pull-down refresh repeats all three loads.
 */
package com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.choice;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.mireza.yuefu.novel_sixty_seven_k.customview.CustomToast;
import com.mireza.yuefu.novel_sixty_seven_k.customview.MyScrollView;
import com.mireza.yuefu.novel_sixty_seven_k.customview.StartSnapHelper;
import com.mireza.yuefu.novel_sixty_seven_k.customview.banner.GlideBannerImage2Loader;
import com.mireza.yuefu.novel_sixty_seven_k.customview.loading.LoadView;
import com.mireza.yuefu.novel_sixty_seven_k.customview.myBGA.BGANormalRefreshViewHolder;
import com.mireza.yuefu.novel_sixty_seven_k.customview.myBGA.BGARefreshLayout;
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

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the refresh delegate so a pull-down on bga_choice_male calls
 * onBGARefreshLayoutBeginRefreshing, which reloads every section.
 */
public class FemaleFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {
    @BindView(R.id.nsl)             MyScrollView                     nsl;
    @BindView(R.id.ll_all_search)   LinearLayout                     ll_all_search;
    @BindView(R.id.rv_all_search)   RecyclerView                     rv_all_search;
    @BindView(R.id.gv_choice_male)  GridView                         gv_choice_male;
    @BindView(R.id.load_view)       LoadView                         load_view;
    @BindView(R.id.bga_choice_male) BGARefreshLayout                 bga_choice_male;
    @BindView(R.id.view_flow_header) Banner                          view_flow_header;
    @BindView(R.id.rv_sell_choice)  RecyclerView                     rv_sell_choice;
    @BindView(R.id.rv_force_push)   RecyclerView                     rv_force_push;
    @BindView(R.id.ll_sell_choice)  LinearLayout                     ll_sell_choice;
    @BindView(R.id.ll_force_push)   LinearLayout                     ll_force_push;
    @BindView(R.id.rv_sell_choice_2) ViewPager                       rv_sell_choice_2;
    @BindView(R.id.recyclerView_new) RecyclerView                    recyclerView_new;
    @BindView(R.id.rv_completed)    RecyclerView                     rv_completed;
    @BindView(R.id.ll_completed)    LinearLayout                     ll_completed;
    @BindView(R.id.rv_all_search_2)    ViewPager                     rv_all_search_2;
    /**
     * Built once by setActionAdapter and reset to null in onDestroyView, so the next view gets a
     * fresh adapter bound to the new RecyclerView.
     */
    MaleActionAdapter               maleActionAdapter;

    @BindView(R.id.ll_book_city)    RelativeLayout                   llBookCity;
    @BindView(R.id.iv_star_grade_1) ImageView                        iv_star_grade_1;
    @BindView(R.id.iv_star_grade_2) ImageView                        iv_star_grade_2;
    @BindView(R.id.iv_star_grade_3) ImageView                        iv_star_grade_3;
    @BindView(R.id.iv_star_grade_4) ImageView                        iv_star_grade_4;
    @BindView(R.id.iv_star_grade_5)    ImageView                     iv_star_grade_5;
    @BindView(R.id.tv_book_city_read_details) TextView               tv_book_city_read_details;
    @BindView(R.id.tv_book_city_book_name) TextView tv_book_city_book_name;
    @BindView(R.id.book_city_book_recommend) TextView book_city_book_recommend;
    @BindView(R.id.tv_grade_book)    TextView                        tv_grade_book;
    @BindView(R.id.iv_follow_banner_color)    ImageView              iv_follow_banner_color;

    View view;

    /**
     * The simple class name is passed as the tag argument of loadSearchHot.
     */
    String tagClass = getClass().getSimpleName();
    /**
     * The adapters below act as "already attached" markers: the set*Adapter methods build and
     * attach one when it is null and otherwise only call notifyDataSetChanged. The one exception
     * is adapter, which setSellChoiceAdapter replaces on every call.
     */
    LimitExemptionAdapter adapter;
    LimitExemptionHeavyAdapter adapter2;
    MaleCompleteAdapter adapter3;
    SearchHotAdapterScroll adapter4;
    SearchHotVpAdapter adapter5;
    LimitExemptionVpAdapter vpAdapter;

    /**
     * True from getData until a book-choice success or failure event arrives; it blocks duplicate
     * loads from the retry button and from setUserVisibleHint.
     */
    boolean isLoadMore = false;

    /**
     * These lists are handed to the adapters and are refilled in place with clear and addAll, so
     * an adapter that holds the same list sees the new data after notifyDataSetChanged.
     */
    List<BookBanner>                listBanner       = new ArrayList<>();
    List<BookChoice>                listSellChoice   = new ArrayList<>();
    List<BookChoice>                listForcePush    = new ArrayList<>();
    List<ActionBook>                listActionBook   = new ArrayList<>();
    /**
     * Same in-flight flag as isLoadMore, here for the completed-list load (getData3) and, below,
     * for the hot-search load (getData4).
     */
    boolean isLoadMore3 = false;
    List<BookChoice> list3 = new ArrayList<>();
    boolean isLoadMore4 = false;
    List<SearchHot> list4 = new ArrayList<>();
    /**
     * Rebuilt from listBanner on every setBannerAdapter call: bannerInfos holds the image URLs in
     * order, and colorList holds the looped page order given to the image loader.
     */
    List<String> bannerInfos = new ArrayList<>();
    List<ColorInfo> colorList   = new ArrayList<>();

    int currendPosition;            // index of the currently highlighted book in listSellChoice
    /**
     * Last scroll state posted as EventOverScroll: 3 at the top, 101 while partly over the banner,
     * 2 once scrolled past it. It starts at 3, so nothing is posted until the page first leaves
     * the top.
     */
    int status = 3;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registration with the event bus happens before the loads start, so no response can
        // arrive while no subscriber is registered.
        view = inflater.inflate(R.layout.fragment_choice_male, container, false);
        unbind = ButterKnife.bind(this, view);
        EventBusUtil.register(this);
        setListener();
        // Focus moves off the nested lists and pagers onto the banner, so that a focused child
        // list does not make the scroll view scroll itself into view when the content is laid out.
        rv_sell_choice.clearFocus();
        rv_force_push.clearFocus();
        rv_completed.clearFocus();
        rv_all_search.clearFocus();
        rv_all_search_2.clearFocus();
        view_flow_header.requestFocus();
        setLoadView();
        setBGARefreshLayout();
        // The three loads run independently. Each one completes only through its own success or
        // failure event handler further down.
        getData(false);
        getData3();
        getData4();
        return view;
    }

    @Override
    public void onDestroyView() {
        // The subscriber is unregistered before the views are unbound, so no event handler can
        // touch views that no longer exist.
        EventBusUtil.unregister(this);
        super.onDestroyView();
        unbind.unbind();
        // Nulling the adapters makes each set*Adapter method build and attach a new one to the
        // views of the next onCreateView; the old adapters belong to the destroyed views.
        adapter2 = null;
        adapter3 = null;
        adapter4 = null;
        adapter5 = null;
        vpAdapter = null;
        maleActionAdapter = null;
    }

    /**
     * Wires the search entry and the scroll tracking that drives the EventOverScroll posts.
     */
    private void setListener () {
        ll_all_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                // FLAG_ACTIVITY_NEW_TASK is set on this launch and on the sign-in launch, but not
                // on the other activity launches in this class.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });

        // Report the scroll state relative to the banner height
        nsl.setOnScrollListener(new MyScrollView.OnScrollListener() {
            @Override
            public void onScroll(int scrollY) {
                // Trace with a banner height of 400. A scrollY of 500 posts state 2 once. A
                // scrollY of 200 posts state 101 on every callback, together with the offset and
                // the height, so a listener can follow the fade. A scrollY of 0 posts state 3
                // once.
                int curScrollY = scrollY;
                int h = view_flow_header.getHeight();
                if (curScrollY >= h) {
                    // This guard posts state 2 only on the transition into it; further scrolling
                    // below the banner posts nothing.
                    if (status == 3 || status == 101) {
                        status = 2;
                        EventBus.getDefault().post(new EventOverScroll(status));
                    }
                } else if (curScrollY > 0 && curScrollY < h){
                    status = 101;
                    EventBus.getDefault().post(new EventOverScroll(status, curScrollY, view_flow_header.getHeight()));
                } else if (curScrollY <= 0 && status != 3) {
                    status = 3;
                    EventBus.getDefault().post(new EventOverScroll(status));
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Autoplay stops while the fragment is paused and restarts in onResume, so the banner does
        // not page while off screen.
        view_flow_header.stopAutoPlay();
    }

    @Override
    public void onResume() {
        super.onResume();
        view_flow_header.startAutoPlay();
    }

    /**
     * Hot search pager adapter
     */
    private void setAdapter5(){
        // Builds the hot-search pager once with a scaling page transformer. Later calls only
        // refresh it.
        if(adapter5 == null){
            adapter5 = new SearchHotVpAdapter(getActivity(),list4);
            rv_all_search_2.setPageTransformer(false,new Scalltransformer());
            // The offscreen limit equals the list size, so every page stays created for the
            // transformer.
            rv_all_search_2.setOffscreenPageLimit(list4.size());
            rv_all_search_2.setAdapter(adapter5);
            // The start page is a multiple of the list size below 50. For example, with 3 items 50
            // % 3 = 2, so the pager starts at page 48.
            rv_all_search_2.setCurrentItem(50 - 50%list4.size());

            adapter5.setOnItemClickListener(new SearchHotVpAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // The position the adapter reports is used directly as an index into list4.
                    SearchHot item = list4.get(position);
                    Intent intent = new Intent(getActivity(), NovelDetailsActivity.class);
                    intent.putExtra("id", item.getId());
                    FemaleFragment.this.startActivity(intent);
                }
            });
        }else {
            adapter5.notifyDataSetChanged();
        }
    }

    /**
     * Sets up the banner
     */
    private void setBannerAdapter(){
        // Both lists are cleared first, so repeated loads replace the banner data instead of
        // appending to it.
        bannerInfos.clear();
        colorList.clear();

        for (int i = 0; i < listBanner.size(); i++) {
            bannerInfos.add(listBanner.get(i).getImg());
        }

        int index = listBanner.size();

        // Looping banner pages: last image first, then all images, then the first image
        if (listBanner.size()>0) {
            // With banners A, B and C (index 3), the loop runs i = 0 to 4 and yields C, A, B, C,
            // A. That is index + 2 entries, with the last image in front and the first image
            // behind, for the wrap-around pages.
            for (int i = 0; i <= index + 1; i++) {
                ColorInfo colorInfo = new ColorInfo();
                if (i == 0) {
                    colorInfo.setImgUrl(bannerInfos.get(index - 1));
                } else if (i == index + 1) {
                    colorInfo.setImgUrl(bannerInfos.get(0));
                } else {
                    colorInfo.setImgUrl(bannerInfos.get(i - 1));
                }
                colorList.add(colorInfo);

            }
        }

        // The loader receives the looped colorList, while the banner itself receives the plain
        // bannerInfos list.
        GlideBannerImage2Loader loader = new GlideBannerImage2Loader(colorList);
        view_flow_header.setImageLoader(loader);
        view_flow_header.setImages(bannerInfos);
        // Autoplay is enabled only when there are at least two images; a single image or none
        // stays still.
        if(listBanner.size()>1){
            view_flow_header.isAutoPlay(true);
        }else {
            view_flow_header.isAutoPlay(false);
        }

        // Pages change every 3000 ms while autoplay runs.
        view_flow_header.setDelayTime(3000);
        view_flow_header.setBannerStyle(1);
        view_flow_header.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The click position indexes listBanner directly.
                String url = listBanner.get(position).getHrefs();
                String regex = "(https?|ftp|file)://[-A-Za-z0-9+&@#/%?=~_|!:,.;]+[-A-Za-z0-9+&@#/%=~_|]";
                // A link that matches the http, https, ftp or file URL pattern opens WebActivity.
                // Any other value is treated as a book id and opens NovelDetailsActivity.
                boolean match = RegexUtils.isMatch(regex, url);
                if (match) {
                    Intent intent = new Intent(getActivity(), WebActivity.class);
                    intent.putExtra("url", url);
                    getActivity().startActivity(intent);
                } else {
                    Intent intent = new Intent (getActivity(), NovelDetailsActivity.class);
                    intent.putExtra("id",url);
                    FemaleFragment.this.startActivity(intent);
                }
            }
        });
        // The page change callbacks have empty bodies, so paging has no side effects here.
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
        // start() applies the settings above and renders the banner. It has to come after the
        // image loader and the images are set.
        view_flow_header.start();

    }

    /**
     * Horizontal selection list with the highlighted book details
     */
    private void setSellChoiceAdapter() {
        // Unlike the other set*Adapter methods, this one rebuilds the layout manager and the
        // adapter on every successful load.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_sell_choice.setLayoutManager(layoutManager);
        rv_sell_choice.setHasFixedSize(true);
        rv_sell_choice.setNestedScrollingEnabled(false);
        adapter = new LimitExemptionAdapter(getActivity(), listSellChoice);
        rv_sell_choice.setAdapter(adapter);

        // Start in the middle of the endless list, aligned to the first item
        if (listSellChoice.size() == 0) {
            rv_sell_choice.scrollToPosition(1073741823);
        } else {
            // Worked example with 4 items: 1073741823 % 4 = 3, so the list starts at 1073741820, a
            // multiple of 4 near half of Integer.MAX_VALUE, which leaves room to scroll either
            // way.
            rv_sell_choice.scrollToPosition(1073741823 - 1073741823 % listSellChoice.size());
        }

        StartSnapHelper startSnapHelper = new StartSnapHelper();
        // This method runs on every load, so the scroll listener added by the previous call is
        // removed here. The fling listener is also cleared, because
        // SnapHelper.attachToRecyclerView throws IllegalStateException when an OnFlingListener is
        // already set.
        rv_sell_choice.clearOnScrollListeners();
        rv_sell_choice.setOnFlingListener(null);
        startSnapHelper.attachToRecyclerView(rv_sell_choice);

        // Caps flings at 1000 pixels per second, so a swipe moves only a few items before the snap
        // helper aligns one.
        setMaxFlingVelocity(rv_sell_choice, 1000);
        // The details header shows the first book before any scroll event has fired.
        if (!listSellChoice.isEmpty()) {
            tv_book_city_book_name.setText(listSellChoice.get(0).getAlbum_name());
            book_city_book_recommend.setText(listSellChoice.get(0).getAlbum_info());
            tv_grade_book.setText(listSellChoice.get(0).getGrade());
            setGrade(listSellChoice.get(0));
        }

        adapter.setOnItemClickListener(new LimitExemptionAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The click position is used as given to index listSellChoice.
                BookChoice item = listSellChoice.get(position);
                Intent intent = new Intent(getActivity(), NovelDetailsActivity.class);
                intent.putExtra("id", item.getId());
                startActivity(intent);
            }
        });

        // Enlarge the first visible item and show its details
        rv_sell_choice.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Only the first onScrolled callback in which the first visible item is fully visible
            // enlarges it. After that, scaling is left to onScrollStateChanged.
            boolean isFirst = true;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int completelyVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                int firstVisible = layoutManager.findFirstVisibleItemPosition();
                View viewByPosition = layoutManager.findViewByPosition(firstVisible);
                if (isFirst && completelyVisibleItemPosition == firstVisible) {
                    viewByPosition.setScaleX(1.35f);
                    viewByPosition.setScaleY(1.375f);
                    isFirst = false;
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (!(layoutManager instanceof LinearLayoutManager))
                    return;

                final LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
                linearManager.findLastVisibleItemPosition();
                int firstVisibleItemPosition = linearManager.findFirstVisibleItemPosition();
                // The endless adapter position is reduced modulo the list size. For example,
                // position 1073741821 with 4 items gives index 1, and that book's name, info and
                // grade fill the header.
                tv_book_city_book_name.setText(listSellChoice.get(firstVisibleItemPosition % (listSellChoice.size())).getAlbum_name());
                book_city_book_recommend.setText(listSellChoice.get(firstVisibleItemPosition % (listSellChoice.size())).getAlbum_info());
                tv_grade_book.setText(listSellChoice.get(firstVisibleItemPosition % (listSellChoice.size())).getGrade());
                setGrade(listSellChoice.get(firstVisibleItemPosition % (listSellChoice.size())));
                // The reduced index is stored for the read-details click set up in
                // onEventBookChoiceSuccess.
                currendPosition = firstVisibleItemPosition % (listSellChoice.size());

                final int firstVisibleItem = firstVisibleItemPosition;

                View viewByPosition = linearManager.findViewByPosition(firstVisibleItem);

                // When scrolling stops, the first visible item is enlarged. While dragging or
                // settling, it returns to normal size, so only a resting item appears highlighted.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    viewByPosition.setScaleX(1.35F);
                    viewByPosition.setScaleY(1.375F);
                }
                else {
                    viewByPosition.setScaleX(1.0F);
                    viewByPosition.setScaleY(1.0F);

                }
            }
        });
    }

    /**
     * Limits the fling speed of the RecyclerView through reflection
     */
    private void setMaxFlingVelocity(RecyclerView recyclerView, int velocity) {
        // The field is looked up on the runtime class of the view. If it is not declared there,
        // the exception is caught and printed, and the fling speed stays unchanged.
        try {
            Field field = recyclerView.getClass().getDeclaredField("mMaxFlingVelocity");
            field.setAccessible(true);
            field.set(recyclerView, velocity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void setForcePushAdapter() {
        // The pushed list is built once as a vertical list that lets the outer scroll view do all
        // scrolling. Later loads only notify it.
        if (adapter2 == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            rv_force_push.setLayoutManager(layoutManager);
            rv_force_push.setHasFixedSize(true);
            rv_force_push.setNestedScrollingEnabled(false);
            adapter2 = new LimitExemptionHeavyAdapter(getActivity(), listForcePush);
            rv_force_push.setItemAnimator(new DefaultItemAnimator());
            rv_force_push.setAdapter(adapter2);
            // setListeners runs only on this first build because it needs adapter2 to be non-null.
            // It also installs the channel grid and section-header listeners, so they exist only
            // once this method has run.
            setListeners();
        } else {
            adapter2.notifyDataSetChanged();
        }
    }

    private void setAdapter3() {
        // The completed list is built once the same way, and its click handlers come from
        // setListeners3.
        if (adapter3 == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            rv_completed.setLayoutManager(layoutManager);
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
     * Hot search list adapter
     */
    private void setAdapter4() {
        // Built once as an endless horizontal list with start snapping, like the highlight list.
        if (adapter4 == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rv_all_search.setLayoutManager(layoutManager);
            rv_all_search.setHasFixedSize(true);
            rv_all_search.setNestedScrollingEnabled(false);
            rv_all_search.setLayoutManager(layoutManager);
            adapter4 = new SearchHotAdapterScroll(getActivity(), list4);
            rv_all_search.setAdapter(adapter4);

            if (list4.size() == 0) {
                rv_all_search.scrollToPosition(1073741823);
            } else {
                // Starts at a multiple of the list size near half of Integer.MAX_VALUE. For
                // example, with 5 items 1073741823 % 5 = 3, so the list starts at 1073741820.
                rv_all_search.scrollToPosition(1073741823 - 1073741823 % list4.size());
            }
            StartSnapHelper startSnapHelper = new StartSnapHelper();
            startSnapHelper.attachToRecyclerView(rv_all_search);
        } else {
            adapter4.notifyDataSetChanged();
        }
    }

    private void setListeners3() {
        ll_completed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), CompletedActivity.class);
                intent.putExtra("type", "2");
                startActivity(intent);
            }
        });

        adapter3.setOnItemClickListener(new MaleCompleteAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Ignores clicks while list3 is empty, for example before the list has been
                // refilled.
                if (list3.size() == 0) {
                    return;
                }
                BookChoice item = list3.get(position);
                Intent intent = new Intent(getActivity(), NovelDetailsActivity.class);
                intent.putExtra("id", item.getId());
                startActivity(intent);
            }
        });
    }

    /**
     * Shows the loading view at startup. It is hidden in onEventBookChoiceSuccess and switched to
     * the failed state in onEventBookChoiceFail.
     */
    private void setLoadView() {
        load_view.setVisibility(View.VISIBLE);
        load_view.setLoading(getActivity(), new LoadView.onRefreshOnclick() {
            @Override
            public void refreshClick() {
                // Retry is ignored while a main load is already running.
                if (isLoadMore == true) {
                    return;
                }
                getData(false);
            }
        });
    }

    private void getData(boolean isRefresh) {
        // The "2" sent here is the type that onEventBookChoiceSuccess and onEventBookChoiceFail
        // accept. Responses of other types are left to other subscribers.
        isLoadMore = true;
        NovelModel.getInstance().loadBookChoiceData("2", "\u5973\u751f", isRefresh, false);
    }

    private void getData3() {
        // The completed-list handlers accept only events whose status is 4.
        isLoadMore3 = true;
        NovelModel.getInstance().loadSellingChoiceCompleted("2", "1", 4, false);
    }

    private void getData4() {
        // The hot-search handlers accept only events whose status is 3.
        isLoadMore4 = true;
        NovelModel.getInstance().loadSearchHot(tagClass, 3, false);
    }

    private void setBGARefreshLayout() {
        // Only pull-down refresh is enabled. Loading more is refused in
        // onBGARefreshLayoutBeginLoadingMore.
        bga_choice_male.setDelegate(this);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getActivity(), false);
        bga_choice_male.setRefreshViewHolder(refreshViewHolder);
        bga_choice_male.setPullDownRefreshEnable(true);
    }

    /**
     * Builds the top channel grid from local resources
     */
    private void setGridData() {
        // Titles and images are read in parallel by index, so the image array needs at least as
        // many entries as the title array. A missing image resource yields 0.
        String[] moduleName = getResources().getStringArray(R.array.choice_male_gv_title);
        TypedArray ar = getResources().obtainTypedArray(R.array.choice_male_gv_image);
        List<CommonGv> list = new ArrayList<>();
        for (int i = 0; i < moduleName.length; i++) {
            int resId = ar.getResourceId(i, 0);
            CommonGv gv = new CommonGv();
            gv.setName(moduleName[i]);
            gv.setResId(resId);
            list.add(gv);
        }
        // The TypedArray is recycled once the resource ids have been copied out.
        ar.recycle();
        MaleGvAdapter adapter = new MaleGvAdapter(getActivity(), list);
        gv_choice_male.setAdapter(adapter);
    }

    private void setListeners() {
        gv_choice_male.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions 0 to 4 map to ranking, add-novel, news, completed and sign-in. Any
                // other position does nothing.
                switch (position) {
                    case 0:
                        Intent intent = new Intent(getActivity(), RankingNewsTwoActivity.class);
                        intent.putExtra("column_id","2");
                        startActivity(intent);
                        break;
                    case 1:
                        // This entry starts no activity and only posts EventAddNovel for whichever
                        // subscriber handles it.
                        EventBus.getDefault().post(new EventAddNovel());
                        break;
                    case 2:
                        Intent intent2 = new Intent(getActivity(), NewsActivity.class);
                        intent2.putExtra("type","2");
                        startActivity(intent2);
                        break;
                    case 3:
                        Intent intent3 = new Intent(getActivity(), CompletedActivity.class);
                        intent3.putExtra("type","2");
                        startActivity(intent3);
                        break;
                    case 4:
                        signInfo();
                        break;
                }
            }
        });

        // Ignores clicks while listForcePush is empty; otherwise it opens details for the clicked
        // book.
        adapter2.setOnItemClickListener(new LimitExemptionHeavyAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (listForcePush.size() == 0) {
                    return;
                }
                BookChoice item = listForcePush.get(position);
                Intent intent = new Intent(getActivity(), NovelDetailsActivity.class);
                intent.putExtra("id", item.getId());
                startActivity(intent);
            }
        });

        // Both section headers open SellingBookActivity with type "2" and differ only in rec_id,
        // "5" for the highlight section and "4" for the pushed section.
        ll_sell_choice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), SellingBookActivity.class);
                intent.putExtra("type", "2");
                intent.putExtra("rec_id", "5");
                startActivity(intent);
            }
        });

        ll_force_push.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), SellingBookActivity.class);
                intent.putExtra("type", "2");
                intent.putExtra("rec_id", "4");
                startActivity(intent);
            }
        });
    }

    /**
     * Opens the daily sign-in page, or the login page when no user is logged in
     */
    public void signInfo() {
        // A non-empty stored uid counts as logged in and opens sign-in. An empty or missing uid
        // opens login.
        String uid = SharedPrefsUtil.getValue("uid", "");
        if (uid != null && !"".equals(uid)) {
            long serverTime = System.currentTimeMillis();
            String tod = CalendarUtils.getFormatedTime_ymmd(serverTime);
            String sign = SharedPrefsUtil.getValue("sign" + uid, "");
            LogUtils.e("dev  \u6bcf\u65e5\u7b7e\u5230\u4fe1\u606f");

            Intent intent = new Intent();
            intent.setClass(getActivity(), SignInActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getActivity().startActivity(intent);

        }
        else {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBookChoiceSuccess(EventBookChoice event) {
        // Only responses of type "2", the type this page requests, are handled.
        if (!"2".equals(event.getType())) {
            return;
        }
        isLoadMore = false;
        bga_choice_male.endRefreshingFirstSuccess();
        List<BookBanner> listBanner1 = event.getBanner();
        List<BookChoice> listSellChoice1 = event.getList();
        List<BookChoice> listForcePush1 = event.getNew_list();
        List<ActionBook> listActionBook1 = event.getActionBookList();

        // The lists are cleared and refilled rather than replaced, so adapters that hold these
        // same list objects see the new content.
        listBanner.clear();
        listSellChoice.clear();
        listForcePush.clear();
        listActionBook.clear();
        listBanner.addAll(listBanner1);
        listSellChoice.addAll(listSellChoice1);
        listForcePush.addAll(listForcePush1);
        listActionBook.addAll(listActionBook1);

        List<NavImg> listNavImg = event.getListNavImg();
        // Exactly five server navigation images replace the local grid. Any other count, or null,
        // falls back to setGridData.
        if (listNavImg != null && listNavImg.size() == 5) {
            setGridDataNew(listNavImg);
        } else {
            setGridData();
        }
        // setForcePushAdapter runs last because its first build calls setListeners, which also
        // sets the grid click listener.
        setBannerAdapter();
        setSellChoiceAdapter();
        setActionAdapter();
        setForcePushAdapter();

        load_view.setVisibility(View.GONE);

        // The listener is set again on every success; each call replaces the previous one.
        tv_book_city_read_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listSellChoice.isEmpty()) {
                    return;
                }
                BookDetailsTest bookDetails = new BookDetailsTest();
                // The stored index is reduced again in case the list has shrunk since it was set.
                // For example, index 3 with a new size of 2 becomes 1.
                bookDetails.setId(listSellChoice.get(currendPosition % (listSellChoice.size())).getId());
                bookDetails.setImg(listSellChoice.get(currendPosition % (listSellChoice.size())).getImg());
                bookDetails.setAlbum_name(listSellChoice.get(currendPosition % (listSellChoice.size())).getAlbum_name());
                bookDetails.setAlbum_info(listSellChoice.get(currendPosition % (listSellChoice.size())).getAlbum_info());
                bookDetails.setShujia("");
                bookDetails.setUid(listSellChoice.get(currendPosition % (listSellChoice.size())).getUid());
                bookDetails.setAuthor(listSellChoice.get(currendPosition % (listSellChoice.size())).getAuthor());

                // The download flag for the selected book is passed to ReadActivity together with
                // a details object built from the list entry.
                boolean isDownLoad = DownLoadBookSp.getInstance(ReaderApplication.getsInstance()).getIsDownLoad(listSellChoice.get(currendPosition % (listSellChoice.size())).getId());
                ReadActivity.startActivity(getContext(), listSellChoice.get(currendPosition % (listSellChoice.size())).getId(), bookDetails,isDownLoad);
            }
        });
    }

    /**
     * Server navigation items use MeGridAdapter instead of the local title and image arrays.
     */
    private void setGridDataNew(List<NavImg> list) {
        MeGridAdapter adapter = new MeGridAdapter(getActivity(), list);
        gv_choice_male.setAdapter(adapter);
    }

    private void setSellChoiceVpAdapter() {

        // A pager form of the highlight section, built once, with the same header updates as the
        // RecyclerView form.
        if (vpAdapter == null) {
            rv_sell_choice_2.setOffscreenPageLimit(listSellChoice.size());
            rv_sell_choice_2.setPageTransformer(false, new Scalltransformer2());

            vpAdapter = new LimitExemptionVpAdapter(getActivity(), listSellChoice);
            rv_sell_choice_2.setAdapter(vpAdapter);
            // Starts at a multiple of the list size below 100. For example, with 3 items 100 % 3 =
            // 1, so the pager starts at page 99.
            rv_sell_choice_2.setCurrentItem(100 - 100 % listSellChoice.size());

            tv_book_city_book_name.setText(listSellChoice.get(0).getAlbum_name());
            book_city_book_recommend.setText(listSellChoice.get(0).getAlbum_info());
            tv_grade_book.setText(listSellChoice.get(0).getGrade());
            setGrade(listSellChoice.get(0));

            vpAdapter.setOnItemClickListener(new LimitExemptionVpAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    BookChoice item = listSellChoice.get(position);
                    Intent intent = new Intent(getActivity(), NovelDetailsActivity.class);
                    intent.putExtra("id", item.getId());
                    startActivity(intent);
                }
            });

            rv_sell_choice_2.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // The selected page is reduced modulo the list size before the header is
                    // updated and currendPosition is set.
                    tv_book_city_book_name.setText(listSellChoice.get(position % (listSellChoice.size())).getAlbum_name());
                    book_city_book_recommend.setText(listSellChoice.get(position % (listSellChoice.size())).getAlbum_info());
                    tv_grade_book.setText(listSellChoice.get(position % (listSellChoice.size())).getGrade());
                    setGrade(listSellChoice.get(position % (listSellChoice.size())));
                    currendPosition = position % (listSellChoice.size());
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
     * Shows the grade (0-10) as up to five stars
     */
    private void setGrade(BookChoice item) {
        // The grade string is parsed, halved and rounded up. For example, "7.5" gives 3.75 and so
        // 4 stars, "10" gives 5, and "0" gives 0. Values that do not land on 1 to 5, such as "11"
        // (which gives 6), fall into the all-dark branch. Text that is not a number throws
        // NumberFormatException from Float.parseFloat.
        double gradeNum = Math.ceil(Float.parseFloat(item.getGrade()) / 2.0F);
        if (gradeNum == 1) {
            iv_star_grade_1.setImageResource(R.drawable.novel_detail_star);
            iv_star_grade_2.setImageResource(R.drawable.novel_detail_star_black);
            iv_star_grade_3.setImageResource(R.drawable.novel_detail_star_black);
            iv_star_grade_4.setImageResource(R.drawable.novel_detail_star_black);
            iv_star_grade_5.setImageResource(R.drawable.novel_detail_star_black);
        } else if (gradeNum == 2) {
            iv_star_grade_1.setImageResource(R.drawable.novel_detail_star);
            iv_star_grade_2.setImageResource(R.drawable.novel_detail_star);
            iv_star_grade_3.setImageResource(R.drawable.novel_detail_star_black);
            iv_star_grade_4.setImageResource(R.drawable.novel_detail_star_black);
            iv_star_grade_5.setImageResource(R.drawable.novel_detail_star_black);
        } else if (gradeNum == 3) {
            iv_star_grade_1.setImageResource(R.drawable.novel_detail_star);
            iv_star_grade_2.setImageResource(R.drawable.novel_detail_star);
            iv_star_grade_3.setImageResource(R.drawable.novel_detail_star);
            iv_star_grade_4.setImageResource(R.drawable.novel_detail_star_black);
            iv_star_grade_5.setImageResource(R.drawable.novel_detail_star_black);
        } else if (gradeNum == 4) {
            iv_star_grade_1.setImageResource(R.drawable.novel_detail_star);
            iv_star_grade_2.setImageResource(R.drawable.novel_detail_star);
            iv_star_grade_3.setImageResource(R.drawable.novel_detail_star);
            iv_star_grade_4.setImageResource(R.drawable.novel_detail_star);
            iv_star_grade_5.setImageResource(R.drawable.novel_detail_star_black);
        } else if (gradeNum == 5) {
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

    private void setActionAdapter() {
        // The book-list groups are built once as a vertical list inside the outer scroll view.
        // Later loads only notify the adapter.
        if (maleActionAdapter == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            recyclerView_new.setLayoutManager(layoutManager);
            recyclerView_new.setHasFixedSize(true);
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
     * Clicks are forwarded to goToNovelDetail with the raw adapter position.
     */
    private void setAdapterListener(MaleActionAdapter maleActionAdapter) {
        maleActionAdapter.setOnItemClickListener(new MaleActionAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                goToNovelDetail(position);
            }
        });
    }

    private void goToNovelDetail(int position) {
        // Only header positions 0, 3, 6 and so on respond. Each opens the book list of its own
        // group (position / 3).
        switch (position % 3) {
            case 0:
                // Worked example: position 6 opens group 6 / 3 = 2, while positions 7 and 8 fall
                // outside case 0 and are ignored. The numeric booklist_id is sent as a string
                // extra.
                int booklist_id = listActionBook.get(position / 3).getBooklist_id();
                String title = listActionBook.get(position / 3).getTitle();
                Intent intent = new Intent(getActivity(), ActionBookActivity.class);
                intent.putExtra("booklist_id", booklist_id + "");
                intent.putExtra("title", title);
                startActivity(intent);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBookChoiceFail(EventBookChoiceIOE event) {

        if (!"2".equals(event.getType())) {
            return;
        }

        // On failure, the channel grid still gets the local entries so it is not left empty.
        setGridData();
        isLoadMore = false;
        bga_choice_male.endRefreshingFirstError();
        isLoadMore = false;

        // The full-screen failure view appears only when no pushed books are loaded yet. Otherwise
        // the existing content stays and only a toast is shown.
        if (listForcePush.size() == 0) {
            load_view.setVisibility(View.VISIBLE);
            load_view.setLoadFailed(getActivity());
        } else {
            CustomToast.INSTANCE.showToast(getActivity(), "\u52a0\u8f7d\u5931\u8d25", 0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSellChoiceCompletedSuccess(EventSellChoiceCompleted event) {
        // Only responses with status 4, the completed-list load, are handled.
        if (event.getStatus() != 4) {
            return;
        }
        isLoadMore3 = false;
        SellingChoiceAll bookCompletedAll = event.getBookCompletedAll();

        list3.clear();
        // The completed list is refilled in place, then the adapter is built or notified.
        list3.addAll(bookCompletedAll.getList());
        setAdapter3();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSellChoiceCompletedFail(EventSellChoiceCompletedIOE event) {
        if (event.getStatus() != 4) {
            return;
        }
        // Clearing the flag lets setUserVisibleHint retry the completed load, since list3 is still
        // empty.
        isLoadMore3 = false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSearchHot(EventSearchHot event) {
        // Only responses with status 3, the hot-search load, are handled.
        if (event.getStatus() != 3) {
            return;
        }
        isLoadMore4 = false;
        List<SearchHot> list = event.getList();
        list4.clear();
        // The hot-search list is refilled in place, then the horizontal list is built or notified.
        list4.addAll(list);
        setAdapter4();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSearchHotIOE(EventSearchHotIOE event) {
        if (event.getStatus() != 3) {
            return;
        }
        // Clearing the flag lets setUserVisibleHint retry the hot-search load.
        isLoadMore4 = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {// fragment is visible and starts preload.
            // view is null until onCreateView has run, so a visibility change before that does
            // nothing.
            if (view == null) {
                return;
            }

            // The current scroll state is posted again, so subscribers match this page when it
            // becomes visible.
            EventBus.getDefault().post(new EventOverScroll(status));

            EventBusUtil.register(this);
            // Each section reloads only when it has no data and no request in flight.
            if (isLoadMore == false && listBanner.size() == 0 && listForcePush.size() == 0 && listSellChoice.size() == 0) {
                getData(false);
            }
            if (isLoadMore3 == false && list3.size() == 0) {
                getData3();
            }
            if (isLoadMore4 == false && list4.size() == 0) {
                getData4();
            }
        } else {
            // The subscriber stays registered while any load is pending, so responses that arrive
            // after the page is hidden are still applied.
            if (isLoadMore == false && isLoadMore3 == false && isLoadMore4 == false) {
                EventBusUtil.unregister(this);
            }
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A user refresh passes isRefresh = true for the main load and reloads the other two
        // sections as well.
        getData(true);
        getData3();
        getData4();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false refuses load-more, so only pull-down refresh is active.
        return false;
    }
}
