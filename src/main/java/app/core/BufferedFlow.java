/*
 * Flow that can be re-fused with a context, buffer capacity and overflow policy.
 */
package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;

public interface BufferedFlow<T> extends Flow<T> {
    Flow<T> fuse(
            CoroutineContext context, int capacity, BufferOverflow onBufferOverflow);

    final class Defaults {
        public static Flow fuse(BufferedFlow flow, CoroutineContext context, int capacity, BufferOverflow onBufferOverflow, int mask) {
            // Each mask bit swaps one argument for its default: 1 gives EmptyContext, 2 gives
            // capacity -3, 4 gives SUSPEND; mask 6 keeps only the given context.
            return flow.fuse((mask & 1) != 0
                    ? EmptyContext.INSTANCE : context,
                    (mask & 2) != 0 ? -3 : capacity,
                    (mask & 4) != 0 ? BufferOverflow.SUSPEND : onBufferOverflow);
        }
    }
}
