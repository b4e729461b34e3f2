package app.core

import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Wraps an [upstreamClock] and holds back frame requests while the clock is paused. While paused,
 * callers wait in the gate's pending queue before the frame is requested from the upstream clock.
 */
class PausableFrameClock(
    private val upstreamClock: FrameClock,
) : FrameClock {
    private val pauseGate = PendingActions()

    override suspend fun <R> withFrameNanos(block: (Long) -> R): R {
        val isOpen = synchronized(pauseGate.lock) { pauseGate.open }
        if (!isOpen) {
            suspendCancellableCoroutine { cont ->
                synchronized(pauseGate.lock) {
                    pauseGate.pendingCallbacks.add(cont)
                }
                cont.invokeOnCancellation(ContinuationRemover<Unit>(pauseGate, cont))
            }
        }
        return upstreamClock.withFrameNanos(block)
    }

}
