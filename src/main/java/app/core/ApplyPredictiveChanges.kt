/*
 * Folds the queued updates in order over a snapshot of the current session and subscription, saves
 * the result on the IO context, then applies it to the manager.
 */
package app.core

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.withContext

class ApplyPredictiveChanges(private val manager: PaymentDataManagerImpl) {
    public suspend fun run() {
        val updates = manager.pendingUpdates.toList()
        if (updates.isEmpty()) return
        
        val result = Ref.ObjectRef<PaymentManagerData>()
        result.element = PaymentManagerData(manager.fetchSession.value, manager.cachedSubscription.value)
        
        withContext(manager.ioContext) {
            for (update in updates) {
                result.element = update(result.element!!)
            }
            manager.storageRepository.save(result.element!!)
        }
        
        manager.applyPaymentData(result.element!!)
        // Removes only the snapshotted updates, so ones queued meanwhile stay pending, and a
        // failed save leaves all of them queued.
        manager.pendingUpdates.removeAll(updates)
    }
}
