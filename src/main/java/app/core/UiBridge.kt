package app.core

import android.content.Context
import android.content.Intent
import androidx.lifecycle.LifecycleOwner
import de.rendavia.cibo.DrawerController
import eos.HighlightedTabProvider
import kotlinx.coroutines.flow.Flow

/**
 * What the host app sets on and reads from the CIBO screens. The setters only store their value
 * for the screens to use later.
 */
interface UiBridge {

    fun setCustomLoginIntent(intent: Intent?)

    fun createTravelPermissionIntent(): Intent

    fun setJourneyPlannerIntent(intent: Intent?)

    fun setCustomPaymentMethodsIntent(intent: Intent?)

    fun setCustomPersonalDataIntent(intent: Intent?)

    fun setBillingPaymentMethodIntent(intent: Intent?)

    fun setMode(mode: PaymentSetupMode)

    fun setCallback(customerAddressIntent: IntentChoice.UsePersonalDataIntent)

    fun setCustomLogoutFunction(logoutFunction: (suspend () -> Unit)?)

    suspend fun refreshAuthTokens()

    suspend fun deactivate()

    fun setDrawerViewControllerFactory(factory: ((Context, LifecycleOwner, HighlightedTabProvider) -> DrawerController?)?)

    fun getTicketOverviewFlow(): Flow<TicketOverview?>

    fun isEnabled(): Flow<Boolean>

    suspend fun getTicket(ticketId: String): ExternalTicket?
}
