/*
 * Shows the user's bookshelf in a pull-to-refresh list that merges books fetched from the server,
 * books imported from local storage and an optional ad entry placed first. Loading is
 * asynchronous: getData and getDataAd ask NovelModel for data, and the results come back as
 * EventBus events handled on the main thread. Those handlers rebuild listBookShelfUser and then
 * call setShelfAdapter. listBookShelfUser is the one list the adapter shows, so every handler
 * changes it in place and then notifies the adapter. The flags isLoadMore and isLoadMoreAd record
 * requests in flight and gate clicks, refreshes and where the ad is inserted. onCreateView binds
 * the views and registers for events before anything else runs, and onDestroyView unregisters,
 * cancels tagged requests and drops the adapter so the next view builds a fresh one.
 */
package com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.shelf;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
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
import com.mireza.yuefu.novel_sixty_seven_k.ReaderApplication;
import com.mireza.yuefu.novel_sixty_seven_k.activity.LoginActivity;
import com.mireza.yuefu.novel_sixty_seven_k.activity.NovelDetailsActivity;
import com.mireza.yuefu.novel_sixty_seven_k.activity.Read.ReadActivity;
import com.mireza.yuefu.novel_sixty_seven_k.activity.WebActivity;
import com.mireza.yuefu.novel_sixty_seven_k.activity.bean.BookRecordBean;
import com.mireza.yuefu.novel_sixty_seven_k.activity.utils.DownLoadBookSp;
import com.mireza.yuefu.novel_sixty_seven_k.adapter.shelf.ShelfAdapterScroll;
import com.mireza.yuefu.novel_sixty_seven_k.customview.CustomToast;
import com.mireza.yuefu.novel_sixty_seven_k.customview.SwipeMenuRecyclerView;
import com.mireza.yuefu.novel_sixty_seven_k.customview.loading.LoadView;
import com.mireza.yuefu.novel_sixty_seven_k.customview.loading.LoadingDialog;
import com.mireza.yuefu.novel_sixty_seven_k.customview.myBGA.BGANormalRefreshViewHolder;
import com.mireza.yuefu.novel_sixty_seven_k.customview.myBGA.BGARefreshLayout;
import com.mireza.yuefu.novel_sixty_seven_k.customview.popup.Common3PopupWindow;
import com.mireza.yuefu.novel_sixty_seven_k.customview.popup.CommonPopupWindow;
import com.mireza.yuefu.novel_sixty_seven_k.customview.popup.SignPopupWindow;
import com.mireza.yuefu.novel_sixty_seven_k.entity.DownLoadEntitiy;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EvenShelfProgress;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventAddLocalToShelf;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventAddNovel;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventBookShelf;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventBookShelfIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventLoginOut;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventLoginWithout;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventRefreshAllShelf;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventRemoveFromShelf;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventRemoveFromShelfIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventShelfAdIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventBookShelfAdSuccess;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventShelfEdit;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventShelfModel;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventShelfSelected;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventSign;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventSignList;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventSignListIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.AdModel;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.AdModelAll;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookContent;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookDetails;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookDetailsTest;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookShelf;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.SignInfoAll;
import com.mireza.yuefu.novel_sixty_seven_k.fragment.baseFragment.BaseFragment;
import com.mireza.yuefu.novel_sixty_seven_k.model.LoginModel;
import com.mireza.yuefu.novel_sixty_seven_k.model.NovelModel;
import com.mireza.yuefu.novel_sixty_seven_k.utils.LogUtils;
import com.mireza.yuefu.novel_sixty_seven_k.utils.NetworkTypeUtils;
import com.mireza.yuefu.novel_sixty_seven_k.utils.SharedPrefsUtil;
import com.mireza.yuefu.novel_sixty_seven_k.utils.date.CalendarUtils;
import com.mireza.yuefu.novel_sixty_seven_k.utils.date.DbHelper;
import com.mireza.yuefu.novel_sixty_seven_k.utils.read_book.CollectionsManager;
import com.mireza.yuefu.novel_sixty_seven_k.utils.read_book.SettingManager;
import com.mireza.yuefu.novel_sixty_seven_k.voice.VoiceDetailsActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own refresh delegate, so a pull-down on the BGARefreshLayout runs
 * onBGARefreshLayoutBeginRefreshing, while loading more is turned off by returning false.
 */
