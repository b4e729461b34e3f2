/*
 * Streams each collected value as JSON into a byte channel, putting the separator before every
 * value but the first and flushing after each. A counter kept across emit calls decides when a
 * separator is due.
 */
package app.core

import io.ktor.serialization.kotlinx.json.KotlinxSerializationJsonExtensions
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.charsets.encodeToByteArray
import io.ktor.utils.io.writeFully
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.KSerializer
import java.nio.charset.Charset

/**
 * Writes every collected value as JSON to [output], puts the separator between
 * consecutive values and flushes after each value.
 */
internal class JsonBodyWriter(
    private val output: ByteWriteChannel,
    private val symbols: ArraySymbols,
    private val extensions: KotlinxSerializationJsonExtensions,
    private val serializer: KSerializer<Any?>,
    private val charset: Charset,
) : FlowCollector<Any?> {
    private var index = 0

    override suspend fun emit(value: Any?) {
        // Post-increment hands out the old count, so the first value sees 0; after Int.MAX_VALUE
        // values it wraps negative and emission stops.
        val currentIndex = index++
        if (currentIndex < 0) {
            throw ArithmeticException("Index overflow has happened")
        }
        if (currentIndex > 0) {
            output.writeFully(symbols.separator)
        }
        val string = extensions.a.encodeToString(serializer, value)
        // UTF-8 takes the direct path; any other charset gets a fresh encoder per value.
        val bytes = if (charset == Charsets.UTF_8) string.encodeToByteArray() else charset.newEncoder().encodeToByteArray(string, 0, string.length)
        output.writeFully(bytes)
        output.flush()
    }
}
