/*
 * Shows purchased records of type "1" in a paged RecyclerView and opens NovelDetailsActivity for a
 * tapped row. Unlike the cartoon list, it requests page "1" as soon as its view is created.
 * Requests go through LoginModel.getBought with the current page and a status flag. EventBought
 * and EventBoughtIOE bus events carry the answer back, appending to list and creating or notifying
 * the adapter. The fields page and oldPage tell whether more pages exist, isLoadMore blocks a
 * second request while one is pending, and a LoadView covers the list until the first answer
 * arrives or shows the failure state.
 */
package com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.me_details.bought;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.activity.NovelDetailsActivity;
import com.mireza.yuefu.novel_sixty_seven_k.adapter.recharge.RecordHistoryAdapter;
import com.mireza.yuefu.novel_sixty_seven_k.customview.CustomToast;
import com.mireza.yuefu.novel_sixty_seven_k.customview.loading.BottomView;
import com.mireza.yuefu.novel_sixty_seven_k.customview.loading.LoadView;
import com.mireza.yuefu.novel_sixty_seven_k.customview.myBGA.BGAMeiTuanRefreshViewHolder;
import com.mireza.yuefu.novel_sixty_seven_k.customview.myBGA.BGARefreshLayout;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventBought;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventBoughtIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.RecordHistory;
import com.mireza.yuefu.novel_sixty_seven_k.fragment.baseFragment.BaseFragment;
import com.mireza.yuefu.novel_sixty_seven_k.model.LoginModel;
import com.mireza.yuefu.novel_sixty_seven_k.utils.event_bus.EventBusUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NovelBoughtFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

    @BindView(R.id.bga_bought_novel)
    BGARefreshLayout bga_bought_novel;
    @BindView(R.id.rv_bought_novel)
    RecyclerView rv_bought_novel;
    @BindView(R.id.load_view)
    LoadView load_view;

    View view;

    // 分页数量，上拉和下拉数据
    String page = "1";
    /**
     * Page sent with the last answered request; a response returning this same page means the end
     * is reached, as when "3" is sent and "3" comes back.
     */
    String oldPage = "1";
    /**
     * Set when a request is sent and cleared by either result event; the retry and pull-up paths
     * check it first.
     */
    boolean isLoadMore = false;

    /**
     * Every loaded record in display order, which the adapter is built on and the click handler
     * indexes into.
     */
    List<RecordHistory> list = new ArrayList<>();
    /**
     * Records from the latest response only, used to size the inserted range.
     */
    List<RecordHistory> listData = new ArrayList<>();
    RecordHistoryAdapter adapter;
    BottomView  bottomView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_bought_novel,container,false);
        // Binding must precede setLoadView and setBgaRefreshLayout because both use the bound
        // views.
        unbind = ButterKnife.bind(this,view);
        EventBusUtil.register(this);
        setLoadView();
        setBgaRefreshLayout();
        // Reset so the load for a new view starts from the first page.
        page = "1";
        getNovelBoughtData(0);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unregister first, so no event handler runs against views that unbind clears.
        EventBusUtil.unregister(this);
        super.onDestroyView();
        unbind.unbind();
        // A dropped adapter makes the first answer after view recreation build a new one for the
        // new RecyclerView.
        adapter = null;
    }

    /**
     * 获取已经购买过的 list 小说数据
     * @param status int 0 为下拉刷新；1 为上推刷新
     */
    private void getNovelBoughtData(int status) {
        isLoadMore = true;
        // The status flag returns in the event: 0 clears the list before appending, 1 appends.
        LoginModel.getInstance().getBought("1",page,status);
    }

    /**
     *  设置 加载中 网络错误 数据为空
     */
    private void setLoadView() {
        load_view.setVisibility(View.VISIBLE);
        load_view.setLoading(getActivity(), new LoadView.onRefreshOnclick() {
            @Override
            public void refreshClick() {
                // The retry button only starts a load when none is pending.
                if (!isLoadMore){
                    getNovelBoughtData(0);
                }
            }
        });
    }


    /**
     *  设置下拉刷新和上拉读取更多
     */
    private void setBgaRefreshLayout() {
        bga_bought_novel.setDelegate(this);
        // 设置下拉刷新和上拉加载更多的风格
        BGAMeiTuanRefreshViewHolder meiTuanRefreshViewHolder = new BGAMeiTuanRefreshViewHolder(getActivity(), true);
        // 设置下拉刷新的图片
        meiTuanRefreshViewHolder.setPullDownImageResource(R.drawable.refresh_down);
        // 设置松开刷新的图片
        meiTuanRefreshViewHolder.setChangeToReleaseRefreshAnimResId(R.drawable.change_refresh);
        // 设置正在刷新的图片
        meiTuanRefreshViewHolder.setRefreshingAnimResId(R.drawable.refresh_refreshing);
        bga_bought_novel.setRefreshViewHolder(meiTuanRefreshViewHolder);
        // Pull-down refresh stays off; only pull-up loading is used.
        bga_bought_novel.setPullDownRefreshEnable(false);
    }



    private void setBoughtAdapter() {
        if (adapter==null){
            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
            rv_bought_novel.setLayoutManager(manager);
            adapter = new RecordHistoryAdapter(getActivity(),list);
            addFootView();
            rv_bought_novel.setAdapter(adapter);
            adapter.setOnItemClickListener(new RecordHistoryAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // The position indexes list directly, and the row's album id travels under the
                    // "id" extra.
                    RecordHistory history = list.get(position);
                    Intent intent = new Intent(getActivity(),NovelDetailsActivity.class);
                    intent.putExtra("id",history.getAlbum_id());
                    startActivity(intent);
                }
            });
        }else {
            // With 20 rows and 4 new ones, list has 24 and listData 4, so positions 20 to 23 are
            // announced as inserted.
            adapter.notifyItemRangeInserted(list.size()-listData.size(),listData.size());
        }
        setFootView();
        load_view.setVisibility(View.GONE);
    }

    private void setFootView() {
        // Page equal to oldPage means no further pages, so the footer shows completion or the
        // empty note; otherwise it invites a pull-up.
        if (page.equals(oldPage)){
            if (list.size() == 0){
                bottomView.setCompletedNone("还没有数据哦");
            }else {
                bottomView.setCompleted();
            }
        }else {
            bottomView.setCompletedText("上拉加载更多");
        }
    }

    private void addFootView() {
        bottomView = new BottomView(getActivity());
        // Footer is set on the adapter before it is attached; setFootView later replaces its first
        // text.
        adapter.setmFootView(bottomView);
        if (list.size() == 0){
            bottomView.setCompletedNone("还没有数据哦");
        }else {
            bottomView.setCompleted();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBoughtSuccess(EventBought bought){
        // Events are shared with the cartoon list; only type "1" belongs here.
        if (!"1".equals(bought.getType())){
            return;
        }
        isLoadMore = false;
        bga_bought_novel.endLoadingMore();
        if (bought.getStatus() == 0){
            listData.clear();
            list.clear();
        }
        List<RecordHistory> list1 = bought.getList();
        // listData 只保存本次返回的数据
        listData.clear();
        listData.addAll(list1);
        list.addAll(listData);
        oldPage = page;
        // The returned page is what the next pull-up will request.
        page = bought.getPage();
        setBoughtAdapter();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBoughtFail(EventBoughtIOE ioe){
        if (!"1".equals(ioe.getType())){
            return;
        }
        isLoadMore = false;
        bga_bought_novel.endLoadingMore();
        String msg = ioe.getMsg();
        // Empty list plus one of the two empty-result messages shows the empty footer; other
        // failures with no rows show the error view; with rows present, a toast appears.
        if (list.size() == 0){
            if ("暂无数据".equals(msg)||"暂无内容".equals(msg)){
                setBoughtAdapter();
            }else {
                load_view.setVisibility(View.VISIBLE);
                load_view.setLoadFailed(getActivity());
            }
        }else {
            CustomToast.INSTANCE.showToast(getActivity(), msg, Toast.LENGTH_SHORT);
            // Resets the footer text that setLoadMore changed when the pull-up began.
            setFootView();
        }
    }



    /**
     * Left empty because pull-down refresh is disabled.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // Pull-up fetches the next page only when no request is pending and the page advanced last
        // time.
        if (!isLoadMore&&!page.equals(oldPage)){
            bottomView.setLoadMore();
            getNovelBoughtData(1);
        }
        return false;
    }
}
