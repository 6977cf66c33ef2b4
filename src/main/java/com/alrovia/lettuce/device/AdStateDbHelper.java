/*
 * Defines the schema of sc_ad_state.db, whose single table sc_ad_state is created on first open
 * and then read and written by AdStateDao.
 */
package com.alrovia.lettuce.device;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class AdStateDbHelper extends SQLiteOpenHelper {
    public static String DB_NAME = "sc_ad_state.db";
    private static int VERSION = 1;

    public AdStateDbHelper(Context context) {
        this(context, DB_NAME, null, VERSION);
    }

    public AdStateDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // ad_info is UNIQUE, so each "bundleId#adid" key has at most one row. i_date defaults to
        // local time and state to 0, and inserts that name neither column rely on these defaults.
        String sql = "CREATE TABLE IF NOT EXISTS sc_ad_state (" +
                "_id INTEGER PRIMARY KEY," +
                "bundle_id TEXT NOT NULL, " +
                "adid INTEGER NOT NULL, " +
                "cid INTEGER NOT NULL, " +
                "i_date TIMESTAMP NOT NULL DEFAULT (DATETIME('NOW','LOCALTIME')) NOT NULL, " +
                "state INTEGER NOT NULL DEFAULT 0, " +
                "ad_info TEXT NOT NULL UNIQUE)";
        db.execSQL(sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
