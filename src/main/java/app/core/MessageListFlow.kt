package app.core

import android.os.Message
import kotlinx.coroutines.flow.FlowCollector

class MessageListFlow(
    private val upstream: DataFlow<List<MessageEntity>>,
    private val mapper: MessageRepositoryImpl
): DataFlow<List<Message>> {
    /**
     * Each emitted entity list is mapped to messages while it is being collected.
     */
    override suspend fun collect(collector: FlowCollector<List<Message>>) {
        upstream.collect(MessageListCollector(collector, mapper))
    }
}
