/*
 * Turns a database row into a NotificationItem by parsing the JSON in its "data" column into the
 * subclass's data class and letting the subclass map it.
 */
package app.core;

import android.database.Cursor;

public abstract class CursorDataMapper<T> implements NotificationReader {
    public abstract NotificationItem mapData(T t);

    public abstract Class<T> getDataClass();

    @Override
    public final NotificationItem read(Cursor cursor) {
        // Only the "data" column is read. Other columns in the row play no part in the result.
        String string = cursor.getString(cursor.getColumnIndex("data"));
        return mapData((T) EnumLookup.INSTANCE.fromJson(getDataClass(), string));
    }
}
