/*
 * Cancels the manager's pending request job, waits for it to finish, then stores the given
 * customer data.
 */
package app.core

import kotlinx.coroutines.cancelAndJoin

internal class CreateCustomerSuspendLambda(
        private val manager: CustomerManagerImpl,
        private val customer: CustomerData
) {
    suspend operator fun invoke() {
        manager.requestJob?.cancelAndJoin()
        manager.storeCustomerData(customer)
    }
}
