/*
 * Fetches the login fields and hands the result unchanged to the callback.
 */
package app.core

suspend fun executeFieldsRequest(
    loginRequester: CustomerLoginService,
    resultCallback: (EndpointResult.ResponseResult<CustomerLoginFieldsResponseDto>) -> Unit,
) {
    val result = loginRequester.getFields()
    resultCallback.invoke(result)
}
