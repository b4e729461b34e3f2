/*
 * Serializable set of five style strings, of which only global is non-null. Instances are created
 * only through the mask-checked constructor, which the nested serializer calls after it has
 * decoded the fields in any order and recorded each one in a bit mask. Encoding runs through write
 * in fixed index order, and equals and hashCode cover all five fields.
 */
package app.core;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.UnknownFieldException;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class StylesDto {
    /**
     * The serializer for this class is obtained through this companion.
     */
    public static final StylesDtoCompanion Companion = new StylesDtoCompanion();
    private final String future;
    private final String global;
    private final String invalid;
    private final String valid;
    private final String warn;

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier fold with nulls counted as 0:
        // ((((global*31+valid)*31+warn)*31+future)*31+invalid), and it wraps on int overflow. With
        // all four nullable fields null, the result is global.hashCode()*923521, because 31^4 =
        // 923521.
        int hashCode = ((this.global.hashCode() * 31) + (this.valid == null ? 0 : this.valid.hashCode())) * 31;
        String str = this.warn;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.future;
        int hashCode3 = (hashCode2 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.invalid;
        return hashCode3 + (str3 != null ? str3.hashCode() : 0);
    }

    @Override
    public final String toString() {
        String str = this.global;
        String str2 = this.valid;
        String str3 = this.warn;
        String str4 = this.future;
        String str5 = this.invalid;
        // The remaining fields are appended after what create returns, and the text ends with a
        // closing parenthesis.
        StringBuilder a3 = StringBuilderFactory.create("StylesDto(global=", str, ", valid=", str2, ", warn=");
        a3.append(str3).append(", future=").append(str4).append(", invalid=");
        return a3.append(str5).append(")").toString();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof StylesDto)) {
            return false;
        }
        StylesDto stylesDto = (StylesDto) o;
        // The comparison is null-safe, so the four nullable fields count as equal when both sides
        // are null.
        if (!Intrinsics.areEqual(this.global, stylesDto.global) || !Intrinsics.areEqual(this.valid, stylesDto.valid) || !Intrinsics.areEqual(this.warn, stylesDto.warn) || !Intrinsics.areEqual(this.future, stylesDto.future) || !Intrinsics.areEqual(this.invalid, stylesDto.invalid)) {
            return false;
        }
        return true;
    }

    public static final class StylesDtoSerializer implements GeneratedSerializer {
        public static final StylesDtoSerializer INSTANCE = new StylesDtoSerializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // The serial name is a fully qualified class name, and the descriptor declares five
            // elements indexed 0 to 4 in field order.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("de.rendavia.mobility.ticket.common.StylesDto", INSTANCE, 5);
            // Each element is added with optional set to false, so input must contain all five
            // keys, even those whose values may be null.
            pluginGeneratedSerialDescriptor.addElement("global", false);
            pluginGeneratedSerialDescriptor.addElement("valid", false);
            pluginGeneratedSerialDescriptor.addElement("warn", false);
            pluginGeneratedSerialDescriptor.addElement("future", false);
            pluginGeneratedSerialDescriptor.addElement("invalid", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor descriptor2 = descriptor;
            CompositeDecoder input = decoder.beginStructure(descriptor2);
            // The return value is not used, so fields are always read through the index loop
            // below.
            input.decodeSequentially();
            boolean complete = true;
            int bits = 0;
            Object old0 = null;
            Object old1 = null;
            Object old2 = null;
            Object old3 = null;
            Object old4 = null;
            while (complete) {
                // Indexes arrive in input order until -1 marks the end; each one sets its own bit
                // (1, 2, 4, 8, 16).
                int idx = input.decodeElementIndex(descriptor2);
                if (idx == -1) {
                    complete = false;
                } else if (idx == 0) {
                    // global is decoded as a plain string, so an explicit null there fails
                    // decoding, while indexes 1 to 4 accept null.
                    old0 = input.decodeStringElement(descriptor2, 0);
                    bits |= 1;
                } else if (idx == 1) {
                    old1 = input.decodeNullableSerializableElement(descriptor2, 1, StringSerializer.INSTANCE, old1);
                    bits |= 2;
                } else if (idx == 2) {
                    old2 = input.decodeNullableSerializableElement(descriptor2, 2, StringSerializer.INSTANCE, old2);
                    bits |= 4;
                } else if (idx == 3) {
                    old3 = input.decodeNullableSerializableElement(descriptor2, 3, StringSerializer.INSTANCE, old3);
                    bits |= 8;
                } else if (idx == 4) {
                    old4 = input.decodeNullableSerializableElement(descriptor2, 4, StringSerializer.INSTANCE, old4);
                    bits |= 16;
                } else {
                    // Any index outside 0 to 4 aborts decoding instead of being skipped.
                    throw new UnknownFieldException(idx);
                }
            }
            input.endStructure(descriptor2);
            // For example, input with only "global" and "valid" gives bits 1|2 = 3, and the
            // constructor throws a missing-field exception because 3 is not 31, even though the
            // missing fields are nullable.
            return new StylesDto(bits, (String) old0, (String) old1, (String) old2, (String) old3, (String) old4);
        }

        @Override
        public final void serialize(Encoder encoder, Object old) {
            StylesDto value = (StylesDto) old;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            PluginGeneratedSerialDescriptor descriptor2 = descriptor;
            CompositeEncoder output = encoder.beginStructure(descriptor2);
            // write fills in the elements between beginStructure and endStructure.
            StylesDto.write(value, output, descriptor2);
            output.endStructure(descriptor2);
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // The order must match the descriptor: a plain string for global, then four nullable
            // strings.
            return new KSerializer[]{stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            // The class has no type parameters, so the shared empty array is returned.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }
    }

    public static final class StylesDtoCompanion {
        public StylesDtoCompanion() {
        }

        public final KSerializer<StylesDto> serializer() {
            return StylesDtoSerializer.INSTANCE;
        }
    }

    /**
     * i is the presence mask from deserialize, and 31 has all five bits set. This is the only
     * constructor, so every instance passes through this check.
     */
    public StylesDto(int i, String global, String valid, String warn, String future, String invalid) {
        // Every one of the five fields is required.
        if (31 != (i & 31)) {
            StylesDtoSerializer.INSTANCE.getClass();
            PluginExceptionsKt.throwMissingFieldException(i, 31, StylesDtoSerializer.descriptor);
            // throwMissingFieldException always throws, so this line is never reached.
            throw null;
        }
        this.global = global;
        this.valid = valid;
        this.warn = warn;
        this.future = future;
        this.invalid = invalid;
    }

    public static final void write(StylesDto self, CompositeEncoder output, PluginGeneratedSerialDescriptor serialDesc) {
        // global is written as a plain string, and the other four are written as nullable
        // elements, with null written explicitly rather than left out.
        output.encodeStringElement(serialDesc, 0, self.global);
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        output.encodeNullableSerializableElement(serialDesc, 1, stringSerializer, self.valid);
        output.encodeNullableSerializableElement(serialDesc, 2, stringSerializer, self.warn);
        output.encodeNullableSerializableElement(serialDesc, 3, stringSerializer, self.future);
        output.encodeNullableSerializableElement(serialDesc, 4, stringSerializer, self.invalid);
    }

    public final String getFuture() {
        return this.future;
    }

    public final String getGlobal() {
        return this.global;
    }

    public final String getInvalid() {
        return this.invalid;
    }

    public final String getValid() {
        return this.valid;
    }

    public final String getWarn() {
        return this.warn;
    }
}
