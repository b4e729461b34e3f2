package app.core

import io.ktor.client.call.body
import io.ktor.client.plugins.resources.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType

/**
 * Each call posts to a PriceMatch resource and wraps the decoded body with the raw HTTP status
 * code in ApiResponse.Success.
 */
class PaymentRequestHandlerImpl(client: ApiClient2) : TransportApi {
    private val client: ApiClient2 = client

    override suspend fun removePayment(request: PaymentRemoveRequestDto?): ApiResponse.Success<PaymentRemoveResponseDto> {
        val response = client.httpClient.post(PriceMatch.Remove(0)) {
            // The JSON content type selects the serializer that encodes the request DTO.
            contentType(ContentType.Application.Json)
            setBody(request)
        }
        // body() decodes into the declared type; a decode failure throws rather than returning
        // Success.
        val body: PaymentRemoveResponseDto = response.body()
        return ApiResponse.Success(response.status.value, body)
    }

    override suspend fun getPaymentList(): ApiResponse.Success<PaymentListResponseDto> {
        // The list call sends no body, so no content type is set.
        val response = client.httpClient.post(PriceMatch.List(0))
        val body: PaymentListResponseDto = response.body()
        return ApiResponse.Success(response.status.value, body)
    }

    override suspend fun addPayment(request: PaymentAddRequest?): ApiResponse.Success<PaymentAddResponseDto> {
        val response = client.httpClient.post(PriceMatch.Add(0)) {
            contentType(ContentType.Application.Json)
            setBody(request)
        }
        val body: PaymentAddResponseDto = response.body()
        return ApiResponse.Success(response.status.value, body)
    }

    override suspend fun setDefaultPayment(request: PaymentSetDefaultRequest?): ApiResponse.Success<PaymentSetDefaultResponseDto> {
        val response = client.httpClient.post(PriceMatch.SetDefault(0)) {
            contentType(ContentType.Application.Json)
            setBody(request)
        }
        val body: PaymentSetDefaultResponseDto = response.body()
        return ApiResponse.Success(response.status.value, body)
    }
}
