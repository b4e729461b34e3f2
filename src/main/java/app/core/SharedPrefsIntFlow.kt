/*
 * Turns one integer preference into a flow. It first sends the stored value, or the default when
 * none is stored, then sends a fresh read after each matching change, until the collector stops.
 */
package app.core

import android.content.SharedPreferences
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow

private class SharedPrefsIntFlow(
    private val wrapper: SharedPrefsWrapper,
    private val key: String,
    private val prefsWrapper: SharedPrefsWrapper,
    private val keyHolder: PreferenceKey,
    private val defaultValue: Int
) {

    fun flow()= callbackFlow {
        // A null changedKey never equals key, so it sends nothing.
        val prefChangeListener = SharedPreferences.OnSharedPreferenceChangeListener { sharedPreferences, changedKey: String? ->
            if (changedKey == key) {
                val value = prefsWrapper.sharedPreferences.getInt(keyHolder.key, defaultValue)
                trySend(value as Int)
            }
        }
        // Registering before the first read means a change between the two is not missed.
        wrapper.sharedPreferences.registerOnSharedPreferenceChangeListener(prefChangeListener)
        val initialData = prefsWrapper.sharedPreferences.getInt(keyHolder.key, defaultValue) as Int
        trySend(initialData)
        // Keeps the flow open until the collector cancels, then removes the listener.
        awaitClose {
            wrapper.sharedPreferences.unregisterOnSharedPreferenceChangeListener(prefChangeListener)
        }
    }
}
