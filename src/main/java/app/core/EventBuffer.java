/*
 * Wraps a shared flow of interaction events whose overflow strategy drops the oldest entry.
 * tryEmit and getEvents pass straight through to that flow.
 */
package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class EventBuffer implements InteractionChannel {
    public final MutableValueSink buffer = FlowUtils.createSharedFlowWithDefaults(0, 16, OverflowStrategy.DROP_OLDEST, 1);

    @Override
    public final boolean tryEmit(InteractionEvent interactionEvent) {
        return this.buffer.tryEmit(interactionEvent);
    }

    @Override
    public final MutableValueSink getEvents() {
        return this.buffer;
    }

    @Override
    public final Object emit(InteractionEvent interactionEvent, Continuation<? super Unit> continuation) {
        Object emit = this.buffer.emit(interactionEvent, continuation);
        // Passes the suspension marker through so the caller suspends; otherwise it reports
        // completion as Unit.
        return emit == CoroutineSingletons.COROUTINE_SUSPENDED ? emit : Unit.INSTANCE;
    }
}
