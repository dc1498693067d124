/*
 * Shows a paged list of books for one column and category, filled through NovelModel, with each
 * reply coming back as an EventBus event. getData starts a request with a status code: 0 for a
 * first load or retry, 1 for the next page, and 2 after a filter change. The success handler
 * accepts only replies whose rec_status is "1". It then shifts the page markers p and oldp and
 * rebuilds, appends to or replaces the shared book list before refreshing the adapter and footer.
 * A status-0 reply also rebuilds the filter option lists and posts them, and EventCategoryPull
 * events later pick filter ids from those lists by index.
 */
package com.mireza.yuefu.novel_sixty_seven_k.voice.fragment;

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
import com.mireza.yuefu.novel_sixty_seven_k.adapter.choice.SellChoiceWordNumAdapter;
import com.mireza.yuefu.novel_sixty_seven_k.constant.Constant;
import com.mireza.yuefu.novel_sixty_seven_k.customview.loading.BottomView;
import com.mireza.yuefu.novel_sixty_seven_k.customview.loading.LoadView;
import com.mireza.yuefu.novel_sixty_seven_k.customview.myBGA.BGANormalRefreshViewHolder;
import com.mireza.yuefu.novel_sixty_seven_k.customview.myBGA.BGARefreshLayout;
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
import com.mireza.yuefu.novel_sixty_seven_k.voice.VoiceDetailsActivity;
import com.mireza.yuefu.novel_sixty_seven_k.voice.eventBus.EventVoiceCategory;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VoiceHotCategoryFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {
    /**
     * Sent as the tag of every load and cancelled through OkGo in onDestroyView.
     */
    String tagClass = getClass().getSimpleName();
    /**
     * True from getData until the success or failure handler runs; retry, load-more and the
     * visibility check all skip starting a request while it is set.
     */
    boolean isLoadMore = false;

    View                              view;
    @BindView(R.id.bga_category)
    BGARefreshLayout                  bga_category;
    @BindView(R.id.rv_category)
    RecyclerView                      rv_category;
    @BindView(R.id.load_view)
    LoadView                          load_view;
    SellChoiceWordNumAdapter adapterChoice;
    BottomView                        bottomView;

    /**
     * Taken from Constant.getItemPosition once the adapter is first attached, and handed to
     * GoToTask when a go-to-top event arrives.
     */
    int itemPosition;


    /**
     * Query parameters of the current load; cate_id, book_state and quality_id change on filter
     * events, while rec_status stays "1", the value a reply must carry to be handled.
     */
    String column_id  = "";
    String cate_id    = "";
    String rec_status = "1";
    String words_num  = "";
    String book_state = "0";
    String quality_id = "";
    /**
     * p is the page sent with the next request and oldp the value it replaced at the last reply;
     * equal values mean there is no further page, and both return to "1" whenever loading
     * restarts.
     */
    String p          = "1";
    String oldp       = "1";

    /**
     * listBookCate holds the fixed serial-state choices and listBookCateNew the categories from
     * the last status-0 reply; listBookChoice backs the adapter, and listBookChoiceData is the
     * last reply's batch, used to size the insert on load-more.
     */
    List<Category2Word>      listWord       = new ArrayList<>();
    List<BookCate>           listBookCate   = new ArrayList<>();
    List<BookCate>           listBookCateNew   = new ArrayList<>();
    List<Category2Quality>   listQuality    = new ArrayList<>();
    List<BookChoice>         listBookChoice = new ArrayList<>();
    List<BookChoice>         listBookChoiceData = new ArrayList<>();


    /**
     * Binding comes first because the setup calls use the bound views, and the bus registration
     * comes before getData so the reply event reaches this fragment.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_hot_category, container, false);
        unbind = ButterKnife.bind(this, view);
        EventBusUtil.register(this);
        getIntentData();
        setLoadView();
        setBGARefreshLayout();
        getBookCateData();
        getData(false, 0);

        return view;
    }

    /**
     * Unregistering and cancelling before unbind keeps late replies away from views that are about
     * to be cleared; nulling the adapter makes the next reply build a fresh one for the new
     * RecyclerView.
     */
    @Override
    public void onDestroyView() {
        EventBusUtil.unregister(this);
        OkGo.getInstance().cancelTag(tagClass);
        super.onDestroyView();
        unbind.unbind();
        adapterChoice = null;
        // The next onCreateView loads from the first page again.
        oldp = "1";
        p = "1";
    }

    //获取传递过来的数据
    private void getIntentData() {
        Bundle arguments = getArguments();
        column_id = arguments.getString("column_id");
        cate_id = arguments.getString("cate_id");
    }

    /**
     * 说明：连载状态筛选项
     */
    private void getBookCateData() {
        // The ids "0", "1" and "2" become book_state values, and index 0 matches the default
        // book_state "0", so a filter index maps straight onto this list.
        BookCate bookCate0 = new BookCate();
        bookCate0.setId("0");
        bookCate0.setCate_name("全部");
        BookCate bookCate1 = new BookCate();
        bookCate1.setId("1");
        bookCate1.setCate_name("连载");
        BookCate bookCate2 = new BookCate();
        bookCate2.setId("2");
        bookCate2.setCate_name("完本");

        listBookCate.clear();
        listBookCate.add(bookCate0);
        listBookCate.add(bookCate1);
        listBookCate.add(bookCate2);
    }

    private void getData(boolean isRefresh, int status) {
        // Only a filter change shows the full loading view; a first load relies on setLoadView
        // having shown it, and load-more uses the footer instead.
        if (status == 2) {
            load_view.setLoading(getActivity());
            load_view.setVisibility(View.VISIBLE);
        }
        isLoadMore = true;
        //加载列表数据
        NovelModel.getInstance().loadCategoryAllBook(column_id, cate_id, rec_status, words_num, book_state, quality_id, p, status, tagClass);
    }

    /**
     * 说明：BGARefreshLayout进行关联
     */
    private void setBGARefreshLayout() {
        //给BGARefreshLayout进行关联
        bga_category.setDelegate(this);
        //创建BGANormalRefreshViewHolder
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getActivity(), true);
        //设置下拉刷新和上拉加载更多的风格
        bga_category.setRefreshViewHolder(refreshViewHolder);
        // With pull-down refresh off, only the load-more callback is used and the refresh callback
        // stays empty.
        bga_category.setPullDownRefreshEnable(false);
    }

    /**
     * 说明：设置LoadView
     */
    private void setLoadView() {
        load_view.setVisibility(View.VISIBLE);
        load_view.setLoading(getActivity(), new LoadView.onRefreshOnclick() {
            @Override
            public void refreshClick() {
                // A retry restarts from page 1 with status 0, but only when no request is pending.
                if (!isLoadMore) {
                    oldp = "1";
                    p = "1";
                    getData(false, 0);
                }
            }
        });
    }

    /**
     * 说明：添加底部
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


    /**
     * 说明：监听事件
     */
    private void setAdapterListeners() {
        //点击事件
        adapterChoice.setOnItemClickListener(new SellChoiceWordNumAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Positions index listBookChoice directly because the adapter was built on that
                // same list object.
                if (listBookChoice.size() == 0) {
                    return;
                }
                BookChoice bookChoice = listBookChoice.get(position);
                Intent intent = new Intent(getActivity(), VoiceDetailsActivity.class);
                intent.putExtra("BOOKID", bookChoice.getId() + "");
                intent.putExtra("BOOKPIC", bookChoice.getImg());
                VoiceDetailsActivity.fromWhichBook = bookChoice.getId() + "";//这里负责从哪里进入得,传bookId
                startActivity(intent);
            }
        });

        itemPosition = Constant.getItemPosition(rv_category);

    }

    /**
     * 说明：设置FootView
     */
    private void setFootView(){
        // When the reply did not advance the page, the list is complete and shows either the empty
        // message or the finished footer; otherwise the footer invites another pull.
        if (p.equals(oldp)) {
            if (listBookChoice.size() == 0){
                bottomView.setCompletedNone("还没有作品哦");
            }else {
                bottomView.setCompleted();
            }
        }else{
            bottomView.setCompletedText("上拉加载更多");
        }
    }

    /**
     * 说明：设置书库列表适配器
     * @param status 0代表刷新1代表滑动2代表筛选
     */
    private void setBookChoiceAdapter(int status) {
        // The adapter is created on the first reply after each onCreateView, together with its
        // footer and click listener; later replies only notify it.
        if (adapterChoice == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            rv_category.setLayoutManager(layoutManager);
            rv_category.setNestedScrollingEnabled(false);
            adapterChoice = new SellChoiceWordNumAdapter(getActivity(), listBookChoice);
            addFootView();
            rv_category.setAdapter(adapterChoice);
            setAdapterListeners();
        } else {
            if (status == 0 || status == 2) {
                adapterChoice.notifyDataSetChanged();
            } else {
                // Load-more notifies just the new rows: with 20 books before and a batch of 10,
                // the list holds 30, so 10 items are inserted from index 20.
                adapterChoice.notifyItemRangeInserted(listBookChoice.size() - listBookChoiceData.size(), listBookChoiceData.size());
            }
        }
        setFootView();
        load_view.setVisibility(View.GONE);
    }


    /**
     * Replies with any rec_status other than "1" are ignored entirely, leaving isLoadMore and the
     * page markers untouched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventCateAllBookSuccess(EventCategoryAllBook eventCategoryAllBook) {
        String rec_status = eventCategoryAllBook.getRec_status();
        if (!"1".equals(rec_status)) return;

        isLoadMore = false;
        bga_category.endLoadingMore();
        String p = eventCategoryAllBook.getPage();

        // If a request sent with p "1" comes back with page "2", oldp becomes "1" and p "2", so
        // more is offered and the next load-more sends "2"; if that reply again says "2", p equals
        // oldp and loading stops.
        oldp = this.p;
        this.p = p;


        List<Category2Word> listWord = eventCategoryAllBook.getListWord();
        List<BookCate> listBookCate = eventCategoryAllBook.getListCate();
        List<Category2Quality> listQuality = eventCategoryAllBook.getListQuality();
        listBookChoiceData = eventCategoryAllBook.getListBookChoice();

        int status = eventCategoryAllBook.getStatus();
        switch (status) {
            case 0:
                // A status-0 reply rebuilds every list; the word and quality lists get a leading
                // "全部" entry with an empty id, so index 0 clears that filter.
                this.listWord.clear();
                listBookCateNew.clear();
                this.listQuality.clear();
                this.listBookChoice.clear();

                Category2Word category2Word = new Category2Word();
                category2Word.setWords_num_id("");
                category2Word.setName("全部");
                this.listWord.add(category2Word);

                Category2Quality category2Quality = new Category2Quality();
                category2Quality.setId("");
                category2Quality.setQuality_name("全部");
                this.listQuality.add(category2Quality);
                this.listWord.addAll(listWord);
                this.listBookCateNew.addAll(listBookCate);
                this.listQuality.addAll(listQuality);
                this.listBookChoice.addAll(listBookChoiceData);

                setBookChoiceAdapter(status);
                // These are the same list objects onEventCategoryPull indexes later, so positions
                // chosen from them line up; listBookCateNew gets no leading entry.
                EventBus.getDefault().post(new EventVoiceCategory(this.listWord, this.listBookCate,listBookCateNew
                        , this.listQuality));
                break;
            case 1:
                this.listBookChoice.addAll(listBookChoiceData);
                setBookChoiceAdapter(status);

                break;
            case 2:
                this.listBookChoice.clear();
                this.listBookChoice.addAll(listBookChoiceData);
                setBookChoiceAdapter(status);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventCateAllBookFail(EventCategoryAllBookIOE eventCateAllBookIOE) {
        String rec_status = eventCateAllBookIOE.getRec_status();
        if (!"1".equals(rec_status)) return;

        isLoadMore = false;
        bga_category.endLoadingMore();
        // On failure the load view shows its failed state, and its retry click goes through
        // setLoadView's callback.
        load_view.setVisibility(View.VISIBLE);
        load_view.setLoadFailed(getActivity());
    }

    /**
     * 说明：筛选完成的回调
     *
     * @param eventCategoryPull
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventCategoryPull(EventCategoryPull eventCategoryPull) {
        // Only position 0 is handled; the three indexes must fall within listBookCateNew,
        // listBookCate and listQuality, or get throws.
        int position = eventCategoryPull.getPosition();
        if ((position + 1) != 1) return;

        cate_id = listBookCateNew.get(eventCategoryPull.getCurrentPosition3()).getId();
        book_state = listBookCate.get(eventCategoryPull.getCurrentPosition4()).getId();
        quality_id = listQuality.get(eventCategoryPull.getCurrentPosition5()).getId();

        // A new filter restarts paging from page 1, and the status-2 reply replaces the list.
        oldp = "1";
        p = "1";

        getData(false, 2);
    }

    /**
     * Starts the first load when the page becomes visible with its view built but listWord still
     * empty, meaning no status-0 reply has arrived, unless a request is already pending.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (view == null) return;
            if (listWord.size() == 0) { //未加载
                if (!isLoadMore) getData(false, 0);
            }
        }
    }

    /**
     * 说明：上拉加载
     *
     * @param refreshLayout
     * @return
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // A pending request or an unchanged page ends the load-more animation at once; otherwise
        // the footer shows loading and the next page is requested with status 1.
        if (!isLoadMore) {
            //判断是否有下一页
            if (p.equals(oldp)) {
                bga_category.endLoadingMore();
            } else {
                bottomView.setLoadMore();
                getData(false, 1);
            }
        } else {
            bga_category.endLoadingMore();
        }
        return false;
    }

    /**
     * 说明：返回顶部
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventGoFirst(GoToFirstEvent event) {
        if (event.getType() != 3) return;
        new GoToTask(rv_category).execute(itemPosition);
    }

    /**
     * 说明：下拉刷新
     *
     * @param refreshLayout
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {

    }
}
