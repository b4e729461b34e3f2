/*
 * Subclasses describe one table through getTableName and getColumns, and map between objects and
 * rows with fromCursor and toContentValues. All instances share one WidgetDatabaseHelper, built
 * once for mTicket.db at schema version 53 over the application context.
 */
package app.core;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.ref.WeakReference;

/**
 * A table of the shared widget database; subclasses map one object type to its rows.
 */
public abstract class BaseDao {
    public final WidgetDatabaseHelper dbHelper;

    public BaseDao(Context context) {
        dbHelper = openHelper(context.getApplicationContext());
    }

    /**
     * Synchronized so that two DAOs built at the same time cannot each create a helper. Later
     * calls return the first helper, whatever context they pass.
     */
    private static synchronized WidgetDatabaseHelper openHelper(Context context) {
        if (WidgetDatabaseHelper.instance == null) {
            WidgetDatabaseHelper.contextRef = new WeakReference<>(context);
            WidgetDatabaseHelper.instance = new WidgetDatabaseHelper(context, "mTicket.db", null, 53);
        }
        return WidgetDatabaseHelper.instance;
    }

    public abstract void onCreate();

    public abstract void onDestroy();

    public abstract String[] getColumns();

    public abstract String getTableName();

    public abstract Object fromCursor(Cursor cursor);

    public abstract void toContentValues(ContentValues contentValues, Object obj);

    /**
     * Inserts the object, replacing the row with the same key.
     */
    public final void save(Object obj) {
        ContentValues values = new ContentValues();
        toContentValues(values, obj);
        // With CONFLICT_REPLACE, a row that clashes on a unique or primary key is deleted before
        // the new row is inserted, rather than the insert failing.
        dbHelper.getWritableDatabase().insertWithOnConflict(getTableName(), null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }
}
