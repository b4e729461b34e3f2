/*
 * Suspending shop source: one call fetches a document's bytes for a request, the other the product
 * list.
 */
package app.core

/**
 * Both calls report an EndpointResult.ResponseResult.
 */
interface ShopDataSource {
    suspend fun fetchDocument(request: ResourceRequestDto): EndpointResult.ResponseResult<ByteArray>

    suspend fun fetchProducts(): EndpointResult.ResponseResult<ResourceListResponseDto>
}
