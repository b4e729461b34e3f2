/*
 * Passes on only upstream values that are WebViewTicketUi, dropping all others and null; each
 * collect starts its own upstream collection through a wrapping collector.
 */
package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilterIsInstanceFlow(private val upstream: ReplayingFlow<*>) : Flow<WebViewTicketUi> {
    override suspend fun collect(collector: FlowCollector<WebViewTicketUi>) {
        val wrapper = object : FlowCollector<Any?> {
            override suspend fun emit(value: Any?) {
                if (value is WebViewTicketUi) {
                    collector.emit(value)
                }
            }
        }
        upstream.collect(wrapper)
    }
}
