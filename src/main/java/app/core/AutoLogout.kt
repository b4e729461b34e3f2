package app.core

import io.ktor.client.plugins.api.createClientPlugin
import io.ktor.http.HttpStatusCode
import java.security.AuthProvider

class AutoLogout(
    private val authProvider : AuthProvider
) {
    val plugin =
        createClientPlugin("AutoLogoutPlugin") {
            // Logs out on a 401 answer to a request that carries every stored token's id; with no
            // stored tokens, all() is true.
            onResponse { response ->
                if (response.status == HttpStatusCode.Unauthorized && hasNoBlockedToken(response.call.request)) {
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
