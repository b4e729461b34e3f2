/*
 * Carries a category's id and type strings and converts them with kotlinx.serialization through
 * the nested CategoryIdentifierDtoSerializer. Decoding collects both elements into a two-bit mask,
 * which the masked constructor then checks. Encoding writes id then type through
 * write$Self$FoundationProduct_release. Both elements are required strings, and the only
 * constructor is the masked one.
 */
package app.core;

import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class CategoryIdentifierDto {

    public static final Companion Companion = new Companion();
    private final String id;
    private final String type;

    public static final class Companion {
        public final KSerializer<CategoryIdentifierDto> serializer() {
            return CategoryIdentifierDtoSerializer.INSTANCE;
        }
    }

    public static final class CategoryIdentifierDtoSerializer implements GeneratedSerializer {
        public static final CategoryIdentifierDtoSerializer INSTANCE = new CategoryIdentifierDtoSerializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("de.rendavia.mobileservice.product.dto.CategoryIdentifierDto", INSTANCE, 2);
            // Both elements are registered as required, in the order id, type that the indexes 0
            // and 1 below rely on.
            serialDescriptor.addElement("id", false);
            serialDescriptor.addElement("type", false);
            descriptor = serialDescriptor;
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
        public final KSerializer<?>[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // The same StringSerializer instance serves both non-nullable slots.
            return new KSerializer[]{stringSerializer, stringSerializer};
        }

        @Override
        public final Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor desc = descriptor;
            CompositeDecoder input = decoder.beginStructure(desc);
            // The result is ignored; the loop below handles elements in whatever order the decoder
            // reports them.
            input.decodeSequentially();
            String id = null;
            String type = null;
            int mask = 0;
            boolean reading = true;
            while (reading) {
                int index = input.decodeElementIndex(desc);
                // -1 ends the loop. Index 0 sets bit 1 and index 1 sets bit 2, so a complete
                // object ends with mask 3. A repeated key overwrites the earlier string.
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    id = input.decodeStringElement(desc, 0);
                    mask |= 1;
                } else if (index == 1) {
                    type = input.decodeStringElement(desc, 1);
                    mask |= 2;
                } else {
                    // Indexes other than 0 and 1 raise UnknownFieldException instead of being
                    // ignored.
                    throw new UnknownFieldException(index);
                }
            }
            input.endStructure(desc);
            // Input with only id leaves mask 1, so the constructor throws a missing-field error
            // for type.
            return new CategoryIdentifierDto(mask, id, type);
        }

        @Override
        public final void serialize(Encoder encoder, Object obj) {
            CategoryIdentifierDto categoryIdentifierDto = (CategoryIdentifierDto)obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(categoryIdentifierDto, "value");
            PluginGeneratedSerialDescriptor desc = descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            CategoryIdentifierDto.write$Self$FoundationProduct_release(categoryIdentifierDto, output, desc);
            output.endStructure(desc);
        }
    }

    /** Used by the serializer; both fields must have been read. */
    public CategoryIdentifierDto(int i, String id, String type) {
        // i & 3 keeps the two element bits; any other result means id or type was not read. Other
        // callers of this constructor have to pass 3 to get an instance.
        if (3 != (i & 3)) {
            CategoryIdentifierDtoSerializer.INSTANCE.getClass();
            PluginExceptionsKt.throwMissingFieldException(i, 3, CategoryIdentifierDtoSerializer.descriptor);
            throw null;
        } else {
            this.id = id;
            this.type = type;
        }
    }

    public static final void write$Self$FoundationProduct_release(CategoryIdentifierDto self, CompositeEncoder output, PluginGeneratedSerialDescriptor serialDesc) {
        // Indexes 0 and 1 must match the descriptor order.
        output.encodeStringElement(serialDesc, 0, self.id);
        output.encodeStringElement(serialDesc, 1, self.type);
    }

    public final String getId() {
        return this.id;
    }

    public final String getType() {
        return this.type;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CategoryIdentifierDto)) {
            return false;
        }
        CategoryIdentifierDto that = (CategoryIdentifierDto)other;
        // Both strings compare by value, and areEqual also treats two nulls as equal.
        return Intrinsics.areEqual(id, that.id) && Intrinsics.areEqual(type, that.type);
    }

    public int hashCode() {
        // Computes id*31 + type. For id "a" (97) and type "b" (98) this is 97*31 + 98 = 3105. A
        // null field throws here.
        return type.hashCode() + (id.hashCode() * 31);
    }

    public String toString() {
        return StringBuilderFactory.create("CategoryIdentifierDto(id=", id, ", type=", type, ")").toString();
    }

}
