/*
 * A cold Flow that emits, for every upstream PriceState, a summary of the journey currently held
 * by `selectionSource`. Trips and ticket are read again on each upstream value, so changes made
 * between values show up in later summaries. Each `collect` starts its own collection of
 * `upstream`, and a failure in building the summary stops it.
 */
package app.core

import java.time.Duration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BestPriceJourneySelectionFlow(
    private val upstream: Flow<PriceState>,
    private val mapper: FareController,
    private val selectionSource: BestPriceJourney,
) : Flow<BestPriceState.BestPriceSelected> {

    override suspend fun collect(collector: FlowCollector<BestPriceState.BestPriceSelected>) {
        upstream
            .collect {
                val trips = selectionSource.trips
                // `first()` and `last()` throw NoSuchElementException if there are no trips, or if
                // the first or last trip has no stops.
                val firstStop = trips.first().tripStops.first()
                val lastStop = trips.last().tripStops.last()

                val startTime = firstStop.stopTime.toLocalTime()
                val endTime = lastStop.stopTime.toLocalTime()
                // The duration uses the full stop times, while the start and end times keep only
                // the time of day. A trip from 23:50 to 00:20 the next day gives 30 minutes, with
                // endTime earlier than startTime.
                val journeyDuration = Duration.between(firstStop.stopTime, lastStop.stopTime)

                // With three trips there are two changeovers.
                val changeOverCount = trips.size - 1
                val lastTripIndex = trips.lastIndex

                // TripInfo entries alternate with Changeover markers. Trips A, B, C give A,
                // Changeover, B, Changeover, C, with no marker after the last trip.
                val journeyList = ArrayList<JourneyItem>().apply {
                    trips.forEachIndexed { index, trip ->
                        val lineNumber = trip.lineName

                        val lineInfo = mapper.lineInfoMapper.toColoringInfo(trip.meansOfTransport, lineNumber)
                        add(JourneyItem.TripInfo(lineNumber = lineNumber, lineInfo = lineInfo))

                        if (index != lastTripIndex) {
                            add(JourneyItem.Changeover)
                        }
                    }
                }
                // This is null when no ticket is selected.
                val selectedTicket = selectionSource.ticket?.label
                // The last argument is the upstream PriceState that triggered this emission.
                val info = BestPriceInfo(
                    firstStop.stopName,
                    startTime,
                    lastStop.stopName,
                    endTime,
                    journeyDuration,
                    changeOverCount,
                    journeyList,
                    selectedTicket,
                    it
                )
                collector.emit(BestPriceState.BestPriceSelected(info))
            }
    }
}
