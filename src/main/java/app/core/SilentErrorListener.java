package app.core;

/**
 * Default {@code CompletionListener} that does nothing.
 */
public final class SilentErrorListener implements CompletionListener {
    @Override
    public final void onComplete() {
        // nop
    }

    /**
     * Errors are dropped; nothing is logged or rethrown.
     */
    @Override
    public final void onError(Throwable tr) {
    }
}
