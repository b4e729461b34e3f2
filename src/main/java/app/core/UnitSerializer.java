/*
 * Serializer for Unit that delegates to an ObjectSerializer named kotlin.Unit, so Unit is written
 * and read as an empty object structure. serialize rejects a null value before delegating.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ObjectSerializer;

public final class UnitSerializer implements KSerializer {
    public static final UnitSerializer instance = new UnitSerializer();

    public final ObjectSerializer<Unit> delegate = new ObjectSerializer<>(Unit.INSTANCE, "kotlin.Unit");

    @Override
    public final SerialDescriptor getDescriptor() {
        return delegate.getDescriptor();
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        Unit unit = (Unit) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(unit, "value");
        delegate.serialize(encoder, unit);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        // The delegate still consumes the input, but its result is dropped because Unit has only
        // one instance.
        delegate.deserialize(decoder);
        return Unit.INSTANCE;
    }
}
