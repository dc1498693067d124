/*
 * Shows the books stored for offline reading, plus a header card for the book whose id is saved
 * under the "current_bookid" preference. onCreateView binds the views, registers for EventBus and
 * loads the header card, the click handlers and the list, in that order. The list is built in
 * newAllList, which the adapter shares, so every reload clears and refills that list in place and
 * then notifies the adapter. Deleting one book, clearing everything and the shelf buttons all
 * change shared state (database, files, preferences, the EventBus); the list reloads when
 * EventDownUpdateHistory or EventHide arrives.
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.activity.MeDetailsActivity;
import com.mireza.yuefu.novel_sixty_seven_k.adapter.me.BookDownHistoryAdapter;
import com.mireza.yuefu.novel_sixty_seven_k.constant.Constant;
import com.mireza.yuefu.novel_sixty_seven_k.customview.CustomToast;
import com.mireza.yuefu.novel_sixty_seven_k.customview.loading.LoadingDialog;
import com.mireza.yuefu.novel_sixty_seven_k.customview.myBGA.BGARefreshLayout;
import com.mireza.yuefu.novel_sixty_seven_k.customview.popup.CommonPopupWindow;
import com.mireza.yuefu.novel_sixty_seven_k.customview.popup.CommonPopupWindowForDown;
import com.mireza.yuefu.novel_sixty_seven_k.entity.DownLoadEntitiy;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventBusDowning;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventDownUpdateHistory;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventHide;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.Prog;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookDetails;
import com.mireza.yuefu.novel_sixty_seven_k.fragment.baseFragment.BaseFragment;
import com.mireza.yuefu.novel_sixty_seven_k.model.NovelModel;
import com.mireza.yuefu.novel_sixty_seven_k.model.read_book.DownloadBookService3;
import com.mireza.yuefu.novel_sixty_seven_k.utils.LogUtils;
import com.mireza.yuefu.novel_sixty_seven_k.utils.SharedPrefsUtil;
import com.mireza.yuefu.novel_sixty_seven_k.utils.date.DbHelper;
import com.mireza.yuefu.novel_sixty_seven_k.utils.event_bus.EventBusUtil;
import com.mireza.yuefu.novel_sixty_seven_k.utils.file.DeleteFileUtil;
import com.mireza.yuefu.novel_sixty_seven_k.utils.read_book.CollectionsManager;
import com.mireza.yuefu.novel_sixty_seven_k.utils.status_bar.StatusBarUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.zhouzhuo.zzhorizontalprogressbar.ZzHorizontalProgressBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 本地书籍
 */

public class DownLoadFragment extends BaseFragment {

    View view;

    /**
     * Raw rows from the database, or from CollectionsManager's list when the database returns
     * none. This field is reassigned on each reload, so the adapter never holds it.
     */
    List<DownLoadEntitiy> list = new ArrayList<>();
    /**
     * The list the adapter was built with. It must only be changed in place (clear, add, addAll);
     * assigning a new list here would leave the adapter showing the old one.
     */
    List<DownLoadEntitiy> newAllList = new ArrayList<>();
    BookDownHistoryAdapter adapter;
    /**
     * The record behind the header card. It stays null when no row matches albumId, and every
     * header click handler returns early in that case.
     */
    DownLoadEntitiy downLoadEntitiy;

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
    @BindView(R.id.ll_downblank)
    LinearLayout load_view;
    //正在下载头部
    @BindView(R.id.ll_downhead)
    LinearLayout ll_downhead;
    @BindView(R.id.tv_history_name)
    TextView tv_history_name;
    @BindView(R.id.tv_pro)
    TextView tv_pro;
    @BindView(R.id.tv_history_time)
    TextView tv_history_time;
    @BindView(R.id.iv_history)
    ImageView iv_history;
    @BindView(R.id.pb)
    ZzHorizontalProgressBar pb;
    @BindView(R.id.tv_updown_athur)
    TextView tv_updown_athur;
    @BindView(R.id.ll_browse_add_shelf1)
    LinearLayout ll_browse_add_shelf1;
    @BindView(R.id.ll_browse_add_shelf2)
    LinearLayout ll_browse_add_shelf2;
    @BindView(R.id.iv_browse_delete)
    ImageView iv_browse_delete;

