/*
 * Feeds a ranking RecyclerView with a header at position 0, one row per book of listBookCate, and
 * a footer as the last row. getItemViewType picks the kind from the position, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder fills it, handing the header to initVP. The
 * header's ViewPager pages endlessly through listBookCateThree by way of MyAdapter, and its pages
 * open the book details screen themselves. Row and footer clicks go to the OnItemClickListener
 * with the bound position.
 */
package com.mireza.yuefu.novel_sixty_seven_k.adapter.ranking;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.activity.NovelDetailsActivity;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.RankIngList;
import com.mireza.yuefu.novel_sixty_seven_k.utils.glide.GlideRoundTransform;

import java.util.List;

public class RankingNewsLeftAdapterContent extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    List<RankIngList.BookListAdd> listBookCate;
    List<RankIngList.BookListAdd> listBookCateThree;
    LayoutInflater inflater;
    OnItemClickListener onItemClickListener;
    /**
     * Badge image and rank number for pager indices 0 to 2; instantiateItem indexes both arrays by
     * book index, so listBookCateThree may hold at most three books.
     */
    int[] rankHot = new int[]{R.drawable.ranking_frist, R.drawable.ranking_second, R.drawable.ranking_third};
    int[] rankNum = new int[]{1, 2, 3};

    final static int TYPE_ITEM = 0;
    final static int TYPE_FOOTER = 1;
    final static int TYPE_HEADER = 2;

    private View mFootView;

    public RankingNewsLeftAdapterContent(List<RankIngList.BookListAdd> listBookCate, List<RankIngList.BookListAdd> listBookCateThree,
                                         Context context) {
        this.listBookCate = listBookCate;
        this.listBookCateThree = listBookCateThree;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            View view = inflater.inflate(R.layout.item_ranking_news_newtwo_content, parent, false);
            return new ViewHolder(view);
        } else if (viewType == TYPE_FOOTER) {
            View view = View.inflate(context, R.layout.cart_rcv_footer, null);
            return new FootViewHolder(view);
        } else if (viewType == TYPE_HEADER) {
            View view = View.inflate(context, R.layout.cart_rcv_header, null);
            return new HeadViewHolder(view);
        } else {
            // getItemViewType yields only the three types above, so it never leads here.
            return null;
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The header's whole pager setup, including its adapter and page listener, is redone on
        // every bind of position 0.
        if (getItemViewType(position) == TYPE_HEADER) {
            HeadViewHolder headViewHolder = (HeadViewHolder) holder;
            initVP(headViewHolder);
            return;
        } else if (holder instanceof ViewHolder) {
            // Position 0 is the header, so row p shows entry p - 1: with 5 books, positions 1 to 5
            // read entries 0 to 4.
            RankIngList.BookListAdd books = listBookCate.get(position - 1);
            final ViewHolder myViewHolder = (ViewHolder) holder;
            // The shown rank is position + 3, so position 1 reads "4.", following ranks 1 to 3 in
            // the header pager.
            myViewHolder.tv_male_book_name.setText((position + 3) + "." + books.getAlbum_name());

            myViewHolder.tv_male_intro.setText(books.getAlbum_info());
            myViewHolder.tv_author.setText(books.getAuthor());
            myViewHolder.tv_book_num.setText(books.getWords_num() + "字");
            // The cover loads as a bitmap through GlideRoundTransform, with book_face shown while
            // it loads and if it fails.
            Glide.with(context)
                    .load(books.getImg())
                    .asBitmap()
                    .transform(new GlideRoundTransform(context))
                    .placeholder(R.drawable.book_face)//占位图
                    .error(R.drawable.book_face)
                    .into(myViewHolder.iv_male);
            // A click handler is attached only if a listener was registered before this bind; a
            // listener set later reaches rows only once they are bound again. The position passed
            // on is the one captured here.
            if (onItemClickListener != null) {
                myViewHolder.ll_choice_selling.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClickListener.onItemClick(holder, position);
                    }
                });
            }


        } else if (holder instanceof FootViewHolder) {
            // The footer reports clicks on ll_start_rk_more with its own position, getItemCount()
            // - 1.
            FootViewHolder myViewHolder = (FootViewHolder) holder;
            if (onItemClickListener != null) {
                myViewHolder.ll_start_rk_more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        onItemClickListener.onItemClick(holder, position);
                    }
                });
            }

        }
    }

    /**
     * Reports Integer.MAX_VALUE pages and maps each page to a book by position modulo the list
     * size, so the books repeat in both swipe directions.
     */
    class MyAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return Integer.MAX_VALUE;//防止左右滑动到头
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {

            // Each page gets a fresh view, which is attached to the container below and removed
            // again in destroyItem.
            View view = LayoutInflater.from(context).inflate(R.layout.ranking_vp, null);

            // With three books, page 1073741824 gives 1073741824 % 3 = 1, the second book. initVP
            // sets no adapter for an empty list, which keeps this modulo from dividing by zero.
            int newwPos = position % listBookCateThree.size();//指定position位置的Item
            ImageView imageView = view.findViewById(R.id.imageView);
            final RelativeLayout mRelativeLayout = view.findViewById(R.id.rl_viewpage_click);

            ImageView iv_rk_hot = view.findViewById(R.id.iv_ranking_hot);
            TextView tv_ranking_number = view.findViewById(R.id.tv_ranking_number);
            mRelativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Indices 0 to 2 each open NovelDetailsActivity with the book's id as the
                    // string extra "id"; any other index does nothing.
                    switch (newwPos) {
                        case 0:
                            Intent intentthree = new Intent(context, NovelDetailsActivity.class);
                            intentthree.putExtra("id", listBookCateThree.get(newwPos).getId() + "");
                            context.startActivity(intentthree);
                            break;
                        case 1:
                            Intent intenbooktwo = new Intent(context, NovelDetailsActivity.class);
                            intenbooktwo.putExtra("id", listBookCateThree.get(newwPos).getId() + "");
                            context.startActivity(intenbooktwo);
                            break;
                        case 2:
                            Intent intenbook = new Intent(context, NovelDetailsActivity.class);
                            intenbook.putExtra("id", listBookCateThree.get(newwPos).getId() + "");
                            context.startActivity(intenbook);
                            break;

                    }

                }
            });
            tv_ranking_number.setText(rankNum[newwPos] + "");
            iv_rk_hot.setImageResource(rankHot[newwPos]);
            Glide.with(context)
                    .load(listBookCateThree.get(newwPos).getImg())
                    .asBitmap()
                    .transform(new GlideRoundTransform(context, 5))
                    .placeholder(R.drawable.book_face)//占位图
                    .error(R.drawable.book_face)
                    .into(imageView);

            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }


    private void initVP(final HeadViewHolder headViewHolder) {
        // A negative margin of -635 pixels makes neighbouring pages overlap the current one.
        headViewHolder.vp.setPageMargin(-635);
        // Keeps up to as many pages as there are books alive on each side of the current page.
        headViewHolder.vp.setOffscreenPageLimit(listBookCateThree.size());
        headViewHolder.vp.setPageTransformer(false, new Scalltransformer());
        MyAdapter myAdapter = new MyAdapter();
        // Returning here skips setAdapter and leaves the texts unchanged, because the start-page
        // modulo below would divide by zero.
        if (listBookCateThree.size() == 0) {
            return;
        }
        headViewHolder.vp.setAdapter(myAdapter);
        // The expression groups as (Integer.MAX_VALUE / 2) % size. Subtracting that remainder
        // makes the start page map to book 0 while leaving room to swipe both ways. With three
        // books, 1073741823 % 3 is 0, so the pager opens on page 1073741823, index 0.
        headViewHolder.vp.setCurrentItem(Integer.MAX_VALUE / 2 - Integer.MAX_VALUE / 2 %
                listBookCateThree.size());
        //初始化第一本书的名字、作者
        headViewHolder.tv_book_name_vp.setText(listBookCateThree.get(0).getAlbum_name());
        headViewHolder.tv_book_author_vp.setText(listBookCateThree.get(0).getAuthor());

        // Clearing first stops repeated header binds from stacking one more listener per bind.
        headViewHolder.vp.clearOnPageChangeListeners();
        // This listener is added after setCurrentItem, so it is not told about the start page,
        // which is why book 0's texts are set by hand above.
        headViewHolder.vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Maps the endless page number back to a book index, the same way instantiateItem
                // does.
                int pos = position % listBookCateThree.size();
                headViewHolder.tv_book_name_vp.setText(listBookCateThree.get(pos).getAlbum_name());
                headViewHolder.tv_book_author_vp.setText(listBookCateThree.get(pos).getAuthor());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_male)
        ImageView iv_male;
        @BindView(R.id.iv_gender)
        ImageView iv_gender;
        @BindView(R.id.tv_male_book_name)
        TextView tv_male_book_name;
        @BindView(R.id.tv_male_intro)
        TextView tv_male_intro;

        @BindView(R.id.tv_author)
        TextView tv_author;

        @BindView(R.id.tv_book_num)
        TextView tv_book_num;

        @BindView(R.id.ll_choice_selling)
        LinearLayout ll_choice_selling;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    class FootViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_start_rk_more)
        LinearLayout ll_start_rk_more;

        public FootViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    class HeadViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.vp)
        ViewPager vp;

        @BindView(R.id.tv_book_name_vp)
        TextView tv_book_name_vp;
        @BindView(R.id.tv_book_author_vp)
        TextView tv_book_author_vp;


        public HeadViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

    /**
     * The footer test comes first. The count is at least 2, so position 0 is never the last row.
     * For 5 books, position 6 is the footer.
     */
    @Override
    public int getItemViewType(int position) {
        //最后一个item设置为FootView
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        } else if (position == 0) {
            return TYPE_HEADER;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public int getItemCount() {
        // Counts the books plus the header and footer, so an empty book list still shows both.
        return listBookCate.size() + 2;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(RecyclerView.ViewHolder holder, int position);
    }

    public View getmFootView() {
        return mFootView;
    }

    public void setmFootView(View mFootView) {
        this.mFootView = mFootView;
    }
}
