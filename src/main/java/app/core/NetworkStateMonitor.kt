/*
 * Watches default-network changes through ConnectivityManager for a ContextualSingleton.
 * fetchValue reads the current state with read, while startListening and stopListening register
 * and unregister one shared callback.
 */
package app.core

import timber.log.Timber
import android.content.Context
import android.net.ConnectivityManager

class NetworkStateMonitor(context: Context, taskExecutor: MainThreadTaskRunner) : ContextualSingleton(
    context, taskExecutor
) {
    private val connectivityManager =
        appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Unregistering only works with the same instance that was registered, so the callback is held
     * in a field.
     */
    private val networkCallback = NetworkCallbackListener(this)

    override fun fetchValue(): Any? {
        return read(connectivityManager)
    }

    override fun startListening() {
        // IllegalArgumentException and SecurityException are logged and swallowed. A failed
        // registration therefore leaves the monitor without updates instead of throwing to the
        // caller.
        try {
            Timber.d("Start listening for network changes")
            connectivityManager.registerDefaultCallback(networkCallback)
        } catch (e: IllegalArgumentException) {
            Timber.e("startListening failed ${e.message}")
        } catch (e: SecurityException) {
            Timber.e("startListening failed ${e.message}")
        }
    }

    override fun stopListening() {
        try {
            Timber.d("Stop listening for network changes")
            connectivityManager.unregisterCallback(networkCallback)
        } catch (e: IllegalArgumentException) {
            Timber.e("stopListening failed ${e.message}")
        } catch (e: SecurityException) {
            Timber.e("stopListening failed ${e.message}")
        }
    }
}
