package app.core;

import kotlinx.serialization.KSerializer;

import java.util.List;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginExceptionsKt;

/**
 * Holds one required list, "items", which the Serializer below reads and writes as element 0.
 */
@SerializableType
public final class MessagesResponseDto {

    public final List<MessageDto> getItems() {
        return this.items;
    }

    @Override
    public final int hashCode() {
        return this.items.hashCode();
    }

    @Override
    public final String toString() {
        return StringParts.concat("MessagesResponseDto(items=", this.items, ")");
    }

    private final List<MessageDto> items;
    public static final MessagesResponseDto.Companion Companion = new MessagesResponseDto.Companion();
    /**
     * Index 0 matches the items element of the descriptor.
     */
    public static final KSerializer<Object>[] $childSerializers = new KSerializer[]{
            new ListElementSerializer(MessageDto.MessageDtoSerializer.INSTANCE)};

    /**
     * seen1 is the bitmask of fields that were present during decoding. Bit 0 stands for items,
     * and if it is clear a missing-field error is thrown instead of storing null.
     */
    public MessagesResponseDto(int seen1, List items) {
        if ((seen1 & 1) == 0) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 1, Serializer.descriptor);
        }

        this.items = items;
    }

    /**
     * Writes only items, through the list serializer built on MessageDto's serializer.
     */
    public static final void write$Self(MessagesResponseDto self, StructureEncoder output, GeneratedDescriptor serialDesc) {
        output.encodeSerializableElement(serialDesc, 0, $childSerializers[0], self.items);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof MessagesResponseDto)) {
            return false;
        } else {
            MessagesResponseDto that = (MessagesResponseDto) other;
            return Checks.equal(this.items, that.items);
        }
    }

    public static final class Serializer implements PluginSerializer {

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            return EmptyArrays.emptyItems;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            return new KSerializer[]{MessagesResponseDto.$childSerializers[0]};
        }

        static {
            Serializer serializer = new Serializer();
            INSTANCE = serializer;
            // Declares exactly one element, "items", and marks it as not optional.
            GeneratedDescriptor desc = new GeneratedDescriptor("de.rendavia.mobileservice.messages.dto.MessagesResponseDto", serializer, 1);
            desc.addElement("items", false);
            descriptor = desc;
        }

        @Override
        public final void serialize(Encoder encoder, Object value) {
            MessagesResponseDto self = (MessagesResponseDto) value;
            Checks.paramNotNull(encoder, "encoder");
            Checks.paramNotNull(self, "value");
            GeneratedDescriptor serialDesc = descriptor;
            StructureEncoder output = encoder.beginStructure(serialDesc);
            MessagesResponseDto.write$Self(self, output, serialDesc);
            output.endStructure(serialDesc);
        }

        @Override
        public final TypeDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            Checks.paramNotNull(decoder, "decoder");
            GeneratedDescriptor desc = descriptor;
            StructureDecoder input = decoder.beginStructure(desc);
            KSerializer<Object>[] childSerializers = MessagesResponseDto.$childSerializers;
            input.decodeSequentially();
            boolean reading = true;
            List items = null;
            int seen = 0;
            while (reading) {
                // -1 marks the end of the structure. Any index other than 0 is unknown for this
                // one-field type and throws.
                int index = input.decodeElementIndex(desc);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        items = (List) input.decodeSerializableElement(desc, 0, childSerializers[0], items);
                        seen |= 1;
                        break;
                    default:
                        throw new UnknownElementException(index);
                }
            }

            input.endStructure(desc);
            // Passing seen lets the constructor reject input that never contained items.
            return new MessagesResponseDto(seen, items);
        }

        public Serializer() {}

        public static final MessagesResponseDto.Serializer INSTANCE;
        public static final GeneratedDescriptor descriptor;
    }

    public static final class Companion {

        /**
         * Returns the shared Serializer instance.
         */
        public final KSerializer<MessagesResponseDto> serializer() {
            return (KSerializer) MessagesResponseDto.Serializer.INSTANCE;
        }
    }
}
