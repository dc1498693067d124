/*
 * Builds the reading screen's "more" menu popup with the book's cover, name and author. It marks
 * the auto-subscribe row when the saved flag for this user and book is "1". Taps on five areas
 * become fixed index codes for one listener. Each tap handler first dismisses the popup, which
 * unbinds the views, and only then reports the clicked view with its index. The popup sizes to its
 * content, takes focus, and closes on a touch outside it.
 */
package com.mireza.yuefu.novel_sixty_seven_k.customview.popup;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.utils.SharedPrefsUtil;

public class ReadBookMorePopupWindow extends PopupWindow {


    @BindView(R.id.rl_read_book_pop)
    RelativeLayout rl_read_book_pop;
    @BindView(R.id.iv_read_book_pop)
    ImageView iv_read_book_pop;
    @BindView(R.id.tv_read_book_pop_book_name)
    TextView tv_read_book_pop_book_name;
    @BindView(R.id.tv_read_book_pop_author_name)
    TextView tv_read_book_pop_author_name;
    @BindView(R.id.ll_buy_next)
    LinearLayout ll_buy_next;
    @BindView(R.id.iv_buy_next)
    ImageView iv_buy_next;
    @BindView(R.id.tv_buy_next)
    TextView tv_buy_next;
    @BindView(R.id.ll_share)
    LinearLayout ll_share;
    @BindView(R.id.ll_report)
    LinearLayout ll_report;
    @BindView(R.id.ll_read_status)
    LinearLayout ll_read_status;

    private Unbinder unbind;
    Activity context;
    String album_path;
    String author_name;

    ReadBookMorePopupWindow.OnItemClickListener onItemClickListener;


    public ReadBookMorePopupWindow(final Activity context, String book_id, String book_name, String album_path, String author_name) {
        super(context);

        this.context = context;
        this.album_path = album_path;
        this.author_name = author_name;
        View view = LayoutInflater.from(context).inflate(R.layout.popup_read_book_more, null);
        setContentView(view);
        unbind = ButterKnife.bind(this, view);

        // Glide loads the cover from album_path into the bound image view, showing book_face while
        // loading and if the load fails.
        Glide.with(context).load(album_path).
                dontAnimate()
                .placeholder(R.drawable.book_face)
                .error(R.drawable.book_face)
                .into(iv_read_book_pop);
        tv_read_book_pop_book_name.setText(book_name);
        tv_read_book_pop_author_name.setText(author_name);

        // The key joins "auto_pay", the stored uid and book_id with no separator, e.g. uid "7" and
        // book "12" give "auto_pay712"; a missing value reads as "0".
        String auto_pay_on = SharedPrefsUtil.getValue("auto_pay" +
                SharedPrefsUtil.getValue("uid", "") + book_id, "0");
        // Only "1" changes the row; any other value keeps the layout's default text, colour and
        // icon.
        if ("1".equals(auto_pay_on)) {
            tv_buy_next.setTextColor(context.getResources().getColor(R.color.pop_auto2));
            tv_buy_next.setText("已开启自动订阅");
            iv_buy_next.setImageResource(R.drawable.iv_pop_auto_pay_check);
        }

        // Indices are fixed per handler: 0 here, 1 for ll_buy_next, 2 ll_share, 3 ll_report, 4
        // ll_read_status; since dismiss() runs first, the popup's bound fields are already null
        // when the listener is called, though the passed view is still valid.
        rl_read_book_pop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onItemClickListener != null)
                    onItemClickListener.onItemClick(v, 0);
            }
        });
        ll_buy_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onItemClickListener != null)
                    onItemClickListener.onItemClick(v, 1);
            }
        });

        ll_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onItemClickListener != null)
                    onItemClickListener.onItemClick(v, 2);
            }
        });

        ll_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onItemClickListener != null)
                    onItemClickListener.onItemClick(v, 3);
            }
        });

        ll_read_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onItemClickListener != null)
                    onItemClickListener.onItemClick(v, 4);
            }
        });

        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(R.style.Animation_over_shot);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // With outside touch on and a non-null background, a touch outside the popup closes it,
        // and that path also goes through the dismiss() override below.
        setOutsideTouchable(true);
    }

    @Override
    public void dismiss() {
        // Unbinding works only once, so it runs on the first dismiss() only.
        if (unbind != null) {
            unbind.unbind();
            unbind = null;
        }
        // super.dismiss() comes after unbinding; the framework's outside-touch and back-key
        // dismissals also call this override, so every route releases the bindings.
        super.dismiss();
    }


    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
    public void setOnItemClickListener(ReadBookMorePopupWindow.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
