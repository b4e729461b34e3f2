/*
 * Kotlin-serialization model for a payment information response that holds one required list of
 * PaymentInformationDto. The nested serializer decodes its single element into a local and marks
 * it in a bit mask. The mask constructor checks that mask before storing the list. Encoding runs
 * writeSelf between beginStructure and endStructure, and Companion.serializer returns the one
 * shared serializer instance.
 */
package app.core;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.internal.ArrayListSerializer;
import java.util.List;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;

@WithSerializer
public final class PaymentInformationResponseDto {

    public static final Companion Companion = new Companion();
    /**
     * One list serializer for PaymentInformationDto items, shared by deserialize, writeSelf and
     * childSerializers so all three handle element 0 the same way.
     */
    public static final KSerializer<Object>[] $childSerializers = new KSerializer[]{new ArrayListSerializer(PaymentInformationDto.PaymentInformationDtoSerializer.INSTANCE)};
    private final List<PaymentInformationDto> paymentData;

    public static final class Companion {
        public final KSerializer<PaymentInformationResponseDto> serializer() {
            // Always returns the same INSTANCE, so every caller shares one descriptor.
            return PaymentInformationResponseDtoSerializer.INSTANCE;
        }
    }

    public static final class PaymentInformationResponseDtoSerializer implements GeneratedSerializer {
        public static final PluginGeneratedSerialDescriptor descriptor;
        public static final PaymentInformationResponseDtoSerializer INSTANCE;

        static {
            PaymentInformationResponseDtoSerializer paymentInformationResponseDtoSerializer = new PaymentInformationResponseDtoSerializer();
            INSTANCE = paymentInformationResponseDtoSerializer;
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("de.rendavia.mobileapi.payment.source.PaymentInformationResponseDto", paymentInformationResponseDtoSerializer, 1);
            // false marks paymentData as not optional, which is why the mask constructor requires
            // bit 1.
            serialDescriptor.addElement("paymentData", false);
            descriptor = serialDescriptor;
        }

        @Override
        public final Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder elementDecoder = decoder.beginStructure(serialDescriptor);
            // Read once before the loop so each repeat of element 0 uses the same list serializer.
            KSerializer<Object>[] childSerializers = PaymentInformationResponseDto.$childSerializers;
            elementDecoder.decodeSequentially();
            boolean decoding = true;
            List list = null;
            int i = 0;
            while (decoding) {
                int index = elementDecoder.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    decoding = false;
                } else {
                    // Only index 0 exists, and any other index throws UnknownFieldException. If the element repeats,
                    // the last decoded list is the one kept.
                    if (index != 0) {
                        throw new UnknownFieldException(index);
                    }
                    // The list decoded so far is passed as the previous value, and the mask gets
                    // bit 1. For example, {"paymentData":[]} yields i = 1 and an empty list.
                    list = (List) elementDecoder.decodeNullableSerializableElement(serialDescriptor, 0, childSerializers[0], list);
                    i |= 1;
                }
            }
            elementDecoder.endStructure(serialDescriptor);
            // For input without paymentData, i stays 0 and the constructor reports the missing
            // field instead of building an object.
            return new PaymentInformationResponseDto(i, list);
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            // The class has no type parameters, so an empty serializer array is returned.
            return EmptyArrays.emptyItems;
        }

        @Override
        public final kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, Object obj) {
            PaymentInformationResponseDto value = (PaymentInformationResponseDto) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            PaymentInformationResponseDto.writeSelf(value, output, serialDescriptor);
            output.endStructure(serialDescriptor);
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // Returns a new array each call, holding the same shared list serializer used for
            // decoding.
            return new KSerializer[]{PaymentInformationResponseDto.$childSerializers[0]};
        }
    }

    // paymentData is required; a mask without its bit reports the missing field
    public PaymentInformationResponseDto(int i, List list) {
        if (1 != (i & 1)) {
            PaymentInformationResponseDtoSerializer.INSTANCE.getClass();
            PluginExceptionsKt.throwMissingFieldException(i, 1, PaymentInformationResponseDtoSerializer.descriptor);
            // throw null ensures construction cannot continue past this branch even if the helper
            // returns normally.
            throw null;
        }
        this.paymentData = list;
    }

    public static final void writeSelf(PaymentInformationResponseDto self, CompositeEncoder output, PluginGeneratedSerialDescriptor serialDesc) {
        // Written unconditionally, with no default check, unlike optional elements, and with the
        // same list serializer used for decoding.
        output.encodeSerializableElement(serialDesc, 0, $childSerializers[0], self.paymentData);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PaymentInformationResponseDto)) {
            return false;
        }
        return Intrinsics.areEqual(this.paymentData, ((PaymentInformationResponseDto) other).paymentData);
    }

    public final List<PaymentInformationDto> getPaymentData() {
        return this.paymentData;
    }

    @Override
    public final int hashCode() {
        // Hash and equality depend only on paymentData, so two responses with equal lists are
        // equal and hash alike.
        return this.paymentData.hashCode();
    }

    @Override
    public final String toString() {
        // Prints the list through its own toString inside the class-name wrapper.
        return ComposeHelpers.concat("PaymentInformationResponseDto(paymentData=", this.paymentData, ")");
    }
}
