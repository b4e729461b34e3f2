/*
 * Reads and writes the ConfigMap protobuf message for an androidx DataStore. An empty ConfigMap
 * serves as the value when nothing has been stored. A parse failure surfaces as a
 * CorruptionException with the protobuf error as its cause, while a write error is rethrown
 * unchanged. Neither method suspends; each finishes its work before returning.
 */
package app.core;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import androidx.datastore.core.CorruptionException;
import androidx.datastore.core.Serializer;
import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class ConfigMapSerializer implements Serializer<ConfigMap> {
    @Override
    public final ConfigMap getDefaultValue() {
        ConfigMap defaultInstance = ConfigMap.getDefaultInstance();
        // Throws NullPointerException with this message if getDefaultInstance returned null.
        Intrinsics.checkNotNullExpressionValue(defaultInstance, "getDefaultInstance(...)");
        return defaultInstance;
    }

    @Override
    public final Object readFrom(InputStream inputStream, Continuation<? super ConfigMap> continuation) {
        try {
            return ConfigMap.parseFrom((FileInputStream) inputStream);
        } catch (InvalidProtocolBufferException e) {
            // DataStore treats a CorruptionException as corrupt stored data, which is why the
            // protobuf error is wrapped instead of being passed on.
            throw ConfigMapSerializer.<RuntimeException>rethrow(new CorruptionException("Cannot read proto.", e));
        }
    }

    @Override
    public final Object writeTo(ConfigMap obj, OutputStream output, Continuation<? super Unit> continuation) {
        try {
            obj.writeTo(output);
        } catch (IOException e) {
            // IOException is checked and this signature declares none, so rethrow lets it escape
            // as it is instead of being wrapped.
            throw ConfigMapSerializer.<RuntimeException>rethrow(e);
        }
        return Unit.INSTANCE;
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException rethrow(Throwable e) throws E {
        throw (E) e;
    }
}
