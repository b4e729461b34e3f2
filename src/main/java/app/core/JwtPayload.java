/*
 * kotlinx.serialization model with a single nullable string element, sub. The nested $serializer
 * builds a one-element descriptor, reads elements by index into a seen bit mask and then
 * constructs the object; serialize writes through write$Self. Companion.serializer hands out that
 * one serializer instance. The element is marked as not optional, so the key must appear even
 * though its value may be null.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

// Claims read from a JWT; only the subject is kept.
@Serializable
public final class JwtPayload {
    public static final Companion Companion = new Companion();
    private final String sub;

    /**
     * Bit 0 of seen is set when sub was decoded. For seen = 0 the missing-field exception is
     * thrown, so a payload without a sub key cannot be built.
     */
    public JwtPayload(int seen, String sub) {
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, $serializer.descriptor);
            throw null;
        }
        this.sub = sub;
    }

    public static final void write$Self(JwtPayload self, CompositeEncoder output, PluginGeneratedSerialDescriptor serialDesc) {
        // sub is written at index 0 with the nullable string serializer, so a null value is
        // accepted.
        output.encodeNullableSerializableElement(serialDesc, 0, StringSerializer.INSTANCE, self.sub);
    }

    public final String getSub() {
        return sub;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof JwtPayload)) {
            return false;
        }
        JwtPayload jwtPayload = (JwtPayload) other;
        if (!Intrinsics.areEqual(sub, jwtPayload.sub)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String sub = this.sub;
        // A null sub hashes to 0, consistent with equals, which treats two null subs as equal.
        return sub == null ? 0 : sub.hashCode();
    }

    @Override
    public final String toString() {
        return FloatUtils2.joinThree("JwtPayload(sub=", sub, ")");
    }

    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // The descriptor's serial name is this literal, not the Java class name, and it
            // declares one element.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("de.rendavia.mobility.auth.auth.JwtPayload", INSTANCE, 1);
            serialDescriptor.addElement("sub", false);
            descriptor = serialDescriptor;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor desc = descriptor;
            CompositeDecoder composite = decoder.beginStructure(desc);
            composite.decodeSequentially();
            int reading = 1;
            String sub = null;
            int seen = 0;
            // decodeElementIndex returns -1 when the structure is done. Index 0 is sub, and any
            // other index throws UnknownFieldException. A repeated sub key is decoded again with
            // the earlier value as the previous one, so the last value wins.
            while (reading != 0) {
                int index = composite.decodeElementIndex(desc);
                if (index != -1) {
                    if (index != 0) {
                        throw new UnknownFieldException(index);
                    }
                    sub = (String) composite.decodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, sub);
                    seen |= 1;
                    continue;
                }
                reading = 0;
            }
            composite.endStructure(desc);
            // The constructor checks seen, so a missing sub surfaces as a missing-field error
            // after the structure is closed.
            return new JwtPayload(seen, sub);
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // The single child serializer is the nullable String serializer, matching the element
            // at index 0.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
        }

        @Override
        public final void serialize(Encoder encoder, Object value) {
            JwtPayload payload = (JwtPayload) value;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(payload, "value");
            PluginGeneratedSerialDescriptor desc = descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            JwtPayload.write$Self(payload, output, desc);
            output.endStructure(desc);
        }
    }

    public static final class Companion {
        public final KSerializer<JwtPayload> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
