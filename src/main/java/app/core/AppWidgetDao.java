/*
 * Maps rows of the "appwidget" table, with four integer columns, to and from AppWidgetData.
 * BaseDao drives the generic part through getColumns, getTableName, fromCursor and
 * toContentValues. The class also adds a bulk delete by a set of widget ids and a single-row
 * lookup by widget id. Both lifecycle hooks are empty.
 */
package app.core;

import de.rendavia.mticket.model.widget.AppWidgetData;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

public class AppWidgetDao extends BaseDao {
    /**
     * The column order is used both for queries here and for what BaseDao reads through
     * getColumns.
     */
    public static final String[] columns = {"widget_id", "width", "height", "type"};

    public AppWidgetDao(Context context) {
        super(context);
    }

    @Override
    public final void onCreate() {
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final String[] getColumns() {
        return columns;
    }

    @Override
    public final String getTableName() {
        return "appwidget";
    }

    @Override
    public final Object fromCursor(Cursor cursor) {
        return AppWidgetData.fromCursor(cursor);
    }

    @Override
    public final void toContentValues(ContentValues contentValues, Object o) {
        // Only AppWidgetData objects are accepted; anything else throws ClassCastException.
        AppWidgetData listener = (AppWidgetData) o;
        contentValues.put("widget_id", Integer.valueOf(listener.getWidgetId()));
        contentValues.put("width", Integer.valueOf(listener.getWidth()));
        contentValues.put("height", Integer.valueOf(listener.getHeight()));
        contentValues.put("type", Integer.valueOf(listener.getType()));
    }

    /**
     * Builds an IN or NOT IN clause from the ids. For ids {3, 7} with exclude true, the clause is
     * "widget_id NOT IN (3,7)".
     */
    public final void deleteWidgets(int[] ids, boolean exclude) {
        // An empty array returns before any SQL runs. Without this check, the clause would end as
        // "()", and exclude would not mean "delete everything".
        if (ids.length <= 0) {
            return;
        }
        StringBuilder whereClause = new StringBuilder("widget_id");
        if (exclude) {
            whereClause.append(" NOT IN ");
        } else {
            whereClause.append(" IN ");
        }
        whereClause.append("(");
        for (int id : ids) {
            whereClause.append(id);
            whereClause.append(",");
        }
        // Drops the comma left after the last id.
        whereClause.setLength(whereClause.length() - 1);
        whereClause.append(")");
        dbHelper.getWritableDatabase().delete("appwidget", whereClause.toString(), null);
    }

    public final AppWidgetData findByWidgetId(int widgetId) {
        // The limit "1" returns at most one row, even if widget ids are duplicated.
        Cursor cursor = dbHelper.getReadableDatabase()
                .query("appwidget", columns, "widget_id == " + widgetId, null, null, null, null, "1");
        // Stays null when no row matches, so callers get null for an unknown widget id.
        AppWidgetData listener = null;
        try {
            if (cursor.moveToFirst()) {
                listener = AppWidgetData.fromCursor(cursor);
            }
        } catch (Throwable e1) {
            // On failure the cursor is still closed, and a close error is attached as suppressed,
            // so the first exception is the one thrown.
            try {
                cursor.close();
            } catch (Throwable e2) {
                e1.addSuppressed(e2);
            }
            throw e1;
        }
        cursor.close();
        return listener;
    }
}
