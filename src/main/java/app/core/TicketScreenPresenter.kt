/*
 * Drives a ticket screen: it loads, resumes, refreshes and activates, and it answers queries about
 * the ticket, the purchase, rebuying and receipts.
 */
package app.core

interface TicketScreenPresenter {
    fun load()

    fun resume()

    fun refreshTicket()

    fun activate()

    fun canBuyAgain(): Boolean

    fun canRequestReceipt(): Boolean

    fun getPurchaseId(): String?

    fun getProductData(): TicketAction2?

    fun getTicket(): Ticket3?

    fun getTicketItem(): PurchaseDetails?
}
