package app.core;

import androidx.room.RoomDatabase;

class TravelPermissionDeleteByUserQuery extends DeleteAdapter {
    public TravelPermissionDeleteByUserQuery(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        // Removes every permission row for the bound userId.
        return "DELETE FROM travel_permissions WHERE userId = ?";
    }
}
