/*
 * Forwards each ClaimTicketCallback event unchanged to the wrapped callback, passing both messages
 * through as given and adding no state of its own.
 */
package app.core;

public final class TicketClickAction2 implements ClaimTicketCallback {
    public final ClaimTicketCallback callback;

    public TicketClickAction2(ClaimTicketCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onLoadingStarted() {
        this.callback.onLoadingStarted();
    }

    @Override
    public final void onTransferResult(String resultMessage, String errorMessage) {
        this.callback.onTransferResult(resultMessage, errorMessage);
    }
}
