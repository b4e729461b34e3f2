/*
 * Holds an authorization header as three required strings (name, type, value) and lets
 * kotlinx.serialization encode and decode it. Serializer.deserialize reads elements in whatever
 * order the decoder yields them and records each one it sees as a bit in a mask. It then hands
 * that mask to the four-argument constructor, which refuses to build the object unless all three
 * bits are set. Serializer.serialize opens a structure and delegates to writeSelf, which writes
 * indices 0, 1 and 2 to match the descriptor built in Serializer's static block.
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
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class AuthorizationHeaderDto {

    /**
     * Entry point for callers; its serializer() returns the shared Serializer.INSTANCE.
     */
    public static final AuthorizationHeaderDto.Companion Companion = new AuthorizationHeaderDto.Companion();

    private final String name;

    private final String type;

    private final String value;

    /**
     * mask0 uses bit 1 for name, bit 2 for type and bit 4 for value, as set by
     * Serializer.deserialize.
     */
    public AuthorizationHeaderDto(int mask0, String name, String type, String value) {

        // All three bits must be set. For example, a mask of 5 (name and value seen, type absent)
        // gives 5 & 7 = 5, which is not 7, so the missing-field exception is thrown.
        if (7 != (mask0 & 7)) {
            PluginExceptionsKt.throwMissingFieldException(mask0, 7, Serializer.descriptor);

            // The helper always throws; this statement only tells Java that control cannot
            // continue to the assignments.
            throw null;
        }

        this.name = name;
        this.type = type;
        this.value = value;
    }

    /**
     * The element indices written here must match the addElement order in Serializer's static
     * block, or a decoder would place each string in the wrong field.
     */
    public static final void writeSelf(final AuthorizationHeaderDto self,
                                       final CompositeEncoder output,
                                       final PluginGeneratedSerialDescriptor serialDesc) {

        output.encodeStringElement(serialDesc, 0, self.name);
        output.encodeStringElement(serialDesc, 1, self.type);
        output.encodeStringElement(serialDesc, 2, self.value);
    }

    public final String getName() {
        return this.name;
    }

    public final String getType() {
        return this.type;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public final boolean equals(Object object) {

        if (this == object) {
            return true;
        }

        if (!(object instanceof AuthorizationHeaderDto)) {
            return false;
        }

        AuthorizationHeaderDto other = (AuthorizationHeaderDto) object;

        // Intrinsics.areEqual compares with equals while tolerating null on either side.
        return Intrinsics.areEqual(this.name, other.name)
                && Intrinsics.areEqual(this.type, other.type)
                && Intrinsics.areEqual(this.value, other.value);
    }

    @Override
    public final int hashCode() {
        // Combines the three fields as (name·31 + type)·31 + value, keeping hashCode consistent
        // with equals over the same fields.
        int hash = this.name.hashCode() * 31;
        int combined = (hash + this.type.hashCode()) * 31;
        return this.value.hashCode() + combined;
    }

    @Override
    public final String toString() {
        String name = this.name;
        String type = this.type;
        String value = this.value;
        return new StringBuilder("AuthorizationHeaderDto(name=").append(name).append(", type=").append(type).append(", value=").append(value).append(")").toString();
    }

    public static final class Serializer implements GeneratedSerializer {

        public static final AuthorizationHeaderDto.Serializer INSTANCE = new AuthorizationHeaderDto.Serializer();

        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // Declares three elements, none optional (false), in the order name, type, value.
            // Those positions are the indices used by writeSelf and by the switch in deserialize.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("de.rendavia.mobileservice.login.dto.AuthorizationHeaderDto", INSTANCE, 3);
            serialDescriptor.addElement("name", false);
            serialDescriptor.addElement("type", false);
            serialDescriptor.addElement("value", false);
            descriptor = serialDescriptor;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            PluginGeneratedSerialDescriptor desc = descriptor;
            String name = null;
            CompositeDecoder compositeDecoder = decoder.beginStructure(desc);
            String type = null;
            // Its return value is not used, so elements are always read through the index loop
            // below, which accepts any order.
            compositeDecoder.decodeSequentially();

            int i = 0;
            String value = null;
            boolean cont = true;
            while (cont) {
                // -1 ends the loop once the decoder has no more elements; any index outside 0 to 2
                // throws UnknownFieldException.
                int index = compositeDecoder.decodeElementIndex(desc);
                switch (index) {
                    case 0:
                        name = compositeDecoder.decodeStringElement(desc, 0);
                        i |= 1;
                        break;
                    case 1:
                        type = compositeDecoder.decodeStringElement(desc, 1);
                        i |= 2;
                        break;
                    case 2:
                        value = compositeDecoder.decodeStringElement(desc, 2);
                        i |= 4;
                        break;
                    case -1:
                        cont = false;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }

            compositeDecoder.endStructure(desc);

            // A field the input never supplied stays null and its bit stays clear, so the
            // constructor throws instead of building a partial object.
            return new AuthorizationHeaderDto(i, name, type, value);
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            // The class has no type parameters, so there are no parameter serializers to report.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;

            // One String serializer per element, in descriptor order.
            return new KSerializer[] { stringSerializer, stringSerializer, stringSerializer };
        }

        @Override
        public final void serialize(Encoder encoder, Object object) {
            AuthorizationHeaderDto value = (AuthorizationHeaderDto) object;

            PluginGeneratedSerialDescriptor serialDesc = descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDesc);

            AuthorizationHeaderDto.writeSelf(value, compositeEncoder, serialDesc);
            compositeEncoder.endStructure(serialDesc);
        }
    }

    public static final class Companion {

        public final KSerializer<AuthorizationHeaderDto> serializer() {
            return AuthorizationHeaderDto.Serializer.INSTANCE;
        }
    }
}
