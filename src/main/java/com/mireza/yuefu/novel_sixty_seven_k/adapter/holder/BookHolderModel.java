/*
 * Groups the RecyclerView item holders for shelf, catalogue, chapter-list, comment, fan, ranking
 * and voice rows as static nested classes of one container that cannot be instantiated. Each
 * holder takes an inflated item view and passes it to RecyclerView.ViewHolder, where it is kept as
 * itemView. Most holders then call ButterKnife.bind, which looks up every @BindView field by its
 * resource id inside that same view. No holder keeps any state beyond these view references, and
 * no two holders share state. Code that creates a holder must pass a view that holds each bound id
 * with a matching view class, then read the public fields to fill or wire the row.
 */
package com.mireza.yuefu.novel_sixty_seven_k.adapter.holder;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.customview.comment.EmoticonsTextView;

/**
 * The holders are static nested classes, so they can be built without an instance of this
 * container, which only groups them.
 */
public class BookHolderModel {

    /**
     * The private constructor stops the container from being instantiated, since it offers nothing
     * but its nested types.
     */
    private BookHolderModel() {}

    /**
     * 封面
     */
    public static class HolderShelfAd extends RecyclerView.ViewHolder {
        /**
         * Binds the four views of a shelf row with a name, an intro and an image but no author or
         * chapter line. Its ids are a subset of HolderShelf's, and each lookup runs only inside
         * this holder's own view, so reusing the same ids across layouts causes no clash.
         */
        @BindView(R.id.tv_shelf_book_name)
        public TextView tv_shelf_book_name;

        @BindView(R.id.tv_shelf_intro)
        public TextView tv_shelf_intro;

        @BindView(R.id.iv_shelf)
        public ImageView iv_shelf;

        @BindView(R.id.ll_item_root)
        public LinearLayout ll_item_root;

