/*
 * Shows the reading history as a paged list. Requests go through LoginModel, and the results come
 * back as EventBus events handled on the main thread. getBrowseHistory sends the current page, and
 * onEventBrowseHistory moves the page pair forward, merges the batch into list and refreshes the
 * adapter. The right title button asks for confirmation, then sends the delete-all request, and
 * its result events clear the list and close the loading dialog. isLoadBrowse and the page/oldPage
 * pair are shared by these paths: the flag stops overlapping requests, and the pair decides
 * whether more pages remain.
 */
package com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.me_details;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.activity.MeDetailsActivity;
import com.mireza.yuefu.novel_sixty_seven_k.activity.NovelDetailsActivity;
import com.mireza.yuefu.novel_sixty_seven_k.adapter.me.BrowseHistoryAdapter;
import com.mireza.yuefu.novel_sixty_seven_k.customview.CustomToast;
import com.mireza.yuefu.novel_sixty_seven_k.customview.loading.BottomView;
import com.mireza.yuefu.novel_sixty_seven_k.customview.loading.LoadView;
import com.mireza.yuefu.novel_sixty_seven_k.customview.loading.LoadingDialog;
import com.mireza.yuefu.novel_sixty_seven_k.customview.myBGA.BGANormalRefreshViewHolder;
import com.mireza.yuefu.novel_sixty_seven_k.customview.myBGA.BGARefreshLayout;
import com.mireza.yuefu.novel_sixty_seven_k.customview.popup.Common2PopupWindow;
import com.mireza.yuefu.novel_sixty_seven_k.customview.popup.CommonPopupWindow;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventBrowseHistory;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventBrowseHistoryIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventDeleteAllBrowseHistory;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventDeleteAllBrowseHistoryIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BrowseHistory;
import com.mireza.yuefu.novel_sixty_seven_k.fragment.baseFragment.BaseFragment;
import com.mireza.yuefu.novel_sixty_seven_k.model.LoginModel;
import com.mireza.yuefu.novel_sixty_seven_k.utils.event_bus.EventBusUtil;
import com.mireza.yuefu.novel_sixty_seven_k.utils.status_bar.StatusBarUtil;
import com.mireza.yuefu.novel_sixty_seven_k.voice.VoiceDetailsActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BrowseFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {
    @BindView(R.id.iv_back_local)
    ImageView iv_back_local;
    @BindView(R.id.ll_root)
    LinearLayout ll_root;
    @BindView(R.id.tv_title_view_name)
    TextView tv_title_view_name;
    @BindView(R.id.tv_title_view_right)
    TextView tv_title_view_right;

    @BindView(R.id.bga_browse)
    BGARefreshLayout bga_browse;
    @BindView(R.id.rv_browse)
    RecyclerView rv_browse;
    @BindView(R.id.load_view)
    LoadView load_view;

    View view;

    /**
     * True from when a history request is sent until its success or failure event arrives. The
     * retry button and load-more both check it, so only one request runs at a time.
     */
    boolean isLoadBrowse;

    /**
     * Every row shown so far. The adapter is built over this same list object, so rows reach the
     * screen by changing the list and then calling a notify method.
     */
    List<BrowseHistory> list = new ArrayList<>();
    BrowseHistoryAdapter adapter;
    BottomView bottomView;

    /**
     * Holds only the latest batch; its size tells setBrowseHistoryAdapter where the new rows start
     * in list.
     */
    List<BrowseHistory> listData = new ArrayList<>();

    /**
     * page is the page to request next and oldPage the one just requested; equal values mean no
     * further page. For example, requesting "1" and getting page "2" back leaves them unequal, so
     * load-more stays on; requesting "2" and getting "2" again makes them equal, and the footer
     * switches to completed.
     */
    String page = "1";
    String oldPage = "1";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_browse, container, false);
        unbind = ButterKnife.bind(this, view);
        // Registered before the first request so the reply has a subscriber; setLoadView runs
        // earlier so the placeholder shows until setBrowseHistoryAdapter hides it.
        EventBusUtil.register(this);
        StatusBarUtil.setStatusTextColor(true, getActivity());

        setLoadView();
        setTitleView();
        setBgaRefreshLayout();
        setListeners();
        // Type 0 counts as a refresh: onEventBrowseHistory clears list when the event's status is
        // 0.
        getBrowseHistory(0);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unregistering before the views are unbound stops a late event from reaching handlers
        // whose fields are already null.
        EventBusUtil.unregister(this);
        super.onDestroyView();
        unbind.unbind();
    }

    private void setLoadView() {
        load_view.setVisibility(View.VISIBLE);
        load_view.setLoading(getActivity(), new LoadView.onRefreshOnclick() {
            @Override
            public void refreshClick() {
                // Ignored while a request is in flight, so repeated taps cannot start duplicate
                // loads.
                if (!isLoadBrowse) {
                    getBrowseHistory(0);
                }
            }
        });
    }
    /**
     * 设置TitleView
     */
    private void setTitleView() {
        tv_title_view_name.setVisibility(View.VISIBLE);
        tv_title_view_name.setText("阅读记录");

        tv_title_view_right.setVisibility(View.VISIBLE);
        tv_title_view_right.setText("清空");


    }

    private void getBrowseHistory(int type) {
        isLoadBrowse = true;
        LoginModel.getInstance().loadBrowseHistory(page, type);
    }

    private void setBgaRefreshLayout() {
        bga_browse.setDelegate(this);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getActivity(), true);
        bga_browse.setRefreshViewHolder(refreshViewHolder);
        bga_browse.setPullDownRefreshEnable(false);//关闭下拉刷新
    }

    private void setListeners() {
        // Casts the host to MeDetailsActivity, so any other host activity would throw
        // ClassCastException on tap.
        ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MeDetailsActivity) getActivity()).finish();
            }
        });
        tv_title_view_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing loaded there is nothing to clear, so a toast replaces the
                // confirmation popup.
                if (list.size() == 0) {
                    CustomToast.INSTANCE.showToast(getActivity(), "没有记录", 0);
                } else {
                    showPopup2(v);
                }
            }
        });
    }

    /**
     * The first listener only dismisses. The second shows a non-cancelable loading dialog and
     * sends the delete-all request; the dialog stays up until one of the delete result handlers
     * dismisses it.
     */
    private void showPopup2(View view) {
        final Common2PopupWindow commonPopup2 = new Common2PopupWindow(getActivity(),
                new Common2PopupWindow.OnClickListener() {
                    @Override
                    public void onClick(Common2PopupWindow window, View view) {
                        window.dismiss();
                    }
                }, new Common2PopupWindow.OnClickListener() {
            @Override
            public void onClick(Common2PopupWindow window, View view) {
                LoadingDialog loadingDialog = LoadingDialog.getInstance(getActivity(), 1);
                loadingDialog.setCancelOutside(false);
                loadingDialog.setShowMessage(true);
                loadingDialog.setCancelable(false);
                loadingDialog.setMessage("正在清空..");
                loadingDialog.show();//开启加载框

                LoginModel.getInstance().deleteAllBrowseHistory();
                window.dismiss();
            }
        });
        commonPopup2.ll_et_container.setVisibility(View.GONE);
        commonPopup2.tv_title.setText("确认清空所有阅读记录");
        commonPopup2.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    /**
     * Same flow as showPopup2, built on CommonPopupWindow and with a different title text.
     */
    private void showPopup(View view) {
        final CommonPopupWindow commonPopup = new CommonPopupWindow(getActivity(),
                new CommonPopupWindow.OnClickListener() {
                    @Override
                    public void onClick(CommonPopupWindow window, View view) {
                        window.dismiss();
                    }
                }, new CommonPopupWindow.OnClickListener() {
            @Override
            public void onClick(CommonPopupWindow window, View view) {
                LoadingDialog loadingDialog = LoadingDialog.getInstance(getActivity(), 1);
                loadingDialog.setCancelOutside(false);
                loadingDialog.setShowMessage(true);
                loadingDialog.setCancelable(false);
                loadingDialog.setMessage("正在清空..");
                loadingDialog.show();//开启加载框

                LoginModel.getInstance().deleteAllBrowseHistory();
                window.dismiss();
            }
        });
        commonPopup.ll_et_container.setVisibility(View.GONE);
        commonPopup.tv_title.setText("确定要清除?");
        commonPopup.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    /**
     * The first call builds the RecyclerView with a LinearLayoutManager, the adapter over list and
     * the footer; later calls only notify. Example: 10 rows shown plus a batch of 5 gives 15, so
     * rows 10 to 14 are reported inserted. An empty list uses notifyDataSetChanged, which is how a
     * cleared list is redrawn.
     */
    private void setBrowseHistoryAdapter() {
        if (adapter == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            rv_browse.setLayoutManager(linearLayoutManager);
            adapter = new BrowseHistoryAdapter(getActivity(), list);
            // Must run after the adapter exists because it hands the footer to it; it is the only
            // place bottomView is created, so setFootView below depends on it.
            addFootView();
            rv_browse.setAdapter(adapter);

            adapter.setOnItemClickListener(new BrowseHistoryAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    BrowseHistory browseHistory = list.get(position);
                    // Column id "5" opens VoiceDetailsActivity with the album id as a string and
                    // also sets its static fromWhichBook. Any other value opens
                    // NovelDetailsActivity with getAlbum_id() passed unconverted under "id".
                    if ("5".equals(browseHistory.getColumn_id())) {
                        Intent intent = new Intent(getActivity(), VoiceDetailsActivity.class);
                        intent.putExtra("BOOKID", browseHistory.getAlbum_id() + "");
                        intent.putExtra("BOOKPIC", browseHistory.getImg());
                        VoiceDetailsActivity.fromWhichBook = browseHistory.getAlbum_id() + "";
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getActivity(), NovelDetailsActivity.class);
                        intent.putExtra("id", browseHistory.getAlbum_id());
                        startActivity(intent);
                    }
                }
            });
        } else {
            if (list.size() == 0) {
                adapter.notifyDataSetChanged();
            } else {
                adapter.notifyItemRangeInserted(list.size() - listData.size(), listData.size());//刷新
            }
        }
        setFootView();
        load_view.setVisibility(View.GONE);

    }

    /**
     * Equal pages mean the last page is in, so the footer shows either the empty text or
     * completed. Unequal pages mean more can be loaded.
     */
    private void setFootView() {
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

    /**
     * The state set here is replaced straight away by the setFootView call that follows in
     * setBrowseHistoryAdapter.
     */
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
        // Inflated with rv_browse as parent but not attached, so it gets RecyclerView layout
        // params and is added only through the adapter.
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.header_recharge_history, rv_browse, false);
        adapter.setmHeaderView(headerView);
    }

    //获取阅读记录
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBrowseHistory(EventBrowseHistory event) {
        // Clearing the flag and ending the load-more indicator first lets a later load-more start.
        isLoadBrowse = false;
        bga_browse.endLoadingMore();
        // The page just requested becomes oldPage, and the event's page becomes the next one to
        // request.
        oldPage = page;
        page = event.getPage();
        int type = event.getStatus();
        List<BrowseHistory> dataList = event.getList();

        listData.clear();
        listData.addAll(dataList);

        if (type == 0) {//刷新
            list.clear();
        }
        list.addAll(listData);
        setBrowseHistoryAdapter();
    }

    //获取阅读记录失败
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBrowseHistoryIOE(EventBrowseHistoryIOE event) {
        isLoadBrowse = false;
        bga_browse.endLoadingMore();
        // On an empty screen, a failure with either message checked below is treated as an empty
        // result and shows the empty footer. Any other message shows the failure view with its
        // retry button.
        if (list.size() == 0) {
            String msg = event.getMsg();
            if ("暂无数据".equals(msg) || "暂无内容".equals(msg)) {
                setBrowseHistoryAdapter();
            } else {
                load_view.setVisibility(View.VISIBLE);
                load_view.setLoadFailed(getActivity());
            }
        } else {
            // Items already shown stay put, the footer is restored and the message is toasted.
            setFootView();
            String msg = event.getMsg();
            CustomToast.INSTANCE.showToast(getActivity(), msg, 0);
        }
    }

    //清空阅读记录
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventDeleteAllBrowseHistory(EventDeleteAllBrowseHistory event) {
        // Both pages return to "1" and so are equal, which makes setFootView show the empty text;
        // the next request starts from page "1".
        listData.clear();
        list.clear();
        page = "1";
        oldPage = "1";
        setBrowseHistoryAdapter();
        // Fetched by the same getInstance(activity, 1) call that showed it in the popup listener.
        LoadingDialog loadingDialog = LoadingDialog.getInstance(getActivity(), 1);
        loadingDialog.dismiss();
        CustomToast.INSTANCE.showToast(getActivity(), "已清空", 0);
    }

    //清空阅读记录失败
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventDeleteAllBrowseHistoryIOE(EventDeleteAllBrowseHistoryIOE event) {
        // The list stays as it was; only the dialog closes and the message is toasted.
        LoadingDialog loadingDialog = LoadingDialog.getInstance(getActivity(), 1);
        loadingDialog.dismiss();
        String msg = event.getMsg();
        CustomToast.INSTANCE.showToast(getActivity(), msg, 0);
    }

    //加载更多
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Requests the next page only when no request is running and the page pair still differs.
        if (!isLoadBrowse) {
            if (!page.equals(oldPage)) {
                bottomView.setLoadMore();
                getBrowseHistory(1);
            }
        }
        return false;
    }

    /**
     * Empty body; pull-down refresh is switched off in setBgaRefreshLayout.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {

    }
}
