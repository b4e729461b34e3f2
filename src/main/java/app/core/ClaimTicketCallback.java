package app.core;

/**
 * Hears about a ticket claim or transfer started from a ticket view: first that it started (a
 * loading state is shown), then its result, a success message or an error message.
 */
public interface ClaimTicketCallback {
    void onLoadingStarted();

    void onTransferResult(String resultMessage, String errorMessage);
}
