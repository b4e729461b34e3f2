/*
 * Wraps SharedPreferences with PreferenceKey-based reads, apply-based writes and a flow view of
 * one string preference. Writes go to memory at once and to disk asynchronously.
 */
package app.core
import de.rendavia.mticket.utils.CoDispatchers

import android.content.SharedPreferences
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn

class SharedPrefsWrapper(private val preferences: SharedPreferences, private val coDispatchers: CoDispatchers) {

    fun hasKey(key: PreferenceKey): Boolean = preferences.contains(key.key)

    fun getBoolean(key: PreferenceKey, defaultValue: Boolean): Boolean {
        return preferences.getBoolean(key.key, defaultValue)
    }

    fun getLong(key: PreferenceKey, defaultValue: Long): Long {
        return preferences.getLong(key.key, defaultValue)
    }

    fun getString(key: PreferenceKey, defaultValue: String?): String? {
        return preferences.getString(key.key, defaultValue)
    }

    fun putBoolean2(preferenceKey: PreferenceKey, value: Boolean) {
        preferences.edit().putBoolean(preferenceKey.key, value).apply()
    }

    fun putLong2(key: PreferenceKey, value: Long) {
        preferences.edit().putLong(key.key, value).apply()
    }

    fun putString2(key: PreferenceKey, value: String?) {
        preferences.edit().putString(key.key, value).apply()
    }

    fun remove2(key: PreferenceKey) {
        preferences.edit().remove(key.key).apply()
    }

    /**
     * Emits the current value when collection starts and again after each change to this key. The
     * conflated buffer keeps only the newest value for slow collectors, and flowOn runs the
     * listener registration and the reads on the wrapper's io dispatcher.
     */
    fun stringPreferenceAsFlow(key: PreferenceKey, defaultValue: String?): Flow<String?> {
        val stringKey = key.key
        return callbackFlow {
            val preferenceChangeListener = SharedPreferences.OnSharedPreferenceChangeListener { _, changedKey ->
                if (changedKey == stringKey) {
                    trySendBlocking(getString(key, defaultValue))
                }
            }

            preferences.registerOnSharedPreferenceChangeListener(preferenceChangeListener)

            // Sent after registering, so a change made around the initial read is still delivered.
            trySendBlocking(getString(key, defaultValue))

            // Keeps the flow open until the collector cancels, then removes the listener so the
            // preferences object stops referencing it.
            awaitClose { preferences.unregisterOnSharedPreferenceChangeListener(preferenceChangeListener) }
        }.buffer(Channel.CONFLATED).flowOn(coDispatchers.io)
    }
}
