/*
 * Runs a Room query and turns each row into a MessageEntity, reading thirteen named columns.
 * Column positions are looked up once by name, then every row is read field by field; nullable
 * columns are guarded with isNull and the integer flag becomes a boolean. The cursor is closed
 * whether reading succeeds or throws.
 */
package app.core;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

class NotificationQueryCallable implements Callable {
    public final MessageDaoImpl database;
    public final RoomSQLiteQuery query;

    public NotificationQueryCallable(MessageDaoImpl database, RoomSQLiteQuery query) {
        this.database = database;
        this.query = query;
    }

    @Override public final void finalize() {
        // Releasing in finalize rather than at the end of call keeps the same query usable if call
        // runs more than once.
        query.release();
    }

    @Override
    public final Object call() {
        // The cursor is opened before the try block, so the finally only ever closes a cursor that
        // exists.
        Cursor cursor = DBUtil.query(this.database.database, this.query, false);
        ArrayList arrayList;
        try {
            // Indexes are resolved by name before any row is read, so a missing column fails the
            // whole call at once instead of midway through the rows, and the query's column order
            // does not matter.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(cursor, "from");
            int _cursorIndexOfTo = CursorUtil.getColumnIndexOrThrow(cursor, "to");
            int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int _cursorIndexOfInterval = CursorUtil.getColumnIndexOrThrow(cursor, "interval");
            int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(cursor, "content");
            int _cursorIndexOfActions = CursorUtil.getColumnIndexOrThrow(cursor, "actions");
            int _cursorIndexOfHistoryLastShownTimestamp = CursorUtil.getColumnIndexOrThrow(cursor, "historyLastShownTimestamp");
            int _cursorIndexOfHistoryLastShownSessionId = CursorUtil.getColumnIndexOrThrow(cursor, "historyLastShownSessionId");
            int _cursorIndexOfHistoryLastCancelTimestamp = CursorUtil.getColumnIndexOrThrow(cursor, "historyLastCancelTimestamp");
            int _cursorIndexOfHistoryLastCancelSessionId = CursorUtil.getColumnIndexOrThrow(cursor, "historyLastCancelSessionId");
            int _cursorIndexOfHistoryNeverShowAgain = CursorUtil.getColumnIndexOrThrow(cursor, "historyNeverShowAgain");
            // The row count only sets the initial capacity; an empty result still yields an empty
            // list, not null.
            arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Columns read without an isNull check, namely id, type, interval and content, are
                // treated as always present.
                String _tmpId = cursor.getString(_cursorIndexOfId);
                Long _tmpFrom;
                // Nullable numeric columns are checked first so that SQL NULL stays null instead
                // of being read as a number.
                if (cursor.isNull(_cursorIndexOfFrom)) {
                    _tmpFrom = null;
                } else {
                    _tmpFrom = cursor.getLong(_cursorIndexOfFrom);
                }
                Long _tmpTo;
                if (cursor.isNull(_cursorIndexOfTo)) {
                    _tmpTo = null;
                } else {
                    _tmpTo = cursor.getLong(_cursorIndexOfTo);
                }
                String _tmpType = cursor.getString(_cursorIndexOfType);
                String _tmpInterval = cursor.getString(_cursorIndexOfInterval);
                String _tmpTitle;
                // Title and actions are optional text and keep null when the column is NULL.
                if (cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = cursor.getString(_cursorIndexOfTitle);
                }
                String _tmpContent = cursor.getString(_cursorIndexOfContent);
                String _tmpActions;
                if (cursor.isNull(_cursorIndexOfActions)) {
                    _tmpActions = null;
                } else {
                    _tmpActions = cursor.getString(_cursorIndexOfActions);
                }
                Long _tmpHistoryLastShownTimestamp;
                // The shown and cancel history pairs are each a nullable timestamp with a nullable
                // session id, read independently.
                if (cursor.isNull(_cursorIndexOfHistoryLastShownTimestamp)) {
                    _tmpHistoryLastShownTimestamp = null;
                } else {
                    _tmpHistoryLastShownTimestamp = cursor.getLong(_cursorIndexOfHistoryLastShownTimestamp);
                }
                String _tmpHistoryLastShownSessionId;
                if (cursor.isNull(_cursorIndexOfHistoryLastShownSessionId)) {
                    _tmpHistoryLastShownSessionId = null;
                } else {
                    _tmpHistoryLastShownSessionId = cursor.getString(_cursorIndexOfHistoryLastShownSessionId);
                }
                Long _tmpHistoryLastCancelTimestamp;
                if (cursor.isNull(_cursorIndexOfHistoryLastCancelTimestamp)) {
                    _tmpHistoryLastCancelTimestamp = null;
                } else {
                    _tmpHistoryLastCancelTimestamp = cursor.getLong(_cursorIndexOfHistoryLastCancelTimestamp);
                }
                String _tmpHistoryLastCancelSessionId;
                if (cursor.isNull(_cursorIndexOfHistoryLastCancelSessionId)) {
                    _tmpHistoryLastCancelSessionId = null;
                } else {
                    _tmpHistoryLastCancelSessionId = cursor.getString(_cursorIndexOfHistoryLastCancelSessionId);
                }
                boolean _tmpHistoryNeverShowAgain;
                // The flag is stored as an integer: any nonzero value such as 1 reads as true, 0
                // reads as false.
                _tmpHistoryNeverShowAgain = cursor.getInt(_cursorIndexOfHistoryNeverShowAgain) != 0;
                // Arguments must stay in the MessageEntity constructor's order; swapping two
                // values of the same type, such as the two history timestamps, would still
                // compile.
                arrayList.add(new MessageEntity(_tmpId, _tmpFrom, _tmpTo, _tmpType, _tmpInterval, _tmpTitle, _tmpContent, _tmpActions, _tmpHistoryLastShownTimestamp, _tmpHistoryLastShownSessionId, _tmpHistoryLastCancelTimestamp, _tmpHistoryLastCancelSessionId, _tmpHistoryNeverShowAgain));
            }
        } finally {
            // Closing in finally releases the cursor even when a column lookup or a row read
            // throws.
            cursor.close();
        }
        return arrayList;
    }
}
