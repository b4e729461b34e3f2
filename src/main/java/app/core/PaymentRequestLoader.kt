package app.core

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Started by [PaymentRequestViewModel] on creation: loads the client list into its state, with
 * the loading flag set while the request runs and a failure reported through errorState.
 */
class PaymentRequestLoader(
    private val viewModel: PaymentRequestViewModel,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.isLoading.value = true
        try {
            val response = viewModel.requestHandler.getTConnectList()
            viewModel.selectedPaymentMethod.value = response.result.layoutBlocks ?: emptyList<LayoutBlock>()
        } catch (ex: Throwable) {
            ListHashUtils.setError(ex, viewModel.errorState)
        }
        // Cleared after success or caught failure alike.
        viewModel.isLoading.value = false
    }
}
