package app.core

import kotlinx.serialization.Serializable

/**
 * The payment method of a subscription: a bundled icon by [iconIdentifier] or else the image at
 * [iconUrl], with its [description].
 */
@Serializable
class PaymentMethodData(
    val iconIdentifier: String? = null,
    val iconUrl: String,
    val description: String,
)
