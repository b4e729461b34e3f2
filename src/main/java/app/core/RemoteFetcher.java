package app.core;

import kotlin.coroutines.Continuation;

public interface RemoteFetcher {
    /**
     * The outcome is an EndpointResult.ResponseResult wrapping the receipt response.
     */
    Object fetch(ReceiptRequestDto receiptRequestDto, kotlin.coroutines.Continuation<? super EndpointResult.ResponseResult<ReceiptResponseDto>> continuation);
}
