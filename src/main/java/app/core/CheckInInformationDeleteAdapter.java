/*
 * Room adapter that deletes a check-in row by primary key: bind puts the entity's id into the
 * single placeholder of the DELETE statement.
 */
package app.core;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class CheckInInformationDeleteAdapter extends EntityDeletionOrUpdateAdapter {
    public CheckInInformationDeleteAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object entity) {
        // Only the id is bound, so the entity's other fields play no part in choosing the row.
        supportSQLiteStatement.bindLong(1, ((CheckInInformation) entity).id);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `check_in_information` WHERE `id` = ?";
    }
}
