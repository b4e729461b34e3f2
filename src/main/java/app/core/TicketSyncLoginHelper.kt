package app.core

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The follow-up of a new login (MobileShopSession): the customer's tickets are synced at once, as
 * LogoutHelper cancels the sync when the session ends, through the program's own ticket sync
 * (LibraryInternal.syncTickets), whose finished sync the listening dashboard answers with the
 * download of the synced tickets (its onTicketSyncFinished), so the sync enqueues no second one.
 */
class TicketSyncLoginHelper(private val context: Context) : LoginHelper {

    override suspend fun onLoginSuccess() {
        withContext(Dispatchers.Main) {
            LibraryInternal.syncTickets(context, true, false, true)
        }
    }
}
