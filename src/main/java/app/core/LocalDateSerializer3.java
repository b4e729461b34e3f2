/*
 * kotlinx.serialization serializer that stores a java.time LocalDate as a primitive string in ISO
 * local-date form, a four-digit year, month and day joined by hyphens. serialize formats the date
 * with the shared ISO_LOCAL_DATE formatter, and deserialize parses the decoded string with that
 * same formatter back into a LocalDate.
 */
package app.core;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class LocalDateSerializer3 implements KSerializer<LocalDate> {
    public static final LocalDateSerializer3 INSTANCE = new LocalDateSerializer3();

    /**
     * DateTimeFormatter is immutable and thread-safe, so one shared instance serves every call.
     */
    public static final DateTimeFormatter isoFormatter = DateTimeFormatter.ISO_LOCAL_DATE;

    public static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("java.time.LocalDate", PrimitiveKind.STRING.INSTANCE);

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, LocalDate value) {
        LocalDate localDate = value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(localDate, "value");
        String formatted = isoFormatter.format(localDate);
        Intrinsics.checkNotNull(formatted);
        encoder.encodeString(formatted);
    }

    @Override
    public final LocalDate deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        // A string not in yyyy-MM-dd form, or one naming an impossible date such as month 13,
        // makes parse throw DateTimeParseException.
        LocalDate parse = isoFormatter.parse(decoder.decodeString(), LocalDate::from);
        Intrinsics.checkNotNullExpressionValue(parse, "parse(...)");
        return parse;
    }
}
