package app.core;

import java.io.IOException;

/**
 * Response exposing status, signer and content info. The body is available as bytes or by writing
 * to a sink, which may throw IOException.
 */
public interface ResponseSource extends StateHolder6 {
    SignedPayload.Info getContentType();

    ContentInfo.Type getKeyInfo();

    int getStatus();

    SignedPayload.Info getSignerInfo();

    void writeTo(DataSink dataSink) throws IOException;

    public interface SourceInfo extends StateHolder6, Cloneable {
        SignedPayload getPrimary();

        SignedPayload getSecondary();
    }

    byte[] getBytes();
}
