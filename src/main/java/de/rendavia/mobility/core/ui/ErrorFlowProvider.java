/*
 * Adapts an already built error flow to a no-argument supplier that returns the same flow instance
 * on every invoke.
 */
package de.rendavia.mobility.core.ui;

import app.core.ConsumableEvent;
import kotlinx.coroutines.flow.Flow;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ErrorFlowProvider extends Lambda implements Function0 {
    public final Flow<ConsumableEvent<Throwable>> flowProvider;

    public ErrorFlowProvider(Flow<? extends ConsumableEvent<? extends Throwable>> flowProvider) {
        super(0);
        // The cast only widens the element type for storage. The flow object itself is kept as
        // given.
        this.flowProvider = (Flow<ConsumableEvent<Throwable>>) (Flow) flowProvider;
    }

    @Override
    public final Object invoke() {
        return this.flowProvider;
    }
}
