/*
 * Maps the subscription's payment method to its appearance through the use cases' payment method
 * mapper.
 */
package app.core

internal class SubscriptionPaymentLambda(
    val subscription: SubscriptionDto,
    val useCases: MobileShopSubscriptionUseCases,
) {
    suspend fun invoke() =
        useCases.paymentMethodMapper.toPaymentMethodAppearance(subscription.getPaymentMethod())
}
