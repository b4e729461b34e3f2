package app.core;

import androidx.room.RoomDatabase;

class TravelPermissionDeleteExpiredQuery extends DeleteAdapter {
    public TravelPermissionDeleteExpiredQuery(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        // Deletes rows whose stored validUntil is less than the bound value. Bind it in the same
        // encoding InstantConverter writes.
        return "DELETE FROM travel_permissions WHERE validUntil < ?";
    }
}
