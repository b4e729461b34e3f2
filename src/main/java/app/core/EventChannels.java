package app.core;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;

/**
 * Three independent shared flows built with the same defaults. Each getter returns the same
 * instance every time, so all collectors share one flow.
 */
public final class EventChannels implements ScreenCallbacks, CheckedInLocationProvider {
    public final MutableSharedFlow events = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
    public final MutableSharedFlow commands = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
    public final MutableSharedFlow results = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);

    @Override
    public final MutableSharedFlow events() {
        return this.events;
    }

    @Override
    public final MutableSharedFlow commands() {
        return this.commands;
    }

    @Override
    public final MutableSharedFlow results() {
        return this.results;
    }

    @Override
    public final Flow locationUpdates() {
        return this.events;
    }
}
