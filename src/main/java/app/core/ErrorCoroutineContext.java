/*
 * CoroutineContext that carries a Throwable next to a wrapped context. get, fold, plus and
 * minusKey all forward to the delegate, so the error can only be read through the field.
 */
package app.core;

import kotlin.coroutines.CoroutineContext;

public final class ErrorCoroutineContext implements CoroutineContext {
    public final Throwable error;
    public final CoroutineContext delegate;

    public ErrorCoroutineContext(CoroutineContext delegate, Throwable error) {
        this.error = error;
        this.delegate = delegate;
    }

    @Override
    public final <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        return this.delegate.get(key);
    }

    @Override
    public final <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        return this.delegate.fold(initial, operation);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        // The result is the delegate's own combination, so the error wrapper is not kept after
        // plus or minusKey.
        return this.delegate.plus(context);
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        return this.delegate.minusKey(key);
    }
}
