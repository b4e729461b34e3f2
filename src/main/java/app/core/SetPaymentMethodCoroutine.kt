/*
 * Switches the billing payment method after cancelling and awaiting any earlier job. It raises the
 * loading flag around the call and publishes either a completion event or the caught error as a
 * one-shot event.
 */
package app.core

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.ensureActive

class SetPaymentMethodCoroutine(
    private val job: Job?,
    private val viewModel: BillingDetailViewModel,
    private val method: String
) {
    suspend fun invokeSuspend() {
        job?.cancelAndJoin()
        viewModel.isLoading.value = true
        try {
            viewModel.billingRepository.setPaymentMethod(id = method)
            viewModel.detailState.value = ConsumableEvent(BillingDetailViewModel.Event.PaymentMethodChangeComplete)
        } catch (ex: Throwable) {
            // Cancellation is rethrown instead of being reported as an error
            coroutineContext.ensureActive()
            viewModel.errorState.value = ConsumableEvent(ex)
        } finally {
            // Runs on success, error and cancellation, so the loading flag is always cleared.
            viewModel.isLoading.value = false
        }
    }
}
