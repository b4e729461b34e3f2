/*
 * Operations one message type needs for creating, comparing, hashing, sizing, writing, merging,
 * parsing from bytes or a stream, checking initialization and making a message immutable.
 */
package app.core;

import java.io.IOException;

public interface ProtoSchema<T> {
    T newInstance();

    boolean equalsMessages(T t1, T t2);

    int hashMessage(T t);

    int getSerializedSize(T t);

    void writeTo(Object value, ProtoWriter writer) throws IOException;

    void mergeFrom(T t1, T t2);

    boolean isInitialized(T t);

    void mergeFromBytes(final T t, final byte[] array, final int offset, final int limit, final ByteDecoders.DecoderState state);

    void makeImmutable(final T message);

    void mergeFromStream(final T message, final Tagged2 reader, final ExtensionLookup extensions) throws IOException;
}
