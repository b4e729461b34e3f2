/*
 * Posts JSON request DTOs to typed PaymentResource routes through the shared Ktor client and
 * returns each decoded reply paired with its HTTP status. Every method follows the same sequence:
 * post, decode with body(), then wrap the status value and body in EndpointResult.ResponseResult.
 * The status is never checked here, so callers must inspect the code themselves.
 */
package app.core

import io.ktor.client.call.body
import io.ktor.client.plugins.resources.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType

/**
 * Each call posts to a PaymentResource resource and wraps the decoded body with the raw HTTP status
 * code in EndpointResult.ResponseResult.
 */
class PaymentRequestHandlerImpl(client: ApiClient2) : TransportApi {
    private val client: ApiClient2 = client

    override suspend fun fetchRoutes(request: PaymentRemoveRequestDto?): EndpointResult.ResponseResult<PaymentRemoveResponseDto> {
        // The request may be null; it is handed to setBody unchanged with a JSON content type, so
        // how a null body is serialized depends on the client's configuration.
        val response = client.httpClient.post(PaymentResource.Remove(0)) {
            contentType(ContentType.Application.Json)
            setBody(request)
        }
        // body() decodes into the declared type; a decode failure throws rather than returning
        // a result.
        val body: PaymentRemoveResponseDto = response.body()
        return EndpointResult.ResponseResult(response.status.value, body)
    }

    override suspend fun fetchStatus(): EndpointResult.ResponseResult<PaymentListResponseDto> {
        // Unlike the other calls, this post sends no body and sets no content type; only the
        // resource route is used.
        val response = client.httpClient.post(PaymentResource.List(0))
        val body: PaymentListResponseDto = response.body()
        return EndpointResult.ResponseResult(response.status.value, body)
    }

    override suspend fun fetchTrip(request: PaymentAddRequest?): EndpointResult.ResponseResult<PaymentAddResponse> {
        val response = client.httpClient.post(PaymentResource.Add(0)) {
            contentType(ContentType.Application.Json)
            setBody(request)
        }
        val body: PaymentAddResponse = response.body()
        return EndpointResult.ResponseResult(response.status.value, body)
    }

    override suspend fun fetchAlerts(request: PaymentSetDefaultRequest?): EndpointResult.ResponseResult<PaymentSetDefaultResponseDto> {
        val response = client.httpClient.post(PaymentResource.SetDefault(0)) {
            contentType(ContentType.Application.Json)
            setBody(request)
        }
        val body: PaymentSetDefaultResponseDto = response.body()
        return EndpointResult.ResponseResult(response.status.value, body)
    }
}
