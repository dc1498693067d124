/*
 * Backs a ListView of chapter titles and reuses the row views it is handed. Each row is recoloured
 * on every bind. The selected position wins over all else, then chapters found by isAtHand get the
 * normal text colour, and all others are grey; the row background follows night mode. A chapter is
 * at hand when BookManager reports it cached by book id and title, or when CollectionsManager
 * returns a file for its book id and position.
 */
package com.mireza.yuefu.novel_sixty_seven_k.activity.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.activity.page.TxtChapter;
import com.mireza.yuefu.novel_sixty_seven_k.activity.utils.BookManager;
import com.mireza.yuefu.novel_sixty_seven_k.utils.read_book.CollectionsManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The reader's catalogue. The current chapter is marked in red; chapters whose text is at hand
 * (downloaded or fetched) are in the text colour, the others are greyed. Night mode darkens the
 * rows.
 */
public class CategoryAdapter extends BaseAdapter {

    private static final int COLOR_SELECTED = Color.parseColor("#E7636E");
    private static final int COLOR_MISSING = Color.parseColor("#9E9E9E");

    private final List<TxtChapter> mChapters = new ArrayList<>();
    /**
     * This is a list position, not a chapter number; it starts at the first row and is not checked
     * against the list's size.
     */
    private int mSelected = 0;
    private boolean isNight;

    public CategoryAdapter(boolean isNight) {
        this.isNight = isNight;
    }

    public void refreshItems(List<TxtChapter> chapters) {
        mChapters.clear();
        mChapters.addAll(chapters);
        notifyDataSetChanged();
    }

    /**
     * Marks the chapter at this position as the current one.
     */
    public void setChapter(int pos) {
        mSelected = pos;
        notifyDataSetChanged();
    }

    public void setColor(boolean isNight) {
        this.isNight = isNight;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mChapters.size();
    }

    @Override
    public TxtChapter getItem(int position) {
        return mChapters.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // Recycled views are reused, so every colour is set on each call to keep no state from the
        // previous row.
        if (view == null) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_book_read_toc_list, parent, false);
        }
        TextView title = view.findViewById(R.id.tvTocItem);
        TxtChapter chapter = getItem(position);
        title.setText(chapter.getTitle());
        // Night rows get a dark background and day rows a white one.
        view.setBackgroundColor(isNight ? Color.parseColor("#212121") : Color.WHITE);
        // Selection is checked first, so the current chapter stays red even when its text is not
        // at hand.
        if (position == mSelected) {
            title.setTextColor(COLOR_SELECTED);
        } else if (isAtHand(chapter)) {
            // Example: in night mode a chapter at hand gets #BDBDBD text on #212121, and in day
            // mode #212121 text on white.
            title.setTextColor(isNight ? Color.parseColor("#BDBDBD") : Color.parseColor("#212121"));
        } else {
            title.setTextColor(COLOR_MISSING);
        }
        return view;
    }

    private static boolean isAtHand(TxtChapter chapter) {
        // This runs for each visible unselected row on every bind, so both lookups repeat as the
        // list scrolls.
        return BookManager.isChapterCached(chapter.getBookId(), chapter.getTitle())
                || CollectionsManager.getInstance()
                .getChapterFile(chapter.getBookId(), chapter.getPosition()) != null;
    }
}
