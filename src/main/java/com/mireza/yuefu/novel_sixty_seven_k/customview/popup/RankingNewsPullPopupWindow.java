/*
 * Shows a drop-down with a three-column grid of columns (listBookCateOne) above a four-column grid
 * of the selected column's categories, which are read from map by column id. Clicking a column
 * resets the category and either refills the lower grid from map or shows the load view and posts
 * EventPopupCateRight so the host can fetch the data. The host then answers with
 * updateCateRight(map, column_id) or loadCateRightFail. The host window is dimmed to half opacity
 * while the popup shows and restored when it closes. On dismiss, an EventRankingNewsPullSelected
 * is posted only if the column or category name differs from the values passed in.
 */
package com.mireza.yuefu.novel_sixty_seven_k.customview.popup;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.adapter.ranking.RankingRightPopupAdapter;
import com.mireza.yuefu.novel_sixty_seven_k.customview.loading.LoadView;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventPopupCateRight;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventRankingNewsPullSelected;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookCate;
import com.mireza.yuefu.novel_sixty_seven_k.model.NovelModel;
import com.mireza.yuefu.novel_sixty_seven_k.utils.event_bus.EventBusUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RankingNewsPullPopupWindow extends PopupWindow {
    /**
     * Each item's getId() is a column id, and that id is the key used with map.
     */
    List<BookCate> listBookCateOne; // 左边分类列表
    /**
     * This list is owned by adapter2 and is refilled in place with clear then addAll, so adapter2
     * keeps the same list and notifyDataSetChanged is enough to refresh it.
     */
    List<BookCate> listBookCateTwo = new ArrayList<>(); // 右边分类列表
    private Unbinder unbind;
    @BindView(R.id.rv_ranking_pull_1)
    RecyclerView rv_ranking_pull_1;
    /**
     * adapter drives rv_ranking_pull_1 and adapter2 drives rv_ranking_pull_2, and each stays null
     * until its grid is first set up.
     */
    RankingRightPopupAdapter adapter;
    RankingRightPopupAdapter adapter2;
    @BindView(R.id.tv_ranking_pull_2)
    TextView tv_ranking_pull_2;
    @BindView(R.id.tv_cate_boy)
    TextView tv_cate_boy;
    @BindView(R.id.tv_cate_girl)
    TextView tv_cate_girl;
    @BindView(R.id.rv_ranking_pull_2)
    RecyclerView rv_ranking_pull_2;
    @BindView(R.id.load_view2)
    LoadView load_view2;
    Activity context;

    HashMap<String, List<BookCate>> map; // 栏目id－>分类集合  （map.get(“1”) ；map.get(“2”)）

    /**
     * This is the class's own listener type, not PopupWindow's, and it is called only after the
     * host window's alpha is restored.
     */
    OnDismissListener onDismissListener;

    /**
     * column_id and cate_name start equal to the old values, so dismiss posts nothing unless the
     * user changes them; the fields must be set before the setup calls below, which read them.
     */
    public RankingNewsPullPopupWindow(final Activity context, String oldColumn_id, String cate_id, String old_cate_name, List<BookCate> listBookCateOne, HashMap<String, List<BookCate>> map) {
        super(context);
        this.context = context;
        this.oldColumn_id = oldColumn_id;
        this.column_id = oldColumn_id;
        this.cate_id = cate_id;
        this.old_cate_name = old_cate_name;
        this.cate_name = old_cate_name;
        this.listBookCateOne = listBookCateOne;
        this.map = map;
        View view = LayoutInflater.from(context).inflate(R.layout.popup_ranking_news_pull, null);
        setContentView(view);
        // Binding must come before setLoadView and the rest, because they use the bound views.
        unbind = ButterKnife.bind(this, view);
        // The load view starts visible, and setCateTwoAdapter hides it once the lower grid is
        // filled.
        setLoadView();
        setTitleView();
        setCateOneAdapter();
        setCateTwoAdapter();
        setListener();

        //设置PopupWindow大小
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable and outside-touchable with a background drawable lets a touch outside
        // the popup or the back key close it.
        this.setFocusable(true);
        //实例化一个ColorDrawable颜色为半透明
        ColorDrawable colorDrawable = new ColorDrawable(0x55000000);
        this.setBackgroundDrawable(colorDrawable);
        this.setOutsideTouchable(true);
        this.setAnimationStyle(R.style.Animation_over_shot2);
        this.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // This undoes the 0.5 alpha set in showAsDropDown or showAtLocation, and it runs
                // however the popup is closed.
                Window window = context.getWindow();
                WindowManager.LayoutParams wl = window.getAttributes();
                wl.alpha = 1.0f;// 设置透明度
                window.setAttributes(wl);
                if (onDismissListener != null) {
                    onDismissListener.onDismiss();
                }
            }
        });
    }

    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    public interface OnDismissListener {
        void onDismiss();
    }

    private void setLoadView() {
        load_view2.setVisibility(View.VISIBLE);
        load_view2.setLoading(context, new LoadView.onRefreshOnclick() {
            @Override
            public void refreshClick() {
                // Retry asks again for the current column's categories, with the same flag as a
                // column that has no entry in map.
                EventBus.getDefault().post(new EventPopupCateRight(column_id, true));
            }
        });
    }

    private void setListener() {
        tv_cate_boy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This does not change column_id; it starts a model load for column "1" and posts
                // a selection with an empty id and name straight away, without waiting for
                // dismiss.
                tv_cate_boy.setBackgroundResource(R.drawable.category_all_bg);
                tv_cate_boy.setTextColor(context.getResources().getColor(R.color.category_all_color_selected));
                tv_cate_girl.setBackgroundResource(R.drawable.category_all_normal);
                tv_cate_girl.setTextColor(context.getResources().getColor(R.color.category_all_color_normal));
                NovelModel.getInstance().loadCateRight("1", "RankingNewsDetailsActivity3");
                EventBus.getDefault().post(new EventRankingNewsPullSelected("1", "", ""));
            }
        });
        tv_cate_girl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_cate_girl.setBackgroundResource(R.drawable.category_all_bg);
                tv_cate_girl.setTextColor(context.getResources().getColor(R.color.category_all_color_selected));
                tv_cate_boy.setBackgroundResource(R.drawable.category_all_normal);
                tv_cate_boy.setTextColor(context.getResources().getColor(R.color.category_all_color_normal));
                NovelModel.getInstance().loadCateRight("2", "RankingNewsDetailsActivity3");
                EventBus.getDefault().post(new EventRankingNewsPullSelected("2", "", ""));
            }
        });
    }

    private void setCateOneAdapter() {
        // The grid is built once, and later calls only refresh it.
        if (adapter == null) {
            StaggeredGridLayoutManager staggeredGridLayoutManager =
                    new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
            rv_ranking_pull_1.setLayoutManager(staggeredGridLayoutManager);
            adapter = new RankingRightPopupAdapter(listBookCateOne, context);
            // setType receives the current column id, and setLeftListeners sends it again on every
            // change.
            adapter.setType(column_id);
            rv_ranking_pull_1.addItemDecoration(adapter.new MyItemDecoration(context));
            rv_ranking_pull_1.setAdapter(adapter);
            setLeftListeners();
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * oldColumn_id and old_cate_name hold the values from construction, and dismiss compares them
     * with the current ones; an empty cate_id goes with the reset category name.
     */
    String column_id; // 菜单标记
    String cate_id;
    String cate_name;
    String oldColumn_id;
    String old_cate_name;

    private void setLeftListeners() {
        adapter.setOnItemClickListener(new RankingRightPopupAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, int position) {
                String column_id1 = listBookCateOne.get(position).getId();
                // Clicking the column that is already selected returns early, so the chosen
                // category is kept.
                if (column_id.equals(column_id1)) {
                    return;
                }
                column_id = column_id1;
                adapter.setType(column_id);
                adapter.notifyDataSetChanged();
                setTitleView(); // 更换标题
                // 修改右边的对应的那套选项
                cate_name = "全部";
                cate_id = "";
                if (adapter2 != null)
                    adapter2.setTitle(cate_name);
                // If map already holds the column, the lower grid is refilled now and the event
                // carries false; if not, the loader shows and the event carries true, and the
                // host's reply arrives through updateCateRight(map, column_id).
                if (map.get(column_id) != null) {
                    updateCateRight(); // 更新右边列表
                    EventBus.getDefault().post(new EventPopupCateRight(column_id, false));
                } else {
                    load_view2.setVisibility(View.VISIBLE);
                    EventBus.getDefault().post(new EventPopupCateRight(column_id, true));
                }

            }
        });
    }

    private void setTitleView() {
        // Only "1" and "2" are handled, and any other id leaves the title and both buttons
        // unchanged.
        if ("1".equals(column_id)) {
            tv_ranking_pull_2.setText("男生分类");
            tv_cate_boy.setBackgroundResource(R.drawable.category_all_bg);
            tv_cate_boy.setTextColor(context.getResources().getColor(R.color.category_all_color_selected));
            tv_cate_girl.setBackgroundResource(R.drawable.category_all_normal);
            tv_cate_girl.setTextColor(context.getResources().getColor(R.color.category_all_color_normal));
        } else if ("2".equals(column_id)) {
            tv_ranking_pull_2.setText("女生分类");
            tv_cate_girl.setBackgroundResource(R.drawable.category_all_bg);
            tv_cate_girl.setTextColor(context.getResources().getColor(R.color.category_all_color_selected));
            tv_cate_boy.setBackgroundResource(R.drawable.category_all_normal);
            tv_cate_boy.setTextColor(context.getResources().getColor(R.color.category_all_color_normal));
        }
    }

    /**
     * The host calls this once the data arrives; the map passed in is read for this call only, and
     * this.map is not replaced.
     */
    public void updateCateRight(HashMap<String, List<BookCate>> map, String column_id) {
        setCateTwoAdapter(map, column_id);
    }

    /**
     * For example, a call with "2" refills the list from map.get("2"), sets column_id to "2" and
     * hides the load view.
     */
    private void setCateTwoAdapter(HashMap<String, List<BookCate>> map, String column_id) {
        listBookCateTwo.clear();
        listBookCateTwo.addAll(map.get(column_id));
        this.column_id = column_id;
        if (adapter2 == null) {
            // Four categories per row.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false);
            rv_ranking_pull_2.setLayoutManager(gridLayoutManager);
            adapter2 = new RankingRightPopupAdapter(listBookCateTwo, context);
            adapter2.setTitle(cate_name);
            rv_ranking_pull_2.addItemDecoration(adapter2.new MyItemDecoration(context));
            rv_ranking_pull_2.setAdapter(adapter2);
            setRightListeners();
        } else {
            adapter2.notifyDataSetChanged();
        }
        load_view2.setVisibility(View.GONE);

    }

    /**
     * Refills the lower grid from this.map for the current column_id, and is used when a column
     * click finds its data already cached.
     */
    public void updateCateRight() {
        setCateTwoAdapter();
    }

    private void setCateTwoAdapter() {
        listBookCateTwo.clear();
        listBookCateTwo.addAll(map.get(column_id));
        if (adapter2 == null) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false);
            rv_ranking_pull_2.setLayoutManager(gridLayoutManager);
            adapter2 = new RankingRightPopupAdapter(listBookCateTwo, context);
            adapter2.setTitle(cate_name);
            rv_ranking_pull_2.addItemDecoration(adapter2.new MyItemDecoration(context));
            rv_ranking_pull_2.setAdapter(adapter2);

            setRightListeners();
        } else {
            adapter2.notifyDataSetChanged();
        }
        load_view2.setVisibility(View.GONE);

    }

    /**
     * A click here only changes local state, and the choice is reported to the host on dismiss.
     */
    private void setRightListeners() {
        adapter2.setOnItemClickListener(new RankingRightPopupAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, int position) {
                // The item is looked up in this.map's list for the current column, not in
                // listBookCateTwo.
                BookCate bookCate = map.get(column_id).get(position);
                String cate_name1 = bookCate.getCate_name();
                // Clicking the category that is already selected returns early without redrawing.
                if (cate_name.equals(cate_name1)) {
                    return;
                }
                cate_id = bookCate.getId();
                cate_name = cate_name1;
                adapter2.setTitle(cate_name);

                adapter2.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
        // Half opacity dims the host behind the popup, and the dismiss listener restores it.
        Window window = context.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.alpha = 0.5f;
        window.setAttributes(wl);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);

        Window window = context.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.alpha = 0.5f;// 设置透明度
        window.setAttributes(wl);
    }

    @Override
    public void dismiss() {
        // After this, every bound view is null, so updateCateRight and loadCateRightFail must not
        // run once dismissed.
        if (unbind != null) {
            unbind.unbind();
            unbind = null;
        }
        EventBusUtil.unregister(this);
        // For example, construction with "1" and the reset label, then a click on column "2",
        // leaves cate_name unchanged but column_id different, so ("2", "", label) is posted; with
        // no change, nothing is posted.
        if (!oldColumn_id.equals(column_id) || !old_cate_name.equals(cate_name)) {
            EventBus.getDefault().post(new EventRankingNewsPullSelected(column_id, cate_id, cate_name));
        }
        // super.dismiss runs the dismiss listener set in the constructor, which restores the
        // host's alpha.
        super.dismiss();
    }

    public void loadCateRightFail() {
        // The failed state's retry goes through the callback from setLoadView, which posts
        // EventPopupCateRight again.
        load_view2.setLoadFailed(context);
    }
}
