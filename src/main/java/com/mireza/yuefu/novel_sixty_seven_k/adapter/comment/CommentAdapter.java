/*
 * Binds a list of Comment entries into a RecyclerView with optional header and footer views around
 * them, showing avatar, nickname, text, like count, time and reply count for each row. When the
 * hosting context is NovelDetailsActivity, the number of rows is capped at three, and that count
 * is fixed once in the constructor. Tapping a row's like area flips the like state and count on
 * the Comment and in the views at once. The request through NovelModel waits one second, so a
 * quick second tap cancels it. The map and pendingZan set hold this per-comment state for all
 * rows.
 */
package com.mireza.yuefu.novel_sixty_seven_k.adapter.comment;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.activity.NovelDetailsActivity;
import com.mireza.yuefu.novel_sixty_seven_k.adapter.holder.BookHolderModel.HolderBookCateRightFoot;
import com.mireza.yuefu.novel_sixty_seven_k.adapter.holder.BookHolderModel.HolderBookComment;
import com.mireza.yuefu.novel_sixty_seven_k.customview.CustomToast;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.Comment;
import com.mireza.yuefu.novel_sixty_seven_k.model.NovelModel;
import com.mireza.yuefu.novel_sixty_seven_k.utils.SharedPrefsUtil;
import com.mireza.yuefu.novel_sixty_seven_k.utils.animation.AnimationUtil;
import com.mireza.yuefu.novel_sixty_seven_k.utils.glide.GlideCircleTransform;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class CommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder; ordinary
     * comment rows use type 1.
     */
    public static final int TYPE_HEADER = 100;  // 头部类型
    public static final int TYPE_FOOT = 101;    // 底部类型

    private View mHeaderView;
    private View mFootView;
    Context context;
    List<Comment> list;
    OnItemClickListener onItemClickListener;
    LayoutInflater inflater;

    /**
     * True when the adapter is created inside NovelDetailsActivity; its only effect is the
     * three-row cap below.
     */
    boolean bookDetails = false;
    /**
     * Number of comment rows shown, taken from list.size() at construction and never reassigned,
     * so getItemCount and the footer position work from this snapshot rather than the list's
     * current length.
     */
    int size;
    /**
     * One reusable Runnable per comment id, kept so removeCallbacks can find the exact instance
     * that an earlier postDelayed queued.
     */
    HashMap<String, Runnable> map = new HashMap<>();
    /**
     * Comment ids whose like request is queued but not yet run; membership toggles on each tap.
     */
    HashSet<String> pendingZan = new HashSet<>();
    /**
     * Colour ints resolved once from resources, for the liked and the unliked count text.
     */
    int zanColorCompleted;
    int zanColorNormal;

    public CommentAdapter(Context context, List<Comment> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);

        if (context instanceof NovelDetailsActivity) {
            bookDetails = true;
        }

        size = list.size();
        // Example: 10 comments on the details screen give size 3; anywhere else size stays 10.
        if (size > 3 && bookDetails) {
            size = 3;
        }

        zanColorCompleted = context.getResources().getColor(R.color.good_pressed);
        zanColorNormal = context.getResources().getColor(R.color.good_normal);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The footer type wraps the view passed to setmFootView, and type 1 inflates a fresh
        // comment row layout.
        switch (viewType) {
            case 100:

                break;
            case 101:
                return new HolderBookCateRightFoot(mFootView);
            case 1: {
                View view = inflater.inflate(R.layout.item_book_comment, parent, false);
                return new HolderBookComment(view);
            }
        }
        return null;
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        // Only comment rows are bound; header and footer holders keep their views as given.
        if (holder instanceof HolderBookComment) {
            // Index into list, with the header offset removed.
            final int pos = getRealPosition(holder);

            final Comment comment = list.get(pos);

            HolderBookComment holderComment = ((HolderBookComment) holder);

            String headpic = comment.getHeadpic();
            // The avatar is loaded by URL and cropped to a circle, with the same drawable shown
            // while loading and on failure.
            Glide.with(context).load(headpic).dontAnimate()
                    .placeholder(R.drawable.me_user_header_black)
                    .error(R.drawable.me_user_header_black).centerCrop()
                    .transform(new GlideCircleTransform(context)).into(
                    holderComment.iv_comment_header);
            holderComment.tv_comment_details.setText(comment.getContent());
            String nickname = comment.getNickname();
            // A null or empty nickname is replaced with a fixed placeholder string.
            if (nickname == null || "".equals(nickname)) {
                nickname = "暂无姓名";
            }
            holderComment.tv_comment_name.setText(nickname);
            // The like count is displayed as the raw string the Comment holds.
            holderComment.tv_comment_zan_count.setText(comment.getLikes_num());
            holderComment.tv_comment_time.setText(comment.getCreatetime());
            holderComment.tv_replay.setText("回复(" + comment.getComment_count() + ")");

            String is_like = comment.getIs_like();

            // Paints the stored like state without animation; the animation plays only when the
            // user taps.
            showZanIvColor(holderComment.iv_comment_zan, holderComment.tv_comment_zan_count,
                    is_like, false);

            // A new listener on each bind carries this holder and index, so a recycled holder
            // always acts on the row it currently shows.
            MyOnClickListener listener = new MyOnClickListener();
            listener.init(holderComment, list, pos);
            holderComment.ll_comment_zan.setOnClickListener(listener);

            // Row clicks report the data index, not the adapter position, to the outside listener.
            if (onItemClickListener != null) {
                holderComment.ll_comment_root.setOnClickListener(new View
                        .OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        onItemClickListener.onItemClick(pos);
                    }
                });
            }
        }


    }

    /**
     * Handles taps on a row's like area; init must set its holder, list and index before it is
     * attached.
     */
    class MyOnClickListener implements View.OnClickListener {
        HolderBookComment holderBookComment;
        List<Comment> list;
        int position;

        public void init(HolderBookComment holderBookComment, List<Comment> list, int position) {
            this.holderBookComment = holderBookComment;
            this.list = list;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // The comment is looked up by the index captured at bind time.
            final Comment comment = list.get(position);
            if (v.getId() == R.id.ll_comment_zan) {
                // Liking needs a stored uid; with none, a login prompt is shown and nothing
                // changes.
                final String uid = SharedPrefsUtil.getValue("uid", "");
                if ("".equals(uid)) {
                    CustomToast.INSTANCE.showToast(context, "请先登录", 0);
                    return;
                }
                String is_like = comment.getIs_like();
                // parseInt throws NumberFormatException when likes_num is null or not a plain
                // integer.
                final int count = Integer.parseInt(comment.getLikes_num());
                final String newState;
                final int newCount;
                // "1" means liked; any other value, null included, counts as not liked, so the tap
                // adds one. Example: "1" with 5 likes becomes "2" and 4, and the next tap gives
                // "1" and 5.
                if ("1".equals(is_like)) {
                    newState = "2";
                    newCount = count - 1;
                } else {
                    newState = "1";
                    newCount = count + 1;
                }
                // The model is updated as well as the views, so the new state shows immediately
                // and survives a rebind.
                comment.setIs_like(newState);
                String likes_num = "" + newCount;
                comment.setLikes_num(likes_num);
                holderBookComment.tv_comment_zan_count.setText("" + newCount);
                showZanIvColor(holderBookComment.iv_comment_zan,
                        holderBookComment.tv_comment_zan_count, newState, true);

                // 每条评论复用同一个延时任务，连续点击只提交最后一次
                final String comment_id = comment.getId();
                // Reusing the cached Runnable lets removeCallbacks below cancel the one posted by
                // an earlier tap.
                Runnable runnable = map.get(comment_id);
                if (runnable == null) {
                    runnable = new Runnable() {
                        @Override
                        public void run() {
                            // Clearing the id first means a tap after the request has run starts a
                            // fresh pending change.
                            pendingZan.remove(comment_id);
                            NovelModel.getInstance().zanComment(comment.getBook_id(), comment_id);
                        }
                    };
                    map.put(comment_id, runnable);
                }

                // The task is queued on the count view's handler, so it must be removed through
                // that view too.
                holderBookComment.tv_comment_zan_count.removeCallbacks(runnable);
                // If the id was pending, this tap undoes the earlier one: the queued request is
                // dropped and nothing is sent. Otherwise a request is queued for one second later.
                // Example: tap, then tap within a second, sends nothing; three quick taps send one
                // request a second after the third.
                if (!pendingZan.remove(comment_id)) {
                    pendingZan.add(comment_id);
                    holderBookComment.tv_comment_zan_count.postDelayed(runnable, 1000);
                }
            }
        }
    }

    /**
     * Switches the icon and count colour on the like flag; the pop animation runs only when liked
     * and animation is true.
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
            return size;
        } else if (mHeaderView == null && mFootView != null) {
            return size + 1;
        } else if (mHeaderView != null && mFootView == null) {
            return size + 1;
        } else {
            return size + 2;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (mHeaderView != null && position == 0) {
            // 第一个item应该加载Header
            return TYPE_HEADER;
        }
        if (mFootView != null) {
            if (mHeaderView == null && position == size) {
                return TYPE_FOOT;
            }

            if (position == size + 1) {
                return TYPE_FOOT;
            }
        }

        return 1;
    }

    /**
     * 返回数据中的位置，有头部时减去头部占的一位。
     */
    public int getRealPosition(RecyclerView.ViewHolder holder) {
        // Example: layout position 2 with a header maps to list index 1.
        int position = holder.getLayoutPosition();
        return mHeaderView == null ? position : position - 1;
    }

    public View getmFootView() {
        return mFootView;
    }

    /**
     * Header and footer setters change the count and view types but do not notify the RecyclerView
     * themselves.
     */
    public void setmFootView(View mFootView) {
        this.mFootView = mFootView;
    }

    public View getmHeaderView() {
        return mHeaderView;
    }

    public void setmHeaderView(View mHeaderView) {
        this.mHeaderView = mHeaderView;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Receives the data index of the tapped comment row.
     */
    public interface OnItemClickListener {
        void onItemClick(int postion);
    }
}
