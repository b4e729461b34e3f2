package app.core

import io.ktor.client.plugins.resources.post

/**
 * Asks the shop to delete the customer's account (the request handler of AccountDeletionFragment's view model).
 */
class AccountDeletionRequestHandler(private val client: ApiClient2) : DataSource6 {

    override suspend fun fetch(): EndpointResult.EmptyResponse {
        val response = client.httpClient.post(CustomerResource.AccountDeletion())
        return EndpointResult.EmptyResponse(response.status.value)
    }
}
