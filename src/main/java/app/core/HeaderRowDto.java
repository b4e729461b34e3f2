/*
 * Holds one header row (a nullable background, an integer height and a list of column contents)
 * along with the kotlinx.serialization code that maps it to and from three named elements.
 * Decoding reads elements in whatever order the decoder reports, records each one in a bit mask
 * and hands the mask to the constructor. That constructor rejects the row unless all three
 * elements were seen. Encoding always writes all three in index order through write$Self. Both
 * directions share the static childSerializers table, which is built when the class loads.
 */
package app.core;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.UnknownFieldException;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.ArrayListSerializer;

@WithSerializer
public final class HeaderRowDto {
    public static final Companion Companion = new Companion();
    /**
     * Indexed like the descriptor elements; slot 1 stays null because height is read and written
     * as a plain int, not through a serializer.
     */
    public static final KSerializer<Object>[] childSerializers;
    private final HeaderContentDto background;
    private final int height;
    private final List<HeaderContentDto> columns;

    public static final class Serializer implements GeneratedSerializer {
        public static final Serializer INSTANCE;

        public static final PluginGeneratedSerialDescriptor descriptor;

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        static {
            Serializer serializer = new Serializer();
            INSTANCE = serializer;
            // The order of addElement calls fixes the indices 0, 1 and 2 used by deserialize,
            // write$Self and the seenMask bits; false marks each element as required.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("de.rendavia.mobility.ticket.common.HeaderRowDto", serializer, 3);
            pluginGeneratedSerialDescriptor.addElement("background", false);
            pluginGeneratedSerialDescriptor.addElement("height", false);
            pluginGeneratedSerialDescriptor.addElement("columns", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor descriptor = Serializer.descriptor;
            CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
            KSerializer<Object>[] serializers = HeaderRowDto.childSerializers;
            // The result is not used; elements are always read by index.
            beginStructure.decodeSequentially();
            boolean reading = true;
            // Bit 1 marks background, bit 2 marks height and bit 4 marks columns.
            int seenMask = 0;
            HeaderContentDto headerContentDto = null;
            int height = 0;
            List list = null;
            // Loops until decodeElementIndex returns -1, which means no elements are left; an
            // element that arrives twice is overwritten, and its prior value is passed back to the
            // decoder.
            while (reading) {
                int index = beginStructure.decodeElementIndex(descriptor);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    headerContentDto = (HeaderContentDto) beginStructure.decodeNullableSerializableElement(descriptor, 0, serializers[0], headerContentDto);
                    seenMask |= 1;
                } else if (index == 1) {
                    height = beginStructure.decodeIntElement(descriptor, 1);
                    seenMask |= 2;
                } else if (index == 2) {
                    list = (List) beginStructure.decodeSerializableElement(descriptor, 2, serializers[2], list);
                    seenMask |= 4;
                } else {
                    // Any index outside 0 to 2 ends decoding with an error instead of skipping the
                    // element.
                    throw new UnknownFieldException(index);
                }
            }
            beginStructure.endStructure(descriptor);
            return new HeaderRowDto(seenMask, headerContentDto, height, list);
        }

        @Override
        public final void serialize(Encoder encoder, Object value) {
            HeaderRowDto headerRowDto = (HeaderRowDto) value;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(headerRowDto, "value");
            PluginGeneratedSerialDescriptor descriptor = Serializer.descriptor;
            CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
            HeaderRowDto.write$Self(headerRowDto, beginStructure, descriptor);
            beginStructure.endStructure(descriptor);
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            KSerializer<Object>[] serializers = HeaderRowDto.childSerializers;
            // Background is wrapped as nullable here, matching the nullable decode and encode
            // calls used for element 0.
            return new KSerializer[]{kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(serializers[0]), IntSerializer.INSTANCE, serializers[2]};
        }
    }

    /**
     * Used by deserialize, and every bit of 7 must be set. For example, input without height gives
     * seenMask 5; 5 & 7 is 5, not 7, so a MissingFieldException naming the absent field is thrown.
     */
    public HeaderRowDto(int seenMask, HeaderContentDto background, int height, List columns) {
        if (7 != (seenMask & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 7, Serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.background = background;
        this.height = height;
        this.columns = columns;
    }

    /**
     * Writes all three elements unconditionally, even a null background, so the output always has
     * the full field set that the decoder demands.
     */
    public static final void write$Self(HeaderRowDto headerRowDto, CompositeEncoder compositeEncoder, PluginGeneratedSerialDescriptor serialDescriptor) {
        KSerializer<Object>[] serializers = childSerializers;
        compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 0, serializers[0], headerRowDto.background);
        compositeEncoder.encodeIntElement(serialDescriptor, 1, headerRowDto.height);
        compositeEncoder.encodeSerializableElement(serialDescriptor, 2, serializers[2], headerRowDto.columns);
    }

    public static final class Companion {

        public final KSerializer<HeaderRowDto> serializer() {
            return Serializer.INSTANCE;
        }
    }

    static {
        KSerializer[] serializers = new KSerializer[3];
        HeaderContentDto.HeaderContentDtoSerializers headerContentDtoCompanion = HeaderContentDto.Companion;
        serializers[0] = headerContentDtoCompanion.serializer();
        serializers[1] = null;
        // Columns are a list whose items use the same HeaderContentDto serializer as background.
        serializers[2] = new ArrayListSerializer(headerContentDtoCompanion.serializer());
        childSerializers = serializers;
    }

    public final HeaderContentDto getBackground() {
        return this.background;
    }

    public final List<HeaderContentDto> getColumns() {
        return this.columns;
    }

    public final int getHeight() {
        return this.height;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HeaderRowDto)) {
            return false;
        }
        HeaderRowDto headerRowDto = (HeaderRowDto) obj;
        // Background is compared null-safely, height by value and columns by list equality; the
        // first difference returns false.
        if (!Intrinsics.areEqual((Object) this.background, (Object) headerRowDto.background)) {
            return false;
        }
        if (this.height != headerRowDto.height) {
            return false;
        }
        return Intrinsics.areEqual((Object) this.columns, (Object) headerRowDto.columns);
    }

    @Override
    public final int hashCode() {
        HeaderContentDto headerContentDto = this.background;
        // Standard 31-based combination, where a null background adds 0. With background hash 0,
        // height 2 and columns hash 5, the result is (0*31+2)*31+5 = 67.
        return ((((headerContentDto == null ? 0 : headerContentDto.hashCode()) * 31) + Integer.hashCode(this.height)) * 31) + this.columns.hashCode();
    }

    @Override
    public final String toString() {
        HeaderContentDto headerContentDto = this.background;
        int height = this.height;
        List<HeaderContentDto> list = this.columns;
        return "HeaderRowDto(background=" + headerContentDto + ", height=" + height + ", columns=" + list + ")";
    }
}
