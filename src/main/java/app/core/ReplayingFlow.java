/*
 * Wraps a StateFlow and forwards value, replay cache and collection to it unchanged. fuse avoids
 * adding a channel when a buffering request is one that a state flow already satisfies.
 */
package app.core;

import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlow;

public final class ReplayingFlow<T> implements StateFlow<T>, Flow<T>, BufferedFlow<T> {
    public Job collectJob;
    public final StateFlow<T> upstream;

    public ReplayingFlow(StateFlow upstream, kotlinx.coroutines.Job job2) {
        this.upstream = upstream;
    }

    @Override
    public final List<T> getReplayCache() {
        return this.upstream.getReplayCache();
    }

    @Override
    public final T getValue() {
        return this.upstream.getValue();
    }

    // Buffering that keeps only the latest value adds nothing to a state flow, so it returns itself.
    @Override
    public final Flow<T> fuse(CoroutineContext coroutineContext, int i, BufferOverflow bufferOverflow) {
        // Returns itself only for capacity 0, 1 or -2 together with DROP_OLDEST. For example,
        // capacity 1 with DROP_OLDEST returns this, while capacity 5, or any capacity with
        // SUSPEND, builds a channel flow.
        if (((i < 0 || i >= 2) && i != -2) || bufferOverflow != BufferOverflow.DROP_OLDEST) {
            return FlowUtils.buildChannelFlow(this, coroutineContext, i, bufferOverflow);
        }
        return this;
    }

    @Override
    public final Object collect(FlowCollector flowCollector2, Continuation continuation) {
        return this.upstream.collect(flowCollector2, continuation);
    }
}
