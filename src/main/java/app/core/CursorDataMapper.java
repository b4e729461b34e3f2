package app.core;

import android.database.Cursor;

public abstract class CursorDataMapper<T> implements ResultHolder {
    public abstract CursorResult map(T t);

    public abstract Class<T> getType();

    @Override
    public final CursorResult read(Cursor cursor) {
        String string = cursor.getString(cursor.getColumnIndex("data"));
        return map((T) ReflectionUtils.INSTANCE.parse(getType(), string));
    }
}
