package app.core;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Updates json_map for the named row; placeholder 1 takes the JSON and placeholder 2 the name.
 */
class UpdateAdapter extends SharedSQLiteStatement {

    @Override
    public final String createQuery() {
        return "UPDATE customer_storage SET json_map = ? WHERE name = ? ";
    }

    public UpdateAdapter(RoomDatabase d) {
        super(d);
    }
}
