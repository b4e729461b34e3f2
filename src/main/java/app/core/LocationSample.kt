package app.core

/**
 * One location fix; [timestamp] is the boot-clock time of the fix in nanoseconds.
 */
data class LocationSample(
    val timestamp: Long,
    val latitude: Double,
    val longitude: Double,
    val accuracy: Float?,
    val altitude: Double?,
    val speed: Float?,
    val provider: String?,
    val isMock: Boolean,
)
