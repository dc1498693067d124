/*
 * Shows a paged list of history records with a loading view, a title bar and a load-more footer.
 * onCreateView binds the views, registers with the event bus and sets up the widgets. It then
 * requests data through LoginModel.loadRecordHistory, and replies come back on the main thread as
 * EventRecordHistory or EventRecordHistoryIOE. The fields page and oldPage decide whether more
 * pages remain: when they are equal, the last reply was the final page. isLoadRecordHistory keeps
 * a second request from starting while one is in flight.
 */
package com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.me_details;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.activity.MeDetailsActivity;
import com.mireza.yuefu.novel_sixty_seven_k.adapter.recharge.RecordHistoryAdapter;
import com.mireza.yuefu.novel_sixty_seven_k.customview.CustomToast;
import com.mireza.yuefu.novel_sixty_seven_k.customview.loading.BottomView;
import com.mireza.yuefu.novel_sixty_seven_k.customview.loading.LoadView;
import com.mireza.yuefu.novel_sixty_seven_k.customview.myBGA.BGANormalRefreshViewHolder;
import com.mireza.yuefu.novel_sixty_seven_k.customview.myBGA.BGARefreshLayout;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventMeSwitch;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventRecordHistory;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventRecordHistoryIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.RecordHistory;
import com.mireza.yuefu.novel_sixty_seven_k.fragment.baseFragment.BaseFragment;
import com.mireza.yuefu.novel_sixty_seven_k.model.LoginModel;
import com.mireza.yuefu.novel_sixty_seven_k.utils.event_bus.EventBusUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecordHistoryFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

    View view;
    @BindView(R.id.iv_back_local)
    ImageView iv_back_local;
    @BindView(R.id.tv_title_view_name)
    TextView tv_title_view_name;
    @BindView(R.id.tv_title_view_right)
    TextView tv_title_view_right;
    @BindView(R.id.bga_recharge_history)
    BGARefreshLayout bga_recharge_history;
    @BindView(R.id.rv_wallet_recharge)
    RecyclerView rv_wallet_recharge;
    @BindView(R.id.load_view)
    LoadView load_view;
    /**
     * Rows shown on screen. The adapter is given this same instance, so it must be cleared and
     * filled in place, never reassigned.
     */
    List<RecordHistory> list = new ArrayList<>();
    /**
     * Scratch copy of the most recent reply's rows, refilled on each reply.
     */
    List<RecordHistory> listData = new ArrayList<>();
    RecordHistoryAdapter adapter;

    /*----------------------------------------加载数据-----------------------------*/
    boolean isLoadRecordHistory;
    /**
     * Footer created with the adapter on the first reply. It is null until then, which is safe
     * only because load-more is blocked while page equals oldPage.
     */
    BottomView bottomView;

    /*----------------------------------------传递的数据-----------------------------*/
    int status;   //0表示在me界面，1表示在details界面

    /*----------------------------------------上拉加载-----------------------------*/
    String page = "1";
    /**
     * Page answered by the last reply, while page holds the next page from the server. Both start
     * at "1", so load-more stays off until a reply arrives.
     */
    String oldPage = "1";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_record_history, container, false);
        // Views must be bound before the setup calls below touch them.
        unbind = ButterKnife.bind(this, view);
        // Registers before any request can be sent, so no reply event is missed.
        EventBusUtil.register(this);
        getIntentData();
        setLoadView();
        setTitleView();
        setBgaRefreshLayout();
        setListeners();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unregistering before the views are unbound keeps the reply handlers from running against
        // cleared view fields.
        EventBusUtil.unregister(this);
        super.onDestroyView();
        unbind.unbind();
    }

    private void getIntentData(){
        // Requires an arguments bundle. A missing "status" key reads as 0, which counts as the
        // "me" screen.
        status = getArguments().getInt("status");
    }

    private void setListeners() {
        iv_back_local.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On the details screen the back button closes the host activity, which is cast to
                // MeDetailsActivity. On the "me" screen it posts EventMeSwitch(0,0) instead.
                if(status == 1){
                    ((MeDetailsActivity)getActivity()).finish();
                }else{
                    EventBus.getDefault().post(new EventMeSwitch(0,0));
                }
            }
        });
    }

    private void setTitleView() {
        tv_title_view_name.setVisibility(View.VISIBLE);
        tv_title_view_name.setText("消费记录");
    }

    private void setBgaRefreshLayout() {
        bga_recharge_history.setDelegate(this);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getActivity(), true);
        bga_recharge_history.setRefreshViewHolder(refreshViewHolder);
        // Pull-down refresh is off, so only load-more uses this layout.
        bga_recharge_history.setPullDownRefreshEnable(false);
    }

    private void setLoadView() {
        load_view.setVisibility(View.VISIBLE);
        load_view.setLoading(getActivity(), new LoadView.onRefreshOnclick() {
            @Override
            public void refreshClick() {
                // The retry tap is ignored while a request is already in flight.
                if (!isLoadRecordHistory)
                    getRecordHistory(0);
            }
        });
    }

    private void getRecordHistory(int loadingMore) {
        isLoadRecordHistory = true;
        // A first load always asks for page "1", and load-more asks for the stored next page. The
        // reply handler reads the reply's status back as this loadingMore flag.
        LoginModel.getInstance().loadRecordHistory(loadingMore == 0 ? "1" : page, loadingMore);
    }

    private void setRechargeHistoryAdapter() {
        // The first call builds the layout manager, the adapter and the footer. Later calls only
        // redraw, since the adapter already shares list.
        if (adapter == null) {
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
            rv_wallet_recharge.setLayoutManager(mLayoutManager);
            //设置适配器
            adapter = new RecordHistoryAdapter(getActivity(), list);
            // The footer is attached before setAdapter so that it is present from the first draw.
            addFootView();
            rv_wallet_recharge.setAdapter(adapter);
        }else{
            adapter.notifyDataSetChanged();
        }
        setFootView();
        load_view.setVisibility(View.GONE);
    }

    private void setFootView() {
        // Equal pages mean there is no next page. For example, a first reply giving page "1"
        // leaves oldPage and page both at "1", so the footer shows the empty text or the finished
        // state. A reply giving page "2" shows the load-more prompt instead.
        if(page.equals(oldPage)){
            if(list.size() == 0){
                bottomView.setCompletedNone("还没有数据哦");
            }else{
                bottomView.setCompleted();
            }
        }else{
            bottomView.setCompletedText("上拉加载更多");
        }
    }

    private void addFootView() {
        bottomView = new BottomView(getActivity());
        adapter.setmFootView(bottomView);
        if(list.size() == 0){
            bottomView.setCompletedNone("还没有数据哦");
        }else{
            bottomView.setCompleted();
        }
    }

    private void addHeaderView(){
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View view = inflater.inflate(R.layout.header_recharge_history, rv_wallet_recharge, false);
        adapter.setmHeaderView(view);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRecordHistory(EventRecordHistory event) {
        // Clearing the flag first re-enables retry and load-more even if a later step throws.
        isLoadRecordHistory = false;
        // Closes the layout's load-more state whether or not this reply came from a load-more.
        bga_recharge_history.endLoadingMore();
        // A status 0 reply answers page "1".
        oldPage = event.getStatus() == 0 ? "1" : page;
        // Example: a load-more reply (status 1) while page is "2" sets oldPage to "2". If the
        // reply carries page "3", more remains; if it carries "2", the list has ended.
        page = event.getPage();
        int loadingMore = event.getStatus();
        List<RecordHistory> list = event.getList();
        listData.clear();
        listData.addAll(list);
        // Status 0 replaces the rows and any other status appends them, so a repeated first-page
        // load does not duplicate entries.
        if(loadingMore == 0)
            this.list.clear();
        this.list.addAll(listData);
        setRechargeHistoryAdapter();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRecordHistoryIOE(EventRecordHistoryIOE event) {
        isLoadRecordHistory = false;
        bga_recharge_history.endLoadingMore();
        // With nothing on screen, the exact no-data message builds the adapter on the empty list
        // so the footer shows its empty text. Any other message swaps in the failure view with its
        // retry tap.
        if (list.size() == 0) {
            String msg = event.getMsg();
            if("暂无数据".equals(msg)){
                setRechargeHistoryAdapter();
            }else{
                load_view.setVisibility(View.VISIBLE);
                load_view.setLoadFailed(getActivity());
            }
        } else {
            String msg = event.getMsg();
            // Rows already shown stay in place, and the error only shows as a toast.
            CustomToast.INSTANCE.showToast(getActivity(), msg, 0);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs on each time the fragment becomes visible while idle. It requests the first page
        // with status 0, so the reply replaces the list.
        if (isVisibleToUser && !isLoadRecordHistory)
            getRecordHistory(0);
    }

    /**
     * Left empty because pull-down refresh is disabled in setBgaRefreshLayout.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Load-more starts only when idle and when the last reply reported a further page, and the
        // footer switches to its loading look first.
        if(!isLoadRecordHistory && !page.equals(oldPage)){
            bottomView.setLoadMore();
            getRecordHistory(1);
        }
        return false;
    }
}
