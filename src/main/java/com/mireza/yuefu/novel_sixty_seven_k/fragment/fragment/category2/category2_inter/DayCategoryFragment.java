/*
 * Lists the books of one category for rec_status "2", filtered by word count, serial state and
 * quality, and paged by page number. Arguments supply column and category ids.
 * NovelModel.loadCategoryAllBook sends these with the current filters, page p and a status code,
 * and the result comes back as an EventBus event carrying that status. Status 0 rebuilds the
 * filter lists and book list and posts the filters as EventCategory, 1 appends a page, and 2
 * replaces the books. EventCategoryPull changes filters and reloads from page 1, and comparing p
 * with oldp decides whether load-more may run and what the footer shows.
 */
package com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.category2.category2_inter;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.activity.NovelDetailsActivity;
import com.mireza.yuefu.novel_sixty_seven_k.adapter.choice.SellChoiceWordNumAdapter;
import com.mireza.yuefu.novel_sixty_seven_k.constant.Constant;
import com.mireza.yuefu.novel_sixty_seven_k.customview.loading.BottomView;
import com.mireza.yuefu.novel_sixty_seven_k.customview.loading.LoadView;
import com.mireza.yuefu.novel_sixty_seven_k.customview.myBGA.BGANormalRefreshViewHolder;
import com.mireza.yuefu.novel_sixty_seven_k.customview.myBGA.BGARefreshLayout;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventCategory;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventCategoryAllBook;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventCategoryAllBookIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventCategoryPull;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.GoToFirstEvent;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookCate;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookChoice;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.Category2Quality;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.Category2Word;
import com.mireza.yuefu.novel_sixty_seven_k.fragment.baseFragment.BaseFragment;
import com.mireza.yuefu.novel_sixty_seven_k.model.GoToTask;
import com.mireza.yuefu.novel_sixty_seven_k.model.NovelModel;
import com.mireza.yuefu.novel_sixty_seven_k.utils.event_bus.EventBusUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 类描述：最热分类 交互界面
 */
