/*
 * Implements UiBridge mostly by writing caller-supplied intents, factories and callbacks into
 * AtomicReference holders received in the constructor, so anything else holding the same reference
 * objects reads the latest value. Services arrive as Provider instances and are fetched with get()
 * only when a method needs them. The enabled state is derived from the ticket store.
 * createTravelPermissionIntent builds an intent using theme colours. getTicket turns either the
 * travel permission or a best-price ticket into an ExternalTicket whose extra map always has the
 * same four keys.
 */
package app.core

import android.content.Context
import android.content.Intent
import android.view.ContextThemeWrapper
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.color.MaterialColors
import de.rendavia.cibo.DrawerController
import de.allavan.uptrade.android.fahrinfo.stuttgart.R
import eos.HighlightedTabProvider
import eos.uptrade.ui_components.R as UiComponentsR
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import javax.inject.Provider

class TicketLibraryImpl(
    private val context: Context,
    private val drawerViewControllerFactoryReference: AtomicReference<
        (
            (
                Context,
                LifecycleOwner,
                HighlightedTabProvider,
            ) -> DrawerController?
        )?,
    >,
    drawerFragmentProviderReference: AtomicReference<() -> Fragment>,
    bottomNavigationViewControllerFactoryReference: AtomicReference<
        (
            Context,
            HasLifecycle,
        ) -> BottomNavigationController?,
    >,
    private val customLoginIntentReference: AtomicReference<Intent?>,
    private val deactivateUsecase: Provider<DeactivationService>,
    private val customPersonalDataIntent: AtomicReference<Intent?>,
    private val customCustomerAddressIntent: AtomicReference<IntentChoice?>,
    private val customPaymentMethodsIntent: AtomicReference<Intent?>,
    private val customLogoutFunction: AtomicReference<(suspend () -> Unit)?>,
    private val changeCredentialsIntentOverride: AtomicReference<ChangeCredentialsIntent>,
    customLicensesIntent: AtomicReference<Intent?>,
    private val journeyPlannerIntentRef: AtomicReference<Intent?>,
    private val billingSelectPaymentMethodIntentRef: AtomicReference<Intent?>,
    private val ticketIntentProvider: Provider<TicketIntentFactory>,
    private val xiXoTicketOverviewPresenter: Provider<XiXoTicketOverviewPresenter>,
    private val bestPriceService: Provider<BestPriceService>,
    private val xiXoService: Provider<ServiceFacade>,
    private val authManager: TicketStore2,
    private val dispatchers: DispatcherProvider,
    zoneId: ZoneId,
) : UiBridge {
    // Logged in means the current ticket resource has data. The flow is built lazily on first use,
    // and distinctUntilChanged emits only when that state flips.
    private val loggedInFlow: Flow<Boolean> by lazy { authManager.ticketFlow.map { it.data != null }.distinctUntilChanged() }
    // The pattern gives day.month.year, hours:minutes, formatted in the zone passed to the
    // constructor.
    private val dateTimeFormatter =
        DateTimeFormatter.ofPattern("dd.MM.yyyy, HH:mm", Locale.GERMAN)
            .withZone(zoneId)

    override fun isEnabled(): Flow<Boolean> {
        return loggedInFlow
    }

    // The personal-data case is stored in the reference that holds any IntentChoice.
    override fun setCallback(customerAddressIntent: IntentChoice.UsePersonalDataIntent) {
        customCustomerAddressIntent.set(customerAddressIntent)
    }

    // This is held in a plain field rather than a shared reference, so only this instance sees it.
    private var mode: PaymentSetupMode? = null

    override fun setMode(mode: PaymentSetupMode) {
        this.mode = mode
    }

    override fun setCustomLoginIntent(intent: Intent?) {
        customLoginIntentReference.set(intent)
    }

    override fun setJourneyPlannerIntent(intent: Intent?) {
        journeyPlannerIntentRef.set(intent)
    }

    override fun setCustomPaymentMethodsIntent(intent: Intent?) {
        customPaymentMethodsIntent.set(intent)
    }

    // Only the Option case is accepted here, written into the reference that also holds other
    // ChangeCredentialsIntent values.
    fun setChangeCredentialsIntent(changeCredentialsIntent: ChangeCredentialsIntent.Option) {
        changeCredentialsIntentOverride.set(changeCredentialsIntent)
    }

    override fun setCustomPersonalDataIntent(intent: Intent?) {
        customPersonalDataIntent.set(intent)
    }

    override fun setBillingPaymentMethodIntent(intent: Intent?) {
        billingSelectPaymentMethodIntentRef.set(intent)
    }

    override fun setCustomLogoutFunction(logoutFunction: (suspend () -> Unit)?) {
        customLogoutFunction.set(logoutFunction)
    }

    // The presenter is fetched from its provider on every call.
    override fun getTicketOverviewFlow() = xiXoTicketOverviewPresenter.get().ticketOverviewFlow

    override fun setDrawerViewControllerFactory(factory: ((Context, LifecycleOwner, HighlightedTabProvider) -> DrawerController?)?) {
        drawerViewControllerFactoryReference.set(factory)
    }

    override fun createTravelPermissionIntent(): Intent {
        // Wrapping the context in this theme makes the colour attributes below resolve from it,
        // whatever theme the context itself has.
        val contextWrapper = ContextThemeWrapper(context, R.style.EosCibo_Default_Theme)

        val ticketIntentFactory = ticketIntentProvider.get()

        // A lookup that yields 0, the fallback passed to getColor, becomes null so the factory
        // receives no colour; a resolved colour of exactly 0 is treated the same way.
        return ticketIntentFactory.createIntent(
            "XiXo.TravelPermission",
            "de.rendavia.xixo.travelpermission",
            MaterialColors.getColor(contextWrapper, R.attr.colorPrimary, 0).takeIf { it != 0 },
            MaterialColors.getColor(contextWrapper, UiComponentsR.attr.colorOnPrimary, 0).takeIf { it != 0 },
        )
    }

    override suspend fun refreshAuthTokens() {
        // Runs on the data-store dispatcher and returns normally only if removeTickets gives a
        // non-null result whose isAppUser() is false; a null result or an app user leads to the
        // exception.
        withContext(dispatchers.dataStore) {
            authManager.removeTickets { true }
                ?.takeIf { !it.isAppUser() }
                ?: throw Exception("Did not receive user auth tokens")
        }
    }

    override suspend fun deactivate() {
        deactivateUsecase.get().deactivate()
    }

    override suspend fun getTicket(ticketId: String): ExternalTicket? {
        // The travel-permission id takes its own path; any other id goes to the best-price
        // service, and an id it does not know yields null.
        if (ticketId == "de.rendavia.xixo.travelpermission") {
            val service = xiXoService.get()
            // The continuation is handed to a TravelPermissionCallback given to setPolicy, and
            // this call suspends until that continuation is resumed.
            return suspendCoroutine<TravelPermission> { service.setPolicy(TravelPermissionCallback(it)) }
                .toTicket()
        } else {
            return bestPriceService.get().getTicket(ticketId)?.let {
                val metaData = it.metadata

                // Best-price tickets have no check-in time, so that slot is null and all four
                // extra fields are empty strings.
                ExternalTicket(
                    it.ticketId,
                    metaData.startName,
                    metaData.destinationName,
                    metaData.validFrom,
                    metaData.validUntil,
                    null,
                    metaData.zones,
                    it.ticketData,
                    mapOf(
                        "xixo_checkinlocation" to "",
                        "xixo_checkindatetime" to "",
                        "xixo_journeyoptions" to "",
                        "xixo_journeyoptions_passengernames" to "",
                    ),
                )
            }
        }
    }

    // Every xiXoService.get() call here asks the provider again rather than reusing one instance.
    suspend fun TravelPermission.toTicket(): ExternalTicket {
        // Suspends until the adapter resumes the continuation with a list; only the first entry is
        // used, and an empty list leaves the check-in fields empty.
        val checkInInfo = suspendCoroutine<List<CheckInInformation>> { xiXoService.get().setAdapter(it::resume) }.firstOrNull()
        val document = xiXoService.get().loadPage(JourneyOptionsType.XIXO)

        val tariffSelection = tariffSelection.optionValues
        // Each selected option value is converted to a payload type before the document is
        // rendered with the resulting map.
        val options = DocumentRenderingKt.renderDocument(document, tariffSelection.mapValues { TicketTravellerText.toPayloadType(it.value) })
        val passengers = buildString {
            // The receiver qualifier is needed because the local tariffSelection above shadows the
            // property and is already the option map, and inside buildString this is the
            // StringBuilder.
            TicketTravellerText.appendFellowTravellers(this, context, this@toTicket.tariffSelection.optionValues)
        }

        // Start, destination and zones are left blank for this ticket, and a missing
        // tsTicketTemplate makes requireNotNull throw with its message.
        return ExternalTicket(
            ticketId,
            "",
            "",
            validFrom,
            validUntil,
            checkInInfo?.checkInTimeStamp,
            emptyList(),
            requireNotNull(tsTicketTemplate) { "Started external ticket view without tsTicketTemplate" },
            mapOf(
                "xixo_checkinlocation" to (checkInInfo?.originStationDisplayName ?: ""),
                "xixo_checkindatetime" to (checkInInfo?.checkInTimeStamp?.let(dateTimeFormatter::format) ?: ""),
                "xixo_journeyoptions" to options.toString(),
                "xixo_journeyoptions_passengernames" to passengers,
            ),
        )
    }
}
