/*
 * Wraps a single nullable ProductIdentifierDto and converts it to and from a kotlinx.serialization
 * format under the element name identifier. Serializer.deserialize collects the element into a
 * local value and a presence mask, then passes both to the mask constructor, which rejects input
 * that lacks the element. Serializer.serialize opens a structure and lets writeSelf write the
 * element. The element must be present on read but may carry a null value.
 */
package app.core;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;

@Serializable
public final class VoucherProductDto {
    public static final Companion Companion = new Companion();
    private final ProductIdentifierDto identifierDto;

    public static final class Serializer implements GeneratedSerializer {
        public static final Serializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            Serializer serializer = new Serializer();
            INSTANCE = serializer;
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("de.rendavia.mobileservice.cartPrice.dto.VoucherProductDto", serializer, 1);
            // false marks the element as not optional, which is why the mask constructor requires
            // bit 0.
            pluginGeneratedSerialDescriptor.addElement("identifier", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // The nullable wrapper matches the nullable read and write of element 0, so an
            // explicit null value is accepted.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(ProductIdentifierSerializer.INSTANCE)};
        }

        @Override
        public final kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
            beginStructure.decodeSequentially();
            ProductIdentifierDto identifier = null;
            boolean z = true;
            int i2 = 0;
            while (z) {
                // -1 ends the loop, and 0 is the only index this descriptor defines.
                int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
                if (decodeElementIndex != -1) {
                    if (decodeElementIndex == 0) {
                        // Decoding an explicit null still sets bit 0, so a present-but-null
                        // identifier passes the constructor check while an absent one does not.
                        identifier = (ProductIdentifierDto) beginStructure.decodeNullableSerializableElement(serialDescriptor, 0, ProductIdentifierSerializer.INSTANCE, identifier);
                        i2 |= 1;
                    } else {
                        // Any other index aborts decoding with UnknownFieldException rather than
                        // being skipped.
                        throw new UnknownFieldException(decodeElementIndex);
                    }
                } else {
                    z = false;
                }
            }
            beginStructure.endStructure(serialDescriptor);
            return new VoucherProductDto(i2, identifier);
        }

        @Override
        public final void serialize(Encoder encoder, Object o) {
            VoucherProductDto value = (VoucherProductDto) o;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
            VoucherProductDto.writeSelf(value, beginStructure, serialDescriptor);
            beginStructure.endStructure(serialDescriptor);
        }
    }

    // Bit 0 of the mask tells whether the identifier was present in the decoded input.
    public VoucherProductDto(int i, ProductIdentifierDto productIdentifierDto) {
        // If PluginExceptionsKt.throwMissingFieldException ever returns, throw null raises a NullPointerException, so construction never
        // completes with bit 0 unset.
        if (1 != (i & 1)) {
            // Receives the actual mask, the required pattern 1 and the descriptor; for example, a
            // mask of 0 here means the identifier element never appeared in the input.
            PluginExceptionsKt.throwMissingFieldException(i, 1, Serializer.descriptor);
            throw null;
        }
        this.identifierDto = productIdentifierDto;
    }

    /**
     * This constructor performs no presence check and accepts a null identifier.
     */
    public VoucherProductDto(ProductIdentifierDto productIdentifierDto) {
        this.identifierDto = productIdentifierDto;
    }

    public static final void writeSelf(VoucherProductDto self, CompositeEncoder output, PluginGeneratedSerialDescriptor serialDesc) {
        // There is no shouldEncodeElementDefault check, so the identifier is passed to the encoder
        // even when it is null.
        output.encodeNullableSerializableElement(serialDesc, 0, ProductIdentifierSerializer.INSTANCE, self.identifierDto);
    }

    public final ProductIdentifierDto getIdentifierDto() {
        return this.identifierDto;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VoucherProductDto)) {
            return false;
        }
        return Intrinsics.areEqual(this.identifierDto, ((VoucherProductDto) other).identifierDto);
    }

    @Override
    public final int hashCode() {
        ProductIdentifierDto productIdentifierDto = this.identifierDto;
        // A null identifier hashes to 0, which keeps hashCode consistent with equals treating two
        // null identifiers as equal.
        if (productIdentifierDto == null) {
            return 0;
        }
        return productIdentifierDto.hashCode();
    }

    @Override
    public final String toString() {
        return "VoucherProductDto(identifierDto=" + this.identifierDto + ")";
    }

    public static final class Companion {
        public final KSerializer<VoucherProductDto> serializer() {
            return Serializer.INSTANCE;
        }
    }
}
