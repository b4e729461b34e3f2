package app.core;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.encoding.Encoder;

public final class LocalDateSerializer3 implements KSerializer {
    public static final LocalDateSerializer3 INSTANCE = new LocalDateSerializer3();

    public static final DateTimeFormatter isoFormatter = DateTimeFormatter.ISO_LOCAL_DATE;

    public static final SerialDescriptorHolder descriptor = SerialDescriptorFactory.create("java.time.LocalDate", PrimitiveKind.STRING.INSTANCE);

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        LocalDate localDate = (LocalDate) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(localDate, "value");
        String formatted = isoFormatter.format(localDate);
        Intrinsics.checkNotNull(formatted);
        encoder.encodeString(formatted);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        Object parse = isoFormatter.parse(decoder.decodeString(), new DateParsePosition(0));
        Intrinsics.checkNotNullExpressionValue(parse, "parse(...)");
        return (LocalDate) parse;
    }
}
