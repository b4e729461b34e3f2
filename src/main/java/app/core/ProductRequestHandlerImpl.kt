package app.core

import io.ktor.client.call.body
import io.ktor.client.plugins.resources.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlin.coroutines.cancellation.CancellationException

class ProductRequestHandlerImpl(
  private val client: ApiClient2,
  private val staticRequestHandler: StaticRequestHandler
): ProductRequestHandler {

  /**
   * Any failure of the static request, Throwable included, is rethrown when offlineOnly is false;
   * when it is true, the result comes from getAllProducts instead. Cancellation is always rethrown.
   */
  override suspend fun getAllProductsStatic(request: ProductRequestParams, offlineOnly: Boolean): EndpointResult.ResponseResult<ProductResponseDto> =
    try {
      staticRequestHandler.getStatic(
        path = "product",
        auth = request.identifier,
        serializer = ProductResponseDto.Companion.serializer()
      )
    } catch (e: Throwable) {
      // Falls back to the regular request only if the flag is set
      if (e is CancellationException || !offlineOnly) throw e
      else getAllProducts()
    }

  /**
   * Posts the empty JSON object "{}" to the product resource; the status code is passed on
   * unchanged and the body is cast to ProductResponseDto.
   */
  override suspend fun getAllProducts(): EndpointResult.ResponseResult<ProductResponseDto> {
    val response = client
      .httpClient
      .post(ProductResource()) {
        contentType(ContentType.Application.Json)
        setBody("{}")
      }
    return EndpointResult.ResponseResult(
      response.status.value,
      response.body<ProductResponseDto>()
    )
  }

  suspend fun getStorableProducts(): EndpointResult.ResponseResult<ProductResponseDto> {
    val response = client
      .httpClient
      .post(ProductResource()) {
        url {
          // Same request as getAllProducts, plus the query parameter storable=true.
          parameters.append("storable", "true")
        }
        contentType(ContentType.Application.Json)
        setBody("{}")
      }
    return EndpointResult.ResponseResult(
      response.status.value,
      response.body<ProductResponseDto>()
    )
  }

}
