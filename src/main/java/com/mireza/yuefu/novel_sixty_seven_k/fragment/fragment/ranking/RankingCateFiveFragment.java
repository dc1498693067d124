/*
 * Shows the ranking list for rank id "7" from data passed in through the fragment arguments, using
 * the same layout and adapter as the first-category fragment. In onCreateView the arguments give
 * column_id and a serializable list of entries. setAdapterContent splits the entries into the
 * first three and the rest for RankingNewsLeftAdapterContent. A click opens the book details
 * screen for an entry or, on the last row, opens RankingNewsDetailsActivity with rank id "7" and
 * type "2". The fragment also appends the entries of EventRankingNewsLeftCate events with status 1
 * to list while its view exists.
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

public class RankingCateFiveFragment extends BaseFragment {
    @BindView(R.id.gv_category_content_ohter)
    RecyclerView gv_category_content_ohter;
    String column_id;
    OnItemClickListener onItemClickListener;
    RankingNewsLeftAdapterContent adapterContent;
    BottomView2 bottomView;
    boolean isfirst = true;
    /**
     * Holds the entries from the "data" argument. listThree takes the first three and listRemain
     * the rest, so together the two lists hold each entry once.
     */
    List<RankIngList.BookListAdd> listAll = new ArrayList<>();
    List<RankIngList.BookListAdd> listThree = new ArrayList<>();
    List<RankIngList.BookListAdd> listRemain = new ArrayList<>();
    List<BookRankingNews> list = new ArrayList<>();

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ranking_first, container, false);
        unbind = ButterKnife.bind(RankingCateFiveFragment.this, view);
        EventBusUtil.register(RankingCateFiveFragment.this);
        // The fragment must be created with an arguments bundle, since getIntentData reads it
        // without a null check; a missing "data" entry only leaves the lists empty.
        getIntentData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusUtil.unregister(RankingCateFiveFragment.this);
        unbind.unbind();
    }

    private void getIntentData() {
        column_id = getArguments().getString("column_id");
        // The cast is unchecked, so "data" must hold RankIngList.BookListAdd items or later reads
        // fail with ClassCastException.
        listAll = (List<RankIngList.BookListAdd>) getArguments().getSerializable("data");
        setAdapterContent();
    }

    //获取数据
    private void getData() {
        // Unlike the first-category fragment, this request passes "7" as the third argument, the
        // same value this fragment sends as rank_id.
        NovelModel.getInstance().loadRankingRight(column_id, "", "7", "1", 4, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void setAdapterContent() {
        // Builds the adapter on the first call only, so the split below runs once per fragment
        // instance and no entry is added twice.
        if (adapterContent == null) {
            if (listAll != null) {
                // The split only happens with more than three entries. With three or fewer all of
                // them go to listThree; with no "data" both lists stay empty. Example: 5 entries
                // give 3 in listThree and 2 in listRemain.
                if (listAll.size() > 3) {
                    for (int i = 0; i < 3; i++) {
                        listThree.add(listAll.get(i));
                    }
                    for (int i = 3; i < listAll.size(); i++) {
                        listRemain.add(listAll.get(i));
                    }
                } else {
                    listThree.addAll(listAll);
                }
            }
            adapterContent = new RankingNewsLeftAdapterContent(listRemain, listThree, getActivity());
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            gv_category_content_ohter.setLayoutManager(layoutManager);
            gv_category_content_ohter.setAdapter(adapterContent);
            //由于用了头布局，所有所有的position要-1
            adapterContent.setOnItemClickListener(new RankingNewsLeftAdapterContent.OnItemClickListener() {
                @Override
                public void onItemClick(RecyclerView.ViewHolder view, int position) {
                    //最后一个位置为看去更多位置，需区分
                    if (position == listRemain.size() + 1) {
                        Intent intent = new Intent(getContext(), RankingNewsDetailsActivity.class);
                        intent.putExtra("column_id", column_id);
                        intent.putExtra("rank_id", "7");
                        intent.putExtra("title", "更新榜");
                        intent.putExtra("position", position);
                        intent.putExtra("type", "2");
                        startActivity(intent);
                    } else {
                        RankIngList.BookListAdd bookRankingNews = listRemain.get(position - 1);
                        Intent intent = new Intent(getActivity(), NovelDetailsActivity.class);
                        intent.putExtra("id", bookRankingNews.getId() + "");
                        startActivity(intent);
                    }
                }
            });
        } else {
            // Reached only once the adapter exists; the lists are filled just once, so this only
            // attaches the adapter to the current view and redraws.
            gv_category_content_ohter.setLayoutManager(new LinearLayoutManager(getActivity()));
            gv_category_content_ohter.setAdapter(adapterContent);
            adapterContent.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRankingNewsLeftCate(EventRankingNewsLeftCate eftCate) {
        // Ignores events whose status is not 1. Each accepted event appends its entries, so
        // repeated events build up in list.
        if (eftCate.getStatus() != 1) return;
        list.addAll(eftCate.getList());
    }

    public interface OnItemClickListener {
        void onItemClick(RecyclerView.ViewHolder view, int position);
    }
}
