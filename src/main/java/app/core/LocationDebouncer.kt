package app.core

import android.location.Location
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on the first location and then only locations at least [minDistanceMeters] away from
 * the last one passed on, so small position jitter does not trigger new lookups.
 */
class LocationDebouncer(
    private val source: Flow<LocationSample>,
    private val minDistanceMeters: Float = 25f,
) : Flow<LocationSample> {

    override suspend fun collect(collector: FlowCollector<LocationSample>) {
        var last: LocationSample? = null
        val distance = FloatArray(1)
        source.collect { sample ->
            val previous = last
            if (previous != null) {
                Location.distanceBetween(previous.latitude, previous.longitude, sample.latitude, sample.longitude, distance)
                if (distance[0] < minDistanceMeters) return@collect
            }
            last = sample
            collector.emit(sample)
        }
    }
}
