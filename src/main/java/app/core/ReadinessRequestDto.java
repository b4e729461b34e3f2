/*
 * A kotlinx.serialization DTO for a readiness request with four required fields: tariffSelections,
 * travelMode, ticketType and version. The nested serializer writes those fields through writeSelf
 * in descriptor index order. It reads them back in any order, records which ones arrived in a bit
 * mask, and hands that mask to the plugin constructor, which rejects incomplete input. The
 * two-argument constructor is the one application code calls, and it fixes travelMode and version.
 */
package app.core;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.IntSerializer;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.UnknownFieldException;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

@Serializable
public final class ReadinessRequestDto {
    /**
     * The Companion exposes serializer(), which returns the generated serializer singleton.
     */
    public static final Companion Companion = new Companion();
    /**
     * Only index 2 needs a prebuilt serializer, one for a list of strings. The other slots stay
     * null, and childSerializers() resolves them directly.
     */
    public static final KSerializer[] childSerializers = {null, null, new ArrayListSerializer(StringSerializer.INSTANCE), null};
    private final TariffSelectionDto tariffSelections;
    private final String travelMode;
    private final List<String> ticketType;
    private final int version;

    /**
     * The deserialization path calls this constructor. Bits 1, 2, 4 and 8 of bitMask mark
     * tariffSelections, travelMode, ticketType and version as present. For example, mask 11 lacks
     * bit 4, and 11 & 15 = 11 is not 15, so a missing-field exception names ticketType.
     */
    public ReadinessRequestDto(int bitMask, TariffSelectionDto tariffSelections, String travelMode, List ticketType, int version) {
        if (15 != (bitMask & 15)) {
            PluginExceptionsKt.throwMissingFieldException(bitMask, 15, ReadinessRequestDtoSerializer.descriptor);
            throw null;
        } else {
            this.tariffSelections = tariffSelections;
            this.travelMode = travelMode;
            this.ticketType = ticketType;
            this.version = version;
        }
    }

    /**
     * Fills travelMode with "cibo" and version with 5; only the tariff selection and ticket types
     * vary.
     */
    public ReadinessRequestDto(TariffSelectionDto tariffSelections, List<String> ticketType) {
        Intrinsics.checkNotNullParameter(ticketType, "ticketType");
        this.tariffSelections = tariffSelections;
        this.travelMode = "cibo";
        this.ticketType = ticketType;
        this.version = 5;
    }

    /**
     * Element indices 0 to 3 must match the order in which the descriptor's elements were added,
     * or decoding would map values to the wrong fields.
     */
    public static final void writeSelf(ReadinessRequestDto readinessRequestDto, CompositeEncoder encoder, PluginGeneratedSerialDescriptor serialDesc) {
        encoder.encodeSerializableElement(serialDesc, 0, TariffSelectionDto.Serializer.INSTANCE, readinessRequestDto.tariffSelections);
        encoder.encodeStringElement(serialDesc, 1, readinessRequestDto.travelMode);
        encoder.encodeSerializableElement(serialDesc, 2, childSerializers[2], readinessRequestDto.ticketType);
        encoder.encodeIntElement(serialDesc, 3, readinessRequestDto.version);
    }

