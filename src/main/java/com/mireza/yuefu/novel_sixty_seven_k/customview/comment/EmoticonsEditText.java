/*
 * An edit text that draws each emoticon code in any non-empty text it is given as an image.
 * setText hands the text to replace, which builds one regex from the shared code list. It then
 * lays an image span over every match that the code-to-resource map knows and whose resource
 * decodes.
 */
package com.mireza.yuefu.novel_sixty_seven_k.customview.comment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.widget.EditText;

import com.mireza.yuefu.novel_sixty_seven_k.utils.emoticon.EmoticonUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Replace the string with emoticon
 *
 */
public class EmoticonsEditText extends EditText {

    public EmoticonsEditText(Context context) {
        super(context);
    }

    public EmoticonsEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public EmoticonsEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /*
     * (non-Javadoc)
     *
     * @see android.widget.TextView#setText(java.lang.CharSequence,
     * android.widget.TextView.BufferType)
     */
    @Override
    public void setText(CharSequence text, BufferType type) {
        if (!TextUtils.isEmpty(text)) {
            super.setText(replace(text), type);
        } else {
            super.setText(text, type);
        }
    }

    private Pattern buildPattern() {
        // The codes are joined as quoted alternatives, e.g. codes :a and :b give (\Q:a\E|\Q:b\E),
        // and the trailing bar is then swapped for the closing parenthesis. Java tries
        // alternatives left to right, so when one code is a prefix of another, the one earlier in
        // the list wins.
        StringBuilder patternString = new StringBuilder(EmoticonUtil.mEmoticons_Zem.size() * 3);
        patternString.append('(');
        for (int i = 0; i < EmoticonUtil.mEmoticons_Zem.size(); i++) {
            patternString.append(Pattern.quote(EmoticonUtil.mEmoticons_Zem.get(i)));
            patternString.append('|');
        }
        // With an empty list the lone opening parenthesis is what gets replaced, leaving a single
        // closing one that fails to compile; replace then returns the text unchanged.
        patternString.replace(patternString.length() - 1, patternString.length(), ")");

        return Pattern.compile(patternString.toString());
    }

    private CharSequence replace(CharSequence text) {
        try {
            SpannableStringBuilder builder = new SpannableStringBuilder(text);
            Pattern pattern = buildPattern();
            Matcher matcher = pattern.matcher(text);

            while (matcher.find()) {
                if (EmoticonUtil.mEmoticons.containsKey(matcher.group())) {

                    int resId = EmoticonUtil.mEmoticons.get(matcher.group());
                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(), resId);

                    if (bitmap != null) {
                        ImageSpan span = new ImageSpan(getContext(), bitmap);
                        // Exclusive bounds keep text typed right next to an emoticon outside its
                        // image span.
                        builder.setSpan(span, matcher.start(), matcher.end(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }

            return builder;
        } catch (Exception e) {
            return text;
        }

    }
}
