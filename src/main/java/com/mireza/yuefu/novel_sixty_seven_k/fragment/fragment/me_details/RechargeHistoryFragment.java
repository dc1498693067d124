/*
 * Shows the user's recharge history as a paged list with a header and a footer that reports the
 * paging state. Becoming visible requests page "1" (status 0). Scrolling to the end requests the
 * stored next page (status 1), but only when page and oldPage differ. Each reply arrives as
 * EventWalletRechargeHistory, which replaces the list for status 0 and appends otherwise, or as
 * EventWalletRechargeHistoryIOE. isLoadRecharge blocks overlapping requests; both reply handlers
 * clear it and end the load-more animation.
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
import com.mireza.yuefu.novel_sixty_seven_k.adapter.recharge.RechargeHistoryAdapter;
import com.mireza.yuefu.novel_sixty_seven_k.customview.CustomToast;
import com.mireza.yuefu.novel_sixty_seven_k.customview.loading.BottomView;
import com.mireza.yuefu.novel_sixty_seven_k.customview.loading.LoadView;
import com.mireza.yuefu.novel_sixty_seven_k.customview.myBGA.BGANormalRefreshViewHolder;
import com.mireza.yuefu.novel_sixty_seven_k.customview.myBGA.BGARefreshLayout;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventMeSwitch;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventWalletRechargeHistory;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventWalletRechargeHistoryIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.RechargeHistory;
import com.mireza.yuefu.novel_sixty_seven_k.fragment.baseFragment.BaseFragment;
import com.mireza.yuefu.novel_sixty_seven_k.model.LoginModel;
import com.mireza.yuefu.novel_sixty_seven_k.utils.event_bus.EventBusUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
 * 充值记录
 * 
 * */

public class RechargeHistoryFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate{
	
	@BindView(R.id.iv_back_local) ImageView iv_back_local;
	@BindView(R.id.tv_title_view_name) TextView tv_title_view_name;
	@BindView(R.id.tv_title_view_right) TextView tv_title_view_right;

	@BindView(R.id.bga_recharge_history) BGARefreshLayout bga_recharge_history;
	@BindView(R.id.rv_wallet_recharge) RecyclerView rv_wallet_recharge;

	@BindView(R.id.load_view) LoadView load_view;

    /**
     * True from getRechargeHistory until either reply handler runs.
     */
    boolean isLoadRecharge;

    RechargeHistoryAdapter adapter;
    BottomView bottomView;
    View view;

    List<RechargeHistory> list = new ArrayList<>();
    /**
     * Scratch copy of the latest reply's items before they are added to list.
     */
    List<RechargeHistory> listData = new ArrayList<>();

