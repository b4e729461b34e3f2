/*
 * Suspending handler for one action on one ticket, chosen by source key, ticket id and action id.
 */
package app.core

import android.content.Context

interface TicketActionUseCase {
    suspend fun onTicketAction(context: Context, sourceKey: String, ticketId: String, actionId: String)
}
