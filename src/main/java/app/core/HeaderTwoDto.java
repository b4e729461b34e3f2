/*
 * A ticket layout holding a required global header and four nullable state headers, each a
 * HeaderLayoutDto, with a nested kotlinx.serialization serializer. deserialize reads six indexed
 * elements, warn_time at 0 and the headers at 1 to 5, and records each one in a bit mask. The
 * constructor passes the mask and warn time to TicketLayout, then raises a missing-field error
 * unless all five header bits are set. serialize runs TicketLayout.writeSelf first and then writes
 * the five headers. equals, hashCode and toString cover the five headers.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

/**
 * Ticket layout with a global header and optional headers for the
 * valid, warn, future and invalid states of a ticket.
 */
@Serializable
public final class HeaderTwoDto extends TicketLayout {

    private final HeaderLayoutDto global;
    /**
     * Nullable like warn, future and invalid; only global is decoded and encoded as non-null.
     */
    private final HeaderLayoutDto valid;

    private final HeaderLayoutDto warn;

    private final HeaderLayoutDto future;

    private final HeaderLayoutDto invalid;

    /**
     * Headers 2 to 5 must be present in the input but may be null. For example, input with every
     * header except invalid gives seen 1|2|4|8|16 = 31, and 31 & 62 is 30, not 62, so an error is
     * raised. warn_time (value 1) is outside the mask, so it may be absent.
     */
    public HeaderTwoDto(int seen, int warnTime, HeaderLayoutDto global, HeaderLayoutDto valid, HeaderLayoutDto warn, HeaderLayoutDto future, HeaderLayoutDto invalid) {
        // The superclass constructor runs before the header check, so TicketLayout receives seen
        // and warnTime even when this constructor then throws.
        super(seen, warnTime);
        // all elements except warn_time are required
        if (62 != (seen & 0x3e)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 62, HeaderTwoDtoSerializer.descriptor);
            throw null;
        }
        this.global = global;
        this.valid = valid;
        this.warn = warn;
        this.future = future;
        this.invalid = invalid;
    }

    public final HeaderLayoutDto getFuture() { return this.future; }
    public final HeaderLayoutDto getGlobal() { return this.global; }
    public final HeaderLayoutDto getInvalid() { return this.invalid; }
    public final HeaderLayoutDto getValid() { return this.valid; }
    public final HeaderLayoutDto getWarn() { return this.warn; }

    public static final class HeaderTwoDtoSerializer implements GeneratedSerializer {
        public static final HeaderTwoDtoSerializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            HeaderTwoDtoSerializer serializer = new HeaderTwoDtoSerializer();
            INSTANCE = serializer;
            // The order of addElement calls fixes the indices that deserialize, writeSelf and
            // childSerializers use. warn_time is the only optional element.
            PluginGeneratedSerialDescriptor serialdesc = new PluginGeneratedSerialDescriptor("", (GeneratedSerializer) serializer, 6);
            serialdesc.addElement("warn_time", true);
            serialdesc.addElement("global", false);
            serialdesc.addElement("valid", false);
            serialdesc.addElement("warn", false);
            serialdesc.addElement("future", false);
            serialdesc.addElement("invalid", false);
            descriptor = serialdesc;
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public Object deserialize(Decoder decoder) {
            Object global = null;
            Object valid = null;
            Object warn = null;
            Object future = null;
            Object invalid = null;
            int reading = 1;
            // If warn_time is absent, warnTime stays 0, bit value 1 of seen stays clear, and
            // TicketLayout receives 0.
            int warnTime = 0;
            int seen = 0;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor serialDesc = HeaderTwoDto.HeaderTwoDtoSerializer.descriptor;
            CompositeDecoder decoder1 = decoder.beginStructure(((SerialDescriptor) serialDesc));
            // The return value is ignored; the loop below always reads element by element until
            // -1.
            decoder1.decodeSequentially();
            while (reading != 0) {
                int index = decoder1.decodeElementIndex(serialDesc);
                switch (index) {
                    case -1: {
                        reading = 0;
                        break;
                    }
                    case 0: {
                        warnTime = decoder1.decodeIntElement(serialDesc, 0);
                        seen |= 1;
                        break;
                    }
                    case 1: {
                        // global is decoded with the non-null path. The four state headers use
                        // decodeNullableSerializableElement and accept null.
                        global = decoder1.decodeSerializableElement(serialDesc, 1, HeaderLayoutDto.HeaderLayoutDtoSerializer.INSTANCE, global);
                        seen |= 2;
                        break;
                    }
                    case 2: {
                        valid = decoder1.decodeNullableSerializableElement(serialDesc, 2, HeaderLayoutDto.HeaderLayoutDtoSerializer.INSTANCE, valid);
                        seen |= 4;
                        break;
                    }
                    case 3: {
                        warn = decoder1.decodeNullableSerializableElement(serialDesc, 3, HeaderLayoutDto.HeaderLayoutDtoSerializer.INSTANCE, warn);
                        seen |= 8;
                        break;
                    }
                    case 4: {
                        future = decoder1.decodeNullableSerializableElement(serialDesc, 4, HeaderLayoutDto.HeaderLayoutDtoSerializer.INSTANCE, future);
                        seen |= 16;
                        break;
                    }
                    case 5: {
                        invalid = decoder1.decodeNullableSerializableElement(serialDesc, 5, HeaderLayoutDto.HeaderLayoutDtoSerializer.INSTANCE, invalid);
                        seen |= 32;
                        break;
                    }
                    default: {
                        // Any index above 5 has no element in the descriptor.
                        throw new UnknownFieldException(index);
                    }
                }
            }
            decoder1.endStructure(serialDesc);
            // Elements are kept as Object locals and cast only here. A header that never appeared
            // is still null, and the constructor's mask check rejects it.
            return new HeaderTwoDto(seen, warnTime, ((HeaderLayoutDto) global), ((HeaderLayoutDto) valid), ((HeaderLayoutDto) warn), ((HeaderLayoutDto) future), ((HeaderLayoutDto) invalid));
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            HeaderTwoDto dto = ((HeaderTwoDto) o);
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(o, "value");
            PluginGeneratedSerialDescriptor serialdesc = HeaderTwoDto.HeaderTwoDtoSerializer.descriptor;
            CompositeEncoder encoderBeginStructure = encoder.beginStructure(serialdesc);
            HeaderTwoDto.writeSelf(dto, encoderBeginStructure, serialdesc);
            encoderBeginStructure.endStructure(serialdesc);
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            HeaderLayoutDto.HeaderLayoutDtoSerializer serializer = HeaderLayoutDto.HeaderLayoutDtoSerializer.INSTANCE;
            // The order matches the descriptor: an Int serializer for warn_time, the plain header
            // serializer for global, and nullable wrappers for the other four.
            return new KSerializer[] { IntSerializer.INSTANCE, serializer, BuiltinSerializersKt.getNullable(serializer), BuiltinSerializersKt.getNullable(serializer), BuiltinSerializersKt.getNullable(serializer), BuiltinSerializersKt.getNullable(serializer) };
        }
    }

    @Override
    public final boolean equals(Object o1) {
        if (this == o1) {
            return true;
        }

        if (!(o1 instanceof HeaderTwoDto)) {
            return false;
        }

        // areEqual treats two null headers as equal, so two layouts that both lack a state header
        // still match.
        if (!Intrinsics.areEqual(global, ((HeaderTwoDto) o1).global)) {
            return false;
        }

        if (!Intrinsics.areEqual(valid, ((HeaderTwoDto) o1).valid)) {
            return false;
        }

        if (!Intrinsics.areEqual(warn, ((HeaderTwoDto) o1).warn)) {
            return false;
        }

        if (!Intrinsics.areEqual(future, ((HeaderTwoDto) o1).future)) {
            return false;
        }

        if (!Intrinsics.areEqual(invalid, ((HeaderTwoDto) o1).invalid)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the usual multiply-by-31 combination, with a null header counting as 0;
        // global.hashCode is called without a null check. For example, a global hash g with all
        // four state headers null gives g * 31^4.
        int i1 = global.hashCode();
        int i2 = 31;
        int v1 = i1 * 31;
        if (valid == null) {
            i1 = 0;
        } else {
            i1 = valid.hashCode();
        }
        v1 = (v1 + i1) * i2;
        if (warn == null) {
            i1 = 0;
        } else {
            i1 = warn.hashCode();
        }
        v1 = (v1 + i1) * i2;
        if (future == null) {
            i1 = 0;
        } else {
            i1 = future.hashCode();
        }
        i1 = (v1 + i1) * i2;
        if (invalid == null) {
            i1 += 0;
        } else {
            i1 += invalid.hashCode();
        }
        return i1;
    }

    @Override
    public final String toString() {
        return ("HeaderTwoDto(global=" + global + ", valid=" + valid + ", warn=" + warn + ", future=" + future + ", invalid=" + invalid + ')');
    }

    /**
     * Element 0 is not written here. TicketLayout.writeSelf gets the same encoder and descriptor
     * first, then headers 1 to 5 follow in index order, the four state headers through the
     * nullable encode call.
     */
    public static final void writeSelf(HeaderTwoDto self, CompositeEncoder output, PluginGeneratedSerialDescriptor serialDesc) {
        TicketLayout.writeSelf(self, output, serialDesc);
        output.encodeSerializableElement(serialDesc, 1, HeaderLayoutDto.HeaderLayoutDtoSerializer.INSTANCE, self.global);
        output.encodeNullableSerializableElement(serialDesc, 2, HeaderLayoutDto.HeaderLayoutDtoSerializer.INSTANCE, self.valid);
        output.encodeNullableSerializableElement(serialDesc, 3, HeaderLayoutDto.HeaderLayoutDtoSerializer.INSTANCE, self.warn);
        output.encodeNullableSerializableElement(serialDesc, 4, HeaderLayoutDto.HeaderLayoutDtoSerializer.INSTANCE, self.future);
        output.encodeNullableSerializableElement(serialDesc, 5, HeaderLayoutDto.HeaderLayoutDtoSerializer.INSTANCE, self.invalid);
    }

    /**
     * Assigned in the static block at the end of the class; serializer() returns the shared
     * HeaderTwoDtoSerializer.
     */
    public static final Companion Companion;

    public static final class Companion {
        public final KSerializer<HeaderTwoDto> serializer() {
            return HeaderTwoDto.HeaderTwoDtoSerializer.INSTANCE;
        }
    }

    static {
        Companion = new Companion();
    }
}
