/*
 * Binds a MessageEntity to an INSERT OR IGNORE statement for the messages table, one placeholder
 * per column in the declared order. An id already present is left untouched, so inserting a known
 * message again keeps its stored content and history.
 */
package app.core;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

final class MessageInsertionAdapter extends EntityInsertionAdapter {
    public MessageInsertionAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object item) {
        MessageEntity entity = (MessageEntity) item;
        // messageId fills the id column; it and type, interval and content are bound with no null
        // check.
        statement.bindString(1, entity.messageId);
        Long from = entity.from;
        // Each nullable field binds SQL NULL at its own fixed index when absent, keeping positions
        // 1 to 13 aligned with the column list.
        if (from == null) {
            statement.bindNull(2);
        } else {
            statement.bindLong(2, from.longValue());
        }
        Long to = entity.to;
        if (to == null) {
            statement.bindNull(3);
        } else {
            statement.bindLong(3, to.longValue());
        }
        statement.bindString(4, entity.type);
        statement.bindString(5, entity.interval);
        String title = entity.title;
        if (title == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, title);
        }
        statement.bindString(7, entity.content);
        String actions = entity.actions;
        if (actions == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, actions);
        }
        Long lastShownTimestamp = entity.historyLastShownTimestamp;
        if (lastShownTimestamp == null) {
            statement.bindNull(9);
        } else {
            statement.bindLong(9, lastShownTimestamp.longValue());
        }
        String lastShownSessionId = entity.historyLastShownSessionId;
        if (lastShownSessionId == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, lastShownSessionId);
        }
        Long lastCancelTimestamp = entity.historyLastCancelTimestamp;
        if (lastCancelTimestamp == null) {
            statement.bindNull(11);
        } else {
            statement.bindLong(11, lastCancelTimestamp.longValue());
        }
        String lastCancelSessionId = entity.historyLastCancelSessionId;
        if (lastCancelSessionId == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, lastCancelSessionId);
        }
        // The flag is stored as 1 or 0 because SQLite has no boolean type.
        statement.bindLong(13, entity.historyNeverShowAgain ? 1L : 0L);
    }

    @Override
    public final String createQuery() {
        // from and to are quoted with backticks because both are SQL keywords; the 13 placeholders
        // match bind indexes 1 to 13.
        return "INSERT OR IGNORE INTO `messages` (`id`,`from`,`to`,`type`,`interval`,`title`,`content`,`actions`,`historyLastShownTimestamp`,`historyLastShownSessionId`,`historyLastCancelTimestamp`,`historyLastCancelSessionId`,`historyNeverShowAgain`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }
}
