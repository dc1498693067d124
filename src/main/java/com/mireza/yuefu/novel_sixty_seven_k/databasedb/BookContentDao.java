/*
 * Maps BookContent rows of the BOOK_CONTENT table for greenDAO. The Properties ordinals, the
 * column order in createTable, the 1-based bind indexes in bindValues and the 0-based cursor
 * offsets in readEntity all follow one order. A column that is added or moved has to change in all
 * four places. The key is the text ID column, not the SQLite row id. A cached query returns the
 * rows with a given album id in ID order, serving the chapter list of BookDetailsTest.
 */
package com.mireza.yuefu.novel_sixty_seven_k.databasedb;

import java.util.List;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookContent;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * DAO for table "BOOK_CONTENT": the chapters of a book, joined to BookDetailsTest by album_id.
*/
public class BookContentDao extends AbstractDao<BookContent, String> {

    public static final String TABLENAME = "BOOK_CONTENT";

    /**
     * Properties of entity BookContent.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The fourth argument marks ID as the primary key; the fifth is the column name used in
         * SQL.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Album_id = new Property(1, String.class, "album_id", false, "ALBUM_ID");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property Words_num = new Property(3, String.class, "words_num", false, "WORDS_NUM");
        public final static Property Yuebi = new Property(4, String.class, "yuebi", false, "YUEBI");
        public final static Property Uptime = new Property(5, String.class, "uptime", false, "UPTIME");
        /**
         * A primitive int, so it maps to an INTEGER NOT NULL column and is always bound;
         * RealPosition is the same.
         */
        public final static Property Position = new Property(6, int.class, "position", false, "POSITION");
        public final static Property Yuebi_comparatively = new Property(7, String.class, "yuebi_comparatively", false, "YUEBI_COMPARATIVELY");
        public final static Property Path = new Property(8, String.class, "path", false, "PATH");
        public final static Property Chapter_type = new Property(9, String.class, "chapter_type", false, "CHAPTER_TYPE");
        public final static Property RealPosition = new Property(10, int.class, "realPosition", false, "REAL_POSITION");
        public final static Property TaskName = new Property(11, String.class, "taskName", false, "TASK_NAME");
    }

    /**
     * Built on first use and reused afterwards; its creation is guarded by synchronizing on the
     * DAO.
     */
    private Query<BookContent> bookDetailsTest_BookChapterListQuery;

    public BookContentDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, a call on a database that already has the table does nothing
        // instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // POSITION and REAL_POSITION are the only NOT NULL columns besides the key, matching the
        // two int fields.
        db.execSQL("CREATE TABLE " + constraint + "\"BOOK_CONTENT\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL," + // 0: id
                "\"ALBUM_ID\" TEXT," + // 1: album_id
                "\"TITLE\" TEXT," + // 2: title
                "\"WORDS_NUM\" TEXT," + // 3: words_num
                "\"YUEBI\" TEXT," + // 4: yuebi
                "\"UPTIME\" TEXT," + // 5: uptime
                "\"POSITION\" INTEGER NOT NULL," + // 6: position
                "\"YUEBI_COMPARATIVELY\" TEXT," + // 7: yuebi_comparatively
                "\"PATH\" TEXT," + // 8: path
                "\"CHAPTER_TYPE\" TEXT," + // 9: chapter_type
                "\"REAL_POSITION\" INTEGER NOT NULL," + // 10: realPosition
                "\"TASK_NAME\" TEXT);"); // 11: taskName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BOOK_CONTENT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BookContent entity) {
        // The statement is reused, and a null field is simply not bound. Only clearing first
        // leaves that parameter as SQL NULL instead of the previous entity's value.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            // Bind indexes run one above the Property ordinal: id is ordinal 0 and parameter 1.
            stmt.bindString(1, id);
        }
 
        String album_id = entity.getAlbum_id();
        if (album_id != null) {
            stmt.bindString(2, album_id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        String words_num = entity.getWords_num();
        if (words_num != null) {
            stmt.bindString(4, words_num);
        }
 
        String yuebi = entity.getYuebi();
        if (yuebi != null) {
            stmt.bindString(5, yuebi);
        }
 
        String uptime = entity.getUptime();
        if (uptime != null) {
            stmt.bindString(6, uptime);
        }
        // The int field is bound on every call and never left as NULL, which its NOT NULL column
        // requires.
        stmt.bindLong(7, entity.getPosition());
 
        String yuebi_comparatively = entity.getYuebi_comparatively();
        if (yuebi_comparatively != null) {
            stmt.bindString(8, yuebi_comparatively);
        }
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(9, path);
        }
 
        String chapter_type = entity.getChapter_type();
        if (chapter_type != null) {
            stmt.bindString(10, chapter_type);
        }
        stmt.bindLong(11, entity.getRealPosition());
 
        String taskName = entity.getTaskName();
        if (taskName != null) {
            stmt.bindString(12, taskName);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BookContent entity) {
        // Same bindings as the DatabaseStatement version above, for greenDAO's plain
        // SQLiteStatement path; the two must stay in step.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String album_id = entity.getAlbum_id();
        if (album_id != null) {
            stmt.bindString(2, album_id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        String words_num = entity.getWords_num();
        if (words_num != null) {
            stmt.bindString(4, words_num);
        }
 
        String yuebi = entity.getYuebi();
        if (yuebi != null) {
            stmt.bindString(5, yuebi);
        }
 
        String uptime = entity.getUptime();
        if (uptime != null) {
            stmt.bindString(6, uptime);
        }
        stmt.bindLong(7, entity.getPosition());
 
        String yuebi_comparatively = entity.getYuebi_comparatively();
        if (yuebi_comparatively != null) {
            stmt.bindString(8, yuebi_comparatively);
        }
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(9, path);
        }
 
        String chapter_type = entity.getChapter_type();
        if (chapter_type != null) {
            stmt.bindString(10, chapter_type);
        }
        stmt.bindLong(11, entity.getRealPosition());
 
        String taskName = entity.getTaskName();
        if (taskName != null) {
            stmt.bindString(12, taskName);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads from the given offset rather than column 0, so greenDAO can read an entity out of
        // a joined cursor where its columns start later.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public BookContent readEntity(Cursor cursor, int offset) {
        // Builds the entity through its all-fields constructor, so the argument order here must
        // match that constructor. Each text column maps SQL NULL to null.
        BookContent entity = new BookContent( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // album_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // words_num
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // yuebi
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // uptime
            cursor.getInt(offset + 6), // position
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // yuebi_comparatively
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // path
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // chapter_type
            cursor.getInt(offset + 10), // realPosition
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11) // taskName
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BookContent entity, int offset) {
        // Refreshes an existing instance in place, reading the same offsets as the constructor
        // form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setAlbum_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setWords_num(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setYuebi(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUptime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPosition(cursor.getInt(offset + 6));
        entity.setYuebi_comparatively(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPath(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setChapter_type(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setRealPosition(cursor.getInt(offset + 10));
        entity.setTaskName(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
     }
    
    @Override
    protected final String updateKeyAfterInsert(BookContent entity, long rowId) {
        // The key is the entity's own id, so the row id SQLite assigns is ignored.
        return entity.getId();
    }
    
    @Override
    public String getKey(BookContent entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BookContent entity) {
        // True only when id is set; no other field counts as a key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Lets greenDAO update and refresh these entities.
        return true;
    }
    
    /** Internal query to resolve the "bookChapterList" to-many relationship of BookDetailsTest. */
    public List<BookContent> _queryBookDetailsTest_BookChapterList(String album_id) {
        synchronized (this) {
            // The first caller builds the query under the lock; later callers use the cached one.
            if (bookDetailsTest_BookChapterListQuery == null) {
                QueryBuilder<BookContent> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.Album_id.eq(null));
                // ID is a text column, so rows sort by string comparison: an id "10" comes before
                // "9".
                queryBuilder.orderRaw("T.'ID' ASC");
                bookDetailsTest_BookChapterListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own copy of the query, so setting the parameter
        // here does not disturb a call on another thread.
        Query<BookContent> query = bookDetailsTest_BookChapterListQuery.forCurrentThread();
        // Parameter 0 is the album_id condition from where(); each call replaces it.
        query.setParameter(0, album_id);
        return query.list();
    }

}
