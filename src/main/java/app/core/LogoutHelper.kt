/*
 * Logout clears the user's web, stored and notification state in two phases. First, on the io
 * dispatcher, executeLogout removes all cookies through the WebCookieManager wrapper and flushes
 * it. Then, on the main dispatcher, it deletes WebView storage, stops ticket sync, works through
 * the repositories and removes the cart context preference.
 */
package app.core
import de.rendavia.mticket.utils.CoDispatchers

import android.content.Context
import android.webkit.WebStorage
import androidx.core.app.NotificationManagerCompat
import de.rendavia.mticket.services.sync.tickets.TicketSyncWorker
import kotlinx.coroutines.withContext

/**
 * Clears web data, stored user data and notifications on logout.
 */
class LogoutHelper(
    private val context: Context,
    private val storageRepository: Repository2,
    private val ticketMetaRepository: TicketMetaRepository,
    private val ticketRepository: EntryDao,
    private val creditRepository: DataSource,
    private val tripRepository: TripRepository,
    private val topSellerRepository: ItemRepository3,
    private val cartContextStorage: CartContextStorage,
    private val coDispatchers: CoDispatchers
) {

    suspend fun executeLogout() {
        // withContext suspends until its block returns, so the cookie step finishes before any
        // main-thread clearing starts.
        withContext(coDispatchers.io) {
            val webCookieManager = WebCookieManager.getInstance(PairHolder.getInstance())
            webCookieManager.webCookieManager.removeAllCookies(null)
            webCookieManager.webCookieManager.flush()
        }

        withContext(coDispatchers.main) {
            WebStorage.getInstance().deleteAllData()

            // Ticket sync is cancelled before the ticket tables are cleared on the next line.
            TicketSyncWorker.cancelSync(context)
            ticketRepository.clearAll()
            topSellerRepository.clear()
            creditRepository.load()
            tripRepository.clear()

            // Notifications are cancelled only on backends with ticket notifications. This check
            // runs before the stored data is cleared below.
            if (BackendRegistry.getCurrentBackend().hasTicketNotifications()) {
                NotificationManagerCompat.from(context).cancelAll()
            }

            // These deletes run after the notification check above, in the order the existing
            // comment relies on.
            storageRepository.deleteAll()
            ticketMetaRepository.deleteAllLoggedIn()
            cartContextStorage.sharedPrefs.remove2(PreferenceKey.CART_CONTEXT)
        }
    }
}
