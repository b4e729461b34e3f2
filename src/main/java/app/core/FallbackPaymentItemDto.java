/*
 * Models a payment item that has only a uid and a payment method string, together with its
 * kotlinx.serialization serializer. The Serializer's descriptor lists uid at index 0 and
 * paymentMethod at index 1, and attaches a ClassDiscriminator annotation. serialize writes through
 * writeSelf. deserialize reads elements in any order, records each one in a seen-bit mask, and
 * then calls the mask-checking constructor. getPaymentId exposes the serialized uid, and the
 * Companion hands out the single Serializer instance.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;

@WithSerializer
public final class FallbackPaymentItemDto implements PaymentItem3 {
    public static final Companion Companion = new Companion();
    private final String uid;
    private final String paymentMethod;

    /**
     * Used by deserialize: bit 1 of i means uid was read and bit 2 means paymentMethod was read.
     * Both are required, so i & 3 must equal 3. For example, i = 1 (only uid) gives 1 != 3, and
     * throwMissingFieldException reports the absent field.
     */
    public FallbackPaymentItemDto(int i, String str, String str2) {
        if (3 != (i & 3)) {
            Serializer.INSTANCE.getClass();
            PluginExceptionsKt.throwMissingFieldException(i, 3, Serializer.descriptor);
            throw null;
        }
        this.uid = str;
        this.paymentMethod = str2;
    }

    /**
     * Writes both fields as strings at indices 0 and 1. These indices must stay in step with the
     * addElement order in Serializer and with the index branches in deserialize.
     */
    public static final void writeSelf(FallbackPaymentItemDto fallbackPaymentItemDto, CompositeEncoder compositeEncoder, PluginGeneratedSerialDescriptor serialDescriptor) {
        compositeEncoder.encodeStringElement(serialDescriptor, 0, fallbackPaymentItemDto.uid);
        compositeEncoder.encodeStringElement(serialDescriptor, 1, fallbackPaymentItemDto.paymentMethod);
    }

    @Override
    public String getPaymentMethod() {
        return this.paymentMethod;
    }

    @Override
    public String getPaymentId() {
        return this.uid;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FallbackPaymentItemDto)) {
            return false;
        }
        FallbackPaymentItemDto fallbackPaymentItemDto = (FallbackPaymentItemDto) obj;
        if (!Intrinsics.areEqual(this.uid, fallbackPaymentItemDto.uid)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.paymentMethod, fallbackPaymentItemDto.paymentMethod)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Multiplies the uid hash by 31 and adds the paymentMethod hash, using the same two fields
        // as equals so equal items hash alike.
        return this.paymentMethod.hashCode() + (this.uid.hashCode() * 31);
    }

    @Override
    public String toString() {
        return "FallbackPaymentItemDto(uid=" + this.uid + ", paymentMethod=" + this.paymentMethod + ")";
    }

    public static final class Serializer implements GeneratedSerializer {
        public static final Serializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            Serializer serializer = new Serializer();
            INSTANCE = serializer;
            // The element count 2 must match the addElement calls below. The serial name given
            // here is what the descriptor reports, not this Java class's own name.
            PluginGeneratedSerialDescriptor generatedSerialDescriptor = new PluginGeneratedSerialDescriptor("de.rendavia.mobileapi.model.payment.facade.FallbackPaymentItemDto", serializer, 2);
            // false marks each element as non-optional, which is why the constructor demands both
            // mask bits.
            generatedSerialDescriptor.addElement("uid", false);
            generatedSerialDescriptor.addElement("paymentMethod", false);
            // Attaches the discriminator annotation with value paymentMethod to the class
            // descriptor, where code that reads class annotations can find it.
            generatedSerialDescriptor.pushClassAnnotation(new ClassDiscriminator());
            descriptor = generatedSerialDescriptor;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
            CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(pluginGeneratedSerialDescriptor);
            // Its result is not used, so elements are always fetched one at a time through
            // decodeElementIndex in the loop below.
            compositeDecoderBeginStructure.decodeSequentially();
            boolean z = true;
            int i = 0;
            String str = null;
            String str2 = null;
            while (z) {
                // -1 signals the end of the structure, and any index other than 0 or 1 throws
                // UnknownFieldException. A repeated key overwrites the earlier value, and its bit
                // is already set.
                int iDecodeElementIndex = compositeDecoderBeginStructure.decodeElementIndex(pluginGeneratedSerialDescriptor);
                if (iDecodeElementIndex != -1) {
                    if (iDecodeElementIndex != 0) {
                        if (iDecodeElementIndex != 1) {
                            throw new UnknownFieldException(iDecodeElementIndex);
                        }
                        str2 = compositeDecoderBeginStructure.decodeStringElement(pluginGeneratedSerialDescriptor, 1);
                        i |= 2;
                    } else {
                        str = compositeDecoderBeginStructure.decodeStringElement(pluginGeneratedSerialDescriptor, 0);
                        i |= 1;
                    }
                } else {
                    z = false;
                }
            }
            // endStructure runs before the constructor, so a missing field is reported only after
            // the whole input object has been read.
            compositeDecoderBeginStructure.endStructure(pluginGeneratedSerialDescriptor);
            return new FallbackPaymentItemDto(i, str, str2);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return EmptyArrays.emptyItems;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Provides one string serializer per element, in index order.
            return new KSerializer[]{stringSerializer, stringSerializer};
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            FallbackPaymentItemDto fallbackPaymentItemDto = (FallbackPaymentItemDto) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(fallbackPaymentItemDto, "value");
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
            CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(pluginGeneratedSerialDescriptor);
            FallbackPaymentItemDto.writeSelf(fallbackPaymentItemDto, compositeEncoderBeginStructure, pluginGeneratedSerialDescriptor);
            compositeEncoderBeginStructure.endStructure(pluginGeneratedSerialDescriptor);
        }
    }

    public static final class Companion {
        public final KSerializer<FallbackPaymentItemDto> serializer() {
            return Serializer.INSTANCE;
        }
    }
}
