/*
 * Persists saved places in the favorite_point table. Each row holds the place as JSON plus columns
 * for type, favorite and home flags, coordinates, last use in seconds and a hash of the display
 * name. A place is matched to its row by _id, which the code keeps in lastSyncTime, or by that
 * hash when lastSyncTime is 0. save replaces a row by deleting and reinserting it, and
 * migrateIfNeeded rewrites every stored hash once per hash version. Instance reads and writes log
 * errors and return empty or null results, while the migration lets them propagate.
 */
package app.core;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Date;

public final class FavoritePointDao extends FahrinfoDatabase {
    public static FavoritePointDao instance;

    /**
     * Orders home places first, then favorites, then most recent use. A null database is replaced
     * by getDatabase(false), and after a failure the places decoded so far are still returned.
     */
    public final ArrayList loadFavorites(SQLiteDatabase database, Integer pointType) {
        ArrayList<SavedPlace> favorites = new ArrayList<SavedPlace>();
        Cursor cursor = null;
        try {
            String[] visibleColumns = new String[]{"point", "_id"};
            if (database == null)
                database = getDatabase(false);

            if (pointType == null) {
                cursor = database.query("favorite_point", visibleColumns, null, null, null, null, "is_home DESC, is_favorite DESC, last_used DESC");
            } else {
                cursor = database.query("favorite_point", visibleColumns, "type = ?", new String[]{pointType.toString()}, null, null, "is_home DESC, is_favorite DESC, last_used DESC");
            }

            if (cursor.moveToFirst()) {
                int pointColumn = cursor.getColumnIndex("point");
                int idColumn = cursor.getColumnIndex("_id");
                do {
                    String json = cursor.getString(pointColumn);
                    SavedPlace place = (SavedPlace) EnumLookup.INSTANCE.fromJson(SavedPlace.class, json);
                    // The row _id, read as an int, goes into lastSyncTime so that delete and
                    // findFavorite target this row.
                    place.lastSyncTime = cursor.getInt(idColumn);
                    favorites.add(place);
                } while (cursor.moveToNext());
            }
        } catch (Exception ex) {
            Logger2.error("ry3", ex);
        } finally {
            closeCursor(cursor);
        }
        return favorites;
    }

    /**
     * Returns null when no row is flagged home, when its stored point is null, or when reading
     * fails.
     */
    public final SavedPlace findHomePoint() {
        SavedPlace place = null;
        Cursor cursor = null;
        try {
            SQLiteDatabase db = getDatabase(false);
            cursor = db.query("favorite_point", new String[]{"point"}, "is_home = '1'", null, null, null, null);
            if (cursor.moveToFirst()) {
                String json = cursor.getString(cursor.getColumnIndex("point"));
                SavedPlace candidate = (SavedPlace) EnumLookup.INSTANCE.fromJson(SavedPlace.class, json);
                if (candidate.getPoint() != null)
                    place = candidate;
            }
        } catch (Exception ex) {
            Logger2.error("ry3", ex);
        } finally {
            closeCursor(cursor);
        }
        return place;
    }

    public final void save(SavedPlace place, boolean isUpdate) {
        try {
            // An update from a copy not marked favorite keeps the stored row's favorite and home
            // flags instead of clearing them.
            if (isUpdate && !place.isFavorite()) {
                SavedPlace favorite = findFavorite(place);
                if (favorite != null) {
                    place.setFavorite(favorite.isFavorite());
                    place.setHome(favorite.isHome());
                }
            }

            // Deleting by _id or name hash first makes the insert replace the row rather than add
            // a second one.
            delete(place);
            place.setLastUsed(new Date());
            ContentValues values = new ContentValues();
            values.put("is_favorite", (place.isFavorite() ? 1 : 0));
            values.put("is_home", (place.isHome() ? 1 : 0));
            // Milliseconds become whole seconds: 12345678 ms is stored as 12345.
            values.put("last_used", place.getLastUsed().getTime() / 1000L);
            values.put("type", Integer.valueOf(place.getPoint().getType()));
            values.put("hashCode", place.getPoint().getDisplayName().hashCode());
            values.put("point_id", place.getPoint().getPointId());
            GeoPoint location = place.getPoint().getGeoPosition();
            values.put("lat", Double.valueOf(location.getLat()));
            values.put("lon", Double.valueOf(location.getLon()));
            String serialized = EnumLookup.INSTANCE.toJson(place);
            values.put("point", serialized);
            SQLiteDatabase db = getDatabase(true);
            // The new row id becomes lastSyncTime; SQLiteDatabase.insert returns -1 when the
            // insert fails.
            place.lastSyncTime = db.insert("favorite_point", null, values);
        } catch (Exception ex) {
            Logger2.error("ry3", ex);
        }
    }

