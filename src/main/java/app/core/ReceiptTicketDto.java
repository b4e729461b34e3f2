/*
 * Serializable pair of optional strings, purchase_id and customer_code, with its own
 * GeneratedSerializer. serialize opens a structure and delegates to writeSelf, which leaves out
 * null fields unless the format asks for defaults. deserialize reads elements in whatever order
 * they come, records the ones that arrived in a bit mask, and passes the mask to a constructor
 * that leaves missing fields null. Equality and hashing use both fields.
 */
package app.core;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

@WithSerializer
public final class ReceiptTicketDto {
    /**
     * Lookup point for the serializer, reached through Companion.serializer().
     */
    public static final Companion Companion = new Companion();
    private final String customer_code;
    private final String purchase_id;

    /**
     * Builds an instance with both fields null, the same result as decoding input with neither
     * element present.
     */
    public ReceiptTicketDto() {
        this((String) null, (String) null);
    }

    /**
     * Writes elements by index in descriptor order: 0 is purchase_id and 1 is customer_code.
     */
    public static final void writeSelf(ReceiptTicketDto receiptTicketDto, CompositeEncoder compositeEncoder, PluginGeneratedSerialDescriptor serialDescriptor) {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // A field is written when it is non-null or when the encoder asks for defaults; since null
        // is the default, ("P1", null) normally writes only purchase_id.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || receiptTicketDto.purchase_id != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 0, stringSerializer, receiptTicketDto.purchase_id);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || receiptTicketDto.customer_code != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 1, stringSerializer, receiptTicketDto.customer_code);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReceiptTicketDto)) {
            return false;
        }
        ReceiptTicketDto receiptTicketDto = (ReceiptTicketDto) obj;
        // Both fields must match, with null equal only to null.
        if (!Intrinsics.areEqual(this.purchase_id, receiptTicketDto.purchase_id) || !Intrinsics.areEqual(this.customer_code, receiptTicketDto.customer_code)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String str = this.purchase_id;
        int i = 0;
        // The purchase_id hash is multiplied by 31 and the customer_code hash is added, with each
        // null counting as 0, so two null fields hash to 0.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.customer_code;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public final String toString() {
        return "ReceiptTicketDto(purchase_id=" + this.purchase_id + ", customer_code=" + this.customer_code + ")";
    }

    /**
     * Plain constructor; both arguments may be null and are stored unchanged.
     */
    public ReceiptTicketDto(String str, String str2) {
        this.purchase_id = str;
        this.customer_code = str2;
    }

    // bit 1 marks a present purchase_id, bit 2 a present customer_code
    public ReceiptTicketDto(int i, String str, String str2) {
        // Each argument counts only if its bit is set: mask 2 with ("x", "y") gives purchase_id
        // null and customer_code "y".
        if ((i & 1) == 0) {
            this.purchase_id = null;
        } else {
            this.purchase_id = str;
        }

        if ((i & 2) == 0) {
            this.customer_code = null;
        } else {
            this.customer_code = str2;
        }

    }

    /**
     * Reads and writes ReceiptTicketDto through the shared descriptor, with writeSelf doing the
     * element-level encoding.
     */
    public static final class ReceiptTicketDtoSerializer implements GeneratedSerializer {
        public static final ReceiptTicketDtoSerializer INSTANCE = new ReceiptTicketDtoSerializer();
        /**
         * Assigned once in the static block below, after INSTANCE exists, because the descriptor
         * refers to the serializer.
         */
        public static final PluginGeneratedSerialDescriptor descriptor;

        @Override
        public final KSerializer<?>[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Both children are nullable string serializers, matching the two elements in index
            // order.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            // The class takes no type parameters, so this array stays empty.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            // Its result is ignored, so the loop below always asks for indices even when the
            // format could supply elements in order.
            compositeDecoder.decodeSequentially();
            String purchaseId = null;
            String customerCode = null;
            int presentMask = 0;
            boolean reading = true;

            while (reading) {
                // An index of -1 (DECODE_DONE) ends the loop; for example, input holding only
                // customer_code yields 1 and then -1, leaving the mask at 2.
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        // The earlier value is passed in, so a repeated key overwrites it while
                        // the mask bit stays set.
                        purchaseId = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, purchaseId);
                        presentMask |= 1;
                        break;
                    case 1:
                        customerCode = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, customerCode);
                        presentMask |= 2;
                        break;
                    default:
                        // Any index other than 0 or 1 fails the whole decode instead of being
                        // skipped.
                        throw new UnknownFieldException(index);
                }
            }

            compositeDecoder.endStructure(serialDescriptor);
            // Passing the mask lets the constructor null out fields that were never read.
            return new ReceiptTicketDto(presentMask, purchaseId, customerCode);
        }

        @Override
        public final void serialize(Encoder encoder, Object value) {
            ReceiptTicketDto receiptTicketDto = (ReceiptTicketDto) value;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(receiptTicketDto, "value");
            PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            // writeSelf runs between beginStructure and endStructure, so element writes land
            // inside this structure.
            ReceiptTicketDto.writeSelf(receiptTicketDto, compositeEncoder, serialDescriptor);
            compositeEncoder.endStructure(serialDescriptor);
        }

        static {
            // The descriptor is sized for two elements and registers this serializer as their
            // source.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("de.rendavia.mobileservice.receipt.dto.ReceiptTicketDto", INSTANCE, 2);
            // The second argument, true, marks the element optional, so decoding tolerates its
            // absence.
            serialDescriptor.addElement("purchase_id", true);
            serialDescriptor.addElement("customer_code", true);
            descriptor = serialDescriptor;
        }
    }

    public static final class Companion {
        /**
         * Returns the shared serializer instance, never a new one.
         */
        public final KSerializer<ReceiptTicketDto> serializer() {
            return ReceiptTicketDtoSerializer.INSTANCE;
        }
    }
}
