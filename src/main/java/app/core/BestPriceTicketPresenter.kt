/*
 * Loads a best-price ticket and its purchase details for one ticket id and pushes them to the
 * screen. load() runs in the owner's lifecycle scope, shows the loading indicator around the fetch
 * and caches both results, which getTicket, getTicketItem and refreshTicket then read. Every other
 * presenter hook returns a fixed value or does nothing.
 */
package app.core

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import de.allavan.uptrade.android.fahrinfo.stuttgart.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

class BestPriceTicketPresenter(
    lifecycleOwner: LifecycleOwner,
    private val view: TicketScreen,
    private val ticketId: String?
) : TicketScreenPresenter {

    private val lifecycleScope = lifecycleOwner.lifecycleScope

    /**
     * Both stay null until load() succeeds, and refreshTicket needs both to be set.
     */
    private var ticket: Ticket3? = null
    private var ticketDetails: PurchaseDetails? = null

    override fun load() {
        lifecycleScope.launch {
            view.setLoadingVisible(true)
            try {
                // A null ticketId throws here inside the try, so it ends in the same logged error
                // message as any failed fetch.
                val (t, d) = XiXoAccessor.getBestPriceTicket(ticketId!!) as kotlin.Pair<Ticket3, PurchaseDetails>
                this@BestPriceTicketPresenter.ticket = t
                this@BestPriceTicketPresenter.ticketDetails = d

                view.showTicket(t, d)
                view.updateHeader(t, d, null)
            } catch (ex: CancellationException) {
                // Rethrown so that cancellation stops the coroutine instead of being shown to the
                // user as an error.
                throw ex
            } catch (ex: Throwable) {
                Logger2.error("BestPriceTicketPresenter", ex)
                view.showError(ResourceText(R.string.eos_ms_ticket_expired))
            } finally {
                view.setLoadingVisible(false)
            }
        }
    }

    override fun getTicket() = ticket

    fun getSubtitle(): String? = null

    override fun getTicketItem() = ticketDetails

    fun isCheckedIn(): Boolean {
        return false
    }

    fun getTicketAction(): TicketAction2? = null

    fun isEditable(): Boolean {
        return false
    }

    override fun refreshTicket() {
        val t = ticket
        val d = ticketDetails
        if (t != null && d != null) {
            view.updateHeader(t, d, null)
        }
    }

    override fun resume() {}

    fun clearContent() {}

    override fun activate() {}

    override fun canBuyAgain() = false

    override fun canRequestReceipt() = false

    override fun getPurchaseId(): String? = null

    override fun getProductData(): TicketAction2? = null
}
