/*
 * Turns a stream of intents into a stream of location-provider availability. Each incoming intent
 * triggers a fresh availability check, and that result is emitted downstream. The intent's
 * contents are never read.
 */
package app.core

import android.content.Intent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ProviderAvailabilityFlow(
    private val source: Flow<Intent>,
    private val availabilityCheck: LocationProviderCheck,
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        val check = availabilityCheck
        val collector = ProviderAvailabilityCollector(collector, check)
        source.collect(collector)
    }

    private class ProviderAvailabilityCollector(
        private val collector: FlowCollector<Boolean>,
        private val availabilityCheck: LocationProviderCheck,
    ) : FlowCollector<Intent> {
        /**
         * One Boolean goes out per intent, so equal results in a row are not filtered out.
         */
        override suspend fun emit(value: Intent) {
            val available = availabilityCheck.isAvailable()
            collector.emit(available)
        }
    }
}
