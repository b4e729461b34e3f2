package app.core;

class IBeaconDeleteAdapter extends bq2 {
    @Override
    public final String c() {
        // Matches on id alone; the entity's other fields are ignored.
        return "DELETE FROM `ibeacons` WHERE `id` = ?";
    }

    @Override
    public final void e(i79 statement, Object entity) {
        statement.E(((IBeaconEvent2) entity).id, 1);
    }

    public IBeaconDeleteAdapter(d08 __db) {
        super(__db);
    }
}
