/*
 * An immutable ticket transfer object with five properties and a kotlinx.serialization serializer
 * written out by hand. Deserialization reads elements in any order into locals and records each
 * index in a bitmask. The bitmask constructor then checks that the required elements are present
 * and fills in defaults for the optional ones. Serialization goes through write$Self, which leaves
 * out default-valued optional elements unless the encoder asks for them. Element indices 0 to 4
 * (type, header, images, styles, pages) must match in the descriptor, childSerializers, the decode
 * switch and write$Self.
 */
package app.core;

import java.util.List;
import java.util.Map;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.LinkedHashMapSerializer;

/**
 * After deserialization, header, styles and pages are present; type may be null; and images is at
 * least an empty map.
 */
@WithSerializer
public final class TicketDto2 {
    /**
     * Optional and nullable; when it is absent from the input it stays null.
     */
    private final String type;

    private final TicketLayout header;

    /**
     * Optional; when it is absent the value is an empty map, and an empty map is not written out
     * again by default.
     */
    private final Map<String, String> images;

    private final StylesDto styles;

    private final List<String> pages;

    public final String getType() {
        return type;
    }

    public final TicketLayout getHeader() {
        return header;
    }

    public final Map<String, String> getImages() {
        return images;
    }

    public final List<String> getPages() {
        return pages;
    }

    public final StylesDto getStyles() {
        return styles;
    }

    /**
     * A stateless singleton shared through INSTANCE and Companion.serializer().
     */
    public static final class TicketDtoSerializer implements GeneratedSerializer {
        public static final TicketDtoSerializer INSTANCE = new TicketDtoSerializer();

        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // The declared element count of 5 must match the addElement calls. The second argument
            // marks an element as optional, which is true only for type and images.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("de.rendavia.mobility.ticket.common.TicketDto", INSTANCE, 5);
            pluginGeneratedSerialDescriptor.addElement("type", true);
            pluginGeneratedSerialDescriptor.addElement("header", false);
            pluginGeneratedSerialDescriptor.addElement("images", true);
            pluginGeneratedSerialDescriptor.addElement("styles", false);
            pluginGeneratedSerialDescriptor.addElement("pages", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        @SuppressWarnings("rawtypes")
        public final KSerializer<?>[] childSerializers() {
            // Slot 0 is a nullable string serializer and slot 3 is the styles serializer, both
            // built here because the shared array holds null at those indices; slots 1, 2 and 4
            // come from that array.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), childSerializers[1], childSerializers[2], StylesDto.StylesDtoSerializer.INSTANCE, childSerializers[4]};
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
            CompositeDecoder object = decoder.beginStructure(pluginGeneratedSerialDescriptor);
            KSerializer<Object>[] kSerializerArr = childSerializers;
            object.decodeSequentially();
            // Bit n is set once element n is decoded; an input with type, header, styles and pages
            // gives 1|2|8|16 = 27.
            int seen = 0;
            String s = null;
            TicketLayout ticketLayout = null;
            Map map = null;
            StylesDto stylesDto = null;
            List list = null;
            int bit0 = 1;
            while (bit0 != 0) {
                // -1 is CompositeDecoder.DECODE_DONE and ends the loop; any index outside 0..4
                // throws UnknownFieldException.
                int i = object.decodeElementIndex(pluginGeneratedSerialDescriptor);
                if (i != -1) {
                    if (i != 0) {
                        if (i != 1) {
                            if (i != 2) {
                                if (i != 3) {
                                    if (i != 4) {
                                        throw new UnknownFieldException(i);
                                    }
                                    // The earlier value is passed back as the previous value; an
                                    // element that repeats sets the same bit again, which changes
                                    // nothing.
                                    list = (List) object.decodeSerializableElement(pluginGeneratedSerialDescriptor, 4, kSerializerArr[4], list);
                                    seen |= 16;
                                } else {
                                    stylesDto = object.decodeSerializableElement(pluginGeneratedSerialDescriptor, 3, StylesDto.StylesDtoSerializer.INSTANCE, stylesDto);
                                    seen |= 8;
                                }
                            } else {
                                map = (Map) object.decodeSerializableElement(pluginGeneratedSerialDescriptor, 2, kSerializerArr[2], map);
                                seen |= 4;
                            }
                        } else {
                            ticketLayout = (TicketLayout) object.decodeSerializableElement(pluginGeneratedSerialDescriptor, 1, kSerializerArr[1], ticketLayout);
                            seen |= 2;
                        }
                    } else {
                        s = object.decodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 0, StringSerializer.INSTANCE, s);
                        seen |= 1;
                    }
                } else {
                    bit0 = 0;
                }
            }
            object.endStructure(pluginGeneratedSerialDescriptor);
            // Missing required elements are detected by the constructor, not here, so the
            // exception names the fields from the bitmask.
            return new TicketDto2(seen, s, ticketLayout, map, stylesDto, list);
        }

