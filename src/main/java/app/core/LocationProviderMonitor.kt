/*
 * Reports whether the device's location service and location provider are enabled. checkState
 * makes a one-off check and throws an error event for the first failing condition, testing the
 * service before the provider. monitor merges two broadcast-driven flows, one for each condition,
 * and seeds each with the current state so changes become dashboard events. Each flow stays silent
 * until its condition is first seen disabled.
 */
package app.core

import android.content.IntentFilter
import android.util.Log
import de.rendavia.xixo.sdk.exceptions.OperatingStateEventErrorException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

internal class LocationProviderMonitor(
    private val locationManagerObserver: LocationProviderCheck,
    private val timeProvider: TimeProvider
) : MonitoringService {

    /**
     * This method returns no status: returning normally means both checks passed, and a failure is
     * signalled only by the thrown exception.
     */
    override suspend fun checkState() {
        // The provider is checked only while the service is on, so a disabled service reports
        // LOCATION_SERVICE even if the provider is also off.
        if (locationManagerObserver.isServiceEnabled()) {
            if (!locationManagerObserver.isProviderEnabled()) {
                throw OperatingStateEventErrorException(
                    DashboardIssue(
                        ProtectionCheckType.LOCATION_PROVIDER,
                        EventStatus.ERROR,
                        timeProvider.now(),
                        emptyMap()
                    )
                )
            }
        } else {
            throw OperatingStateEventErrorException(
                DashboardIssue(
                    ProtectionCheckType.LOCATION_SERVICE,
                    EventStatus.ERROR,
                    timeProvider.now(),
                    emptyMap()
                )
            )
        }
    }

    // States are only reported from the first disabled state on.
    override fun monitor(): Flow<DashboardIssue> = merge(
        broadcastReceiverFlow(
            locationManagerObserver.context,
            IntentFilter().apply { addAction("android.location.MODE_CHANGED") }
        )
            .onEach(locationManagerObserver::logEnabledStateChangedBroadcast)
            .map { locationManagerObserver.isServiceEnabled() }
            .onStart { emit(locationManagerObserver.isServiceEnabled()) }
            .onEach { enabled -> Log.d("LocationManagerObserver", "Location service enabled: $enabled") }
            .dropWhile { it }
            .map { enabled ->
                val status = if (enabled) EventStatus.OK else EventStatus.ERROR
                // Example: states true, false, true give no event for the first, then ERROR, then
                // OK. Unlike the provider flow, equal states are not deduplicated, so every
                // MODE_CHANGED broadcast after the first disabled state produces an event.
                DashboardIssue(
                    ProtectionCheckType.LOCATION_SERVICE,
                    status,
                    timeProvider.now(),
                    emptyMap()
                )
            },
        broadcastReceiverFlow(
            locationManagerObserver.context,
            IntentFilter().apply { addAction("android.location.PROVIDERS_CHANGED") }
        )
            .onEach(locationManagerObserver::logProvidersChangedBroadcast)
            .map { locationManagerObserver.isProviderEnabled() }
            .onStart { emit(locationManagerObserver.isProviderEnabled()) }
            .distinctUntilChanged()
            .onEach { isAvailable -> Log.d("LocationManagerObserver", "Location provider enabled: $isAvailable") }
            .dropWhile { it }
            .map { isAvailable ->
                DashboardIssue(
                    type = ProtectionCheckType.LOCATION_PROVIDER,
                    status = if (isAvailable) EventStatus.OK else EventStatus.ERROR,
                    timeProvider.now(),
                    details = emptyMap()
                )
            }
    )
}
