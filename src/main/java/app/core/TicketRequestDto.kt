/*
 * Serializable request body: nullable ticket ids encoded by TicketIdSerializer, plus three loading
 * flags.
 */
package app.core

import kotlinx.serialization.Serializable

@Serializable
data class TicketRequestDto(
    val ids: List<@Serializable(with = TicketIdSerializer::class) TicketIdDto?>,
    val loadFromCache: Boolean,
    val shouldLoadDynamicTemplateTags: Boolean,
    val loadA2Data: Boolean
)
