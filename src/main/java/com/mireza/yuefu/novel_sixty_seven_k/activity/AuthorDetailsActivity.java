/*
 * Shows an author's profile: onCreate reads the author id from the intent, asks NovelModel for the
 * details and shows a loading view meanwhile. The result arrives as an event-bus message on the
 * main thread. On success the AuthorAll is stored, the header, counters, fan avatars and works
 * list are filled, and the loader is hidden. On failure the loader switches to its failed state,
 * whose retry sends the request again. The isLoadMore flag ties these together: it is true while a
 * request is pending, blocks duplicate retries and keeps the bus registration through onPause.
 */
package com.mireza.yuefu.novel_sixty_seven_k.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.umeng.socialize.UMShareAPI;
import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.activity.base.BaseSwipeNoFragmentActivity;
import com.mireza.yuefu.novel_sixty_seven_k.adapter.choice.AuthorSellChoiceAdapter;
import com.mireza.yuefu.novel_sixty_seven_k.customview.MyScrollView;
import com.mireza.yuefu.novel_sixty_seven_k.customview.loading.LoadView;
import com.mireza.yuefu.novel_sixty_seven_k.customview.share.UThirdShare;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventAuthorDetails;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventAuthorDetailsIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.AuthorAll;
import com.mireza.yuefu.novel_sixty_seven_k.model.NovelModel;
import com.mireza.yuefu.novel_sixty_seven_k.utils.date.CalendarUtils;
import com.mireza.yuefu.novel_sixty_seven_k.utils.event_bus.EventBusUtil;
import com.mireza.yuefu.novel_sixty_seven_k.utils.glide.GlideCircleTransform;
import com.mireza.yuefu.novel_sixty_seven_k.utils.status_bar.StatusBarUtil;

import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 作者详情
 */
public class AuthorDetailsActivity extends BaseSwipeNoFragmentActivity {

