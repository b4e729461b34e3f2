/*
 * Bridges Delayer to the coroutine delay function through a shared singleton. It returns the
 * suspension marker when the wait suspends, and Unit when the delay has already finished.
 */
package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.DelayKt;

public final class DelayHelper implements Delayer {
    public static final DelayHelper INSTANCE = new DelayHelper();

    @Override
    public final Object delay(long timeMillis, Continuation<? super Unit> continuation) {
        Object result = DelayKt.delay(timeMillis, continuation);
        // Passing COROUTINE_SUSPENDED through tells the calling state machine to resume later
        // through the continuation instead of carrying on now.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