public class ShelfInterFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

    @BindView(R.id.rv_shelf_inter)
    SwipeMenuRecyclerView rv_shelf_inter;
    @BindView(R.id.load_view)
    LoadView load_view;
    @BindView(R.id.bga_refresh_shelf_inter)
    BGARefreshLayout bga_refresh_shelf_inter;
    @BindView(R.id.tv_sign)
    TextView tv_sian;
    /**
     * Root view of the fragment, kept because the delete, confirm and sign-in popups are anchored
     * to it through showAtLocation.
     */
    View view;

    ShelfAdapterScroll adapter;
    /**
     * The simple class name, passed as the request tag for the shelf ad request and used again in
     * onDestroyView to cancel requests that carry it.
     */
    String tagClassShelf = getClass().getSimpleName();
    /**
     * Set to true in getData and back to false only in the shelf success or failure handlers.
     * While it is true, item taps, edit mode, pull refresh and the load-view retry are refused,
     * and an ad that arrives is not inserted into the list.
     */
    boolean isLoadMore = false;

    /**
     * The list handed to the adapter and indexed by every adapter callback position. After a shelf
     * load its order is server books, then local books, with the ad (if any) at index 0.
     */
    List<BookShelf> listBookShelfUser = new ArrayList<>();
    /**
     * The local books currently appended to listBookShelfUser, kept so onEventAddLocalToShelf can
     * take exactly those objects out again before it appends the new local list.
     */
    List<BookShelf> listLocal = new ArrayList<>();

    /**
     * manager1 is the one-column layout and manager2 the three-column one. Each is created once
     * per view and reused when the shelf model is switched.
     */
    RecyclerView.LayoutManager manager1 = null;
    RecyclerView.LayoutManager manager2 = null;
    /**
     * Stops a second sign-list request while one is pending. It is set on a sign-in tap and
     * cleared by either sign-list event.
     */
    boolean isLoadSignInfo = false;
    /**
     * True while the ad request is in flight. onEventBookShelfSuccess puts bookShelfAd at the
     * front only when this is false, and leaves the insertion to onEventShelfAdSuccess otherwise.
     */
    boolean isLoadMoreAd = false;
    /**
     * The first ad wrapped as a BookShelf with is_system "3". It stays null for VIP users or until
     * an ad arrives.
     */
    BookShelf bookShelfAd;
    /**
     * Request key sent with getSignList and compared in onEventSignList, so only replies carrying
     * this key open the sign popup.
     */
    int state=3;
    /**
     * The entry from the last item tap, read later by onActivityResult(102) to open the reader.
     */
    BookShelf book;
    String timeStr,strSign;
    /**
     * Read from preferences on a sign-in tap and copied into the details objects passed to the
     * reader.
     */
    String uid;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_shelf_inter, container, false);
        // The layout is inflated with attachToRoot false because onCreateView returns it for the
        // framework to attach.
        unbind = ButterKnife.bind(this, view);
        // Registering after binding matters because the sticky subscribers (sign state, shelf ad,
        // read progress) are delivered during register and touch tv_sian and the list. An ad
        // inserted here is cleared again by showShelf, but bookShelfAd survives and is re-added
        // when the shelf load succeeds.
        EventBus.getDefault().register(this);
        //设置LoadView
        setLoadView();
        setBGARefreshLayout();
        // Runs last so the refresh layout and load view are already set up when it shows cached
        // data or the loading state.
        showShelf();
        return view;
    }
    @Override
    public void onResume() {
        super.onResume();
        // Requests the ad and the shelf on every resume, so returning from the reader or the
        // details screen reloads the shelf.
        getDataAd();
        getData(true);
    }

    @Override
    public void onDestroyView() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Cancels OkGo requests that carry this fragment's tag, such as the ad request, before the
        // views are unbound.
        OkGo.getInstance().cancelTag(tagClassShelf);
        // Clearing these makes setShelfAdapter do its full setup again for the next view, and
        // makes the handlers that check adapter == null do nothing in the meantime.
        adapter = null;
        manager1 = null;
        manager2 = null;
        super.onDestroyView();
        unbind.unbind();
    }
    /**
     * Sets the sign label from whether the date stored for this user equals today's formatted
     * date. It changes nothing when no uid is stored.
     */
    public void signState(){
        uid = SharedPrefsUtil.getValue("uid", "");
        if (uid == null || "".equals(uid)) {
            return;
        }
        timeStr = CalendarUtils.getFormatedTime_ymmd(System.currentTimeMillis());
        // The sign date is stored per user under "sign" plus the uid; for uid "42" the key is
        // "sign42". Today counts as signed only when the stored string equals today's string
        // exactly.
        strSign = SharedPrefsUtil.getValue("sign" + uid, "");
        if (timeStr.equals(strSign)) {
            tv_sian.setText("今日已签到");
        } else {
            tv_sian.setText("今日未签到");
        }
    }
    private void showShelf() {
        // Both caches null means nothing was saved before. In that case the load view is shown and
        // the adapter is not built until the shelf load succeeds. Otherwise the cached server and
        // local books are shown at once and then refreshed.
        List<BookShelf> collectionListAll = CollectionsManager.getInstance().getCollectionListAll();
        List<BookShelf> collectionListLocal = CollectionsManager.getInstance().getCollectionListLocal();
        listBookShelfUser.clear();
        listLocal.clear();
        // Note that an empty cached list is not null, so it still takes the cached path and builds
        // an empty adapter.
        if (collectionListAll == null && collectionListLocal == null) {
            //显示loadView
            load_view.setVisibility(View.VISIBLE);
            //加载数据
            getData(false);
        } else {
            if (collectionListAll != null) {
                //此时集合有数据,说明不是第一次进应用
                listBookShelfUser.addAll(collectionListAll);
            }
            if (collectionListLocal != null) {
                listLocal.addAll(collectionListLocal);
                listBookShelfUser.addAll(listLocal);
            }
            setShelfAdapter();
            //加载数据
            getData(true);
            // Starts the refresh indicator over the cached list, and the shelf success or failure
            // handler ends it.
            bga_refresh_shelf_inter.beginClickRefreshing();
        }
    }

    /**
     * 列表反序
     */
    public void reverseList2(List<BookShelf> listShelf) {
        //遍历实现反序
        List<BookShelf> list = new ArrayList<BookShelf>();
        // A copy is built first because listShelf may be listBookShelfUser itself, and clearing
        // that before reading it would lose every entry. For example, [A, B, C] becomes [C, B, A].
        for (int i = listShelf.size() - 1; i >= 0; i--) {
            list.add(listShelf.get(i));
        }
        listBookShelfUser.clear();
        listBookShelfUser.addAll(list);
    }

    /**
     * 设置书架的适配器
     */
    private void setShelfAdapter() {
        // Full setup happens only on the first call for the current view. Later calls just notify,
        // because the adapter already holds listBookShelfUser.
        if (adapter == null) {
            //实例化Adapter
            adapter = new ShelfAdapterScroll(getActivity(), listBookShelfUser);
            //设置间距
            ShelfAdapterScroll.MyItemDecoration itemDecoration = adapter.new MyItemDecoration(getActivity());
            rv_shelf_inter.addItemDecoration(itemDecoration);
            //设置动画
            rv_shelf_inter.setItemAnimator(new DefaultItemAnimator());
            //设置LayoutManager
            manager2 = new GridLayoutManager(getActivity(), 3);
            // The three-column manager is always set first. When the stored model is 0 it is
            // replaced by a one-column manager, so manager1 stays null in three-column mode until
            // onEventShelfModel needs it.
            rv_shelf_inter.setLayoutManager(manager2);
            //添加FootView
            addFootView();
            //设置监听
            setListeners();
            // The adapter is attached only after the footers and listeners are in place, so the
            // first layout already includes them.
            rv_shelf_inter.setAdapter(adapter);
            int model = SettingManager.getInstance().getShelfModel();
            if (model == 0) {
                manager1 = new GridLayoutManager(getActivity(), 1);
                rv_shelf_inter.setLayoutManager(manager1);
            }
        } else {
            adapter.notifyDataSetChanged();
            // In edit mode every data change posts EventShelfSelected(2), the same event
            // onEventShelfEdit posts when it leaves edit mode.
            if (adapter.getEditStatus() == 1) {
                //说明是编辑模式下 change
                EventBus.getDefault().post(new EventShelfSelected(2));
            }
        }
        //不管怎么样，setAdapter之后，都隐藏LoadView
        load_view.setVisibility(View.GONE);
    }

    /**
     * 添加FootView
     */
    private void addFootView() {
        // The adapter gets two footer layouts, one through addFootView and one through
        // addFootViewWall. The adapter decides which one it shows.
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.foot_view_shelf, rv_shelf_inter, false);
        adapter.addFootView(inflate);
        View inflate_wall = LayoutInflater.from(getActivity()).inflate(R.layout.foot_view_shelf_wall, rv_shelf_inter, false);
        adapter.addFootViewWall(inflate_wall);
    }

    /**
     * 设置监听
     */
    private void setListeners() {
        // Long press, the remove button and the single-delete click all go to showDeleteDialog
        // with signal true, no batch list, and the position of the entry in listBookShelfUser.
        adapter.setOnItenLongClickListener(new ShelfAdapterScroll.OnItenLongClickListener() {
            @Override
            public void onItemLongClick(int position) {
                String book_id = listBookShelfUser.get(position).getAlbum_id();
                showDeleteDialog(book_id, null, true, position);
            }
        });
        //详情点击的监听事件
        adapter.setOnDetailClickListener(new ShelfAdapterScroll.OnDetailClickListener() {
            @Override
            public void onDetailClick(int position) {
                BookShelf bookShelf = listBookShelfUser.get(position);
                //跳转到详情页
                if("5".equals(bookShelf.getColumn_id())){
                    Intent intent = new Intent(getActivity(), VoiceDetailsActivity.class);
                    intent.putExtra("BOOKID",""+bookShelf.getAlbum_id());
                    intent.putExtra("BOOKPIC",bookShelf.getImg());
                    VoiceDetailsActivity.fromWhichBook=""+bookShelf.getAlbum_id();
                    startActivity(intent);
                }else{
                    Intent intent = new Intent(getActivity(), NovelDetailsActivity.class);
                    intent.putExtra("id", bookShelf.getAlbum_id());
                    startActivity(intent);
                }

            }
        });
        //移除书架
        adapter.setOnRemoveShelifClickListener(new ShelfAdapterScroll.OnRemoveShelifClickListener() {
            @Override
            public void onRemoveShelifClick(int position) {
                //调用删除方法
                String book_id = listBookShelfUser.get(position).getAlbum_id();
                showDeleteDialog(book_id, null, true, position);
            }
        });
        //点击书籍跳转到具体的书详情章节那里
        adapter.setOnItemClickListener(new ShelfAdapterScroll.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Taps are refused while a shelf load is in flight, because the success handler
                // replaces the list that the position refers to.
                if (isLoadMore) {
                    CustomToast.INSTANCE.showToast(getActivity(), "正在加载..", 0);
                    return;
                }
                book = listBookShelfUser.get(position);
                // Reported for every tapped entry, before the local, ad or server branch is
                // chosen, so ad entries are reported too.
                NovelModel.getInstance().bookOrder(book.getAlbum_id());
                if (book.isFromSD()) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        BookDetails bookDetails=new BookDetails();
                        bookDetails.setImg(book.getImg());
                        bookDetails.setAlbum_name(book.getAlbum_name());
                        bookDetails.setAlbum_info("");
                        bookDetails.setShujia("1");
                        bookDetails.setUid(uid);
                        bookDetails.setAuthor(book.getAuthor());
                    }
                    // A local book's text is its chapter 1 file: the reader reads it as a saved
                    // book, whose chapters are the database's rows.
                    DbHelper.getInstance(getContext()).getmDaoSession().getBookContentDao().insertOrReplace(new BookContent(
                            book.getAlbum_id() + "#1", book.getAlbum_id(), book.getAlbum_name(), "", "0", "", 1, "0", "", "", 1, null));
                    // Opens the reader through the code-102 branch of onActivityResult, called
                    // directly here. It relies on book having been set just above.
                    onActivityResult(102, Activity.RESULT_OK, null);
                } else {
                    //判断是否是广告
                    String is_system = book.getIs_system();
                    String bookId = book.getAlbum_id();
                    // is_system "3" marks the ad entry built in onEventShelfAdSuccess. There
                    // album_id holds the ad's hrefs value and is_new holds its url_type.
                    if ("3".equals(is_system)) {
                        //判断是否是网页链接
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
                    // Set on the shared entry object, so the adapter shows the change on its next
                    // notify.
                    book.setIs_new("1");
                    // Both branches of this version check build the same BookDetailsTest and open
                    // the same screens.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        BookDetailsTest bookDetails=new BookDetailsTest();
                        bookDetails.setId(book.getAlbum_id());
                        bookDetails.setImg(book.getImg());
                        bookDetails.setAlbum_name(book.getAlbum_name());
                        bookDetails.setAlbum_info("");
                        bookDetails.setShujia("");
                        bookDetails.setUid(uid);
                        bookDetails.setAuthor(book.getAuthor());
                        if("5".equals(book.getColumn_id())){
                            Intent intent = new Intent(getActivity(), VoiceDetailsActivity.class);
                            intent.putExtra("BOOKID",""+book.getAlbum_id());
                            intent.putExtra("BOOKPIC",book.getImg());
                            VoiceDetailsActivity.fromWhichBook=""+book.getAlbum_id();
                            startActivity(intent);
                        }else{
                            // Reads the downloaded flag for this album id, so the reader knows
                            // whether the book is stored on the device.
                            boolean isDownLoad = DownLoadBookSp.getInstance(ReaderApplication.getsInstance()).getIsDownLoad(book.getAlbum_id());
                            ReadActivity.startActivity(getContext(), book.getAlbum_id(), bookDetails, isDownLoad);
                        }
                    } else {
                        BookDetailsTest bookDetails=new BookDetailsTest();
                        bookDetails.setId(book.getAlbum_id());
                        bookDetails.setImg(book.getImg());
                        bookDetails.setAlbum_name(book.getAlbum_name());
                        bookDetails.setAlbum_info("");
                        bookDetails.setShujia("");
                        bookDetails.setUid(uid);
                        bookDetails.setAuthor(book.getAuthor());
                        if("5".equals(book.getColumn_id())){
                            Intent intent = new Intent(getActivity(), VoiceDetailsActivity.class);
                            intent.putExtra("BOOKID",""+book.getAlbum_id());
                            intent.putExtra("BOOKPIC",book.getImg());
                            VoiceDetailsActivity.fromWhichBook=""+book.getAlbum_id();
                            startActivity(intent);
                        }else{
                            boolean isDownLoad = DownLoadBookSp.getInstance(ReaderApplication.getsInstance()).getIsDownLoad(book.getAlbum_id());
                            ReadActivity.startActivity(getContext(), book.getAlbum_id(), bookDetails, isDownLoad);
                        }

                    }
                }
            }
        });


        adapter.setOnSignalDeleteClick(new ShelfAdapterScroll.OnSignalDeleteClick() {
            @Override
            public void onSignalDeleteClick(int position) {
                String book_id = listBookShelfUser.get(position).getAlbum_id();
                showDeleteDialog(book_id, null, true, position);
            }
        });
        adapter.setOnFootClickListener(new ShelfAdapterScroll.OnFootClickListener() {
            @Override
            public void onFootClick() {
                // The footer tap only posts EventAddNovel and leaves the handling to its
                // subscribers.
                EventBus.getDefault().post(new EventAddNovel());
            }
        });
        // Checks run in order: with no uid the login screen opens; if today is already signed a
        // toast is shown; if a request is pending nothing happens. Otherwise the flag is set, the
        // loading dialog is shown and the sign list is requested with state, and either sign-list
        // event clears the flag and closes the dialog.
        tv_sian.setOnClickListener(v -> {
            uid = SharedPrefsUtil.getValue("uid", "");
            if (uid == null || "".equals(uid)) {
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                startActivity(intent);
                return;
            }
            timeStr = CalendarUtils.getFormatedTime_ymmd(System.currentTimeMillis());
            strSign = SharedPrefsUtil.getValue("sign" + uid, "");
            if (timeStr.equals(strSign)) {
                CustomToast.INSTANCE.showToast(getActivity(), "您今天已签到过");
                return;
            }
            if (isLoadSignInfo) {
                return;
            }
            isLoadSignInfo = true;
            showDialog("每日签到信息..");
            LoginModel.getInstance().getSignList(state);
        });
    }

    private void showDialog(String msg) {
        // The dialog cannot be cancelled by touching outside or by pressing back, so it stays open
        // until disMissDialog or a removal event closes it.
        LoadingDialog loadingDialog = LoadingDialog.getInstance(getActivity(), 1);
        loadingDialog.setCancelOutside(false);
        loadingDialog.setShowMessage(true);
        loadingDialog.setCancelable(false);
        loadingDialog.setMessage(msg);
        loadingDialog.show();
    }

    private void disMissDialog() {
        // Dismisses the dialog obtained the same way as in showDialog, through getInstance with
        // the same activity and mode 1.
        LoadingDialog loadingDialog = LoadingDialog.getInstance(getActivity(), 1);
        loadingDialog.dismiss();
    }

    private void addHeaderView() {
        // Inflates header_shelf without attaching it and hands it to the adapter as a header.
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.header_shelf, rv_shelf_inter, false);
        adapter.addHeaderView(inflate);

    }

    /**
     * 设置BGARefreshLayout刷新
     */
    private void setBGARefreshLayout() {
        // Pull-down refresh is enabled and routed to this fragment; loading more is turned off in
        // onBGARefreshLayoutBeginLoadingMore.
        bga_refresh_shelf_inter.setDelegate(this);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getActivity(), false);
        bga_refresh_shelf_inter.setRefreshViewHolder(refreshViewHolder);
        bga_refresh_shelf_inter.setPullDownRefreshEnable(true);
    }

    /**
     * 设置LoadView的点击刷新
     */
    private void setLoadView() {
        load_view.setLoading(getActivity(), new LoadView.onRefreshOnclick() {
            @Override
            public void refreshClick() {
                // A retry tap on the load view is ignored while a load is in flight; otherwise it
                // loads with false, as the first-launch path in showShelf does.
                if (!isLoadMore) {
                    getData(false);
                }
            }
        });
    }

    /**
     * 加载数据
     */
    private void getData(boolean isOnlyShelf) {
        //开始加载数据
        isLoadMore = true;
        // The flag set above stays true until onEventBookShelfSuccess or onEventBookShelfFail
        // clears it.
        NovelModel.getInstance().loadBookShelfData(isOnlyShelf);
    }

    /**
     * 加载广告数据
     */
    private void getDataAd() {
        // Cleared again by onEventShelfAdSuccess or onEventShelfAdIOE.
        isLoadMoreAd = true;
        NovelModel.getInstance().loadShelfAd(tagClassShelf, false);
    }

    /**
     * 弹出对话框，确认删除吗
     */
    private void showDeleteDialog3(String bookId, final List<BookShelf> listLocalTemp, final boolean signal,
                                   final int position) {
        // Same confirm flow as showDeleteDialog, but shown in a Common3PopupWindow at the bottom
        // of the screen. It reads the entry at position when the user confirms.
        Common3PopupWindow common3PopupWindow = new Common3PopupWindow(getActivity(), new Common3PopupWindow.OnClickListener() {
            @Override
            public void onClick(Common3PopupWindow popupWindow, View view) {
                popupWindow.dismiss();
            }
        }, new Common3PopupWindow.OnClickListener() {
            @Override
            public void onClick(Common3PopupWindow popupWindow, View view) {
                popupWindow.dismiss();
                if (signal) {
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
                        //先弹出dialog
                        LoadingDialog loadingDialog = LoadingDialog.getInstance(getActivity(), 1);
                        loadingDialog.setCancelOutside(false);
                        loadingDialog.setShowMessage(true);
                        loadingDialog.setCancelable(false);
                        loadingDialog.setMessage("正在清除..");
                        loadingDialog.show();
                        //需要请求
                        NovelModel.getInstance().removeFromShelf(bookId, 0);
                    } else {
                        CustomToast.INSTANCE.showToast(getActivity(), "请联网之后，重试", 1);
                    }
                    return;
                }
                if (listLocalTemp != null && listLocalTemp.size() != 0) {
                    for (int i = 0; i < listLocalTemp.size(); i++) {
                        String book_id = listLocalTemp.get(i).getAlbum_id();
                        CollectionsManager.getInstance().removeLocalSignal(book_id, true);
                    }
                    //然后移除集合中全部的
                    listBookShelfUser.removeAll(listLocalTemp);
                    //刷新适配器
                    adapter.notifyDataSetChanged();
                }
                if (!"".equals(bookId)) {
                    //此时有需要删除的书
                    //先弹出dialog
                    LoadingDialog loadingDialog = LoadingDialog.getInstance(getActivity(), 1);
                    loadingDialog.setCancelOutside(false);
                    loadingDialog.setShowMessage(true);
                    loadingDialog.setCancelable(false);
                    loadingDialog.setMessage("正在清除..");
                    loadingDialog.show();
                    //需要请求
                    NovelModel.getInstance().removeFromShelf(bookId, 0);
                }
            }
        });
        String title = "是否选择删除该书籍";
        if (signal) {
            title = "移除书架?";
        }
        common3PopupWindow.ll_et_container.setVisibility(View.GONE);
        common3PopupWindow.tv_title.setText(title);
        common3PopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 10);
    }

    private void showDeleteDialog(String bookId, final List<BookShelf> listLocalTemp, final boolean signal,
                                  final int position) {
        // The entry is captured when the dialog opens, so the confirm step can still find the book
        // if a shelf load rebuilds the list while the dialog is showing.
        final BookShelf target = signal ? listBookShelfUser.get(position) : null;

        CommonPopupWindow commonPopupWindow = new CommonPopupWindow(getActivity(), new CommonPopupWindow.OnClickListener() {
            @Override
            public void onClick(CommonPopupWindow popupWindow, View view) {
                popupWindow.dismiss();
            }
        }, new CommonPopupWindow.OnClickListener() {
            @Override
            public void onClick(CommonPopupWindow popupWindow, View view) {
                popupWindow.dismiss();
                if (signal) {
                    // Resolves the book through findShelfEntry. If it has left the list and no
                    // non-ad entry has the same id, confirming does nothing.
                    BookShelf book = findShelfEntry(listBookShelfUser, target, bookId);
                    if (book == null) {
                        return;
                    }
                    // A local book is removed only from the local collection and the list; no
                    // server request is sent.
                    if (book.isFromSD()) {
                        CollectionsManager.getInstance().removeLocalSignal(bookId, true);
                        listBookShelfUser.remove(book);
                        adapter.notifyDataSetChanged();
                        CustomToast.INSTANCE.showToast(getActivity(), "移除书架成功", 0);
                        return;
                    }
                    if (NetworkTypeUtils.isNetworkAvalible()) {
                        // The selected flag marks which entries onEventRemoveFromShelf drops once
                        // the server confirms the removal.
                        book.setSelected(true);
                        //先弹出dialog
                        LoadingDialog loadingDialog = LoadingDialog.getInstance(getActivity(), 1);
                        loadingDialog.setCancelOutside(false);
                        loadingDialog.setShowMessage(true);
                        loadingDialog.setCancelable(false);
                        loadingDialog.setMessage("正在清除..");
                        loadingDialog.show();
                        //需要请求
                        NovelModel.getInstance().removeFromShelf(bookId, 0);
                    } else {
                        CustomToast.INSTANCE.showToast(getActivity(), "请联网之后，重试", 1);
                    }
                    return;
                }
                // Batch path, used when signal is false: the local books in listLocalTemp are
                // removed at once, and then one server request is sent for bookId unless it is
                // empty.
                if (listLocalTemp != null && listLocalTemp.size() != 0) {
                    for (int i = 0; i < listLocalTemp.size(); i++) {
                        String book_id = listLocalTemp.get(i).getAlbum_id();
                        CollectionsManager.getInstance().removeLocalSignal(book_id, true);
                    }
                    //然后移除集合中全部的
                    listBookShelfUser.removeAll(listLocalTemp);
                    //刷新适配器
                    adapter.notifyDataSetChanged();
                }
                if (!"".equals(bookId)) {
                    //此时有需要删除的书
                    //先弹出dialog
                    LoadingDialog loadingDialog = LoadingDialog.getInstance(getActivity(), 1);
                    loadingDialog.setCancelOutside(false);
                    loadingDialog.setShowMessage(true);
                    loadingDialog.setCancelable(false);
                    loadingDialog.setMessage("正在清除..");
                    loadingDialog.show();
                    //需要请求
                    NovelModel.getInstance().removeFromShelf(bookId, 0);
                }
            }
        });
        String title = "是否选择删除该书籍";
        if (signal) {
            title = "移除书架?";
        }
        commonPopupWindow.ll_et_container.setVisibility(View.GONE);
        commonPopupWindow.tv_title.setText(title);
        commonPopupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    /**
     * Returns target while it is still in the list. Otherwise it returns the first non-ad entry
     * whose album id equals bookId. For example, after a refresh replaces the objects, a new entry
     * with album id "123" is found for bookId "123". It returns null when nothing matches or when
     * bookId is null.
     */
    static BookShelf findShelfEntry(List<BookShelf> listBookShelfUser, BookShelf target, String bookId) {
        if (target != null && listBookShelfUser.contains(target)) {
            return target;
        }
        for (BookShelf shelf : listBookShelfUser) {
            // Ad entries are skipped because their album_id field holds a link, not a book id.
            if (!"3".equals(shelf.getIs_system()) && bookId != null && bookId.equals(shelf.getAlbum_id())) {
                return shelf;
            }
        }
        return null;
    }

    /**
     * 加载书架数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBookShelfSuccess(EventBookShelf event) {
        // Cleared first so the taps and edits blocked during the load work again even if a later
        // step throws.
        isLoadMore = false;
        //结束刷新
        bga_refresh_shelf_inter.endRefreshingFirstSuccess();
        //获取数据
        final List<BookShelf> listBookShelfUserData = event.getList();
        String uid = SharedPrefsUtil.getValue("uid", "");
        // Runs when a user is logged in and the "updateShelf" flag is still at its default of
        // true. It seeds one reading record per server book and then sets the flag to false, so
        // later loads skip it.
        boolean updateShelf = SharedPrefsUtil.getValue("updateShelf", true);
        if (!"".equals(uid) && updateShelf) {
            //保存记录到数据库
            Log.d("Test", "存储到数据库");
            for (BookShelf bookShelf : listBookShelfUserData) {
                final BookRecordBean mBookRecord = new BookRecordBean();
                mBookRecord.setBookId(bookShelf.getAlbum_id());
                //设置章节
                mBookRecord.setChapter(Integer.parseInt(bookShelf.getAll_chapter_num())-Integer.parseInt(bookShelf.getWeidu()));
                //设置下标
                mBookRecord.setPagePos(0);
                // Each record is written with insertOrReplace in its own asynchronous transaction,
                // so a repeated book id overwrites the earlier record.
                DbHelper.getInstance(getActivity()).getmDaoSession().startAsyncSession().runInTx(new Runnable() {
                    @Override
                    public void run() {
                        DbHelper.getInstance(getActivity()).getmDaoSession().getBookRecordBeanDao().insertOrReplace(mBookRecord);
                    }
                });
            }
            SharedPrefsUtil.putValue("updateShelf", false);
        }
        //先清除本地的书架
        listLocal.clear();
        // The list is rebuilt in place because the adapter holds this same list object.
        listBookShelfUser.clear();
        listBookShelfUser.addAll(listBookShelfUserData);
        List<BookShelf> collectionListLocal = CollectionsManager.getInstance().getCollectionListLocal();
        if (collectionListLocal != null && collectionListLocal.size() != 0) {
            listLocal.addAll(collectionListLocal);
            listBookShelfUser.addAll(listLocal);
        }
        // The ad is added here only when no ad request is pending; otherwise onEventShelfAdSuccess
        // adds it when it arrives.
        if (bookShelfAd != null && !isLoadMoreAd) {
            listBookShelfUser.add(0, bookShelfAd);
        }
        //开启子线程进行数据的缓存
        new Thread() {
            @Override
            public void run() {
                CollectionsManager.getInstance().removeCollectionListAll();
                CollectionsManager.getInstance().putCollectionListAll(listBookShelfUserData);
            }
        }.start();
        setShelfAdapter();
    }

    /**
     * 加载书架失败
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBookShelfFail(EventBookShelfIOE eventBookShelfIOE) {
        isLoadMore = false;
        //结束刷新
        bga_refresh_shelf_inter.endRefreshingFirstError();
        isLoadMore = false;
        // With nothing to show, the load view shows the failure state and its retry. With entries
        // already shown, they stay in place and only a toast reports the failure.
        if (listBookShelfUser.size() == 0) {
            //显示LoadView
            load_view.setVisibility(View.VISIBLE);
            //显示失败
            load_view.setLoadFailed(getActivity());
        } else {
            CustomToast.INSTANCE.showToast(getActivity(), "加载失败", 0);
        }
    }

    /**
     * 书架添加本地书籍
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAddLocalToShelf(EventAddLocalToShelf event) {
        // Removes the previously appended local entries by equality and then appends the fresh
        // local list, so local books are not duplicated after a new import.
        for (int i = 0; i < listLocal.size(); i++) {
            BookShelf shelf = listLocal.get(i);
            listBookShelfUser.remove(shelf);
        }
        final List<BookShelf> listData = CollectionsManager.getInstance().getCollectionListLocal();
        listLocal.clear();
        listLocal.addAll(listData);
        listBookShelfUser.addAll(listLocal);
        //开启子线程缓存本地书籍的数据
        new Thread() {
            @Override
            public void run() {
                CollectionsManager.getInstance().removeCollectionListLocal();
                CollectionsManager.getInstance().putCollectionListLocal(listData);
            }
        }.start();
        setShelfAdapter();
    }

    /**
     * 更新进度
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAToShelf(EvenShelfProgress event) {
        // The progress event carries nothing that is used here; it only triggers a notify or the
        // first adapter setup.
        setShelfAdapter();
    }


    /**
     * 编辑触发事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventShelfEdit(EventShelfEdit event) {
        // Edit changes are refused while a load is in flight or before the adapter exists.
        if (isLoadMore) {
            CustomToast.INSTANCE.showToast(getActivity(), "正在加载..", 0);
            return;
        }
        if (adapter == null) {
            return;
        }
        int status = event.getStatus();
        // Status 0 clears every selection and leaves edit mode, status 1 enters edit mode, and any
        // other status is ignored.
        if (status == 0) {
            for (int i = 0; i < listBookShelfUser.size(); i++) {
                listBookShelfUser.get(i).setSelected(false);
            }
            adapter.setEditStatus(status);
            adapter.notifyDataSetChanged();
            EventBus.getDefault().post(new EventShelfSelected(2));
        } else if (status == 1) {
            adapter.setEditStatus(status);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 删除移除书架
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRemoveFromShelf(EventRemoveFromShelf event) {
        int status = event.getStatus();
        // Only status 0 is handled, matching the status the removal request in this fragment is
        // sent with.
        if (status != 0) {
            return;
        }
        //取消dialog
        LoadingDialog loadingDialog = LoadingDialog.getInstance(getActivity(), 1);
        loadingDialog.dismiss();
        CustomToast.INSTANCE.showToast(getActivity(), "移除书架成功", 0);
        //更新下载记录中的书架状态
        String book_id = event.getBook_id();

        // Sets shujia to "2" on the first download record for this album, if there is one.
        List<DownLoadEntitiy> list = DbHelper.getInstance(getActivity()).searchFormAlbum_id(book_id);
        if (list!=null&&list.size()>0){
            DownLoadEntitiy downLoadEntitiy = list.get(0);
            downLoadEntitiy.setShujia("2");
            DbHelper.getInstance(getActivity()).update(downLoadEntitiy);
        }

        List<BookShelf> listData = new ArrayList<>();
        final List<BookShelf> listCache = new ArrayList<>();
        // Keeps every entry that is not selected. Only server books go into the cache, since local
        // books (isFromSD) and the ad (is_system "3") are left out. For [ad, A selected, B, local
        // L], the list becomes [ad, B, L] and the cache becomes [B].
        for (int i = 0; i < listBookShelfUser.size(); i++) {
            BookShelf bookShelf = listBookShelfUser.get(i);
            if (!bookShelf.isSelected()){
                listData.add(bookShelf);
                if (!bookShelf.isFromSD() && !"3".equals(bookShelf.getIs_system())) {
                    listCache.add(bookShelf);
                }
            }
        }
        listBookShelfUser.clear();
        for (int i = 0; i < listData.size(); i++) {
            listBookShelfUser.add(listData.get(i));
        }
        //开启子线程进行数据的缓存
        new Thread() {
            @Override
            public void run() {
                CollectionsManager.getInstance().removeCollectionListAll();
                CollectionsManager.getInstance().putCollectionListAll(listCache);
            }
        }.start();
        setShelfAdapter();
    }

    /**
     * 删除书架失败
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRemoveFromShelfIOE(EventRemoveFromShelfIOE event) {
        int status = event.getStatus();
        if (status != 0) {
            return;
        }

        // After the status check, the handler does nothing once the adapter is gone, so no dialog
        // or toast appears without a view.
        if (adapter == null) {
            return;
        }
        //取消dialog
        LoadingDialog loadingDialog = LoadingDialog.getInstance(getActivity(), 1);
        loadingDialog.dismiss();
        String msg = event.getMsg();
        // Shows the message from the failure event. The entry marked selected before the request
        // keeps that mark.
        CustomToast.INSTANCE.showToast(getActivity(), msg, 0);
    }

    /**
     * 改变书架模式
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventShelfModel(EventShelfModel event) {
        if (adapter == null) {
            return;
        }
        // Reads the model that was already saved in SettingManager. A model of 0 uses one column
        // and any other value uses three. Each manager is created once per view and reused on
        // later switches.
        int model = SettingManager.getInstance().getShelfModel();
        adapter.setModel(model);
        if (model == 0) {
            if (adapter != null) {
                if (manager1 == null) {
                    manager1 = new GridLayoutManager(getActivity(), 1);
                }
                rv_shelf_inter.setLayoutManager(manager1);
            }
        } else {
            if (adapter != null) {
                if (manager2 == null) {
                    manager2 = new GridLayoutManager(getActivity(), 3);
                }
                rv_shelf_inter.setLayoutManager(manager2);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLoginWithout(EventLoginWithout event) {
        // Does nothing before the adapter exists. It starts the refresh indicator and reloads the
        // shelf and the ad only when a network is available.
        if (adapter == null) {
            return;
        }
        //刷新
        bga_refresh_shelf_inter.beginClickRefreshing();
        if (NetworkTypeUtils.isNetworkAvalible()) {
            //重新加载数据
            getData(false);
            getDataAd();
        }
    }

    /**
     * 退出登录
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLoginOut(EventLoginOut event) {

        LogUtils.e("dev  EventLoginWithout退出登陆");
        // Unlike onEventLoginWithout, this reloads the shelf and the ad without checking the
        // network first.
        if (adapter == null) {
            return;
        }
        //刷新
        bga_refresh_shelf_inter.beginClickRefreshing();
        //重新加载数据
        getData(false);
        getDataAd();
    }


    /**
     * Event刷新书架
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefreshAllShelf(EventRefreshAllShelf event) {
        // Reloads only the shelf, not the ad, and only once the adapter exists.
        if (adapter == null) {
            return;
        }
        //刷新
        bga_refresh_shelf_inter.beginClickRefreshing();
        //重新加载数据
        getData(false);
    }
    /**
     * 获取签到列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSignList(EventSignList event) {
        // Replies for another state value are ignored, and the flag and the dialog are left for
        // the reply that matches.
        if (event.getState() == state) {
            isLoadSignInfo = false;
            disMissDialog();
            SignInfoAll signInfoAll = event.getSignInfoAll();
            SignPopupWindow signPopupWindow = new SignPopupWindow(getActivity(), signInfoAll);
            signPopupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        }
    }
    //签到列表失败
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSignListIOE(EventSignListIOE event) {
        // Clears the flag and closes the dialog whatever the event's state is.
        isLoadSignInfo =false;
        disMissDialog();
    }
    /**
     * 书架Ad
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventShelfAdSuccess(EventBookShelfAdSuccess event) {
        isLoadMoreAd = false;
        AdModelAll adModelAll = event.getAdModelAll();
        String vip_status = adModelAll.getVip_status();
        event.getOffset();
        if ("1".equals(vip_status)) {
            bookShelfAd = null;
        } else {
            //说明不是vip
            List<AdModel> adList = adModelAll.getList();
            // Only the first ad in a non-empty list is used. Its hrefs, intro and url_type go into
            // album_id, chapter_name and is_new, which the item-tap code reads back.
            if (adList.size() != 0) {
                AdModel adModel = adList.get(0);
                bookShelfAd = new BookShelf();
                bookShelfAd.setIs_system("3");
                bookShelfAd.setImg(adModel.getImg());
                bookShelfAd.setAlbum_id(adModel.getHrefs());
                bookShelfAd.setAlbum_name(adModel.getTitle());
                bookShelfAd.setChapter_name(adModel.getIntro());
                bookShelfAd.setIs_new(adModel.getUrl_type());
                // Inserted now only when the shelf is not loading; otherwise the shelf success
                // handler adds it to the list it rebuilds.
                if (!isLoadMore){
                    listBookShelfUser.add(0, bookShelfAd);
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    /**
     * 书架Ad失败
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventShelfAdIOE(EventShelfAdIOE event) {
        isLoadMoreAd = false;
    }
    /**
     * 签到
     */
    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void onEventSign(EventSign event) {
        // Sticky, so a sign-in posted while this view did not exist still sets the label when the
        // fragment registers.
        tv_sian.setText("今日已签到");
    }

    //刷新数据
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // While a load is in flight the pull is ended at once with a toast, so only one shelf
        // request runs at a time.
        if (isLoadMore) {
            CustomToast.INSTANCE.showToast(getActivity(), "正在加载..", 0);
            bga_refresh_shelf_inter.endRefreshingFirstSuccess();
            return;
        }
        //重新加载数据
        getDataAd();
        getData(true);

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false turns off load-more, since the whole shelf comes in one request.
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 101 only logs. Code 102 opens the reader for the book from the last item click (a
        // local book's click calls it directly), so book must already be set.
        if (requestCode == 101) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                Log.d("dev", "no");
            }
        } else if (requestCode == 102) {
            BookDetails bookDetails = new BookDetails();
            bookDetails.setImg(book.getImg());
            bookDetails.setAlbum_name(book.getAlbum_name());
            bookDetails.setAlbum_info("");
            bookDetails.setShujia("1");
            bookDetails.setUid(uid);
            bookDetails.setAuthor(book.getAuthor());
            BookDetailsTest bookDetailsTest = new BookDetailsTest();
            bookDetailsTest.setId(book.getAlbum_id());
            bookDetailsTest.setImg(bookDetails.getImg());
            bookDetailsTest.setAlbum_name(bookDetails.getAlbum_name());
            bookDetailsTest.setAlbum_info(bookDetails.getAlbum_info());
            bookDetailsTest.setShujia("");
            bookDetailsTest.setUid(bookDetails.getUid());
            bookDetailsTest.setAuthor(bookDetails.getAuthor());
            // A local book always counts as downloaded; for other books the stored download flag
            // decides.
            boolean isDownLoad = book.isFromSD() || DownLoadBookSp.getInstance(ReaderApplication.getsInstance()).getIsDownLoad(book.getAlbum_id());
            ReadActivity.startActivity(getContext(), book.getAlbum_id(), bookDetailsTest, isDownLoad);
        }
    }

    //更新进度
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMessage(ReadProgressUpdateEvent event) {
        // Saves the id of the book that was last read to preferences before the adapter updates
        // that book's progress.
        SharedPrefsUtil.putValue("book_id", event.bookid);
        // The sticky event is removed once handled, so the next registration does not apply the
        // same progress again.
        EventBus.getDefault().removeStickyEvent(event);
        if (adapter != null) adapter.updateProgress(event);
    }
}
