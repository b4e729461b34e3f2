package app.core;

import java.math.BigDecimal;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonEncoder;

public final class BigDecimalSerializer implements KSerializer {
    public static final BigDecimalSerializer INSTANCE = new BigDecimalSerializer();

    /**
     * Declared as a string kind, so the value travels as text.
     */
    @Override
    public final SerialDescriptor getDescriptor() {
        return SerialDescriptorFactory.create("java.math.BigDecimal", StopAreaKinds.StringKind.INSTANCE);
    }

    /**
     * Works only with decoders that are a SerialDecoderContext; any other decoder throws
     * ClassCastException.
     */
    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        return new BigDecimal(BigDecimalCodec.read(((SerialDecoderContext) decoder).getConfig()).getValue());
    }

    /**
     * JSON only. toString may use exponent notation, so new BigDecimal("1E+3") is written as
     * "1E+3".
     */
    @Override
    public final void serialize(Encoder encoder, Object value) {
        BigDecimal decimal = (BigDecimal) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(decimal, "value");
        ((JsonEncoder) encoder).encodeJsonElement(BigDecimalCodec.toPrimitive(decimal.toString()));
    }
}
