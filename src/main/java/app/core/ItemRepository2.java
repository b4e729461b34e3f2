/*
 * Three suspending calls: fetchByKey takes one string, loadStatus yields an empty response, and
 * loadItems yields customer data fields.
 */
package app.core;

import kotlin.coroutines.Continuation;

public interface ItemRepository2 {

    Object fetchByKey(final String p0, final Continuation<? super EndpointResult.ResponseResult<CustomerDataSaveResponse>> p1);

    Object loadStatus(final Continuation<? super EndpointResult.EmptyResponse> p0);

    Object loadItems(final Continuation<? super EndpointResult.ResponseResult<CustomerDataFieldsResponseDto>> p0);
}
