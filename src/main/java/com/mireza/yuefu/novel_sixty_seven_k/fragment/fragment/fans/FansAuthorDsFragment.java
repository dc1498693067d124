/*
 * Loads the fans of the author given under "author_id" and shows them in a vertical list with a
 * header of up to three fans and a footer. onCreateView registers for EventBus events, reads the
 * id, shows the loading view and asks NovelModel for the data. The reply arrives on the main
 * thread as an EventFansListAuthor or EventFansListAuthorIOE event. isLoadMore marks a request in
 * flight, and onDestroyView unregisters before the views are released.
 */
package com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.fans;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.adapter.fans.FansAuthorAdapter;
import com.mireza.yuefu.novel_sixty_seven_k.customview.CustomToast;
import com.mireza.yuefu.novel_sixty_seven_k.customview.loading.BottomView;
import com.mireza.yuefu.novel_sixty_seven_k.customview.loading.LoadView;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventFansListAuthor;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventFansListAuthorIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.FanAuthor;
import com.mireza.yuefu.novel_sixty_seven_k.fragment.baseFragment.BaseFragment;
import com.mireza.yuefu.novel_sixty_seven_k.model.NovelModel;
import com.mireza.yuefu.novel_sixty_seven_k.utils.event_bus.EventBusUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FansAuthorDsFragment extends BaseFragment {
    View view;
    @BindView(R.id.rv_fans)
    RecyclerView rv_fans;
    @BindView(R.id.load_view)
    LoadView load_view;

    BottomView bottomView;
    FansAuthorAdapter adapter;

    String author_id;
    /**
     * True from the request until either reply event arrives. The retry button is ignored while it
     * is set.
     */
    boolean isLoadMore=false;

    /**
     * Handed to the adapter, so it is emptied and refilled in place rather than replaced.
     */
    List<FanAuthor> list=new ArrayList<>();
    List<FanAuthor> listHeader=new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_fans_author_ds, container, false);
        unbind = ButterKnife.bind(this, view);
        EventBusUtil.register(this);
        getIntentData();
        setLoadView();
        getFansData();
        return view;
    }

    @Override
    public void onDestroyView() {
        EventBusUtil.unregister(this);
        adapter=null;
        super.onDestroyView();
        unbind.unbind();
    }

    private void setLoadView() {
        load_view.setVisibility(View.VISIBLE);
        load_view.setLoading(getActivity(), new LoadView.onRefreshOnclick() {
            @Override
            public void refreshClick() {
                // Retries only when no request is pending, so repeated taps do not start duplicate
                // loads.
                if(!isLoadMore){
                    getFansData();
                }
            }
        });
    }

    private void getFansData() {
        isLoadMore=true;
        // The result is not returned here. It comes back through the two @Subscribe methods below.
        NovelModel.getInstance().loadFansAuthorData(author_id);
    }

    private void getIntentData() {
        author_id = getArguments().getString("author_id");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventFansListAuthorSuccess(EventFansListAuthor eventFans) {
        isLoadMore=false;

        List<FanAuthor>listData=eventFans.getList();
        // Each reply replaces the contents of list. listHeader then gets up to the first three entries. For
        // example, 5 fans give 3 header entries, 2 fans give 2, and 0 give none.
        list.clear();
        listHeader.clear();
        list.addAll(listData);

        if(list.size()==1){
            listHeader.add(list.get(0));
        }else if(list.size()==2){
            listHeader.add(list.get(0));
            listHeader.add(list.get(1));
        }else if(list.size()>=3){
            listHeader.add(list.get(0));
            listHeader.add(list.get(1));
            listHeader.add(list.get(2));
        }

        setFansAdapter();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventFansListAuthorFail(EventFansListAuthorIOE apply) {
        isLoadMore=false;
        // With nothing on screen, the full-screen failure state is shown. Once entries are
        // displayed, they stay and only a toast appears.
        if(list.size()==0){
            load_view.setVisibility(View.VISIBLE);
            load_view.setLoadFailed(getActivity());
        }else{
            CustomToast.INSTANCE.showToast(getActivity(),"加载失败",0);
        }
    }

    private void setFansAdapter() {
        // The first reply builds the layout manager, header, footer and adapter. Later replies
        // only refresh, because list was refilled in place.
        if(adapter==null){
            LinearLayoutManager layoutManager=new LinearLayoutManager(getActivity());
            rv_fans.setLayoutManager(layoutManager);
            adapter=new FansAuthorAdapter(getActivity(),list);
            // Header and footer are added before setAdapter, so the adapter starts with them.
            addHeaderView();
            addFootView();
            rv_fans.setAdapter(adapter);
            setListener();
        }else{
            adapter.notifyDataSetChanged();
        }

        setFootView();

        // The loading view is hidden only after the data is in place.
        load_view.setVisibility(View.GONE);
    }

    private void setFootView() {
        bottomView.setCompleted();
    }


    private void addFootView() {
        bottomView=new BottomView(getActivity());
        adapter.addFootView(bottomView);
        // Runs once per adapter. An empty first reply shows the no-data footer message.
        if(list.size()==0){
            bottomView.setCompletedNone("还没有数据哦");
        }else{
            bottomView.setCompleted();
        }
    }
    private void addHeaderView() {
        // Inflated with rv_fans as parent but not attached, so it gets the list's layout params.
        View  header = LayoutInflater.from(getActivity()).inflate(R.layout.header_fans, rv_fans,false);
        adapter.addHeaderView(header);
        adapter.setHeaderList(listHeader);
    }


    private void setListener() {
        adapter.setOnItemClickListener(new FansAuthorAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, int pos) {

            }
        });
    }
}
