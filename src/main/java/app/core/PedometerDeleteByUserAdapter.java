package app.core;

/**
 * Removes a user's rows whose startDate is at or after the bound instant.
 */
class PedometerDeleteByUserAdapter extends jj8 {
    @Override
    public final String c() {
        return "DELETE FROM pedometer_data WHERE userId = ? AND startDate >= ?";
    }

    public PedometerDeleteByUserAdapter(d08 roomDatabase) {
        super(roomDatabase);
    }
}
