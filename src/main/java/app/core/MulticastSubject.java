/*
 * Broadcasts accepted values to the current collectors. createSubscription returns this same
 * shared stream.
 */
package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class MulticastSubject<T> implements ValueSink<T>, Flow<T> {
    /**
     * There is no replay and a buffer of 64 with DROP_OLDEST, so tryEmit never fails. A value sent
     * with no collector is lost, and a slow collector loses its oldest pending values.
     */
    private final MutableSharedFlow<T> events = SharedFlowKt.MutableSharedFlow(0, 64, BufferOverflow.DROP_OLDEST);

    @Override
    public void accept(T value) {
        events.tryEmit(value);
    }

    @Override
    public MulticastSubject createSubscription() {
        return this;
    }

    @Override
    public Object collect(FlowCollector<? super T> collector, Continuation<? super Unit> continuation) {
        return events.collect(collector, continuation);
    }
}
