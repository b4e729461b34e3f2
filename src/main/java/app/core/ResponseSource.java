/*
 * Protobuf-lite read interface for a response, exposing status, content type and signer info, key
 * bytes, serialized bytes and writing to a coded stream. Its nested SourceInfo in turn exposes a
 * primary and a secondary ResponseSource.
 */
package app.core;

import java.io.IOException;
import androidx.datastore.preferences.protobuf.ByteString;
import androidx.datastore.preferences.protobuf.CodedOutputStream;
import androidx.datastore.preferences.protobuf.MessageLiteOrBuilder;

public interface ResponseSource extends MessageLiteOrBuilder {
    SourceInfo getContentType();

    ByteString getKeyInfo();

    int getStatus();

    SourceInfo getSignerInfo();

    void writeTo(CodedOutputStream dataSink) throws IOException;

    public interface SourceInfo extends MessageLiteOrBuilder, Cloneable {
        ResponseSource getPrimary();

        ResponseSource getSecondary();
    }

    byte[] getBytes();
}
