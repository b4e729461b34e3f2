package app.core;

/**
 * No WHERE clause, so every row in stop_areas is removed.
 */
class DeleteAllStopAreasQuery extends DeleteAdapter {
    public DeleteAllStopAreasQuery(d08 database) {
        super(database);
    }

    @Override
    public String c() {
        return "DELETE FROM stop_areas";
    }
}
