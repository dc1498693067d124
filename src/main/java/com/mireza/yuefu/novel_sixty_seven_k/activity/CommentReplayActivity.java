/*
 * Shows one comment and its replies for the book and comment ids read from the launching intent,
 * and lets the user post a reply to that comment. Loading is asynchronous: getCommentReplayData
 * asks NovelModel for a page, and the results come back as EventBus events handled on the main
 * thread. Those handlers fill listHeader and listReplay and then build or refresh the adapter. The
 * isLoadMore flag allows at most one reply-list request at a time, and comparing page with oldPage
 * decides whether more pages remain. The input bar combines an emoticon panel with the soft
 * keyboard, and dispatchTouchEvent closes both when the user taps outside the bar.
 */
package com.mireza.yuefu.novel_sixty_seven_k.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.activity.base.BaseSwipeNoFragmentActivity;
import com.mireza.yuefu.novel_sixty_seven_k.adapter.comment.CommentReplayAdapter;
import com.mireza.yuefu.novel_sixty_seven_k.customview.AdjustSizeLinearLayout;
import com.mireza.yuefu.novel_sixty_seven_k.customview.ContextMenuRecyclerView;
import com.mireza.yuefu.novel_sixty_seven_k.customview.CustomToast;
import com.mireza.yuefu.novel_sixty_seven_k.customview.comment.EmoteInputView;
import com.mireza.yuefu.novel_sixty_seven_k.customview.comment.EmoticonsEditText;
import com.mireza.yuefu.novel_sixty_seven_k.customview.loading.BottomView;
import com.mireza.yuefu.novel_sixty_seven_k.customview.loading.LoadView;
import com.mireza.yuefu.novel_sixty_seven_k.customview.myBGA.BGANormalRefreshViewHolder;
import com.mireza.yuefu.novel_sixty_seven_k.customview.myBGA.BGARefreshLayout;
import com.mireza.yuefu.novel_sixty_seven_k.customview.popup.ReportCommentPopupWindow;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventAddComment;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventAddCommentIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventCommentReplay;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventCommentReplayIOE;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.Comment;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.CommentReplayAll;
import com.mireza.yuefu.novel_sixty_seven_k.model.NovelModel;
import com.mireza.yuefu.novel_sixty_seven_k.utils.SharedPrefsUtil;
import com.mireza.yuefu.novel_sixty_seven_k.utils.event_bus.EventBusUtil;
import com.mireza.yuefu.novel_sixty_seven_k.utils.soft_input.SoftInputUtil;
import com.mireza.yuefu.novel_sixty_seven_k.utils.status_bar.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own BGARefreshLayout delegate. Only the load-more callback does any work, because
 * pull-down refresh is turned off.
 */
public class CommentReplayActivity extends BaseSwipeNoFragmentActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {
    @BindView(R.id.bga_refresh_comment_replay)
    BGARefreshLayout bga_refresh_comment_replay;
    @BindView(R.id.rv_context_menu)
    ContextMenuRecyclerView rv_context_menu;
    @BindView(R.id.ll_root)
    LinearLayout ll_root;
    @BindView(R.id.fm_comment)
    FrameLayout fm_comment;
    @BindView(R.id.iv_edit)
    ImageView iv_edit;
    @BindView(R.id.iv_expression)
    ImageView iv_expression;
    @BindView(R.id.et_input)
    EmoticonsEditText et_input;
    @BindView(R.id.iv_clear)
    ImageView iv_clear;
    @BindView(R.id.emote_input_view)
    EmoteInputView emote_input_view;
    @BindView(R.id.btn_send)
    Button btn_send;
    @BindView(R.id.ll_input_root)
    AdjustSizeLinearLayout ll_input_root;
    @BindView(R.id.tv_comment)
    TextView tv_comment;
    @BindView(R.id.tv_send)
    TextView tv_send;
    @BindView(R.id.iv_back_local)
    ImageView iv_back_local;
    @BindView(R.id.load_view)
    LoadView load_view;

