/*
 * Builds a BaseFavorite from the label, payload, optional summary and ticket action, inserts it
 * through the handler's favorite repository, and then passes the returned id to the callback.
 */
package app.core

import kotlinx.coroutines.withContext

internal class AddFavoriteCoroutine(
    private val wrapper: ProductActionHandler,
    private val label: String,
    private val payload: ActionResult,
    private val summary: ProductSummary?,
    private val action: TicketAction2,
    private val callback: IntegerCallback,
) {
    suspend fun run() {
        val favoriteId = wrapper.favoriteRepository.insert(
            BaseFavorite().also {
                it.setFavoriteName(label)
                it.setProductIdentifier(payload)
                // A null summary leaves the field summary null; otherwise the summary is stored as
                // a Gson JSON string.
                it.setFavoriteFieldSummary(summary?.let { ms -> JsonSupport.gson.toJson(ms) })
                it.setTicketAction(action)
            }
        )

        // The callback runs on the main dispatcher, and only after insert has returned
        // the id.
        withContext(wrapper.coDispatchers.main, { 
            callback.onValue(favoriteId)
        })
    }
}
