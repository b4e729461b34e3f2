/*
 * Serializes BigDecimal as a decimal primitive: decoding parses the string content of the decoded
 * element, and encoding writes the value's toString form as a primitive element, so a value read
 * back keeps its scale.
 */
package app.core;

import java.math.BigDecimal;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.Encoder;

public final class BigDecimalSerializer2 implements KSerializer {
    public final SerialDescriptorHolder descriptor = SerialDescriptorFactory.primitiveDescriptor("java.math.BigDecimal", StopAreaKinds.DecimalKind.INSTANCE);

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        // This works only with decoders that are also a SerialDecoderContext; content that is not
        // a decimal number makes the BigDecimal constructor throw NumberFormatException.
        return new BigDecimal(JsonElementUtils.asPrimitive(((SerialDecoderContext) decoder).getModule()).getContent());
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        BigDecimal bigDecimal = (BigDecimal) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(bigDecimal, "value");
        ((ElementEncoder) encoder).encodeElement(JsonElementUtils.primitiveOf(bigDecimal.toString()));
    }
}
