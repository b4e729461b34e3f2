/*
 * Stored-message contract: clear, save, upsert one history, and read everything as one flow.
 */
package app.core

interface MessageRepository {
    suspend fun clear()

    fun getAll(): MessageListFlow

    suspend fun save(list: List<MessageDto>)

    suspend fun upsert(messageHistory: MessageHistory)
}
