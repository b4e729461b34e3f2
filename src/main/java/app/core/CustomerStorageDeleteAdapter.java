package app.core;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

/**
 * Statement that deletes the customer_storage row whose name matches the single bound parameter.
 */
class CustomerStorageDeleteAdapter extends SharedSQLiteStatement {

    @Override
    public final String createQuery() {
        return "DELETE FROM customer_storage WHERE name = ?";
    }

    public CustomerStorageDeleteAdapter(RoomDatabase d) {
        super(d);
    }
}
