package com.mireza.yuefu.novel_sixty_seven_k.activity.local;

import com.mireza.yuefu.novel_sixty_seven_k.activity.page.PageMode;
import com.mireza.yuefu.novel_sixty_seven_k.activity.page.PageStyle;
import com.mireza.yuefu.novel_sixty_seven_k.activity.utils.ScreenUtils;
import com.mireza.yuefu.novel_sixty_seven_k.utils.SharedPrefsUtil;

/**
 * The reader's settings, kept in the app's preferences. Text size and page mode sit under the keys
 * the reading screen reads back after listening ("text_size", and "read_type" as the mode's
 * position in {@link PageMode}).
 */
public class ReadSettingManager {

    /** Text size in pixels when the reader has none stored. */
    public static final int DEFAULT_TEXT_SIZE = 46;

    private static final String TEXT_SIZE = "text_size";
    private static final String PAGE_MODE = "read_type";
    private static final String PAGE_STYLE = "read_page_style";
    private static final String TEXT_DEFAULT = "read_text_default";
    private static final String BRIGHTNESS = "read_brightness";
    private static final String BRIGHTNESS_AUTO = "read_brightness_auto";
    private static final String NIGHT_MODE = "read_night_mode";
    private static final String PROTECT_EYE = "read_protect_eye";
    private static final String FULL_SCREEN = "read_full_screen";
    private static final String VOLUME_TURN_PAGE = "read_volume_turn_page";
    private static final String LINES_SPACES = "read_lines_spaces";

    private static final ReadSettingManager INSTANCE = new ReadSettingManager();

    public static ReadSettingManager getInstance() {
        return INSTANCE;
    }

    public int getTextSize() {
        return SharedPrefsUtil.getValue(TEXT_SIZE, DEFAULT_TEXT_SIZE);
    }

    public void setTextSize(int textSize) {
        SharedPrefsUtil.putValue(TEXT_SIZE, textSize);
    }

    public boolean isDefaultTextSize() {
        return SharedPrefsUtil.getValue(TEXT_DEFAULT, false);
    }

    public void setDefaultTextSize(boolean isDefault) {
        SharedPrefsUtil.putValue(TEXT_DEFAULT, isDefault);
    }

    /**
     * @return the kept mode; SIMULATION when none is kept or the kept value is out of range
     */
    public PageMode getPageMode() {
        int mode = SharedPrefsUtil.getValue(PAGE_MODE, 0);
        PageMode[] modes = PageMode.values();
        return mode >= 0 && mode < modes.length ? modes[mode] : PageMode.SIMULATION;
    }

    public void setPageMode(PageMode mode) {
        SharedPrefsUtil.putValue(PAGE_MODE, mode.ordinal());
    }

    /**
     * @return the kept background; BG_0 when none is kept
     */
    public PageStyle getPageStyle() {
        int style = SharedPrefsUtil.getValue(PAGE_STYLE, 0);
        PageStyle[] styles = PageStyle.values();
        return style >= 0 && style < styles.length ? styles[style] : PageStyle.BG_0;
    }

    public void setPageStyle(PageStyle style) {
        SharedPrefsUtil.putValue(PAGE_STYLE, style.ordinal());
    }

    /**
     * @return the screen's brightness, 0 to 255
     */
    public int getBrightness() {
        return SharedPrefsUtil.getValue(BRIGHTNESS, 40);
    }

    public void setBrightness(int brightness) {
        SharedPrefsUtil.putValue(BRIGHTNESS, brightness);
    }

    /**
     * @return whether the screen follows the system's brightness (the default)
     */
    public boolean isBrightnessAuto() {
        return SharedPrefsUtil.getValue(BRIGHTNESS_AUTO, true);
    }

    public void setAutoBrightness(boolean auto) {
        SharedPrefsUtil.putValue(BRIGHTNESS_AUTO, auto);
    }

    public boolean isNightMode() {
        return SharedPrefsUtil.getValue(NIGHT_MODE, false);
    }

    public void setNightMode(boolean nightMode) {
        SharedPrefsUtil.putValue(NIGHT_MODE, nightMode);
    }

    public boolean isProtectEye() {
        return SharedPrefsUtil.getValue(PROTECT_EYE, false);
    }

    public void setProtectEye(boolean protectEye) {
        SharedPrefsUtil.putValue(PROTECT_EYE, protectEye);
    }

    public boolean isFullScreen() {
        return SharedPrefsUtil.getValue(FULL_SCREEN, false);
    }

    public boolean isVolumeTurnPage() {
        return SharedPrefsUtil.getValue(VOLUME_TURN_PAGE, false);
    }

    public void setVolumeTurnPage(boolean volumeTurnPage) {
        SharedPrefsUtil.putValue(VOLUME_TURN_PAGE, volumeTurnPage);
    }

    /**
     * @return the space between two lines of text in pixels
     */
    public int getLinesSpaces() {
        return SharedPrefsUtil.getValue(LINES_SPACES, ScreenUtils.dpToPx(10));
    }
}
