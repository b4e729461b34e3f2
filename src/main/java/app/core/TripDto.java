/*
 * Immutable record of a trip's name, description, validity start and end, validity text and ticket
 * strings, with a kotlinx.serialization serializer. Encoding goes through write$Self, which skips
 * an element that still holds its default unless the encoder asks for defaults. Decoding reads
 * elements by index, sets one bit per element received, and passes the mask to the mask
 * constructor. That constructor gives null or an empty list to anything missing. The descriptor's
 * element order fixes the indices and bits: name, description, validFrom, validTo, validityText,
 * tickets.
 */
package app.core;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;

@Serializable
public final class TripDto {
    private final String description;
    private final String name;
    private final List<String> tickets;
    private final LocalDateTime validFrom;
    private final LocalDateTime validTo;
    private final String validityText;
    public static final TripDtoCompanion Companion = new TripDtoCompanion();
    /**
     * Only index 5 is filled: the tickets list serializer, shared by childSerializers, deserialize
     * and write$Self. The other elements use serializers built where they are needed.
     */
    public static final KSerializer<Object>[] $childSerializers = new KSerializer[]{null, null, null, null, null, new ArrayListSerializer(StringSerializer.INSTANCE)};

    public static final class TripDtoCompanion {
        /**
         * Always returns the same serializer singleton.
         */
        public final KSerializer<TripDto> serializer() {
            return TripDto.TripDtoSerializer.INSTANCE;
        }
    }

