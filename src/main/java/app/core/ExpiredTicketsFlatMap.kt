package app.core

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

private class ExpiredTicketsFlatMap(
    private val expiredOnly: Boolean,
    private val repository: TicketMetaRepositoryImpl
) : suspend (FlowCollector<Resource<List<TicketMeta>>>, Long) -> Unit {
    /**
     * value is passed to the DAO query; expiredOnly selects the expired query instead of the valid
     * one.
     */
    override suspend fun invoke(flowCollector: FlowCollector<Resource<List<TicketMeta>>>, value: Long) {
        val sql = if (expiredOnly) {
            repository.dao.observeExpired(value)
        } else {
            repository.dao.observeValid(value)
        }
        val ticketsFlow = ExpiredTicketsFlow(
            sql,
            repository
        )
        flowCollector.emitAll(ticketsFlow)
    }
}
