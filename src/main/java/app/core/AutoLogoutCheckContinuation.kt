/*
 * Logs the user out through the plugin's logoutHandler when a response comes back as 401
 * Unauthorized, AutoLogout.hasNoBlockedToken returns true for its request, and the request does
 * not carry a false AutoLogoutAttributeKey.
 */
package app.core

import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpStatusCode

internal class AutoLogoutCheckContinuation(
    private val plugin: AutoLogout,
) {

    suspend fun invoke(
        sessionState: HttpResponse,
    ) {
        // Any status other than 401 returns at once without touching the session.
        if (sessionState.status != HttpStatusCode.Unauthorized) {
            return
        }

        val request = sessionState.call.request
        val hasNoBlockedToken = AutoLogout.hasNoBlockedToken(plugin, request)
        if (hasNoBlockedToken) {
            // Requests without the attribute are treated as enabled for auto logout
            val autoLogoutEnabled = request.attributes.getOrNull(AutoLogoutAttributeKey)
            if (autoLogoutEnabled == null || autoLogoutEnabled) {
                plugin.logoutHandler.logout()
            }
        }
    }

}
