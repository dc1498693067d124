/*
 * Shows the user's bookshelf in a pull-to-refresh RecyclerView by merging network shelf entries,
 * locally stored books and an optional ad entry into one list, listBookShelfUser, which the
 * BulkAdapter reads directly. On start, cached lists from CollectionsManager are shown at once and
 * a network load is started. Results arrive as EventBus events on the main thread, and each
 * handler rebuilds or edits the list, then calls setShelfAdapter. Edit mode, selection and
 * deletion are driven by EventShelfEditTwo and EventShelfSelected events plus confirmation popups;
 * a network removal only leaves the list when EventRemoveFromShelf arrives. The flags isLoadMore,
 * isLoadMoreAd and isLoadSignInfo keep requests of the same kind from overlapping. Events are only
 * handled between registration in onCreateView and unregistration in onDestroyView.
 */
package com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.shelf;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.activity.NovelDetailsActivity;
import com.mireza.yuefu.novel_sixty_seven_k.activity.WebActivity;
import com.mireza.yuefu.novel_sixty_seven_k.adapter.shelf.BulkAdapter;
import com.mireza.yuefu.novel_sixty_seven_k.customview.CustomToast;
import com.mireza.yuefu.novel_sixty_seven_k.customview.loading.LoadView;
import com.mireza.yuefu.novel_sixty_seven_k.customview.loading.LoadingDialog;
import com.mireza.yuefu.novel_sixty_seven_k.customview.myBGA.BGAMeiTuanRefreshViewHolder;
import com.mireza.yuefu.novel_sixty_seven_k.customview.myBGA.BGARefreshLayout;
import com.mireza.yuefu.novel_sixty_seven_k.customview.popup.Common3PopupWindow;
import com.mireza.yuefu.novel_sixty_seven_k.customview.popup.CommonPopupWindow;
import com.mireza.yuefu.novel_sixty_seven_k.customview.popup.SignPopupWindow;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventAddLocalToShelf;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventBookShelf;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventBookShelfIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventLoginOut;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventLoginWithout;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventRefreshAllShelf;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventRemoveFromShelf;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventRemoveFromShelfIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventShelfAdIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventBookShelfAdSuccess;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventShelfEditTwo;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventShelfSelected;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventShelfSelectedUpdate;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventSign;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventSignList;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventSignListIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.AdModel;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.AdModelAll;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookShelf;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.SignInfoAll;
import com.mireza.yuefu.novel_sixty_seven_k.fragment.baseFragment.BaseFragment;
import com.mireza.yuefu.novel_sixty_seven_k.model.LoginModel;
import com.mireza.yuefu.novel_sixty_seven_k.model.NovelModel;
import com.mireza.yuefu.novel_sixty_seven_k.utils.LogUtils;
import com.mireza.yuefu.novel_sixty_seven_k.utils.NetworkTypeUtils;
import com.mireza.yuefu.novel_sixty_seven_k.utils.SharedPrefsUtil;
import com.mireza.yuefu.novel_sixty_seven_k.utils.date.CalendarUtils;
import com.mireza.yuefu.novel_sixty_seven_k.utils.event_bus.EventBusUtil;
import com.mireza.yuefu.novel_sixty_seven_k.utils.read_book.CollectionsManager;
import com.mireza.yuefu.novel_sixty_seven_k.utils.read_book.SettingManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Also acts as the refresh layout's delegate, so a pull-down lands in
 * onBGARefreshLayoutBeginRefreshing.
 */
