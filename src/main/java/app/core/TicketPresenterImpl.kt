/*
 * Presenter for one ticket screen, keyed by purchase id. load fetches the meta, then the stored
 * entry, and caches both plus the entry's aztec content in fields; refreshTicket, resume, activate
 * and the can-checks read only those cached fields, so before load's callbacks complete they
 * return early, do nothing or report false.
 */
package app.core

import android.content.Context
import de.allavan.uptrade.android.fahrinfo.stuttgart.R

/**
 * Loading happens in a fixed order: the ticket meta by purchase id, then the stored ticket entry,
 * then both are shown on the screen.
 */
class TicketPresenterImpl(
    private val screen: TicketScreen,
    private val context: Context,
    private val purchaseId: String,
    private val ticketMetaRepository: TicketMetaRepositoryWrapper,
    private val ticketRepository: TicketRepositoryWrapperImpl,
    private val timeSource: NetworkTimeUtils
) : TicketScreenPresenter {

    private var ticket: Ticket3? = null
    private var ticketItem: PurchaseDetails? = null
    private var aztecData: String? = null

    override fun load() {
        screen.setLoadingVisible(true)
        ticketMetaRepository.onResult(purchaseId) { meta ->
            ticket = meta
            if (meta == null) {
                Logger2.error(TAG, "TicketId $purchaseId not found in ticket meta")
                screen.showError(ResourceText(R.string.eos_ms_ticket_expired))
            } else {
                ticketRepository.getTicketById(purchaseId) { entry -> onTicketLoaded(meta, entry) }
            }
        }
    }

    private fun onTicketLoaded(meta: Ticket3, entry: TicketEntry?) {
        val item = entry?.purchaseDetails
        if (item == null) {
            Logger2.error(TAG, "TicketId $purchaseId not found in ticket table")
            screen.showError(ResourceText(R.string.eos_ms_ticket_expired))
            return
        }
        // Cached before anything is shown so refreshTicket can redraw from these fields later.
        ticketItem = item
        aztecData = entry.aztecContent
        screen.showTicket(meta, item)
        showTicketState(meta, item)
    }

    private fun showTicketState(meta: Ticket3, item: PurchaseDetails) {
        // Neither error path in loading calls this, so only a fully loaded ticket hides the
        // loading indicator.
        screen.setLoadingVisible(false)
        screen.updateHeader(meta, item, aztecData)
        // Recomputed on each call from the cached meta and the entry header's warn time, so
        // refreshTicket re-evaluates whether activation is offered.
        val state = meta.getTicketState(context, item.content.header.warnTime)
        screen.setActivationVisible(state.matches(meta))
    }

    /**
     * An already loaded ticket whose time has run out shows the expired dialog.
     */
    override fun resume() {
        val meta = ticket
        if (meta != null && meta.isExpired(context)) {
            screen.showError(ResourceText(R.string.eos_ms_ticket_expired))
        }
    }

    override fun refreshTicket() {
        // Returns without redrawing until both meta and entry have been loaded.
        val meta = ticket ?: return
        val item = ticketItem ?: return
        showTicketState(meta, item)
    }

    /**
     * Starts the return trip now, valid until the activation's latest end, and stores the meta.
     * The button loading state is cleared when the update is back.
     */
    override fun activate() {
        val meta = ticket ?: return
        screen.setButtonLoading(true)
        // The cached meta is changed before the update runs, so it keeps the new return-trip begin
        // and end even when the update reports false.
        meta.setReturnTripValidityBegin(timeSource.now())
        meta.setReturnTripValidityEnd(meta.getActivationDate())
        ticketMetaRepository.updateTicketMeta(meta) { updated ->
            screen.setButtonLoading(false)
            // Only a successful update redraws; on false the button just stops loading.
            if (updated) {
                refreshTicket()
            }
        }
    }

    override fun canBuyAgain(): Boolean {
        val meta = ticket
        // All four must hold: backend feature on, meta loaded, meta not an external entitlement,
        // and a check-in action present, the same action getProductData returns.
        return BackendRegistry.getCurrentBackend().hasRepurchaseTicket()
                && meta != null && !meta.isExternalEntitlement() && meta.findCheckInAction() != null
    }

    override fun canRequestReceipt(): Boolean {
        val meta = ticket
        // Needs the backend feature, a loaded meta that is not an external entitlement, and a
        // purchase id on the meta itself rather than the constructor's purchaseId.
        return BackendRegistry.getCurrentBackend().hasRequestReceipt()
                && meta != null && !meta.isExternalEntitlement() && meta.getPurchaseId() != null
    }

    /**
     * Returns the constructor's id, so it is available before anything has loaded.
     */
    override fun getPurchaseId(): String? = purchaseId

    override fun getProductData(): TicketAction2? = ticket?.findCheckInAction()

    override fun getTicket(): Ticket3? = ticket

    override fun getTicketItem(): PurchaseDetails? = ticketItem

    companion object {
        private const val TAG = "TicketPresenterImpl"
    }
}
