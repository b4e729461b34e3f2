/*
 * Carries one signal update for a recording and converts it to and from a kotlinx.serialization
 * format. The update holds an update type, interval bounds, two integer signal values, an optional
 * projected instant and a map of per-detector probabilities. Encoding goes through the nested
 * serializer's serialize, which opens a structure and hands each field to writeSelf by element
 * index. Decoding reads indexed elements in any order, records each one in a bit mask, and passes
 * the mask to a constructor that rejects incomplete input. The descriptor, the childSerializers
 * array, writeSelf and the decode switch must all use the same index for each field.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

@WithSerializer
public final class BeOutSignalUpdateDto {
    /**
     * The public constructor rejects null for recordingId, updateType, both interval bounds and
     * detectorProbabilities, so projectedBeOut is the only reference field that may hold null.
     */
    private final String recordingId;
    private final BeOutSignalUpdateType updateType;
    private final java.time.Instant intervalStart;
    private final java.time.Instant intervalEnd;
    private final int signal;
    private final int signalChange;
    private final java.time.Instant projectedBeOut;
    private final java.util.Map<java.lang.String, java.lang.Double> detectorProbabilities;
    public static final Companion Companion = new Companion();
    /**
     * Per-element serializers, indexed like the descriptor. Only slot 1 and slot 7 are filled:
     * slot 1 is the enum serializer built from BeOutSignalUpdateType.values() under a fixed serial
     * name, and slot 7 is a string-to-double LinkedHashMapSerializer, so decoded maps keep the
     * input key order. The other slots use singleton serializers named directly in writeSelf and
     * childSerializers().
     */
    public static final KSerializer<Object>[] childSerializers = new KSerializer[]{null, EnumsKt.createSimpleEnumSerializer("de.rendavia.xixo.sdk.internal.beout.algorithmic.BeOutSignalUpdateType", BeOutSignalUpdateType.values()), null, null, null, null, null, new LinkedHashMapSerializer<>(StringSerializer.INSTANCE, DoubleSerializer.INSTANCE)};

    /**
     * Constructor for building updates in code. It throws on a null recordingId, updateType,
     * interval bound or map, while projectedBeOut and the two ints are stored as given.
     */
    public BeOutSignalUpdateDto(String recordingId, BeOutSignalUpdateType updateType, java.time.Instant intervalStart, java.time.Instant intervalEnd, int signal, int signalChange, java.time.Instant projectedBeOut, java.util.Map<java.lang.String, java.lang.Double> detectorProbabilities) {
        Intrinsics.checkNotNullParameter(recordingId, "recordingId");
        Intrinsics.checkNotNullParameter(updateType, "updateType");
        Intrinsics.checkNotNullParameter(intervalStart, "intervalStart");
        Intrinsics.checkNotNullParameter(intervalEnd, "intervalEnd");
        Intrinsics.checkNotNullParameter(detectorProbabilities, "detectorProbabilities");
        this.recordingId = recordingId;
        this.updateType = updateType;
        this.intervalStart = intervalStart;
        this.intervalEnd = intervalEnd;
        this.signal = signal;
        this.signalChange = signalChange;
        this.projectedBeOut = projectedBeOut;
        this.detectorProbabilities = detectorProbabilities;
    }

    /**
     * Writes all eight elements in descriptor order, each under the index it was declared with.
     * projectedBeOut goes through encodeNullableSerializableElement so a null value can be
     * encoded. serialize calls this between its beginStructure and endStructure calls.
     */
    public static final void writeSelf(BeOutSignalUpdateDto self, CompositeEncoder output, PluginGeneratedSerialDescriptor serialDesc) {
        KSerializer<Object>[] childSerializers = BeOutSignalUpdateDto.childSerializers;
        output.encodeStringElement(serialDesc, 0, self.recordingId);
        output.encodeSerializableElement(serialDesc, 1, childSerializers[1], self.updateType);
        output.encodeSerializableElement(serialDesc, 2, InstantSerializer.INSTANCE, self.intervalStart);
        output.encodeSerializableElement(serialDesc, 3, InstantSerializer.INSTANCE, self.intervalEnd);
        output.encodeIntElement(serialDesc, 4, self.signal);
        output.encodeIntElement(serialDesc, 5, self.signalChange);
        output.encodeNullableSerializableElement(serialDesc, 6, InstantSerializer.INSTANCE, self.projectedBeOut);
        output.encodeSerializableElement(serialDesc, 7, childSerializers[7], self.detectorProbabilities);
    }

    /**
     * Constructor used by deserialize. seen holds one bit per decoded element (bit n for element
     * n), and all eight bits, mask 255, are required because no element was added as optional. For
     * example, input without signal (element 4, bit 16) gives seen 239, and since 239 & 255 != 255
     * the missing-field exception is raised. No null checks run here; completeness rests only on
     * the mask.
     */
    public BeOutSignalUpdateDto(int seen, String recordingId, BeOutSignalUpdateType updateType, java.time.Instant intervalStart, java.time.Instant intervalEnd, int signal, int signalChange, java.time.Instant projectedBeOut, java.util.Map detectorProbabilities) {
        if (255 != (seen & 255)) {
            BeOutSignalUpdateDtoSerializer.INSTANCE.getClass();
            // throwMissingFieldException reports the absent element names from the descriptor and
            // always throws, so the throw below is never reached and exists only for Java's flow
            // analysis.
            PluginExceptionsKt.throwMissingFieldException(seen, 255, BeOutSignalUpdateDtoSerializer.descriptor);
            throw null;
        }
        this.recordingId = recordingId;
        this.updateType = updateType;
        this.intervalStart = intervalStart;
        this.intervalEnd = intervalEnd;
        this.signal = signal;
        this.signalChange = signalChange;
        this.projectedBeOut = projectedBeOut;
        this.detectorProbabilities = detectorProbabilities;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof BeOutSignalUpdateDto) {
            if (!Intrinsics.areEqual(this.recordingId, ((BeOutSignalUpdateDto)other).recordingId)) {
                return false;
            }
            // updateType is an enum, so an identity comparison is enough. Reference fields go
            // through Intrinsics.areEqual, which treats two nulls as equal, and the map is
            // compared by content.
            if (this.updateType != ((BeOutSignalUpdateDto)other).updateType) {
                return false;
            }
            if (!Intrinsics.areEqual(this.intervalStart, ((BeOutSignalUpdateDto)other).intervalStart)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.intervalEnd, ((BeOutSignalUpdateDto)other).intervalEnd)) {
                return false;
            }
            if (this.signal != ((BeOutSignalUpdateDto)other).signal) {
                return false;
            }
            if (this.signalChange != ((BeOutSignalUpdateDto)other).signalChange) {
                return false;
            }
            if (!Intrinsics.areEqual(this.projectedBeOut, ((BeOutSignalUpdateDto)other).projectedBeOut)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.detectorProbabilities, ((BeOutSignalUpdateDto)other).detectorProbabilities)) {
                return false;
            }
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Accumulates a 31-based hash over the same eight fields that equals compares, so equal
        // objects hash equally. A null projectedBeOut contributes 0, and the map contributes its
        // content hash.
        int hashInt = this.recordingId.hashCode() * 31;
        hashInt = (this.updateType.hashCode() + hashInt) * 31;
        hashInt = HashCodes.combine(this.intervalStart, hashInt, 31);
        hashInt = HashCodes.combine(this.intervalEnd, hashInt, 31);
        hashInt = TextInputHelper.hashInt(this.signal, hashInt, 31);
        hashInt = TextInputHelper.hashInt(this.signalChange, hashInt, 31);
        java.time.Instant instant = this.projectedBeOut;
        return ((hashInt + (instant == null ? 0 : instant.hashCode())) * 31 + this.detectorProbabilities.hashCode());
    }

    public String toString() {
        return "BeOutSignalUpdateDto(recordingId=" + this.recordingId + ", updateType=" + this.updateType + ", intervalStart=" + this.intervalStart + ", intervalEnd=" + this.intervalEnd + ", signal=" + this.signal + ", signalChange=" + this.signalChange + ", projectedBeOut=" + this.projectedBeOut + ", detectorProbabilities=" + this.detectorProbabilities + ')';
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Entry point for obtaining the serializer; it always returns the single shared
         * BeOutSignalUpdateDtoSerializer instance.
         */
        public final KSerializer<BeOutSignalUpdateDto> serializer() {
            return BeOutSignalUpdateDto.BeOutSignalUpdateDtoSerializer.INSTANCE;
        }
    }

    public static final class BeOutSignalUpdateDtoSerializer implements GeneratedSerializer {
        public static final BeOutSignalUpdateDtoSerializer INSTANCE = new BeOutSignalUpdateDtoSerializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // Builds the descriptor once, under a fixed serial name, with eight elements. The
            // order in which they are added fixes their indices 0 to 7, and passing false marks
            // each one required, which is why the deserialization mask is 255.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("de.rendavia.xixo.sdk.internal.xixo.backend.dto.BeOutSignalUpdateDto", INSTANCE, 8);
            pluginGeneratedSerialDescriptor.addElement("recordingId", false);
            pluginGeneratedSerialDescriptor.addElement("updateType", false);
            pluginGeneratedSerialDescriptor.addElement("intervalStart", false);
            pluginGeneratedSerialDescriptor.addElement("intervalEnd", false);
            pluginGeneratedSerialDescriptor.addElement("signal", false);
            pluginGeneratedSerialDescriptor.addElement("signalChange", false);
            pluginGeneratedSerialDescriptor.addElement("projectedBeOut", false);
            pluginGeneratedSerialDescriptor.addElement("detectorProbabilities", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            KSerializer<Object>[] childSerializers = BeOutSignalUpdateDto.childSerializers;
            // Returns the serializers in element order. Element 6 is wrapped with getNullable to
            // match the nullable encoding that writeSelf uses for projectedBeOut.
            return new KSerializer[]{StringSerializer.INSTANCE, childSerializers[1], InstantSerializer.INSTANCE, InstantSerializer.INSTANCE, IntSerializer.INSTANCE, IntSerializer.INSTANCE, BuiltinSerializersKt.getNullable(InstantSerializer.INSTANCE), childSerializers[7]};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return BeOutSignalUpdateDtoSerializer.descriptor;
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = BeOutSignalUpdateDtoSerializer.descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(pluginGeneratedSerialDescriptor);
            KSerializer<Object>[] childSerializers = BeOutSignalUpdateDto.childSerializers;
            // The loop below handles elements in whatever order decodeElementIndex yields them, so
            // the key order of the input does not matter.
            compositeDecoder.decodeSequentially();
            String recordingId = null;
            BeOutSignalUpdateType updateType = null;
            java.time.Instant intervalStart = null;
            java.time.Instant intervalEnd = null;
            java.time.Instant projectedBeOut = null;

            java.util.Map detectorProbabilities = null;
            // index is the seen bit mask later handed to the constructor; endIdx is a loop flag,
            // cleared when the decoder reports the end of the structure.
            int index = 0;
            int signal = 0;
            int signalChange = 0;
            int endIdx = 1;
            while(endIdx != 0) {
                int decodeElementIndex = compositeDecoder.decodeElementIndex(pluginGeneratedSerialDescriptor);
                switch(decodeElementIndex) {
                    // -1 marks the end of the structure; continue then re-tests the while
                    // condition, which is now false.
                    case -1: {
                        endIdx = 0;
                        continue;
                    }
                    case 0: {
                        recordingId = compositeDecoder.decodeStringElement(pluginGeneratedSerialDescriptor, 0);
                        index |= 1;
                        continue;
                    }
                    case 1: {
                        updateType = (BeOutSignalUpdateType)compositeDecoder.decodeSerializableElement(pluginGeneratedSerialDescriptor, 1, childSerializers[1], updateType);  // Enum
                        index |= 2;
                        continue;
                    }
                    case 2: {
                        intervalStart = (java.time.Instant)compositeDecoder.decodeSerializableElement(pluginGeneratedSerialDescriptor, 2, InstantSerializer.INSTANCE, intervalStart);
                        index |= 4;
                        continue;
                    }
                    case 3: {
                        intervalEnd = (java.time.Instant)compositeDecoder.decodeSerializableElement(pluginGeneratedSerialDescriptor, 3, InstantSerializer.INSTANCE, intervalEnd);
                        index |= 8;
                        continue;
                    }
                    case 4: {
                        signal = compositeDecoder.decodeIntElement(pluginGeneratedSerialDescriptor, 4);
                        index |= 16;
                        continue;
                    }
                    case 5: {
                        signalChange = compositeDecoder.decodeIntElement(pluginGeneratedSerialDescriptor, 5);
                        index |= 32;
                        continue;
                    }
                    case 6: {
                        // Element 6 may decode to null, yet its bit is still set. An explicit null
                        // therefore passes the required-field check, while an absent key does not.
                        projectedBeOut = (java.time.Instant)compositeDecoder.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 6, InstantSerializer.INSTANCE, projectedBeOut);
                        index |= 64;
                        continue;
                    }
                    case 7: {
                        detectorProbabilities = (java.util.Map)compositeDecoder.decodeSerializableElement(pluginGeneratedSerialDescriptor, 7, childSerializers[7], detectorProbabilities);
                        index |= 128;
                        continue;
                    }
                    default: {
                        // Any index outside 0 to 7 aborts decoding with UnknownFieldException.
                        throw new UnknownFieldException(decodeElementIndex);
                    }
                }
            }
            // endStructure runs before construction, so the missing-field check happens only after
            // the whole structure has been consumed.
            compositeDecoder.endStructure(pluginGeneratedSerialDescriptor);
            return new BeOutSignalUpdateDto(index, recordingId, updateType, intervalStart, intervalEnd, signal, signalChange, projectedBeOut, detectorProbabilities);
        }

        @Override
        public final void serialize(Encoder encoder, Object value) {
            // The cast comes before the null check, so a value of another type fails with
            // ClassCastException; a null value passes the cast and is then rejected by
            // checkNotNullParameter.
            BeOutSignalUpdateDto dto = (BeOutSignalUpdateDto) value;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(dto, "value");
            PluginGeneratedSerialDescriptor serialDesc = BeOutSignalUpdateDto.BeOutSignalUpdateDtoSerializer.descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            BeOutSignalUpdateDto.writeSelf(dto, output, serialDesc);
            output.endStructure(serialDesc);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // The DTO has no type parameters, so there are no parameter serializers to supply.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

}
