/*
 * Holds an immutable ticket header layout: five HeaderCompilation slots, a height that defaults to
 * 50, a fixed flag that defaults to false, and the warn time inherited from TicketLayout. Of the
 * slots, global is required and the other four may be null. The nested serializer reads elements
 * by index into locals and records each index it saw as a bit in a mask. It hands the mask to the
 * nine-argument constructor, which rejects missing required slots and fills in defaults.
 * Serializing goes through the static write, which writes elements 1 to 7 in descriptor order and
 * leaves out defaults unless the encoder asks for them.
 */
package app.core;

import kotlinx.serialization.KSerializer;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

/**
 * Equality, hash code and text cover only the seven fields declared here; the inherited warn time
 * plays no part in any of them.
 */
@WithSerializer
public final class HeaderOneDto extends TicketLayout {

    /**
     * Entry point for callers that need the serializer; it returns the shared
     * HeaderOneDtoSerializer instance.
     */
    public static final HeaderOneDtoCompanion Companion = new HeaderOneDtoCompanion();
    /**
     * Must not be null: it is written as a non-nullable element, and hashCode calls its hashCode
     * without a null check.
     */
    private final HeaderCompilation global;
    /**
     * valid, warn, future and invalid may each be null; they are written as nullable elements and
     * contribute 0 to the hash when null.
     */
    private final HeaderCompilation valid;
    private final HeaderCompilation warn;
    private final HeaderCompilation future;
    private final HeaderCompilation invalid;
    /**
     * Defaults to 50, both when absent from the input and as the value that write leaves out.
     */
    private final int height;
    /**
     * Defaults to false; write leaves it out when false unless defaults are encoded.
     */
    private final boolean fixed;

    /**
     * For direct construction; the inherited warn time is whatever TicketLayout's no-argument
     * constructor sets.
     */
    public HeaderOneDto(HeaderCompilation global, HeaderCompilation valid, HeaderCompilation warn, HeaderCompilation future, HeaderCompilation invalid, int height, boolean fixed) {
        super();
        this.global = global;
        this.valid = valid;
        this.warn = warn;
        this.future = future;
        this.invalid = invalid;
        this.height = height;
        this.fixed = fixed;
    }

    /**
     * Used by deserialization: bit i of seen is set when element i was read, and bit 0 is
     * warn_time, which goes to the parent together with seen. For example, seen = 0x3F has
     * warn_time and all five slots, so height becomes 50 and fixed becomes false. seen = 0x1E
     * lacks bit 5 for invalid, so 0x1E & 0x3E is 30, not 62, and construction fails.
     */
    public HeaderOneDto(int seen, int warnTime, HeaderCompilation global, HeaderCompilation valid, HeaderCompilation warn, HeaderCompilation future, HeaderCompilation invalid, int height, boolean fixed) {
        super(seen, warnTime);
        // Elements 1 to 5 have no default and must have been read.
        if (62 != (seen & 0x3e)) {
            HeaderOneDtoSerializer.serializer.getClass();
            // The library helper throws a MissingFieldException naming the absent required
            // elements; the following throw only ends the branch, so the final fields need no
            // assignment on this path.
            PluginExceptionsKt.throwMissingFieldException(seen, 62, HeaderOneDtoSerializer.descriptor);
            throw null;
        }
        this.global = global;
        this.valid = valid;
        this.warn = warn;
        this.future = future;
        this.invalid = invalid;
        // Bit 6 (0x40) marks height as read; a height that was not read becomes 50 rather than the
        // decoder's placeholder 0.
        if ((seen & 0x40) == 0) {
            this.height = 50;
        } else {
            this.height = height;
        }
        // Bit 7 (0x80) marks fixed as read.
        if ((seen & 0x80) == 0) {
            this.fixed = false;
        } else {
            this.fixed = fixed;
        }
    }

    /**
     * Returns a new instance with the given global and every other own field copied. It goes
     * through the seven-argument constructor, so the warn time is not taken from the source
     * object.
     */
    public static HeaderOneDto copyWithGlobal(HeaderOneDto headerOneDto, HeaderCompilation headerCompilation) {
        HeaderCompilation headerCompilation2 = headerOneDto.valid;
        HeaderCompilation headerCompilation3 = headerOneDto.warn;
        HeaderCompilation headerCompilation4 = headerOneDto.future;
        HeaderCompilation headerCompilation5 = headerOneDto.invalid;
        int i = headerOneDto.height;
        boolean z = headerOneDto.fixed;
        return new HeaderOneDto(headerCompilation, headerCompilation2, headerCompilation3, headerCompilation4, headerCompilation5, i, z);
    }

