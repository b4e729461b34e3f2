package de.rendavia.mobility.core.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

/**
 * Coroutine body started by `ErrorFlowCollector.startInLifecycleScope`: collects errors of
 * [errorFlowCollector] while [lifecycleOwner] is at least [Lifecycle.State.STARTED].
 * The collection is cancelled when the lifecycle falls below [Lifecycle.State.STARTED]
 * and restarted when it reaches it again.
 */
internal class StartInLifecycleScopeLambda(
    private val lifecycleOwner: LifecycleOwner,
    private val errorFlowCollector: ErrorFlowCollector,
) {
    /**
     * Starts the collection of errors using [CollectErrorsLambda] in the owner's lifecycle.
     */
    suspend fun invoke() {
        // Suspends until the owner is destroyed; each time the lifecycle reaches STARTED, a new
        // block starts and the old one has been cancelled.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            CollectErrorsLambda(errorFlowCollector).invoke()
        }
    }
}

/**
 * Collects the error events of an [ErrorFlowCollector] and passes every not yet consumed
 * error to [ErrorFlowCollector.handleError].
 */
internal class CollectErrorsLambda(
    private val errorFlowCollector: ErrorFlowCollector,
) {
    /**
     * Collects the events from the flow, consumes their content and passes the error on.
     */
    suspend fun invoke() {
        // The provider is called again on every restart, so each STARTED period collects a freshly
        // obtained flow.
        val consumableEventFlow = errorFlowCollector.errorFlowProvider()
        consumableEventFlow.collect { event ->
            if (event.hasContent()) {
                val content = event.content
                // consume the event so the error is handled only once
                event.content = null
                errorFlowCollector.handleError(content as Throwable)
            }
        }
    }
}
