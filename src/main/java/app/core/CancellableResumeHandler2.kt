/*
 * Cancellation handler that cancels a suspended continuation when its job is cancelled. For
 * reusable continuations it first updates the DispatchedContinuation reusable state with
 * compare-and-set loops, so that a concurrent claim cannot lose the cause.
 */
package app.core

import kotlinx.coroutines.CancellableContinuation

class CancellableResumeHandler2(
    private val continuation: CancellableContinuation<*>
) : JobCancellationNode() {

    override fun invoke(cause: Throwable?) {
        // The cause is taken from the continuation for its job, not from the invoke argument.
        val cancellationCause = continuation.getCancellationCause(job)
        if (continuation.isReusable()) {
            val dispatched = continuation.delegate as DispatchedContinuation<*>
            // a claimed reusable continuation keeps the cause for later, any other state is released
            loop@ while (true) {
                val updater = DispatchedContinuation.reusableStateUpdater
                val state = updater.get(dispatched)
                val claimed = ContinuationSymbols.REUSABLE_CLAIMED
                // While the state stays claimed, the cause is swapped in and the handler returns
                // without cancelling. If the state moved on, the outer loop re-reads it.
                if (state == claimed) {
                    do {
                        if (updater.compareAndSet(dispatched, claimed, cancellationCause)) {
                            return
                        }
                    } while (updater.get(dispatched) === claimed)
                    continue
                }
                // A Throwable already stored means a cause was recorded earlier, so nothing more
                // is done.
                if (state is Throwable) {
                    return
                }
                // Any other state is reset to null, and then the continuation is cancelled below.
                do {
                    if (updater.compareAndSet(dispatched, state, null)) {
                        break@loop
                    }
                } while (updater.get(dispatched) === state)
            }
        }
        continuation.cancel(cancellationCause)
        // Only non-reusable continuations are detached from their parent job.
        if (!continuation.isReusable()) {
            continuation.detachChild()
        }
    }
}
