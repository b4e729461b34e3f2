/*
 * Holds one beacon sighting (recording id, device address, payload, signal strength, timestamp,
 * processing offset, time-sync flag and encoding label) as an immutable value with field-by-field
 * equality. App code builds it through the seven-argument constructor, which fixes the encoding
 * label. The nested Serializer writes the eight fields in index order through write. It reads them
 * back in a loop that records each decoded index as a bit in a mask. The mask-checking constructor
 * then rejects input that lacks any field, so a round trip needs all eight elements present.
 */
package app.core;

import java.time.Instant;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

@WithSerializer
public final class BeaconEventDto {
    public static final Companion Companion = new Companion();
    private final String recordingId;
    private final String deviceAddress;
    private final String data;
    private final int rssi;
    private final Instant timestamp;
    private final double processingTimeOffset;
    private final boolean noTimeSync;
    private final String encoding;

    /**
     * Constructor used by the deserializer. Bit i of seen is set when element i was read, so 255
     * (binary 11111111) means every index from 0 to 7 arrived. A present recordingId counts even
     * when its value is null.
     */
    public BeaconEventDto(int seen, String recordingId, String deviceAddress, String data, int rssi, @WithSerializer(with = InstantSerializer.class) Instant timestamp, double processingTimeOffset, boolean noTimeSync, String encoding) {
        // all eight fields are required
        if (255 != (seen & 0xff)) {
            Serializer.INSTANCE.getClass();
            // Any cleared bit fails the check. For example, input without rssi leaves bit 3 (value
            // 8) unset, so seen is 247; since 247 differs from 255, a missing-field exception is
            // raised carrying the seen mask and the expected mask.
            PluginExceptionsKt.throwMissingFieldException(seen, 255, Serializer.descriptor);
            throw null;
        }
        this.recordingId = recordingId;
        this.deviceAddress = deviceAddress;
        this.data = data;
        this.rssi = rssi;
        this.timestamp = timestamp;
        this.processingTimeOffset = processingTimeOffset;
        this.noTimeSync = noTimeSync;
        this.encoding = encoding;
    }

    /**
     * Only deviceAddress and timestamp are null-checked here. recordingId may be null. The
     * encoding is always set to the fixed label, so objects built in app code cannot choose
     * another.
     */
    public BeaconEventDto(String recordingId, String deviceAddress, String data, int rssi, Instant timestamp, double processingTimeOffset, boolean noTimeSync) {
        Intrinsics.checkNotNullParameter(deviceAddress, "deviceAddress");
        Intrinsics.checkNotNullParameter(timestamp, "timestamp");
        this.recordingId = recordingId;
        this.deviceAddress = deviceAddress;
        this.data = data;
        this.rssi = rssi;
        this.timestamp = timestamp;
        this.processingTimeOffset = processingTimeOffset;
        this.noTimeSync = noTimeSync;
        this.encoding = "(base64)";
    }

    /**
     * Writes all eight elements unconditionally and in descriptor index order, so serialized
     * output always satisfies the 255 mask on the way back in. recordingId is the only element
     * written through a nullable serializer. The timestamp goes through InstantSerializer rather
     * than a primitive encoder.
     */
    public static final void write(BeaconEventDto self, CompositeEncoder output, PluginGeneratedSerialDescriptor serialDesc) {
        output.encodeNullableSerializableElement(serialDesc, 0, StringSerializer.INSTANCE, self.recordingId);
        output.encodeStringElement(serialDesc, 1, self.deviceAddress);
        output.encodeStringElement(serialDesc, 2, self.data);
        output.encodeIntElement(serialDesc, 3, self.rssi);
        output.encodeSerializableElement(serialDesc, 4, InstantSerializer.INSTANCE, self.timestamp);
        output.encodeDoubleElement(serialDesc, 5, self.processingTimeOffset);
        output.encodeBooleanElement(serialDesc, 6, self.noTimeSync);
        output.encodeStringElement(serialDesc, 7, self.encoding);
    }

