/*
 * Turns encrypted preference entries into Kotlin flows of strings, ints, floats, longs and
 * booleans. Each flow first emits the current value, read through getDecryptedString and parsed.
 * The caller's default is emitted instead when the entry is absent or does not parse. A change
 * listener then re-reads and re-emits whenever the same key is written, and it is unregistered
 * once the collector stops. Conflation keeps only the newest pending value, and flowOn moves the
 * producer onto the io dispatcher.
 */
package de.rendavia.mticket.sharedprefs

import android.content.Context
import android.content.SharedPreferences

import de.rendavia.mticket.crypto.Crypto
import de.rendavia.mticket.crypto.PrefsCryptoKey
import de.rendavia.mticket.utils.CoDispatchers

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flowOn

/**
 * The context serves only to build a PrefsCryptoKey for each decryption.
 */
class SharedPrefsWrapper(
    private val sharedPreferences: SharedPreferences,
    private val context: Context,
    private val coDispatchers: CoDispatchers
) {
    /**
     * The flow is cold, so nothing is read or registered until it is collected, and each collector
     * gets its own listener.
     */
    fun stringPreferenceAsFlow(key: MobileShopPrefKey, defaultValue: String): Flow<String> =
        key.key.let { docKey ->
            callbackFlow {
                // Because conflate follows, the channel keeps a single slot, so trySend does not
                // fail for lack of space; a newer value simply replaces an unread older one.
                trySend(
                    sharedPreferences.getDecryptedString(key.key) ?: defaultValue
                )
                // The listener is called for writes to any key in the file, so the comparison
                // limits re-reads to this preference, each decrypting the stored string again.
                val listener = SharedPreferences.OnSharedPreferenceChangeListener { prefs, changedKey ->
                    if (changedKey == docKey) {
                        trySend(
                            prefs.getDecryptedString(key.key) ?: defaultValue
                        )
                    }
                }
                sharedPreferences.registerOnSharedPreferenceChangeListener(listener)
                // awaitClose suspends the producer until the collector cancels, and its block
                // unregisters the same listener instance that was registered just above.
                awaitClose { sharedPreferences.unregisterOnSharedPreferenceChangeListener(listener) }
            }.conflate().flowOn(coDispatchers.io)
        }

    fun intPreferenceAsFlow(key: MobileShopPrefKey, defaultValue: Int): Flow<Int> =
        key.key.let { docKey ->
            callbackFlow {
                // toIntOrNull turns "42" into 42, but "4.2" or an empty string become null, so the
                // default is emitted instead.
                trySend(
                    sharedPreferences.getDecryptedString(key.key)?.toIntOrNull() ?: defaultValue
                )
                val listener = SharedPreferences.OnSharedPreferenceChangeListener { prefs, changedKey ->
                    if (changedKey == docKey) {
                        trySend(
                            prefs.getDecryptedString(key.key)?.toIntOrNull() ?: defaultValue
                        )
                    }
                }
                sharedPreferences.registerOnSharedPreferenceChangeListener(listener)
                awaitClose { sharedPreferences.unregisterOnSharedPreferenceChangeListener(listener) }
            }.conflate().flowOn(coDispatchers.io)
        }

    fun floatPreferenceAsFlow(key: MobileShopPrefKey, defaultValue: Float): Flow<Float> =
        key.key.let { docKey ->
            callbackFlow {
                // toFloatOrNull accepts forms such as "1.5" or "1e3", while text such as "abc"
                // falls back to the default.
                trySend(
                    sharedPreferences.getDecryptedString(key.key)?.toFloatOrNull() ?: defaultValue
                )
                val listener = SharedPreferences.OnSharedPreferenceChangeListener { prefs, changedKey ->
                    if (changedKey == docKey) {
                        trySend(
                            prefs.getDecryptedString(key.key)?.toFloatOrNull() ?: defaultValue
                        )
                    }
                }
                sharedPreferences.registerOnSharedPreferenceChangeListener(listener)
                awaitClose { sharedPreferences.unregisterOnSharedPreferenceChangeListener(listener) }
            }.conflate().flowOn(coDispatchers.io)
        }

    fun longPreferenceAsFlow(key: MobileShopPrefKey, defaultValue: Long): Flow<Long> =
        key.key.let { docKey ->
            callbackFlow {
                // A number outside the Long range, such as "9223372036854775808", parses to null
                // and yields the default.
                trySend(
                    sharedPreferences.getDecryptedString(key.key)?.toLongOrNull() ?: defaultValue
                )
                val listener = SharedPreferences.OnSharedPreferenceChangeListener { prefs, changedKey ->
                    if (changedKey == docKey) {
                        trySend(
                            prefs.getDecryptedString(key.key)?.toLongOrNull() ?: defaultValue
                        )
                    }
                }
                sharedPreferences.registerOnSharedPreferenceChangeListener(listener)
                awaitClose { sharedPreferences.unregisterOnSharedPreferenceChangeListener(listener) }
            }.conflate().flowOn(coDispatchers.io)
        }

    fun booleanPreferenceAsFlow(key: MobileShopPrefKey, defaultValue: Boolean): Flow<Boolean> =
        key.key.let { docKey ->
            callbackFlow {
                // toBooleanStrictOrNull accepts only the exact strings "true" and "false", so
                // "TRUE" or "1" emit the default.
                trySend(
                    sharedPreferences.getDecryptedString(key.key)?.toBooleanStrictOrNull() ?: defaultValue
                )
                val listener = SharedPreferences.OnSharedPreferenceChangeListener { prefs, changedKey ->
                    if (changedKey == docKey) {
                        trySend(
                            prefs.getDecryptedString(key.key)?.toBooleanStrictOrNull() ?: defaultValue
                        )
                    }
                }
                sharedPreferences.registerOnSharedPreferenceChangeListener(listener)
                awaitClose { sharedPreferences.unregisterOnSharedPreferenceChangeListener(listener) }
            }.conflate().flowOn(coDispatchers.io)
        }

    // Emits the current value, then a new one whenever [key] changes, until the collector cancels.
    private fun <T> asFlow(
        key: String,
        callback: (SharedPreferences) -> T
    ): Flow<T> =
        callbackFlow {
            // The callback decides how the value is read and parsed. It runs once here before
            // registration and again for each matching change, with the instance passed to the
            // listener.
            trySend(callback(sharedPreferences))
            val listener = SharedPreferences.OnSharedPreferenceChangeListener { sharedPreferences, incomingKey ->
                if (incomingKey == key) {
                    trySend(callback(sharedPreferences))
                }
            }
            sharedPreferences.registerOnSharedPreferenceChangeListener(listener)
            awaitClose { sharedPreferences.unregisterOnSharedPreferenceChangeListener(listener) }
        }.conflate().flowOn(coDispatchers.io)

    // Values are stored encrypted with a key derived from the preference name.
    private fun SharedPreferences.getDecryptedString(key: String): String? =
        getString(key, null)?.let { Crypto.decrypt(it, PrefsCryptoKey(context, key)) }
}
