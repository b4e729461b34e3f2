/*
 * Immutable position record holding a timestamp, lat, lon, nullable altitude, vel, hac, a
 * recording id and a nullable measurement method. It has a kotlinx.serialization serializer and
 * value-based equals, hashCode and toString. Encoding writes all eight elements in a fixed index
 * order through write. Decoding accepts elements in any order and records which indices it has
 * seen in a bit mask; the mask constructor rejects the result unless all eight bits are set.
 * Indices 0 to 7 must agree across the descriptor, childSerializers, the decode switch and write.
 */
package app.core;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.UnknownFieldException;
import java.time.Instant;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

@WithSerializer
public final class GeoPositionDto {
    public static final Companion Companion = new Companion();
    private final Instant timestamp;
    private final double lat;
    private final double lon;
    /**
     * Nullable, unlike lat and lon, so it goes through the nullable encode and decode paths at
     * index 3.
     */
    private final Double altitude;
    private final float vel;
    private final float hac;
    private final String recordingId;
    /**
     * The only nullable string field; recordingId is required to be non-null.
     */
    private final String measurementMethod;

    /**
     * Public constructor: timestamp and recordingId are null-checked, while altitude and
     * measurementMethod may be null.
     */
    public GeoPositionDto(Instant timestamp, double lat, double lon, Double altitude, float vel, float hac, String recordingId, String measurementMethod) {
        Intrinsics.checkNotNullParameter(timestamp, "timestamp");
        Intrinsics.checkNotNullParameter(recordingId, "recordingId");
        this.timestamp = timestamp;
        this.lat = lat;
        this.lon = lon;
        this.altitude = altitude;
        this.vel = vel;
        this.hac = hac;
        this.recordingId = recordingId;
        this.measurementMethod = measurementMethod;
    }

    public static final class GeoPositionDtoSerializer implements GeneratedSerializer {
        public static final GeoPositionDtoSerializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            GeoPositionDtoSerializer new_instance = new GeoPositionDtoSerializer();
            INSTANCE = new_instance;
            // Eight elements, each added with optional set to false, so every one must be present
            // in the input, including the nullable ones.
            PluginGeneratedSerialDescriptor enumDescriptor = new PluginGeneratedSerialDescriptor("de.rendavia.xixo.sdk.internal.xixo.backend.dto.GeoPositionDto", new_instance, 8);
            enumDescriptor.addElement("timestamp", false);
            enumDescriptor.addElement("lat", false);
            enumDescriptor.addElement("lon", false);
            enumDescriptor.addElement("altitude", false);
            enumDescriptor.addElement("vel", false);
            enumDescriptor.addElement("hac", false);
            enumDescriptor.addElement("recordingId", false);
            enumDescriptor.addElement("measurementMethod", false);
            descriptor = enumDescriptor;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // The slot order must match the element indices: 0 is Instant, 1 and 2 are double, 3
            // is nullable double, 4 and 5 are float, 6 is String and 7 is nullable String.
            KSerializer[] kSerializers = new KSerializer[8];
            kSerializers[0] = InstantSerializer.INSTANCE;
            DoubleSerializer doubleSerializer = DoubleSerializer.INSTANCE;
            kSerializers[1] = doubleSerializer;
            kSerializers[2] = doubleSerializer;
            kSerializers[3] = BuiltinSerializersKt.getNullable(doubleSerializer);
            kSerializers[4] = FloatSerializer.INSTANCE;
            kSerializers[5] = FloatSerializer.INSTANCE;
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            kSerializers[6] = stringSerializer;
            kSerializers[7] = BuiltinSerializersKt.getNullable(stringSerializer);

            return kSerializers;
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            int index;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
            // The result of decodeSequentially is ignored. Decoding always goes through the index
            // loop below, which also copes with formats that deliver elements out of order.
            compositeDecoder.decodeSequentially();
            double lat = 0.0, lon = 0.0;
            float vel = 0.0f, hac = 0.0f;
            Instant timestamp = null;
            Double altitude = null;
            String recordingId = null, measurementMethod = null;
            // Bit mask of seen elements, where index i sets bit 1<<i. For example, reading only
            // timestamp and lat gives 3, and reading all eight gives 255.
            int type = 0;
            boolean reading = true;

            while (reading) {
                index = compositeDecoder.decodeElementIndex(descriptor);
                switch (index) {
                    // -1 is the decoder's end-of-structure signal and ends the loop.
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        // The previous value is passed in, so a repeated key is decoded with the
                        // earlier value available to the serializer.
                        timestamp = (Instant) compositeDecoder.decodeSerializableElement(descriptor, 0, InstantSerializer.INSTANCE, timestamp);
                        type |= 1;
                        break;
                    case 1:
                        lat = compositeDecoder.decodeDoubleElement(descriptor, 1);
                        type |= 2;
                        break;
                    case 2:
                        lon = compositeDecoder.decodeDoubleElement(descriptor, 2);
                        type |= 4;
                        break;
                    case 3:
                        altitude = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, DoubleSerializer.INSTANCE, altitude);
                        type |= 8;
                        break;
                    case 4:
                        vel = compositeDecoder.decodeFloatElement(descriptor, 4);
                        type |= 16;
                        break;
                    case 5:
                        hac = compositeDecoder.decodeFloatElement(descriptor, 5);
                        type |= 32;
                        break;
                    case 6:
                        recordingId = compositeDecoder.decodeStringElement(descriptor, 6);
                        type |= 64;
                        break;
                    case 7:
                        measurementMethod = compositeDecoder.decodeNullableSerializableElement(descriptor, 7, StringSerializer.INSTANCE, measurementMethod);
                        type |= 128;
                        break;
                    // Indices outside 0 to 7 throw UnknownFieldException, ending decoding without
                    // building an object.
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            compositeDecoder.endStructure(descriptor);
            // Absent primitive fields would keep their 0 defaults, but the mask constructor throws
            // before such an object is built.
            return new GeoPositionDto(type, timestamp, lat, lon, altitude, vel, hac, recordingId, measurementMethod);
        }

