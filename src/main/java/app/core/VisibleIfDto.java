/*
 * A serializable rule with a required type and optional pattern and field strings, plus the
 * kotlinx.serialization serializer that reads and writes it. Decoding walks the element indices
 * the format reports and records which of the three elements appeared in a bit mask. It hands that
 * mask to the constructor, which rejects input lacking type and stores null for any optional
 * element that was absent. Encoding goes through the static write method, which always emits type
 * but skips null optional values unless the format asks for defaults. equals, hashCode and
 * toString all cover the three values.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

@Serializable
public final class VisibleIfDto {
    /**
     * Companion.serializer returns the shared Serializer singleton, which is how callers obtain
     * the KSerializer for this type.
     */
    public static final Companion Companion = new Companion();
    private final String field;
    private final String pattern;
    private final String type;

    public static final class Companion {
        public final KSerializer<VisibleIfDto> serializer() {
            return Serializer.INSTANCE;
        }
    }

    public static final class Serializer implements GeneratedSerializer {
        public static final Serializer INSTANCE = new Serializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // The descriptor lists elements in index order: 0 type, 1 pattern, 2 field. The
            // boolean marks pattern and field as optional, and these indices must stay in step
            // with the decode branches, childSerializers and write.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("de.rendavia.mobileservice.core.model.VisibleIfDto", INSTANCE, 3);
            pluginGeneratedSerialDescriptor.addElement("type", false);
            pluginGeneratedSerialDescriptor.addElement("pattern", true);
            pluginGeneratedSerialDescriptor.addElement("field", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(pluginGeneratedSerialDescriptor);
            compositeDecoder.decodeSequentially();
            String type = null;
            String pattern = null;
            String field = null;
            int seenMask = 0;
            boolean reading = true;
            while (reading) {
                // Index -1 means the structure has no more elements and ends the loop. Elements
                // are accepted in whatever order the format delivers them.
                int elementIndex = compositeDecoder.decodeElementIndex(pluginGeneratedSerialDescriptor);
                if (elementIndex == -1) {
                    reading = false;
                } else if (elementIndex == 0) {
                    type = compositeDecoder.decodeStringElement(pluginGeneratedSerialDescriptor, 0);
                    // Each element sets its own bit: 1 for type, 2 for pattern and 4 for field.
                    // Input with only type and field ends with a mask of 5.
                    seenMask |= 1;
                } else if (elementIndex == 1) {
                    // pattern and field go through nullable string serializers and may decode to
                    // null, while type is read as a plain string.
                    pattern = compositeDecoder.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 1, StringSerializer.INSTANCE, pattern);
                    seenMask |= 2;
                } else if (elementIndex == 2) {
                    field = compositeDecoder.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 2, StringSerializer.INSTANCE, field);
                    seenMask |= 4;
                } else {
                    // Any index outside 0 to 2 is rejected with UnknownFieldException instead of
                    // being skipped.
                    throw new UnknownFieldException(elementIndex);
                }
            }
            compositeDecoder.endStructure(pluginGeneratedSerialDescriptor);
            // endStructure runs before construction, so a missing type is reported only after the
            // whole object has been consumed.
            return new VisibleIfDto(seenMask, type, pattern, field);
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // The order matches the element indices: a plain string for type and nullable strings
            // for pattern and field.
            return new KSerializer[]{stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
        }

        @Override
        public final void serialize(Encoder encoder, Object obj) {
            VisibleIfDto visibleIfDto = (VisibleIfDto) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(visibleIfDto, "value");
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(pluginGeneratedSerialDescriptor);
            VisibleIfDto.write(visibleIfDto, compositeEncoder, pluginGeneratedSerialDescriptor);
            compositeEncoder.endStructure(pluginGeneratedSerialDescriptor);
        }
    }

    public static final void write(VisibleIfDto visibleIfDto, CompositeEncoder compositeEncoder, PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor) {
        // type is written unconditionally, since the descriptor marks it as required.
        compositeEncoder.encodeStringElement(pluginGeneratedSerialDescriptor, 0, visibleIfDto.type);
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // pattern is written when non-null or when the format encodes defaults. Otherwise
        // it is omitted and decodes back as null.
        if (compositeEncoder.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 1) || visibleIfDto.pattern != null) {
            compositeEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 1, stringSerializer, visibleIfDto.pattern);
        }
        if (compositeEncoder.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 2) || visibleIfDto.field != null) {
            compositeEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 2, stringSerializer, visibleIfDto.field);
        }
    }

    public final String getType() {
        return this.type;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VisibleIfDto)) {
            return false;
        }
        VisibleIfDto visibleIfDto = (VisibleIfDto) other;
        return Intrinsics.areEqual(this.type, visibleIfDto.type) && Intrinsics.areEqual(this.pattern, visibleIfDto.pattern) && Intrinsics.areEqual(this.field, visibleIfDto.field);
    }

    @Override
    public final int hashCode() {
        // Combines the values as (type hash * 31 + pattern hash) * 31 + field hash, where a null
        // optional counts as 0. For example, type "a" (hash 97) with no pattern or field gives 97
        // * 31 * 31 = 93217.
        int typeHash = this.type.hashCode() * 31;
        String pattern = this.pattern;
        int fieldHash = 0;
        int patternHash = (typeHash + (pattern == null ? 0 : pattern.hashCode())) * 31;
        String field = this.field;
        if (field != null) {
            fieldHash = field.hashCode();
        }
        return patternHash + fieldHash;
    }

    @Override
    public final String toString() {
        String type = this.type;
        String pattern = this.pattern;
        String field = this.field;
        return "VisibleIfDto(type=" + type + ", pattern=" + pattern + ", field=" + field + ")";
    }

    public VisibleIfDto(int seenMask, String type, String pattern, String field) {
        // A clear bit 1 means type never appeared. throwMissingFieldException checks the seen mask
        // against the required mask 1 and throws, so the throw null after it is never reached.
        if (1 != (seenMask & 1)) {
            Serializer.INSTANCE.getClass();
            PluginExceptionsKt.throwMissingFieldException(seenMask, 1, Serializer.descriptor);
            throw null;
        }
        this.type = type;
        // An optional element whose bit is clear is stored as null, whatever value was passed in.
        // With mask 5, pattern becomes null and field keeps its argument.
        if ((seenMask & 2) == 0) {
            this.pattern = null;
        } else {
            this.pattern = pattern;
        }
        if ((seenMask & 4) == 0) {
            this.field = null;
        } else {
            this.field = field;
        }
    }
}
