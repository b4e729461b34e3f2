package app.core

/**
 * How the device clocks relate to network time: when the system booted on the network time
 * scale, how far the system clock is off UTC, and how far this is trusted.
 */
data class TimeSnapshot(
    val trustLevel: TimeTrustLevel,
    val systemStartedWhen: Long,
    val systemDeltaToUtc: Long,
)
