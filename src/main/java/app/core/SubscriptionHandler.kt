/*
 * Suspending calls that cancel one subscription by its id and fetch all subscriptions.
 */
package app.core

interface SubscriptionHandler {
    suspend fun cancelSubscription(offsetId: Long): EndpointResult.EmptyResponse

    suspend fun getSubscriptions(): EndpointResult.ResponseResult<SubscriptionListDto>
}
