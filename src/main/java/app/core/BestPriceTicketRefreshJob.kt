/*
 * Suspend function object that, when invoked, asks the presenter's best-price service to refresh
 * tickets.
 */
package app.core

import kotlinx.coroutines.CoroutineScope

class BestPriceTicketRefreshJob(
    private val presenter: BestPriceTicketListPresenter
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        presenter.bestPriceService.refreshTickets()
    }

}
