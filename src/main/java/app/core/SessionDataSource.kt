/*
 * Suspending storage of log messages: load all, save one, delete one by message and code, or clear
 * all.
 */
package app.core

interface SessionDataSource {
    suspend fun loadLogMessages(): List<LogMessage>

    suspend fun deleteLogMessage(message: String, messageCode: String)

    suspend fun clear()

    suspend fun saveLogMessage(logMessage: LogMessage)
}
