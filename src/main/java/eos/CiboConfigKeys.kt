package eos

import app.core.PreferenceAdapter
import app.core.PreferenceSetting
import app.core.SharedPrefsIntAccessor

@Suppress("UNCHECKED_CAST")
object CiboConfigKeys {
    /** The activation count from which the activation hint is shown; zero or less turns it off. */
    @JvmField
    val ACTIVATION_HINT_THRESHOLD = PreferenceSetting("activationHintThreshold", SharedPrefsIntAccessor.INSTANCE as PreferenceAdapter<Int>, 0, null)
}
