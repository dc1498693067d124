/*
 * A text view that draws emoticon codes as images in two modes chosen by isSetText. In the default
 * mode setText works like EmoticonsEditText, placing a still image over each known code.
 * setSpanText switches to the animated mode: replace decodes each matched code's resource as a GIF
 * into a SpanInfo. A TextRunnable posted on the given handler then redraws the whole text with
 * each span's current frame, reposting itself while any span has more than one frame. Detaching
 * sets stop, which ends the reposting after the pending tick.
 */
package com.mireza.yuefu.novel_sixty_seven_k.customview.comment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import com.mireza.yuefu.novel_sixty_seven_k.utils.emoticon.EmoticonUtil;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Replace the string with emoticon
 */

public class EmoticonsTextView extends TextView {
    boolean stop = false;
    /**
     * Cleared by setSpanText, and nothing in this class sets it back. After the first call,
     * setText no longer builds spans and only shows what TextRunnable builds.
     */
    boolean isSetText = true;
    /**
     * The raw text, codes included, over which every animation tick rebuilds its spans.
     */
    private String myText;
    private Handler handler;
    TextRunnable run;
    /**
     * One entry per parsed emoticon match, in text order, filled by replace and read by
     * TextRunnable; cleared at each setSpanText.
     */
    private ArrayList<SpanInfo> spanInfoList = null;

    public EmoticonsTextView(Context context) {
        super(context);
        spanInfoList = new ArrayList<EmoticonsTextView.SpanInfo>();
    }

