/*
 * Adapts a mutable state flow of error events into the supplier used on the activity path of error
 * handling. It returns the same flow on every invoke.
 */
package de.rendavia.mobility.core.ui;

import app.core.ConsumableEvent;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.Flow;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class FlowProvider extends Lambda implements Function0 {
    public final Flow<ConsumableEvent<Throwable>> flowProvider;

    public FlowProvider(MutableStateFlow stateFlow) {
        super(0);
        this.flowProvider = stateFlow;
    }

    @Override
    public final Object invoke() {
        return this.flowProvider;
    }
}
