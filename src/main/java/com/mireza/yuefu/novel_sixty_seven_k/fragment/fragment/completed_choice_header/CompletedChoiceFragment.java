/*
 * Shows the BookChoice items passed in the fragment arguments under "list" as a four-column
 * vertical staggered grid, and opens NovelDetailsActivity with the tapped book's id. onCreateView
 * binds the views, reads the arguments and only then builds the adapter, because setAdapter hands
 * list to the adapter. onDestroyView drops the adapter so that the next view creation rebuilds the
 * grid for the new RecyclerView.
 */
package com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.completed_choice_header;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.activity.NovelDetailsActivity;
import com.mireza.yuefu.novel_sixty_seven_k.adapter.completed.SellingChoiceCompletedAdapter;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookChoice;
import com.mireza.yuefu.novel_sixty_seven_k.fragment.baseFragment.BaseFragment;

import java.util.List;

public class CompletedChoiceFragment extends BaseFragment {
    View view;
    @BindView(R.id.rv_completed_choice_header)
    RecyclerView rv_completed_choice_header;
    /**
     * Null until the first setAdapter call and reset in onDestroyView. setAdapter uses null to
     * choose between full setup and only refreshing.
     */
    SellingChoiceCompletedAdapter adapter;
    List<BookChoice>list;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_completed_choice, container, false);
        // unbind is inherited and is released in onDestroyView.
        unbind = ButterKnife.bind(this, view);
        getIntentData();
        setAdapter();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbind.unbind();
        // Clearing the adapter sends the next onCreateView down the full setup path, since the old
        // adapter was attached to the destroyed RecyclerView.
        adapter=null;
    }

    private void setAdapter() {
        if(adapter==null){
            StaggeredGridLayoutManager layoutManager=new StaggeredGridLayoutManager(4,StaggeredGridLayoutManager.VERTICAL);
            rv_completed_choice_header.setHasFixedSize(true);
            rv_completed_choice_header.setNestedScrollingEnabled(false);
            rv_completed_choice_header.setLayoutManager(layoutManager);
            adapter=new SellingChoiceCompletedAdapter(getActivity(),list);
            // MyItemDecoration is an inner class of the adapter, so it is created through the
            // adapter instance.
            SellingChoiceCompletedAdapter.MyItemDecoration decoration = adapter.new MyItemDecoration(getActivity());
            rv_completed_choice_header.addItemDecoration(decoration);
            rv_completed_choice_header.setAdapter(adapter);
            // Runs only when the adapter is created, so the click listener is set once per
            // adapter.
            setListeners();
        }else{
            adapter.notifyDataSetChanged();
        }
    }

    private void setListeners() {
        adapter.setOnItemClickListener(new SellingChoiceCompletedAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Looks up the tapped entry in list, the same object given to the adapter, and
                // forwards its id under the "id" extra.
                BookChoice bookAll=list.get(position);
                Intent intent=new Intent(getActivity(), NovelDetailsActivity.class);
                intent.putExtra("id",bookAll.getId());
                startActivity(intent);
            }
        });
    }

    private void getIntentData() {
        // Unchecked cast of the Serializable stored under "list". The arguments must be set before
        // the view is created.
        list=(List<BookChoice>) getArguments().getSerializable("list");
    }
}
