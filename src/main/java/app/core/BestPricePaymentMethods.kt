package app.core

class BestPricePaymentMethods(private val paymentFacadeApi: ApiService) {

    suspend fun loadPaymentMethods(): List<String> {
        // A failed fetchConfig or a null paymentData gives an empty list, not an exception.
        return paymentFacadeApi.runCatching { fetchConfig() }
            .onFailure { BestPricePaymentMethods::class.simpleName }
            .getOrNull()
            ?.paymentData
            ?.filter { it.postPaymentTypes.contains("BEST_PRICE") }
            ?.mapNotNull {
                // Methods not mapped here are dropped. Order follows paymentData.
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
