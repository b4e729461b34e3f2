/*
 * Collects the shop's entry points into the check-in and best-price library in one object: feature
 * checks, dashboard and screen intents, ticket loading, login, logout preparation and the drawer
 * hookup. The feature checks combine a local set-up flag, which clear() turns off, with the active
 * backend's features, which are read again on each call. When the check fails, the public start
 * methods do nothing and the create methods return null. Library calls go through ciboLibrary,
 * which reads the program's single instance each time. Login and logout preparation do their
 * library work in GlobalScope and report back on the main thread, or report success at once when
 * the flag is off.
 */
package de.rendavia.mticket.xixo

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.LifecycleOwner
import app.core.BestPriceJourney
import app.core.CiboInitializer
import app.core.LibraryInternal
import app.core.prepareLogout
import de.rendavia.cibo.DrawerController
import de.rendavia.cibo.HighlightedTab
import de.rendavia.cibo.hostactivity.HostActivity
import de.rendavia.mticket.TickeosLibraryDomain
import de.rendavia.mticket.TickeosLibraryNavigationDrawerHandler
import de.rendavia.mticket.backend.BackendManager
import de.rendavia.mticket.common.GsonUtils
import de.rendavia.mticket.common.LogCat
import de.rendavia.mticket.exception.TicketNotFoundException
import de.rendavia.mticket.model.ticket.BaseTicketMeta
import de.rendavia.mticket.model.ticket.BaseTicketTemplate
import de.rendavia.mticket.model.ticket.BaseTicketTemplateContent
import de.rendavia.mticket.session.LoginCallback
import de.rendavia.mticket.ticket.BestPriceTicketPresenter
import de.rendavia.mticket.ticket.TicketPresenter
import de.rendavia.mticket.ticket.TicketView
import java.io.Serializable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object XiXoAccessor {

    // One library per process: the one the program sets up (app.core.XiXoAccessor.initialize).
    private val ciboLibrary: CiboInitializer get() = app.core.XiXoAccessor.xiXoLibrary

    // Set up for check-in by the program; clear() turns it off after the old shop's backend change,
    // as that library stays configured for the backend it started on.
    private var isInitialized = true
        /**
         * The JVM name keeps this getter apart from the isInitialized() function, whose JVM
         * signature would otherwise clash. Every read in this object, including that function,
         * also requires the program's enable switch.
         */
        @JvmName("isSetUp") get() = field && app.core.XiXoAccessor.isXixoEnabled

    @JvmStatic
    fun clear() {
        // Only the field is cleared. It is private and nothing here sets it back, so after clear()
        // every flag-gated call stays off for the rest of the process.
        isInitialized = false
    }

    private fun createBestPriceIntent(context: Context, journey: BestPriceJourney?): Intent {
        return HostActivity.Destination.BESTPRICE_DASHBOARD.createIntent(context).apply {
            if (journey != null) {
                // The cast selects the Serializable overload of putExtra. Without a journey, the
                // intent carries no extra at all.
                putExtra("best_price_journey", journey as Serializable)
            }
        }
    }

    /**
     * Returns null when best price is off, so callers can skip the launch instead of opening a
     * disabled screen.
     */
    fun createBestPriceDashboardIntent(context: Context, activity: BestPriceJourney?): Intent? {
        return if (isBestPriceEnabled()) {
            createBestPriceIntent(context, activity)
        } else null
    }

    /**
     * Only best-price tickets get a presenter here. When the feature is off, it logs an error and
     * returns null, so callers must handle a missing presenter.
     */
    internal fun createTicketPresenter(lifecycleOwner: LifecycleOwner, view: TicketView, ticketId: String): TicketPresenter? {
        return if (isBestPriceEnabled()) {
            BestPriceTicketPresenter(view, lifecycleOwner, ticketId)
        } else {
            LogCat.e("XiXoAccessor", "BestPrice ticket view called but feature is disabled");
            null
        }
    }

    fun createXiXoDashboardIntent(context: Context): Intent? {
        return if (isXiXoEnabled()) {
            HostActivity.Destination.DASHBOARD.createIntent(context)
        } else null
    }

    /**
     * The old shop's start (TickeosLibraryInternal.init: the widgets, TickeosFragmentActivity) starts
     * no library of its own: it hands on to the program's set-up (LibraryInternal.initialize, once per
     * process), whose app.core.XiXoAccessor.initialize registers the factory, the controller over the
     * shop session, the shop's login, personal-data and payment intents and the logout function.
     */
    fun initialize(context: Context) {
        LibraryInternal.initialize(context)
    }

    /**
     * Backend features are re-read on every call, but the result still depends on the program's
     * set-up of the library.
     */
    fun isBestPriceEnabled(): Boolean {
        return isInitialized && BackendManager.getActiveBackend().hasFeatureXiXoBestPrice()
    }

    /**
     * Goes through the property getter, so it is false after clear() or when the program's switch
     * is off. Unlike the feature checks, it ignores the backend.
     */
    fun isInitialized(): Boolean {
        return isInitialized
    }

    fun isXiXoEnabled(): Boolean {
        return isInitialized && BackendManager.getActiveBackend().hasFeatureXiXo()
    }

    @Throws(TicketNotFoundException::class)
    suspend fun loadBestPriceTicket(ticketId: String): Pair<BaseTicketMeta, BaseTicketTemplate> {
        // A ticket the library does not know is reported as TicketNotFoundException carrying the
        // id. The ticket's ticketData is JSON, parsed with the shared Gson into template content.
        val bpTicket = ciboLibrary.publicInterface.getTicket(ticketId) ?: throw TicketNotFoundException(ticketId)
        val content = GsonUtils.getGson().fromJson(bpTicket.ticketData, BaseTicketTemplateContent::class.java)

        // The meta is built from the library ticket alone. For example, a validFrom of 1000 ms
        // gives both purchaseDatetime and validityBegin of 1000, and ticket id 42 gives purchase
        // id bestprice:42.
        val meta = BaseTicketMeta().apply {
            purchaseId = "bestprice:$ticketId"
            purchaseDatetime = bpTicket.validFrom.toEpochMilli()
            validityBegin = bpTicket.validFrom.toEpochMilli()
            validityEnd = bpTicket.validUntil.toEpochMilli()

            setTemplate(true)
        }

        val template = BaseTicketTemplate().apply {
            setContent(content)
        }

        return meta to template
    }

    fun login(callback: LoginCallback) {
        if (isInitialized) {
            // Logging in here means refreshing the library's auth tokens. GlobalScope ties the
            // work to no screen, so it keeps running after the caller goes away, and both
            // callbacks are moved to the main thread.
            GlobalScope.launch {
                try {
                    ciboLibrary.publicInterface.refreshAuthTokens()
                    withContext(Dispatchers.Main) {
                        callback.onLoginSuccess()
                    }
                } catch (e: Throwable) {
                    withContext(Dispatchers.Main) {
                        callback.onLoginError(e)
                    }
                }
            }
        } else {
            // With the flag off there is nothing to refresh, so success is reported at once on the
            // caller's thread.
            callback.onLoginSuccess()
        }
    }

    /**
     * Notifies XiXo about authentication state changes.
     */
    fun notifyAuthenticationChanged() {
        // A null listener means nothing is waiting, and the notification is skipped.
        if (isInitialized) {
            // the controller the program registered; its listener is the library's callback
            app.core.XiXoAccessor.ciboAuthProvider.listener?.onFinished()
        }
    }

    @SuppressLint("CheckResult")
    fun prepareLogout(callback: XiXoCallback) {
        if (isInitialized) {
            // Same pattern as login: the library's logout preparation runs in GlobalScope, and
            // onComplete or onError follows on the main thread.
            GlobalScope.launch {
                try {
                    ciboLibrary.publicInterface.prepareLogout()
                    withContext(Dispatchers.Main) {
                        callback.onComplete()
                    }
                } catch (exception: Throwable) {
                    withContext(Dispatchers.Main) {
                        callback.onError(exception)
                    }
                }
            }
        } else {
            // With the flag off, completion is reported immediately on the caller's thread.
            callback.onComplete()
        }
    }

    fun setJourneyPlannerIntent(intent: Intent?) {
        // Passed straight to the library without checking the flag, so it still applies after
        // clear().
        ciboLibrary.publicInterface.setJourneyPlannerIntent(intent)
    }

    fun setNavigationDrawerHandler(handler: TickeosLibraryNavigationDrawerHandler) {
        // The library receives a factory that builds a new DrawerController on each call. Each
        // drawer view comes from the handler, using the domain that matches the currently
        // highlighted tab.
        ciboLibrary.publicInterface.setDrawerViewControllerFactory { context, lifecycleOwner, drawerController ->
            object : DrawerController {
                override fun createDrawerView(
                    inflater: LayoutInflater,
                    container: DrawerLayout
                ): View {
                    // This when has no else branch, so it must list every HighlightedTab value. A
                    // new tab stops compilation here until it is mapped.
                    val domain = when (drawerController.currentTab()) {
                        HighlightedTab.DASHBOARD -> TickeosLibraryDomain.XIXO
                        HighlightedTab.ACCOUNT -> TickeosLibraryDomain.TICKETING
                        HighlightedTab.BESTPRICE -> TickeosLibraryDomain.BESTPRICE
                    }

                    // The domain is passed as its ordinal, so reordering TickeosLibraryDomain
                    // changes what the handler receives. The enclosing DrawerLayout comes from
                    // findParentDrawer and may be null.
                    return handler.getNavigationDrawerLayout(
                        context,
                        container,
                        container.findParentDrawer(),
                        domain.ordinal
                    )
                }
            }
        }
    }

    /**
     * Uses the same check and intent as createBestPriceDashboardIntent, but launches directly and
     * does nothing when the feature is disabled.
     */
    fun startBestPriceDashboard(context: Context, activity: BestPriceJourney?) {
        if (isBestPriceEnabled()) {
            context.startActivity(createBestPriceIntent(context, activity))
        }
    }

    fun startBillingScreen(context: Context) {
        // Billing belongs to both features, so either one being enabled opens it.
        if (isXiXoEnabled() || isBestPriceEnabled()) {
            context.startActivity(HostActivity.Destination.BILLING_OVERVIEW.createIntent(context))
        }
    }

    fun startXiXoDashboard(context: Context) {
        if (isXiXoEnabled()) {
            context.startActivity(HostActivity.Destination.DASHBOARD.createIntent(context))
        }
    }

    fun startXiXoSettings(context: Context) {
        if (isXiXoEnabled()) {
            context.startActivity(HostActivity.Destination.SETTINGS.createIntent(context))
        }
    }
}

/**
 * Walks up the view tree, starting with this view group itself, to find the first [DrawerLayout].
 *
 * Returns `null` when there is none.
 */
internal fun ViewGroup.findParentDrawer(): DrawerLayout? = generateSequence<ViewParent>(this) { it.parent }
    .firstNotNullOfOrNull { it as? DrawerLayout }

/**
 * Launch a suspending block inside the given [CoroutineScope] and report the
 * outcome back via [LoginCallback.onLoginSuccess] / [LoginCallback.onLoginError],
 * both called on [callbackDispatcher].
 */
fun LoginCallback.launchCoroutine(
    scope: CoroutineScope,
    callbackDispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: suspend () -> Unit
) {
    // The callbacks run on callbackDispatcher, not on the scope's dispatcher, so block can run on
    // a background scope while the callbacks still reach the main thread by default.
    scope.launch {
        try {
            block()
            withContext(callbackDispatcher) { onLoginSuccess() }
        } catch (e: Throwable) {
            withContext(callbackDispatcher) { onLoginError(e) }
        }
    }
}
