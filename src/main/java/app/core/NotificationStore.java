/*
 * Stores notifications in the notification table, keyed by the item's id in hash_code, with a
 * numeric type and a JSON data column. Reading looks up the row, takes its type and lets the
 * NotificationReader registered for that type in handlers build the item. The readers are
 * registered under codes 2, 4 and 8. Read and delete failures are swallowed.
 */
package app.core;

import android.content.ContentValues;
import android.database.Cursor;
import android.util.SparseArray;

public final class NotificationStore extends FahrinfoDatabase {
    public static NotificationStore instance;
    public final SparseArray<NotificationReader> handlers = new SparseArray<>();

    public NotificationStore() {
        this.handlers.put(2, new ModelAdapter());
        this.handlers.put(4, new ItemFactory());
        this.handlers.put(8, new EntryAdapter());
    }

    public final Cursor queryByHashCode(int hashCode) {
        // The id is concatenated straight into the where clause; it is an int, so the clause is
        // always a plain number comparison.
        return getDatabase(false).query("notification", null, "hash_code = " + hashCode, null, null, null, null);
    }

    public final NotificationItem getNotification(int hashCode) {
        Cursor cursor = null;
        try {
            cursor = queryByHashCode(hashCode);
            if (!cursor.moveToFirst()) {
                return null;
            }
            int type = cursor.getInt(cursor.getColumnIndex("type"));
            // A type with no registered reader makes get return null, and the resulting
            // NullPointerException is caught below. Unknown types therefore read as null, just
            // like missing rows.
            return this.handlers.get(type).read(cursor);
        } catch (Exception e) {
            return null;
        } finally {
            // Runs on every path, including the early null return and the exception path; cursor
            // may still be null here if the query itself threw.
            FahrinfoDatabase.closeCursor(cursor);
        }
    }

    public final void insert(int type, NotificationItem notificationItem, Object data) {
        ContentValues values = new ContentValues(3);
        values.put("hash_code", Integer.valueOf(notificationItem.getId()));
        values.put("type", Integer.valueOf(type));
        values.put("data", EnumLookup.INSTANCE.toJson(data));
        // Conflict algorithm 5 is SQLiteDatabase.CONFLICT_REPLACE, so a row that breaks a
        // uniqueness constraint replaces the old row instead of being rejected.
        getDatabase(true).insertWithOnConflict("notification", null, values, 5);
    }

    public final void delete(NotificationItem notificationItem) {
        try {
            // Any failure is ignored, so callers cannot tell whether a row was removed.
            getDatabase(true).delete("notification", "hash_code = " + notificationItem.getId(), null);
        } catch (Exception e) {
        }
    }
}
