package app.core;

import kotlin.Unit;

import java.io.FileInputStream;
import java.io.IOException;
import androidx.datastore.core.CorruptionException;
import androidx.datastore.core.Serializer;
import kotlin.jvm.internal.Intrinsics;

public final class ProtoSerializer2 implements Serializer {
    @Override
    public final Object a() {
        PedometerStateProto defaultInstance = PedometerStateProto.getDefaultInstance();
        Intrinsics.checkNotNullExpressionValue(defaultInstance, "getDefaultInstance(...)");
        return defaultInstance;
    }

    @Override
    public final Object b(FileInputStream fileInputStream) throws CorruptionException {
        try {
            return PedometerStateProto.parseFrom(fileInputStream);
        } catch (hj4 e) {
            throw new CorruptionException("Cannot read proto.", e);
        }
    }

    @Override
    public final Unit c(Object obj, dm8.b bVar) throws IOException {
        ((PedometerStateProto) obj).l(bVar);
        return Unit.INSTANCE;
    }
}
