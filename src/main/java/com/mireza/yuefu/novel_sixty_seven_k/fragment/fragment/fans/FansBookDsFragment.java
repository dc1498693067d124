/*
 * Requests fans of a book from NovelModel one page at a time and receives them as EventFansList or
 * EventFansListIOE events on the main thread. Each page is appended to list, which feeds the
 * adapter, a header of the first three fans and a footer. oldPage holds the page just requested
 * and page the value the latest reply returned. While the two differ, pulling up requests the next
 * page. onDestroyView resets this state, so a recreated view starts again from page 1.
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
import com.mireza.yuefu.novel_sixty_seven_k.adapter.fans.FansBookAdapter;
import com.mireza.yuefu.novel_sixty_seven_k.customview.CustomToast;
import com.mireza.yuefu.novel_sixty_seven_k.customview.loading.BottomView;
import com.mireza.yuefu.novel_sixty_seven_k.customview.loading.LoadView;
import com.mireza.yuefu.novel_sixty_seven_k.customview.myBGA.BGANormalRefreshViewHolder;
import com.mireza.yuefu.novel_sixty_seven_k.customview.myBGA.BGARefreshLayout;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventFansList;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventFansListIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.FanBook;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.FansAll;
import com.mireza.yuefu.novel_sixty_seven_k.fragment.baseFragment.BaseFragment;
import com.mireza.yuefu.novel_sixty_seven_k.model.NovelModel;
import com.mireza.yuefu.novel_sixty_seven_k.utils.event_bus.EventBusUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shows paged fans of the book given under "bookId". More pages load through the pull-up action
 * of BGARefreshLayout, and pull-down refresh is off.
 */
public class FansBookDsFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {
    View view;
    @BindView(R.id.bga_refresh_recommend)
    BGARefreshLayout bga_refresh_recommend;
    @BindView(R.id.rv_fans)
    RecyclerView rv_fans;
    @BindView(R.id.load_view)
    LoadView load_view;

    FansBookAdapter adapter;
    BottomView bottomView;

    String book_id;


    /**
     * Set while a request is pending. Both the retry button and load-more check it to avoid
     * duplicate requests.
     */
    boolean isLoadMore=false;
    /**
     * Compared with equals. For example, requesting "1" and getting back "2" leaves oldPage "1"
     * and page "2", so more can load. A reply for "2" that returns "2" makes them equal, which
     * marks the end.
     */
    String page = "1";
    String oldPage = "1";

    /**
     * Holds the latest total count and the accumulated list.
     */
    FansAll fansAll=new FansAll();
    /**
     * Given to the adapter, so it is only appended to or cleared, never replaced.
     */
    List<FanBook> list=new ArrayList<>();
    List<FanBook> listHeader=new ArrayList<>();
    List<FanBook> listData=new ArrayList<>();


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_fans_ds, container, false);
        unbind = ButterKnife.bind(this, view);
        EventBusUtil.register(this);
        getIntentData();
        setLoadView();
        setBGARefreshLayout();
        getFansData();
        return view;
    }

    @Override
    public void onDestroyView() {
        EventBusUtil.unregister(this);
        adapter=null;
        // The fragment can outlive its view. Without this reset, a recreated view would append to
        // old data and resume from a later page.
        list.clear();
        listHeader.clear();
        page="1";
        oldPage="1";
        isLoadMore=false;
        super.onDestroyView();
        unbind.unbind();
    }

    private void setLoadView() {
        load_view.setVisibility(View.VISIBLE);
        load_view.setLoading(getActivity(), new LoadView.onRefreshOnclick() {
            @Override
            public void refreshClick() {
                if(!isLoadMore){
                    getFansData();
                }
            }
        });
    }


    private void setBGARefreshLayout() {
        bga_refresh_recommend.setDelegate(this);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getActivity(), true);
        bga_refresh_recommend.setRefreshViewHolder(refreshViewHolder);
        // Only pull-up loading is used. The list is never reloaded from the top.
        bga_refresh_recommend.setPullDownRefreshEnable(false);
    }

    private void getFansData() {
        isLoadMore=true;
        NovelModel.getInstance().loadFansData(book_id,page);
    }

    private void getIntentData() {
        book_id = getArguments().getString("bookId");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventFansListSuccess(EventFansList eventFans) {
        isLoadMore=false;
        // The page just requested becomes oldPage, and the reply's page becomes the next request.
        oldPage=page;
        page=eventFans.getPage();

        FansAll fansAll=eventFans.getFansAll();
        this.fansAll.setCount(fansAll.getCount());
        // listData keeps only this reply's batch.
        listData=fansAll.getList();
        // Appended, so each reply adds one more page to what is shown.
        list.addAll(listData);
        this.fansAll.setList(list);

        // An empty first result shows the no-data state and builds no adapter. list only grows
        // within a view's life, so later replies cannot reach this branch.
        if(list.size()==0){
            load_view.setLoadNone(getActivity());
            return;
        }

        // Rebuilt from the start of the accumulated list, so after the first page it keeps the
        // same first three fans. The else branch means three or more, since zero returned above.
        listHeader.clear();
        if(list.size()==1){
            listHeader.add(list.get(0));
        }else if(list.size()==2){
            listHeader.add(list.get(0));
            listHeader.add(list.get(1));
        }else{
            listHeader.add(list.get(0));
            listHeader.add(list.get(1));
            listHeader.add(list.get(2));
        }

        setFansAdapter();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventFansListFail(EventFansListIOE apply) {
        isLoadMore=false;
        if(list.size()==0){
            load_view.setVisibility(View.VISIBLE);
            load_view.setLoadFailed(getActivity());
        }else{
            CustomToast.INSTANCE.showToast(getActivity(),"加载失败",0);
        }
    }

    private void setFansAdapter() {
        if(adapter==null){
            LinearLayoutManager layoutManager=new LinearLayoutManager(getActivity());
            rv_fans.setLayoutManager(layoutManager);
            adapter=new FansBookAdapter(getActivity(),list);
            addHeaderView();
            addFootView();
            rv_fans.setAdapter(adapter);
            setListener();
        }else{
            // The whole list is refreshed so the header and footer positions stay in step.
            adapter.notifyDataSetChanged();
        }

        setFootView();

        load_view.setVisibility(View.GONE);
    }

    private void setFootView() {
        // Equal pages mean no further page, so the footer shows the end or no-fans message.
        // Otherwise it prompts a pull-up.
        if (page.equals(oldPage)) {
            if(list.size()==0){
                bottomView.setCompletedNone("还没有粉丝哦");
            }else{
                bottomView.setCompleted();
            }
        } else {
            bottomView.setCompletedText("上拉加载更多");
        }
    }


    private void addFootView() {
        bottomView=new BottomView(getActivity());
        adapter.addFootView(bottomView);
        if(list.size()==0){
            bottomView.setCompletedNone("还没有数据哦");
        }else{
            bottomView.setCompleted();
        }
    }
    private void addHeaderView() {
        View  header = LayoutInflater.from(getActivity()).inflate(R.layout.header_fans, rv_fans,false);
        adapter.addHeaderView(header);
        adapter.setHeaderList(listHeader);
    }


    private void setListener() {
        adapter.setOnItemClickListener(new FansBookAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, int pos) {

            }
        });
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // Loads only if the last reply advanced the page and no request is pending. The method
        // returns false either way.
        if (!page.equals(oldPage)&&!isLoadMore){
            getFansData();
        }
        return false;
    }
}
