/*
 * Turns the session's result stream into journey models by wrapping each downstream collector in a
 * JourneysFlowCollector bound to the repository.
 */
package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class JourneysFlow(private val flow: Flow<Resource<List<OptimizeResult>>>, private val repository: JourneyRepositoryImpl) : Flow<Resource<JourneyModel?>> {

    override suspend fun collect(collector: FlowCollector<Resource<JourneyModel?>>) =
        flow.collect(JourneysFlowCollector(collector, repository))
}
