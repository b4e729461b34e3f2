/*
 * Requests auth tokens for a username and password through the account API, turning
 * InvalidCredentialsException into AuthException while any other failure propagates unchanged.
 */
package app.core

import de.rendavia.mobileapi.exception.InvalidCredentialsException
import de.rendavia.mobileapi.exception.oauth.AuthException
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking

class RequestAuthTokenUsecase(private val accountApi: AccountApi) {
    /**
     * runBlocking lets plain non-suspending callers use this, at the cost of blocking the calling
     * thread until the API call returns.
     */
    fun requestAuthToken(username: String?, password: String): AuthTokensResponseDto =
        runBlocking(EmptyCoroutineContext) {
            try {
                accountApi.requestToken(LoginRequest(username, password))
            } catch (e: InvalidCredentialsException) {
                throw AuthException(e)
            }
        }
}
