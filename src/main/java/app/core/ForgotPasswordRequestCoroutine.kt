/*
 * Sends a forgot-password request via the customer handler and delivers the response to the
 * callback on the main dispatcher.
 */
package app.core

import kotlinx.coroutines.withContext

/** Calls the ForgotPassword endpoint and forwards the result to the user interface. */
private suspend fun ForgotPasswordRequestCoroutine(
    viewModel: LoginViewModel,
    loginRequest: ForgotPasswordRequest,
    callback: ForgotPasswordCallback,
) {
    try {
        val result =
            viewModel.customerHandler.requestForgotPassword(loginRequest)
                as EndpointResult.ResponseResult<ForgotPasswordResponse>
        withContext(viewModel.coDispatchers.main()) { callback.onForgotPasswordResult(result) }
    } catch (exception: Throwable) {
        // Any throwable, including a failed cast of the result, skips the callback and is passed
        // here instead.
        ListHashUtils.setError(exception, viewModel.tConnectEnabledFlow)
    }
}
