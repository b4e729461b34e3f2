/*
 * Carries one optional identifier string and converts it with a hand-written kotlinx.serialization
 * serializer. deserialize reads elements by index into a local plus a presence bitmask, and the
 * masked constructor keeps the identifier only when bit 1 is set; serialize places the static
 * write helper between beginStructure and endStructure. equals, hashCode and toString depend on
 * the identifier alone.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

/**
 * What an error message's action does, named by its identifier (e.g.
 * "resubmit-registration-mail"); the identifier is optional.
 */
@Serializable
public final class ExceptionActionContent {
    private final String identifier;

    /**
     * Example: new ExceptionActionContent(0, "x") gives a null identifier because bit 1 is clear,
     * while seenFields 1 keeps "x".
     */
    public ExceptionActionContent(int seenFields, String identifier) {
        if ((seenFields & 1) == 0) {
            this.identifier = null;
        } else {
            this.identifier = identifier;
        }
    }

    public static void write(ExceptionActionContent self, CompositeEncoder output, PluginGeneratedSerialDescriptor serialDesc) {
        // Index 0 is the descriptor's identifier element; a null identifier is skipped unless the
        // encoder asks for default values, and decoding the missing key gives null again.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || self.identifier != null) {
            output.encodeNullableSerializableElement(serialDesc, 0, StringSerializer.INSTANCE, self.identifier);
        }
    }

    public final String getIdentifier() {
        return this.identifier;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // A null other fails instanceof and gives false; two null identifiers compare equal.
        return other instanceof ExceptionActionContent
                && Intrinsics.areEqual(this.identifier, ((ExceptionActionContent) other).identifier);
    }

    @Override
    public int hashCode() {
        // Null maps to 0, consistent with equals treating two nulls as equal.
        return this.identifier == null ? 0 : this.identifier.hashCode();
    }

    @Override
    public String toString() {
        return "ExceptionActionContent(identifier=" + this.identifier + ")";
    }

    public static final class SerializerImpl implements GeneratedSerializer<ExceptionActionContent> {
        public static final SerializerImpl INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // INSTANCE is set before the descriptor is built, so the descriptor receives the same
            // shared serializer.
            SerializerImpl serializer = new SerializerImpl();
            INSTANCE = serializer;
            PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("de.rendavia.mobileservice.core.error.TICKeosExceptionActionContent", serializer, 1);
            // Optional element: input without this key decodes without a missing-field error.
            serialDesc.addElement("identifier", true);
            descriptor = serialDesc;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // The nullable wrapper matches the field, which may hold null.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, ExceptionActionContent value) {
            PluginGeneratedSerialDescriptor serialDesc = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            write(value, output, serialDesc);
            output.endStructure(serialDesc);
        }

        @Override
        public ExceptionActionContent deserialize(Decoder decoder) {
            PluginGeneratedSerialDescriptor serialDesc = descriptor;
            CompositeDecoder input = decoder.beginStructure(serialDesc);
            String identifier = null;
            int seenFields = 0;
            boolean reading = true;
            // Loops until the decoder reports index -1 for the end of the structure.
            while (reading) {
                int index = input.decodeElementIndex(serialDesc);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        // Passing the previous value means a repeated key overwrites it; an
                        // explicit null still sets the bit and leaves identifier null.
                        identifier = input.decodeNullableSerializableElement(serialDesc, 0, StringSerializer.INSTANCE, identifier);
                        seenFields |= 1;
                        break;
                    default:
                        // Only index 0 exists, so any other index stops decoding with an
                        // exception.
                        throw new UnknownFieldException(index);
                }
            }
            // Reached only after a normal loop exit; the constructor then applies the presence
            // mask.
            input.endStructure(serialDesc);
            return new ExceptionActionContent(seenFields, identifier);
        }
    }
}
