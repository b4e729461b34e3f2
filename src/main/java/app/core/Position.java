/*
 * A longitude and latitude pair with a kotlinx.serialization serializer. The serializer writes lon
 * as element 0 and lat as element 1, reads them back in any order while tracking the ones seen in
 * a bitmask, and the seen-mask constructor then refuses input lacking either field. equals,
 * hashCode and toString use both coordinates.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginExceptionsKt;

@WithSerializer
public final class Position {
    public static final Companion Companion = new Companion();
    private final double lat;
    private final double lon;

    /**
     * Bit 1 records lon and bit 2 lat, so seen must be 3; e.g. input with only lon gives seen 1,
     * (1 & 3) is not 3, and a missing-field exception is thrown. The arguments come lon before
     * lat.
     */
    public Position(int seen, double lon, double lat) {
        if (3 != (seen & 3)) {
            PositionSerializer positionSerializer = PositionSerializer.INSTANCE;
            PluginExceptionsKt.throwMissingFieldException(seen, 3, PositionSerializer.descriptor);
            throw null;
        }
        this.lon = lon;
        this.lat = lat;
    }

    /**
     * These element indices must match the addElement order in the descriptor and the branches in
     * deserialize.
     */
    public static final void writeSelf(Position position, CompositeEncoder compositeEncoder, PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor) {
        compositeEncoder.encodeDoubleElement(pluginGeneratedSerialDescriptor, 0, position.lon);
        compositeEncoder.encodeDoubleElement(pluginGeneratedSerialDescriptor, 1, position.lat);
    }

    public final double getLat() {
        return this.lat;
    }

    public final double getLon() {
        return this.lon;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof Position) {
            Position position = (Position) obj;
            // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
            return Double.compare(this.lon, position.lon) == 0 && Double.compare(this.lat, position.lat) == 0;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines as hash(lon) * 31 + hash(lat), lon first as in the field order of equals and
        // toString.
        return Double.hashCode(this.lat) + (Double.hashCode(this.lon) * 31);
    }

    @Override
    public final String toString() {
        return "Position(lon=" + this.lon + ", lat=" + this.lat + ")";
    }

    public static final class PositionSerializer implements GeneratedSerializer {
        public static final PositionSerializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            PositionSerializer positionSerializer = new PositionSerializer();
            INSTANCE = positionSerializer;
            // Two elements, both added as not optional, which is why the constructor requires both
            // bits.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("de.rendavia.mobileapi.model.cibo.optimize.Position", positionSerializer, 2);
            pluginGeneratedSerialDescriptor.addElement("lon", false);
            pluginGeneratedSerialDescriptor.addElement("lat", false);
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
            beginStructure.decodeSequentially();
            int seen = 0;
            double lon = 0.0d;
            double lat = 0.0d;
            boolean decoding = true;
            while (decoding) {
                // decodeElementIndex returns -1 once no elements remain, ending the loop; indices
                // 0 and 1 fill lon and lat, and any other index throws UnknownFieldException. A
                // field repeated in the input is overwritten by its later value.
                int decodeElementIndex = beginStructure.decodeElementIndex(pluginGeneratedSerialDescriptor);
                if (decodeElementIndex != -1) {
                    if (decodeElementIndex != 0) {
                        if (decodeElementIndex == 1) {
                            lat = beginStructure.decodeDoubleElement(pluginGeneratedSerialDescriptor, 1);
                            seen |= 2;
                        } else {
                            throw new UnknownFieldException(decodeElementIndex);
                        }
                    } else {
                        lon = beginStructure.decodeDoubleElement(pluginGeneratedSerialDescriptor, 0);
                        seen |= 1;
                    }
                } else {
                    decoding = false;
                }
            }
            // The structure is closed before the Position is built, so a missing field is only
            // reported after the whole input was read.
            beginStructure.endStructure(pluginGeneratedSerialDescriptor);
            return new Position(seen, lon, lat);
        }

        @Override
        public final void serialize(Encoder encoder, Object obj) {
            Position position = (Position) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(position, "value");
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
            CompositeEncoder beginStructure = encoder.beginStructure(pluginGeneratedSerialDescriptor);
            Position.writeSelf(position, beginStructure, pluginGeneratedSerialDescriptor);
            beginStructure.endStructure(pluginGeneratedSerialDescriptor);
        }

        @Override
        public final KSerializer[] typeParametersSerializers() {
            return EmptyArrays.emptyItems;
        }

        /**
         * One serializer per element, in element order; both coordinates are plain doubles.
         */
        @Override
        public final KSerializer[] childSerializers() {
            DoubleSerializer doubleSerializer = DoubleSerializer.INSTANCE;
            return new KSerializer[]{doubleSerializer, doubleSerializer};
        }
    }

    public static final class Companion {
        /**
         * Returns the single shared serializer instance rather than a new one.
         */
        public final KSerializer<Position> serializer() {
            return PositionSerializer.INSTANCE;
        }
    }
}
