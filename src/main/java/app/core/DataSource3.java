package app.core;

/**
 * Turns an error into the title and message shown for it (ErrorDialogObserver), or null when it
 * is none of the kinds the handler knows.
 */
public interface DataSource3 {
    LoginErrorResult toResult(Throwable throwable);
}
