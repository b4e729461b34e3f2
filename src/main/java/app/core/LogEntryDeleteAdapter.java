/*
 * Supplies Room with the statement that deletes one log row by id; bind reads only the entity's
 * id, so the other fields play no part.
 */
package app.core;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class LogEntryDeleteAdapter extends EntityDeletionOrUpdateAdapter {
    @Override
    public final String createQuery() {
        return "DELETE FROM `log` WHERE `id` = ?";
    }

    @Override
    public final void bind(final SupportSQLiteStatement statement, final Object entity) {
        // An entity that is not a LogEntry fails this cast.
        statement.bindLong(1, ((LogEntry)entity).id);
    }

    public LogEntryDeleteAdapter(final RoomDatabase database) {
        super(database);
    }
}
