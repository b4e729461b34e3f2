/*
 * Deletes a single geo_positions row chosen by id. deletePositions calls it for each position in
 * its list, binding that position's id as the only argument.
 */
package app.core;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class GeoPositionDeleteAdapter extends EntityDeletionOrUpdateAdapter {
    @Override
    public final void bind(SupportSQLiteStatement statement, Object value) {
        statement.bindLong(1, ((GeoPosition) value).id);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `geo_positions` WHERE `id` = ?";
    }

    public GeoPositionDeleteAdapter(RoomDatabase database) {
        super(database);
    }
}
