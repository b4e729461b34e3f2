/*
 * Ticket metadata where every field is required: ids and names, a validity window given as two
 * Instants, and zone strings.
 */
package de.rendavia.xixo.sdk.bestprice.api

import com.squareup.moshi.JsonClass
import java.time.Instant

@JsonClass(generateAdapter = true)
public data class BestPriceTicketMetadataDto(
    val ticketId: String,
    val ticketName: String,
    val startName: String,
    val destinationName: String,
    val validFrom: Instant,
    val validUntil: Instant,
    val zones: List<String>
)
