/*
 * Processes the pair's two strings as SepaData through the registered SEPA handler, throwing
 * IllegalArgumentException if the map entry or its get() result is null.
 */
package app.core

@Suppress("unchecked_cast")
suspend infix fun PaymentViewModel2.startSepaProcess(data: kotlin.Pair<String, String>) {
    paymentMethodRegistry.handlers["SEPA"]
            ?.get()
            ?.apply {
                val sepaProvider = this as PaymentMethodInputProvider<SepaData, *>
                sepaProvider.process(SepaData(data.first, data.second))
            } ?: throw IllegalArgumentException("method SEPA not registered")
}
