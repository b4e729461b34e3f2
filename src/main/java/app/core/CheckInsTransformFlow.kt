/*
 * Re-runs the check-in load on every upstream Unit signal by collecting upstream through
 * CheckInsTransformCollector with the shared view model.
 */
package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CheckInsTransformFlow(
    val upstream: Flow<Unit>,
    val viewModel: XixoDashboardViewModel
) : Flow<Resource<List<CheckIn>>> {
    override suspend fun collect(collector: FlowCollector<Resource<List<CheckIn>>>) {
        upstream.collect(CheckInsTransformCollector(collector, viewModel))
    }
}
