/*
 * Serializable record of seven payment-setup values: six strings and a list of card network names.
 * A plugin-style KSerializer, reached through Companion.serializer(), decodes elements by index
 * into locals and records each one in a bitmask. It then hands that mask to the constructor, which
 * rejects the object unless all seven were present. Encoding runs the other way: serialize opens a
 * structure and write$Self writes the seven elements in descriptor order. equals, hashCode and
 * toString cover all seven fields.
 */
package app.core;

import java.util.Objects;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class InitParametersGooglePayDto extends InitParameters {
    /**
     * Per-element serializers indexed like the descriptor. Only slot 6 is filled, because the six
     * strings go through the string element calls instead.
     */
    public static final KSerializer<Object>[] $childSerializers;
    public static final Companion Companion = new Companion();

    /**
     * Carried under the serial name supportedCardNetworks, so the encoded key differs from this
     * field name.
     */
    private final List<String> cardNetworks;

    private final String currency;

    private final String gateway;

    private final String gatewayMerchantId;

    private final String merchantId;

    private final String merchantName;

    private final String type;

    public static final class Companion {
        public final KSerializer<InitParametersGooglePayDto> serializer() {
            return InitParametersGooglePayDtoSerializer.INSTANCE;
        }
    }

    public static final class InitParametersGooglePayDtoSerializer implements GeneratedSerializer {
        /**
         * Single shared instance; Companion.serializer() returns it.
         */
        public static final InitParametersGooglePayDtoSerializer INSTANCE = new InitParametersGooglePayDtoSerializer();
        /**
         * Built once in the static block below; deserialize, serialize and getDescriptor all use
         * this same object.
         */
        public static final PluginGeneratedSerialDescriptor descriptor;

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            KSerializer<Object>[] serializers = InitParametersGooglePayDto.$childSerializers;
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Slots 0 to 5 must stay in step with the descriptor order: type, gateway,
            // gatewayMerchantId, merchantId, merchantName, currency. Slot 6 reuses the list
            // serializer from $childSerializers.
            return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, serializers[6]};
        }

        static {
            // Declares seven elements, none optional (the false flag), so any element absent from
            // the input is caught by the constructor's mask check.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("de.rendavia.mobileservice.cartPrice.dto.InitParametersGooglePayDto", INSTANCE, 7);
            pluginGeneratedSerialDescriptor.addElement("type", false);
            pluginGeneratedSerialDescriptor.addElement("gateway", false);
            pluginGeneratedSerialDescriptor.addElement("gatewayMerchantId", false);
            pluginGeneratedSerialDescriptor.addElement("merchantId", false);
            pluginGeneratedSerialDescriptor.addElement("merchantName", false);
            pluginGeneratedSerialDescriptor.addElement("currency", false);
            pluginGeneratedSerialDescriptor.addElement("supportedCardNetworks", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor desc = descriptor;
            CompositeDecoder composite = decoder.beginStructure(desc);
            KSerializer<Object>[] serializers = InitParametersGooglePayDto.$childSerializers;
            composite.decodeSequentially();
            // Bitmask of decoded elements: element i sets bit 1 << i, so all seven together give
            // 127. For example, if only type and currency arrive, seen is 1 | 32 = 33.
            int seen = 0;
            boolean reading = true;
            String type = null;
            String gateway = null;
            String gatewayMerchantId = null;
            String merchantId = null;
            String merchantName = null;
            String currency = null;
            List list = null;
            while (reading) {
                int index = composite.decodeElementIndex(desc);
                switch (index) {
                    // -1 is CompositeDecoder.DECODE_DONE, the end of the structure.
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        type = composite.decodeStringElement(desc, 0);
                        seen |= 1;
                        break;
                    case 1:
                        gateway = composite.decodeStringElement(desc, 1);
                        seen |= 2;
                        break;
                    case 2:
                        gatewayMerchantId = composite.decodeStringElement(desc, 2);
                        seen |= 4;
                        break;
                    case 3:
                        merchantId = composite.decodeStringElement(desc, 3);
                        seen |= 8;
                        break;
                    case 4:
                        merchantName = composite.decodeStringElement(desc, 4);
                        seen |= 16;
                        break;
                    case 5:
                        currency = composite.decodeStringElement(desc, 5);
                        seen |= 32;
                        break;
                    case 6:
                        // The list decoded so far is passed as the previous value, so a repeated
                        // element is decoded with the earlier list available to the serializer.
                        list = (List) composite.decodeSerializableElement(desc, 6, serializers[6], list);
                        seen |= 64;
                        break;
                    default:
                        // An index outside 0 to 6 fails the whole decode instead of being skipped.
                        throw new UnknownFieldException(index);
                }
            }
            // The structure is closed before the constructor runs its mask check, so a
            // missing-field error is raised only after all input for this object has been
            // consumed.
            composite.endStructure(desc);
            return new InitParametersGooglePayDto(seen, type, gateway, gatewayMerchantId, merchantId, merchantName, currency, list);
        }

        @Override
        public final void serialize(Encoder encoder, Object value) {
            InitParametersGooglePayDto dto = (InitParametersGooglePayDto) value;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(dto, "value");
            PluginGeneratedSerialDescriptor desc = descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            // Element writing is done by the static write$Self, between beginStructure and
            // endStructure.
            InitParametersGooglePayDto.write$Self$cart_price_api_release(dto, output, desc);
            output.endStructure(desc);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }
    }

    static {
        // Only index 6 needs a serializer object: an ArrayList serializer of strings for the card
        // networks.
        $childSerializers = new KSerializer[]{null, null, null, null, null, null, new kotlinx.serialization.internal.ArrayListSerializer<String>(StringSerializer.INSTANCE)};
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        // Fields are compared with Intrinsics.areEqual, which is null-safe, and the first mismatch
        // returns false.
        if (this == other) {
            return true;
        }
        if (!(other instanceof InitParametersGooglePayDto)) {
            return false;
        }
        InitParametersGooglePayDto initParametersGooglePayDto = (InitParametersGooglePayDto) other;
        if (!Intrinsics.areEqual(this.type, initParametersGooglePayDto.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.gateway, initParametersGooglePayDto.gateway)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.gatewayMerchantId, initParametersGooglePayDto.gatewayMerchantId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.merchantId, initParametersGooglePayDto.merchantId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.merchantName, initParametersGooglePayDto.merchantName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.currency, initParametersGooglePayDto.currency)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cardNetworks, initParametersGooglePayDto.cardNetworks)) {
            return false;
        }
        return true;
    }

    public InitParametersGooglePayDto(int seen, String type, String gateway, String gatewayMerchantId, String merchantId, String merchantName, String currency, List cardNetworks) {
        super();
        // seen & 127 keeps the seven element bits, and any zero bit means an element was missing.
        // For example, seen 95 lacks bit 32, so 95 != 127 and throwMissingFieldException is given
        // the mask, the expected 127 and the descriptor, which has the element names.
        if (127 != (seen & 127)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 127, InitParametersGooglePayDtoSerializer.descriptor);
            throw null;
        }
        this.type = type;
        this.gateway = gateway;
        this.gatewayMerchantId = gatewayMerchantId;
        this.merchantId = merchantId;
        this.merchantName = merchantName;
        this.currency = currency;
        this.cardNetworks = cardNetworks;
    }

    /**
     * Writes elements 0 to 6 in descriptor order. deserialize accepts them in any order because it
     * dispatches on the index.
     */
    public static final void write$Self$cart_price_api_release(InitParametersGooglePayDto self, CompositeEncoder output, PluginGeneratedSerialDescriptor serialDesc) {
        output.encodeStringElement(serialDesc, 0, self.type);
        output.encodeStringElement(serialDesc, 1, self.gateway);
        output.encodeStringElement(serialDesc, 2, self.gatewayMerchantId);
        output.encodeStringElement(serialDesc, 3, self.merchantId);
        output.encodeStringElement(serialDesc, 4, self.merchantName);
        output.encodeStringElement(serialDesc, 5, self.currency);
        output.encodeSerializableElement(serialDesc, 6, $childSerializers[6], self.cardNetworks);
    }

    @Override
    public final int hashCode() {
        // type and cardNetworks are hashed by a direct call, while the other five fields go
        // through Objects.hashCode, which maps null to 0. Each step multiplies the running value
        // by 31.
        int result = this.type.hashCode() * 31;
        result = (result + Objects.hashCode(this.gateway)) * 31;
        result = (result + Objects.hashCode(this.gatewayMerchantId)) * 31;
        result = (result + Objects.hashCode(this.merchantId)) * 31;
        result = (result + Objects.hashCode(this.merchantName)) * 31;
        result = (result + Objects.hashCode(this.currency)) * 31;
        return result + this.cardNetworks.hashCode();
    }

    @Override
    public final String toString() {
        String type = this.type;
        String gateway = this.gateway;
        String gatewayMerchantId = this.gatewayMerchantId;
        String merchantId = this.merchantId;
        String merchantName = this.merchantName;
        String currency = this.currency;
        List<String> cardNetworks = this.cardNetworks;
        return "InitParametersGooglePayDto(type=" + type + ", gateway=" + gateway + ", gatewayMerchantId=" + gatewayMerchantId
                + ", merchantId=" + merchantId + ", merchantName=" + merchantName + ", currency=" + currency + ", cardNetworks=" + cardNetworks + ")";
    }
}
