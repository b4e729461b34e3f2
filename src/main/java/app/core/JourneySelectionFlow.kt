/*
 * Maps each journey from upstream to a price state: Available with the ticket amount as a Double
 * and its currency when ticket info exists, otherwise Unavailable, null journeys included.
 */
package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class JourneySelectionFlow(val upstream: JourneyStateFlow<BestPriceJourney?>) : Flow<PriceState> {
    override suspend fun collect(collector: FlowCollector<PriceState>) {
        upstream.collect(object : FlowCollector<BestPriceJourney?> {
            override suspend fun emit(value: BestPriceJourney?) {
                val ticketInfo = value?.ticketInfo
                val state = if (ticketInfo != null)
                    PriceState.Available(ticketInfo.amount.toDouble(), ticketInfo.currency)
                else PriceState.Unavailable

                collector.emit(state)
            }
        })
    }
}
