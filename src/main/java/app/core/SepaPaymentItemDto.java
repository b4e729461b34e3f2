/*
 * Serializable DTO for a SEPA payment item, holding an id, a payment method, a holder, an IBAN and
 * a BIC. Its Serializer describes the class under the serial name "SEPA" with five elements in a
 * fixed order, and attaches ClassDiscriminator so that polymorphic JSON reads the type from a
 * "paymentMethod" key. deserialize collects the fields and a presence bitmask and passes both to
 * the constructor, which throws unless all five elements were seen. serialize delegates to
 * writeSelf, which writes the fields in the same index order. holder, iban and bic may be null,
 * but they are still required elements.
 */
package app.core;

import de.rendavia.mticket.ConcatUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

@Serializable
public final class SepaPaymentItemDto implements PaymentItem3 {
    /**
     * Gives callers the generated serializer without referring to the Serializer class directly.
     */
    public static final Companion Companion = new Companion();
    private final String bic;
    private final String holder;
    private final String iban;
    private final String paymentMethod;
    private final String uid;

    public static final class Serializer implements GeneratedSerializer {
        public static final Serializer INSTANCE = new Serializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // "SEPA" is the serial name, which polymorphic decoding matches against the
            // discriminator value. The 5 is the number of elements added below.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("SEPA", INSTANCE, 5);
            // The false argument marks each element as not optional. This is why the constructor
            // requires all five bits of the mask.
            pluginGeneratedSerialDescriptor.addElement("uid", false);
            pluginGeneratedSerialDescriptor.addElement("paymentMethod", false);
            pluginGeneratedSerialDescriptor.addElement("holder", false);
            pluginGeneratedSerialDescriptor.addElement("iban", false);
            pluginGeneratedSerialDescriptor.addElement("bic", false);
            // Attaches the discriminator annotation to the descriptor, so polymorphic JSON uses
            // the "paymentMethod" key instead of the default.
            pluginGeneratedSerialDescriptor.pushClassAnnotation(new ClassDiscriminator());
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // The order matches the element indices 0 to 4. uid and paymentMethod are non-null
            // strings; holder, iban and bic are nullable.
            return new KSerializer[]{stringSerializer, stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            // The class has no type parameters, so no type-parameter serializers are returned.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
            CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(pluginGeneratedSerialDescriptor);
            compositeDecoderBeginStructure.decodeSequentially();
            // Presence mask: element k sets bit 1 << k. Decoding all five gives 1 | 2 | 4 | 8 | 16
            // = 31.
            int i = 0;
            String uid = null;
            String paymentMethod = null;
            String holder = null;
            String iban = null;
            String bic = null;
            boolean reading = true;
            while (reading) {
                // The loop asks for the next element index, so the input may list the elements in
                // any order.
                int index = compositeDecoderBeginStructure.decodeElementIndex(pluginGeneratedSerialDescriptor);
                switch (index) {
                    // -1 is the decoder's end-of-structure signal.
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        uid = compositeDecoderBeginStructure.decodeStringElement(pluginGeneratedSerialDescriptor, 0);
                        i |= 1;
                        break;
                    case 1:
                        paymentMethod = compositeDecoderBeginStructure.decodeStringElement(pluginGeneratedSerialDescriptor, 1);
                        i |= 2;
                        break;
                    case 2:
                        // The previous value is passed in, so if a key repeats, the later
                        // occurrence is the one kept.
                        holder = (String) compositeDecoderBeginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 2, StringSerializer.INSTANCE, holder);
                        i |= 4;
                        break;
                    case 3:
                        iban = (String) compositeDecoderBeginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 3, StringSerializer.INSTANCE, iban);
                        i |= 8;
                        break;
                    case 4:
                        bic = (String) compositeDecoderBeginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 4, StringSerializer.INSTANCE, bic);
                        i |= 16;
                        break;
                    default:
                        // Any index outside -1 to 4 is rejected as an unknown field.
                        throw new UnknownFieldException(index);
                }
            }
            compositeDecoderBeginStructure.endStructure(pluginGeneratedSerialDescriptor);
            // The mask goes to the constructor, which checks that every required element was
            // present.
            return new SepaPaymentItemDto(i, uid, paymentMethod, holder, iban, bic);
        }

        @Override
        public final void serialize(Encoder encoder, Object obj) {
            SepaPaymentItemDto value = (SepaPaymentItemDto) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
            CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(pluginGeneratedSerialDescriptor);
            // writeSelf runs between beginStructure and endStructure, so the field writes stay
            // inside the structure.
            SepaPaymentItemDto.writeSelf(value, compositeEncoderBeginStructure, pluginGeneratedSerialDescriptor);
            compositeEncoderBeginStructure.endStructure(pluginGeneratedSerialDescriptor);
        }
    }

    public static final class Companion {
        public final KSerializer<SepaPaymentItemDto> serializer() {
            return Serializer.INSTANCE;
        }
    }

    /**
     * Example: if every element except iban is present, the mask is 1 + 2 + 4 + 16 = 23. Since 23
     * & 31 is 23, not 31, the missing-field exception is thrown with the mask and the descriptor.
     * An explicit null still sets its bit, so it counts as present.
     */
    public SepaPaymentItemDto(int i, String uid, String paymentMethod, String holder, String iban, String bic) {
        if (31 != (i & 31)) {
            Serializer.INSTANCE.getClass();
            PluginExceptionsKt.throwMissingFieldException(i, 31, Serializer.descriptor);
            throw null;
        }
        this.uid = uid;
        this.paymentMethod = paymentMethod;
        this.holder = holder;
        this.iban = iban;
        this.bic = bic;
    }

    public static final void writeSelf(SepaPaymentItemDto self, CompositeEncoder output, PluginGeneratedSerialDescriptor serialDesc) {
        // The element indices must match the descriptor and childSerializers exactly, or a decoder
        // will assign values to the wrong fields.
        output.encodeStringElement(serialDesc, 0, self.uid);
        output.encodeStringElement(serialDesc, 1, self.paymentMethod);
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // The nullable serializer is used for the last three elements, so a null holder, iban or
        // bic is accepted on output.
        output.encodeNullableSerializableElement(serialDesc, 2, stringSerializer, self.holder);
        output.encodeNullableSerializableElement(serialDesc, 3, stringSerializer, self.iban);
        output.encodeNullableSerializableElement(serialDesc, 4, stringSerializer, self.bic);
    }

    @Override
    public final String getPaymentId() {
        return this.uid;
    }

    @Override
    public final String getPaymentMethod() {
        return this.paymentMethod;
    }

    public final String getBic() {
        return this.bic;
    }

    public final String getHolder() {
        return this.holder;
    }

    public final String getIban() {
        return this.iban;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SepaPaymentItemDto)) {
            return false;
        }
        SepaPaymentItemDto sepaPaymentItem = (SepaPaymentItemDto) other;
        // Compares all five fields, treating two nulls as equal.
        return Intrinsics.areEqual(this.uid, sepaPaymentItem.uid) && Intrinsics.areEqual(this.paymentMethod, sepaPaymentItem.paymentMethod) && Intrinsics.areEqual(this.holder, sepaPaymentItem.holder) && Intrinsics.areEqual(this.iban, sepaPaymentItem.iban) && Intrinsics.areEqual(this.bic, sepaPaymentItem.bic);
    }

    @Override
    public final int hashCode() {
        // uid is dereferenced directly, which assumes it is non-null; decoding via
        // decodeStringElement always gives a non-null string. The paymentMethod hash is then
        // folded in with factor 31.
        int combinedHash = FloatUtils2.combineHash(this.paymentMethod, this.uid.hashCode() * 31, 31);
        String holder = this.holder;
        // A null holder, iban or bic contributes 0. Each step multiplies by 31 before the next
        // field, and bic is added last without a multiplier.
        int holderHash = (combinedHash + (holder == null ? 0 : holder.hashCode())) * 31;
        String iban = this.iban;
        int ibanHash = (holderHash + (iban == null ? 0 : iban.hashCode())) * 31;
        String bic = this.bic;
        return ibanHash + (bic != null ? bic.hashCode() : 0);
    }

    @Override
    public final String toString() {
        String uid = this.uid;
        String paymentMethod = this.paymentMethod;
        String holder = this.holder;
        String iban = this.iban;
        String bic = this.bic;
        // Assembles SepaPaymentItemDto(uid=..., paymentMethod=..., holder=..., iban=..., bic=...)
        // through string-building helpers, keeping the fields in declaration order.
        StringBuilder builder = StringBuilderFactory.create("SepaPaymentItemDto(uid=", uid, ", paymentMethod=", paymentMethod, ", holder=");
        HtmlTemplates.appendAll(builder, holder, ", iban=", iban, ", bic=");
        return ConcatUtils.concat(builder, bic, ")");
    }
}
