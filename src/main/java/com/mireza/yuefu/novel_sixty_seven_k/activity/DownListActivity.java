/*
 * Shows up to two download entries passed in the intent; tapping a row's download button queues
 * those of that book's chapters that are not yet stored locally. Each entry carries a book id plus
 * comma-separated chapter positions and chapter ids. The click handler checks each position
 * against CollectionsManager and keeps the missing ones. It then hands one DownloadQueue3 per kept
 * chapter to DownloadBookService3. The two handlers differ only in which list index they read.
 */
package com.mireza.yuefu.novel_sixty_seven_k.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mireza.yuefu.novel_sixty_seven_k.R;
import com.mireza.yuefu.novel_sixty_seven_k.activity.base.BaseNoSwipeActivity;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.read.DownloadQueue3;
import com.mireza.yuefu.novel_sixty_seven_k.model.read_book.DownloadBookService3;
import com.mireza.yuefu.novel_sixty_seven_k.utils.LogUtils;
import com.mireza.yuefu.novel_sixty_seven_k.utils.read_book.CollectionsManager;

import java.util.ArrayList;
import java.util.List;

public class DownListActivity extends BaseNoSwipeActivity {

    /**
     * Entries as received from the intent; listdownAll holds a copy, and the click handlers read
     * from that copy.
     */
    List<DownloadQueue3> list = new ArrayList<>();
    List<DownloadQueue3> listdownAll = new ArrayList<>();
    @BindView(R.id.book_name)
    TextView bookname;
    @BindView(R.id.tv_down)
    TextView tv_down;
    @BindView(R.id.showPro)
    TextView showPro;

    @BindView(R.id.book_name1)
    TextView bookname1;
    @BindView(R.id.tv_down1)
    TextView tv_down1;
    @BindView(R.id.showPro1)
    TextView showPro1;
    String album_id;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_downlist);
        unbind = ButterKnife.bind(this);
        // The "down" extra must hold a serialized list, since addAll below is called on the result
        // directly.
        list = (List<DownloadQueue3>) getIntent().getSerializableExtra("down");
        listdownAll.addAll(list);
        LogUtils.e("cjh  listdownAll " + listdownAll.size());
        // The first row is named when there is at least one entry, the second row when there
        // are exactly two entries.
        if (listdownAll.size() >= 1) {
            bookname.setText(listdownAll.get(0).getAlbum_id());
        }
        if (listdownAll.size() == 2) {
            bookname1.setText(listdownAll.get(1).getAlbum_id());
        }

        tv_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Row one reads index 0, so this handler needs at least one entry. The shared
                // album_id field is overwritten on each tap.
                album_id = listdownAll.get(0).getAlbum_id();
                String position = listdownAll.get(0).getPosition();
                String chapterId = listdownAll.get(0).getChapter_id();
                String[] chapterIds = chapterId.split(",");
                List<String> keptIds = new ArrayList<>();
                String temp = "";
                String[] pos = position.split(",");
                for (int i = 0; i < pos.length; i++) {
                    // Every position must be a decimal integer, or parseInt throws
                    // NumberFormatException before anything is queued.
                    int chapterPosition = Integer.parseInt(pos[i]);
                    // A null chapter file means the chapter is not stored yet. Only those
                    // positions are kept, and the chapter id at the same index is kept with each
                    // one when it exists.
                    if (CollectionsManager.getInstance().getChapterFile(album_id, chapterPosition) == null) {
                        temp = temp + chapterPosition + ",";
                        if (i < chapterIds.length) {
                            keptIds.add(chapterIds[i]);
                        }
                    }
                }
                // split drops the trailing comma. Example: positions "3,4,5", ids "a,b,c", chapter
                // 4 already stored: temp is "3,5,", keptIds is [a, c] and postions is ["3","5"],
                // so (a, "3", 2) and (c, "5", 2) are queued. If nothing is missing, keptIds is
                // empty and nothing is queued.
                String[] postions = temp.split(",");
                // Each kept chapter id is paired with the kept position at the same index. Every
                // queued item carries the kept-position count.
                for (int j = 0; j < keptIds.size(); j++) {
                    String cha_id = keptIds.get(j);
                    String position1 = postions[j];
                    DownloadBookService3.add(new DownloadQueue3(album_id, cha_id, position1, postions.length));
                }

            }
        });

        tv_down1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same steps as the first row but for index 1, so this handler needs two entries
                // in the list.
                album_id = listdownAll.get(1).getAlbum_id();
                String position = listdownAll.get(1).getPosition();
                String chapterId = listdownAll.get(1).getChapter_id();
                String[] chapterIds = chapterId.split(",");
                List<String> keptIds = new ArrayList<>();
                String temp = "";
                String[] pos = position.split(",");
                for (int i = 0; i < pos.length; i++) {
                    int chapterPosition = Integer.parseInt(pos[i]);
                    if (CollectionsManager.getInstance().getChapterFile(album_id, chapterPosition) == null) {
                        temp = temp + chapterPosition + ",";
                        if (i < chapterIds.length) {
                            keptIds.add(chapterIds[i]);
                        }
                    }
                }
                String[] postions = temp.split(",");
                for (int j = 0; j < keptIds.size(); j++) {
                    String cha_id = keptIds.get(j);
                    String position1 = postions[j];
                    DownloadBookService3.add(new DownloadQueue3(album_id, cha_id, position1, postions.length));
                }

            }
        });

    }
}
