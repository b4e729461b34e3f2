package app.core;

/**
 * ## {
 *     "access_token": "string"
 * }
 */
@cf8
public final class TConnectClientAuthResponseDto {

    public static final Companion Companion = new Companion();

    private final String accessToken;

    public TConnectClientAuthResponseDto(
            int seen1,
            String accessToken
    ) {
        // Bit 0 of seen1 records that access_token was read. The descriptor marks the field as not
        // optional, so construction fails when the bit is absent.
        if (1 != (seen1 & 1)) { Serializer.INSTANCE.getClass(); p52.q(seen1, 1, Serializer.descriptor); throw null;}
        this.accessToken = accessToken;
    }

    public static final void write(
            TConnectClientAuthResponseDto self,
            if1 output,
            j57 serialDesc
    ) {
        // Index 0 is the only element the descriptor declares.
        output.A(0, self.accessToken, serialDesc);
    }

    public final String getAccessToken() {
        return this.accessToken;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TConnectClientAuthResponseDto)) {
            return false;
        }
        TConnectClientAuthResponseDto other = (TConnectClientAuthResponseDto) obj;
        if (!vi4.a(this.accessToken, other.accessToken)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // accessToken must be non-null here or hashCode throws.
        return accessToken.hashCode();
    }

    @Override
    public final String toString() {
        return StringConcat.of("TConnectClientAuthResponseDto(accessToken=", this.accessToken, ")");
    }

    public static final class Serializer implements lo3 {
        public static final Serializer INSTANCE = new Serializer();
        public static final j57 descriptor;

        static {
            // The element count of 1 must match the single m() call below. "access_token" is the
            // wire key, declared as not optional.
            j57 pluginGeneratedSerialDescriptor = new j57(
                    "de.rendavia.mobileservice.tconnect.dto.TConnectClientAuthResponseDto", INSTANCE, 1
            );
            pluginGeneratedSerialDescriptor.m("access_token", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public final ne8 a() {
            return descriptor;
        }

        @Override
        public final iw4<?>[] d() {
            // One child serializer, matching the single String field.
            return new iw4[]{b19.a};
        }

        @Override
        public final iw4<?>[] c() {
            return j41.g;
        }

        @Override
        public final Object b(a62 decoder) {
            boolean decoding = true;
            int seen1 = 0;
            vi4.f(decoder, "decoder");
            j57 descriptor2 = descriptor;
            gf1 beginStructure = decoder.b(descriptor2);
            beginStructure.K();
            String accessToken = null;
            // Reads elements until the decoder reports -1 for end of structure. Any index other
            // than 0 is unknown and throws. seen1 goes to the constructor for the required-field
            // check.
            while (decoding) {
                int decodeElementIndex = beginStructure.n(descriptor2);
                if (decodeElementIndex == -1) {
                    decoding = false;
                } else {
                    if (decodeElementIndex != 0) {
                        throw new tba(decodeElementIndex);
                    }
                    accessToken = beginStructure.f(descriptor2, 0);
                    seen1 |= 1;
                }
            }
            beginStructure.c(descriptor2);
            return new TConnectClientAuthResponseDto(seen1, accessToken);
        }

        @Override
        public final void e(qo2 encoder, Object obj) {
            TConnectClientAuthResponseDto value = (TConnectClientAuthResponseDto) obj;
            vi4.f(encoder, "encoder");
            vi4.f(value, "value");
            j57 serialDesc = descriptor;
            // Field writes happen between opening and closing the structure, and that order must
            // be kept.
            if1 output = encoder.b(serialDesc);
            write(value, output, serialDesc);
            output.c(serialDesc);
        }
    }

    public static final class Companion {
        public final iw4<TConnectClientAuthResponseDto> serializer() {
            return Serializer.INSTANCE;
        }
    }
}