        @Override
        public final void serialize(Encoder encoder, Object value) {
            TicketDto2 ticketDto2 = (TicketDto2) value;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(ticketDto2, "value");
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(pluginGeneratedSerialDescriptor);
            TicketDto2.write$Self(ticketDto2, compositeEncoder, pluginGeneratedSerialDescriptor);
            compositeEncoder.endStructure(pluginGeneratedSerialDescriptor);
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    /**
     * Bitmask constructor used by deserialize. Example: seen = 25 (type, styles, pages, no header)
     * gives 25 & 26 = 24, not 26, so a missing-field error is thrown; seen = 27 passes. The throw
     * after it is never reached, because the helper always throws; it only tells the compiler the
     * branch ends there.
     */
    public TicketDto2(int i, String str, TicketLayout ticketLayout, Map map, StylesDto stylesDto, List list) {
        super();
        // header, styles and pages (mask 26) are required
        if ((i & 26) != 26) {
            PluginExceptionsKt.throwMissingFieldException(i, 26, TicketDtoSerializer.descriptor);
            throw null;
        }
        // The type bit, not the argument, decides: without bit 1 the type is null even if a string
        // was passed.
        if ((i & 1) == 0) {
            this.type = null;
        } else {
            this.type = str;
        }
        this.header = ticketLayout;
        // Without bit 4 the images become an empty map, whatever map was passed.
        if ((i & 4) == 0) {
            this.images = MapsKt.emptyMap();
        } else {
            this.images = map;
        }
        this.styles = stylesDto;
        this.pages = list;
    }

    @SuppressWarnings({"unchecked", "SpellCheckingInspection"})
    public static final void write$Self(TicketDto2 input, CompositeEncoder output, PluginGeneratedSerialDescriptor sd) {
        if (output.shouldEncodeElementDefault(sd, 0) || input.type != null) {
            output.encodeNullableSerializableElement(sd, 0, StringSerializer.INSTANCE, input.type);
        }
        KSerializer[] iterator = childSerializers;
        output.encodeSerializableElement(sd, 1, iterator[1], input.header);
        if (output.shouldEncodeElementDefault(sd, 2) || !Intrinsics.areEqual(input.images, MapsKt.emptyMap())) {
            output.encodeSerializableElement(sd, 2, iterator[2], input.images);
        }
        output.encodeSerializableElement(sd, 3, StylesDto.StylesDtoSerializer.INSTANCE, input.styles);
        output.encodeSerializableElement(sd, 4, iterator[4], input.pages);
    }

    /**
     * Compares all five properties with null-tolerant equality; instanceof is enough because the
     * class is final.
     */
    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof TicketDto2)) {
            return false;
        }
        TicketDto2 ticketDto2 = (TicketDto2)object;
        if (!Intrinsics.areEqual(this.type, ticketDto2.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.header, ticketDto2.header)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.images, ticketDto2.images)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.styles, ticketDto2.styles)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pages, ticketDto2.pages)) {
            return false;
        }
        return true;
    }

    /**
     * Computes ((((type·31 + header)·31 + images)·31 + styles)·31 + pages), with a null type
     * counted as 0. The other four are dereferenced directly, which relies on them being non-null,
     * as deserialize guarantees.
     */
    @Override
    public final int hashCode() {
        String str = this.type;
        int result = str == null ? 0 : str.hashCode();
        result = (result * 31 + header.hashCode()) * 31 + this.images.hashCode();
        result = (result * 31 + this.styles.hashCode()) * 31 + this.pages.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        String str = this.type;
        TicketLayout ticketLayout = this.header;
        Map map = this.images;
        StylesDto stylesDto = this.styles;
        List list = this.pages;
        // The text is labelled TicketDto, not TicketDto2.
        return "TicketDto(type=" + str + ", header=" + ticketLayout + ", images=" + map + ", styles=" + stylesDto + ", pages=" + list + ")";
    }

    public static final Companion Companion = new Companion();

    public static final class Companion {
        /**
         * Returns the shared serializer singleton for callers that look it up through the
         * companion.
         */
        public final KSerializer<TicketDto2> serializer() {
            return TicketDtoSerializer.INSTANCE;
        }
    }

    /**
     * Shared per-index serializers for elements 1, 2 and 4, with null at 0 and 3 because those
     * serializers are supplied inline. The serializer reads this array only when its methods run,
     * so it is filled before use.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static final KSerializer<Object>[] childSerializers = new KSerializer[]{null, TicketLayout.Companion.serializer(), new LinkedHashMapSerializer(StringSerializer.INSTANCE, StringSerializer.INSTANCE), null, new ArrayListSerializer(StringSerializer.INSTANCE)};
}
