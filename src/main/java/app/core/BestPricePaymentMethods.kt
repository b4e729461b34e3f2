/*
 * Fetches the payment configuration and reduces it to the lowercase method codes allowed for
 * BEST_PRICE post-payment, where only credit card, SEPA and PayPal survive.
 */
package app.core

import kotlin.coroutines.cancellation.CancellationException

class BestPricePaymentMethods(private val paymentFacadeApi: ApiService) {

    suspend fun loadPaymentMethods(): List<String> {
        // A failed fetchConfig or a null paymentData gives an empty list; cancellation is rethrown.
        return paymentFacadeApi.runCatching { fetchConfig() }
            .onFailure {
                // runCatching also catches cancellation, so it is rethrown here to keep the
                // coroutine cancellable.
                if (it is CancellationException) throw it
                Logger2.warn(BestPricePaymentMethods::class.simpleName, "fetchConfig failed", it)
            }
            .getOrNull()
            ?.paymentData
            ?.filter { it.postPaymentTypes.contains("BEST_PRICE") }
            ?.mapNotNull {
                // Any other method maps to null, and mapNotNull drops it.
                when (it.paymentMethod) {
                    "CREDIT_CARD" -> "credit_card"
                    "SEPA" -> "elv"
                    "PAYPAL" -> "paypal"
                    else -> null
                }
            }
            .orEmpty()
    }
}
