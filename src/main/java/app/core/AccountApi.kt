package app.core

/**
 * The token endpoints of the account API: sign in with credentials and renew with a refresh token.
 */
interface AccountApi {
    suspend fun requestToken(request: LoginRequest): AuthTokensResponseDto

    suspend fun refreshToken(request: RefreshTokenRequest): AuthTokensResponseDto
}
