package app.core

import kotlinx.serialization.Serializable

/**
 * The value of a payment item whose method has no known properties type.
 */
@Serializable
object EmptyPaymentItemValue : PaymentItemValue
