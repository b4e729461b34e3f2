/*
 * Buy response wire form: every field defaults to null, and each credit or ticket entry may itself
 * be null.
 */
package app.core

import kotlinx.serialization.Serializable

@Serializable
data class BuyResponseDto(
    val order: OrderDto? = null,
    val credits: List<@Serializable(with = CreditDto.CreditDtoSerializer::class) CreditDto?>? = null
) {
    @Serializable
    data class OrderDto(
        val tickets: Map<String, @Serializable(with = TicketDto.TicketDtoSerializer::class) TicketDto?>? = null
    )
}
