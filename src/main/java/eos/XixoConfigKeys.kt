package eos

object XixoConfigKeys {
    /** Whether the dashboard shows the remaining check-in time. */
    @JvmField
    val CHECK_IN_TIMER = XixoConfig.ConfigKey("checkInTimer", false)

    /** How often an assisted check-out is offered; zero or less turns it off. */
    @JvmField
    val ASSISTED_CHECK_OUT_ATTEMPTS = XixoConfig.ConfigKey("assistedCheckOutAttempts", 0)
}
