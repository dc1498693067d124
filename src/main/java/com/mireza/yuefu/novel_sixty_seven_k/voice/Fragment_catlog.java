/*
 * Shows an audio book's chapter catalog as a grouped list with sticky headers, and starts
 * VoicePlayActivity when a chapter is tapped. onCreateView asks NovelModel for the chapter list,
 * and the reply arrives later as an EventVoiceCatalog on the main thread while the fragment is
 * started. The handler flattens the groups into listAllUrl, which keeps the full order. It then
 * rebuilds listAll, the list the adapter shows, from GlobalDATA.CHOICE_JI and
 * GlobalDATA.SORT_REVERSED. Header clicks, chapter taps and play results all change listAll in
 * place and call notifyDataChanged, and taps record the chosen chapter id in GlobalDATA.
 */
package com.mireza.yuefu.novel_sixty_seven_k.voice;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.donkingliang.groupedadapter.widget.StickyHeaderLayout;
import com.lxj.xpopup.XPopup;
import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.model.NovelModel;
import com.mireza.yuefu.novel_sixty_seven_k.voice.adapter.CatlogTwoAdapter;
import com.mireza.yuefu.novel_sixty_seven_k.voice.player.MusicInfo;
import com.mireza.yuefu.novel_sixty_seven_k.voice.view.ChoiceJiDialogWindow;
import com.mireza.yuefu.novel_sixty_seven_k.voice.view.GlobalDATA;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 文章目录Fragment2
 */
public class Fragment_catlog extends Fragment {

    @BindView(R.id.rv_catlog)
    RecyclerView rvCatlog;
    @BindView(R.id.sticky_layout)
    StickyHeaderLayout stickyLayout;
    Unbinder unbinder;
    CatlogTwoAdapter adapter;
    public static final String TAG = "Test";
    private ArrayList<MusicInfo> arraylist;
    /**
     * Passed as the last argument of getVoiceListAll and never changed in this class.
     */
    private String ifall = "1";
    /**
     * Chapter groups as received from the last event, and null until the first one arrives. Group
     * n of the selection dialog and of CHOICE_JI is element n - 1.
     */
    private List<List<VoiceCateInfo.ListBean>> listBean;
    private boolean isLoadMore = false;
    /**
     * The adapter holds this same list object, so it is always cleared and refilled, never
     * replaced.
     */
    private List<VoiceCateInfo.ListBean> listAll = new ArrayList<>();
    /**
     * Never reversed or filtered, so it can rebuild listAll and serves as the reference order for
     * position lookups.
     */
    private List<VoiceCateInfo.ListBean> listAllUrl = new ArrayList<>();//所有章节的完整列表
    private int status = 0;

    public Fragment_catlog() {
    }

    /**
     * status is set only on this instance; a fragment the system recreates goes through the empty
     * constructor and starts with 0.
     */
    @SuppressLint("ValidFragment")
    public Fragment_catlog(int status) {
        this.status = status;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootview = inflater.inflate(R.layout.fragment_catalog_2, container, false);
        // Binding must happen before stickyLayout is used on the next line; the Unbinder is
        // released in onDestroy.
        unbinder = ButterKnife.bind(this, rootview);
        stickyLayout.setSticky(true);
        // Nothing is drawn here; the list appears only when onEventVoiceCatalog receives the data.
        initData();

        return rootview;
    }

