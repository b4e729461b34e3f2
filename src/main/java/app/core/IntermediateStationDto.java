/*
 * Serializable data object for one intermediate station: a recording id, an Instant date and a
 * transport station. Encoding goes through the nested serializer, which opens a structure and lets
 * write emit the three fields in index order; decoding reads elements by index, records which
 * arrived in a bit mask, and hands the mask to a dedicated constructor that rejects incomplete
 * input. The companion returns the shared serializer instance, and equals, hashCode and toString
 * work over all three fields.
 */
package app.core;

import java.time.Instant;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class IntermediateStationDto {
    private final String recordingId;
    private final Instant date;
    private final TransportStationDto transportStation;
    public static final IntermediateStationDto.IntermediateStationDtoCompanion Companion = new IntermediateStationDto.IntermediateStationDtoCompanion();

    /**
     * Throws on a null recordingId or date; transportStation is not checked here.
     */
    public IntermediateStationDto(String recordingId, Instant date, TransportStationDto transportStation) {
        Intrinsics.checkNotNullParameter(recordingId, "recordingId");
        Intrinsics.checkNotNullParameter(date, "date");
        this.recordingId = recordingId;
        this.date = date;
        this.transportStation = transportStation;
    }

    /**
     * Emits elements 0, 1 and 2 in descriptor order, with the date going through the Instant
     * serializer and the station through its own serializer, so these indices must match the
     * descriptor built in the static block.
     */
    public static final void write(IntermediateStationDto self, CompositeEncoder output, PluginGeneratedSerialDescriptor serialDesc) {
        output.encodeStringElement(serialDesc, 0, self.recordingId);
        output.encodeSerializableElement(serialDesc, 1, InstantSerializer.INSTANCE, self.date);
        output.encodeSerializableElement(serialDesc, 2, TransportStationDto.Serializer.INSTANCE, self.transportStation);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof IntermediateStationDto)) {
            return false;
        } else {
            IntermediateStationDto dto = (IntermediateStationDto) other;
            if (!Intrinsics.areEqual(this.recordingId, dto.recordingId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.date, dto.date)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.transportStation, dto.transportStation);
            }
        }
    }

    @Override
    public final int hashCode() {
        // The id hash is multiplied by 31, then HashCodes.combine folds in the date with 31, and
        // the station hash is added last; an id hash of 2 gives 62 before the date is combined.
        int result = this.recordingId.hashCode() * 31;
        int withDate = HashCodes.combine(this.date, result, 31);
        return this.transportStation.hashCode() + withDate;
    }

    @Override
    public final String toString() {
        String recordingId = this.recordingId;
        Instant date = this.date;
        TransportStationDto transportStation = this.transportStation;
        return "IntermediateStationDto(recordingId=" + recordingId + ", date=" + date + ", transportStation=" + transportStation + ")";
    }

    // Used by the generated serializer; "seen" holds one bit per decoded field.
    public IntermediateStationDto(int seen, String recordingId, @Serializable(with = InstantSerializer.class) Instant date, TransportStationDto transportStation) {
        // Bits 1, 2 and 4 stand for recordingId, date and transportStation, and all three must be
        // set: a mask of 7 passes, while 5 (date missing) is reported through
        // throwMissingFieldException with this class's descriptor.
        if (7 != (seen & 7)) {
            IntermediateStationDto.IntermediateStationDtoSerializer.INSTANCE.getClass();
            PluginExceptionsKt.throwMissingFieldException(seen, 7, IntermediateStationDto.IntermediateStationDtoSerializer.descriptor);
            throw null;
        }
        this.recordingId = recordingId;
        this.date = date;
        this.transportStation = transportStation;
    }

    /**
     * Serializer for this class; INSTANCE and descriptor are assigned once in the static block.
     */
    public static final class IntermediateStationDtoSerializer implements GeneratedSerializer {
        public static final IntermediateStationDto.IntermediateStationDtoSerializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;

        @Override
        public final KSerializer<?>[] childSerializers() {
            // Order must match element indices 0 to 2.
            return new KSerializer[]{StringSerializer.INSTANCE, InstantSerializer.INSTANCE, TransportStationDto.Serializer.INSTANCE};
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor desc = descriptor;
            // beginStructure is paired with endStructure below, which runs only after the loop has
            // read every element.
            CompositeDecoder input = decoder.beginStructure(desc);
            input.decodeSequentially();
            String recordingId = null;
            boolean reading = true;
            Instant date = null;
            TransportStationDto transportStation = null;
            // Each decoded element sets its own bit here, and the constructor checks the result.
            int seen = 0;

            while (reading) {
                // An index of -1 marks the end of the structure, and any index above 2 throws
                // UnknownFieldException.
                int index = input.decodeElementIndex(desc);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        recordingId = input.decodeStringElement(desc, 0);
                        seen |= 1;
                        break;
                    case 1:
                        // The value decoded so far is passed as the previous value for this
                        // element.
                        date = (Instant) input.decodeSerializableElement(desc, 1, InstantSerializer.INSTANCE, date);
                        seen |= 2;
                        break;
                    case 2:
                        transportStation = input.decodeSerializableElement(desc, 2, TransportStationDto.Serializer.INSTANCE, transportStation);
                        seen |= 4;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }

            input.endStructure(desc);
            // Elements that never arrived leave their locals null, and the mask check throws
            // before any field is assigned.
            return new IntermediateStationDto(seen, recordingId, date, transportStation);
        }

        @Override
        public final void serialize(Encoder encoder, Object o) {
            IntermediateStationDto value = (IntermediateStationDto) o;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            PluginGeneratedSerialDescriptor desc = descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            // Field output is delegated to write, so encoding order is defined in one place.
            IntermediateStationDto.write(value, output, desc);
            output.endStructure(desc);
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            // The type has no type parameters, so the array is empty.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        static {
            INSTANCE = new IntermediateStationDto.IntermediateStationDtoSerializer();
            // Three elements, none optional (false as the second argument), which is why the
            // decoded mask must equal 7.
            PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("de.rendavia.xixo.sdk.internal.xixo.backend.dto.IntermediateStationDto", INSTANCE, 3);
            desc.addElement("recordingId", false);
            desc.addElement("date", false);
            desc.addElement("transportStation", false);
            descriptor = desc;
        }
    }

    public static final class IntermediateStationDtoCompanion {
        /**
         * Returns the shared serializer for callers that need a KSerializer for this type.
         */
        public final KSerializer<IntermediateStationDto> serializer() {
            return IntermediateStationDto.IntermediateStationDtoSerializer.INSTANCE;
        }
    }
}
