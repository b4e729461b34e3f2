package app.core;

/**
 * Request body whose two string fields, deviceId and language, may each be null. Both default to
 * null.
 */
@cf8
public final class JwtTokenRequestBody {
    public static final Companion Companion = new Companion();
    private final String deviceId;
    private final String language;

    /**
     * The deserializer calls this. Bit 1 of i marks deviceId as read and bit 2 marks language. An
     * unset bit forces null even if a string is passed, so i=2 with ("a", "de") keeps only
     * language. No bit is required, so i=0 gives a body with both fields null.
     */
    public JwtTokenRequestBody(int i, String str, String str2) {
        if ((i & 1) == 0) {
            this.deviceId = null;
        } else {
            this.deviceId = str;
        }
        if ((i & 2) == 0) {
            this.language = null;
        } else {
            this.language = str2;
        }
    }

    public JwtTokenRequestBody(String str, String str2) {
        this.deviceId = str;
        this.language = str2;
    }

    public JwtTokenRequestBody() {
        this(null, null);
    }

    /**
     * Non-null fields are always written. A null field is left out unless B returns true for this
     * descriptor. Indices 0 and 1 must match the order in the descriptor.
     */
    public static final void writeSelf(JwtTokenRequestBody jwtTokenRequestBody, if1 compositeEncoder, j57 serialDescriptor) {
        if (compositeEncoder.B(serialDescriptor) || jwtTokenRequestBody.deviceId != null) {
            compositeEncoder.F(serialDescriptor, 0, b19.a, jwtTokenRequestBody.deviceId);
        }
        if (compositeEncoder.B(serialDescriptor) || jwtTokenRequestBody.language != null) {
            compositeEncoder.F(serialDescriptor, 1, b19.a, jwtTokenRequestBody.language);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof JwtTokenRequestBody)) {
            return false;
        }
        JwtTokenRequestBody jwtTokenRequestBody = (JwtTokenRequestBody) obj;
        if (!vi4.a(this.deviceId, jwtTokenRequestBody.deviceId)) {
            return false;
        }
        return vi4.a(this.language, jwtTokenRequestBody.language);
    }

    @Override
    public final int hashCode() {
        String str = this.deviceId;
        // A null field counts as 0, so two null fields hash to 0. This keeps hashCode in step with
        // equals.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.language;
        return hashCode + (str2 != null ? str2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return StringConcatenator.concat("JwtTokenRequestBody(deviceId=", this.deviceId, ", language=", this.language, ")");
    }

    public static final class Serializer implements lo3 {
        public static final Serializer INSTANCE = new Serializer();
        public static final j57 descriptor;

        static {
            // A name's position in this list fixes the element index used by writeSelf and b. Both
            // names are marked optional, which matches the mask constructor accepting any bits.
            j57 pluginGeneratedSerialDescriptor = new j57("de.rendavia.mobileapi.model.cibo.JwtTokenRequestBody", INSTANCE, 2);
            pluginGeneratedSerialDescriptor.m("deviceId", true);
            pluginGeneratedSerialDescriptor.m("language", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public final iw4<?>[] d() {
            b19 stringSerializer = b19.a;
            return new iw4[]{sj0.c(stringSerializer), sj0.c(stringSerializer)};
        }

        @Override
        public final Object b(a62 decoder) {
            vi4.f(decoder, "decoder");
            j57 pluginGeneratedSerialDescriptor = descriptor;
            gf1 c = decoder.b(pluginGeneratedSerialDescriptor);
            c.K();
            Object obj = null;
            boolean z = true;
            int i = 0;
            Object obj2 = null;
            while (z) {
                // Reads elements in any order until n returns -1. Each element read sets its bit
                // for the mask constructor. Any index other than 0 or 1 throws tba.
                int decodeElementIndex = c.n(pluginGeneratedSerialDescriptor);
                if (decodeElementIndex == -1) {
                    z = false;
                } else if (decodeElementIndex == 0) {
                    obj2 = c.N(pluginGeneratedSerialDescriptor, 0, b19.a, obj2);
                    i |= 1;
                } else if (decodeElementIndex != 1) {
                    throw new tba(decodeElementIndex);
                } else {
                    obj = c.N(pluginGeneratedSerialDescriptor, 1, b19.a, obj);
                    i |= 2;
                }
            }
            c.c(pluginGeneratedSerialDescriptor);
            return new JwtTokenRequestBody(i, (String) obj2, (String) obj);
        }

        @Override
        public final ne8 a() {
            return descriptor;
        }

        @Override
        public final iw4<?>[] c() {
            return j41.g;
        }

        @Override
        public final void e(qo2 encoder, Object obj) {
            JwtTokenRequestBody jwtTokenRequestBody = (JwtTokenRequestBody) obj;
            vi4.f(encoder, "encoder");
            vi4.f(jwtTokenRequestBody, "value");
            j57 pluginGeneratedSerialDescriptor = descriptor;
            if1 c = encoder.b(pluginGeneratedSerialDescriptor);
            JwtTokenRequestBody.writeSelf(jwtTokenRequestBody, c, pluginGeneratedSerialDescriptor);
            c.c(pluginGeneratedSerialDescriptor);
        }
    }

    public static final class Companion {
        public final iw4<JwtTokenRequestBody> serializer() {
            return Serializer.INSTANCE;
        }
    }
}
