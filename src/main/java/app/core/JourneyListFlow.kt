package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class JourneyListFlow(
    private val upstream: Flow<Resource<JourneyModel>>,
    private val viewModel: JourneyListViewModel
) : Flow<List<JourneyItem>> {

    override suspend fun collect(collector: FlowCollector<List<JourneyItem>>) {
        upstream.collect(JourneyListFlowCollector(collector, viewModel))
    }

    class JourneyListFlowCollector(
        private val upstream: FlowCollector<List<JourneyItem>>,
        private val viewModel: JourneyListViewModel
    ) : FlowCollector<Resource<JourneyModel>> {

        override suspend fun emit(value: Resource<JourneyModel>) {
            // The error is published as an event, but the emission below still happens, so data
            // sent with an error is still shown.
            value.error()?.let { e ->
                viewModel.journeyState.value = ConsumableEvent(e)
            }
            upstream.emit(
                value.data()?.let { p ->
                    if (p.journeyList.isEmpty()) listOf(JourneyItem.Empty)
                    else p.journeyList
                        .map { it.toItem() }
                        .toItems(hasLoadedAll = p.hasLoadedAll)
                } ?: listOf()
            )
        }
    }
}
