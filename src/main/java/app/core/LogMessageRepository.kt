package app.core

class LogMessageRepository(
    private val logMessageDao: LogMessageStore
) : SessionDataSource {

    /**
     * Built once and reused, so each row's params parse without rebuilding the list type.
     */
    private val messageListType = LogMessageListType().type

    override suspend fun refreshTariffs() {
        logMessageDao.clearAll()

    }

    override suspend fun loadCachedTariffs(): List<LogEvent> {
        // Each row's params JSON is parsed back into a list of KeyValueParam.
        return logMessageDao.getTickets().map {
            LogEvent(
                it.date,
                it.messageCode,
                it.message,
                JsonSupport.gson.fromJson<Any?>(it.params, messageListType) as List<KeyValueParam>
            )
        }
    }

    override suspend fun postTicketRequest(ticketId: String, ticketRequest: String) {
        logMessageDao.requestTicket(ticketId, ticketRequest)
    }

    override suspend fun saveSelection(event: LogEvent) {
        // Params are kept as one JSON string, matching what loadCachedTariffs parses.
        val params = JsonSupport.gson.toJson(event.params)
        val logMessage = LogMessageEntity(
            messageCode = event.messageCode,
            message = event.message,
            date = event.date,
            params = params
        )

        logMessageDao.deleteTicket(logMessage)
    }

}
