/*
 * Serializes LocalDate as a yyyy-MM-dd string. The descriptor declares a string primitive,
 * deserialize parses the decoded string with the shared formatter, and serialize formats with the
 * same formatter, so both directions use one pattern.
 */
package app.core;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.Encoder;

public final class LocalDateSerializer implements KSerializer<LocalDate> {
    public static final LocalDateSerializer INSTANCE = new LocalDateSerializer();
    /**
     * Locale.ENGLISH keeps the output independent of the device locale, and because
     * DateTimeFormatter is immutable, one shared instance can be used across threads.
     */
    public static final DateTimeFormatter FORMATTER = DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.ENGLISH);
    public static final SerialDescriptor descriptor = kotlinx.serialization.descriptors.SerialDescriptorsKt.PrimitiveSerialDescriptor("java.time.LocalDate", kotlinx.serialization.descriptors.PrimitiveKind.STRING.INSTANCE);

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final LocalDate deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        // Input that does not match yyyy-MM-dd, such as a one-digit month, makes parse throw
        // DateTimeParseException.
        LocalDate parse = LocalDate.parse(decoder.decodeString(), FORMATTER);
        Intrinsics.checkNotNullExpressionValue(parse, "parse(...)");
        return parse;
    }

    @Override
    public final void serialize(Encoder encoder, LocalDate value) {
        LocalDate localDate = value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(localDate, "value");
        String strFormat = FORMATTER.format(localDate);
        Intrinsics.checkNotNullExpressionValue(strFormat, "format(...)");
        encoder.encodeString(strFormat);
    }
}