    public static final class TripDtoSerializer implements GeneratedSerializer {
        public static final TripDtoSerializer INSTANCE = new TripDtoSerializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // Six elements, each added with true to mark it optional, so input may leave out any
            // of them.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("de.rendavia.mobileservice.sync.dto.TripDto", INSTANCE, 6);
            serialDescriptor.addElement("name", true);
            serialDescriptor.addElement("description", true);
            serialDescriptor.addElement("validFrom", true);
            serialDescriptor.addElement("validTo", true);
            serialDescriptor.addElement("validityText", true);
            serialDescriptor.addElement("tickets", true);
            descriptor = serialDescriptor;
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // The array's order must match the descriptor. The first five serializers are
            // nullable; tickets is not.
            KSerializer[] serializerArr = $childSerializers;
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            return new KSerializer[]{BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(LocalDateTimeSerializer.INSTANCE), BuiltinSerializersKt.getNullable(LocalDateTimeSerializer.INSTANCE), BuiltinSerializersKt.getNullable(stringSerializer), serializerArr[5]};
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor descriptor = TripDtoSerializer.descriptor;
            CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
            KSerializer<Object>[] kSerializerArr = TripDto.$childSerializers;
            // Its result is ignored, so decoding always goes through the index-driven loop below.
            beginStructure.decodeSequentially();
            String str = null;
            String str2 = null;
            LocalDateTime localDateTime = null;
            LocalDateTime localDateTime2 = null;
            String str3 = null;
            List list = null;
            // Bit mask of the elements received: element n sets bit 2^n. For example, name and
            // tickets alone give 1 | 32 = 33.
            int i = 0;
            boolean z = true;
            // Repeats until decodeElementIndex returns -1, the end-of-structure marker.
            while (z) {
                int decodeElementIndex = beginStructure.decodeElementIndex(descriptor);
                switch (decodeElementIndex) {
                    case -1:
                        z = false;
                        break;
                    case 0:
                        // The previous value is passed in, and a repeated element overwrites it;
                        // its bit is simply set again.
                        str = beginStructure.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, str);
                        i |= 1;
                        break;
                    case 1:
                        str2 = beginStructure.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, str2);
                        i |= 2;
                        break;
                    case 2:
                        localDateTime = beginStructure.decodeNullableSerializableElement(descriptor, 2, LocalDateTimeSerializer.INSTANCE, localDateTime);
                        i |= 4;
                        break;
                    case 3:
                        localDateTime2 = beginStructure.decodeNullableSerializableElement(descriptor, 3, LocalDateTimeSerializer.INSTANCE, localDateTime2);
                        i |= 8;
                        break;
                    case 4:
                        str3 = beginStructure.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, str3);
                        i |= 16;
                        break;
                    case 5:
                        list = (List) beginStructure.decodeSerializableElement(descriptor, 5, kSerializerArr[5], list);
                        i |= 32;
                        break;
                    default:
                        // Any index outside 0 to 5 stops decoding with an exception.
                        throw new UnknownFieldException(decodeElementIndex);
                }
            }

            beginStructure.endStructure(descriptor);
            // The mask, not the argument values, decides which fields keep their decoded values.
            return new TripDto(i, str, str2, localDateTime, localDateTime2, str3, list);
        }

        @Override
        public final void serialize(Encoder encoder, Object value) {
            TripDto tripDto = (TripDto) value;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(tripDto, "value");
            PluginGeneratedSerialDescriptor descriptor = TripDtoSerializer.descriptor;
            CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
            TripDto.write$Self(tripDto, beginStructure, descriptor);
            beginStructure.endStructure(descriptor);
        }
    }

    /**
     * Each bit of i says whether its argument was received; an absent element becomes null, and
     * absent tickets a new empty list. For example, i = 5 keeps name and validFrom and nulls
     * description, validTo and validityText.
     */
    public TripDto(int i, String str, String str2, @Serializable(with=LocalDateTimeSerializer.class) LocalDateTime localDateTime, @Serializable(with=LocalDateTimeSerializer.class) LocalDateTime localDateTime2, String str3, List list) {
        if ((i & 1) == 0) {
            name = null;
        } else {
            name = str;
        }
        if ((i & 2) == 0) {
            description = null;
        } else {
            description = str2;
        }
        if ((i & 4) == 0) {
            validFrom = null;
        } else {
            validFrom = localDateTime;
        }
        if ((i & 8) == 0) {
            validTo = null;
        } else {
            validTo = localDateTime2;
        }
        if ((i & 16) == 0) {
            validityText = null;
        } else {
            validityText = str3;
        }
        if ((i & 32) == 0) {
            tickets = new ArrayList();
        } else {
            tickets = list;
        }
    }

    /**
     * Same defaults as the mask constructor with a zero mask.
     */
    public TripDto() {
        List<String> list = new ArrayList<>();
        name = null;
        description = null;
        validFrom = null;
        validTo = null;
        validityText = null;
        tickets = list;
    }

    /**
     * Writes an element only if it differs from its default, unless shouldEncodeElementDefault
     * asks for it. With defaults not requested, a TripDto built with the no-argument constructor
     * writes no elements.
     */
    public static final void write$Self(TripDto self, CompositeEncoder output, PluginGeneratedSerialDescriptor serialDesc) {
        KSerializer<Object>[] kSerializerArr = $childSerializers;
        StringSerializer stringSerializer = StringSerializer.INSTANCE;

        if (output.shouldEncodeElementDefault(serialDesc, 0) || self.name != null) {
            output.encodeNullableSerializableElement(serialDesc, 0, stringSerializer, self.name);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 1) || self.description != null) {
            output.encodeNullableSerializableElement(serialDesc, 1, stringSerializer, self.description);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 2) || self.validFrom != null) {
            output.encodeNullableSerializableElement(serialDesc, 2, LocalDateTimeSerializer.INSTANCE, self.validFrom);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 3) || self.validTo != null) {
            output.encodeNullableSerializableElement(serialDesc, 3, LocalDateTimeSerializer.INSTANCE, self.validTo);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 4) || self.validityText != null) {
            output.encodeNullableSerializableElement(serialDesc, 4, stringSerializer, self.validityText);
        }
        // List equality compares contents, so any empty tickets list counts as the default and is
        // skipped.
        if (output.shouldEncodeElementDefault(serialDesc, 5) || !Intrinsics.areEqual(self.tickets, new ArrayList())) {
            output.encodeSerializableElement(serialDesc, 5, kSerializerArr[5], self.tickets);
        }
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getName() {
        return this.name;
    }

    public final List<String> getTickets() {
        return this.tickets;
    }

    public final LocalDateTime getValidFrom() {
        return this.validFrom;
    }

    public final LocalDateTime getValidTo() {
        return this.validTo;
    }

    /**
     * Compares all six fields by value; two null fields count as equal.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TripDto)) {
            return false;
        }
        TripDto other = (TripDto) obj;
        if (!Intrinsics.areEqual(this.name, other.name) || !Intrinsics.areEqual(this.description, other.description) || !Intrinsics.areEqual(this.validFrom, other.validFrom) || !Intrinsics.areEqual(this.validTo, other.validTo) || !Intrinsics.areEqual(this.validityText, other.validityText) || !Intrinsics.areEqual(this.tickets, other.tickets)) {
            return false;
        }
        return true;
    }

    public final String getValidityText() {
        return this.validityText;
    }

    /**
     * Folds the field hashes in declaration order with factor 31, counting null as 0. Every field
     * is included, so the result agrees with equals.
     */
    public final int hashCode() {
        String str = this.name;
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.description;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        LocalDateTime localDateTime = this.validFrom;
        int hashCode3 = (hashCode2 + (localDateTime == null ? 0 : localDateTime.hashCode())) * 31;
        LocalDateTime localDateTime2 = this.validTo;
        int hashCode4 = (hashCode3 + (localDateTime2 == null ? 0 : localDateTime2.hashCode())) * 31;
        String str3 = this.validityText;
        return this.tickets.hashCode() + ((hashCode4 + (str3 != null ? str3.hashCode() : 0)) * 31);
    }

    /**
     * Lists every field, including nulls, in the form TripDto(name=..., ...).
     */
    public final String toString() {
        String str = this.name;
        String str2 = this.description;
        LocalDateTime localDateTime = this.validFrom;
        LocalDateTime localDateTime2 = this.validTo;
        String str3 = this.validityText;
        List<String> list = this.tickets;
        StringBuilder sb = new StringBuilder("TripDto(name=");
        sb.append(str);
        sb.append(", description=");
        sb.append(str2);
        sb.append(", validFrom=");
        sb.append(localDateTime);
        sb.append(", validTo=");
        sb.append(localDateTime2);
        sb.append(", validityText=");
        sb.append(str3);
        sb.append(", tickets=");
        sb.append(list);
        sb.append(")");
        return sb.toString();
    }
}
