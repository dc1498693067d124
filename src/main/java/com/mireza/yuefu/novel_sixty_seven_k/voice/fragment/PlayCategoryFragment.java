/*
 * Shows a book's audio chapter catalog under a sticky header and passes row taps to the music
 * player. initData asks NovelModel for the full list. Each EventVoiceCatalog delivered on the main
 * thread rebuilds two flat copies of the grouped chapters: listAll, which the adapter shows and
 * which sorting and the group picker reorder or trim, and listAllUrl, the play queue, which keeps
 * the original order. A tapped row is found in listAllUrl by equality. That index either moves the
 * running player or goes with a sticky EventPlay to a newly opened VoicePlayActivity.
 */
package com.mireza.yuefu.novel_sixty_seven_k.voice.fragment;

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
import com.mireza.yuefu.novel_sixty_seven_k.voice.EventPlay;
import com.mireza.yuefu.novel_sixty_seven_k.voice.EventVoiceCatalog;
import com.mireza.yuefu.novel_sixty_seven_k.voice.VoiceCateInfo;
import com.mireza.yuefu.novel_sixty_seven_k.voice.VoiceDetailsActivity;
import com.mireza.yuefu.novel_sixty_seven_k.voice.VoicePlayActivity;
import com.mireza.yuefu.novel_sixty_seven_k.voice.adapter.CatlogTwoAdapter;
import com.mireza.yuefu.novel_sixty_seven_k.voice.player.service.MusicPlayer;
import com.mireza.yuefu.novel_sixty_seven_k.voice.view.ChoiceJiDialogWindow;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PlayCategoryFragment extends Fragment {
    Unbinder unbinder;
    CatlogTwoAdapter adapter;
    @BindView(R.id.rv_catlog)
    RecyclerView rvCatlog;
    @BindView(R.id.sticky_layout)
    StickyHeaderLayout stickyLayout;
    VoiceCateInfo catalogListitem;
    private int page = 1;
    private String ifall = "1";
    private boolean isLoadMore = false;
    private List<VoiceCateInfo.ListBean> listAll = new ArrayList<>();
    //播放列表
    private List<VoiceCateInfo.ListBean> listAllUrl = new ArrayList<>();
    /**
     * Grouped chapters from the latest event. The group picker rebuilds listAll from these groups,
     * and the picker can only open once the first event has created the adapter and its listeners.
     */
    private List<List<VoiceCateInfo.ListBean>> listBean;
    private int currentPost = 0;
    public static final String TAG = "Test";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_catalog_2, container, false);
        unbinder = ButterKnife.bind(this, inflate);
        stickyLayout.setSticky(true);
        // The fragment instance can outlive its view, so clearing the adapter makes the next
        // catalog event attach a new adapter to the newly bound RecyclerView rather than refresh
        // one tied to the old view.
        adapter = null;
        initData();
        return inflate;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The fragment is registered only from onStart to onStop, and the subscriber is not
        // sticky, so a catalog event posted while the fragment is stopped never reaches it. The
        // isRegistered checks keep EventBus from seeing a second registration.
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
        // The book id is read from a static field of VoiceDetailsActivity at the moment the view
        // is created.
        NovelModel.getInstance().getVoiceListAll(getActivity(), VoiceDetailsActivity.fromWhichBook, "2", "1");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventVoiceCatalog(EventVoiceCatalog eventVoiceCatalog) {
        if (eventVoiceCatalog != null) {
            listBean = eventVoiceCatalog.getVoiceCateInfo().getList();
            // Flattens the groups into one list, e.g. [[a,b],[c]] becomes [a,b,c]. The flattened
            // list is also copied to listAllUrl, which is the queue and is used for queue lookups.
            if (!isLoadMore) {
                // Both lists are cleared before refilling, so a repeated event replaces the
                // catalog instead of appending duplicates.
                listAll.clear();
                listAllUrl.clear();
                for (List<VoiceCateInfo.ListBean> item : listBean) {
                    for (VoiceCateInfo.ListBean listBean : item) {
                        listAll.add(listBean);
                    }
                }
                listAllUrl.addAll(listAll);
            }
            isLoadMore = false;
            // The adapter and its listeners are set up once per view, on the first event after the
            // view is created. After that, only a refresh is needed.
            if (adapter == null) {
                adapter = new CatlogTwoAdapter(listAll);
                // The cover URL is read only when the adapter is created; later events do not
                // update it.
                adapter.setPicUrl(VoiceDetailsActivity.bookpic);
                rvCatlog.setLayoutManager(new LinearLayoutManager(getContext()));
                rvCatlog.setAdapter(adapter);
                //添加头部监听
                setListener();
            } else {
                adapter.notifyDataChanged();
            }
        } else {
            // A null event only shows a short toast; the lists and the adapter stay as they were.
            Toast.makeText(getContext(), "null", Toast.LENGTH_SHORT).show();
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
                // Only the displayed list is reversed and listAllUrl keeps its order, so after a
                // sort a tap still finds its queue index through indexOf, not through
                // childPosition.
                Collections.reverse(listAll);
                adapter.notifyDataChanged();
            }

        });
        adapter.setOnItemClick(new CatlogTwoAdapter.OnItemClick() {
            @Override
            public void PlayOrPause(int position) {
                // The tapped position is ignored; this toggles whatever the player currently
                // holds.
                MusicPlayer.playOrPause();
            }

        });

        //点击歌曲任何区域进入播放界面
        adapter.setOnChildClickListener(new GroupedRecyclerViewAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition) {
                // getRunningTasks(1) returns at most the front task, and its top activity decides
                // whether the player screen is already showing.
                ActivityManager manager = (ActivityManager) getActivity().getSystemService(Context.ACTIVITY_SERVICE);
                //第一个参数 表示总数量
                List<ActivityManager.RunningTaskInfo> runningTaskInfos = manager.getRunningTasks(1);
                //获取栈顶Activty
                ActivityManager.RunningTaskInfo taskInfo = runningTaskInfos.get(0);
                ComponentName componentName = taskInfo.topActivity;
                String shortClassName = componentName.getShortClassName();
                if (shortClassName != null) {
                    // When the player screen is already on top, only the queue position changes
                    // and no activity is started.
                    if (shortClassName.contains("VoicePlayActivity")) {
                        adapter.notifyDataChanged();
                        // childPosition indexes the flat listAll and groupPosition is not used.
                        // For example, with listAllUrl [a,b,c] and listAll reversed to [c,b,a],
                        // tapping row 0 picks c and setQueuePosition receives 2. Equal duplicates
                        // resolve to the first match, and an item missing from the queue gives -1.
                        VoiceCateInfo.ListBean listitembean = listAll.get(childPosition);
                        int indexOfListItem = listAllUrl.indexOf(listitembean);
                        MusicPlayer.setQueuePosition(indexOfListItem);
                    } else {
                        adapter.notifyDataChanged();
                        Intent intent = new Intent(getActivity(), VoicePlayActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("voice_play_info", (Serializable) listAll.get(childPosition));
                        intent.putExtras(bundle);
                        // Request code 10001 is the one onActivityResult checks.
                        startActivityForResult(intent, 10001);
                        // EventBus keeps the latest sticky event of each type, so
                        // VoicePlayActivity can still receive the index and queue when it
                        // subscribes after being started.
                        EventBus.getDefault().postSticky(new EventPlay(listAllUrl.indexOf(listAll.get(childPosition)), listAllUrl));
                    }
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result 30003 for request 10001 redraws the list; any other result leaves it as it
        // is.
        if (requestCode == 10001 && resultCode == 30003) {
            if (adapter != null) {
                adapter.notifyDataChanged();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The binding throws if unbind is called a second time.
        unbinder.unbind();
    }

    private void showChoiceJiDialog(List<List<VoiceCateInfo.ListBean>> lists) {
        // Alpha 00 makes the popup's background shade fully transparent.
        XPopup.setShadowBgColor(Color.parseColor("#00ffffff"));
        ChoiceJiDialogWindow choiceJiDialogWindow = new ChoiceJiDialogWindow(getContext(), lists);
        new XPopup.Builder(getContext()).asCustom(choiceJiDialogWindow).show();
        choiceJiDialogWindow.setSelectPendingClickListener(new ChoiceJiDialogWindow.SelectPendingClickListener() {
            @Override
            public void selectPendingClickListener(int position) {
                listAll.clear();
                // Choice 0 restores every group, flattened. Choice n shows only group n-1: with
                // groups [[a,b],[c]], choice 2 leaves listAll as [c]. listAllUrl is not touched,
                // so the queue stays complete.
                if (position == 0) {
                    for (List<VoiceCateInfo.ListBean> item : listBean) {
                        listAll.addAll(item);
                    }
                } else {
                    List<VoiceCateInfo.ListBean> listBeans = listBean.get(position - 1);
                    listAll.addAll(listBeans);
                }
                adapter.notifyDataChanged();
            }
        });
    }
}