        @Override
        public final void serialize(Encoder encoder, Object o) {
            GeoPositionDto value = (GeoPositionDto) o;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            PluginGeneratedSerialDescriptor desc = descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            // Element encoding is delegated to write, placed between beginStructure and
            // endStructure on the same descriptor.
            GeoPositionDto.write(value, output, desc);
            output.endStructure(desc);
        }
    }

    public static final class Companion {
        public final KSerializer<GeoPositionDto> serializer() {
            return GeoPositionDtoSerializer.INSTANCE;
        }
    }

    /**
     * Deserialization constructor. 255 has one bit per element, so any missing element throws. For
     * example, a mask of 127 lacks bit 7 (measurementMethod) and fails even though that field is
     * nullable, because it is not optional. No null checks are made here.
     */
    public GeoPositionDto(int seen1, @WithSerializer(with = InstantSerializer.class) Instant timestamp, double lat, double lon, Double altitude, float vel, float hac, String recordingId, String measurementMethod) {
        if ((seen1 & 255) == 255) {
            this.timestamp = timestamp;
            this.lat = lat;
            this.lon = lon;
            this.altitude = altitude;
            this.vel = vel;
            this.hac = hac;
            this.recordingId = recordingId;
            this.measurementMethod = measurementMethod;
        } else {
            GeoPositionDtoSerializer.INSTANCE.getClass();
            PluginExceptionsKt.throwMissingFieldException(seen1, 255, GeoPositionDtoSerializer.descriptor);
            // throwMissingFieldException throws, so this statement is not reached. It marks the
            // branch as ending for the compiler, which means the final fields need no assignment
            // on this path.
            throw null;
        }
    }

    /**
     * Writes all eight elements unconditionally in index order. altitude and measurementMethod use
     * the nullable encoders so that null values are accepted.
     */
    public static final void write(GeoPositionDto self, CompositeEncoder output, PluginGeneratedSerialDescriptor serialDesc) {
        output.encodeSerializableElement(serialDesc, 0, InstantSerializer.INSTANCE, self.timestamp);
        output.encodeDoubleElement(serialDesc, 1, self.lat);
        output.encodeDoubleElement(serialDesc, 2, self.lon);
        output.encodeNullableSerializableElement(serialDesc, 3, DoubleSerializer.INSTANCE, self.altitude);
        output.encodeFloatElement(serialDesc, 4, self.vel);
        output.encodeFloatElement(serialDesc, 5, self.hac);
        output.encodeStringElement(serialDesc, 6, self.recordingId);
        output.encodeNullableSerializableElement(serialDesc, 7, StringSerializer.INSTANCE, self.measurementMethod);
    }

    @Override
    public final String toString() {
        Instant timestamp = this.timestamp;
        double lat = this.lat;
        double lon = this.lon;
        Double altitude = this.altitude;
        float vel = this.vel;
        float hac = this.hac;
        String recordingId = this.recordingId;
        String measurementMethod = this.measurementMethod;
        StringBuilder sb = new StringBuilder();
        sb.append("GeoPositionDto(timestamp=");
        sb.append(timestamp);
        sb.append(", lat=");
        sb.append(lat);
        sb.append(", lon=");
        sb.append(lon);
        sb.append(", altitude=");
        sb.append(altitude);
        sb.append(", vel=");
        sb.append(vel);
        sb.append(", hac=");
        sb.append(hac);
        sb.append(", recordingId=");
        sb.append(recordingId);
        sb.append(", measurementMethod=");

        return sb.append(measurementMethod).append(")").toString();
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with multiplier 31. A null altitude or
        // measurementMethod contributes 0. The helper calls take the running result and 31 for
        // vel, hac and recordingId.
        int result = this.timestamp.hashCode() * 31;
        result = (Double.hashCode(this.lat) + result) * 31;
        result = (Double.hashCode(this.lon) + result) * 31;
        Double altitude = this.altitude;
        result = (result + (altitude == null ? 0 : altitude.hashCode())) * 31;
        result = TextInputHelper.hashFloat(this.vel, result, 31);
        result = TextInputHelper.hashFloat(this.hac, result, 31);
        result = FloatUtils2.combineHash(this.recordingId, result, 31);
        String method = this.measurementMethod;
        // The last field is added without a trailing multiply by 31.
        return result + (method == null ? 0 : method.hashCode());
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GeoPositionDto)) {
            return false;
        }
        GeoPositionDto that = (GeoPositionDto) other;
        // Doubles and floats are compared with Double.compare and Float.compare, so NaN equals NaN
        // and 0.0 differs from -0.0, consistent with Double.hashCode.
        return Intrinsics.areEqual(this.timestamp, that.timestamp) && Double.compare(this.lat, that.lat) == 0 && Double.compare(this.lon, that.lon) == 0 && Intrinsics.areEqual(this.altitude, that.altitude) && Float.compare(this.vel, that.vel) == 0 && Float.compare(this.hac, that.hac) == 0 && Intrinsics.areEqual(this.recordingId, that.recordingId) && Intrinsics.areEqual(this.measurementMethod, that.measurementMethod);
    }
}
