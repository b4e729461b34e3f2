/*
 * Rows a trip list can show: a named header, a text row given by a string resource id, and a row
 * that wraps a ticket.
 */
package app.core

import de.allavan.uptrade.android.fahrinfo.stuttgart.R

sealed class TripListItem {

    data class HeaderItem(val name: String) : TripListItem() {
        @JvmField
        val text: String = name
    }

    data class TextItem(@JvmField val text: Int = R.string.eos_ms_invalidTripSectionTitle) : TripListItem()

    data class TicketItem(@JvmField val ticket: Ticket3) : TripListItem()
}
