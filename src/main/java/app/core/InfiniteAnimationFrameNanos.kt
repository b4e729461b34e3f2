/*
 * Waits for the next frame and runs onFrame with its time, going through the context's
 * InfiniteAnimationPolicy whenever one is present.
 */
package app.core

import androidx.compose.runtime.monotonicFrameClock
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import kotlin.coroutines.coroutineContext

suspend fun <R> withInfiniteAnimationFrameNanos(onFrame: (frameTimeNanos: Long) -> R): R =
    when (val policy = coroutineContext[InfiniteAnimationPolicy]) {
        null -> coroutineContext.monotonicFrameClock.withFrameNanos(onFrame)
        else -> policy.onInfiniteOperation { coroutineContext.monotonicFrameClock.withFrameNanos(onFrame) }
    }
