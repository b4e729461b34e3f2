/*
 * Carries a single refresh token and serializes it with kotlinx.serialization as one required
 * element named refreshToken. The nested serializer decodes into a local and sets bit 1 when the
 * element appears. It then hands value and mask to the mask constructor, which throws a
 * missing-field exception if bit 1 is clear. Encoding goes through write$Self, which always writes
 * the element. The one-argument constructor skips the presence check and accepts any value, null
 * included.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

@WithSerializer
public final class RefreshTokenRequest {

    public static final RefreshTokenRequestCompanion Companion = new RefreshTokenRequestCompanion();

    private final String refreshToken;

    public static final class RefreshTokenRequestCompanion {
        public final KSerializer<RefreshTokenRequest> serializer() {
            return RefreshTokenRequestSerializer.INSTANCE;
        }
    }

    public static final class RefreshTokenRequestSerializer implements GeneratedSerializer {

        public static final RefreshTokenRequestSerializer INSTANCE = new RefreshTokenRequestSerializer();

        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // Single element flagged not optional, so its absence in the input is an error rather
            // than a default.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("de.rendavia.mobileapi.model.auth.RefreshTokenRequest", INSTANCE, 1);
            pluginGeneratedSerialDescriptor.addElement("refreshToken", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor descriptor2 = descriptor;
            CompositeDecoder elementDecoderBeginStructure = decoder.beginStructure(descriptor2);
            elementDecoderBeginStructure.decodeSequentially();
            boolean z = true;
            String str = null;
            int i2 = 0;
            while (z) {
                int iDecodeElementIndex = elementDecoderBeginStructure.decodeElementIndex(descriptor2);
                // -1 ends decoding, and index 0 stores the token, which may be null because the
                // element is decoded as nullable. Any other index throws UnknownFieldException.
                if (iDecodeElementIndex == -1) {
                    z = false;
                } else {
                    if (iDecodeElementIndex != 0) {
                        throw new UnknownFieldException(iDecodeElementIndex);
                    }
                    str = elementDecoderBeginStructure.decodeNullableSerializableElement(descriptor2, 0, StringSerializer.INSTANCE, str);
                    i2 |= 1;
                }
            }
            elementDecoderBeginStructure.endStructure(descriptor2);
            // The presence check happens in the constructor, not here: input without refreshToken
            // gives mask 0 and fails there.
            return new RefreshTokenRequest(i2, str);
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            // The class has no type parameters, so the array of type parameter serializers is
            // empty.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final void serialize(Encoder encoder, Object obj) {
            RefreshTokenRequest value = (RefreshTokenRequest) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            PluginGeneratedSerialDescriptor descriptor2 = descriptor;
            CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(descriptor2);
            RefreshTokenRequest.write$Self(value, compositeEncoderBeginStructure, descriptor2);
            compositeEncoderBeginStructure.endStructure(descriptor2);
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // Nullable string serializer, so an explicit null token decodes and encodes as null
            // rather than failing.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }
    }

    public RefreshTokenRequest(int i2, String refreshToken) {
        // refreshToken is required; fail when the input did not contain it.
        if (1 != (i2 & 1)) {
            RefreshTokenRequestSerializer.INSTANCE.getClass();
            // throwMissingFieldException compares the seen mask with the required mask 1 and
            // throws, so the throw after it is never reached.
            PluginExceptionsKt.throwMissingFieldException(i2, 1, RefreshTokenRequestSerializer.descriptor);
            throw null;
        }
        this.refreshToken = refreshToken;
    }

    /**
     * Builds the request directly without the presence check.
     */
    public RefreshTokenRequest(String str) {
        this.refreshToken = str;
    }

    public static final void write$Self(RefreshTokenRequest refreshTokenRequest, CompositeEncoder compositeEncoder, PluginGeneratedSerialDescriptor serialDescriptor) {
        // Unlike the optional elements in similar classes, the token is written unconditionally,
        // as a null value when refreshToken is null.
        compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, refreshTokenRequest.refreshToken);
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RefreshTokenRequest)) {
            return false;
        }
        return Intrinsics.areEqual(this.refreshToken, ((RefreshTokenRequest) other).refreshToken);
    }

    /**
     * A null token hashes to 0, consistent with equals treating two nulls as equal.
     */
    public final int hashCode() {
        String str = this.refreshToken;
        if (str == null) {
            return 0;
        }
        return str.hashCode();
    }

    public final String toString() {
        return "RefreshTokenRequest(refreshToken=" + this.refreshToken + ")";
    }
}
