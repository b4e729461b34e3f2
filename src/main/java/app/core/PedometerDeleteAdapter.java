/*
 * Room adapter that deletes one pedometer_data row per entity, matched by its id. bind casts each
 * object to PedometerData, so any other type throws ClassCastException.
 */
package app.core;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class PedometerDeleteAdapter extends EntityDeletionOrUpdateAdapter {
    @Override
    public final String createQuery() {
        return "DELETE FROM `pedometer_data` WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object o) {
        statement.bindLong(1, ((PedometerData) o).id);
    }

    public PedometerDeleteAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
