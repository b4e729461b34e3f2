package app.core;

class DeleteForUserStatement extends jj8 {
    @Override
    public final String c() {
        // Inclusive lower bound; uploaded and pending rows alike are removed.
        return "DELETE FROM ibeacons WHERE userId = ? AND timestamp >= ?";
    }

    public DeleteForUserStatement(d08 __db) {
        super(__db);
    }
}
