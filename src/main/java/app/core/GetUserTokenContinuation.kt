package app.core

import de.rendavia.mobility.auth.api.NotAuthenticatedException

/**
 * Get the current access token, check validity and fetch a new access token if necessary.
 * <p>
 * Returns access token or throws an exception if the user is not authenticated.
 * <p>
 * The token will be checked for validity. If considered invalid, the token will be taken in a refresh attempt.
 */
@Throws(NotAuthenticatedException::class)
internal suspend fun UserTokenServiceImpl.getUserToken(): String {
    // A missing auth state and a missing access token both mean the user is not signed in.
    val authState = authRepository.getAuth(TokenType.USER) ?: throw NotAuthenticatedException()
    val userAccessToken =
        authState.accessToken ?: throw NotAuthenticatedException()
    // An invalidated token is still handed to refresh.
    return if (!authState.accessTokenInvalidated) userAccessToken
    else refresh(userAccessToken)
}
