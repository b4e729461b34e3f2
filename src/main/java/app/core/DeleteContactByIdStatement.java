/*
 * Room's reusable statement that deletes one row of journeyoptions_contact. The caller binds the
 * id to the single placeholder.
 */
package app.core;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class DeleteContactByIdStatement extends SharedSQLiteStatement {
    public DeleteContactByIdStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM journeyoptions_contact WHERE id = ?";
    }
}
