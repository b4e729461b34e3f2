/*
 * Converts each emitted list of MessageEntity rows into manifest Message objects and forwards the
 * whole converted list downstream. MessageListFlow passes this collector to the upstream collect,
 * so every upstream list leads to one downstream emission. The generic value is cast to
 * List<MessageEntity> before mapping.
 */
package app.core

import java.util.Date
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import de.rendavia.mticket.model.manifest.Message
import kotlinx.coroutines.flow.FlowCollector

class MessageListCollector<T>(
    private val downstream: FlowCollector<List<Message>>,
    private val mapper: MessageRepositoryImpl
): FlowCollector<T> {
    override suspend fun emit(value: T) {
        val res = (value as List<MessageEntity>).map {
            val message = with (mapper) {
                val message = Message().apply {
                    id = it.messageId
                    from = it.from
                    to = it.to
                    type = it.type
                    interval = it.interval
                    title = it.title
                    content = it.content
                    // Actions are stored as JSON text. A null parse result becomes an empty list,
                    // and actions without a type or a title are dropped. Only JsonParseException
                    // is caught, so malformed JSON yields an empty list and the rest of the row
                    // still converts.
                    actions = try {
                        JsonSupport.gson.fromJson<List<MessageAction>?>(
                            it.actions,
                            object: TypeToken<List<MessageAction>>() {}.type
                        ).orEmpty().filterNot { action -> action.type == null || action.title == null }
                    } catch (_: JsonParseException) {
                        emptyList()
                    }
                }
                // History is attached only when a last-shown timestamp exists. A row with a
                // last-shown time but no cancel time gets a history whose lastCancelDate is null.
                it.historyLastShownTimestamp?.let { timestamp ->
                    message.history = MessageHistory().apply {
                        id = it.messageId
                        // Date reads its argument as milliseconds since the epoch.
                        lastShownDate = Date(timestamp.toLong())
                        lastShownSessionId = it.historyLastShownSessionId
                        lastCancelDate = it.historyLastCancelTimestamp?.let(::Date)
                        lastCancelSessionId = it.historyLastCancelSessionId
                        isNeverShowAgain = it.historyNeverShowAgain
                    }
                }
                message
            }
            message
        }
        downstream.emit(res)
    }
}
