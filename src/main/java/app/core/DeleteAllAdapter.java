package app.core;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

/**
 * Statement that empties customer_storage by deleting every row, with no condition.
 */
class DeleteAllAdapter extends SharedSQLiteStatement {

    @Override
    public final String createQuery() {
        return "DELETE FROM customer_storage";
    }

    public DeleteAllAdapter(RoomDatabase d1) {
        super(d1);
    }
}