    /**
     * Compares all eight fields. processingTimeOffset uses Double.compare, so two NaN offsets
     * count as equal while 0.0 and -0.0 do not.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BeaconEventDto)) {
            return false;
        }
        BeaconEventDto beaconEventDto = (BeaconEventDto) o;
        if (!Intrinsics.areEqual(this.recordingId, beaconEventDto.recordingId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deviceAddress, beaconEventDto.deviceAddress)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.data, beaconEventDto.data)) {
            return false;
        }
        if (this.rssi != beaconEventDto.rssi) {
            return false;
        }
        if (!Intrinsics.areEqual(this.timestamp, beaconEventDto.timestamp)) {
            return false;
        }
        if (Double.compare(this.processingTimeOffset, beaconEventDto.processingTimeOffset) != 0) {
            return false;
        }
        if (this.noTimeSync != beaconEventDto.noTimeSync) {
            return false;
        }
        return Intrinsics.areEqual(this.encoding, beaconEventDto.encoding);
    }

    /**
     * Folds the fields in the same order equals checks them, with 31 as the multiplier at each
     * step. A null recordingId contributes 0. The middle fields go through FloatUtils2.combineHash
     * with the running value. noTimeSync adds 1 or 0 before the final multiply, and the encoding
     * hash is added last without multiplication.
     */
    @Override
    public final int hashCode() {
        String recordingId = this.recordingId;
        int result = (recordingId == null ? 0 : recordingId.hashCode()) * 31;
        int withDeviceAddress = FloatUtils2.combineHash(this.deviceAddress, result, 31);
        int withData = FloatUtils2.combineHash(this.data, withDeviceAddress, 31);
        int withRssi = FloatUtils2.combineHash(this.rssi, withData, 31);
        int withTimestamp = FloatUtils2.combineHash(this.timestamp, withRssi, 31);
        int withOffset = FloatUtils2.combineHash(this.processingTimeOffset, withTimestamp, 31);
        int withNoTimeSync = (withOffset + (this.noTimeSync ? 1 : 0)) * 31;
        return this.encoding.hashCode() + withNoTimeSync;
    }

    @Override
    public final String toString() {
        String recordingId = this.recordingId;
        String deviceAddress = this.deviceAddress;
        String data = this.data;
        int rssi = this.rssi;
        Instant timestamp = this.timestamp;
        double processingTimeOffset = this.processingTimeOffset;
        boolean noTimeSync = this.noTimeSync;
        String encoding = this.encoding;
        // The StringBuilderFactory call supplies the prefix through the data label, and the
        // remaining fields are appended in declaration order, giving output of the form
        // BeaconEventDto(recordingId=…, …, encoding=…).
        StringBuilder b = StringBuilderFactory.create("BeaconEventDto(recordingId=", recordingId, ", deviceAddress=", deviceAddress, ", data=");
        b.append(data);
        b.append(", rssi=");
        b.append(rssi);
        b.append(", timestamp=");
        b.append(timestamp);
        b.append(", processingTimeOffset=");
        b.append(processingTimeOffset);
        b.append(", noTimeSync=");
        b.append(noTimeSync);
        b.append(", encoding=");
        b.append(encoding);
        b.append(")");
        return b.toString();
    }

