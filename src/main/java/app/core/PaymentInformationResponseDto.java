package app.core;

import java.util.List;

/**
 * Response with one required element, paymentData. Input that lacks it fails in the mask
 * constructor.
 */
@WithSerializer
public final class PaymentInformationResponseDto {

    public static final Companion Companion = new Companion();
    /**
     * List serializer for paymentData, shared by decoding, encoding and d().
     */
    public static final iw4<Object>[] $childSerializers = {new nq<>(PaymentInformationDto.PaymentInformationDtoSerializer.INSTANCE)};
    private final List<PaymentInformationDto> paymentData;

    public static final class Companion {
        public final iw4<PaymentInformationResponseDto> serializer() {
            return PaymentInformationResponseDtoSerializer.INSTANCE;
        }
    }

    public static final class PaymentInformationResponseDtoSerializer implements lo3 {
        public static final j57 descriptor;
        public static final PaymentInformationResponseDtoSerializer INSTANCE;

        static {
            PaymentInformationResponseDtoSerializer paymentInformationResponseDtoSerializer = new PaymentInformationResponseDtoSerializer();
            INSTANCE = paymentInformationResponseDtoSerializer;
            j57 serialDescriptor = new j57("de.rendavia.mobileapi.payment.source.PaymentInformationResponseDto", paymentInformationResponseDtoSerializer, 1);
            // Passing false marks paymentData as required, not optional.
            serialDescriptor.m("paymentData", false);
            descriptor = serialDescriptor;
        }

        @Override
        public final Object b(a62 decoder) {
            vi4.f(decoder, "decoder");
            j57 serialDescriptor = descriptor;
            ElementDecoder elementDecoder = decoder.b(serialDescriptor);
            iw4<Object>[] childSerializers = PaymentInformationResponseDto.$childSerializers;
            elementDecoder.prepare();
            boolean decoding = true;
            List list = null;
            // Bit 1 records that paymentData was seen. The constructor checks this bit.
            int i = 0;
            while (decoding) {
                int index = elementDecoder.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    decoding = false;
                } else {
                    // Only index 0 exists, and any other index throws tba. If the element repeats,
                    // the last decoded list is the one kept.
                    if (index != 0) {
                        throw new tba(index);
                    }
                    list = (List) elementDecoder.decodeNullableSerializableElement(serialDescriptor, 0, childSerializers[0], list);
                    i |= 1;
                }
            }
            // The structure is closed before the constructor runs its required-field check.
            elementDecoder.endStructure(serialDescriptor);
            return new PaymentInformationResponseDto(i, list);
        }

        @Override
        public final iw4<?>[] c() {
            return EmptyArrays.emptyItems;
        }

        @Override
        public final ne8 a() {
            return descriptor;
        }

        @Override
        public final void e(qo2 encoder, Object obj) {
            PaymentInformationResponseDto value = (PaymentInformationResponseDto) obj;
            vi4.f(encoder, "encoder");
            vi4.f(value, "value");
            j57 serialDescriptor = descriptor;
            if1 output = encoder.b(serialDescriptor);
            PaymentInformationResponseDto.writeSelf(value, output, serialDescriptor);
            output.c(serialDescriptor);
        }

        @Override
        public final iw4<?>[] d() {
            return new iw4[]{PaymentInformationResponseDto.$childSerializers[0]};
        }
    }

    // paymentData is required; a mask without its bit reports the missing field
    public PaymentInformationResponseDto(int i, List list) {
        if (1 != (i & 1)) {
            PaymentInformationResponseDtoSerializer.INSTANCE.getClass();
            MissingFieldChecks.fail(i, 1, PaymentInformationResponseDtoSerializer.descriptor);
            throw null;
        }
        this.paymentData = list;
    }

    public static final void writeSelf(PaymentInformationResponseDto self, if1 output, j57 serialDesc) {
        // Always written, because the element is required.
        output.v(serialDesc, 0, $childSerializers[0], self.paymentData);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PaymentInformationResponseDto)) {
            return false;
        }
        return vi4.a(this.paymentData, ((PaymentInformationResponseDto) other).paymentData);
    }

    public final List<PaymentInformationDto> getPaymentData() {
        return this.paymentData;
    }

    @Override
    public final int hashCode() {
        // Hashes the list directly, with no null branch.
        return this.paymentData.hashCode();
    }

    @Override
    public final String toString() {
        return ComposeHelpers.formatList("PaymentInformationResponseDto(paymentData=", this.paymentData, ")");
    }
}
