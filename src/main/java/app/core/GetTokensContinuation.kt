/*
 * Submits an empty form with the AuthApiImpl's httpClient and decodes the response body as an
 * AuthorizationTokenDto.
 */
package app.core

import io.ktor.client.call.body
import io.ktor.client.request.forms.submitForm
import io.ktor.http.Parameters

private suspend fun AuthApiImpl.getTokens(): AuthorizationTokenDto {
    val httpResponse = httpClient.submitForm(
        formParameters = Parameters.build {
        },
    ) {
    }
    return httpResponse.body<AuthorizationTokenDto>()
}
