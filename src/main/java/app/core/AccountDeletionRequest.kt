/*
 * Runs account deletion: raises counter, awaits requestHandler.fetch and a session logout, then
 * sets status Completed or, on a throw, posts a one-shot selection event; decrementCounter runs in
 * every case.
 */
package app.core

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.flow.update

internal suspend fun MobileShopCounter.deleteAccount() {
    counter.update { it + 1 }
    try {
        requestHandler.fetch()
        suspendCoroutine<Unit> { continuation ->
            mobileShopSession.logout(true, object : ResultCallback6 {
                override fun onSuccess() {
                    continuation.resume(Unit)
                }

                override fun onFailure(throwable: Throwable) {
                    ErrorLogger.logException("AccountDeletionViewModel", throwable)
                    // A logout failure is logged and then resumed like a success, so Completed is
                    // still set below.
                    continuation.resume(Unit)
                }
            })
        }
        status.value = MobileShopCounter.Status2.Completed.INSTANCE
    } catch (e: Throwable) {
        selection.value = ConsumableEvent(Unit)
        ErrorLogger.logException("AccountDeletionViewModel", e)
    } finally {
        MobileShopCounter.decrementCounter(this)
    }
}
