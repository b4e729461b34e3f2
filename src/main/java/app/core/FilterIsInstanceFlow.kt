package app.core

import kotlinx.coroutines.flow.Flow

class FilterIsInstanceFlow(private val upstream: ReplayingFlow) : Flow<WebViewTicketUi> {
    override suspend fun collect(collector: FlowCollector2<WebViewTicketUi>) {
        val wrapper = object : FlowCollector2<Any?> {
            override suspend fun emit(value: Any?) {
                // Drops every other value, null included; matching values keep upstream order.
                if (value is WebViewTicketUi) {
                    collector.emit(value)
                }
            }
        }
        upstream.collect(wrapper)
    }
}
