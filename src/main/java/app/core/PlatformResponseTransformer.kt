/*
 * A Ktor response pipeline step. When the expected body type is InputStream and the raw content is
 * a ByteReadChannel, it wraps the channel in a blocking InputStream and passes that on. In every
 * other case it returns without calling `proceedWith`.
 */
package app.core

import java.io.InputStream
import kotlinx.coroutines.Job
import io.ktor.utils.io.ByteReadChannel

object PlatformResponseTransformer {
    public suspend fun transform(responseSource: PipelineContext<HttpResponseContainer, SendOutcome>, response: HttpResponseContainer) {
        val info = response.expectedType
        val origin = response.response
        if (origin !is ByteReadChannel) {
            return
        }

        if (info.type == InputStream::class) {
            val channel = origin
            // The coroutine Job of the pipeline context is passed to ChannelInputStream and may be
            // null.
            val telemetryJob = responseSource.context.coroutineContext[Job]
            val channelInputStream = ChannelInputStream(channel, telemetryJob)

            val inputStream =
                object : InputStream() {
                    override fun read(): Int = channelInputStream.read()
                    override fun read(b: ByteArray, off: Int, len: Int) = channelInputStream.read(b, off, len)
                    override fun available(): Int = channelInputStream.available()

                    // Closing the stream also completes the response. The response stays open
                    // until the caller closes the returned stream.
                    override fun close() {
                        super.close()
                        channelInputStream.close()
                        responseSource.context.response.complete()
                    }
                }
            responseSource.proceedWith(HttpResponseContainer(info, inputStream))
        }
    }
}