    /**
     * Indices 1 to 7 are written here in descriptor order; index 0, warn_time, is not written in
     * this method, and TicketLayout.writeSelf runs before any of them.
     */
    public static void write(HeaderOneDto headerOneDto, CompositeEncoder compositeEncoder, PluginGeneratedSerialDescriptor serialDesc) {
        TicketLayout.writeSelf(headerOneDto, compositeEncoder, serialDesc);
        HeaderCompilation.HeaderCompilationSerializer generatedSerializer = HeaderCompilation.HeaderCompilationSerializer.INSTANCE;
        compositeEncoder.encodeSerializableElement(serialDesc, 1, generatedSerializer, headerOneDto.global);
        compositeEncoder.encodeNullableSerializableElement(serialDesc, 2, generatedSerializer, headerOneDto.valid);
        compositeEncoder.encodeNullableSerializableElement(serialDesc, 3, generatedSerializer, headerOneDto.warn);
        compositeEncoder.encodeNullableSerializableElement(serialDesc, 4, generatedSerializer, headerOneDto.future);
        compositeEncoder.encodeNullableSerializableElement(serialDesc, 5, generatedSerializer, headerOneDto.invalid);
        // Height is skipped when it is 50 and the format does not encode defaults; on reading, the
        // missing bit 6 then restores 50, so the round trip keeps the value.
        if (compositeEncoder.shouldEncodeElementDefault(serialDesc, 6) || headerOneDto.height != 50) {
            compositeEncoder.encodeIntElement(serialDesc, 6, headerOneDto.height);
        }
        // Likewise, fixed is only written when true or when defaults are encoded.
        if (compositeEncoder.shouldEncodeElementDefault(serialDesc, 7) || headerOneDto.fixed) {
            compositeEncoder.encodeBooleanElement(serialDesc, 7, headerOneDto.fixed);
        }
    }

    public final boolean isFixed() {
        return this.fixed;
    }

