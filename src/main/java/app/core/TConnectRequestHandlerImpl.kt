/*
 * Wraps four POST endpoints of client.httpClient, each addressed by a TConnectResource type, and
 * turns every response into an EndpointResult. Each method follows the same order: post the
 * resource, read the status, then decode the body into the endpoint's DTO. Only getTConnectList
 * sends no body; the other three attach their nullable request as JSON.
 */
package app.core

import io.ktor.client.call.body
import io.ktor.client.plugins.resources.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType

/**
 * Each call builds its request from client.httpClient and returns the HTTP status code with the
 * decoded body, so callers decide what counts as success.
 */
class TConnectRequestHandlerImpl(private val client: ApiClient2) : TConnectRequestHandler {
    /**
     * Posts ListResource with no body and no content type.
     */
    override suspend fun getTConnectList(): EndpointResult.ResponseResult<TConnectListResponseDto> {
        val response = client.httpClient.post(TConnectResource.ListResource())
        return EndpointResult.ResponseResult(
            response.status.value,
            response.body<TConnectListResponseDto>()
        )
    }

    override suspend fun revokeAccess(request: LayoutBlock?): EndpointResult.ResponseResult<TConnectListResponseDto> {
        val response = client.httpClient.post(TConnectResource.RevokeResource()) {
            // The content type is set before setBody so the request body is declared as JSON.
            contentType(ContentType.Application.Json)
            // The request is nullable and is passed to setBody unchanged.
            setBody(request)
        }
        // The body is decoded as the list DTO whatever the status code is.
        return EndpointResult.ResponseResult(
            response.status.value,
            response.body<TConnectListResponseDto>()
        )
    }

    /**
     * The header flag is true only when some value of the header is exactly "1": value "1" gives
     * true, "true" or "0" gives false, and an absent header gives null, which compares to false.
     */
    override suspend fun authorize(request: AuthorizeRequest?): EndpointResult.AuthorizationEndpointResult<TConnectAuthorizeResponseDto> {
        val response = client.httpClient.post(TConnectResource.AuthorizeResource()) {
            contentType(ContentType.Application.Json)
            setBody(request)
        }
        // Unlike the other calls, authorize also returns the dynamic-content-required header flag alongside the
        // status and body.
        return EndpointResult.AuthorizationEndpointResult(
            response.status.value,
            response.body<TConnectAuthorizeResponseDto>(),
            response.headers.getAll("X-Eos-Dynamic-Content-Required")?.contains("1") == true
        )
    }

    override suspend fun createAccessToken(request: CreateAccessTokenRequest?): EndpointResult.ResponseResult<TConnectClientAuthResponseDto> {
        val response = client.httpClient.post(TConnectResource.CreateAccessTokenResource()) {
            contentType(ContentType.Application.Json)
            setBody(request)
        }
        // Decodes into the client-auth DTO, not the list DTO.
        return EndpointResult.ResponseResult(
            response.status.value,
            response.body<TConnectClientAuthResponseDto>()
        )
    }
}