    /**
     * Id read from the "current_bookid" preference; it defaults to "" when the preference is not
     * set.
     */
    String albumId;
    boolean isLoadBrowse;
    DbHelper dbHelper;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // ButterKnife.bind must run right after inflation, because every method below reads the
        // bound view fields.
        view = inflater.inflate(R.layout.fragment_down, container, false);
        unbind = ButterKnife.bind(this, view);
        // Registered before anything can post, and unregistered in onDestroyView, so the
        // @Subscribe handlers only run while the views are bound.
        EventBusUtil.register(this);

        StatusBarUtil.setStatusTextColor(true, getActivity());

        // getData and the delete handlers use dbHelper, so it is set before they run.
        dbHelper = DbHelper.getInstance(getActivity());


        setTitleView();

        getData();

        setListeners();
        getBookDownHistory();

        return view;
    }


    @Override
    public void onDestroyView() {
        // Unregistering before unbind.unbind() stops a late event from reaching a handler after
        // the view fields have been set to null.
        EventBusUtil.unregister(this);
        super.onDestroyView();
        unbind.unbind();
    }

    private void setTitleView() {

        tv_title_view_name.setVisibility(View.VISIBLE);
        tv_title_view_name.setText("本地下载");

    }


    private void getData() {
        //获取正在下载的书籍id
        albumId = SharedPrefsUtil.getValue("current_bookid", "");

        // When albumId is "" or has no row, the lookup is empty and the header keeps its layout
        // defaults. The same query runs twice, once for the size check and once to read the first
        // row.
        if (dbHelper.searchFormAlbum_id(albumId).size() > 0) {
            downLoadEntitiy = dbHelper.searchFormAlbum_id(albumId).get(0);

            tv_history_name.setText(downLoadEntitiy.getAlbum_name());
            tv_history_time.setText(downLoadEntitiy.getAlbum_info());
            tv_updown_athur.setText(downLoadEntitiy.getAuthor());
            String shujia = downLoadEntitiy.getShujia();
            // Null, "" or the text "null" all count as "2" (not on the shelf), so the header
            // always picks one of the two buttons.
            if (shujia == null || "".equals(shujia) || "null".equals(shujia)) {
                shujia = "2";
            }
            // "1" shows only the remove-from-shelf button and "2" only the add button; any other
            // value leaves both as the layout set them.
            if ("1".equals(shujia)) {
                ll_browse_add_shelf1.setVisibility(View.GONE);
                ll_browse_add_shelf2.setVisibility(View.VISIBLE);

            } else if ("2".equals(shujia)) {

                ll_browse_add_shelf1.setVisibility(View.VISIBLE);
                ll_browse_add_shelf2.setVisibility(View.GONE);
            }

            // The book_face drawable is shown while the cover loads and also if the load fails.
            Glide.with(getActivity()).load(downLoadEntitiy.getImg()).dontAnimate().placeholder(R.drawable.book_face)
                    .error(R.drawable.book_face).into(iv_history);

        }

    }

    /**
     * Names of the entries under Constant.PATH_TXT, refreshed by each reload.
     */
    List<String> bookIdList = new ArrayList<>();

    private void getBookDownHistory() {
        //已下载的书籍列表
        bookIdList = getFilesAllName();

        //所有数据
        if (bookIdList == null || bookIdList.size() == 0) {
        } else {
            // This branch runs only when at least one entry exists on disk. It copies every
            // database row into newAllList without comparing it to bookIdList. With no entries on
            // disk, newAllList is left as it was, which on the first call is empty, so the blank
            // view shows.
            list = DbHelper.getInstance(getActivity()).searchAll();
            if (list == null || list.size() == 0) {
                // Fallback source used only when the database gives nothing and the
                // CollectionsManager list is not null.
                if (CollectionsManager.getInstance().getCollectionListDown() != null) {
                    list = CollectionsManager.getInstance().getCollectionListDown();
                }
            }
            //加载已下载在本地的数据
            newAllList.clear();
            for (int i = 0; i < list.size(); i++) {
                LogUtils.e("chh  数据库  " + list.get(i).getAlbum_id());
                newAllList.add(list.get(i));
            }
        }

        // The blank view and the list are exclusive: an empty newAllList shows only the blank
        // view.
        if (newAllList.size() == 0) {

            load_view.setVisibility(View.VISIBLE);
        } else {
            load_view.setVisibility(View.GONE);
            setDownHistoryAdapter();
        }

    }

    /**
     * Same load as getBookDownHistory, except a row is kept only when its album id equals an entry
     * name on disk. For example, with entries ["12","34"] and rows 12 and 56, only row 12 goes
     * into newAllList.
     */
    private void getBookDownHistoryTest() {
        //已下载的书籍列表
        bookIdList = getFilesAllName();

        //所有数据
        if (bookIdList == null || bookIdList.size() == 0) {
        } else {
            list = DbHelper.getInstance(getActivity()).searchAll();
            if (list == null || list.size() == 0) {
                if (CollectionsManager.getInstance().getCollectionListDown() != null) {
                    list = CollectionsManager.getInstance().getCollectionListDown();
                }
            }
            //加载已下载在本地的数据
            newAllList.clear();
            for (int i = 0; i < list.size(); i++) {
                LogUtils.e("chh  数据库  " + list.get(i).getAlbum_id());
                for (int i1 = 0; i1 < bookIdList.size(); i1++) {
                    if (bookIdList.get(i1).equals(list.get(i).getAlbum_id())) {
                        newAllList.add(list.get(i));
                    }
                }
            }
        }

        if (newAllList.size() == 0) {

            load_view.setVisibility(View.VISIBLE);
        } else {
            load_view.setVisibility(View.GONE);
            setDownHistoryAdapter();
        }

    }


    private void setListeners() {
        //加入书架
        ll_browse_add_shelf1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each header action needs the current record; with no download in progress, a
                // click does nothing.
                if (downLoadEntitiy == null) return;
                showDialog("正在加入..");
                // The loading dialog opened just above is dismissed only in
                // onEventDownUpdateHistory in this file.
                NovelModel.getInstance().addToShelf(downLoadEntitiy.getAlbum_id());
            }
        });
        //移出书架
        ll_browse_add_shelf2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (downLoadEntitiy == null) return;
                showDialog("正在移除..");
                // The second argument, 1, is passed to NovelModel unchanged.
                NovelModel.getInstance().removeFromShelf(downLoadEntitiy.getAlbum_id(), 1);
            }
        });

        //删除
        iv_browse_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (downLoadEntitiy == null) return;
                // The first listener only closes the popup; the second performs the delete.
                final CommonPopupWindowForDown popupWindow = new CommonPopupWindowForDown(getActivity(), new CommonPopupWindowForDown.OnClickListener() {
                    @Override
                    public void onClick(CommonPopupWindowForDown popwindow, View v) {
                        popwindow.dismiss();
                    }
                }, new CommonPopupWindowForDown.OnClickListener() {
                    @Override
                    public void onClick(CommonPopupWindowForDown popwindow, View v) {
                        //停止下载并删除数据库记录
                        Intent intent = new Intent(getContext(), DownloadBookService3.class);
                        // The download service is stopped first, before its database row and book
                        // directory are removed.
                        getActivity().stopService(intent);

                        DbHelper.getInstance(getContext()).delete(downLoadEntitiy.getAlbum_id());

                        //删除文件
                        String deleteSinglePath = Constant.PATH_TXT + downLoadEntitiy.getAlbum_id();
                        LogUtils.e("cjh  adapter deleteSinglePath " + deleteSinglePath);

                        DeleteFileUtil.deleteDirectory(deleteSinglePath);

                        // The fallback list is cleared too, so getBookDownHistory cannot bring the
                        // deleted book back from it.
                        CollectionsManager.getInstance().removeCollectionListDown();

                        //将正在下载清除
                        SharedPrefsUtil.putValue("current_bookid", "");
                        SharedPrefsUtil.putValue("current_position", "");

                        // Posted as sticky, so this zero-progress Prog also reaches subscribers
                        // that register later, which therefore see no download in progress.
                        EventBus.getDefault().postSticky(new Prog(0, 0, "", false));


                        popwindow.dismiss();
                    }
                });

                //显示窗口
                popupWindow.ll_et_container.setVisibility(View.GONE);
                popupWindow.tv_title.setText("确定要清除?");
                popupWindow.showAtLocation(v, Gravity.CENTER, 0, 0); //设置layout在PopupWindow中显示的位置
            }
        });

        // The cast requires this fragment to be hosted by MeDetailsActivity; any other host makes
        // the click throw ClassCastException.
        ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MeDetailsActivity) getActivity()).finish();
            }
        });
        // The confirm-clear popup opens only when the list has rows; an empty list shows a "no
        // records" toast instead.
        tv_title_view_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //清除
                if (newAllList.size() == 0) {
                    CustomToast.INSTANCE.showToast(getActivity(), "没有记录", Toast.LENGTH_SHORT);
                } else {
                    showPopup(v);
                }
            }
        });


    }

    private void showDialog(String message) {
        // The dismiss in onEventDownUpdateHistory fetches the dialog through the same
        // getInstance(..., 1) call. Because it cannot be cancelled by the user, it stays up until
        // that event arrives.
        LoadingDialog loadingDialog = LoadingDialog.getInstance(getContext(), 1);
        loadingDialog.setCancelOutside(false);
        loadingDialog.setShowMessage(true);
        loadingDialog.setCancelable(false);
        loadingDialog.setMessage(message);
        loadingDialog.show();
    }


    private void showPopup(View v) {
        final CommonPopupWindow popupWindow = new CommonPopupWindow(getActivity(), new CommonPopupWindow.OnClickListener() {
            @Override
            public void onClick(CommonPopupWindow popwindow, View v) {
                popwindow.dismiss();
            }
        }, new CommonPopupWindow.OnClickListener() {
            @Override
            public void onClick(CommonPopupWindow popwindow, View v) {
                // Clear-all: dbHelper.delete() with no id, then every child of PATH_TXT is
                // deleted. Posting EventDownUpdateHistory then makes this fragment's own
                // subscriber reload newAllList from the database.
                dbHelper.delete();
                String deleteSinglePath = Constant.PATH_TXT;
                DeleteFileUtil.deleteChild(deleteSinglePath);
                EventBus.getDefault().post(new EventDownUpdateHistory(""));
                popwindow.dismiss();

            }
        });

        //显示窗口
        popupWindow.ll_et_container.setVisibility(View.GONE);
        popupWindow.tv_title.setText("确定要清除?");
        popupWindow.showAtLocation(v, Gravity.CENTER, 0, 0); //设置layout在PopupWindow中显示的位置
    }

    private void setDownHistoryAdapter() {
        // The adapter is created on the first non-empty load only. Later calls reuse it and just
        // notify, since it already holds newAllList.
        if (adapter == null) {
            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
            rv_browse.setLayoutManager(manager);
            adapter = new BookDownHistoryAdapter(getActivity(), newAllList);
            rv_browse.setAdapter(adapter);
            adapter.setOnItemClickListener(new BookDownHistoryAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    DownLoadEntitiy entitiy = newAllList.get(position);

                    BookDetails bookDetails = new BookDetails();
                    bookDetails.setImg(entitiy.getImg());
                    bookDetails.setAlbum_name(entitiy.getAlbum_name());
                    bookDetails.setAlbum_info(entitiy.getAlbum_info());
                    bookDetails.setShujia(entitiy.getShujia());
                    bookDetails.setUid(entitiy.getUid());
                    bookDetails.setAuthor(entitiy.getAuthor());
                }
            });
        } else {
            load_view.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
        }
    }

    /*查询此目录下所有文件的文件名*/
    public static List<String> getFilesAllName() {
        // listFiles returns null when PATH_TXT is missing or is not a directory. Callers treat
        // that null the same as an empty list.
        File file = new File(Constant.PATH_TXT);
        File[] files = file.listFiles();
        if (files == null) return null;
        List<String> s = new ArrayList<>();
        for (int i = 0; i < files.length; i++) {
            // Each name is the text after the first "book/" in the absolute path, for example
            // ".../book/42" gives "42". Every path must contain "book/", otherwise index [1]
            // throws.
            String bookName = files[i].getAbsolutePath().split("book/")[1];
            s.add(bookName);
            LogUtils.e("chh  bookname " + bookName);
        }
        return s;
    }


    /**
     * Closes any loading dialog opened by the shelf buttons, then reloads every database row into
     * newAllList without checking the files on disk.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventDownUpdateHistory(EventDownUpdateHistory event) {
        LoadingDialog.getInstance(getActivity(), 1).dismiss();
        newAllList.clear();
        newAllList.addAll(dbHelper.searchAll());
        if (newAllList.size() == 0) {
            load_view.setVisibility(View.VISIBLE);
        } else {
            load_view.setVisibility(View.GONE);
            setDownHistoryAdapter();
        }
    }

    /**
     * Reloads with the disk-filtered list and hides the "downloading" header card.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventHide(EventHide event) {

        getBookDownHistoryTest();
        ll_downhead.setVisibility(View.GONE);

    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventDowning(EventBusDowning event) {
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventPro(Prog event) {
    }


}
