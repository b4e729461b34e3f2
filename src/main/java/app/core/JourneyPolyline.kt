/*
 * A map line: its points, its coloring style and a mark-all-points flag.
 */
package app.core

import com.google.android.gms.maps.model.LatLng

data class JourneyPolyline(
    val points: List<LatLng>,
    val lineStyle: TripColoringInfo,
    val markAllPoints: Boolean
)
