/*
 * Lets DataStore persist a GeofenceConfig proto: the default value is the proto's default
 * instance, readFrom parses the whole stream, and writeTo writes the message to the output. A
 * parse failure is rethrown as CorruptionException, the signal DataStore uses for unreadable data,
 * while IOExceptions from writing propagate unchanged. Both methods finish synchronously and
 * return their value directly instead of suspending.
 */
package app.core;

import androidx.datastore.core.CorruptionException;
import androidx.datastore.core.Serializer;
import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class ProtoSerializer3 implements Serializer<GeofenceConfig> {
    @Override
    public final GeofenceConfig getDefaultValue() {
        GeofenceConfig defaultInstance = GeofenceConfig.getDefaultInstance();
        Intrinsics.checkNotNullExpressionValue(defaultInstance, "getDefaultInstance(...)");
        return defaultInstance;
    }

    @Override
    public final Object readFrom(InputStream fileInputStream, Continuation<? super GeofenceConfig> continuation) {
        try {
            return GeofenceConfig.parseFrom(fileInputStream);
        } catch (InvalidProtocolBufferException exception) {
            throw ProtoSerializer3.<RuntimeException>rethrow(new CorruptionException("Cannot read proto.", exception));
        }
    }

    @Override
    public final Object writeTo(GeofenceConfig obj, OutputStream output, Continuation<? super Unit> continuation) {
        try {
            obj.writeTo(output);
        } catch (IOException exception) {
            throw ProtoSerializer3.<RuntimeException>rethrow(exception);
        }
        return Unit.INSTANCE;
    }

    /**
     * Throws a checked exception without declaring it. T is inferred as RuntimeException at the
     * call sites and the erased cast never fails, so the original exception object reaches the
     * caller unchanged.
     */
    private static <T extends Throwable> T rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
