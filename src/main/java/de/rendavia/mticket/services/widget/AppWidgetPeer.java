/*
 * Maps AppWidgetData items to rows of the appwidget table by filling the NextSqlitePeer hooks: the
 * column list, widget_id as primary key, reading an item from a cursor and writing its four
 * values. Lookups by id go through the inherited queryList, while deleteByIds builds its own IN
 * clause and deletes through the database provider directly. Neither queries nor writes get extra
 * constraints, since addConstraints adds nothing and appendConstraints returns null.
 */
package de.rendavia.mticket.services.widget;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import de.rendavia.mticket.database.DatabaseProvider;
import de.rendavia.mticket.model.widget.AppWidgetData;
import de.rendavia.mticket.peer.NextSqlitePeer;

import java.util.List;

/**
 * Stores the size and type of the home screen widgets by widget id (table appwidget).
 */
public class AppWidgetPeer extends NextSqlitePeer<AppWidgetData> {

    public static final String TABLE_NAME = "appwidget";
    private static final String[] COLS_ALL = {"widget_id", "width", "height", "type"};

    public AppWidgetPeer(Context context) {
        super(context, DatabaseProvider.getInstance(context));
    }

    /**
     * The widget's data, or null if none is stored.
     */
    public AppWidgetData queryById(int widgetId) {
        List<AppWidgetData> list = queryList("widget_id = ?", new String[]{String.valueOf(widgetId)}, null);
        // Returns the first matching row, or null when the query finds none.
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * Deletes the listed widgets, or with exclude all widgets not listed. Empty input deletes
     * nothing.
     */
    public void deleteByIds(int[] ids, boolean exclude) {
        if (ids.length <= 0) {
            return;
        }
        // The int ids are written into the clause as text. For ids {3, 7} and exclude false the
        // builder holds "widget_id IN (3,7," and, after the trailing comma is cut, becomes
        // "widget_id IN (3,7)".
        StringBuilder where = new StringBuilder("widget_id").append(exclude ? " NOT IN (" : " IN (");
        for (int id : ids) {
            where.append(id).append(',');
        }
        where.setLength(where.length() - 1);
        where.append(')');
        // The where args are null because the clause holds no placeholders.
        getDatabaseProvider().getWritableDatabase().delete(TABLE_NAME, where.toString(), null);
    }

    @Override
    protected String getTableName() {
        return TABLE_NAME;
    }

    @Override
    protected String getPrimaryKeyColumn() {
        return "widget_id";
    }

    @Override
    protected String[] getAllColumns() {
        return COLS_ALL;
    }

    @Override
    protected AppWidgetData createItem(Cursor cursor) {
        return AppWidgetData.fromCursor(cursor);
    }

    @Override
    protected void addItemValues(ContentValues values, AppWidgetData item) {
        values.put("widget_id", item.getWidgetId());
        values.put("width", item.getWidth());
        values.put("height", item.getHeight());
        values.put("type", item.getType());
    }

    @Override
    protected void addConstraints(ContentValues values) {
    }

    @Override
    protected String[] appendConstraints(StringBuilder where) {
        return null;
    }

    @Override
    protected String[] appendPrimaryKeyValue(StringBuilder sb, AppWidgetData item) {
        // The id goes into the clause as plain text, so there are no arguments to return.
        sb.append(item.getWidgetId());
        return null;
    }

    @Override
    protected String[] appendPrimaryKeyList(StringBuilder sb, List<AppWidgetData> items) {
        for (AppWidgetData item : items) {
            sb.append(item.getWidgetId()).append(',');
        }
        // Cuts the trailing comma, e.g. items with ids 4 and 9 leave "4,9".
        sb.setLength(sb.length() - 1);
        return null;
    }
}
