/*
 * Shows the ranking block titled 完本榜 from a book list passed in the fragment arguments. The first
 * three books are split from the rest into the two lists behind a RankingNewsLeftAdapterContent.
 * Setup runs inside onCreateView through getIntentData, once the views are bound. A tap opens
 * either the full ranking screen with rank id "8" or the details of one of the remaining books.
 * When the view is recreated, the kept adapter is attached to the new RecyclerView rather than
 * rebuilt, and rows from EventRankingNewsLeftCate events are gathered into list.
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

public class RankingCateSixFragment extends BaseFragment {

    @BindView(R.id.gv_category_content_ohter)
    RecyclerView gv_category_content_ohter;

    RankingNewsLeftAdapterContent adapterContent;

    BottomView2 bottomView;

    String column_id;

    boolean isfirst = true;

    /**
     * Replaced by the arguments' "data" list in getIntentData; if that is null, listThree and
     * listRemain stay empty.
     */
    List<RankIngList.BookListAdd> listAll = new ArrayList<>();

    /**
     * The top three books, or every book when listAll has three or fewer.
     */
    List<RankIngList.BookListAdd> listThree = new ArrayList<>();

    /**
     * Books after the first three; positions 1 to its size in the RecyclerView map to index
     * position - 1 here.
     */
    List<RankIngList.BookListAdd> listRemain = new ArrayList<>();

    OnItemClickListener onItemClickListener;

    List<BookRankingNews> list = new ArrayList<>();

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View six = inflater.inflate(R.layout.fragment_ranking_first, container, false);
        unbind = ButterKnife.bind(this, six);
        EventBusUtil.register(this);
        getIntentData();
        return six;
    }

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

    /**
     * 获取上一个页面传来的数据
     */
    private void getIntentData() {
        column_id = getArguments().getString("column_id");
        // Unchecked cast: the "data" argument must be a serializable List of BookListAdd.
        listAll = (List<RankIngList.BookListAdd>) getArguments().getSerializable("data");
        setAdapterContent();
    }

    /**
     * 向后台请求数据
     */
    private void getData() {
        NovelModel.getInstance().loadRankingRight(column_id, "", "8", "1", 4, false);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    private void setAdapterContent() {
        // The lists are split only when the adapter is first made. The adapter outlives
        // onDestroyView, so repeating the split on a new view would append the same books again.
        if (adapterContent == null) {
            if (listAll != null) {
                // With three or fewer books all of them go to listThree and listRemain stays
                // empty.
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
            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
            gv_category_content_ohter.setLayoutManager(manager);
            gv_category_content_ohter.setAdapter(adapterContent);
            adapterContent.setOnItemClickListener(new RankingNewsLeftAdapterContent.OnItemClickListener() {
                @Override
                public void onItemClick(RecyclerView.ViewHolder holder, int position) {
                    // Example: with 5 books listRemain holds 2, so position 3 opens the full 完本榜
                    // ranking, and positions 1 and 2 open listRemain index 0 and 1.
                    if (position == listRemain.size() + 1) {
                        Intent intent = new Intent(getContext(), RankingNewsDetailsActivity.class);
                        intent.putExtra("column_id", column_id);
                        intent.putExtra("rank_id", "8");
                        intent.putExtra("title", "完本榜");
                        intent.putExtra("position", position);
                        intent.putExtra("type", "2");
                        startActivity(intent);
                    } else {
                        RankIngList.BookListAdd bookListAdd = listRemain.get(position - 1);
                        Intent intent = new Intent(getActivity(), NovelDetailsActivity.class);
                        intent.putExtra("id", "" + bookListAdd.getId());
                        startActivity(intent);
                    }
                }
            });
        } else {
            // A recreated view brings a fresh RecyclerView with no layout manager or adapter, so
            // both are set again before the kept adapter is notified.
            gv_category_content_ohter.setLayoutManager(new LinearLayoutManager(getActivity()));
            gv_category_content_ohter.setAdapter(adapterContent);
            adapterContent.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRankingNewsLeftCate(EventRankingNewsLeftCate event) {
        // Only status 1 is handled, by appending its rows to list; nothing on screen is redrawn
        // here.
        switch (event.getStatus()) {
            case 1:
                list.addAll(event.getList());
                break;
        }

    }


    /**
     * Mirrors the adapter's click callback; an instance is kept through setOnItemClickListener.
     */
    public interface OnItemClickListener {
        void onItemClick(RecyclerView.ViewHolder holder, int position);
    }
}
