package app.core

import io.ktor.client.call.body
import io.ktor.client.plugins.resources.delete
import io.ktor.client.plugins.resources.get
import io.ktor.client.plugins.resources.put
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType

/**
 * Each call returns the response status code. Only getCustomerStorages reads a response body.
 */
class StorageRequestHandlerImpl(
    private val client: ValueHolder
) : StorageRequestHandler {

    override suspend fun getCustomerStorages(): EndpointResult.Success<StoragesResponseDto> {
        // The client is read from the holder on every call, not captured once.
        val client = client.get()
        val resource = CustomerResource.Storages()
        val response = client.get(resource)
        val storages = response.body<StoragesResponseDto>()
        return EndpointResult.Success(response.status.value, storages)
    }

    override suspend fun setCustomerStorageEntry(key: String, storageEntry: StorageEntry): EndpointResult.EmptyResponse {
        val client = client.get()
        // The key parameter names the storage. The entry's own key names the item inside it.
        val resource = CustomerResource.Storages.Storage.Key(
            parent = CustomerResource.Storages.Storage(key),
            key = storageEntry.key()
        )
        val response = client.put(resource) {
            contentType(ContentType.Application.Json)
            setBody(StorageRequestEntryValueDto(storageEntry.value()))
        }
        return EndpointResult.EmptyResponse(response.status.value)
    }

    override suspend fun setCustomerStorages(storagesRequest: StoragesRequestDto?): EndpointResult.EmptyResponse {
        val client = client.get()
        val resource = CustomerResource.Storages()
        val response = client.put(resource) {
            contentType(ContentType.Application.Json)
            // A null request is handed to setBody as is.
            setBody(storagesRequest)
        }
        return EndpointResult.EmptyResponse(response.status.value)
    }

    override suspend fun deleteCustomerStorageEntry(
        fileName: String,
        key: String
    ): EndpointResult.EmptyResponse {
        val client = client.get()
        // fileName selects the storage and key selects the value inside it.
        val resource = CustomerResource.Storages.Storage.Value(CustomerResource.Storages.Storage(fileName), key)
        val response = client.delete(resource)
        return EndpointResult.EmptyResponse(response.status.value)
    }

}
