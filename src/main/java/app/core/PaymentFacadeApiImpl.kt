/*
 * Talks to a payment backend through a Ktor HttpClient, sending one request per ApiService method,
 * with paths built from the customer, method and item ids. JSON responses are decoded into the
 * DTOs. Where expectSuccess is turned off, the method checks the status itself and maps it to null
 * or to an exception. The other calls leave failed statuses to the client's own configuration.
 */
package app.core

import de.rendavia.mobileapi.exception.ErrorListException
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.expectSuccess
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import io.ktor.http.isSuccess

class PaymentFacadeApiImpl(private val client: HttpClient) : ApiService {

    override suspend fun fetchProfile(customerId: String): PaymentMethodDto? {
        val response = client.request("payment_data/customer/$customerId/default") {
            expectSuccess = false
            contentType(ContentType.Application.Json)
            method = HttpMethod.Get
        }
        // A success status decodes the body, a 404 returns null instead of failing, and every
        // other status is thrown as the exception built by createResponseException.
        return when {
            response.status.isSuccess() -> response.body<PaymentMethodDto?>()
            response.status == HttpStatusCode.NotFound -> null
            else -> throw response.createResponseException()
        }
    }

    override suspend fun fetchItems(customerId: String): List<PaymentItem3> {

        return client.request("payment_data/customer/$customerId") {
            contentType(ContentType.Application.Json)
            method = HttpMethod.Get
        }.body<List<PaymentItem3>>()
    }

    override suspend fun fetchConfig(): PaymentInformationResponseDto {
        return client.request("payment-data/information/method") {
            method = HttpMethod.Get
        }.body()
    }

    override suspend fun submitOrder(customerId: String, methodId: String, requestData: Map<String, String>) {
        val response = client.request("payment_data/customer/$customerId/method/$methodId") {
            expectSuccess = false
            contentType(ContentType.Application.Json)
            setBody<Map<String, String>>(requestData)
            method = HttpMethod.Post
        }
        // An error list parsed from a failed response takes precedence; only when that list is
        // empty is the generic response exception thrown.
        if (!response.status.isSuccess()) {
            val errorList = response.parseErrorListResponse()
            if (errorList.isNotEmpty()) {
                throw ErrorListException(errorList)
            } else {
                throw response.createResponseException()
            }
        }
        return response.body()
    }

    /**
     * Sends a POST with no body and never reads the response.
     */
    override suspend fun updateItem(customerId: String, itemId: String) {
        client.request("customer/$customerId/payment-data/$itemId") {
            method = HttpMethod.Post
        }
    }

    override suspend fun saveProfile(customerId: String, data: PaymentMethodDto) {
        return client.request("payment_data/customer/$customerId/default") {
            contentType(ContentType.Application.Json)
            setBody(data)
            method = HttpMethod.Put
        }.body()
    }
}
