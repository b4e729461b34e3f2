package app.core;

/**
 * Observer stub: every change notification ends in an exception.
 */
public final class ConsumerStub2 implements Observer2<ForegroundKeepAliveService> {
    // Always fails with a NullPointerException.
    @Override
    public final void onChanged(ForegroundKeepAliveService serviceInstance) {
        throw null;
    }
}
