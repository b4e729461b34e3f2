/*
 * Converts optional ticket data into a list of at most one ticket row, so null gives an empty list
 * and downstream code always receives a list.
 */
package app.core

import de.allavan.uptrade.android.fahrinfo.stuttgart.R
import eos.uptrade.ui_components.EosUiTicket
import kotlinx.coroutines.flow.FlowCollector

internal class TicketListCollector(private val collector: FlowCollector<List<TicketRow.XiXoTicket>>) :
    FlowCollector<TicketData?> {
    override suspend fun emit(value: TicketData?) {
        val ticket = value?.let {
            // A missing ticket name falls back to the default headline resource, and the other
            // fields are passed through unchanged.
            TicketRow.XiXoTicket(
                it.ticketName?.let(::LiteralText) ?: ResourceText(R.string.eos_cibo__dashboard_ticket_headline),
                it.startName,
                it.checkInTime,
                it.userInitials,
                when (it.ticketState) {
                    // Each data ticket state maps to the matching UI ticket state, and because the
                    // when is exhaustive, any new state needs its own branch.
                    TicketData.TicketState.EXPIRING -> EosUiTicket.TicketState.EXPIRING
                    TicketData.TicketState.DOWNLOAD_FAILED -> EosUiTicket.TicketState.DOWNLOAD_FAILED
                    TicketData.TicketState.ACTIVE -> EosUiTicket.TicketState.ACTIVE
                },
            )
        }
        collector.emit(listOfNotNull(ticket))
    }
}
