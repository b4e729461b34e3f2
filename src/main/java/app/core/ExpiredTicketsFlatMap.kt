/*
 * Acts as a flatMap step for ticket lists. For each Long value it picks observeFrom when
 * expiredOnly is set, otherwise observeByTimestamp. It wraps that DAO flow in ExpiredTicketsFlow
 * with the repository and re-emits its lists.
 */
package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

private class ExpiredTicketsFlatMap(
    private val expiredOnly: Boolean,
    private val repository: TicketMetaRepositoryImpl
) : suspend (FlowCollector<List<Ticket3>>, Long) -> Unit {
    override suspend fun invoke(flowCollector: FlowCollector<List<Ticket3>>, value: Long) {
        val sql = if (expiredOnly) {
            repository.dao.observeFrom(value)
        } else {
            repository.dao.observeByTimestamp(value)
        }
        val ticketsFlow = ExpiredTicketsFlow(
            sql as Flow<List<TicketMetaEntity>>,
            repository
        )
        // emitAll collects the wrapped flow to its end before invoke returns.
        flowCollector.emitAll(ticketsFlow)
    }
}
