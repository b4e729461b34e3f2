/*
 * Builds a Subscription model from a subscription DTO. It starts the image load and the payment
 * method mapping in parallel in the given scope, then reads the plain fields while they run. Both
 * results are awaited before the model is built. The status comes from comparing the termination
 * date with the current time.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class SubscriptionToModelLambda(
    val subscription: SubscriptionDto,
    val useCases: MobileShopSubscriptionUseCases,
) {
    suspend operator fun invoke(scope: CoroutineScope): Subscription {
        // Both jobs start before any await, so the image load and the payment mapping run side by
        // side.
        val image = scope.async { SubscriptionImageLambda(subscription, useCases).invoke() }
        val paymentMethodAppearance = scope.async { SubscriptionPaymentLambda(subscription, useCases).invoke() }
        val subscriptionDto = subscription
        val id = subscriptionDto.getId()
        val name = subscriptionDto.getName()
        val imageRequester = with(image.await()) { DrawableProvider(this) }
        val price =
            subscriptionDto.getProduct().getPrice().let {
                Price(
                    it.getAmount(),
                    it.getCurrency(),
                )
            }
        val billingDescription = subscriptionDto.getBillingDescription()
        val organizer =
            subscriptionDto.getPersonalization()?.let {
                Organizer(
                    label = it.getFirstName(),
                    value = it.getLastName(),
                )
            }
        val paymentMethod = paymentMethodAppearance.await()
        val terminationDate = subscriptionDto.getTerminationDate()
        // With no termination date the status is Active, which needs a cancelable-until date. A
        // termination date before now gives Nothing, which needs a terminated-at date. A later
        // date gives Cancelled, valid until that date. requireNotNull throws
        // IllegalArgumentException when a required date is null.
        val status =
            when {
                terminationDate == null ->
                    SubscriptionStatus.Active(
                        invoiceDate = subscriptionDto.getNextRenewalDate(),
                        validUntil = requireNotNull(subscriptionDto.getCancelableUntil()),
                        isCancellable = subscriptionDto.getStatus().isTerminable(),
                    )
                terminationDate.toInstant()
                    .isBefore(useCases.timeProvider.now()) ->
                    SubscriptionStatus.Nothing(
                        terminatedDate = requireNotNull(subscriptionDto.getTerminatedAt()),
                    )
                else ->
                    SubscriptionStatus.Cancelled(
                        invoiceDate = subscriptionDto.getNextRenewalDate(),
                        validUntil = terminationDate,
                    )
            }
        return Subscription(
            id,
            status,
            LiteralText(name),
            imageRequester,
            billingDescription,
            price,
            organizer,
            paymentMethod,
        )
    }
}
