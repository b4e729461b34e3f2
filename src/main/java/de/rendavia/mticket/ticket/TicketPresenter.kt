/*
 * Contract between a ticket screen and its logic: it exposes the nullable ticket meta and
 * template, loading and refresh calls, and the checks and data behind buy-again and receipt
 * actions.
 */
package de.rendavia.mticket.ticket

import de.rendavia.mticket.model.ticket.BaseTicketMeta
import de.rendavia.mticket.model.ticket.BaseTicketTemplate
import de.rendavia.mticket.model.ticket.action.TicketAction

internal interface TicketPresenter {
    val ticketMeta: BaseTicketMeta?
    val ticketTemplate: BaseTicketTemplate?

    fun loadTicket()

    fun tryUpdateTicketTemplate()

    fun activateReturnTrip()

    fun onResume()

    fun getPurchaseIdForReceipt(): String?

    fun getRebuyNextAction(): TicketAction?

    fun isBuyAgainPossible(): Boolean

    fun isRequestReceiptPossible(): Boolean
}
