/*
 * Shows one ranking's details: a title bar, a category picker popup, and a ranking list fragment
 * chosen by the launch intent's type. onCreate reads the intent extras, binds views, registers for
 * EventBus events and starts two category loads through NovelModel, whose results come back as
 * events handled on the main thread. A left load with status 4 fills listBookCate and then
 * triggers a right load. The right load's result is stored in map under a column_id and either
 * opens the popup or refreshes the one already open. expand and rankingPullPopupWindow track
 * whether the popup is showing, and isLoadMore and isLoadMoreRight mark pending loads so a new
 * request can cancel the old one by tag.
 */
package com.mireza.yuefu.novel_sixty_seven_k.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.activity.base.BaseSwipeActivity;
import com.mireza.yuefu.novel_sixty_seven_k.customview.loading.LoadingDialog;
import com.mireza.yuefu.novel_sixty_seven_k.customview.popup.RankingNewsPullPopupWindow;
import com.mireza.yuefu.novel_sixty_seven_k.entity.DoubleClick;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventCateLeft;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventCateLeftIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventCateRight;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventCateRightIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventPopupCateRight;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventRankingNewsPullSelected;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.GoToFirstEvent;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.TypeEvent;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookCate;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookCateRight;
import com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.ranking.RankingNewsCateFragment;
import com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.ranking.RankingNewsNoCateFragment;
import com.mireza.yuefu.novel_sixty_seven_k.model.NovelModel;
import com.mireza.yuefu.novel_sixty_seven_k.utils.event_bus.EventBusUtil;
import com.mireza.yuefu.novel_sixty_seven_k.utils.status_bar.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 排名详情
 */
public class RankingNewsDetailsActivity extends BaseSwipeActivity {


    @BindView(R.id.iv_back_local)
    ImageView iv_back_local;
    @BindView(R.id.ll_root)
    LinearLayout ll_root;
    @BindView(R.id.rl_title_view2)
    RelativeLayout rl_title_view2;
    @BindView(R.id.tv_title_view_name)
    TextView tv_title_view_name;
    @BindView(R.id.ll_all)
    LinearLayout ll_all;
    @BindView(R.id.tv_cate_name)
    TextView tv_cate_name;
    @BindView(R.id.iv_top_selector)
    ImageView iv_top_selector;

    /**
     * OkGo request tags: tagClass2 labels left category loads and tagClass3 labels right category
     * loads. onDestroy cancels all three so pending requests are dropped when the screen closes.
     */
    String tagClass = getClass().getSimpleName();
    String tagClass2 = getClass().getSimpleName() + "2";
    String tagClass3 = getClass().getSimpleName() + "3";

    String column_id;
    String rank_id;
    String title;
    String type;

    int position;
    /**
     * Rank type sent with the double-tap scroll-to-top event: 5 for type "1", 6 for type "2", and
     * afterwards whatever the last TypeEvent carried.
     */
    int rankType = 5;
    /**
     * Current category selection. An empty cate_id goes with the default label, matching the first
     * entry that onEventCateRightSuccess puts at the head of every list.
     */
    String cate_id = "";
    String cate_name = "全部";
    /**
     * True while the category popup is showing; it is set when the popup opens and reset by the
     * popup's dismiss listener.
     */
    boolean expand = false;
    boolean isLoadMore;
    boolean isLoadMoreRight;
    List<BookCate> listBookCate = new ArrayList<>();
    /**
     * Category lists keyed by column_id. A missing key is what makes a picker tap fetch categories
     * before opening the popup.
     */
    HashMap<String, List<BookCate>> map = new HashMap<>();

    RankingNewsPullPopupWindow rankingPullPopupWindow;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setFullStatus(this);
        setContentView(R.layout.activity_ranking_news_details);
        // Binding must follow setContentView because the binder searches the decor view; the
        // returned Unbinder is released in onDestroy.
        unbind = ButterKnife.bind(this);
        // Registration comes before the loads below start, so their result events have a
        // subscriber.
        EventBusUtil.register(this);
        getIntentData();
        setTitleView();
        setListeners();
        addFragment();

