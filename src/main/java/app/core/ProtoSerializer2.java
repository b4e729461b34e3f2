/*
 * DataStore serializer for PedometerStateProto. It supplies the proto's default instance when
 * nothing is stored yet, parses stored bytes, and writes messages back. A parse error becomes a
 * CorruptionException, which DataStore treats as corrupted data. A write I/O error is rethrown
 * unchanged through rethrow.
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

public final class ProtoSerializer2 implements Serializer<PedometerStateProto> {

    @Override
    public final PedometerStateProto getDefaultValue() {
        PedometerStateProto defaultInstance = PedometerStateProto.getDefaultInstance();
        Intrinsics.checkNotNullExpressionValue(defaultInstance, "getDefaultInstance(...)");
        return defaultInstance;
    }

    @Override
    public final Object readFrom(InputStream inputStream, Continuation<? super PedometerStateProto> continuation) {
        try {
            // The cast requires the stream to be a FileInputStream. Any other stream type fails
            // with ClassCastException before parsing.
            return PedometerStateProto.parseFrom((FileInputStream) inputStream);
        } catch (InvalidProtocolBufferException e) {
            throw ProtoSerializer2.<RuntimeException>rethrow(new CorruptionException("Cannot read proto.", e));
        }
    }

    @Override
    public final Object writeTo(PedometerStateProto obj, OutputStream output, Continuation<? super Unit> continuation) {
        try {
            obj.writeTo(output);
        } catch (IOException e) {
            // The IOException itself is thrown, even though writeTo declares no checked
            // exceptions.
            throw ProtoSerializer2.<RuntimeException>rethrow(e);
        }
        return Unit.INSTANCE;
    }

    /**
     * The cast to E is erased at runtime, so any Throwable, checked or not, leaves this method as
     * it is. The RuntimeException return type lets call sites write throw so the compiler sees the
     * path end.
     */
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException rethrow(Throwable e) throws E {
        throw (E) e;
    }
}
