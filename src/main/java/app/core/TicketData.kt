/*
 * Data class of ticket display values with a nested three-value state enum; equality compares all
 * six fields.
 */
package app.core

import java.time.Instant

data class TicketData(
    val ticketName: String?,
    val startName: String,
    val checkInTime: Instant,
    val userInitials: String?,
    val additionalPassengers: Int,
    val ticketState: TicketState,
) {
    enum class TicketState {
        ACTIVE,
        EXPIRING,
        DOWNLOAD_FAILED,
    }
}
