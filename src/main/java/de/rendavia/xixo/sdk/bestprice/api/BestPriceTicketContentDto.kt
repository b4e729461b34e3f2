/*
 * Pairs a ticket ID with its TicketData payload for JSON mapping through Moshi.
 */
package de.rendavia.xixo.sdk.bestprice.api

import com.squareup.moshi.JsonClass
import eos.TicketData

@JsonClass(generateAdapter = true)
data class BestPriceTicketContentDto(
    val ticketId: String,
    val ticketData: TicketData
)
