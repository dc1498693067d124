/*
 * Shows a ranking screen with a list of ranking categories on the left and one fragment per
 * category on the right. After reading type, title and title2 from the intent, it shows the
 * loading view and asks NovelModel to load the left list for type. The result comes back as an
 * EventRankingLeftCate or EventRankingLeftCateIOE event on the main thread, which appends to
 * listLeft and builds or refreshes the adapter. Clicking a left item switches the right pane to a
 * fragment that is created once per rank_id, cached in map, and afterwards only hidden or shown.
 * The header opens a drop-down popup, and its selection event updates title, title2 and type.
 */
package com.mireza.yuefu.novel_sixty_seven_k.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.activity.base.BaseSwipeActivity;
import com.mireza.yuefu.novel_sixty_seven_k.adapter.ranking.RankingLeftAdapter;
import com.mireza.yuefu.novel_sixty_seven_k.customview.CustomToast;
import com.mireza.yuefu.novel_sixty_seven_k.customview.loading.LoadView;
import com.mireza.yuefu.novel_sixty_seven_k.customview.popup.RankingPullPopupWindow;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventRankingLeftCate;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventRankingLeftCateIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventRankingPullSelected;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventTouchDown;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookRankingCate;
import com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.ranking.RankingCateFragment;
import com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.ranking.RankingNoCateFragment;
import com.mireza.yuefu.novel_sixty_seven_k.model.NovelModel;
import com.mireza.yuefu.novel_sixty_seven_k.utils.event_bus.EventBusUtil;
import com.mireza.yuefu.novel_sixty_seven_k.utils.status_bar.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RankingActivity extends BaseSwipeActivity {

    @BindView(R.id.iv_back_local)
    ImageView iv_back_local;                // 返回按钮

    @BindView(R.id.ll_top_selector)
    LinearLayout ll_top_selector;           // 小说分类

    @BindView(R.id.tv_top_selector)
    TextView tv_top_selector;               // 小说分类

    @BindView(R.id.iv_top_selector)
    ImageView iv_top_selector;              // 小说分类

    @BindView(R.id.rv_ranking_left)
    RecyclerView rv_ranking_left;           // 左侧列表

    @BindView(R.id.fm_container_ranking_right)
    FrameLayout fm_container_ranking_right; // 发现碎片的容器布局

    @BindView(R.id.load_view)
    LoadView load_view;

    RankingLeftAdapter adapterLeft;

    List<BookRankingCate> listLeft = new ArrayList<>();

    /**
     * True while a left-list request is pending. getCateLeftData sets it, both event handlers
     * clear it, and the retry button does nothing while it is true.
     */
    boolean isLoadMore = false;

    /**
     * Index into listLeft of the selected left item. It starts at 0, so the first successful load
     * shows the first category's fragment.
     */
    int currentLeftPosition = 0;

    /**
     * Keyed by rank_id. Fragments stay added to the container once created, so switching
     * categories keeps each fragment's view and state.
     */
    HashMap<String, Fragment> map = new HashMap<>();        // 所有碎片的集合

    /**
     * The fragment currently visible, which the next switch hides.
     */
    Fragment showFragment;                                  // 显示的碎片

    /**
     * Tracks whether the popup is open and which arrow icon is shown.
     */
    boolean expand = false;                                 // 是否弹出

    /**
     * A single instance reused for every touch-down post; its motion event is overwritten on each
     * ACTION_DOWN.
     */
    EventTouchDown eventTouchDown = new EventTouchDown();        // 事件

    RankingPullPopupWindow rankingPullPopupWindow;          // 弹出窗口

    /**
     * Column id sent to loadRankingLeft and passed to each right fragment as "column_id".
     */
    String type;                                            // 类型

    String title;                                           // 标题1

    String title2;                                          // 标题2

    /**
     * getIntentData must run before setTitleView and getCateLeftData, because both read the title
     * fields and type that it fills.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 设置状态栏
        StatusBarUtil.setFullStatus(this);

        // 设置布局
        setContentView(R.layout.activity_ranking);

        // 绑定黄油刀
        unbind = ButterKnife.bind(this);

        // 注册事件总线
        EventBusUtil.register(this);

        // 获得intent数据
        getIntentData();

        // 设置加载动画
        setLoadView();

        // 设置标题view
        setTitleView();

        // 获得左侧列表数据
        getCateLeftData();

        // 设置监听器
        setListeners();
    }

    @Override
    protected void onDestroy() {

        // 注销事件总线
        EventBusUtil.unregister(this);

        super.onDestroy();

        // Sets every bound view field to null, so nothing may touch the views after this.
        unbind.unbind();
    }

    /**
     * 设置监听器
     */
    private void setListeners() {
        iv_back_local.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ll_top_selector.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon follows the state before the toggle: opening sets top_white and closing
                // sets bottom_white.
                if (expand) {
                    iv_top_selector.setImageResource(R.drawable.bottom_white);
                } else {
                    iv_top_selector.setImageResource(R.drawable.top_white);
                }

                expand = !expand;

                if (expand) {

                    // A popup is built only when none exists, and a new one is built on each open.
                    if (rankingPullPopupWindow == null) {
                        // 添加弹出类
                        rankingPullPopupWindow = new RankingPullPopupWindow(RankingActivity.this, type, title, title2);

                        // 弹出窗口的取消
                        rankingPullPopupWindow.setOnDismissListener(new RankingPullPopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                // When the popup closes by itself, the reference, the flag and the
                                // icon are reset, so the next click opens a fresh popup.
                                rankingPullPopupWindow = null;
                                expand = false;
                                iv_top_selector.setImageResource(R.drawable.bottom_white);
                            }
                        });

                        // 显示
                        rankingPullPopupWindow.showAsDropDown(v);
                    }
                } else {
                    rankingPullPopupWindow.dismiss();
                    rankingPullPopupWindow = null;
                }
            }
        });
    }

    /**
     * 获得intent数据
     */
    private void getIntentData() {
        // Each value is null if its extra is missing; a null title then appears as the text "null"
        // in the header through string concatenation.
        type = getIntent().getStringExtra("type");
        title = getIntent().getStringExtra("title");
        title2 = getIntent().getStringExtra("title2");
    }

    /**
     * 设置标题view
     */
    private void setTitleView() {
        // For example, title "A" and title2 "B" give "排行 · AB", with nothing between the two
        // titles.
        String name = "排行 · " + title + title2;
        tv_top_selector.setText(name);
    }

    /**
     * 设置加载动画
     */
    private void setLoadView() {
        // Stays visible until a successful load hides it in setRankingLeftAdapter, or a failure
        // with no data switches it to the failed state.
        load_view.setVisibility(View.VISIBLE);

        load_view.setLoading(this, new LoadView.onRefreshOnclick() {

            @Override
            public void refreshClick() {
                // Retrying only when no request is pending avoids a second response appending the
                // same categories to listLeft again.
                if (!isLoadMore) {
                    getCateLeftData();
                }
            }
        });
    }

    /**
     * 获得分类左侧数据
     */
    private void getCateLeftData() {
        isLoadMore = true;

        // The result is delivered as one of the two events handled by the subscribers below.
        NovelModel.getInstance().loadRankingLeft(type);
    }

    /**
     * 设置排行左侧适配器
     */
    private void setRankingLeftAdapter() {
        // The first load creates the adapter, wires the item clicks and shows the first right
        // fragment when the list is not empty. Later loads only refresh the list.
        if (adapterLeft == null) {
            adapterLeft = new RankingLeftAdapter(listLeft, this);
            LinearLayoutManager manager = new LinearLayoutManager(this);

            rv_ranking_left.setLayoutManager(manager);
            rv_ranking_left.setAdapter(adapterLeft);

            // 设置左侧列表监听
            setLeftListeners();

            // 添加右侧发现碎片
            if (!listLeft.isEmpty()) {
                addRightFragment();
            }
        } else {
            adapterLeft.notifyDataSetChanged();
        }

        // Hidden after every successful load, including one that returned no categories.
        load_view.setVisibility(View.GONE);
    }

    /**
     * 右侧添加碎片
     */
    private void addRightFragment() {

        // currentLeftPosition must be a valid index into listLeft; callers reach here only with a
        // non-empty list or a clicked position.
        BookRankingCate bookRankingCate = listLeft.get(currentLeftPosition);
        String rank_id = bookRankingCate.getRank_id();

        // This local type is the category kind and shadows the field, which is still read as
        // this.type. "1" selects RankingNoCateFragment and "2" selects RankingCateFragment.
        String type = bookRankingCate.getType();

        Fragment fragment = map.get(rank_id);
        if (fragment == null) {
            if ("1".equals(type)) {

                fragment = new RankingNoCateFragment();

                Bundle bundle = new Bundle();
                bundle.putString("column_id", this.type);
                bundle.putString("rank_id", rank_id);
                bundle.putInt("position", currentLeftPosition);

                fragment.setArguments(bundle);

                // Caching by rank_id means the next selection of this category takes the else
                // branch and reuses this fragment.
                map.put(rank_id, fragment);

            } else if ("2".equals(type)) {
                fragment = new RankingCateFragment();

                Bundle bundle = new Bundle();
                bundle.putString("column_id", this.type);
                bundle.putString("rank_id", rank_id);
                bundle.putInt("position", currentLeftPosition);

                fragment.setArguments(bundle);

                map.put(rank_id, fragment);
            }

            // On first display, the fragment is added, the previous one is hidden and the new one
            // is shown in a single transaction.
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

            fragmentTransaction.add(R.id.fm_container_ranking_right, fragment);

            if (showFragment != null) {
                fragmentTransaction.hide(showFragment);
            }

            fragmentTransaction.show(fragment);

            fragmentTransaction.commit();
        } else {
            // A cached fragment is already in the container, so only its visibility changes, with
            // no new add.
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

            fragmentTransaction.hide(showFragment);

            fragmentTransaction.show(fragment);

            fragmentTransaction.commit();
        }


        // Recorded so that the next switch hides this fragment.
        showFragment = fragment;
    }

    /**
     * 设置左侧列表监听
     */
    private void setLeftListeners() {
        adapterLeft.setOnItemClickListener(new RankingLeftAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder, int position) {

                // Clicking the item that is already selected does nothing, which avoids an empty
                // transaction.
                if (currentLeftPosition == position) {
                    return;
                }

                currentLeftPosition = position;

                // Moves the highlight and then redraws the whole list so the old selection is
                // cleared.
                adapterLeft.setSelectedPosition(position);
                adapterLeft.notifyDataSetChanged();

                addRightFragment();
            }
        });
    }

    /**
     * 获得分类左侧数据成功
     *
     * @param eventRankingLeftCate
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRankingLeftCateSuccess(EventRankingLeftCate eventRankingLeftCate) {

        isLoadMore = false;

        List<BookRankingCate> bookRankingCateList = eventRankingLeftCate.getList();

        // Each success adds the received categories to the end of listLeft instead of replacing
        // it.
        listLeft.addAll(bookRankingCateList);

        // 设置适配器
        setRankingLeftAdapter();
    }

    /**
     * 获得分类左侧数据失败
     *
     * @param eventRankingLeftCateIOE
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRankingLeftCateFail(EventRankingLeftCateIOE eventRankingLeftCateIOE) {

        isLoadMore = false;

        // With nothing loaded yet, the full failed view with its retry button is shown; with data
        // already on screen, only a toast appears.
        if (listLeft.size() == 0) {
            load_view.setVisibility(View.VISIBLE);
            load_view.setLoadFailed(this);
        } else {
            // 显示消息
            CustomToast.INSTANCE.showToast(this, eventRankingLeftCateIOE.getMsg(), Toast.LENGTH_SHORT);
        }
    }

    /**
     * 更新排行内容
     *
     * @param eventRankingPullSelected
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRankingPullSelected(EventRankingPullSelected eventRankingPullSelected) {
        // Only the header text is refreshed here. The new type is used by later calls to
        // getCateLeftData and by fragments created after this, while the loaded list and the
        // existing fragments stay as they are.
        title = eventRankingPullSelected.getTitle();
        title2 = eventRankingPullSelected.getTitle2();
        type = eventRankingPullSelected.getColumn_id();
        setTitleView();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only touch-downs are posted, then every event is passed on to normal dispatch unchanged.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            eventTouchDown.setMotionEvent(ev);
            EventBus.getDefault().post(eventTouchDown);
        }

        return super.dispatchTouchEvent(ev);
    }
}
