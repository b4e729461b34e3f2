package app.core;

import androidx.room.SharedSQLiteStatement;

/**
 * No WHERE clause, so every row in stop_areas is removed.
 */
class DeleteAllStopAreasQuery extends SharedSQLiteStatement {
    public DeleteAllStopAreasQuery(d08 database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM stop_areas";
    }
}
