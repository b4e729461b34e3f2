/*
 * Holds the items list of a messages response together with its generated kotlinx.serialization
 * serializer. Serializer.deserialize reads element indices until the end marker, decodes the list
 * with the shared child serializer and records in a bitmask which fields it has seen. The
 * constructor then rejects input in which items is missing. Serializer.serialize opens a structure
 * and writes the single element through write$Self. Companion.serializer returns the one
 * Serializer instance created in the static initializer.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.KSerializer;

import java.util.List;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class MessagesResponseDto {

    public final List<MessageDto> getItems() {
        return this.items;
    }

    /**
     * Equality and hash depend on items alone.
     */
    @Override
    public final int hashCode() {
        return this.items.hashCode();
    }

    @Override
    public final String toString() {
        return "MessagesResponseDto(items=" + this.items + ")";
    }

    private final List<MessageDto> items;
    public static final MessagesResponseDto.Companion Companion = new MessagesResponseDto.Companion();
    /**
     * Index 0 is the list serializer for items, built on MessageDto's serializer; write$Self and
     * deserialize both use it, so reading and writing share one encoding.
     */
    public static final KSerializer<Object>[] $childSerializers = new KSerializer[]{
            new ArrayListSerializer(MessageDto.MessageDtoSerializer.INSTANCE)};

    /**
     * Bit 0 of seen1 marks that items was decoded. Without it the constructor throws a
     * missing-field exception built from the descriptor; otherwise items is stored as given.
     */
    public MessagesResponseDto(int seen1, List items) {
        if ((seen1 & 1) == 0) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 1, Serializer.descriptor);
        }

        this.items = items;
    }

    /**
     * Writes items as element 0 on every call, since the field has no default that could be
     * skipped.
     */
    public static final void write$Self(MessagesResponseDto self, CompositeEncoder output, PluginGeneratedSerialDescriptor serialDesc) {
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
            return Intrinsics.areEqual(this.items, that.items);
        }
    }

    public static final class Serializer implements GeneratedSerializer {

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            // The class has no type parameters.
            return EmptyArrays.emptyItems;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            return new KSerializer[]{MessagesResponseDto.$childSerializers[0]};
        }

        static {
            // The descriptor is built with this same instance and declares exactly one element,
            // items; the false marks it as not optional.
            Serializer serializer = new Serializer();
            INSTANCE = serializer;
            PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("de.rendavia.mobileservice.messages.dto.MessagesResponseDto", serializer, 1);
            desc.addElement("items", false);
            descriptor = desc;
        }

        @Override
        public final void serialize(Encoder encoder, Object value) {
            MessagesResponseDto self = (MessagesResponseDto) value;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(self, "value");
            PluginGeneratedSerialDescriptor serialDesc = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            MessagesResponseDto.write$Self(self, output, serialDesc);
            output.endStructure(serialDesc);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor desc = descriptor;
            CompositeDecoder input = decoder.beginStructure(desc);
            KSerializer<Object>[] childSerializers = MessagesResponseDto.$childSerializers;
            input.decodeSequentially();
            boolean reading = true;
            List items = null;
            int seen = 0;
            // Each pass asks the decoder for the next element index; -1 marks the end of the
            // structure.
            while (reading) {
                int index = input.decodeElementIndex(desc);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        // A repeated items key decodes again with the earlier value passed in and
                        // sets the same bit.
                        items = (List) input.decodeSerializableElement(desc, 0, childSerializers[0], items);
                        seen |= 1;
                        break;
                    // Any index other than 0 and -1 throws UnknownFieldException.
                    default:
                        throw new UnknownFieldException(index);
                }
            }

            input.endStructure(desc);
            // Passing seen lets the constructor reject input in which items never appeared.
            return new MessagesResponseDto(seen, items);
        }

        public Serializer() {}

        public static final MessagesResponseDto.Serializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;
    }

    public static final class Companion {

        public final KSerializer<MessagesResponseDto> serializer() {
            // Returns the shared INSTANCE cast to the typed serializer interface.
            return (KSerializer) MessagesResponseDto.Serializer.INSTANCE;
        }
    }
}
