/*
 * Defines a cursor query over rows of type 1. Each row's report column is mapped to an
 * InvolvedLinesModel through EnumLookup, and its is_read flag is read alongside.
 */
package app.core;

import android.database.Cursor;

public final class NotificationQueryHelper implements CursorRepository.CursorQuery {
    @Override
    public final String[] getProjection() {
        return new String[]{"_id", "is_read", "report"};
    }

    @Override
    public final String getSelection() {
        return "type = ?";
    }

    @Override
    public final String[] getSelectionArgs() {
        // Binds "1" to the single placeholder in the selection.
        return new String[]{String.valueOf(1)};
    }

    @Override
    public final ProductRowResult fromCursor(Cursor cursor) {
        String string = cursor.getString(cursor.getColumnIndexOrThrow("report"));
        boolean read = true;
        // Only a stored value of exactly 1 counts as read; 0 or any other value gives unread.
        if (cursor.getInt(cursor.getColumnIndexOrThrow("is_read")) != 1) {
            read = false;
        }
        return new ProductRowResult((InvolvedLinesModel) EnumLookup.instance.lookup(InvolvedLinesModel.class, string), read);
    }

    @Override
    public final String getOrder() {
        // A null order leaves the row order to the database.
        return null;
    }
}
