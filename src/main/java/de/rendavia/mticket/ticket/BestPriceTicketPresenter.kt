/*
 * Presents a best-price ticket. loadTicket fetches the ticket's meta and template through
 * XiXoAccessor inside the lifecycle owner's coroutine scope, keeps both in the presenter and
 * pushes them to the TicketView. tryUpdateTicketTemplate re-renders from that stored pair and does
 * nothing until a load has succeeded. The activation, resume, receipt and rebuy hooks do nothing
 * or return null or false.
 */
package de.rendavia.mticket.ticket

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import de.rendavia.mticket.common.LogCat
import de.rendavia.mticket.model.ticket.BaseTicketMeta
import de.rendavia.mticket.model.ticket.BaseTicketTemplate
import de.rendavia.mticket.model.ticket.action.TicketAction
import de.rendavia.mticket.xixo.XiXoAccessor

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

internal class BestPriceTicketPresenter(
    private val view: TicketView,
    lifecycleOwner: LifecycleOwner,
    private val ticketId: String
) : TicketPresenter {

    override var ticketMeta: BaseTicketMeta? = null
        private set
    override var ticketTemplate: BaseTicketTemplate? = null
        private set
    /**
     * Coroutines launched in this scope are cancelled when the lifecycle owner is destroyed.
     */
    private val scope = lifecycleOwner.lifecycleScope

    override fun loadTicket() {
        scope.launch {
            view.showLoading(true)
            try {
                // The loader's result is split into meta and template; any failure goes to the
                // catch branches below.
                val (ticketMeta, ticketTemplate) = this@BestPriceTicketPresenter.ticketId.let{
                    XiXoAccessor.loadBestPriceTicket(it)
                }
                this@BestPriceTicketPresenter.ticketMeta = ticketMeta
                this@BestPriceTicketPresenter.ticketTemplate = ticketTemplate
                view.setTemplate(ticketMeta, ticketTemplate)
                this@BestPriceTicketPresenter.updateTicketTemplate(ticketMeta, ticketTemplate)
            } catch (e: CancellationException) {
                // Rethrown so that a lifecycle cancellation ends the coroutine instead of showing
                // the expired dialog.
                throw e
            } catch (t: Throwable) {
                LogCat.stackTrace(TAG, t)
                // Any other load failure is shown to the user as an expired ticket.
                view.showExpiredDialog()
            } finally {
                // Runs after success, failure and cancellation, so the loading indicator is always
                // cleared.
                view.showLoading(false)
            }
        }
    }

    override fun tryUpdateTicketTemplate() {
        val currTicketMeta = ticketMeta
        val currTicketTemplate = ticketTemplate
        if (currTicketMeta == null || currTicketTemplate == null) {
            return
        }
        updateTicketTemplate(currTicketMeta, currTicketTemplate)
    }

    private fun updateTicketTemplate(
        ticketMeta: BaseTicketMeta,
        ticketTemplate: BaseTicketTemplate
    ) {
        // Passes null as the third argument, where the Tickeos presenter passes the ticket's Aztec
        // content.
        view.updateTicketTemplate(
            ticketMeta,
            ticketTemplate,
            null
        )
    }

    override fun activateReturnTrip() {
        // do nothing
    }

    override fun onResume() {
        // do nothing
    }

    override fun getPurchaseIdForReceipt(): String? {
        return null
    }

    override fun getRebuyNextAction(): TicketAction? {
        return null
    }

    override fun isBuyAgainPossible(): Boolean {
        return false
    }

    override fun isRequestReceiptPossible(): Boolean {
        return false
    }

    companion object {
        private const val TAG = "BestPriceTicketPresenter"
    }
}
