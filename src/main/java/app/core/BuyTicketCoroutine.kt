/*
 * Runs one suspend purchase of the held journey through the service.
 */
package app.core

class BuyTicketCoroutine(
    private val service: BestPriceServiceImpl,
    private val request: BestPriceJourney
) {
    suspend fun invokeSuspend() {
        service.buyTicket(request, null)
    }
}
