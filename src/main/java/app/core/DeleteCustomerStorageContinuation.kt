package app.core

import io.ktor.client.plugins.resources.delete

/**
 * Deletes the customer storage and returns the HTTP status code of the response.
 */
public suspend fun StorageRequestHandlerImpl.deleteCustomerStorage(): RequestResult {
    val response = clientProvider.getClient().delete(CustomerResource.Storages.Storage(null))
    // Every status, including errors, is returned as a code without raising.
    return RequestResult.StatusCode(response.status.value)
}
