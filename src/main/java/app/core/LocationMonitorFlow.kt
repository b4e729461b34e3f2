/*
 * Flattens a flow of location batches into single samples, emitted in list order within each
 * LocationResult.
 */
package app.core

import android.location.Location
import com.google.android.gms.location.LocationResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits every location of the collected location results as a sample
 */

internal class LocationMonitorFlow(
    private val locationFlow: Flow<LocationResult>,
    private val locationService: GmsLocationService
) {
    suspend fun FlowCollector<LocationSample>.collect() = locationFlow.collect { locationResult: LocationResult ->
        locationResult.locations.forEach { location: Location ->
            with(locationService) {
                // toLocationSample is resolved with locationService as the receiver scope. Each
                // emit suspends until the collector takes the sample, so batches are never
                // interleaved.
                emit(location.toLocationSample())
            }
        }
    }
}
