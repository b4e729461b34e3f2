/*
 * DataStore serializer for the ClockSnapshot protobuf message. The default value is the message's
 * default instance, readFrom parses the whole stream with the message's parser, and writeTo writes
 * the message to the stream. Both run synchronously and ignore the continuation.
 */
package app.core;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import androidx.datastore.core.CorruptionException;
import androidx.datastore.core.Serializer;
import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class ProtoSerializer4 implements Serializer<ClockSnapshot> {
    /**
     * Single shared instance; the class holds no state.
     */
    public static final ProtoSerializer4 INSTANCE = new ProtoSerializer4();

    @Override
    public final ClockSnapshot getDefaultValue() {
        ClockSnapshot defaultInstance = ClockSnapshot.getDefaultInstance();
        Intrinsics.checkNotNullExpressionValue(defaultInstance, "getDefaultInstance(...)");
        return defaultInstance;
    }

    @Override
    public final Object readFrom(InputStream inputStream, Continuation<? super ClockSnapshot> continuation) {
        try {
            // The parser comes from the default instance, so no separate parser object is needed.
            return ClockSnapshot.getDefaultInstance().getParserForType().parseFrom(inputStream);
        } catch (InvalidProtocolBufferException e) {
            // A malformed stream is reported as CorruptionException, DataStore's signal for
            // unreadable stored data.
            throw ProtoSerializer4.<RuntimeException>rethrow(new CorruptionException("Cannot read proto.", e));
        }
    }

    @Override
    public final Object writeTo(ClockSnapshot obj, OutputStream output, Continuation<? super Unit> continuation) {
        try {
            obj.writeTo(output);
        } catch (IOException e) {
            // The IOException propagates unchanged even though this signature declares no checked
            // exception.
            throw ProtoSerializer4.<RuntimeException>rethrow(e);
        }
        return Unit.INSTANCE;
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException rethrow(Throwable e) throws E {
        throw (E) e;
    }
}
