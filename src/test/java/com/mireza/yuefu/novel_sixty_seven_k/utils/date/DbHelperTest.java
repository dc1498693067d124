package com.mireza.yuefu.novel_sixty_seven_k.utils.date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.mireza.yuefu.novel_sixty_seven_k.entity.DownLoadEntitiy;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J17: the download records kept through DbHelper and the greenDAO DAOs on SQLite. */
@RunWith(RobolectricTestRunner.class)
public class DbHelperTest {

    private DbHelper db;

    @Before
    public void setUp() {
        db = new DbHelper(RuntimeEnvironment.getApplication());
        db.insert(book("a1", "First", "2"));
        db.insert(book("a1", "First", "2"));
        db.insert(book("b2", "Second", "1"));
    }

    /** A second helper has its own session, so what it reads comes from the file, not a cache. */
    private static DbHelper reopened() {
        return new DbHelper(RuntimeEnvironment.getApplication());
    }

    private static DownLoadEntitiy book(String albumId, String name, String shujia) {
        DownLoadEntitiy e = new DownLoadEntitiy();
        e.setAlbum_id(albumId);
        e.setAlbum_name(name);
        e.setAuthor("author " + name);
        e.setImg("http://127.0.0.1/" + albumId + ".png");
        e.setAlbum_info("about " + name);
        e.setUid("7");
        e.setShujia(shujia);
        return e;
    }

    @Test
    public void storesEachDownloadAndFindsThemByAlbumId() {
        List<DownLoadEntitiy> found = reopened().searchFormAlbum_id("a1");
        assertEquals(2, found.size());
        assertNotEquals(found.get(0).getId(), found.get(1).getId());
        DownLoadEntitiy e = found.get(0);
        assertEquals("a1", e.getAlbum_id());
        assertEquals("First", e.getAlbum_name());
        assertEquals("author First", e.getAuthor());
        assertEquals("http://127.0.0.1/a1.png", e.getImg());
        assertEquals("about First", e.getAlbum_info());
        assertEquals("7", e.getUid());
        assertEquals("2", e.getShujia());
        assertEquals(3, db.searchAll().size());
        assertTrue(db.searchFormAlbum_id("none").isEmpty());
        // The album id is a value, not SQL: a quote in it neither fails nor matches other rows.
        assertTrue(db.searchFormAlbum_id("a1' OR '1'='1").isEmpty());
    }

    @Test
    public void updateChangesOnlyTheRowFound() {
        // As when a book is put on the shelf: the first record of the album is marked "1".
        DownLoadEntitiy first = db.searchFormAlbum_id("a1").get(0);
        first.setShujia("1");
        db.update(first);

        List<DownLoadEntitiy> found = reopened().searchFormAlbum_id("a1");
        assertEquals("1", found.get(0).getShujia());
        assertEquals("2", found.get(1).getShujia());
        assertEquals(3, reopened().searchAll().size());
    }

    @Test
    public void deleteRemovesOneAlbumOrAll() {
        db.delete("a1");
        assertTrue(reopened().searchFormAlbum_id("a1").isEmpty());
        assertEquals(1, reopened().searchFormAlbum_id("b2").size());

        db.delete();
        assertTrue(reopened().searchAll().isEmpty());
    }
}
