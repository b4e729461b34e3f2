package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class JourneyStateFlow(
    private val upstream: Flow<ResourceResult<JourneyModel>>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(JourneyStateFlowCollector(collector))
    }

    class JourneyStateFlowCollector(
        private val upstream: FlowCollector<Boolean>
    ) : FlowCollector<ResourceResult<JourneyModel>> {
        override suspend fun emit(value: ResourceResult<JourneyModel>) {
            // Emits true only for Loading; success and error both emit false.
            upstream.emit(value is ResourceResult.Loading)
        }
    }
}