    public final void delete(SavedPlace place) {
        try {
            SQLiteDatabase db = getDatabase(true);
            if (place.lastSyncTime != 0L) {
                db.delete("favorite_point", "_id = ?", new String[]{Long.toString(place.lastSyncTime)});
            } else {
                // Without a row id, every row with the same display-name hash is removed.
                db.delete("favorite_point", "hashCode = ?", new String[]{Integer.toString(place.getPoint().getDisplayName().hashCode())});
            }
        } catch (Exception ex) {
            Logger2.error("ry3", ex);
        }
    }

    /**
     * Rewrites the hashCode column of each row in one transaction. Rows whose JSON decodes to null
     * keep their old value. A thrown exception ends the transaction without marking it successful,
     * so no update is committed.
     */
    public static void updateHashCodes(Cursor cursor, SQLiteDatabase database) {
        database.beginTransaction();
        try {
            if (cursor.moveToFirst()) {
                int pointColumn = cursor.getColumnIndex("point");
                int idColumn = cursor.getColumnIndex("_id");

                // One ContentValues is reused; each put overwrites the previous row's hashCode.
                ContentValues values = new ContentValues();
                do {
                    String json = cursor.getString(pointColumn);
                    long id = cursor.getLong(idColumn);
                    SavedPlace place = (SavedPlace) EnumLookup.INSTANCE.fromJson(SavedPlace.class, json);
                    if (place != null) {
                        values.put("hashCode", Integer.valueOf(place.getPoint().getDisplayName().hashCode()));
                        database.update("favorite_point", values, "_id = ?", new String[]{Long.toString(id)});
                    }
                } while (cursor.moveToNext());
                database.setTransactionSuccessful();
            }
        } finally {
            database.endTransaction();
        }
    }

    public final void migrateIfNeeded() {
        // The version is written only after the rewrite succeeds, so a failed migration runs again
        // on the next call and a finished one is skipped.
        int storedVersion = readInfoValue("favorite_point_hashver");
        if (storedVersion != 3) {
            SQLiteDatabase database = getDatabase(true);
            Cursor cursor = null;
            try {
                cursor = database.query("favorite_point", new String[]{"_id", "point"}, null, null, null, null, null);
                updateHashCodes(cursor, database);
            } finally {
                closeCursor(cursor);
            }
            writeInfoValue(3, "favorite_point_hashver");
        }
    }

    public final SavedPlace findFavorite(SavedPlace search) {
        Cursor cursor = null;
        try {
            SQLiteDatabase database = getDatabase(false);
            long syncTime = search.lastSyncTime;
            if (syncTime != 0L) {
                cursor = database.query("favorite_point", new String[]{"_id", "point"}, "_id = ?", new String[]{Long.toString(syncTime)}, null, null, null);
            } else {
                String hashCode = Integer.toString(search.getPoint().getDisplayName().hashCode());
                cursor = database.query("favorite_point", new String[]{"_id", "point"}, "hashCode = ?", new String[]{hashCode}, null, null, null);
            }

            // Only the first matching row is decoded; no match or a failure gives null.
            if (cursor.moveToFirst() && !cursor.isAfterLast()) {
                int pointColumn = cursor.getColumnIndex("point");
                String json = cursor.getString(pointColumn);
                return (SavedPlace) EnumLookup.INSTANCE.fromJson(SavedPlace.class, json);
            }
        } catch (Exception ex) {
            Logger2.error("ry3", ex);
        } finally {
            closeCursor(cursor);
        }
        return null;
    }

    /**
     * Created on the first call and reused afterwards.
     */
    public static FavoritePointDao getInstance() {
        if (instance == null) {
            instance = new FavoritePointDao();
        }
        return instance;
    }
}
