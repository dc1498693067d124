/*
 * Builds three chapters of known text, saves the first two through BookManager.getBookFile, and
 * opens a PageLoader from a PageView laid out at 720x1280, so pages are cut to a real size. The
 * listener records chapter changes and chapter requests in lists that the tests read after paging.
 * Each test starts at chapter 0, page 0 under a fresh book id.
 */
package com.mireza.yuefu.novel_sixty_seven_k.activity.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.mireza.yuefu.novel_sixty_seven_k.activity.utils.BookManager;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookContent;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookDetailsTest;

import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * J14: the reader's paging rules, through the loader that the reading view makes for a book whose
 * chapters were saved the way the reading screen saves fetched chapters.
 */
@RunWith(RobolectricTestRunner.class)
public class PageLoaderTest {

    /**
     * save writes each chapter under its title, and the tests expect the loader to find the text
     * by book id and title.
     */
    private static final String[] TITLES = {"第一章 出发", "第二章 途中", "第三章 到达"};

    /**
     * texts.get(c) is chapter c's full body, kept so it can be compared against what the pages
     * hold.
     */
    private final List<String> texts = new ArrayList<>();
    /**
     * Positions passed to onChapterChange, in call order; tests read the last one.
     */
    private final List<Integer> chapterChanges = new ArrayList<>();
    /**
     * Chapters the loader asked for because their text was not at hand.
     */
    private final List<TxtChapter> requested = new ArrayList<>();
    private String bookId;
    private PageLoader loader;

