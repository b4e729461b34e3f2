/*
 * A press scope whose release wait is a mutex: reset locks it, and release or cancel sets its flag
 * and unlocks it. tryAwaitRelease suspends until one of them runs. reset must come before release
 * or cancel, because unlocking an unlocked mutex throws.
 */
package app.core

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import androidx.compose.foundation.gestures.GestureCancellationException
import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.ui.unit.Density

internal class PressGestureScopeImpl(density: Density) : PressGestureScope, Density by density {
    var isReleased = false
    var isCanceled = false
    val mutex = Mutex(locked = false)

    suspend fun reset() {
        mutex.lock()
        isReleased = false
        isCanceled = false
    }

    fun release() {
        isReleased = true
        mutex.unlock()
    }

    fun cancel() {
        isCanceled = true
        mutex.unlock()
    }

    override suspend fun awaitRelease() {
        if (!tryAwaitRelease()) {
            throw GestureCancellationException("The press gesture was canceled.")
        }
    }

    override suspend fun tryAwaitRelease(): Boolean {
        if (!isReleased && !isCanceled) {
            // Locking and unlocking at once does nothing but wait for the lock taken by reset to
            // be freed.
            mutex.withLock { }
        }

        // Returns true after release and false after cancel; awaitRelease turns false into
        // GestureCancellationException.
        return isReleased
    }
}
