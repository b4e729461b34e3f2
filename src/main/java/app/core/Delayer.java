/*
 * Suspends the caller for the given time through a coroutine continuation.
 */
package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface Delayer {
    Object delay(long time, Continuation<? super Unit> continuation);
}
