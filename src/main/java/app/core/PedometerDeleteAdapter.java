package app.core;

/**
 * Deletes one row matched by id; the row's other fields are ignored.
 */
class PedometerDeleteAdapter extends bq2 {
    @Override
    public final String c() {
        return "DELETE FROM `pedometer_data` WHERE `id` = ?";
    }

    @Override
    public final void e(i79 statement, Object o) {
        statement.E(((PedometerData) o).id, 1);
    }

    public PedometerDeleteAdapter(d08 roomDatabase) {
        super(roomDatabase);
    }
}
