/*
 * Adapts an upstream flow of MessageEntity lists into a Flow of Message lists by wrapping each
 * downstream collector in a MessageListCollector. Each collect call collects the upstream again.
 */
package app.core

import de.rendavia.mticket.model.manifest.Message
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MessageListFlow(
    private val upstream: Flow<List<MessageEntity>>,
    private val mapper: MessageRepositoryImpl
): Flow<List<Message>> {
    override suspend fun collect(collector: FlowCollector<List<Message>>) {
        upstream.collect(MessageListCollector(collector, mapper))
    }
}
