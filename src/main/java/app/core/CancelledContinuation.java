/*
 * Exceptional completion that records a cancelled continuation; a null cause is replaced with a
 * CancellationException naming the continuation, and an atomic updater guards the resumed flag.
 */
package app.core;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import kotlin.coroutines.Continuation;

public final class CancelledContinuation extends CompletedExceptionally {
    /**
     * The updater is bound to _resumed by name and needs it to be a volatile int, so renaming or
     * retyping that field makes class initialization fail.
     */
    public static final AtomicIntegerFieldUpdater RESUMED_UPDATER = AtomicIntegerFieldUpdater.newUpdater(CancelledContinuation.class, "_resumed");
    private volatile int _resumed = 0;

    public CancelledContinuation(Continuation<?> continuation, Throwable cause, boolean handled) {
        super(cause == null ? new CancellationException("Continuation " + continuation + " was cancelled normally") : cause, handled);
    }
}
