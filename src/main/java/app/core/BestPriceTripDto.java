/*
 * Serializable trip record made of a means of transport, a line name and a list of segments,
 * together with its kotlinx.serialization serializer. To serialize, serialize opens a structure
 * and calls the static write, which emits elements 0, 1 and 2 in order. To deserialize, the
 * decoder reads element indices in any order and records each one that arrives in a bit mask. It
 * then passes the mask and the values to the mask-checking constructor, which throws unless all
 * three are present. The companion's serializer() returns the one shared serializer instance.
 * $childSerializers supplies the list serializer for element 2 in both directions.
 */
package app.core;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.UnknownFieldException;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class BestPriceTripDto {
    private final String meansOfTransport;
    private final String lineName;
    private final List<TripSegmentDto> segments;
    public static final Companion Companion = new Companion();

    /**
     * Indexed by element position. Slots 0 and 1 are null because the strings use StringSerializer
     * directly. Slot 2 serializes segments as an ArrayList through TripSegmentDto's serializer.
     */
    public static final KSerializer<Object>[] $childSerializers = new KSerializer[]{null, null, new ArrayListSerializer(TripSegmentDto.TripSegmentDtoSerializer.INSTANCE)};

    public static final class BestPriceTripDtoSerializer implements GeneratedSerializer {
        public static final BestPriceTripDtoSerializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            BestPriceTripDtoSerializer bestPriceTripDtoSerializer = new BestPriceTripDtoSerializer();
            INSTANCE = bestPriceTripDtoSerializer;
            // The serial name and the element count of 3 define the descriptor. The order of the
            // addElement calls fixes indices 0, 1 and 2, which the decode branches and write rely
            // on. false marks each element as required.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("de.rendavia.xixo.sdk.bestprice.api.BestPriceTripDto", bestPriceTripDtoSerializer, 3);
            pluginGeneratedSerialDescriptor.addElement("meansOfTransport", false);
            pluginGeneratedSerialDescriptor.addElement("lineName", false);
            pluginGeneratedSerialDescriptor.addElement("segments", false);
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
            // The result is ignored. Every format goes through the index loop below, whether it
            // decodes sequentially or not.
            beginStructure.decodeSequentially();
            String str = null;
            String str2 = null;
            List list = null;
            boolean z = true;
            // i is a bit mask of the elements decoded so far: 1 for meansOfTransport, 2 for
            // lineName, 4 for segments.
            int i = 0;
            while (z) {
                int decodeElementIndex = beginStructure.decodeElementIndex(pluginGeneratedSerialDescriptor);
                // -1 means the structure has no more elements, which ends the loop.
                if (decodeElementIndex == -1) {
                    z = false;
                } else if (decodeElementIndex == 0) {
                    str = beginStructure.decodeStringElement(pluginGeneratedSerialDescriptor, 0);
                    i |= 1;
                } else if (decodeElementIndex == 1) {
                    str2 = beginStructure.decodeStringElement(pluginGeneratedSerialDescriptor, 1);
                    i |= 2;
                } else {
                    if (decodeElementIndex != 2) {
                        // Any index outside 0..2 aborts decoding with UnknownFieldException.
                        throw new UnknownFieldException(decodeElementIndex);
                    }
                    KSerializer<Object>[] walletObjectsImpl = BestPriceTripDto.$childSerializers;
                    // The list decoded so far is passed as the old value, so a repeated element is
                    // decoded against it rather than from scratch.
                    list = (List) beginStructure.decodeSerializableElement(pluginGeneratedSerialDescriptor, 2, walletObjectsImpl[2], list);
                    i |= 4;
                }
            }
            beginStructure.endStructure(pluginGeneratedSerialDescriptor);
            // Possibly null values go to the bit-mask constructor, which decides whether all three
            // fields arrived.
            return new BestPriceTripDto(i, str, str2, list);
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            KSerializer<Object>[] walletObjectsImpl = BestPriceTripDto.$childSerializers;
            // The order matches the descriptor: two string serializers, then the list serializer
            // shared with $childSerializers.
            return new KSerializer[]{stringSerializer, stringSerializer, walletObjectsImpl[2]};
        }

        @Override
        public final void serialize(Encoder encoder, Object value) {
            BestPriceTripDto self = (BestPriceTripDto) value;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(self, "value");
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
            CompositeEncoder beginStructure = encoder.beginStructure(pluginGeneratedSerialDescriptor);
            BestPriceTripDto.write(self, beginStructure, pluginGeneratedSerialDescriptor);
            beginStructure.endStructure(pluginGeneratedSerialDescriptor);
        }
    }

    public static final class Companion {
        public final KSerializer<BestPriceTripDto> serializer() {
            return BestPriceTripDtoSerializer.INSTANCE;
        }
    }

    public BestPriceTripDto(int i, String str, String str2, List list) {
        // 7 is the mask with all three bits set. For example, i = 5 (no lineName) gives 5 & 7 = 5,
        // not 7, so a missing-field exception is raised against the descriptor.
        if (7 != (i & 7)) {
            PluginExceptionsKt.throwMissingFieldException(i, 7, BestPriceTripDtoSerializer.descriptor);
            // Ends the branch for the compiler. throwMissingFieldException throws before this line
            // is reached.
            throw null;
        }
        this.meansOfTransport = str;
        this.lineName = str2;
        this.segments = list;
    }

    /**
     * Only the two strings are checked for null. segments is stored as given.
     */
    public BestPriceTripDto(String meansOfTransport, String lineName, List<TripSegmentDto> segments) {
        Intrinsics.checkNotNullParameter(meansOfTransport, "meansOfTransport");
        Intrinsics.checkNotNullParameter(lineName, "lineName");
        this.meansOfTransport = meansOfTransport;
        this.lineName = lineName;
        this.segments = segments;
    }

    /**
     * Writes all three elements unconditionally and in index order. None has a default that could
     * be skipped.
     */
    public static final void write(BestPriceTripDto self, CompositeEncoder output, PluginGeneratedSerialDescriptor serialDesc) {
        output.encodeStringElement(serialDesc, 0, self.meansOfTransport);
        output.encodeStringElement(serialDesc, 1, self.lineName);
        output.encodeSerializableElement(serialDesc, 2, $childSerializers[2], self.segments);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BestPriceTripDto)) {
            return false;
        }
        BestPriceTripDto other = (BestPriceTripDto) obj;
        String str = this.meansOfTransport;
        String str2 = other.meansOfTransport;
        if (!Intrinsics.areEqual(str, str2)) {
            return false;
        }
        String str3 = this.lineName;
        String str4 = other.lineName;
        if (!Intrinsics.areEqual(str3, str4)) {
            return false;
        }
        // Lists compare element by element under the List contract.
        if (!Intrinsics.areEqual(this.segments, other.segments)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.meansOfTransport.hashCode();
        // lineName is folded into meansOfTransport's hash times 31 through HashCombiner.combine.
        // The hash of segments is then added.
        int _this = HashCombiner.combine(this.lineName, hashCode * 31, 31);
        return this.segments.hashCode() + _this;
    }

    @Override
    public final String toString() {
        return "BestPriceTripDto(meansOfTransport=" + this.meansOfTransport + ", lineName=" + this.lineName
                + ", segments=" + this.segments + ")";
    }
}
