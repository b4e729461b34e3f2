/*
 * Maps each journey resource to true while it is Loading and to false otherwise, so a Loading then
 * Success sequence emits true, then false.
 */
package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class JourneyStateFlow(
    private val upstream: Flow<Resource<JourneyModel>>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(JourneyStateFlowCollector(collector))
    }

    class JourneyStateFlowCollector(
        private val upstream: FlowCollector<Boolean>
    ) : FlowCollector<Resource<JourneyModel>> {
        override suspend fun emit(value: Resource<JourneyModel>) {
            upstream.emit(value is Resource.Loading)
        }
    }
}
