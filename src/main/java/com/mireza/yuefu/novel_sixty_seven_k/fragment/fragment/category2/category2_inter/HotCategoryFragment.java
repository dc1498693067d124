/*
 * Shows a paged list of books for one category, filtered by word count, serial state and quality.
 * onCreateView reads the column and category ids, then getData asks NovelModel for a page; results
 * come back on the main thread as EventBus events, and only those whose rec_status is "1" are
 * handled. The status number sent with a request comes back in the event: 0 is the first load and
 * rebuilds the filter options, 1 appends the next page, and 2 replaces the list after a filter
 * change. isLoadMore stays true while a request is pending, and p and oldp together tell whether
 * another page exists.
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

public class HotCategoryFragment
        extends BaseFragment
        implements BGARefreshLayout.BGARefreshLayoutDelegate {

    @BindView(R.id.bga_category)
    BGARefreshLayout bga_category;
    @BindView(R.id.rv_category)
    RecyclerView rv_category;
    @BindView(R.id.load_view)
    LoadView load_view;

    View view;

    /**
     * Every request is tagged with this name, so onDestroyView can cancel all of this fragment's
     * pending requests through OkGo.
     */
    String tagClass = getClass().getSimpleName();

    /**
     * Set in getData and cleared by the success and failure handlers; while true, retry clicks and
     * load-more gestures send nothing.
     */
    boolean isLoadMore = false;

    /**
     * Status of the last request, so the retry button repeats the same kind of load.
     */
    private int lastStatus = 0;

    String column_id = "";
    String cate_id = "";
    /**
     * Sent with every request and also compared against incoming events, so events carrying
     * another rec_status are ignored here.
     */
    String rec_status = "1";
    String words_num = "";
    String book_state = "0";
    String quality_id = "";
    /**
     * p is the page sent with the next request and oldp is the page sent before it; both are
     * strings because the server sends the page back as a string.
     */
    String p = "1";
    String oldp = "1";

    /**
     * Filter option lists; listWord and listQuality begin with a default entry with an empty id,
     * and onEventCategoryPull reads the chosen options by index.
     */
    List<Category2Word> listWord = new ArrayList<>();
    List<BookCate> listBookCate = new ArrayList<>();
    List<Category2Quality> listQuality = new ArrayList<>();
    List<BookChoice> listBookChoice = new ArrayList<>();
    /**
     * The page from the latest success event, kept so setBookChoiceAdapter can size the inserted
     * range.
     */
    List<BookChoice> listBookChoiceData = new ArrayList<>();

    SellChoiceWordNumAdapter adapterChoice;
    BottomView bottomView;
    int itemPosition;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Views must be bound before any setup touches them, and the fragment is registered before
        // the first request so the reply event has a subscriber.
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

    @Override
    public void onDestroyView() {
        // Unregistering and cancelling the tagged requests comes before the views are unbound, so
        // no late event can reach a null view.
        EventBusUtil.unregister(this);
        OkGo.getInstance().cancelTag(tagClass);
        super.onDestroyView();
        unbind.unbind();
    }

    private void getIntentData() {
        // Needs arguments to be set; getString is called on getArguments() with no null check.
        column_id = getArguments().getString("column_id");
        cate_id = getArguments().getString("cate_id");
    }

    /**
     * Fixed serial-state options with ids "0", "1" and "2"; the index chosen in the filter UI is
     * mapped back to book_state in onEventCategoryPull.
     */
    private void getBookCateData() {
        BookCate bookCate = new BookCate();
        bookCate.setId("0");
        bookCate.setCate_name("全部");
        BookCate bookCate1 = new BookCate();
        bookCate1.setId("1");
        bookCate1.setCate_name("连载");
        BookCate bookCate2 = new BookCate();
        bookCate2.setId("2");
        bookCate2.setCate_name("完本");
        listBookCate.add(bookCate);
        listBookCate.add(bookCate1);
        listBookCate.add(bookCate2);
    }

    private void getData(boolean isRefreshData, int status) {
        // Only a filter change shows the loading view here; the first load already shows it
        // through setLoadView.
        if (status == 2) {
            load_view.setLoading(getActivity());
            load_view.setVisibility(View.VISIBLE);
        }
        isLoadMore = true;
        lastStatus = status;
        NovelModel.getInstance().loadCategoryAllBook(
                column_id,
                cate_id,
                rec_status,
                words_num,
                book_state,
                quality_id,
                p,
                status,
                tagClass);
    }

    private void setBGARefreshLayout() {
        bga_category.setDelegate(this);
        BGANormalRefreshViewHolder bgaRefreshViewHolder = new BGANormalRefreshViewHolder(getActivity(), true);
        bga_category.setRefreshViewHolder(bgaRefreshViewHolder);
        // Pull-down refresh is off, so only load-more gestures reach this fragment.
        bga_category.setPullDownRefreshEnable(false);
    }

    private void setLoadView() {
        load_view.setVisibility(View.VISIBLE);
        load_view.setLoading(getActivity(), new LoadView.onRefreshOnclick() {
            @Override
            public void refreshClick() {
                // A retry click is ignored while a request is still pending.
                if (!isLoadMore) {
                    getData(false, lastStatus);
                }
            }
        });
    }

    /**
     * Called once, when the adapter is created, so the adapter always has a footer for setFootView
     * to update.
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

    private void setAdapterListeners() {
        adapterChoice.setOnItemClickListener(new SellChoiceWordNumAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Clicks are dropped while the list is empty, so get(position) is only called on a
                // list that has items.
                if (listBookChoice.size() == 0) {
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
        // When the page returned equals the page requested, the list is complete and the footer
        // shows either the empty text or the completed state. Otherwise it invites the user to
        // pull up for more.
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
        // The first result creates the adapter over listBookChoice, so later results only have to
        // change that list and notify the adapter.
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
                // For a load-more the new rows are at the end: if the list grew from 20 to 30 with
                // a 10-item page, this inserts the range starting at 20 with a count of 10.
                adapterChoice.notifyItemRangeInserted(
                        listBookChoice.size() - listBookChoiceData.size(),
                        listBookChoiceData.size());
            }
        }
        setFootView();
        load_view.setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventCateAllBookSuccess(EventCategoryAllBook event) {
        // Both the success and failure handlers skip events for any other rec_status.
        if (!"1".equals(event.getRec_status())) {
            return;
        }
        isLoadMore = false;
        bga_category.endLoadingMore();
        String currentPage = event.getPage();
        // The server's page becomes the next page to ask for. If "1" was sent and "2" comes back,
        // then oldp is "1" and p is "2", so load-more is allowed; if "1" comes back, the list is
        // complete.
        oldp = p;
        p = currentPage;
        List<Category2Word> listWord = event.getListWord();
        List<Category2Quality> listQuality = event.getListQuality();
        listBookChoiceData = event.getListBookChoice();
        int eventStatus = event.getStatus();
        switch (eventStatus) {
            // Case 0 has no break and falls through into the shared block after adding the default
            // option entries. Any status other than 0, 1 or 2 does nothing.
            case 0:
                this.listWord.clear();
                this.listQuality.clear();
                listBookChoice.clear();
                Category2Word defaultWord = new Category2Word();
                defaultWord.setWords_num_id("");
                defaultWord.setName("全部");
                this.listWord.add(defaultWord);
                Category2Quality defaultQuality = new Category2Quality();
                defaultQuality.setId("");
                defaultQuality.setQuality_name("全部");
                this.listQuality.add(defaultQuality);
            case 1:
            case 2:
                if (eventStatus == 0) {
                    this.listWord.addAll(listWord);
                    this.listQuality.addAll(listQuality);
                    listBookChoice.addAll(listBookChoiceData);
                    setBookChoiceAdapter(eventStatus);

                    // Only the first load publishes the option lists, for the filter UI to show.
                    EventBus.getDefault().post(new EventCategory(
                            this.listWord,
                            listBookCate,
                            this.listQuality));
                } else if (eventStatus == 1) {
                    listBookChoice.addAll(listBookChoiceData);
                    setBookChoiceAdapter(eventStatus);
                } else {
                    // A filter change replaces the whole list instead of appending to it.
                    listBookChoice.clear();
                    listBookChoice.addAll(listBookChoiceData);
                    setBookChoiceAdapter(eventStatus);
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventCateAllBookFail(EventCategoryAllBookIOE event) {
        if (!"1".equals(event.getRec_status())) {
            return;
        }
        isLoadMore = false;
        bga_category.endLoadingMore();
        // Shows the failed state; its retry click goes back to getData with lastStatus.
        load_view.setVisibility(View.VISIBLE);
        load_view.setLoadFailed(getActivity());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventCategoryPull(EventCategoryPull event) {
        // Only events whose position is 0 are handled. The three indices must be valid in lists
        // that were filled by a status-0 load.
        int position = event.getPosition() + 1;
        if (position != 1) {
            return;
        }
        words_num = listWord.get(event.getCurrentPosition3()).getWords_num_id();
        book_state = listBookCate.get(event.getCurrentPosition4()).getId();
        quality_id = listQuality.get(event.getCurrentPosition5()).getId();

        // A new filter starts again from page 1 and is loaded with status 2, which replaces the
        // list.
        oldp = "1";
        p = "1";
        getData(false, 2);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && view != null) {
            if (listWord.size() == 0 &&
                    !isLoadMore) {
            }
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Nothing is sent while a request is pending or after the last page; in both cases the
        // loading-more state is ended at once.
        if (isLoadMore || p.equals(oldp)) {
            bga_category.endLoadingMore();
            return false;
        }
        bottomView.setLoadMore();
        // p already holds the page returned by the last response, so this asks for that page and
        // appends it.
        getData(false, 1);
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventGoFirst(GoToFirstEvent event) {
        int type = event.getType();
        // Only type 3 is handled here; it passes the position saved in setAdapterListeners to
        // GoToTask for the list.
        if (type == 3) {
            new GoToTask(rv_category).execute(itemPosition);
        }
    }
}
