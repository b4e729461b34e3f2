/*
 * Supplies the shared statement that deletes every row from top_seller at once.
 */
package app.core;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class TopSellerDeleteAdapter extends SharedSQLiteStatement {
    public TopSellerDeleteAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM top_seller";
    }
}
