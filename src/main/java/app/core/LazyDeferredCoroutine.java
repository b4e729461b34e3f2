/*
 * Wraps block into a continuation at construction through df4.f, with this object as both receiver
 * and completion, and passes that continuation to f52.X when G0 is called.
 */
package app.core;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

public final class LazyDeferredCoroutine<T> extends d92<T> {
    public final kotlin.coroutines.Continuation<Unit> continuation;

    public LazyDeferredCoroutine(hp parentContext, kotlin.jvm.functions.Function2<? super CoroutineScope, ? super kotlin.coroutines.Continuation<? super T>, ? extends Object> block) {
        super(parentContext, true, false);
        this.continuation = df4.f(this, this, block);
    }

    @Override
    public final void G0() {
        f52.X(this.continuation, this);
    }
}
