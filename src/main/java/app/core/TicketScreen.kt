/*
 * Display contract for one ticket: show it, redraw its header with optional aztec data, toggle the
 * loading, button and activation states, and show errors.
 */
package app.core

interface TicketScreen {
    fun showTicket(ticket: Ticket3, ticketItem: PurchaseDetails)

    fun updateHeader(ticket: Ticket3, ticketItem: PurchaseDetails, aztecData: String?)

    fun setLoadingVisible(visible: Boolean)

    fun setButtonLoading(loading: Boolean)

    fun setActivationVisible(visible: Boolean)

    fun showError(error: Spannable2)
}
