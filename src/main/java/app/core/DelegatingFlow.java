/*
 * A flow that forwards collection and its item list to a wrapped replay flow. Fusing with a new
 * context, capacity or overflow policy goes through FlowUtils.buildChannelFlow with this object as
 * the upstream. The constructor stores only the ContactSaveFlow; the Job2 argument is not kept.
 */
package app.core;

import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class DelegatingFlow<T> implements ReplayFlow<T>, Flow, BufferedFlow<T> {
    public final ReplayFlow<T> delegate;
    public Job lock;

    public DelegatingFlow(ContactSaveFlow contactSaveFlow, Job2 job2) {
        this.delegate = contactSaveFlow;
    }

    @Override
    public final Object collect(FlowCollector flowCollector2, Continuation continuation) {
        // Collecting this flow collects the delegate directly, so every collector sees the same
        // source.
        return this.delegate.collect(flowCollector2, continuation);
    }

    @Override
    public final List<T> getItems() {
        return this.delegate.getItems();
    }

    @Override
    public final Flow<T> fuse(CoroutineContext coroutineContext, int i, BufferOverflow onBufferOverflow) {
        // The context, capacity i and overflow policy are passed on unchanged to build a
        // channel-backed flow.
        return FlowUtils.buildChannelFlow(this, coroutineContext, i, onBufferOverflow);
    }
}
