/*
 * Converts Ktor message bodies to and from JSON, but only for UTF-8 content. Incoming bodies are
 * decoded only when the target type is Sequence, and outgoing values are handled only when they
 * are a Flow. An outgoing flow is written lazily through an OutgoingBody callback: an opening
 * bracket, then each element via JsonBodyWriter, then a closing bracket.
 */
package app.core

import io.ktor.serialization.ContentConverter
import io.ktor.http.ContentType
import io.ktor.http.withCharset
import io.ktor.util.reflect.TypeInfo
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.ByteWriteChannel
import java.nio.charset.Charset
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

internal class JsonContentConverter(private val format: Json) : ContentConverter {

    /**
     * Separator bytes are cached per charset so repeated responses reuse them; the concurrent map
     * tolerates lookups from serializations running at the same time.
     */
    private val entriesByCharset: MutableMap<Charset, JsonSeparatorBytes> = ConcurrentHashMap()


    override suspend fun deserialize(charset: Charset, typeInfo: TypeInfo, content: ByteReadChannel): Any? {
        // Returning null declines the body, so Ktor can hand it to another converter.
        if (charset != Charsets.UTF_8) return null

        if (typeInfo.type != Sequence::class) {
            return null
        }

        // Parsing runs on Dispatchers.Default, and any failure is rethrown as MessageException3
        // with the original cause attached.
        return try {
            withContext(Dispatchers.Default) {
                deserializeBody(typeInfo, content, format)
            }
        } catch (th: Throwable) {
            throw MessageException3("Illegal input: ${th.message}", th)
        }
    }


    override fun serialize(contentType: ContentType, charset: Charset, typeInfo: TypeInfo, value: Any?): OutgoingBody? {
        return when {
            charset == Charsets.UTF_8 && typeInfo.type == Flow::class -> {
                val elementTypeInfo = a22.t(typeInfo)
                val serializer = mp0.A0(format.serializersModule, elementTypeInfo)
                // The lambda runs with the response channel as receiver, so the flow is collected
                // only when the body is actually written.
                OutgoingBody(
                    { writeWithLock(value as Flow<*>, serializer as KSerializer<Any?>, charset, this) },
                    contentType.withCharset(charset))
            }
            else -> null
        }
    }

    // Writes the flow's elements as a JSON array
    private suspend fun writeWithLock(flow: Flow<*>, serializer: KSerializer<Any?>, charset: Charset, channel: ByteWriteChannel) {
        // Entries are only ever added, one per distinct charset.
        val byteSeps = entriesByCharset.getOrPut(charset) { JsonSeparatorBytes(charset) }

        channel.writeFully(byteSeps.openBracket)
        flow.collect(JsonBodyWriter(channel, byteSeps,this, serializer, charset))
        channel.writeFully(byteSeps.closeBracket)
    }

}
