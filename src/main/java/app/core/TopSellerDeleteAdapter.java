package app.core;

import androidx.room.RoomDatabase;

/**
 * Deletes every row; the statement has no WHERE clause and no arguments.
 */
class TopSellerDeleteAdapter extends DeleteAdapter {
    public TopSellerDeleteAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String c() {
        return "DELETE FROM top_seller";
    }
}
