/*
 * Converts each time reference into a snapshot: boot time is network time minus elapsed realtime,
 * and the clock offset is network minus system time.
 */
package app.core

import kotlinx.coroutines.flow.FlowCollector

class TimeProviderCollector(
    val collector: FlowCollector<TimeSnapshot>
) : FlowCollector<TimeReference?> {

    override suspend fun emit(value: TimeReference?) {
        // A null value maps to EMPTY, so every upstream value still yields a snapshot.
        val ref = value ?: TimeReference.EMPTY
        val snapshot = TimeSnapshot(
            trustLevel = ref.trustLevel,
            systemStartedWhen = ref.networkTimestamp - ref.elapsedRealtime,
            systemDeltaToUtc = ref.networkTimestamp - ref.systemTimestamp,
        )
        collector.emit(snapshot)
    }
}
