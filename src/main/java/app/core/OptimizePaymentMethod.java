/*
 * Payment method entry with a required type and an optional credit card type and identifier,
 * serialized with kotlinx.serialization. The nested Serializer declares three elements, and their
 * index order ties together childSerializers, deserialize and writeSelf. deserialize collects a
 * bitmask of the indices it reads, and the mask constructor rejects any input where one of the
 * three was absent. Optional here means nullable, not omittable: all three keys must be present,
 * though the last two may hold null.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

@WithSerializer
public final class OptimizePaymentMethod {

    /**
     * Companion whose serializer() method returns the shared Serializer singleton.
     */
    public static final OptimizePaymentMethodCompanion Companion = new OptimizePaymentMethodCompanion();
    /**
     * Null whenever the input carried null; equals, hashCode and toString all handle that case.
     */
    private final String creditCardType;
    private final String identifier;
    private final String type;

    public static final class Serializer implements GeneratedSerializer {
        public static final Serializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            Serializer serializer = new Serializer();
            INSTANCE = serializer;
            // Three elements, each marked non-optional by false, so a missing key fails decoding
            // even for the nullable ones.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("de.rendavia.mobileapi.model.cibo.optimize.OptimizePaymentMethod", serializer, 3);
            // Indices follow addElement order: type 0, creditCardType 1 and identifier 2.
            pluginGeneratedSerialDescriptor.addElement("type", false);
            pluginGeneratedSerialDescriptor.addElement("creditCardType", false);
            pluginGeneratedSerialDescriptor.addElement("identifier", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Element 0 uses a plain StringSerializer and elements 1 and 2 nullable ones, matching
            // how deserialize reads each index.
            return new KSerializer[]{stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor descriptor2 = descriptor;
            CompositeDecoder c = decoder.beginStructure(descriptor2);
            // The result is ignored, so decoding always goes through the index loop.
            c.decodeSequentially();
            String str = null;
            String str2 = null;
            // Bit n is set when element n is read. For example, reading type and identifier but
            // not creditCardType gives 1 | 4 = 5.
            int i = 0;
            String str3 = null;
            boolean z = true;
            while (z) {
                int elementIndex = c.decodeElementIndex(descriptor2);
                if (elementIndex == -1) {
                    z = false;
                } else if (elementIndex == 0) {
                    str = c.decodeStringElement(descriptor2, 0);
                    i |= 1;
                } else if (elementIndex == 1) {
                    // An explicit null is accepted here and still sets bit 2, so it counts as
                    // present.
                    str2 = (String) c.decodeNullableSerializableElement(descriptor2, 1, StringSerializer.INSTANCE, str2);
                    i |= 2;
                } else if (elementIndex == 2) {
                    str3 = (String) c.decodeNullableSerializableElement(descriptor2, 2, StringSerializer.INSTANCE, str3);
                    i |= 4;
                } else {
                    // Any index other than 0, 1 or 2 aborts decoding with UnknownFieldException.
                    throw new UnknownFieldException(elementIndex);
                }
            }
            c.endStructure(descriptor2);
            // The constructor checks the mask. With mask 5, for example, 5 & 7 = 5, not 7, so
            // construction throws a missing-field error.
            return new OptimizePaymentMethod(i, str, str2, str3);
        }

        @Override
        public final void serialize(Encoder encoder, Object obj) {
            OptimizePaymentMethod optimizePaymentMethod = (OptimizePaymentMethod) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(optimizePaymentMethod, "value");
            PluginGeneratedSerialDescriptor descriptor2 = descriptor;
            CompositeEncoder c = encoder.beginStructure(descriptor2);
            OptimizePaymentMethod.writeSelf(optimizePaymentMethod, c, descriptor2);
            c.endStructure(descriptor2);
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    public static final class  OptimizePaymentMethodCompanion {
        public final KSerializer<OptimizePaymentMethod> serializer() {
            return Serializer.INSTANCE;
        }
    }

    /**
     * Always writes all three elements in index order. Null strings are passed to
     * encodeNullableSerializableElement rather than skipped, and the format decides how a null
     * appears.
     */
    public static final void writeSelf(OptimizePaymentMethod optimizePaymentMethod, CompositeEncoder compositeEncoder, PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor) {
        compositeEncoder.encodeStringElement(pluginGeneratedSerialDescriptor, 0, optimizePaymentMethod.type);
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Both nullable elements share one StringSerializer reference, the same serializer
        // deserialize uses for indices 1 and 2.
        compositeEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 1, stringSerializer, optimizePaymentMethod.creditCardType);
        compositeEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 2, stringSerializer, optimizePaymentMethod.identifier);
    }

    public final String getCreditCardType() {
        return this.creditCardType;
    }

    public final String getIdentifier() {
        return this.identifier;
    }

    /**
     * Not null for objects built by deserialize, because element 0 is read with
     * decodeStringElement.
     */
    public final String getType() {
        return this.type;
    }

    /**
     * Compares all three fields with null-safe areEqual, so two null identifiers compare equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OptimizePaymentMethod)) {
            return false;
        }
        OptimizePaymentMethod optimizePaymentMethod = (OptimizePaymentMethod) obj;
        if (!Intrinsics.areEqual((Object) this.type, (Object) optimizePaymentMethod.type)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.creditCardType, (Object) optimizePaymentMethod.creditCardType)) {
            return false;
        }
        if (Intrinsics.areEqual((Object) this.identifier, (Object) optimizePaymentMethod.identifier)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds the field hashes with multiplier 31, counting a null field as 0. With a type hash
        // of 5, creditCardType null and an identifier hash of 2, the result is (5 * 31 + 0) * 31 +
        // 2 = 4807.
        int hashCode = this.type.hashCode() * 31;
        String str = this.creditCardType;
        int i = 0;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.identifier;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return hashCode2 + i;
    }

    @Override
    public final String toString() {
        String str = this.type;
        String str2 = this.creditCardType;
        String str3 = this.identifier;
        // A null field appears as the text null, because StringBuilder.append prints null that
        // way.
        StringBuilder sb = new StringBuilder("OptimizePaymentMethod(type=").append(str).append(", creditCardType=").append(str2).append(", identifier=");
        return sb.append(str3).append(")").toString();
    }

    public OptimizePaymentMethod(int i, String str, String str2, String str3) {
        // all three properties must have been read
        if (7 == (i & 7)) {
            // Fields are assigned only when bits 0 to 2 are all set. A mask of 3, for example,
            // lacks bit 4 for identifier and falls through to the throw below.
            this.type = str;
            this.creditCardType = str2;
            this.identifier = str3;
            return;
        }
        Serializer.INSTANCE.getClass();
        // The library compares the mask i with 7 to find which descriptor elements were missing,
        // then throws.
        PluginExceptionsKt.throwMissingFieldException(i, 7, Serializer.descriptor);
        // Never reached, because the call above always throws; it only ends the constructor for
        // Java.
        throw null;
    }
}
