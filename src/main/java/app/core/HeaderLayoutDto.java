/*
 * Holds a header layout made of an optional background, an overlay flag and a list of rows, with a
 * kotlinx serializer that encodes and decodes it as a three-element structure. The nested
 * serializer reads element indexes, records in a bitmask which ones appeared, and passes that mask
 * to the constructor. The constructor enforces which elements are required and fills the default
 * for the one that is optional. Encoding goes through writeSelf, which is also where a default
 * overlay value may be left out.
 */
package app.core;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

@WithSerializer
public final class HeaderLayoutDto {
    public static final Companion Companion = new Companion();
    /**
     * Serializers are indexed by element position: 0 for the background, 2 for the row list, and
     * null at 1 because the boolean overlay uses the built-in boolean serializer instead.
     */
    public static final KSerializer[] serializers;

    static {
        serializers = new KSerializer[]{HeaderContentDto.Companion.serializer(), null,
                new ArrayListSerializer<>(HeaderRowDto.Serializer.INSTANCE)};
    }

    private final HeaderContentDto background;
    private final boolean overlay;
    private final List<HeaderRowDto> rows;


    /**
     * Bits in seen1 are 1 for background, 2 for overlay and 4 for rows; background and rows are
     * both required, giving the mask 5. For example seen1 = 5 passes and leaves overlay false,
     * while seen1 = 3 gives 3 & 5 = 1, which is not 5, so a missing-field exception is raised.
     */
    public HeaderLayoutDto(int seen1, HeaderContentDto background, boolean overlay, List rows) {
        if (5 != (seen1 & 5)) {
            HeaderLayoutDtoSerializer.INSTANCE.getClass();
            PluginExceptionsKt.throwMissingFieldException(seen1, 5, HeaderLayoutDtoSerializer.descriptor);
            throw null;
        }
        this.background = background;
        // Bit 2 missing means overlay was absent in the input, so it falls back to false whatever
        // value was passed.
        if ((seen1 & 2) == 0) {
            this.overlay = false;
        } else {
            this.overlay = overlay;
        }
        this.rows = rows;
    }

    public final HeaderContentDto getBackground() {
        return this.background;
    }

    public final boolean getOverlay() {
        return this.overlay;
    }

    public final List<HeaderRowDto> getRows() {
        return this.rows;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HeaderLayoutDto)) {
            return false;
        }
        HeaderLayoutDto headerLayoutDto = (HeaderLayoutDto) other;
        return Intrinsics.areEqual(this.background, headerLayoutDto.background) && this.overlay == headerLayoutDto.overlay && Intrinsics.areEqual(this.rows, headerLayoutDto.rows);
    }

    @Override
    public final int hashCode() {
        HeaderContentDto headerContentDto = this.background;
        // Null background or rows hash as 0 and overlay adds 1 or 0; for example background hash
        // 10, overlay true and null rows gives (10 * 31 + 1) * 31 + 0 = 9641.
        int hashCode = (headerContentDto == null ? 0 : headerContentDto.hashCode()) * 31;
        boolean z = this.overlay;
        int i = z ? 1 : 0;
        int i2 = (hashCode + i) * 31;
        List<HeaderRowDto> list = this.rows;
        return i2 + (list != null ? list.hashCode() : 0);
    }

    @Override
    public final String toString() {
        HeaderContentDto headerContentDto = this.background;
        boolean z = this.overlay;
        List<HeaderRowDto> list = this.rows;
        return "HeaderLayoutDto(background=" + headerContentDto + ", overlay=" + z + ", rows=" + list + ")";
    }

    public static final class Companion {
        public final KSerializer<HeaderLayoutDto> serializer() {
            return HeaderLayoutDtoSerializer.INSTANCE;
        }
    }

    /**
     * Elements are written in index order 0, 1, 2 to match the descriptor; background and rows are
     * always emitted, even when null.
     */
    public static final void writeSelf(HeaderLayoutDto self, CompositeEncoder output, PluginGeneratedSerialDescriptor serialDesc) {
        output.encodeNullableSerializableElement(serialDesc, 0, serializers[0], self.background);
        // Overlay is skipped when it is false and the encoder does not ask for defaults, which is
        // safe because decoding restores false for a missing overlay.
        if (output.shouldEncodeElementDefault(serialDesc, 1) || self.overlay) {
            output.encodeBooleanElement(serialDesc, 1, self.overlay);
        }
        output.encodeNullableSerializableElement(serialDesc, 2, serializers[2], self.rows);
    }

    public static final class HeaderLayoutDtoSerializer implements GeneratedSerializer {
        public static final HeaderLayoutDtoSerializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            HeaderLayoutDtoSerializer headerLayoutDtoSerializer = new HeaderLayoutDtoSerializer();
            INSTANCE = headerLayoutDtoSerializer;
            // Element names and their optional flags here must line up with the constructor's
            // mask: only overlay, at index 1, is marked optional.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("de.rendavia.mobility.ticket.common.HeaderLayoutDto", headerLayoutDtoSerializer, 3);
            generatedDescriptor.addElement("background", false);
            generatedDescriptor.addElement("overlay", true);
            generatedDescriptor.addElement("rows", false);
            descriptor = generatedDescriptor;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            KSerializer[] kSerializerArr = HeaderLayoutDto.serializers;
            // Background and rows are wrapped as nullable so a null value can be read or written
            // without the element serializer rejecting it.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(kSerializerArr[0]), BooleanSerializer.INSTANCE, BuiltinSerializersKt.getNullable(kSerializerArr[2])};
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
            KSerializer[] kSerializerArr = HeaderLayoutDto.serializers;
            beginStructure.decodeSequentially();
            List list2 = null;
            boolean decoding = true;
            int seen = 0;
            boolean overlay = false;
            HeaderContentDto headerContentDto2 = null;
            // Decoding loops until the decoder reports the end of the structure, so elements may
            // arrive in any order and the latest value read for an index wins.
            while (decoding) {
                int index = beginStructure.decodeElementIndex(serialDescriptor);
                // -1 ends the structure; any index outside 0 to 2 throws UnknownFieldException.
                if (index == -1) {
                    decoding = false;
                } else if (index == 0) {
                    // The previous value is passed back in, letting the decoder merge with or
                    // replace a value read earlier for the same element.
                    headerContentDto2 = beginStructure.decodeNullableSerializableElement(serialDescriptor, 0, kSerializerArr[0], headerContentDto2);
                    seen |= 1;
                } else if (index == 1) {
                    overlay = beginStructure.decodeBooleanElement(serialDescriptor, 1);
                    seen |= 2;
                } else if (index == 2) {
                    list2 = beginStructure.decodeNullableSerializableElement(serialDescriptor, 2, kSerializerArr[2], list2);
                    seen |= 4;
                } else {
                    throw new UnknownFieldException(index);
                }
            }
            beginStructure.endStructure(serialDescriptor);
            // Validation of required elements happens in the constructor, so this call throws when
            // background or rows never arrived.
            return new HeaderLayoutDto(seen, headerContentDto2, overlay, list2);
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final void serialize(Encoder encoder, Object value) {
            HeaderLayoutDto headerLayoutDto = (HeaderLayoutDto) value;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(headerLayoutDto, "value");
            PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
            HeaderLayoutDto.writeSelf(headerLayoutDto, beginStructure, serialDescriptor);
            beginStructure.endStructure(serialDescriptor);
        }
    }
}
