/*
 * Wraps saving one login field value as a suspendable action that takes a coroutine scope, and
 * passes the login service's response to onResult.
 */
package app.core

import kotlinx.coroutines.CoroutineScope

class CustomerLoginFieldSaveAction(
    private val loginService: CustomerLoginService,
    private val fieldValue: String,
    private val onResult: (EndpointResult.ResponseResult<CustomerLoginSaveResponseDto>) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        loginService.saveFields(fieldValue).also(onResult)
    }
}
