/*
 * Wraps the customer v2 HTTP endpoints on a shared Ktor client and sends each request body as
 * JSON. createCustomer leaves status handling to the client's own settings. The other three turn
 * off expectSuccess per request and map the status themselves: 2xx gives a result, 404 gives a
 * not-found result or NotFoundException, and any other status throws the exception built by
 * createResponseException.
 */
package app.core

import de.rendavia.mobileapi.exception.NotFoundException
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.expectSuccess
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import io.ktor.http.isSuccess

internal class CustomerApiImpl(private val client: HttpClient) : CustomerV2Api {

    override suspend fun createCustomer(request: CustomerDto) {
        val httpResponse: HttpResponse = client.post("customer/v2") {
            contentType(ContentType.Application.Json)
            setBody(request)
        }
        // No status check happens here, so a non-2xx response is handled only by whatever
        // expectSuccess the client is configured with.
        httpResponse.body<Unit>()
    }

    override suspend fun updateBillingAddress(id: String, request: CustomerBillingAddressDto) {
        val httpResponse: HttpResponse = client.put("customer/v2/$id/billingAddress") {
            // Disabled so a 404 reaches the when below instead of being raised by the client.
            expectSuccess = false
            contentType(ContentType.Application.Json)
            setBody(request)
        }
        when {
            httpResponse.status.isSuccess() -> httpResponse.body<Unit>()
            // A 404 throws NotFoundException wrapping the built response exception; other non-2xx
            // statuses throw that exception directly.
            httpResponse.status == HttpStatusCode.NotFound -> throw NotFoundException(createResponseException(httpResponse))
            else -> throw createResponseException(httpResponse)
        }
    }

    override suspend fun updateCustomer(id: String, request: CustomerDto): LookupResult {
        val httpResponse: HttpResponse = client.put("customer/v2/$id") {
            expectSuccess = false
            contentType(ContentType.Application.Json)
            setBody(request)
        }
        return when {
            // Unlike updateBillingAddress, a missing customer is returned as LookupResult.NotFound
            // rather than thrown, and the response body is never read.
            httpResponse.status.isSuccess() -> LookupResult.Success.INSTANCE
            httpResponse.status == HttpStatusCode.NotFound -> LookupResult.NotFound.INSTANCE
            else -> throw createResponseException(httpResponse)
        }
    }

    override suspend fun getCustomer(id: String): CustomerLookupResult {
        val httpResponse: HttpResponse = client.get("customer/v2/$id") {
            expectSuccess = false
            contentType(ContentType.Application.Json)
        }
        return when {
            // The body is deserialized only on 2xx; a 404 yields the NotFound singleton without
            // reading it.
            httpResponse.status.isSuccess() -> CustomerLookupResult.Success(
                httpResponse.body()
            )

            httpResponse.status == HttpStatusCode.NotFound -> CustomerLookupResult.NotFound.INSTANCE
            else -> throw createResponseException(httpResponse)
        }
    }
}
