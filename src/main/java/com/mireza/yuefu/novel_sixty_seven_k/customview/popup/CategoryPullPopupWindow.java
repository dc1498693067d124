/*
 * Shows a full-width drop-down with three horizontal, single-choice lists (word count, book
 * category and quality) and reports the user's picks when it closes. The constructor inflates the
 * layout, binds the three RecyclerViews and builds one adapter per list seeded with its starting
 * selection. It then sets size, focus and animation. A tap only updates an in-memory position and
 * redraws its list; nothing is published until dismiss, which posts an EventCategoryPull on the
 * default EventBus when any of the three positions differs from its starting value. Showing
 * through showAsDropDown dims the host activity window, and the platform dismiss callback restores
 * it.
 */
package com.mireza.yuefu.novel_sixty_seven_k.customview.popup;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.adapter.category2.CategoryRvAdapter1;
import com.mireza.yuefu.novel_sixty_seven_k.adapter.category2.CategoryRvAdapter3;
import com.mireza.yuefu.novel_sixty_seven_k.adapter.category2.CategoryRvAdapter5;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventCategoryPull;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookCate;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.Category2Quality;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.Category2Word;
import com.mireza.yuefu.novel_sixty_seven_k.utils.event_bus.EventBusUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 类别下拉框
 */

public class CategoryPullPopupWindow extends PopupWindow {

    /**
     * Holds the ButterKnife binding made in the constructor; dismiss releases it and sets it to
     * null so it is never unbound twice.
     */
    private Unbinder unbind;
    /**
     * Host activity, used to inflate views, build layout managers and adapters, and change its own
     * window alpha for the dim effect.
     */
    Activity context;

    /**
     * Carried unchanged into the event posted by dismiss; nothing else here reads or changes it.
     */
    int currentPosition;
    String book_state;
    String words_num;
    String quality_id;
    /**
     * Data for the three lists, handed to the adapters as given.
     */
    List<Category2Word> listWord;
    List<BookCate> listBookCate;
    List<Category2Quality> listQuality;

    /**
     * Each Old field keeps the selection the window opened with, and its partner holds the live
     * selection that taps change; dismiss compares each pair to decide whether to post.
     */
    int currentPositionOld3;
    int currentPosition3;
    int currentPositionOld4;
    int currentPosition4;
    int currentPositionOld5;
    int currentPosition5;
    @BindView(R.id.gv_category2_3)
    RecyclerView gv_category2_3;
    @BindView(R.id.gv_category2_4)
    RecyclerView gv_category2_4;
    @BindView(R.id.gv_category2_5)
    RecyclerView gv_category2_5;
    /**
     * Created on the first call of the matching setXAdapter method; once non-null, that method
     * only refreshes its selection.
     */
    CategoryRvAdapter3 adapter3;
    CategoryRvAdapter1 adapter4;
    CategoryRvAdapter5 adapter5;

    public CategoryPullPopupWindow(Activity context, int currentPosition1, List<Category2Word> listWord, List<BookCate> listBookCate, List<Category2Quality> listQuality, int currentPosition3, int currentPosition4, int currentPosition5) {
        super(context);
        this.context = context;
        this.currentPosition = currentPosition1;
        this.listWord = listWord;
        this.listBookCate = listBookCate;
        this.listQuality = listQuality;
        this.currentPositionOld3 = currentPosition3;
        // Both values of each pair start equal, so closing without a change posts nothing.
        this.currentPosition3 = currentPositionOld3;
        this.currentPositionOld4 = currentPosition4;
        this.currentPosition4 = currentPositionOld4;
        this.currentPositionOld5 = currentPosition5;
        this.currentPosition5 = currentPositionOld5;
        View view = LayoutInflater.from(context).inflate(R.layout.popup_category_pull, null);
        //填充弹窗中控件的内容
        setContentView(view);

        // Binding must run after inflation and before the three setXAdapter calls, because those
        // calls read the RecyclerView fields this fills in; binding later would leave them null.
        unbind = ButterKnife.bind(this, view);

        setWordAdapter();
        setBookCateAdapter();
        setQualityAdapter();
        //设置弹窗的宽高
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);

