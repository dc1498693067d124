/*
 * Shows a book's header details and its comment pager, plus an input bar for posting a comment
 * with optional emoticons. onCreate binds the views, registers with the event bus, reads the
 * bookId and bookDetail extras and then builds the loading view, listeners, tab indicator, input
 * panel and pager, in that order. Data reaches the screen only through the main-thread event
 * subscribers: a details event fills the header and hides the loading view, and its failure
 * counterpart shows a retry. Sending goes through NovelModel.addComment, and the success event
 * clears the input, bumps the comment count and posts a sticky CommentAddEvent. dispatchTouchEvent
 * closes the keyboard and emoticon panel when the user touches outside the input bar.
 */
package com.mireza.yuefu.novel_sixty_seven_k.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.activity.base.BaseSwipeActivity;
import com.mireza.yuefu.novel_sixty_seven_k.activity.event.CommentAddEvent;
import com.mireza.yuefu.novel_sixty_seven_k.adapter.pager_adapter.ChoicePagerAdapter;
import com.mireza.yuefu.novel_sixty_seven_k.customview.AdjustSizeLinearLayout;
import com.mireza.yuefu.novel_sixty_seven_k.customview.CustomToast;
import com.mireza.yuefu.novel_sixty_seven_k.customview.MyNavigationLayoutContainer;
import com.mireza.yuefu.novel_sixty_seven_k.customview.comment.EmoteInputView;
import com.mireza.yuefu.novel_sixty_seven_k.customview.comment.EmoticonsEditText;
import com.mireza.yuefu.novel_sixty_seven_k.customview.loading.LoadView;
import com.mireza.yuefu.novel_sixty_seven_k.customview.scrollAbleLayout.ScrollableLayout;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventAddComment;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventAddCommentIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventBookDetailsComment;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventBookDetailsCommentIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventCommentDetailsErrorRefresh;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventScrollAbleContainer;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookDetails;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookDetailsInfo;
import com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.book_details_comment.ActiveFragment;
import com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.book_details_comment.CreamFragment;
import com.mireza.yuefu.novel_sixty_seven_k.fragment.fragment.book_details_comment.NewsFragment;
import com.mireza.yuefu.novel_sixty_seven_k.model.NovelModel;
import com.mireza.yuefu.novel_sixty_seven_k.utils.SharedPrefsUtil;
import com.mireza.yuefu.novel_sixty_seven_k.utils.date.CalendarUtils;
import com.mireza.yuefu.novel_sixty_seven_k.utils.event_bus.EventBusUtil;
import com.mireza.yuefu.novel_sixty_seven_k.utils.read_book.ScreenUtils;
import com.mireza.yuefu.novel_sixty_seven_k.utils.soft_input.SoftInputUtil;
import com.mireza.yuefu.novel_sixty_seven_k.utils.status_bar.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommentDetailsActivity extends BaseSwipeActivity {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_top_bg)
    ImageView iv_top_bg;
    @BindView(R.id.iv_book_path)
    ImageView iv_book_path;
    @BindView(R.id.novel_detail_book_name)
    TextView novel_detail_book_name;
    @BindView(R.id.tv_book_name1)
    TextView tv_book_name1;
    @BindView(R.id.book_word_num1)
    TextView book_word_num1;
    @BindView(R.id.tv_book_type1)
    TextView tv_book_type1;

    @BindView(R.id.rl_book_details_top)
    RelativeLayout rl_book_details_top;            //顶部距离大
    @BindView(R.id.ll_book_details_top_title)
    LinearLayout ll_book_details_top_title;        //顶部距离小
    @BindView(R.id.ll_book_details_top)
    LinearLayout ll_book_details_top;

    @BindView(R.id.tv_book_name)
    TextView tv_book_name;
    @BindView(R.id.tv_book_type)
    TextView tv_book_type;
    @BindView(R.id.tv_book_name_author)
    TextView tv_book_name_author;
    @BindView(R.id.tv_how_much_download)
    TextView tv_how_much_download;
    @BindView(R.id.tv_how_much_read)
    TextView tv_how_much_read;
    @BindView(R.id.tv_how_much_add_shelf)
    TextView tv_how_much_add_shelf;

    //评论和相关
    @BindView(R.id.sll)
    ScrollableLayout sll;
    @BindView(R.id.rg_author)
    RadioGroup rg_author;
    @BindView(R.id.rb_active1)
    RadioButton rb_active1;
    @BindView(R.id.rb_active2)
    RadioButton rb_active2;
    @BindView(R.id.rb_active3)
    RadioButton rb_active3;
    @BindView(R.id.vp_active)
    ViewPager vp_active;
    @BindView(R.id.myNavigationView)
    View myNavigationView;
    @BindView(R.id.myNavigationLayoutContainer)
    MyNavigationLayoutContainer myNavigationLayoutContainer;
    @BindView(R.id.load_view)
    LoadView load_view;
    @BindView(R.id.fm_comment)
    FrameLayout fm_comment;
    @BindView(R.id.tv_comment)
    TextView tv_comment;

    @BindView(R.id.iv_edit)
    ImageView iv_edit;
    @BindView(R.id.et_input)
    EmoticonsEditText et_input;
    @BindView(R.id.iv_expression)
    ImageView iv_expression;
    @BindView(R.id.emote_input_view)
    EmoteInputView emote_input_view;
    @BindView(R.id.tv_send)
    TextView tv_send;
    @BindView(R.id.btn_send)
    Button btn_send;
    @BindView(R.id.ll_input_root)
    AdjustSizeLinearLayout ll_input_root;
    @BindView(R.id.iv_clear)
    ImageView iv_clear;

    NewsFragment newsFragment;
    ActiveFragment activeFragment;
    CreamFragment creamFragment;

    ChoicePagerAdapter adapter;
    /**
     * Pages handed to ChoicePagerAdapter together with listIds; their count also bounds the
     * indicator width clamp in onPageScrolled.
     */
    List<Fragment> listFragments = new ArrayList<Fragment>();
    List<Integer> listIds = new ArrayList<Integer>();

    /**
     * One third of the screen width, so one tab's width, e.g. 1080 px gives 360; both the
     * container scroll and the indicator width are derived from it.
     */
    int radioButtonWith;
    int indicatorHeight;
    String book_id;
    BookDetails bookDetails;//从上一个页面传过来的
    /**
     * White, applied to the compact title bar once the scroll reaches its maximum.
     */
    int color;
    /**
     * Remembers whether the compact title bar is currently colored, so its background is only
     * changed when the state flips and not on every scroll event.
     */
    boolean overCutDistance = false;
    /**
     * Comment total parsed from the details event and then raised by one for each successful
     * top-level comment on this book.
     */
    int count;
    /**
     * Set when the input field is touched, so a touch outside the input bar knows the keyboard may
     * be open.
     */
    boolean showSoftInput = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setFullStatus(this);
        setContentView(R.layout.activity_comment_details);
        // The returned Unbinder is kept in the inherited unbind field and released in onDestroy.
        unbind = ButterKnife.bind(this);

        // Registered after binding, because every subscriber below writes to bound views.
        EventBusUtil.register(this);

        color = getResources().getColor(R.color.white);
        int cutDistance = getResources().getDimensionPixelSize(R.dimen.common_title_height);
        // The cut distance is the title bar height; the scroll listener below switches the title
        // background when currentY reaches maxY.
        sll.setCutdistance(cutDistance);

        // Must run before addFragment, which puts book_id into the fragment arguments, and before
        // any add-comment event is compared against book_id.
        getIntentData();

        // The loading view stays visible until onEventBookDetailsComment hides it or the failure
        // event switches it to the retry state.
        setLoadView();

        setListeners();

        // Computes radioButtonWith before any page scroll callback reads it.
        setIndicatorWidth();

        setInputView();

        addFragment();
    }

    @Override
    protected void onDestroy() {
        // Unregistering first stops events from reaching views that unbind is about to clear.
        EventBusUtil.unregister(this);
        super.onDestroy();
        unbind.unbind();
    }

    private void setListeners() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The compact title bar is colored when scrolled to the maximum and transparent otherwise;
        // overCutDistance means setBackgroundColor runs only on the transition.
        sll.setOnScrollListener(new ScrollableLayout.OnScrollListener() {
            @Override
            public void onScroll(int currentY, int maxY) {
                if (currentY >= maxY) {
                    if (!overCutDistance) {
                        ll_book_details_top_title.setBackgroundColor(color);
                    }
                    overCutDistance = true;
                } else {
                    if (overCutDistance) {
                        // 0 is a fully transparent color.
                        ll_book_details_top_title.setBackgroundColor(0);
                    }
                    overCutDistance = false;
                }
            }
        });

        // The tabs map to pager positions 0, 1 and 2.
        rg_author.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rb_active1:
                        vp_active.setCurrentItem(0);
                        break;
                    case R.id.rb_active2:
                        vp_active.setCurrentItem(1);
                        break;
                    case R.id.rb_active3:
                        vp_active.setCurrentItem(2);
                        break;
                }
            }
        });


        vp_active.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Shifts the indicator container by one tab width per page; with a 360 px tab,
                // position 0 at offset 0.5 gives scrollTo(-180, 0), which moves the indicator 180
                // px to the right.
                myNavigationLayoutContainer.scrollTo(-Math.round(radioButtonWith * (position + positionOffset)), 0);// 移动容器

                // The indicator stretches during the first half of a swipe and shrinks during the
                // second: with a 360 px tab, offset 0.25 gives 90 + 90 = 180 px, offset 0.5 takes
                // the else branch and gives 90 + 180 = 270 px, and offset 0.75 gives 90 + 90 = 180
                // px again.
                if (positionOffset < 0.5) {
                    // For positions from 3 to the page count minus 5 the offset is pinned, so the
                    // width stays at a quarter tab.
                    if (position >= 3 && position <= listFragments.size() - 5) {
                        positionOffset = 0;
                    }
                    // 修改指示器的宽度
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) myNavigationView.getLayoutParams();
                    // The quarter tab width is divided as integers before the fractional part is
                    // added, and the sum is truncated to whole pixels.
                    params.width = (int) (radioButtonWith / 4 + radioButtonWith * (positionOffset));
                    params.height = indicatorHeight;
                    myNavigationView.setLayoutParams(params);
                } else {
                    if (position >= 3 && position <= listFragments.size() - 5) {
                        positionOffset = 1;
                    }
                    // 修改指示器的宽度
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) myNavigationView.getLayoutParams();
                    params.width = (int) (radioButtonWith / 4 + radioButtonWith * (1 - positionOffset));
                    params.height = indicatorHeight;
                    myNavigationView.setLayoutParams(params);
                }
            }

            // Keeps the radio buttons in step with swipes; checking a button also fires the group
            // listener, which selects that same page.
            @Override
            public void onPageSelected(int i) {
                switch (i) {
                    case 0:
                        rb_active1.setChecked(true);
                        break;
                    case 1:
                        rb_active2.setChecked(true);
                        break;
                    case 2:
                        rb_active3.setChecked(true);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // Tapping the comment area scrolls the layout back to the top.
        fm_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sll.scrollTo(0, 0);
            }
        });

        btn_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addComment();
            }
        });
        // Toggles the emoticon panel. Showing it is delayed by 100 ms, so it becomes visible after
        // the hideSoftInput call below has already run; the keyboard is hidden in both branches.
        iv_expression.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (emote_input_view.isShown()) {
                    emote_input_view.setVisibility(View.GONE);
                } else {
                    emote_input_view.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            emote_input_view.setVisibility(View.VISIBLE);
                        }
                    }, 100);
                }
                SoftInputUtil.hideSoftInput(CommentDetailsActivity.this, et_input);
            }
        });
        // Returning false lets the field handle the touch as usual (focus and keyboard), and the
        // listener only records that the keyboard may now be open.
        et_input.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                showSoftInput = true;
                return false;
            }
        });

        et_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon is visible only while the field holds text.
                if (s.length() != 0) {
                    iv_clear.setVisibility(View.VISIBLE);
                } else {
                    iv_clear.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        iv_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing fires onTextChanged with empty text, which also hides the icon.
                et_input.getText().clear();
                iv_clear.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 设置输入框
     */
    private void setInputView() {
        emote_input_view.setEditText(et_input);
    }

    /**
     * 添加评论
     */
    private void addComment() {
        // The text is trimmed, so whitespace-only input is rejected as empty.
        String content = et_input.getText().toString().trim();
        if ("".equals(content)) {
            CustomToast.INSTANCE.showToast(this, "内容不能为空", 0);
            return;
        }
        // An empty stored uid sends the user to the login screen and leaves the typed text in
        // place; otherwise the comment is sent with an empty reply target, which
        // onEventAddCommentSuccess treats as a top-level comment.
        if ("".equals(SharedPrefsUtil.getValue("uid", ""))) {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
        } else {
            NovelModel.getInstance().addComment(book_id, content, "", "");
        }
    }

    private void setIndicatorWidth() {
        // With a 1080 px screen: tab width 360, indicator width 90, and a left margin of (360 -
        // 90) / 2 = 135, which centers the indicator under the first tab.
        radioButtonWith = ScreenUtils.getScreenWidth() / 3;
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) myNavigationView.getLayoutParams();
        params.width = radioButtonWith / 4;
        indicatorHeight = getResources().getDimensionPixelOffset(R.dimen.fragment_shelf_top_myNavigationView_height);
        params.height = indicatorHeight;
        params.setMargins((radioButtonWith - radioButtonWith / 4) / 2, 0, 0, 0);
        params.addRule(RelativeLayout.START_OF);
        myNavigationView.setLayoutParams(params);
    }

    /**
     * 添加fragment
     */
    private void addFragment() {
        Bundle bundle = new Bundle();
        // The fragment receives the book id under the key "bookId".
        bundle.putString("bookId",book_id);

        listFragments.add(activeFragment = new ActiveFragment());

        activeFragment.setArguments(bundle);

        FragmentManager fragmentManager = getSupportFragmentManager();
        adapter = new ChoicePagerAdapter(fragmentManager, listFragments, listIds);
        vp_active.setAdapter(adapter);
        // The off-screen limit is the page count minus one, asking the pager to keep every other
        // page alive.
        vp_active.setOffscreenPageLimit(listFragments.size() - 1);
    }

    /**
     * 设置loadview
     */
    private void setLoadView() {
        load_view.setVisibility(View.VISIBLE);
        load_view.setLoading(this, new LoadView.onRefreshOnclick() {
            @Override
            public void refreshClick() {
                // Retry only posts EventCommentDetailsErrorRefresh; the reload itself is left to
                // whichever subscriber handles that event.
                EventBus.getDefault().post(new EventCommentDetailsErrorRefresh());
            }
        });
    }

    /**
     * 获取上个界面传过来的数据
     */
    private void getIntentData() {
        book_id = getIntent().getStringExtra("bookId");
        // bookDetail supplies the shelf, download and read counts that onEventBookDetailsComment
        // shows.
        bookDetails = (BookDetails) getIntent().getSerializableExtra("bookDetail");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventScrollAbleContainer(EventScrollAbleContainer eventScrollAbleContainer) {
        // Points the scroll layout's helper at the list view a fragment posts, so the header
        // collapse follows that list's scrolling.
        sll.getHelper().setCurrentScrollableContainer(eventScrollAbleContainer.getView());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBookDetailsComment(EventBookDetailsComment eventBookDetailsComment) {
        // Only status 0 fills the header; any other status leaves the loading view as it is.
        if (eventBookDetailsComment.getStatus() != 0) {
            return;
        }
        BookDetailsInfo album_info = eventBookDetailsComment.getAlbum_info();

        tv_book_name.setText(album_info.getAlbum_name());
        novel_detail_book_name.setText(album_info.getAlbum_name());
        tv_book_name1.setText(album_info.getAlbum_name());

        tv_book_name_author.setText(album_info.getAuthor());

        // 得到字数
        String words_num = album_info.getWords_num();
        int book_word_num;
        if (words_num != null && !"".equals(words_num)) {
            // The count is shown in units of 10,000, rounded down but at least 1 when present:
            // 8,500 gives 1 and 125,000 gives 12. A null or empty count shows 0. The value must be an
            // integer string.
            book_word_num = Integer.parseInt(album_info.getWords_num()) / 10000;
            if (book_word_num < 1) {
                book_word_num = 1;
            }
        } else {
            book_word_num = 0;
        }
        book_word_num1.setText(book_word_num + "万");

        tv_how_much_add_shelf.setText(bookDetails.getStore());
        tv_how_much_download.setText(bookDetails.getDownnum());
        tv_how_much_read.setText(bookDetails.getClicks_all());

        String cate_name = album_info.getCate_name();
        String er_cate_name = album_info.getEr_cate_name();
        // A literal "null" string counts as missing, the same as null or empty.
        boolean noCateName = cate_name == null || "".equals(cate_name) || "null".equals(cate_name);
        boolean noErCateName = er_cate_name == null || "".equals(er_cate_name) || "null".equals(er_cate_name);
        // Both names missing gives the placeholder, only the second present gives that one alone,
        // and both present gives "first · second"; with only the first present, cate_name is kept
        // unchanged.
        if (noCateName && noErCateName) {
            cate_name = "暂无分类";//没有分类的情况
        } else if (noCateName && !noErCateName) {
            cate_name = er_cate_name;
        } else if (!noCateName && !noErCateName) {
            cate_name = cate_name + " · " + er_cate_name;
        }
        String words_num1 = album_info.getWords_num();

        // A missing word count is formatted as 0; if the result has no 万 unit, 字 is appended so
        // the text still reads as a character count.
        String words = CalendarUtils.formatWan(Long.parseLong(words_num1 == null || "".equals(words_num1) ? "0" : words_num1), "万字");
        if (!words.contains("万")) {
            words += "字";
        }
        String state = album_info.getState();
        tv_book_type.setText(cate_name + " · " + words + " · " + state);
        tv_book_type1.setText(cate_name + " · " + words + " · " + state);

        // The count must be an integer string, or Integer.parseInt throws a NumberFormatException.
        count = Integer.parseInt(eventBookDetailsComment.getCount());
        tv_comment.setText(count + "");

        // The placeholder cover shows while loading and stays if the image fails to load.
        Glide.with(this).load(album_info.getImg()).dontAnimate()
                .placeholder(R.drawable.book_face)
                .error(R.drawable.book_face).into(iv_book_path);

        // The loading view is hidden only after every header field has been set.
        load_view.setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBookDetailsCommentIOE(EventBookDetailsCommentIOE eventBookDetailsCommentIOE) {
        // Only a status 0 failure switches the loading view to its retry state.
        if (eventBookDetailsCommentIOE.getStatus() != 0) {
            return;
        }

        load_view.setVisibility(View.VISIBLE);
        load_view.setLoadFailed(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAddCommentSuccess(EventAddComment eventAddComment) {
        String book_id1 = eventAddComment.getBook_id();
        String to_id = eventAddComment.getTo_id();
        // Events for other books are ignored.
        if (!book_id.equals(book_id1)) {
            return;
        }
        if (!"".equals(to_id)) {
            return;//如果是回复别人的话，则不做处理
        }
        // On success the input is emptied, loses focus, and both the keyboard and the emoticon
        // panel close.
        et_input.getText().clear();
        et_input.clearFocus();
        SoftInputUtil.hideSoftInput(this, et_input);
        emote_input_view.setVisibility(View.GONE);
        CustomToast.INSTANCE.showToast(this, "回复成功", 0);
        count++;
        tv_comment.setText(count + "");
        // Posted as sticky, so a subscriber that registers later still receives the latest
        // CommentAddEvent.
        EventBus.getDefault().postSticky(new CommentAddEvent());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAddCommentFail(EventAddCommentIOE eventAddCommentIOE) {
        // The failure toast shows for any failure event, whatever the book or reply target.
        CustomToast.INSTANCE.showToast(this, "回复失败", 0);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // On a press outside the input bar, while the emoticon panel or keyboard may be
                // open, both are closed and the event is consumed (returns true), so that tap does
                // not reach the views underneath; any other touch is dispatched normally.
                if (SoftInputUtil.isShouldHideInput(ev, ll_input_root)) {
                    if ((emote_input_view.getVisibility() == View.VISIBLE) || showSoftInput) {
                        et_input.clearFocus();
                        emote_input_view.setVisibility(View.GONE);
                        showSoftInput = false;
                        SoftInputUtil.hideSoftInput(this, ll_input_root);
                        return true;
                    }
                }
        }
        return super.dispatchTouchEvent(ev);
    }
}
