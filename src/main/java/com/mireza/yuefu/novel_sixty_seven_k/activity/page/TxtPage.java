package com.mireza.yuefu.novel_sixty_seven_k.activity.page;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a chapter: its index in the chapter, the chapter's title, and its lines. The first
 * titleLines lines are the title's, drawn larger; the rest are the text's.
 */
public class TxtPage {

    int position;
    String title;
    int titleLines;
    List<String> lines = new ArrayList<>();

    public String getTitle() {
        return title;
    }

    public List<String> getLines() {
        return lines;
    }
}
