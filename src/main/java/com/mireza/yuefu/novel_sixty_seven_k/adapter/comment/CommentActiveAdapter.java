/*
 * Binds the comment rows of a book's comment list in a RecyclerView, with an optional footer view
 * after the rows, and handles liking a comment. Each bind fills avatar, name, content, like count,
 * time and reply count. It then attaches a fresh MyOnClickListener that holds that row's holder
 * and list index. A tap flips the like flag and count on the item at once and updates the icon and
 * colour. The server call is scheduled through a one-second debounce keyed by comment id, which
 * uses the runnable map and the pendingToggles counter together. A request to NovelModel is sent
 * only when the number of taps within the quiet period is odd.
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
import com.mireza.yuefu.novel_sixty_seven_k.adapter.holder.BookHolderModel;
import com.mireza.yuefu.novel_sixty_seven_k.customview.CustomToast;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookDetailsCommentItem;
import com.mireza.yuefu.novel_sixty_seven_k.model.NovelModel;
import com.mireza.yuefu.novel_sixty_seven_k.utils.SharedPrefsUtil;
import com.mireza.yuefu.novel_sixty_seven_k.utils.animation.AnimationUtil;
import com.mireza.yuefu.novel_sixty_seven_k.utils.glide.GlideCircleTransform;

import java.util.HashMap;
import java.util.List;

/**
 * 小说详情书评列表适配器
 */
