/*
 * Trip source with a count and a Kotlin suspend fetchNext, which takes a Continuation and returns
 * Object.
 */
package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface SuspendingTripSource {
    int count();

    Object fetchNext(Continuation<? super Unit> continuation);
}
