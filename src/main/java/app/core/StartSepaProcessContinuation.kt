package app.core

@Suppress("unchecked_cast")
suspend infix fun SepaPaymentMethodAddViewModel.startSepaProcess(data: Pair<String, String>) {
    // The else branch fires only if no SEPA entry exists or get() yields null.
    paymentMethodRegistry.providers["SEPA"]
            ?.get()
            ?.apply {
                val sepaProvider = this as PaymentMethodInputProvider<SepaData, *>
                sepaProvider.process(SepaData(iban = data.first, bic = data.second))
            } ?: throw IllegalArgumentException("method SEPA not registered")
}
