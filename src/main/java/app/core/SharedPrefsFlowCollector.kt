/*
 * Feeds a producer channel with a value derived from the shared preferences, once at the start and
 * again on each change of the watched key, until the channel closes.
 */
package app.core

import android.content.SharedPreferences
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class SharedPrefsFlowCollector(
  private val wrapper: SharedPrefsWrapper,
  private val key: String,
  private val transform: SharedPreferences.() -> Any?,
) {
  suspend fun run(channel: ProducerScope<Any?>) {
    val listener = SharedPreferences.OnSharedPreferenceChangeListener { sharedPreferences, key ->
      if (key == this.key) {
        channel.trySend(sharedPreferences!!.transform())
      }
    }
    // Registering before the first read means a change made in between is still sent.
    wrapper.preferences.registerOnSharedPreferenceChangeListener(listener)
    channel.trySend(wrapper.preferences.transform())
    channel.awaitClose {
      // Removing the listener on close stops sends into a closed channel.
      wrapper.preferences.unregisterOnSharedPreferenceChangeListener(listener)
    }
  }
}
