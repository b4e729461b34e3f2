package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Simple [Flow] that maps the [TicketData] notified by the [upstream] flow
 * to the simplified [TicketOverview] model needed by the ui for display;
 * a null value stays null.
 */
internal class TicketMappingFlow(private val upstream: Flow<TicketData?>) : Flow<TicketOverview?> {
    /**
     * Each collect call wraps the new collector, so every collector runs upstream independently.
     */
    override suspend fun collect(collector: FlowCollector<TicketOverview?>) =
        upstream.collect(TicketMappingCollector(collector))

}