public class CommentActiveAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_FOOT = 101;
    public static final int TYPE_HEADER = 100;
    List<BookDetailsCommentItem> list;
    LayoutInflater inflater;
    Context context;
    /**
     * 头部View,和底部View
     */
    private View mHeaderView, mFootView;
    OnItemClickListener onItemClickListener;
    /**
     * Holds one reusable Runnable per comment id, so a new tap can cancel the previously posted
     * run before posting it again.
     */
    HashMap<String, Runnable> map = new HashMap<>();
    /**
     * Number of taps on each comment id since its last request was sent. An even count means the
     * like state is back where it was, so no request is sent.
     */
    HashMap<String, Integer> pendingToggles = new HashMap<>();
    /**
     * Icon-text colours for the not-liked and liked states, read once from resources in the
     * constructor.
     */
    int zanColorNormal;
    int zanColorCompleted;

    public CommentActiveAdapter(Context context, List<BookDetailsCommentItem> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
        zanColorCompleted = context.getResources().getColor(R.color.good_pressed);
        zanColorNormal = context.getResources().getColor(R.color.good_normal);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view = null;
        switch (viewType) {
            case 1:
                view = inflater.inflate(R.layout.item_book_comment, parent, false);
                holder = new BookHolderModel.HolderBookComment(view);
                break;
            case TYPE_HEADER:
                break;
            case TYPE_FOOT:
                holder = new BookHolderModel.HolderBookCateRightFoot(mFootView);
                break;
        }
        return holder;
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof BookHolderModel.HolderBookComment) {
            // The index is computed once at bind time and captured by both click handlers below.
            final int pos = getRealPosition(holder);
            BookDetailsCommentItem book = list.get(pos);
            BookHolderModel.HolderBookComment comment = (BookHolderModel.HolderBookComment) holder;
            //评论头像
            String headPic = book.getHeadpic();
            Glide.with(context).load(headPic)
                    .dontAnimate()
                    .placeholder(R.drawable.me_user_header_black)
                    .error(R.drawable.me_user_header_black)
                    .centerCrop()
                    .transform(new GlideCircleTransform(context))
                    .into(comment.iv_comment_header);
            ///评论内容
            comment.tv_comment_details.setText(book.getContent());
            //评论名称
            String nickName = book.getNickname();
            // A null or empty nickname shows a placeholder name.
            if (nickName == null || "".equals(nickName)) {
                nickName = "暂无姓名";
            }
            comment.tv_comment_name.setText(nickName);
            String yuebi = book.getLikes_num();
            comment.tv_comment_zan_count.setText(yuebi);
            //时间
            comment.tv_comment_time.setText(book.getCreatetime());
            //回复数量
            comment.tv_replay.setText("回复(" + book.getComment_count() + ")");
            //是否赞过
            String isLike = book.getIs_like();
            // Bind never animates. The animation is only for a live tap, so rows scrolled back
            // into view do not replay it.
            showZanIvColor(comment.iv_comment_zan, comment.tv_comment_zan_count, isLike, false);


            // A new listener is made on each bind, so it always points at the holder and index of
            // this bind rather than an earlier one.
            MyOnClickListener listener = new MyOnClickListener();
            listener.init(comment, list, pos);
            comment.ll_comment_zan.setOnClickListener(listener);
            if (onItemClickListener != null) {
                comment.ll_comment_root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClickListener.onItemClick(pos);
                    }
                });
            }
        }
    }

    /**
     * 显示赞图标的颜色
     *
     * @param iv_comment_zan
     * @param tv_comment_zan_count
     * @param isLike
     * @param animate
     */
    private void showZanIvColor(ImageView iv_comment_zan, TextView tv_comment_zan_count, String isLike, boolean animate) {
        // Only "1" counts as liked. Any other value, including null, shows the normal icon and
        // colour. The animation can play only on the liked branch.
        if ("1".equals(isLike)) {//喜欢
            iv_comment_zan.setImageResource(R.drawable.my_comment_good_pressed);
            tv_comment_zan_count.setTextColor(zanColorCompleted);
            if (animate)
                AnimationUtil.zanAnimation(iv_comment_zan);
        } else {//不喜欢
            iv_comment_zan.setImageResource(R.drawable.my_comment_good);
            tv_comment_zan_count.setTextColor(zanColorNormal);
        }
    }

    /**
     * Handles the like button of one row. init must run before the listener is attached, or the
     * holder and list fields are still null.
     */
    class MyOnClickListener implements View.OnClickListener {
        BookHolderModel.HolderBookComment holderBookComment;
        List<BookDetailsCommentItem> list;
        int position;

        public void init(BookHolderModel.HolderBookComment holderBookComment, List<BookDetailsCommentItem> list, int position) {
            this.holderBookComment = holderBookComment;
            this.list = list;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            final BookDetailsCommentItem comment = list.get(position);
            int i = v.getId();
            if (i == R.id.ll_comment_zan) {
                //赞按钮
                String first = SharedPrefsUtil.getValue("uid", "");
                if ("".equals(first)) {
                    CustomToast.INSTANCE.showToast(context, "请先登录", 0);
                    return;
                }

                String isLike = comment.getIs_like();
                // likes_num must parse as an integer here. Liked ("1") becomes "2" with the count
                // minus one; anything else becomes "1" with the count plus one, so 7 becomes 8.
                int zanCount = Integer.parseInt(comment.getLikes_num());
                if ("1".equals(isLike)) {
                    //1,喜欢   2.不喜欢
                    isLike = "2";
                    zanCount--;
                } else {
                    isLike = "1";
                    zanCount++;
                }

                // The item is updated before any request, so a rebind shows the new state even
                // while the request is still pending.
                comment.setIs_like(isLike);
                comment.setLikes_num("" + zanCount);

                holderBookComment.tv_comment_zan_count.setText("" + zanCount);
                showZanIvColor(holderBookComment.iv_comment_zan, holderBookComment.tv_comment_zan_count, isLike, true);

                final String comment_id = comment.getId();
                // Example: three taps within a second leave a count of 3, which is odd, so one
                // request is sent. Two taps leave 2, and the run sends nothing.
                Integer taps = pendingToggles.get(comment_id);
                pendingToggles.put(comment_id, taps == null ? 1 : taps + 1);
                Runnable r = map.get(comment_id);
                if (r == null) {
                    // Runs one second after the last tap. It removes the count, so the next round
                    // of taps starts from zero.
                    r = new Runnable() {
                        @Override
                        public void run() {
                            Integer taps = pendingToggles.remove(comment_id);
                            if (taps != null && taps % 2 == 1) {
                                NovelModel.getInstance().zanComment(comment.getBook_id(), comment_id);
                            }
                        }
                    };
                    map.put(comment_id, r);
                }
                // Cancelling and then reposting on the count view restarts the one-second wait on
                // every tap, so only the last tap's schedule fires.
                holderBookComment.tv_comment_zan_count.removeCallbacks(r);
                holderBookComment.tv_comment_zan_count.postDelayed(r, 1000);
            }
        }
    }

    /**
     * Header and footer each add one slot when set.
     */
    @Override
    public int getItemCount() {
        if (mHeaderView == null && mFootView == null) {
            return list.size();
        } else if (mHeaderView != null && mFootView != null) {
            return list.size() + 2;
        } else {
            return list.size() + 1;
        }
    }

    /**
     * The header takes slot 0. The footer sits at list.size() or list.size()+1, depending on
     * whether a header is set. All other positions are comment rows.
     */
    @Override
    public int getItemViewType(int position) {
        if (mHeaderView != null && position == 0) {
            return TYPE_HEADER;
        } else if (mFootView != null) {
            if (mHeaderView == null && position == list.size()) {
                return TYPE_FOOT;
            }
            if (position == list.size() + 1) {
                return TYPE_FOOT;
            }
        }
        return 1;
    }


    /**
     * Drops the header slot from the layout position to get the list index.
     */
    public int getRealPosition(RecyclerView.ViewHolder holder) {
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

    public void setmHeaderView(View mHeaderView) {
        this.mHeaderView = mHeaderView;
    }

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
