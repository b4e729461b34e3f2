/*
 * Turns the store's stream of device ids into BLE scan filters: each emitted id collection
 * rebuilds a full list that starts with a filter on the configured service UUID, followed by one
 * filter per id from ScanFilterFactory. The list flow is shared in the given scope, replays the
 * latest list to new subscribers, and stops collecting upstream 90 seconds after the last
 * subscriber leaves.
 */
package app.core

import android.bluetooth.le.ScanFilter
import android.os.ParcelUuid
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn
import java.util.UUID

class BleScannerFilterProvider(
    scope: CoroutineScope,
    fieldDeviceRepository: BeaconStore,
    val configuration: BeaconScanConfig.Settings,
) {
    /**
     * Scan filters for the configured service UUID and the observed device ids, replaying the latest list.
     */
    val filterFlow: SharedFlow<List<ScanFilter>> =
        ScanFilterFlow(fieldDeviceRepository.observeDeviceIds(), this)
            .shareIn(scope, SharingStarted.WhileSubscribed(90000L, 0L), 1)

    /**
     * A cold flow: every collect call subscribes to the source again and wraps the downstream
     * collector, so nothing runs until the sharing in filterFlow starts.
     */
    class ScanFilterFlow(
        private val source: Flow<Collection<UUID>>,
        private val owner: BleScannerFilterProvider,
    ) : Flow<List<ScanFilter>> {
        override suspend fun collect(collector: FlowCollector<List<ScanFilter>>) {
            source.collect(ScanFilterMapCollector(collector, owner))
        }

        class ScanFilterMapCollector(
            private val downstream: FlowCollector<List<ScanFilter>>,
            private val owner: BleScannerFilterProvider,
        ) : FlowCollector<Collection<UUID>> {
            override suspend fun emit(value: Collection<UUID>) {
                val filters = mutableListOf<ScanFilter>()
                filters.add(
                    ScanFilter.Builder()
                        .setServiceUuid(ParcelUuid(owner.configuration.serviceUuid))
                        .build(),
                )
                val deviceIds = if (filters.isEmpty()) null else value
                (deviceIds ?: owner.configuration.knownServiceUuids).forEach {
                    val scanFilter = ScanFilterFactory.create(it)
                    filters.add(scanFilter)
                }
                // A copy is emitted, so subscribers never hold the mutable list being built here.
                downstream.emit(filters.toList())
            }
        }
    }
}
