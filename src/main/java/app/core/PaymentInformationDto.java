/*
 * Serializable payment information holding a required payment method and a required list of
 * post-payment type strings, together with its kotlinx.serialization serializer. Deserialization
 * reads the elements in any order by index. It records each element it sees as a bit in a mask and
 * passes the mask to the synthetic constructor, which throws unless both bits are set.
 * Serialization writes both elements in index order through writeSelf. The shared childSerializers
 * array makes both directions use the same string-list serializer.
 */
package app.core;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.UnknownFieldException;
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
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;

@Serializable
public final class PaymentInformationDto {

    private final String paymentMethod;

    private final List<String> postPaymentTypes;

    /**
     * seen0 has bit 0 for paymentMethod and bit 1 for postPaymentTypes. Example: only
     * paymentMethod present gives seen0 = 1; 1 & 3 = 1, not 3, so a missing-field exception names
     * the absent element.
     */
    public PaymentInformationDto(int seen0, String str, List list) {
        if (3 != (seen0 & 3)) {
            PaymentInformationDtoSerializer.INSTANCE.getClass();
            PluginExceptionsKt.throwMissingFieldException(seen0, 3, PaymentInformationDtoSerializer.descriptor);
            throw null;
        }
        this.paymentMethod = str;
        this.postPaymentTypes = list;
    }

    public static final void writeSelf(PaymentInformationDto self, CompositeEncoder compositeEncoder, PluginGeneratedSerialDescriptor serialDesc) {
        // Indexes 0 and 1 must match the order in which the descriptor's elements were added.
        compositeEncoder.encodeStringElement(serialDesc, 0, self.paymentMethod);
        compositeEncoder.encodeSerializableElement(serialDesc, 1, PaymentInformationDto.childSerializers[1], self.postPaymentTypes);
    }

    public final String getPaymentMethod() {
        return this.paymentMethod;
    }

    public final List<String> getPostPaymentTypes() {
        return this.postPaymentTypes;
    }

    /**
     * Slot 0 is null because the string element is written and read with the primitive string
     * methods, not with a serializer from this array.
     */
    public static final KSerializer<Object>[] childSerializers = new KSerializer[]{null, new ArrayListSerializer(StringSerializer.INSTANCE)};

    public static final class PaymentInformationDtoCompanion {
        public final KSerializer<PaymentInformationDto> serializer() {
            return PaymentInformationDtoSerializer.INSTANCE;
        }
    }

    public static final PaymentInformationDtoCompanion Companion = new PaymentInformationDtoCompanion();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PaymentInformationDto)) {
            return false;
        }
        PaymentInformationDto paymentInformationDto = (PaymentInformationDto) other;
        if (!Intrinsics.areEqual(this.paymentMethod, paymentInformationDto.paymentMethod)) {
            return false;
        }
        return Intrinsics.areEqual(this.postPaymentTypes, paymentInformationDto.postPaymentTypes);
    }

    public final int hashCode() {
        // Uses 31 * the method hash + the list hash, built from the same two fields that equals
        // compares, so equal objects hash alike.
        return this.postPaymentTypes.hashCode() + (this.paymentMethod.hashCode() * 31);
    }

    public final String toString() {
        return "PaymentInformationDto(paymentMethod=" + this.paymentMethod + ", postPaymentTypes=" + this.postPaymentTypes + ")";
    }

    public static final class PaymentInformationDtoSerializer implements GeneratedSerializer {
        public static final PaymentInformationDtoSerializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            PaymentInformationDtoSerializer paymentInformationDtoSerializer = new PaymentInformationDtoSerializer();
            INSTANCE = paymentInformationDtoSerializer;
            // Declares exactly two elements; both are added with optional set to false, so input
            // must contain each of them.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("de.rendavia.mobileapi.payment.source.PaymentInformationDto", paymentInformationDtoSerializer, 2);
            pluginGeneratedSerialDescriptor.addElement("paymentMethod", false);
            pluginGeneratedSerialDescriptor.addElement("postPaymentTypes", false);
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
            KSerializer<Object>[] kSerializerArr = PaymentInformationDto.childSerializers;
            // The result of decodeSequentially is ignored, so decoding always goes through the
            // index loop below, which accepts the elements in any order.
            b.decodeSequentially();
            boolean z = true;
            int i = 0;
            String str = null;
            List list = null;
            while (z) {
                // -1 marks the end of the structure; any index other than 0 or 1 raises
                // UnknownFieldException.
                int n = b.decodeElementIndex(serialDescriptor);
                if (n == -1) {
                    z = false;
                } else if (n == 0) {
                    str = b.decodeStringElement(serialDescriptor, 0);
                    i |= 1;
                } else {
                    if (n != 1) {
                        throw new UnknownFieldException(n);
                    }
                    // The list decoded so far is passed as the previous value when the element
                    // repeats.
                    list = (List) b.decodeSerializableElement(serialDescriptor, 1, kSerializerArr[1], list);
                    i |= 2;
                }
            }
            b.endStructure(serialDescriptor);
            // Missing elements are caught by the constructor's mask check, not by this loop.
            return new PaymentInformationDto(i, str, list);
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            // The class has no type parameters, so no type-argument serializers are needed.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            KSerializer<Object>[] childSerializers = PaymentInformationDto.childSerializers;
            return new KSerializer[]{StringSerializer.INSTANCE, childSerializers[1]};
        }

        @Override
        public final void serialize(Encoder encoder, Object value) {
            PaymentInformationDto paymentInformationDto = (PaymentInformationDto) value;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(paymentInformationDto, "value");
            PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
            // writeSelf must run between beginStructure and endStructure on the same composite
            // encoder.
            CompositeEncoder b = encoder.beginStructure(serialDescriptor);
            PaymentInformationDto.writeSelf(paymentInformationDto, b, serialDescriptor);
            b.endStructure(serialDescriptor);
        }
    }
}