    /**
     * page holds the page value from the latest response, and oldPage holds the value before it.
     * Example: the first request sends "1". If the response reports "2", then oldPage becomes "1"
     * and page becomes "2"; they differ, so more pages are offered. If the response reports "1",
     * the two match and the list counts as complete.
     */
    String album_id, comment_id, page = "1", oldPage = "1", pinglun_count;
    int count;
    /**
     * True while a reply-list request is pending. It is cleared only by the success or failure
     * event handler.
     */
    boolean isLoadMore = false;
    /**
     * Holds the parent comment entries from the response. Its first element is the comment that a
     * new reply targets.
     */
    List<Comment> listHeader = new ArrayList<>();
    /**
     * Both lists are given to the adapter by reference. Changing them in place and then calling
     * notifyDataSetChanged is enough to update the screen.
     */
    List<Comment> listReplay = new ArrayList<>();
    CommentReplayAdapter adapter;
    BottomView bottomView;
    @BindView(R.id.tv_title_view_name)
    TextView tv_title_view_name;
    @BindView(R.id.tv_title_view_right)
    TextView tv_title_view_right;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setFullStatus(this);
        setContentView(R.layout.activity_comment_replay);
        unbind = ButterKnife.bind(this);
        // Must happen before any request, since results arrive only through the @Subscribe methods
        // below.
        EventBusUtil.register(this);

        getIntentData();
        setTitleView();
        setBGARefreshLayout();
        setLoadView();
        setListeners();

