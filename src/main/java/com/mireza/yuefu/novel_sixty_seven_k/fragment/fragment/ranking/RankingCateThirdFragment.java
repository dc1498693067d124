/*
 * Shows a ranking list built from a book list passed in the fragment arguments. onCreateView binds
 * the views, registers on the event bus, reads "column_id" and the serializable "data" list, and
 * fills the RecyclerView. setAdapterContent splits that list into its first three entries and the
 * rest, and gives both lists to RankingNewsLeftAdapterContent. A click either opens
 * RankingNewsDetailsActivity for the position just past the remaining books, or opens
 * NovelDetailsActivity for a book in listRemain. Registration in onCreateView and unregistration
 * in onDestroyView must stay paired.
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

public class RankingCateThirdFragment extends BaseFragment {

    /**
     * Read from the arguments and forwarded as an extra to the ranking details screen and to
     * loadRankingRight.
     */
    String column_id;
    RankingNewsLeftAdapterContent adapterContent;
    OnItemClickListener onItemClickListener;
    @BindView(R.id.gv_category_content_ohter)
    RecyclerView gv_category_content_ohter;
    boolean isfirst = true;

    BottomView2 bottomView;

    /**
     * Replaced wholesale by the argument list in getIntentData, so it may become null if "data" is
     * absent.
     */
    List<RankIngList.BookListAdd> listAll = new ArrayList<>();
    /**
     * Filled only on the first setAdapterContent call and handed to the adapter constructor, with
     * listRemain first.
     */
    List<RankIngList.BookListAdd> listThree = new ArrayList<>();
    List<RankIngList.BookListAdd> listRemain = new ArrayList<>();
    /**
     * Collects the entries of status 1 events from onEventRankingNewsLeftCate.
     */
    List<BookRankingNews> list = new ArrayList<>();
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_ranking_first, viewGroup, false);
        // Kept in the unbind field so onDestroyView can release the bound views.
        unbind = ButterKnife.bind(this, view);
        // Registration lets onEventRankingNewsLeftCate receive events on the main thread until
        // onDestroyView unregisters.
        EventBusUtil.register(this);
        // Runs after binding because setAdapterContent needs gv_category_content_ohter to be set.
        getIntentData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusUtil.unregister(this);
        unbind.unbind();
    }

    private void getIntentData() {
        // With no arguments Bundle, getArguments() returns null and this call throws a
        // NullPointerException.
        column_id = getArguments().getString("column_id");
        // Unchecked cast of the serialized list; a missing "data" key leaves listAll null, which
        // setAdapterContent tolerates.
        listAll= (List<RankIngList.BookListAdd>) getArguments().getSerializable("data");
        setAdapterContent();
    }


    private void getData(){
        NovelModel.getInstance().loadRankingRight(column_id,"","6","1",4,false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    public interface OnItemClickListener {
        void onItemClick(RecyclerView.ViewHolder holder, int position);
    }

    private void setAdapterContent() {
        // Only the first call builds the adapter and the click handler. Later calls reuse it,
        // reattach it if the RecyclerView holds another adapter, and refresh it.
        if (adapterContent == null) {
            if(listAll!=null){
                // The split needs more than three entries. With three or fewer, all of them go to
                // listThree. Example: 10 entries give 3 in listThree and 7 in listRemain.
                if(listAll.size()>3){
                    for(int i=0;i<3;i++){
                        listThree.add(listAll.get(i));
                    }
                    for(int i=3;i<listAll.size();i++){
                        listRemain.add(listAll.get(i));
                    }
                }else{
                    listThree.addAll(listAll);
                }
            }
            adapterContent = new RankingNewsLeftAdapterContent(listRemain,listThree, getActivity());
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            gv_category_content_ohter.setLayoutManager(layoutManager);
            gv_category_content_ohter.setAdapter(adapterContent);
            RankingNewsLeftAdapterContent.OnItemClickListener onItemClickListener=new RankingNewsLeftAdapterContent.OnItemClickListener() {
                @Override
                public void onItemClick(RecyclerView.ViewHolder holder, int position) {
                    // Positions from 1 to listRemain.size() map to listRemain.get(position - 1).
                    // One past that opens the details screen. Example: with 7 remaining books,
                    // position 8 opens the details screen and position 3 opens listRemain.get(2).
                    if(position==listRemain.size()+1){
                        Intent intent=new Intent(getContext(), RankingNewsDetailsActivity.class);
                        intent.putExtra("column_id",column_id);
                        intent.putExtra("rank_id","6");
                        // The popularity ranking title shown by the details screen, passed with
                        // rank id "6" and type "2" as strings.
                        intent.putExtra("title","人气榜");
                        intent.putExtra("position",position);
                        intent.putExtra("type","2");
                        startActivity(intent);
                    } else {
                        RankIngList.BookListAdd innerEntity = listRemain.get(position-1);
                        Intent intent = new Intent(getActivity(), NovelDetailsActivity.class);
                        // The empty-string prefix turns the id into a String extra.
                        intent.putExtra("id", "" + innerEntity.getId());
                        startActivity(intent);
                    }
                }
            };
            adapterContent.setOnItemClickListener(onItemClickListener);

        } else {
            // Only when the RecyclerView holds a different adapter does this reattach the existing
            // one with a new layout manager.
            if (gv_category_content_ohter.getAdapter() != adapterContent) {
                gv_category_content_ohter.setLayoutManager(new LinearLayoutManager(getActivity()));
                gv_category_content_ohter.setAdapter(adapterContent);
            }
            adapterContent.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRankingNewsLeftCate(EventRankingNewsLeftCate eventRankingNewsLeftCate) {
        // Only status 1 is handled; events with any other status are ignored.
        switch (eventRankingNewsLeftCate.getStatus()){
            case 1:
                list.addAll(eventRankingNewsLeftCate.getList());
                break;
        }
    }

}
