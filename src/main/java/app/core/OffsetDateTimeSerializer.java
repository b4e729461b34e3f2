/*
 * Serializes an OffsetDateTime as one string in ISO-8601 text form and parses it back; the
 * descriptor declares it as a STRING primitive.
 */
package app.core;

import java.time.OffsetDateTime;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.internal.PrimitiveSerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Encoder;

public final class OffsetDateTimeSerializer implements KSerializer {
    public static final OffsetDateTimeSerializer INSTANCE = new OffsetDateTimeSerializer();
    public static final kotlinx.serialization.descriptors.SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("java.time.OffsetDateTime", PrimitiveKind.STRING.INSTANCE);

    @Override
    public final kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
        // OffsetDateTime.parse throws DateTimeParseException when the decoded text is not an ISO
        // offset date-time.
        return OffsetDateTime.parse(decoder.decodeString());
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        OffsetDateTime time = (OffsetDateTime) value;
        // toString writes ISO-8601 with the offset, which the parse in deserialize reads back; any
        // value that is not an OffsetDateTime fails the cast.
        String text = time.toString();
        encoder.encodeString(text);
    }
}
