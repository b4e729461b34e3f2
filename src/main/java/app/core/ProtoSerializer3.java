package app.core;

import java.io.FileInputStream;
import java.io.IOException;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Serializer for GeofenceConfig; the stored value always has to be that proto type.
 */
public final class ProtoSerializer3 implements DataSerializer {
    @Override
    public final Object getDefaultValue() {
        GeofenceConfig defaultInstance = GeofenceConfig.getDefaultInstance();
        Intrinsics.checkNotNullExpressionValue(defaultInstance, "getDefaultInstance(...)");
        return defaultInstance;
    }

    @Override
    public final Object readFrom(FileInputStream fileInputStream) throws LoadException2 {
        try {
            return GeofenceConfig.parseFrom(fileInputStream);
        } catch (ProtoParseException exception) {
            throw new LoadException2("Cannot read proto.", exception);
        }
    }

    @Override
    public final Unit writeTo(Object obj, StorageFile.Output output) throws IOException {
        ((GeofenceConfig) obj).writeTo(output);
        return Unit.INSTANCE;
    }
}
