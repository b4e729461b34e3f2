/*
 * Request value with one required string id, paired with a kotlinx.serialization serializer.
 * serialize writes the id as element 0 through write. deserialize reads elements until the decoder
 * reports the end, records which ones it saw in a bit mask, and hands that mask to the
 * two-argument constructor for checking. Equality and hash use only the id.
 */
package app.core;

import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;

@WithSerializer
public final class PaymentSetDefaultRequest {
    public static final Companion Companion = new Companion();
    private final String id;

    /**
     * Used by deserialize. Bit 0 of seen is set only once id was read; if it is missing, a
     * missing-field exception is raised against the descriptor. For example, seen 0 fails and seen
     * 1 keeps the id.
     */
    public PaymentSetDefaultRequest(int seen, String id) {
        if (1 != (seen & 1)) {
            Serializer.INSTANCE.getClass();
            PluginExceptionsKt.throwMissingFieldException(seen, 1, Serializer.descriptor);
            throw null;
        }
        this.id = id;
    }

    public PaymentSetDefaultRequest(String id) {
        // The public constructor rejects a null id.
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
    }

    public static final void write(PaymentSetDefaultRequest value, CompositeEncoder output, PluginGeneratedSerialDescriptor serialDesc) {
        output.encodeStringElement(serialDesc, 0, value.id);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PaymentSetDefaultRequest)) {
            return false;
        }
        PaymentSetDefaultRequest other = (PaymentSetDefaultRequest) o;
        if (!Intrinsics.areEqual(id, other.id)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return id.hashCode();
    }

    @Override
    public final String toString() {
        // The text reads PaymentSetDefaultRequestDto rather than the class name.
        return "PaymentSetDefaultRequestDto(id=" + id + ")";
    }

    public static final class Serializer implements GeneratedSerializer {
        public static final Serializer INSTANCE = new Serializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor d = new PluginGeneratedSerialDescriptor("de.rendavia.mobileservice.payment.dto.PaymentSetDefaultRequestDto", INSTANCE, 1);
            // The single element, id, is declared non-optional, so decoding requires it.
            d.addElement("id", false);
            descriptor = d;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor desc = descriptor;
            CompositeDecoder composite = decoder.beginStructure(desc);
            // The result of decodeSequentially is not used, so elements are always read through
            // the index loop below.
            composite.decodeSequentially();
            int running = 1;
            String id = null;
            int seen = 0;
            while (running != 0) {
                // -1 is the decoder's end-of-structure marker; index 0 is id, and any other index
                // is rejected as unknown.
                int index = composite.decodeElementIndex(desc);
                if (index != -1) {
                    if (index != 0) {
                        throw new UnknownFieldException(index);
                    }
                    id = composite.decodeStringElement(desc, 0);
                    // Setting bit 0 records that id arrived; a repeated id overwrites the earlier
                    // value.
                    seen |= 1;
                    continue;
                }
                running = 0;
            }
            composite.endStructure(desc);
            return new PaymentSetDefaultRequest(seen, id);
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            // The class has no type parameters, so there are no parameter serializers.
            return EmptyArrays.emptyItems;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // The order matches the descriptor: element 0 uses the string serializer.
            return new KSerializer[]{StringSerializer.INSTANCE};
        }

        @Override
        public final void serialize(Encoder encoder, Object o) {
            PaymentSetDefaultRequest value = (PaymentSetDefaultRequest) o;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            PluginGeneratedSerialDescriptor desc = descriptor;
            CompositeEncoder composite = encoder.beginStructure(desc);
            PaymentSetDefaultRequest.write(value, composite, desc);
            composite.endStructure(desc);
        }
    }

    public static final class Companion {
        /**
         * Returns the shared serializer instance to callers.
         */
        public final KSerializer<PaymentSetDefaultRequest> serializer() {
            return Serializer.INSTANCE;
        }
    }
}
