/*
 * Shared UPDATE that sets viewedTravelPermission to 1 for one recording's rows still at 0, so
 * repeating it changes nothing.
 */
package app.core;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class MarkViewedQuery extends SharedSQLiteStatement {
    public MarkViewedQuery(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "UPDATE check_in_information SET viewedTravelPermission = 1 WHERE recordingId = ? AND viewedTravelPermission = 0";
    }
}
