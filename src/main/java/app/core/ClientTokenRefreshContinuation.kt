/*
 * Binds a fixed auth state, so invoking it refreshes and returns a token.
 */
package app.core

internal class ClientTokenRefreshContinuation(
    private val tokenService: ClientTokenServiceImpl,
    private val tokenRequest: AuthState
) {
    suspend operator fun invoke(): String = tokenService.refreshToken(tokenRequest)
}
