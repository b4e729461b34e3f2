package app.core

import eos.uptrade.ui_components.R

class PaymentMethodAppearanceMapper(
    private val resourceRepository: ResourceRepositoryWrapper,
    private val imageRequester: CoilDrawableWrapper,
) {
    // Falls back to the generic credit card icon when the remote image can't be loaded.
    suspend fun loadRemoteImage(url: String): IconProvider =
        imageRequester.getDrawableFromUrl(url)?.let { DrawableProvider(it) }
            ?: ResourceImage(R.drawable.eos_ui_ic_payment_creditcard)

    /**
     * If iconIdentifier is null or the repository finds no drawable for it, iconUrl is loaded
     * instead, which itself falls back to the credit card icon, so image is never null.
     */
    suspend fun toPaymentMethodAppearance(paymentMethodData: PaymentMethodData): SubscriptionPaymentMethod {
        // A locally bundled image takes precedence over the remote one.
        val image = paymentMethodData.iconIdentifier?.let { resourceRepository.getDrawableByIdentifier(it) }
                ?.let { DrawableProvider(it) }
                ?: loadRemoteImage(paymentMethodData.iconUrl)

        return SubscriptionPaymentMethod(
            image,
            LiteralText(paymentMethodData.description),
        )
    }
}
