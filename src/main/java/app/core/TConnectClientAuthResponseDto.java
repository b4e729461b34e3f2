/*
 * Holds the access_token string of a client auth response and converts it through
 * kotlinx.serialization. The nested Serializer decodes the one element into a seen bitmask plus
 * value and hands both to the constructor, which rejects a missing token; encoding goes through
 * the static write. equals, hashCode and toString use only accessToken.
 */
package app.core;

import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;

/**
 * ## {
 *     "access_token": "string"
 * }
 */
@Serializable
public final class TConnectClientAuthResponseDto {

    /**
     * Returns the generated serializer through serializer(), the lookup point
     * kotlinx.serialization uses for this class.
     */
    public static final Companion Companion = new Companion();

    private final String accessToken;

    /**
     * Bit 0 of seen1 records that access_token was decoded; with seen1 = 0,
     * throwMissingFieldException reports the field from the descriptor and no object is built,
     * while seen1 = 1 stores the token.
     */
    public TConnectClientAuthResponseDto(
            int seen1,
            String accessToken
    ) {
        if (1 != (seen1 & 1)) { Serializer.INSTANCE.getClass(); PluginExceptionsKt.throwMissingFieldException(seen1, 1, Serializer.descriptor); throw null;}
        this.accessToken = accessToken;
    }

    /**
     * Writes the token as element 0; the caller opens and closes the structure around this call.
     */
    public static final void write(
            TConnectClientAuthResponseDto self,
            CompositeEncoder output,
            PluginGeneratedSerialDescriptor serialDesc
    ) {
        output.encodeStringElement(serialDesc, 0, self.accessToken);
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
        if (!Intrinsics.areEqual(this.accessToken, other.accessToken)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses only accessToken, as equals does, so equal objects hash alike.
        return accessToken.hashCode();
    }

    @Override
    public final String toString() {
        return StringUtils.concat("TConnectClientAuthResponseDto(accessToken=", this.accessToken, ")");
    }

    public static final class Serializer implements GeneratedSerializer {
        public static final Serializer INSTANCE = new Serializer();
        /**
         * Built once in the static block with serial name, owning serializer and one element;
         * every method below reads this descriptor.
         */
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor(
                    "de.rendavia.mobileservice.tconnect.dto.TConnectClientAuthResponseDto", INSTANCE, 1
            );
            // false marks the element required, which the constructor's bit check enforces.
            pluginGeneratedSerialDescriptor.addElement("access_token", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public final kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // One serializer per element in descriptor order: the token is a plain String.
            return new KSerializer[]{StringSerializer.INSTANCE};
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        /**
         * Reads until decodeElementIndex returns -1, setting bit 0 when index 0 supplies the
         * token; a repeated token overwrites the earlier one, and any other index throws
         * UnknownFieldException. The structure is closed before the constructor checks that the
         * token arrived.
         */
        @Override
        public final Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
            boolean decoding = true;
            int seen1 = 0;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor descriptor2 = descriptor;
            CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
            beginStructure.decodeSequentially();
            String accessToken = null;
            while (decoding) {
                int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
                if (decodeElementIndex == -1) {
                    decoding = false;
                } else {
                    if (decodeElementIndex != 0) {
                        throw new UnknownFieldException(decodeElementIndex);
                    }
                    accessToken = beginStructure.decodeStringElement(descriptor2, 0);
                    seen1 |= 1;
                }
            }
            beginStructure.endStructure(descriptor2);
            return new TConnectClientAuthResponseDto(seen1, accessToken);
        }

        @Override
        public final void serialize(Encoder encoder, Object obj) {
            TConnectClientAuthResponseDto value = (TConnectClientAuthResponseDto) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            PluginGeneratedSerialDescriptor serialDesc = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            write(value, output, serialDesc);
            output.endStructure(serialDesc);
        }
    }

    public static final class Companion {
        public final KSerializer<TConnectClientAuthResponseDto> serializer() {
            return Serializer.INSTANCE;
        }
    }
}
