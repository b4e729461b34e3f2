/*
 * A value class of three nullable strings with its own kotlinx.serialization serializer.
 * Serializer describes the elements service, ref and path under one serial name, all optional.
 * deserialize reads elements by index into an array, and serialize writes them back in the same
 * order. equals, hashCode and toString all use the three fields.
 */
package app.core;

import java.util.Objects;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Serializable parameters of a next action (service, ref, path), each optional and null when absent.
 */
public final class NextActionParams {
    private final String service;
    private final String ref;
    private final String path;

    public NextActionParams(String service, String ref, String path) {
        this.service = service;
        this.ref = ref;
        this.path = path;
    }

    public final String getService() {
        return this.service;
    }

    public final String getRef() {
        return this.ref;
    }

    public final String getPath() {
        return this.path;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof NextActionParams)) return false;
        NextActionParams o = (NextActionParams) other;
        // Objects.equals treats two nulls as equal, so two instances with every field absent
        // compare equal.
        return Objects.equals(this.service, o.service) && Objects.equals(this.ref, o.ref) && Objects.equals(this.path, o.path);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.service, this.ref, this.path);
    }

    @Override
    public final String toString() {
        return "NextActionParams(service=" + this.service + ", ref=" + this.ref + ", path=" + this.path + ")";
    }

    public static final class Serializer implements GeneratedSerializer<NextActionParams> {
        public static final Serializer INSTANCE = new Serializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // The element count 3 and the order of the addElement calls fix the indices 0 service,
            // 1 ref and 2 path, which deserialize and serialize rely on.
            PluginGeneratedSerialDescriptor d = new PluginGeneratedSerialDescriptor("de.rendavia.mobileservice.product.dto.NextActionParams", INSTANCE, 3);
            // true marks the element optional, so the input may omit it and the field then stays
            // null.
            d.addElement("service", true);
            d.addElement("ref", true);
            d.addElement("path", true);
            descriptor = d;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // One nullable string serializer serves all three elements, in descriptor order.
            KSerializer<String> s = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
            return new KSerializer[]{s, s, s};
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final NextActionParams deserialize(Decoder decoder) {
            CompositeDecoder c = decoder.beginStructure(descriptor);
            // Slots start as null, so any field missing from the input ends up null in the result.
            String[] values = new String[3];
            while (true) {
                int index = c.decodeElementIndex(descriptor);
                // -1 is CompositeDecoder.DECODE_DONE, which marks the end of the structure.
                if (index == -1) break;
                // Any other index outside 0 to 2, including the decoder's negative unknown-name
                // code, is rejected as an unknown field.
                if (index < 0 || index > 2) throw new UnknownFieldException(index);
                // The earlier value is passed in, so if a field appears twice the later decoded
                // string is the one kept.
                values[index] = c.decodeNullableSerializableElement(descriptor, index, StringSerializer.INSTANCE, values[index]);
            }
            c.endStructure(descriptor);
            // Array positions map to constructor arguments in descriptor order.
            return new NextActionParams(values[0], values[1], values[2]);
        }

        @Override
        public final void serialize(Encoder encoder, NextActionParams value) {
            CompositeEncoder c = encoder.beginStructure(descriptor);
            String[] values = {value.service, value.ref, value.path};
            for (int i = 0; i < 3; i++) {
                // A null field is left out unless the format asks for default-valued elements. For
                // example, service = null, ref = "a" and path = null writes only ref.
                if (c.shouldEncodeElementDefault(descriptor, i) || values[i] != null) {
                    c.encodeNullableSerializableElement(descriptor, i, StringSerializer.INSTANCE, values[i]);
                }
            }
            c.endStructure(descriptor);
        }
    }
}
