/*
 * Shows one category's books as a paged list with filter options and opens a voice details screen
 * on tap. Loading starts lazily in setUserVisibleHint, which registers for EventBus and, once the
 * view exists, asks NovelModel for the books with status 0. The status goes out with the request
 * and returns on EventCategoryAllBook. Status 0 rebuilds the filter lists and the books and
 * broadcasts them in EventVoiceCategory, 1 appends a page, and 2 replaces the books after a filter
 * change. Filter choices arrive as EventCategoryPull, and paging follows the p and oldp pair.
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

public class VoiceDayCategoryFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

    public VoiceDayCategoryFragment() {
    }

    BottomView bottomView;

    View view;

    @BindView(R.id.bga_category)
    BGARefreshLayout bga_category;
    @BindView(R.id.rv_category)
    RecyclerView rv_category;
    @BindView(R.id.load_view)
    LoadView load_view;

    /**
     * Tag on every request made by getData, so onDestroyView can cancel them together.
     */
    String tagClass = getClass().getSimpleName();


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_hot_category, container, false);
        unbind = ButterKnife.bind(this, view);
        getIntentData();
        setLoadView();
        setBGARefreshLayout();

        getBookCateData();
        // The fields outlive the view, so a view recreated after a successful load shows the kept
        // books at once.
        if (listWord.size() > 0) {
            setBookChoiceAdapter(0);
        }
        return view;
    }


    @Override
    public void onDestroyView() {
        // Unsubscribes and cancels first, so no reply arrives while the views are being unbound.
        EventBusUtil.unregister(this);
        OkGo.getInstance().cancelTag(tagClass);
        // Cleared because the cancelled request will never reply; otherwise the lazy load and the
        // retry would stay blocked.
        isLoadMore = false;
        adapterChoice = null;
        super.onDestroyView();
        unbind.unbind();
    }


    boolean isLoadMore = false;

    /**
     * Filters sent by getData. rec_status stays "2", and replies with any other rec_status are
     * ignored. book_state "0" and the empty ids match the "全部" entries at index 0 of the option
     * lists.
     */
    String column_id = "";
    String cate_id = "";
    String rec_status = "2";
    String words_num = "";
    String book_state = "0";
    String quality_id = "";
    /**
     * p is the next page to request and oldp the previous one; they differ only while another page
     * can be loaded.
     */
    String p = "1";
    String oldp = "1";

    /**
     * Also serves as the sign that the initial load succeeded, since after status 0 it holds at
     * least the "全部" entry.
     */
    List<Category2Word> listWord = new ArrayList<>();//首次加载时数据
    List<BookCate> listBookCate = new ArrayList<>();//写死的数据
    /**
     * Cleared on every initial load and handed out in EventVoiceCategory; while it is empty, a
     * filter change keeps the current cate_id.
     */
    List<BookCate> listBookCateNew = new ArrayList<>();
    List<Category2Quality> listQuality = new ArrayList<>();//首次加载时数据

    private void getIntentData() {
        // Precondition: the arguments must carry column_id and cate_id, and cate_id becomes the
        // starting category filter.
        column_id = getArguments().getString("column_id");
        cate_id = getArguments().getString("cate_id");
    }

    /**
     * Fixed options whose ids are sent as book_state, with id "0" first; rebuilt on each
     * onCreateView.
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

        listBookCate.clear();
        listBookCate.add(bookCate);
        listBookCate.add(bookCate1);
        listBookCate.add(bookCate2);
    }


    private void getData(boolean isOpenLoadDataView, int status) {
        // Only a filter change (status 2) covers the list with the loading view; a load-more keeps
        // the list visible and uses the footer.
        if (status == 2) {
            load_view.setLoading(getActivity());
            load_view.setVisibility(View.VISIBLE);
        }
        isLoadMore = true;
        NovelModel.getInstance().loadCategoryAllBook(column_id, cate_id, rec_status, words_num,
                book_state, quality_id, p, status, tagClass);
    }

    private void setBGARefreshLayout() {
        bga_category.setDelegate(this);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getActivity(), true);
        bga_category.setRefreshViewHolder(refreshViewHolder);
        bga_category.setPullDownRefreshEnable(false);
    }

    private void setLoadView() {
        load_view.setVisibility(View.VISIBLE);
        load_view.setLoading(getActivity(), new LoadView.onRefreshOnclick() {
            @Override
            public void refreshClick() {
                if (!isLoadMore) {
                    // Retry uses status 0 from the first page, so a success rebuilds the filter
                    // lists as well as the books; otherwise it loads the next page again.
                    getData(false, "1".equals(p) ? 0 : 1);
                }
            }
        });
    }


    private void addFootView() {
        bottomView = new BottomView(getActivity());
        adapterChoice.setmFootView(bottomView);
        if (listBookChoice.size() == 0) {
            bottomView.setCompletedNone("还没有作品哦");
        } else {
            bottomView.setCompleted();
        }
    }

    int itemPosition;

    private void setAdapterListeners() {
        adapterChoice.setOnItemClickListener(new SellChoiceWordNumAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (listBookChoice.size() == 0) {
                    return;
                }
                BookChoice bookChoice = listBookChoice.get(position);
                Intent intent = new Intent(getActivity(), VoiceDetailsActivity.class);
                // Appending "" turns the id into a String; the same id is stored in the static
                // fromWhichBook before the screen starts.
                intent.putExtra("BOOKID", bookChoice.getId() + "");
                intent.putExtra("BOOKPIC", bookChoice.getImg());
                VoiceDetailsActivity.fromWhichBook = bookChoice.getId() + "";
                startActivity(intent);
            }
        });
        // Taken once when the adapter is built, and later passed to GoToTask by onEventGoFirst.
        itemPosition = Constant.getItemPosition(rv_category);
    }

    private void setFootView() {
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


    SellChoiceWordNumAdapter adapterChoice;

    private void setBookChoiceAdapter(int status) {
        if (adapterChoice == null) {
            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
            rv_category.setLayoutManager(manager);
            rv_category.setNestedScrollingEnabled(false);
            adapterChoice = new SellChoiceWordNumAdapter(getActivity(), listBookChoice);
            addFootView();
            rv_category.setAdapter(adapterChoice);
            setAdapterListeners();
        } else {
            if (status == 0 || status == 2) {
                adapterChoice.notifyDataSetChanged();
            } else {//上拉加载更多
                // Announces only the page just appended: with 20 books shown and 10 new, the list
                // holds 30 and the range starts at 20 with a count of 10. This relies on
                // listBookChoiceData being exactly that page.
                adapterChoice.notifyItemRangeInserted(listBookChoice.size() - listBookChoiceData.size(), listBookChoiceData.size());
            }
        }

        setFootView();
        load_view.setVisibility(View.GONE);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventCateAllBookSuccess(EventCategoryAllBook event) {
        // Replies for other rec_status values belong to other subscribers.
        if (!"2".equals(event.getRec_status())) {
            return;
        }


        isLoadMore = false;
        bga_category.endLoadingMore();

        String page = event.getPage();
        // oldp takes the requested page and p the page that the reply reports; "1" then "2"
        // enables load-more, and "2" then "2" ends it.
        oldp = p;
        p = page;

        List<Category2Word> listWordNew = event.getListWord();
        List<Category2Quality> listQualityNew = event.getListQuality();
        listBookChoiceData = event.getListBookChoice();
        // A missing book list becomes empty, so the addAll calls and the range arithmetic still
        // work.
        if (listBookChoiceData == null) {
            listBookChoiceData = new ArrayList<>();
        }

        int status = event.getStatus();
        switch (status) {
            case 0://初始加载
                // The lists are cleared, then a "全部" entry with an empty id goes first in the word
                // and quality options, so index 0 means no filter.
                listWord.clear();
                listQuality.clear();
                listBookChoice.clear();
                listBookCateNew.clear();

                Category2Word categoryWord = new Category2Word();
                categoryWord.setWords_num_id("");
                categoryWord.setName("全部");
                listWord.add(categoryWord);

                Category2Quality quality = new Category2Quality();
                quality.setId("");
                quality.setQuality_name("全部");
                listQuality.add(quality);

                listWord.addAll(listWordNew);
                listQuality.addAll(listQualityNew);
                listBookChoice.addAll(listBookChoiceData);
                setBookChoiceAdapter(status);

                EventBus.getDefault().post(new EventVoiceCategory(listWord,
                        listBookCate,
                        listBookCateNew,
                        listQuality));
                break;
            case 1://上拉加载更多
                listBookChoice.addAll(listBookChoiceData);
                setBookChoiceAdapter(status);
                break;
            case 2://筛选条件变化后刷新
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
        // Any failure, at any page, shows the failed view over the list; its retry is set in
        // setLoadView.
        load_view.setVisibility(View.VISIBLE);
        load_view.setLoadFailed(getActivity());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventCategoryPull(EventCategoryPull event) {
        // The event position is zero-based; only position 1 is handled here.
        int position = event.getPosition() + 1;
        if (position != 2) {
            return;
        }
        // The indices are used as positions in the option lists, so they must fall within the
        // lists built by the last initial load.
        int currentPosition3 = event.getCurrentPosition3();//热门题材
        int currentPosition4 = event.getCurrentPosition4();//连载状态
        int currentPosition5 = event.getCurrentPosition5();//质量

        // An empty category list keeps the current category id, and other empty option lists yield
        // an empty id. Otherwise the selected index is used as is.
        cate_id = listBookCateNew.size() == 0 ? cate_id : listBookCateNew.get(currentPosition3).getId();//热门题材
        book_state = listBookCate.size() == 0 ? "" : listBookCate.get(currentPosition4).getId();//连载状况
        quality_id = listQuality.size() == 0 ? "" : listQuality.get(currentPosition5).getId();//质量

        // A filter change restarts paging at page 1, and the status 2 reply replaces the list.
        oldp = "1";//两个页数为1
        p = "1";
        getData(false, 2);
    }


    List<BookChoice> listBookChoice = new ArrayList<>();
    List<BookChoice> listBookChoiceData;//上拉局部刷新用

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            //视图未创建时不加载
            if (view == null) {
                return;
            }
            // Subscribing happens here rather than in onCreateView, once the view exists.
            EventBusUtil.register(this);
            // The initial load runs only while no option data exists and no request is pending, so
            // showing the page again does not reload it.
            if (listWord.size() == 0&&!isLoadMore) {
                getData(false, 0);
            }
        }
    }


    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (!isLoadMore && !p.equals(oldp)) {
            bottomView.setLoadMore();
            getData(false, 1);
        } else {
            // When nothing more can load or a request is pending, the indicator is stopped at
            // once.
            bga_category.endLoadingMore();
        }
        return false;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventGoFirst(GoToFirstEvent event) {
        // Only type 4 is handled; GoToTask runs on rv_category with itemPosition.
        if (event.getType() == 4) {
            GoToTask goToTask = new GoToTask(rv_category);
            goToTask.execute(itemPosition);
        }
    }

}
