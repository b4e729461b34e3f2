/*
 * Interface that joins a SharedFlow with a FlowCollector. It adds a non-suspending tryEmit that
 * returns a boolean, a replay-cache reset, and the subscriber count as a StateFlow.
 */
package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.StateFlow;

public interface MutableSharedFlow<T> extends SharedFlow<T>, FlowCollector<T> {

    @Override
    Object emit(T value, Continuation<? super Unit> continuation);

    void resetReplayCache();

    boolean tryEmit(T value);

    StateFlow getSubscriptionCount();

}
