/*
 * Serializable body holding the subscription list. Each element is read and written by
 * SubscriptionDto's own serializer.
 */
package app.core

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * The body of the subscription list response.
 */
@Serializable
class SubscriptionListDto(
    val subscriptions: List<@Serializable(with = SubscriptionDtoSerializer::class) SubscriptionDto>,
)

/**
 * Forwards every KSerializer member to SubscriptionDto's serializer instance; the cast is
 * unchecked.
 */
@Suppress("UNCHECKED_CAST")
private object SubscriptionDtoSerializer :
    KSerializer<SubscriptionDto> by (SubscriptionDto.SubscriptionDtoSerializer.INSTANCE as KSerializer<SubscriptionDto>)
