/*
 * Holds a price as a BigDecimal amount and a currency string, and converts it to and from a
 * kotlinx.serialization format. serialize opens a structure and lets writeSelf emit amount as
 * element 0 and currency as element 1. deserialize reads those elements in any order and tracks
 * which arrived in a two-bit mask. It passes the mask to a constructor that rejects the object
 * unless both arrived.
 */
package app.core;

import java.math.BigDecimal;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

@WithSerializer
public final class SubscriptionPriceDto {
    /**
     * Encoded and decoded with BigDecimalSerializer, which writeSelf, childSerializers and
     * deserialize all name.
     */
    private final java.math.BigDecimal amount;
    private final String currency;
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public Companion() {
        }

        /**
         * Returns the shared serializer singleton.
         */
        public final KSerializer<SubscriptionPriceDto> serializer() {
            return SubscriptionPriceDtoSerializer.INSTANCE;
        }
    }

    public final java.math.BigDecimal getAmount() {
        return this.amount;
    }

    public final String getCurrency() {
        return this.currency;
    }

    public static final void writeSelf(SubscriptionPriceDto self, CompositeEncoder output, PluginGeneratedSerialDescriptor serialDesc) {
        output.encodeSerializableElement(serialDesc, 0, BigDecimalSerializer.INSTANCE, self.amount);
        output.encodeStringElement(serialDesc, 1, self.currency);
    }

    /**
     * Decoding constructor: bit 0 marks amount, bit 1 marks currency, and both are required. With
     * only currency present, seen is 2; since 2 & 3 != 3, the missing-field exception is raised
     * for amount. That call always throws, so the throw after it is never reached.
     */
    public SubscriptionPriceDto(int seen, @WithSerializer(with = BigDecimalSerializer.class) BigDecimal amount, String currency) {
        if (3 != (seen & 3)) {
            SubscriptionPriceDtoSerializer.INSTANCE.getClass();
            PluginExceptionsKt.throwMissingFieldException(seen, 3, SubscriptionPriceDtoSerializer.descriptor);
            throw null;
        }
        this.amount = amount;
        this.currency = currency;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof SubscriptionPriceDto) {
            // Amounts are compared with BigDecimal.equals, which includes scale, so amounts of 1.0
            // and 1.00 give unequal objects.
            if (!Intrinsics.areEqual(this.amount, ((SubscriptionPriceDto)other).amount)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.currency, ((SubscriptionPriceDto)other).currency)) {
                return false;
            }
            return true;
        }
        return false;
    }

    public int hashCode() {
        return (this.amount.hashCode() * 31 + this.currency.hashCode());
    }

    public String toString() {
        return "SubscriptionPriceDto(amount=" + this.amount + ", currency=" + this.currency + ')';
    }

    public static final class SubscriptionPriceDtoSerializer implements GeneratedSerializer {
        public static final SubscriptionPriceDtoSerializer INSTANCE = new SubscriptionPriceDtoSerializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // Two elements in the fixed order amount, currency, both non-optional, under a fixed
            // serial name. These indices must stay in step with writeSelf, childSerializers and
            // the decode switch.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("de.rendavia.mobileservice.subsciptions.dto.SubscriptionPriceDto", INSTANCE, 2);
            pluginGeneratedSerialDescriptor.addElement("amount", false);
            pluginGeneratedSerialDescriptor.addElement("currency", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            return new KSerializer[]{BigDecimalSerializer.INSTANCE, StringSerializer.INSTANCE};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return SubscriptionPriceDtoSerializer.descriptor;
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = SubscriptionPriceDtoSerializer.descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(pluginGeneratedSerialDescriptor);
            compositeDecoder.decodeSequentially();
            BigDecimal amount = null;
            String currency = null;
            int index = 0;
            int endIdx = 1;
            // Loops until decodeElementIndex returns -1. Each break only leaves the switch, and
            // the loop then tests endIdx again.
            while(endIdx != 0) {
                int decodeElementIndex = compositeDecoder.decodeElementIndex(pluginGeneratedSerialDescriptor);
                switch(decodeElementIndex) {
                    case -1: {
                        endIdx = 0;
                        break;
                    }
                    case 0: {
                        amount = (BigDecimal)compositeDecoder.decodeSerializableElement(pluginGeneratedSerialDescriptor, 0, BigDecimalSerializer.INSTANCE, amount);
                        index |= 1;
                        break;
                    }
                    case 1: {
                        currency = compositeDecoder.decodeStringElement(pluginGeneratedSerialDescriptor, 1);
                        index |= 2;
                        break;
                    }
                    default: {
                        // An index other than 0 or 1 aborts decoding with UnknownFieldException.
                        throw new UnknownFieldException(decodeElementIndex);
                    }
                }
            }
            // The structure is closed before the constructor checks the mask, so all input is
            // consumed first.
            compositeDecoder.endStructure(pluginGeneratedSerialDescriptor);
            return new SubscriptionPriceDto(index, amount, currency);
        }

        @Override
        public final void serialize(Encoder encoder, Object value) {
            // The cast runs before the null check, so a value of another type fails with
            // ClassCastException.
            SubscriptionPriceDto dto = (SubscriptionPriceDto) value;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(dto, "value");
            PluginGeneratedSerialDescriptor serialDesc = SubscriptionPriceDto.SubscriptionPriceDtoSerializer.descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            SubscriptionPriceDto.writeSelf(dto, output, serialDesc);
            output.endStructure(serialDesc);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // The DTO has no type parameters, so the array is empty.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

}
