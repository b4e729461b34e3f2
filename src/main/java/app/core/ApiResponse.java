/*
 * Immutable holder that bundles a Flow with a buffer capacity, an overflow policy and a coroutine
 * context.
 */
package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;

public final class ApiResponse<T> {

    public final Flow<T> flow;

    public final int capacity;

    public final BufferOverflow overflowPolicy;

    public final CoroutineContext context;

    /**
     * Arguments come in the order capacity, context, policy, flow, which differs from the field
     * order, and the raw Flow is stored unchecked.
     */
    public ApiResponse(int capacity, CoroutineContext context, BufferOverflow overflowPolicy, Flow flow) {
        this.flow = flow;
        this.capacity = capacity;
        this.overflowPolicy = overflowPolicy;
        this.context = context;
    }
}
