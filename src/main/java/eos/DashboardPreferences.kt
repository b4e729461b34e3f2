/*
 * DataStore preference keys for the dashboard: whether onboarding and the activation hint were
 * shown, and the activation count.
 */
package eos

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey

object DashboardPreferences {
    val ONBOARDING_SHOWN = booleanPreferencesKey("onboarding_shown")
    val ACTIVATION_HINT_SHOWN = booleanPreferencesKey("activation_hint_shown")
    val ACTIVATION_COUNT = intPreferencesKey("activation_count")
}
