/*
 * Zero-argument Kotlin function that supplies kotlinx.serialization's JsonNullSerializer cast to
 * KSerializer<Object>; JsonNullValue's lazy serializer calls it on first use.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.JsonNullSerializer;

public final class SerializerSupplier extends Lambda<KSerializer<Object>> implements Function0<KSerializer<Object>> {

    public static final SerializerSupplier INSTANCE = new SerializerSupplier(0);

    public SerializerSupplier(int arity) {
        super(arity);
    }

    @Override
    public KSerializer<Object> invoke() {
        return (KSerializer) JsonNullSerializer.INSTANCE;
    }
}
