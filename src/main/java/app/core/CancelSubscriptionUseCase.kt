/*
 * Cancels a subscription by id, suspending until a CancelResult is ready.
 */
package app.core

interface CancelSubscriptionUseCase {
    suspend fun cancelSubscription(subscriptionId: Long): CancelResult
}
