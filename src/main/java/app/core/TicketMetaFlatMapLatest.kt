/*
 * Merges two DAO queries keyed by latestValue and count through NewestTicketsMergeFunction.
 * combine emits once both queries have produced a value, and again after every change.
 */
package app.core

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll

internal suspend fun FlowCollector<List<Ticket3>>.ticketMetaFlatMapLatest(
    latestValue: Long,
    repository: TicketMetaRepositoryImpl,
    count: Int
) {
  val windowFlow = repository.dao.observeWindow(latestValue, count)
  val rangeFlow = repository.dao.observeRange(latestValue, count)

  emitAll(combine(windowFlow, rangeFlow, NewestTicketsMergeFunction(count, repository)))
}
