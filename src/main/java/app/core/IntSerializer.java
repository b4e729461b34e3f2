package app.core;

public final class IntSerializer implements iw4 {
    public static final IntSerializer INSTANCE = new IntSerializer();
    public static final hb7 descriptor;

    static {
        hb7 serialDescriptor = new hb7("kotlin.Int", cb7.f.a);
        descriptor = serialDescriptor;
    }

    @Override
    public final Object b(a62 decoder) {
        return Integer.valueOf(decoder.u());
    }

    @Override
    public final void e(qo2 encoder, Object value) {
        // Any Number is accepted and narrowed with intValue, so the Long 2^32 + 5 encodes as 5.
        encoder.w(((Number) value).intValue());
    }

    @Override
    public final ne8 a() {
        return descriptor;
    }
}
