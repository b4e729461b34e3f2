package app.core;

public final class CoroutineErrorHandler3 implements jw3 {
    public final fn3<Throwable, x34, io1<? super rba>, Object> handler;

    public CoroutineErrorHandler3(fn3<? super Throwable, ? super x34, ? super io1<? super rba>, ? extends Object> handler) {
        // Unchecked cast drops the wildcard bounds; the stored handler is the same object.
        this.handler = (fn3<Throwable, x34, io1<? super rba>, Object>) (fn3) handler;
    }
}
