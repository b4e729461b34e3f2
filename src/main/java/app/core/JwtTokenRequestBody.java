/*
 * Request body with two optional nullable strings, deviceId and language, serialized by
 * kotlinx.serialization under those same keys. Both keys are registered as optional, so decoding
 * accepts an empty object, and the mask constructor sets each unread field to null. On encoding,
 * writeSelf leaves out a null field unless the encoder asks for defaults. Serializer.serialize
 * wraps writeSelf in beginStructure and endStructure, and Companion.serializer returns the shared
 * Serializer.
 */
package app.core;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;

import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;

@Serializable
public final class JwtTokenRequestBody {
    public static final Companion Companion = new Companion();
    private final String deviceId;
    private final String language;

    /**
     * Bit 1 marks deviceId as read and bit 2 marks language. An unset bit gives null even when a
     * value is passed, so i = 2 with ("a", "en") yields deviceId null and language "en". No bit is
     * required, so no mask value throws.
     */
    public JwtTokenRequestBody(int i, String str, String str2) {
        if ((i & 1) == 0) {
            this.deviceId = null;
        } else {
            this.deviceId = str;
        }
        if ((i & 2) == 0) {
            this.language = null;
        } else {
            this.language = str2;
        }
    }

    public JwtTokenRequestBody(String str, String str2) {
        this.deviceId = str;
        this.language = str2;
    }

    /**
     * Gives both fields null, equal to the body decoded from an empty object.
     */
    public JwtTokenRequestBody() {
        this(null, null);
    }

    /**
     * Each element is written when the encoder asks for defaults or the value is non-null. Because
     * the default is null, a null field is otherwise dropped. For example, ("d1", null) with an
     * encoder that skips defaults writes only deviceId.
     */
    public static final void writeSelf(JwtTokenRequestBody jwtTokenRequestBody, CompositeEncoder compositeEncoder, PluginGeneratedSerialDescriptor serialDescriptor) {
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || jwtTokenRequestBody.deviceId != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, jwtTokenRequestBody.deviceId);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || jwtTokenRequestBody.language != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, jwtTokenRequestBody.language);
        }
    }

    /**
     * Two bodies are equal when both fields match under Intrinsics.areEqual, where null equals
     * null.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof JwtTokenRequestBody)) {
            return false;
        }
        JwtTokenRequestBody jwtTokenRequestBody = (JwtTokenRequestBody) obj;
        if (!Intrinsics.areEqual(this.deviceId, jwtTokenRequestBody.deviceId)) {
            return false;
        }
        return Intrinsics.areEqual(this.language, jwtTokenRequestBody.language);
    }

    /**
     * Returns 31 times the deviceId hash plus the language hash, counting null as 0. Two null
     * fields give 0, and (null, "en") gives just "en".hashCode().
     */
    @Override
    public final int hashCode() {
        String str = this.deviceId;
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.language;
        return hashCode + (str2 != null ? str2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "JwtTokenRequestBody(deviceId=" + this.deviceId + ", language=" + this.language + ")";
    }

    /**
     * Element indices 0 (deviceId) and 1 (language) tie together the descriptor, childSerializers,
     * deserialize and writeSelf.
     */
    public static final class Serializer implements GeneratedSerializer {
        /**
         * INSTANCE comes before descriptor, so it is already set when the static block hands it to
         * the descriptor.
         */
        public static final Serializer INSTANCE = new Serializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // Both elements are added with isOptional true, so a missing key is not an error.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("de.rendavia.mobileapi.model.cibo.JwtTokenRequestBody", INSTANCE, 2);
            pluginGeneratedSerialDescriptor.addElement("deviceId", true);
            pluginGeneratedSerialDescriptor.addElement("language", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            return new KSerializer[]{BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
        }

        /**
         * Starts with mask 0 and both values null, and ignores the result of decodeSequentially.
         * endStructure finishes before the object is built, so an empty input still yields a body
         * with both fields null.
         */
        @Override
        public final Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
            CompositeDecoder c = decoder.beginStructure(pluginGeneratedSerialDescriptor);
            c.decodeSequentially();
            Object obj = null;
            boolean z = true;
            int i = 0;
            Object obj2 = null;
            while (z) {
                // Reads elements in any order until n returns -1. Each element read sets its bit
                // for the mask constructor. Any index other than 0 or 1 throws UnknownFieldException.
                int decodeElementIndex = c.decodeElementIndex(pluginGeneratedSerialDescriptor);
                if (decodeElementIndex == -1) {
                    z = false;
                } else if (decodeElementIndex == 0) {
                    obj2 = c.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 0, StringSerializer.INSTANCE, obj2);
                    i |= 1;
                } else if (decodeElementIndex != 1) {
                    throw new UnknownFieldException(decodeElementIndex);
                } else {
                    obj = c.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 1, StringSerializer.INSTANCE, obj);
                    i |= 2;
                }
            }
            c.endStructure(pluginGeneratedSerialDescriptor);
            // obj2 holds deviceId and obj holds language. They must be passed in this order to
            // match indices 0 and 1.
            return new JwtTokenRequestBody(i, (String) obj2, (String) obj);
        }

        @Override
        public final kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        /**
         * The cast comes before the null checks, so a wrong type throws ClassCastException. A null
         * value or encoder fails in checkNotNullParameter.
         */
        @Override
        public final void serialize(Encoder encoder, Object obj) {
            JwtTokenRequestBody jwtTokenRequestBody = (JwtTokenRequestBody) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(jwtTokenRequestBody, "value");
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
            CompositeEncoder c = encoder.beginStructure(pluginGeneratedSerialDescriptor);
            JwtTokenRequestBody.writeSelf(jwtTokenRequestBody, c, pluginGeneratedSerialDescriptor);
            c.endStructure(pluginGeneratedSerialDescriptor);
        }
    }

    /**
     * Returns the shared Serializer.INSTANCE.
     */
    public static final class Companion {
        public final KSerializer<JwtTokenRequestBody> serializer() {
            return Serializer.INSTANCE;
        }
    }
}
