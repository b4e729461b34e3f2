package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.first

class StartPaymentMethodSelectionJob(
    private val viewModel: BillingDetailViewModel
) {
    suspend fun run(scope: CoroutineScope) {
        try {
            // only the current state of the billing item is needed here
            (viewModel.sharedDetailFlow.first() as BillingItem)
            val selectPaymentMethodIntent = viewModel.selectPaymentMethodIntentProvider.provide()
            viewModel.detailState.value = ConsumableEvent(
                BillingDetailViewModel.Event.StartPaymentMethodSelection(
                    paymentMethodIntent = selectPaymentMethodIntent
                )
            )
        } catch (ex: Throwable) {
            // rethrow if the scope was cancelled, otherwise publish the error
            scope.ensureActive()
            // Any failure, including a failed cast of the first detail value, reaches errorState
            // only while the scope is still active.
            ex.set(viewModel.errorState)
        }
    }
}
