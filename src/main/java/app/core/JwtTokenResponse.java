/*
 * Carries a token response with a required "token" string and an optional nullable "customerUid",
 * wired to kotlinx.serialization through a nested generated serializer. Serializer.deserialize
 * reads elements by index into locals, records each element seen as a bit in a mask, and hands the
 * mask to the constructor, which rejects input without a token. serialize goes through writeSelf,
 * which always writes the token and skips a null customerUid unless the encoder asks for defaults.
 * Companion.serializer exposes the single Serializer instance.
 */
package app.core;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

@WithSerializer
public final class JwtTokenResponse {
    public static final Companion Companion = new Companion();
    private final String customerUid;
    private final String token;

    /**
     * Bit 0 of seenFlags marks token as read and bit 1 marks customerUid; e.g. 1 keeps the token
     * and leaves customerUid null, while 2 lacks bit 0 and throws a missing-field exception built
     * from the descriptor.
     */
    public JwtTokenResponse(final int seenFlags, final String token, final String customerUid) {
        if (1 != (seenFlags & 0x1)) {
            JwtTokenResponse.Serializer.INSTANCE.getClass();
            final PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = JwtTokenResponse.Serializer.descriptor;
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seenFlags, 1, pluginGeneratedSerialDescriptor);
            throw null;
        }
        this.token = token;
        // Without bit 1 the field is null whatever argument was passed, which makes null the
        // property's default.
        if ((seenFlags & 0x2) == 0x0) {
            this.customerUid = null;
        }
        else {
            this.customerUid = customerUid;
        }
    }

    public static final void writeSelf(JwtTokenResponse self, final CompositeEncoder compositeEncoder, final PluginGeneratedSerialDescriptor serialDesc) {
        compositeEncoder.encodeStringElement(serialDesc, 0, self.token);
        // Index 1 is written when the value is non-null or when the encoder wants defaults
        // written, so with default settings a null customerUid is left out of the output.
        if (compositeEncoder.shouldEncodeElementDefault(serialDesc, 1) || self.customerUid != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, self.customerUid);
        }
    }

    public final String getToken() {
        return this.token;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof JwtTokenResponse)) {
            return false;
        }
        final JwtTokenResponse jwtTokenResponse = (JwtTokenResponse)o;
        return Intrinsics.areEqual(token, jwtTokenResponse.token) && Intrinsics.areEqual(customerUid, jwtTokenResponse.customerUid);
    }

    @Override
    public final int hashCode() {
        // A null customerUid counts as 0; e.g. token hash 7 and no customerUid give 7*31 = 217.
        final int hashCode = token.hashCode();
        final String customerUid = this.customerUid;
        int hashCode2;
        if (customerUid == null) {
            hashCode2 = 0;
        }
        else {
            hashCode2 = customerUid.hashCode();
        }
        return hashCode2 + hashCode * 31;
    }

    @Override
    public final String toString() {
        final String token = this.token;
        final String customerUid = this.customerUid;
        final StringBuilder sb = new StringBuilder();
        sb.append("JwtTokenResponse(token=");
        sb.append(token);
        sb.append(", customerUid=");
        sb.append(customerUid);
        sb.append(")");
        return sb.toString();
    }

    public static final class Serializer implements GeneratedSerializer {
        public static final JwtTokenResponse.Serializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            JwtTokenResponse.Serializer serializer = new JwtTokenResponse.Serializer();
            INSTANCE = serializer;
            // The order in which elements are added defines their indexes: "token" is index 0 and
            // required, "customerUid" is index 1 and optional, matching mask bits 1 and 2 and the
            // order of childSerializers.
            final PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("de.rendavia.mobileapi.model.cibo.JwtTokenResponse", serializer, 2);
            pluginGeneratedSerialDescriptor.addElement("token", false);
            pluginGeneratedSerialDescriptor.addElement("customerUid", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return Serializer.descriptor;
        }

        @Override
        public final Object deserialize(final Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            final PluginGeneratedSerialDescriptor descriptor = Serializer.descriptor;
            final CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
            // Its return value is not used; the loop below handles elements in whatever order
            // decodeElementIndex reports them.
            beginStructure.decodeSequentially();
            String decodeStringElement = null;
            String s = null;
            int n = 0;
            boolean b = true;
            while (b) {
                final int decodeElementIndex = beginStructure.decodeElementIndex(descriptor);
                // -1 is the decoder's end-of-structure marker; any index other than 0 or 1 raises
                // UnknownFieldException.
                if (decodeElementIndex == -1) {
                    b = false;
                }
                else if (decodeElementIndex != 0) {
                    if (decodeElementIndex != 1) {
                        throw new UnknownFieldException(decodeElementIndex);
                    }
                    s = (String)beginStructure.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, s);
                    n |= 2;
                }
                else {
                    decodeStringElement = beginStructure.decodeStringElement(descriptor, 0);
                    n |= 1;
                }
            }
            // endStructure runs before construction, so a missing token is detected only after the
            // whole object has been consumed.
            beginStructure.endStructure(descriptor);
            return new JwtTokenResponse(n, decodeStringElement, s);
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            return EmptyArrays.emptyItems;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            final StringSerializer instance = StringSerializer.INSTANCE;
            // The second entry wraps the string serializer as nullable, matching customerUid's
            // nullable type.
            return new KSerializer[] { instance, BuiltinSerializersKt.getNullable(instance) };
        }

        @Override
        public final void serialize(final Encoder encoder, final Object o) {
            final JwtTokenResponse jwtTokenResponse = (JwtTokenResponse)o;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(jwtTokenResponse, "value");
            final PluginGeneratedSerialDescriptor descriptor = Serializer.descriptor;
            final CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
            JwtTokenResponse.writeSelf(jwtTokenResponse, beginStructure, descriptor);
            beginStructure.endStructure(descriptor);
        }
    }

    public static final class Companion {
        public final KSerializer<JwtTokenResponse> serializer() {
            return Serializer.INSTANCE;
        }
    }
}
