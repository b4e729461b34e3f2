/*
 * Kotlinx serializer that turns an empty string into null when decoding and writes null as an
 * explicit null when encoding. Its descriptor reuses the built-in string descriptor under its own
 * serial name, so formats treat the value as a plain string.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.StringSerializer;

public final class EmptyStringAsNullSerializer implements KSerializer {

    @Override
    public final SerialDescriptor getDescriptor() {
        return SerialDescriptorsKt.SerialDescriptor("EmptyStringAsNullSerializer", StringSerializer.INSTANCE.getDescriptor());
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        String decodeString = decoder.decodeString();
        // Only a zero-length string becomes null; whitespace or any other text is returned
        // unchanged.
        if (decodeString.length() == 0) {
            return null;
        }
        return decodeString;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        String value2 = (String) value;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        if (value2 == null) {
            encoder.encodeNull();
        } else {
            encoder.encodeString(value2);
        }
    }
}
