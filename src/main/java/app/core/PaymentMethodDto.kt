package app.core

import kotlinx.serialization.Serializable

/**
 * The customer's default payment method: its uid and the details stored with it.
 */
@Serializable
data class PaymentMethodDto(val defaultPaymentMethodUid: String?, val details: String?)
