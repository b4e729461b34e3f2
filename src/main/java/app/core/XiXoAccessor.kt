/*
 * Sets up and wraps one shared library instance, xiXoLibrary, for the app. initialize must run
 * first: it reads the current backend, sets xixoEnabled, and only when enabled creates scope and
 * the auth provider, fills the library state, calls init and registers the login, personal data,
 * payment and logout hooks. The other members depend on that state. The gates and
 * createBestPriceIntent read xixoEnabled, and runWhenInitialized reads scope. getBestPriceTicket
 * turns a library ticket into an overview and details pair, and bindTicketView fills a ticket view
 * from an overview.
 */
package app.core

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import de.allavan.uptrade.android.fahrinfo.stuttgart.R
import de.rendavia.cibo.exception.DeactivationException
import de.rendavia.cibo.hostactivity.HostActivity
import de.rendavia.mticket.LibraryIntentBuilder
import de.rendavia.mticket.TickeosLibrary.LibraryAction
import de.rendavia.mticket.exception.TicketNotFoundException
import eos.uptrade.ui_components.AvatarData
import eos.uptrade.ui_components.EosUiTicket
import java.io.Serializable
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object XiXoAccessor : BestPriceAccessor {
    // The application hands this instance out as its HasCiboLibrary config.
    @JvmField
    val xiXoLibrary = CiboInitializer()

    /**
     * Assigned only inside initialize when enabled; reading it while disabled or before initialize
     * throws UninitializedPropertyAccessException.
     */
    lateinit var ciboAuthProvider: CiboAuthProvider

    /**
     * Stays false until initialize runs, so every gate below reports false before then.
     */
    private var xixoEnabled = false

    val isXixoEnabled: Boolean
        get() = xixoEnabled

    /**
     * Maps the backend's xixoEnvironment text to an environment; any other text makes initialize
     * fail its checkNotNull with IllegalStateException.
     */
    private val environments = mapOf(
        "dev" to CiboEnvironment.DEV,
        "staging" to CiboEnvironment.STAGING,
        "prod" to CiboEnvironment.PROD,
        "prod2" to CiboEnvironment.PROD2,
    )

    /**
     * Non-null only after an enabled initialize; runWhenInitialized uses null to mean there is
     * nothing to wait for.
     */
    internal var scope: CoroutineScope? = null

    /**
     * Passes the journey planner's start intent on to the CIBO screens, which open it to lead back
     * to the journey planner. Created on first use.
     */
    @JvmField
    val navigator: Lazy<JourneyPlannerLink> = lazy { JourneyPlannerLink() }

    class JourneyPlannerLink {
        fun start(intent: Intent) {
            // Without XiXo the library is never set up and has no screens to take the intent.
            if (xixoEnabled) {
                xiXoLibrary.publicInterface.setJourneyPlannerIntent(intent)
            }
        }
    }

    /**
     * Both this and isPaymentAvailable need the enabled flag plus a backend capability, so a
     * backend with only the base capability yields false for both.
     */
    val isXiXoActive: Boolean
        get() = xixoEnabled && BackendRegistry.getCurrentBackend().hasXiXoBestprice()

    val isPaymentAvailable: Boolean
        get() = xixoEnabled && BackendRegistry.getCurrentBackend().hasXiXo()

    @JvmStatic
    fun initialize(context: Context) {
        // Installed before the enable check, so the factory hands out this same instance even when
        // the library is never initialized.
        CiboInitializer.factory = CiboInitializerFactory {
            xiXoLibrary
        }

        val backendConfig = BackendRegistry.getCurrentBackend()
        // All three must be present; otherwise scope stays null and runWhenInitialized reports
        // completion at once.
        xixoEnabled = backendConfig.hasXiXoBase()
            && backendConfig.xixoEnvironment != null
            && backendConfig.xixoTenant != null
        if (!xixoEnabled) {
            return
        }

        scope = CoroutineScope(Dispatchers.Default + CoroutineName("XiXoScope"))

        // Narrows the tenant to a non-null value; the enable check above already required it.
        val tenant = checkNotNull(backendConfig.xixoTenant) {
            "invalid xixoTenant: ${backendConfig.xixoTenant}"
        }
        val configuration = CiboBackendConfiguration(
            tenant,
            checkNotNull(environments[backendConfig.xixoEnvironment]) {
                "invalid xixoEnvironment: ${backendConfig.xixoEnvironment}"
            }
        )

        // configuration and auth provider may only be set before the library is initialized
        check(!xiXoLibrary.initialized.get()) { "already initialized" }
        // The backend configuration must be in the library state before init at the call below
        // reads it.
        xiXoLibrary.state.backendConfig = configuration

        ciboAuthProvider = CiboAuthProvider(context)
        check(!xiXoLibrary.initialized.get()) { "already initialized" }
        xiXoLibrary.state.controller = ciboAuthProvider
        // Runs only after both backend configuration and controller are set, as the checks above
        // require.
        xiXoLibrary.init(context)

        xiXoLibrary.publicInterface.setCustomLoginIntent(
            LibraryIntentBuilder().apply {
                setAction(LibraryAction.SHOW_LOGIN)
                setTabEnterAction(LibraryAction.SHOW_LOGIN)
            }.buildIntent(context)
        )

        xiXoLibrary.publicInterface.setCustomPersonalDataIntent(
            LibraryIntentBuilder().apply {
                setAction(LibraryAction.SHOW_PERSONAL_DATA_SCREEN)
                setTabEnterAction(LibraryAction.SHOW_PERSONAL_DATA_SCREEN)
            }.buildIntent(context)
        )
        xiXoLibrary.publicInterface.setCallback(IntentChoice.UsePersonalDataIntent.INSTANCE)

        xiXoLibrary.publicInterface.setCustomPaymentMethodsIntent(
            LibraryIntentBuilder().apply {
                setAction(LibraryAction.SHOW_PAYMENT_METHODS_SCREEN)
                setTabEnterAction(LibraryAction.SHOW_PAYMENT_METHODS_SCREEN)
            }.buildIntent(context)
        )

        // logs the user out of the ticket SDK and suspends until the logout has finished
        xiXoLibrary.publicInterface.setCustomLogoutFunction {
            // Suspends until the logout reports back through the listener, which resumes the
            // continuation; the logout function returns only after that.
            suspendCoroutine { cont ->
                ServiceLocator.get(context)
                    .mobileShopSession
                    .logout(false, ContinuationCompletionListener(cont))
            }
        }

        // Selection mode goes together with the billing intent below, whose boolean extra marks
        // the payment screen as opened from this flow.
        xiXoLibrary.publicInterface.setMode(PaymentSetupMode.SELECTION)
        xiXoLibrary.publicInterface.setBillingPaymentMethodIntent(
            LibraryIntentBuilder().apply {
                getExtras().putBoolean("de.rendavia.mticket.buyticket.payment.XIXO_SELECTION", true)
                setAction(LibraryAction.SHOW_PAYMENT_METHODS_SCREEN)
                setTabEnterAction(LibraryAction.SHOW_PAYMENT_METHODS_SCREEN)
            }.buildIntent(context)
        )

        // Tells a waiting listener that setup is complete; if none is registered, the safe call
        // does nothing.
        ciboAuthProvider.listener?.onFinished()
    }

    @SuppressLint("CheckResult")
    @JvmStatic
    fun runWhenInitialized(callback: CompletionListener3) {
        // launch always returns a Job, so the callback runs directly only when scope is null, i.e.
        // disabled or not yet initialized; otherwise prepareLogout runs on the Default dispatcher.
        this.scope
            ?.launch { prepareLogout(callback) }
            ?: callback.onComplete()
    }

    @JvmStatic
    fun createBestPriceIntent(
        context: Context,
        journey: BestPriceJourney?
    ): Intent? {
        // Callers get null whenever the best-price feature is off and must not start an activity
        // then.
        if (!isXiXoActive) {
            return null
        }
        return HostActivity.Destination.BESTPRICE_DASHBOARD.createIntent(context)
            .apply {
                // With a null journey, the dashboard opens without the best_price_journey extra.
                if (journey != null) {
                    putExtra("best_price_journey", journey as Serializable)
                }
            }
    }

    @SuppressLint("PrivateResource")
    @JvmStatic
    fun getLogoutErrorMessage(context: Context, throwable: Throwable): String? {
        // Only the checked-in and busy reasons map to a message; any other throwable or reason
        // returns null.
        if (throwable is DeactivationException) {
            if (throwable.reason === DeactivationException.Reason.CheckedIn) {
                return context.getString(R.string.eos_cibo__menu_logout_disabled_message)
            } else if (throwable.reason === DeactivationException.Reason.CiboBusy) {
                return context.getString(R.string.eos_cibo__menu_logout_busy_message)
            }
        }

        return null
    }

    @JvmStatic
    fun addTicketListener(drawerMenu: DrawerMenuProvider) {
        // Each call replaces the drawer factory, so the last menu provider passed wins.
        xiXoLibrary.publicInterface.setDrawerViewControllerFactory(DrawerContentFactory(drawerMenu))
    }

    override suspend fun getBestPriceTicket(ticketId: String): Serializable {
        // A ticket the library does not know becomes TicketNotFoundException rather than a null
        // result.
        val ticket = xiXoLibrary.publicInterface.getTicket(ticketId)
            ?: throw TicketNotFoundException(ticketId)

        // Malformed ticketData makes Gson throw, and the exception leaves this method unchanged.
        val data = JsonSupport.gson.fromJson(
            ticket.ticketData,
            PurchaseContent::class.java
        )

        val overview = Ticket3()
        // The prefix keeps these ids apart from other purchases, e.g. ticket "42" becomes
        // "bestprice:42".
        overview.purchaseId = "bestprice:$ticketId"
        // Falls back to the start of validity when no purchase time is recorded.
        overview.setPurchaseDatetime((ticket.timeOfPurchase ?: ticket.validFrom).toEpochMilli())
        overview.setValidityBegin(ticket.validFrom.toEpochMilli())
        overview.setValidityEnd(ticket.validUntil.toEpochMilli())
        overview.attributes = ticket.placeholderSubstitutions
        overview.setLocked(true)

        val details = PurchaseDetails()
        details.content = data

        // Returned as a Pair of overview and details. Kotlin's Pair is Serializable, so callers
        // must unpack it in that order.
        return Pair(overview, details)
    }

    @JvmStatic
    fun bindTicketView(
        ticketView: EosUiTicket,
        ticketOverview: TicketOverview,
        trackingIdent: String,
        onClick: Runnable
    ) {
        ticketView.setOnClickListener { onClick.run() }
        // Clears any long-click handler left from an earlier binding of the same view.
        ticketView.setOnLongClickListener(null)
        ticketView.ticketState = ticketOverview.ticketState
        ticketView.hasTicketStack = false

        val initials = ticketOverview.userInitials
        // Shows the generic person icon when no initials are known, otherwise the initials.
        ticketView.avatarData = if (initials == null) {
            AvatarData.IconRes(eos.uptrade.ui_components.R.drawable.eos_ui_ic_person)
        } else {
            AvatarData.Initials(initials)
        }
        ticketView.progress = 0

        ticketView.headlineText = ticketOverview.ticketName.getDisplayText(ticketView.context)
        ticketView.subtitleText =
            ticketView.context.getString(
                R.string.eos_cibo__dashboard_ticket_departure_stop,
                ticketOverview.startName
            )

        // The check-in time always uses Berlin time in the short localized style, whatever the
        // device zone. For example, an instant at 07:30 UTC shows as 08:30 in winter or 09:30 in
        // summer.
        ticketView.progressbarText =
            ticketView.context.getString(
                R.string.eos_cibo__dashboard_ticket_check_in_time,
                DateTimeFormatter
                    .ofLocalizedTime(FormatStyle.SHORT)
                    .format(ticketOverview.checkInTime.atZone(ZoneId.of("Europe/Berlin")))
            )
        ticketView.progress = 0
    }
}
