package app.core

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The follow-up of a new login (MobileShopSession): the customer's tickets are synced at once, as
 * LogoutHelper cancels the sync when the session ends, through the program's own ticket sync
 * (LibraryInternal.syncTickets), which downloads the synced tickets when the sync has finished.
 */
class TicketSyncLoginHelper(private val context: Context) : LoginHelper {

    override suspend fun onLoginSuccess() {
        withContext(Dispatchers.Main) {
            LibraryInternal.syncTickets(context, true, true, true)
        }
    }
}
