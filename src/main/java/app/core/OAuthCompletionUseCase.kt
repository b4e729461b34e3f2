/*
 * Completes an OAuth authorization-code redirect by checking the returned state against the
 * expected one and turning any error parameter into an exception. Only then does it exchange the
 * code for tokens at the token endpoint. The token response is stored through the user token
 * service, whose result is returned.
 */
package app.core

import android.net.Uri

import de.rendavia.mobility.auth.api.AuthErrorResponseException
import de.rendavia.mobility.auth.api.InvalidAuthResponseException
import de.rendavia.mobility.auth.api.InvalidAuthStateException

internal class OAuthCompletionUseCase(
    private val getOAuthEndpointsUseCase: HolderProvider,
    private val authApi: AuthApi,
    private val userTokenService: UserTokenServiceImpl,
    val authStateRepository: AuthRepository,
) {

    suspend operator fun invoke(
        configuration: AuthConfiguration,
        uri: Uri,
        expectedState: String?,
        codeVerifier: String?
    ): Long {
        if (expectedState == null) {
            throw InvalidAuthStateException()
        }
        val state = uri.getQueryParameter("state")
        // A missing state parameter reads as null and also fails this check, so absent and
        // mismatched values are both rejected.
        if (state != expectedState) {
            throw InvalidAuthStateException()
        }

        val errorRawValue = uri.getQueryParameter("error")
        if (errorRawValue != null) {
            // An error value that matches no AuthErrorCode entry is reported as an invalid
            // response, not as a provider error.
            val errorCode = AuthErrorCode.entries.firstOrNull { it.error == errorRawValue }
                ?: throw InvalidAuthResponseException("unknown error code")
            val errorDescription = uri.getQueryParameter("error_description")
            val errorUri = uri.getQueryParameter("error_uri")?.let { Uri.parse(it) }
            throw AuthErrorResponseException(errorCode, errorDescription, errorUri)
        }

        val code = uri.getQueryParameter("code") ?: throw InvalidAuthResponseException("missing code")

        // The endpoints are fetched only after the redirect has passed every check above, so a
        // rejected redirect never reaches the token request.
        val endpoints = getOAuthEndpointsUseCase.getHolder()
        val tokenResponse = authApi.getTokens(
            baseUrl = endpoints.tokenUri.toString(),
            authorization = configuration.clientId,
            grantType = "authorization_code",
            code = code,
            redirectUri = configuration.redirectUri,
            codeVerifier = codeVerifier,
            scope = null,
        )
        return userTokenService.setTokenForLogin(tokenResponse)
    }

}