        //设置弹窗背景颜色
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x55000000));    //颜色为半透明黑色
        setOutsideTouchable(true);

        //设置动画
        setAnimationStyle(R.style.Animation_over_shot2);

        //弹窗消失时的监听
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            // This is the platform PopupWindow listener. The class's own setOnDismissListener
            // takes a different interface type, so this call reaches the superclass method.
            @Override
            public void onDismiss() {
                //在弹窗消失时恢复屏幕亮度
                WindowManager.LayoutParams params = context.getWindow().getAttributes();
                // Undoes the 0.5 alpha set in showAsDropDown after each dismissal.
                params.alpha = 1.0f;
                context.getWindow().setAttributes(params);
                // Then forwards to the listener set through this class's own setOnDismissListener;
                // with none set, the callback is skipped.
                if (onDismissListener != null)
                    onDismissListener.onDismiss();
            }
        });
    }

    /**
     * First call: sets up a horizontal, auto-measured layout, creates an adapter seeded with
     * currentPosition3 and adds a tap handler. Later calls reapply currentPosition3 to the
     * existing adapter and scroll to it.
     */
    private void setWordAdapter() {
        if (adapter3 == null) {
            //通过setAutoMeasureEnabled（true）让RecyclerView可以自适应内容的高度
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setAutoMeasureEnabled(true);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);   //列表方向 水平
            gv_category2_3.setLayoutManager(linearLayoutManager);
            adapter3 = new CategoryRvAdapter3(listWord, context);
            adapter3.setSelectedPosition(currentPosition3);
            gv_category2_3.setAdapter(adapter3);
            //设置每项的监听
            adapter3.setOnItemClickListener(new CategoryRvAdapter3.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Tapping the item that is already selected changes nothing and skips the full
                    // redraw.
                    if (currentPosition3 == position) return;

                    currentPosition3 = position;
                    adapter3.setSelectedPosition(currentPosition3);
                    // The whole list is refreshed so both the old and the new item redraw their
                    // highlight. Example: the window opened at 2 and the user taps 5, so
                    // currentPosition3 becomes 5 and dismiss will post an event.
                    adapter3.notifyDataSetChanged();
                }
            });
        } else {
            adapter3.setSelectedPosition(currentPosition3);
            adapter3.notifyDataSetChanged();
            gv_category2_3.scrollToPosition(currentPosition3);
        }
    }

    /**
     * Same pattern as the word list, for book categories, keyed on currentPosition4 and built with
     * CategoryRvAdapter1.
     */
    private void setBookCateAdapter() {
        if (adapter4 == null) {
            //通过setAutoMeasureEnabled（true）让RecyclerView可以自适应内容的高度
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setAutoMeasureEnabled(true);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);   //列表方向 水平
            gv_category2_4.setLayoutManager(linearLayoutManager);
            adapter4 = new CategoryRvAdapter1(listBookCate, context);
            adapter4.setSelectedPosition(currentPosition4);
            gv_category2_4.setAdapter(adapter4);
            //设置每项的监听
            adapter4.setOnItemClickListener(new CategoryRvAdapter1.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    if (currentPosition4 == position) return;

                    currentPosition4 = position;
                    adapter4.setSelectedPosition(currentPosition4);
                    adapter4.notifyDataSetChanged();
                }
            });
        } else {
            adapter4.setSelectedPosition(currentPosition4);
            adapter4.notifyDataSetChanged();
            gv_category2_4.scrollToPosition(currentPosition4);
        }
    }

    /**
     * Same pattern again for the quality list, keyed on currentPosition5.
     */
    private void setQualityAdapter() {
        if (adapter5 == null) {
            //通过setAutoMeasureEnabled（true）让RecyclerView可以自适应内容的高度
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setAutoMeasureEnabled(true);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);   //列表方向 水平
            gv_category2_5.setLayoutManager(linearLayoutManager);
            adapter5 = new CategoryRvAdapter5(listQuality, context);
            adapter5.setSelectedPosition(currentPosition5);
            gv_category2_5.setAdapter(adapter5);
            //设置每项的监听
            adapter5.setOnItemClickListener(new CategoryRvAdapter5.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    if (currentPosition5 == position) return;

                    currentPosition5 = position;
                    adapter5.setSelectedPosition(currentPosition5);
                    adapter5.notifyDataSetChanged();
                }
            });
        } else {
            adapter5.setSelectedPosition(currentPosition5);
            adapter5.notifyDataSetChanged();
            gv_category2_5.scrollToPosition(currentPosition5);
        }
    }

    /**
     * Dims the activity window to half alpha after showing. Only this single-argument overload
     * does so, while the dismiss listener always restores full alpha.
     */
    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
        WindowManager.LayoutParams params = context.getWindow().getAttributes();
        params.alpha = 0.5f;
        context.getWindow().setAttributes(params);
    }

    /**
     * Order: the binding is released first, then the event is decided from the position fields,
     * which unbinding leaves untouched, and super.dismiss runs last, which triggers the
     * restore-alpha listener.
     */
    @Override
    public void dismiss() {
        if (unbind != null) {
            unbind.unbind();
            unbind = null;
        }
        EventBusUtil.unregister(this);
        // Posts only when at least one list changed. Example: opened at (0, 2, 1), the user picks
        // quality 3, giving (0, 2, 3); the third pair differs, so
        // EventCategoryPull(currentPosition, 0, 2, 3) is posted. Picking another item and then the
        // original again posts nothing.
        if (!((currentPositionOld3 == currentPosition3)
                && (currentPositionOld4 == currentPosition4)
                && (currentPositionOld5 == currentPosition5))) {
            EventBus.getDefault().post(new EventCategoryPull(currentPosition, currentPosition3, currentPosition4, currentPosition5));
        }
        super.dismiss();
    }

    /**
     * Optional extra listener of this class's own interface type, called after the window alpha is
     * restored.
     */
    OnDismissListener onDismissListener;

    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    /**
     * Separate from PopupWindow.OnDismissListener, so setOnDismissListener here overloads the
     * superclass method rather than overriding it.
     */
    public interface OnDismissListener {
        void onDismiss();
    }
}
