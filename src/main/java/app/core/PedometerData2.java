/*
 * Kotlinx-serializable value holding a recording id, a start and end Instant and a step count. The
 * nested Serializer describes the four fields in a fixed index order (0 recordingId, 1 startDate,
 * 2 endDate, 3 numberOfSteps), and deserialize, writeSelf and childSerializers all rely on that
 * order. Decoding tracks which fields were read in a bitmask and hands it to the synthetic
 * constructor, which rejects any record missing a field. The Companion exposes the serializer, and
 * equals, hashCode and toString cover the same four fields.
 */
package app.core;

import java.time.Instant;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

@Serializable
public final class PedometerData2 {
    /**
     * Entry point the serialization runtime uses to obtain the serializer for this type.
     */
    public static final Companion Companion = new Companion();

    private final String recordingId;

    private final Instant startDate;

    private final Instant endDate;

    private final int numberOfSteps;

    public static final class Companion {
        public Companion() {
        }

        public final KSerializer<PedometerData2> serializer() {
            return Serializer.INSTANCE;
        }
    }

    /**
     * Singleton serializer; its descriptor is built once in the static block, and every encode or
     * decode call reuses it.
     */
    public static final class Serializer implements GeneratedSerializer {
        public static final Serializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            Serializer serializer = new Serializer();
            INSTANCE = serializer;
            // The serial name is taken from the descriptor string rather than from this class, and
            // four is the element count. Each addElement call marks its field as not optional, so
            // a missing field fails decoding instead of falling back to a default.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("de.rendavia.xixo.sdk.internal.xixo.backend.dto.PedometerDataDto", serializer, 4);
            serialDescriptor.addElement("recordingId", false);
            serialDescriptor.addElement("startDate", false);
            serialDescriptor.addElement("endDate", false);
            serialDescriptor.addElement("numberOfSteps", false);
            descriptor = serialDescriptor;
        }

