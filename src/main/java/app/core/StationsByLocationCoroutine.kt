/*
 * Turns a location fix into an intermediate stop for the current recording, using the stop area
 * the repository returns within the configured scan radius.
 */
package app.core

import java.util.concurrent.TimeUnit

internal suspend fun IntermediateStopTracker.stationsByLocation(
    location: LocationFix,
): IntermediateStation? {
    val searchCenter = GeoCoordinates.fromLocation(location)
    val searchRadius = config[AppConfig3.intermediateStationScanRadius]
    val closest = stopAreaRepository.fetchItem(searchCenter, searchRadius.toDouble())
        ?: return null
    // Returns null when there is no recording id; the fix time is converted from nanoseconds to
    // milliseconds.
    return closest.toIntermediateStop(
        recordingId = recordingId
            ?: return null,
        timestamp = timeProvider.instantAt(TimeUnit.NANOSECONDS.toMillis(location.timestampNanos)),
        origin = SignalOrigin.GEO,
    )
}
