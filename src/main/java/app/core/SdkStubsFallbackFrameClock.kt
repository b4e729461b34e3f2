package app.core

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * A [FrameClock] that reports a frame after a fixed 16 ms delay on the main dispatcher.
 */
internal class SdkStubsFallbackFrameClock : FrameClock {
    override suspend fun <R> withFrameNanos(onFrame: (frameTimeNanos: Long) -> R): R {
        return withContext(Dispatchers.Main) {
            // A 16 ms delay is roughly one frame at 60 Hz.
            delay(16)
            // The timestamp is taken after the delay, on the main dispatcher.
            onFrame.invoke(System.nanoTime())
        }
    }

    /**
     * Folding visits only this clock, as its one context element.
     */
    override fun <R> fold(
        initial: R,
        operation: (R, CoroutineContext.Element) -> R,
    ): R = operation.invoke(initial, this)

    companion object {
        val instance = SdkStubsFallbackFrameClock()
    }
}
