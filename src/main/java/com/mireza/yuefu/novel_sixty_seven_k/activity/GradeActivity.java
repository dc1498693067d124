/*
 * Shows a book's details, passed in through the launching Intent, and lets the user pick a
 * one-to-five-star rating to submit. onCreate binds the views and registers with the event bus. It
 * then fills the screen from the BookDetails extra and wires the click handlers; setData and
 * setGrade draw the book's current score as five stars in two rows. A star tap stores a ten-point
 * value in grade, and the send button hands book_id and that value to LoginModel. An EventGrade on
 * the main thread closes the screen, while an EventGradeIOE shows its message as a toast and
 * leaves the screen open.
 */
package com.mireza.yuefu.novel_sixty_seven_k.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.activity.base.BaseSwipeActivity;
import com.mireza.yuefu.novel_sixty_seven_k.customview.CustomToast;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventGrade;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventGradeIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookDetails;
import com.mireza.yuefu.novel_sixty_seven_k.model.LoginModel;
import com.mireza.yuefu.novel_sixty_seven_k.utils.event_bus.EventBusUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own OnClickListener for the five rating stars and the send button, and onClick tells
 * them apart by view id.
 */
public class GradeActivity extends BaseSwipeActivity implements View.OnClickListener {


    @BindView(R.id.ll_root)
    LinearLayout ll_root;
    @BindView(R.id.tv_title_view_name)
    TextView tv_title_view_name;
    @BindView(R.id.iv_book_path)
    ImageView iv_book_path;
    @BindView(R.id.tv_book_name)
    TextView tv_book_name;
    @BindView(R.id.tv_book_name_author)
    TextView tv_book_name_author;
    @BindView(R.id.book_number) //书籍总字数
    TextView book_number;
    @BindView(R.id.novel_detail_shujia)
    TextView novel_detail_shujia;
    @BindView(R.id.novel_detail_down)
    TextView novel_detail_down;
    @BindView(R.id.novel_detail_click)
    TextView novel_detail_click;
    @BindView(R.id.tv_intro)
    TextView tv_intro;

    @BindView(R.id.send_grade)
    TextView send_grade;

    @BindView(R.id.tv_grade_book)
    TextView tv_grade_book;
    @BindView(R.id.grade_star_info_1)
    ImageView grade_star_info_1;
    @BindView(R.id.grade_star_info_2)
    ImageView grade_star_info_2;
    @BindView(R.id.grade_star_info_3)
    ImageView grade_star_info_3;
    @BindView(R.id.grade_star_info_4)
    ImageView grade_star_info_4;
    @BindView(R.id.grade_star_info_5)
    ImageView grade_star_info_5;

    @BindView(R.id.iv_star_grade_1)
    ImageView iv_star_grade_1;
    @BindView(R.id.iv_star_grade_2)
    ImageView iv_star_grade_2;
    @BindView(R.id.iv_star_grade_3)
    ImageView iv_star_grade_3;
    @BindView(R.id.iv_star_grade_4)
    ImageView iv_star_grade_4;
    @BindView(R.id.iv_star_grade_5)
    ImageView iv_star_grade_5;

    @BindView(R.id.grade_star_1)
    ImageView grade_star_1;
    @BindView(R.id.grade_star_2)
    ImageView grade_star_2;
    @BindView(R.id.grade_star_3)
    ImageView grade_star_3;
    @BindView(R.id.grade_star_4)
    ImageView grade_star_4;
    @BindView(R.id.grade_star_5)
    ImageView grade_star_5;

    /**
     * Id sent with the rating, read from the "book_id" extra separately from the BookDetails
     * object and passed to the upload as is, which is null if the extra is absent.
     */
    String book_id;
    /**
     * Rating on a ten-point scale, held as text; after any star tap it is one of "2", "4", "6",
     * "8" or "10", and it stays "0" if the user sends without tapping a star.
     */
    private String grade = "0";

