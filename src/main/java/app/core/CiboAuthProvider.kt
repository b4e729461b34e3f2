/*
 * Exposes the logged-in user's credentials to a CiboController client: the active state comes from
 * the shop session, and the credentials pair the session username with a client id fetched for the
 * current backend.
 */
package app.core

import android.content.Context
import kotlinx.coroutines.runBlocking

class CiboAuthProvider(
    context: Context,
) : CiboController {
    private val tokenStore = ServiceLocator.get(context).mobileShopSession
    private val clientIdProvider = ServiceLocator.get(context).clientIdProvider

    var listener: CiboController.Callback? = null
        private set

    /**
     * The callback is only stored here and nothing in this class calls it.
     */
    override fun start(callback: CiboController.Callback) {
        listener = callback
    }

    override fun isActive(): Boolean {
        return tokenStore.isLoggedIn
    }

    override fun getCredentials(): CiboCredentials? {
        // runBlocking holds the calling thread until the suspending fetch returns; the result is
        // null when either the username or the fetched client id is missing.
        return runBlocking {
            val username = tokenStore.username
            val clientId = clientIdProvider.fetch(
                BackendRegistry.getCurrentBackend().connectClientId!!,
            )
            return@runBlocking if (username != null && clientId != null) {
                CiboCredentials(username, clientId)
            } else {
                null
            }
        }
    }
}