        // Both loads start here. The left load's success starts another right load, so on a normal
        // start the right categories are requested twice.
        getCateOneData();
        getCateRightData();
    }


    @Override
    protected void onDestroy() {
        // Unregistering first keeps the event handlers from running against views that unbind
        // clears below.
        EventBusUtil.unregister(this);
        OkGo.getInstance().cancelTag(tagClass);
        OkGo.getInstance().cancelTag(tagClass2);
        OkGo.getInstance().cancelTag(tagClass3);
        super.onDestroy();
        unbind.unbind();
    }

    private void getCateOneData() {
        isLoadMore = true;
        // The 4 comes back as the status of EventCateLeft and EventCateLeftIOE, and both handlers
        // ignore any other status.
        NovelModel.getInstance().loadCateLeft(4, tagClass2);
    }

    private void getCateRightData() {
        isLoadMoreRight = true;
        NovelModel.getInstance().loadCateRight(column_id, tagClass3);
    }

    private void addFragment() {
        Bundle bundle;
        Fragment fragment = null;
        FragmentTransaction fmTransaction = getSupportFragmentManager().beginTransaction();
        // Only types "1" and "2" pick a fragment. The fragment receives column_id, rank_id and
        // position as arguments and is added to fm_container_ranking_right.
        if ("1".equals(type)) {
            fragment = new RankingNewsNoCateFragment();
            rankType = 5;
        } else if ("2".equals(type)) {
            rankType = 6;
            fragment = new RankingNewsCateFragment();
        }
        bundle = new Bundle();
        bundle.putString("column_id", column_id);
        bundle.putString("rank_id", rank_id);
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        fmTransaction.add(R.id.fm_container_ranking_right, fragment);
        fmTransaction.show(fragment);
        fmTransaction.commit();
    }

    private void setTitleView() {
        // Columns "1" and "2" prefix the title with different labels; any other column_id leaves
        // the title text unchanged.
        if ("1".equals(column_id)) {
            tv_title_view_name.setText("男生 · " + title);

        } else if ("2".equals(column_id)) {
            tv_title_view_name.setText("女生 · " + title);
        }

        // An empty name, which a selection event can deliver, falls back to the default label.
        if ("".equals(cate_name)) {
            cate_name = "全部";
        }

        tv_cate_name.setText(cate_name);
    }

    private void setListeners() {
        iv_back_local.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A second tap closes the popup. Clearing the field lets the next tap build a
                // fresh popup.
                if (expand) {
                    rankingPullPopupWindow.dismiss();
                    rankingPullPopupWindow = null;
                } else {
                    // With no categories cached for this column, pending loads are cancelled and
                    // the chain restarts. The left load runs first, then the right load, whose
                    // success sees the loading dialog and opens the popup.
                    if (map.get(column_id) == null) {
                        if (isLoadMore) {
                            OkGo.getInstance().cancelTag(tagClass2);
                        }

                        if (isLoadMoreRight) {
                            OkGo.getInstance().cancelTag(tagClass3);
                        }

                        showDialog("获取中..");
                        getCateOneData();
                    } else {
                        expand = true;
                        // The null check keeps a second popup from stacking on one still shown.
                        if (rankingPullPopupWindow == null) {
                            rankingPullPopupWindow = new RankingNewsPullPopupWindow(RankingNewsDetailsActivity.this, column_id, cate_id, cate_name, listBookCate, map);
                            rankingPullPopupWindow.setOnDismissListener(new RankingNewsPullPopupWindow.OnDismissListener() {
                                @Override
                                public void onDismiss() {
                                    rankingPullPopupWindow = null;
                                    expand = false;
                                }
                            });
                            rankingPullPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.TOP, 0, 0);
                        }
                    }
                }
            }
        });


        //双击回到顶部
        DoubleClick.registerDoubleClickListener(rl_title_view2, new DoubleClick.OnDoubleClickListener() {
            @Override
            public void OnDoubleClick(View v) {
                // The current rankType lets subscribers tell which list should scroll to the top.
                EventBus.getDefault().post(new GoToFirstEvent(rankType));
            }

            @Override
            public void OnSingleClick(View v) {

            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventCateLeft(EventCateLeft data) {
        int type = data.getStatus();
        // Results with any other status belong to other loads and are ignored.
        if (type != 4) {
            return;
        }
        isLoadMore = false;
        listBookCate.clear();
        // The whole list is replaced, so the next popup sees only the latest left categories. The
        // right categories are then reloaded for the current column_id.
        listBookCate.addAll(data.getList());
        getCateRightData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventCateLeftIOE(EventCateLeftIOE data) {
        int type = data.getStatus();
        if (type != 4) {
            return;
        }
        isLoadMore = false;
        // A failure only closes the loading dialog. The map stays empty for this column, so the
        // next picker tap tries again.
        if (LoadingDialog.getLoadingDialog() != null) {
            LoadingDialog.getLoadingDialog().dismiss();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventCateRightSuccess(EventCateRight data) {
        isLoadMoreRight = false;
        List<BookCate> list = new ArrayList<>();
        List<BookCateRight> dataList = data.getBookCateRightAll().getList();

        // The map key comes from the event's id, not from the column that made the request, and it
        // also becomes the current column.
        column_id = data.getId();
        // Each list starts with an extra entry whose id is empty. For example, three categories in
        // the response give a stored list of four entries.
        BookCate bookCate = new BookCate();
        bookCate.setId("");
        bookCate.setCate_name("全部");
        list.add(bookCate);

        for (int i = 0; i < dataList.size(); i++) {
            BookCateRight dataSon = dataList.get(i);
            bookCate = new BookCate();
            bookCate.setId(dataSon.getId());
            bookCate.setCate_name(dataSon.getCate_name());
            list.add(bookCate);
        }


        map.put(column_id, list);
        // A loading dialog with the popup closed is taken as a picker tap waiting for data, so the
        // popup opens now. Otherwise, an open popup is just handed the new map.
        if (LoadingDialog.getLoadingDialog() != null && !expand) {
            LoadingDialog.getLoadingDialog().dismiss();

            expand = true;
            if (rankingPullPopupWindow == null) {
                rankingPullPopupWindow = new RankingNewsPullPopupWindow(RankingNewsDetailsActivity.this, column_id, cate_id, cate_name, listBookCate, map);
                rankingPullPopupWindow.setOnDismissListener(new RankingNewsPullPopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        rankingPullPopupWindow = null;
                        expand = false;
                    }
                });
                rankingPullPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.TOP, 0, 0);
            }
        } else {
            if (rankingPullPopupWindow != null) {
                rankingPullPopupWindow.updateCateRight(map, column_id);
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventCateRightFail(EventCateRightIOE data) {
        // If the popup is open, it is notified through loadCateRightFail.
        isLoadMoreRight = false;
        if (LoadingDialog.getLoadingDialog() != null) {
            LoadingDialog.getLoadingDialog().dismiss();
        }

        if (rankingPullPopupWindow != null) {
            rankingPullPopupWindow.loadCateRightFail();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPopupCateRight(EventPopupCateRight data) {
        // The column is updated even when no refresh is requested, so the next popup or right load
        // uses it.
        column_id = data.getColumn_id();

        if (!data.isRefresh()) {
            return;
        }

        // Cancelling the pending request by tag leaves only the newest right load running.
        if (isLoadMoreRight) {
            isLoadMoreRight = false;
            OkGo.getInstance().cancelTag(tagClass3);
        }
        getCateRightData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRankingNewsPullSelected(EventRankingNewsPullSelected data) {
        column_id = data.getColumn_id();
        cate_id = data.getCate_id();
        cate_name = data.getCate_name();
        // The cate_id stored here is passed to the next popup the picker builds.
        setTitleView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTypeEvent(TypeEvent data) {
        // Stores the type for the next double-tap event.
        rankType = data.getType();
    }

    private void getIntentData() {
        column_id = getIntent().getStringExtra("column_id");
        rank_id = getIntent().getStringExtra("rank_id");
        // position defaults to 0 when the extra is absent and is forwarded to the fragment in
        // addFragment.
        position = getIntent().getIntExtra("position", 0);
        title = getIntent().getStringExtra("title");
        type = getIntent().getStringExtra("type");
    }

    private void showDialog(String msg) {
        // The user cannot dismiss this dialog; it is closed by the category result handlers.
        LoadingDialog ld = LoadingDialog.getInstance(RankingNewsDetailsActivity.this, 1);
        ld.setCancelOutside(false);
        ld.setShowMessage(true);
        ld.setCancelable(false);
        ld.setMessage(msg);
        ld.show();
    }
}
