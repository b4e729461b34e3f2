package de.rendavia.mticket.common;

import app.core.LogMessage;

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
