/*
 * Serializable value of five header content slots: a required background and optional left, top,
 * right and bottom edges, with a hand-wired kotlinx.serialization serializer. Decoding records
 * which elements were present in a bit mask. The mask constructor uses that mask to fill absent
 * edges with InheritHeaderContentDto.INSTANCE and to reject input lacking the background. Encoding
 * through writeSelf omits edges equal to that inherit value unless the format asks for defaults,
 * so a round trip restores them. All five slots share one HeaderContentDto serializer held in
 * childSerializers.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

@WithSerializer
public final class HeaderCompilation {
    /**
     * Entry point the serialization runtime uses to find the serializer for this type.
     */
    public static final Companion Companion = new Companion();
    /**
     * Indexed by element position 0 to 4 in descriptor order. It is filled by the static block
     * below and read by deserialize, childSerializers() and writeSelf, so its order must match the
     * addElement calls.
     */
    public static final KSerializer<Object>[] childSerializers;
    /**
     * Nullable: the mask constructor stores whatever was decoded, and the plain constructor
     * performs no null checks.
     */
    private final HeaderContentDto background;
    /**
     * Each edge slot falls back to InheritHeaderContentDto.INSTANCE when absent from decoded
     * input.
     */
    private final HeaderContentDto left;
    private final HeaderContentDto top;
    private final HeaderContentDto right;
    private final HeaderContentDto bottom;

    public static final class Companion {
        public final KSerializer<HeaderCompilation> serializer() {
            return HeaderCompilationSerializer.INSTANCE;
        }
    }

    /**
     * Stateless singleton whose descriptor is built once in its static block.
     */
    public static final class HeaderCompilationSerializer implements GeneratedSerializer {
        public static final HeaderCompilationSerializer INSTANCE = new HeaderCompilationSerializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // Declares five elements. The second addElement argument marks optionality, so
            // background is required and the four edges may be omitted.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor =
                    new PluginGeneratedSerialDescriptor("de.rendavia.mobility.ticket.common.HeaderCompilationDto", INSTANCE, 5);
            pluginGeneratedSerialDescriptor.addElement("background", false);
            pluginGeneratedSerialDescriptor.addElement("left", true);
            pluginGeneratedSerialDescriptor.addElement("top", true);
            pluginGeneratedSerialDescriptor.addElement("right", true);
            pluginGeneratedSerialDescriptor.addElement("bottom", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
            // Reads elements in whatever order the format supplies until decodeElementIndex
            // returns -1, setting one mask bit per element: background 1, left 2, top 4, right 8,
            // bottom 16. For input carrying only background and top, the mask ends as 1 | 4 = 5.
            CompositeDecoder beginStructure = decoder.beginStructure(pluginGeneratedSerialDescriptor);
            KSerializer<Object>[] kSerializerArr = HeaderCompilation.childSerializers;
            beginStructure.decodeSequentially();
            HeaderContentDto headerContentDto = null;
            HeaderContentDto headerContentDto2 = null;
            HeaderContentDto headerContentDto3 = null;
            HeaderContentDto headerContentDto4 = null;
            HeaderContentDto headerContentDto5 = null;
            int i = 0;
            boolean z = true;
            while (z) {
                int decodeElementIndex = beginStructure.decodeElementIndex(pluginGeneratedSerialDescriptor);
                if (decodeElementIndex != -1) {
                    if (decodeElementIndex == 0) {
                        // The value decoded so far is passed as the previous value, so a repeated
                        // key is simply read again and its bit stays set.
                        headerContentDto = (HeaderContentDto) beginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 0, kSerializerArr[0], headerContentDto);
                        i |= 1;
                    } else if (decodeElementIndex == 1) {
                        headerContentDto2 = (HeaderContentDto) beginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 1, kSerializerArr[1], headerContentDto2);
                        i |= 2;
                    } else if (decodeElementIndex == 2) {
                        headerContentDto3 = (HeaderContentDto) beginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 2, kSerializerArr[2], headerContentDto3);
                        i |= 4;
                    } else if (decodeElementIndex == 3) {
                        headerContentDto4 = (HeaderContentDto) beginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 3, kSerializerArr[3], headerContentDto4);
                        i |= 8;
                    } else if (decodeElementIndex == 4) {
                        headerContentDto5 = (HeaderContentDto) beginStructure.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 4, kSerializerArr[4], headerContentDto5);
                        i |= 16;
                    } else {
                        // An index outside 0 to 4 is rejected rather than skipped.
                        throw new UnknownFieldException(decodeElementIndex);
                    }
                } else {
                    z = false;
                }
            }
            beginStructure.endStructure(pluginGeneratedSerialDescriptor);
            // The mask, not whether a local is null, tells the constructor which edges were
            // absent. An edge explicitly decoded as null therefore stays null instead of becoming
            // the inherit default.
            return new HeaderCompilation(i, headerContentDto, headerContentDto2, headerContentDto3, headerContentDto4, headerContentDto5);
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            return EmptyArrays.emptyItems;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // Wraps each shared serializer as nullable so null is accepted for every element,
            // matching the decodeNullableSerializableElement calls in deserialize.
            KSerializer<Object>[] kSerializerArr = HeaderCompilation.childSerializers;
            return new KSerializer[]{BuiltinSerializersKt.getNullable(kSerializerArr[0]), BuiltinSerializersKt.getNullable(kSerializerArr[1]),
                    BuiltinSerializersKt.getNullable(kSerializerArr[2]), BuiltinSerializersKt.getNullable(kSerializerArr[3]),
                    BuiltinSerializersKt.getNullable(kSerializerArr[4])};
        }

        @Override
        public final void serialize(Encoder encoder, Object value) {
            // Brackets writeSelf between beginStructure and endStructure on the same descriptor;
            // writeSelf itself opens no structure.
            HeaderCompilation headerCompilation = (HeaderCompilation) value;
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
            CompositeEncoder beginStructure = encoder.beginStructure(pluginGeneratedSerialDescriptor);
            HeaderCompilation.writeSelf(headerCompilation, beginStructure, pluginGeneratedSerialDescriptor);
            beginStructure.endStructure(pluginGeneratedSerialDescriptor);
        }
    }

    static {
        // Runs during class initialisation, before any serializer method can read the array,
        // because HeaderCompilationSerializer reaches it through this class.
        KSerializer[] kSerializerArr = new KSerializer[5];
        HeaderContentDto.HeaderContentDtoSerializers headerContentDtoSerializers = HeaderContentDto.Companion;
        kSerializerArr[0] = headerContentDtoSerializers.serializer();
        kSerializerArr[1] = headerContentDtoSerializers.serializer();
        kSerializerArr[2] = headerContentDtoSerializers.serializer();
        kSerializerArr[3] = headerContentDtoSerializers.serializer();
        kSerializerArr[4] = headerContentDtoSerializers.serializer();
        childSerializers = kSerializerArr;
    }

    /**
     * Used by deserialize with the presence mask i. Bit 1 must be set, or
     * throwMissingFieldException reports the missing background against the descriptor. Each clear
     * edge bit replaces the passed value with the inherit default. Continuing the mask-5 example,
     * background and top come from input, while left, right and bottom become
     * InheritHeaderContentDto.INSTANCE.
     */
    public HeaderCompilation(int i, HeaderContentDto headerContentDto, HeaderContentDto headerContentDto2, HeaderContentDto headerContentDto3,
                             HeaderContentDto headerContentDto4, HeaderContentDto headerContentDto5) {
        if (1 != (i & 1)) {
            PluginExceptionsKt.throwMissingFieldException(i, 1, HeaderCompilationSerializer.descriptor);
            throw null;
        }
        this.background = headerContentDto;
        if ((i & 2) == 0) {
            headerContentDto2 = HeaderContentDto.InheritHeaderContentDto.INSTANCE;
        }
        this.left = headerContentDto2;
        if ((i & 4) == 0) {
            headerContentDto3 = HeaderContentDto.InheritHeaderContentDto.INSTANCE;
        }
        this.top = headerContentDto3;
        if ((i & 8) == 0) {
            headerContentDto4 = HeaderContentDto.InheritHeaderContentDto.INSTANCE;
        }
        this.right = headerContentDto4;
        if ((i & 16) == 0) {
            headerContentDto5 = HeaderContentDto.InheritHeaderContentDto.INSTANCE;
        }
        this.bottom = headerContentDto5;
    }

    /**
     * Stores the five values exactly as given, with no defaults and no null checks.
     */
    public HeaderCompilation(HeaderContentDto background, HeaderContentDto left, HeaderContentDto top, HeaderContentDto right,
                             HeaderContentDto bottom) {
        this.background = background;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    // Keeps the background and replaces the four edges.
    public static HeaderCompilation copy(HeaderCompilation headerCompilationDto, HeaderContentDto left, HeaderContentDto top,
                                          HeaderContentDto right, HeaderContentDto bottom) {
        HeaderContentDto background = headerCompilationDto.background;
        return new HeaderCompilation(background, left, top, right, bottom);
    }

    // Writes the background always and each edge only when it differs from the inherit default.
    public static final void writeSelf(HeaderCompilation headerCompilationDto, CompositeEncoder compositeEncoder,
                                       PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor) {
        KSerializer<Object>[] kSerializerArr = childSerializers;
        compositeEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 0, kSerializerArr[0], headerCompilationDto.background);
        // shouldEncodeElementDefault lets the format demand default values. Otherwise an edge
        // equal to the inherit default is left out, and decoding puts that default back because
        // its mask bit stays clear.
        boolean zShouldEncodeElementDefault = compositeEncoder.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 1);
        HeaderContentDto.InheritHeaderContentDto inheritHeaderContentDto = HeaderContentDto.InheritHeaderContentDto.INSTANCE;
        if (zShouldEncodeElementDefault || !Intrinsics.areEqual(headerCompilationDto.left, inheritHeaderContentDto)) {
            compositeEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 1, kSerializerArr[1],
                    headerCompilationDto.left);
        }
        if (compositeEncoder.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 2) || !Intrinsics.areEqual(headerCompilationDto.top, inheritHeaderContentDto)) {
            compositeEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 2, kSerializerArr[2], headerCompilationDto.top);
        }
        if (compositeEncoder.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 3) || !Intrinsics.areEqual(headerCompilationDto.right, inheritHeaderContentDto)) {
            compositeEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 3, kSerializerArr[3], headerCompilationDto.right);
        }
        // The bottom check is inverted into an early return. It skips the last write exactly when
        // the condition that writes each other edge would be false.
        if (!compositeEncoder.shouldEncodeElementDefault(pluginGeneratedSerialDescriptor, 4) && Intrinsics.areEqual(headerCompilationDto.bottom, inheritHeaderContentDto)) {
            return;
        }
        compositeEncoder.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 4, kSerializerArr[4], headerCompilationDto.bottom);
    }

    public final HeaderContentDto getBackground() {
        return background;
    }

    public final HeaderContentDto getBottom() {
        return bottom;
    }

    public final HeaderContentDto getLeft() {
        return left;
    }

    public final HeaderContentDto getRight() {
        return right;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof HeaderCompilation)) {
            return false;
        }
        HeaderCompilation other = (HeaderCompilation) o;
        if (!Intrinsics.areEqual(this.background, other.background)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.left, other.left)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.top, other.top)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.right, other.right)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bottom, other.bottom)) {
            return false;
        }
        return true;
    }


    public final HeaderContentDto getTop() {
        return top;
    }

    @Override
    public final int hashCode() {
        int result;
        HeaderContentDto headerContentDto = this.background;
        int hashCode = 0;
        if (headerContentDto == null) {
            result = 0;
        } else {
            result = headerContentDto.hashCode();
        }
        // A 31-multiplier fold over background, left, top, right and bottom, with null counted as
        // 0. With hashes b, l, t, r, o the result is (((b*31 + l)*31 + t)*31 + r)*31 + o, and five
        // null slots give 0.
        int i = result * 31;
        HeaderContentDto hashCode2 = this.left;
        int i2 = (i + (hashCode2 == null ? 0 : hashCode2.hashCode())) * 31;
        HeaderContentDto hashCode3 = this.top;
        int i3 = (i2 + (hashCode3 == null ? 0 : hashCode3.hashCode())) * 31;
        HeaderContentDto hashCode4 = this.right;
        int i4 = (i3 + (hashCode4 == null ? 0 : hashCode4.hashCode())) * 31;
        HeaderContentDto hashCode5 = this.bottom;
        if (hashCode5 != null) {
            hashCode = hashCode5.hashCode();
        }
        return i4 + hashCode;
    }

    @Override
    public final String toString() {
        HeaderContentDto headerContentDto = this.background;
        HeaderContentDto headerContentDto2 = this.left;
        HeaderContentDto headerContentDto3 = this.top;
        HeaderContentDto headerContentDto4 = this.right;
        HeaderContentDto headerContentDto5 = this.bottom;
        StringBuilder sb = new StringBuilder("HeaderCompilationDto(background=");
        sb.append(headerContentDto);
        sb.append(", left=");
        sb.append(headerContentDto2);
        sb.append(", top=");
        sb.append(headerContentDto3);
        sb.append(", right=");
        sb.append(headerContentDto4);
        sb.append(", bottom=");
        sb.append(headerContentDto5);
        sb.append(")");
        return sb.toString();
    }
}
