package com.mireza.yuefu.novel_sixty_seven_k.activity.page;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.text.TextPaint;

import com.mireza.yuefu.novel_sixty_seven_k.activity.bean.BookRecordBean;
import com.mireza.yuefu.novel_sixty_seven_k.activity.local.ReadSettingManager;
import com.mireza.yuefu.novel_sixty_seven_k.activity.utils.BookManager;
import com.mireza.yuefu.novel_sixty_seven_k.activity.utils.IOUtils;
import com.mireza.yuefu.novel_sixty_seven_k.activity.utils.ScreenUtils;
import com.mireza.yuefu.novel_sixty_seven_k.databasedb.BookRecordBeanDao;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookContent;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookDetailsTest;
import com.mireza.yuefu.novel_sixty_seven_k.utils.SharedPrefsUtil;
import com.mireza.yuefu.novel_sixty_seven_k.utils.date.DbHelper;
import com.mireza.yuefu.novel_sixty_seven_k.utils.read_book.CollectionsManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Locale;

/**
 * Lays a book out in pages for the reading view and moves through them. It keeps the catalogue
 * (from the book's chapters), the current chapter and page, and the laid-out pages of the current
 * chapter and of the neighbours it came from. A chapter's text is read from its downloaded file or
 * from the file the reading screen saved when it fetched it; a chapter with neither is asked for
 * through {@link OnPageChangeListener#requestChapters}, and {@link #openChapter()} lays it out once
 * it is there. Text is split into lines that fit the view's width and pages that fit its height
 * at the kept text size. Where the reader was is kept per book when it leaves.
 */
public class PageLoader {

    /** The current chapter's text is being fetched. */
    public static final int STATUS_LOADING = 1;
    /** The current chapter is laid out in pages. */
    public static final int STATUS_FINISH = 2;
    /** Fetching the current chapter failed. */
    public static final int STATUS_ERROR = 3;
    /** The current chapter has no text. */
    public static final int STATUS_EMPTY = 4;
    /** The book has no chapters. */
    public static final int STATUS_CATEGORY_EMPTY = 5;

    private static final String INDENT = "\u3000\u3000";
    private static final int MARGIN_WIDTH_DP = 15;
    private static final int MARGIN_HEIGHT_DP = 28;
    private static final int TIP_SIZE_SP = 12;
    private static final int EXTRA_TITLE_SIZE_SP = 4;

    /** The page's state, one of the STATUS_ values. */
    public int mStatus = STATUS_LOADING;

    private final PageView mPageView;
    private final Context mContext;
    private final BookDetailsTest mCollBook;
    private final ReadSettingManager mSettingManager;
    private OnPageChangeListener mPageChangeListener;

    private List<TxtChapter> mChapterList = new ArrayList<>();
    /** Chapters asked for, so that none is asked for twice at once; opening a chapter asks again. */
    private final Set<TxtChapter> mRequested = new HashSet<>();
    private boolean isChapterListPrepare = false;
    private boolean isChapterOpen = false;
    private boolean isClose = false;
    private int mCurChapterPos = 0;
    /** The page the next opening of a chapter starts at: the kept one first; -1 stays on the page shown. */
    private int mOpenPagePos = 0;
    private List<TxtPage> mPrePageList;
    private List<TxtPage> mCurPageList;
    private List<TxtPage> mNextPageList;
    private TxtPage mCurPage;
    private BookRecordBean mBookRecord;

    /** Where the reader was before the turn that is going on, to go back to if it is cancelled. */
    private int mCancelChapterPos;
    private int mCancelStatus;
    private TxtPage mCancelPage;
    private List<TxtPage> mCancelPrePageList;
    private List<TxtPage> mCancelCurPageList;
    private List<TxtPage> mCancelNextPageList;

    private TextPaint mTextPaint;
    private TextPaint mTitlePaint;
    private TextPaint mTipPaint;
    private Paint mSpeakPaint;

    private int mMarginWidth;
    private int mMarginHeight;
    private int mVisibleWidth;
    private int mVisibleHeight;
    private int mDisplayWidth;
    private int mDisplayHeight;
    private int mTextSize;
    private int mTitleSize;
    private int mTextInterval;
    private int mTitleInterval;
    private int mTextPara;
    private int mTitlePara;

