/*
 * Builds a full-width bottom popup that lists report reasons from a string array resource and,
 * when the user picks one, either sends a report or hands off to a caller-supplied listener.
 * Showing it dims the host activity window to half alpha, and its dismiss listener restores full
 * alpha. The constructor inflates and binds views before wiring the list, so rv_report is non-null
 * only between construction and the first dismiss. Report items need a stored uid; without one the
 * popup only shows a login toast and stays open.
 */
package com.mireza.yuefu.novel_sixty_seven_k.customview.popup;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.adapter.report.ReportAdapter;
import com.mireza.yuefu.novel_sixty_seven_k.customview.CustomToast;
import com.mireza.yuefu.novel_sixty_seven_k.model.NovelModel;
import com.mireza.yuefu.novel_sixty_seven_k.utils.SharedPrefsUtil;

public class ReportPopupWindow extends PopupWindow {
    Activity context;
    private Unbinder unbind;
    @BindView(R.id.rv_report)
    RecyclerView rv_report;
    /**
     * Passed to the report request as its tag.
     */
    String tagClass = getClass().getSimpleName();

    public ReportPopupWindow(final Activity context, final String type, final String type_id) {
        super(context);
        this.context = context;
        // Inflated with a null parent, so the popup's own width and height settings decide the
        // size.
        final View view = LayoutInflater.from(context).inflate(R.layout.pop_report, null);
        setContentView(view);
        // Must run before rv_report is used below; until binding, the field is null.
        unbind = ButterKnife.bind(this, view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置弹出窗体可点击
        setFocusable(true);
        setAnimationStyle(R.style.Animation_up_down);
        //设置弹出窗体的背景
        setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        setOutsideTouchable(true);
        // Restores the activity window's alpha that showAtLocation lowered to 0.5.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                Window window = context.getWindow();
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.alpha = 1f;
                window.setAttributes(attributes);
            }
        });

        // The array's last entry is handled as the free-form option; every earlier entry is sent
        // as report text.
        final String[] arr = context.getResources().getStringArray(R.array.report_content);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        rv_report.setLayoutManager(layoutManager);
        ReportAdapter reportAdapter = new ReportAdapter(context, arr);
        rv_report.setAdapter(reportAdapter);
        reportAdapter.setOnItemClickListener(new ReportAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, int position) {
                // An empty or absent uid blocks every choice, including the last entry.
                if (SharedPrefsUtil.getValue("uid", "").equals("")) {
                    CustomToast.INSTANCE.showToast(context, "请登录后反馈", Toast.LENGTH_SHORT);
                    return;
                }
                String content;
                // With a five-entry array, positions 0 to 3 send arr[position] as the report,
                // while position 4 (arr.length - 1) dismisses and calls onOtherReportClick.
                if (position != arr.length - 1) {
                    content = arr[position];
                    // A null or empty type skips the request, yet the popup still dismisses and
                    // shows the thanks toast.
                    if (type != null && !"".equals(type)) {
                        NovelModel.getInstance().reportChapter(type, type_id, content, tagClass);
                    }
                    dismiss();
                    CustomToast.INSTANCE.showToast(context, "感谢您的举报,我们会尽快处理!",
                            Toast.LENGTH_SHORT);
                } else {
                    dismiss();
                    if (onOtherReportClick != null) {
                        onOtherReportClick.onOtherReport();
                    }
                }
            }
        });
    }

    /**
     * Dims the host window after showing; only this overload dims, so other show methods leave
     * alpha untouched.
     */
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        Window window = context.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.alpha = 0.5f;
        window.setAttributes(attributes);
    }

    @Override
    public void dismiss() {
        // The unbinder throws IllegalStateException on a second call, so it is released only on
        // the first dismissal. Fields are already null when the dismiss listener runs.
        if (unbind != null) {
            unbind.unbind();
            unbind = null;
        }
        super.dismiss();
    }

    /**
     * Optional; when null, choosing the last entry just closes the popup.
     */
    OnOtherReportClick onOtherReportClick;

    public void setOnOtherReportClick(OnOtherReportClick onOtherReportClick) {
        this.onOtherReportClick = onOtherReportClick;
    }

    public interface OnOtherReportClick {
        void onOtherReport();
    }
}
