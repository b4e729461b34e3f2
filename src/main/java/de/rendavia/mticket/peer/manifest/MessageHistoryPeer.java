/*
 * Keeps, per message id, when the message was last shown and last cancelled, the session of each,
 * and a never-show-again flag. Dates go into the table as epoch milliseconds and the flag as 1 or
 * 0. getObjectFromCursor reverses both conversions, and an absent date stays NULL in both
 * directions. MessagePeer uses getById to attach a history to each message it loads.
 */
package de.rendavia.mticket.peer.manifest;

import android.content.ContentValues;
import android.database.Cursor;

import app.core.MessageHistory;

import de.rendavia.mticket.database.DatabaseProvider;
import de.rendavia.mticket.database.SQLitePeer;

import java.util.Date;

/**
 * Stores when a message was last shown and cancelled (and in which session), by message id.
 */
public class MessageHistoryPeer extends SQLitePeer<MessageHistory> {

    public static final String TABLE_NAME = "message_history";

    public enum Columns {
        ID("id"),
        LAST_SHOWN_DATE("last_shown_date"),
        LAST_SHOWN_SESSION_ID("last_shown_session_id"),
        LAST_CANCEL_DATE("last_cancel_date"),
        LAST_CANCEL_SESSION_ID("last_cancel_session_id"),
        NEVER_SHOW_AGAIN("never_show_again");

        public String key;

        Columns(String key) {
            this.key = key;
        }
    }

    public MessageHistoryPeer(DatabaseProvider databaseProvider) {
        super(databaseProvider);
    }

    /**
     * The history of the message with the given id, or null if it has none.
     */
    public MessageHistory getById(String id) {
        // Only the first matching row is read, and the cursor is closed before the result is
        // returned.
        try (Cursor cursor = mDatabase.query(TABLE_NAME, null, Columns.ID.key + " = ?", new String[]{id},
                null, null, null)) {
            return cursor.moveToFirst() ? getObjectFromCursor(cursor) : null;
        }
    }

    @Override
    protected MessageHistory getObjectFromCursor(Cursor cursor) {
        MessageHistory history = new MessageHistory();
        history.setId(cursor.getString(cursor.getColumnIndexOrThrow(Columns.ID.key)));
        history.setLastShownDate(getDate(cursor, Columns.LAST_SHOWN_DATE));
        history.setLastShownSessionId(cursor.getString(cursor.getColumnIndexOrThrow(Columns.LAST_SHOWN_SESSION_ID.key)));
        history.setLastCancelDate(getDate(cursor, Columns.LAST_CANCEL_DATE));
        history.setLastCancelSessionId(cursor.getString(cursor.getColumnIndexOrThrow(Columns.LAST_CANCEL_SESSION_ID.key)));
        // Any non-zero value counts as true, matching the 1 or 0 written by putIntoContentValues.
        history.setNeverShowAgain(cursor.getInt(cursor.getColumnIndexOrThrow(Columns.NEVER_SHOW_AGAIN.key)) != 0);
        return history;
    }

    private static Date getDate(Cursor cursor, Columns column) {
        int index = cursor.getColumnIndexOrThrow(column.key);
        // A NULL column yields null rather than a Date built from whatever getLong returns for
        // NULL.
        return cursor.isNull(index) ? null : new Date(cursor.getLong(index));
    }

    @Override
    protected String getTableName() {
        return TABLE_NAME;
    }

    @Override
    protected String getPrimaryKeyName() {
        return Columns.ID.key;
    }

    @Override
    protected ContentValues putIntoContentValues(ContentValues contentValues, MessageHistory history) {
        contentValues.put(Columns.ID.key, history.getId());
        // A missing date is written as NULL, not 0, so getDate can return null for it again.
        contentValues.put(Columns.LAST_SHOWN_DATE.key, history.getLastShownDate() == null ? null : history.getLastShownDate().getTime());
        contentValues.put(Columns.LAST_SHOWN_SESSION_ID.key, history.getLastShownSessionId());
        contentValues.put(Columns.LAST_CANCEL_DATE.key, history.getLastCancelDate() == null ? null : history.getLastCancelDate().getTime());
        contentValues.put(Columns.LAST_CANCEL_SESSION_ID.key, history.getLastCancelSessionId());
        contentValues.put(Columns.NEVER_SHOW_AGAIN.key, history.isNeverShowAgain() ? 1 : 0);
        return contentValues;
    }
}