    @Before
    public void setUp() throws IOException {
        // nanoTime gives each test its own book id, so files saved by an earlier test never make
        // the third chapter look present.
        bookId = "book" + System.nanoTime();
        List<BookContent> chapters = new ArrayList<>();
        for (int c = 0; c < TITLES.length; c++) {
            StringBuilder text = new StringBuilder();
            // 60 paragraphs, each a numbered lead-in, 30 characters and a CRLF blank line, long
            // enough to need more than one page.
            for (int p = 0; p < 60; p++) {
                text.append("  第").append(c + 1).append("章第").append(p + 1).append("段：");
                for (int i = 0; i < 30; i++) {
                    // Walks 60 consecutive code points from '甲', offset by chapter and paragraph,
                    // so neighbouring lines differ and a page out of order would change the joined
                    // text; e.g. chapter 0, paragraph 1, i 0 gives offset 3.
                    text.append((char) ('甲' + (c * 7 + p * 3 + i) % 60));
                }
                text.append("。\r\n\r\n");
            }
            texts.add(text.toString());
            BookContent chapter = new BookContent();
            // Ids 100 to 102; the loading test expects "102" in the request for the unsaved third
            // chapter.
            chapter.setId(String.valueOf(100 + c));
            chapter.setTitle(TITLES[c]);
            chapter.setPosition(c + 1);
            chapters.add(chapter);
        }
        // The first two chapters are at hand; the third is still to be fetched.
        save(0);
        save(1);

        BookDetailsTest book = new BookDetailsTest();
        book.setId(bookId);
        book.setAlbum_name("测试之书");
        // The loader comes from the view; the view is measured and laid out before the chapter
        // list is set and refreshed, so the first split uses the 720x1280 size.
        PageView view = new PageView(RuntimeEnvironment.getApplication());
        loader = view.getPageLoader(book);
        loader.setOnPageChangeListener(new PageLoader.OnPageChangeListener() {
            @Override
            public void onChapterChange(int pos) {
                chapterChanges.add(pos);
            }

            @Override
            public void requestChapters(List<TxtChapter> requestChapters) {
                requested.addAll(requestChapters);
            }

            @Override
            public void onCategoryFinish(List<TxtChapter> chapters) {
            }

            @Override
            public void onPageCountChange(int count) {
            }

            @Override
            public void onPageChange(int pos) {
            }
        });
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 720, 1280);
        // The first test expects STATUS_FINISH straight after this refresh, with no waiting.
        loader.getCollBook().setBookChapters(chapters);
        loader.refreshChapterList();
    }

    private void save(int chapter) throws IOException {
        // Writes the whole chapter to the file getBookFile names for this book and title,
        // replacing any earlier file.
        Writer writer = new FileWriter(BookManager.getBookFile(bookId, TITLES[chapter]));
        writer.write(texts.get(chapter));
        writer.close();
    }

    private static String withoutSpaces(String text) {
        // Drops whitespace and the ideographic space U+3000, so texts compare equal whatever
        // indentation and line breaks paging added or removed.
        return text.replaceAll("[\\s\u3000]", "");
    }

    @Test
    public void chapterSplitsIntoPagesThatHoldAllOfItInOrder() {
        assertEquals(PageLoader.STATUS_FINISH, loader.getPageStatus());
        List<TxtPage> pages = loader.getmCurPageList();
        assertTrue(pages.size() > 1);
        StringBuilder title = new StringBuilder();
        StringBuilder text = new StringBuilder();
        // Lines before page.titleLines belong to the title and the rest to the body; joined across
        // all pages they must give back the title and the chapter in order.
        for (int i = 0; i < pages.size(); i++) {
            TxtPage page = pages.get(i);
            assertEquals(TITLES[0], page.getTitle());
            assertFalse(page.getLines().isEmpty());
            for (int l = 0; l < page.getLines().size(); l++) {
                (l < page.titleLines ? title : text).append(page.getLines().get(l));
            }
        }
        assertEquals(withoutSpaces(TITLES[0]), withoutSpaces(title.toString()));
        assertEquals(withoutSpaces(texts.get(0)), withoutSpaces(text.toString()));
    }

    @Test
    public void nextAndPreviousPageCrossToTheNeighbouringChapterAtTheEnds() {
        // At chapter 0, page 0 there is no earlier page or chapter, so going back fails.
        assertFalse(loader.skipToPrePage());
        int count = loader.getmCurPageList().size();
        // Steps through every page of chapter 0, checking the position moves one page at a time.
        for (int i = 1; i < count; i++) {
            assertTrue(loader.skipToNextPage());
            assertEquals(0, loader.getChapterPos());
            assertEquals(i, loader.getPagePos());
        }
        // One step past the last page crosses into chapter 1 at its first page and reports
        // position 1 to the listener.
        assertTrue(loader.skipToNextPage());
        assertEquals(1, loader.getChapterPos());
        assertEquals(0, loader.getPagePos());
        assertEquals(TITLES[1], loader.getmCurPage().getTitle());
        assertEquals(Integer.valueOf(1), chapterChanges.get(chapterChanges.size() - 1));

        // Going back from chapter 1's first page lands on chapter 0's last page, count - 1, not
        // its first.
        assertTrue(loader.skipToPrePage());
        assertEquals(0, loader.getChapterPos());
        assertEquals(count - 1, loader.getPagePos());
        assertEquals(Integer.valueOf(0), chapterChanges.get(chapterChanges.size() - 1));
    }

    @Test
    public void chapterNotAtHandIsRequestedAndOpensOnceSaved() throws IOException {
        // Chapter 1 opens from its file, but chapter 2 has none, so the loader shows
        // STATUS_LOADING and asks the listener for it.
        assertTrue(loader.skipNextChapter());
        assertTrue(loader.skipNextChapter());
        assertEquals(2, loader.getChapterPos());
        assertEquals(PageLoader.STATUS_LOADING, loader.getPageStatus());
        assertEquals("102", requested.get(requested.size() - 1).getChapterId());
        // Chapter 2 is the last chapter, so skipping further fails.
        assertFalse(loader.skipNextChapter());

        // Once the file exists, which is how the reading screen stores a fetched chapter,
        // openChapter reads it and finishes.
        save(2);
        loader.openChapter();
        assertEquals(PageLoader.STATUS_FINISH, loader.getPageStatus());
        assertEquals(TITLES[2], loader.getmCurPage().getTitle());
    }

    @Test
    public void biggerFontGivesMorePages() {
        int pages = loader.getmCurPageList().size();
        // setTextSize re-splits the current chapter; the test relies on the starting size lying
        // between 30 and 60 px, so 60 must give more pages and 30 fewer.
        loader.setTextSize(60);
        int bigger = loader.getmCurPageList().size();
        loader.setTextSize(30);
        int smaller = loader.getmCurPageList().size();
        assertTrue(bigger + " pages at 60px, " + pages + " before", bigger > pages);
        assertTrue(smaller + " pages at 30px, " + pages + " before", smaller < pages);
    }
}
