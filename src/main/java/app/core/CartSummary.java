/*
 * Kotlinx serialization for the cart summary, written out in plugin style. The serializer object
 * decodes keys into locals, records each key it saw as a bit in a mask, and passes the mask to the
 * constructor, which fills the gaps with defaults. Encoding goes through writeSelf between
 * beginStructure and endStructure. The static childSerializers array is shared by encoding,
 * decoding and the descriptor's childSerializers().
 */
package app.core;

import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/**
 * The cart's summary: the layout blocks shown with the cart and the errors found for it. Both lists
 * are empty when absent.
 */
@Serializable
public final class CartSummary {
    /**
     * Index 0 serializes the layout block list and index 1 the error list; the indices match the
     * descriptor's element order.
     */
    public static final KSerializer[] childSerializers = {
            new ArrayListSerializer<>(LayoutBlock.LayoutBlockSerializer.INSTANCE),
            new ArrayListSerializer<>(ValidationErrorDto.ValidationErrorDtoSerializer.INSTANCE)};
    private final List<LayoutBlock> layoutBlocks;
    private final List<ValidationErrorDto> errors;

    /**
     * Bit 1 marks layout_blocks as read and bit 2 errors; e.g. a JSON object holding only errors
     * gives seenFields 2, so layoutBlocks becomes the empty list even though its argument is null.
     */
    public CartSummary(int seenFields, List<LayoutBlock> layoutBlocks, List<ValidationErrorDto> errors) {
        this.layoutBlocks = (seenFields & 1) == 0 ? CollectionsKt.emptyList() : layoutBlocks;
        this.errors = (seenFields & 2) == 0 ? CollectionsKt.emptyList() : errors;
    }

    @SuppressWarnings("unchecked")
    public static void writeSelf(CartSummary self, CompositeEncoder output, PluginGeneratedSerialDescriptor serialDesc) {
        // An empty list equals the default, so it is left out unless the encoder asks for
        // defaults; a non-empty list is always written.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || !self.layoutBlocks.isEmpty()) {
            output.encodeSerializableElement(serialDesc, 0, childSerializers[0], self.layoutBlocks);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 1) || !self.errors.isEmpty()) {
            output.encodeSerializableElement(serialDesc, 1, childSerializers[1], self.errors);
        }
    }

    public final List<LayoutBlock> getLayoutBlocks() {
        return this.layoutBlocks;
    }

    public final List<ValidationErrorDto> getErrors() {
        return this.errors;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CartSummary)) {
            return false;
        }
        CartSummary that = (CartSummary) other;
        return Intrinsics.areEqual(this.layoutBlocks, that.layoutBlocks) && Intrinsics.areEqual(this.errors, that.errors);
    }

    @Override
    public int hashCode() {
        // Combines the two list hashes as 31 times the first plus the second, in line with equals,
        // which compares both lists.
        return this.layoutBlocks.hashCode() * 31 + this.errors.hashCode();
    }

    @Override
    public String toString() {
        return "CartSummary(layoutBlocks=" + this.layoutBlocks + ", errors=" + this.errors + ")";
    }

    public static final class CartSummarySerializer implements GeneratedSerializer<CartSummary> {
        public static final CartSummarySerializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            CartSummarySerializer serializer = new CartSummarySerializer();
            INSTANCE = serializer;
            PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("de.rendavia.mobileservice.cartPrice.dto.CartSummaryDto", serializer, 2);
            // The true flag makes the key optional, so input without it decodes instead of
            // failing.
            serialDesc.addElement("layout_blocks", true);
            serialDesc.addElement("errors", true);
            descriptor = serialDesc;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // A fresh array on each call, holding the same shared serializer instances.
            return new KSerializer[]{childSerializers[0], childSerializers[1]};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, CartSummary value) {
            PluginGeneratedSerialDescriptor serialDesc = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            writeSelf(value, output, serialDesc);
            output.endStructure(serialDesc);
        }

        @Override
        @SuppressWarnings("unchecked")
        public CartSummary deserialize(Decoder decoder) {
            PluginGeneratedSerialDescriptor serialDesc = descriptor;
            // beginStructure opens the object; the endStructure after the loop must pair with it.
            CompositeDecoder input = decoder.beginStructure(serialDesc);
            List<LayoutBlock> layoutBlocks = null;
            List<ValidationErrorDto> errors = null;
            int seenFields = 0;
            boolean reading = true;
            while (reading) {
                // Index -1 ends the object; 0 and 1 follow the descriptor's addElement order.
                int index = input.decodeElementIndex(serialDesc);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        layoutBlocks = (List<LayoutBlock>) input.decodeSerializableElement(serialDesc, 0, childSerializers[0], layoutBlocks);
                        seenFields |= 1;
                        break;
                    case 1:
                        errors = (List<ValidationErrorDto>) input.decodeSerializableElement(serialDesc, 1, childSerializers[1], errors);
                        seenFields |= 2;
                        break;
                    default:
                        // Any index beyond the descriptor's two elements throws
                        // UnknownFieldException.
                        throw new UnknownFieldException(index);
                }
            }
            input.endStructure(serialDesc);
            // The constructor, not the loop, turns unseen keys into empty lists.
            return new CartSummary(seenFields, layoutBlocks, errors);
        }
    }
}