    /**
     * Passed as the request tag in getAuthorDetailsData and used again in onDestroy to cancel
     * requests still pending under that tag.
     */
    String tagClass = getClass().getSimpleName();
    @BindView(R.id.sv_book_details)
    MyScrollView sv_book_details;
    @BindView(R.id.iv_book_path)
    ImageView iv_book_path;
    @BindView(R.id.tv_book_name)
    TextView tv_book_name;
    @BindView(R.id.iv_top_bg)
    ImageView iv_top_bg;
    @BindView(R.id.rl_book_details_top)
    RelativeLayout rl_book_details_top;
    @BindView(R.id.rl_book_details_top_title)
    RelativeLayout rl_book_details_top_title;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_intro)
    TextView tv_intro;

    @BindView(R.id.tv_fans_count)
    TextView tv_fans_count;
    @BindView(R.id.iv_fans1)
    ImageView iv_fans1;
    @BindView(R.id.iv_fans2)
    ImageView iv_fans2;
    @BindView(R.id.iv_fans3)
    ImageView iv_fans3;
    @BindView(R.id.load_view)
    LoadView load_view;
    @BindView(R.id.tv_serialize)
    TextView tv_serialize;
    @BindView(R.id.tv_serialize_count)
    TextView tv_serialize_count;
    @BindView(R.id.tv_serialize_count_end)
    TextView tv_serialize_count_end;
    @BindView(R.id.tv_click_count)
    TextView tv_click_count;
    @BindView(R.id.tv_click_count_end)
    TextView tv_click_count_end;
    @BindView(R.id.tv_recommend_count)
    TextView tv_recommend_count;
    @BindView(R.id.tv_recommend_count_end)
    TextView tv_recommend_count_end;
    @BindView(R.id.iv_more)
    ImageView iv_more;
    @BindView(R.id.rv_comment)
    RecyclerView rv_comment;
    @BindView(R.id.ll_book_comment)
    LinearLayout ll_book_comment;
    @BindView(R.id.ll_user_dis)
    LinearLayout ll_user_dis;

    /**
     * True from the moment the details request is sent until its success or failure event arrives;
     * it guards that single request, not paging.
     */
    boolean isLoadMore = false;
    String author_id;
    /**
     * Records which side of cutDistance the last scroll position was on, so the title background
     * changes only when that boundary is crossed.
     */
    boolean overCutDistance = false;
    /**
     * Scroll offset in pixels, read from a dimension resource, at which the title bar gets its
     * solid background.
     */
    int cutDistance;
    /**
     * Black, read once in onCreate and applied to the title bar while the page is scrolled past
     * cutDistance.
     */
    int color;
    /**
     * Null until the first success event. setViewShow, every method it calls and every click
     * listener read it, so none of them may run earlier.
     */
    AuthorAll authorAll;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setFullStatus(this);
        setContentView(R.layout.activity_author_details);
        // The returned Unbinder is released as the very last step of onDestroy.
        unbind = ButterKnife.bind(this);
        EventBusUtil.register(this);
        color = getResources().getColor(R.color.black);
        cutDistance = getResources().getDimensionPixelSize(R.dimen.book_details_cut_distance);
        rl_book_details_top_title.setFocusableInTouchMode(true);
        rl_book_details_top_title.setFocusable(true);
        rl_book_details_top_title.requestFocus();
        setLoadView();
        // Must run before getAuthorDetailsData because the request uses author_id; with no
        // "author_id" extra the id stays null.
        getIntentData();
        getAuthorDetailsData();
    }

    private void setLoadView() {
        load_view.setVisibility(View.VISIBLE);
        // Retry callback: a tap while a request is pending is ignored, so repeated taps send at
        // most one request.
        load_view.setLoading(this, new LoadView.onRefreshOnclick() {
            @Override
            public void refreshClick() {
                if (!isLoadMore) {
                    getAuthorDetailsData();
                }
            }
        });
    }

    private void getAuthorDetailsData() {
        // Set before sending so that a pause during loading keeps the event-bus registration (see
        // onPause).
        isLoadMore = true;
        NovelModel.getInstance().loadAuthorDetailsData(author_id, tagClass);
    }

    private void getIntentData() {
        author_id = getIntent().getStringExtra("author_id");
    }

    /**
     * Called only from the success event, after authorAll is set. Listeners are attached here
     * rather than in onCreate because they read authorAll.
     */
    private void setViewShow() {
        setListeners();
        setBg();
        setAlbumPathName();
        setWordCount();
        setFans();
        setSellingChoice();
    }

    private void setSellingChoice() {
        // The same list instance feeds the adapter and the click handler, so a clicked position
        // maps directly to its entry.
        final List<AuthorAll.Classic> classic_list = authorAll.getClassic();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rv_comment.setLayoutManager(manager);
        // With nested scrolling off, the list moves as part of the enclosing MyScrollView instead
        // of scrolling on its own.
        rv_comment.setNestedScrollingEnabled(false);
        AuthorSellChoiceAdapter adapter = new AuthorSellChoiceAdapter(this, classic_list);
        rv_comment.setAdapter(adapter);
        adapter.setOnItemClickListener(new AuthorSellChoiceAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                AuthorAll.Classic classic = classic_list.get(position);
                Intent intent = new Intent(AuthorDetailsActivity.this, NovelDetailsActivity.class);
                intent.putExtra("id", classic.getId());
                startActivity(intent);
            }
        });
        ll_book_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This link and the fans link both pass member_list_id, not author_id, under the
                // "author_id" extra.
                String member_list_id = authorAll.getMember_list_id();
                Intent intent = new Intent(AuthorDetailsActivity.this, SellingAuthorActivity.class);
                intent.putExtra("author_id", member_list_id);
                startActivity(intent);
            }
        });
        ll_user_dis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String member_list_id = authorAll.getMember_list_id();
                Intent intent = new Intent(AuthorDetailsActivity.this, FansAuthorActivity.class);
                intent.putExtra("author_id", member_list_id);
                startActivity(intent);
            }
        });
    }

    private void setFans() {
        String fans_num = authorAll.getFans_num();
        // A null or empty count becomes "0". Any other text that is not a decimal integer makes
        // Long.parseLong throw NumberFormatException.
        Long num = Long.parseLong(fans_num == null || "".equals(fans_num) ? "0" : fans_num);
        String count = CalendarUtils.formatWan(num, "万");
        tv_fans_count.setText(count + "粉丝");
        final List<AuthorAll.AuthorFan> fans_list = authorAll.getFans_list();
        // Avatars fill from the right. One fan uses slot 3, two fans use slots 2 and 3, and three
        // or more fans use all slots. Unused slots are INVISIBLE rather than GONE, so the used ones keep
        // their positions.
        if (fans_list == null || fans_list.size() == 0) {
            iv_fans1.setVisibility(View.INVISIBLE);
            iv_fans2.setVisibility(View.INVISIBLE);
            iv_fans3.setVisibility(View.INVISIBLE);
        } else {
            int size = fans_list.size();
            if (size == 1) {
                iv_fans1.setVisibility(View.INVISIBLE);
                iv_fans2.setVisibility(View.INVISIBLE);
                iv_fans3.setVisibility(View.VISIBLE);
                Glide.with(this)
                        .load(fans_list.get(0).getAuthor_img())
                        .placeholder(R.drawable.me_user_header_black)
                        .error(R.drawable.me_user_header_black)
                        .centerCrop()
                        .transform(new GlideCircleTransform(this))
                        .into(iv_fans3);
            } else if (size == 2) {
                iv_fans1.setVisibility(View.INVISIBLE);
                iv_fans2.setVisibility(View.VISIBLE);
                iv_fans3.setVisibility(View.VISIBLE);
                Glide.with(this)
                        .load(fans_list.get(0).getAuthor_img())
                        .placeholder(R.drawable.me_user_header_black)
                        .error(R.drawable.me_user_header_black)
                        .centerCrop()
                        .transform(new GlideCircleTransform(this))
                        .into(iv_fans2);
                Glide.with(this)
                        .load(fans_list.get(1).getAuthor_img())
                        .placeholder(R.drawable.me_user_header_black)
                        .error(R.drawable.me_user_header_black)
                        .centerCrop()
                        .transform(new GlideCircleTransform(this))
                        .into(iv_fans3);
            } else {
                // With more than three fans, only the first three entries are shown, in list order
                // from left to right.
                iv_fans1.setVisibility(View.VISIBLE);
                iv_fans2.setVisibility(View.VISIBLE);
                iv_fans3.setVisibility(View.VISIBLE);
                Glide.with(this)
                        .load(fans_list.get(0).getAuthor_img())
                        .placeholder(R.drawable.me_user_header_black)
                        .error(R.drawable.me_user_header_black)
                        .centerCrop()
                        .transform(new GlideCircleTransform(this))
                        .into(iv_fans1);
                Glide.with(this)
                        .load(fans_list.get(1).getAuthor_img())
                        .placeholder(R.drawable.me_user_header_black)
                        .error(R.drawable.me_user_header_black)
                        .centerCrop()
                        .transform(new GlideCircleTransform(this))
                        .into(iv_fans2);
                Glide.with(this)
                        .load(fans_list.get(2).getAuthor_img())
                        .placeholder(R.drawable.me_user_header_black)
                        .error(R.drawable.me_user_header_black)
                        .centerCrop()
                        .transform(new GlideCircleTransform(this))
                        .into(iv_fans3);
            }
        }
    }

    /**
     * Fills three number/unit pairs of views: the word count, the day count (in the click-count
     * views) and the fan count (in the recommend-count views). Each value goes through
     * CalendarUtils.formatWan with a unit suffix. If the result contains the unit, the unit is cut
     * from the number and shown in its own view; otherwise that view is cleared. For example, a
     * result of "12.3万字" gives "12.3" and "万字", while "800" gives "800" and an empty unit.
     */
    private void setWordCount() {
        String words_num = authorAll.getWords_num();
        Long num2 = Long.parseLong(words_num == null || "".equals(words_num) ? "0" : words_num);
        String count2 = CalendarUtils.formatWan(num2, "万字");
        String end2 = "万字";
        String end3 = "天";
        // The test checks only for "万", but the removal is of the full "万字". A result holding "万"
        // without "万字" would therefore keep its text unchanged.
        if (count2.contains("万")) {
            count2 = count2.replace("万字", "");
        } else {
            end2 = "";
        }
        tv_serialize_count.setText(count2);
        tv_serialize_count_end.setText(end2);

        String day_num = authorAll.getDay_num();
        Long day = Long.parseLong(day_num == null || "".equals(day_num) ? "0" : day_num);
        String count1 = CalendarUtils.formatWan(day, "天");
        // Day count: if the formatted result contains "天", the suffix moves to tv_click_count_end;
        // otherwise end3 becomes empty.
        if (count1.contains("天")) {
            count1 = count1.replace("天", "");
        } else {
            end3 = "";
        }
        tv_click_count.setText(count1);
        tv_click_count_end.setText(end3);

        // The same fan count as in setFans, parsed again here. replace removes every "万" in the
        // string, not just a trailing one.
        String fans_num = authorAll.getFans_num();
        Long num = Long.parseLong(fans_num == null || "".equals(fans_num) ? "0" : fans_num);
        String count = CalendarUtils.formatWan(num, "万");
        String end = "万";
        if (count.contains("万")) {
            count = count.replace("万", "");
        } else {
            end = "";
        }
        tv_recommend_count.setText(count);
        tv_recommend_count_end.setText(end);
    }

    private void setAlbumPathName() {
        Glide.with(this)
                .load(authorAll.getAuthor_img())
                .placeholder(R.drawable.me_user_header)
                .error(R.drawable.me_user_header)
                .centerCrop()
                .transform(new GlideCircleTransform(this))
                .into(iv_book_path);
        String author = authorAll.getAuthor();
        tv_book_name.setText(author);
        String user_introduce = authorAll.getUser_introduce();
        // A missing or empty introduction falls back to a fixed placeholder text.
        user_introduce = user_introduce == null || "".equals(user_introduce) ? "暂无简介." : user_introduce;
        tv_intro.setText(user_introduce);
    }

    private void setBg() {
        // Uses the same author image as the avatar, blurred with radius 20, as the header
        // background.
        Glide.with(this).load(authorAll.getAuthor_img())
                .centerCrop().crossFade().dontAnimate()
                .bitmapTransform(new BlurTransformation(this, 20))
                .into(iv_top_bg);
    }

    private void setListeners() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        iv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String author_img = authorAll.getAuthor_img();
                String author = authorAll.getAuthor();
                String user_introduce = authorAll.getUser_introduce();
                // The shared address is built from author_id, taken from the intent extra rather
                // than from member_list_id. The popup also receives the author's name, image and
                // introduction.
                String url = "https://m.bookapp.example//#/user?userid=" + author_id;
                UThirdShare.showSharePopupWindow(AuthorDetailsActivity.this, view, url, "3", "", author, author_img, user_introduce, null);
            }
        });
        sv_book_details.setOnScrollListener(new MyScrollView.OnScrollListener() {
            @Override
            public void onScroll(int scrollY) {
                // Example with cutDistance 200: scrolling through 150, 250 and 300 sets black only
                // once, at 250. Returning to 100 then sets color 0, which is transparent, only
                // once.
                if (scrollY >= cutDistance) {
                    if (!overCutDistance) {
                        rl_book_details_top_title.setBackgroundColor(color);
                    }
                    overCutDistance = true;
                } else {
                    if (overCutDistance) {
                        rl_book_details_top_title.setBackgroundColor(0);
                    }
                    overCutDistance = false;
                }
            }
        });
        tv_intro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // While the text is capped at 3 lines, getLineCount is 3, so a tap lifts the
                // limit. When the expanded text has 4 or more lines, a tap caps it at 3 again.
                // Text shorter than 4 lines stays fully shown either way.
                if (tv_intro.getLineCount() < 4) {
                    tv_intro.setMaxLines(Integer.MAX_VALUE);
                } else {
                    tv_intro.setMaxLines(3);
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAuthorDetailsSuccess(EventAuthorDetails authorDetails) {
        // Cleared before the views are filled, so retry and onPause both treat the request as
        // finished.
        isLoadMore = false;
        authorAll = authorDetails.getAuthorAll();
        setViewShow();
        // The loader is hidden only after setViewShow returns, so it covers the page until every
        // view is filled.
        load_view.setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAuthorDetailsFail(EventAuthorDetailsIOE authorDetailsIOE) {
        isLoadMore = false;
        // With isLoadMore now false, the next retry tap on the failed loader sends a fresh
        // request.
        load_view.setLoadFailed(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-registers on every resume, matching the unregister in onPause. Events posted while
        // the screen is paused are not delivered here, unless an author request was pending.
        EventBusUtil.register(this);
    }

    @Override
    protected void onPause() {
        // While a request is pending the activity stays registered, so its success or failure
        // event still reaches it during the pause.
        if (!isLoadMore) {
            EventBusUtil.unregister(this);
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Cancels requests still pending under tagClass before leaving the bus. The view unbinding
        // comes after super.onDestroy, as the final step.
        OkGo.getInstance().cancelTag(tagClass);
        EventBusUtil.unregister(this);
        super.onDestroy();
        unbind.unbind();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result goes to UMShareAPI in addition to the default handling.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
