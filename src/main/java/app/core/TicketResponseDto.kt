/*
 * Response body that maps string keys to nullable tickets decoded by TicketDtoSerializer.
 */
package app.core

import kotlinx.serialization.Serializable

@Serializable
data class TicketResponseDto(
    val tickets: Map<String, @Serializable(with = TicketDto.TicketDtoSerializer::class) TicketDto?>
)
