/*
 * Maps BookDetailsTest entities to and from the BOOK_DETAILS_TEST SQLite table through greenDAO's
 * AbstractDao, keyed by a String id. One column layout ties everything together: Properties gives
 * each field an ordinal, and createTable declares the columns in that same order. The bindValues
 * overloads write field n to statement slot n+1, and both readEntity forms read field n from
 * cursor column offset+n. The table must exist, for example through createTable, before the base
 * class runs statements that go through these bind and read methods. The DaoSession given to the
 * two-argument constructor is kept and handed to each entity the base class attaches.
 */
package com.mireza.yuefu.novel_sixty_seven_k.databasedb;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.mireza.yuefu.novel_sixty_seven_k.entity.yuefu_book.BookDetailsTest;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BOOK_DETAILS_TEST".
*/
public class BookDetailsTestDao extends AbstractDao<BookDetailsTest, String> {

    /**
     * Table name as used by the base class; createTable and dropTable spell the name out again in
     * their SQL, so changing it here alone would not rename the table they create or drop.
     */
    public static final String TABLENAME = "BOOK_DETAILS_TEST";

    /**
     * Properties of entity BookDetailsTest.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument is the ordinal, which is both the column position in the table and
         * the cursor offset read by readEntity; the bind slot is one higher, so IMG, at ordinal 0,
         * binds at slot 1. The fourth argument marks the primary key, and it is true only for Id.
         */
        public final static Property Img = new Property(0, String.class, "img", false, "IMG");
        public final static Property Album_name = new Property(1, String.class, "album_name", false, "ALBUM_NAME");
        public final static Property Author = new Property(2, String.class, "author", false, "AUTHOR");
        public final static Property Words_num = new Property(3, String.class, "words_num", false, "WORDS_NUM");
        public final static Property Clicks_all = new Property(4, String.class, "clicks_all", false, "CLICKS_ALL");
        public final static Property Fans_rec = new Property(5, String.class, "fans_rec", false, "FANS_REC");
        public final static Property Fans_yp = new Property(6, String.class, "fans_yp", false, "FANS_YP");
        public final static Property Album_info = new Property(7, String.class, "album_info", false, "ALBUM_INFO");
        public final static Property Uid = new Property(8, String.class, "uid", false, "UID");
        public final static Property Yp_month = new Property(9, String.class, "yp_month", false, "YP_MONTH");
        public final static Property Ds_month = new Property(10, String.class, "ds_month", false, "DS_MONTH");
        public final static Property Rec_week = new Property(11, String.class, "rec_week", false, "REC_WEEK");
        public final static Property Cate_name = new Property(12, String.class, "cate_name", false, "CATE_NAME");
        public final static Property Er_cate_name = new Property(13, String.class, "er_cate_name", false, "ER_CATE_NAME");
        public final static Property State = new Property(14, String.class, "state", false, "STATE");
        public final static Property Last_time = new Property(15, String.class, "last_time", false, "LAST_TIME");
        public final static Property Book_count = new Property(16, String.class, "book_count", false, "BOOK_COUNT");
        public final static Property Album_count = new Property(17, String.class, "album_count", false, "ALBUM_COUNT");
        public final static Property Headpic = new Property(18, String.class, "headpic", false, "HEADPIC");
        public final static Property Fans_count = new Property(19, String.class, "fans_count", false, "FANS_COUNT");
        public final static Property Last_chapter = new Property(20, String.class, "last_chapter", false, "LAST_CHAPTER");
        public final static Property Shujia = new Property(21, String.class, "shujia", false, "SHUJIA");
        public final static Property Downnum = new Property(22, String.class, "downnum", false, "DOWNNUM");
        public final static Property Grade = new Property(23, String.class, "grade", false, "GRADE");
        public final static Property Store = new Property(24, String.class, "store", false, "STORE");
        /**
         * Primary key at ordinal 25, so readKey and readEntity fetch it from cursor column offset
         * + 25 and bindValues writes it to slot 26; it is a String chosen by the entity, not a
         * SQLite rowid.
         */
        public final static Property Id = new Property(25, String.class, "id", true, "ID");
        /**
         * The only property that is not a String; as an int it maps to an INTEGER NOT NULL column
         * and is read without a null check.
         */
        public final static Property ReadProgress = new Property(26, int.class, "readProgress", false, "READ_PROGRESS");
    }

    /**
     * Stays null when the single-argument constructor builds the DAO, in which case attachEntity
     * hands null to each entity.
     */
    private DaoSession daoSession;


    /**
     * Builds a DAO without a session, so daoSession remains null and attached entities receive no
     * session.
     */
    public BookDetailsTestDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Keeps the session both in the base class and in this field so that attachEntity can pass it
     * on to entities.
     */
    public BookDetailsTestDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "BOOK_DETAILS_TEST"
        // (...), so running it on a database that already has the table does nothing instead of
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Property ordinals and the cursor offsets in both
        // readEntity methods. All text columns allow NULL, while ID and READ_PROGRESS are NOT
        // NULL, so SQLite rejects a row with a null id.
        db.execSQL("CREATE TABLE " + constraint + "\"BOOK_DETAILS_TEST\" (" + //
                "\"IMG\" TEXT," + // 0: img
                "\"ALBUM_NAME\" TEXT," + // 1: album_name
                "\"AUTHOR\" TEXT," + // 2: author
                "\"WORDS_NUM\" TEXT," + // 3: words_num
                "\"CLICKS_ALL\" TEXT," + // 4: clicks_all
                "\"FANS_REC\" TEXT," + // 5: fans_rec
                "\"FANS_YP\" TEXT," + // 6: fans_yp
                "\"ALBUM_INFO\" TEXT," + // 7: album_info
                "\"UID\" TEXT," + // 8: uid
                "\"YP_MONTH\" TEXT," + // 9: yp_month
                "\"DS_MONTH\" TEXT," + // 10: ds_month
                "\"REC_WEEK\" TEXT," + // 11: rec_week
                "\"CATE_NAME\" TEXT," + // 12: cate_name
                "\"ER_CATE_NAME\" TEXT," + // 13: er_cate_name
                "\"STATE\" TEXT," + // 14: state
                "\"LAST_TIME\" TEXT," + // 15: last_time
                "\"BOOK_COUNT\" TEXT," + // 16: book_count
                "\"ALBUM_COUNT\" TEXT," + // 17: album_count
                "\"HEADPIC\" TEXT," + // 18: headpic
                "\"FANS_COUNT\" TEXT," + // 19: fans_count
                "\"LAST_CHAPTER\" TEXT," + // 20: last_chapter
                "\"SHUJIA\" TEXT," + // 21: shujia
                "\"DOWNNUM\" TEXT," + // 22: downnum
                "\"GRADE\" TEXT," + // 23: grade
                "\"STORE\" TEXT," + // 24: store
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 25: id
                "\"READ_PROGRESS\" INTEGER NOT NULL );"); // 26: readProgress
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL fail, so pass true
        // when the table may not exist yet.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BOOK_DETAILS_TEST\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement from the entity through greenDAO's Database abstraction;
     * slot numbers are 1-based, so property ordinal n goes to slot n + 1.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, BookDetailsTest entity) {
        // Clears values left from the previous entity on a reused statement; without this, a field
        // that is null now would keep the earlier entity's value instead of becoming NULL.
        stmt.clearBindings();
 
        // A null field is not bound at all, so after clearBindings its slot stays NULL; the same
        // pattern repeats for every String field below.
        String img = entity.getImg();
        if (img != null) {
            stmt.bindString(1, img);
        }
 
        String album_name = entity.getAlbum_name();
        if (album_name != null) {
            stmt.bindString(2, album_name);
        }
 
        String author = entity.getAuthor();
        if (author != null) {
            stmt.bindString(3, author);
        }
 
        String words_num = entity.getWords_num();
        if (words_num != null) {
            stmt.bindString(4, words_num);
        }
 
        String clicks_all = entity.getClicks_all();
        if (clicks_all != null) {
            stmt.bindString(5, clicks_all);
        }
 
        String fans_rec = entity.getFans_rec();
        if (fans_rec != null) {
            stmt.bindString(6, fans_rec);
        }
 
        String fans_yp = entity.getFans_yp();
        if (fans_yp != null) {
            stmt.bindString(7, fans_yp);
        }
 
        String album_info = entity.getAlbum_info();
        if (album_info != null) {
            stmt.bindString(8, album_info);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(9, uid);
        }
 
        String yp_month = entity.getYp_month();
        if (yp_month != null) {
            stmt.bindString(10, yp_month);
        }
 
        String ds_month = entity.getDs_month();
        if (ds_month != null) {
            stmt.bindString(11, ds_month);
        }
 
        String rec_week = entity.getRec_week();
        if (rec_week != null) {
            stmt.bindString(12, rec_week);
        }
 
        String cate_name = entity.getCate_name();
        if (cate_name != null) {
            stmt.bindString(13, cate_name);
        }
 
        String er_cate_name = entity.getEr_cate_name();
        if (er_cate_name != null) {
            stmt.bindString(14, er_cate_name);
        }
 
        String state = entity.getState();
        if (state != null) {
            stmt.bindString(15, state);
        }
 
        String last_time = entity.getLast_time();
        if (last_time != null) {
            stmt.bindString(16, last_time);
        }
 
        String book_count = entity.getBook_count();
        if (book_count != null) {
            stmt.bindString(17, book_count);
        }
 
        String album_count = entity.getAlbum_count();
        if (album_count != null) {
            stmt.bindString(18, album_count);
        }
 
        String headpic = entity.getHeadpic();
        if (headpic != null) {
            stmt.bindString(19, headpic);
        }
 
        String fans_count = entity.getFans_count();
        if (fans_count != null) {
            stmt.bindString(20, fans_count);
        }
 
        String last_chapter = entity.getLast_chapter();
        if (last_chapter != null) {
            stmt.bindString(21, last_chapter);
        }
 
        String shujia = entity.getShujia();
        if (shujia != null) {
            stmt.bindString(22, shujia);
        }
 
        String downnum = entity.getDownnum();
        if (downnum != null) {
            stmt.bindString(23, downnum);
        }
 
        String grade = entity.getGrade();
        if (grade != null) {
            stmt.bindString(24, grade);
        }
 
        String store = entity.getStore();
        if (store != null) {
            stmt.bindString(25, store);
        }
 
        // If id is null, slot 26 stays NULL and the NOT NULL primary key makes the write fail in
        // the database.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(26, id);
        }
        // readProgress is a primitive int, so it is always bound, widened to long, with no null
        // branch.
        stmt.bindLong(27, entity.getReadProgress());
    }

    /**
     * Same mapping as the DatabaseStatement overload, but for the platform SQLiteStatement; the
     * two must be edited together or writes through the two paths would fill different columns.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BookDetailsTest entity) {
        // Same reason as in the other overload: bindings from an earlier entity on this statement
        // must not leak into this row.
        stmt.clearBindings();
 
        String img = entity.getImg();
        if (img != null) {
            stmt.bindString(1, img);
        }
 
        String album_name = entity.getAlbum_name();
        if (album_name != null) {
            stmt.bindString(2, album_name);
        }
 
        String author = entity.getAuthor();
        if (author != null) {
            stmt.bindString(3, author);
        }
 
        String words_num = entity.getWords_num();
        if (words_num != null) {
            stmt.bindString(4, words_num);
        }
 
        String clicks_all = entity.getClicks_all();
        if (clicks_all != null) {
            stmt.bindString(5, clicks_all);
        }
 
        String fans_rec = entity.getFans_rec();
        if (fans_rec != null) {
            stmt.bindString(6, fans_rec);
        }
 
        String fans_yp = entity.getFans_yp();
        if (fans_yp != null) {
            stmt.bindString(7, fans_yp);
        }
 
        String album_info = entity.getAlbum_info();
        if (album_info != null) {
            stmt.bindString(8, album_info);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(9, uid);
        }
 
        String yp_month = entity.getYp_month();
        if (yp_month != null) {
            stmt.bindString(10, yp_month);
        }
 
        String ds_month = entity.getDs_month();
        if (ds_month != null) {
            stmt.bindString(11, ds_month);
        }
 
        String rec_week = entity.getRec_week();
        if (rec_week != null) {
            stmt.bindString(12, rec_week);
        }
 
        String cate_name = entity.getCate_name();
        if (cate_name != null) {
            stmt.bindString(13, cate_name);
        }
 
        String er_cate_name = entity.getEr_cate_name();
        if (er_cate_name != null) {
            stmt.bindString(14, er_cate_name);
        }
 
        String state = entity.getState();
        if (state != null) {
            stmt.bindString(15, state);
        }
 
        String last_time = entity.getLast_time();
        if (last_time != null) {
            stmt.bindString(16, last_time);
        }
 
        String book_count = entity.getBook_count();
        if (book_count != null) {
            stmt.bindString(17, book_count);
        }
 
        String album_count = entity.getAlbum_count();
        if (album_count != null) {
            stmt.bindString(18, album_count);
        }
 
        String headpic = entity.getHeadpic();
        if (headpic != null) {
            stmt.bindString(19, headpic);
        }
 
        String fans_count = entity.getFans_count();
        if (fans_count != null) {
            stmt.bindString(20, fans_count);
        }
 
        String last_chapter = entity.getLast_chapter();
        if (last_chapter != null) {
            stmt.bindString(21, last_chapter);
        }
 
        String shujia = entity.getShujia();
        if (shujia != null) {
            stmt.bindString(22, shujia);
        }
 
        String downnum = entity.getDownnum();
        if (downnum != null) {
            stmt.bindString(23, downnum);
        }
 
        String grade = entity.getGrade();
        if (grade != null) {
            stmt.bindString(24, grade);
        }
 
        String store = entity.getStore();
        if (store != null) {
            stmt.bindString(25, store);
        }
 
        // Id goes to slot 26, one past its ordinal 25, matching the other overload.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(26, id);
        }
        // Always bound, as in the other overload, because the int field has no null state.
        stmt.bindLong(27, entity.getReadProgress());
    }

    /**
     * Called by the base class when it attaches an entity. After the base work it gives the entity
     * this DAO's session, which is null if the one-argument constructor built the DAO.
     */
    @Override
    protected final void attachEntity(BookDetailsTest entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /**
     * Reads only the primary key, without building an entity. With offset 0 it reads column 25;
     * with offset 10, where this entity's columns start at column 10 of a wider cursor, it reads
     * column 35.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25);
    }    

    /**
     * Builds a new entity from 27 consecutive cursor columns starting at offset, passing them to
     * the constructor in property order. Each String column maps SQL NULL to Java null, while
     * readProgress uses getInt directly, relying on the NOT NULL column.
     */
    @Override
    public BookDetailsTest readEntity(Cursor cursor, int offset) {
        // The constructor arguments must stay in property order; swapping two String arguments
        // would still compile but would put values into the wrong fields.
        BookDetailsTest entity = new BookDetailsTest( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // img
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // album_name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // author
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // words_num
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // clicks_all
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // fans_rec
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // fans_yp
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // album_info
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // uid
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // yp_month
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // ds_month
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // rec_week
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // cate_name
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // er_cate_name
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // state
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // last_time
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // book_count
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // album_count
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // headpic
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // fans_count
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // last_chapter
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // shujia
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // downnum
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // grade
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // store
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // id
            cursor.getInt(offset + 26) // readProgress
        );
        // The entity is returned unattached; attaching it to the session is left to the base class
        // caller.
        return entity;
    }
     
    /**
     * Overwrites an existing entity in place from the same columns, for example when refreshing
     * it. Every field is replaced, including the id, so the object takes on the identity of the
     * row that was read.
     */
    @Override
    public void readEntity(Cursor cursor, BookDetailsTest entity, int offset) {
        entity.setImg(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setAlbum_name(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAuthor(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setWords_num(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setClicks_all(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setFans_rec(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setFans_yp(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setAlbum_info(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setUid(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setYp_month(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setDs_month(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setRec_week(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setCate_name(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setEr_cate_name(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setState(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setLast_time(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setBook_count(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setAlbum_count(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setHeadpic(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setFans_count(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setLast_chapter(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setShujia(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setDownnum(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setGrade(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setStore(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        // The key is reassigned too, so reading another row into this entity changes which row it
        // refers to.
        entity.setId(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        // There is no isNull check here because READ_PROGRESS is declared NOT NULL, so each row
        // holds a value.
        entity.setReadProgress(cursor.getInt(offset + 26));
     }
    
    /**
     * The key is the entity's own String id, not the SQLite rowid, so rowId is ignored and the id
     * already on the entity is returned unchanged.
     */
    @Override
    protected final String updateKeyAfterInsert(BookDetailsTest entity, long rowId) {
        return entity.getId();
    }
    
    /**
     * Null-safe: a null entity yields a null key instead of an exception.
     */
    @Override
    public String getKey(BookDetailsTest entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this dereferences entity directly, so callers must pass a non-null entity; a
     * null id means the entity has no key yet.
     */
    @Override
    public boolean hasKey(BookDetailsTest entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true lets the base class run updates on entities of this type.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
