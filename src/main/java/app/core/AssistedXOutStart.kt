/*
 * Bridges the detection provider's RxJava events into a Flow, feeding each signal to
 * ExpiryCollector.
 */
package app.core

import kotlinx.coroutines.rx3.asFlow

class AssistedXOutStart(private val service: AssistedXOutServiceImpl) {
    suspend fun start() {
        val flow = service.beOutDetectionServiceProvider.get().events.asFlow()
        flow.collect(ExpiryCollector(service))
    }
}
