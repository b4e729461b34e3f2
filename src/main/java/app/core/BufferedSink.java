/*
 * Contract for a byte sink that is also an NIO writable channel; each write method returns a
 * BufferedSink, which lets calls be chained, and buffer exposes the underlying Buffer.
 */
package app.core;

import java.nio.channels.WritableByteChannel;
import java.nio.Buffer;
import okio.ByteString;

public interface BufferedSink extends ByteSink, WritableByteChannel {
    long writeAll(StreamSource2 source);

    BufferedSink writeBytes(byte[] bytes);

    BufferedSink writeByte(int value);

    BufferedSink writeShort(int value);

    BufferedSink writeInt(int value);

    BufferedSink writeDecimal(long value);

    BufferedSink writeLong(long value);

    Buffer buffer();

    BufferedSink write(byte[] bytes, int offset, int byteCount);

    BufferedSink write(ByteString byteString);

    BufferedSink writeUtf8(String string);

    @Override
    void flush();
}
