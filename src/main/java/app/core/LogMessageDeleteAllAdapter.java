package app.core;

class LogMessageDeleteAllAdapter extends DeleteAdapter {

    @Override
    public final String createQuery() {
        // Deletes every row in log_message in one statement, with no condition.
        return "DELETE FROM log_message";
    }

    public LogMessageDeleteAllAdapter(AppDatabase2 appDatabase2) {
        super(appDatabase2);
    }
}
