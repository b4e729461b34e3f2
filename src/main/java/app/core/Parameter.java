/*
 * A kotlinx.serialization model of one key/value pair, with a serializer written out by hand.
 * Serializer.deserialize reads whichever elements the input holds and records them in a bitmask.
 * The bitmask constructor keeps only the fields that were seen, so missing ones stay null.
 * serialize hands off to writeSelf, which skips null fields unless the encoder wants defaults
 * written.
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
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

/**
 * One key/value parameter of a summary item (JSON parameter).
 */
@Serializable
public final class Parameter {
    private final String key;
    private final String value;

    /**
     * Bit 1 marks key as read and bit 2 marks value. For example, seenFields 2 gives key null even
     * if a key argument is passed, and keeps value.
     */
    public Parameter(int seenFields, String key, String value) {
        this.key = (seenFields & 1) == 0 ? null : key;
        this.value = (seenFields & 2) == 0 ? null : value;
    }

    /**
     * A null field counts as the default, so it is written only when the format asks for defaults.
     * A Parameter with key "a" and value null is written as just {"key":"a"} under default
     * settings.
     */
    public static void writeSelf(Parameter self, CompositeEncoder output, PluginGeneratedSerialDescriptor serialDesc) {
        if (output.shouldEncodeElementDefault(serialDesc, 0) || self.key != null) {
            output.encodeNullableSerializableElement(serialDesc, 0, StringSerializer.INSTANCE, self.key);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 1) || self.value != null) {
            output.encodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, self.value);
        }
    }

    public final String getKey() {
        return this.key;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Parameter)) {
            return false;
        }
        Parameter that = (Parameter) other;
        // Intrinsics.areEqual is null-safe, so two parameters whose fields are both null compare
        // equal.
        return Intrinsics.areEqual(this.key, that.key) && Intrinsics.areEqual(this.value, that.value);
    }

    @Override
    public int hashCode() {
        int result = 0;
        // Null fields hash as 0. Key null and value "a" give 0, then 0*31 + 97 = 97.
        result = result * 31 + (this.key == null ? 0 : this.key.hashCode());
        result = result * 31 + (this.value == null ? 0 : this.value.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "Parameter(key=" + this.key + ", value=" + this.value + ")";
    }

    public static final class Serializer implements GeneratedSerializer<Parameter> {
        /**
         * A single shared serializer; the static block creates it before the descriptor, because
         * the descriptor refers to it.
         */
        public static final Serializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            Serializer serializer = new Serializer();
            INSTANCE = serializer;
            // The descriptor has two elements, and the serial name given here is the one formats
            // see.
            PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("de.rendavia.mobileservice.core.model.ParameterDto", serializer, 2);
            // The true marks the element as optional, so input without it still decodes and leaves
            // the field null.
            serialDesc.addElement("key", true);
            serialDesc.addElement("value", true);
            descriptor = serialDesc;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Both children are nullable strings, listed in element order: key at index 0, value
            // at index 1.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, Parameter value) {
            PluginGeneratedSerialDescriptor serialDesc = descriptor;
            // writeSelf has to run between beginStructure and endStructure so the elements land
            // inside this object.
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            writeSelf(value, output, serialDesc);
            output.endStructure(serialDesc);
        }

        @Override
        public Parameter deserialize(Decoder decoder) {
            PluginGeneratedSerialDescriptor serialDesc = descriptor;
            CompositeDecoder input = decoder.beginStructure(serialDesc);
            String key = null;
            String value = null;
            int seenFields = 0;
            boolean reading = true;
            // decodeElementIndex returns the next element present, in any order, and -1 once the
            // object has no more elements.
            while (reading) {
                int index = input.decodeElementIndex(serialDesc);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        // The earlier value is passed in as the previous one, so a repeated key
                        // element simply replaces it.
                        key = input.decodeNullableSerializableElement(serialDesc, 0, StringSerializer.INSTANCE, key);
                        seenFields |= 1;
                        break;
                    case 1:
                        value = input.decodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, value);
                        seenFields |= 2;
                        break;
                    default:
                        // Any index outside 0 and 1 is rejected, not skipped.
                        throw new UnknownFieldException(index);
                }
            }
            input.endStructure(serialDesc);
            // Fields whose bit was never set come out null, the same as an explicit JSON null.
            return new Parameter(seenFields, key, value);
        }
    }
}
