/*
 * Copies every byte from a read channel into a write channel. When both sides share a sequential
 * channel type it uses a direct copy; otherwise it loops over one pooled buffer until end of
 * stream.
 */
package app.core

import io.ktor.utils.io.ByteChannelSequentialBase
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.core.ChunkBuffer

public suspend fun ByteReadChannel.copyTo(destination: ByteWriteChannel): Long {
    // Copying a channel into itself fails with IllegalArgumentException.
    require(this !== destination)

    return when {
        this is ByteChannelSequentialBase && destination is ByteChannelSequentialBase -> destination.copyDirect(this, Long.MAX_VALUE)
        this is ByteChannelSequential && destination is ByteChannelSequential -> copySequentialTo(destination, Long.MAX_VALUE)
        else -> copyToImpl(destination, Long.MAX_VALUE)
    }
}

internal suspend fun ByteReadChannel.copyToImpl(
    destination: ByteWriteChannel,
    max: Long
): Long {
    val buffer = ChunkBuffer.Pool.borrow()
    // Without auto-flush, a flush happens only once the source has nothing more buffered, so
    // writes are batched.
    val flushWhenDrained = !destination.autoFlush

    try {
        var copied = 0L
        while (true) {
            val remaining = max - copied
            if (remaining == 0L) break

            // Reset the buffer for writing, capped by what may still be copied
            val size = minOf(buffer.capacity.toLong(), remaining).toInt()
            buffer.readPosition = buffer.startGap
            buffer.writePosition = buffer.startGap
            // For example, max 10000 with capacity 4096 gives limits 4096, 4096, then 1808, if
            // each read fills its buffer.
            buffer.limit = size

            val rc = readAvailable(buffer)
            if (rc == -1) break

            destination.writeFully(buffer)
            copied += rc
            if (flushWhenDrained && availableForRead == 0) {
                destination.flush()
            }
        }
        return copied
    } catch (cause: Throwable) {
        // On failure the destination is closed with the cause before rethrowing, and finally
        // always returns the buffer to the pool.
        destination.close(cause)
        throw cause
    } finally {
        buffer.release(ChunkBuffer.Pool)
    }
}
