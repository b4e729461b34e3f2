/*
 * Wrapper around one nullable ProductIdentifierDto, with a serializer that has a single required
 * element named identifier. Deserialize collects elements into a seen bit mask and passes it to
 * the constructor, which throws a missing-field error unless bit 0 is set. Serialize always writes
 * the element, null included. ProductIdentifierSerializer encodes and decodes the identifier
 * itself.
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
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

@WithSerializer
public final class ProductPresetDto {
    public static final ProductPresetDto.Companion Companion = new ProductPresetDto.Companion();
    /**
     * May be null; a null value that is present differs from a missing element, which the
     * constructor rejects.
     */
    private final ProductIdentifierDto identifier;

    public final ProductIdentifierDto getIdentifier() {
        return this.identifier;
    }

    /**
     * Writes element 0 unconditionally, so a null identifier is written out rather than skipped.
     */
    public static final void write$Self$mobileservice_sdk_auto_logging_added(ProductPresetDto self, CompositeEncoder output, PluginGeneratedSerialDescriptor serialDesc) {
        output.encodeNullableSerializableElement(serialDesc, 0, ProductIdentifierSerializer.INSTANCE, self.identifier);
    }

    /**
     * The only constructor; bit 0 of seen1 records that identifier was present in the input.
     * Example: input without the element gives seen1 0 and throws, while an element holding null
     * gives seen1 1 and a null identifier.
     */
    public ProductPresetDto(int seen1, ProductIdentifierDto identifier) {
        if (1 != (seen1 & 1)) {
            ProductPresetDto.ProductPresetDtoSerializer.INSTANCE.getClass();
            PluginExceptionsKt.throwMissingFieldException(seen1, 1, ProductPresetDtoSerializer.descriptor);
            throw null;
        } else {
            this.identifier = identifier;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ProductPresetDto)) {
            return false;
        } else {
            ProductPresetDto that = (ProductPresetDto)other;
            return Intrinsics.areEqual(this.identifier, that.identifier);
        }
    }

    @Override
    public final int hashCode() {
        ProductIdentifierDto identifier = this.identifier;
        // A null identifier hashes to 0, consistent with equals treating two null identifiers as
        // equal.
        return identifier == null ? 0 : identifier.hashCode();
    }

    @Override
    public final String toString() {
        // String.valueOf prints a null identifier as "null", giving
        // ProductPresetDto(identifier=null).
        String identifierText = String.valueOf(this.identifier);
        return "ProductPresetDto(identifier=" + identifierText + ")";
    }

    public static final class Companion {
        public final KSerializer<ProductPresetDto> serializer() {
            return ProductPresetDto.ProductPresetDtoSerializer.INSTANCE;
        }
    }

    public static final class ProductPresetDtoSerializer implements GeneratedSerializer {
        public static final ProductPresetDto.ProductPresetDtoSerializer INSTANCE = new ProductPresetDto.ProductPresetDtoSerializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        @Override
        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
            beginStructure.decodeSequentially();
            boolean condition = true;
            int seen = 0;
            ProductIdentifierDto identifier = null;

            while(condition) {
                int index = beginStructure.decodeElementIndex(serialDescriptor);
                // Index -1 ends the loop and index 0 is the identifier; any other index throws
                // UnknownFieldException.
                switch (index) {
                    case -1:
                        condition = false;
                        break;
                    case 0:
                        // The value read so far is passed as the previous value, and bit 0 is set
                        // whatever is decoded, including null.
                        identifier = (ProductIdentifierDto)beginStructure.decodeNullableSerializableElement(serialDescriptor, 0, ProductIdentifierSerializer.INSTANCE, identifier);
                        seen |= 1;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }

            beginStructure.endStructure(serialDescriptor);
            return new ProductPresetDto(seen, identifier);
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // Wrapped as nullable to match the element's nullable type.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(ProductIdentifierSerializer.INSTANCE)};
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, Object o) {
            ProductPresetDto value = (ProductPresetDto) o;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            // The element is written between beginStructure and endStructure, so it lands inside
            // this object's structure.
            write$Self$mobileservice_sdk_auto_logging_added(value, output, serialDescriptor);
            output.endStructure(serialDescriptor);
        }

        static {
            // INSTANCE is initialized above this block, so the descriptor receives a non-null
            // serializer.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("de.rendavia.mobileservice.productPresets.dto.ProductPresetDto", INSTANCE, 1);
            // false marks the element as not optional, which is why the constructor demands bit 0.
            serialDescriptor.addElement("identifier", false);
            descriptor = serialDescriptor;
        }
    }
}
