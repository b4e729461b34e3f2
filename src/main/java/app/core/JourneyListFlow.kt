/*
 * Turns a stream of journey resources into display rows. The nested collector handles each
 * upstream value: it pushes an attached error into the view model's journeyState and emits the
 * data downstream as rows. The private extensions add date dividers and a trailing load-more row.
 */
package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import java.time.LocalDate
import java.time.ZoneId

class JourneyListFlow(
    private val upstream: Flow<Resource<JourneyModel>>,
    private val viewModel: JourneyListViewModel
) : Flow<List<JourneyListItem>> {

    override suspend fun collect(collector: FlowCollector<List<JourneyListItem>>) {
        upstream.collect(JourneyListFlowCollector(collector, viewModel))
    }

    class JourneyListFlowCollector(
        private val upstream: FlowCollector<List<JourneyListItem>>,
        private val viewModel: JourneyListViewModel
    ) : FlowCollector<Resource<JourneyModel>> {

        override suspend fun emit(value: Resource<JourneyModel>) {
            // A resource that carries both an error and data reports the error and still emits its
            // rows.
            value.error?.let { e ->
                viewModel.journeyState.value = ConsumableEvent(e)
            }
            upstream.emit(
                value.data?.let { p ->
                    if (p.journeyList.isEmpty()) listOf(JourneyListItem.Placeholder)
                    else p.journeyList
                        .map { it.toItem() }
                        .toItems(hasLoadedAll = p.hasLoadedAll)
                } ?: listOf()
            )
        }
    }
}

private fun Journey.toItem(): JourneyListItem.Journey =
    JourneyListItem.Journey(id, startName, endName, departure, arrival)

private fun List<JourneyListItem.Journey>.toItems(hasLoadedAll: Boolean): List<JourneyListItem> {
    val zone = ZoneId.of("Europe/Berlin")
    val items = ArrayList<JourneyListItem>()
    var lastDate: LocalDate? = null
    for (journey in this) {
        val date = DateFormatUtils.toLocalDate(journey.departureTime, zone)
        // A divider is added whenever the date differs from the previous journey's, so departures
        // on days A, A, B give Divider, J1, J2, Divider, J3; unsorted input can repeat a date's
        // divider.
        if (date != lastDate) {
            items.add(JourneyListItem.DateDivider(journey.departureTime))
            lastDate = date
        }
        items.add(journey)
    }
    if (!hasLoadedAll) items.add(JourneyListItem.LoadMore)
    return items
}
