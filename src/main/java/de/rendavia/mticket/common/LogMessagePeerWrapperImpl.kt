/*
 * Forwards each log message to LogMessagePeer.save, exposing the peer through the
 * LogMessagePeerWrapper interface.
 */
package de.rendavia.mticket.common

import app.core.LogMessage
import de.rendavia.mticket.peer.LogMessagePeer

class LogMessagePeerWrapperImpl(private val logMessagePeer: LogMessagePeer) : LogMessagePeerWrapper {
    override fun saveLogMessage(logMessage: LogMessage) {
        logMessagePeer.save(logMessage)
    }
}
