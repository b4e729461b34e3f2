package app.core

import android.content.Context
import de.rendavia.mticket.services.sync.tickets.TicketSyncWorker

/**
 * The follow-up of a new login (MobileShopSession): the customer's tickets are synced at once, as
 * LogoutHelper cancels the sync when the session ends.
 */
class TicketSyncLoginHelper(private val context: Context) : LoginHelper {

    override suspend fun onLoginSuccess() {
        TicketSyncWorker.scheduleWork(context, true)
    }
}
