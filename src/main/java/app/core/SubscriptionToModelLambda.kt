package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

private class SubscriptionToModelLambda(
    val subscription: SubscriptionDto,
    val useCases: MobileShopSubscriptionUseCases,
) {
    suspend operator fun invoke(scope: CoroutineScope): SubscriptionModel {
        // Image and payment appearance load concurrently in the given scope; both are awaited
        // below before the model is built.
        val image = scope.async { SubscriptionImageLambda(subscription, useCases).invoke() }
        val paymentMethodAppearance = scope.async { SubscriptionPaymentLambda(subscription, useCases).invoke() }
        val subscriptionDto = subscription
        val id = subscriptionDto.getId()
        val name = subscriptionDto.getName()
        val imageRequester = with(image.await()) { ImageRequester2(this) }
        val price =
            subscriptionDto.getTariff().getPrice().let {
                PriceValue(
                    price = it.getAmount(),
                    currencyCode = it.getCurrency(),
                )
            }
        val billingDescription = subscriptionDto.getBillingDescription()
        val organizer =
            subscriptionDto.getProduct().let {
                Organizer(
                    unitTitle = it.getTitle(),
                    company = it.getOrganizer(),
                )
            }
        val paymentMethod = paymentMethodAppearance.await()
        val terminationDate = subscriptionDto.getTerminationDate()
        val status =
            when {
                // No termination date means cancelable, and cancelableUntil must then be present
                // or requireNotNull throws.
                terminationDate == null ->
                    SubscriptionStatus.CancelableStatus(
                        renewalDate = subscriptionDto.getNextRenewalDate(),
                        cancelableUntil = requireNotNull(subscriptionDto.getCancelableUntil()),
                        changeContractAvailable = subscriptionDto.getPersonalization().isEnabled(),
                    )
                // A termination date before now means terminated and requires terminatedAt; a date
                // equal to now or later stays active.
                terminationDate.toInstant()
                    .isBefore(useCases.timeProvider.now()) ->
                    SubscriptionStatus.TerminatedStatus(
                        terminatedDate = requireNotNull(subscriptionDto.getTerminatedAt()),
                    )
                else ->
                    SubscriptionStatus.ActiveStatus(
                        renewalDate = subscriptionDto.getNextRenewalDate(),
                        terminationDate = terminationDate,
                    )
            }
        return SubscriptionModel(
            id,
            status,
            Caption(name),
            imageRequester,
            billingDescription,
            price,
            organizer,
            paymentMethod,
        )
    }
}
