package de.rendavia.mticket.common;

import de.rendavia.mticket.model.log.LogMessage;

/**
 * Interface to access LogMessagePeer.
 */
public interface LogMessagePeerWrapper {

    /**
     * Save new LogMessage to DB.
     * @param logMessage that should be saved
     */
    void saveLogMessage(LogMessage logMessage);
}
