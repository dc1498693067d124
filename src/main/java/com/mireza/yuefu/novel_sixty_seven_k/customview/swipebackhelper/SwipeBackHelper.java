package com.mireza.yuefu.novel_sixty_seven_k.customview.swipebackhelper;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Swipe-to-finish for the screens whose base turns it on: each such activity gets a page, made in
 * onCreate, put around its content in onPostCreate and dropped in onDestroy.
 */
public class SwipeBackHelper {

    private static final List<SwipeBackPage> pages = new ArrayList<>();

    public static void onCreate(Activity activity) {
        if (getCurrentPage(activity) == null) {
            pages.add(new SwipeBackPage(activity));
        }
    }

    public static void onPostCreate(Activity activity) {
        SwipeBackPage page = getCurrentPage(activity);
        if (page != null) {
            page.attach();
        }
    }

    public static void onDestroy(Activity activity) {
        SwipeBackPage page = getCurrentPage(activity);
        if (page != null) {
            pages.remove(page);
        }
    }

    /** The page of this activity, or null when the activity has none. */
    public static SwipeBackPage getCurrentPage(Activity activity) {
        for (SwipeBackPage page : pages) {
            if (page.activity == activity) {
                return page;
            }
        }
        return null;
    }
}
