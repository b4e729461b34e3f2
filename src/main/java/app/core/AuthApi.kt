/*
 * Suspending token requests against the server named by baseUrl on each call: a refresh with a
 * refresh token and an optional scope, a grant-type-only getTokens, and a code exchange with
 * redirect URI, optional code verifier and scope.
 */
package app.core

interface AuthApi {
    suspend fun refresh(
        baseUrl: String,
        authorization: String,
        grantType: String,
        refreshToken: String,
        scope: String?,
    ): AuthorizationTokenDto

    suspend fun getTokens(
        baseUrl: String,
        authorization: String,
        grantType: String,
    ): AuthorizationTokenDto

    suspend fun getTokens(
        baseUrl: String,
        authorization: String,
        grantType: String,
        code: String,
        redirectUri: String,
        codeVerifier: String?,
        scope: String?,
    ): AuthorizationTokenDto
}
