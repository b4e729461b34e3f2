/*
 * A serializable value pairing a ticket id string with a JSON subtree, with its
 * kotlinx.serialization serializer. deserialize reads elements by index into locals and records
 * which ones it saw in a bitmask. The constructor then rejects the result unless both fields were
 * present. serialize writes both fields in descriptor order through writeSelf.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.descriptors.SerialDescriptor;

@WithSerializer
public final class BestPriceTicketContent2 {

    public static final CompanionSerializer Companion = new CompanionSerializer();
    /**
     * Slot 0 is null because the id uses the decoder's and encoder's string methods. Slot 1 holds
     * the JSON subtree serializer that deserialize, childSerializers and writeSelf all share.
     */
    public static final KSerializer<Object>[] childSerializers = new KSerializer[]{null, JsonSubtreeValue.Companion.serializer()};
    private final String ticketId;
    private final JsonSubtreeValue ticketData;

    public static final class CompanionSerializer {

        public final KSerializer<BestPriceTicketContent2> serializer() {
            return Serializer.INSTANCE;
        }
    }

    public static final class Serializer implements GeneratedSerializer {
        public static final Serializer INSTANCE = new Serializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // Two elements, both added with the optional flag false; their indexes 0 and 1 are the
            // ones the decode loop and writeSelf use.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("de.rendavia.xixo.sdk.bestprice.api.BestPriceTicketContentDto", INSTANCE, 2);
            pluginGeneratedSerialDescriptor.addElement("ticketId", false);
            pluginGeneratedSerialDescriptor.addElement("ticketData", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
            CompositeDecoder beginStructure = decoder.beginStructure(pluginGeneratedSerialDescriptor);
            KSerializer<Object>[] kSerializerArr = BestPriceTicketContent2.childSerializers;
            // The returned flag is discarded, so elements are always read through the index loop
            // below.
            beginStructure.decodeSequentially();
            String str = null;
            boolean reading = true;
            JsonSubtreeValue jsonSubtreeValue = null;
            // Bitmask of fields read: bit 0 for ticketId, bit 1 for ticketData; reading both gives
            // 3.
            int seen = 0;
            while (reading) {
                int decodeElementIndex = beginStructure.decodeElementIndex(pluginGeneratedSerialDescriptor);
                // -1 is the decoder's end-of-structure index and stops the loop.
                if (decodeElementIndex != -1) {
                    if (decodeElementIndex != 0) {
                        if (decodeElementIndex == 1) {
                            // The previous value is passed in, so a repeated element is decoded
                            // with the earlier result available to the serializer.
                            jsonSubtreeValue = (JsonSubtreeValue) beginStructure.decodeSerializableElement(pluginGeneratedSerialDescriptor, 1, kSerializerArr[1], jsonSubtreeValue);
                            seen |= 2;
                        } else {
                            // Any index other than 0 or 1 fails the decode.
                            throw new UnknownFieldException(decodeElementIndex);
                        }
                    } else {
                        str = beginStructure.decodeStringElement(pluginGeneratedSerialDescriptor, 0);
                        seen |= 1;
                    }
                } else {
                    reading = false;
                }
            }
            beginStructure.endStructure(pluginGeneratedSerialDescriptor);
            // Missing fields are not checked here; the constructor checks them from the mask.
            return new BestPriceTicketContent2(seen, str, jsonSubtreeValue);
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            return new KSerializer[]{StringSerializer.INSTANCE, BestPriceTicketContent2.childSerializers[1]};
        }

        @Override
        public final void serialize(Encoder encoder, Object value) {
            BestPriceTicketContent2 bestPriceTicketContent2 = (BestPriceTicketContent2) value;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(bestPriceTicketContent2, "value");
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
            CompositeEncoder beginStructure = encoder.beginStructure(pluginGeneratedSerialDescriptor);
            BestPriceTicketContent2.writeSelf(bestPriceTicketContent2, beginStructure, pluginGeneratedSerialDescriptor);
            beginStructure.endStructure(pluginGeneratedSerialDescriptor);
        }
    }

    public BestPriceTicketContent2(int seen, String ticketId, JsonSubtreeValue ticketData) {
        // Example: only ticketId read gives seen = 1, and 1 & 3 = 1 ≠ 3, so
        // throwMissingFieldException reports the absent field against the descriptor.
        if (3 != (seen & 3)) {
            Serializer.INSTANCE.getClass();
            PluginExceptionsKt.throwMissingFieldException(seen, 3, Serializer.descriptor);
            throw null;
        }
        this.ticketId = ticketId;
        this.ticketData = ticketData;
    }

    /**
     * Writes index 0, then index 1, using the same child serializer that deserialize uses for
     * ticketData.
     */
    public static final void writeSelf(BestPriceTicketContent2 self, CompositeEncoder output, PluginGeneratedSerialDescriptor serialDesc) {
        output.encodeStringElement(serialDesc, 0, self.ticketId);
        output.encodeSerializableElement(serialDesc, 1, childSerializers[1], self.ticketData);
    }

    public final JsonSubtreeValue getTicketData() {
        return this.ticketData;
    }

    public final String getTicketId() {
        return this.ticketId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BestPriceTicketContent2)) {
            return false;
        }
        BestPriceTicketContent2 bestPriceTicketContent2 = (BestPriceTicketContent2) other;
        if (!Intrinsics.areEqual(this.ticketId, bestPriceTicketContent2.ticketId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ticketData, bestPriceTicketContent2.ticketData)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Mixes the two fields compared in equals as 31 * hash(ticketId) + hash(ticketData).
        return this.ticketData.hashCode() + (this.ticketId.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "BestPriceTicketContentDto(ticketId=" + this.ticketId + ", ticketData=" + this.ticketData + ")";
    }
}
