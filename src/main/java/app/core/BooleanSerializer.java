/*
 * kotlinx.serialization serializer for plain booleans. serialize unboxes the value and hands it to
 * encodeBoolean, deserialize reads it back with decodeBoolean, and both share one primitive
 * descriptor.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PrimitiveSerialDescriptor;

public final class BooleanSerializer
        implements KSerializer {
    public static final BooleanSerializer INSTANCE;
    /**
     * Primitive descriptor named "kotlin.Boolean" of kind BOOLEAN, built once in the static block.
     */
    public static final PrimitiveSerialDescriptor descriptor;

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        // Returns the decoded boolean value.
        return decoder.decodeBoolean();
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        // The unboxing cast runs before the encoder check, so a null value fails here with
        // NullPointerException.
        boolean booleanValue = (Boolean) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        encoder.encodeBoolean(booleanValue);
    }

    static {
        // INSTANCE is assigned before descriptor, and neither depends on the other.
        BooleanSerializer instance = new BooleanSerializer();
        INSTANCE = instance;
        descriptor = new PrimitiveSerialDescriptor("kotlin.Boolean", PrimitiveKind.BOOLEAN.INSTANCE);
    }
}