    private PageMode mPageMode;
    private PageStyle mPageStyle;
    private boolean isNightMode;
    private int mBgColor;
    private int mTextColor;
    private int mBatteryLevel = 100;

    /** The characters of the current page being read aloud, as offsets into its joined lines. */
    private int mSpeakStart = -1;
    private int mSpeakEnd = -1;

    public PageLoader(PageView pageView, BookDetailsTest collBook) {
        mPageView = pageView;
        mContext = pageView.getContext();
        mCollBook = collBook;
        mSettingManager = ReadSettingManager.getInstance();
        mPageMode = mSettingManager.getPageMode();
        mPageStyle = mSettingManager.getPageStyle();
        isNightMode = mSettingManager.isNightMode();
        mMarginWidth = ScreenUtils.dpToPx(MARGIN_WIDTH_DP);
        mMarginHeight = ScreenUtils.dpToPx(MARGIN_HEIGHT_DP);

        mTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        mTitlePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        mTitlePaint.setFakeBoldText(true);
        mTipPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        mTipPaint.setTextSize(ScreenUtils.spToPx(TIP_SIZE_SP));
        mSpeakPaint = new Paint();
        mSpeakPaint.setColor(0x55E7636E);
        setUpTextParams(mSettingManager.getTextSize());
        applyColors();
        mPageView.setPageMode(mPageMode);
        prepareBook();
    }

    private void prepareBook() {
        String bookId = mCollBook.getId();
        if (bookId != null) {
            mBookRecord = recordDao().load(bookId);
        }
        if (mBookRecord == null) {
            mBookRecord = new BookRecordBean();
            mBookRecord.setBookId(bookId);
        }
        mCurChapterPos = Math.max(0, mBookRecord.getChapter());
        mOpenPagePos = Math.max(0, mBookRecord.getPagePos());
    }

    private BookRecordBeanDao recordDao() {
        return DbHelper.getInstance(mContext).getmDaoSession().getBookRecordBeanDao();
    }

    private void setUpTextParams(int textSize) {
        mTextSize = textSize;
        mTitleSize = textSize + ScreenUtils.spToPx(EXTRA_TITLE_SIZE_SP);
        mTextInterval = mSettingManager.getLinesSpaces();
        mTitleInterval = mTextInterval;
        mTextPara = mTextSize;
        mTitlePara = mTitleSize;
        mTextPaint.setTextSize(mTextSize);
        mTitlePaint.setTextSize(mTitleSize);
    }

    private void applyColors() {
        PageStyle style = isNightMode ? PageStyle.NIGHT : mPageStyle;
        mBgColor = ContextCompat.getColor(mContext, style.getBgColor());
        mTextColor = style.getFontColor();
        mTextPaint.setColor(mTextColor);
        mTitlePaint.setColor(mTextColor);
        mTipPaint.setColor(mTextColor);
        mTipPaint.setAlpha(160);
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        mPageChangeListener = listener;
    }

    // ------------------------------------------------------------------ the book and its catalogue

    public BookDetailsTest getCollBook() {
        return mCollBook;
    }

