/*
 * Holds a receipt response of four nullable fields (message, url, ordering and a list of order
 * products) and serializes it with kotlinx.serialization. ReceiptDtoSerializer decodes elements by
 * index into locals and records which indices arrived in a bit mask. It passes the mask and values
 * to the mask constructor, which leaves absent fields null. Encoding goes through write$Self,
 * which skips null fields unless the format asks for defaults. Companion.serializer hands out the
 * single serializer instance.
 */
package app.core;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.internal.ArrayListSerializer;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

@WithSerializer
public final class ReceiptDto {

    public static final ReceiptDtoCompanion Companion = new ReceiptDtoCompanion();

    /**
     * Per-element serializers indexed like the descriptor. Only index 3, order_products, needs a
     * list-of-strings serializer; the string elements use StringSerializer directly, so their
     * slots stay null.
     */
    public static final KSerializer<Object>[] serializers = new KSerializer[]{null, null, null, new ArrayListSerializer(StringSerializer.INSTANCE)};

    private final String message;

    private final List<String> order_products;

    private final String ordering;

    private final String url;

    public static final class ReceiptDtoCompanion {
        public final KSerializer<ReceiptDto> serializer() {
            return ReceiptDtoSerializer.INSTANCE;
        }
    }

    public static final class ReceiptDtoSerializer implements GeneratedSerializer {

        public static final ReceiptDtoSerializer INSTANCE = new ReceiptDtoSerializer();

        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // Four elements, all flagged optional, in the order message 0, url 1, ordering 2,
            // order_products 3. deserialize, childSerializers and write$Self switch on these
            // indices, so all four must stay in step with this order.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("de.rendavia.mobileservice.receipt.dto.ReceiptDto", INSTANCE, 4);
            pluginGeneratedSerialDescriptor.addElement("message", true);
            pluginGeneratedSerialDescriptor.addElement("url", true);
            pluginGeneratedSerialDescriptor.addElement("ordering", true);
            pluginGeneratedSerialDescriptor.addElement("order_products", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor descriptor2 = descriptor;
            CompositeDecoder elementDecoderBeginStructure = decoder.beginStructure(descriptor2);
            KSerializer<Object>[] kSerializerArr = ReceiptDto.serializers;
            // The result of decodeSequentially is not used, so the index loop below handles every
            // format.
            elementDecoderBeginStructure.decodeSequentially();
            boolean z = true;
            // Bit mask of the elements that were present in the input.
            int i2 = 0;
            String str = null;
            String str2 = null;
            String str3 = null;
            List list = null;
            while (z) {
                // -1 means the decoder has no more elements, and an index above 3 throws
                // UnknownFieldException. A repeated key decodes again into the same local while
                // its mask bit stays set.
                int iDecodeElementIndex = elementDecoderBeginStructure.decodeElementIndex(descriptor2);
                if (iDecodeElementIndex == -1) {
                    z = false;
                } else if (iDecodeElementIndex == 0) {
                    str = (String) elementDecoderBeginStructure.decodeNullableSerializableElement(descriptor2, 0, StringSerializer.INSTANCE, str);
                    i2 |= 1;
                } else if (iDecodeElementIndex == 1) {
                    str2 = (String) elementDecoderBeginStructure.decodeNullableSerializableElement(descriptor2, 1, StringSerializer.INSTANCE, str2);
                    i2 |= 2;
                } else if (iDecodeElementIndex == 2) {
                    str3 = (String) elementDecoderBeginStructure.decodeNullableSerializableElement(descriptor2, 2, StringSerializer.INSTANCE, str3);
                    i2 |= 4;
                } else {
                    if (iDecodeElementIndex != 3) {
                        throw new UnknownFieldException(iDecodeElementIndex);
                    }
                    list = (List) elementDecoderBeginStructure.decodeNullableSerializableElement(descriptor2, 3, kSerializerArr[3], list);
                    i2 |= 8;
                }
            }
            elementDecoderBeginStructure.endStructure(descriptor2);
            // Example: input holding only url and order_products gives mask 2 | 8 = 10, so message
            // and ordering end up null.
            return new ReceiptDto(i2, str, str2, str3, list);
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            return EmptyArrays.emptyItems;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // Every element is wrapped as nullable, matching the nullable fields and the nullable
            // decode and encode calls.
            KSerializer<Object>[] kSerializerArr = ReceiptDto.serializers;
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            return new KSerializer[]{BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(kSerializerArr[3])};
        }

