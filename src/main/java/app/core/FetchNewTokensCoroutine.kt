/*
 * Saves the third-party tokens through the interceptor's ticket store and returns the result,
 * rethrowing runtime and interruption failures as IOException.
 */
package app.core

import java.io.IOException

internal suspend fun fetchNewTokens(
    authInterceptor: AuthInterceptor,
    thirdPartyToken: AuthTokens
): AuthTokens = try {
    authInterceptor.ticketStore.saveTicket(thirdPartyToken = thirdPartyToken)
} catch (e: RuntimeException) {
    throw IOException(e)
} catch (e: InterruptedException) {
    throw IOException(e)
}
