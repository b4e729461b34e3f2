package app.core

/**
 * The trust level of the time, sent again whenever it changes.
 */
data class BootEvent(val bootState: TimeTrustLevel)
