package app.core;

public interface TransportApi {
    public Object fetchAlerts(PaymentSetDefaultRequest searchRequest, Continuation<? super ApiResult.ResponseResult<PaymentSetDefaultResponseDto>> continuation);
    public Object fetchRoutes(PaymentRemoveRequestDto searchRequest, Continuation<? super ApiResult.ResponseResult<PaymentRemoveResponseDto>> continuation);
    public Object fetchStatus(Continuation<? super ApiResult.ResponseResult<PaymentListResponseDto>> continuation);
    public Object fetchTrip(PaymentAddRequest searchRequest, Continuation<? super ApiResult.ResponseResult<PaymentAddResponse>> continuation);
}
