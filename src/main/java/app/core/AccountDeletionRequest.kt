package app.core

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.flow.update

private suspend fun AccountDeletionViewModel.requestAccountDeletion() {
    loadingCounter.update { it + 1 }
    try {
        requestHandler.fetch()
        // A logout failure is logged and resumed normally, so status still becomes Completed. Only
        // a throw from fetch() or from logout itself reaches the catch.
        suspendCoroutine<Unit> { continuation ->
            shopSession.logout(true, object : ResultCallback6 {
                override fun onSuccess() {
                    continuation.resume(Unit)
                }

                override fun onFailure(throwable: Throwable) {
                    AppLog.logThrowable("AccountDeletionViewModel", throwable)
                    continuation.resume(Unit)
                }
            })
        }
        status.value = AccountDeletionViewModel.Status2.Completed
    } catch (e: Throwable) {
        selection.value = ConsumableEvent(Unit)
        AppLog.logThrowable("AccountDeletionViewModel", e)
    } finally {
        // Balances the increment above on both success and failure.
        decrementCounter()
    }
}
