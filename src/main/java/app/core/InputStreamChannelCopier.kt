/*
 * Copies the stream to the writer in chunks the size of a pool buffer until read returns -1,
 * skipping zero-byte reads; any throwable goes to the writer, and finally the buffer is passed to
 * pool.z0 and the stream closed.
 */
package app.core

import java.io.InputStream
import io.ktor.utils.io.pool.ObjectPool

class InputStreamChannelCopier(
    private val pool: ObjectPool<ByteArray>, private val stream: InputStream
) {
    suspend fun copy(writer: pwa) {
        val buffer = pool.z()
        try {
            while (true) {
                val read = stream.read(buffer, 0, buffer.size)
                if (read < 0) break
                if (read != 0) writer.q0().e(buffer, read)
            }
        } catch (cause: Throwable) {
            writer.q0().a(cause)
        } finally {
            pool.z0(buffer)
            stream.close()
        }
    }
}
