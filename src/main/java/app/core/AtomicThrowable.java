/*
 * Collects errors in one atomic reference that can be closed for good. While it is open, each
 * added error is merged with earlier ones into a CompositeException. terminate swaps in the shared
 * TERMINATED marker and returns what was gathered. The report helpers send late or leftover errors
 * to RxJavaPlugins.onError, and tryTerminateConsumer turns the final state into onComplete or
 * onError for an observer.
 */
package app.core;

import io.reactivex.rxjava3.core.Observer;
import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.internal.util.ExceptionHelper;

public final class AtomicThrowable extends AtomicReference<Throwable> {
    /**
     * Returns false once terminated. Otherwise it stores the error without locks, e.g. adding A
     * and then B leaves Composite(A, B).
     */
    public final boolean addThrowable(Throwable th) {
        Throwable terminated = ExceptionHelper.TERMINATED;
        while (true) {
            Throwable th2 = get();
            Throwable terminatedMarker = ExceptionHelper.TERMINATED;
            if (th2 == terminatedMarker) {
                return false;
            }
            Throwable th3;
            if (th2 == null) {
                th3 = th;
            } else {
                th3 = new CompositeException(th2, th);
            }
            // If the swap fails because another thread changed the value, the outer loop reads it
            // again and rebuilds the composite from the new value.
            do {
                if (compareAndSet(th2, th3)) {
                    return true;
                }
            } while (get() == th2);
        }
    }

    /**
     * Returns null if nothing was added, the gathered error if there was one, or TERMINATED if
     * already closed. Checking first avoids a second write once closed.
     */
    public final Throwable terminate() {
        Throwable terminated = ExceptionHelper.TERMINATED;
        Throwable th = get();
        Throwable terminatedMarker = ExceptionHelper.TERMINATED;
        if (th != terminatedMarker) {
            return getAndSet(terminatedMarker);
        }
        return th;
    }

    public final boolean tryAddThrowableOrReport(Throwable th) {
        if (addThrowable(th)) {
            return true;
        }
        RxJavaPlugins.onError(th);
        return false;
    }

    public final void tryTerminateAndReport() {
        Throwable terminate = terminate();
        if (terminate != null && terminate != ExceptionHelper.TERMINATED) {
            RxJavaPlugins.onError(terminate);
        }
    }

    /**
     * Null means no error was ever added, so the observer completes. TERMINATED means an earlier
     * terminate already took the state, so nothing is signalled again.
     */
    public final void tryTerminateConsumer(Observer<?> observer) {
        Throwable terminate = terminate();
        if (terminate == null) {
            observer.onComplete();
        } else if (terminate != ExceptionHelper.TERMINATED) {
            observer.onError(terminate);
        }
    }
}
