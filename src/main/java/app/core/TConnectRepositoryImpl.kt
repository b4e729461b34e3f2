package app.core

import kotlinx.coroutines.flow.first

/**
 * The single-sign-on (T-Connect) servers the manifest names, kept in the shop database: a
 * submitted list replaces the stored one, and the store hands them out as TConnectServer.
 */
class TConnectRepositoryImpl(private val dao: BatchProcessor) : TicketRepository4 {

    override suspend fun fetchItems(): List<TConnectServer> = store.first()

    override fun getStore(): ConnectItemFlow = ConnectItemFlow(dao.getSource())

    override suspend fun submitItems(localList: List<ConnectServerDto>) {
        dao.processList(localList.mapTo(ArrayList()) {
            ServerEntity(it.id, it.label, it.authUri, it.doneUri, it.registrationDoneUri, it.requestCodeParameter,
                it.requestErrorParameter, it.requestErrorParameterDescription, it.logoResourceIdentifier,
                it.personalDataUri, it.personalDataDoneUri, it.personalDataCancelUri, it.hasPKCE)
        })
    }
}
