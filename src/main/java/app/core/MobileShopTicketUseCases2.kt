/*
 * Dispatches ticket actions on the intent string. The receipt intent opens the ticket activity on
 * the receipt screen for the given id. The buy-again intent looks up the ticket's check-in action
 * and opens the product screen with it, tagged with a rebuy origin. Any other intent does nothing.
 */
package app.core

import android.content.Context
import de.rendavia.mticket.LibraryIntentBuilder
import de.rendavia.mticket.TickeosLibrary

class MobileShopTicketUseCases2(
    private val useCases: TicketPresenter,
) : TicketActionUseCase {
    override suspend fun onTicketAction(
        context: Context,
        action: String,
        ticketId: String,
        intent: String,
    ) {
        when (intent) {
            "mobileShop-ticket-receipt" -> {
                val params = LibraryIntentBuilder()
                params.getExtras().putString(ReceiptFragment.ARG_PURCHASE_ID, ticketId)
                params.setAction(TickeosLibrary.LibraryAction.SHOW_REQUEST_RECEIPT)
                TicketPresenter.openTicketActivity(useCases, context, params)
            }
            "mobileShop-ticket-buy-again" -> {
                // Returns without opening anything when the ticket is unknown or has no check-in
                // action.
                val checkIn = useCases.ticketAccess
                    .getTicketById(ticketId)
                    ?.findCheckInAction()
                    ?: return
                val params = LibraryIntentBuilder()
                params.getExtras().putParcelable(ProductFragment.TICKET_ACTION_KEY, checkIn)
                params.getExtras().putString("origin", "rebuy_ticket")
                params.setAction(TickeosLibrary.LibraryAction.SHOW_PRODUCT_SCREEN)
                TicketPresenter.openTicketActivity(useCases, context, params)
            }
        }
    }
}
