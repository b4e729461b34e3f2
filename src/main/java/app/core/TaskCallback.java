package app.core;

/**
 * Hands the claim request's result to its ClaimTicketHandler. The start was already reported to
 * the claim callback before the request was built, so onStarted does nothing.
 */
public final class TaskCallback extends TaskHolder<TicketsResult> {
    public final ClaimTicketHandler handler;

    public TaskCallback(ClaimTicketHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onStarted() {
    }

    @Override
    public final void onResult(ApiResponse2<TicketsResult> response) {
        handler.onResult(response);
    }
}
