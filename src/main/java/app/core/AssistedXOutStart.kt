package app.core

class AssistedXOutStart(private val service: AssistedXOutServiceImpl) {
    suspend fun start() {
        val flow = service.beOutDetectionServiceProvider.get().serviceConfig().asFlow()
        // Suspends until the flow completes; each signal reaches ExpiryCollector.
        flow.collect(ExpiryCollector(service))
    }
}
