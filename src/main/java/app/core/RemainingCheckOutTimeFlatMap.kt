/*
 * Emits a single null when trigger is false; otherwise it forwards the countdown produced by
 * RemainingCheckOutTimeFlow.
 */
package app.core

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest

class RemainingCheckOutTimeFlatMap(
    private val viewModel: XixoDashboardViewModel
) {
    suspend operator fun invoke(
        collector: FlowCollector<Long?>,
        trigger: Boolean
    ) {
        collector.emitAll(
            if (!trigger) flowOf(null)
            else viewModel.checkInsState.transformLatest { resource ->
                RemainingCheckOutTimeFlow(viewModel)(this, resource)
            }
        )
    }
}
