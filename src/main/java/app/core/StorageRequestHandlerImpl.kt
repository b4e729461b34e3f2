/*
 * Issues storage requests over the shared HTTP client using typed resource routes. Each method
 * takes httpClient from the wrapper, builds a CustomerResource route, sends one request and wraps
 * the status code in an EndpointResult. Write requests send JSON bodies.
 */
package app.core

import io.ktor.client.call.body
import io.ktor.client.plugins.resources.delete
import io.ktor.client.plugins.resources.get
import io.ktor.client.plugins.resources.put
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType

/**
 * Each call returns the response status code. Only fetchStorages reads a response body.
 */
class StorageRequestHandlerImpl(
    private val client: ApiClient2
) : AccountRepository {

    override suspend fun fetchStorages(): EndpointResult.ResponseResult<StoragesResponseDto> {
        val client = client.httpClient
        val resource = CustomerResource.STORAGES()
        val response = client.get(resource)
        // The body is decoded as StoragesResponseDto whatever the status code is.
        val storages = response.body<StoragesResponseDto>()
        return EndpointResult.ResponseResult(response.status.value, storages)
    }

    override suspend fun addStorage(key: String, storageEntry: StorageEntry): EndpointResult.EmptyResponse {
        val client = client.httpClient
        // Nests a KEY resource carrying the entry's key under the STORAGE resource built from key.
        val resource = CustomerResource.STORAGES.STORAGE.KEY(
            CustomerResource.STORAGES.STORAGE(key),
            storageEntry.key
        )
        val response = client.put(resource) {
            contentType(ContentType.Application.Json)
            // Only the entry's value goes in the body, because its key travels in the route.
            setBody(StorageRequestEntryValueDto(storageEntry.value))
        }
        return EndpointResult.EmptyResponse(response.status.value)
    }

    override suspend fun updateStorages(storagesRequest: StoragesRequestDto?): EndpointResult.EmptyResponse {
        val client = client.httpClient
        val resource = CustomerResource.STORAGES()
        val response = client.put(resource) {
            contentType(ContentType.Application.Json)
            // Sends the whole storages request as one JSON body.
            setBody(storagesRequest)
        }
        return EndpointResult.EmptyResponse(response.status.value)
    }

    override suspend fun deleteStorage(
        fileName: String,
        key: String
    ): EndpointResult.EmptyResponse {
        val client = client.httpClient
        // Unlike addStorage, the entry key sits in a VALUE resource under the storage named by
        // fileName.
        val resource = CustomerResource.STORAGES.STORAGE.VALUE(CustomerResource.STORAGES.STORAGE(fileName), key)
        val response = client.delete(resource)
        return EndpointResult.EmptyResponse(response.status.value)
    }

}
