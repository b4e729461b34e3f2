/*
 * Describes a receipt request with optional tickets, delivery method, order numbers and email, and
 * serializes it with kotlinx.serialization. Serializer.deserialize collects fields by element
 * index, setting one presence bit per field, then passes that mask to the five-argument
 * constructor, which keeps only the fields whose bit is set. serialize calls writeSelf, which
 * writes a field when it is non-null or when the encoder asks for defaults. The four-argument
 * constructor instead takes a mask of fields to null out, and it sets order_number to null on
 * every call.
 */
package app.core;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.ArrayListSerializer;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.UnknownFieldException;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

@WithSerializer
public final class ReceiptRequestDto {
    public static final Companion Companion = new Companion();
    /**
     * Indexed like the descriptor's elements. Slots 0 and 2 hold list serializers, while slots 1
     * and 3 are null because the string fields use StringSerializer directly.
     */
    public static final KSerializer<Object>[] childSerializers = new KSerializer[]{new ArrayListSerializer(ReceiptTicketDto.ReceiptTicketDtoSerializer.INSTANCE), null, new ArrayListSerializer(StringSerializer.INSTANCE), null};

    private final String delivery_method;

    private final String email;

    private final List<String> order_number;

    private final List<ReceiptTicketDto> tickets;

    public ReceiptRequestDto() {
        // 15 sets bits 1, 2 and 8, so tickets, delivery_method and email are null; order_number is
        // null on this path anyway.
        this(null, null, null, 15);
    }

    /**
     * Each bit of i marks a field present in the input: 1 tickets, 2 delivery_method, 4
     * order_number, 8 email. A missing bit leaves the field null even when an argument is passed;
     * for example, i = 5 keeps list and list2 and nulls both strings.
     */
    public ReceiptRequestDto(int i, List list, String str, List list2, String str2) {
        if ((i & 1) == 0) {
            this.tickets = null;
        } else {
            this.tickets = list;
        }
        if ((i & 2) == 0) {
            this.delivery_method = null;
        } else {
            this.delivery_method = str;
        }
        if ((i & 4) == 0) {
            this.order_number = null;
        } else {
            this.order_number = list2;
        }
        if ((i & 8) == 0) {
            this.email = null;
        } else {
            this.email = str2;
        }
    }

    /**
     * Here a set bit means null is used instead of the argument. Bit 4 is never checked and
     * order_number is always null, so only the mask constructor above can give order_number a
     * value. Example: defaults = 2 keeps list and str2 but nulls delivery_method.
     */
    public ReceiptRequestDto(List list, String str, String str2, int defaults) {
        list = (defaults & 1) != 0 ? null : list;
        str = (defaults & 2) != 0 ? null : str;
        str2 = (defaults & 8) != 0 ? null : str2;
        this.tickets = list;
        this.delivery_method = str;
        this.order_number = null;
        this.email = str2;
    }

