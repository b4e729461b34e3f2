/*
 * Serializes a message into a byte string. toByteString asks the concrete GeneratedMessage for its
 * exact size, allocates a buffer of that size and has the message write itself into it through an
 * array encoder. getSerializedSize caches a size computed by a Schema through the memoized-size
 * accessors. In this class those accessors only throw, so a subclass must override both before
 * getSerializedSize can be used.
 */
package app.core;

import java.io.IOException;
import java.util.logging.Logger;

public abstract class AbstractMessage<MessageType extends AbstractMessage<MessageType, BuilderType>, BuilderType extends AbstractMessage.Builder<MessageType, BuilderType>> implements Message {
    protected int memoizedHashCode;

    public abstract static class Builder<MessageType extends AbstractMessage<MessageType, BuilderType>, BuilderType extends Builder<MessageType, BuilderType>> implements Message.Builder {
    }

    public AbstractMessage() {
        this.memoizedHashCode = 0;
    }

    public int getMemoizedSerializedSize() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final ByteString.ArrayByteString toByteString() {
        try {
            // The cast throws ClassCastException for any subclass that is not a GeneratedMessage.
            GeneratedMessage message = (GeneratedMessage) this;
            int size = message.computeSerializedSize();
            ByteString.ArrayByteString empty = ByteString.EMPTY;
            byte[] buffer = new byte[size];
            Logger logger = CodedOutput.LOGGER;
            // The encoder gets a buffer of exactly the computed size, so writing more than size
            // bytes cannot fit in it.
            CodedOutput.ArrayEncoder encoder = new CodedOutput.ArrayEncoder(buffer, size);
            message.writeTo(encoder);
            // the encoder must have filled the buffer exactly
            if (encoder.limit - encoder.position != 0) {
                throw new IllegalStateException("Did not write as much data as expected.");
            }
            return new ByteString.ArrayByteString(buffer);
        } catch (IOException e) {
            throw new RuntimeException("Serializing " + getClass().getName() + " to a ByteString threw an IOException (should never happen).", e);
        }
    }

    public final int getSerializedSize(Schema schema) {
        int i = getMemoizedSerializedSize();
        // -1 marks a size not yet computed; any other value is returned without asking the schema
        // again.
        if (i != -1) {
            return i;
        }
        int size = schema.serializedSizeOf(this);
        setMemoizedSerializedSize(size);
        return size;
    }

    public void setMemoizedSerializedSize(int i) {
        throw new UnsupportedOperationException();
    }
}
