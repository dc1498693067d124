package com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.read;

import java.io.Serializable;

/**
 * 读取、保存书签数据
 */

public class BookMark implements Serializable {

    /**
     * 起始位置
     */
    public int startPos;

    /**
     * 终点位置
     */
    public int endPos;

    /**
     * 当前章节
     */
    public int chapter;

    /**
     * 描述
     */
    public String desc = "";

    /**
     * 标题
     */
    public String title;
}
