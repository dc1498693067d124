/*
 * Subclasses greenDAO's DaoMaster.OpenHelper to provide an upgrade hook. onUpgrade only delegates
 * to the parent, so schema upgrades behave exactly as DaoMaster.OpenHelper defines them.
 */
package com.mireza.yuefu.novel_sixty_seven_k.utils.date;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.mireza.yuefu.novel_sixty_seven_k.databasedb.DaoMaster;

public class MyOpenHelper  extends DaoMaster.OpenHelper {


    public MyOpenHelper(Context context, String name) {
        super(context, name);
    }

    public MyOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        super.onUpgrade(db, oldVersion, newVersion);
    }
}
