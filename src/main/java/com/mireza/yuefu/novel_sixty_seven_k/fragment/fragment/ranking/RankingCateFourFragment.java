/*
 * Shows a ranked book list passed in through the fragment arguments in a vertical RecyclerView,
 * splitting it into a top group of up to three entries and the remaining entries. onCreateView
 * binds the view, registers with the event bus, then reads the arguments, which builds the
 * adapter; onDestroyView unregisters and unbinds. A click opens either a book's details screen or
 * the full ranking details screen, depending on the row position. Ranking events with status 1 add
 * their books to a separate list held by the fragment.
 */
package com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.ranking;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.activity.NovelDetailsActivity;
import com.mireza.yuefu.novel_sixty_seven_k.activity.RankingNewsDetailsActivity;
import com.mireza.yuefu.novel_sixty_seven_k.adapter.ranking.RankingNewsLeftAdapterContent;
import com.mireza.yuefu.novel_sixty_seven_k.customview.loading.BottomView2;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventRankingNewsLeftCate;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookRankingNews;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.RankIngList;
import com.mireza.yuefu.novel_sixty_seven_k.fragment.baseFragment.BaseFragment;
import com.mireza.yuefu.novel_sixty_seven_k.model.NovelModel;
import com.mireza.yuefu.novel_sixty_seven_k.utils.event_bus.EventBusUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RankingCateFourFragment extends BaseFragment {
    @BindView(R.id.gv_category_content_ohter)
    RecyclerView gv_category_content_ohter;
    /**
     * Read from the arguments; sent as an extra to the ranking details screen and passed to the
     * ranking request in getData.
     */
    String column_id;
    boolean isfirst = true;
    RankingNewsLeftAdapterContent adapterContent;
    OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    /**
     * Replaced by the "data" argument in getIntentData, so it is null when that argument is
     * missing.
     */
    List<RankIngList.BookListAdd> listAll = new ArrayList<>();
    /**
     * The adapter keeps references to this list and listRemain, so their contents are what it
     * shows after notifyDataSetChanged.
     */
    List<RankIngList.BookListAdd> listThree = new ArrayList<>();
    List<RankIngList.BookListAdd> listRemain = new ArrayList<>();
    List<BookRankingNews> list = new ArrayList<>();
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ranking_first, container, false);
        // Binding and event registration are released in onDestroyView.
        unbind = ButterKnife.bind(this, view);
        EventBusUtil.register(this);
        // Must run after binding, because setAdapterContent configures the bound RecyclerView.
        getIntentData();
        return view;
    }
    BottomView2 bottomView;
    @Override
    public void onDestroyOptionsMenu() {

        super.onDestroyOptionsMenu();
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusUtil.unregister(this);
        unbind.unbind();
    }
    private void getIntentData() {
        // getArguments() must not be null here; the creator is expected to supply "column_id" and
        // a serializable "data" list.
        column_id = getArguments().getString("column_id");
        // Unchecked cast: the stored value is assumed to be a list of BookListAdd.
        listAll = (List<RankIngList.BookListAdd>) getArguments().getSerializable("data");
        setAdapterContent();
    }
    private void getData() {
        // Asks NovelModel for the ranking data of column_id; every other argument is a fixed
        // value.
        NovelModel.getInstance().loadRankingRight(column_id, "", "10", "1", 4, false);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    private void setAdapterContent() {
        // The adapter and click handling are built only once. Later calls attach the existing
        // adapter to a new view if needed and refresh the existing lists.
        if (adapterContent == null) {
            // The list is split only with more than three entries. With three or fewer all of them
            // are top items; with null both lists stay empty. For example, 10 entries give 3 top
            // items and 7 remaining.
            if (listAll != null && listAll.size() > 3) {
                for (int i = 0; i < 3; i++) {
                    listThree.add(listAll.get(i));
                }
                for (int i = 3; i < listAll.size(); i++) {
                    listRemain.add(listAll.get(i));
                }
            } else if (listAll != null) {
                listThree.addAll(listAll);
            }
            adapterContent = new RankingNewsLeftAdapterContent(listRemain, listThree, getActivity());
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            gv_category_content_ohter.setLayoutManager(linearLayoutManager);
            gv_category_content_ohter.setAdapter(adapterContent);
            adapterContent.setOnItemClickListener(new RankingNewsLeftAdapterContent.OnItemClickListener() {
                @Override
                public void onItemClick(RecyclerView.ViewHolder viewHolder, int position) {
                    // Rows 1 to listRemain.size() are the remaining books, and the row after them
                    // opens the full ranking. For example, with 7 remaining books, position 8
                    // opens RankingNewsDetailsActivity and positions 1 to 7 open books 0 to 6.
                    if (position == listRemain.size() + 1) {
                        Intent intent = new Intent(getContext(), RankingNewsDetailsActivity.class);
                        intent.putExtra("column_id", column_id);
                        intent.putExtra("rank_id", "10");
                        intent.putExtra("title", "订阅榜");
                        intent.putExtra("position", position);
                        intent.putExtra("type", "2");
                        startActivity(intent);
                    } else {
                        // Subtract one because the adapter puts one row before the remaining
                        // books.
                        RankIngList.BookListAdd allPublishs =  listRemain.get(position - 1);
                        Intent intent = new Intent(getActivity(), NovelDetailsActivity.class);
                        intent.putExtra("id", allPublishs.getId() + "");
                        startActivity(intent);
                    }
                }
            });
        } else {
            // A recreated view has a new RecyclerView without an adapter. It gets a fresh layout
            // manager because a LayoutManager can be attached to only one RecyclerView.
            if (gv_category_content_ohter.getAdapter() != adapterContent) {
                gv_category_content_ohter.setLayoutManager(new LinearLayoutManager(getActivity()));
                gv_category_content_ohter.setAdapter(adapterContent);
            }
            adapterContent.notifyDataSetChanged();
        }
    }

    /**
     * Delivered on the main thread. Status 1 appends the event's books to list; status 2 and any
     * other status change nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRankingNewsLeftCate(EventRankingNewsLeftCate eventRankingNewsLeftCate) {
        switch (eventRankingNewsLeftCate.getStatus()) {
            case 1:
                list.addAll(eventRankingNewsLeftCate.getList());
                break;
            case 2:
                break;
        }
    }
    public interface OnItemClickListener {
        void onItemClick(RecyclerView.ViewHolder viewHolder, int position);
    }
}