public class BulkInterFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

    View view;

    /**
     * Stays null until setShelfAdapter first runs, and is reset in onDestroyView. Several event
     * handlers return early while it is null, so events that arrive before the first list is built
     * are ignored.
     */
    BulkAdapter adapter;
    @BindView(R.id.bga_refresh_shelf_inter)
    BGARefreshLayout bga_refresh_shelf_inter;
    @BindView(R.id.rv_shelf_inter)
    RecyclerView rv_shelf_inter;
    @BindView(R.id.load_view)
    LoadView load_view;
    @BindView(R.id.tv_sign)
    TextView tv_sian;

    /**
     * Tag passed to loadShelfAd. onDestroyView cancels all OkGo requests under this tag, so no ad
     * result is posted after the view is gone.
     */
    String tagClassShelf = getClass().getSimpleName();
    /**
     * Set in getData and cleared only by EventBookShelf or EventBookShelfIOE. While it is true,
     * item clicks, edit mode, selection and pull-down refresh are refused with a toast. A newly
     * arrived ad is also not inserted, because the list is about to be rebuilt.
     */
    boolean isLoadMore = false;    //是否正在联网刷新书架数据

    String p = "1";
    BookShelf book;

    String oldp = "0";
    /**
     * Order after a network load: the ad entry at index 0 if there is one, then network entries,
     * then local books. Positions reported by adapter callbacks index this list.
     */
    List<BookShelf> listBookShelfUser = new ArrayList<>();                    //书架展示的数据
    /**
     * Holds the same objects that were appended to listBookShelfUser. onEventAddLocalToShelf uses
     * it to take the previous local entries out before appending the refreshed set.
     */
    List<BookShelf> listLocal = new ArrayList<>();                    //本地手机存储的数据
    /**
     * manager1 is the single-column layout for list mode; manager2 is the three-column grid.
     */
    RecyclerView.LayoutManager manager1 = null;
    RecyclerView.LayoutManager manager2 = null;
    String timeStr;
    String strSign;
    /**
     * True while a sign-list request is pending. It blocks a second request from the sign label
     * and is cleared by both EventSignList and EventSignListIOE.
     */
    boolean isLoadSignInfo = false;
    /**
     * True while an ad request is in flight. onEventBookShelfSuccess only prepends bookShelfAd
     * when this is false, because while a request is pending onEventShelfAdSuccess inserts the
     * fresh ad itself.
     */
    boolean isLoadMoreAd = false;
    /**
     * Shelf entry built from the first ad, marked with is_system "3". Null for VIP users.
     */
    BookShelf bookShelfAd;
    /**
     * Passed to getSignList. onEventSignList only acts on events whose state is 3, which matches
     * this value.
     */
    int state = 3;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_shelf_inter_2, container, false);
        // Views are bound before registering. EventBus delivers sticky events (ad success, sign)
        // during register, and their handlers touch tv_sian and the list.
        unbind = ButterKnife.bind(this, view);

        EventBusUtil.register(this);
        // The load view and refresh layout are configured before showShelf, which may show the
        // load view or start the refresh animation.
        setLoadView();
        setBGARefreshLayout();
        signState();
        showShelf();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rechecked on every resume, so the label follows a date change or a sign-in made on
        // another screen.
        signState();
    }

    @Override
    public void onDestroyView() {
        // Unregisters first so no handler runs against views that are about to be unbound.
        EventBusUtil.unregister(this);
        OkGo.getInstance().cancelTag(tagClassShelf);
        super.onDestroyView();
        unbind.unbind();
        // The fragment object outlives its view. Nulling the adapter and clearing both lists lets
        // the next onCreateView build a fresh adapter, and keeps showShelf from appending cached
        // entries twice.
        adapter = null;
        listBookShelfUser.clear();
        listLocal.clear();
    }


    String uid;

    //判断是否签到了
    public void signState() {
        // The user counts as signed in for today when the value stored under "sign" + uid equals
        // today's date string from getFormatedTime_ymmd. With no uid the label is left unchanged.
        uid = SharedPrefsUtil.getValue("uid", "");
        if (uid != null && !"".equals(uid)) {
            timeStr = CalendarUtils.getFormatedTime_ymmd(System.currentTimeMillis());
            strSign = SharedPrefsUtil.getValue("sign" + uid, "");
            if (timeStr.equals(strSign)) {
                tv_sian.setText("今日已签到");
            } else {
                tv_sian.setText("今日未签到");
            }
        }
    }

    /**
     * Cache-first display. If both cached lists are null, the load view is shown and a full load
     * starts. Otherwise network cache and then local cache fill the list, the adapter is built,
     * and a refresh load runs behind it.
     */
    private void showShelf() {
        //直接加载缓存中的书架数据，用户体验好
        List<BookShelf> collectionListAll = CollectionsManager.getInstance().getCollectionListAll();
        List<BookShelf> collectionListLocal = CollectionsManager.getInstance().getCollectionListLocal();

        if (collectionListAll == null && collectionListLocal == null) {
            load_view.setVisibility(View.VISIBLE);
            getData(false);
        } else {
            if (collectionListAll != null) {
                listBookShelfUser.addAll(collectionListAll);
            }
            if (collectionListLocal != null) {
                // Local entries go into listLocal as well, so a later onEventAddLocalToShelf can
                // find and replace them.
                listLocal.addAll(collectionListLocal);
                listBookShelfUser.addAll(listLocal);
            }
            //加载适配器
            setShelfAdapter();
            //而后进行联网刷新
            getData(true);
            // Shows the refresh animation while the request runs. The success and fail handlers
            // end it.
            bga_refresh_shelf_inter.beginClickRefreshing();
        }
    }

    /**
     * Builds the reversed copy before clearing, so the method also works when the list passed in
     * is listBookShelfUser itself. Clearing first would empty the source. Example: [A, B, C]
     * becomes [C, B, A].
     */
    public void reverseList2(List<BookShelf> list) {
        List<BookShelf> listTemp = new ArrayList<>();
        for (int i = list.size() - 1; i >= 0; i--) {
            listTemp.add(list.get(i));
        }
        listBookShelfUser.clear();
        listBookShelfUser.addAll(listTemp);
    }

    /**
     * The adapter keeps a reference to listBookShelfUser. Handlers therefore change that list in
     * place and call this method, and later calls only notify. Setting the list field to a new
     * list would leave the adapter showing the old one.
     */
    private void setShelfAdapter() {
        if (adapter == null) {
            adapter = new BulkAdapter(getActivity(), listBookShelfUser);
            BulkAdapter.MyItemDecoration mMyItemDecoration = adapter.new MyItemDecoration(getActivity());
            rv_shelf_inter.addItemDecoration(mMyItemDecoration);//添加分割线
            rv_shelf_inter.setItemAnimator(new DefaultItemAnimator());
            //先设置布局管理器
            manager2 = new GridLayoutManager(getActivity(), 3);
            rv_shelf_inter.setLayoutManager(manager2);
            //再加载底部
            addFootView();
            //添加监听
            setListeners();
            //设置适配器 适配器里面自带数据，最后设置
            rv_shelf_inter.setAdapter(adapter);
            //列表模式时改为单列
            if (SettingManager.getInstance().getShelfModel() == 0) {
                manager1 = new GridLayoutManager(getActivity(), 1);
                rv_shelf_inter.setLayoutManager(manager1);
            }
        } else {
            // In edit mode, EventShelfSelected(2) is handled by this fragment's own
            // onEventShelfSelected, which recounts selected entries and posts
            // EventShelfSelectedUpdate.
            adapter.notifyDataSetChanged();
            //编辑状态下更新选中数量
            if (adapter.getEditStatus() == 1) {
                EventBus.getDefault().post(new EventShelfSelected(2));
            }
        }
        // Hidden on both paths, since any call here means there is data to show.
        load_view.setVisibility(View.GONE);
    }


    private void addFootView() {                 //底部footer
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.foot_view_shelf, rv_shelf_inter, false);
        adapter.addFootView(view);
        View view2 = LayoutInflater.from(getActivity()).inflate(R.layout.foot_view_shelf_wall, rv_shelf_inter, false);
        adapter.addFootViewWall(view2);
    }

    private void setListeners() {
        //1 条目的长按监听 弹出移除书架的对话框
        adapter.setOnItenLongClickListener(new BulkAdapter.OnItenLongClickListener() {
            @Override
            public void onItemLongClick(int position) {
                // Long press and the corner delete button both open the single-book dialog with
                // the tapped position.
                String bookId = listBookShelfUser.get(position).getAlbum_id();
                showDeleteDialog(bookId, null, true, position);
            }
        });
        //2 条目 item的点击事件
        adapter.setOnItemClickListener(new BulkAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Refused while loading, because onEventBookShelfSuccess clears and rebuilds the
                // list and the position could point at a different entry.
                if (isLoadMore) {
                    CustomToast.INSTANCE.showToast(getActivity(), "正在加载..", 0);
                    return;
                }

                book = listBookShelfUser.get(position);

                // For a local book the handler returns here when the write-settings permission is
                // not needed (pre-M) or already granted. Otherwise it opens the permission screen
                // with request code 101 and goes on to the checks below.
                if (book.isFromSD()) {
                    //检查是否有写入Settings权限
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.System.canWrite(getActivity().getApplicationContext())) {
                        return;
                    }
                    Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                    intent.setData(Uri.parse("package:" + getActivity().getPackageName()));
                    startActivityForResult(intent, 101);
                }


                String is_system = book.getIs_system();
                String bookId = book.getAlbum_id();
                // "3" marks the ad entry from onEventShelfAdSuccess. Its is_new holds the ad's url
                // type: "1" opens the href stored in album_id in WebActivity, and any other value
                // treats album_id as a novel id for NovelDetailsActivity.
                if ("3".equals(is_system)) {
                    if ("1".equals(book.getIs_new())) {
                        Intent intent = new Intent(getActivity(), WebActivity.class);
                        intent.putExtra("url", bookId);
                        intent.putExtra("title", book.getAlbum_name());
                        intent.putExtra("pay", false);
                        startActivity(intent);
                        return;
                    } else {
                        Intent intent = new Intent(getActivity(), NovelDetailsActivity.class);
                        intent.putExtra("id", bookId);
                        startActivity(intent);
                        return;
                    }
                }
                // Every click that reaches this line sets is_new to "1". Ad entries return above
                // and never reach it.
                book.setIs_new("1");


                //6.0+ 没有写入Settings权限时跳转授权
                if (Build.VERSION.SDK_INT >= 23 && !Settings.System.canWrite(getActivity().getApplicationContext())) {
                    // Request code 102 keeps this apart from the local-book request 101;
                    // onActivityResult only inspects 101.
                    Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                    intent.setData(Uri.parse("package:" + getActivity().getPackageName()));
                    startActivityForResult(intent, 102);
                }
            }

        });
        //3条目 按右下角的小叉进行删除
        adapter.setOnSignalDeleteClick(new BulkAdapter.OnSignalDeleteClick() {
            @Override
            public void onSignalDeleteClick(int position) {
                String bookId = listBookShelfUser.get(position).getAlbum_id();
                //当前条目的bookId
                showDeleteDialog(bookId, null, true, position);
            }
        });
        //4 底部的点击
        adapter.setOnFootClickListener(new BulkAdapter.OnFootClickListener() {
            @Override
            public void onFootClick() {
            }
        });

        // Repeats signState's check on tap. If today is not yet signed and no request is pending,
        // it sets the flag, shows the loading dialog and requests the sign list. The result comes
        // back as EventSignList or EventSignListIOE.
        tv_sian.setOnClickListener(new View.OnClickListener() {//签到详情
            @Override
            public void onClick(View v) {
                uid = SharedPrefsUtil.getValue("uid", "");
                if (uid != null && !"".equals(uid)) {
                    timeStr = CalendarUtils.getFormatedTime_ymmd(System.currentTimeMillis());
                    strSign = SharedPrefsUtil.getValue("sign" + uid, "");
                    if (timeStr.equals(strSign)) {
                        CustomToast.INSTANCE.showToast(getActivity(), "您今天已签到过");
                    } else {
                        if (isLoadSignInfo) {
                            return;
                        }
                        isLoadSignInfo = true;
                        showDialog("每日签到信息..");
                        //登录之后
                        LoginModel.getInstance().getSignList(state);
                    }
                } else {
                    CustomToast.INSTANCE.showToast(getActivity(), "请登录后重试");
                }
            }
        });
    }

    private void showDialog(String message) {
        // disMissDialog asks getInstance with the same arguments to close the dialog opened here.
        LoadingDialog dialog = LoadingDialog.getInstance(getActivity(), 1);
        dialog.setCancelOutside(false);
        dialog.setShowMessage(true);
        dialog.setCancelable(false);
        dialog.setMessage(message);
        dialog.show();
    }

    private void disMissDialog() {
        LoadingDialog dialog = LoadingDialog.getInstance(getActivity(), 1);
        dialog.dismiss();
    }

    private void addHeaderView() {                 //顶部header
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.header_shelf, rv_shelf_inter, false);
        adapter.addHeaderView(view);
    }

    //配置书架刷新界面
    private void setBGARefreshLayout() {
        // The delegate sends pull-down refresh to onBGARefreshLayoutBeginRefreshing; loading more
        // is turned down there by returning false.
        bga_refresh_shelf_inter.setDelegate(this);
        BGAMeiTuanRefreshViewHolder refreshViewHolder = new BGAMeiTuanRefreshViewHolder(getActivity(), false);
        refreshViewHolder.setPullDownImageResource(R.drawable.refresh_down);
        refreshViewHolder.setChangeToReleaseRefreshAnimResId(R.drawable.change_refresh);
        refreshViewHolder.setRefreshingAnimResId(R.drawable.refresh_refreshing);
        bga_refresh_shelf_inter.setRefreshViewHolder(refreshViewHolder);
        bga_refresh_shelf_inter.setPullDownRefreshEnable(true);
    }

    private void setLoadView() {
        // The retry button on the failure view starts a full load only when none is in flight.
        load_view.setLoading(getActivity(), new LoadView.onRefreshOnclick() {
            @Override
            public void refreshClick() {
                if (!isLoadMore) {
                    getData(false);
                }
            }
        });
    }

    private void getData(boolean isRefresh) {
        // The flag is set before the request so the guards apply at once. Only the success or
        // failure event clears it.
        isLoadMore = true;
        NovelModel.getInstance().loadBookShelfData(isRefresh);
    }

    private void getDataAd() {
        // Cleared by EventBookShelfAdSuccess or EventShelfAdIOE.
        isLoadMoreAd = true;
        NovelModel.getInstance().loadShelfAd(tagClassShelf, false);
    }

    /**
     * Confirmation used for deleting several selected books (called with one = false). bookId is a
     * comma-joined id string of the selected network books, and listLocalTemp holds the selected
     * local ones. Local books leave at once. Network books stay until EventRemoveFromShelf, which
     * drops every selected entry.
     */
    private void showDeleteDialog3(final String bookId, final List<BookShelf> listLocalTemp, final boolean one, final int position) {
        final Common3PopupWindow popupWindow = new Common3PopupWindow(getActivity(), new Common3PopupWindow.OnClickListener() {
            @Override
            public void onClick(Common3PopupWindow window, View v) {
                window.dismiss();
            }
        }, new Common3PopupWindow.OnClickListener() {
            @Override
            public void onClick(Common3PopupWindow window, View v) {
                window.dismiss();
                //删除书架的几种情况
                if (one) {//一本 区分 本地和网络

                    // In the single-book branch the position is read when the user confirms, not
                    // when the dialog opens.
                    BookShelf book = listBookShelfUser.get(position);
                    if (book.isFromSD()) {
                        CollectionsManager.getInstance().removeLocalSignal(bookId, true);
                        listBookShelfUser.remove(position);
                        adapter.notifyDataSetChanged();
                        CustomToast.INSTANCE.showToast(getActivity(), "移除书架成功", 0);
                        return;
                    }
                    if (NetworkTypeUtils.isNetworkAvalible()) {
                        book.setSelected(true);
                        LoadingDialog loadingDialog = LoadingDialog.getInstance(getActivity(), 1);
                        loadingDialog.setCancelOutside(false);
                        loadingDialog.setShowMessage(true);
                        loadingDialog.setCancelable(false);
                        loadingDialog.setMessage("正在清除..");
                        loadingDialog.show();
                        //网络书移除
                        NovelModel.getInstance().removeFromShelf(bookId, 0);
                    } else {
                        CustomToast.INSTANCE.showToast(getActivity(), "请联网之后，重试", 1);
                    }
                } else {//多本：先移除所有选中的本地书，而后根据bookid集合调用接口删除
                    // Local books are removed from storage and the list without any network call.
                    if (listLocalTemp != null && listLocalTemp.size() != 0) {
                        for (int i = 0; i < listLocalTemp.size(); i++) {
                            String bookIdTemp = listLocalTemp.get(i).getAlbum_id();
                            CollectionsManager.getInstance().removeLocalSignal(bookIdTemp, true);
                        }
                        listBookShelfUser.removeAll(listLocalTemp);
                        adapter.notifyDataSetChanged();
                    }
                    // An empty id string means only local books were selected, so no request is
                    // sent and no loading dialog is shown.
                    if (!"".equals(bookId)) {
                        LoadingDialog loadingDialog = LoadingDialog.getInstance(getActivity(), 1);
                        loadingDialog.setCancelOutside(false);
                        loadingDialog.setShowMessage(true);
                        loadingDialog.setCancelable(false);
                        loadingDialog.setMessage("正在清除..");
                        loadingDialog.show();
                        //网络书移除
                        NovelModel.getInstance().removeFromShelf(bookId, 0);
                    }
                }
            }
        });

        String line1;
        if (one) {
            line1 = "移除书架?";
        } else {
            line1 = "是否选择删除该书籍";
        }
        popupWindow.ll_et_container.setVisibility(View.GONE);
        popupWindow.tv_title.setText(line1);
        //设置窗口显示方式
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 10);
    }

    /**
     * For a single book (one true), position indexes listBookShelfUser when the dialog opens. Local
     * books are removed at once; network books wait for the server event.
     */
    private void showDeleteDialog(final String bookId, final List<BookShelf> listLocalTemp, final boolean one, final int position) {
        // The entry is captured when the dialog opens. On confirm, findShelfEntry is given the
        // list, this entry and the id; a null result closes the dialog with nothing removed.
        final BookShelf target = one ? listBookShelfUser.get(position) : null;
        final CommonPopupWindow popupWindow = new CommonPopupWindow(getActivity(), new CommonPopupWindow.OnClickListener() {
            @Override
            public void onClick(CommonPopupWindow window, View v) {
                window.dismiss();
            }
        }, new CommonPopupWindow.OnClickListener() {
            @Override
            public void onClick(CommonPopupWindow window, View v) {
                window.dismiss();
                //删除书架的几种情况
                if (one) {//一本 区分 本地和网络
                    BookShelf book = ShelfInterFragment.findShelfEntry(listBookShelfUser, target, bookId);
                    if (book == null) {
                        return;
                    }
                    if (book.isFromSD()) {
                        CollectionsManager.getInstance().removeLocalSignal(bookId, true);
                        listBookShelfUser.remove(book);
                        adapter.notifyDataSetChanged();
                        CustomToast.INSTANCE.showToast(getActivity(), "移除书架成功", 0);
                        return;
                    }
                    if (NetworkTypeUtils.isNetworkAvalible()) {
                        // Marking the entry selected is what makes onEventRemoveFromShelf, which
                        // keeps only unselected entries, drop it once the server confirms.
                        book.setSelected(true);
                        LoadingDialog loadingDialog = LoadingDialog.getInstance(getActivity(), 1);
                        loadingDialog.setCancelOutside(false);
                        loadingDialog.setShowMessage(true);
                        loadingDialog.setCancelable(false);
                        loadingDialog.setMessage("正在清除..");
                        loadingDialog.show();
                        //网络书移除
                        NovelModel.getInstance().removeFromShelf(bookId, 0);
                    } else {
                        CustomToast.INSTANCE.showToast(getActivity(), "请联网之后，重试", 1);
                    }
                } else {//多本：先移除所有选中的本地书，而后根据bookid集合调用接口删除
                    if (listLocalTemp != null && listLocalTemp.size() != 0) {
                        for (int i = 0; i < listLocalTemp.size(); i++) {
                            String bookIdTemp = listLocalTemp.get(i).getAlbum_id();
                            CollectionsManager.getInstance().removeLocalSignal(bookIdTemp, true);
                        }
                        listBookShelfUser.removeAll(listLocalTemp);
                        adapter.notifyDataSetChanged();
                    }
                    // Same rule as the multi-book path: an empty id string means only local books
                    // were chosen.
                    if (!"".equals(bookId)) {
                        LoadingDialog loadingDialog = LoadingDialog.getInstance(getActivity(), 1);
                        loadingDialog.setCancelOutside(false);
                        loadingDialog.setShowMessage(true);
                        loadingDialog.setCancelable(false);
                        loadingDialog.setMessage("正在清除..");
                        loadingDialog.show();
                        //网络书移除
                        NovelModel.getInstance().removeFromShelf(bookId, 0);
                    }
                }
            }
        });
        String line1;
        if (one) {
            line1 = "移除书架?";
        } else {
            line1 = "是否选择删除该书籍";
        }
        popupWindow.ll_et_container.setVisibility(View.GONE);
        popupWindow.tv_title.setText(line1);
        //设置窗口显示方式
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    /**
     * Rebuilds the whole list: network entries, then local books from CollectionsManager, then the
     * ad at index 0 if one exists and no ad request is pending. Example: 5 network books, 2 local
     * books and an ad give 8 entries, with the ad at 0 and the local books at 6 and 7.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)            //从网络获取的数据
    public void onEventBookShelfSuccess(EventBookShelf event) {//网络数据与本地书合并
        isLoadMore = false;
        bga_refresh_shelf_inter.endRefreshingFirstSuccess();
        final List<BookShelf> listBookShelfUserData = event.getList();
        listLocal.clear();
        listBookShelfUser.clear();
        //网络（无论一本还是多本）
        listBookShelfUser.addAll(listBookShelfUserData);

        List<BookShelf> collectionListLocal = CollectionsManager.getInstance().getCollectionListLocal();
        if (collectionListLocal != null && collectionListLocal.size() != 0) {
            listLocal.addAll(collectionListLocal);
            listBookShelfUser.addAll(listLocal);
        }

        if (bookShelfAd != null && !isLoadMoreAd) {
            listBookShelfUser.add(0, bookShelfAd);
        }

        //存储
        new Thread() {
            @Override
            public void run() {
                CollectionsManager.getInstance().removeCollectionListAll();
                CollectionsManager.getInstance().putCollectionListAll(listBookShelfUserData);
            }
        }.start();
        //加载适配器
        setShelfAdapter();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBookShelfFail(EventBookShelfIOE event) {
        isLoadMore = false;
        bga_refresh_shelf_inter.endRefreshingFirstError();
        isLoadMore = false;
        if (listBookShelfUser.size() == 0) {
            load_view.setVisibility(View.VISIBLE);
            load_view.setLoadFailed(getActivity());
        } else {
            CustomToast.INSTANCE.showToast(getActivity(), "加载失败", 0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)            //添加本地的书进书架
    public void onEventAddLocalToShelf(EventAddLocalToShelf event) {
        //去除更新之前的本地的书集合
        for (int i = 0; i < listLocal.size(); i++) {
            // List.remove removes the first element equal to each old local entry, so the network
            // and ad entries keep their places.
            BookShelf book = listLocal.get(i);
            listBookShelfUser.remove(book);
        }

        //更新后的本地书集合
        final List<BookShelf> listData = CollectionsManager.getInstance().getCollectionListLocal();
        listLocal.clear();
        listLocal.addAll(listData);
        // The refreshed local books are appended at the end and cached in the background.
        listBookShelfUser.addAll(listLocal);
        //save
        new Thread() {
            @Override
            public void run() {
                CollectionsManager.getInstance().removeCollectionListLocal();
                CollectionsManager.getInstance().putCollectionListLocal(listData);
            }
        }.start();

        setShelfAdapter();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)            //打开编辑状态
    public void onEventShelfEdit(EventShelfEditTwo event) {
        if (isLoadMore) {
            CustomToast.INSTANCE.showToast(getActivity(), "正在加载..", 0);
            return;
        }
        if (adapter == null) {
            return;
        }

        // Status 0 leaves edit mode: it clears every selection and posts a recount, which reports
        // 0. Status 1 enters edit mode and leaves selections as they are.
        int status = event.getStatus();
        if (status == 0) {
            for (int i = 0; i < listBookShelfUser.size(); i++) {
                BookShelf book = listBookShelfUser.get(i);
                book.setSelected(false);
            }
            adapter.setEditStatus(0);
            adapter.notifyDataSetChanged();
            //通知EventShelfSelectedUpdate
            EventBus.getDefault().post(new EventShelfSelected(2));
        } else if (status == 1) {
            adapter.setEditStatus(1);
            adapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)            //选择状态下的监听---整个查询
    public void onEventShelfSelected(EventShelfSelected event) {
        if (isLoadMore) {
            CustomToast.INSTANCE.showToast(getActivity(), "正在加载..", 0);
            return;
        }
        // Status 0 selects all, 1 deletes the selection, 2 counts it and 5 deselects all. Entries
        // with is_system "0" are skipped by select-all and deselect-all.
        int status = event.getStatus();
        if (status == 0) {//全选
            for (int i = 0; i < listBookShelfUser.size(); i++) {
                BookShelf book = listBookShelfUser.get(i);
                if (!"0".equals(book.getIs_system())) {
                    book.setSelected(true);
                }
            }
            adapter.notifyDataSetChanged();
            //通知EventShelfSelectedUpdate
            EventBus.getDefault().post(new EventShelfSelected(2));
        } else if (status == 1) {//删除---区别于原生
            //弹框
            List<BookShelf> listLocalTemp = new ArrayList<>();
            String bookId = "";
            // Selected local books go into listLocalTemp. Selected network books add their ids to
            // a comma-joined string, for example "12,34," for two books with ids 12 and 34.
            for (int i = 0; i < listBookShelfUser.size(); i++) {
                BookShelf book = listBookShelfUser.get(i);
                if (book.isSelected()) {
                    if (book.isFromSD()) {
                        listLocalTemp.add(book);
                    } else {
                        bookId += book.getAlbum_id() + ",";
                    }
                }
            }
            if ("".equals(bookId) && listLocalTemp.size() == 0) {
                CustomToast.INSTANCE.showToast(getActivity(), "请至少选择一本书籍", 0);
                return;
            } else {
                //多本书的删除--（选择状态下的删除）
                if (bookId.endsWith(",")) {
                    // Drops the trailing comma, so "12,34," becomes "12,34" before it is sent.
                    bookId = bookId.substring(0, bookId.lastIndexOf(","));
                }
                showDeleteDialog3(bookId, listLocalTemp, false, 0);
            }
        } else if (status == 2) {//统计选中数量
            // Counts every selected entry, local and network alike.
            int clearCount = 0;
            for (int i = 0; i < listBookShelfUser.size(); i++) {
                BookShelf book = listBookShelfUser.get(i);
                if (book.isSelected()) {
                    clearCount++;
                }
            }
            //通知EventShelfSelectedUpdate
            EventBus.getDefault().post(new EventShelfSelectedUpdate(clearCount));
        } else if (status == 5) {//取消全选
            for (int i = 0; i < listBookShelfUser.size(); i++) {
                BookShelf book = listBookShelfUser.get(i);
                if (!"0".equals(book.getIs_system())) {
                    book.setSelected(false);
                }
            }
            adapter.notifyDataSetChanged();
            //通知EventShelfSelectedUpdate
            EventBus.getDefault().post(new EventShelfSelectedUpdate(0));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)            //删除的书籍 只管移除
    public void onEventRemoveFromShelf(EventRemoveFromShelf event) {
        // Only status 0 is handled, which matches the status these dialogs pass to
        // removeFromShelf.
        if (event.getStatus() != 0) return;

        LoadingDialog.getInstance(getActivity(), 1).dismiss();
        CustomToast.INSTANCE.showToast(getActivity(), "移除书架成功", 0);
        // Keeps only unselected entries, which drops every book marked by the delete dialogs.
        List<BookShelf> listBookShelfUserTemp = new ArrayList<>();
        for (int i = 0; i < listBookShelfUser.size(); i++) {
            BookShelf book = listBookShelfUser.get(i);
            if (!book.isSelected()) {
                listBookShelfUserTemp.add(book);
            }
        }
        listBookShelfUser.clear();
        for (int i = 0; i < listBookShelfUserTemp.size(); i++) {
            listBookShelfUser.add(listBookShelfUserTemp.get(i));
        }


        // The cache gets only network entries: local books and the ad (is_system "3") are left
        // out, matching what onEventBookShelfSuccess stores.
        final List<BookShelf> listNetwork = new ArrayList<>();
        for (int i = 0; i < listBookShelfUser.size(); i++) {
            BookShelf book = listBookShelfUser.get(i);
            if (!book.isFromSD() && !"3".equals(book.getIs_system())) {
                listNetwork.add(book);
            }
        }
        new Thread() {
            @Override
            public void run() {
                CollectionsManager.getInstance().removeCollectionListAll();
                CollectionsManager.getInstance().putCollectionListAll(listNetwork);
            }
        }.start();

        setShelfAdapter();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)            //删除书籍失败只管提示失败信息
    public void onEventRemoveFromShelfIOE(EventRemoveFromShelfIOE event) {
        // Status 0 only. Shows the server's message and leaves the list and selections unchanged.
        if (event.getStatus() != 0) return;
        if (adapter == null) return;
        LoadingDialog.getInstance(getActivity(), 1).dismiss();
        String message = event.getMsg();
        CustomToast.INSTANCE.showToast(getActivity(), message, 0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)            //有网时刷新书架和广告
    public void onEventLoginWithout(EventLoginWithout event) {
        if (adapter == null) return;
        bga_refresh_shelf_inter.beginClickRefreshing();
        if (NetworkTypeUtils.isNetworkAvalible()) {
            getData(false);
            getDataAd();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)            //退出登录后刷新书架和广告
    public void onEventLoginOut(EventLoginOut event) {
        LogUtils.e("tlm  EventLoginWithout退出登陆");
        // Unlike onEventLoginWithout, both requests are sent without checking the network.
        if (adapter == null) return;
        bga_refresh_shelf_inter.beginClickRefreshing();
        //直接刷新一遍整个书架
        getData(false);
        getDataAd();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)            //刷新整个书架
    public void onEventRefreshAllShelf(EventRefreshAllShelf event) {
        if (adapter == null) return;
        bga_refresh_shelf_inter.beginClickRefreshing();
        getData(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSignList(EventSignList event) {
        // Events with any other state are ignored and leave isLoadSignInfo and the dialog
        // untouched.
        if (event.getState() == 3) {
            isLoadSignInfo = false;
            disMissDialog();
            SignInfoAll signInfoAll = event.getSignInfoAll();

            SignPopupWindow popupWindow = new SignPopupWindow(getActivity(), signInfoAll);
            //设置窗口显示方式
            popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSignListIOE(EventSignListIOE event) {
        // Clearing the flag lets the sign label send a new request after a failure.
        isLoadSignInfo = false;
        disMissDialog();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEventShelfAdSuccess(EventBookShelfAdSuccess event) {
        isLoadMoreAd = false;
        AdModelAll adModelAll = event.getAdModelAll();
        //书架的广告
        String vip_status = adModelAll.getVip_status();
        event.getOffset();
        // For a VIP user ("1") the stored ad is cleared and nothing is inserted. An empty ad list
        // returns early and leaves bookShelfAd as it was.
        if (!"1".equals(vip_status)) {              //判断是否是 VIP用户
            List<AdModel> list = adModelAll.getList();
            if (list.size() == 0) return;
            AdModel adModel = list.get(0);
            // Maps the first ad onto a shelf entry: href into album_id, title into the name, intro
            // into chapter_name, url type into is_new and the image. The item click reads these
            // same fields to choose the target screen.
            bookShelfAd = new BookShelf();
            bookShelfAd.setIs_system("3");
            bookShelfAd.setImg(adModel.getImg());
            bookShelfAd.setAlbum_id(adModel.getHrefs());
            bookShelfAd.setAlbum_name(adModel.getTitle());
            bookShelfAd.setChapter_name(adModel.getIntro());
            bookShelfAd.setIs_new(adModel.getUrl_type());
            // While the shelf is loading, the ad is not inserted here; onEventBookShelfSuccess
            // prepends it once the list is rebuilt.
            if (!isLoadMore) {
                listBookShelfUser.add(0, bookShelfAd);
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        } else {
            bookShelfAd = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventShelfAdIOE(EventShelfAdIOE event) {
        isLoadMoreAd = false;
    }


    /**
     * Sticky, so a sign-in made before this view registered still updates the label.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEventSign(EventSign event) {
        tv_sian.setText("今日已签到");
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        LogUtils.e("tlm onBGARefreshLayoutBeginRefreshing");
        //正在加载时直接结束本次刷新
        if (isLoadMore) {
            CustomToast.INSTANCE.showToast(getActivity(), "正在加载..", 0);
            bga_refresh_shelf_inter.endRefreshingFirstSuccess();
            return;
        }
        //网络数据直接刷新
        getDataAd();
        getData(true);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                Log.d("tlm", "no");
            }
        }
    }


}
