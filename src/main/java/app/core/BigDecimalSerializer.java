/*
 * Kotlinx serializer that writes a BigDecimal as a JSON string holding its toString form. It reads
 * the value back by parsing the text of a JSON primitive, and its descriptor declares a STRING
 * primitive kind.
 */
package app.core;

import java.math.BigDecimal;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.json.JsonDecoder;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonEncoder;

public final class BigDecimalSerializer implements KSerializer<BigDecimal> {
    public static final BigDecimalSerializer INSTANCE = new BigDecimalSerializer();

    @Override
    public final SerialDescriptor getDescriptor() {
        return SerialDescriptorsKt.PrimitiveSerialDescriptor("java.math.BigDecimal", PrimitiveKind.STRING.INSTANCE);
    }

    /**
     * Works only with decoders that are a JsonDecoder; any other decoder throws
     * ClassCastException.
     */
    @Override
    public final BigDecimal deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        // getContent yields the text of both quoted strings and bare numbers, so "1.50" and 1.50
        // both decode with scale 2. Non-numeric text makes the BigDecimal constructor throw
        // NumberFormatException.
        return new BigDecimal(JsonElementKt.getJsonPrimitive(((JsonDecoder) decoder).decodeJsonElement()).getContent());
    }

    @Override
    public final void serialize(Encoder encoder, BigDecimal value) {
        BigDecimal decimal = value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(decimal, "value");
        ((JsonEncoder) encoder).encodeJsonElement(JsonElementKt.JsonPrimitive(decimal.toString()));
    }
}
