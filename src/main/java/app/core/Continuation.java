/*
 * Callback pair: the coroutine context, and resumeWith for delivering a result.
 */
package app.core;

import kotlin.coroutines.CoroutineContext;

public interface Continuation<T> {
    CoroutineContext getContext();

    void resumeWith(Object obj);
}
