/*
 * Holds a login response made of a list of AuthorizationDto entries and a message, and converts it
 * with kotlinx.serialization. Decoding runs through LoginResponseDtoSerializer.deserialize. It
 * reads elements by index, records each one found as a bit in seen, and hands the bits to the
 * field constructor so that absent keys get defaults. Encoding runs through serialize, which opens
 * a structure, lets writeSelf emit the fields that differ from their defaults, then closes it. The
 * descriptor marks both elements optional, which lets either key be missing from input.
 */
package app.core;

import java.util.List;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

/**
 * Login response with the authorization types and a message.
 */
@Serializable
public final class LoginResponseDto {

    public static final Companion Companion = new Companion();
    /**
     * Index 0 holds the list serializer used for authorization_types. Index 1 is null because
     * message is written and read through the string element calls directly.
     */
    public static final KSerializer<Object>[] childSerializers = new KSerializer[]{new ArrayListSerializer(AuthorizationDto.AuthorizationDtoSerializer.INSTANCE), null};

    private final List<AuthorizationDto> authorizationTypes;

    private final String message;


    /**
     * Sets the default state, an empty list and an empty message. writeSelf compares against these
     * same values when deciding to skip a field, and the seen constructor falls back to them.
     */
    public LoginResponseDto() {
        this.authorizationTypes = EmptyList.INSTANCE;
        this.message = "";
    }

    /**
     * Bit 0 of {@code seen} marks authorizationTypes as present, bit 1 marks message as present.
     */
    public LoginResponseDto(int seen, String message, List authorizationTypes) {
        // Example: input holding only a message gives seen = 2, so bit 0 is clear and the list
        // becomes the empty list even when the list argument is null.
        this.authorizationTypes = (seen & 1) == 0 ? EmptyList.INSTANCE : authorizationTypes;
        if ((seen & 2) == 0) {
            this.message = "";
        } else {
            this.message = message;
        }
    }

    public static final void writeSelf(LoginResponseDto self, CompositeEncoder output, PluginGeneratedSerialDescriptor serialDesc) {
        KSerializer<Object>[] kSerializerArr = childSerializers;
        // A field equal to its default is skipped unless output.shouldEncodeElementDefault is true. Decoding
        // restores the skipped value through the seen bits, so the round trip stays equal.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || !Intrinsics.areEqual(self.authorizationTypes, EmptyList.INSTANCE)) {
            output.encodeSerializableElement(serialDesc, 0, kSerializerArr[0], self.authorizationTypes);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 1) || !Intrinsics.areEqual(self.message, "")) {
            output.encodeStringElement(serialDesc, 1, self.message);
        }
    }


    public final List<AuthorizationDto> getAuthorizationTypes() {
        return this.authorizationTypes;
    }


    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LoginResponseDto)) {
            return false;
        }
        LoginResponseDto loginResponseDto = (LoginResponseDto) other;
        return Intrinsics.areEqual(this.authorizationTypes, loginResponseDto.authorizationTypes) && Intrinsics.areEqual(this.message, loginResponseDto.message);
    }

    @Override
    public final int hashCode() {
        // Computes list hash times 31 plus message hash from the same two fields that equals
        // compares, so equal objects hash alike.
        return this.message.hashCode() + (this.authorizationTypes.hashCode() * 31);
    }

    @Override
    public final String toString() {
        List<AuthorizationDto> list = this.authorizationTypes;
        String str = this.message;
        StringBuilder sb = new StringBuilder();
        sb.append("LoginResponseDto(authorizationTypes=");
        sb.append(list);
        sb.append(", message=");
        sb.append(str);
        sb.append(")");
        return sb.toString();
    }


    public static final class LoginResponseDtoSerializer implements GeneratedSerializer {

        public static final LoginResponseDtoSerializer INSTANCE = new LoginResponseDtoSerializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // Fixes the serial name, the element count of two and the wire key names. Renaming a
            // key changes which input keys deserialize matches, and passing true to addElement
            // marks each element optional.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("de.rendavia.mobileservice.login.dto.LoginResponseDto", INSTANCE, 2);
            pluginGeneratedSerialDescriptor.addElement("authorization_types", true);
            pluginGeneratedSerialDescriptor.addElement("message", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }


        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(pluginGeneratedSerialDescriptor);
            KSerializer[] kSerializerArr = LoginResponseDto.childSerializers;
            String message = null;
            compositeDecoder.decodeSequentially();
            List list = null;
            boolean reading = true;
            int seen = 0;
            while (reading) {
                // An index of -1 (CompositeDecoder.DECODE_DONE) ends the loop. 0 and 1 are the
                // descriptor's element positions, and any other value throws
                // UnknownFieldException.
                int index = compositeDecoder.decodeElementIndex(pluginGeneratedSerialDescriptor);
                if (index == -1) {
                    reading = false;
                } else if (index != 0) {
                    if (index != 1) {
                        throw new UnknownFieldException(index);
                    }
                    // If message appears more than once, the last value read is the one kept.
                    message = compositeDecoder.decodeStringElement(pluginGeneratedSerialDescriptor, 1);
                    seen |= 2;
                } else {
                    list = compositeDecoder.decodeSerializableElement(pluginGeneratedSerialDescriptor, 0, kSerializerArr[0], list);
                    seen |= 1;
                }
            }
            // endStructure closes the structure opened by beginStructure and must run after the
            // loop, before the object is built.
            compositeDecoder.endStructure(pluginGeneratedSerialDescriptor);
            return new LoginResponseDto(seen, message, list);
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // Reports one serializer per element in descriptor order. Slot 1 supplies
            // StringSerializer here because the static array leaves it null.
            return new KSerializer[]{LoginResponseDto.childSerializers[0], StringSerializer.INSTANCE};
        }

        @Override
        public final void serialize(Encoder encoder, Object obj) {
            LoginResponseDto loginResponseDto = (LoginResponseDto) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(loginResponseDto, "value");
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
            // writeSelf needs the composite encoder returned by beginStructure, and endStructure
            // must close it after the fields are written.
            CompositeEncoder output = encoder.beginStructure(pluginGeneratedSerialDescriptor);
            LoginResponseDto.writeSelf(loginResponseDto, output, pluginGeneratedSerialDescriptor);
            output.endStructure(pluginGeneratedSerialDescriptor);
        }
    }

    public static final class Companion {
        /**
         * Returns the shared serializer singleton, the entry point for callers that encode or
         * decode this type.
         */
        public final KSerializer<LoginResponseDto> serializer() {
            return LoginResponseDto.LoginResponseDtoSerializer.INSTANCE;
        }

    }
}
