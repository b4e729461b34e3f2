/*
 * Holds the values of one widget row: the id and type are fixed at creation, while width and
 * height can be changed through their setters.
 */
package de.rendavia.mticket.model.widget;

import android.database.Cursor;

/**
 * The stored size of one home screen widget and what it shows (tickets or products); a size of -1
 * is not known yet.
 */
public class AppWidgetData {

    private final int widgetId;
    private int width;
    private int height;
    private final int type;

    public AppWidgetData(int widgetId, int width, int height, int type) {
        this.widgetId = widgetId;
        this.width = width;
        this.height = height;
        this.type = type;
    }

    /**
     * Reads the cursor's current row by column name, so the cursor must already be positioned on a
     * row. getColumnIndexOrThrow throws IllegalArgumentException when any of the four columns is
     * missing.
     */
    public static AppWidgetData fromCursor(Cursor cursor) {
        return new AppWidgetData(cursor.getInt(cursor.getColumnIndexOrThrow("widget_id")),
                cursor.getInt(cursor.getColumnIndexOrThrow("width")),
                cursor.getInt(cursor.getColumnIndexOrThrow("height")),
                cursor.getInt(cursor.getColumnIndexOrThrow("type")));
    }

    public int getWidgetId() {
        return widgetId;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getType() {
        return type;
    }
}
