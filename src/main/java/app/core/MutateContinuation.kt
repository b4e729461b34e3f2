/*
 * Runs a suspending block as a prioritized mutation: the caller claims the shared currentJob slot
 * and cancels whichever job held it, but is refused with a CancellationException if that job has
 * higher priority. The block then runs under the mutex.
 */
package app.core

import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.withLock
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.MutationInterruptedException

private suspend fun <R> MutatorMutex.mutateInternal(
    mutatePriority: MutatePriority,
    block: suspend () -> R
): R {
    val newJob = MutatorJob(mutatePriority, coroutineContext[Job]!!)
    while (true) {
        val oldJob = currentJob.get()
        // Equal priority does not throw, so a newer mutation replaces a running one of the same
        // priority.
        if (oldJob != null && newJob.priority < oldJob.priority) {
            throw CancellationException("Current mutation had a higher priority")
        }
        if (currentJob.compareAndSet(oldJob, newJob)) {
            oldJob?.job?.cancel(MutationInterruptedException(0))
            break
        }
    }

    mutex.withLock {
        try {
            return block()
        } finally {
            // Only clear the slot while it still holds this mutation
            while (!currentJob.compareAndSet(newJob, null)) {
                if (currentJob.get() != newJob) {
                    break
                }
            }
        }
    }
}