        /**
         * The fields stay public and non-private because ButterKnife's generated binder assigns
         * them directly. Java requires the super call first, and it also stores the row as
         * itemView before bind runs.
         */
        public HolderShelfAd(View view) {
            super(view);
            // Binding fails here, and no holder is returned, if any of the four ids is missing
            // from the view or names a view of a different class. A change to the layout therefore
            // needs a matching change to the fields.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 电子书封面
     */
    public static class HolderShelfWallAd extends RecyclerView.ViewHolder {
        /**
         * Binds a grid-style shelf cell: cover image, name, status text, card frame, unread dot,
         * root container and unchecked marker. Its seven ids are exactly those of HolderShelfWall,
         * so the two holders differ only in their Java type.
         */
        @BindView(R.id.iv_wall)
        public ImageView iv_wall;

        @BindView(R.id.tv_wall_name)
        public TextView tv_wall_name;

        @BindView(R.id.tv_wall_status)
        public TextView tv_wall_status;

        /**
         * The layout must use the support-library CardView at this id, because binding casts the
         * view it finds to the field's type.
         */
        @BindView(R.id.card_view)
        public CardView card_view;

        /**
         * The same holder is reused for other items, so any visibility that code sets on the
         * unread dot or the unchecked marker carries over to the next item. It must be set again
         * on every bind.
         */
        @BindView(R.id.ivUnReadDot)
        public ImageView ivUnReadDot;

        @BindView(R.id.ll_item_root)
        public LinearLayout ll_item_root;

        @BindView(R.id.iv_shelf_unchecked)
        public ImageView iv_shelf_unchecked;

        public HolderShelfWallAd(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Binds only the root LinearLayout of the footer, so callers can reach nothing inside the
     * footer except that container.
     */
    public static class HolderShelfFoot extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_shelf_foot_root)
        public LinearLayout ll_shelf_foot_root;

        public HolderShelfFoot(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Binds a RelativeLayout root and one text view, tv_sign. The rl_shelf_root id must name a
     * RelativeLayout in the layout, or binding fails.
     */
    public static class HolderShelfHeader extends RecyclerView.ViewHolder {

        @BindView(R.id.rl_shelf_root)
        public RelativeLayout rl_shelf_root;

        @BindView(R.id.tv_sign)
        public TextView tv_sign;

        public HolderShelfHeader(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Binds a list-style shelf row with eleven views: author, name, intro, cover, iv_play_type,
     * latest-chapter text, root, unread dot, more-edit icon, bottom line and unchecked marker.
     */
    public static class HolderShelf extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_shelf_author)
        public TextView tv_shelf_author;

        @BindView(R.id.tv_shelf_book_name)
        public TextView tv_shelf_book_name;

        @BindView(R.id.tv_shelf_intro)
        public TextView tv_shelf_intro;

        @BindView(R.id.iv_shelf)
        public ImageView iv_shelf;

        @BindView(R.id.iv_play_type)
        public ImageView iv_play_type;

        /**
         * The id is spelled tv_shelf_lastest_chapter, and the field must use that same spelling to
         * bind.
         */
        @BindView(R.id.tv_shelf_lastest_chapter)
        public TextView tv_shelf_lastest_chapter;

        @BindView(R.id.ll_item_root)
        public LinearLayout ll_item_root;

        @BindView(R.id.ivUnReadDot)
        public ImageView ivUnReadDot;

        @BindView(R.id.iv_more_edit)
        public ImageView iv_more_edit;

        /**
         * view_bottom_line is typed as a plain View, so any widget class at that id will bind. The
         * other fields need their exact class or a subclass.
         */
        @BindView(R.id.view_bottom_line)
        public View view_bottom_line;

        /**
         * The iv_shelf_unchecked id is bound in ten holders: HolderShelfWallAd, HolderShelf,
         * HolderShelfNew, HolderShelf2, HolderShelfWall, HolderShelfWall2, HolderShelfLocal,
         * HolderShelfLocalWall, HolderBookCommentMy and HolderBookCommentMy2. Their only common
         * base is RecyclerView.ViewHolder, so code that toggles the marker must cast to each
         * holder type.
         */
        @BindView(R.id.iv_shelf_unchecked)
    public ImageView iv_shelf_unchecked;

        public HolderShelf(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Binds the HolderShelf row minus iv_play_type, plus iv_voice_type_modle, tv_noveldetail and
     * tv_delete, for thirteen views in all.
     */
    public static class HolderShelfNew extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_shelf_author)
        public TextView tv_shelf_author;

        @BindView(R.id.tv_shelf_book_name)
        public TextView tv_shelf_book_name;

        @BindView(R.id.tv_shelf_intro)
        public TextView tv_shelf_intro;

        @BindView(R.id.iv_shelf)
        public ImageView iv_shelf;

        @BindView(R.id.iv_voice_type_modle)
        public ImageView iv_voice_type_modle;

        @BindView(R.id.tv_shelf_lastest_chapter)
        public TextView tv_shelf_lastest_chapter;

        @BindView(R.id.ll_item_root)
        public LinearLayout ll_item_root;

        @BindView(R.id.ivUnReadDot)
        public ImageView ivUnReadDot;

        @BindView(R.id.iv_more_edit)
        public ImageView iv_more_edit;

        @BindView(R.id.tv_noveldetail)
        public TextView tv_noveldetail;

        @BindView(R.id.tv_delete)
        public TextView tv_delete;

        @BindView(R.id.view_bottom_line)
        public View view_bottom_line;

        @BindView(R.id.iv_shelf_unchecked)
    public ImageView iv_shelf_unchecked;

        public HolderShelfNew(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Binds a shelf-row variant that drops iv_play_type and the latest-chapter text and adds the
     * yuedu_pro text view, for ten views in all.
     */
    public static class HolderShelf2 extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_shelf_author)
        public TextView tv_shelf_author;

        @BindView(R.id.tv_shelf_book_name)
        public TextView tv_shelf_book_name;

        @BindView(R.id.tv_shelf_intro)
        public TextView tv_shelf_intro;

        @BindView(R.id.iv_shelf)
        public ImageView iv_shelf;

        @BindView(R.id.ll_item_root)
        public LinearLayout ll_item_root;

        @BindView(R.id.yuedu_pro)
        public TextView yuedu_pro;

        @BindView(R.id.ivUnReadDot)
        public ImageView ivUnReadDot;

        @BindView(R.id.iv_more_edit)
        public ImageView iv_more_edit;

        @BindView(R.id.view_bottom_line)
        public View view_bottom_line;

        @BindView(R.id.iv_shelf_unchecked)
    public ImageView iv_shelf_unchecked;

        public HolderShelf2(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    // * 空界面
    public static class HolderShelfFootWall extends RecyclerView.ViewHolder {
        /**
         * Binds an add container, an empty-state image and two empty-state containers. Because
         * each is a separate field, code can show the add entry and the empty state independently.
         */
        @BindView(R.id.ll_add)
        public LinearLayout ll_add;

        @BindView(R.id.ivEmptyView)
        public ImageView ivEmptyView;

        @BindView(R.id.rl_emptyView)
        public RelativeLayout rl_emptyView;

        @BindView(R.id.ll_empty_view)
        public LinearLayout ll_empty_view;

        public HolderShelfFootWall(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 电子书封面
     */
    public static class HolderShelfWall extends RecyclerView.ViewHolder {

        /**
         * Binds the same seven ids as HolderShelfWallAd. The layouts inflated for the two holders
         * may differ, but their bound fields do not.
         */
        @BindView(R.id.iv_wall)
        public ImageView iv_wall;

        @BindView(R.id.tv_wall_name)
        public TextView tv_wall_name;

        @BindView(R.id.tv_wall_status)
        public TextView tv_wall_status;

        @BindView(R.id.card_view)
        public CardView card_view;

        @BindView(R.id.ivUnReadDot)
        public ImageView ivUnReadDot;

        @BindView(R.id.ll_item_root)
        public LinearLayout ll_item_root;

        @BindView(R.id.iv_shelf_unchecked)
    public ImageView iv_shelf_unchecked;

        public HolderShelfWall(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 电子书封面
     */
    public static class HolderShelfWall2 extends RecyclerView.ViewHolder {

        /**
         * Binds the HolderShelfWall set plus iv_voice_type and yuedu_pro, for nine views in all.
         */
        @BindView(R.id.iv_wall)
        public ImageView iv_wall;

        @BindView(R.id.tv_wall_name)
        public TextView tv_wall_name;

        @BindView(R.id.tv_wall_status)
        public TextView tv_wall_status;

        @BindView(R.id.card_view)
        public CardView card_view;

        @BindView(R.id.ivUnReadDot)
        public ImageView ivUnReadDot;

        @BindView(R.id.ll_item_root)
        public LinearLayout ll_item_root;

        @BindView(R.id.iv_voice_type)
        public ImageView iv_voice_type;

        @BindView(R.id.yuedu_pro)
        public TextView yuedu_pro;

        @BindView(R.id.iv_shelf_unchecked)
    public ImageView iv_shelf_unchecked;

        public HolderShelfWall2(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Binds a local shelf row: cover, title and short text under Recommend-named ids, plus the
     * shared more-edit icon, bottom line and unchecked marker. Its root is ll_local rather than
     * ll_item_root, so code that needs the row root must use that field.
     */
    public static class HolderShelfLocal extends RecyclerView.ViewHolder {
        @BindView(R.id.ivRecommendCover)
        public ImageView ivRecommendCover;

        @BindView(R.id.tvRecommendTitle)
        public TextView tvRecommendTitle;

        @BindView(R.id.tvRecommendShort)
        public TextView tvRecommendShort;

        @BindView(R.id.iv_more_edit)
        public ImageView iv_more_edit;

        @BindView(R.id.view_bottom_line)
        public View view_bottom_line;

        @BindView(R.id.ll_local)
        public LinearLayout ll_local;

        @BindView(R.id.iv_shelf_unchecked)
    public ImageView iv_shelf_unchecked;

        public HolderShelfLocal(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Binds a grid cell with its own iv_local_wall and tv_local_wall ids. Unlike the other wall
     * holders, it has no card frame and no unread dot.
     */
    public static class HolderShelfLocalWall extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_local_wall)
        public ImageView iv_local_wall;

        @BindView(R.id.tv_local_wall_name)
        public TextView tv_local_wall_name;

        @BindView(R.id.tv_local_wall_status)
        public TextView tv_local_wall_status;

        @BindView(R.id.iv_shelf_unchecked)
        public ImageView iv_shelf_unchecked;

        @BindView(R.id.ll_item_root)
        public LinearLayout ll_item_root;

        public HolderShelfLocalWall(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Binds a book item: name, intro, two author text views, an image and a root container named
     * ll_choice_selling.
     */
    public static class HolderBookChoiceMale extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_male_book_name)
        public TextView tv_male_book_name;

        @BindView(R.id.tv_male_intro)
        public TextView tv_male_intro;

        @BindView(R.id.tv_male_author)
        public TextView tv_male_author;

        @BindView(R.id.tv_male_author2)
        public TextView tv_male_author2;

        @BindView(R.id.iv_male)
        public ImageView iv_male;

        @BindView(R.id.ll_choice_selling)
        public LinearLayout ll_choice_selling;

        public HolderBookChoiceMale(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Binds the six ids of HolderBookChoiceMale plus iv_type, tv_book_type and tv_book_author, for
     * nine views in all.
     */
    public static class HolderBookChoiceMale2 extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_male_book_name)
        public TextView tv_male_book_name;

        @BindView(R.id.tv_male_intro)
        public TextView tv_male_intro;

        @BindView(R.id.tv_male_author)
        public TextView tv_male_author;

        @BindView(R.id.tv_male_author2)
        public TextView tv_male_author2;

        @BindView(R.id.iv_male)
        public ImageView iv_male;

        @BindView(R.id.ll_choice_selling)
        public LinearLayout ll_choice_selling;

        @BindView(R.id.iv_type)
        public ImageView iv_type;

        @BindView(R.id.tv_book_type)
        public TextView tv_book_type;

        @BindView(R.id.tv_book_author)
        public TextView tv_book_author;


        public HolderBookChoiceMale2(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 限免
     */
    public static class HolderBookLimitExemption extends RecyclerView.ViewHolder {
        /**
         * Binds a card item: image, status text, name, card frame and root.
         * HolderBookChoiceCompleted binds the same image, name, card and root ids, with
         * tv_cate_name in place of the status text.
         */
        @BindView(R.id.iv_limit_exemption)
        public ImageView iv_limit_exemption;

        @BindView(R.id.tv_limit_exemption_status)
        public TextView tv_limit_exemption_status;

        @BindView(R.id.tv_limit_exemption_name)
        public TextView tv_limit_exemption_name;

        @BindView(R.id.card_view)
        public CardView card_view;

        @BindView(R.id.ll_root)
        public LinearLayout ll_root;

        public HolderBookLimitExemption(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Binds a single header text view.
     */
    public static class HolderBookCateRightHeader extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_book_cate_right_header)
        public TextView tv_book_cate_right_header;

        public HolderBookCateRightHeader(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public static class HolderBookCateRightFoot extends RecyclerView.ViewHolder {
        public HolderBookCateRightFoot(View view) {
            super(view);
        }
    }

    /**
     * Binds a category item: image, name text, count text and root.
     */
    public static class HolderBookCateRightCenter extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_cate_right)
        public ImageView iv_cate_right;

        @BindView(R.id.tv_cate_right_name)
        public TextView tv_cate_right_name;

        @BindView(R.id.tv_cate_right_count)
        public TextView tv_cate_right_count;

        @BindView(R.id.ll_cate_right_root)
        public LinearLayout ll_cate_right_root;

        public HolderBookCateRightCenter(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Binds nothing, like HolderBookCateRightFoot; the header view is reachable only through
     * itemView.
     */
    public static class HolderBookContentHeader extends RecyclerView.ViewHolder {
        public HolderBookContentHeader(View itemView) {
            super(itemView);
        }
    }

    /**
     * Binds a chapter-list row: title, time text, the iv_money icon and the row root.
     */
    public static class HolderBookContent extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_content_title)
        public TextView tv_content_title;

        @BindView(R.id.tv_content_time)
        public TextView tv_content_time;

        @BindView(R.id.iv_money)
        public ImageView iv_money;

        @BindView(R.id.ll_content_root)
        public LinearLayout ll_content_root;

        public HolderBookContent(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Binds one text view, tv_title.
     */
    public static class HolderBookContentIntro extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        public TextView tv_title;

        public HolderBookContentIntro(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Binds one text view, tvTocItem, and no root container, so the row root is reached through
     * itemView.
     */
    public static class HolderBookReadContent extends RecyclerView.ViewHolder {
        @BindView(R.id.tvTocItem)
        public TextView tvTocItem;

        public HolderBookReadContent(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Binds nine comment-row views: name, details, time, zan count, zan icon, its container,
     * header image, root and tv_replay. The details field is an EmoticonsTextView, so the layout
     * must declare that class, or a subclass, at tv_comment_details.
     */
    public static class HolderBookComment extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_comment_name)
        public TextView tv_comment_name;

        @BindView(R.id.tv_comment_details)
        public EmoticonsTextView tv_comment_details;

        @BindView(R.id.tv_comment_time)
        public TextView tv_comment_time;

        @BindView(R.id.tv_comment_zan_count)
        public TextView tv_comment_zan_count;

        @BindView(R.id.ll_comment_root)
        public LinearLayout ll_comment_root;

        @BindView(R.id.tv_replay)
        public TextView tv_replay;

        @BindView(R.id.iv_comment_zan)
        public ImageView iv_comment_zan;

        @BindView(R.id.iv_comment_header)
        public ImageView iv_comment_header;

        @BindView(R.id.ll_comment_zan)
        public LinearLayout ll_comment_zan;

        public HolderBookComment(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Binds the eight ids of HolderBookComment, leaving out tv_replay.
     */
    public static class HolderBookCommentReplayHeader extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_comment_name)
        public TextView tv_comment_name;

        @BindView(R.id.tv_comment_details)
        public EmoticonsTextView tv_comment_details;

        @BindView(R.id.tv_comment_time)
        public TextView tv_comment_time;

        @BindView(R.id.tv_comment_zan_count)
        public TextView tv_comment_zan_count;

        @BindView(R.id.ll_comment_root)
        public LinearLayout ll_comment_root;

        @BindView(R.id.iv_comment_zan)
        public ImageView iv_comment_zan;

        @BindView(R.id.iv_comment_header)
        public ImageView iv_comment_header;

        @BindView(R.id.ll_comment_zan)
        public LinearLayout ll_comment_zan;

        public HolderBookCommentReplayHeader(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Binds the eight HolderBookCommentReplayHeader views plus the comment_report text view.
     */
    public static class HolderBookCommentReplayHeaderNew extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_comment_name)
        public TextView tv_comment_name;

        @BindView(R.id.tv_comment_details)
        public EmoticonsTextView tv_comment_details;

        @BindView(R.id.tv_comment_time)
        public TextView tv_comment_time;

        @BindView(R.id.tv_comment_zan_count)
        public TextView tv_comment_zan_count;

        @BindView(R.id.ll_comment_root)
        public LinearLayout ll_comment_root;

        @BindView(R.id.iv_comment_zan)
        public ImageView iv_comment_zan;

        @BindView(R.id.iv_comment_header)
        public ImageView iv_comment_header;

        @BindView(R.id.ll_comment_zan)
        public LinearLayout ll_comment_zan;

        @BindView(R.id.comment_report)
        public TextView comment_report;

        public HolderBookCommentReplayHeaderNew(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Binds the same fields as HolderBookCommentReplayHeader; only the Java type tells them apart.
     */
    public static class HolderBookCommentReplay extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_comment_name)
        public TextView tv_comment_name;

        @BindView(R.id.tv_comment_details)
        public EmoticonsTextView tv_comment_details;

        @BindView(R.id.tv_comment_time)
        public TextView tv_comment_time;

        @BindView(R.id.tv_comment_zan_count)
        public TextView tv_comment_zan_count;

        @BindView(R.id.ll_comment_root)
        public LinearLayout ll_comment_root;

        @BindView(R.id.iv_comment_zan)
        public ImageView iv_comment_zan;

        @BindView(R.id.iv_comment_header)
        public ImageView iv_comment_header;

        @BindView(R.id.ll_comment_zan)
        public LinearLayout ll_comment_zan;

        public HolderBookCommentReplay(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Binds eleven views: album name, emoticon content, create time, comment count, root,
     * ll_comment, zan number, zan icon, header image, ll_zan and unchecked marker. Its ids
     * (tv_content, iv_header, ll_zan) differ from those of the other comment holders, so it cannot
     * bind to their layouts.
     */
    public static class HolderBookCommentMy extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_album_name)
        public TextView tv_album_name;

        @BindView(R.id.tv_content)
        public EmoticonsTextView tv_content;

        @BindView(R.id.tv_create_time)
        public TextView tv_create_time;

        @BindView(R.id.tv_comment_count)
        public TextView tv_comment_count;

        @BindView(R.id.ll_root)
        public LinearLayout ll_root;

        @BindView(R.id.ll_comment)
        public LinearLayout ll_comment;

        @BindView(R.id.tv_zan_num)
        public TextView tv_zan_num;

        @BindView(R.id.iv_comment_zan)
        public ImageView iv_comment_zan;

        @BindView(R.id.iv_header)
        public ImageView iv_header;

        @BindView(R.id.ll_zan)
        public LinearLayout ll_zan;

        @BindView(R.id.iv_shelf_unchecked)
    public ImageView iv_shelf_unchecked;

        public HolderBookCommentMy(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Binds the eleven ids of HolderBookCommentMy plus tv_my_nick_name.
     */
    public static class HolderBookCommentMy2 extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_album_name)
        public TextView tv_album_name;

        @BindView(R.id.tv_content)
        public EmoticonsTextView tv_content;

        @BindView(R.id.tv_create_time)
        public TextView tv_create_time;

        @BindView(R.id.tv_comment_count)
        public TextView tv_comment_count;

        @BindView(R.id.ll_root)
        public LinearLayout ll_root;

        @BindView(R.id.ll_comment)
        public LinearLayout ll_comment;

        @BindView(R.id.tv_zan_num)
        public TextView tv_zan_num;

        @BindView(R.id.iv_comment_zan)
        public ImageView iv_comment_zan;

        @BindView(R.id.iv_header)
        public ImageView iv_header;

        @BindView(R.id.ll_zan)
        public LinearLayout ll_zan;

        @BindView(R.id.iv_shelf_unchecked)
    public ImageView iv_shelf_unchecked;

        @BindView(R.id.tv_my_nick_name)
        public TextView tv_my_nick_name;

        public HolderBookCommentMy2(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Binds three fixed slots, each made of a LinearLayout, a name TextView and an ImageView, with
     * suffixes 1 to 3. The fields fix the count, so this holder can show at most three entries.
     */
    public static class HolderFansHeader extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_fans1)
        public LinearLayout ll_fans1;

        @BindView(R.id.ll_fans2)
        public LinearLayout ll_fans2;

        @BindView(R.id.ll_fans3)
        public LinearLayout ll_fans3;

        @BindView(R.id.tv_fans_name1)
        public TextView tv_fans_name1;

        @BindView(R.id.tv_fans_name2)
        public TextView tv_fans_name2;

        @BindView(R.id.tv_fans_name3)
        public TextView tv_fans_name3;

        @BindView(R.id.iv_fans1)
        public ImageView iv_fans1;

        @BindView(R.id.iv_fans2)
        public ImageView iv_fans2;

        @BindView(R.id.iv_fans3)
        public ImageView iv_fans3;

        public HolderFansHeader(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Binds a row with a header image, a name text and a count text.
     */
    public static class HolderFans extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_fans_bottom_header)
        public ImageView iv_fans_bottom_header;

        @BindView(R.id.tv_fans_bottom_name)
        public TextView tv_fans_bottom_name;

        @BindView(R.id.tv_fans_bottom_count)
        public TextView tv_fans_bottom_count;

        public HolderFans(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Binds an image, name text, category-name text, card frame and root. The image and name use
     * the iv_limit_exemption and tv_limit_exemption_name ids.
     */
    public static class HolderBookChoiceCompleted extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_limit_exemption)
        public ImageView iv_limit_exemption;

        @BindView(R.id.tv_limit_exemption_name)
        public TextView tv_limit_exemption_name;

        @BindView(R.id.tv_cate_name)
        public TextView tv_cate_name;

        @BindView(R.id.card_view)
        public CardView card_view;

        @BindView(R.id.ll_root)
        public LinearLayout ll_root;

        public HolderBookChoiceCompleted(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Binds a ranking row: name, intro, two yp text views, root and image.
     */
    public static class HolderRankingRight extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_ranking_right_book_name)
        public TextView tv_ranking_right_book_name;

        @BindView(R.id.tv_ranking_right_intro)
        public TextView tv_ranking_right_intro;

        @BindView(R.id.tv_ranking_right_yp)
        public TextView tv_ranking_right_yp;

        @BindView(R.id.tv_ranking_right_yp_count)
        public TextView tv_ranking_right_yp_count;

        @BindView(R.id.ll_item_root)
        public LinearLayout ll_item_root;

        @BindView(R.id.iv_ranking_right)
        public ImageView iv_ranking_right;

        public HolderRankingRight(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Binds tv_choice_ji into mTvChoiceJi. Unlike most fields here, the field name has an m prefix
     * and differs from its id, so a search by id will not match it.
     */
    public static class HolderVoiceChoiceJi extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_choice_ji)
        public TextView mTvChoiceJi;

        public HolderVoiceChoiceJi(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Binds tv_speed into mTvSpeed, the only view in this row.
     */
    public static class HolderVoiceSpeen extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_speed)
        public TextView mTvSpeed;

        public HolderVoiceSpeen(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
