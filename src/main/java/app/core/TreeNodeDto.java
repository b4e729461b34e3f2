/*
 * Models a tree of nodes that is read from and written to a serialized form. A category node holds
 * a name, a description, identifiers and a list of child nodes, and a product node holds only a
 * product identifier. The abstract base names TreeNodeSerializer as its serializer. The category's
 * items list is serialized with an ArrayListSerializer wrapping that same TreeNodeSerializer, so
 * nested categories and products are handled recursively. Each concrete class has a Serializer
 * that decodes elements into locals, records every index seen in a bit mask and passes the mask to
 * a constructor that throws when a required element is missing.
 */
package app.core;

import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.Serializable;
import java.util.List;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable(with = TreeNodeSerializer.class)
public abstract class TreeNodeDto {
    public static final Companion Companion = new Companion();

    @Serializable
    public static final class CategoryTreeNodeDto extends TreeNodeDto {
        public static final Companion Companion = new Companion();

        /**
         * Per-index serializers shared by write$Self and the Serializer. Only index 4, the child
         * list, has an entry; the other slots are null because those elements use serializers
         * named directly.
         */
        public static final KSerializer<Object>[] childSerializers;

        private final CategoryIdentifierDto categoryIdentifier;

        private final String categoryName;

        private final String categoryDescription;

        /**
         * Not final, because setItems can replace the list after construction.
         */
        private List<? extends TreeNodeDto> items;
        private final ResourceIdentifierDto resourceIdentifier;

        private final String type;

        /**
         * Called by deserialize, where seen holds bit 1 << i for element i. 31 covers bits 0 to 4,
         * the five required elements, while bit 32, the optional resource_identifier, is checked
         * separately. For example, seen 47 (items missing) gives 47 & 31 = 15, not 31, so it
         * throws. Seen 31 passes and leaves resourceIdentifier null.
         */
        public CategoryTreeNodeDto(int seen, String type, CategoryIdentifierDto categoryIdentifier, String categoryName, String categoryDescription, List items, ResourceIdentifierDto resourceIdentifier) {
            if (31 != (seen & 31)) {
                // Reports the missing fields; never returns normally.
                PluginExceptionsKt.throwMissingFieldException(seen, 31, Serializer.descriptor);
                throw null;
            }
            this.type = type;
            this.categoryIdentifier = categoryIdentifier;
            this.categoryName = categoryName;
            this.categoryDescription = categoryDescription;
            this.items = items;
            // An unset bit 32 means the element was absent, so the field takes its default of null
            // rather than the value passed in.
            if ((seen & 32) == 0) {
                this.resourceIdentifier = null;
            } else {
                this.resourceIdentifier = resourceIdentifier;
            }
        }

        /**
         * Writes the elements in descriptor order. categoryIdentifier uses its own serializer, and
         * items uses the recursive list serializer from childSerializers[4].
         */
        public static final void write$Self(CategoryTreeNodeDto self, CompositeEncoder output, PluginGeneratedSerialDescriptor desc) {
            output.encodeStringElement(desc, 0, self.type);
            output.encodeSerializableElement(desc, 1, CategoryIdentifierDto.CategoryIdentifierDtoSerializer.INSTANCE, self.categoryIdentifier);
            output.encodeStringElement(desc, 2, self.categoryName);
            output.encodeStringElement(desc, 3, self.categoryDescription);
            output.encodeSerializableElement(desc, 4, childSerializers[4], self.items);
            // A null resourceIdentifier is left out unless output.shouldEncodeElementDefault is true. On decode, the
            // missing bit 32 restores null.
            if (output.shouldEncodeElementDefault(desc, 5) || self.resourceIdentifier != null) {
                output.encodeNullableSerializableElement(desc, 5, ResourceIdentifierDto.Serializer.INSTANCE, self.resourceIdentifier);
            }
        }

        public final String getCategoryDescription() {
            return this.categoryDescription;
        }

        public final CategoryIdentifierDto getCategoryIdentifier() {
            return this.categoryIdentifier;
        }

        public final String getCategoryName() {
            return this.categoryName;
        }

        /**
         * Casts the wildcard list to List<TreeNodeDto> and returns the stored list itself, not a
         * copy.
         */
        public final List<TreeNodeDto> getItems() {
            return (List<TreeNodeDto>) this.items;
        }

