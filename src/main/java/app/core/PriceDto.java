/*
 * Serializable price made of a BigDecimal amount and a currency string, together with its
 * serializer. The serializer writes both fields in element order: amount goes through the
 * BigDecimalSerializer in $childSerializers, and currency as a plain string. Reading accepts the
 * elements in any order and tracks the ones seen in a bitmask, which the bitmask constructor then
 * checks. equals, hashCode and toString all use both fields.
 */
package app.core;

import java.math.BigDecimal;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class PriceDto {

    public static final Companion Companion = new Companion();

    private final BigDecimal amount;
    private final String currency;

    /**
     * Indexed by element: amount needs its own serializer, while currency has none because it is
     * written with encodeStringElement.
     */
    public static final KSerializer<Object>[] $childSerializers = new KSerializer[]{
            new BigDecimalSerializer(),
            null
    };

    public static final void write(PriceDto self, CompositeEncoder output, PluginGeneratedSerialDescriptor serialDesc) {
        // Indexes 0 and 1 must match the descriptor's order, amount first and then currency.
        output.encodeSerializableElement(serialDesc, 0, $childSerializers[0], self.amount);
        output.encodeStringElement(serialDesc, 1, self.currency);
    }

    public final BigDecimal getAmount() {
        return this.amount;
    }

    public final String getCurrency() {
        return this.currency;
    }

    @Override
    public final String toString() {
        return "PriceDto(amount=" + this.amount + ", currency=" + this.currency + ")";
    }

    @Override
    public final int hashCode() {
        // Example: amount 2.50 with currency EUR hashes to 31 times the amount's hash plus the
        // currency's hash. BigDecimal equality and hashing depend on scale, so 2.5 and 2.50 give
        // different prices.
        return this.amount.hashCode() * 31 + this.currency.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PriceDto)) {
            return false;
        } else {
            PriceDto otherPrice = (PriceDto) other;
            if (!Intrinsics.areEqual(this.amount, otherPrice.amount)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.currency, otherPrice.currency);
            }
        }
    }

    public PriceDto(BigDecimal amount, String currency) {
        super();
        Intrinsics.checkNotNullParameter(amount, "amount");
        Intrinsics.checkNotNullParameter(currency, "currency");
        this.amount = amount;
        this.currency = currency;
    }

    /**
     * Used by deserialize: bit 0 marks amount as seen and bit 1 marks currency.
     */
    public PriceDto(int seenFieldsBitmask, @Serializable(with = BigDecimalSerializer.class) BigDecimal amount, String currency) {
        // both fields are required
        if (3 != (seenFieldsBitmask & 3)) {
            PriceDtoSerializer.INSTANCE.getClass();
            // Example: if only amount was decoded, the mask is 1 and 1 & 3 = 1, so this throws
            // MissingFieldException for currency. The throw null after it is never reached.
            PluginExceptionsKt.throwMissingFieldException(seenFieldsBitmask, 3, PriceDtoSerializer.descriptor);
            throw null;
        }
        this.amount = amount;
        this.currency = currency;
    }

    public static final class Companion {
        public final KSerializer<PriceDto> serializer() {
            // Returns the one shared serializer instance.
            return PriceDtoSerializer.INSTANCE;
        }
    }

    public static final class PriceDtoSerializer implements GeneratedSerializer {
        public static final PriceDtoSerializer INSTANCE = new PriceDtoSerializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            return new KSerializer[]{
                    PriceDto.$childSerializers[0],
                    StringSerializer.INSTANCE
            };
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, Object value) {
            PriceDto price = (PriceDto) value;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(price, "value");
            PluginGeneratedSerialDescriptor desc = descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            PriceDto.write(price, output, desc);
            output.endStructure(desc);
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor desc = descriptor;
            CompositeDecoder input = decoder.beginStructure(desc);
            KSerializer<Object>[] childSerializers = PriceDto.$childSerializers;
            input.decodeSequentially();
            BigDecimal decodedAmount = null;
            boolean continueFlag = true;
            String decodedCurrency = null;
            int decodedCapacity = 0;

            // Loops until decodeElementIndex returns -1. A repeated amount is decoded again with
            // the earlier value passed in, and its bit is simply set again.
            while (continueFlag) {
                int elementIndex = input.decodeElementIndex(desc);
                if (elementIndex != -1) {
                    switch (elementIndex) {
                        case 0:
                            decodedAmount = (BigDecimal) input.decodeSerializableElement(desc, 0, childSerializers[0], decodedAmount);
                            decodedCapacity |= 1;
                            break;
                        case 1:
                            decodedCurrency = input.decodeStringElement(desc, 1);
                            decodedCapacity |= 2;
                            break;
                        default:
                            // An index other than 0 or 1 is a field the descriptor does not
                            // declare.
                            throw new UnknownFieldException(elementIndex);
                    }
                } else {
                    continueFlag = false;
                }
            }

            input.endStructure(desc);
            // A missing field is reported here by the bitmask constructor, not inside the loop.
            return new PriceDto(decodedCapacity, decodedAmount, decodedCurrency);
        }

        static {
            // Two elements, each marked as not optional by false, in the same order that write and
            // deserialize use.
            PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("de.rendavia.xixo.sdk.bestprice.api.PriceDto", INSTANCE, 2);
            desc.addElement("amount", false);
            desc.addElement("currency", false);
            descriptor = desc;
        }
    }

}
