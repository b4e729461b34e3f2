package app.core

import kotlinx.coroutines.flow.FlowCollector

class StopAreaListCollector<T> : FlowCollector<T> {
    /**
     * The unchecked list cast only fails when map reads an element as StopAreaEntity.
     */
    override suspend fun emit(value: T) {
        (value as List<StopAreaEntity>).map { stopArea ->
            PublicTransportStation(
                stopArea.externalId,
                stopArea.name,
                stopArea.center
            )
        }
        // The mapped list is never forwarded; emitting always fails.
        throw NullPointerException()
    }
}
