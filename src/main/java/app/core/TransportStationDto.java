/*
 * Immutable record of a station id, name, latitude, longitude and signal-origin string, with a
 * kotlinx.serialization serializer. Encoding writes the five elements in descriptor order through
 * write$Self. Decoding accepts elements in whatever order the decoder reports them and records
 * each one as a bit in a mask. It passes that mask to a constructor that rejects the record unless
 * all five bits are set. equals, hashCode and toString all cover the same five fields.
 */
package app.core;

import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class TransportStationDto {
    /**
     * The companion's serializer() gives callers the shared Serializer singleton.
     */
    public static final Companion Companion = new Companion();
    /**
     * Latitude and longitude are primitive doubles, so a missing value has no sentinel; absence is
     * detected only through the decode mask.
     */
    private final double latitude;
    private final double longitude;
    private final String name;
    private final String signalOrigin;
    private final String stationId;

    public static final class Companion {
        public final KSerializer<TransportStationDto> serializer() {
            return Serializer.INSTANCE;
        }
    }

    public static final class Serializer implements GeneratedSerializer {
        /**
         * One shared instance, which the descriptor built in the static block also refers to.
         */
        public static final Serializer INSTANCE = new Serializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // The descriptor lists five elements, and their indices 0 to 4 are the positions used
            // by decode, encode and childSerializers. Reordering these addElement calls would
            // misalign all three.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("de.rendavia.xixo.sdk.internal.xixo.backend.dto.TransportStationDto", INSTANCE, 5);
            // false marks each element as not optional, which is why the constructor insists on
            // all five.
            serialDescriptor.addElement("stationId", false);
            serialDescriptor.addElement("name", false);
            serialDescriptor.addElement("latitude", false);
            serialDescriptor.addElement("longitude", false);
            serialDescriptor.addElement("signalOrigin", false);
            descriptor = serialDescriptor;
        }

        @Override
        public final Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            compositeDecoder.decodeSequentially();
            boolean running = true;
            String stationId = null;
            String name = null;
            double latitude = 0.0d;
            double longitude = 0.0d;
            int seenFields = 0;
            String signalOrigin = null;
            // decodeElementIndex returns -1 at the end of the structure. Each other index sets one
            // bit: 0 gives 1, 1 gives 2, 2 gives 4, 3 gives 8 and 4 gives 16.
            while (running) {
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    running = false;
                } else if (index == 0) {
                    // If an index repeats, the later value overwrites the earlier one, and OR-ing
                    // the same bit again leaves the mask unchanged.
                    stationId = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                    seenFields |= 1;
                } else if (index == 1) {
                    name = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                    seenFields |= 2;
                } else if (index == 2) {
                    latitude = compositeDecoder.decodeDoubleElement(serialDescriptor, 2);
                    seenFields |= 4;
                } else if (index == 3) {
                    longitude = compositeDecoder.decodeDoubleElement(serialDescriptor, 3);
                    seenFields |= 8;
                } else {
                    if (index != 4) {
                        // Any index outside -1 to 4 stops decoding with UnknownFieldException,
                        // carrying that index.
                        throw new UnknownFieldException(index);
                    }
                    signalOrigin = compositeDecoder.decodeStringElement(serialDescriptor, 4);
                    seenFields |= 16;
                }
            }
            // The structure is closed before the object is built, so a missing-field exception
            // from the constructor comes after endStructure.
            compositeDecoder.endStructure(serialDescriptor);
            // Example: all five elements present give a mask of 1+2+4+8+16 = 31, which passes the
            // constructor's check.
            return new TransportStationDto(seenFields, stationId, name, latitude, longitude, signalOrigin);
        }

        @Override
        public final kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            // The class has no type parameters, so the shared empty serializer array is returned.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final void serialize(Encoder encoder, Object value) {
            // The cast throws ClassCastException if the value is not a TransportStationDto.
            TransportStationDto dto = (TransportStationDto) value;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(dto, "value");
            PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            // The element writes must sit between beginStructure and endStructure, so these three
            // calls keep this order.
            TransportStationDto.write$Self(dto, compositeEncoder, serialDescriptor);
            compositeEncoder.endStructure(serialDescriptor);
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // The order is string, string, double, double, string, matching descriptor indices 0
            // to 4; the one StringSerializer instance is reused three times.
            return new KSerializer[]{stringSerializer, stringSerializer, DoubleSerializer.INSTANCE, DoubleSerializer.INSTANCE, stringSerializer};
        }
    }

    /**
     * Used by the deserializer. The mask stands in for per-field checks, because a set bit means
     * that element was decoded.
     */
    public TransportStationDto(int seenFields, String stationId, String name, double latitude, double longitude, String signalOrigin) {
        // With latitude missing the mask is 1+2+8+16 = 27, and 27 & 31 ≠ 31, so the mask, 31 and
        // the descriptor go to PluginExceptionsKt.throwMissingFieldException.
        if (31 != (seenFields & 31)) {
            Serializer.INSTANCE.getClass();
            PluginExceptionsKt.throwMissingFieldException(seenFields, 31, Serializer.descriptor);
            // throwMissingFieldException raises MissingFieldException, so this statement only ends
            // the branch.
            throw null;
        }
        this.stationId = stationId;
        this.name = name;
        this.latitude = latitude;
        this.longitude = longitude;
        this.signalOrigin = signalOrigin;
    }

    /**
     * Direct-use constructor: the three strings must be non-null, while the doubles need no check.
     */
    public TransportStationDto(String stationId, String name, double latitude, double longitude, String signalOrigin) {
        Intrinsics.checkNotNullParameter(stationId, "stationId");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(signalOrigin, "signalOrigin");
        this.stationId = stationId;
        this.name = name;
        this.latitude = latitude;
        this.longitude = longitude;
        this.signalOrigin = signalOrigin;
    }

    /**
     * Writes every element unconditionally, in index order 0 to 4, with no skipping of defaults.
     */
    public static final void write$Self(TransportStationDto self, CompositeEncoder output, PluginGeneratedSerialDescriptor serialDesc) {
        output.encodeStringElement(serialDesc, 0, self.stationId);
        output.encodeStringElement(serialDesc, 1, self.name);
        output.encodeDoubleElement(serialDesc, 2, self.latitude);
        output.encodeDoubleElement(serialDesc, 3, self.longitude);
        output.encodeStringElement(serialDesc, 4, self.signalOrigin);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TransportStationDto)) {
            return false;
        }
        TransportStationDto transportStationDto = (TransportStationDto) other;
        // Intrinsics.areEqual tolerates nulls and otherwise compares the strings with equals.
        if (!Intrinsics.areEqual(this.stationId, transportStationDto.stationId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, transportStationDto.name)) {
            return false;
        }
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike the ==
        // operator.
        if (Double.compare(this.latitude, transportStationDto.latitude) != 0) {
            return false;
        }
        if (Double.compare(this.longitude, transportStationDto.longitude) == 0) {
            return Intrinsics.areEqual(this.signalOrigin, transportStationDto.signalOrigin);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // stationId's hash times 31 seeds the chain, name, latitude and longitude are folded in
        // turn with 31, and signalOrigin's hash is added last.
        return this.signalOrigin.hashCode() + HashCombiner.combine(this.longitude, HashCombiner.combine(this.latitude, HashCombiner.hashString(this.name, this.stationId.hashCode() * 31, 31), 31), 31);
    }

    @Override
    public final String toString() {
        String str = this.stationId;
        String str2 = this.name;
        double d = this.latitude;
        double d2 = this.longitude;
        String str3 = this.signalOrigin;
        // Example output: TransportStationDto(stationId=A1, name=Central, latitude=48.5,
        // longitude=9.0, signalOrigin=X).
        StringBuilder builder = new StringBuilder("TransportStationDto(stationId=").append(str).append(", name=").append(str2).append(", latitude=");
        builder.append(d);
        builder.append(", longitude=");
        builder.append(d2);
        builder.append(", signalOrigin=");
        return de.rendavia.mticket.ConcatUtils.concat(builder, str3, ")");
    }
}
