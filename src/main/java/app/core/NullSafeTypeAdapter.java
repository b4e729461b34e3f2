/*
 * Wraps another Serializer so JSON null never reaches it: reading a null token consumes that token
 * and returns null, and writing a null value emits a JSON null. Every non-null value, in either
 * direction, goes to the delegate unchanged.
 */
package app.core;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;

public final class NullSafeTypeAdapter extends Serializer<Object> {
    public final Serializer delegate;

    public NullSafeTypeAdapter(Serializer delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object deserialize(JsonSource jsonReader) throws IOExceptionWrapper, MalformedURLException, UnknownHostException {
        if (jsonReader.peek() == JsonTokenKind.NULL) {
            jsonReader.skipNull();
            return null;
        }
        return this.delegate.deserialize(jsonReader);
    }

    @Override
    public final void write(JsonSink jsonWriter, Object obj) throws IOException {
        if (obj == null) {
            jsonWriter.writeNull();
        } else {
            this.delegate.write(jsonWriter, obj);
        }
    }
}
