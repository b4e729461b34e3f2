/*
 * Maps WidgetItem objects to rows of the widgetitem table and back. fillValues builds the values
 * to save and fromCursor rebuilds an item from the current cursor row. getAll reads every row
 * sorted by position, and setId puts a row id onto an item.
 */
package app.core;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores WidgetItem objects as rows of the widgetitem table.
 */
public class WidgetItemTable extends DatabaseTable {
    /**
     * fromCursor looks columns up by name, so their order here affects only which columns queries
     * return, not how rows are read.
     */
    public static final String[] COLUMNS = {"_ID", "position", "state", "type", "object_identifier", "price", "title", "subtitle", "locname", "data"};

    public WidgetItemTable(Context context) {
        super(context);
    }

    @Override
    public final void fillValues(ContentValues contentValues, Object obj) {
        WidgetItem ticket2 = (WidgetItem) obj;
        // A row id of -1 leaves _ID out, so the database picks one; any other id is written as it
        // is.
        if (ticket2.getRowId() != -1) {
            contentValues.put("_ID", Long.valueOf(ticket2.getRowId()));
        }
        contentValues.put("position", Integer.valueOf(ticket2.getPosition()));
        contentValues.put("state", Integer.valueOf(ticket2.getState()));
        contentValues.put("type", Integer.valueOf(ticket2.getType()));
        // The object identifier depends on type: 2 stores the favorite id, 3 the top-seller id,
        // and any other type the item's own identifier string.
        if (ticket2.getType() == 2) {
            contentValues.put("object_identifier", Long.valueOf(ticket2.getFavoriteId()));
        } else if (ticket2.getType() == 3) {
            contentValues.put("object_identifier", Integer.valueOf(ticket2.getTopSellerId()));
        } else {
            contentValues.put("object_identifier", ticket2.getObjectIdentifier());
        }
        contentValues.put("price", ticket2.getPrice());
        contentValues.put("title", ticket2.getTitle());
        contentValues.put("subtitle", ticket2.getSubtitle());
        contentValues.put("data", ticket2.getData());
    }

    @Override
    public final Object fromCursor(Cursor cursor) {
        // Reads the identifier back as a string whatever the type, and sets data afterwards
        // because the constructor takes no data argument.
        WidgetItem ticket2 = new WidgetItem(cursor.getLong(cursor.getColumnIndex("_ID")), cursor.getInt(cursor.getColumnIndex("position")), cursor.getInt(cursor.getColumnIndex("state")), cursor.getInt(cursor.getColumnIndex("type")), cursor.getString(cursor.getColumnIndex("object_identifier")), cursor.getString(cursor.getColumnIndex("price")), cursor.getString(cursor.getColumnIndex("title")), cursor.getString(cursor.getColumnIndex("subtitle")));
        ticket2.setData(cursor.getString(cursor.getColumnIndex("data")));
        return ticket2;
    }

    /**
     * All rows in position order.
     */
    public final List<WidgetItem> getAll() {
        List<WidgetItem> items = new ArrayList<>();
        // The query does the sorting by position; an empty table yields an empty list.
        Cursor cursor = helper.getReadableDatabase().query(getTableName(), COLUMNS, null, null, null, null, "position");
        try {
            while (cursor.moveToNext()) {
                items.add((WidgetItem) fromCursor(cursor));
            }
        } finally {
            // Closing in finally releases the cursor even when building an item throws.
            cursor.close();
        }
        return items;
    }

    @Override
    public final String[] getColumns() {
        return COLUMNS;
    }

    @Override
    public final String getTableName() {
        return "widgetitem";
    }

    @Override
    public final void setId(long j, Object obj) {
        ((WidgetItem) obj).setRowId(j);
    }

    @Override
    public final void onOpen() {
    }

    @Override
    public final void onClose() {
    }
}
