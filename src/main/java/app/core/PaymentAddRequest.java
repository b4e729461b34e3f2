/*
 * Carries an id and a string-to-string payment_method map and serializes both through
 * kotlinx.serialization. The nested serializer decodes elements by index into a bit mask. The
 * mask-taking constructor then throws a missing-field error unless both bits are set, so both keys
 * are required in input even though the map value may be null. Encoding always writes both
 * elements through writeSelf, using the shared childSerializers array for the map.
 */
package app.core;

import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;

import java.util.Map;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

@WithSerializer
public final class PaymentAddRequest {

    public static final Companion Companion = new Companion();
    /**
     * Index-aligned with the descriptor. Slot 0 is null because id is read and written with the
     * plain string element calls; slot 1 holds the map serializer that decode, encode and
     * childSerializers() all reuse.
     */
    public static final KSerializer<Object>[] childSerializers = new KSerializer[] {null, new LinkedHashMapSerializer<>(StringSerializer.INSTANCE, StringSerializer.INSTANCE)};

    private final String id;
    private final Map<String, String> payment_method;

    public static final class PaymentAddRequestSerializer implements GeneratedSerializer {

        public static final PaymentAddRequestSerializer INSTANCE;

        public static final PluginGeneratedSerialDescriptor descriptor;

        @Override
        public final Object deserialize(Decoder decoder) {
            Map map = null;
            PluginGeneratedSerialDescriptor serialDesc = descriptor;
            CompositeDecoder composite = decoder.beginStructure(serialDesc);
            // The map serializer is fetched once, before the loop, and reused for every map
            // element.
            KSerializer<Object> kSerializer = PaymentAddRequest.childSerializers[1];
            composite.decodeSequentially();
            int bitMask = 0;
            String str = null;
            boolean readAll = true;
            while (readAll) {
                // -1 ends the loop, 0 and 1 are the two elements, and any other index throws
                // UnknownFieldException.
                int decodeElementIndex = composite.decodeElementIndex(serialDesc);
                if (decodeElementIndex == -1) {
                    readAll = false;
                } else if (decodeElementIndex == 0) {
                    // Bit 1 for id and bit 2 for payment_method feed the required-field check in
                    // the mask constructor.
                    str = composite.decodeStringElement(serialDesc, 0);
                    bitMask |= 1;
                } else if (decodeElementIndex == 1) {
                    map = (Map) composite.decodeNullableSerializableElement(serialDesc, 1, kSerializer, map);
                    bitMask |= 2;
                } else {
                    throw new UnknownFieldException(decodeElementIndex);
                }
            }
            composite.endStructure(serialDesc);
            // Example: an input with only id gives mask 1, and 1 & 3 = 1 is not 3, so the
            // constructor throws a missing-field exception for payment_method.
            return new PaymentAddRequest(bitMask, str, map);
        }

        @Override
        public final void serialize(Encoder encoder, Object value) {
            // Casts without a check, so a value of another type fails with ClassCastException.
            PaymentAddRequest paymentAddRequestDto = (PaymentAddRequest) value;
            PluginGeneratedSerialDescriptor serialDesc = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            PaymentAddRequest.writeSelf(paymentAddRequestDto, output, serialDesc);
            output.endStructure(serialDesc);
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // The map serializer is wrapped as nullable, so a null payment_method is accepted in
            // both directions.
            return new KSerializer[]{StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(PaymentAddRequest.childSerializers[1])};
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        static {
            PaymentAddRequestSerializer paymentAddRequestDto = new PaymentAddRequestSerializer();
            INSTANCE = paymentAddRequestDto;
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("de.rendavia.mobileservice.payment.dto.PaymentAddRequestDto", paymentAddRequestDto, 2);
            // false marks both elements required, which matches the check in the mask constructor.
            pluginGeneratedSerialDescriptor.addElement("id", false);
            pluginGeneratedSerialDescriptor.addElement("payment_method", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }
    }

    public static final class Companion {
        public final KSerializer<PaymentAddRequest> serializer() {
            return PaymentAddRequestSerializer.INSTANCE;
        }
    }

    /**
     * id is not checked here, but hashCode calls id.hashCode(), so a null id would throw
     * NullPointerException there.
     */
    public PaymentAddRequest(String id, Map<String, String> payment_method) {
        this.id = id;
        this.payment_method = payment_method;
    }

    public static final void writeSelf(PaymentAddRequest paymentAddRequestDto, CompositeEncoder output, PluginGeneratedSerialDescriptor serialDesc) {
        // Both elements are always written, with no default check, so a null map is encoded as an
        // explicit null.
        output.encodeStringElement(serialDesc, 0, paymentAddRequestDto.id);
        output.encodeNullableSerializableElement(serialDesc, 1, childSerializers[1], paymentAddRequestDto.payment_method);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PaymentAddRequest)) {
            return false;
        }
        PaymentAddRequest request = (PaymentAddRequest) other;
        if (!Intrinsics.areEqual(this.id, request.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.payment_method, request.payment_method)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Gives 31 times the id hash plus the map hash, with 0 standing in for a null map.
        int hashCode = this.id.hashCode() * 31;
        Map<String, String> map = this.payment_method;
        return hashCode + (map == null ? 0 : map.hashCode());
    }

    @Override
    public final String toString() {
        return "PaymentAddRequestDto(id=" + this.id + ", payment_method=" + this.payment_method + ")";
    }

    // Used by the serializer; both fields (bits 1 and 2) are required.
    public PaymentAddRequest(int i, String id, Map<String, String> payment_method) {
        // 3 covers both bits, so (i & 3) must equal 3. For example, i = 2 fails because id was
        // never read.
        if (3 != (i & 3)) {
            PluginExceptionsKt.throwMissingFieldException(i, 3, PaymentAddRequestSerializer.descriptor);
            throw null;
        }
        this.id = id;
        this.payment_method = payment_method;
    }
}
