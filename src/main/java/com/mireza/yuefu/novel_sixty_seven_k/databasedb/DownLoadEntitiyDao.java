/*
 * Maps DownLoadEntitiy objects to rows of one SQLite table through greenDAO's AbstractDao, keyed
 * by a Long row id. createTable and dropTable manage the table itself. The base class calls
 * bindValues to fill insert and update statements, readKey and readEntity to turn cursor rows back
 * into objects, and updateKeyAfterInsert to store the new row id. All of these rely on one column
 * order: id, album_id, img, album_name, album_info, author, uid, shujia. A column that is added or
 * moved must change in each of them and in Properties together.
 */
package com.mireza.yuefu.novel_sixty_seven_k.databasedb;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.mireza.yuefu.novel_sixty_seven_k.entity.DownLoadEntitiy;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DOWN_LOAD_ENTITIY".
*/
public class DownLoadEntitiyDao extends AbstractDao<DownLoadEntitiy, Long> {

    /**
     * The same name is written out again as a literal in createTable and dropTable, so renaming
     * the table means changing all three places.
     */
    public static final String TABLENAME = "DOWN_LOAD_ENTITIY";

    /**
     * Properties of entity DownLoadEntitiy.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property's first argument is its column ordinal. It equals the cursor offset used
         * by readEntity and is one less than the bind index in bindValues. Only Id is flagged as
         * primary key, and its column is named _id rather than ID.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Album_id = new Property(1, String.class, "album_id", false, "ALBUM_ID");
        public final static Property Img = new Property(2, String.class, "img", false, "IMG");
        public final static Property Album_name = new Property(3, String.class, "album_name", false, "ALBUM_NAME");
        public final static Property Album_info = new Property(4, String.class, "album_info", false, "ALBUM_INFO");
        public final static Property Author = new Property(5, String.class, "author", false, "AUTHOR");
        public final static Property Uid = new Property(6, String.class, "uid", false, "UID");
        public final static Property Shujia = new Property(7, String.class, "shujia", false, "SHUJIA");
    }


    public DownLoadEntitiyDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With IF NOT EXISTS the call does nothing when the table is already there; without it, a
        // second call fails because the table exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT makes SQLite hand out ids larger than any it has used before, so an id
        // freed by a delete is not given to a new row.
        db.execSQL("CREATE TABLE " + constraint + "\"DOWN_LOAD_ENTITIY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ALBUM_ID\" TEXT," + // 1: album_id
                "\"IMG\" TEXT," + // 2: img
                "\"ALBUM_NAME\" TEXT," + // 3: album_name
                "\"ALBUM_INFO\" TEXT," + // 4: album_info
                "\"AUTHOR\" TEXT," + // 5: author
                "\"UID\" TEXT," + // 6: uid
                "\"SHUJIA\" TEXT);"); // 7: shujia
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an error instead of being
        // ignored.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DOWN_LOAD_ENTITIY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DownLoadEntitiy entity) {
        // The statement may be reused from an earlier entity, so old bindings are cleared first;
        // any field left unbound below is then NULL in the row.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // When id is null nothing is bound, so _id is NULL on insert and SQLite assigns the
            // next row id itself for an INTEGER PRIMARY KEY.
            stmt.bindLong(1, id);
        }
 
        String album_id = entity.getAlbum_id();
        if (album_id != null) {
            stmt.bindString(2, album_id);
        }
 
        String img = entity.getImg();
        if (img != null) {
            stmt.bindString(3, img);
        }
 
        String album_name = entity.getAlbum_name();
        if (album_name != null) {
            stmt.bindString(4, album_name);
        }
 
        String album_info = entity.getAlbum_info();
        if (album_info != null) {
            stmt.bindString(5, album_info);
        }
 
        String author = entity.getAuthor();
        if (author != null) {
            stmt.bindString(6, author);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(7, uid);
        }
 
        String shujia = entity.getShujia();
        if (shujia != null) {
            stmt.bindString(8, shujia);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DownLoadEntitiy entity) {
        // Same binding as the DatabaseStatement version, but for a raw Android SQLiteStatement.
        // Both must keep identical indexes, 1 for id through 8 for shujia.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String album_id = entity.getAlbum_id();
        if (album_id != null) {
            stmt.bindString(2, album_id);
        }
 
        String img = entity.getImg();
        if (img != null) {
            stmt.bindString(3, img);
        }
 
        String album_name = entity.getAlbum_name();
        if (album_name != null) {
            stmt.bindString(4, album_name);
        }
 
        String album_info = entity.getAlbum_info();
        if (album_info != null) {
            stmt.bindString(5, album_info);
        }
 
        String author = entity.getAuthor();
        if (author != null) {
            stmt.bindString(6, author);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(7, uid);
        }
 
        String shujia = entity.getShujia();
        if (shujia != null) {
            stmt.bindString(8, shujia);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor, 0 for a plain query of this
        // table; column offset+0 holds the key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DownLoadEntitiy readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor's order, which matches the column order; a NULL column
        // becomes a null field rather than 0 or an empty string.
        DownLoadEntitiy entity = new DownLoadEntitiy( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // album_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // img
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // album_name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // album_info
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // author
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // uid
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // shujia
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DownLoadEntitiy entity, int offset) {
        // Refreshes an existing object in place, overwriting every field, including ones that are
        // null in the row.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAlbum_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setImg(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAlbum_name(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAlbum_info(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAuthor(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUid(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setShujia(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(DownLoadEntitiy entity, long rowId) {
        // Copies the row id from the insert into the entity, so hasKey is true afterward. For
        // example, a new entity with a null id inserted as row 5 now reports id 5.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DownLoadEntitiy entity) {
        // Returns null for a null entity, whereas hasKey below calls getId directly and needs a
        // non-null entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DownLoadEntitiy entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
