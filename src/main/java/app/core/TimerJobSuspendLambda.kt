package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin

/**
 * Cancels [timer] and waits for it to finish, if there is one, then runs [block].
 */
suspend fun CoroutineScope.runTimerJob(timer: Job?, block: suspend CoroutineScope.() -> Unit) {
    // Waiting for the old timer to finish means block never starts while it is still running.
    timer?.cancelAndJoin()
    block()
}
