package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

suspend fun CoroutineScope.setDefaultPayment(
    preparePayment: SuspendAction?,
    viewModel: PaymentOverviewViewModel,
    paymentArgs: PaymentOverviewViewModel.Item.PaymentItem,
) {
    preparePayment?.invoke()
    viewModel.mutableLoading.value = true
    try {
        viewModel.paymentDataManager.saveDetails(paymentArgs.paymentId, paymentArgs.method)
    } catch (err: Exception) {
        // Rethrows cancellation if the scope is cancelled, so cancellation is not reported as an
        // error.
        ensureActive()
        viewModel.mutableError.value = err
    } finally {
        // Clearing happens on success, error and cancellation alike, so loading never stays stuck.
        viewModel.mutableLoading.value = false
    }
}
