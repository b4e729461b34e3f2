package app.core

import io.ktor.client.plugins.api.createClientPlugin
import io.ktor.client.plugins.api.RequestHook
import java.security.AuthProvider

class AutoLogout(
    private val authProvider : AuthProvider
) {
    val plugin =
        createClientPlugin("AutoLogoutPlugin") {
            // Logs out when the request lacks any stored token's id; with no stored tokens, all()
            // is true.
            on(RequestHook) { request ->
                if (!hasNoBlockedToken(request)) {
                    authProvider.logout()
                }
            }
        }

    // True when the request carries the id of every stored token
    private suspend fun hasNoBlockedToken(request: AuthorizedRequest): Boolean {
        authProvider.getTokens()
            .all { token ->
                request.tokenIds().contains(token.tokenId)
            }.let { return it }
    }
}
