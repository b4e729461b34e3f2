package app.core;

import java.io.IOException;
import androidx.datastore.preferences.protobuf.CodedOutputStream;

/**
 * Message that can report its size, produce bytes, write to a stream and create builders.
 */
public interface Message2 extends ConfigBase {
    GeneratedMessage.Builder newBuilderForType();

    ByteSequence.Literal toByteString();

    int getSerializedSize();

    GeneratedMessage.Builder toBuilder();

    void writeTo(CodedOutputStream output) throws IOException;

    public interface Builder extends ConfigBase, Cloneable {
    }
}
