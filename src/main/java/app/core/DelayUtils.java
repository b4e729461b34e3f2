/*
 * Builds delayed flows: withDelay runs a CountWindowBlock over the source flow and delay inside
 * channelFlow, and createDelayedFlow wraps a DelayedBlock for the delay in a LambdaFlow.
 */
package app.core;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class DelayUtils {
    public static final Flow withDelay(Flow callbackFlowBuilder, long delay) {
        return FlowKt.channelFlow(new CountWindowBlock(callbackFlowBuilder, delay, null));
    }

    public static final LambdaFlow createDelayedFlow(long delay) {
        return new LambdaFlow<>(new DelayedBlock(delay, null));
    }
}
