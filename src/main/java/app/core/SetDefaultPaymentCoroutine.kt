/*
 * Each selection launches a new job that first cancels and awaits the previous one, so only the
 * latest save can complete.
 */
package app.core

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

fun PaymentOverviewViewModel.setDefaultPayment(paymentArgs: PaymentOverviewViewModel.Item.PaymentItem) {
    val previous = job
    // The old job is captured before job is reassigned, so the new coroutine can cancel it.
    job = viewModelScope.launch { setDefaultPayment(previous, this@setDefaultPayment, paymentArgs) }
}

suspend fun CoroutineScope.setDefaultPayment(
    preparePayment: Job?,
    viewModel: PaymentOverviewViewModel,
    paymentArgs: PaymentOverviewViewModel.Item.PaymentItem,
) {
    preparePayment?.cancelAndJoin()
    // Loading stays true for the whole save and is reset in finally.
    viewModel.mutableLoading.value = true
    try {
        viewModel.paymentDataManager.saveDetails(paymentArgs.paymentId, paymentArgs.method)
    } catch (err: Exception) {
        // A cancelled job throws here, so a superseded save never publishes its error.
        ensureActive()
        viewModel.mutableError.value = err
    } finally {
        viewModel.mutableLoading.value = false
    }
}
