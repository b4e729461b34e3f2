/*
 * Models a response that holds one required list of receipts and serializes it with
 * kotlinx.serialization. The deserializer reads elements until the decoder reports the end and
 * records each element it sees in a bit mask. It passes that mask to the constructor, which fails
 * when the receipt element never appeared. Serialization writes the single element through write,
 * and both directions use the shared childSerializers entry for the list.
 */
package app.core;

import kotlinx.serialization.internal.PluginExceptionsKt;

import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.internal.ArrayListSerializer;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

@WithSerializer
public final class ReceiptResponseDto {
    public static final Companion Companion = new Companion();
    /**
     * Element 0 is encoded and decoded with this list serializer wrapping ReceiptDtoSerializer. As
     * a result, write, childSerializers() and deserialize all agree on the element format.
     */
    public static final KSerializer[] childSerializers = {new ArrayListSerializer(ReceiptDto.ReceiptDtoSerializer.INSTANCE)};
    private final List<ReceiptDto> receipt;

    public final List<ReceiptDto> getReceipt() {
        return this.receipt;
    }

    /**
     * The int is a mask of the elements seen during decoding, with bit 0 standing for receipt. A
     * mask of 1 passes the check. A mask of 0, from input without a receipt element, makes
     * throwMissingFieldException throw with the descriptor so the error can name the field.
     */
    public ReceiptResponseDto(int i, List list) {
        if (1 != (i & 1)) {
            ReceiptResponseDtoSerializer.INSTANCE.getClass();
            PluginExceptionsKt.throwMissingFieldException(i, 1, ReceiptResponseDtoSerializer.descriptor);
            throw null;
        }
        this.receipt = list;
    }

    /**
     * Writes receipt as element 0 of serialDesc. Callers must wrap this call in beginStructure and
     * endStructure, as serialize does.
     */
    public static void write(ReceiptResponseDto self, CompositeEncoder output, PluginGeneratedSerialDescriptor serialDesc) {
        output.encodeSerializableElement(serialDesc, 0, childSerializers[0], self.receipt);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReceiptResponseDto)) {
            return false;
        }
        ReceiptResponseDto other = (ReceiptResponseDto) obj;
        if (!Intrinsics.areEqual(this.receipt, other.receipt)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashing only the list is consistent with equals, which compares only the list.
        return this.receipt.hashCode();
    }

    @Override
    public final String toString() {
        return "ReceiptResponseDto(receipt=" + this.receipt + ")";
    }

    public static final class ReceiptResponseDtoSerializer implements GeneratedSerializer {
        public static final ReceiptResponseDtoSerializer INSTANCE = new ReceiptResponseDtoSerializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        @Override
        public final KSerializer[] childSerializers() {
            return new KSerializer[]{ReceiptResponseDto.childSerializers[0]};
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        static {
            // INSTANCE is initialized earlier in declaration order, so it is already set when
            // passed in here. The 1 is the element count.
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("de.rendavia.mobileservice.receipt.dto.ReceiptResponseDto", INSTANCE, 1);
            // false marks receipt as not optional, which matches the constructor's mask check.
            pluginDescriptor.addElement("receipt", false);
            descriptor = pluginDescriptor;
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor desc = descriptor;
            CompositeDecoder d = decoder.beginStructure(desc);
            KSerializer[] serializers = ReceiptResponseDto.childSerializers;
            d.decodeSequentially();
            int continueDecoding = 1;
            List list = null;
            // Each decoded element sets its bit in this mask, and after the loop the constructor
            // reads it.
            int seenMask = 0;
            while ((continueDecoding != 0)) {
                int idx = d.decodeElementIndex(desc);
                // An index of -1 ends the loop, index 0 is the receipt list, and any other index
                // throws UnknownFieldException. If the input names receipt twice, the earlier list
                // is passed as the previous value to decodeSerializableElement, and the result
                // replaces it.
                if (idx != -1) {
                    if (idx != 0) {
                        throw new UnknownFieldException(idx);
                    }
                    list = (List) d.decodeSerializableElement(desc, 0, serializers[0], list);
                    seenMask |= 1;
                } else {
                    continueDecoding = 0;
                }
            }
            d.endStructure(desc);
            return new ReceiptResponseDto(seenMask, list);
        }

        @Override
        public final void serialize(Encoder encoder, Object obj) {
            ReceiptResponseDto value = (ReceiptResponseDto) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            PluginGeneratedSerialDescriptor desc = descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            ReceiptResponseDto.write(value, output, desc);
            output.endStructure(desc);
        }
    }

    public static final class Companion {
        public final KSerializer<ReceiptResponseDto> serializer() {
            return ReceiptResponseDtoSerializer.INSTANCE;
        }
    }
}
