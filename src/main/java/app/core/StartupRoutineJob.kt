/*
 * Launches each of the owner's startup routines in its own child coroutine of the receiver scope,
 * so they run concurrently.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class StartupRoutineJob(private val owner: MainStartupRoutine) {
    suspend fun CoroutineScope.runSuspend() {
        owner.startupRoutines.forEach { routine ->
            launch { routine.run() }
        }
    }
}
