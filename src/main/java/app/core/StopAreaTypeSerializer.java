package app.core;

/**
 * Encodes StopAreaType by its constant name. Decoding matches exact, case-sensitive "STATION" or
 * "DEPOT". Anything else, including other case forms, becomes UNKNOWN instead of failing.
 */
public final class StopAreaTypeSerializer implements iw4 {
    public final SerialDescriptorHolder descriptor = SerialDescriptorFactory.create("de.rendavia.xixo.sdk.internal.transportation.dto.StopAreaType", StopAreaKinds.StringKind.INSTANCE);

    @Override
    public final void e(qo2 encoder, Object obj) {
        StopAreaType stopAreaType = (StopAreaType) obj;
        vi4.f(encoder, "encoder");
        vi4.f(stopAreaType, "value");
        encoder.E(stopAreaType.name());
    }

    @Override
    public final Object b(a62 decoder) {
        StopAreaType stopAreaType;
        vi4.f(decoder, "decoder");
        String decodeString = decoder.z();
        if (vi4.a(decodeString, "STATION")) {
            stopAreaType = StopAreaType.STATION;
        } else if (vi4.a(decodeString, "DEPOT")) {
            stopAreaType = StopAreaType.DEPOT;
        } else {
            stopAreaType = StopAreaType.UNKNOWN;
        }
        return stopAreaType;
    }

    @Override
    public final ne8 a() {
        return descriptor;
    }
}