    public static final void writeSelf(ReceiptRequestDto receiptRequestDto, CompositeEncoder compositeEncoder, PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor) {
        // Each element is written when the encoder asks for defaults at that index or the value is
        // non-null. With defaults off, a null field is left out of the output entirely.
        boolean encodeDefaults = compositeEncoder.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 0);
        KSerializer<Object>[] serializers = childSerializers;
        if (encodeDefaults || receiptRequestDto.tickets != null) {
            compositeEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 0, serializers[0], receiptRequestDto.tickets);
        }
        if (compositeEncoder.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 1) || receiptRequestDto.delivery_method != null) {
            compositeEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 1, StringSerializer.INSTANCE, receiptRequestDto.delivery_method);
        }
        if (compositeEncoder.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 2) || receiptRequestDto.order_number != null) {
            compositeEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 2, serializers[2], receiptRequestDto.order_number);
        }
        // Applies the same rule as the other fields, written as an early return: with defaults off
        // and a null email, nothing is encoded.
        if (!compositeEncoder.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 3)) {
            String str = receiptRequestDto.email;
            if (str == null) {
                return;
            }
        }
        compositeEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 3, StringSerializer.INSTANCE, receiptRequestDto.email);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReceiptRequestDto)) {
            return false;
        }
        ReceiptRequestDto receiptRequestDto = (ReceiptRequestDto) obj;
        // Fields are compared with null-aware equality, so two instances whose fields are all null
        // are equal.
        if (!Intrinsics.areEqual(this.tickets, receiptRequestDto.tickets) || !Intrinsics.areEqual(this.delivery_method, receiptRequestDto.delivery_method) || !Intrinsics.areEqual(this.order_number, receiptRequestDto.order_number)) {
            return false;
        }
        String str = this.email;
        String str2 = receiptRequestDto.email;
        return str == null ? str2 == null : str.equals(str2);
    }

    @Override
    public final int hashCode() {
        List<ReceiptTicketDto> list = this.tickets;
        // Uses a 31-based fold over tickets, delivery_method, order_number and email in that
        // order, with 0 for each null.
        int iHashCode = (list == null ? 0 : list.hashCode()) * 31;
        String str = this.delivery_method;
        int iHashCode2 = (iHashCode + (str == null ? 0 : str.hashCode())) * 31;
        List<String> list2 = this.order_number;
        int iHashCode3 = (iHashCode2 + (list2 == null ? 0 : list2.hashCode())) * 31;
        String str2 = this.email;
        return iHashCode3 + (str2 != null ? str2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ReceiptRequestDto(tickets=");
        sb.append(this.tickets);
        sb.append(", delivery_method=");
        sb.append(this.delivery_method);
        sb.append(", order_number=");
        sb.append(this.order_number);
        sb.append(", email=");
        sb.append(this.email);
        sb.append(")");
        return sb.toString();
    }

    public static final class Serializer implements GeneratedSerializer {
        public static final PluginGeneratedSerialDescriptor descriptor;
        public static final Serializer INSTANCE;

        static {
            Serializer serializer = new Serializer();
            INSTANCE = serializer;
            // The element count of 4 and the order of the addElement calls fix the indexes 0 to 3
            // used by writeSelf, deserialize and childSerializers. Passing true marks each element
            // optional, so any field may be missing from the input.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("de.rendavia.mobileservice.receipt.dto.ReceiptRequestDto", serializer, 4);
            pluginGeneratedSerialDescriptor.addElement("tickets", true);
            pluginGeneratedSerialDescriptor.addElement("delivery_method", true);
            pluginGeneratedSerialDescriptor.addElement("order_number", true);
            pluginGeneratedSerialDescriptor.addElement("email", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(pluginGeneratedSerialDescriptor);
            KSerializer[] serializers = ReceiptRequestDto.childSerializers;
            // Its result is not consulted, so decoding always goes through the index loop below.
            compositeDecoder.decodeSequentially();
            List list = null;
            String str = null;
            List list2 = null;
            String str2 = null;
            int i = 0;
            boolean decoding = true;
            while (decoding) {
                int index = compositeDecoder.decodeElementIndex(pluginGeneratedSerialDescriptor);
                // A return of -1 ends the loop. Each known index decodes its field, passing in the
                // previous value, and records its presence bit.
                if (index != -1) {
                    if (index == 0) {
                        list = (List) compositeDecoder.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 0, serializers[0], list);
                        i |= 1;
                    } else if (index == 1) {
                        str = (String) compositeDecoder.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 1, StringSerializer.INSTANCE, str);
                        i |= 2;
                    } else if (index == 2) {
                        list2 = (List) compositeDecoder.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 2, serializers[2], list2);
                        i |= 4;
                    } else {
                        if (index != 3) {
                            // An index outside 0 to 3 aborts decoding with UnknownFieldException.
                            throw new UnknownFieldException(index);
                        }
                        str2 = (String) compositeDecoder.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 3, StringSerializer.INSTANCE, str2);
                        i |= 8;
                    }
                } else {
                    decoding = false;
                }
            }
            compositeDecoder.endStructure(pluginGeneratedSerialDescriptor);
            // The presence mask decides which decoded values the constructor keeps.
            return new ReceiptRequestDto(i, list, str, list2, str2);
        }

        @Override
        public final KSerializer[] typeParametersSerializers() {
            // The class has no type parameters, so there are no type-parameter serializers.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final void serialize(Encoder encoder, Object obj) {
            ReceiptRequestDto receiptRequestDto = (ReceiptRequestDto) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(receiptRequestDto, "value");
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(pluginGeneratedSerialDescriptor);
            // writeSelf must run between beginStructure and endStructure on the same descriptor.
            ReceiptRequestDto.writeSelf(receiptRequestDto, compositeEncoder, pluginGeneratedSerialDescriptor);
            compositeEncoder.endStructure(pluginGeneratedSerialDescriptor);
        }

        @Override
        public final KSerializer[] childSerializers() {
            KSerializer[] serializers = ReceiptRequestDto.childSerializers;
            // Every element is wrapped as nullable, matching the nullable encode and decode calls.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(serializers[0]), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(serializers[2]), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
        }
    }

    public static final class Companion {
        public final KSerializer<ReceiptRequestDto> serializer() {
            return Serializer.INSTANCE;
        }
    }
}
