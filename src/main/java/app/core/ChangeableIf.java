/*
 * Kotlinx serialization for the changeableif condition, written out in plugin style. The
 * serializer reads the three keys into locals and records each seen key as a bit; the constructor
 * checks that type was present and sets the other two to null when absent. Encoding always writes
 * type, and pattern and field only when set or when the encoder wants defaults; equals, hashCode
 * and toString cover all three fields.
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
 * Condition under which a content field may be changed (JSON changeableif): its type, and for a pattern condition the pattern and the field it is tested on.
 */
@Serializable
public final class ChangeableIf {
    private final String type;
    private final String pattern;
    private final String field;

    /**
     * Bits: 1 type, 2 pattern, 4 field. For {"type":"t","field":"f"} seenFields is 5, so pattern
     * stays null; for {"pattern":"p"} it is 2, bit 1 is clear and throwMissingFieldException fails
     * the decode.
     */
    public ChangeableIf(int seenFields, String type, String pattern, String field) {
        // Only type is required, and the check runs before any field is set.
        if ((seenFields & 1) != 1) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 1, Serializer.descriptor);
        }
        this.type = type;
        this.pattern = (seenFields & 2) == 0 ? null : pattern;
        this.field = (seenFields & 4) == 0 ? null : field;
    }

    public static void writeSelf(ChangeableIf self, CompositeEncoder output, PluginGeneratedSerialDescriptor serialDesc) {
        // type has no default, so it is written every time.
        output.encodeStringElement(serialDesc, 0, self.type);
        // A null pattern or field is the default and is left out of the output unless the encoder
        // asks for defaults.
        if (output.shouldEncodeElementDefault(serialDesc, 1) || self.pattern != null) {
            output.encodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, self.pattern);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 2) || self.field != null) {
            output.encodeNullableSerializableElement(serialDesc, 2, StringSerializer.INSTANCE, self.field);
        }
    }

    public final String getType() {
        return this.type;
    }

    public final String getPattern() {
        return this.pattern;
    }

    public final String getField() {
        return this.field;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChangeableIf)) {
            return false;
        }
        ChangeableIf that = (ChangeableIf) other;
        // Equality compares all three fields, each null-safe through Intrinsics.areEqual.
        return Intrinsics.areEqual(this.type, that.type) && Intrinsics.areEqual(this.pattern, that.pattern) && Intrinsics.areEqual(this.field, that.field);
    }

    @Override
    public int hashCode() {
        int result = 0;
        // Starts at 0 and folds each field in as result times 31 plus its hash, with null hashing
        // to 0; e.g. type alone gives hash(type) times 961.
        result = result * 31 + (this.type == null ? 0 : this.type.hashCode());
        result = result * 31 + (this.pattern == null ? 0 : this.pattern.hashCode());
        result = result * 31 + (this.field == null ? 0 : this.field.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "ChangeableIf(type=" + this.type + ", pattern=" + this.pattern + ", field=" + this.field + ")";
    }

    public static final class Serializer implements GeneratedSerializer<ChangeableIf> {
        public static final Serializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            Serializer serializer = new Serializer();
            INSTANCE = serializer;
            PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("de.rendavia.mobileservice.core.model.ChangeableIfDto", serializer, 3);
            // type is added with false, so it is required; pattern and field are optional.
            serialDesc.addElement("type", false);
            serialDesc.addElement("pattern", true);
            serialDesc.addElement("field", true);
            descriptor = serialDesc;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // The order matches the element indices: a plain string for type, nullable strings for
            // pattern and field.
            return new KSerializer[]{StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, ChangeableIf value) {
            PluginGeneratedSerialDescriptor serialDesc = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            // writeSelf runs between beginStructure and endStructure, which must stay paired.
            writeSelf(value, output, serialDesc);
            output.endStructure(serialDesc);
        }

        @Override
        public ChangeableIf deserialize(Decoder decoder) {
            PluginGeneratedSerialDescriptor serialDesc = descriptor;
            CompositeDecoder input = decoder.beginStructure(serialDesc);
            String type = null;
            String pattern = null;
            String field = null;
            int seenFields = 0;
            boolean reading = true;
            while (reading) {
                // -1 ends the object; 0, 1 and 2 are type, pattern and field.
                int index = input.decodeElementIndex(serialDesc);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        type = input.decodeStringElement(serialDesc, 0);
                        seenFields |= 1;
                        break;
                    case 1:
                        // A present pattern or field may still be null, since they decode through
                        // the nullable serializer; seeing the key sets its bit either way.
                        pattern = input.decodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, pattern);
                        seenFields |= 2;
                        break;
                    case 2:
                        field = input.decodeNullableSerializableElement(serialDesc, 2, StringSerializer.INSTANCE, field);
                        seenFields |= 4;
                        break;
                    default:
                        // Indices beyond the three elements throw UnknownFieldException.
                        throw new UnknownFieldException(index);
                }
            }
            input.endStructure(serialDesc);
            // The constructor receives the raw mask and performs the required-field check.
            return new ChangeableIf(seenFields, type, pattern, field);
        }
    }
}
