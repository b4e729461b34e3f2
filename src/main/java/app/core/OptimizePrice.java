/*
 * Holds an optional price amount and currency and carries its own kotlinx.serialization
 * serializer. Decoding accepts elements in any order and records the ones that arrived in a
 * bitmask. The constructor takes that mask and nulls every property that was not seen. Encoding
 * goes through write(), which skips null properties unless the encoder asks for defaults, so a
 * round trip keeps nulls as absent keys.
 */
package app.core;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlin.jvm.internal.Intrinsics;

/**
 * Price of an optimized journey. Both properties are optional and nullable.
 */
@Serializable
public final class OptimizePrice {
    private final Double amount;
    private final String currency;

    /**
     * Bit 0 of seen marks amount as present and bit 1 marks currency. An unmarked property becomes
     * null whatever value is passed. For example, seen = 2 with amount 4.5 gives a price with a
     * null amount and the given currency.
     */
    public OptimizePrice(int seen, Double amount, String currency) {
        this.amount = (seen & 1) == 0 ? null : amount;
        this.currency = (seen & 2) == 0 ? null : currency;
    }

    public final Double getAmount() {
        return this.amount;
    }

    public final String getCurrency() {
        return this.currency;
    }

    public static final void write(OptimizePrice value, CompositeEncoder output, PluginGeneratedSerialDescriptor descriptor) {
        // Null is the default for both elements, so an encoder that skips defaults leaves a null
        // property out entirely. The element index here must match the descriptor's element order.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.amount != null) {
            output.encodeNullableSerializableElement(descriptor, 0, DoubleSerializer.INSTANCE, value.amount);
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.currency != null) {
            output.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, value.currency);
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OptimizePrice)) {
            return false;
        }
        OptimizePrice price = (OptimizePrice) other;
        // Intrinsics.areEqual falls back to Double.equals, so two NaN amounts compare equal while
        // 0.0 and -0.0 do not.
        return Intrinsics.areEqual(this.amount, price.amount) && Intrinsics.areEqual(this.currency, price.currency);
    }

    @Override
    public final int hashCode() {
        // A null property hashes as 0. The amount's hash is multiplied by 31 before the currency's
        // hash is added, covering the same two fields that equals compares.
        int result = (this.amount == null ? 0 : this.amount.hashCode()) * 31;
        return result + (this.currency == null ? 0 : this.currency.hashCode());
    }

    @Override
    public final String toString() {
        return "OptimizePrice(amount=" + this.amount + ", currency=" + this.currency + ")";
    }

    public static final class OptimizePriceSerializer implements GeneratedSerializer {
        public static final OptimizePriceSerializer INSTANCE = new OptimizePriceSerializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // Element indices follow the addElement order: 0 is amount and 1 is currency. Both the
            // decode switch and write() rely on that order. The true argument marks each element
            // optional, so input that lacks it still decodes.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("de.rendavia.mobileapi.model.cibo.optimize.OptimizePrice", INSTANCE, 2);
            serialDescriptor.addElement("amount", true);
            serialDescriptor.addElement("currency", true);
            descriptor = serialDescriptor;
        }

        @Override
        public final kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder input = decoder.beginStructure(serialDescriptor);
            Double amount = null;
            String currency = null;
            int seen = 0;
            boolean reading = true;
            // decodeElementIndex returns -1 once the structure is exhausted. Any index other than
            // 0, 1 or -1 throws UnknownFieldException.
            while (reading) {
                int index = input.decodeElementIndex(serialDescriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        // The earlier value is passed in, so a repeated key is decoded with the
                        // previous result at hand. The seen bit is set even when the decoded value
                        // is null.
                        amount = input.decodeNullableSerializableElement(serialDescriptor, 0, DoubleSerializer.INSTANCE, amount);
                        seen |= 1;
                        break;
                    case 1:
                        currency = input.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, currency);
                        seen |= 2;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            input.endStructure(serialDescriptor);
            return new OptimizePrice(seen, amount, currency);
        }

        @Override
        public final void serialize(Encoder encoder, Object obj) {
            OptimizePrice value = (OptimizePrice) obj;
            PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            OptimizePrice.write(value, output, serialDescriptor);
            output.endStructure(serialDescriptor);
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // Both child serializers are nullable and listed in element index order, matching the
            // serializers that write() uses.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
        }
    }
}
