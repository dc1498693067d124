/*
 * Builds the text for one bookmark row: a numbered prefix with the title in one color, followed by
 * the bookmark's description with its spacing removed. The view comes from the layout passed to
 * the base adapter.
 */
package com.mireza.yuefu.novel_sixty_seven_k.adapter.read_book;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.customview.easy.abslistview.EasyLVAdapter;
import com.mireza.yuefu.novel_sixty_seven_k.customview.easy.abslistview.EasyLVHolder;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.read.BookMark;

import java.util.List;

public class BookMarkAdapter extends EasyLVAdapter<BookMark> {

    public BookMarkAdapter(Context context, List<BookMark> datas) {
        super(context, datas, R.layout.item_read_mark);
    }
    @Override
    public void convert(EasyLVHolder holder, int position, BookMark item) {
        TextView tvItem = (TextView) holder.getView(R.id.tvMarkItem);
        // Position is zero-based, so the first row starts "1. title: ".
        SpannableString ss = new SpannableString((position + 1) + ". " + item.title + ": ");
        // The span covers only the prefix. Because its end is exclusive, text appended below falls
        // outside it, so the description keeps the view's default color.
        ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.light_coffee)),
                0, ss.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvItem.setText(ss);


        // When the description is null, the row shows only the colored prefix.
        if (item.desc != null) {
            // Full-width spaces, ASCII spaces and newlines are all removed, so a multi-line
            // passage shows as one run of text.
            tvItem.append(item.desc.replaceAll("　", "").replaceAll(" ", "").replaceAll("\n", ""));
        }
    }
}
