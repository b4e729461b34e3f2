/*
 * Emits all tickets from the DAO flow that the feature flag selects, using the parent value as a
 * Long key.
 */
package app.core

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend inline fun FlowCollector<Any?>.flatMapLatestCoroutine(
    parent: Any?,
    ticketWatchdogFeatureEnabled: Boolean,
    repository: TicketMetaRepositoryImpl,
) {
    // parent must be a non-null Number, otherwise the cast throws; toLong truncates fractions, so
    // 4.9 becomes 4.
    val longValue = (parent as Number).toLong()
    emitAll(
        if (ticketWatchdogFeatureEnabled)
            repository.userTicketMetaDao.activeTicketsFlow(longValue)
        else
            repository.userTicketMetaDao.validTicketsFlow(longValue)
    )
}
