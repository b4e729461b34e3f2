package app.core

/** Registers a payment method from the input of its form, e.g. [SepaData] for SEPA. */
interface PaymentMethodInputProvider<I, O> {
    suspend fun process(input: I): O
}
