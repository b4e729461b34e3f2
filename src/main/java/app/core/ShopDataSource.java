package app.core;

/**
 * Both calls report through a continuation typed with EndpointResult.ResponseResult.
 */
public interface ShopDataSource {
   Object fetchDocument(ResourceRequestDto request, io1<? super EndpointResult.ResponseResult<byte[]>> continuation);

   Object fetchProducts(io1<? super EndpointResult.ResponseResult<ResourceListResponseDto>> continuation);
}
