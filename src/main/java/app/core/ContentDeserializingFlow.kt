package app.core

import io.ktor.serialization.ContentConverter
import io.ktor.util.reflect.TypeInfo
import io.ktor.utils.io.ByteReadChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import java.nio.charset.Charset

/**
 * A flow that maps each converter of [upstream] to the result of deserializing the content with it.
 *
 * @param upstream the flow of content converters to apply.
 * @param charset the charset used when deserializing the content.
 * @param typeInfo the type the content is deserialized to.
 * @param converterContext the content channel that is deserialized.
 */
class ContentDeserializingFlow(
    private val upstream: Flow<ContentConverter>,
    private val charset: Charset,
    private val typeInfo: TypeInfo,
    private val converterContext: ByteReadChannel,
) : Flow<Any?> {

    /**
     * Each collection collects upstream anew, so converters run only while this flow is collected,
     * one at a time in upstream order.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(DeserializingCollector(collector, charset, typeInfo, converterContext))
    }

    /**
     * A flow collector that emits the deserialized content instead of the converter it receives.
     */
    private class DeserializingCollector(
        private val collector: FlowCollector<Any?>,
        private val charset: Charset,
        private val typeInfo: TypeInfo,
        private val converterContext: ByteReadChannel,
    ) : FlowCollector<ContentConverter> {
        override suspend fun emit(value: ContentConverter) {
            // Every converter reads the same channel instance. Its result, null included, is
            // emitted before upstream continues, and an exception from deserialize propagates out
            // of collect.
            collector.emit(value.deserialize(charset, typeInfo, converterContext))
        }
    }
}
