package app.core;

public interface RemoteFetcher {
    /**
     * The outcome is an ApiResult.ResponseResult wrapping the receipt response.
     */
    Object fetch(ReceiptRequestDto receiptRequestDto, kotlin.coroutines.Continuation<? super ApiResult.ResponseResult<ReceiptResponseDto>> continuation);
}
