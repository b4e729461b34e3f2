/*
 * A payment value holding account holder, IBAN and BIC as nullable strings, with a
 * kotlinx.serialization serializer. The descriptor fixes element indices 0, 1 and 2 for holder,
 * iban and bic. write encodes by those indices, and deserialize records each index it reads in a
 * bitmask. The mask-taking constructor throws unless all three elements were present, though each
 * may be null.
 */
package app.core;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;

@WithSerializer
public final class SepaPaymentProperties implements PaymentItemValue {
    public static final Companion Companion = new Companion();
    private final String bic;
    private final String holder;
    private final String iban;

    public static final class Serializer implements GeneratedSerializer {
        public static final Serializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            Serializer serializer = new Serializer();
            INSTANCE = serializer;
            // The serial name and element order set the indices that write and deserialize both
            // rely on, so reordering these lines changes the mapping.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("de.rendavia.mobileapi.payment.data.SepaPaymentProperties", serializer, 3);
            // false marks each element as required, so input without it fails even though a null
            // value is accepted.
            pluginGeneratedSerialDescriptor.addElement("holder", false);
            pluginGeneratedSerialDescriptor.addElement("iban", false);
            pluginGeneratedSerialDescriptor.addElement("bic", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // One nullable string serializer per element, in descriptor order.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            int i;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
            CompositeDecoder beginStructure = decoder.beginStructure(pluginGeneratedSerialDescriptor);
            // Its result is not used. The loop below reads elements in whatever order the decoder
            // reports them.
            beginStructure.decodeSequentially();
            String str = null;
            String str2 = null;
            String str3 = null;
            int i2 = 0;
            boolean z = true;
            while (z) {
                int decodeElementIndex = beginStructure.decodeElementIndex(pluginGeneratedSerialDescriptor);
                // -1 is the decoder's end-of-structure signal.
                if (decodeElementIndex == -1) {
                    z = false;
                } else if (decodeElementIndex == 0) {
                    str = (String) beginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 0, StringSerializer.INSTANCE, str);
                    // Each field sets its own bit: holder 1, iban 2, bic 4. Input with only holder
                    // and bic ends with mask 5.
                    i = i2 | 1;
                    i2 = i;
                } else if (decodeElementIndex == 1) {
                    str2 = (String) beginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 1, StringSerializer.INSTANCE, str2);
                    i = i2 | 2;
                    i2 = i;
                } else if (decodeElementIndex != 2) {
                    // Any index other than 0 to 2 fails the decode.
                    throw new UnknownFieldException(decodeElementIndex);
                } else {
                    str3 = (String) beginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 2, StringSerializer.INSTANCE, str3);
                    i = i2 | 4;
                    i2 = i;
                }
            }
            beginStructure.endStructure(pluginGeneratedSerialDescriptor);
            return new SepaPaymentProperties(i2, str, str2, str3);
        }

        @Override
        public final void serialize(Encoder encoder, Object obj) {
            SepaPaymentProperties sepaPaymentProperties = (SepaPaymentProperties) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(sepaPaymentProperties, "value");
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
            CompositeEncoder beginStructure = encoder.beginStructure(pluginGeneratedSerialDescriptor);
            SepaPaymentProperties.write(sepaPaymentProperties, beginStructure, pluginGeneratedSerialDescriptor);
            beginStructure.endStructure(pluginGeneratedSerialDescriptor);
        }
    }

    public SepaPaymentProperties(String holder, String iban, String bic) {
        this.holder = holder;
        this.iban = iban;
        this.bic = bic;
    }

    /**
     * All three elements are always written, null or not, so the output always satisfies the
     * required-field check on reading.
     */
    public static final void write(SepaPaymentProperties self, CompositeEncoder output, PluginGeneratedSerialDescriptor serialDesc) {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        output.encodeNullableSerializableElement(serialDesc, 0, stringSerializer, self.holder);
        output.encodeNullableSerializableElement(serialDesc, 1, stringSerializer, self.iban);
        output.encodeNullableSerializableElement(serialDesc, 2, stringSerializer, self.bic);
    }

    public SepaPaymentProperties(int i, String holder, String iban, String bic) {
        // all three fields must have been seen while decoding
        if (7 != (i & 7)) {
            Serializer.INSTANCE.getClass();
            PluginExceptionsKt.throwMissingFieldException(i, 7, Serializer.descriptor);
            throw null;
        }
        this.holder = holder;
        this.iban = iban;
        this.bic = bic;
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
        if (!(other instanceof SepaPaymentProperties)) {
            return false;
        }
        SepaPaymentProperties sepaPaymentProperties = (SepaPaymentProperties) other;
        // Null-safe comparison of all three fields, so two instances with all fields null are
        // equal.
        return Intrinsics.areEqual(this.holder, sepaPaymentProperties.holder) && Intrinsics.areEqual(this.iban, sepaPaymentProperties.iban) && Intrinsics.areEqual(this.bic, sepaPaymentProperties.bic);
    }

    @Override
    public final int hashCode() {
        String holder = this.holder;
        // Combines the fields with multiplier 31 and counts null as 0, so all-null gives 0 and
        // stays consistent with equals.
        int i = (holder == null ? 0 : holder.hashCode()) * 31;
        String iban = this.iban;
        int i2 = (i + (iban == null ? 0 : iban.hashCode())) * 31;
        String bic = this.bic;
        return i2 + (bic != null ? bic.hashCode() : 0);
    }

    @Override
    public final String toString() {
        String str = this.holder;
        String str2 = this.iban;
        return "SepaPaymentProperties(holder=" + str + ", iban=" + str2 + ", bic=" + this.bic + ")";
    }

    public static final class Companion {
        /**
         * Returns the shared serializer singleton.
         */
        public final KSerializer<SepaPaymentProperties> serializer() {
            return Serializer.INSTANCE;
        }
    }
}
