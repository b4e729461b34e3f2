/*
 * Serializable payment list response with one required element, the list of payment entries,
 * together with its kotlinx.serialization serializer. The list is decoded and encoded through an
 * ArrayListSerializer built on the payment entry serializer. Decoding records the presence of the
 * element in a one-bit mask and passes it to the synthetic constructor, which rejects input that
 * lacks methods.
 */
package app.core;

import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.internal.ArrayListSerializer;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

@Serializable
public final class PaymentListResponseDto {

    private final List<PaymentDto> methods;

    /**
     * Bit 0 of seen0 marks methods as present. Example: input without methods gives seen0 = 0, and
     * 0 & 1 = 0 is not 1, so a missing-field exception is thrown.
     */
    public PaymentListResponseDto(int seen0, List list) {
        if (1 != (seen0 & 1)) {
            PaymentListResponseDtoSerializer.INSTANCE.getClass();
            PluginExceptionsKt.throwMissingFieldException(seen0, 1, PaymentListResponseDtoSerializer.descriptor);
            throw null;
        }
        this.methods = list;
    }

    /**
     * Writes the single element at index 0, the only index the descriptor declares.
     */
    public static final void writeSelf$paymentapi_release(PaymentListResponseDto self, CompositeEncoder compositeEncoder, PluginGeneratedSerialDescriptor serialDesc) {
        compositeEncoder.encodeSerializableElement(serialDesc, 0, PaymentListResponseDto.childSerializers[0], self.methods);
    }

    public final List<PaymentDto> getMethods() {
        return this.methods;
    }

    /**
     * Element serializer for the list, shared by writeSelf, deserialize and childSerializers, so
     * all three treat the list the same way.
     */
    public static final KSerializer<Object>[] childSerializers = new KSerializer[]{new ArrayListSerializer(PaymentDto.PaymentDtoSerializer.INSTANCE)};

    public static final class PaymentListResponseDtoCompanion {
        public final KSerializer<PaymentListResponseDto> serializer() {
            return PaymentListResponseDtoSerializer.INSTANCE;
        }
    }

    public static final PaymentListResponseDtoCompanion Companion = new PaymentListResponseDtoCompanion();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PaymentListResponseDto)) {
            return false;
        }
        PaymentListResponseDto paymentListResponseDto = (PaymentListResponseDto) other;
        return Intrinsics.areEqual(this.methods, paymentListResponseDto.methods);
    }

    public final int hashCode() {
        // Hashes only the list, matching equals, which compares only the list.
        return this.methods.hashCode();
    }

    public final String toString() {
        return "PaymentListResponseDto(methods=" + this.methods + ")";
    }

    public static final class PaymentListResponseDtoSerializer implements GeneratedSerializer {
        public static final PaymentListResponseDtoSerializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            PaymentListResponseDtoSerializer paymentListResponseDtoSerializer = new PaymentListResponseDtoSerializer();
            INSTANCE = paymentListResponseDtoSerializer;
            // Declares one element, added as required, so input without methods fails.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("de.rendavia.mobileservice.payment.dto.PaymentListResponseDto", paymentListResponseDtoSerializer, 1);
            pluginGeneratedSerialDescriptor.addElement("methods", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder b = decoder.beginStructure(serialDescriptor);
            KSerializer<Object>[] kSerializerArr = PaymentListResponseDto.childSerializers;
            // The result of decodeSequentially is ignored; elements are always read through the
            // index loop.
            b.decodeSequentially();
            boolean z = true;
            int i = 0;
            List list = null;
            while (z) {
                // -1 ends the loop; any index other than 0 raises UnknownFieldException.
                int n = b.decodeElementIndex(serialDescriptor);
                if (n == -1) {
                    z = false;
                } else {
                    if (n != 0) {
                        throw new UnknownFieldException(n);
                    }
                    // A repeated methods element gets the list decoded so far as its previous
                    // value.
                    list = (List) b.decodeSerializableElement(serialDescriptor, 0, kSerializerArr[0], list);
                    i |= 1;
                }
            }
            b.endStructure(serialDescriptor);
            // An absent element leaves the mask at 0, and the constructor then throws.
            return new PaymentListResponseDto(i, list);
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // Wraps the shared list serializer in a new array, so callers cannot alter the shared
            // one through it.
            return new KSerializer[]{PaymentListResponseDto.childSerializers[0]};
        }

        @Override
        public final void serialize(Encoder encoder, Object value) {
            PaymentListResponseDto paymentListResponseDto = (PaymentListResponseDto) value;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(paymentListResponseDto, "value");
            PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
            // Every write happens inside one beginStructure/endStructure pair.
            CompositeEncoder b = encoder.beginStructure(serialDescriptor);
            PaymentListResponseDto.writeSelf$paymentapi_release(paymentListResponseDto, b, serialDescriptor);
            b.endStructure(serialDescriptor);
        }
    }
}
