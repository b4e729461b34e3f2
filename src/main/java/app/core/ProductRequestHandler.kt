/*
 * Loads the product list, either from the static source or from the service.
 */
package app.core

interface ProductRequestHandler {
    suspend fun getAllProductsStatic(request: ProductRequestParams, offlineOnly: Boolean): EndpointResult.ResponseResult<ProductResponseDto>

    suspend fun getAllProducts(): EndpointResult.ResponseResult<ProductResponseDto>
}
