package app.core;

class LogMessageDeleteAdapter extends DeleteAdapter {

    @Override
    public final String createQuery() {
        // Deletes every row whose message and message_code both match, not just one.
        return "DELETE FROM log_message WHERE message = ? AND message_code = ?";
    }

    public LogMessageDeleteAdapter(AppDatabase2 appDatabase2) {
        super(appDatabase2);
    }
}
