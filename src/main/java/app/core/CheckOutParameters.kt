package app.core

import java.time.Instant

/**
 * A check-out event: why it happens, when, and where the device was if a location is known.
 */
data class CheckOutParameters @JvmOverloads constructor(
    @JvmField val actionName: ActionName,
    @JvmField val timestamp: Instant,
    @JvmField val coordinates: GeoCoordinates? = null,
)
