/*
 * Holds a credit entry with four required values: an identifier and the name, description and
 * credit strings. It carries its own kotlinx.serialization serializer. Decoding reads elements in
 * whatever order the decoder returns them and records each one in a bitmask. The constructor
 * receives that mask and rejects the object unless all four were seen. Encoding goes through the
 * static write method, which emits the elements in descriptor index order, and equality and
 * hashing cover all four fields.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.UnknownFieldException;

@Serializable
public final class CreditDto {
    /**
     * Gives Kotlin-style access to the shared serializer through serializer().
     */
    public static final CreditDtoCompanion Companion = new CreditDtoCompanion();

    private final String credit;

    private final String description;

    private final ProductIdentifierDto identifier;

    private final String name;

    public static final class CreditDtoCompanion {
        public final KSerializer<CreditDto> serializer() {
            return CreditDtoSerializer.INSTANCE;
        }
    }

    public static final class CreditDtoSerializer implements GeneratedSerializer {
        public static final CreditDtoSerializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // The addElement order fixes the indices 0 to 3 that deserialize, write and
            // childSerializers all rely on; the false flag marks each element as not optional,
            // which is why the constructor demands all four.
            CreditDtoSerializer creditDtoSerializer = new CreditDtoSerializer();
            INSTANCE = creditDtoSerializer;
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("de.rendavia.mobileservice.sync.dto.CreditDto", creditDtoSerializer, 4);
            pluginGeneratedSerialDescriptor.addElement("identifier", false);
            pluginGeneratedSerialDescriptor.addElement("name", false);
            pluginGeneratedSerialDescriptor.addElement("description", false);
            pluginGeneratedSerialDescriptor.addElement("credit", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final KSerializer[] typeParametersSerializers() {
            // The class has no type parameters, so the array is empty.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
            CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(pluginGeneratedSerialDescriptor);
            compositeDecoderBeginStructure.decodeSequentially();
            // Bit n of i is set once element n has been decoded: identifier 1, name 2, description
            // 4, credit 8.
            int i = 0;
            String stringElement = null;
            ProductIdentifierDto creditIdentifier = null;
            String stringElement2 = null;
            String stringElement3 = null;
            while (true) {
                int iDecodeElementIndex = compositeDecoderBeginStructure.decodeElementIndex(pluginGeneratedSerialDescriptor);
                // -1 ends the structure; the mask and whatever values were read go to the
                // constructor, which does the required-field check.
                if (iDecodeElementIndex == -1) {
                    compositeDecoderBeginStructure.endStructure(pluginGeneratedSerialDescriptor);
                    return new CreditDto(i, creditIdentifier, stringElement, stringElement2, stringElement3);
                }
                // A key seen twice overwrites the earlier value, and setting its bit again changes
                // nothing.
                if (iDecodeElementIndex != 0) {
                    if (iDecodeElementIndex == 1) {
                        stringElement = compositeDecoderBeginStructure.decodeStringElement(pluginGeneratedSerialDescriptor, 1);
                        i |= 2;
                    } else if (iDecodeElementIndex == 2) {
                        stringElement2 = compositeDecoderBeginStructure.decodeStringElement(pluginGeneratedSerialDescriptor, 2);
                        i |= 4;
                    } else {
                        if (iDecodeElementIndex != 3) {
                            // Any index outside 0 to 3 fails decoding instead of being skipped.
                            throw new UnknownFieldException(iDecodeElementIndex);
                        }
                        stringElement3 = compositeDecoderBeginStructure.decodeStringElement(pluginGeneratedSerialDescriptor, 3);
                        i |= 8;
                    }
                } else {
                    // The earlier identifier, or null, is passed as the prior value, so a repeated
                    // identifier key is decoded with the first result available.
                    creditIdentifier = (ProductIdentifierDto) compositeDecoderBeginStructure.decodeSerializableElement(pluginGeneratedSerialDescriptor, 0, ProductIdentifierSerializer.INSTANCE, creditIdentifier);
                    i |= 1;
                }
            }
        }

        @Override
        public final void serialize(Encoder encoder, Object obj) {
            CreditDto value = (CreditDto) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
            CompositeEncoder structureEncoder = encoder.beginStructure((SerialDescriptor) pluginGeneratedSerialDescriptor);
            // write must run between beginStructure and endStructure, which is why serialize wraps
            // it in that pair.
            CreditDto.write(value, structureEncoder, pluginGeneratedSerialDescriptor);
            structureEncoder.endStructure((SerialDescriptor) pluginGeneratedSerialDescriptor);
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Order must match the element indices: the identifier serializer at 0, then one
            // string serializer for each of 1 to 3.
            return new KSerializer[]{ProductIdentifierSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE};
        }
    }

    public CreditDto(int i, ProductIdentifierDto creditIdentifier, String str, String str2, String str3) {
        // 15 has all four bits set; for example, a payload without description gives i = 1|2|8 =
        // 11, and 11 & 15 != 15, so throwMissingFieldException reports the gap against the
        // descriptor.
        if (15 != (i & 15)) {
            CreditDtoSerializer creditDtoSerializer = CreditDtoSerializer.INSTANCE;
            PluginExceptionsKt.throwMissingFieldException(i, 15, CreditDtoSerializer.descriptor);
            throw null;
        }
        this.identifier = creditIdentifier;
        this.name = str;
        this.description = str2;
        this.credit = str3;
    }

    /**
     * Static and given the encoder explicitly so serialize can call it inside a structure it has
     * already opened; every element is written and none is left out as a default.
     */
    public static final void write(CreditDto creditDto, CompositeEncoder structureEncoder, PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor) {
        structureEncoder.encodeSerializableElement(pluginGeneratedSerialDescriptor, 0, ProductIdentifierSerializer.INSTANCE, creditDto.identifier);
        structureEncoder.encodeStringElement(pluginGeneratedSerialDescriptor, 1, creditDto.name);
        structureEncoder.encodeStringElement(pluginGeneratedSerialDescriptor, 2, creditDto.description);
        structureEncoder.encodeStringElement(pluginGeneratedSerialDescriptor, 3, creditDto.credit);
    }

    public final String getCredit() {
        return this.credit;
    }

    public final String getDescription() {
        return this.description;
    }

    public final ProductIdentifierDto getIdentifier() {
        return this.identifier;
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public final int hashCode() {
        // Chains the fields in the same order equals uses: the identifier hash times 31, then name
        // and description folded in through HashCombiner.hashString with multiplier 31, and the
        // credit hash added last. Objects equal under equals therefore hash alike.
        int iHashCode = this.identifier.hashCode() * 31;
        int nameHash = HashCombiner.hashString(this.name, iHashCode, 31);
        int descriptionHash = HashCombiner.hashString(this.description, nameHash, 31);
        return this.credit.hashCode() + descriptionHash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CreditDto(identifier=");
        sb.append(this.identifier);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(", credit=");
        sb.append(this.credit);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CreditDto)) {
            return false;
        }
        CreditDto creditDto = (CreditDto) obj;
        // Compares the same four fields that hashCode uses, each with areEqual.
        return Intrinsics.areEqual(this.identifier, creditDto.identifier) && Intrinsics.areEqual(this.name, creditDto.name) && Intrinsics.areEqual(this.description, creditDto.description) && Intrinsics.areEqual(this.credit, creditDto.credit);
    }
}
