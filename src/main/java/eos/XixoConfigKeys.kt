package eos

import app.core.BooleanPreferenceAdapter
import app.core.PreferenceAdapter
import app.core.PreferenceSetting
import app.core.SharedPrefsIntAccessor

@Suppress("UNCHECKED_CAST")
object XixoConfigKeys {
    /** Whether the dashboard shows the remaining check-in time. */
    @JvmField
    val CHECK_IN_TIMER = PreferenceSetting("checkInTimer", BooleanPreferenceAdapter.INSTANCE as PreferenceAdapter<Boolean>, false, null)

    /** How often an assisted check-out is offered; zero or less turns it off. */
    @JvmField
    val ASSISTED_CHECK_OUT_ATTEMPTS = PreferenceSetting("assistedCheckOutAttempts", SharedPrefsIntAccessor.INSTANCE as PreferenceAdapter<Int>, 0, null)
}
