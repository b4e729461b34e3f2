/*
 * Collects written bytes in pooled chunks from the base builder and turns them into a
 * ByteReadPacket on build. Characters and text from Appendable calls go through the base write
 * methods. Close and flushBuffer do nothing, so data stays in the chunk chain until build takes
 * it.
 */
package app.core

import java.nio.ByteBuffer

class BytePacketWriter : BytePacketBuilderBase(ChunkPool.EMPTY) {
    override fun append(value: CharSequence?, startIndex: Int, endIndex: Int) = appendRange(startIndex, endIndex, value)

    override fun append(value: Char): Appendable {
        super.writeChar(value)
        return this
    }

    override fun append(value: CharSequence?): Appendable {
        super.writeText(value)
        return this
    }

    override fun close() {
    }

    override fun flushBuffer(source: ByteBuffer) {
    }

    override fun toString(): String = "BytePacketBuilder($bytesWritten bytes written)"

    /**
     * The cast relies on the base call returning this instance.
     */
    override fun appendRange(startIndex: Int, endIndex: Int, csq: CharSequence?): BytePacketWriter =
        super.appendRange(startIndex, endIndex, csq) as BytePacketWriter

    fun build(): ByteReadPacket {
        val size = bytesWritten
        // The size is read before stealAll; a null head means nothing was written and yields the
        // shared EMPTY packet.
        val head = stealAll()
        return if (head == null) ByteReadPacket.EMPTY else ByteReadPacket(head, size, remaining)
    }
}
