/*
 * A suspend function object that calls confirm on the view model's auth service and ignores its
 * scope argument.
 */
package app.core

import kotlinx.coroutines.CoroutineScope

internal class RetryLoginConfirmCoroutine(
    private val viewModel: AuthViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.authService.confirm()
    }
}
