/*
 * Helpers for ktor buffers. memoryBuffer exposes a Buffer's backing ByteBuffer, and copyTo wraps
 * source in ktor Memory and copies it into destination at the given offset.
 */
package app.core

import io.ktor.utils.io.bits.Memory
import io.ktor.utils.io.bits.copyTo
import io.ktor.utils.io.core.Buffer
import java.nio.ByteBuffer

val Buffer.memoryBuffer: ByteBuffer
    get() = memory.buffer

@OptIn(io.ktor.utils.io.core.internal.DangerousInternalIoApi::class)
fun copyTo(source: ByteBuffer, destination: ByteBuffer, offset: Int) {
    Memory(source).copyTo(destination, offset)
}
