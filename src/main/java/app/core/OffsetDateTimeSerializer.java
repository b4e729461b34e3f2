package app.core;

import java.time.OffsetDateTime;

public final class OffsetDateTimeSerializer implements iw4 {
    public static final OffsetDateTimeSerializer INSTANCE = new OffsetDateTimeSerializer();
    public static final hb7 descriptor = ve8.a("java.time.OffsetDateTime", cb7.i.a);

    @Override
    public final ne8 a() {
        return descriptor;
    }

    @Override
    public final Object b(a62 decoder) {
        // The text must carry an offset; text that is not in ISO form makes parse throw
        // DateTimeParseException.
        OffsetDateTime parse = OffsetDateTime.parse(decoder.z());
        return parse;
    }

    @Override
    public final void e(qo2 encoder, Object value) {
        OffsetDateTime time = (OffsetDateTime) value;
        // toString gives the ISO form with offset, which parse reads back.
        String text = time.toString();
        encoder.E(text);
    }
}