    /**
     * page is the page value from the latest reply and is what the next load-more requests.
     * oldPage is the value page had before that reply. Equal values mean there is nothing more to
     * load.
     */
    String page ="1",oldPage = "1";
    /**
     * From the "status" argument: 1 makes back finish the activity, and other values post
     * EventMeSwitch(0,0).
     */
    int status;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		view=inflater.inflate(R.layout.fragment_recharge_history, container, false);
		unbind = ButterKnife.bind(this, view);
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
        EventBusUtil.unregister(this);
        super.onDestroyView();
        unbind.unbind();
    }

    /**
     * 获取数据，intent或者bundle带过来的数据
     */
    private void getIntentData(){
    	Bundle extras = getArguments();
        status = extras.getInt("status");
    }

    /**
     * 只允许上拉加载更多，关闭下拉刷新
     */
    private void setBgaRefreshLayout(){
        // Makes this fragment receive the layout's refresh and load-more callbacks.
        bga_recharge_history.setDelegate(this);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getActivity(), true);
        bga_recharge_history.setRefreshViewHolder(refreshViewHolder);
        
        bga_recharge_history.setPullDownRefreshEnable(false);
    }

    /**
     * 头部图标，文字设置
     */
    private void setTitleView(){
        tv_title_view_name.setVisibility(View.VISIBLE);
        tv_title_view_name.setText("充值记录");
    }

    /**
     * 加载数据loadView
     */
    private void setLoadView(){
        load_view.setVisibility(View.VISIBLE);
        load_view.setLoading(getActivity(), new LoadView.onRefreshOnclick() {
            @Override
            public void refreshClick() {
                if (!isLoadRecharge)getRechargeHistory(0);
            }
        });
    }

    /**
     * The parameter shadows the status field. A value of 0 asks for page "1" to reload from the
     * start; 1 asks for the stored page.
     */
    private void getRechargeHistory(int status){
        isLoadRecharge = true;
        LoginModel.getInstance().loadRechargeHistory(status==0?"1":page,status);
    }

    /**
     * 监听
     */
    private void setListeners(){
        iv_back_local.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(status==1){
                    ((MeDetailsActivity)getActivity()).finish();
                }else {
                    EventBus.getDefault().post(new EventMeSwitch(0,0));
                }
            }
        });
    }

    private void setRechargeHistoryAdapter(){
		// On the first build, the header and footer are attached before setAdapter. setFootView
		// then sets the footer from the current page state.
		if(adapter==null){
			LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
			rv_wallet_recharge.setLayoutManager(linearLayoutManager);
			adapter = new RechargeHistoryAdapter(getActivity(), list);
			addHeaderView();
			addFootView();
			rv_wallet_recharge.setAdapter(adapter);
		}else {
			adapter.notifyDataSetChanged();
		}
		setFootView();
		load_view.setVisibility(View.GONE);
	}

    /**
     * foot view
     */
	private void setFootView(){
		// Example: a status 0 reply carrying page "2" sets oldPage to "1" and page to "2", so the
		// footer offers more. A later status 1 reply that again carries "2" makes both "2", and
		// the footer shows completed.
		if(page.equals(oldPage)){
            if(list.size()==0){
                bottomView.setCompletedNone("还没有数据哦");
            }else {
                bottomView.setCompleted();
            }
		}else {
			bottomView.setCompletedText("上拉加载更多");
		}
	}
	/**
	 * footView
	 */
    private void addFootView(){
        // Gives the footer an initial state from list size; setFootView runs right after and sets
        // the final text.
        bottomView = new BottomView(getActivity());
        adapter.setmFootView(bottomView);
        if(list.size()==0){
            bottomView.setCompletedNone("还没有数据哦");
        }else {
            bottomView.setCompleted();
        }
    }

    /**
     * headerView
     */
    private void addHeaderView(){
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.header_recharge_history, rv_wallet_recharge, false);
        adapter.setmHeaderView(headerView);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRechargeHistory(EventWalletRechargeHistory event) {
        isLoadRecharge = false;
        bga_recharge_history.endLoadingMore();
        // Keep the previous page, "1" for a status 0 reply, before taking the new one; setFootView
        // and load-more compare the two.
        oldPage = event.getStatus()==0?"1":page;
        page = event.getPage();
        int i = event.getStatus();
        List<RechargeHistory> list1 = event.getList();
        listData.clear();
        listData.addAll(list1);
        // Status 0 is a fresh load, so earlier rows are dropped; status 1 appends.
        if(i==0){
        	list.clear();
        }
        list.addAll(listData);
        setRechargeHistoryAdapter();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRechargeHistoryIOE(EventWalletRechargeHistoryIOE event) {
        isLoadRecharge = false;
        bga_recharge_history.endLoadingMore();
        // With rows already shown, a failure only toasts. With none shown, "暂无数据" counts as an
        // empty result and builds the adapter so the footer says there is no data; any other
        // message shows the failed view.
        if(list.size()==0){
        	String s = event.getMsg();
        	if("暂无数据".equals(s)){
        		setRechargeHistoryAdapter();
        	}else{
        		load_view.setVisibility(View.VISIBLE);
                load_view.setLoadFailed(getActivity());
        	}
        }else {
            String s = event.getMsg();
            CustomToast.INSTANCE.showToast(getActivity(),s,0);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the fragment becomes visible, it reloads from page 1 unless a request is
        // pending, and the reply clears the list.
        if (isVisibleToUser){
            if(!isLoadRecharge)getRechargeHistory(0);
        }
    }

    /**
     * Left empty because pull-down refresh is turned off in setBgaRefreshLayout.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Skips when a request is pending or when page equals oldPage. The method returns false in
        // every case.
        if (!isLoadRecharge&&!page.equals(oldPage)){
            bottomView.setLoadMore();
            getRechargeHistory(1);
        }
        return false;
    }
}