        public final ResourceIdentifierDto getResourceIdentifier() {
            return this.resourceIdentifier;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof CategoryTreeNodeDto)) {
                return false;
            }
            CategoryTreeNodeDto node = (CategoryTreeNodeDto) other;
            // All six fields are compared, including the whole items list, so whether two
            // categories are equal depends on their entire subtrees.
            return Intrinsics.areEqual(this.type, node.type) && Intrinsics.areEqual(this.categoryIdentifier, node.categoryIdentifier) && Intrinsics.areEqual(this.categoryName, node.categoryName) && Intrinsics.areEqual(this.categoryDescription, node.categoryDescription) && Intrinsics.areEqual(this.items, node.items) && Intrinsics.areEqual(this.resourceIdentifier, node.resourceIdentifier);
        }

        /**
         * Rejects null through Intrinsics.checkNotNullParameter. Because equals and hashCode read
         * items, replacing the list changes a node's equality and hash.
         */
        public final void setItems(List<? extends TreeNodeDto> items) {
            Intrinsics.checkNotNullParameter(items, "<set-?>");
            this.items = items;
        }

        public int hashCode() {
            // Folds type, categoryIdentifier, categoryName, categoryDescription and items through
            // HashCombiner with 31 at each step, then adds the resourceIdentifier hash, or 0 when
            // it is null.
            int hash = HashCombiner.combine(this.items, HashCombiner.hashString(this.categoryDescription, HashCombiner.hashString(this.categoryName, (this.categoryIdentifier.hashCode() + (this.type.hashCode() * 31)) * 31, 31), 31), 31);
            ResourceIdentifierDto resourceIdentifier = this.resourceIdentifier;
            return hash + (resourceIdentifier == null ? 0 : resourceIdentifier.hashCode());
        }

        /**
         * Lists all six fields in declaration order. items prints through the list's own toString,
         * which includes each child node's text.
         */
        public String toString() {
            String type = this.type;
            CategoryIdentifierDto categoryIdentifier = this.categoryIdentifier;
            String categoryName = this.categoryName;
            String categoryDescription = this.categoryDescription;
            List<? extends TreeNodeDto> items = this.items;
            ResourceIdentifierDto resourceIdentifier = this.resourceIdentifier;
            StringBuilder sb = new StringBuilder("CategoryTreeNodeDto(type=");
            sb.append(type);
            sb.append(", categoryIdentifier=");
            sb.append(categoryIdentifier);
            sb.append(", categoryName=");
            sb.append(categoryName).append(", categoryDescription=").append(categoryDescription).append(", items=");
            sb.append(items);
            sb.append(", resourceIdentifier=");
            sb.append(resourceIdentifier);
            sb.append(")");
            return sb.toString();
        }

        /**
         * Singleton serializer for category nodes. Its descriptor is built once in the static
         * block and reused by serialize, deserialize and getDescriptor.
         */
        public static final class Serializer implements GeneratedSerializer {

            public static final PluginGeneratedSerialDescriptor descriptor;

            public static final Serializer INSTANCE = new Serializer();

            static {
                // Six elements, of which only resource_identifier is marked optional (true). This
                // matches the constructor's mask of 31 for the first five and its separate bit 32.
                // Element names are snake_case, such as category_name, while the Java fields are
                // camelCase.
                PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("de.rendavia.mobileservice.product.dto.TreeNodeDto.CategoryTreeNodeDto", INSTANCE, 6);
                serialDescriptor.addElement("type", false);
                serialDescriptor.addElement("category_identifier", false);
                serialDescriptor.addElement("category_name", false);
                serialDescriptor.addElement("category_description", false);
                serialDescriptor.addElement("items", false);
                serialDescriptor.addElement("resource_identifier", true);
                descriptor = serialDescriptor;
            }

            @Override
            public final KSerializer<?>[] childSerializers() {
                KSerializer<Object>[] serializers = CategoryTreeNodeDto.childSerializers;
                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                // Order must match the element indices. Index 4 reuses the recursive list
                // serializer, and index 5 is wrapped by BuiltinSerializersKt.getNullable to go with the N-based read at index
                // 5.
                return new KSerializer[]{stringSerializer, CategoryIdentifierDto.CategoryIdentifierDtoSerializer.INSTANCE, stringSerializer, stringSerializer, serializers[4], BuiltinSerializersKt.getNullable(ResourceIdentifierDto.Serializer.INSTANCE)};
            }

            @Override
            public final Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
                Intrinsics.checkNotNullParameter(decoder, "decoder");
                PluginGeneratedSerialDescriptor desc = descriptor;
                // beginStructure opens the element block, and endStructure closes it after the
                // last index.
                CompositeDecoder input = decoder.beginStructure(desc);
                // The list serializer comes from the shared static array, so decoding and encoding
                // use the same recursive ArrayListSerializer.
                KSerializer<Object>[] serializers = CategoryTreeNodeDto.childSerializers;
                input.decodeSequentially();
                // seen collects bit 1 << index for each element read. Here each bit is set after
                // its element is decoded, so a decode that throws ends the whole call.
                int seen = 0;
                boolean reading = true;
                String type = null;
                CategoryIdentifierDto categoryIdentifier = null;
                String categoryName = null;
                String categoryDescription = null;
                List items = null;
                ResourceIdentifierDto resourceIdentifier = null;
                while (reading) {
                    int index = input.decodeElementIndex(desc);
                    switch (index) {
                        case -1:
                            reading = false;
                            continue;
                        case 0:
                            type = input.decodeStringElement(desc, 0);
                            seen |= 1;
                            continue;
                        case 1:
                            // The previous value is passed in so the decoder can merge a repeated
                            // element. On the first read it is null.
                            categoryIdentifier = input.decodeSerializableElement(desc, 1, CategoryIdentifierDto.CategoryIdentifierDtoSerializer.INSTANCE, categoryIdentifier);
                            seen |= 2;
                            continue;
                        case 2:
                            categoryName = input.decodeStringElement(desc, 2);
                            seen |= 4;
                            continue;
                        case 3:
                            categoryDescription = input.decodeStringElement(desc, 3);
                            seen |= 8;
                            continue;
                        case 4:
                            items = (List) input.decodeSerializableElement(desc, 4, serializers[4], items);
                            seen |= 16;
                            continue;
                        case 5:
                            // Uses the nullable read, so an explicit null in the input sets bit 32
                            // and keeps the field null.
                            resourceIdentifier = input.decodeNullableSerializableElement(desc, 5, ResourceIdentifierDto.Serializer.INSTANCE, resourceIdentifier);
                            seen |= 32;
                            continue;
                        default:
                            throw new UnknownFieldException(index);
                    }
                }
                input.endStructure(desc);
                // The constructor checks the mask: a missing required element throws, and a
                // missing resource_identifier yields null.
                return new CategoryTreeNodeDto(seen, type, categoryIdentifier, categoryName, categoryDescription, items, resourceIdentifier);
            }

            @Override
            public final kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
                return descriptor;
            }

            @Override
            public final void serialize(Encoder encoder, Object value) {
                // The cast comes before the null checks, so a value of the wrong subclass fails
                // with ClassCastException.
                CategoryTreeNodeDto node = (CategoryTreeNodeDto) value;
                Intrinsics.checkNotNullParameter(encoder, "encoder");
                Intrinsics.checkNotNullParameter(node, "value");
                PluginGeneratedSerialDescriptor desc = descriptor;
                // Opens the structure, writes through write$Self and then closes it. write$Self
                // may leave out element 5.
                CompositeEncoder output = encoder.beginStructure(desc);
                CategoryTreeNodeDto.write$Self(node, output, desc);
                output.endStructure(desc);
            }

            @Override
            public final KSerializer<?>[] typeParametersSerializers() {
                // Empty because the class is not generic.
                return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
            }
        }

        public static final class Companion {

            public final KSerializer<CategoryTreeNodeDto> serializer() {
                return Serializer.INSTANCE;
            }
        }

        static {
            // Index 4 gets an ArrayListSerializer over TreeNodeSerializer, so the base type's
            // serializer encodes each child whatever its subclass. Every other slot is null.
            childSerializers = new KSerializer[]{null, null, null, null, new ArrayListSerializer<>(TreeNodeSerializer.INSTANCE), null};
        }
    }

    public static final class Companion {

        /**
         * Returns TreeNodeSerializer.INSTANCE, the serializer named in the base class annotation,
         * rather than either subclass Serializer.
         */
        public final KSerializer<TreeNodeDto> serializer() {
            return TreeNodeSerializer.INSTANCE;
        }
    }

    @Serializable
    public static final class ProductTreeNodeDto extends TreeNodeDto {
        public static final Companion Companion = new Companion();

        private final ProductIdentifierDto productIdentifier;

        /**
         * seen must have bit 1 set, which means product_identifier was read; with seen 0 the
         * missing-field exception is thrown. The parameter annotation names
         * ProductIdentifierSerializer, the same serializer that write$Self and deserialize use.
         */
        public ProductTreeNodeDto(int seen, @Serializable(with = ProductIdentifierSerializer.class) ProductIdentifierDto productIdentifier) {
            if (1 != (seen & 1)) {
                PluginExceptionsKt.throwMissingFieldException(seen, 1, Serializer.descriptor);
                throw null;
            }
            this.productIdentifier = productIdentifier;
        }

        public static final void write$Self(ProductTreeNodeDto self, CompositeEncoder output, PluginGeneratedSerialDescriptor desc) {
            // Writes element 0 with ProductIdentifierSerializer on every call; no element is
            // optional.
            output.encodeSerializableElement(desc, 0, ProductIdentifierSerializer.INSTANCE, self.productIdentifier);
        }

        public final ProductIdentifierDto getProductIdentifier() {
            return this.productIdentifier;
        }

        public boolean equals(Object other) {
            return this == other || ((other instanceof ProductTreeNodeDto) && Intrinsics.areEqual(this.productIdentifier, ((ProductTreeNodeDto) other).productIdentifier));
        }

        public int hashCode() {
            return this.productIdentifier.hashCode();
        }

        public String toString() {
            return "ProductTreeNodeDto(productIdentifier=" + this.productIdentifier + ")";
        }

        /**
         * Singleton returned by ProductTreeNodeDto.Companion.serializer().
         */
        public static final class Serializer implements GeneratedSerializer {

            public static final PluginGeneratedSerialDescriptor descriptor;

            public static final Serializer INSTANCE = new Serializer();

            static {
                // One required element, product_identifier, so the constructor's mask is 1.
                PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("de.rendavia.mobileservice.product.dto.TreeNodeDto.ProductTreeNodeDto", INSTANCE, 1);
                serialDescriptor.addElement("product_identifier", false);
                descriptor = serialDescriptor;
            }

            @Override
            public final KSerializer<?>[] childSerializers() {
                return new KSerializer[]{ProductIdentifierSerializer.INSTANCE};
            }

            @Override
            public final Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
                Intrinsics.checkNotNullParameter(decoder, "decoder");
                PluginGeneratedSerialDescriptor desc = descriptor;
                CompositeDecoder input = decoder.beginStructure(desc);
                input.decodeSequentially();
                int seen = 0;
                boolean reading = true;
                ProductIdentifierDto productIdentifier = null;
                while (reading) {
                    int index = input.decodeElementIndex(desc);
                    // -1 ends the loop. Index 0 is the only element, and any other index throws
                    // UnknownFieldException.
                    if (index == -1) {
                        reading = false;
                    } else {
                        if (index != 0) {
                            throw new UnknownFieldException(index);
                        }
                        productIdentifier = (ProductIdentifierDto) input.decodeSerializableElement(desc, 0, ProductIdentifierSerializer.INSTANCE, productIdentifier);
                        // Assigning 1 instead of OR-ing is enough because bit 1 is the only bit
                        // this class uses.
                        seen = 1;
                    }
                }
                input.endStructure(desc);
                return new ProductTreeNodeDto(seen, productIdentifier);
            }

            @Override
            public final kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
                return descriptor;
            }

            @Override
            public final void serialize(Encoder encoder, Object value) {
                ProductTreeNodeDto node = (ProductTreeNodeDto) value;
                Intrinsics.checkNotNullParameter(encoder, "encoder");
                Intrinsics.checkNotNullParameter(node, "value");
                PluginGeneratedSerialDescriptor desc = descriptor;
                CompositeEncoder output = encoder.beginStructure(desc);
                ProductTreeNodeDto.write$Self(node, output, desc);
                output.endStructure(desc);
            }

            @Override
            public final KSerializer<?>[] typeParametersSerializers() {
                return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
            }
        }

        public static final class Companion {

            public final KSerializer<ProductTreeNodeDto> serializer() {
                return Serializer.INSTANCE;
            }
        }
    }
}
