/*
 * Binds one TripEntity to an insert into the trip table. Placeholders 1–7 follow the column list,
 * and a conflicting row aborts the insert.
 */
package app.core;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class TripInsertionAdapter extends EntityInsertionAdapter {
    public TripInsertionAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        // The id goes through nullif(?, 0), so an id of 0 is stored as NULL while, for example, 42
        // is stored as 42.
        return "INSERT OR ABORT INTO `trip` (`id`,`name`,`description`,`valid_from`,`valid_to`,`validity_text`,`tickets`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        TripEntity value = (TripEntity) obj;
        statement.bindLong(1, value.id);
        statement.bindString(2, value.name);
        String description = value.description;
        if (description == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, description);
        }
        Long validFrom = value.validFrom;
        if (validFrom == null) {
            statement.bindNull(4);
        } else {
            statement.bindLong(4, validFrom);
        }
        Long validTo = value.validTo;
        if (validTo == null) {
            statement.bindNull(5);
        } else {
            statement.bindLong(5, validTo);
        }
        String validityText = value.validityText;
        if (validityText == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, validityText);
        }
        statement.bindString(7, value.tickets);
    }
}