        setInputView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 each time the screen comes back to the foreground, for example after
        // a nested reply screen opened from this one is closed.
        getCommentReplayData(0);
    }

    @Override
    protected void onDestroy() {
        EventBusUtil.unregister(this);
        super.onDestroy();
        // The unbind field is not declared here; it holds the Unbinder returned by
        // ButterKnife.bind in onCreate.
        unbind.unbind();
    }

    private void setInputView() {
        emote_input_view.setEditText(et_input);
    }

    private void setListeners() {
        // A tap on the root layout that reaches it closes the screen.
        ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        fm_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scrolls to the top only when there are replies to scroll through.
                if (listReplay.size() != 0) {
                    rv_context_menu.scrollToPosition(0);
                }
            }
        });
        btn_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addComment();
            }
        });
        iv_expression.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hides the panel if it is shown. Otherwise it shows the panel after 100 ms, while
                // the keyboard-hide call below runs at once, so the panel appears after the
                // keyboard has started to close.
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
                SoftInputUtil.hideSoftInput(CommentReplayActivity.this, et_input);
            }
        });
        et_input.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the text field hides the emoticon panel, so the panel and the keyboard
                // are not both on screen.
                emote_input_view.setVisibility(View.GONE);
            }
        });
        et_input.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Records that the keyboard may be open, for dispatchTouchEvent to act on.
                // Returning false lets the touch reach the EditText as normal.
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
                // The clear button is shown only while the field holds text.
                if (s.length() != 0) iv_clear.setVisibility(View.VISIBLE);
                else iv_clear.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        iv_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                et_input.getText().clear();
                iv_clear.setVisibility(View.GONE);
            }
        });
    }

    private void setTitleView() {
        tv_title_view_right.setVisibility(View.GONE);
        tv_title_view_name.setVisibility(View.VISIBLE);
        tv_title_view_name.setText("评论回复");
    }

    private void setLoadView() {
        load_view.setVisibility(View.VISIBLE);
        load_view.setLoading(this, new LoadView.onRefreshOnclick() {
            @Override
            public void refreshClick() {
                // A retry tap is ignored while a request is still pending.
                if (!isLoadMore) {
                    getCommentReplayData(0);
                }
            }
        });
    }

    private void setBGARefreshLayout() {
        bga_refresh_comment_replay.setDelegate(this);
        BGANormalRefreshViewHolder holder = new BGANormalRefreshViewHolder(this, true);
        bga_refresh_comment_replay.setRefreshViewHolder(holder);
        // Only pull-up loading is enabled, so onBGARefreshLayoutBeginRefreshing is never needed.
        bga_refresh_comment_replay.setPullDownRefreshEnable(false);
    }

    /**
     * load_more 0 starts over from page 1, and 1 fetches the page currently in page. The success
     * handler clears the lists only when the event's status is 0.
     */
    private void getCommentReplayData(int load_more) {
        if (isLoadMore) {
            // A call made while a request is pending is dropped, not queued.
            return;
        }
        isLoadMore = true;

        // Resetting both values makes a fresh load start at page 1 with the page comparison reset.
        if (load_more == 0) {
            page = "1";
            oldPage = "1";
        }
        // The answer arrives later as an EventCommentReplay on success or an EventCommentReplayIOE
        // on failure.
        NovelModel.getInstance().getCommentReplayList(album_id, comment_id, page, load_more);
    }

    private void getIntentData() {
        // Both extras are required, because every result handler calls equals on album_id and
        // comment_id.
        album_id = getIntent().getStringExtra("album_id");
        comment_id = getIntent().getStringExtra("comment_id");
    }

    private void setCommentReplayAdapter() {
        // The first call builds the layout manager, adapter, header, footer and click listeners.
        // Later calls only notify the existing adapter.
        if (adapter == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            rv_context_menu.setLayoutManager(layoutManager);
            adapter = new CommentReplayAdapter(this, listHeader, listReplay);
            addHeaderView();
            addFootView();
            rv_context_menu.setAdapter(adapter);
            adapter.setOnItemClickListener(new CommentReplayAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // The position indexes listReplay. The tapped reply opens in a new instance of
                    // this same activity, so replies can be followed one level deeper.
                    Comment comment = listReplay.get(position);
                    Intent intent = new Intent(CommentReplayActivity.this, CommentReplayActivity.class);
                    intent.putExtra("album_id", comment.getBook_id());
                    intent.putExtra("comment_id", comment.getId());
                    startActivity(intent);
                }
            });
            adapter.setOnReportClickListener(new CommentReplayAdapter.OnReportClickListener() {
                @Override
                public void OnReportClickListener(int position) {
                    // Shows the report popup at the bottom of the content view.
                    showReportPopWindos();
                }
            });
        } else {
            adapter.notifyDataSetChanged();
        }
        // The footer, count text and hidden loading view are updated on every data arrival,
        // whether the lists were reloaded or appended.
        setFootView();
        tv_comment.setText(pinglun_count);
        load_view.setVisibility(View.GONE);
    }

    private void showReportPopWindos() {
        ReportCommentPopupWindow reportCommentPopupWindow = new ReportCommentPopupWindow(this);
        reportCommentPopupWindow.showAtLocation((View) findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);
    }

    private void setFootView() {
        // Matching page values mean the last page has arrived. The footer then shows an empty
        // picture if there are no replies, or a completed message with the total count. Otherwise
        // it prompts the user to pull up for more.
        if (page.equals(oldPage)) {
            if (listReplay.size() == 0) {
                bottomView.setNonePic();
            } else {
                bottomView.setCompletedText("全部共" + pinglun_count + "条评论");
            }
        } else {
            bottomView.setCompletedText("上拉加载更多");
        }
    }

    /**
     * The footer is created once, together with the adapter. setFootView then updates its state on
     * every load.
     */
    private void addFootView() {
        bottomView = new BottomView(this);
        adapter.setmFootView(bottomView);
        if (listReplay.size() == 0) {
            bottomView.setNonePic();
        } else {
            bottomView.setCompleted();
        }
    }

    private void addHeaderView() {
        // Inflating with the parent and false gives the header proper layout params without
        // attaching it. The adapter places it in the list.
        View view = LayoutInflater.from(this).inflate(R.layout.header_comment_replay, rv_context_menu, false);
        adapter.setmHeaderView(view);
    }

    private void addComment() {
        // The text is trimmed first, so input made only of whitespace counts as empty and is
        // rejected with a toast.
        String content = et_input.getText().toString().trim();
        if ("".equals(content)) {
            CustomToast.INSTANCE.showToast(this, "内容不能为空", 0);
            return;
        }

        // An empty stored uid means no user is logged in. The login screen opens and nothing is
        // sent.
        String uid = SharedPrefsUtil.getValue("uid", "");
        if ("".equals(uid)) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        // The reply targets the parent comment shown in the header
        if (listHeader.isEmpty()) {
            return;
        }
        // The reply is addressed to the first header comment's author and id. The result comes
        // back as an EventAddComment or an EventAddCommentIOE.
        Comment comment = listHeader.get(0);
        String reply_uid = comment.getUid();
        String comment_id = comment.getId();
        NovelModel.getInstance().addComment(album_id, content, reply_uid, comment_id);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventCommentReplay(EventCommentReplay eventCommentReplay) {
        eventCommentReplay.getBook_id();
        String comment_id = eventCommentReplay.getComment_id();
        // Every registered instance of this screen, including nested ones, receives each event.
        // Events for a different book or comment are therefore ignored.
        if (!album_id.equals(eventCommentReplay.getBook_id()) || !this.comment_id.equals(comment_id)) {
            return;
        }
        isLoadMore = false;
        bga_refresh_comment_replay.endRefreshingFirstSuccess();
        CommentReplayAll commentReplayAll = eventCommentReplay.getCommentReplayAll();
        List<Comment> header = commentReplayAll.getList();
        List<Comment> replay = commentReplayAll.getPinglun();
        String pinglun_count = commentReplayAll.getPinglun_count();
        // The page values are shifted before the new one is stored, so the pair always reflects
        // the last two responses.
        oldPage = page;
        page = eventCommentReplay.getPage();
        int pageInt = eventCommentReplay.getStatus();
        // Status 0 means a fresh load, so both lists are replaced. Any other status appends the
        // new page.
        if (pageInt == 0) {
            listHeader.clear();
            listReplay.clear();
        }
        listHeader.addAll(header);
        listReplay.addAll(replay);
        this.pinglun_count = pinglun_count;
        setCommentReplayAdapter();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventCommentReplayIOE(EventCommentReplayIOE eventCommentReplayIOE) {
        eventCommentReplayIOE.getBook_id();
        String comment_id = eventCommentReplayIOE.getComment_id();
        if (!album_id.equals(eventCommentReplayIOE.getBook_id()) || !this.comment_id.equals(comment_id)) {
            return;
        }
        isLoadMore = false;
        bga_refresh_comment_replay.endRefreshingFirstError();
        // With nothing on screen yet, the full failure view with retry is shown. Otherwise a toast
        // is shown and the loaded replies stay visible.
        if (listReplay.size() == 0) {
            // 出现错误
            load_view.setVisibility(View.VISIBLE);
            load_view.setLoadFailed(this);
        } else {
            CustomToast.INSTANCE.showToast(this, eventCommentReplayIOE.getMsg(), 0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAddCommentSuccess(EventAddComment eventAddComment) {
        eventAddComment.getBook_id();
        String to_id = eventAddComment.getTo_id();
        // Only replies addressed to this screen's comment are handled here.
        if (!comment_id.equals(to_id)) {
            return;
        }
        if ("".equals(to_id)) {
            return;
        }
        // On success the input and focus are cleared and the keyboard and emoticon panel are
        // hidden, so the bar returns to its resting state.
        et_input.getText().clear();
        et_input.clearFocus();
        SoftInputUtil.hideSoftInput(this, et_input);
        emote_input_view.setVisibility(View.GONE);
        CustomToast.INSTANCE.showToast(this, "回复成功", 0);

        // Reloads from page 1 so the new reply appears. This does nothing if a list request is
        // still pending.
        getCommentReplayData(0);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAddCommentFail(EventAddCommentIOE eventAddCommentIOE) {
        // No id check is made here, so every registered instance shows this toast.
        CustomToast.INSTANCE.showToast(this, "回复失败", 0);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // More is loaded only when no request is pending and page differs from oldPage. Otherwise
        // the load-more indicator is stopped at once.
        if (!isLoadMore && !page.equals(oldPage)) {
            bottomView.setLoadMore();
            getCommentReplayData(1);
        } else {
            bga_refresh_comment_replay.endLoadingMore();
        }
        return false;
    }

    /**
     * Set when the text field is touched, and reset when dispatchTouchEvent dismisses the input.
     */
    boolean showSoftInput;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the initial touch-down is examined. All other actions pass through unchanged.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // When SoftInputUtil reports that this touch should hide input for ll_input_root, the
            // keyboard and panel are closed, but only if one of them might be open.
            if (SoftInputUtil.isShouldHideInput(ev, ll_input_root)) {
                boolean isShowEmoteInputView = false;
                if (emote_input_view.getVisibility() == View.VISIBLE) {
                    isShowEmoteInputView = true;
                }
                if (isShowEmoteInputView || showSoftInput) {
                    et_input.clearFocus();
                    emote_input_view.setVisibility(View.GONE);
                    showSoftInput = false;
                    SoftInputUtil.hideSoftInput(this, ll_input_root);
                    // The event is consumed, so a tap that closes the input does not also reach
                    // the view underneath, such as ll_root, which would finish the screen.
                    return true;
                }
            }
            return super.dispatchTouchEvent(ev);
        } else {
            return super.dispatchTouchEvent(ev);
        }
    }
}
