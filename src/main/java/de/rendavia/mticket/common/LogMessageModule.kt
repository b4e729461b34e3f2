/*
 * Declares bindings from the log message repository and peer wrapper implementations to their
 * interfaces, plus a companion factory that builds a LogMessagePeer from a DatabaseProvider.
 */
package de.rendavia.mticket.common

import de.rendavia.mticket.database.DatabaseProvider
import de.rendavia.mticket.peer.LogMessagePeer

interface LogMessageModule {

    fun logMessageRepository(logMessageRepositoryImpl: LogMessageRepositoryImpl): LogMessageRepository
    fun logMessagePeerWrapper(logMessagePeerWrapperImpl: LogMessagePeerWrapperImpl): LogMessagePeerWrapper

    companion object {
        fun provideLogMessagePeer(databaseProvider: DatabaseProvider): LogMessagePeer {
            return LogMessagePeer(databaseProvider)
        }
    }
}