    @BindView(R.id.iv_back_local)
    ImageView iv_back_local;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grade);
        // The returned Unbinder is released in onDestroy; binding must come before getIntentData
        // because setData writes straight into the bound views.
        unbind = ButterKnife.bind(this);
        // Registering here, before the send button can be used, lets the success and failure
        // events of the upload reach this screen.
        EventBusUtil.register(this);

        getIntentData();
        setTitleView();
        setListener();
    }

    @Override
    protected void onDestroy() {
        // Unregistering first keeps bus events from reaching the handlers while the activity is
        // torn down; unbinding last sets the view fields to null, so no code that touches views
        // may run after it.
        EventBusUtil.unregister(this);
        super.onDestroy();
        unbind.unbind();
    }

    private void setTitleView() {
        tv_title_view_name.setText("发表评分");
    }

    /**
     * Tapping the root layout closes the screen; a tap on a child that has its own listener, such
     * as a star or the send button, is handled by that child and does not reach the root.
     */
    private void setListener() {
        ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_intro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the intro: text that spans fewer than four lines gets its line limit
                // lifted, and otherwise the view is capped at three lines.
                if (tv_intro.getLineCount() < 4) {
                    tv_intro.setMaxLines(Integer.MAX_VALUE);
                } else {
                    tv_intro.setMaxLines(3);
                }
            }
        });

        // The five stars and the send button all route to this activity's onClick, which switches
        // on the view id.
        grade_star_1.setOnClickListener(this);
        grade_star_2.setOnClickListener(this);
        grade_star_3.setOnClickListener(this);
        grade_star_4.setOnClickListener(this);
        grade_star_5.setOnClickListener(this);

        send_grade.setOnClickListener(this);
    }


    /**
     * Book shown on this screen; setGrade reads its grade through this field, so it must be
     * assigned before setData runs.
     */
    BookDetails bookDetails;

    /**
     * The BookDetails extra under the key "BookDetal" is required: setData uses it at once, so
     * launching without it throws NullPointerException.
     */
    private void getIntentData() {
        Intent intent = getIntent();
        bookDetails = (BookDetails) intent.getSerializableExtra("BookDetal");
        book_id = getIntent().getStringExtra("book_id");
        setData(bookDetails);
    }


    private void setData(BookDetails bookDetails) {
        // The leading spaces make the first line of the intro appear indented.
        tv_intro.setText("                " + bookDetails.getAlbum_info());

        // These counters come straight from the strings in BookDetails, with no formatting.
        novel_detail_click.setText(bookDetails.getClicks_all());
        novel_detail_down.setText(bookDetails.getDownnum());
        novel_detail_shujia.setText(bookDetails.getShujia());

        // Glide loads the cover asynchronously into iv_book_path and shows book_face both while
        // loading and when the load fails; dontAnimate skips the fade-in.
        Glide.with(this)
                .load(bookDetails.getImg())
                .dontAnimate()
                .placeholder(R.drawable.book_face)//图片加载出来前，显示的图片
                .error(R.drawable.book_face)//图片加载失败后，显示的图片
                .priority(Priority.HIGH)
                .into(iv_book_path);

        String book_name = bookDetails.getAlbum_name();
        tv_book_name.setText(book_name);
        tv_book_name_author.setText(bookDetails.getAuthor());
        int number = 0;
        if (bookDetails.getWords_num() != null && !"".equals(bookDetails.getWords_num())) {
            // Integer division by ten thousand, with a minimum of 1 when a count is present.
            // "153000" becomes 15 and is shown as "15万". "8000" becomes 0 and is raised to 1. A
            // null or empty count shows 0. Text that is not numeric throws NumberFormatException.
            number = Integer.parseInt(bookDetails.getWords_num()) / 10000;
            number = number < 1 ? 1 : number;
        }
        book_number.setText(number + "万");

        // The raw grade string is shown as text, and setGrade then parses the same string again to
        // draw the stars.
        tv_grade_book.setText(bookDetails.getGrade());
        setGrade();
    }

    // 十分制评分换算为五颗星显示
    private void setGrade() {
        // Float.parseFloat throws NumberFormatException on text that is not numeric and
        // NullPointerException on null, so the grade must be a numeric string.
        float f_value = Float.parseFloat(bookDetails.getGrade());
        // Halving maps the ten-point score onto five stars, and rounding up counts any part of a
        // star as a whole one: "7.2" gives 3.6, rounded up to 4, so four stars are filled; "0.5"
        // gives 0.25, rounded up to 1.
        float f_1 = f_value / 2;
        f_1 = (float) Math.ceil(f_1); // 向上取整
        // The result is compared exactly against 1 through 5; anything else, such as 0 for a grade
        // of "0" or 6 for a grade of "11", falls through to the last branch and leaves every star
        // empty.
        if (f_1 == 1) {
            // Every branch gives both rows, iv_star_grade and grade_star_info, the same pattern,
            // so the two displays always match.
            iv_star_grade_1.setImageResource(R.drawable.novel_detail_star);//实心星星
            iv_star_grade_2.setImageResource(R.drawable.novel_detail_star_black);//空心星星
            iv_star_grade_3.setImageResource(R.drawable.novel_detail_star_black);
            iv_star_grade_4.setImageResource(R.drawable.novel_detail_star_black);
            iv_star_grade_5.setImageResource(R.drawable.novel_detail_star_black);

            grade_star_info_1.setImageResource(R.drawable.novel_detail_star);
            grade_star_info_2.setImageResource(R.drawable.novel_detail_star_black);
            grade_star_info_3.setImageResource(R.drawable.novel_detail_star_black);
            grade_star_info_4.setImageResource(R.drawable.novel_detail_star_black);
            grade_star_info_5.setImageResource(R.drawable.novel_detail_star_black);
        } else if (f_1 == 2) {
            iv_star_grade_1.setImageResource(R.drawable.novel_detail_star);
            iv_star_grade_2.setImageResource(R.drawable.novel_detail_star);
            iv_star_grade_3.setImageResource(R.drawable.novel_detail_star_black);
            iv_star_grade_4.setImageResource(R.drawable.novel_detail_star_black);
            iv_star_grade_5.setImageResource(R.drawable.novel_detail_star_black);

            grade_star_info_1.setImageResource(R.drawable.novel_detail_star);
            grade_star_info_2.setImageResource(R.drawable.novel_detail_star);
            grade_star_info_3.setImageResource(R.drawable.novel_detail_star_black);
            grade_star_info_4.setImageResource(R.drawable.novel_detail_star_black);
            grade_star_info_5.setImageResource(R.drawable.novel_detail_star_black);
        } else if (f_1 == 3) {
            iv_star_grade_1.setImageResource(R.drawable.novel_detail_star);
            iv_star_grade_2.setImageResource(R.drawable.novel_detail_star);
            iv_star_grade_3.setImageResource(R.drawable.novel_detail_star);
            iv_star_grade_4.setImageResource(R.drawable.novel_detail_star_black);
            iv_star_grade_5.setImageResource(R.drawable.novel_detail_star_black);

            grade_star_info_1.setImageResource(R.drawable.novel_detail_star);
            grade_star_info_2.setImageResource(R.drawable.novel_detail_star);
            grade_star_info_3.setImageResource(R.drawable.novel_detail_star);
            grade_star_info_4.setImageResource(R.drawable.novel_detail_star_black);
            grade_star_info_5.setImageResource(R.drawable.novel_detail_star_black);
        } else if (f_1 == 4) {
            iv_star_grade_1.setImageResource(R.drawable.novel_detail_star);
            iv_star_grade_2.setImageResource(R.drawable.novel_detail_star);
            iv_star_grade_3.setImageResource(R.drawable.novel_detail_star);
            iv_star_grade_4.setImageResource(R.drawable.novel_detail_star);
            iv_star_grade_5.setImageResource(R.drawable.novel_detail_star_black);

            grade_star_info_1.setImageResource(R.drawable.novel_detail_star);
            grade_star_info_2.setImageResource(R.drawable.novel_detail_star);
            grade_star_info_3.setImageResource(R.drawable.novel_detail_star);
            grade_star_info_4.setImageResource(R.drawable.novel_detail_star);
            grade_star_info_5.setImageResource(R.drawable.novel_detail_star_black);
        } else if (f_1 == 5) {
            iv_star_grade_1.setImageResource(R.drawable.novel_detail_star);
            iv_star_grade_2.setImageResource(R.drawable.novel_detail_star);
            iv_star_grade_3.setImageResource(R.drawable.novel_detail_star);
            iv_star_grade_4.setImageResource(R.drawable.novel_detail_star);
            iv_star_grade_5.setImageResource(R.drawable.novel_detail_star);

            grade_star_info_1.setImageResource(R.drawable.novel_detail_star);
            grade_star_info_2.setImageResource(R.drawable.novel_detail_star);
            grade_star_info_3.setImageResource(R.drawable.novel_detail_star);
            grade_star_info_4.setImageResource(R.drawable.novel_detail_star);
            grade_star_info_5.setImageResource(R.drawable.novel_detail_star);
        } else {
            iv_star_grade_1.setImageResource(R.drawable.novel_detail_star_black);
            iv_star_grade_2.setImageResource(R.drawable.novel_detail_star_black);
            iv_star_grade_3.setImageResource(R.drawable.novel_detail_star_black);
            iv_star_grade_4.setImageResource(R.drawable.novel_detail_star_black);
            iv_star_grade_5.setImageResource(R.drawable.novel_detail_star_black);

            grade_star_info_1.setImageResource(R.drawable.novel_detail_star_black);
            grade_star_info_2.setImageResource(R.drawable.novel_detail_star_black);
            grade_star_info_3.setImageResource(R.drawable.novel_detail_star_black);
            grade_star_info_4.setImageResource(R.drawable.novel_detail_star_black);
            grade_star_info_5.setImageResource(R.drawable.novel_detail_star_black);
        }
    }


    @Override
    public void onClick(View v) {
        // Each star tap marks itself and every lower star with the big selected image and resets
        // the higher ones, so tapping a lower star after a higher one shrinks the selection.
        switch (v.getId()) {
            case R.id.send_grade:
                // Sending does not close the screen; closing waits for EventGrade, and the value
                // sent is whatever the last star tap stored, or "0" if no star was tapped.
                LoginModel.getInstance().upLoadingGrade(book_id, grade);
                break;
            case R.id.grade_star_1:
                grade_star_1.setImageResource(R.drawable.grade_star_big_selected);
                grade_star_2.setImageResource(R.drawable.grade_star_big_normal);
                grade_star_3.setImageResource(R.drawable.grade_star_big_normal);
                grade_star_4.setImageResource(R.drawable.grade_star_big_normal);
                grade_star_5.setImageResource(R.drawable.grade_star_big_normal);
                // One star maps to 2 on the ten-point scale that setGrade halves for display, and
                // each further star adds 2, so five stars send "10".
                grade = "2";
                break;
            case R.id.grade_star_2:
                grade_star_1.setImageResource(R.drawable.grade_star_big_selected);
                grade_star_2.setImageResource(R.drawable.grade_star_big_selected);
                grade_star_3.setImageResource(R.drawable.grade_star_big_normal);
                grade_star_4.setImageResource(R.drawable.grade_star_big_normal);
                grade_star_5.setImageResource(R.drawable.grade_star_big_normal);

                grade = "4";
                break;
            case R.id.grade_star_3:
                grade_star_1.setImageResource(R.drawable.grade_star_big_selected);
                grade_star_2.setImageResource(R.drawable.grade_star_big_selected);
                grade_star_3.setImageResource(R.drawable.grade_star_big_selected);
                grade_star_4.setImageResource(R.drawable.grade_star_big_normal);
                grade_star_5.setImageResource(R.drawable.grade_star_big_normal);

                grade = "6";
                break;
            case R.id.grade_star_4:
                grade_star_1.setImageResource(R.drawable.grade_star_big_selected);
                grade_star_2.setImageResource(R.drawable.grade_star_big_selected);
                grade_star_3.setImageResource(R.drawable.grade_star_big_selected);
                grade_star_4.setImageResource(R.drawable.grade_star_big_selected);
                grade_star_5.setImageResource(R.drawable.grade_star_big_normal);

                grade = "8";
                break;
            case R.id.grade_star_5:
                grade_star_1.setImageResource(R.drawable.grade_star_big_selected);
                grade_star_2.setImageResource(R.drawable.grade_star_big_selected);
                grade_star_3.setImageResource(R.drawable.grade_star_big_selected);
                grade_star_4.setImageResource(R.drawable.grade_star_big_selected);
                grade_star_5.setImageResource(R.drawable.grade_star_big_selected);

                grade = "10";
                break;
            default:
                break;
        }
    }


    /**
     * Closing depends on this event rather than on the send tap, so the screen stays open until
     * the upload reports success.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventGradeSuccess(EventGrade eventGrade) {
        finish();
    }

    /**
     * The failure message is shown as a short toast; the chosen stars and grade are kept, so the
     * send button can be tapped again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventGradeIOE(EventGradeIOE ioe) {
        String msg = ioe.getMsg();
        CustomToast.INSTANCE.showToast(this, msg, Toast.LENGTH_SHORT);
    }

}
