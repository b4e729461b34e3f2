/*
 * Response DTO with an optional default payment method and a required list of methods, handled by
 * kotlinx.serialization. Decoding records each element it sees in a bit mask; the serializer
 * constructor requires the methods bit and forces method to null when its bit is absent. Encoding
 * leaves out a null method unless the format asks for defaults, and always writes methods. The
 * static childSerializers array supplies the list serializer shared by encoding, decoding and the
 * serializer's childSerializers.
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
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

@Serializable
public final class PaymentSetDefaultResponseDto {
    public static final Companion Companion = new Companion();
    /**
     * Index 0 is null because the method element uses the PaymentDto serializer directly; index 1
     * holds the list serializer for methods.
     */
    public static final KSerializer<Object>[] childSerializers = new KSerializer[]{null, new ArrayListSerializer<>(PaymentDto.PaymentDtoSerializer.INSTANCE)};
    private final PaymentDto method;
    private final List<PaymentDto> methods;

    // Used by the serializer; n is the bit mask of the decoded fields.
    public PaymentSetDefaultResponseDto(int n, PaymentDto method, List list) {
        // Bit 2 is methods. Example: seen = 1 (method only) gives 1 & 2 = 0, so a missing-field
        // error is raised; seen = 2 passes and method becomes null.
        if (2 != (n & 2)) {
            PaymentSetDefaultResponseDtoSerializer.INSTANCE.getClass();
            PluginExceptionsKt.throwMissingFieldException(n, 2, PaymentSetDefaultResponseDtoSerializer.descriptor);
            throw null;
        }
        // When the method bit is unset the argument is ignored and null is stored, which is the
        // element's default.
        this.method = (n & 1) == 0 ? null : method;
        // May itself be null, since the element is decoded as nullable.
        this.methods = list;
    }

    public static final void write(PaymentSetDefaultResponseDto self, CompositeEncoder output, PluginGeneratedSerialDescriptor serialDesc) {
        // Omitting a null method works because null is its default on reading;
        // shouldEncodeElementDefault returning true makes the null get written explicitly.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || self.method != null) {
            output.encodeNullableSerializableElement(serialDesc, 0, PaymentDto.PaymentDtoSerializer.INSTANCE, self.method);
        }
        // Written even when null, because the element is required when decoding.
        output.encodeNullableSerializableElement(serialDesc, 1, childSerializers[1], self.methods);
    }

    public final PaymentDto getMethod() {
        return method;
    }

    public final List<PaymentDto> getMethods() {
        return methods;
    }

    @Override
    public String toString() {
        return "PaymentSetDefaultResponseDto(method=" + this.method + ", methods=" + this.methods + ')';
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PaymentSetDefaultResponseDto)) {
            return false;
        }
        PaymentSetDefaultResponseDto otherTyped = (PaymentSetDefaultResponseDto) other;
        return Intrinsics.areEqual((Object) this.method, (Object) otherTyped.method) && Intrinsics.areEqual(this.methods, otherTyped.methods);
    }

    @Override
    public int hashCode() {
        int n;
        PaymentDto paymentDto = this.method;
        int n2 = paymentDto == null ? 0 : paymentDto.hashCode();
        int n3 = n2 * 31;
        List<PaymentDto> list = this.methods;
        n2 = list == null ? 0 : list.hashCode();
        n = n3 + n2;
        return n;
    }

    public static final class PaymentSetDefaultResponseDtoSerializer implements GeneratedSerializer {
        public static final PaymentSetDefaultResponseDtoSerializer INSTANCE = new PaymentSetDefaultResponseDtoSerializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // method is optional (true) and methods required (false), matching the mask check in
            // the constructor.
            PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("de.rendavia.mobileservice.payment.dto.PaymentSetDefaultResponseDto", INSTANCE, 2);
            serialDesc.addElement("method", true);
            serialDesc.addElement("methods", false);
            descriptor = serialDesc;
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Both entries are wrapped as nullable, matching the nullable encode and decode calls.
            KSerializer<Object>[] serializers = PaymentSetDefaultResponseDto.childSerializers;
            KSerializer<?>[] kSerializerArray = new KSerializer[2];
            kSerializerArray[0] = BuiltinSerializersKt.getNullable(PaymentDto.PaymentDtoSerializer.INSTANCE);
            kSerializerArray[1] = BuiltinSerializersKt.getNullable(serializers[1]);
            return kSerializerArray;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor serialDesc = descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDesc);
            final KSerializer<Object>[] kSerializerArray = PaymentSetDefaultResponseDto.childSerializers;
            // The result is ignored, so decoding always runs the index loop.
            compositeDecoder.decodeSequentially();
            PaymentDto method = null;
            boolean continueLoop = true;
            List methods = null;
            // Bit mask of the fields read so far.
            int seen = 0;
            while (continueLoop) {
                // -1 ends the loop; an index other than 0 or 1 raises UnknownFieldException.
                int index = compositeDecoder.decodeElementIndex(serialDesc);
                if (index == -1) {
                    continueLoop = false;
                } else if (index == 0) {
                    method = (PaymentDto) compositeDecoder.decodeNullableSerializableElement(serialDesc, 0, PaymentDto.PaymentDtoSerializer.INSTANCE, method);
                    seen |= 1;
                } else if (index == 1) {
                    methods = (List) compositeDecoder.decodeNullableSerializableElement(serialDesc, 1, kSerializerArray[1], methods);
                    seen |= 2;
                } else {
                    throw new UnknownFieldException(index);
                }
            }
            compositeDecoder.endStructure(serialDesc);
            // The mask decides in the constructor whether methods was present and whether method
            // is kept.
            return new PaymentSetDefaultResponseDto(seen, method, methods);
        }

        @Override
        public void serialize(Encoder encoder, Object object) {
            PluginGeneratedSerialDescriptor serialDesc;
            PaymentSetDefaultResponseDto self = (PaymentSetDefaultResponseDto) object;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(self, "value");
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDesc = descriptor);
            PaymentSetDefaultResponseDto.write(self, compositeEncoder, serialDesc);
            compositeEncoder.endStructure(serialDesc);
        }
    }

    public static final class Companion {
        public final KSerializer<PaymentSetDefaultResponseDto> serializer() {
            return PaymentSetDefaultResponseDtoSerializer.INSTANCE;
        }
    }
}
