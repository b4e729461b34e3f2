/*
 * Future completed from outside by a value, an exception, or another future. Each setter swaps the
 * state away from null with a compare-and-set, so only the first completion wins and later calls
 * return false; the winner calls complete to finish the future.
 */
package app.core;

import java.util.Objects;

public final class SettableFuture<V> extends AbstractFutureBase<V> {
    public final boolean set(V value) {
        // A null value is stored as the NULL_VALUE marker, because a null state means not yet
        // completed.
        Object valueToSet = value == null ? NULL_VALUE : value;

        boolean result;
        if (HELPER.compareAndSetValue(this, (Object) null, valueToSet)) {
            complete(this);
            result = true;
        } else {
            result = false;
        }

        return result;
    }

    public final boolean setException(Throwable throwable) {
        // A null throwable throws NullPointerException here, before any state changes.
        AbstractFutureBase.Failure failure = new AbstractFutureBase.Failure((Throwable) Objects.requireNonNull(throwable));
        boolean result;
        if (HELPER.compareAndSetValue(this, (Object) null, failure)) {
            complete(this);
            result = true;
        } else {
            result = false;
        }

        return result;
    }

    public final boolean setFuture(ListenableFuture<? extends V> future) {
        future.getClass();
        Object localValue = this.value;
        if (localValue == null) {
            // An already finished source has its result copied at once instead of attaching a
            // listener.
            if (future.isDone()) {
                Object valueToSet = getValue(future);
                if (HELPER.compareAndSetValue(this, (Object) null, valueToSet)) {
                    complete(this);
                    return true;
                }

                return false;
            }

            // Otherwise the state holds a SetFuture placeholder, registered as a listener on the
            // source, until the source completes.
            AbstractFutureBase.SetFuture setFuture = new AbstractFutureBase.SetFuture<>(this, future);
            if (HELPER.compareAndSetValue(this, (Object) null, setFuture)) {
                try {
                    future.addListener(setFuture, DirectExecutor.INSTANCE);
                } catch (Throwable error) {
                    AbstractFutureBase.Failure failure;
                    try {
                        // Building the Failure can itself throw, in which case the shared fallback
                        // is used; the swap only succeeds if the placeholder is still in place.
                        failure = new AbstractFutureBase.Failure(error);
                    } catch (Throwable oomMostLikely) {
                        failure = AbstractFutureBase.Failure.FALLBACK;
                    }

                    HELPER.compareAndSetValue(this, setFuture, failure);
                }

                // Returns true even when adding the listener failed, since this future is already
                // bound to the source.
                return true;
            }

            localValue = this.value;
        }

        // If this future was cancelled first, the cancellation is passed on to the given future
        // with the same cause flag.
        if (localValue instanceof AbstractFutureBase.Cancellation) {
            future.cancel(((AbstractFutureBase.Cancellation) localValue).cause);
        }

        return false;
    }
}
