/*
 * Request body that carries one required string id, with the kotlinx.serialization code to encode
 * and decode it as a single-element structure. Callers build it through the public constructor,
 * which rejects a null id. The deserializer builds it through the mask constructor instead, which
 * rejects input that never supplied the id. Encoding goes through write$Self, which writes the id
 * as element 0. Equality, hashing and the text form all depend on the id alone.
 */
package app.core;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.UnknownFieldException;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

@WithSerializer
public final class PaymentRemoveRequestDto {
    public static final Companion Companion = new Companion();
    private final String id;

    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;

        public static final PluginGeneratedSerialDescriptor descriptor;

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        static {
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            // One required element at index 0; deserialize and write$Self both rely on this index.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("de.rendavia.mobileservice.payment.dto.PaymentRemoveRequestDto", $serializer, 1);
            pluginGeneratedSerialDescriptor.addElement("id", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
            // The result is not used; elements are always read by index.
            beginStructure.decodeSequentially();
            boolean reading = true;
            String str = null;
            // Bit 1 records that the id was read.
            int seenMask = 0;
            // Reads until decodeElementIndex returns -1. A repeated id replaces the earlier value,
            // and any other index throws UnknownFieldException.
            while (reading) {
                int index = beginStructure.decodeElementIndex(descriptor);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    str = beginStructure.decodeStringElement(descriptor, 0);
                    seenMask |= 1;
                } else {
                    throw new UnknownFieldException(index);
                }
            }
            beginStructure.endStructure(descriptor);
            // If no id element arrived, seenMask stays 0 and str stays null, and the constructor
            // throws before the null can be stored.
            return new PaymentRemoveRequestDto(seenMask, str);
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // A single plain string serializer, because the id is neither nullable nor generic.
            return new KSerializer[]{StringSerializer.INSTANCE};
        }

        @Override
        public final void serialize(Encoder encoder, Object value) {
            PaymentRemoveRequestDto paymentRemoveRequestDto = (PaymentRemoveRequestDto) value;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(paymentRemoveRequestDto, "value");
            PluginGeneratedSerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
            PaymentRemoveRequestDto.write$Self(paymentRemoveRequestDto, beginStructure, descriptor);
            beginStructure.endStructure(descriptor);
        }
    }

    /**
     * Reserved for the deserializer. With seenMask 0, 0 & 1 is 0, not 1, so MissingFieldException
     * is thrown.
     */
    public PaymentRemoveRequestDto(int seenMask, String id) {
        if (1 != (seenMask & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
    }

    public static final void write$Self(PaymentRemoveRequestDto paymentRemoveRequestDto, CompositeEncoder compositeEncoder, PluginGeneratedSerialDescriptor serialDescriptor) {
        // Only the id is written, so serialize emits exactly the one element that deserialize
        // requires.
        compositeEncoder.encodeStringElement(serialDescriptor, 0, paymentRemoveRequestDto.id);
    }

    public static final class Companion {

        public final KSerializer<PaymentRemoveRequestDto> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Regular constructor for callers; checkNotNullParameter throws on a null id, so no null id
     * gets in through this path.
     */
    public PaymentRemoveRequestDto(String str) {
        Intrinsics.checkNotNullParameter(str, "id");
        this.id = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PaymentRemoveRequestDto)) {
            return false;
        }
        return Intrinsics.areEqual((Object) this.id, (Object) ((PaymentRemoveRequestDto) obj).id);
    }

    @Override
    public final int hashCode() {
        // Consistent with equals, since both look only at id.
        return this.id.hashCode();
    }

    @Override
    public final String toString() {
        return "PaymentRemoveRequestDto(id=" + this.id + ")";
    }
}
