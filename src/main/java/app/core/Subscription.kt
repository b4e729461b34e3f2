package app.core

/**
 * One subscription of the customer as the subscription screens show it.
 */
class Subscription(
    val id: Long,
    val status: SubscriptionStatus,
    val product: LiteralText,
    val productImage: IconProvider,
    val title: String,
    val price: Price,
    val personalization: Organizer?,
    val payment: SubscriptionPaymentMethod?,
)
