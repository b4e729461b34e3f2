package app.core;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * SQLiteOpenHelper for fahrinfo.db: the dbinfo key/value table, the favourite points and
 * timetables, and the stored notifications. Upgrades only add missing tables, so stored
 * favourites are kept.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    public DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS dbinfo (key TEXT PRIMARY KEY, value INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS favorite_point (_id INTEGER PRIMARY KEY AUTOINCREMENT, type INTEGER, point_id TEXT, lat REAL, lon REAL, hashCode INTEGER, is_favorite INTEGER, is_home INTEGER, last_used INTEGER, point TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS favorite_personaltimetable (_id INTEGER PRIMARY KEY AUTOINCREMENT, hashCode INTEGER, is_favorite INTEGER, last_used INTEGER, personaltimetable TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS notification (hash_code INTEGER PRIMARY KEY, type INTEGER, data TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onCreate(db);
    }
}
