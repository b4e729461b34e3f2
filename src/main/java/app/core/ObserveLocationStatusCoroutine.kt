/*
 * Reads whether location is enabled and emits that one value to the given collector for each call.
 */
package app.core

import kotlinx.coroutines.flow.FlowCollector

class ObserveLocationStatusCoroutine(private val observer: LocationProviderCheck) {
    suspend operator fun invoke(collector: FlowCollector<Boolean>) {
        val enabled = observer.isLocationEnabled()
        collector.emit(enabled)
    }
}
