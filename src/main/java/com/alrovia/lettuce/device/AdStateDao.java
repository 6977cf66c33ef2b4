/*
 * Records per-ad progress in a local SQLite table keyed by "bundleId#adid", and reports every
 * database error to CrashReport instead of throwing it. Each public method opens the database
 * through getDatabase, runs its statements in a transaction and closes the database in finally.
 * All of them are synchronized on the single instance, so one method's close cannot cut off
 * another's work. syncAdStates replaces progressed rows with a supplied list, saveAdState and
 * incrementState track local progress, getPendingAdInfos reads the keys of selected rows, and
 * deleteStaleRecords drops untouched rows after a day.
 */
package com.alrovia.lettuce.device;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.alrovia.lettuce.util.AppUtil;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class AdStateDao {
    /**
     * Created lazily by getInstance, and the Context from the first call is kept for every later
     * call.
     */
    private static AdStateDao instance;
    private Context context;
    /**
     * SQLiteOpenHelper opens a fresh connection on each getWritableDatabase call after a close,
     * and every method here relies on that because each one closes the database when it finishes.
     */
    private AdStateDbHelper helper;

    private AdStateDao(Context context) {
        this.context = context;
        helper = new AdStateDbHelper(context);
    }

    public static AdStateDao getInstance(Context context) {
        if (instance == null) {
            instance = new AdStateDao(context);
        }
        return instance;
    }

    /**
     * Joins the two values with '#', e.g. buildKey("com.a.b", 12) gives "com.a.b#12", and a null
     * value renders as "null". This is the value held in the unique ad_info column, so every
     * method that reads or writes a row must build it the same way to reach the same row.
     */
    public static String buildKey(Object bundleId, Object adid) {
        return bundleId + "#" + adid;
    }

    /**
     * Deletes every row whose state is above 0. Returns true only once the transaction is marked
     * successful, and syncAdStates writes its list only when this returns true. The database is
     * closed here, so callers must fetch a new one afterwards.
     */
    private synchronized boolean deleteDoneRecords() {
        boolean result = false;
        SQLiteDatabase db = getDatabase();
        if (db != null) {
            try {
                db.beginTransaction();
                // Locale.US keeps the %d output in ASCII digits, which some default locales would
                // not.
                String sql = String.format(Locale.US, "DELETE FROM %s WHERE %s>%d", "sc_ad_state", "state", 0);
                db.execSQL(sql);
                db.setTransactionSuccessful();
                result = true;
            } catch (Exception ex) {
                CrashReport.postCatchedException(ex);
            } finally {
                try {
                    if (db != null) {
                        // endTransaction commits or rolls back, and its own failure is reported
                        // separately so that the close below still runs.
                        db.endTransaction();
                    }
                } catch (Exception ex) {
                    CrashReport.postCatchedException(ex);
                }
                if (db != null && db.isOpen()) {
                    db.close();
                }
            }
        }
        return result;
    }

    /**
     * Returns the ad_info keys of the selected rows. The list is empty when the database can't be
     * opened, and it keeps any rows read before a failure.
     */
    public synchronized ArrayList<String> getPendingAdInfos() {
        SQLiteDatabase db = getDatabase();
        ArrayList<String> result = new ArrayList<>();

        if (db != null) {
            try {
                // AND binds tighter than OR, so this selects rows that are either (state not 7,
                // state above 0 and i_date before today's date) or (state 0 and i_date less than
                // one day before local now). Example: a row with state 2 dated yesterday matches
                // the first group, and a row with state 0 written 3 hours ago matches the second.
                String sql = String.format(Locale.getDefault(), "SELECT %s FROM %s WHERE %s <>7 AND (%s < DATE('NOW') AND %s>0) OR (JULIANDAY('NOW','LOCALTIME') - JULIANDAY(%s)<1 AND %s=0)", "ad_info", "sc_ad_state", "state", "i_date", "state", "i_date", "state");
                Cursor cursor = db.rawQuery(sql, null);

                while (cursor.moveToNext()) {
                    result.add(cursor.getString(0));
                }
                cursor.close();
            } catch (Exception ex) {
                CrashReport.postCatchedException(ex);
            } finally {
                if (db != null && db.isOpen()) {
                    db.close();
                }
            }
        }
        return result;
    }

    /**
     * Expects a HashMap whose "sync_name" entry is a list of maps. A null or empty map, or an
     * empty list, leaves the table unchanged. Otherwise progressed rows are deleted first, then
     * each entry is written with REPLACE so that it overwrites any row with the same ad_info.
     */
    public synchronized void syncAdStates(Object obj) {
        HashMap<String, Object> data = (HashMap<String, Object>) obj;

        if (data == null || data.size() == 0) {
            return;
        }
        // A value of the wrong type under "sync_name", or a non-HashMap argument, throws
        // ClassCastException outside any try, so the exception reaches the caller.
        @SuppressWarnings("unchecked")
        ArrayList<HashMap<String, Object>> states = (ArrayList<HashMap<String, Object>>) data.get("sync_name");

        if (states == null || states.size() == 0) {
            return;
        }

        // Must run before getDatabase below, because deleteDoneRecords closes the database it
        // used.
        boolean clean = deleteDoneRecords();

        SQLiteDatabase db = getDatabase();

        if (db != null) {

            try {
                db.beginTransaction();

                // If the cleanup failed, nothing is written, but the empty transaction is still
                // committed.
                if (clean) {
                    for (HashMap<String, Object> ad : states) {
                        // Missing or empty fields get defaults: "" for bundleid, 0 for adid, cid
                        // and state, and the current time for i_date. This keeps the NOT NULL
                        // columns filled.
                        Object bundleId = AppUtil.isEmpty(ad.get("bundleid")) ? "" : ad.get("bundleid");
                        Object adid = AppUtil.isEmpty(ad.get("adid")) ? 0 : ad.get("adid");
                        Object cid = AppUtil.isEmpty(ad.get("cid")) ? 0 : ad.get("cid");
                        Object date = AppUtil.isEmpty(ad.get("i_date")) ? AppUtil.getCurrentTimeString() : ad.get("i_date");
                        Object state = AppUtil.isEmpty(ad.get("state")) ? 0 : ad.get("state");
                        String adInfo = buildKey(bundleId, adid);
                        // REPLACE deletes any row that conflicts on the unique ad_info and inserts
                        // a new one, so that row's _id changes.
                        String sql = String.format(Locale.getDefault(), "REPLACE INTO %s (%s,%s,%s,%s,%s,%s) VALUES(?,?,?,?,?,?)",
                                "sc_ad_state", "bundle_id", "adid", "cid", "i_date", "state", "ad_info");
                        db.execSQL(sql, new Object[]{bundleId, adid, cid, date, state, adInfo});
                    }
                }
                db.setTransactionSuccessful();
            } catch (Exception ex) {
                CrashReport.postCatchedException(ex);
            } finally {
                try {
                    if (db != null) {
                        db.endTransaction();
                    }
                } catch (Exception ex) {
                    CrashReport.postCatchedException(ex);
                }
                if (db != null && db.isOpen()) {
                    db.close();
                }
            }
        }
    }

    /**
     * Sets i_date to now and adds 1 to state for the row keyed by buildKey(bundleId, adId), e.g.
     * state 1 becomes 2. When no row has that key, nothing changes and no error is raised.
     */
    public synchronized void incrementState(String bundleId, int adId) {
        SQLiteDatabase db = getDatabase();

        if (db != null) {
            try {
                db.beginTransaction();
                String adInfo = buildKey(bundleId, adId);

                String sql = String.format(Locale.getDefault(), "UPDATE %s SET %s=?, %s=%s+1 WHERE %s=?",
                        "sc_ad_state", "i_date", "state", "state", "ad_info");

                db.execSQL(sql, new Object[]{AppUtil.getCurrentTimeString(), adInfo});
                db.setTransactionSuccessful();
            } catch (Exception ex) {
                CrashReport.postCatchedException(ex);
            } finally {
                try {
                    if (db != null) {
                        db.endTransaction();
                    }
                } catch (Exception ex) {
                    CrashReport.postCatchedException(ex);
                }
                if (db != null && db.isOpen()) {
                    db.close();
                }
            }
        }
    }

    /**
     * Inserts a row the first time a key is seen and otherwise updates it according to its stored
     * state. An empty state counts as "0", and a non-numeric state makes parseInt throw, so the
     * transaction is rolled back and the error reported.
     */
    public synchronized void saveAdState(String bundleId, int adId, int cid, String state, String date) {
        SQLiteDatabase db = getDatabase();

        if (db != null) {
            try {
                db.beginTransaction();
                if (AppUtil.isEmpty(state)) {
                    state = String.valueOf(0);
                }

                // An empty date becomes a fixed constant timestamp when state is above 0, and the
                // current time otherwise. Only the update branch for a stored state above 0 uses
                // it.
                if (AppUtil.isEmpty(date)) {
                    if (Integer.parseInt(state) > 0) {
                        date = "2015-01-01 00:00:00";
                    } else {
                        date = AppUtil.getCurrentTimeString();
                    }
                }

                String adInfo = buildKey(bundleId, adId);
                String sql;
                Cursor cursor;
                int id;
                int originState;

                sql = String.format("SELECT %s, %s FROM %s WHERE %s=?", "_id", "state", "sc_ad_state",
                        "ad_info");

                cursor = db.rawQuery(sql, new String[]{adInfo});
                sql = "";
                Object[] args = null;
                if (cursor.moveToFirst()) {
                    id = cursor.getInt(0);
                    originState = cursor.getInt(1);
                    // With a stored state above 0, date and state are written only when the stored
                    // value differs as text. E.g. stored 2 with state "2" does nothing, while
                    // state "3" updates both.
                    if (originState > 0) {
                        if (!String.valueOf(originState).equals(state)) {
                            sql = String.format("UPDATE %s SET %s=?,%s=? WHERE %s=?",
                                    "sc_ad_state", "i_date", "state", "_id");
                            args = new Object[]{date, state, id};
                        }
                    } else {
                        // A stored state of 0 or below only refreshes i_date to now, and the given
                        // state and date are ignored.
                        sql = String.format("UPDATE %s SET %s=? WHERE %s=?", "sc_ad_state",
                                "i_date", "_id");
                        args = new Object[]{AppUtil.getCurrentTimeString(), id};
                    }
                    if (!AppUtil.isEmpty(sql)) {
                        db.execSQL(sql, args);
                    }
                    cursor.close();
                } else {
                    cursor.close();
                    // A new row sets only the key, adid, bundle_id and cid. i_date and state take
                    // their column defaults (local now, 0) whatever was passed in.
                    sql = String.format(Locale.getDefault(), "INSERT INTO %s (%s,%s,%s,%s) VALUES (?,?,?,?)",
                            "sc_ad_state", "ad_info", "adid", "bundle_id", "cid");

                    db.execSQL(sql, new Object[]{adInfo, adId, bundleId, cid});
                }

                db.setTransactionSuccessful();
            } catch (Exception ex) {
                CrashReport.postCatchedException(ex);
            } finally {
                try {
                    if (db != null) {
                        db.endTransaction();
                    }
                } catch (Exception ex) {
                    CrashReport.postCatchedException(ex);
                }
                if (db != null && db.isOpen()) {
                    db.close();
                }
            }
        }
    }

    /**
     * Deletes state-0 rows whose i_date is more than one day before local now. E.g. a row written
     * 30 hours ago gives a difference of 1.25 and is removed.
     */
    public synchronized void deleteStaleRecords() {
        SQLiteDatabase db = getDatabase();

        if (db != null) {
            try {
                db.beginTransaction();

                String sql = "JULIANDAY('NOW','LOCALTIME') - JULIANDAY(i_date) > 1 AND state=0";
                db.delete("sc_ad_state", sql, null);

                db.setTransactionSuccessful();
            } catch (Exception ex) {
                CrashReport.postCatchedException(ex);
            } finally {
                try {
                    if (db != null) {
                        db.endTransaction();
                    }
                } catch (Exception ex) {
                    CrashReport.postCatchedException(ex);
                }
                if (db != null && db.isOpen()) {
                    db.close();
                }
            }
        }
    }

    /**
     * Returns null after reporting the error if the database can't be opened. Every caller checks
     * for null and skips its work in that case.
     */
    public synchronized SQLiteDatabase getDatabase() {
        SQLiteDatabase db = null;
        try {
            db = helper.getWritableDatabase();
        } catch (Exception ex) {
            CrashReport.postCatchedException(ex);
        }
        return db;
    }
}
