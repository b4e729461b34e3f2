/*
 * Presents a stored Tickeos ticket by loading it from the database in two steps. loadTicket starts
 * a TicketMetaDbTask; its onTicketMetaLoaded callback stores the meta and starts a TicketDbTask,
 * whose onTicketLoaded callback stores the ticket. Only then are the signatures checked and the
 * template shown. The ticket also passes through the backend's ticket security provider before the
 * full template with Aztec content is rendered. The ticket and meta fields are the state that
 * later calls read: tryUpdateTicketTemplate and onTicketMetaUpdated re-run the security step once
 * both are set, and activateReturnTrip reports back through onTicketMetaUpdated.
 */
package de.rendavia.mticket.ticket

import android.content.Context

import de.rendavia.mticket.backend.BackendManager
import de.rendavia.mticket.buyticket.dashboard.TicketMetaDbCallback
import de.rendavia.mticket.buyticket.dashboard.TicketMetaDbTask
import de.rendavia.mticket.common.LogCat
import de.rendavia.mticket.common.ServiceUtils
import de.rendavia.mticket.helper.SignatureVerifier
import de.rendavia.mticket.internal.TickeosLibraryInternal
import de.rendavia.mticket.model.ticket.BaseTicket
import de.rendavia.mticket.model.ticket.BaseTicketMeta
import de.rendavia.mticket.model.ticket.BaseTicketTemplate
import de.rendavia.mticket.model.ticket.action.TicketAction
import de.rendavia.mticket.model.ticket.security.TicketSecurityReadyToSecureListener
import de.rendavia.mticket.peer.ticket.TicketMetaUpdateDbCallback
import de.rendavia.mticket.peer.ticket.TicketStorageHelper
import de.rendavia.mticket.tracking.Tracking

import eos.StringIds

import java.util.Date

