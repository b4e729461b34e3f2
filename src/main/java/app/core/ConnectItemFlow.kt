package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A [Flow] of connect server item conversion.
 *
 * @param source Connect state list.
 * @param converter Connect item converter.
 */
class ConnectItemFlow(
    private val source: Flow<List<ConnectServerItem>>,
    private val converter: ConnectItemConverter,
) : Flow<List<TConnectServer>> {

    /**
     * Each collect starts a new collection of source. Each source list gives one output list of
     * the same size and order.
     */
    override suspend fun collect(collector: FlowCollector<List<TConnectServer>>) {
        source.collect(ConnectItemCollector(collector, converter))
    }

    private class ConnectItemCollector(
        private val collector: FlowCollector<List<TConnectServer>>,
        private val converter: ConnectItemConverter,
    ) : FlowCollector<List<ConnectServerItem>> {

        override suspend fun emit(value: List<ConnectServerItem>) {
            // The constructor arguments are positional. Many are adjacent Strings, so a change in
            // order would swap fields without a compile error.
            collector.emit(value.map { item ->
                TConnectServer(
                    item.id,
                    item.name,
                    item.baseUrl,
                    item.description,
                    item.loginUrl,
                    item.registrationUrl,
                    item.logoutUrl,
                    item.clientId,
                    item.redirectUri,
                    item.privacyUrl,
                    item.termsUrl,
                    item.logoUrl,
                    item.isDefault
                )
            })
        }
    }
}