    /**
     * Two requests are equal only when all four fields match; tariffSelections, travelMode and
     * ticketType use null-tolerant comparison.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ReadinessRequestDto)) {
            return false;
        } else {
            ReadinessRequestDto that = (ReadinessRequestDto) other;
            if (!Intrinsics.areEqual(this.tariffSelections, that.tariffSelections)) {
                return false;
            } else if (!Intrinsics.areEqual(this.travelMode, that.travelMode)) {
                return false;
            } else if (!Intrinsics.areEqual(this.ticketType, that.ticketType)) {
                return false;
            } else {
                return this.version == that.version;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Starts from the tariff selection's hash, folds in travelMode and then ticketType with
        // multiplier 31, and adds the hash of version.
        int hashCode = this.tariffSelections.hashCode();
        int combined = FloatUtils2.combineHash(this.ticketType, FloatUtils2.combineHash(this.travelMode, hashCode * 31, 31), 31);
        return Integer.hashCode(this.version) + combined;
    }

    @Override
    public final String toString() {
        TariffSelectionDto tariffSelections = this.tariffSelections;
        String travelMode = this.travelMode;
        List ticketType = this.ticketType;
        int version = this.version;
        return "ReadinessRequestDto(tariffSelections=" + tariffSelections + ", travelMode=" + travelMode
                + ", ticketType=" + ticketType + ", version=" + version + ")";
    }

    /**
     * The generated serializer; it pairs the descriptor below with element-by-element encoding and
     * decoding.
     */
    public static final class ReadinessRequestDtoSerializer implements GeneratedSerializer {
        public static final ReadinessRequestDtoSerializer INSTANCE = new ReadinessRequestDtoSerializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // Declares four elements under the given serial name. Passing false marks each one as
            // not optional, which matches the all-bits check in the constructor.
            PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor
                    ("de.rendavia.xixo.sdk.internal.travel.readiness.dto.ReadinessRequestDto", INSTANCE, 4);
            serialDesc.addElement("tariffSelections", false);
            serialDesc.addElement("travelMode", false);
            serialDesc.addElement("ticketType", false);
            serialDesc.addElement("version", false);
            descriptor = serialDesc;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor serialDesc = descriptor;
            CompositeDecoder composite = decoder.beginStructure(serialDesc);
            KSerializer[] serializers = ReadinessRequestDto.childSerializers;
            // Elements are still read through the index loop below, so fields may arrive in any
            // order.
            composite.decodeSequentially();
            TariffSelectionDto tariffSelections = null;
            String travelMode = null;
            List ticketType = null;
            // A bit is set in seen for each field decoded. Input with only tariffSelections and
            // version yields 1 | 8 = 9.
            int seen = 0;
            int version = 0;
            boolean reading = true;

            while (reading) {
                // An index of -1 ends the structure. An index outside 0 to 3 throws
                // UnknownFieldException instead of being skipped.
                int index = composite.decodeElementIndex(serialDesc);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    tariffSelections = composite.decodeSerializableElement(serialDesc, 0, TariffSelectionDto.Serializer.INSTANCE, tariffSelections);
                    seen |= 1;
                } else if (index == 1) {
                    travelMode = composite.decodeStringElement(serialDesc, 1);
                    seen |= 2;
                } else if (index == 2) {
                    ticketType = composite.decodeSerializableElement(serialDesc, 2, serializers[2], ticketType);
                    seen |= 4;
                } else if (index == 3) {
                    version = composite.decodeIntElement(serialDesc, 3);
                    seen |= 8;
                } else {
                    throw new UnknownFieldException(index);
                }
            }

            composite.endStructure(serialDesc);
            // The constructor, not this loop, rejects missing fields: seen = 9 fails the check
            // against 15.
            return new ReadinessRequestDto(seen, tariffSelections, travelMode, ticketType, version);
        }

        /**
         * The class has no type parameters, so there are no type serializers.
         */
        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // The array lists one serializer per element in index order: the tariff selection
            // serializer, the string serializer, the string-list serializer and the int
            // serializer.
            KSerializer[] serializers = ReadinessRequestDto.childSerializers;
            return new KSerializer[]
                    {TariffSelectionDto.Serializer.INSTANCE, StringSerializer.INSTANCE, serializers[2], IntSerializer.INSTANCE};
        }

        @Override
        public final void serialize(Encoder encoder, Object value) {
            ReadinessRequestDto readinessRequestDto = (ReadinessRequestDto) value;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(readinessRequestDto, "value");
            PluginGeneratedSerialDescriptor serialDesc = descriptor;
            CompositeEncoder composite = encoder.beginStructure(serialDesc);
            // Encoding is delegated to writeSelf inside a begin/end structure pair, so both
            // directions share the same element order.
            ReadinessRequestDto.writeSelf(readinessRequestDto, composite, serialDesc);
            composite.endStructure(serialDesc);
        }
    }

    public static final class Companion {
        /**
         * Returns the serializer singleton for callers that encode or decode this type through
         * kotlinx.serialization.
         */
        public final KSerializer<ReadinessRequestDto> serializer() {
            return ReadinessRequestDtoSerializer.INSTANCE;
        }
    }
}
