/*
 * Converts LocalDateTime values to and from strings for kotlinx.serialization. Reading accepts two
 * day-and-time layouts: it tries the year-first one and falls back to the day-first one. Writing
 * always uses the year-first layout, so a value read in the day-first layout is written back
 * year-first. Both formatters and the descriptor are static and shared by the one INSTANCE.
 */
package app.core;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class LocalDateTimeSerializer implements KSerializer<LocalDateTime> {
    public static final LocalDateTimeSerializer INSTANCE;
    /**
     * Year-first "yyyy-MM-dd HH:mm:ss" layout, used for every write and tried first on read; it is
     * set in the static block below.
     */
    public static final DateTimeFormatter primaryFormatter;

    /**
     * Day-first layout with dots, tried only after the primary parse has thrown.
     */
    public static final DateTimeFormatter fallbackFormatter = DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm:ss", Locale.ENGLISH);

    /**
     * Declares the wire form as a primitive string, so formats encode the value as plain text.
     */
    public static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("java.time.LocalDateTime", PrimitiveKind.STRING.INSTANCE);

    static {
        LocalDateTimeSerializer localDateTimeSerializer = new LocalDateTimeSerializer();
        INSTANCE = localDateTimeSerializer;
        primaryFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    // Accepts both the ISO-like and the German date layout.
    @Override
    public final LocalDateTime deserialize(Decoder decoder) {
        LocalDateTime time;
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        String text = decoder.decodeString();
        try {
            // Any Throwable from this parse sends control to the fallback, not only a
            // DateTimeParseException.
            time = LocalDateTime.parse(text, primaryFormatter);
            Intrinsics.checkNotNull(time);
        } catch (Throwable e) {
            // If this parse also fails, its exception propagates to the caller and the first
            // failure is lost.
            time = LocalDateTime.parse(text, fallbackFormatter);
            Intrinsics.checkNotNullExpressionValue(time, "parse(...)");
        }
        return time;
    }

    @Override
    public final void serialize(Encoder encoder, LocalDateTime value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        // Seconds are written even when zero, because the pattern always includes ss.
        String formatted = primaryFormatter.format(value);
        Intrinsics.checkNotNullExpressionValue(formatted, "format(...)");
        encoder.encodeString(formatted);
    }
}
