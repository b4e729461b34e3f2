/*
 * Reads and writes a choice through a kotlinx.serialization serializer. deserialize reads elements
 * by index in any order and sets bit i of a mask for each element i it reads. It then passes the
 * mask to the constructor, which requires the key and value bits and stores null for any optional
 * element whose bit is clear. writeSelf always writes key and value, and writes each optional
 * element only when it is non-null or the format asks for defaults. The descriptor's element order
 * links these three paths, and all of them use the same indices.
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
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

/**
 * One choice of a choice field: key and value, the optional second input (field2 length, label, hint, pattern) and the semester type id.
 */
@Serializable
public final class Choice {
    private final String key;
    private final String value;
    /**
     * The five optional fields hold null whenever their element was absent from the input.
     */
    private final Integer field2Length;
    private final String field2Label;
    private final String field2Hint;
    private final String field2Pattern;
    private final Integer semesterTypeId;

    /**
     * The mask's bits follow descriptor order: bit 0 is key, bit 1 is value, and bits 2 to 6 are
     * the five optional elements.
     */
    public Choice(int seenFields, String key, String value, Integer field2Length, String field2Label, String field2Hint, String field2Pattern, Integer semesterTypeId) {
        // Both low bits must be set. For example, seenFields 5 (key and field2_length) gives 5 & 3
        // = 1, so the missing-field exception is thrown and value is reported as missing.
        if ((seenFields & 3) != 3) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 3, Serializer.descriptor);
        }
        // Not null-checked here; on the deserialize path both strings were decoded before this
        // point.
        this.key = key;
        this.value = value;
        // A value whose bit is clear is dropped: field2Length 8 passed with seenFields 3 is still
        // stored as null.
        this.field2Length = (seenFields & 4) == 0 ? null : field2Length;
        this.field2Label = (seenFields & 8) == 0 ? null : field2Label;
        this.field2Hint = (seenFields & 16) == 0 ? null : field2Hint;
        this.field2Pattern = (seenFields & 32) == 0 ? null : field2Pattern;
        this.semesterTypeId = (seenFields & 64) == 0 ? null : semesterTypeId;
    }

    /**
     * Each optional element is written when it is non-null or when the format's
     * shouldEncodeElementDefault returns true. With a plain Json instance that does not encode
     * defaults, a null field2_hint is left out of the output.
     */
    public static void writeSelf(Choice self, CompositeEncoder output, PluginGeneratedSerialDescriptor serialDesc) {
        output.encodeStringElement(serialDesc, 0, self.key);
        output.encodeStringElement(serialDesc, 1, self.value);
        if (output.shouldEncodeElementDefault(serialDesc, 2) || self.field2Length != null) {
            output.encodeNullableSerializableElement(serialDesc, 2, IntSerializer.INSTANCE, self.field2Length);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 3) || self.field2Label != null) {
            output.encodeNullableSerializableElement(serialDesc, 3, StringSerializer.INSTANCE, self.field2Label);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 4) || self.field2Hint != null) {
            output.encodeNullableSerializableElement(serialDesc, 4, StringSerializer.INSTANCE, self.field2Hint);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 5) || self.field2Pattern != null) {
            output.encodeNullableSerializableElement(serialDesc, 5, StringSerializer.INSTANCE, self.field2Pattern);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 6) || self.semesterTypeId != null) {
            output.encodeNullableSerializableElement(serialDesc, 6, IntSerializer.INSTANCE, self.semesterTypeId);
        }
    }

    public final String getKey() {
        return this.key;
    }

    public final String getValue() {
        return this.value;
    }

    public final Integer getField2Length() {
        return this.field2Length;
    }

    public final String getField2Label() {
        return this.field2Label;
    }

    public final String getField2Hint() {
        return this.field2Hint;
    }

    public final String getField2Pattern() {
        return this.field2Pattern;
    }

    public final Integer getSemesterTypeId() {
        return this.semesterTypeId;
    }

    /**
     * Compares all seven fields with null-safe equality; the class is final, so only other Choice
     * instances can match.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Choice)) {
            return false;
        }
        Choice that = (Choice) other;
        return Intrinsics.areEqual(this.key, that.key) && Intrinsics.areEqual(this.value, that.value) && Intrinsics.areEqual(this.field2Length, that.field2Length) && Intrinsics.areEqual(this.field2Label, that.field2Label) && Intrinsics.areEqual(this.field2Hint, that.field2Hint) && Intrinsics.areEqual(this.field2Pattern, that.field2Pattern) && Intrinsics.areEqual(this.semesterTypeId, that.semesterTypeId);
    }

    @Override
    public int hashCode() {
        // Starts at 0 and folds in each field with factor 31, counting null as 0. A choice with
        // every field null hashes to 0, and objects that are equal under equals get the same hash
        // because both use the same seven fields.
        int result = 0;
        result = result * 31 + (this.key == null ? 0 : this.key.hashCode());
        result = result * 31 + (this.value == null ? 0 : this.value.hashCode());
        result = result * 31 + (this.field2Length == null ? 0 : this.field2Length.hashCode());
        result = result * 31 + (this.field2Label == null ? 0 : this.field2Label.hashCode());
        result = result * 31 + (this.field2Hint == null ? 0 : this.field2Hint.hashCode());
        result = result * 31 + (this.field2Pattern == null ? 0 : this.field2Pattern.hashCode());
        result = result * 31 + (this.semesterTypeId == null ? 0 : this.semesterTypeId.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Strings are printed unquoted, and absent fields print as null.
        return "Choice(key=" + this.key + ", value=" + this.value + ", field2Length=" + this.field2Length + ", field2Label=" + this.field2Label + ", field2Hint=" + this.field2Hint + ", field2Pattern=" + this.field2Pattern + ", semesterTypeId=" + this.semesterTypeId + ")";
    }

    /**
     * Single instance, created in the static block together with the descriptor it owns.
     */
    public static final class Serializer implements GeneratedSerializer<Choice> {
        public static final Serializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            Serializer serializer = new Serializer();
            INSTANCE = serializer;
            // The element count of 7 must match the addElement calls below and the indices used in
            // writeSelf, childSerializers and deserialize.
            PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("de.rendavia.mobileservice.core.model.ChoiceDto", serializer, 7);
            // The second argument marks an element as optional: key and value are required, and
            // the other five may be absent.
            serialDesc.addElement("key", false);
            serialDesc.addElement("value", false);
            serialDesc.addElement("field2_length", true);
            serialDesc.addElement("field2_label", true);
            serialDesc.addElement("field2_hint", true);
            serialDesc.addElement("field2_pattern", true);
            serialDesc.addElement("semester_type_id", true);
            descriptor = serialDesc;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // One serializer per element in index order. The five optional elements are wrapped as
            // nullable, so an explicit null in the input decodes as null instead of failing.
            return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE)};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, Choice value) {
            PluginGeneratedSerialDescriptor serialDesc = descriptor;
            // beginStructure and endStructure bracket the elements that writeSelf writes in
            // between.
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            writeSelf(value, output, serialDesc);
            output.endStructure(serialDesc);
        }

        @Override
        public Choice deserialize(Decoder decoder) {
            PluginGeneratedSerialDescriptor serialDesc = descriptor;
            CompositeDecoder input = decoder.beginStructure(serialDesc);
            String key = null;
            String value = null;
            Integer field2Length = null;
            String field2Label = null;
            String field2Hint = null;
            String field2Pattern = null;
            Integer semesterTypeId = null;
            // Bit i is set once element i has been read, and it is what the constructor checks.
            int seenFields = 0;
            boolean reading = true;
            while (reading) {
                // -1 is CompositeDecoder.DECODE_DONE, returned after the last element; the loop
                // ends only there or on an exception.
                int index = input.decodeElementIndex(serialDesc);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        key = input.decodeStringElement(serialDesc, 0);
                        seenFields |= 1;
                        break;
                    case 1:
                        value = input.decodeStringElement(serialDesc, 1);
                        seenFields |= 2;
                        break;
                    case 2:
                        // If the input repeats an element, it is decoded again and the later value
                        // overwrites the earlier one; the mask bit stays set.
                        field2Length = input.decodeNullableSerializableElement(serialDesc, 2, IntSerializer.INSTANCE, field2Length);
                        seenFields |= 4;
                        break;
                    case 3:
                        field2Label = input.decodeNullableSerializableElement(serialDesc, 3, StringSerializer.INSTANCE, field2Label);
                        seenFields |= 8;
                        break;
                    case 4:
                        field2Hint = input.decodeNullableSerializableElement(serialDesc, 4, StringSerializer.INSTANCE, field2Hint);
                        seenFields |= 16;
                        break;
                    case 5:
                        field2Pattern = input.decodeNullableSerializableElement(serialDesc, 5, StringSerializer.INSTANCE, field2Pattern);
                        seenFields |= 32;
                        break;
                    case 6:
                        semesterTypeId = input.decodeNullableSerializableElement(serialDesc, 6, IntSerializer.INSTANCE, semesterTypeId);
                        seenFields |= 64;
                        break;
                    // Any index beyond 6 is unknown to this descriptor and stops decoding with
                    // UnknownFieldException.
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            // The structure is closed before the constructor runs, so a missing key or value is
            // reported only after the whole object has been read.
            input.endStructure(serialDesc);
            return new Choice(seenFields, key, value, field2Length, field2Label, field2Hint, field2Pattern, semesterTypeId);
        }
    }
}
