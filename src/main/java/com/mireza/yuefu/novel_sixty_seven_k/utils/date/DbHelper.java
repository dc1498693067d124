/*
 * Lazily creates one shared helper that opens a greenDAO database through DaoMaster.DevOpenHelper
 * and exposes insert, update, query and delete operations on DownLoadEntitiy rows. The constructor
 * opens the writable database and builds the DaoSession and DAO eagerly. Every method after that
 * works through that one session and DAO.
 */
package com.mireza.yuefu.novel_sixty_seven_k.utils.date;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.mireza.yuefu.novel_sixty_seven_k.databasedb.DaoMaster;
import com.mireza.yuefu.novel_sixty_seven_k.databasedb.DaoSession;
import com.mireza.yuefu.novel_sixty_seven_k.databasedb.DownLoadEntitiyDao;
import com.mireza.yuefu.novel_sixty_seven_k.entity.DownLoadEntitiy;

import java.util.List;

public class DbHelper {
    private static DbHelper mDbController;
    private DownLoadEntitiyDao entitiyDao;
    private Context context;
    private DaoMaster.DevOpenHelper mHelper;
    private SQLiteDatabase db;
    private DaoMaster mDaoMaster;
    private DaoSession mDaoSession;

    /**
     * Uses double-checked creation: the first caller's context is kept for the life of the
     * instance, and contexts passed later are ignored.
     */
    public static DbHelper getInstance(Context context) {
        if (mDbController == null) {
            synchronized (DbHelper.class) {
                if (mDbController == null) {
                    mDbController = new DbHelper(context);
                }
            }
        }
        return mDbController;
    }

    public DbHelper(Context context) {
        this.context = context;
        // mHelper is assigned here, so the null branches in the two database getters, which name a
        // different file, do not run when called from this constructor.
        mHelper = new DaoMaster.DevOpenHelper(context, "person.db", null);
        mDaoMaster = new DaoMaster(getWritableDatabase());
        mDaoSession = mDaoMaster.newSession();
        entitiyDao = mDaoSession.getDownLoadEntitiyDao();

    }

    private SQLiteDatabase getReadableDatabase() {
        if (mHelper == null) {
            mHelper = new DaoMaster.DevOpenHelper(context, "down.db", null);
        }
        SQLiteDatabase db = mHelper.getReadableDatabase();
        return db;
    }

    private SQLiteDatabase getWritableDatabase() {
        if (mHelper == null) {
            mHelper = new DaoMaster.DevOpenHelper(context, "down.db", null);

        }
        SQLiteDatabase db = mHelper.getWritableDatabase();
        return db;
    }


    /**
     * Inserts a new row, or overwrites the existing row that has the same primary key.
     */
    public void insertOrReplace(DownLoadEntitiy person) {
        entitiyDao.insertOrReplace(person);
    }

    public void update(DownLoadEntitiy person) {
        entitiyDao.update(person);
    }
    public long insert(DownLoadEntitiy person) {
        return entitiyDao.insert(person);
    }
    public List<DownLoadEntitiy> searchAll() {
        List<DownLoadEntitiy> downLoadEntities = entitiyDao.queryBuilder().list();
        return downLoadEntities;
    }
    /**
     * Matches album_id exactly; an id with no rows gives an empty list.
     */
    public   List<DownLoadEntitiy> searchFormAlbum_id(String album_id) {
        List<DownLoadEntitiy> downLoadEntities = entitiyDao.queryBuilder().where(DownLoadEntitiyDao.Properties.Album_id.eq(album_id)).list();
        return downLoadEntities;
    }

    /**
     * Deletes every row without detaching entities from the session's identity scope, so objects
     * loaded earlier can still come back from cached lookups.
     */
    public void delete() {
        entitiyDao.queryBuilder().buildDelete().executeDeleteWithoutDetachingEntities();
    }
    public void delete(String album_id) {
        entitiyDao.queryBuilder().where(DownLoadEntitiyDao.Properties.Album_id.eq(album_id)).buildDelete().executeDeleteWithoutDetachingEntities();

    }
    public DaoSession getmDaoSession(){
        return mDaoSession;
    }
}
