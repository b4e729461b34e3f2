/*
 * Maps each TicketData value into a TicketOverview for display and passes it on to the wrapped
 * collector, while a null value passes on as null. A missing ticket name falls back to the
 * headline string resource, and the ticket state is converted into the UI component's own state
 * enum.
 */
package app.core

import de.allavan.uptrade.android.fahrinfo.stuttgart.R

import app.core.TicketData.TicketState
import eos.uptrade.ui_components.EosUiTicket

import kotlinx.coroutines.flow.FlowCollector

/**
 * Simple [FlowCollector] that maps the [TicketData] to [TicketOverview];
 * a null value stays null.
 */
internal class TicketMappingCollector(private val collector: FlowCollector<TicketOverview?>) : FlowCollector<TicketData?> {
    /**
     * A non-null ticketName becomes literal text; a null name uses the dashboard headline
     * resource.
     */
    override suspend fun emit(value: TicketData?) = collector.emit(value?.let {
        TicketOverview(
            it.ticketName?.let { s -> LiteralText(s) }
                ?: ResourceText(R.string.eos_cibo__dashboard_ticket_headline),
            it.startName,
            it.checkInTime,
            it.userInitials,
            it.additionalPassengers,
            when (it.ticketState) {
                // Because this when is an expression, any new TicketState constant must be mapped
                // here before the code compiles.
                TicketState.ACTIVE -> EosUiTicket.TicketState.ACTIVE
                TicketState.EXPIRING -> EosUiTicket.TicketState.EXPIRING
                TicketState.DOWNLOAD_FAILED -> EosUiTicket.TicketState.DOWNLOAD_FAILED
            }
        )
    })
}
