package app.core;

class DeleteUploadedIBeaconsStatement extends jj8 {
    @Override
    public final String c() {
        // No user filter: uploaded rows of every user are removed.
        return "DELETE FROM ibeacons WHERE uploaded";
    }

    public DeleteUploadedIBeaconsStatement(d08 __db) {
        super(__db);
    }
}