    /**
     * Builds the catalogue from the book's chapters, in their order, and opens the current chapter
     * if none is open yet. From another thread the work is handed to the main thread.
     */
    public void refreshChapterList() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mPageView.post(new Runnable() {
                @Override
                public void run() {
                    refreshChapterList();
                }
            });
            return;
        }
        if (isClose) {
            return;
        }
        List<TxtChapter> chapters = new ArrayList<>();
        List<BookContent> contents = mCollBook.getBookChapters();
        if (contents != null) {
            for (BookContent content : contents) {
                chapters.add(new TxtChapter(mCollBook.getId(), content.getId(), content.getTitle(),
                        content.getPosition()));
            }
        }
        mChapterList = chapters;
        isChapterListPrepare = true;
        if (mPageChangeListener != null) {
            mPageChangeListener.onCategoryFinish(mChapterList);
        }
        if (!isChapterOpen) {
            openChapter();
        }
    }

    public List<TxtChapter> getChapterCategory() {
        return mChapterList;
    }

    // ------------------------------------------------------------------ opening and laying out

    /**
     * Called by the view once it knows its size: lays the current chapter out again for it, or
     * opens it if it was waiting for the size.
     */
    void prepareDisplay(int w, int h) {
        mDisplayWidth = w;
        mDisplayHeight = h;
        mVisibleWidth = Math.max(1, w - mMarginWidth * 2);
        mVisibleHeight = Math.max(1, h - mMarginHeight * 2);
        if (isChapterOpen) {
            relayout();
        } else {
            openChapter();
        }
    }

    /**
     * Opens the current chapter at the page it is to start at: lays it out when its text is
     * there, otherwise asks for it and shows that it is loading.
     */
    public void openChapter() {
        if (isClose || !mPageView.isPrepare() || !isChapterListPrepare) {
            return;
        }
        if (mChapterList.isEmpty()) {
            mStatus = STATUS_CATEGORY_EMPTY;
            mPageView.drawCurPage();
            return;
        }
        mCurChapterPos = Math.max(0, Math.min(mCurChapterPos, mChapterList.size() - 1));
        mPrePageList = null;
        mNextPageList = null;
        if (loadCurrentChapter()) {
            mCurPage = getCurPage(mOpenPagePos >= 0 ? mOpenPagePos : getPagePos());
            mOpenPagePos = -1;
            isChapterOpen = true;
        } else {
            mCurPage = emptyPage();
        }
        mPageView.drawCurPage();
        pageChanged();
    }

    /**
     * Lays the current chapter out again (a new size or text size), staying on the same page as
     * far as it still exists.
     */
    private void relayout() {
        mPrePageList = null;
        mNextPageList = null;
        if (mStatus == STATUS_FINISH && mCurPage != null) {
            int pagePos = mCurPage.position;
            loadCurrentChapter();
            mCurPage = getCurPage(pagePos);
            pageChanged();
        }
        mPageView.drawCurPage();
    }

    /**
     * Lays out the current chapter, sets the status and reports the chapter to the listener.
     *
     * @return false when its text is not there yet (it has been asked for)
     */
    private boolean loadCurrentChapter() {
        mSpeakStart = -1;
        mSpeakEnd = -1;
        mCurPageList = loadPageList(mCurChapterPos);
        if (mCurPageList == null) {
            mStatus = STATUS_LOADING;
            // An earlier answer may have brought no text (a chapter still to be bought).
            mRequested.remove(mChapterList.get(mCurChapterPos));
        } else {
            mStatus = mCurPageList.isEmpty() ? STATUS_EMPTY : STATUS_FINISH;
        }
        requestMissingChapters();
        if (mPageChangeListener != null) {
            mPageChangeListener.onChapterChange(mCurChapterPos);
            mPageChangeListener.onPageCountChange(mCurPageList != null ? mCurPageList.size() : 0);
        }
        return mCurPageList != null;
    }

    /**
     * Asks for the text of the current chapter and of the next one when it is not there and has
     * not been asked for yet.
     */
    private void requestMissingChapters() {
        List<TxtChapter> missing = new ArrayList<>();
        for (int i = mCurChapterPos; i <= mCurChapterPos + 1 && i < mChapterList.size(); i++) {
            TxtChapter chapter = mChapterList.get(i);
            if (!hasChapterData(chapter) && mRequested.add(chapter)) {
                missing.add(chapter);
            }
        }
        if (!missing.isEmpty() && mPageChangeListener != null) {
            mPageChangeListener.requestChapters(missing);
        }
    }

    private boolean hasChapterData(TxtChapter chapter) {
        return getChapterFile(chapter) != null;
    }

    /**
     * @return the chapter's downloaded file, else the file saved when it was fetched, else null
     */
    private File getChapterFile(TxtChapter chapter) {
        File downloaded = CollectionsManager.getInstance()
                .getChapterFile(chapter.getBookId(), chapter.getPosition());
        if (downloaded != null) {
            return downloaded;
        }
        if (BookManager.isChapterCached(chapter.getBookId(), chapter.getTitle())) {
            return BookManager.getBookFile(chapter.getBookId(), chapter.getTitle());
        }
        return null;
    }

    /**
     * @return the chapter's pages, empty when it has no text, null when its text is not there
     */
    private List<TxtPage> loadPageList(int chapterPos) {
        if (mVisibleWidth <= 0 || chapterPos < 0 || chapterPos >= mChapterList.size()) {
            return null;
        }
        TxtChapter chapter = mChapterList.get(chapterPos);
        File file = getChapterFile(chapter);
        if (file == null) {
            return null;
        }
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
            return loadPages(chapter, reader);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            IOUtils.close(reader);
        }
    }

    /**
     * Splits the chapter into pages. The first page starts with the title in the title's size;
     * each paragraph of the text (a non-blank line) is indented and broken into lines that fit
     * the visible width, and a page takes lines while they fit the visible height. The last line
     * of a paragraph ends with "\n", which is followed by the paragraph's spacing.
     */
    private List<TxtPage> loadPages(TxtChapter chapter, BufferedReader reader) throws IOException {
        List<TxtPage> pages = new ArrayList<>();
        List<String> lines = new ArrayList<>();
        int restHeight = mVisibleHeight;
        int titleLines = 0;
        boolean hasText = false;
        boolean isTitle = true;
        String paragraph = chapter.getTitle() == null ? "" : chapter.getTitle().trim();
        while (isTitle || (paragraph = reader.readLine()) != null) {
            if (!isTitle) {
                paragraph = paragraph.replaceAll("^[\\s\u3000\u00a0]+|[\\s\u3000\u00a0]+$", "");
                if (paragraph.isEmpty()) {
                    continue;
                }
                paragraph = INDENT + paragraph;
                hasText = true;
            }
            TextPaint paint = isTitle ? mTitlePaint : mTextPaint;
            int interval = isTitle ? mTitleInterval : mTextInterval;
            int para = isTitle ? mTitlePara : mTextPara;
            while (paragraph.length() > 0) {
                int lineHeight = (int) paint.getTextSize();
                if (restHeight - lineHeight < 0 && !lines.isEmpty()) {
                    pages.add(newPage(pages.size(), chapter, lines, titleLines));
                    lines = new ArrayList<>();
                    titleLines = 0;
                    restHeight = mVisibleHeight;
                }
                int count = Math.max(1, paint.breakText(paragraph, true, mVisibleWidth, null));
                String line = paragraph.substring(0, count);
                paragraph = paragraph.substring(count);
                restHeight -= lineHeight;
                if (paragraph.isEmpty()) {
                    line += "\n";
                    restHeight -= para;
                } else {
                    restHeight -= interval;
                }
                lines.add(line);
                if (isTitle) {
                    titleLines++;
                }
            }
            isTitle = false;
        }
        if (!hasText) {
            return Collections.emptyList();
        }
        if (!lines.isEmpty()) {
            pages.add(newPage(pages.size(), chapter, lines, titleLines));
        }
        return pages;
    }

    private static TxtPage newPage(int position, TxtChapter chapter, List<String> lines, int titleLines) {
        TxtPage page = new TxtPage();
        page.position = position;
        page.title = chapter.getTitle();
        page.lines = lines;
        page.titleLines = titleLines;
        return page;
    }

    private TxtPage getCurPage(int pagePos) {
        if (mCurPageList == null || mCurPageList.isEmpty()) {
            return emptyPage();
        }
        return mCurPageList.get(Math.max(0, Math.min(pagePos, mCurPageList.size() - 1)));
    }

    /** A page without lines, standing for a chapter that is loading, failed or has no text. */
    private TxtPage emptyPage() {
        TxtPage page = new TxtPage();
        if (mCurChapterPos < mChapterList.size()) {
            page.title = mChapterList.get(mCurChapterPos).getTitle();
        }
        return page;
    }

    // ------------------------------------------------------------------ turning pages

    /**
     * Moves to the previous page, or to the last page of the previous chapter at the first one.
     * The view calls it when a turn back starts.
     *
     * @return false when there is nothing before
     */
    boolean prev() {
        if (!canTurnPage()) {
            return false;
        }
        if (mStatus == STATUS_FINISH && mCurPage.position > 0) {
            rememberForCancel();
            mCurPage = mCurPageList.get(mCurPage.position - 1);
            mPageView.drawNextPage();
            pageChanged();
            return true;
        }
        if (mCurChapterPos <= 0) {
            return false;
        }
        rememberForCancel();
        mNextPageList = mCurPageList;
        List<TxtPage> pages = mPrePageList;
        mPrePageList = null;
        enterChapter(mCurChapterPos - 1, pages);
        mCurPage = getCurPage(mCurPageList != null ? mCurPageList.size() - 1 : 0);
        mPageView.drawNextPage();
        pageChanged();
        return true;
    }

    /**
     * Moves to the next page, or to the first page of the next chapter at the last one. The view
     * calls it when a turn on starts.
     *
     * @return false when there is nothing after
     */
    boolean next() {
        if (!canTurnPage()) {
            return false;
        }
        if (mStatus == STATUS_FINISH && mCurPage.position < mCurPageList.size() - 1) {
            rememberForCancel();
            mCurPage = mCurPageList.get(mCurPage.position + 1);
            mPageView.drawNextPage();
            pageChanged();
            return true;
        }
        if (mCurChapterPos >= mChapterList.size() - 1) {
            return false;
        }
        rememberForCancel();
        mPrePageList = mCurPageList;
        List<TxtPage> pages = mNextPageList;
        mNextPageList = null;
        enterChapter(mCurChapterPos + 1, pages);
        mCurPage = getCurPage(0);
        mPageView.drawNextPage();
        pageChanged();
        return true;
    }

    /**
     * Makes the chapter current, with its pages when they are at hand.
     */
    private void enterChapter(int chapterPos, List<TxtPage> pages) {
        mCurChapterPos = chapterPos;
        if (pages != null) {
            mCurPageList = pages;
            mStatus = pages.isEmpty() ? STATUS_EMPTY : STATUS_FINISH;
            mSpeakStart = -1;
            mSpeakEnd = -1;
            requestMissingChapters();
            if (mPageChangeListener != null) {
                mPageChangeListener.onChapterChange(mCurChapterPos);
                mPageChangeListener.onPageCountChange(pages.size());
            }
        } else {
            loadCurrentChapter();
        }
    }

    private boolean canTurnPage() {
        if (!isChapterListPrepare || mChapterList.isEmpty() || mCurPage == null) {
            return false;
        }
        if (mStatus == STATUS_ERROR) {
            mStatus = STATUS_LOADING;
        }
        return true;
    }

    private void rememberForCancel() {
        mCancelChapterPos = mCurChapterPos;
        mCancelStatus = mStatus;
        mCancelPage = mCurPage;
        mCancelPrePageList = mPrePageList;
        mCancelCurPageList = mCurPageList;
        mCancelNextPageList = mNextPageList;
    }

    /**
     * The turn that was going on was given up: back to the page (and chapter) it started from.
     */
    void pageCancel() {
        if (mCancelPage == null) {
            return;
        }
        boolean chapterChanged = mCancelChapterPos != mCurChapterPos;
        mCurChapterPos = mCancelChapterPos;
        mStatus = mCancelStatus;
        mCurPage = mCancelPage;
        mPrePageList = mCancelPrePageList;
        mCurPageList = mCancelCurPageList;
        mNextPageList = mCancelNextPageList;
        mCancelPage = null;
        if (chapterChanged && mPageChangeListener != null) {
            mPageChangeListener.onChapterChange(mCurChapterPos);
            mPageChangeListener.onPageCountChange(mCurPageList != null ? mCurPageList.size() : 0);
        }
        pageChanged();
    }

    private void pageChanged() {
        if (mPageChangeListener != null && mCurPage != null) {
            mPageChangeListener.onPageChange(mCurPage.position);
        }
    }

    /**
     * Turns to the previous page with the page mode's animation.
     */
    public boolean skipToPrePage() {
        return mPageView.autoPrevPage();
    }

    /**
     * Turns to the next page with the page mode's animation.
     */
    public boolean skipToNextPage() {
        return mPageView.autoNextPage();
    }

    /**
     * Shows the page of the current chapter at once.
     */
    public void skipToPage(int pagePos) {
        if (!isChapterListPrepare || mCurPageList == null) {
            return;
        }
        mCurPage = getCurPage(pagePos);
        mPageView.drawCurPage();
        pageChanged();
    }

    /**
     * Opens the chapter at its first page. Before the catalogue is there the chapter is kept and
     * opened when it comes.
     */
    public void skipToChapter(int chapterPos) {
        mCurChapterPos = chapterPos;
        mOpenPagePos = 0;
        openChapter();
    }

    /**
     * @return false when the current chapter is the first
     */
    public boolean skipPreChapter() {
        if (mCurChapterPos <= 0 || !isChapterListPrepare) {
            return false;
        }
        skipToChapter(mCurChapterPos - 1);
        return true;
    }

    /**
     * @return false when the current chapter is the last
     */
    public boolean skipNextChapter() {
        if (mCurChapterPos >= mChapterList.size() - 1 || !isChapterListPrepare) {
            return false;
        }
        skipToChapter(mCurChapterPos + 1);
        return true;
    }

    /**
     * Opens the place {chapter, page}, e.g. of a bookmark.
     */
    public void setPosition(int[] position) {
        mCurChapterPos = position[0];
        mOpenPagePos = position[1];
        openChapter();
    }

    /**
     * @return {chapter, page} of the place shown
     */
    public int[] getReadPos() {
        return new int[]{mCurChapterPos, getPagePos()};
    }

    public int getChapterPos() {
        return mCurChapterPos;
    }

    public int getPagePos() {
        return mCurPage != null ? mCurPage.position : 0;
    }

    public int getPageStatus() {
        return mStatus;
    }

    public TxtPage getmCurPage() {
        return mCurPage;
    }

    public List<TxtPage> getmCurPageList() {
        return mCurPageList;
    }

    /**
     * Fetching the current chapter failed for good. A later turn to a chapter asks for it again.
     */
    public void chapterError() {
        mRequested.clear();
        mStatus = STATUS_ERROR;
        mPageView.drawCurPage();
    }

    // ------------------------------------------------------------------ settings

    public void setTextSize(int textSize) {
        setUpTextParams(textSize);
        relayout();
    }

    public void setPageMode(PageMode pageMode) {
        mPageMode = pageMode;
        mPageView.setPageMode(pageMode);
        mPageView.drawCurPage();
    }

    public void setPageStyle(PageStyle pageStyle) {
        mPageStyle = pageStyle;
        applyColors();
        mPageView.drawCurPage();
    }

    /**
     * Switches night mode and keeps the choice.
     */
    public void setNightMode(boolean nightMode) {
        mSettingManager.setNightMode(nightMode);
        isNightMode = nightMode;
        applyColors();
        mPageView.drawCurPage();
    }

    /**
     * Keeps the choice of the eye protection layer, which the reading screen shows over the page.
     */
    public void setProtectMode(boolean protectMode) {
        mSettingManager.setProtectEye(protectMode);
    }

    public void updateBattery(int level) {
        mBatteryLevel = level;
        if (!mPageView.isRunning()) {
            mPageView.drawCurPage();
        }
    }

    public void updateTime() {
        if (!mPageView.isRunning()) {
            mPageView.drawCurPage();
        }
    }

    /**
     * Marks the characters beginPos to endPos of the current page's text (its lines joined) as the
     * ones being read aloud.
     */
    public void setSpeakTvBgChange(int percent, int beginPos, int endPos, String content) {
        mSpeakStart = beginPos;
        mSpeakEnd = endPos;
        if (!mPageView.isRunning()) {
            mPageView.drawCurPage();
        }
    }

    // ------------------------------------------------------------------ keeping the place

    /**
     * Keeps the current chapter and page of the book, and the share of the book read for the
     * shelf ({bookId}-chapter, -startPos and -endPos: the chapter, 1-based, of the chapter count).
     */
    public void saveRecord() {
        if (mChapterList.isEmpty() || mCollBook.getId() == null) {
            return;
        }
        mBookRecord.setBookId(mCollBook.getId());
        mBookRecord.setChapter(mCurChapterPos);
        mBookRecord.setPagePos(getPagePos());
        recordDao().insertOrReplace(mBookRecord);
        SharedPrefsUtil.putValue(mCollBook.getId() + "-chapter", mCurChapterPos + 1);
        SharedPrefsUtil.putValue(mCollBook.getId() + "-startPos", mCurChapterPos + 1);
        SharedPrefsUtil.putValue(mCollBook.getId() + "-endPos", mChapterList.size());
    }

    public void closeBook() {
        isClose = true;
        isChapterListPrepare = false;
        isChapterOpen = false;
        mPrePageList = null;
        mCurPageList = null;
        mNextPageList = null;
        mCancelPage = null;
        mCancelPrePageList = null;
        mCancelCurPageList = null;
        mCancelNextPageList = null;
    }

    // ------------------------------------------------------------------ drawing

    /**
     * Draws the current page on the bitmap: the background, the chapter's title and the page
     * number, the battery and the time in the margins, and the page's lines (or what the page is
     * waiting for).
     */
    void drawPage(Bitmap bitmap) {
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(mBgColor);
        drawTips(canvas);
        if (mStatus == STATUS_FINISH && mCurPage != null) {
            drawContent(canvas, mCurPage);
        } else {
            String tip;
            switch (mStatus) {
                case STATUS_LOADING:
                    tip = "正在拼命加载中...";
                    break;
                case STATUS_ERROR:
                    tip = "加载失败，请稍后重试";
                    break;
                case STATUS_EMPTY:
                    tip = "本章没有内容";
                    break;
                default:
                    tip = "目录列表为空";
                    break;
            }
            float x = (mDisplayWidth - mTextPaint.measureText(tip)) / 2;
            canvas.drawText(tip, x, mDisplayHeight / 2f, mTextPaint);
        }
    }

    private void drawTips(Canvas canvas) {
        float tipHeight = mTipPaint.getTextSize();
        float top = (mMarginHeight - tipHeight) / 2 + tipHeight;
        String title = mCurPage != null && mCurPage.title != null ? mCurPage.title : mCollBook.getAlbum_name();
        if (title != null) {
            canvas.drawText(title, mMarginWidth, top, mTipPaint);
        }
        float bottom = mDisplayHeight - (mMarginHeight - tipHeight) / 2;
        if (mStatus == STATUS_FINISH && mCurPageList != null) {
            canvas.drawText((getPagePos() + 1) + "/" + mCurPageList.size(), mMarginWidth, bottom, mTipPaint);
        }
        String state = mBatteryLevel + "%  "
                + new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date());
        canvas.drawText(state, mDisplayWidth - mMarginWidth - mTipPaint.measureText(state), bottom, mTipPaint);
    }

    private void drawContent(Canvas canvas, TxtPage page) {
        float top = mMarginHeight;
        int offset = 0;
        for (int i = 0; i < page.lines.size(); i++) {
            String line = page.lines.get(i);
            boolean isTitle = i < page.titleLines;
            boolean paragraphEnd = line.endsWith("\n");
            String text = paragraphEnd ? line.substring(0, line.length() - 1) : line;
            TextPaint paint = isTitle ? mTitlePaint : mTextPaint;
            top += paint.getTextSize();
            float x = isTitle ? (mDisplayWidth - paint.measureText(text)) / 2 : mMarginWidth;
            drawSpeakMark(canvas, text, offset, x, top, paint);
            canvas.drawText(text, x, top, paint);
            offset += line.length();
            if (isTitle) {
                top += paragraphEnd ? mTitlePara : mTitleInterval;
            } else {
                top += paragraphEnd ? mTextPara : mTextInterval;
            }
        }
    }

    /**
     * Marks the part of the line, which starts at offset in the page's text, that is being read.
     */
    private void drawSpeakMark(Canvas canvas, String text, int offset, float x, float baseline, Paint paint) {
        int from = Math.max(mSpeakStart, offset) - offset;
        int to = Math.min(mSpeakEnd, offset + text.length()) - offset;
        if (mSpeakStart < 0 || from >= to) {
            return;
        }
        float left = x + paint.measureText(text, 0, from);
        float right = x + paint.measureText(text, 0, to);
        canvas.drawRect(left, baseline - paint.getTextSize(), right, baseline + paint.descent(), mSpeakPaint);
    }

    /**
     * What the reading screen hears of the loader.
     */
    public interface OnPageChangeListener {
        /** The chapter at this position became the current one. */
        void onChapterChange(int pos);

        /** These chapters' texts are needed: fetch them and call openChapter. */
        void requestChapters(List<TxtChapter> requestChapters);

        /** The catalogue is ready. */
        void onCategoryFinish(List<TxtChapter> chapters);

        /** The current chapter has this many pages. */
        void onPageCountChange(int count);

        /** The page at this position of the current chapter is shown. */
        void onPageChange(int pos);
    }
}
