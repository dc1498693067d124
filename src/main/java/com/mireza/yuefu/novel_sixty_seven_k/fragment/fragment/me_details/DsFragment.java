/*
 * Shows a paged history list of DsWallet records in a RecyclerView, with a footer that reports
 * whether more pages remain. Loading starts when the fragment becomes visible or when the LoadView
 * retry is clicked; LoginModel makes the request, and the reply arrives on the main thread as an
 * EventDsHistory or an EventDsHistoryIOE. The page and oldPage strings together decide whether
 * loading more at the bottom is allowed. isLoadRecordHistory stops a second request from starting
 * while one is pending. The fragment registers with the event bus in onCreateView, so no reply
 * reaches it before then.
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
import com.mireza.yuefu.novel_sixty_seven_k.adapter.recharge.DsHistoryAdapter;
import com.mireza.yuefu.novel_sixty_seven_k.customview.CustomToast;
import com.mireza.yuefu.novel_sixty_seven_k.customview.loading.BottomView;
import com.mireza.yuefu.novel_sixty_seven_k.customview.loading.LoadView;
import com.mireza.yuefu.novel_sixty_seven_k.customview.myBGA.BGANormalRefreshViewHolder;
import com.mireza.yuefu.novel_sixty_seven_k.customview.myBGA.BGARefreshLayout;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventDsHistory;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventDsHistoryIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventMeSwitch;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.DsWallet;
import com.mireza.yuefu.novel_sixty_seven_k.fragment.baseFragment.BaseFragment;
import com.mireza.yuefu.novel_sixty_seven_k.model.LoginModel;
import com.mireza.yuefu.novel_sixty_seven_k.utils.event_bus.EventBusUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DsFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {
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
	View view;
	/**
	 * Read from the "status" argument. A value of 1 makes the back button finish the host
	 * activity; any other value makes it post an EventMeSwitch instead.
	 */
	int status;
	/**
	 * True from a request until its success or failure event arrives. Every path that starts a
	 * request checks it first, so at most one request is in flight.
	 */
	boolean isLoadRecordHistory;
	List<DsWallet> list = new ArrayList<>();
	/**
	 * Scratch buffer that is refilled from each success event before its rows are appended to
	 * list, which is what the adapter displays.
	 */
	List<DsWallet> listData = new ArrayList<>();
	/**
	 * page holds the page value from the latest reply, and oldPage holds the page that was
	 * requested. Equal values mean there is no further page. Both start at "1", so loading more
	 * stays off until a reply makes them differ.
	 */
	String page = "1", oldPage = "1";
	/**
	 * Created once, together with the adapter. Loading more only runs after page and oldPage
	 * differ, which needs a successful reply, so the footer exists by then.
	 */
	BottomView bottomView;
	DsHistoryAdapter adapter;


	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_wallet_ds, container, false);
		unbind = ButterKnife.bind(this, view);
		// Registration here is undone in onDestroyView, so replies are only handled while the view
		// exists.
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
		// Unregistering before the views are unbound stops a late event from touching fields that
		// unbind is about to set to null.
		EventBusUtil.unregister(this);
		super.onDestroyView();
		unbind.unbind();
	}


	private void getIntentData() {
		status=getArguments().getInt("status");
	}

	private void setTitleView() {
		tv_title_view_name.setVisibility(View.VISIBLE);
		tv_title_view_name.setText("打赏记录");
	}

	private void setListeners() {
		iv_back_local.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (status==1){
					((MeDetailsActivity) getActivity()).finish();
				}else {
					EventBus.getDefault().post(new EventMeSwitch(0,0));
				}
			}
		});
	}

	private void setBgaRefreshLayout() {
		bga_recharge_history.setDelegate(this);
		BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getActivity(), true);
		bga_recharge_history.setRefreshViewHolder(refreshViewHolder);
		// Pull-down refresh is off, so onBGARefreshLayoutBeginRefreshing stays empty and only
		// loading more at the bottom goes through this delegate.
		bga_recharge_history.setPullDownRefreshEnable(false);
	}

	private void setLoadView() {
		load_view.setVisibility(View.VISIBLE);
		load_view.setLoading(getActivity(), new LoadView.onRefreshOnclick() {
			@Override
			public void refreshClick() {
				// Retry only starts when no request is pending, and it always reloads from the
				// first page.
				if (!isLoadRecordHistory) {
					getDsHistory(0);
				}
			}
		});
	}

	private void getDsHistory(int refreshType) {
		isLoadRecordHistory = true;
		// A full reload (refreshType 0) always asks for page "1". Loading more asks for the stored
		// page value.
		LoginModel.getInstance().loadDsHistory(refreshType == 0 ? "1" : page, refreshType);
	}

	private void setRechargeHistoryAdapter() {
		// The first reply builds the layout manager, the adapter and the footer. Later replies
		// only notify the adapter, which shares the same list instance.
		if (adapter == null) {
			LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
			rv_wallet_recharge.setLayoutManager(layoutManager);
			adapter = new DsHistoryAdapter(getActivity(), list);
			addFootView();
			rv_wallet_recharge.setAdapter(adapter);
		} else {
			adapter.notifyDataSetChanged();
		}
		setFootView();
		// Hides the loading view whatever the list holds, so an empty result shows the empty
		// footer text instead of a spinner.
		load_view.setVisibility(View.GONE);
	}

	private void setFootView() {
		// Example: a first reply giving page "2" leaves oldPage at "1", so the footer invites
		// loading more. If the later request for "2" gets "2" back again, both values become "2"
		// and the footer shows completion, or the empty text when no rows exist.
		if (page.equals(oldPage)) {
			if (list.size() == 0) {
				bottomView.setCompletedNone("还没有数据哦");
			} else {
				bottomView.setCompleted();
			}
		} else {
			bottomView.setCompletedText("上拉加载更多");
		}
	}

	private void addFootView() {
		bottomView = new BottomView(getActivity());
		adapter.setmFootView(bottomView);
		if (list.size() == 0) {
			bottomView.setCompletedNone("还没有数据哦");
		} else {
			bottomView.setCompleted();
		}
	}

	private void addHeaderView() {
		View header = LayoutInflater.from(getActivity()).inflate(R.layout.header_recharge_history, rv_wallet_recharge, false);
		adapter.setmHeaderView(header);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventDsHistory(EventDsHistory event) {
		isLoadRecordHistory = false;
		bga_recharge_history.endLoadingMore();
		// oldPage must be taken from page before the next line overwrites page. A full reload
		// resets it to "1" because that was the page requested.
		oldPage = event.getStatus() == 0 ? "1" : page;
		page = event.getPage();
		int eventPage = event.getStatus();
		List<DsWallet> eventList = event.getList();
		listData.clear();
		listData.addAll(eventList);
		// Status 0 marks a full reload, so old rows are dropped. Any other status appends the new
		// page to the existing rows.
		if (eventPage == 0) {
			list.clear();
		}
		list.addAll(listData);
		setRechargeHistoryAdapter();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventDsHistoryIOE(EventDsHistoryIOE event) {
		isLoadRecordHistory = false;
		bga_recharge_history.endLoadingMore();
		String msg;
		// With no rows shown, a failure whose message equals the literal checked below is
		// displayed as an empty list, and any other failure switches LoadView to its failed state
		// with retry. When rows are already shown, the message is only toasted.
		if (list.size() == 0) {
			msg = event.getMsg();
			if ("暂无数据".equals(msg)) {
				setRechargeHistoryAdapter();
			} else {
				load_view.setVisibility(View.VISIBLE);
				load_view.setLoadFailed(getActivity());
			}
		}else {
			msg = event.getMsg();
			CustomToast.INSTANCE.showToast(getActivity(), msg, 0);
		}

	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Each time the page becomes visible, a full reload from page "1" starts unless a request
		// is pending.
		if (isVisibleToUser) {
			if (!isLoadRecordHistory) {
				getDsHistory(0);
			}
		}
	}


	@Override
	public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {

	}

	@Override
	public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
		if (!isLoadRecordHistory) {
			// Equal page values mean the last reply reported no further page, so nothing is
			// requested.
			if (!page.equals(oldPage)) {
				bottomView.setLoadMore();
				getDsHistory(1);
			}
		}
		// Always returns false, whether or not a request started. Progress is shown through
		// bottomView.setLoadMore instead.
		return false;
	}
}