    public final HeaderCompilation getFuture() {
        return this.future;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HeaderOneDto)) {
            return false;
        }
        HeaderOneDto o14 = (HeaderOneDto) other;
        // Slots compare with Intrinsics.areEqual, which treats two nulls as equal.
        return Intrinsics.areEqual(this.global, o14.global)
                && Intrinsics.areEqual(this.valid, o14.valid)
                && Intrinsics.areEqual(this.warn, o14.warn)
                && Intrinsics.areEqual(this.future, o14.future)
                && Intrinsics.areEqual(this.invalid, o14.invalid)
                && this.height == o14.height
                && this.fixed == o14.fixed;
    }

    public final HeaderCompilation getGlobal() {
        return this.global;
    }

    public final int getHeight() {
        return this.height;
    }

    public final HeaderCompilation getInvalid() {
        return this.invalid;
    }

    @Override
    public final int hashCode() {
        // Mixes the same fields that equals compares, in the same order, with the usual multiplier
        // of 31.
        int result = this.global.hashCode() * 31;
        result = (result + (this.valid == null ? 0 : this.valid.hashCode())) * 31;
        result = (result + (this.warn == null ? 0 : this.warn.hashCode())) * 31;
        result = (result + (this.future == null ? 0 : this.future.hashCode())) * 31;
        result = (result + (this.invalid == null ? 0 : this.invalid.hashCode())) * 31;
        return HashCodes.combine(this.height, result, 31) + (this.fixed ? 1 : 0);
    }

    public final HeaderCompilation getValid() {
        return this.valid;
    }

    public final HeaderCompilation getWarn() {
        return this.warn;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("HeaderOneDto(global=");
        sb.append(this.global);
        sb.append(", valid=");
        sb.append(this.valid);
        sb.append(", warn=");
        sb.append(this.warn);
        sb.append(", future=");
        sb.append(this.future);
        sb.append(", invalid=");
        sb.append(this.invalid);
        sb.append(", height=");
        sb.append(this.height);
        sb.append(", fixed=");
        return TextUtils2.appendBoolean(sb, this.fixed, ")");
    }

    public static final class HeaderOneDtoCompanion {

        public final KSerializer<HeaderOneDto> serializer() {
            return HeaderOneDtoSerializer.serializer;
        }
    }

    /**
     * Serializer with a fixed eight-element layout, shared through the static serializer field.
     */
    public static final class HeaderOneDtoSerializer implements GeneratedSerializer {

        /**
         * Declared before the static block, so it is already set when the block passes it to the
         * descriptor.
         */
        public static final HeaderOneDtoSerializer serializer = new HeaderOneDtoSerializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // The order of the addElement calls fixes the indices 0 to 7 used by write,
            // deserialize and childSerializers. The boolean marks warn_time, height and fixed as
            // optional, matching the elements that have defaults.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("de.rendavia.mobility.ticket.common.HeaderOneDto", serializer, 8);
            generatedDescriptor.addElement("warn_time", true);
            generatedDescriptor.addElement("global", false);
            generatedDescriptor.addElement("valid", false);
            generatedDescriptor.addElement("warn", false);
            generatedDescriptor.addElement("future", false);
            generatedDescriptor.addElement("invalid", false);
            generatedDescriptor.addElement("height", true);
            generatedDescriptor.addElement("fixed", true);
            descriptor = generatedDescriptor;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return HeaderOneDtoSerializer.descriptor;
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor desc = HeaderOneDtoSerializer.descriptor;
            CompositeDecoder elements = decoder.beginStructure(desc);
            elements.decodeSequentially();
            HeaderCompilation global = null;
            HeaderCompilation valid = null;
            HeaderCompilation warn = null;
            HeaderCompilation future = null;
            HeaderCompilation invalid = null;
            // Bit mask of the element indices that were read.
            int seen = 0;
            int warnTime = 0;
            int height = 0;
            boolean fixed = false;
            // The loop ends when decodeElementIndex returns -1, the library's end-of-structure
            // value; indices may arrive in any order, and the mask records each one regardless.
            int reading = 1;
            while (reading != 0) {
                int index = elements.decodeElementIndex(desc);
                switch (index) {
                    case -1: {
                        reading = 0;
                        break;
                    }
                    case 0: {
                        warnTime = elements.decodeIntElement(desc, 0);
                        seen |= 1;
                        break;
                    }
                    case 1: {
                        // The previous value is passed back to the decoder, so an element that
                        // appears twice is decoded with the earlier result as its old value.
                        global = elements.decodeSerializableElement(desc, 1, HeaderCompilation.HeaderCompilationSerializer.INSTANCE, global);
                        seen |= 2;
                        break;
                    }
                    case 2: {
                        valid = elements.decodeNullableSerializableElement(desc, 2, HeaderCompilation.HeaderCompilationSerializer.INSTANCE, valid);
                        seen |= 4;
                        break;
                    }
                    case 3: {
                        warn = elements.decodeNullableSerializableElement(desc, 3, HeaderCompilation.HeaderCompilationSerializer.INSTANCE, warn);
                        seen |= 8;
                        break;
                    }
                    case 4: {
                        future = elements.decodeNullableSerializableElement(desc, 4, HeaderCompilation.HeaderCompilationSerializer.INSTANCE, future);
                        seen |= 16;
                        break;
                    }
                    case 5: {
                        invalid = elements.decodeNullableSerializableElement(desc, 5, HeaderCompilation.HeaderCompilationSerializer.INSTANCE, invalid);
                        seen |= 32;
                        break;
                    }
                    case 6: {
                        height = elements.decodeIntElement(desc, 6);
                        seen |= 64;
                        break;
                    }
                    case 7: {
                        fixed = elements.decodeBooleanElement(desc, 7);
                        seen |= 128;
                        break;
                    }
                    // An index outside 0 to 7 is rejected with UnknownFieldException.
                    default: {
                        throw new UnknownFieldException(index);
                    }
                }
            }

            // The structure is closed before the constructor checks for missing required elements.
            elements.endStructure(desc);
            return new HeaderOneDto(seen, warnTime, global, valid, warn, future, invalid, height, fixed);
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // One serializer per descriptor index, in the same order; the nullable wrappers on
            // indices 2 to 5 match the nullable encode and decode calls.
            return new KSerializer[]{IntSerializer.INSTANCE,
                    HeaderCompilation.HeaderCompilationSerializer.INSTANCE,
                    BuiltinSerializersKt.getNullable(HeaderCompilation.HeaderCompilationSerializer.INSTANCE),
                    BuiltinSerializersKt.getNullable(HeaderCompilation.HeaderCompilationSerializer.INSTANCE),
                    BuiltinSerializersKt.getNullable(HeaderCompilation.HeaderCompilationSerializer.INSTANCE),
                    BuiltinSerializersKt.getNullable(HeaderCompilation.HeaderCompilationSerializer.INSTANCE),
                    IntSerializer.INSTANCE,
                    BooleanSerializer.INSTANCE};
        }

        @Override
        public final void serialize(Encoder encoder, Object value) {
            // Checks both arguments, then wraps write in a begin and end structure pair on the
            // same descriptor.
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(((HeaderOneDto) value), "value");
            PluginGeneratedSerialDescriptor desc = HeaderOneDtoSerializer.descriptor;
            CompositeEncoder structure = encoder.beginStructure(desc);
            HeaderOneDto.write(((HeaderOneDto) value), structure, desc);
            structure.endStructure(desc);
        }
    }
}
