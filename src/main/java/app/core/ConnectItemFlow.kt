/*
 * Adapts a flow of stored server entities into lists of TConnectServer, converting each list as it
 * arrives.
 */
package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A [Flow] of connect server item conversion.
 *
 * @param source Connect state list.
 */
class ConnectItemFlow(
    private val source: Flow<List<ServerEntity>>,
) : Flow<List<TConnectServer>> {

    /**
     * Each collect starts a fresh collection of source; nothing is cached between collectors.
     */
    override suspend fun collect(collector: FlowCollector<List<TConnectServer>>) {
        source.collect(ConnectItemCollector(collector))
    }

    private class ConnectItemCollector(
        private val collector: FlowCollector<List<TConnectServer>>,
    ) : FlowCollector<List<ServerEntity>> {

        override suspend fun emit(value: List<ServerEntity>) {
            // Fields are copied one to one and list order is kept. hasPKCE() is evaluated at
            // conversion time, so each emission reflects that moment, and an empty source list
            // gives an empty result.
            collector.emit(value.map { item ->
                TConnectServer(
                    item.id,
                    item.authUri,
                    item.doneUri,
                    item.registrationDoneUri,
                    item.requestCodeParam,
                    item.requestErrorParam,
                    item.requestErrorDescriptionParam,
                    item.label,
                    item.logoIdentifier,
                    item.personalDataUri,
                    item.personalDataDoneUri,
                    item.personalDataCancelUri,
                    item.hasPKCE()
                )
            })
        }
    }
}
