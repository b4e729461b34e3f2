/*
 * Waits for the next frame in the calling coroutine. If the context carries an
 * InfiniteAnimationPolicy, the frame wait is wrapped in InfiniteAnimationFrameNanos and handed to
 * its onInfiniteOperation.
 */
package app.core;

import androidx.compose.runtime.MonotonicFrameClockKt;
import androidx.compose.ui.platform.InfiniteAnimationPolicy;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

public final class CoroutineHelpersKt {

    public static final Object withContextOrSuspend(Function1 block, ContinuationImpl continuation) {
        CoroutineContext context = continuation.getContext();
        InfiniteAnimationPolicy current = context.get(InfiniteAnimationPolicy.Key.INSTANCE);
        // With no policy in the context, block goes straight to the context's MonotonicFrameClock.
        if (current == null) {
            return MonotonicFrameClockKt.getMonotonicFrameClock(continuation.getContext()).withFrameNanos(block, continuation);
        }
        return current.onInfiniteOperation(new InfiniteAnimationFrameNanos(block, null), continuation);
    }
}
