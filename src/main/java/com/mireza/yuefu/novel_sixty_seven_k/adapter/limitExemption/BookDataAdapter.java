/*
 * Binds one selected group's books into a card list. The adapter holds a list of ActionBook
 * groups, and FLAG picks which group's getBook() list every count, bind and click reads. setTag
 * must be called with a valid index before the RecyclerView asks for its item count. Each bound
 * row shows the name, the author and a rounded cover loaded through Glide. Tapping a row opens
 * NovelDetailsActivity for that book's id.
 */
package com.mireza.yuefu.novel_sixty_seven_k.adapter.limitExemption;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.activity.NovelDetailsActivity;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.ActionBook;
import com.mireza.yuefu.novel_sixty_seven_k.utils.glide.GlideRoundTransform;

import java.util.List;

class BookDataAdapter extends RecyclerView.Adapter<BookDataAdapter.ContentItemViewHolder> {
    public static final String TAG = "BookDataAdapter";
    private List<ActionBook> listRV;
    private Context mContext;
    /**
     * Index into listRV of the group whose books are shown; set through setTag.
     */
    private int FLAG = -1;

    public void setTag(int id) {
        this.FLAG = id;
    }

    public BookDataAdapter(List<ActionBook> list) {
        this.listRV = list;
    }

    @NonNull
    @Override
    public ContentItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The context is captured here, so it exists only once the first holder has been created;
        // binding and the click handler both depend on it.
        mContext = viewGroup.getContext();
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_content, viewGroup, false);
        return new ContentItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ContentItemViewHolder contentItemHolder, final int position) {
        setData(contentItemHolder, position);
        setDataListener(contentItemHolder, position);

    }

    private void setDataListener(ContentItemViewHolder contentItemHolder, final int position) {
        contentItemHolder.ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the position captured at bind time, not the holder's current adapter
                // position.
                goToNovelDetail(position);
            }
        });
    }

    private void goToNovelDetail(int position) {
        int id = listRV.get(FLAG).getBook().get(position).getId();
        Intent intent = new Intent(mContext, NovelDetailsActivity.class);
        // The numeric id travels as a String extra under the key "id", so the receiving screen has
        // to read it as a string.
        intent.putExtra("id", "" + id);
        mContext.startActivity(intent);
    }

    private void setData(ContentItemViewHolder contentItemHolder, int position) {

        contentItemHolder.bookName.setText(listRV.get(FLAG).getBook().get(position).getAlbum_name());
        contentItemHolder.bookWriter.setText(listRV.get(FLAG).getBook().get(position).getAuthor());
        // Rounded cover from the utils.glide transform; book_face shows while loading and again if
        // the load fails.
        Glide.with(mContext).load(listRV.get(FLAG).getBook().get(position).getImg())
                .dontAnimate()
                .placeholder(R.drawable.book_face)
                .error(R.drawable.book_face)
                .transform(new GlideRoundTransform(mContext))
                .into(contentItemHolder.ivBookPic);
    }

    @Override
    public int getItemCount() {
        // The row count is the size of the selected group's book list, not the size of listRV
        // itself.
        return listRV.get(FLAG).getBook().size();
    }

    class ContentItemViewHolder extends RecyclerView.ViewHolder {

        ImageView ivBookPic;
        LinearLayout ll_root;
        TextView bookName;
        TextView bookWriter;

        public ContentItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ivBookPic = itemView.findViewById(R.id.iv_limit_exemption);
            bookName = itemView.findViewById(R.id.tv_limit_exemption_name);
            bookWriter = itemView.findViewById(R.id.tv_cate_name);
            ll_root = itemView.findViewById(R.id.ll_root);
        }
    }

}