        @Override
        public Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
            // Reads elements in whatever order decodeElementIndex yields them, not in declaration
            // order. The result of decodeSequentially is not consulted, so the indexed loop is
            // always the path taken.
            CompositeDecoder beginStructure = decoder.beginStructure(pluginGeneratedSerialDescriptor);
            beginStructure.decodeSequentially();
            String recordingId = null;
            boolean decoding = true;
            Instant startDate = null;
            Instant endDate = null;
            // Bitmask of fields already read: bit 1 is recordingId, 2 is startDate, 4 is endDate
            // and 8 is numberOfSteps.
            int seen = 0;
            int numberOfSteps = 0;
            while (decoding) {
                // An index of -1 means the structure has no more elements and ends the loop.
                // Indices 0 to 3 map to the descriptor elements, and any other index is rejected.
                int decodeElementIndex = beginStructure.decodeElementIndex(pluginGeneratedSerialDescriptor);
                if (decodeElementIndex != -1) {
                    if (decodeElementIndex != 0) {
                        if (decodeElementIndex != 1) {
                            if (decodeElementIndex != 2) {
                                if (decodeElementIndex == 3) {
                                    numberOfSteps = beginStructure.decodeIntElement(pluginGeneratedSerialDescriptor, 3);
                                    seen |= 8;
                                } else {
                                    throw new UnknownFieldException(decodeElementIndex);
                                }
                            } else {
                                // The previous endDate is passed as the old value, so a repeated
                                // key is decoded against what was already read.
                                endDate = (Instant) beginStructure.decodeSerializableElement(pluginGeneratedSerialDescriptor, 2, InstantSerializer.INSTANCE, endDate);
                                seen |= 4;
                            }
                        } else {
                            startDate = (Instant) beginStructure.decodeSerializableElement(pluginGeneratedSerialDescriptor, 1, InstantSerializer.INSTANCE, startDate);
                            seen |= 2;
                        }
                    } else {
                        recordingId = beginStructure.decodeStringElement(pluginGeneratedSerialDescriptor, 0);
                        seen |= 1;
                    }
                } else {
                    decoding = false;
                }
            }
            // endStructure must run before the object is built so the decoder consumes the closing
            // of the structure.
            beginStructure.endStructure(pluginGeneratedSerialDescriptor);
            // The synthetic constructor checks the mask: input without endDate yields seen = 1|2|8
            // = 11, which is not 15, so a missing-field exception is thrown.
            return new PedometerData2(seen, recordingId, startDate, endDate, numberOfSteps);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Order must match the element indices in the descriptor: string, Instant, Instant,
            // int.
            return new KSerializer[]{StringSerializer.INSTANCE, InstantSerializer.INSTANCE, InstantSerializer.INSTANCE, IntSerializer.INSTANCE};
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            PedometerData2 pedometerData = (PedometerData2) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(pedometerData, "value");
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
            CompositeEncoder beginStructure = encoder.beginStructure(pluginGeneratedSerialDescriptor);
            // Field writing is delegated to the static writeSelf so that encoding uses the same
            // index order as decoding.
            PedometerData2.writeSelf(pedometerData, beginStructure, pluginGeneratedSerialDescriptor);
            beginStructure.endStructure(pluginGeneratedSerialDescriptor);
        }
    }

    public PedometerData2(int seen, String recordingId, @Serializable(with = InstantSerializer.class) Instant startDate, @Serializable(with = InstantSerializer.class) Instant endDate, int numberOfSteps) {
        // 15 means all four bits are set. Any cleared bit names the missing element in the
        // exception built from the same descriptor.
        if (15 != (seen & 15)) {
            Serializer.INSTANCE.getClass();
            PluginExceptionsKt.throwMissingFieldException(seen, 15, Serializer.descriptor);
            throw null;
        }
        this.recordingId = recordingId;
        this.startDate = startDate;
        this.endDate = endDate;
        this.numberOfSteps = numberOfSteps;
    }

    /**
     * Constructor for direct use; the three reference fields must be non-null, while the step
     * count may be any int, including zero or a negative value.
     */
    public PedometerData2(String recordingId, Instant startDate, Instant endDate, int numberOfSteps) {
        Intrinsics.checkNotNullParameter(recordingId, "recordingId");
        Intrinsics.checkNotNullParameter(startDate, "startDate");
        Intrinsics.checkNotNullParameter(endDate, "endDate");
        this.recordingId = recordingId;
        this.startDate = startDate;
        this.endDate = endDate;
        this.numberOfSteps = numberOfSteps;
    }

    /**
     * Writes elements 0 to 3 in index order, using InstantSerializer for both dates, which matches
     * deserialize, so encoded output decodes back to an equal object.
     */
    public static final void writeSelf(PedometerData2 pedometerData, CompositeEncoder compositeEncoder, PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor) {
        compositeEncoder.encodeStringElement(pluginGeneratedSerialDescriptor, 0, pedometerData.recordingId);
        compositeEncoder.encodeSerializableElement(pluginGeneratedSerialDescriptor, 1, InstantSerializer.INSTANCE, pedometerData.startDate);
        compositeEncoder.encodeSerializableElement(pluginGeneratedSerialDescriptor, 2, InstantSerializer.INSTANCE, pedometerData.endDate);
        compositeEncoder.encodeIntElement(pluginGeneratedSerialDescriptor, 3, pedometerData.numberOfSteps);
    }

    /**
     * Equal only when all four fields match, which are the same fields hashCode mixes, keeping the
     * two consistent.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PedometerData2)) {
            return false;
        }
        PedometerData2 other = (PedometerData2) obj;
        return Intrinsics.areEqual(this.recordingId, other.recordingId) && Intrinsics.areEqual(this.startDate, other.startDate) && Intrinsics.areEqual(this.endDate, other.endDate) && this.numberOfSteps == other.numberOfSteps;
    }

    public int hashCode() {
        // The chain starts from recordingId's hash times 31, folds in startDate and then endDate
        // through TextUtils2.hashWithTime with multiplier 31, and finally adds the step count's
        // hash.
        return Integer.hashCode(this.numberOfSteps) + TextUtils2.hashWithTime(this.endDate, TextUtils2.hashWithTime(this.startDate, this.recordingId.hashCode() * 31, 31), 31);
    }

    public String toString() {
        String recordingId = this.recordingId;
        Instant startDate = this.startDate;
        Instant endDate = this.endDate;
        int numberOfSteps = this.numberOfSteps;
        return "PedometerDataDto(recordingId=" + recordingId + ", startDate=" + startDate + ", endDate=" + endDate + ", numberOfSteps=" + numberOfSteps + ")";
    }
}
