package app.core

class LogMessageRepository(
    private val logMessageDao: LogMessageStore
) : SessionDataSource {

    /**
     * Built once and reused, so each row's params parse without rebuilding the list type.
     */
    private val messageListType = LogMessageListType().type

    override suspend fun clear() {
        logMessageDao.clearAll()

    }

    override suspend fun loadLogMessages(): List<LogMessage> {
        // Each row's params JSON is parsed back into a list of LogParameter.
        return logMessageDao.getTickets().map {
            LogMessage(
                it.date,
                it.messageCode,
                it.message,
                JsonSupport.gson.fromJson<Any?>(it.params, messageListType) as List<LogParameter>
            )
        }
    }

    override suspend fun deleteLogMessage(message: String, messageCode: String) {
        logMessageDao.requestTicket(message, messageCode)
    }

    override suspend fun saveLogMessage(event: LogMessage) {
        // Params are kept as one JSON string, matching what loadLogMessages parses.
        val params = JsonSupport.gson.toJson(event.params)
        val logMessage = LogMessageEntity(0, event.messageCode, event.message, event.date, params)

        logMessageDao.deleteTicket(logMessage)
    }

}
