/*
 * Before each test, three local books a, b and c are added to the shared CollectionsManager
 * instance, and a chapter-1 text file is written for each. The tests then read the local list back
 * to check order, duplicate refusal and single removal, including deletion of the removed book's
 * text.
 */
package com.mireza.yuefu.novel_sixty_seven_k.utils.read_book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.mireza.yuefu.novel_sixty_seven_k.customview.readBook_inter.read.FileUtils;
import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookShelf;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J4: the shelf's local books, as the scan screen adds them and the shelf removes them. */
@RunWith(RobolectricTestRunner.class)
public class CollectionsManagerTest {

    /**
     * getInstance returns one shared manager, so the books setUp adds are the ones the tests read.
     */
    private final CollectionsManager manager = CollectionsManager.getInstance();

    @Before
    public void setUp() {
        for (String id : new String[]{"a", "b", "c"}) {
            // addLocal returns true for a new album id; setUp asserts it so a refused add fails
            // early.
            assertTrue(manager.addLocal(local(id)));
            // The chapter file gives removeLocalSignal text to delete, and gives the surviving
            // books text that is still found.
            FileUtils.writeFile(FileUtils.getChapterFile(id, 1).getAbsolutePath(), "text of " + id, false);
        }
    }

    private static BookShelf local(String id) {
        BookShelf book = new BookShelf();
        book.setAlbum_id(id);
        book.setAlbum_name("Book " + id);
        book.setImg("/sdcard/Books/" + id + ".txt");
        book.setFromSD(true);
        return book;
    }

    private List<String> localIds() {
        List<String> ids = new ArrayList<>();
        for (BookShelf book : manager.getCollectionListLocal()) {
            ids.add(book.getAlbum_id());
        }
        return ids;
    }

    @Test
    public void localBooksKeepTheirOrderAndADuplicateIsRefused() {
        assertEquals(Arrays.asList("a", "b", "c"), localIds());
        assertEquals("Book b", manager.getCollectionListLocal().get(1).getAlbum_name());
        assertTrue(manager.isCollectedAll("b"));

        // The same album id again returns false and leaves the list unchanged, rather than adding
        // a second entry.
        assertFalse(manager.addLocal(local("b")));
        assertEquals(Arrays.asList("a", "b", "c"), localIds());
    }

    @Test
    public void removingOneKeepsTheOthersInOrderAndDeletesItsText() {
        // With true, the book's chapter text is deleted as well: getChapterFile for "b" then
        // returns null.
        manager.removeLocalSignal("b", true);

        assertEquals(Arrays.asList("a", "c"), localIds());
        assertFalse(manager.isCollectedAll("b"));
        assertNull(manager.getChapterFile("b", 1));
        // Book "a" keeps its file, so the deletion is limited to the removed album.
        assertNotNull(manager.getChapterFile("a", 1));
    }
}
