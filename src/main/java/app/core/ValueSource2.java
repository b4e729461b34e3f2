/*
 * Source that takes a buy request and a flag and yields an endpoint result wrapping the buy
 * response.
 */
package app.core;

import kotlin.coroutines.Continuation;

public interface ValueSource2 {

  Object awaitResult(BuyRequestDto request, boolean flag, Continuation<? super EndpointResult.ResponseResult<BuyResponseDto>> continuation);
}
