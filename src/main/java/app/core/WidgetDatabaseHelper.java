/*
 * SQLite open helper for app widget data held in an appwidget table and a widgetitem table.
 * Creation makes both tables. Upgrades from listed versions run fall-through steps that clear
 * preference keys, rebuild widgetitem and drop old category tables and triggers. Downgrades,
 * unlisted versions and SQL errors wipe every trigger and table and recreate the schema.
 */
package app.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class WidgetDatabaseHelper extends SQLiteOpenHelper {
    public static WidgetDatabaseHelper instance;
    /**
     * Read during upgrades to clear preferences, so it must be set before an upgrade runs, or
     * get() on a null reference throws NullPointerException.
     */
    public static WeakReference<Context> contextRef;

    /**
     * Clears the manifest sync and product hash preferences, then empties, drops and recreates
     * widgetitem, so every stored widget item is lost.
     */
    public static void recreateWidgetItemTable(SQLiteDatabase sQLiteDatabase) {
        PreferencesHelper.remove(contextRef.get(), PreferenceKey.LAST_MANIFEST_SYNC);
        PreferencesHelper.remove(contextRef.get(), PreferenceKey.PRODUCT_HASH);
        sQLiteDatabase.delete("widgetitem", null, null);
        sQLiteDatabase.execSQL("DROP TABLE widgetitem");
        sQLiteDatabase.execSQL("CREATE TABLE widgetitem (_ID INTEGER PRIMARY KEY, position, type, state, title, subtitle, object_identifier, price, locname, data)");
    }

    /**
     * Closing does nothing, so the database stays open for later callers.
     */
    @Override
    public final synchronized void close() {
    }

    public static void dropAllTables(SQLiteDatabase database) {
        ArrayList<String> arrayList = new ArrayList<>();
        // Only entries of type table are read. The bookkeeping tables android_metadata and
        // sqlite_sequence are taken out of the list before dropping.
        Cursor cursorQuery = database.query("sqlite_master", new String[]{"name"}, "type = ?", new String[]{"table"}, null, null, null);
        try {
            while (cursorQuery.moveToNext()) {
                int columnIndex = cursorQuery.getColumnIndex("name");
                if (columnIndex > -1) {
                    arrayList.add(cursorQuery.getString(columnIndex));
                }
            }
            arrayList.remove("android_metadata");
            arrayList.remove("sqlite_sequence");
        } catch (Throwable th) {
            // On any error the cursor is still closed, and a failure to close is attached as
            // suppressed to the original exception, which is rethrown.
            if (cursorQuery != null) {
                try {
                    cursorQuery.close();
                } catch (Throwable th2) {
                    th.addSuppressed(th2);
                }
            }
            throw th;
        }
        cursorQuery.close();
        // Tables are dropped in the reverse of the order sqlite_master listed them.
        Collections.reverse(arrayList);
        dropTables(database, arrayList);
    }

    public static void dropAllTriggers(SQLiteDatabase sQLiteDatabase) {
        ArrayList<String> arrayList = new ArrayList<>();
        // Same pattern as dropAllTables but for triggers, with no names filtered out.
        Cursor cursorQuery = sQLiteDatabase.query("sqlite_master", new String[]{"name"}, "type = ?", new String[]{"trigger"}, null, null, null);
        try {
            while (cursorQuery.moveToNext()) {
                int columnIndex = cursorQuery.getColumnIndex("name");
                if (columnIndex > -1) {
                    arrayList.add(cursorQuery.getString(columnIndex));
                }
            }
        } catch (Throwable th) {
            if (cursorQuery != null) {
                try {
                    cursorQuery.close();
                } catch (Throwable th2) {
                    th.addSuppressed(th2);
                }
            }
            throw th;
        }
        cursorQuery.close();
        dropTriggers(sQLiteDatabase, arrayList);
    }

    @SuppressLint({"NewApi"})
    public static void dropTables(SQLiteDatabase sQLiteDatabase, List<String> list) {
        Iterator<String> it = list.iterator();
        while (it.hasNext()) {
            sQLiteDatabase.execSQL("DROP TABLE IF EXISTS " + it.next());
        }
    }

    public static void dropTriggers(SQLiteDatabase sQLiteDatabase, List<String> list) {
        Iterator<String> it = list.iterator();
        while (it.hasNext()) {
            sQLiteDatabase.execSQL("DROP TRIGGER IF EXISTS " + it.next());
        }
    }

    /**
     * Reads the column names of tableName with a limit of "0", so no rows are fetched.
     */
    public static ArrayList getColumnNames(SQLiteDatabase database, String tableName) {
        ArrayList arrayList = new ArrayList();
        // The null columns argument selects every column, and the cursor reports all column names
        // even though no row comes back.
        Cursor cursorQuery = database.query(tableName, null, null, null, null, null, null, "0");
        try {
            for (String columnName : cursorQuery.getColumnNames()) {
                arrayList.add(columnName);
            }
        } catch (Throwable th) {
            if (cursorQuery != null) {
                try {
                    cursorQuery.close();
                } catch (Throwable th2) {
                    th.addSuppressed(th2);
                }
            }
            throw th;
        }
        cursorQuery.close();
        return arrayList;
    }

    /**
     * Both database getters synchronize on the helper instance, serializing opens made through it.
     */
    @Override
    public final synchronized SQLiteDatabase getReadableDatabase() {
        return super.getReadableDatabase();
    }

    @Override
    public final synchronized SQLiteDatabase getWritableDatabase() {
        return super.getWritableDatabase();
    }

    @Override
    public final void onConfigure(SQLiteDatabase sQLiteDatabase) {
        super.onConfigure(sQLiteDatabase);
        // Foreign key enforcement is off for a stored version above 53 and on for 53 or below. A
        // new database reports version 0, so it starts with enforcement on.
        if (sQLiteDatabase.getVersion() > 53) {
            sQLiteDatabase.setForeignKeyConstraintsEnabled(false);
        } else {
            sQLiteDatabase.setForeignKeyConstraintsEnabled(true);
        }
    }

    @Override
    public final void onCreate(SQLiteDatabase sQLiteDatabase) {
        // Columns other than the keys are declared without types, so SQLite stores whatever value
        // type is written.
        sQLiteDatabase.execSQL("CREATE TABLE appwidget (widget_id PRIMARY KEY, width, height, type)");
        sQLiteDatabase.execSQL("CREATE TABLE widgetitem (_ID INTEGER PRIMARY KEY, position, type, state, title, subtitle, object_identifier, price, locname, data)");
    }

    @Override
    public final void onDowngrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // Triggers go before tables, then onCreate rebuilds the schema, so a downgrade discards
        // all data.
        dropAllTriggers(database);
        dropAllTables(database);
        onCreate(database);
    }

    @Override
    @SuppressLint({"NewApi"})
    public final void onOpen(SQLiteDatabase sQLiteDatabase) {
        super.onOpen(sQLiteDatabase);
        sQLiteDatabase.needUpgrade(53);
        if (sQLiteDatabase.isReadOnly()) {
            return;
        }
        sQLiteDatabase.execSQL("PRAGMA foreign_keys=ON;");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        try {
            // A higher old version is routed to onDowngrade, which wipes and recreates the schema.
            if (oldVersion > newVersion) {
                onDowngrade(database, oldVersion, newVersion);
                return;
            }
            // each older version falls through to the steps of the newer ones
            switch (oldVersion) {
                // From 27, the steps remove the manifest sync key, rebuild widgetitem and drop the
                // category tables, then break to the trigger drops.
                case 24:
                case 25:
                case 26:
                    database.execSQL("CREATE TABLE appwidget (widget_id PRIMARY KEY, width, height, type)");
                    database.execSQL("CREATE TABLE widgetitem (_ID INTEGER PRIMARY KEY, position, type, state, title, subtitle, object_identifier, price, locname, data)");
                case 27:
                case 28:
                case 29:
                    PreferencesHelper.remove(contextRef.get(), PreferenceKey.LAST_MANIFEST_SYNC);
                case 30:
                case 31:
                case 32:
                case 33:
                case 34:
                case 35:
                case 36:
                case 37:
                case 38:
                case 39:
                case 40:
                    recreateWidgetItemTable(database);
                case 41:
                case 42:
                case 43:
                    dropTables(database, Arrays.asList("category", "category_product_relation"));
                    break;
                // Version 44 goes straight to the trigger drops.
                case 44:
                    break;
                // Versions 45 to 52 need no changes and return at once.
                case 45:
                case 46:
                case 47:
                case 48:
                case 49:
                case 50:
                case 51:
                case 52:
                    return;
                // Any unlisted version, such as one below 24, gets the full wipe and recreate.
                default:
                    dropAllTriggers(database);
                    dropAllTables(database);
                    onCreate(database);
                    return;
            }
            // Reached only through a break, so only from versions 24 to 44. Each trigger is
            // dropped only if it exists.
            dropTriggers(database, Arrays.asList("fk_check_category_product_relation", "fk_delete_category", "fk_delete_category_product_relation_by_product_identifier", "fk_delete_category_product_relation_by_product_id", "fk_insert_category_product_relation_category", "fk_insert_category_product_relation_product", "fk_insert_favorite_favorite_product_id"));
        } catch (SQLException unused) {
            dropAllTriggers(database);
            dropAllTables(database);
            onCreate(database);
        }
    }

    public WidgetDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }
}
