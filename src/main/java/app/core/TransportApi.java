/*
 * A suspending endpoint contract. Each of the four methods takes a Kotlin Continuation and returns
 * an Object: either the EndpointResult.ResponseResult for its response type or the coroutine
 * suspension marker.
 */
package app.core;

import kotlin.coroutines.Continuation;

public interface TransportApi {
    public Object fetchAlerts(PaymentSetDefaultRequest searchRequest, Continuation<? super EndpointResult.ResponseResult<PaymentSetDefaultResponseDto>> continuation);
    public Object fetchRoutes(PaymentRemoveRequestDto searchRequest, Continuation<? super EndpointResult.ResponseResult<PaymentRemoveResponseDto>> continuation);
    public Object fetchStatus(Continuation<? super EndpointResult.ResponseResult<PaymentListResponseDto>> continuation);
    public Object fetchTrip(PaymentAddRequest searchRequest, Continuation<? super EndpointResult.ResponseResult<PaymentAddResponse>> continuation);
}
