/*
 * Suspends callers until onDetach runs; afterwards waiting returns at once. Only the newest waiter
 * is stored, and each resumed waiter resumes the one it replaced, unwinding all of them from
 * newest to oldest.
 */
package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

public class AwaitFirstLayoutModifier : LayoutDetachListener {
    private var detached = false
    private var firstLayoutWaiter: Continuation<Unit>? = null

    public suspend fun waitForFirstLayout() {
        if (!detached) {
            // Remembers the waiter that this call replaces.
            val waiter = firstLayoutWaiter
            suspendCoroutine { firstLayoutWaiter = it }
            // An earlier waiter is resumed together with this one.
            waiter?.resume(Unit)
        }
    }

    override fun onDetach(coordinator: androidx.compose.ui.node.o) {
        if (!detached) {
            detached = true
            firstLayoutWaiter?.resume(Unit)
            firstLayoutWaiter = null
        }
    }
}
