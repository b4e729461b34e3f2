/*
 * Serializes StopAreaType as a plain string. Encoding writes the constant's name(). Decoding maps
 * "STATION" and "DEPOT" to their constants and any other string to UNKNOWN, so unrecognized input
 * never fails to decode. The descriptor declares a primitive STRING kind under a fixed serial
 * name.
 */
package app.core;

import kotlinx.serialization.KSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.encoding.Encoder;

public final class StopAreaTypeSerializer implements KSerializer {
    public final kotlinx.serialization.descriptors.SerialDescriptor descriptor = kotlinx.serialization.descriptors.SerialDescriptorsKt.PrimitiveSerialDescriptor("de.rendavia.xixo.sdk.internal.transportation.dto.StopAreaType", kotlinx.serialization.descriptors.PrimitiveKind.STRING.INSTANCE);

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        StopAreaType stopAreaType = (StopAreaType) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(stopAreaType, "value");
        // UNKNOWN is written as "UNKNOWN", and the fallback branch decodes that back to UNKNOWN,
        // so every shown constant survives a round trip.
        encoder.encodeString(stopAreaType.name());
    }

    @Override
    public final Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
        StopAreaType stopAreaType;
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        String decodeString = decoder.decodeString();
        // The comparison is exact and case-sensitive. For example "station" decodes to UNKNOWN,
        // not STATION.
        if (Intrinsics.areEqual(decodeString, "STATION")) {
            stopAreaType = StopAreaType.STATION;
        } else if (Intrinsics.areEqual(decodeString, "DEPOT")) {
            stopAreaType = StopAreaType.DEPOT;
        } else {
            stopAreaType = StopAreaType.UNKNOWN;
        }
        return stopAreaType;
    }

    @Override
    public final kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
