/*
 * Streams bytes from an Okio source into a Ktor write channel, reading straight into the channel's
 * buffers and flushing after each read. A socket timeout from the source is rethrown as Ktor's
 * request timeout exception carrying the request data, and the source is closed when copying ends.
 */
package app.core

import io.ktor.client.plugins.SocketTimeoutException as requestTimeoutException
import io.ktor.client.request.HttpRequestData
import io.ktor.utils.io.WriterScope
import kotlinx.coroutines.isActive
import okio.BufferedSource
import java.net.SocketTimeoutException
import java.nio.ByteBuffer
import kotlin.coroutines.CoroutineContext

class OkHttpToChannelCopier(
    private val input: BufferedSource,
    private val context: CoroutineContext,
    private val timeoutContext: HttpRequestData,
) {

    // Copies until the source is closed, the context is cancelled or the end of the stream is reached.
    suspend fun copy(session: WriterScope): Unit = input.use {
        var lastRead = 0

        // read returns -1 at end of stream, which ends the loop.
        while (input.isOpen && context.isActive && lastRead >= 0) {
            // write(1) suspends until at least one byte of buffer space is free.
            session.channel.write(1) { buffer: ByteBuffer ->
                lastRead = try {
                    input.read(buffer)
                } catch (cause: Throwable) {
                    if (cause is SocketTimeoutException) throw requestTimeoutException(timeoutContext, cause)
                    else throw cause
                }
            }
            session.channel.flush()
        }
    }
}
