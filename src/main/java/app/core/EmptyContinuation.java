/*
 * Shared Continuation with an empty coroutine context that does nothing when resumed.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.CoroutineContext;

public final class EmptyContinuation implements Continuation<Object> {
    public static final EmptyContinuation INSTANCE = new EmptyContinuation();

    @Override
    public final CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }

    /**
     * Every result, successful or failed, is dropped.
     */
    @Override
    public final void resumeWith(Object obj) {
    }
}
