/*
 * Shows a book's audio catalog as a sticky-header list and turns taps on it into playback
 * commands. onCreateView binds the views and sends the catalog request. The data arrives in
 * onEventVoiceCatalog, which flattens the groups into listAll (the list on screen) and listAllUrl
 * (the full list in received order). It then reapplies the saved group and sort through
 * getListAllData, and creates the adapter and its listeners the first time. Taps write the current
 * item, book and play flag into static GlobalDATA fields, then either move the player queue or
 * post EventPlayTest, depending on which activity is on top.
 */
package com.mireza.yuefu.novel_sixty_seven_k.voice;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import com.mireza.yuefu.novel_sixty_seven_k.ReaderApplication;
import com.mireza.yuefu.novel_sixty_seven_k.model.NovelModel;
import com.mireza.yuefu.novel_sixty_seven_k.utils.SharedPrefsUtil;
import com.mireza.yuefu.novel_sixty_seven_k.voice.adapter.CatlogTwoAdapter;
import com.mireza.yuefu.novel_sixty_seven_k.voice.eventBus.EventPlayTest;
import com.mireza.yuefu.novel_sixty_seven_k.voice.player.MusicInfo;
import com.mireza.yuefu.novel_sixty_seven_k.voice.player.PlayUrlHolder;
import com.mireza.yuefu.novel_sixty_seven_k.voice.player.service.MusicPlayer;
import com.mireza.yuefu.novel_sixty_seven_k.voice.view.ChoiceJiDialogWindow;
import com.mireza.yuefu.novel_sixty_seven_k.voice.view.GlobalDATA;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Fragment_catlog2 extends Fragment {
    @BindView(R.id.sticky_layout)
    StickyHeaderLayout stickyLayout;
    @BindView(R.id.rv_catlog)
    RecyclerView rvCatlog;
    Unbinder unbinder;

    public static final String TAG = "Test";

    private CatlogTwoAdapter adapter;
    /**
     * Sent unchanged as the last argument of every catalog request made by initData.
     */
    private String ifall = "1";
    private boolean isLoadMore = false;
    /**
     * Groups exactly as received, kept so the group dialog and getListAllData can pick one group
     * by its index.
     */
    private List<List<VoiceCateInfo.ListBean>> listBean;
    /**
     * Never reassigned: every change clears, fills or reverses this same list in place, followed
     * by adapter.notifyDataChanged.
     */
    private List<VoiceCateInfo.ListBean> listAll = new ArrayList<>();
    /**
     * Full flattened catalog in received order, never filtered or reversed. indexOf on it gives
     * the playback index, which matches arraylist's order because both are built from the same
     * freshly flattened list.
     */
    private List<VoiceCateInfo.ListBean> listAllUrl = new ArrayList<>();
    /**
     * Read from each catalog event, but passed to the adapter only when the adapter is first
     * created.
     */
    private String count = "0";
    /**
     * Filled only when status is 1. Otherwise it stays null, and null is what EventPlayTest
     * carries.
     */
    private ArrayList<MusicInfo> arraylist;
    private int status = 0; //状态是0或者2的时候走普通分支；状态是１的时候走一键播放(集合全部放入播放器)

    /**
     * Leaves status at 0, the normal branch.
     */
    public Fragment_catlog2(){

    }

    /**
     * Status 3 also makes the fragment read the book id and cover from GlobalDATA.PLAYBOOKID and
     * PLAYBOOKPIC instead of the VoiceDetailsActivity statics.
     */
    @SuppressLint("ValidFragment")
    public Fragment_catlog2(int status){
        this.status = status;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_catalog_2, container, false);
        unbinder = ButterKnife.bind(this, view);
        stickyLayout.setSticky(true);
        // The adapter field outlives the view, so a recreated view gets the existing adapter back
        // at once instead of waiting for the next catalog event.
        if (adapter != null) {
            rvCatlog.setLayoutManager(new LinearLayoutManager(getContext()));
            rvCatlog.setAdapter(adapter);
        }

        // Requests the catalog on every view creation. This fragment fills its lists only in
        // onEventVoiceCatalog.
        initData();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart can run many times, and the check avoids a second registration. Registration
        // lasts until the view is destroyed, so catalog events posted while the fragment is
        // stopped are still received.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Pairs with the registration in onStart, so a destroyed view no longer receives catalog
     * events.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * The string "2" is passed as given. Only the choice of book id depends on status.
     */
    private void initData() {
        if(status == 3){
            NovelModel.getInstance().getVoiceListAll(getActivity(), GlobalDATA.PLAYBOOKID,  "2", ifall);
        }else{
            NovelModel.getInstance().getVoiceListAll(getActivity(), VoiceDetailsActivity.fromWhichBook,  "2", ifall);
        }
    }

    /**
     * Runs on the main thread, so it may touch the RecyclerView and adapter directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventVoiceCatalog(EventVoiceCatalog voiceCateInfo) {
        if (voiceCateInfo != null) {
            listBean = voiceCateInfo.getVoiceCateInfo().getList();
            count = voiceCateInfo.getCount();
            // Both lists are cleared first, so a repeated event replaces the catalog instead of
            // appending a second copy.
            listAll.clear();
            listAllUrl.clear();
            for (List<VoiceCateInfo.ListBean> beans : listBean) {
                for (VoiceCateInfo.ListBean bean : beans) {
                    listAll.add(bean);
                }
            }

            // Converts every item to a MusicInfo. songId and albumId both take the item id, and each
            // play URL is stored in PlayUrlHolder under the id as text. The list is complete before
            // any tap can post it.
            if(status == 1){
                arraylist = new ArrayList<MusicInfo>();
                MusicInfo info = null;
                for(int i=0;i<listAll.size();i++) {
                    info = new MusicInfo();
                    info.songId = listAll.get(i).getId();
                    info.albumId= listAll.get(i).getId();
                    info.playUrl = listAll.get(i).getPath();
                    info.albumName = listAll.get(i).getTitle();
                    info.musicName = listAll.get(i).getTitle();
                    PlayUrlHolder.getInstance(getContext()).setPlayUrl("" + info.songId, info.playUrl);
                    arraylist.add(info);
                }

            }

            // The full list is copied before getListAllData narrows or reverses listAll.
            listAllUrl.addAll(listAll);

        }



        // Keeps the user's earlier choices. For example, with CHOICE_JI 2 and SORT_REVERSED 1,
        // listAll becomes group index 1 in reverse order.
        getListAllData();

        // Only the first event builds the adapter, so setListener runs once. Later events only
        // refresh the adapter.
        if (adapter == null) {
            adapter = new CatlogTwoAdapter(getContext(), listAll, count);
            // The cover shown comes from the same source as the book id chosen in initData.
            if(status == 3){
                adapter.setPicUrl(GlobalDATA.PLAYBOOKPIC);
            }else{
                adapter.setPicUrl(VoiceDetailsActivity.bookpic);
            }

            rvCatlog.setLayoutManager(new LinearLayoutManager(getContext()));
            rvCatlog.setAdapter(adapter);
            setListener();
        } else {
            adapter.notifyDataChanged();
        }
    }

    /**
     * 设置点击事件
     */
    private void setListener() {
        adapter.setOnHeaderItemClick(new CatlogTwoAdapter.OnHeaderItemClick() {
            @Override
            public void ChoiceJi() {
                showChoiceJiDialog(listBean);
            }

            @Override
            public void SortType() {
                // Reverses in place and flips GlobalDATA.SORT_REVERSED between 0 and 1, so
                // getListAllData and the ji dialog keep the same order later.
                Collections.reverse(listAll);
                if (GlobalDATA.SORT_REVERSED == 0) {
                    GlobalDATA.SORT_REVERSED = 1;
                } else {
                    GlobalDATA.SORT_REVERSED = 0;
                }
                adapter.notifyDataChanged();
                rvCatlog.scrollToPosition(0);

            }
        });
        // position indexes the displayed listAll, while index is the place in the full list. For
        // example, with ten items reversed, tapping position 0 picks the last item, and index is
        // 9.
        adapter.setOnItemClick(new CatlogTwoAdapter.OnItemClick() {
            @Override
            public void PlayOrPause(int position) {
                // Reads the short class name of the top activity in the current task to tell
                // whether the player screen is already showing.
                ActivityManager manager = (ActivityManager) getActivity().getSystemService(Context.ACTIVITY_SERVICE);
                ActivityManager.RunningTaskInfo runningTaskInfo = manager.getRunningTasks(1).get(0);
                ComponentName topActivity = runningTaskInfo.topActivity;
                String className = topActivity.getShortClassName();

                final VoiceCateInfo.ListBean listBean = listAll.get(position);
                final int index = listAllUrl.indexOf(listBean);

                if(className != null){
                    // With the player on top, tapping the current item toggles play and pause. Any
                    // other item moves the queue to its full-list index.
                    if(className.contains("VoicePlayActivity")){

                        // The adapter is refreshed only when the toggle ended in the paused state.
                        if (listBean.getId() == GlobalDATA.CATE_POS_ID) {
                            //如果队列不为空
                            if (MusicPlayer.getQueueSize() != 0) {
                                //暂停重播
                                MusicPlayer.playOrPause();
                                //暂停的话更新adapter
                                if (!MusicPlayer.isPlaying()) {
                                    adapter.notifyDataChanged();
                                }
                            }
                        } else {
                            GlobalDATA.CATE_POS_ID = listBean.getId();
                            GlobalDATA.CATE_POS_ID_CURREND = listBean.getId();
                            MusicPlayer.setQueuePosition(index);
                        }

                    }else{
                        // The book shown here becomes the playing book. Integer.parseInt throws
                        // NumberFormatException if the id is not a decimal integer.
                        GlobalDATA.PLAYBOOKID = VoiceDetailsActivity.fromWhichBook;
                        GlobalDATA.PLAYBOOKPIC = VoiceDetailsActivity.bookpic;

                        if(VoiceDetailsActivity.fromWhichBook != null){
                            MusicPlayer.timing(Integer.parseInt(VoiceDetailsActivity.fromWhichBook));

                        }

                        if (listBean.getId() == GlobalDATA.CATE_POS_ID) {
                            //如果队列不为空
                            if (MusicPlayer.getQueueSize() != 0) {
                                //暂停重播
                                MusicPlayer.playOrPause();
                                //暂停的话更新adapter
                                if (!MusicPlayer.isPlaying()) {
                                    adapter.notifyDataChanged();
                                }
                            }
                        } else {
                            GlobalDATA.CATE_POS_ID = listBean.getId();
                            GlobalDATA.CATE_POS_ID_CURREND = listBean.getId();
                            GlobalDATA.ISPLAYING = true;
                            adapter.notifyDataChanged();
                            // Carries the first displayed item, the MusicInfo list and the
                            // full-list index of the tapped item.
                            EventBus.getDefault().post(new EventPlayTest(listAll.get(0), arraylist, index, false));
                        }

                    }

                    Log.d(TAG,"执行执行执行2");
                    // Requests the text of the chosen item, in both branches, for the book this
                    // catalog shows.
                    NovelModel.getInstance().getReadContent(status == 3 ? GlobalDATA.PLAYBOOKID : VoiceDetailsActivity.fromWhichBook, GlobalDATA.CATE_POS_ID, 1, 100, "ReadBookActivity");
                }
            }
        });


        // Uses childPosition as an index into the flat listAll, and groupPosition is not read. Off
        // the player screen, every tap starts playback, even on the current item, and then opens
        // VoicePlayActivity.
        adapter.setOnChildClickListener(new GroupedRecyclerViewAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition) {
                ActivityManager manager = (ActivityManager) getActivity().getSystemService(Context.ACTIVITY_SERVICE);
                ActivityManager.RunningTaskInfo runningTaskInfo = manager.getRunningTasks(1).get(0);
                ComponentName topActivity = runningTaskInfo.topActivity;
                String className = topActivity.getShortClassName();

                final VoiceCateInfo.ListBean childItem = listAll.get(childPosition);
                final int index = listAllUrl.indexOf(childItem);


                if(className != null){
                    if(className.contains("VoicePlayActivity")){

                        // On the player screen, tapping the item that is already current does
                        // nothing.
                        if(childItem.getId() != GlobalDATA.CATE_POS_ID){

                            GlobalDATA.CATE_POS_ID = listAll.get(childPosition).getId();
                            GlobalDATA.CATE_POS_ID_CURREND = listAll.get(childPosition).getId();
                            MusicPlayer.setQueuePosition(index);
                        }

                    }else{

                        GlobalDATA.PLAYBOOKID = VoiceDetailsActivity.fromWhichBook;
                        GlobalDATA.PLAYBOOKPIC = VoiceDetailsActivity.bookpic;
                        if(VoiceDetailsActivity.fromWhichBook != null){
                            MusicPlayer.timing(Integer.parseInt(VoiceDetailsActivity.fromWhichBook));
                        }

                        // With status reset to 0, later catalog events skip building arraylist,
                        // and initData stops using GlobalDATA.PLAYBOOKID.
                        status = 0;
                        GlobalDATA.CATE_POS_ID = listAll.get(childPosition).getId();
                        GlobalDATA.CATE_POS_ID_CURREND = listAll.get(childPosition).getId();
                        GlobalDATA.ISPLAYING = true;
                        adapter.notifyDataChanged();
                        EventBus.getDefault().post(new EventPlayTest(listAll.get(0), arraylist, index, false));


                        Intent intent = new Intent(getActivity(), VoicePlayActivity.class);
                        // The result returns to onActivityResult under request code 10001.
                        startActivityForResult(intent, 10001);



                    }
                }
            }
        });

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 30003 reapplies the group and sort. The null check matters because the
        // adapter exists only after the first catalog event.
        if (requestCode == 10001 && resultCode == 30003) {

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
        // Clears rvCatlog and stickyLayout through the Unbinder that the latest onCreateView
        // stored.
        unbinder.unbind();
    }


    /**
     * GlobalDATA.CHOICE_JI is 1-based and 0 means all, so a value of 2 shows listBean.get(1). With
     * 0, listAll is refilled from the full list and then the sort is applied.
     */
    private void getListAllData() {
        // Refilling from listAllUrl restores the received order before the reverse, so repeated
        // calls never stack reversals. With [a,b,c] and SORT_REVERSED 1, every call yields
        // [c,b,a].
        if (GlobalDATA.CHOICE_JI > 0) {
            List<VoiceCateInfo.ListBean> BEANS = listBean.get(GlobalDATA.CHOICE_JI - 1);
            listAll.clear();
            listAll.addAll(BEANS);
        } else {
            listAll.clear();
            listAll.addAll(listAllUrl);
        }
        if(GlobalDATA.SORT_REVERSED == 1){
            Collections.reverse(listAll);
        }

    }

    private void showChoiceJiDialog(List<List<VoiceCateInfo.ListBean>> listBean) {
        // Color.parseColor reads #AARRGGBB, so alpha 00 makes the popup's background shade fully
        // transparent.
        XPopup.setShadowBgColor(Color.parseColor("#00ffffff"));

        ChoiceJiDialogWindow choiceJiDialogWindow = new ChoiceJiDialogWindow(getContext(), listBean);
        new XPopup.Builder(getContext())
                .asCustom(choiceJiDialogWindow)
                .show();

        // Position 0 shows all groups flattened, and any other position shows group position - 1.
        // The current sort is applied afterwards, as in getListAllData.
        choiceJiDialogWindow.setSelectPendingClickListener(new ChoiceJiDialogWindow.SelectPendingClickListener() {
            @Override
            public void selectPendingClickListener(int position) {
                listAll.clear();
                if (position == 0) {
                    for (List<VoiceCateInfo.ListBean> beans : Fragment_catlog2.this.listBean) {
                        listAll.addAll(beans);
                    }

                } else {
                    final List<VoiceCateInfo.ListBean> beans = Fragment_catlog2.this.listBean.get(position - 1);
                    listAll.addAll(beans);

                }


                if(GlobalDATA.SORT_REVERSED == 1){
                    Collections.reverse(listAll);
                }

                adapter.notifyDataChanged();

            }
        });
    }


    /**
     * 外部获取到集合，将Fragment的开始播放放入
     */
    public void setStartPlay(){
        // Starts playback from outside the list. jiPos is the full-list position of
        // GlobalDATA.CATE_POS_ID, or 0 if no item matches. For example, a match on the third item
        // gives 2.
        if(listAllUrl != null && listAllUrl.size() > 0){

            int jiPos = 0;
            for(int i=0; i<listAllUrl.size(); i++){
                VoiceCateInfo.ListBean listBean = listAllUrl.get(i);
                if(GlobalDATA.CATE_POS_ID == listBean.getId()){
                    jiPos = i;
                    break;
                }
            }

            GlobalDATA.PLAYBOOKID = VoiceDetailsActivity.fromWhichBook;
            GlobalDATA.PLAYBOOKPIC = VoiceDetailsActivity.bookpic;

            if(VoiceDetailsActivity.fromWhichBook != null){
                MusicPlayer.timing(Integer.parseInt(VoiceDetailsActivity.fromWhichBook));
            }

            Log.d(TAG, "curr pic ="+VoiceDetailsActivity.bookpic);

            // Stores the cover under "play_pic" before the player starts.
            SharedPrefsUtil.putValue("play_pic", VoiceDetailsActivity.bookpic);

            EventBus.getDefault().post(new EventPlayTest(listAll.get(0), arraylist, jiPos, false));


            // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from the
            // application context rather than from an activity.
            Intent intent = new Intent(ReaderApplication.context, VoicePlayActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ReaderApplication.context.startActivity(intent);
        }else{
            Toast.makeText(getContext(), "无数据", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Refreshes rows from the current lists without changing data. It does nothing before the
     * first catalog event.
     */
    public void updateUiCate() {
        if(adapter != null){
            adapter.notifyDataChanged();
        }
    }
}
