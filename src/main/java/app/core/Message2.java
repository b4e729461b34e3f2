/*
 * Contract for a protobuf-lite message. It covers serialization through toByteString,
 * getSerializedSize and writeTo, and creates builders that are either empty or prefilled from this
 * message.
 */
package app.core;

import java.io.IOException;
import androidx.datastore.preferences.protobuf.ByteString;
import androidx.datastore.preferences.protobuf.CodedOutputStream;
import androidx.datastore.preferences.protobuf.MessageLiteOrBuilder;

public interface Message2 extends MessageLiteOrBuilder {
    Builder newBuilderForType();

    ByteString toByteString();

    int getSerializedSize();

    Builder toBuilder();

    /**
     * Any IOException from the output stream passes through to the caller.
     */
    void writeTo(CodedOutputStream output) throws IOException;

    public interface Builder extends MessageLiteOrBuilder, Cloneable {
    }
}
