/*
 * kotlinx.serialization model holding two required lists, products and categoryTree.
 * Companion.serializer returns the singleton ProductResponseDtoSerializer, whose descriptor
 * declares two elements. deserialize reads element indexes until the end marker and records each
 * one seen in a bit mask. The constructor then rejects the result unless both bits are set.
 * serialize opens a structure, lets the static write emit both fields, and closes it. The static
 * childSerializers array, built in this class's static block, is shared by deserialize, write and
 * childSerializers().
 */
package app.core;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

@Serializable
public final class ProductResponseDto {
    public static final Companion Companion = new Companion();
    /**
     * Indexed like the descriptor: 0 serializes the ProductDto list and 1 the tree-node list.
     */
    public static final KSerializer<Object>[] childSerializers;
    private final List<ProductDto> products;
    private final List<TreeNodeDto> categoryTree;


    public static final class Companion {
        public final KSerializer<ProductResponseDto> serializer() {
            return ProductResponseDtoSerializer.INSTANCE;
        }
    }

    public static final class ProductResponseDtoSerializer implements GeneratedSerializer {
        public static final ProductResponseDtoSerializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Returns a new array on each call, so writes to it leave the static childSerializers
            // unchanged.
            return new KSerializer[]{childSerializers[0], childSerializers[1]};
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }


        @Override
        public Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor descriptor2 = descriptor;
            CompositeDecoder beginStructure = decoder.beginStructure(descriptor2);
            KSerializer<Object>[] serializers = childSerializers;
            // Its result is not used, so decoding always goes through the index loop below, which
            // accepts the fields in any order.
            beginStructure.decodeSequentially();
            List productList = null;
            // Bit mask of fields read: 1 for products, 2 for categories. For example, input with
            // only products leaves seen at 1.
            int seen = 0;
            boolean reading = true;
            List categoryList = null;
            while (reading) {
                int decodeElementIndex = beginStructure.decodeElementIndex(descriptor2);
                // -1 is the decoder's end-of-structure marker.
                if (decodeElementIndex == -1) {
                    reading = false;
                } else if (decodeElementIndex == 0) {
                    productList = (List) beginStructure.decodeSerializableElement(descriptor2, 0, serializers[0], productList);
                    seen |= 1;
                } else if (decodeElementIndex != 1) {
                    // Any index other than -1, 0 or 1 aborts decoding with UnknownFieldException.
                    throw new UnknownFieldException(decodeElementIndex);
                } else {
                    categoryList = (List) beginStructure.decodeSerializableElement(descriptor2, 1, serializers[1], categoryList);
                    seen |= 2;
                }
            }
            beginStructure.endStructure(descriptor2);
            // The constructor checks seen, so a missing field fails here instead of producing a
            // null list.
            return new ProductResponseDto(seen, productList, categoryList);
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            ProductResponseDto value = (ProductResponseDto) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            PluginGeneratedSerialDescriptor descriptor2 = descriptor;
            CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
            ProductResponseDto.write(value, beginStructure, descriptor2);
            beginStructure.endStructure(descriptor2);
        }

        static {
            ProductResponseDtoSerializer serializer = new ProductResponseDtoSerializer();
            INSTANCE = serializer;
            // The element count 2 must match the two addElement calls and the indexes handled in
            // deserialize.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("de.rendavia.mobileservice.product.dto.ProductResponseDto", serializer, 2);
            serialDescriptor.addElement("products", false);
            // In serialized form the second element is named categories, while the field is
            // categoryTree.
            serialDescriptor.addElement("categories", false);
            descriptor = serialDescriptor;
        }
    }

    public ProductResponseDto(int seen, List products, List categoryTree) {
        // Both bits must be set. seen 3 passes, while 1 or 2 means a field was absent, and
        // throwMissingFieldException reports it against the descriptor.
        if (3 != (seen & 3)) {
            ProductResponseDtoSerializer.INSTANCE.getClass();
            PluginExceptionsKt.throwMissingFieldException(seen, 3, ProductResponseDtoSerializer.descriptor);
            throw null;
        }
        this.products = products;
        this.categoryTree = categoryTree;
    }

    public final List<TreeNodeDto> getCategoryTree() {
        return this.categoryTree;
    }

    public final List<ProductDto> getProducts() {
        return this.products;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProductResponseDto)) {
            return false;
        }
        ProductResponseDto productResponseDto = (ProductResponseDto) obj;
        if (!Intrinsics.areEqual(this.products, productResponseDto.products)) {
            return false;
        }
        return Intrinsics.areEqual(this.categoryTree, productResponseDto.categoryTree);
    }

    @Override
    public int hashCode() {
        // Combines the two list hashes with the multiplier 31, using the same two fields that
        // equals compares.
        return (this.products.hashCode() * 31) + this.categoryTree.hashCode();
    }

    @Override
    public String toString() {
        return "ProductResponseDto(products=" + this.products + ", categoryTree=" + this.categoryTree + ')';
    }

    static {
        // Each entry wraps an element serializer in ArrayListSerializer, so each field is encoded
        // as a list of its elements.
        ArrayListSerializer arrayListSerializer = new ArrayListSerializer(ProductDto.ProductDtoSerializer.INSTANCE);
        childSerializers = new KSerializer[]{arrayListSerializer, new ArrayListSerializer(TreeNodeSerializer.INSTANCE)};
    }


    /**
     * Writes both fields unconditionally, index 0 then 1, to match the descriptor; the caller must
     * open the structure before this call and close it afterwards.
     */
    public static final void write(ProductResponseDto self, CompositeEncoder output, PluginGeneratedSerialDescriptor serialDesc) {
        KSerializer<Object>[] serializers = childSerializers;
        output.encodeSerializableElement(serialDesc, 0, serializers[0], self.products);
        output.encodeSerializableElement(serialDesc, 1, serializers[1], self.categoryTree);
    }
}
