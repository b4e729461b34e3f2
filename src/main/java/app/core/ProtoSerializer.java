/*
 * Adapts the ConfigMap protobuf message to a data-store serializer. getDefaultInstance supplies
 * the empty value used when nothing is stored. parseFrom reads a stored file, and writeTo writes a
 * message to the store's writer.
 */
package app.core;

import java.io.FileInputStream;
import java.io.IOException;
import kotlin.Unit;

public final class ProtoSerializer implements DataSerializer {
    public static final ProtoSerializer INSTANCE = new ProtoSerializer();

    public final Object getDefaultInstance() {
        ConfigMap defaultInstance = ConfigMap.getDefaultInstance();
        KotlinChecks.checkNotNullExpressionValue(defaultInstance, "getDefaultInstance(...)");
        return defaultInstance;
    }

    public final Object parseFrom(FileInputStream fileInputStream) throws LoadException2 {
        try {
            return ConfigMap.parseFrom(fileInputStream);
        } catch (ProtoParseException e) {
            throw new LoadException2("Cannot read proto.", e);
        }
    }

    public final Unit writeTo(Object obj, DataStoreInternals.Writer writer) throws IOException {
        // The cast fails with ClassCastException for anything that is not a ConfigMap.
        ConfigMap configMap = (ConfigMap) obj;
        configMap.writeTo(writer);
        return Unit.INSTANCE;
    }
}
