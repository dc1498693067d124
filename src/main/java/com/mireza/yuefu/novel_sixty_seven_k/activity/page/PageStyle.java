package com.mireza.yuefu.novel_sixty_seven_k.activity.page;

import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;

import com.mireza.yuefu.novel_sixty_seven_k.R;

/**
 * The page's background and text colours. BG_0 to BG_4 are the five backgrounds the setting dialog
 * offers (nb_read_bg_1 to nb_read_bg_5); NIGHT is used while night mode is on.
 */
public enum PageStyle {
    BG_0(R.color.nb_read_bg_1, 0xFF212121),
    BG_1(R.color.nb_read_bg_2, 0xFF4A3B28),
    BG_2(R.color.nb_read_bg_3, 0xFF233A25),
    BG_3(R.color.nb_read_bg_4, 0xFF22313F),
    BG_4(R.color.nb_read_bg_5, 0xFFD8D8D8),
    NIGHT(android.R.color.black, 0xFF8C8C8C);

    private final int bgColor;
    private final int fontColor;

    PageStyle(@ColorRes int bgColor, @ColorInt int fontColor) {
        this.bgColor = bgColor;
        this.fontColor = fontColor;
    }

    /**
     * @return the background's colour resource
     */
    @ColorRes
    public int getBgColor() {
        return bgColor;
    }

    @ColorInt
    public int getFontColor() {
        return fontColor;
    }
}
