package app.core

import kotlinx.coroutines.flow.FlowCollector

class CheckInsTransformCollector(
    private val collector: FlowCollector<Resource<List<CheckIn>>>,
    val viewModel: XixoDashboardViewModel
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        // Shows the cached check-ins while loading, then the freshly loaded ones.
        collector.emit(Resource.loading(viewModel.lastCheckIns))
        val items = loadCheckIns(viewModel.checkInRepository)
        // Cached before success so the next reload's loading state shows these items.
        viewModel.lastCheckIns = items
        collector.emit(Resource.Success(items))
    }
}
