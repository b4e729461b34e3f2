/*
 * Describes a payment app by an "id" and a "package_name", both required strings, and binds it to
 * kotlinx.serialization through a nested generated serializer. Serializer.deserialize collects
 * each element into a local and sets one bit per element seen, and the constructor accepts only a
 * mask with both bits set. serialize writes through writeSelf, which always emits both strings in
 * descriptor order, and Companion.serializer returns the single Serializer instance.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

@WithSerializer
public final class PaymentAppDto {
    public static final Companion Companion = new Companion();
    private final String id;
    private final String packageName;

    public PaymentAppDto(final int seenFlags, final String id, final String packageName) {
        // Both bits must be set: e.g. a mask of 1, with only id seen, gives 3 & 1 = 1, not 3, so
        // construction throws a missing-field exception built from the descriptor.
        if (3 != (seenFlags & 3)) {
            PaymentAppDto.Serializer.INSTANCE.getClass();
            final PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = PaymentAppDto.Serializer.descriptor;
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seenFlags, 3, pluginGeneratedSerialDescriptor);
            throw null;
        }
        this.id = id;
        this.packageName = packageName;
    }

    public static final void writeSelf(PaymentAppDto self, final CompositeEncoder compositeEncoder, final PluginGeneratedSerialDescriptor serialDesc) {
        compositeEncoder.encodeStringElement(serialDesc, 0, self.id);
        // Both fields are always written, since neither has a default value that could be skipped.
        compositeEncoder.encodeStringElement(serialDesc, 1, self.packageName);
    }

    public final String getId() {
        return this.id;
    }

    public final String getPackageName() {
        return this.packageName;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PaymentAppDto)) {
            return false;
        }
        final PaymentAppDto paymentAppDto = (PaymentAppDto) o;
        return Intrinsics.areEqual(this.id, paymentAppDto.id) && Intrinsics.areEqual(this.packageName, paymentAppDto.packageName);
    }

    @Override
    public final int hashCode() {
        // E.g. id hash 2 and packageName hash 3 give 2*31+3 = 65.
        return this.packageName.hashCode() + (this.id.hashCode() * 31);
    }

    @Override
    public final String toString() {
        final String id = this.id;
        final String packageName = this.packageName;
        final StringBuilder sb = new StringBuilder();
        sb.append("PaymentAppDto(id=");
        sb.append(id);
        sb.append(", packageName=");
        sb.append(packageName);
        sb.append(")");
        return sb.toString();
    }

    public static final class Serializer implements GeneratedSerializer {
        public static final PaymentAppDto.Serializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            PaymentAppDto.Serializer serializer = new PaymentAppDto.Serializer();
            INSTANCE = serializer;
            // The property packageName is read and written under the JSON key "package_name"; "id"
            // is index 0 and "package_name" is index 1, and both are required.
            final PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("de.rendavia.mobileservice.buy.dto.PaymentAppDto", serializer, 2);
            pluginGeneratedSerialDescriptor.addElement("id", false);
            pluginGeneratedSerialDescriptor.addElement("package_name", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return Serializer.descriptor;
        }

        @Override
        public final Object deserialize(final Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            final PluginGeneratedSerialDescriptor descriptor = Serializer.descriptor;
            final CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
            // The return value is ignored; elements are consumed by index in whatever order the
            // decoder yields them.
            beginStructure.decodeSequentially();
            String decodeStringElement = null;
            String decodeStringElement2 = null;
            int n = 0;
            boolean b = true;
            while (b) {
                final int decodeElementIndex = beginStructure.decodeElementIndex(descriptor);
                if (decodeElementIndex == -1) {
                    b = false;
                }
                else if (decodeElementIndex != 0) {
                    // An index beyond the two declared elements raises UnknownFieldException,
                    // while -1 above ends the loop.
                    if (decodeElementIndex != 1) {
                        throw new UnknownFieldException(decodeElementIndex);
                    }
                    // Index 1 is packageName and lands in decodeStringElement, while index 0 lands
                    // in decodeStringElement2, which is why the constructor call below passes the
                    // two locals in the reverse of their names' order.
                    decodeStringElement = beginStructure.decodeStringElement(descriptor, 1);
                    n |= 2;
                }
                else {
                    decodeStringElement2 = beginStructure.decodeStringElement(descriptor, 0);
                    n |= 1;
                }
            }
            beginStructure.endStructure(descriptor);
            // The mask is checked in the constructor, after endStructure has consumed the whole
            // object.
            return new PaymentAppDto(n, decodeStringElement2, decodeStringElement);
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            return EmptyArrays.emptyItems;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            final StringSerializer instance = StringSerializer.INSTANCE;
            // One string serializer per element, neither of them nullable, matching the two
            // required fields.
            return new KSerializer[] { instance, instance };
        }

        @Override
        public final void serialize(final Encoder encoder, final Object o) {
            final PaymentAppDto paymentAppDto = (PaymentAppDto) o;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(paymentAppDto, "value");
            final PluginGeneratedSerialDescriptor descriptor = Serializer.descriptor;
            final CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
            PaymentAppDto.writeSelf(paymentAppDto, beginStructure, descriptor);
            beginStructure.endStructure(descriptor);
        }
    }

    public static final class Companion {
        public final KSerializer<PaymentAppDto> serializer() {
            return Serializer.INSTANCE;
        }
    }
}
