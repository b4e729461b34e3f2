/*
 * Serializable record of a tariff selection: an id, a creation time, a map of named
 * TariffSelectionValue entries, and a version that defaults to 5. The nested Serializer reads
 * fields in any order, records each one in a bit mask, and passes that mask to the mask-checking
 * constructor. That constructor rejects input that lacks any of the first three fields and sets
 * version to 5 when it is absent. writeSelf always writes the three required fields and writes
 * version only when it differs from 5 or the format asks for defaults. Companion.serializer is the
 * entry point for callers.
 */
package app.core;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.internal.IntSerializer;

import java.time.Instant;
import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;

@WithSerializer
public final class TariffSelectionDto {

    public static final Companion Companion = new Companion();

    /**
     * Only slot 2, the map from string keys to TariffSelectionValue, needs a prepared serializer;
     * Serializer.childSerializers fills in the other slots.
     */
    public static final KSerializer<Object>[] childSerializers = new KSerializer[]{null, null, new MapSerializer2<>(StringSerializer.INSTANCE, TariffSelectionValue.Companion.serializer()), null};
    private final Instant creationTime;
    private final Map<String, TariffSelectionValue> valueMap;
    private final int version;
    private final String universalId;


    /**
     * Always sets version to 5; the map is stored as given, with no null check.
     */
    public TariffSelectionDto(String universalId, Instant creationTime, LinkedHashMap valueMap) {
        Intrinsics.checkNotNullParameter(universalId, "universalId");
        Intrinsics.checkNotNullParameter(creationTime, "creationTime");
        this.universalId = universalId;
        this.creationTime = creationTime;
        this.valueMap = valueMap;
        this.version = 5;
    }


    /**
     * Each set bit in seen marks a field present in the input: bits 0 to 2 stand for universalId,
     * creationTime and valueMap, and bit 3 for version.
     */
    public TariffSelectionDto(int seen, String universalId, @WithSerializer(with = InstantSerializer.class) Instant creationTime, Map valueMap, int version) {
        // Example: seen 11, binary 1011, lacks bit 2, so 11 & 7 gives 3 rather than 7, and a
        // missing-field exception is raised for valueMap.
        if (7 != (seen & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 7, Serializer.descriptor);
            throw null;
        }
        this.universalId = universalId;
        this.creationTime = creationTime;
        this.valueMap = valueMap;
        // With seen 7, bit 3 is clear and version becomes 5; with seen 15, the decoded version is
        // kept.
        if ((seen & 8) == 0) {
            this.version = 5;
        } else {
            this.version = version;
        }
    }


    public TariffSelectionDto() {
        throw null;
    }


    public static void writeSelf(TariffSelectionDto self, CompositeEncoder output, PluginGeneratedSerialDescriptor serialDesc) {
        // Element indices 0 to 3 must match the order registered in the descriptor's static block.
        output.encodeStringElement(serialDesc, 0, self.universalId);
        output.encodeSerializableElement(serialDesc, 1, InstantSerializer.INSTANCE, self.creationTime);
        output.encodeSerializableElement(serialDesc, 2, childSerializers[2], self.valueMap);
        // A version of 5 is left out, and decoding restores it through the default in the mask
        // constructor.
        if (output.shouldEncodeElementDefault(serialDesc, 3) || self.version != 5) {
            output.encodeIntElement(serialDesc, 3, self.version);
        }
    }


    public final Map<String, TariffSelectionValue> getValueMap() {
        return this.valueMap;
    }

    public final String getUniversalId() {
        return this.universalId;
    }

