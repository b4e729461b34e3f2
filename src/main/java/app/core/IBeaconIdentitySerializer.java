/*
 * Serializes an IBeaconIdentity as one string made of its two UUIDs, major and minor joined by
 * "::", and parses that string back. The descriptor declares a primitive string kind, so formats
 * see the identity as a plain string value. Deserializing splits on the separator and rebuilds the
 * identity only from exactly four parts.
 */
package app.core;

import java.util.List;
import java.util.UUID;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class IBeaconIdentitySerializer implements KSerializer {
    public final SerialDescriptor descriptor = kotlinx.serialization.descriptors.SerialDescriptorsKt.PrimitiveSerialDescriptor("de.rendavia.xixo.sdk.internal.transportation.persistence.IBeaconIdentity", kotlinx.serialization.descriptors.PrimitiveKind.STRING.INSTANCE);

    @Override
    public final SerialDescriptor getDescriptor() {
        return this.descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        IBeaconIdentity iBeaconIdentity = (IBeaconIdentity) obj;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(iBeaconIdentity, "value");
        // Example: major 1 and minor 2 give uuid1::uuid2::1::2, with each UUID written in the
        // standard hyphenated text form from its toString.
        encoder.encodeString(iBeaconIdentity.getUuid1() + "::" + iBeaconIdentity.getUuid2() + "::" + iBeaconIdentity.getMajor() + "::" + iBeaconIdentity.getMinor());
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        // expected format: uuid1::uuid2::major::minor
        List parts = kotlin.text.StringsKt.split(decoder.decodeString(), new String[]{"::"}, false, 0);
        // A string with three or five parts is rejected with TariffArgumentException; with four
        // parts, a malformed UUID or a non-numeric major or minor still throws from
        // UUID.fromString or Integer.parseInt.
        if (parts.size() == 4) {
            UUID fromString2 = UUID.fromString((String) parts.get(0));
            Intrinsics.checkNotNullExpressionValue(fromString2, "fromString(...)");
            UUID fromString = UUID.fromString((String) parts.get(1));
            Intrinsics.checkNotNullExpressionValue(fromString, "fromString(...)");
            return new IBeaconIdentity(fromString2, fromString, Integer.parseInt((String) parts.get(2)), Integer.parseInt((String) parts.get(3)));
        }
        throw new TariffArgumentException("invalid IBeaconIdentity value");
    }
}
