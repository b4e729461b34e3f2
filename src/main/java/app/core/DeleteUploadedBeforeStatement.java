package app.core;

class DeleteUploadedBeforeStatement extends jj8 {
    @Override
    public final String c() {
        // Strictly older than the bound, and only rows already uploaded.
        return "DELETE FROM ibeacons WHERE uploaded AND timestamp < ?";
    }

    public DeleteUploadedBeforeStatement(d08 __db) {
        super(__db);
    }
}
