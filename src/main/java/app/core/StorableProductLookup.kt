/*
 * Matches an action result against a product response through TicketLookup.FINDER, and yields null
 * instead of a product when there is no response.
 */
package app.core

class StorableProductLookup(private val repository: TicketLookup) {

    suspend fun getProduct(actionResult: ActionResult): BaseProduct? {
        val productResponse: ProductResponseDto? = throw NullPointerException()

        return if(productResponse != null) {
            TicketLookup.FINDER.findMatching(actionResult, productResponse)
        } else null
    }
}