internal class TickeosTicketPresenter(
    private val view: TicketView,
    private val context: Context,
    private val purchaseId: String
) : TicketPresenter, TicketMetaDbCallback, TicketMetaUpdateDbCallback, TicketDbCallback {

    private var ticket: BaseTicket? = null
    override var ticketMeta: BaseTicketMeta? = null
        private set
    private var ticketMetaDbTask: TicketMetaDbTask? = null
    private var ticketDbTask: TicketDbTask? = null
    /**
     * Derived from the loaded ticket, so it stays null until onTicketLoaded has received a ticket.
     */
    override val ticketTemplate: BaseTicketTemplate?
        get() = if (this.ticket != null) this.ticket!!.templateObject else null

    /**
     * When the check fails, the user sees a dialog, an error event is tracked, and a template
     * download is requested for this purchase id only.
     */
    private fun checkSignature(ticketTemplate: BaseTicketTemplate) {
        val signatureVerifier = SignatureVerifier(context)
        if (!signatureVerifier.verifyTicketSignature(ticket, ticketMeta, ticketTemplate)) {
            view.showInvalidSignatureDialog()
            Tracking.getTracker().trackErrorEvent(
                "global",
                context.getString(StringIds.eos_ms_error_ticket_signature_invalid)
            )
            TickeosLibraryInternal.downloadTicketTemplates(
                context,
                listOf(purchaseId)
            )
        }
    }

    private fun checkTicketSecurityProvider(ticketMeta: BaseTicketMeta, ticket: BaseTicket) {
        val backend = BackendManager.getActiveBackend()
        val provider = backend.getTicketSecurityProvider(context)
        // The provider must be ready for the meta's effective template expiry time, which is read
        // as epoch milliseconds.
        val currentReferenceTime = Date(ticketMeta.effectiveTemplateExpiredTime)
        // If the backend has a provider that is not yet ready, rendering waits for the listener.
        // Otherwise the template is rendered at once.
        if (backend.hasTicketSecurityProvider() && !provider.isReadyToSecureTickets(
                currentReferenceTime
            )
        ) {
            provider.addReadyToSecureListener(object : TicketSecurityReadyToSecureListener {
                override fun onReadyToSecureSuccessful() {
                    // Rendering also clears the loading indicator that is switched on below.
                    this@TickeosTicketPresenter.updateTicketTemplateView(ticketMeta, ticket)
                }

                // On failure, loading is cleared and an error dialog shows the provider name, its
                // message and the code.
                override fun onReadyToSecureFailed(code: Int, message: String) {
                    view.showLoading(false)
                    view.showErrorDialog(
                        "${provider.providerName}: $message (code:$code)",
                        true
                    )
                }
            })
            view.showLoading(true)
            provider.makeReadyToSecure(context, currentReferenceTime)
        } else {
            updateTicketTemplateView(ticketMeta, ticket)
        }
    }

    private fun loadTicketFromDb(purchaseId: String) {
        // A new task starts only when none exists or the previous one is no longer running, so a
        // call made during a running load is ignored.
        if (ticketDbTask == null || !ticketDbTask!!.isRunning) {
            val task = TicketDbTask(this, context, purchaseId)
            task.execute()
            ticketDbTask = task
        }
    }

    private fun loadTicketMetaFromDb(purchaseId: String) {
        // Uses the same guard as loadTicketFromDb, applied here to the meta task.
        if (ticketMetaDbTask == null || !ticketMetaDbTask!!.isRunning) {
            val task = TicketMetaDbTask(this, context, purchaseId)
            task.execute()
            ticketMetaDbTask = task
        }
    }

    private fun updateTicketTemplateView(ticketMeta: BaseTicketMeta, ticket: BaseTicket) {
        view.showLoading(false)
        val ticketTemplate = ticket.templateObject
        // Unlike setTemplate in onTicketLoaded, this call also passes the ticket's Aztec content.
        view.updateTicketTemplate(ticketMeta, ticketTemplate, ticket.aztecContent)

        val ticketState = ticketMeta.getTicketState(
            context,
            ticketTemplate.content.header.warnTime
        )
        // Whether activation is possible comes from the state computed with the template header's
        // warn time, checked against the stored meta field.
        view.setActivationPossible(ticketState.isActivationPossible(this.ticketMeta))
    }

    override fun activateReturnTrip() {
        // The activation spinner is cleared in onTicketMetaUpdated, which receives the helper's
        // result.
        view.setActivationLoading(true)
        TicketStorageHelper.activateReturnTrip(
            this,
            context,
            ticketMeta,
            ServiceUtils.getCurrentDate()
        )
    }

    override fun getPurchaseIdForReceipt(): String? {
        return purchaseId
    }

    override fun getRebuyNextAction(): TicketAction? {
        return if (this.ticketMeta != null) {
            ticketMeta!!.rebuyNextAction
        } else {
            null
        }
    }

    override fun isBuyAgainPossible(): Boolean {
        // All four conditions must hold, so the result is false before the meta loads and for
        // external entitlements.
        return (BackendManager.getActiveBackend().hasFeatureBuyAgain()
            && this.ticketMeta != null
            && !this.ticketMeta!!.isExternalEntitlement
            && this.ticketMeta!!.canBuyAgain())
    }

    override fun isRequestReceiptPossible(): Boolean {
        // Works like the buy-again check, but also requires a purchase id on the meta.
        return (BackendManager.getActiveBackend().hasFeatureRequestReceipt()
            && this.ticketMeta != null
            && !this.ticketMeta!!.isExternalEntitlement
            && this.ticketMeta?.purchaseId != null)
    }

    override fun loadTicket() {
        loadTicketMetaFromDb(purchaseId)
    }

    override fun onResume() {
        // The expired error appears only when no meta load is running and the stored meta's
        // template has expired.
        if ((ticketMetaDbTask == null || !ticketMetaDbTask!!.isRunning)
            && ticketMeta != null && ticketMeta!!.isTemplateExpired
        ) {
            view.showErrorDialog(context.getString(StringIds.eos_ms_ticket_expired), true)
        }
    }

    override fun onTicketLoaded(ticket: BaseTicket?) {
        this.ticket = ticket
        if (ticket == null) {
            LogCat.e(TAG, "TicketId $purchaseId not found in Table ticket")
            view.finish()
        } else {
            // Relies on the meta being stored first; the ticket load is started only from
            // onTicketMetaLoaded, after that assignment.
            val ticketMeta = this.ticketMeta!!

            val signatureEnforceDate = BackendManager.getActiveBackend().signatureEnforceDate
            // && binds tighter than ||. Verification runs once a positive enforce date has passed,
            // or whenever the certificate and both signatures are present. Example: with an
            // enforce date of 0 and all three present, verification runs; with an enforce date of
            // 0 and no certificate, it is skipped.
            if (signatureEnforceDate > 0 && ServiceUtils.getRealTime() >= signatureEnforceDate
                || ticket.certificate != null && ticket.metaSignature != null && ticket.templateSignature != null
            ) {
                checkSignature(ticket.templateObject)
            }

            view.setTemplate(ticketMeta, ticket.templateObject)
            checkTicketSecurityProvider(ticketMeta, ticket)
        }
    }

    override fun onTicketMetaLoaded(baseTicketMeta: BaseTicketMeta) {
        ticketMeta = baseTicketMeta
        if (ticketMeta == null) {
            LogCat.e(TAG, "onCreate() TicketId $purchaseId not found in Table ticket_meta")
            view.finish()
        } else {
            // An expired template shows a dialog, but the ticket load still continues.
            if (baseTicketMeta.isTemplateExpired) {
                view.showExpiredDialog()
            }
            loadTicketFromDb(purchaseId)
        }
    }

    override fun tryUpdateTicketTemplate() {
        // Returns without effect until both meta and ticket are loaded.
        val ticketMeta = ticketMeta ?: return
        val ticket = ticket ?: return
        checkTicketSecurityProvider(ticketMeta, ticket)
    }

    override fun onTicketMetaUpdated(result: Boolean) {
        // Activation loading is cleared whatever the result; only a successful update re-renders
        // through the security check.
        view.setActivationLoading(false)
        if (result && ticketMeta != null && ticket != null) {
            checkTicketSecurityProvider(ticketMeta!!, ticket!!)
        }
    }

    companion object {
        private const val TAG = "TickeosTicketPresenter"
    }
}
