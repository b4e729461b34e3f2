package de.rendavia.mticket.common;

import app.core.LogMessage;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

/**
 * Interface to access the storage of log messages.
 */
public interface LogMessageRepository {

    /**
     * Saves the given log message.
     * @param logMessage to save
     */
    void saveLogMessageCoroutine(LogMessage logMessage);

    /**
     * Saves the given log message.
     * @param logMessage to save
     */
    Object saveLogMessage(LogMessage logMessage,
                          Continuation<? super Unit> $completion);

}