public class DayCategoryFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

    View view;
    String tagClass = this.getClass().getSimpleName();
    @BindView(R.id.bga_category)
    BGARefreshLayout bga_category;
    @BindView(R.id.rv_category)
    RecyclerView rv_category;
    @BindView(R.id.load_view)
    LoadView load_view;
    /**
     * True while a book request is in flight; it blocks retries and load-more until a result
     * handler clears it.
     */
    boolean isLoadMore = false;
    BottomView bottomView;
    String column_id = "";
    String cate_id = "";
    /**
     * The rec_status this fragment requests and the only one its handlers accept.
     */
    String rec_status = "2";
    String words_num = "";
    /**
     * "0" matches the "全部" entry of listBookCate.
     */
    String book_state = "0";
    String quality_id = "";
    /**
     * p is the page the next load-more asks for and oldp the page asked before it; after a result
     * both change, and equal values mean there is no further page.
     */
    String p = "1";
    String oldp = "1";
    /**
     * The filter lists are indexed by the positions in EventCategoryPull; index 0 of listWord and
     * listQuality is the "全部" entry added on status 0.
     */
    List<Category2Word> listWord = new ArrayList<>();//字数
    List<BookCate> listBookCate = new ArrayList<>();//连载状态
    List<Category2Quality> listQuality = new ArrayList<>();//书籍类型
    /**
     * The books shown; the adapter holds this list, so it is only cleared and refilled, never
     * replaced.
     */
    List<BookChoice> listBookChoice = new ArrayList<>();//封面推荐本书 实体类
    /**
     * The batch from the latest result, kept so an append can compute the inserted range.
     */
    List<BookChoice> listBookChoiceData ;//封面推荐本书 实体类
    SellChoiceWordNumAdapter adapterChoice;
    int itemPosition;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_hot_category, container, false);
        unbind = ButterKnife.bind(this, view);

        getIntentData();
        setLoadView();
        setBGARefreshLayout();
        getBookCateData();
        // listWord keeps its contents across view recreation, so a returning view rebuilds the
        // adapter from data already held instead of waiting for a request.
        if (listWord.size() != 0) {
            setBookChoiceAdapter(0);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        EventBusUtil.unregister(this);
        OkGo.getInstance().cancelTag(tagClass);
        super.onDestroyView();
        unbind.unbind();
        // Nulled so the next view's setBookChoiceAdapter creates and attaches a new adapter.
        adapterChoice = null;
    }

    private void getIntentData() {
        // Needs arguments carrying both ids; without arguments getArguments returns null and the
        // next line throws.
        Bundle args = getArguments();
        column_id = args.getString("column_id");
        cate_id = args.getString("cate_id");
    }

    private void getBookCateData() {
        // The serial-state filter is fixed locally; its ids "0", "1" and "2" become book_state.
        BookCate bookCate0 = new BookCate();
        bookCate0.setId("0");
        bookCate0.setCate_name("全部");

        BookCate bookCate1 = new BookCate();
        bookCate1.setId("1");
        bookCate1.setCate_name("连载");

        BookCate bookCate2 = new BookCate();
        bookCate2.setId("2");
        bookCate2.setCate_name("完本");

        // Cleared first so a recreated view does not add the three entries twice.
        listBookCate.clear();
        listBookCate.add(bookCate0);
        listBookCate.add(bookCate1);
        listBookCate.add(bookCate2);
    }

    private void getData(boolean isRefresh, int status) {
        // Status 2 replaces the list, so it shows the loading overlay; status 1 appends under the
        // footer and keeps the list visible.
        if (status == 2) {
            load_view.setLoading(getActivity());
            load_view.setVisibility(View.VISIBLE);
        }
        isLoadMore = true;
        NovelModel.getInstance().loadCategoryAllBook(column_id, cate_id
                , rec_status, words_num
                , book_state, quality_id
                , p, status
                , tagClass);
    }

    private void setBGARefreshLayout() {
        bga_category.setDelegate(this);
        BGANormalRefreshViewHolder holder = new BGANormalRefreshViewHolder(getActivity(), true);
        bga_category.setRefreshViewHolder(holder);
        // Pull-down is off; only load-more from the bottom is used, and
        // onBGARefreshLayoutBeginRefreshing is empty.
        bga_category.setPullDownRefreshEnable(false);
    }

    private void setLoadView() {
        load_view.setVisibility(View.VISIBLE);
        load_view.setLoading(getActivity(), new LoadView.onRefreshOnclick() {
            @Override
            public void refreshClick() {
                if (isLoadMore) {
                    return;
                }
                // A retry resends the current filters and page as a replacing load.
                getData(false, 2);
            }
        });
    }

    /**
     * Runs once when the adapter is created; the footer starts finished, or shows "还没有作品哦" for an
     * empty list.
     */
    private void addFootView() {
        bottomView = new BottomView(getActivity());
        adapterChoice.setmFootView(bottomView);
        if (listBookChoice.size() == 0) {
            bottomView.setCompletedNone("还没有作品哦");
        } else {
            bottomView.setCompleted();
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // No request is made while one is pending or when p equals oldp. For example, requesting
        // page "1" and getting "2" back leaves p "2" and oldp "1", so the next pull asks for page
        // 2.
        if (isLoadMore || p.equals(oldp)) {
            bga_category.endLoadingMore();
        } else {
            bottomView.setLoadMore();
            getData(false, 1);
        }
        return false;
    }

    private void setAdapterListeners() {
        adapterChoice.setOnItemClickListener(new SellChoiceWordNumAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Ignores clicks while no book is loaded.
                if (listBookChoice.size() == 0){
                    return;
                }
                BookChoice bookChoice = listBookChoice.get(position);
                Intent intent = new Intent(getActivity(), NovelDetailsActivity.class);
                intent.putExtra("id", bookChoice.getId());
                startActivity(intent);
            }
        });
        itemPosition = Constant.getItemPosition(rv_category);
    }

    private void setFootView() {
        // Equal pages mean the end, so the footer shows finished or empty text; otherwise it
        // invites pulling up for more.
        if (p.equals(oldp)) {
            if (listBookChoice.size() == 0) {
                bottomView.setCompletedNone("还没有作品哦");
            } else {
                bottomView.setCompleted();
            }
        } else {
            bottomView.setCompletedText("上拉加载更多");
        }
    }

    private void setBookChoiceAdapter(int status) {
        // The first result on this view creates the vertical list, footer and click handling, with
        // nested scrolling turned off.
        if (adapterChoice == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            rv_category.setLayoutManager(layoutManager);
            rv_category.setNestedScrollingEnabled(false);
            adapterChoice = new SellChoiceWordNumAdapter(getActivity(),listBookChoice);
            addFootView();
            rv_category.setAdapter(adapterChoice);
            setAdapterListeners();
        } else if (status == 0
                || status == 2 ) {
            adapterChoice.notifyDataSetChanged();
        } else {
            // Status 1 appended listBookChoiceData at the end: with 30 books after adding 10,
            // positions 20 to 29 are inserted.
            adapterChoice.notifyItemRangeInserted(listBookChoice.size() - listBookChoiceData.size(), listBookChoiceData.size());
        }
        setFootView();

        load_view.setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventCateAllBookSuccess(EventCategoryAllBook event) {
        // Only results for rec_status "2" belong to this fragment.
        if (!"2".equals(event.getRec_status())) {
            return;
        }
        isLoadMore = false;
        bga_category.endLoadingMore();
        String page = event.getPage();
        // The page just requested becomes oldp and the returned page becomes p; setFootView and
        // load-more compare the two.
        oldp = p;
        p = page;
        List<Category2Word> listWord = event.getListWord();
        List<Category2Quality> listQuality= event.getListQuality();
        listBookChoiceData = event.getListBookChoice();
        // A null batch becomes empty so the adds and the range count below stay valid.
        if (listBookChoiceData == null){
            listBookChoiceData = new ArrayList<>();
        }
        int status = event.getStatus();
        switch (status){
            case 0:
                // Status 0 rebuilds the filters, each headed by a "全部" entry with an empty id, so
                // choosing it sends no filter value.
                this.listWord.clear();
                this.listQuality.clear();
                listBookChoice.clear();
                Category2Word category2Word = new Category2Word();//全部
                category2Word.setWords_num_id("");
                category2Word.setName("全部");
                this.listWord.add(category2Word);
                Category2Quality quality = new Category2Quality();//全部
                quality.setId("");
                quality.setQuality_name("全部");
                this.listQuality.add(quality);
                this.listWord.addAll(listWord);
                this.listQuality.addAll(listQuality);
                listBookChoice.addAll(listBookChoiceData);
                setBookChoiceAdapter(status);
                // Posts the word, serial-state and quality lists so another subscriber can show
                // them.
                EventBus.getDefault().post(new EventCategory(DayCategoryFragment.this.listWord,listBookCate,this.listQuality));
                break;
            case 1:
                listBookChoice.addAll(listBookChoiceData);
                setBookChoiceAdapter(status);
                break;
            case 2:
                // Status 2 replaces the books, as after a filter change or a retry.
                listBookChoice.clear();
                listBookChoice.addAll(listBookChoiceData);
                setBookChoiceAdapter(status);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventCateAllBookFail(EventCategoryAllBookIOE event) {
        if (!"2".equals(event.getRec_status())) {
            return;
        }
        isLoadMore = false;
        bga_category.endLoadingMore();
        // Failures show LoadView's failed state over the list; its retry calls getData with status
        // 2.
        load_view.setVisibility(View.VISIBLE);
        load_view.setLoadFailed(getActivity());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventCategoryPull(EventCategoryPull event) {
        // The value built from the event's position must equal "2", this fragment's rec_status.
        String rec_status = event.getPosition() + 1 + "";
        if (!"2".equals(rec_status)) {
            return;
        }
        // The selected indexes pick the filter ids, and an empty list yields an empty id; paging
        // then restarts at page 1 and the books are replaced.
        words_num = listWord.size() == 0 ? "" : listWord.get(event.getCurrentPosition3()).getWords_num_id();
        book_state = listBookCate.size() == 0 ? "" : listBookCate.get(event.getCurrentPosition4()).getId();
        quality_id = listQuality.size() == 0 ? "" : listQuality.get(event.getCurrentPosition5()).getId();
        oldp = "1";
        p = "1";
        getData(false, 2);
    }

    /**
     * 当前fragment与用户是否可见
     * @param isVisibleToUser true：可见，false：不可见
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            return;
        }
        if (view == null) {
            return;
        }
        // Registers for events each time the fragment becomes visible with a view; no request is
        // started here.
        EventBusUtil.register(this);
        if (listWord.size() == 0 || isLoadMore) {
            return;
        }
    }

    /**
     * 自定义事件：置顶事件
     * 回到顶部
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventGoFirst(GoToFirstEvent event){
        // Only type 4 scrolls this list, handing itemPosition to GoToTask on rv_category.
        if (event.getType() == 4) {
            new GoToTask(rv_category).execute(itemPosition);
        }
    }
}
