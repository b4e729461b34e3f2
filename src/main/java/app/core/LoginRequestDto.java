/*
 * Holds the credentials of a login request and lets kotlinx.serialization encode and decode it as
 * a structure with one required element, credentials. Serializer builds one descriptor once and
 * shares it. serialize opens a structure and hands the element write to writeSelf. deserialize
 * reads element indices in a loop, records the ones it has read in a bit mask, and passes that
 * mask to the checking constructor. Companion.serializer returns the shared Serializer instance.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

/**
 * Serializable DTO holding the credentials of a login request.
 */
@Serializable
public final class LoginRequestDto {
    public static final Companion Companion = new Companion();
    private final AuthCredentialsDto credentials;

    // Used by the generated deserializer; fails if the credentials element was not read.
    public LoginRequestDto(int seenFields, AuthCredentialsDto credentials) {
        // Bit 0 stands for element 0, credentials. For example, a mask of 0 means the input never
        // held it, so the missing-field exception is raised, while a mask of 1 passes.
        if (1 != (seenFields & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 1, Serializer.descriptor);
            throw null;
        }
        this.credentials = credentials;
    }

    public LoginRequestDto(AuthCredentialsDto credentials) {
        this.credentials = credentials;
    }

    /**
     * Writes element 0 with the nested credentials serializer. The caller must open the structure
     * before this call and close it afterwards, as serialize does.
     */
    public static final void writeSelf(LoginRequestDto self, CompositeEncoder output, PluginGeneratedSerialDescriptor serialDescriptor) {
        output.encodeSerializableElement(serialDescriptor, 0, AuthCredentialsDto.Serializer.INSTANCE, self.credentials);
    }

    public final AuthCredentialsDto getCredentials() {
        return credentials;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LoginRequestDto)) {
            return false;
        }
        LoginRequestDto request = (LoginRequestDto) other;
        // Equality rests only on credentials, compared with a null-aware check.
        if (!Intrinsics.areEqual(credentials, request.credentials)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return credentials.hashCode();
    }

    @Override
    public final String toString() {
        return "LoginRequestDto(credentials=" + credentials + ")";
    }

    public static final class Serializer implements GeneratedSerializer {
        public static final Serializer INSTANCE = new Serializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // The third argument, 1, is the element count. The serial name given here, rather than
            // the Java class name, identifies the structure to formats.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("de.rendavia.mobileservice.login.dto.LoginRequestDto", INSTANCE, 1);
            // False marks credentials as not optional, which the checking constructor enforces
            // through bit 0.
            serialDescriptor.addElement("credentials", false);
            descriptor = serialDescriptor;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder input = decoder.beginStructure(serialDescriptor);
            input.decodeSequentially();
            // readMore stays 1 until decodeElementIndex returns -1, which marks the end of the
            // structure.
            int readMore = 1;
            AuthCredentialsDto credentials = null;
            int seenFields = 0;
            while (readMore != 0) {
                int index = input.decodeElementIndex(serialDescriptor);
                if (index != -1) {
                    // Only index 0 exists, so any other index ends decoding with an exception and
                    // is not skipped.
                    if (index != 0) {
                        throw new UnknownFieldException(index);
                    }
                    // The value read so far is passed back as the previous value, and bit 0 is set
                    // each time the element is read.
                    credentials = input.decodeSerializableElement(serialDescriptor, 0, AuthCredentialsDto.Serializer.INSTANCE, credentials);
                    seenFields |= 1;
                    continue;
                }
                readMore = 0;
            }
            // The structure is closed before the constructor runs, so the check for missing fields
            // happens only after all input for this object has been read.
            input.endStructure(serialDescriptor);
            return new LoginRequestDto(seenFields, credentials);
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // Returns one serializer for each element, in the same order as the descriptor.
            return new KSerializer[]{AuthCredentialsDto.Serializer.INSTANCE};
        }

        @Override
        public final void serialize(Encoder encoder, Object value) {
            // The cast runs before the null checks, so a value of another type fails with
            // ClassCastException.
            LoginRequestDto request = (LoginRequestDto) value;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(request, "value");
            PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            LoginRequestDto.writeSelf(request, output, serialDescriptor);
            output.endStructure(serialDescriptor);
        }
    }

    public static final class Companion {
        public final KSerializer<LoginRequestDto> serializer() {
            return Serializer.INSTANCE;
        }
    }
}
