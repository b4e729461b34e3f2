package app.core

import java.time.Instant
import kotlinx.serialization.Serializable

/**
 * The travel permission metadata of one best price ticket.
 */
@Serializable
data class TripDataResponse(
    val ticketId: String,
    val ticketName: String,
    val startName: String,
    val destinationName: String,
    @Serializable(with = InstantSerializer::class) val validFrom: Instant,
    @Serializable(with = InstantSerializer::class) val validUntil: Instant,
    val zones: List<String>,
)
