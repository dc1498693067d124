/*
 * Shows one parent comment as a header row and its replies as list rows in a RecyclerView, with an
 * optional footer row, and lets the user like or unlike each comment. getItemCount and
 * getItemViewType put the header at position 0 and the footer after the last reply, and
 * getRealPosition maps an adapter position back to a reply index. onBindViewHolder fills each row
 * from the two Comment lists and attaches a MyOnClickListener to its like area. That listener
 * flips the Comment's like state at once and posts the server call 500 ms later, tracked in the
 * map so that a quick second tap cancels it. The header and footer rows exist only while
 * setmHeaderView and setmFootView hold non-null views.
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
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.Comment;
import com.mireza.yuefu.novel_sixty_seven_k.model.NovelModel;
import com.mireza.yuefu.novel_sixty_seven_k.utils.SharedPrefsUtil;
import com.mireza.yuefu.novel_sixty_seven_k.utils.animation.AnimationUtil;
import com.mireza.yuefu.novel_sixty_seven_k.utils.glide.GlideCircleTransform;

import java.util.HashMap;
import java.util.List;

public class CommentReplayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View types for the optional header and footer rows; reply rows use type 1, which
     * getItemViewType returns for every other position.
     */
    public static final int TYPE_HEADER=100;// 头部
    public static final int TYPE_FOOT=101;// 尾部

    private View mHeaderView;
    private View mFootView;
    Context context;
    /**
     * Only the element at index 0 is read, as the parent comment in the header row, so this list
     * must be non-empty whenever a header view is set.
     */
    List<Comment> listHeader;
    /**
     * Replies shown below the header; its size also drives getItemCount and the reply total shown
     * in the header.
     */
    List<Comment> listReplay;
    LayoutInflater inflater;
    OnItemClickListener onItemClickListener;
    /**
     * Holds the pending like-request Runnable per comment id, so that the next tap can find it
     * with removeCallbacks and drop the earlier post.
     */
    HashMap<String,Runnable> map = new HashMap<>();
    /**
     * Text colours for the liked and unliked count, resolved once in the constructor and applied
     * by showZanIvColor.
     */
    int zanColorCompleted;
    int zanColorNormal;
    /**
     * Holds the most recently inflated reply view; each new reply holder still gets its own
     * inflation.
     */
    private View view;
    OnReportClickListener onReportClickListener;

    public void setOnReportClickListener(OnReportClickListener onReportClickListener) {
        this.onReportClickListener = onReportClickListener;
    }

    public CommentReplayAdapter(Context context,List<Comment> listHeader,List<Comment> listReplay){
        this.context=context;
        this.listHeader=listHeader;
        this.listReplay=listReplay;
        this.inflater=LayoutInflater.from(context);
        zanColorCompleted=context.getResources().getColor(R.color.good_pressed);
        zanColorNormal=context.getResources().getColor(R.color.good_normal);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 inflates a fresh reply row, while the header and footer types wrap the single
        // views passed in through the setters. Any other type returns null, but getItemViewType
        // yields only these three.
        switch (viewType){
            case 1:
                view = inflater.inflate(R.layout.item_comment_replay, parent, false);
                return new BookHolderModel.HolderBookCommentReplay(view);
            case TYPE_HEADER:
                return new BookHolderModel.HolderBookCommentReplayHeaderNew(mHeaderView);
            case TYPE_FOOT:
                return new BookHolderModel.HolderBookCateRightFoot(mFootView);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // The footer row carries no data, so nothing is bound.
        if (getItemViewType(position)==TYPE_FOOT){
            return;
        }
        //头
        if (getItemViewType(position)==TYPE_HEADER){
            BookHolderModel.HolderBookCommentReplayHeaderNew holderBookCommentReplayHeader= (BookHolderModel.HolderBookCommentReplayHeaderNew) holder;
            //获取数据
            final Comment comment=listHeader.get(0);
            //加载图片
            Glide.with(context)
                    .load(comment.getHeadpic())
                    .dontAnimate()
                    .placeholder(R.drawable.me_user_header_black)
                    .error(R.drawable.me_user_header_black)
                    .centerCrop()
                    .transform(new GlideCircleTransform(context))
                    .into(holderBookCommentReplayHeader.iv_comment_header);
            String nickname=comment.getNickname();
            // A missing or empty nickname is shown as a fixed placeholder name instead.
            if (nickname==null||"".equals(nickname)){
                nickname="暂无姓名";
            }
            holderBookCommentReplayHeader.tv_comment_name.setText(nickname);
            holderBookCommentReplayHeader.tv_comment_details.setText(comment.getContent());
            // The time line is prefixed with the total reply count: 3 replies give "共3条回复   "
            // followed by the createtime.
            holderBookCommentReplayHeader.tv_comment_time.setText("共"+listReplay.size()+"条回复   "+comment.getCreatetime());
            //点赞
            holderBookCommentReplayHeader.tv_comment_zan_count.setText(comment.getLikes_num());
            String is_like = comment.getIs_like();
            // isAdd is false while binding, so scrolling a liked row back into view does not
            // replay the like animation.
            showZanIvColor(holderBookCommentReplayHeader.iv_comment_zan, holderBookCommentReplayHeader.tv_comment_zan_count, is_like, false);
            MyOnClickListener myOnClickListener=new MyOnClickListener();
            // The header's listener toggles element 0 of listHeader, so the header and each reply
            // update their own Comment object.
            myOnClickListener.init(holderBookCommentReplayHeader, listHeader, 0);
            holderBookCommentReplayHeader.ll_comment_zan.setOnClickListener(myOnClickListener);
            if (onReportClickListener !=null){
                holderBookCommentReplayHeader.comment_report.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The report callback gets the adapter position, which is 0 for the header
                        // row.
                        onReportClickListener.OnReportClickListener(position);
                    }
                });
            }

        }
        if (getItemViewType(position)==1){
            // getRealPosition removes the header offset: with a header set, layout position 3 maps
            // to reply index 2.
            final int pos=getRealPosition(holder);
            //获取数据
            final Comment comment=listReplay.get(pos);
            //holder
            final BookHolderModel.HolderBookCommentReplay holderBookCommentReplay= (BookHolderModel.HolderBookCommentReplay) holder;
            //加载图片
            Glide.with(context)
                    .load(comment.getHeadpic())
                    .dontAnimate()
                    .placeholder(R.drawable.me_user_header_black)
                    .error(R.drawable.me_user_header_black)
                    .centerCrop()
                    .transform(new GlideCircleTransform(context))
                    .into(holderBookCommentReplay.iv_comment_header);
            String nickname=comment.getNickname();
            if (nickname==null||"".equals(nickname)){
                nickname="暂无姓名";
            }
            holderBookCommentReplay.tv_comment_name.setText(nickname);
            holderBookCommentReplay.tv_comment_details.setText(comment.getContent());
            holderBookCommentReplay.tv_comment_time.setText(comment.getCreatetime());
            //点赞
            holderBookCommentReplay.tv_comment_zan_count.setText(comment.getLikes_num());
            String is_like = comment.getIs_like();
            showZanIvColor(holderBookCommentReplay.iv_comment_zan, holderBookCommentReplay.tv_comment_zan_count, is_like, false);
            MyOnClickListener myOnClickListener=new MyOnClickListener();
            myOnClickListener.init(holderBookCommentReplay, listReplay, pos);
            holderBookCommentReplay.ll_comment_zan.setOnClickListener(myOnClickListener);


            //子条目点击事件
            if (onItemClickListener != null) {
                holderBookCommentReplay.ll_comment_root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Unlike the report callback, the item click passes the reply index pos
                        // rather than the adapter position.
                        onItemClickListener.onItemClick(pos);
                    }
                });
            }

        }


    }

    @Override
    public int getItemCount() {
        //判断当前是否含有头尾布局，有的话原数据集+1 + 1,没有的话原数据集就是数据源
        return mHeaderView == null && mFootView == null ? listReplay.size() : mHeaderView != null && mFootView != null ? listReplay.size() + 2 : listReplay.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (mHeaderView != null && position == 0) {// 如果有头部，并且当前位置是头部位置
            return TYPE_HEADER;//返回头部布局
        }
        if (mFootView != null){// 如果有尾部局
            // Without a header the footer sits right after the last reply, at index
            // listReplay.size(); with a header every row shifts by one, so it sits at size()+1.
            if (mHeaderView == null && position == listReplay.size()) {// 如果无头部，并且position是最后一个
                return TYPE_FOOT;// 返回尾部布局
            }else if(position == listReplay.size()+1){// 如果有头部，并且position = items.length +1，也就是尾部位置
                return TYPE_FOOT;//返回尾部布局
            }
        }
        return 1;
    }
    public int getRealPosition(RecyclerView.ViewHolder holder) {
        int position = holder.getLayoutPosition();
        // Uses the holder's layout position rather than the bind-time position, and subtracts 1
        // only when a header occupies row 0.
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
    public void setmHeaderView(View headerView) {
        this.mHeaderView = headerView;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
    public interface OnReportClickListener {
        void OnReportClickListener(int position);
    }


    /**
     * Click handler for one like area; init must be called with the holder, the list and the index
     * of the Comment it toggles before any click arrives.
     */
    class MyOnClickListener implements View.OnClickListener {
        RecyclerView.ViewHolder holder;
        List<Comment> list;
        int position;

        public MyOnClickListener() {
        }

        public void init(RecyclerView.ViewHolder holder, List<Comment> list, int pos) {
            this.holder = holder;
            this.list = list;
            this.position = pos;
        }

        @Override
        public void onClick(View view) {
            final Comment comment = list.get(position);
            if (view.getId() == R.id.ll_comment_zan) {
                // An empty stored uid means no logged-in user: a toast is shown and neither the
                // Comment nor the row changes.
                if ("".equals(SharedPrefsUtil.getValue("uid", ""))) {
                    CustomToast.INSTANCE.showToast(context, "请先登录", 0);
                    return;
                }
                String is_like = comment.getIs_like();
                // likes_num must hold an integer string, or parseInt throws NumberFormatException.
                int count = Integer.parseInt(comment.getLikes_num());
                // Only "1" counts as liked; any other value is treated as not liked. Example:
                // is_like "1" with likes "10" becomes "2" and "9", and a second tap gives "1" and
                // "10" again.
                if ("1".equals(is_like)) {//已经点赞了
                    count--;//点赞数量-1
                    is_like = "2";
                } else {//没有点赞
                    count++;//点赞数量+1
                    is_like = "1";
                }
                //直接赋值
                comment.setIs_like(is_like);
                comment.setLikes_num("" + count);
                final String comment_id = comment.getId();
                // Taking the entry out of the map decides the case: a runnable found here is still
                // waiting, so this tap reverses the previous one and its call is dropped; none
                // found means a new runnable is made and stored.
                Runnable runnable = map.remove(comment_id);
                final boolean pending = runnable != null;
                if (runnable == null) {
                    runnable = new Runnable() {
                        @Override
                        public void run() {
                            // Clears its own entry only if the map still links this id to this
                            // same instance, so an entry stored by a later tap is left in place.
                            if (map.get(comment_id) == this) {
                                map.remove(comment_id);
                            }
                            // The request sends only the book id and the comment id, not the new
                            // like state.
                            NovelModel.getInstance().zanComment(comment.getBook_id(), comment_id);
                        }
                    };
                    map.put(comment_id, runnable);
                }
                // The holder type picks which views show the new count and icon; both branches
                // post on the count TextView, so removeCallbacks there finds a runnable posted
                // from the same row.
                if (holder instanceof BookHolderModel.HolderBookCommentReplayHeaderNew) {
                    BookHolderModel.HolderBookCommentReplayHeaderNew holderBookCommentReplayHeader = (BookHolderModel.HolderBookCommentReplayHeaderNew) holder;
                    holderBookCommentReplayHeader.tv_comment_zan_count.setText(count + "");
                    showZanIvColor(holderBookCommentReplayHeader.iv_comment_zan, holderBookCommentReplayHeader.tv_comment_zan_count, is_like, true);
                    // For a newly made runnable this finds nothing; for a found one it cancels the
                    // pending post. Three quick taps thus post once, cancel, then post again,
                    // ending with one request.
                    holderBookCommentReplayHeader.tv_comment_zan_count.removeCallbacks(runnable);
                    // A tap while a post is pending cancels it, since the two taps undo each
                    // other; otherwise a zanComment call is posted to run 500 ms later.
                    if (!pending) {
                        holderBookCommentReplayHeader.tv_comment_zan_count.postDelayed(runnable, 500);
                    }
                } else if (holder instanceof BookHolderModel.HolderBookCommentReplay) {
                    BookHolderModel.HolderBookCommentReplay holderBookCommentReplay = (BookHolderModel.HolderBookCommentReplay) holder;
                    holderBookCommentReplay.tv_comment_zan_count.setText(count + "");
                    showZanIvColor(holderBookCommentReplay.iv_comment_zan, holderBookCommentReplay.tv_comment_zan_count, is_like, true);
                    holderBookCommentReplay.tv_comment_zan_count.removeCallbacks(runnable);
                    if (!pending) {
                        holderBookCommentReplay.tv_comment_zan_count.postDelayed(runnable, 500);
                    }
                }
            }
        }
    }

    /**
     * 赞颜色
     *
     * @param isAdd 是否需要放大点赞时的动画
     */
    private void showZanIvColor(final ImageView iv_comment_zan, TextView tv_comment_zan_count, String is_like, boolean isAdd) {
        // Only "1" selects the pressed icon and colour; null or any other value shows the unliked
        // look, and the animation plays only on a new like.
        if ("1".equals(is_like)) {//已经点赞
            iv_comment_zan.setImageResource(R.drawable.my_comment_good_pressed);//选中的赞
            tv_comment_zan_count.setTextColor(zanColorCompleted);
            //动画
            if (isAdd) {
                AnimationUtil.zanAnimation(iv_comment_zan);
            }
        } else {//没有点赞
            iv_comment_zan.setImageResource(R.drawable.my_comment_good);//未选中的赞
            tv_comment_zan_count.setTextColor(zanColorNormal);
        }
    }
}