        @Override
        public final void serialize(Encoder encoder, Object obj) {
            ReceiptDto value = (ReceiptDto) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            PluginGeneratedSerialDescriptor descriptor2 = descriptor;
            CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(descriptor2);
            ReceiptDto.write$Self(value, compositeEncoderBeginStructure, descriptor2);
            compositeEncoderBeginStructure.endStructure(descriptor2);
        }
    }

    /**
     * Every field is null here, the same state that decoding an empty object produces.
     */
    public ReceiptDto() {
        this.message = null;
        this.url = null;
        this.ordering = null;
        this.order_products = null;
    }

    /**
     * Bit 1 is message, 2 url, 4 ordering and 8 order_products. A clear bit forces null even if a
     * value was passed.
     */
    public ReceiptDto(int i2, String str, String str2, String str3, List list) {
        if ((i2 & 1) == 0) {
            this.message = null;
        } else {
            this.message = str;
        }
        if ((i2 & 2) == 0) {
            this.url = null;
        } else {
            this.url = str2;
        }
        if ((i2 & 4) == 0) {
            this.ordering = null;
        } else {
            this.ordering = str3;
        }
        if ((i2 & 8) == 0) {
            this.order_products = null;
        } else {
            this.order_products = list;
        }
    }

    /**
     * An element is written when its field is non-null or when shouldEncodeElementDefault asks for
     * defaults. For a format that skips defaults, a receipt with only message set encodes just
     * that one element.
     */
    public static final void write$Self(ReceiptDto receiptDto, CompositeEncoder compositeEncoder, PluginGeneratedSerialDescriptor serialDescriptor) {
        KSerializer<Object>[] kSerializerArr = serializers;
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || receiptDto.message != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, receiptDto.message);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || receiptDto.url != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, receiptDto.url);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 2) || receiptDto.ordering != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, receiptDto.ordering);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 3) || receiptDto.order_products != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 3, kSerializerArr[3], receiptDto.order_products);
        }
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ReceiptDto)) {
            return false;
        }
        ReceiptDto receiptDto = (ReceiptDto) other;
        return Intrinsics.areEqual(this.message, receiptDto.message) && Intrinsics.areEqual(this.url, receiptDto.url) && Intrinsics.areEqual(this.ordering, receiptDto.ordering) && Intrinsics.areEqual(this.order_products, receiptDto.order_products);
    }

    /**
     * Only message and url have getters; ordering and order_products are reachable only through
     * serialization, equals, hashCode and toString.
     */
    public final String getMessage() {
        return this.message;
    }

    public final String getUrl() {
        return this.url;
    }

    /**
     * The four fields are chained with multiplier 31 in the same order equals compares them, with
     * null counting as 0.
     */
    public final int hashCode() {
        String str = this.message;
        int iHashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.url;
        int iHashCode2 = (iHashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.ordering;
        int iHashCode3 = (iHashCode2 + (str3 == null ? 0 : str3.hashCode())) * 31;
        List<String> list = this.order_products;
        return iHashCode3 + (list != null ? list.hashCode() : 0);
    }

    public final String toString() {
        String str = this.message;
        String str2 = this.url;
        String str3 = this.ordering;
        List<String> list = this.order_products;
        StringBuilder sbOf = new StringBuilder("ReceiptDto(message=" + str + ", url=" + str2 + ", ordering=");
        sbOf.append(str3);
        sbOf.append(", order_products=");
        sbOf.append(list);
        sbOf.append(")");
        return sbOf.toString();
    }
}
