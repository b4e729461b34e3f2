/*
 * Holds an immutable latitude and longitude pair that kotlinx.serialization writes and reads as
 * the required elements "lat" and "lon". The nested serializer decodes the elements in any order
 * and records each one in a bit mask. The bit-mask constructor then throws if either element was
 * absent. Encoding goes through writeSelf, which writes latitude at index 0 and longitude at index
 * 1 to match the descriptor. The Companion returns the serializer and builds an instance from a
 * GeoLocation.
 */
package app.core;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

@WithSerializer
public final class GeoCoordinates implements Coordinates {
    public static final Companion Companion = new Companion();
    private final double latitude;
    private final double longitude;

    public static final class GeoCoordinatesSerializer implements GeneratedSerializer {
        public static final GeoCoordinatesSerializer INSTANCE = new GeoCoordinatesSerializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // The serial name, the element names and their order fix the wire format; indexes 0
            // and 1 here must match writeSelf and deserialize.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("de.rendavia.xixo.sdk.transportation.GeoCoordinates", INSTANCE, 2);
            pluginGeneratedSerialDescriptor.addElement("lat", false);
            pluginGeneratedSerialDescriptor.addElement("lon", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            // The class is not generic, so it has no type-parameter serializers.
            return kotlinx.serialization.internal.PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // One double serializer for each element, in descriptor order: lat, then lon.
            return new KSerializer[]{DoubleSerializer.INSTANCE, DoubleSerializer.INSTANCE};
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor descriptor2 = descriptor;
            kotlinx.serialization.encoding.CompositeDecoder composite = decoder.beginStructure(descriptor2);
            // The return value is not used, so the index loop below always runs and accepts
            // elements in any order.
            composite.decodeSequentially();
            int seen = 0;
            double latitude = 0.0d;
            double longitude = 0.0d;
            boolean decoding = true;
            // Loops until decodeElementIndex returns -1, the end of the structure; bit 1 marks lat
            // and bit 2 marks lon.
            while (decoding) {
                int index = composite.decodeElementIndex(descriptor2);
                if (index == -1) {
                    decoding = false;
                } else if (index == 0) {
                    latitude = composite.decodeDoubleElement(descriptor2, 0);
                    seen |= 1;
                } else if (index == 1) {
                    longitude = composite.decodeDoubleElement(descriptor2, 1);
                    seen |= 2;
                } else {
                    // Any index other than 0 or 1 is rejected instead of skipped.
                    throw new kotlinx.serialization.UnknownFieldException(index);
                }
            }
            composite.endStructure(descriptor2);
            // With both elements present, seen is 3; with only lat present it is 1, and the
            // constructor throws for the missing field.
            return new GeoCoordinates(seen, latitude, longitude);
        }

        @Override
        public final void serialize(Encoder encoder, Object obj) {
            GeoCoordinates geoCoordinates = (GeoCoordinates) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(geoCoordinates, "value");
            PluginGeneratedSerialDescriptor descriptor2 = descriptor;
            CompositeEncoder composite = encoder.beginStructure(descriptor2);
            GeoCoordinates.writeSelf(geoCoordinates, composite, descriptor2);
            composite.endStructure(descriptor2);
        }
    }

    public static final class Companion {
        public final KSerializer<GeoCoordinates> serializer() {
            return GeoCoordinatesSerializer.INSTANCE;
        }

        public static GeoCoordinates fromLocation(GeoLocation location) {
            Intrinsics.checkNotNullParameter(location, "location");
            return new GeoCoordinates(location.latitude, location.longitude);
        }
    }

    public GeoCoordinates(int i, double d, double d2) {
        // Both bits must be set: for i = 2 only lon was read, 2 & 3 is 2, and the missing-field
        // exception is thrown.
        if (3 == (i & 3)) {
            this.latitude = d;
            this.longitude = d2;
            return;
        }
        GeoCoordinatesSerializer.INSTANCE.getClass();
        kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(i, 3, GeoCoordinatesSerializer.descriptor);
        // throwMissingFieldException always throws; this line only satisfies the compiler.
        throw null;
    }

    public static final void writeSelf(GeoCoordinates geoCoordinates, CompositeEncoder compositeEncoder, PluginGeneratedSerialDescriptor serialDescriptor) {
        compositeEncoder.encodeDoubleElement(serialDescriptor, 0, geoCoordinates.latitude);
        compositeEncoder.encodeDoubleElement(serialDescriptor, 1, geoCoordinates.longitude);
    }

    public final double getLat() {
        return this.latitude;
    }

    public final double getLatitude() {
        return this.latitude;
    }

    public final double getLon() {
        return this.longitude;
    }

    public final double getLongitude() {
        return this.longitude;
    }

    @Override
    public final int hashCode() {
        // For latitude hash a and longitude hash b the result is 31a + b, so swapping the two
        // values changes the hash.
        return Double.hashCode(this.longitude) + (Double.hashCode(this.latitude) * 31);
    }

    @Override
    public final String toString() {
        return "GeoCoordinates(latitude=" + this.latitude + ", longitude=" + this.longitude + ")";
    }

    /**
     * Direct constructor with no presence check, used by fromLocation and other code.
     */
    public GeoCoordinates(double d, double d2) {
        this.latitude = d;
        this.longitude = d2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GeoCoordinates)) {
            return false;
        }
        GeoCoordinates geoCoordinates = (GeoCoordinates) obj;
        // Double.compare treats NaN as equal to NaN and 0.0 as unequal to -0.0, which matches
        // Double.hashCode.
        return Double.compare(this.latitude, geoCoordinates.latitude) == 0 && Double.compare(this.longitude, geoCoordinates.longitude) == 0;
    }
}