    public final Instant getCreationTime() {
        return this.creationTime;
    }


    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TariffSelectionDto)) {
            return false;
        }

        TariffSelectionDto other = (TariffSelectionDto) obj;
        // All four fields are compared, so records that differ only in version are not equal.
        if (!Intrinsics.areEqual(universalId, other.universalId)) {
            return false;
        }

        if (!Intrinsics.areEqual(creationTime, other.creationTime)) {
            return false;
        }

        if (!Intrinsics.areEqual(valueMap, other.valueMap)) {
            return false;
        }

        return version == other.version;
    }


    @Override
    public final int hashCode() {
        // Built from the same four fields that equals compares, chained with 31 multipliers.
        return Integer.hashCode(version)
                + (valueMap.hashCode() + TextUtils2.hashWithTime(creationTime, universalId.hashCode() * 31, 31)) * 31;
    }


    @Override
    public final String toString() {
        return "TariffSelectionDto(universalId=" + universalId + ", creationTime=" + creationTime + ", valueMap=" + valueMap + ", version=" + version + ")";
    }


    public static final class Serializer implements GeneratedSerializer {
        public static final Serializer INSTANCE = new Serializer();

        public static final PluginGeneratedSerialDescriptor descriptor;


        @Override
        public final KSerializer<?>[] childSerializers() {
            KSerializer<Object>[] serializers = TariffSelectionDto.childSerializers;
            // Order must match the element indices: id, time, map, version.
            return new KSerializer[]{StringSerializer.INSTANCE, InstantSerializer.INSTANCE, serializers[2], IntSerializer.INSTANCE};
        }


        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }


        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            return EmptyArrays.emptyItems;
        }


        static {
            // Four elements, with only version registered as optional, which matches the default
            // handled in writeSelf and the constructor.
            PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("de.rendavia.xixo.sdk.internal.travel.tariff.TariffSelectionDto", INSTANCE, 4);
            serialDesc.addElement("universalId", false);
            serialDesc.addElement("creationTime", false);
            serialDesc.addElement("valueMap", false);
            serialDesc.addElement("version", true);
            descriptor = serialDesc;
        }


        @Override
        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor serialDesc = descriptor;
            CompositeDecoder elementDecoder = decoder.beginStructure(serialDesc);
            KSerializer[] kSerializerArr = TariffSelectionDto.childSerializers;
            elementDecoder.decodeSequentially();
            Instant instant = null;
            Map map = null;
            String str = null;
            int i = 0;
            int version = 0;
            boolean z = true;
            // Loops until decodeElementIndex returns -1, the end-of-structure marker, so fields
            // may arrive in any order.
            while (z) {
                int index = elementDecoder.decodeElementIndex(serialDesc);
                switch (index) {
                    case -1:
                        z = false;
                        break;
                    case 0:
                        str = elementDecoder.decodeStringElement(serialDesc, 0);
                        // Each case sets its own bit in i for the presence check in the
                        // constructor.
                        i |= 1;
                        break;
                    case 1:
                        // The previous value is passed in so that a repeated element can be merged
                        // or replaced by the serializer.
                        instant = (Instant) elementDecoder.decodeNullableSerializableElement(serialDesc, 1, InstantSerializer.INSTANCE, instant);
                        i |= 2;
                        break;
                    case 2:
                        map = elementDecoder.decodeNullableSerializableElement(serialDesc, 2, kSerializerArr[2], map);
                        i |= 4;
                        break;
                    case 3:
                        version = elementDecoder.decodeIntElement(serialDesc, 3);
                        i |= 8;
                        break;
                    default:
                        // Any index other than 0 to 3 is rejected instead of skipped.
                        throw new UnknownFieldException(index);
                }
            }
            // The structure is closed only after all elements are read, before the object is
            // built.
            elementDecoder.endStructure(serialDesc);

            // If version was absent, version stays 0, but the constructor replaces it with 5 because
            // bit 3 is unset.
            return new TariffSelectionDto(i, str, instant, map, version);
        }


        @Override
        public final void serialize(Encoder encoder, Object obj) {
            TariffSelectionDto tariffSelectionDto = (TariffSelectionDto) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(tariffSelectionDto, "value");
            PluginGeneratedSerialDescriptor serialDesc = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDesc);

            // Delegates to writeSelf so that the rule for skipping the default version lives in
            // one place.
            TariffSelectionDto.writeSelf(tariffSelectionDto, output, serialDesc);
            output.endStructure(serialDesc);
        }
    }


    public static final class Companion {
        public final KSerializer<TariffSelectionDto> serializer() {
            // Returns the single shared Serializer.
            return Serializer.INSTANCE;
        }
    }
}