    public EmoticonsTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        spanInfoList = new ArrayList<EmoticonsTextView.SpanInfo>();
    }

    public EmoticonsTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        spanInfoList = new ArrayList<EmoticonsTextView.SpanInfo>();
    }

    /*
     * (non-Javadoc)
     * @see
     * android.widget.TextView#setText(java.lang.CharSequence,
     * android.widget.TextView.BufferType)
     */
    @Override
    public void setText(CharSequence text, BufferType type) {
        if (isSetText) {// 区分普通文本和动态表情文本
            if (!TextUtils.isEmpty(text)) {
                super.setText(replaceSetText(text), type);
            } else {
                super.setText(text, type);
            }
        } else {
            super.setText(text, type);
        }

    }

    private Pattern buildPattern() {
        StringBuilder patternString = new StringBuilder(EmoticonUtil.mEmoticons_Zem.size() * 3);
        patternString.append('(');
        for (int i = 0; i < EmoticonUtil.mEmoticons_Zem.size(); i++) {
            patternString.append(Pattern.quote(EmoticonUtil.mEmoticons_Zem.get(i)));
            patternString.append('|');
        }
        patternString.replace(patternString.length() - 1, patternString.length(), ")");

        return Pattern.compile(patternString.toString());
    }

    private CharSequence replaceSetText(CharSequence text) {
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
                        builder.setSpan(span, matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }

            return builder;
        } catch (Exception e) {
            return text;
        }
    }

    private void replace(String classic) {
        myText = classic;
        // Any exception ends parsing silently: spans already added stay, and later matches get
        // none.
        try {
            SpannableStringBuilder builder = new SpannableStringBuilder(classic);
            Pattern pattern = buildPattern();
            Matcher matcher = pattern.matcher(classic);

            while (matcher.find()) {
                if (EmoticonUtil.mEmoticons.containsKey(matcher.group())) {
                    int resId = EmoticonUtil.mEmoticons.get(matcher.group());
                    parseGif(resId, matcher.start(), matcher.end());
                }
            }
        } catch (Exception e) {
        }
    }

    private void parseTex(String tex) {
        myText = tex;
        Pattern pattern = Pattern.compile("\\\\..");
        Matcher matcher = pattern.matcher(tex);
        while (matcher.find()) {
            matcher.group();
        }
    }

    private void parseBmp(int resId, int start, int end) {
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), resId);
        new ImageSpan(getContext(), bitmap);

        SpanInfo spanInfo = new SpanInfo();
        spanInfo.currentFrameIndex = 0;
        spanInfo.frameCount = 1;
        spanInfo.start = start;
        spanInfo.end = end;
        spanInfo.delay = 100;
        spanInfo.mapList.add(bitmap);
        spanInfoList.add(spanInfo);
        return;
    }

    /**
     * Animation state for one emoticon: its decoded frames in order, the index of the frame to
     * draw next, the character range it covers, and the delay used when it is the last span.
     */
    private class SpanInfo {
        public SpanInfo() {
            mapList = new ArrayList<Bitmap>();
            delay = 0;
            currentFrameIndex = 0;
            frameCount = 0;
            end = 0;
            start = 0;
        }

        ArrayList<Bitmap> mapList;
        int delay;
        int currentFrameIndex;
        int frameCount;
        int end, start;
    }

    private void parseGif(int resId, int start, int end) {
        GifOpenHelper gifDecoder = new GifOpenHelper();

        InputStream is = getContext().getResources().openRawResource(resId);
        gifDecoder.read(is);

        SpanInfo spanInfo = new SpanInfo();

        spanInfo.currentFrameIndex = 0;
        spanInfo.frameCount = gifDecoder.getFrameCount();
        spanInfo.start = start;
        spanInfo.end = end;
        spanInfo.mapList.add(gifDecoder.getImage());
        int getDelay;
        // Parsing a match re-arms an animation that a detach had stopped.
        stop = false;

        // For a multi-frame GIF, frames 1 onward are pulled with nextBitmap after frame 0 from
        // getImage, and delay keeps only the last frame's value. A single frame gets a fixed 1000
        // ms delay.
        if (gifDecoder.getFrameCount() > 1) {
            for (int i = 1; i < gifDecoder.getFrameCount(); i++) {

                Bitmap image = gifDecoder.nextBitmap();
                spanInfo.mapList.add(image);
                getDelay = gifDecoder.getDelay(i);
                spanInfo.delay = getDelay;
            }
            spanInfoList.add(spanInfo);
        } else {

            spanInfo.delay = 1000;
            spanInfoList.add(spanInfo);

        }

    }

    public void setSpanText(Handler handler, String text) {

        isSetText = false;
        // The previous loop is removed from its own handler before the list is cleared, so it
        // cannot tick over emptied or new span data.
        if (this.handler != null && run != null) {
            this.handler.removeCallbacks(run);
        }
        spanInfoList.clear();
        this.handler = handler;

        replace(text);
        run = new TextRunnable();

        // The first frame is drawn on the handler's next pass rather than inside this call.
        handler.post(run);

    }

    public class TextRunnable implements Runnable {

        @Override
        public void run() {
            try {

                int imageCount = 0;

                SpannableString sb = new SpannableString("" + myText);
                Bitmap bitmap;
                ImageSpan span;
                SpanInfo spanInfo = null;

                for (int i = 0; i < spanInfoList.size(); i++) {
                    spanInfo = spanInfoList.get(i);
                    // imageCount counts the animated spans seen so far, so sizing depends on
                    // order: spans that are static, animated, static are scaled to 30, 60 and 60
                    // pixels.
                    if (spanInfo.mapList.size() > 1) {
                        imageCount++;
                    }
                    // 在缓存图片里拿图片
                    bitmap = spanInfo.mapList.get(spanInfo.currentFrameIndex);
                    // Wraps the frame index, e.g. with 3 frames it goes 0, 1, 2, 0. A frameCount
                    // of 0 throws here, and the catch drops the tick without reposting.
                    spanInfo.currentFrameIndex = (spanInfo.currentFrameIndex + 1) % spanInfo.frameCount;
                    Bitmap bitmapSizeChange;
                    if (imageCount != 0) {
                        bitmapSizeChange = Bitmap.createScaledBitmap(bitmap, 60, 60, true);
                    } else {
                        bitmapSizeChange = Bitmap.createScaledBitmap(bitmap, 30, 30, true);
                    }

                    span = new ImageSpan(getContext(), bitmapSizeChange);
                    sb.setSpan(span, spanInfo.start, spanInfo.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                // With isSetText false, this setText passes the spans straight to the base view.
                setText(sb);

                if (imageCount != 0 && !stop) {
                    // spanInfo is the last span in the list, so its delay paces every animation.
                    // With no spans, imageCount stays 0 and the null spanInfo is never read.
                    handler.postDelayed(this, spanInfo.delay);

                }

            } catch (Exception e) {
            }
        }
    }

    /**
     * 视图移除后停止表情动画
     */
    @Override
    protected void onDetachedFromWindow() {
        // Set before the base detach; a tick already posted still runs once but does not repost.
        stop = true;
        super.onDetachedFromWindow();
    }
}
