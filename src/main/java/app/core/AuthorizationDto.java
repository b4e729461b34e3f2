/*
 * Holds an authorization entry made of a name, a type and a nested header object, and serializes
 * it with kotlinx.serialization. Companion.serializer() returns the single
 * AuthorizationDtoSerializer, whose descriptor lists the elements as name (0), type (1) and header
 * (2), none of them optional. Decoding accepts the fields in any order and passes a bit mask of
 * the fields it saw to the constructor, which throws unless all three arrived. Encoding goes
 * through writeSelf, which writes the elements in index order. Instances are immutable and
 * compare, hash and print by all three fields.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

@WithSerializer
public final class AuthorizationDto {

    /**
     * Static entry point to the serializer, so callers reach the shared instance without building
     * a new one.
     */
    public static final AuthorizationDtoCompanion Companion = new AuthorizationDtoCompanion();

    private final AuthorizationHeaderDto header;

    private final String name;

    private final String type;

    public static final class AuthorizationDtoCompanion {
        public final KSerializer<AuthorizationDto> serializer() {
            return AuthorizationDtoSerializer.INSTANCE;
        }
    }

    public static final class AuthorizationDtoSerializer implements GeneratedSerializer {

        /**
         * Stateless shared instance; the static block below builds the descriptor once, right
         * after creating it.
         */
        public static final AuthorizationDtoSerializer INSTANCE;

        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            AuthorizationDtoSerializer authorizationDtoSerializer = new AuthorizationDtoSerializer();
            INSTANCE = authorizationDtoSerializer;
            // The element count of three must match the addElement calls below; each false marks
            // an element as not optional, which is why the constructor demands all of them.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("de.rendavia.mobileservice.login.dto.AuthorizationDto", authorizationDtoSerializer, 3);
            // Element order fixes the indices used by deserialize, childSerializers and writeSelf:
            // name is 0, type is 1 and header is 2. Reordering these lines would remap every
            // index.
            pluginGeneratedSerialDescriptor.addElement("name", false);
            pluginGeneratedSerialDescriptor.addElement("type", false);
            pluginGeneratedSerialDescriptor.addElement("header", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(serialDescriptor);
            // The returned flag is ignored; fields are always read through the index loop below,
            // which handles them in any order.
            compositeDecoderBeginStructure.decodeSequentially();
            String decodedName = null;
            boolean decoding = true;
            String decodedType = null;
            AuthorizationHeaderDto decodedHeader = null;
            // Bit mask of decoded elements: 1 for name, 2 for type and 4 for header, so a complete
            // input ends with 7.
            int seenFields = 0;
            while (decoding) {
                int elementIndex = compositeDecoderBeginStructure.decodeElementIndex(serialDescriptor);
                // -1 is CompositeDecoder.DECODE_DONE, meaning the structure has no more elements.
                if (elementIndex == -1) {
                    decoding = false;
                } else if (elementIndex == 0) {
                    decodedName = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 0);
                    // A repeated name overwrites the earlier value, and the bit is already set.
                    seenFields |= 1;
                } else if (elementIndex == 1) {
                    decodedType = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 1);
                    seenFields |= 2;
                } else {
                    if (elementIndex != 2) {
                        // Any index outside the three declared elements is rejected.
                        throw new UnknownFieldException(elementIndex);
                    }
                    // The header decoded so far, or null, is passed as the previous value the
                    // decoder may build on.
                    decodedHeader = compositeDecoderBeginStructure.decodeSerializableElement(serialDescriptor, 2, AuthorizationHeaderDto.Serializer.INSTANCE, decodedHeader);
                    seenFields |= 4;
                }
            }
            compositeDecoderBeginStructure.endStructure(serialDescriptor);
            // Completeness is checked in the constructor, after endStructure has already run.
            return new AuthorizationDto(seenFields, decodedName, decodedType, decodedHeader);
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Order must match the element indices: two string serializers for name and type, then
            // the header serializer.
            return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, AuthorizationHeaderDto.Serializer.INSTANCE};
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            AuthorizationDto authorizationDto = (AuthorizationDto) value;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(authorizationDto, "value");
            PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(serialDescriptor);
            // writeSelf does all the element writes between beginStructure and endStructure.
            AuthorizationDto.writeSelf(authorizationDto, compositeEncoderBeginStructure, serialDescriptor);
            compositeEncoderBeginStructure.endStructure(serialDescriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // The type has no generic parameters, so there are no parameter serializers.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    /**
     * Called by deserialize; the first argument is the seen-fields bit mask, not a field value.
     */
    public AuthorizationDto(int seenFields, String name, String type, AuthorizationHeaderDto authorizationHeaderDto) {
        // all three fields are required
        if (7 != (seenFields & 7)) {
            AuthorizationDtoSerializer.INSTANCE.getClass();
            // Example: an input with only name and type gives a mask of 3, and 3 & 7 is 3, not 7,
            // so this call throws and reports the header as missing. Execution never continues
            // past it.
            PluginExceptionsKt.throwMissingFieldException(seenFields, 7, AuthorizationDtoSerializer.descriptor);
            throw null;
        }
        this.name = name;
        this.type = type;
        this.header = authorizationHeaderDto;
    }

    /**
     * Writes every element at its descriptor index; all three are always written because none is
     * optional.
     */
    public static final void writeSelf(AuthorizationDto authorizationDto, CompositeEncoder compositeEncoder, PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor) {
        compositeEncoder.encodeStringElement(pluginGeneratedSerialDescriptor, 0, authorizationDto.name);
        compositeEncoder.encodeStringElement(pluginGeneratedSerialDescriptor, 1, authorizationDto.type);
        compositeEncoder.encodeSerializableElement(pluginGeneratedSerialDescriptor, 2, AuthorizationHeaderDto.Serializer.INSTANCE, authorizationDto.header);
    }

    public final AuthorizationHeaderDto getHeader() {
        return this.header;
    }

    public final String getName() {
        return this.name;
    }

    public final String getType() {
        return this.type;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AuthorizationDto)) {
            return false;
        }
        AuthorizationDto authorizationDto = (AuthorizationDto) other;
        return Intrinsics.areEqual(this.name, authorizationDto.name) && Intrinsics.areEqual(this.type, authorizationDto.type) && Intrinsics.areEqual(this.header, authorizationDto.header);
    }

    @Override
    public final int hashCode() {
        // Combines as (name * 31 + type) * 31 + header, over the same fields equals compares, so
        // equal objects hash equally.
        return this.header.hashCode() + (this.name.hashCode() * 31 + this.type.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        String name = this.name;
        String type = this.type;
        AuthorizationHeaderDto authorizationHeaderDto = this.header;
        // Produces AuthorizationDto(name=…, type=…, header=…), with the header printed through its
        // own toString.
        StringBuilder builder = new StringBuilder("AuthorizationDto(name=").append(name).append(", type=").append(type).append(", header=");
        builder.append(authorizationHeaderDto);
        builder.append(")");
        return builder.toString();
    }
}
