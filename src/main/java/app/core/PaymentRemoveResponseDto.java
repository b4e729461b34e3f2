/*
 * Models a response holding an optional single PaymentDto under "method" and a required list of
 * PaymentDto under "methods", serialized through the nested Serializer. Serializer.deserialize
 * sets one bit for each element it reads and hands the mask to the constructor. The constructor
 * fails when "methods" is absent and sets method to null when "method" is absent. serialize
 * delegates to writeSelf, which leaves out a null method unless the encoder asks for defaults, and
 * always writes the list. Companion.serializer() returns the shared Serializer instance.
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
import kotlinx.serialization.builtins.BuiltinSerializersKt;

@WithSerializer
public final class PaymentRemoveResponseDto {
    public static final Companion Companion = new Companion();
    /**
     * Entries are indexed by element. Slot 1 holds the list serializer shared by deserialize,
     * childSerializers and writeSelf. Slot 0 is null because "method" uses the nullable PaymentDto
     * serializer directly.
     */
    public static final KSerializer<Object>[] $childSerializers = new KSerializer[]{null, new ArrayListSerializer(PaymentDto.PaymentDtoSerializer.INSTANCE)};
    private final PaymentDto method;
    private final List<PaymentDto> methods;

    /**
     * Returns null whenever the decoded input had no "method" element.
     */
    public final PaymentDto getMethod() {
        return this.method;
    }

    public static final class Serializer implements GeneratedSerializer {
        public static final Serializer INSTANCE = new Serializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("de.rendavia.mobileservice.payment.dto.PaymentRemoveResponseDto", INSTANCE, 2);
            // "method" is marked optional (true) and "methods" required (false). This matches the
            // constructor's check on bit 2 only.
            pluginGeneratedSerialDescriptor.addElement("method", true);
            pluginGeneratedSerialDescriptor.addElement("methods", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public final kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            return EmptyArrays.emptyItems;
        }

        @Override
        public final Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
            CompositeDecoder beginStructure = decoder.beginStructure(pluginGeneratedSerialDescriptor);
            KSerializer<Object>[] kSerializerArr = PaymentRemoveResponseDto.$childSerializers;
            // The result is ignored, so elements are always read through the index loop, in
            // whatever order they arrive.
            beginStructure.decodeSequentially();
            List list = null;
            PaymentDto paymentDto = null;
            boolean z = true;
            int i = 0;
            while (z) {
                int decodeElementIndex = beginStructure.decodeElementIndex(pluginGeneratedSerialDescriptor);
                if (decodeElementIndex == -1) {
                    z = false;
                } else if (decodeElementIndex == 0) {
                    // Decoded as nullable, so an explicit null for "method" is accepted and still
                    // sets bit 1.
                    paymentDto = (PaymentDto) beginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 0, PaymentDto.PaymentDtoSerializer.INSTANCE, paymentDto);
                    i |= 1;
                } else if (decodeElementIndex != 1) {
                    // Any index other than 0, 1 or -1 (end of structure) aborts decoding.
                    throw new UnknownFieldException(decodeElementIndex);
                } else {
                    // The list is decoded as non-nullable with the list serializer from
                    // $childSerializers.
                    list = (List) beginStructure.decodeSerializableElement(pluginGeneratedSerialDescriptor, 1, kSerializerArr[1], list);
                    i |= 2;
                }
            }
            beginStructure.endStructure(pluginGeneratedSerialDescriptor);
            return new PaymentRemoveResponseDto(i, paymentDto, list);
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            KSerializer<Object>[] kSerializerArr = PaymentRemoveResponseDto.$childSerializers;
            // Order must follow the descriptor: a nullable PaymentDto serializer for index 0, then
            // the list serializer for index 1.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(PaymentDto.PaymentDtoSerializer.INSTANCE), kSerializerArr[1]};
        }

        @Override
        public final void serialize(Encoder encoder, Object obj) {
            PaymentRemoveResponseDto paymentRemoveResponseDto = (PaymentRemoveResponseDto) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(paymentRemoveResponseDto, "value");
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
            CompositeEncoder beginStructure = encoder.beginStructure(pluginGeneratedSerialDescriptor);
            PaymentRemoveResponseDto.writeSelf(paymentRemoveResponseDto, beginStructure, pluginGeneratedSerialDescriptor);
            beginStructure.endStructure(pluginGeneratedSerialDescriptor);
        }
    }

    public PaymentRemoveResponseDto(int i, PaymentDto paymentDto, List list) {
        // The "methods" element (bit 2) is required
        if (2 != (i & 2)) {
            Serializer.INSTANCE.getClass();
            PluginExceptionsKt.throwMissingFieldException(i, 2, Serializer.descriptor);
            throw null;
        }
        // Without bit 1, method is null even if a non-null paymentDto was passed. Example: i = 2
        // gives method = null and methods = list; i = 1 throws above.
        if ((i & 1) == 0) {
            this.method = null;
        } else {
            this.method = paymentDto;
        }
        this.methods = list;
    }

    public static final void writeSelf(PaymentRemoveResponseDto paymentRemoveResponseDto, CompositeEncoder compositeEncoder, PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor) {
        // A null method is written only when the encoder asks for default values. When it is left
        // out, the constructor restores null on decoding, so a round trip gives the same object.
        if (compositeEncoder.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 0) || paymentRemoveResponseDto.method != null) {
            compositeEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 0, PaymentDto.PaymentDtoSerializer.INSTANCE, paymentRemoveResponseDto.method);
        }
        // The list is always written because the constructor requires it.
        compositeEncoder.encodeSerializableElement(pluginGeneratedSerialDescriptor, 1, $childSerializers[1], paymentRemoveResponseDto.methods);
    }

    public static final class Companion {
        public final KSerializer<PaymentRemoveResponseDto> serializer() {
            return Serializer.INSTANCE;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PaymentRemoveResponseDto)) {
            return false;
        }
        PaymentRemoveResponseDto paymentRemoveResponseDto = (PaymentRemoveResponseDto) obj;
        if (!Intrinsics.areEqual(this.method, paymentRemoveResponseDto.method) || !Intrinsics.areEqual(this.methods, paymentRemoveResponseDto.methods)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        PaymentDto paymentDto = this.method;
        // A null method contributes 0, consistent with the null-safe comparison in equals. The
        // list's own hashCode is then added.
        int hashCode = (paymentDto == null ? 0 : paymentDto.hashCode()) * 31;
        return this.methods.hashCode() + hashCode;
    }

    @Override
    public final String toString() {
        PaymentDto paymentDto = this.method;
        List<PaymentDto> list = this.methods;
        StringBuilder sb = new StringBuilder();
        sb.append("PaymentRemoveResponseDto(method=");
        sb.append(paymentDto);
        sb.append(", methods=");
        sb.append(list);
        sb.append(")");
        return sb.toString();
    }
}
