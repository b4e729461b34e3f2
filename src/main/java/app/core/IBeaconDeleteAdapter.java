/*
 * Room deletion adapter for the ibeacons table that binds each event's eventId to the single
 * placeholder.
 */
package app.core;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class IBeaconDeleteAdapter extends EntityDeletionOrUpdateAdapter {
    @Override
    public final String createQuery() {
        // Matches on id alone; the entity's other fields are ignored.
        return "DELETE FROM `ibeacons` WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        // SQLite placeholders count from 1, so index 1 fills the id in the WHERE clause.
        statement.bindLong(1, ((IBeaconEvent2) entity).eventId);
    }

    public IBeaconDeleteAdapter(RoomDatabase __db) {
        super(__db);
    }
}
