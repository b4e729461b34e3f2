/*
 * Runs a subscription through a fixed wrapper around the subclass's subscribeActual, so any
 * failure reaches the caller as a NullPointerException or as a fatal error.
 */
package app.core;

import io.reactivex.rxjava3.exceptions.Exceptions;

public abstract class AbstractObservable<T> implements CallbackSource<T> {
    public abstract void subscribeActual(ResultCallback2<? super T> resultCallback2);

    @Override
    public final void subscribe(ResultCallback2<? super T> resultCallback2) {
        try {
            subscribeActual(resultCallback2);
        } catch (NullPointerException e) {
            // A NullPointerException from subscribeActual is rethrown unchanged rather than
            // wrapped again.
            throw e;
        } catch (Throwable th) {
            // RxJava rethrows fatal errors here unwrapped; any other Throwable becomes the cause
            // of a new NullPointerException.
            Exceptions.throwIfFatal(th);
            NullPointerException nullPointerException = new NullPointerException("subscribeActual failed");
            nullPointerException.initCause(th);
            throw nullPointerException;
        }
    }
}
