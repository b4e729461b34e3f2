/*
 * Sends token requests as URL-encoded form posts to baseUrl and decodes each response into
 * AuthorizationTokenDto. The refresh call and both getTokens overloads only decide which form
 * fields to send. All three delegate to postForm, which builds the parameters, attaches the
 * Authorization header and performs the request.
 */
package app.core

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.forms.submitForm
import io.ktor.client.request.header
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpHeaders
import io.ktor.http.ParametersBuilder
import io.ktor.http.parameters

class AuthApiImpl(internal val httpClient: HttpClient) : AuthApi {
    /**
     * Refreshes access token
     */
    override suspend fun refresh(
        baseUrl: String,
        authorization: String,
        grantType: String,
        refreshToken: String,
        scope: String?,
    ): AuthorizationTokenDto =
        postForm(baseUrl, authorization) {
            append("grant_type", grantType)
            append("refresh_token", refreshToken)
            // scope is added only when non-null, so a null scope leaves the field out instead of
            // sending an empty value.
            scope?.apply { append("scope", this) }
        }

    /**
     * Requests access tokens for the given grant type
     */
    override suspend fun getTokens(
        baseUrl: String,
        authorization: String,
        grantType: String,
    ): AuthorizationTokenDto =
        postForm(baseUrl, authorization) {
            append("grant_type", grantType)
        }

    /**
     * Exchanges an authorization code for tokens
     */
    override suspend fun getTokens(
        baseUrl: String,
        authorization: String,
        grantType: String,
        code: String,
        redirectUri: String,
        codeVerifier: String?,
        scope: String?,
    ): AuthorizationTokenDto =
        postForm(baseUrl, authorization) {
            append("grant_type", grantType)
            append("code", code)
            append("redirect_uri", redirectUri)
            // code_verifier and scope follow the same rule: a null value leaves that field out of
            // the form.
            codeVerifier?.apply { append("code_verifier", this) }
            scope?.apply { append("scope", this) }
        }

    private suspend fun postForm(
        baseUrl: String,
        authorization: String,
        form: ParametersBuilder.() -> Unit,
    ): AuthorizationTokenDto {
        val response: HttpResponse =
            httpClient.submitForm(url = baseUrl, formParameters = parameters(form)) {
                // The authorization string is used as the header value unchanged, so any scheme
                // prefix must already be part of it.
                header(HttpHeaders.Authorization, authorization)
            }
        return response.body()
    }
}
