/*
 * Binds MyComment entries into a RecyclerView with optional header and footer views, showing every
 * row under one avatar and nickname with the book name, time, reply count and likes. Each row has
 * three tap targets served by one listener class. The reply area opens CommentReplayActivity and
 * the book name opens NovelDetailsActivity. The like area flips the like state locally and sends
 * the request after one second, with the same per-comment Runnable map and pending set used to
 * cancel it. An edit flag puts rows in a selection mode, where a row tap toggles the comment's
 * selected flag and posts an EventBus event instead of calling the item listener.
 */
package com.mireza.yuefu.novel_sixty_seven_k.adapter.comment;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.activity.CommentReplayActivity;
import com.mireza.yuefu.novel_sixty_seven_k.activity.NovelDetailsActivity;
import com.mireza.yuefu.novel_sixty_seven_k.adapter.holder.BookHolderModel.HolderBookCateRightFoot;
import com.mireza.yuefu.novel_sixty_seven_k.adapter.holder.BookHolderModel.HolderBookCommentMy2;
import com.mireza.yuefu.novel_sixty_seven_k.customview.CustomToast;
import com.mireza.yuefu.novel_sixty_seven_k.entity.event_bus.EventMyCommentSelected;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.MyComment;
import com.mireza.yuefu.novel_sixty_seven_k.model.NovelModel;
import com.mireza.yuefu.novel_sixty_seven_k.utils.SharedPrefsUtil;
import com.mireza.yuefu.novel_sixty_seven_k.utils.animation.AnimationUtil;
import com.mireza.yuefu.novel_sixty_seven_k.utils.glide.GlideCircleTransform;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CommentMyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_HEADER = 100;  // 头部类型
    public static final int TYPE_FOOT = 101;    // 底部类型

    private View mHeaderView;
    private View mFootView;
    Context context;
    List<MyComment> listReplay;
    OnItemClickListener onItemClickListener;
    LayoutInflater inflater;

    /**
     * One Runnable per comment id, so a later tap can remove the exact task an earlier tap posted.
     */
    HashMap<String, Runnable> map = new HashMap<>();
    /**
     * Ids whose like request is queued and not yet sent; a second tap while pending removes the id
     * and cancels the send.
     */
    HashSet<String> pendingZan = new HashSet<>();

    /**
     * Avatar URL supplied by the caller and loaded for every row alike.
     */
    String headerPath;
    /**
     * Read once from SharedPrefsUtil at construction and shown as the author on every row.
     */
    private String nickName;
    int zanColorCompleted;
    int zanColorNormal;
    /**
     * Selection mode, read at bind time and on row taps, so rows show a new mode only after they
     * are rebound.
     */
    boolean edit = false;

    public CommentMyAdapter(Context context, String headerPath, List<MyComment> listReplay) {
        this.context = context;
        this.headerPath = headerPath;
        this.listReplay = listReplay;
        inflater = LayoutInflater.from(context);
        zanColorCompleted = context.getResources().getColor(R.color.good_pressed);
        zanColorNormal = context.getResources().getColor(R.color.good_normal);
        nickName = SharedPrefsUtil.getValue("nick_name", "");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Header type wraps mHeaderView in an anonymous ViewHolder, footer type wraps mFootView,
        // and type 1 inflates a new comment row; the header and footer views must be set before
        // those types are requested.
        switch (viewType) {
            case 100:
                return new RecyclerView.ViewHolder(mHeaderView) {
                };
            case 101:
                return new HolderBookCateRightFoot(mFootView);
            case 1: {
                View view = inflater.inflate(R.layout.item_comment_my, parent, false);
                return new HolderBookCommentMy2(view);
            }
        }
        return null;
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Header and footer rows carry no data and are left as given.
        if (getItemViewType(position) == TYPE_FOOT) return;
        if (getItemViewType(position) == TYPE_HEADER) return;

        if (getItemViewType(position) == 1) {

            // List index with the header offset removed.
            final int pos = getRealPosition(holder);
            final MyComment myComment = listReplay.get(pos);

            final HolderBookCommentMy2 holderBookCommentMy = (HolderBookCommentMy2) holder;

            // Every row loads the same headerPath into a circular avatar, with one drawable for
            // loading and for failure.
            Glide.with(context).load(headerPath).dontAnimate().placeholder(
                    R.drawable.me_user_header_black)
                    .error(R.drawable.me_user_header_black).centerCrop().transform(new
                    GlideCircleTransform
                    (context)).into(holderBookCommentMy.iv_header);
            holderBookCommentMy.tv_content.setText(myComment.getContent());

            holderBookCommentMy.tv_my_nick_name.setText(nickName);
            // The book name is wrapped in a fixed prefix and suffix; this view is also the tap
            // target that opens the book page.
            holderBookCommentMy.tv_album_name.setText("来自《" + myComment.getAlbum_name() + "》书评");
            holderBookCommentMy.tv_create_time.setText(myComment.getCreatetime());
            holderBookCommentMy.tv_comment_count.setText(myComment.getPinglun_num());
            holderBookCommentMy.tv_zan_num.setText(myComment.getLikes_num());

            // Stored like state painted without animation; animation is kept for user taps.
            String is_like = myComment.getIs_like();
            showZanIvColor(holderBookCommentMy.iv_comment_zan, holderBookCommentMy.tv_zan_num, is_like,
                    false);

            // One listener serves all three tap targets and branches on the clicked view id.
            MyOnClickListener listener = new MyOnClickListener();
            listener.init(holderBookCommentMy, listReplay, pos);
            holderBookCommentMy.ll_zan.setOnClickListener(listener);
            holderBookCommentMy.tv_album_name.setOnClickListener(listener);
            holderBookCommentMy.ll_comment.setOnClickListener(listener);

            // The root handler is attached only when an item listener is set, so selection in edit
            // mode also depends on one being set.
            if (onItemClickListener != null) {
                holderBookCommentMy.ll_root.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // 编辑模式下点击切换选中状态
                        if (edit) {
                            // Flips the selection and the checkbox image together, then posts
                            // EventMyCommentSelected(2) on the default EventBus for subscribers.
                            if (myComment.isSelected()) {
                                myComment.setSelected(false);
                                holderBookCommentMy.iv_shelf_unchecked.setImageResource(R
                                        .drawable.cb_user_agent_unchecked);
                            } else {
                                myComment.setSelected(true);
                                holderBookCommentMy.iv_shelf_unchecked.setImageResource(R
                                        .drawable.cb_user_agent_checked);
                            }
                            EventBus.getDefault().post(new EventMyCommentSelected(2));
                        } else {
                            onItemClickListener.onItemClick(pos);
                        }
                    }
                });
            }

            // Normal mode hides the checkbox and resets its image. Edit mode shows it with the
            // stored selection and makes the reply and like areas INVISIBLE, which keeps their
            // space so the row layout does not shift.
            if (!edit) {
                holderBookCommentMy.iv_shelf_unchecked.setImageResource(R.drawable.cb_user_agent_unchecked);
                holderBookCommentMy.iv_shelf_unchecked.setVisibility(View.GONE);
                holderBookCommentMy.ll_comment.setVisibility(View.VISIBLE);
                holderBookCommentMy.ll_zan.setVisibility(View.VISIBLE);
            } else {
                if (myComment.isSelected()) {
                    holderBookCommentMy.iv_shelf_unchecked.setImageResource(R.drawable.cb_user_agent_checked);
                } else {
                    holderBookCommentMy.iv_shelf_unchecked.setImageResource(R.drawable.cb_user_agent_unchecked);
                }
                holderBookCommentMy.iv_shelf_unchecked.setVisibility(View.VISIBLE);
                holderBookCommentMy.ll_comment.setVisibility(View.INVISIBLE);
                holderBookCommentMy.ll_zan.setVisibility(View.INVISIBLE);
            }
        }


    }

    /**
     * Holds the holder and list index for one bound row; init must be called before the listener
     * is attached.
     */
    class MyOnClickListener implements View.OnClickListener {
        RecyclerView.ViewHolder holder;
        List<MyComment> list;
        int position;

        public void init(RecyclerView.ViewHolder holder, List<MyComment> list, int position) {
            this.holder = holder;
            this.list = list;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // The comment is looked up by the index captured at bind time, and the switch then
            // branches on the tapped view.
            final MyComment comment = list.get(position);
            int viewId = v.getId();
            switch (viewId) {
                case R.id.ll_comment:
                    // Passes the book id and comment id as the extras album_id and comment_id.
                    Intent intent = new Intent(context, CommentReplayActivity.class);
                    intent.putExtra("album_id", comment.getAlbum_id());
                    intent.putExtra("comment_id", comment.getId());
                    context.startActivity(intent);
                    break;
                case R.id.tv_album_name:
                    // Opens the book page with the book id under the extra named id.
                    Intent mIntent = new Intent(context, NovelDetailsActivity.class);
                    mIntent.putExtra("id", comment.getAlbum_id());
                    context.startActivity(mIntent);
                    break;
                case R.id.ll_zan:
                    // Without a stored uid, a login prompt is shown and the like state is left
                    // unchanged.
                    final String uid = SharedPrefsUtil.getValue("uid", "");
                    if ("".equals(uid)) {
                        CustomToast.INSTANCE.showToast(context, "请先登录", 0);
                        return;
                    }

                    String is_like = comment.getIs_like();
                    // parseInt throws NumberFormatException when likes_num is null or not an
                    // integer.
                    final int count = Integer.parseInt(comment.getLikes_num());
                    final String newState;
                    final int newCount;
                    // Example: "1" with 7 likes becomes "2" and 6; any other state becomes "1"
                    // with one more.
                    if ("1".equals(is_like)) {
                        newState = "2";
                        newCount = count - 1;
                    } else {
                        newState = "1";
                        newCount = count + 1;
                    }
                    // The model changes before the holder check, so the new state also shows on
                    // the next bind.
                    comment.setIs_like(newState);
                    String likes_num = "" + newCount;
                    comment.setLikes_num(likes_num);

                    // 每条评论复用同一个延时任务，连续点击只提交最后一次
                    final String comment_id = comment.getId();
                    // Reusing the cached Runnable lets removeCallbacks below cancel the task an
                    // earlier tap posted.
                    Runnable runnable = map.get(comment_id);
                    if (runnable == null) {
                        runnable = new Runnable() {
                            @Override
                            public void run() {
                                // Clearing the id before the call lets the next tap start a fresh
                                // pending change.
                                pendingZan.remove(comment_id);
                                NovelModel.getInstance().zanComment(comment.getAlbum_id(),
                                        comment_id);
                            }
                        };
                        map.put(comment_id, runnable);
                    }

                    // The view update and the delayed request both go through the holder's count
                    // view, which also hosts the posted task.
                    if (holder instanceof HolderBookCommentMy2) {
                        HolderBookCommentMy2 commentHolder = (HolderBookCommentMy2) holder;
                        commentHolder.tv_zan_num.setText("" + newCount);
                        showZanIvColor(commentHolder.iv_comment_zan,
                                commentHolder.tv_zan_num, newState, true);
                        // A tap while a request is pending cancels it, since the state is back
                        // to the original; otherwise a request is posted 1 s after the tap.
                        commentHolder.tv_zan_num.removeCallbacks(runnable);
                        // Example: one tap queues a request, a second tap within a second drops it
                        // and nothing is sent, and a third queues one again.
                        if (!pendingZan.remove(comment_id)) {
                            pendingZan.add(comment_id);
                            commentHolder.tv_zan_num.postDelayed(runnable, 1000);
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Receives the list index of a tapped row when edit mode is off.
     */
    public interface OnItemClickListener {
        void onItemClick(int postion);
    }

    /**
     * Liked state uses the pressed icon and colour, plus the pop animation when animation is true;
     * any other value uses the normal look.
     */
    private void showZanIvColor(ImageView zanIcon, TextView zanCountView, String isLike,
                                boolean animation) {
        if ("1".equals(isLike)) {
            zanIcon.setImageResource(R.drawable.my_comment_good_pressed);
            zanCountView.setTextColor(zanColorCompleted);
            if (animation) {
                AnimationUtil.zanAnimation(zanIcon);
            }
        } else {
            zanIcon.setImageResource(R.drawable.my_comment_good);
            zanCountView.setTextColor(zanColorNormal);
        }
    }

    @Override
    public int getItemCount() {
        if (mHeaderView == null && mFootView == null) {
            return listReplay.size();
        } else if (mHeaderView == null && mFootView != null) {
            return listReplay.size() + 1;
        } else if (mHeaderView != null && mFootView == null) {
            return listReplay.size() + 1;
        } else {
            return listReplay.size() + 2;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (mHeaderView != null && position == 0) {
            // 第一个item应该加载Header
            return TYPE_HEADER;
        }
        if (mFootView != null) {
            if (mHeaderView == null && position == listReplay
                    .size()) {
                return TYPE_FOOT;
            }

            if (position == listReplay.size() + 1) {
                return TYPE_FOOT;
            }
        }

        return 1;
    }

    /**
     * 返回数据中的位置，有头部时减去头部占的一位。
     */
    public int getRealPosition(RecyclerView.ViewHolder holder) {
        // Example: with a header, layout position 1 is list index 0.
        int position = holder.getLayoutPosition();
        return mHeaderView == null ? position : position - 1;
    }

    public View getmFootView() {
        return mFootView;
    }

    public void setmFootView(View mFootView) {
        this.mFootView = mFootView;
    }

    public View getmHeaderView() {
        return mHeaderView;
    }

    /**
     * Header and footer setters change the count and view types without notifying the
     * RecyclerView.
     */
    public void setmHeaderView(View mHeaderView) {
        this.mHeaderView = mHeaderView;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public boolean isEdit() {
        return edit;
    }

    /**
     * Changing the mode does not refresh rows by itself.
     */
    public void setEdit(boolean edit) {
        this.edit = edit;
    }
}
