/*
 * Saves log messages through the peer wrapper on the IO dispatcher, either suspending until the
 * save finishes or launching it and returning at once.
 */
package de.rendavia.mticket.common

import app.core.LogMessage
import de.rendavia.mticket.utils.CoDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LogMessageRepositoryImpl(
    private val logMessagePeer: LogMessagePeerWrapper,
    private val coDispatchers: CoDispatchers
) : LogMessageRepository {

    override fun saveLogMessageCoroutine(logMessage: LogMessage) {
        // A new scope with no parent is made per call, so the caller returns immediately and
        // cannot await or cancel the save.
        CoroutineScope(coDispatchers.io).launch {
            saveLogMessage(logMessage)
        }
    }

    override suspend fun saveLogMessage(message: LogMessage) {
        // Switching here keeps the peer call on the IO dispatcher whatever dispatcher the caller
        // runs on.
        withContext(coDispatchers.io) {
            logMessagePeer.saveLogMessage(message)
        }
    }
}
