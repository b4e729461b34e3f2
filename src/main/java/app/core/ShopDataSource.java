package app.core;

/**
 * Both calls report through a continuation typed with EndpointResult.ResponseResult.
 */
public interface ShopDataSource {
   Object fetchDocument(ResourceRequestDto request, kotlin.coroutines.Continuation<? super EndpointResult.ResponseResult<byte[]>> continuation);

   Object fetchProducts(kotlin.coroutines.Continuation<? super EndpointResult.ResponseResult<ResourceListResponseDto>> continuation);
}
