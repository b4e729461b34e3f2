/*
 * Sends login and logout as PUT requests with JSON bodies and returns the raw status code in a
 * result object instead of throwing on error statuses.
 */
package app.core

import io.ktor.client.call.body
import io.ktor.client.plugins.expectSuccess
import io.ktor.client.plugins.resources.put
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType

class LoginRequestHandlerImpl(
    private val client: ApiClient2,
) : LoginRequestHandler {

    override suspend fun login(loginRequest: LoginRequestDto): EndpointResult.AuthorizationEndpointResult<LoginResponseDto> {
        val response = client.httpClient.put(MobileServiceResources.LoginResource()) {
            // Stores NoAuth under the auth-info attribute key for the login request only; logout
            // sets no such attribute.
            attributes.put(AuthInfoKeys.authInfoStore, AuthInfo.NoAuth)
            // With expectSuccess off, non-2xx responses return normally so their status can be
            // reported.
            expectSuccess = false
            contentType(ContentType.Application.Json)
            setBody(loginRequest)
        }
        // The body is decoded as a LoginResponseDto whatever the status code is.
        val body = response.body<LoginResponseDto>()
        return EndpointResult.AuthorizationEndpointResult(
            response.status.value,
            body,
            response.headers.getAll("X-Eos-Dynamic-Content-Required")?.contains("1") == true
        )
    }

    override suspend fun logout(): EndpointResult.EmptyResponse {
        val response = client.httpClient.put(MobileServiceResources.LogoutResource()) {
            expectSuccess = false
            contentType(ContentType.Application.Json)
            // An empty JSON object is sent as the body.
            setBody("{}")
        }
        return EndpointResult.EmptyResponse(response.status.value)
    }
}