    @Override
    public void onStart() {

        super.onStart();
        // EventBus throws if the same subscriber registers twice, so the check guards repeated
        // onStart calls.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private void initData() {
        NovelModel.getInstance().getVoiceListAll(getActivity(), VoiceInfoActivity.fromWhichBook, "2", ifall);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventVoiceCatalog(EventVoiceCatalog event) {
        if (event != null) {

            // Flattening keeps group order, e.g. groups [[a,b],[c]] give listAll and listAllUrl =
            // [a,b,c].
            listBean = event.getVoiceCateInfo().getList();
            listAll.clear();
            listAllUrl.clear();
            for (List<VoiceCateInfo.ListBean> beans : listBean) {
                for (VoiceCateInfo.ListBean bean : beans) {
                    listAll.add(bean);
                }
            }
            listAllUrl.addAll(listAll);
        }
        // Applies the current selection and sort, e.g. CHOICE_JI = 2 with the groups above leaves
        // listAll = [c].
        getListAllData();
        // The adapter is built once per view with references to listBean and listAll, so later
        // in-place edits of listAll only need notifyDataChanged.
        if (adapter == null || rvCatlog.getAdapter() == null) {
            adapter = new CatlogTwoAdapter(getContext(), listBean, listAll);
            adapter.setPicUrl(VoiceDetailsActivity.bookpic);
            rvCatlog.setLayoutManager(new LinearLayoutManager(getContext()));
            rvCatlog.setAdapter(adapter);
            // Listeners are attached only when a new adapter is created, so a refresh does not
            // stack them.
            setListener();
        } else {//已经加载了数据
            adapter.notifyDataChanged();
        }
    }

    private void setListener() {
        adapter.setOnHeaderItemClick(new CatlogTwoAdapter.OnHeaderItemClick() {
            @Override
            public void ChoiceJi() {
                showChoiceJiDialog(listBean);
            }

            @Override
            public void SortType() {
                // Reverse in place and flip SORT_REVERSED together, so later rebuilds keep the same
                // direction.
                Collections.reverse(listAll);
                if (GlobalDATA.SORT_REVERSED == 0) {
                    GlobalDATA.SORT_REVERSED = 1;
                } else {
                    GlobalDATA.SORT_REVERSED = 0;
                }
                adapter.notifyDataChanged();
                // After reversal the former last chapter is at index 0, so the list jumps back to
                // the top.
                rvCatlog.scrollToPosition(0);
            }
        });
        adapter.setOnChildClickListener(new GroupedRecyclerViewAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition) {
                String topActivityClassName;
                // Reads the top activity of the current task to tell whether the player screen is
                // already showing.
                ActivityManager manager = (ActivityManager) getActivity().getSystemService(Context.ACTIVITY_SERVICE);
                List<ActivityManager.RunningTaskInfo> runningTaskInfos = manager.getRunningTasks(1);
                topActivityClassName = runningTaskInfos.get(0).topActivity.getShortClassName();//类名
                // childPosition is used directly as an index into the flat listAll.
                VoiceCateInfo.ListBean bean = listAll.get(childPosition);
                int url_INDEX = listAllUrl.indexOf(bean);

                if (topActivityClassName != null) {
                    // When the player is not on top, the tap marks the chapter as playing, redraws
                    // the highlight and opens the player. When it is on top, tapping the chapter
                    // already in CATE_POS_ID does nothing.
                    if (!topActivityClassName.contains("VoicePlayActivity")) {
                        status = 0;
                        GlobalDATA.CATE_POS_ID = listAll.get(childPosition).getId();//给对应的id赋值
                        GlobalDATA.CATE_POS_ID_CURREND = bean.getId();
                        GlobalDATA.ISPLAYING = true;
                        adapter.notifyDataChanged();
                        Intent intent = new Intent(getActivity(), VoicePlayActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("voice_play_info", (Serializable) listAll.get(childPosition));
                        intent.putExtras(bundle);
                        startActivityForResult(intent, 2001);

                    } else {
                        if (bean.getId() != GlobalDATA.CATE_POS_ID) {
                            GlobalDATA.CATE_POS_ID = listAll.get(childPosition).getId();//给对应的id赋值
                            GlobalDATA.CATE_POS_ID_CURREND = bean.getId();

                            Intent intent = new Intent(getActivity(), VoicePlayActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("voice_play_info", (Serializable) listAll.get(childPosition));
                            intent.putExtras(bundle);
                            startActivityForResult(intent, 2001);
                        }
                    }
                }
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10001 is the request code used by setStartPlay, so only that launch, returning 30003,
        // triggers a rebuild from the current GlobalDATA selection and sort.
        if (resultCode == 30003 && requestCode == 10001) {
            if (adapter != null) {
                getListAllData();
                adapter.notifyDataChanged();
                rvCatlog.scrollToPosition(0);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Views are unbound in onDestroy, not in onDestroyView.
        unbinder.unbind();

    }

    /**
     * 获取所有的数据
     */
    private void getListAllData() {
        // CHOICE_JI counts groups from 1, and 0 means all chapters; e.g. CHOICE_JI = 1 shows
        // listBean.get(0).
        if (GlobalDATA.CHOICE_JI > 0) {
            List<VoiceCateInfo.ListBean> datas = listBean.get(GlobalDATA.CHOICE_JI - 1);
            listAll.clear();
            listAll.addAll(datas);
        } else {
            listAll.clear();
            // Copying from the unreversed listAllUrl makes the reversal below start from the
            // original order each time, so flips do not build up.
            listAll.addAll(listAllUrl);
        }

        // SORT_REVERSED == 1 means reversed order; it is reapplied after every rebuild of listAll.
        if (GlobalDATA.SORT_REVERSED == 1) {
            Collections.reverse(listAll);
        }
    }


    /**
     * 展示选集对话框
     */
    private void showChoiceJiDialog(List<List<VoiceCateInfo.ListBean>> listBean) {
        // The alpha byte 00 makes the popup's shadow fully transparent.
        XPopup.setShadowBgColor(Color.parseColor("#00ffffff"));
        ChoiceJiDialogWindow chapterwindow = new ChoiceJiDialogWindow(getContext(), listBean);
        new XPopup.Builder(getContext())
                .asCustom(chapterwindow)
                .show();
        // The listener is attached right after show, before the user can pick an entry.
        chapterwindow.setSelectPendingClickListener(new ChoiceJiDialogWindow.SelectPendingClickListener() {//选择集
            @Override
            public void selectPendingClickListener(int pos) {
                listAll.clear();
                // Position 0 flattens every group and position n shows group n - 1. This choice is
                // not stored in CHOICE_JI, so a later getListAllData call rebuilds from the stored
                // value.
                if (pos == 0) {
                    for (List<VoiceCateInfo.ListBean> beans : Fragment_catlog.this.listBean) {
                        listAll.addAll(beans);
                    }
                } else {
                    List<VoiceCateInfo.ListBean> beans = Fragment_catlog.this.listBean.get(pos - 1);
                    listAll.addAll(beans);
                }
                if (GlobalDATA.SORT_REVERSED == 1) {//相反的数据
                    Collections.reverse(listAll);
                }
                adapter.notifyDataChanged();
            }
        });
    }


    /**
     * Looks up the index of CATE_POS_ID in listAllUrl and falls back to 0 when no id matches, e.g.
     * ids [5,7,9] with CATE_POS_ID 7 give pos 1.
     */
    public void setStartPlay() {

        if (listAllUrl != null && listAllUrl.size() > 0) {
            int pos = 0;
            for (int i = 0; i < listAllUrl.size(); i++) {
                if (GlobalDATA.CATE_POS_ID == listAllUrl.get(i).getId()) {
                    pos = i;
                    break;
                }
            }
            status = 0;
            Intent intent = new Intent(getActivity(), VoicePlayActivity.class);
            Bundle bundle = new Bundle();
            // This is the first entry of the displayed list, which is the last chapter when
            // SORT_REVERSED is 1.
            bundle.putSerializable("voice_play_info", listAll.get(0));
            bundle.putInt("cureent_pos", pos);
            intent.putExtras(bundle);
            // Request code 10001 makes onActivityResult refresh the list when the player returns
            // 30003.
            startActivityForResult(intent, 10001);
            boolean addurl = GlobalDATA.ISADDURL;
        } else {
            Toast.makeText(getContext(), "无数据", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Lets other screens redraw the highlight after the GlobalDATA ids change; before the first
     * event there is no adapter and the call does nothing.
     */
    public void updateUiCate() {
        if (adapter != null) {
            adapter.notifyDataChanged();
        }
    }


}
