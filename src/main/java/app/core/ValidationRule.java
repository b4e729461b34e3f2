/*
 * Carries one validator rule through kotlinx.serialization with a GeneratedSerializer. deserialize
 * reads the elements in whatever order the decoder yields them, records each one seen in a bit
 * mask, and passes the mask to the constructor. The constructor insists on type and nulls every
 * optional field that was not seen. serialize wraps writeSelf in a structure; writeSelf writes
 * type each time and writes an optional field when it is non-null or the encoder asks for
 * defaults. equals, hashCode and toString cover all four fields.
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
 * One validator of a content field (JSON validators): its type, the message shown when it fails, its value (pattern, length or limit) and the other field it refers to.
 */
@Serializable
public final class ValidationRule {
    private final String type;
    private final String message;
    private final String value;
    private final String field;

    /**
     * seenFields holds one bit per element: 1 type, 2 message, 4 value, 8 field. For
     * {"type":"min","value":"3"}, deserialize passes 1|4 = 5, so message and field come out null.
     */
    public ValidationRule(int seenFields, String type, String message, String value, String field) {
        // Without bit 1 the rule has no type: seenFields 4 gives 4 & 1 = 0, and
        // throwMissingFieldException throws with the mask, the required mask 1 and the descriptor.
        if ((seenFields & 1) != 1) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 1, Serializer.descriptor);
        }
        this.type = type;
        // Masking makes an unseen optional field null, whatever argument was passed for it.
        this.message = (seenFields & 2) == 0 ? null : message;
        this.value = (seenFields & 4) == 0 ? null : value;
        this.field = (seenFields & 8) == 0 ? null : field;
    }

    public static void writeSelf(ValidationRule self, CompositeEncoder output, PluginGeneratedSerialDescriptor serialDesc) {
        output.encodeStringElement(serialDesc, 0, self.type);
        // A null optional is left out unless the encoder's configuration asks for defaults; an
        // absent key decodes to null again, so the round trip gives an equal rule.
        if (output.shouldEncodeElementDefault(serialDesc, 1) || self.message != null) {
            output.encodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, self.message);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 2) || self.value != null) {
            output.encodeNullableSerializableElement(serialDesc, 2, StringSerializer.INSTANCE, self.value);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 3) || self.field != null) {
            output.encodeNullableSerializableElement(serialDesc, 3, StringSerializer.INSTANCE, self.field);
        }
    }

    public final String getType() {
        return this.type;
    }

    public final String getMessage() {
        return this.message;
    }

    public final String getValue() {
        return this.value;
    }

    public final String getField() {
        return this.field;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ValidationRule)) {
            return false;
        }
        ValidationRule that = (ValidationRule) other;
        // Intrinsics.areEqual compares null-safely, so two rules with nulls in the same places are
        // equal.
        return Intrinsics.areEqual(this.type, that.type) && Intrinsics.areEqual(this.message, that.message) && Intrinsics.areEqual(this.value, that.value) && Intrinsics.areEqual(this.field, that.field);
    }

    @Override
    public int hashCode() {
        int result = 0;
        // Each field folds in as result * 31 plus its hash, with null counting as 0, so equal
        // rules hash equally.
        result = result * 31 + (this.type == null ? 0 : this.type.hashCode());
        result = result * 31 + (this.message == null ? 0 : this.message.hashCode());
        result = result * 31 + (this.value == null ? 0 : this.value.hashCode());
        result = result * 31 + (this.field == null ? 0 : this.field.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "ValidationRule(type=" + this.type + ", message=" + this.message + ", value=" + this.value + ", field=" + this.field + ")";
    }

    /**
     * A singleton whose descriptor is built once in the static block and shared by serialize and
     * deserialize.
     */
    public static final class Serializer implements GeneratedSerializer<ValidationRule> {
        public static final Serializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            Serializer serializer = new Serializer();
            INSTANCE = serializer;
            PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("de.rendavia.mobileservice.core.model.ValidatorDto", serializer, 4);
            // The second argument marks optionality: type is required, and the other three may be
            // absent. The order of these calls fixes the indices 0 to 3 that writeSelf and
            // deserialize use.
            serialDesc.addElement("type", false);
            serialDesc.addElement("message", true);
            serialDesc.addElement("value", true);
            serialDesc.addElement("field", true);
            descriptor = serialDesc;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // One serializer per element index, in descriptor order; the three optional strings
            // are wrapped as nullable.
            return new KSerializer[]{StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, ValidationRule value) {
            PluginGeneratedSerialDescriptor serialDesc = descriptor;
            // writeSelf has to run between beginStructure and endStructure so that its elements
            // land inside one object.
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            writeSelf(value, output, serialDesc);
            output.endStructure(serialDesc);
        }

        @Override
        public ValidationRule deserialize(Decoder decoder) {
            PluginGeneratedSerialDescriptor serialDesc = descriptor;
            CompositeDecoder input = decoder.beginStructure(serialDesc);
            String type = null;
            String message = null;
            String value = null;
            String field = null;
            int seenFields = 0;
            boolean reading = true;
            // Loops until decodeElementIndex returns -1, the end of the structure; a key repeated
            // in the input overwrites the earlier value.
            while (reading) {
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
                        message = input.decodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, message);
                        seenFields |= 2;
                        break;
                    case 2:
                        value = input.decodeNullableSerializableElement(serialDesc, 2, StringSerializer.INSTANCE, value);
                        seenFields |= 4;
                        break;
                    case 3:
                        field = input.decodeNullableSerializableElement(serialDesc, 3, StringSerializer.INSTANCE, field);
                        seenFields |= 8;
                        break;
                    default:
                        // An index outside 0 to 3 ends decoding with UnknownFieldException.
                        throw new UnknownFieldException(index);
                }
            }
            // The structure is closed before the constructor checks the mask, so a missing type is
            // reported only after the whole object has been read.
            input.endStructure(serialDesc);
            return new ValidationRule(seenFields, type, message, value, field);
        }
    }
}
