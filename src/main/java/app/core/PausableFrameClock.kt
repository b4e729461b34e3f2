package app.core

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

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
                val gateOpen = synchronized(pauseGate.lock) {
                    pauseGate.open.also { if (!it) pauseGate.pendingCallbacks.add(cont) }
                }
                if (gateOpen) {
                    cont.resume(Unit)
                } else {
                    cont.invokeOnCancellation(ContinuationRemover<Unit>(pauseGate, cont))
                }
            }
        }
        return upstreamClock.withFrameNanos(block)
    }

}
