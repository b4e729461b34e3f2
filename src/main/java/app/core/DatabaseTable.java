package app.core;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.ref.WeakReference;

/**
 * A table of the shared widget database; subclasses map one object type to its rows.
 */
public abstract class DatabaseTable {
    public final WidgetDatabaseHelper helper;

    public DatabaseTable(Context context) {
        helper = openHelper(context.getApplicationContext());
    }

    private static synchronized WidgetDatabaseHelper openHelper(Context context) {
        if (WidgetDatabaseHelper.instance == null) {
            WidgetDatabaseHelper.contextRef = new WeakReference<>(context);
            WidgetDatabaseHelper.instance = new WidgetDatabaseHelper(context, "mTicket.db", null, 53);
        }
        return WidgetDatabaseHelper.instance;
    }

    public abstract void fillValues(ContentValues contentValues, Object obj);

    public abstract Object fromCursor(Cursor cursor);

    public abstract String[] getColumns();

    public abstract String getTableName();

    public abstract void setId(long j, Object obj);

    public abstract void onOpen();

    public abstract void onClose();

    /**
     * Inserts the object, replacing the row with the same id, and stores the resulting row id on it.
     */
    public final void saveItem(Object obj) {
        ContentValues values = new ContentValues();
        fillValues(values, obj);
        setId(helper.getWritableDatabase().insertWithOnConflict(getTableName(), null, values, SQLiteDatabase.CONFLICT_REPLACE), obj);
    }
}
