/*
 * Holds a product identifier and a map of preset DTOs keyed by string, together with a
 * kotlinx.serialization serializer. Decoding reads elements by index and records each one seen in
 * a bitmask. That mask goes to the constructor, which requires identifier and falls back to an
 * empty map for subproducts. Encoding always writes identifier and writes subproducts only when
 * defaults are to be encoded or the map is not empty. The serializers array and DESCRIPTOR are
 * built once in static initializers and shared by both directions.
 */
package app.core;

import java.util.Map;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

@WithSerializer
public final class ProductPresetsResponse {

    public static final Companion Companion;
    /**
     * Element serializers by index. Slot 0 is null because identifier is always handled with
     * ProductIdentifierSerializer.INSTANCE directly. Slot 1 is the map serializer.
     */
    public static final KSerializer<Object>[] serializers;


    private final ProductIdentifierDto identifier;
    private final Map<String, ProductPresetDto> subproducts;

    /**
     * seen1 is a bitmask of decoded fields: bit 1 is identifier, bit 2 is subproducts. Without bit
     * 1 the missing-field path is taken. Without bit 2 subproducts falls back to
     * the empty map.
     */
    public ProductPresetsResponse(int seen1, ProductIdentifierDto identifier, Map subproducts) {
        // Example: seen1 = 2 (only subproducts decoded) fails this check and takes the
        // missing-field path. seen1 = 1 keeps identifier and gets the empty map below.
        if (1 != (seen1 & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 1, ProductPresetsResponseSerializer.DESCRIPTOR);
            throw null;
        }
        this.identifier = identifier;
        if ((seen1 & 2) == 0) {
            this.subproducts = MapsKt.emptyMap();

        } else {
            this.subproducts = subproducts;
        }
    }

    /**
     * Writes element 0 unconditionally. Element 1 is skipped when it equals the empty default,
     * unless the encoder asks for defaults. Example: with an empty map and defaults off, only
     * identifier is written, and decoding that output restores the empty map through the missing
     * bit 2.
     */
    public static final void writeSelf(ProductPresetsResponse self, CompositeEncoder output, PluginGeneratedSerialDescriptor serialDesc) {
        output.encodeSerializableElement(serialDesc, 0, ProductIdentifierSerializer.INSTANCE, self.identifier);
        if (output.shouldEncodeElementDefault(serialDesc, 1) || !Intrinsics.areEqual(self.subproducts, MapsKt.emptyMap())) {
            output.encodeNullableSerializableElement(serialDesc, 1, serializers[1], self.subproducts);
        }
    }

    public final ProductIdentifierDto getIdentifier() {
        return identifier;
    }

    public final Map<String, ProductPresetDto> getSubproducts() {
        return subproducts;
    }

    @Override
    public final boolean equals(Object other) {
        boolean z;
        if (this == other) {
            z = true;
        } else {
            if (!(other instanceof ProductPresetsResponse)) {
                z = false;
            } else {
                ProductPresetsResponse productPresetsResponse = (ProductPresetsResponse) other;
                // The two fields are compared in turn with null-safe Intrinsics.areEqual. The
                // first mismatch decides the result.
                if (!Intrinsics.areEqual(identifier, productPresetsResponse.identifier)) {
                    z = false;
                } else {
                    if (!Intrinsics.areEqual(subproducts, productPresetsResponse.subproducts)) return false;
                    z = true;
                }
            }
        }
        return z;
    }

    @Override
    public final int hashCode() {
        ProductIdentifierDto productIdentifierDto = identifier;
        // Null-safe hash: the identifier hash times 31, plus the map hash. A null field counts as
        // 0.
        int hashCode = (productIdentifierDto != null ? productIdentifierDto.hashCode() : 0) * 31;
        Map<String, ProductPresetDto> map = subproducts;


        return hashCode + (map != null ? map.hashCode() : 0);
    }

    @Override
    public final String toString() {

        ProductIdentifierDto productIdentifierDto = this.identifier;
        Map<String, ProductPresetDto> map = this.subproducts;

        return "ProductPresetsResponseDto(identifier=" + productIdentifierDto + ", subproducts=" + map + ")";
    }

    public static final class Companion {
        public final KSerializer<ProductPresetsResponse> serializer() {
            return ProductPresetsResponseSerializer.INSTANCE;
        }
    }

