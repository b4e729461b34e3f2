/*
 * Wraps a Flow and its buffering settings into an ApiResponse. A plain flow gets a suspend policy,
 * an empty context and a capacity derived from the requested size. A SharedFlow with an upstream
 * is unwrapped, and its own context, overflow and capacity are carried over.
 */
package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;

public final class ChannelFlowConverter {
    public static final <T> ApiResponse<T> toBufferedFlow(Flow<? extends T> flow, int i) {
        Flow flow2;
        int i2;
        Channel2.defaults.getClass();
        int i3 = Channel2.Defaults.DEFAULT_BUFFER;
        // The requested size is raised to at least the default buffer and then the request is
        // subtracted. So a request below the default yields default minus request, and any request
        // at or above it yields 0.
        int i4 = (i >= i3 ? i : i3) - i;
        BufferOverflow bufferOverflow = BufferOverflow.SUSPEND;
        EmptyCoroutineContext emptyCoroutineContext = EmptyCoroutineContext.INSTANCE;
        if (flow instanceof SharedFlow) {
            SharedFlow sharedFlow = (SharedFlow) flow;
            flow2 = sharedFlow.getUpstream();
            if (flow2 != null) {
                int i5 = sharedFlow.bufferCapacity;
                // A positive explicit capacity on the shared flow wins. The values -3, -2 and 0
                // fall through to the overflow-based choice below.
                if (i5 != -3 && i5 != -2 && i5 != 0) {
                    i2 = i5;
                } else if (sharedFlow.overflow != bufferOverflow) {
                    // For a non-suspending overflow policy the capacity is 1 when the request is
                    // 0, and 0 otherwise.
                    if (i == 0) {
                        i2 = 1;
                    } else {
                        i2 = 0;
                    }
                } else if (i5 == 0) {
                    i2 = 0;
                } else {
                    i2 = i4;
                }
                BufferOverflow bufferOverflow2 = sharedFlow.overflow;
                CoroutineContext coroutineContext = sharedFlow.context;
                return new ApiResponse(i2, coroutineContext, bufferOverflow2, flow2);
            }
        }
        i2 = i4;
        return new ApiResponse(i2, emptyCoroutineContext, bufferOverflow, flow);
    }
}
