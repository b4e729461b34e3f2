package app.core

/**
 * The body of the subscription list response.
 */
class SubscriptionListDto(
    val subscriptions: List<SubscriptionDto>,
)