    /**
     * Singleton serializer. Its descriptor declares eight elements, each added with the optional
     * flag false, which matches the constructor's requirement that every bit of the mask be set.
     */
    public static final class Serializer implements GeneratedSerializer {
        public static final Serializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            Serializer serializer = new Serializer();
            INSTANCE = serializer;
            PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("de.rendavia.xixo.sdk.internal.xixo.backend.dto.BeaconEventDto", serializer, 8);
            serialDesc.addElement("recordingId", false);
            serialDesc.addElement("deviceAddress", false);
            serialDesc.addElement("data", false);
            serialDesc.addElement("rssi", false);
            serialDesc.addElement("timestamp", false);
            serialDesc.addElement("processingTimeOffset", false);
            serialDesc.addElement("noTimeSync", false);
            serialDesc.addElement("encoding", false);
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
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDesc);
            compositeDecoder.decodeSequentially();
            String recordingId = null;
            String deviceAddress = null;
            String data = null;
            Instant timestamp = null;
            String encoding = null;
            int seen = 0;
            int rssi = 0;
            boolean noTimeSync = false;
            double processingTimeOffset = 0.0d;
            boolean reading = true;
            while (reading) {
                int index = compositeDecoder.decodeElementIndex(serialDesc);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        // The previous value is passed in, and ORing the bit again is harmless, so
                        // a repeated key simply overwrites the earlier value.
                        recordingId = compositeDecoder.decodeNullableSerializableElement(serialDesc, 0, StringSerializer.INSTANCE, recordingId);
                        seen |= 1;
                        break;
                    case 1:
                        deviceAddress = compositeDecoder.decodeStringElement(serialDesc, 1);
                        seen |= 2;
                        break;
                    case 2:
                        data = compositeDecoder.decodeStringElement(serialDesc, 2);
                        seen |= 4;
                        break;
                    case 3:
                        rssi = compositeDecoder.decodeIntElement(serialDesc, 3);
                        seen |= 8;
                        break;
                    case 4:
                        // Decoded through InstantSerializer, the same serializer used on the write
                        // side, so both directions agree on the timestamp format.
                        timestamp = (Instant) compositeDecoder.decodeSerializableElement(serialDesc, 4, InstantSerializer.INSTANCE, timestamp);
                        seen |= 16;
                        break;
                    case 5:
                        processingTimeOffset = compositeDecoder.decodeDoubleElement(serialDesc, 5);
                        seen |= 32;
                        break;
                    case 6:
                        noTimeSync = compositeDecoder.decodeBooleanElement(serialDesc, 6);
                        seen |= 64;
                        break;
                    case 7:
                        encoding = compositeDecoder.decodeStringElement(serialDesc, 7);
                        seen |= 128;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            compositeDecoder.endStructure(serialDesc);
            return new BeaconEventDto(seen, recordingId, deviceAddress, data, rssi, timestamp, processingTimeOffset, noTimeSync, encoding);
        }

        /**
         * The class has no type parameters, so a shared empty array is returned.
         */
        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            return EmptyArrays.emptyItems;
        }

        /**
         * Entry positions must match element indices 0–7. Only index 0 is wrapped as nullable;
         * every other element rejects null.
         */
        @Override
        public final KSerializer<?>[] childSerializers() {
            KSerializer[] serializers = new KSerializer[8];
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            serializers[0] = BuiltinSerializersKt.getNullable(stringSerializer);
            serializers[1] = stringSerializer;
            serializers[2] = stringSerializer;
            serializers[3] = IntSerializer.INSTANCE;
            serializers[4] = InstantSerializer.INSTANCE;
            serializers[5] = DoubleSerializer.INSTANCE;
            serializers[6] = BooleanSerializer.INSTANCE;
            serializers[7] = stringSerializer;
            return serializers;
        }

        /**
         * Casts obj to BeaconEventDto, so any other type fails with ClassCastException before
         * encoding begins. The structure is opened, filled by write, and then closed.
         */
        @Override
        public final void serialize(Encoder encoder, Object obj) {
            BeaconEventDto value = (BeaconEventDto) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            PluginGeneratedSerialDescriptor serialDesc = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            BeaconEventDto.write(value, output, serialDesc);
            output.endStructure(serialDesc);
        }
    }

    public static final class Companion {
        /**
         * Returns the shared singleton rather than a new serializer.
         */
        public final KSerializer<BeaconEventDto> serializer() {
            return Serializer.INSTANCE;
        }
    }
}
