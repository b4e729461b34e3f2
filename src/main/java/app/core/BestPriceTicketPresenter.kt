package app.core

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import de.allavan.uptrade.android.fahrinfo.stuttgart.R
import kotlinx.coroutines.launch

class BestPriceTicketPresenter(
    lifecycleOwner: LifecycleOwner,
    private val view: TicketView,
    private val ticketId: String?
) : TicketPresenter {

    private val lifecycleScope = lifecycleOwner.lifecycleScope

    private var ticket: Ticket2? = null
    private var ticketDetails: PurchaseDetails? = null

    override fun loadTicket() {
        lifecycleScope.launch {
            view.setLoading(true)
            try {
                val (t, d) = XiXoAccessor.getBestPriceTicket(ticketId)
                // Both fields are stored before showing, so refreshActions can redraw the same
                // pair later.
                this@BestPriceTicketPresenter.ticket = t
                this@BestPriceTicketPresenter.ticketDetails = d

                view.showTicket(t, d)
                view.showDetails(t, d, null)
            } catch (ex: Throwable) {
                Logger2.error("BestPriceTicketPresenter", ex)
                view.showError(ResourceText(R.string.eos_ms_ticket_expired))
            } finally {
                // Loading is cleared after both success and failure.
                view.setLoading(false)
            }
        }
    }

    override fun getTicket() = ticket

    override fun getSubtitle(): String? = null

    override fun getTicketDetails() = ticketDetails

    override fun isCheckedIn(): Boolean {
        return false
    }

    override fun getTicketAction(): TicketAction2? = null

    override fun isEditable(): Boolean {
        return false
    }

    override fun refreshActions() {
        // Local copies allow the null checks. Nothing is shown until loadTicket has succeeded.
        val t = ticket
        val d = ticketDetails
        if (t != null && d != null) {
            view.showDetails(t, d, null)
        }
    }

    override fun onResume() {}

    override fun clearContent() {}
}
