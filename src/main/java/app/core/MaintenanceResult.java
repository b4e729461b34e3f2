package app.core;

/**
 * A maintenance error with the message the server sent.
 */
public final class MaintenanceResult implements LoginError {
    public final Spannable2 title;
    public final Spannable2 message;

    public MaintenanceResult(Spannable2 title, Spannable2 message) {
        this.title = title;
        this.message = message;
    }

    @Override
    public Spannable2 getTitle() {
        return title;
    }

    @Override
    public Spannable2 getMessage() {
        return message;
    }
}
