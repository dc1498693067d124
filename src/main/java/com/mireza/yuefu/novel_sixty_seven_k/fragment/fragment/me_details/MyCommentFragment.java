/*
 * Lists the user's own comments, fetched page by page through NovelModel, with a manage mode for
 * selecting and deleting them. Each request result comes back as an EventBus event on the main
 * thread. onEventMyComment merges the page into the shared list, then creates or refreshes the
 * adapter and footer. The IOE handlers show the empty, failed or toast states. Select-all, delete
 * and count-refresh actions are posted as EventMyCommentSelected events with status 0, 1 or 2, and
 * this same fragment handles them. So the fragment must be registered, between onCreateView and
 * onDestroyView, for any of these actions to take effect.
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
import com.mireza.yuefu.novel_sixty_seven_k.activity.CommentReplayActivity;
import com.mireza.yuefu.novel_sixty_seven_k.activity.MeDetailsActivity;
import com.mireza.yuefu.novel_sixty_seven_k.adapter.comment.CommentMyAdapter;
import com.mireza.yuefu.novel_sixty_seven_k.customview.CustomToast;
import com.mireza.yuefu.novel_sixty_seven_k.customview.loading.BottomView;
import com.mireza.yuefu.novel_sixty_seven_k.customview.loading.LoadView;
import com.mireza.yuefu.novel_sixty_seven_k.customview.loading.LoadingDialog;
import com.mireza.yuefu.novel_sixty_seven_k.customview.myBGA.BGANormalRefreshViewHolder;
import com.mireza.yuefu.novel_sixty_seven_k.customview.myBGA.BGARefreshLayout;
import com.mireza.yuefu.novel_sixty_seven_k.customview.popup.CommonPopupWindow;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventMyComment;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventMyCommentDel;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventMyCommentDelIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventMyCommentIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventMyCommentSelected;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.MyComment;
import com.mireza.yuefu.novel_sixty_seven_k.fragment.baseFragment.BaseFragment;
import com.mireza.yuefu.novel_sixty_seven_k.model.NovelModel;
import com.mireza.yuefu.novel_sixty_seven_k.utils.event_bus.EventBusUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyCommentFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

    View view;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_my_comment, container, false);
        // Views are bound before the setup calls below because every one of them touches a bound
        // field.
        unbind = ButterKnife.bind(this, view);

        EventBusUtil.register(this);

        setLoadView();
        setTitleView();
        setBgaRefreshLayout();
        setListeners();

        return view;
    }

    @BindView(R.id.ll_root)
    LinearLayout ll_root;
    @BindView(R.id.iv_back_local)
    ImageView iv_back_local;
    @BindView(R.id.tv_title_view_name)
    TextView tv_title_view_name;
    @BindView(R.id.tv_title_view_right)
    TextView tv_title_view_right;
    @BindView(R.id.bga_my_comment)
    BGARefreshLayout bga_my_comment;
    @BindView(R.id.rv_my_comment)
    RecyclerView rv_my_comment;
    @BindView(R.id.ll_bottom_edit)
    LinearLayout ll_bottom_edit;
    @BindView(R.id.tv_bottom_selected_count)
    TextView tv_bottom_selected_count;
    @BindView(R.id.tv_bottom_selected_all)
    TextView tv_bottom_selected_all;
    @BindView(R.id.tv_bottom_delete)
    TextView tv_bottom_delete;
    @BindView(R.id.load_view)
    LoadView load_view;

    /**
     * True from getMyComment until either result handler runs. It blocks manage-mode toggles,
     * selection events, retry and load-more, so the list is not changed while a page is pending.
     */
    boolean isLoadMore = false;
    /**
     * page is the page the next request asks for, and oldPage is the one asked for before it, both
     * as strings from the event. When the two are equal, setFootView and load-more treat the list
     * as complete.
     */
    String page = "1";
    String oldPage = "1";
    /**
     * Passed to the adapter's constructor and refreshed with notifyDataSetChanged after each
     * change. Selection state is kept on the MyComment items themselves.
     */
    List<MyComment> list = new ArrayList<>();
    /**
     * Taken from the latest result event. headerPath is only read when the adapter is first
     * created, while pinglun_count feeds the title on every result.
     */
    String headerPath;
    String pinglun_count;

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including when returning from the reply screen opened by an item
        // click. Paging restarts from the first page because the list is replaced.
        page = "1";
        oldPage = "1";
        getMyComment(0);
    }

    @Override
    public void onDestroyView() {
        // Unregistered before the views are unbound, because every subscriber below touches bound
        // views.
        EventBusUtil.unregister(this);
        super.onDestroyView();
        unbind.unbind();
    }

    private void setListeners() {
        //返回
        ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MeDetailsActivity) getActivity()).finish();
            }
        });
        //管理
        tv_title_view_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The mode cannot switch while a page is loading, since the result would change
                // the list under the selection.
                if (isLoadMore){
                    CustomToast.INSTANCE.showToast(getActivity(), "正在加载..", 0);
                    return;
                }
                if (adapter == null){
                    return;
                }

                // The button's own text is the mode flag: 管理 means manage mode is off, and any
                // other text means it is on.
                String s = tv_title_view_right.getText().toString();
                if ("管理".equals(s)) {
                    tv_title_view_right.setText("取消");
                    ll_bottom_edit.setVisibility(View.VISIBLE);

                    adapter.setEdit(true);
                    adapter.notifyDataSetChanged();
                } else {
                    tv_title_view_right.setText("管理");
                    // Leaving manage mode clears every selection, then posts status 2 so the
                    // selected-count label is recounted to 0.
                    for (int i = 0; i < list.size(); i++) {
                        MyComment comment = list.get(i);
                        comment.setSelected(false);
                    }
                    ll_bottom_edit.setVisibility(View.GONE);

                    adapter.setEdit(false);
                    adapter.notifyDataSetChanged();
                    EventBus.getDefault().post(new EventMyCommentSelected(2));
                }
            }
        });
        //全选
        tv_bottom_selected_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posted as an event rather than handled here, so it passes through the loading
                // check in onEventMyCommentSelected.
                EventBus.getDefault().post(new EventMyCommentSelected(0));
            }
        });
        //删除
        tv_bottom_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new EventMyCommentSelected(1));
            }
        });
    }

    /**
     * type is forwarded to the model. The result arrives later as EventMyComment or
     * EventMyCommentIOE, and both of them reset isLoadMore.
     */
    private void getMyComment(int type) {
        isLoadMore = true;
        NovelModel.getInstance().getMyComment(page, type);
    }

    private void setTitleView(){
        tv_title_view_name.setVisibility(View.VISIBLE);
        tv_title_view_name.setText("我的评论");

        tv_title_view_right.setVisibility(View.VISIBLE);
        tv_title_view_right.setText("管理");
    }

    private void setBgaRefreshLayout() {
        bga_my_comment.setDelegate(this);
        // 设置下拉刷新和上拉加载更多的风格     
        BGANormalRefreshViewHolder viewHolder = new BGANormalRefreshViewHolder(getActivity(), true);
        bga_my_comment.setRefreshViewHolder(viewHolder);
        // Only pull-up loading is used, which is why onBGARefreshLayoutBeginRefreshing is left
        // empty.
        bga_my_comment.setPullDownRefreshEnable(false);
    }

    private void setLoadView() {
        load_view.setVisibility(View.VISIBLE);
        load_view.setLoading(getActivity(), new LoadView.onRefreshOnclick() {
            @Override
            public void refreshClick() {
                // A retry from the loading view starts a request only when none is pending.
                if (!isLoadMore) {
                    getMyComment(0);
                }
            }
        });
    }

    CommentMyAdapter adapter;
    BottomView bottomView;
    /**
     * The first result creates the adapter, footer and click listener, and later results only
     * refresh them. It must run after onEventMyComment has updated list, page and pinglun_count.
     */
    private void setMyCommentAdapter() {
        if (adapter == null) {
            //1.添加布局管理器
            LinearLayoutManager manager = new LinearLayoutManager(getActivity()); //添加管理者
            rv_my_comment.setLayoutManager(manager);
            //2.添加Adapter
            adapter = new CommentMyAdapter(getActivity(), headerPath, list);
            addFootView();                                  //adapter添加footView
            rv_my_comment.setAdapter(adapter);

            adapter.setOnItemClickListener(new CommentMyAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int adapterPosition) {
                    // Opens the reply screen with the clicked comment's album and comment ids.
                    // onResume reloads the list when the user returns.
                    MyComment comment = list.get(adapterPosition);

                    // 跳转到评论回复
                    Intent intent = new Intent(getActivity(), CommentReplayActivity.class);
                    intent.putExtra("album_id", comment.getAlbum_id());
                    intent.putExtra("comment_id", comment.getId());
                    startActivity(intent);
                }
            });

        } else {
            adapter.notifyDataSetChanged();

            // In manage mode the selected count is recounted, because rows were added or replaced.
            if (adapter.isEdit()){
                EventBus.getDefault().post(new EventMyCommentSelected(2));
            }
        }

        setFootView();

        load_view.setVisibility(View.GONE);
        tv_title_view_name.setText("我的书评(" + pinglun_count + ")");
    }

    private void setFootView(){
        // Example: page 1 is requested and the event reports page "2", giving oldPage "1" and page
        // "2". The pages differ, so the footer offers more. If the next event then reports "2"
        // again, the two are equal and the footer either shows the empty text or is hidden.
        if (page.equals(oldPage)){
            if (list.size() == 0){
                bottomView.setCompletedNone("还没有回复哦");
            }else {
                bottomView.setVisibility(View.GONE);
            }
        }else {
            bottomView.setCompletedText("上拉加载更多");
        }
    }

    private void addFootView(){
        //2.2adapter添加footView
        bottomView = new BottomView(getActivity());
        adapter.setmFootView(bottomView);
        if (list.size() == 0) {
            bottomView.setCompletedNone("还没有回复哦");
        }else {
            bottomView.setCompleted();
        }
    }

    /**
     * 确认删除评论
     * @param comment_id
     * @param count
     */
    private void showDeleteDialog(final String comment_id, final int count) {
        //添加弹出框
        CommonPopupWindow commonPopupWindow = new CommonPopupWindow(getActivity(), new CommonPopupWindow.OnClickListener() {
            @Override
            public void onClick(CommonPopupWindow popup, View view) {
                popup.dismiss();
            }
        }, new CommonPopupWindow.OnClickListener() {
            @Override
            public void onClick(CommonPopupWindow popup, View view) {
                popup.dismiss();

                LoadingDialog dialog = LoadingDialog.getInstance(getActivity(), 1);
                dialog.setCancelOutside(false);
                dialog.setShowMessage(true);
                dialog.setCancelable(false);
                dialog.setMessage("正在清除..");
                dialog.show();

                //删除评论
                NovelModel.getInstance().getDelComment(comment_id, count);
            }
        });
        //设置view属性，比如文本，点击事件等
        commonPopupWindow.ll_et_container.setVisibility(View.GONE);
        commonPopupWindow.tv_title.setText("确定要清除?");
        //显示弹出框在某个父容器同的位置
        commonPopupWindow.showAtLocation(view
                , Gravity.CENTER, 0, 0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMyComment(EventMyComment event) {
        isLoadMore = false;
        bga_my_comment.endRefreshingFirstSuccess();

        int status = event.getStatus();
        List<MyComment> tempList = event.getList();

        // A status of 0 replaces the list and any other status appends to it. First-page requests
        // here pass type 0 and load-more passes type 1.
        if (status == 0) {
            list.clear();
        }
        list.addAll(tempList);

        // Shifting the pages before reading the new one is what lets setFootView and load-more
        // detect the end of the list.
        oldPage = page;
        page = event.getPage();
        headerPath = event.getHeaderPath();
        pinglun_count = event.getPinglun_count();

        setMyCommentAdapter();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMyCommentIOE(EventMyCommentIOE event) {
        isLoadMore = false;
        bga_my_comment.endRefreshingFirstError();

        // A 暂无数据 message shows the empty state even over existing rows. Any other error shows the
        // failure screen only when nothing is loaded yet; otherwise it only shows a toast, so the
        // rows that are already visible stay.
        if ("暂无数据".equals(event.getMsg())){
            load_view.setVisibility(View.VISIBLE);
            load_view.setLoadNone(getActivity());

        }else {
            if (list.size() == 0){
                load_view.setVisibility(View.VISIBLE);
                load_view.setLoadFailed(getActivity());

            }else {
                CustomToast.INSTANCE.showToast(getActivity(), event.getMsg(), 0);

            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMyCommentSelected(EventMyCommentSelected event) {
        // While a page is loading, the selection may be about to be replaced, so all three actions
        // are refused.
        if (isLoadMore){
            CustomToast.INSTANCE.showToast(getActivity(), "正在加载..", 0);
            return;
        }

        int status = event.getStatus();
        //全选
        if (status == 0) {
            for (int i = 0; i < list.size(); i++) {
                MyComment comment = list.get(i);
                comment.setSelected(true);
            }
            adapter.notifyDataSetChanged();
            EventBus.getDefault().post(new EventMyCommentSelected(2));

        } else if (status == 1) {
            //删除
            String ids = "";
            int num = 0;
            for (int i = 0; i < list.size(); i++) {
                MyComment comment = list.get(i);
                if (comment.isSelected()) {
                    ids = ids + comment.getId() + ",";
                    num += 1;
                }
            }
            if ("".equals(ids)) {
                CustomToast.INSTANCE.showToast(getActivity(), "请至少选择一本书籍", 0);
                return;
            }
            // Once the empty check has passed, the string always ends with a comma, so this
            // removes exactly the last one.
            if (ids.endsWith(",")) {
                ids = ids.substring(0, ids.lastIndexOf(","));
            }
            showDeleteDialog(ids, num);

        } else if (status == 2) {
            //刷新
            int num = 0;
            for (int i = 0; i < list.size(); i++) {
                MyComment comment = list.get(i);
                if (comment.isSelected()) {
                    num += 1;
                }
            }
            tv_bottom_selected_count.setText("已选择: " + num);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventDelMyComment(EventMyCommentDel event) {
        // After a successful delete, paging is reset and page 1 is reloaded with type 0. That
        // replaces the list and so drops the removed rows.
        LoadingDialog.getInstance(getActivity(), 1).dismiss();
        CustomToast.INSTANCE.showToast(getActivity(), "删除成功", 0);
        load_view.setVisibility(View.VISIBLE);
        page = "1";
        oldPage = "1";

        getMyComment(0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventDelMyCommentIOE(EventMyCommentDelIOE event) {
        LoadingDialog.getInstance(getActivity(), 1).dismiss();

        String msg = event.getMsg();
        CustomToast.INSTANCE.showToast(getActivity(), msg, 0);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Another page is requested only while the last result moved page forward and no request
        // is pending.
        if (!page.equals(oldPage)) {
            if (!isLoadMore) {
                bottomView.setLoadMore();
                getMyComment(1);
            }
        }
        return false;
    }
}
