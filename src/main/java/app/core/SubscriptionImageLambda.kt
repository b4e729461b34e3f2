/*
 * Loads the drawable for the subscription product's image URL through the use cases' image
 * requester.
 */
package app.core

internal class SubscriptionImageLambda(
    val subscription: SubscriptionDto,
    val useCases: MobileShopSubscriptionUseCases,
) {
    suspend fun invoke() =
        useCases.imageRequester.getDrawableFromUrl(
            subscription.getProduct().getImageUrl(),
        )
}