    public static final class ProductPresetsResponseSerializer implements GeneratedSerializer {
        /**
         * Stateless serializer shared by Companion.serializer() and the missing-field check in the
         * constructor.
         */
        public static final ProductPresetsResponseSerializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor DESCRIPTOR;
        static {

            ProductPresetsResponseSerializer productPresetsResponseSerializer = new ProductPresetsResponseSerializer();
            INSTANCE = productPresetsResponseSerializer;

            // The descriptor has 2 elements. Their indices must match the decode branches and the
            // bits in seen.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("de.rendavia.mobileservice.productPresets.dto.ProductPresetsResponseDto", productPresetsResponseSerializer, 2);
            // The second argument marks whether an element is optional. identifier is required and
            // subproducts is optional, in line with the default handling in the constructor.
            pluginGeneratedSerialDescriptor.addElement("identifier", false);
            pluginGeneratedSerialDescriptor.addElement("subproducts", true);
            DESCRIPTOR = pluginGeneratedSerialDescriptor;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return DESCRIPTOR;
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            PluginGeneratedSerialDescriptor descriptor = DESCRIPTOR;

            // Every element is read between beginStructure and the endStructure call below.
            CompositeDecoder input = decoder.beginStructure(descriptor);
            KSerializer<Object>[] kSerializerArr = ProductPresetsResponse.serializers;

            // The loop below reads elements by index whatever this call returns.
            input.decodeSequentially();
            boolean z = true;

            ProductIdentifierDto productIdentifierDto = null;
            Map<String, ProductPresetDto> map = null;

            int seen = 0;
            while (z) {
                // -1 ends the loop. Index 0 decodes identifier and sets bit 1, index 1 decodes
                // subproducts and sets bit 2, and any other index throws UnknownFieldException.
                int index = input.decodeElementIndex(descriptor);
                if (index != -1) {
                    if (index != 0) {
                        if (index == 1) {
                            // The previously decoded map is passed in as the old value, so a
                            // repeated key reaches the map serializer with what was already read.
                            map = (Map<String, ProductPresetDto>) input.decodeNullableSerializableElement(descriptor, 1, kSerializerArr[1], map);
                            seen |= 2;
                        } else {
                            throw new UnknownFieldException(index);
                        }
                    } else {
                        productIdentifierDto = (ProductIdentifierDto) input.decodeSerializableElement(descriptor, 0, ProductIdentifierSerializer.INSTANCE, productIdentifierDto);
                        seen |= 1;
                    }
                } else {
                    z = false;
                }
            }

            // The structure is closed before the object is built. A missing identifier is then
            // reported by the constructor through the seen mask.
            input.endStructure(descriptor);

            return new ProductPresetsResponse(seen, productIdentifierDto, map);
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            // The class has no type parameters, so there are no type serializers.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            KSerializer<Object>[] kSerializerArr = ProductPresetsResponse.serializers;
            // Returns serializers in element order: identifier wrapped as nullable, then the
            // shared map serializer from slot 1.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(ProductIdentifierSerializer.INSTANCE), kSerializerArr[1]};
        }

        @Override
        public final void serialize(Encoder encoder, Object value) {
            ProductPresetsResponse productPresetsResponse = (ProductPresetsResponse) value;
            PluginGeneratedSerialDescriptor descriptor = DESCRIPTOR;

            CompositeEncoder output = encoder.beginStructure(descriptor);
            // Field writing goes through writeSelf, so the rule for omitting the default map lives
            // in one place.
            ProductPresetsResponse.writeSelf(productPresetsResponse, output, descriptor);
            output.endStructure(descriptor);
        }
    }

    static {
        Companion companion = new Companion();
        Companion = companion;

        KSerializer<Object>[] kSerializerArr = new KSerializer[2];
        kSerializerArr[0] = null;

        // A LinkedHashMapSerializer with String keys and ProductPresetDto values, so decoded
        // subproducts keep their input order.
        kSerializerArr[1] = (KSerializer) new LinkedHashMapSerializer(StringSerializer.INSTANCE, ProductPresetDto.ProductPresetDtoSerializer.INSTANCE);

        serializers = kSerializerArr;
    }
}
