/*
 * Turns an optional journey into a flow of best-price states and forwards every state it produces
 * to the given collector.
 */
package app.core

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOf

class BestPriceJourneyFlatMapCollector(private val controller: FareController) {
    suspend operator fun invoke(collector: FlowCollector<BestPriceState>, journey: BestPriceJourney?) {
        // A null journey yields a single BestPriceAvailable state.
        val flow = journey
            ?.let { BestPriceJourneySelectionFlow(controller.selections, controller, it) }
            ?: flowOf(BestPriceState.BestPriceAvailable)

        flow.collect(collector)
    }
}
