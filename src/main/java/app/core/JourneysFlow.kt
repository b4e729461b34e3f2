package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each collect uses a new JourneysFlowCollector, which writes lastFetchDate on the repository.
 */
class JourneysFlow(private val flow: Flow<ResourceResult<List<OptimizeResult>>>, private val repository: JourneyRepositoryImpl) : Flow<ResourceResult<JourneyModel?>> {

    override suspend fun collect(collector: FlowCollector<ResourceResult<JourneyModel?>>) =
        flow.collect(JourneysFlowCollector(collector, repository))
}
