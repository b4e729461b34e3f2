/*
 * Serializer for ULongValue that writes its long data through an inline encoder under a descriptor
 * named kotlin.ULong. On decoding, it wraps the long it reads into a new ULongValue.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.LongSerializer;

public final class ULongSerializer implements KSerializer {
    public static final ULongSerializer INSTANCE;
    public static final ObjectArrayDescriptor descriptor;

    static {
        ULongSerializer uLongSerializer = new ULongSerializer();
        INSTANCE = uLongSerializer;
        descriptor = FlowUtils.wrapSupplier("kotlin.ULong", LongSerializer.INSTANCE);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        // Both directions use the same inline descriptor, so a value round-trips with its 64 bits
        // unchanged.
        long l = decoder.decodeInline(descriptor).decodeLong();
        return new ULongValue(l);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        long data = ((ULongValue) obj).data;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Encoder inlineEncoder = encoder.encodeInline(descriptor);
        // The bits are passed as they are, so data with the top bit set reaches encodeLong as a
        // negative long.
        inlineEncoder.encodeLong(data);
    }
}
