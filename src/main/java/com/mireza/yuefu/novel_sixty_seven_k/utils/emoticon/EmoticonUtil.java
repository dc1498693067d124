package com.mireza.yuefu.novel_sixty_seven_k.utils.emoticon;

import com.mireza.yuefu.novel_sixty_seven_k.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The comment emoticons: the codes typed into a comment, in the panel's order, and the image
 * each code shows as.
 */
public class EmoticonUtil {

    /** Codes in the order the emoticon panel shows them. */
    public static final List<String> mEmoticons_Zem = new ArrayList<>();

    /** Code to the drawable that replaces it in text. */
    public static final Map<String, Integer> mEmoticons = new HashMap<>();

    static {
        add("[微笑]", R.drawable.emoticon_01);
        add("[大笑]", R.drawable.emoticon_02);
        add("[害羞]", R.drawable.emoticon_03);
        add("[流泪]", R.drawable.emoticon_04);
        add("[生气]", R.drawable.emoticon_05);
        add("[惊讶]", R.drawable.emoticon_06);
        add("[点赞]", R.drawable.emoticon_07);
        add("[爱心]", R.drawable.emoticon_08);
    }

    private static void add(String code, int resId) {
        mEmoticons_Zem.add(code);
        mEmoticons.put(code, resId);
    }
}
