/*
 * Holds one message: required id, type, interval and content; an optional from/to window; an
 * optional title; and an optional list of actions. kotlinx.serialization moves it through the
 * nested MessageDtoSerializer. deserialize reads elements by index into locals, records each one
 * in a bit mask, and hands the mask and values to the mask-checking constructor. serialize
 * delegates to writeSelf. The descriptor's element order, the mask bits and the childSerializers
 * table must stay aligned, because element index i always maps to bit 1 << i.
 */
package app.core;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.UnknownFieldException;
import java.time.LocalDateTime;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.ArrayListSerializer;

@WithSerializer
public final class MessageDto {
    /**
     * Null when the actions element was absent from the input or was decoded as an explicit null.
     */
    private final List<MessageActionDto> actions;
    private final String content;
    /**
     * from and to go through LocalDateTimeSerializer in both directions and stay null when their
     * elements are missing.
     */
    private final LocalDateTime from;
    private final String id;
    private final String interval;
    private final LocalDateTime to;
    private final String title;
    private final String type;
    /**
     * Exposes serializer() so callers can fetch MessageDtoSerializer.INSTANCE without naming the
     * nested class.
     */
    public static final MessageDtoCompanion Companion = new MessageDtoCompanion();
    /**
     * Per-element serializer table indexed like the descriptor. Only slot 7 is filled, with a list
     * serializer over MessageActionDto, because the other elements name their serializers
     * directly. writeSelf, childSerializers() and deserialize all read slot 7 from here.
     */
    public static final KSerializer[] childSerializers = {null, null, null, null, null, null, null, new ArrayListSerializer(MessageActionDto.Serializer.INSTANCE)};

    public static final class MessageDtoCompanion {
        public final KSerializer<MessageDto> serializer() {
            return MessageDtoSerializer.INSTANCE;
        }
    }

    /**
     * Called by the deserializer with seen, the mask of elements actually present. Example: input
     * with id, type, interval, title and content gives seen = 1+2+4+32+64 = 103, and 103 & 71 =
     * 71, so the check passes. from, to and actions then become null because bits 8, 16 and 128
     * are clear.
     */
    public MessageDto(int seen, String id, String type, String interval,
            @WithSerializer(with = LocalDateTimeSerializer.class) LocalDateTime from,
            @WithSerializer(with = LocalDateTimeSerializer.class) LocalDateTime to, String title, String content,
            List actions) {
        // 0x47: id, type, interval and content are required
        if (71 != (seen & 0x47)) {
            MessageDtoSerializer.INSTANCE.getClass();
            // Reached when a required bit is missing. For example, without content seen could be
            // 7, and 7 & 71 = 7, so this helper reports the absent fields against the descriptor
            // and throws MissingFieldException.
            PluginExceptionsKt.throwMissingFieldException(seen, 71, MessageDtoSerializer.descriptor);
            throw null;
        }
        this.id = id;
        this.type = type;
        this.interval = interval;
        // An optional value is kept only when its bit is set, so an argument passed with its bit
        // clear is ignored and the field becomes null.
        if ((seen & 8) == 0) {
            this.from = null;
        } else {
            this.from = from;
        }
        if ((seen & 0x10) == 0) {
            this.to = null;
        } else {
            this.to = to;
        }
        if ((seen & 0x20) == 0) {
            this.title = null;
        } else {
            this.title = title;
        }
        this.content = content;
        if ((seen & 0x80) == 0) {
            this.actions = null;
        } else {
            this.actions = actions;
        }
    }

    public static final void writeSelf(MessageDto self, CompositeEncoder output, PluginGeneratedSerialDescriptor serialDesc) {
        // Required strings are written without a presence check, keeping descriptor index order 0,
        // 1, 2 and later 6.
        output.encodeStringElement(serialDesc, 0, self.id);
        output.encodeStringElement(serialDesc, 1, self.type);
        output.encodeStringElement(serialDesc, 2, self.interval);
        // Optional elements are written when they are non-null, or always when
        // output.shouldEncodeElementDefault returns true.
        if (output.shouldEncodeElementDefault(serialDesc, 3) || self.from != null) {
            output.encodeNullableSerializableElement(serialDesc, 3, LocalDateTimeSerializer.INSTANCE, self.from);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 4) || self.to != null) {
            output.encodeNullableSerializableElement(serialDesc, 4, LocalDateTimeSerializer.INSTANCE, self.to);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 5) || self.title != null) {
            output.encodeNullableSerializableElement(serialDesc, 5, StringSerializer.INSTANCE, self.title);
        }
        // content is required, so it is written unconditionally between the optional title and
        // actions to keep descriptor order.
        output.encodeStringElement(serialDesc, 6, self.content);
        if (output.shouldEncodeElementDefault(serialDesc, 7) || self.actions != null) {
            output.encodeNullableSerializableElement(serialDesc, 7, childSerializers[7], self.actions);
        }
    }

    public final List<MessageActionDto> getActions() {
        return this.actions;
    }

    public final String getContent() {
        return this.content;
    }

    public final LocalDateTime getFrom() {
        return this.from;
    }

    public final String getId() {
        return this.id;
    }

    public final String getInterval() {
        return this.interval;
    }

    /**
     * Compares all eight fields with null-tolerant equality. The actions lists are compared with
     * List.equals, so element order matters.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MessageDto)) {
            return false;
        }
        MessageDto messageDto = (MessageDto) other;
        if (!Intrinsics.areEqual(this.id, messageDto.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, messageDto.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.interval, messageDto.interval)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.from, messageDto.from)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.to, messageDto.to)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, messageDto.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.content, messageDto.content)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.actions, messageDto.actions)) {
            return false;
        }
        return true;
    }

    public final String getTitle() {
        return this.title;
    }

    public final LocalDateTime getTo() {
        return this.to;
    }

    public final String getType() {
        return this.type;
    }

    @Override
    public final int hashCode() {
        // Folds in, in declaration order with multiplier 31, the same fields that equals compares,
        // so equal messages hash equally. The nullable from, to and title contribute 0 when null.
        int hash = FloatUtils2.combineHash(this.interval, FloatUtils2.combineHash(this.type, this.id.hashCode() * 31, 31), 31);
        LocalDateTime localDateTime = this.from;
        int fromHash = (hash + (localDateTime == null ? 0 : localDateTime.hashCode())) * 31;
        LocalDateTime localDateTime2 = this.to;
        int toHash = (fromHash + (localDateTime2 == null ? 0 : localDateTime2.hashCode())) * 31;
        String str = this.title;
        int contentHash = FloatUtils2.combineHash(this.content, (toHash + (str == null ? 0 : str.hashCode())) * 31, 31);
        List<MessageActionDto> list = this.actions;
        // actions, the last field, is added without a further multiply by 31 and contributes 0
        // when null.
        return contentHash + (list != null ? list.hashCode() : 0);
    }

    @Override
    public final String toString() {
        String str = this.id;
        String str2 = this.type;
        String str3 = this.interval;
        LocalDateTime localDateTime = this.from;
        LocalDateTime localDateTime2 = this.to;
        String str4 = this.title;
        String str5 = this.content;
        List<MessageActionDto> list = this.actions;
        // Produces MessageDto(id=..., type=..., ...) with every field, printing absent optional
        // values as null.
        StringBuilder builder = StringBuilderFactory.create("MessageDto(id=", str, ", type=", str2, ", interval=");
        builder.append(str3);
        builder.append(", from=");
        builder.append(localDateTime);
        builder.append(", to=");
        builder.append(localDateTime2);
        builder.append(", title=");
        builder.append(str4);
        builder.append(", content=");
        builder.append(str5);
        builder.append(", actions=");
        builder.append(list);
        builder.append(")");
        return builder.toString();
    }

    /**
     * Serializer for MessageDto. It has a single shared INSTANCE, and its descriptor is built once
     * in the static block.
     */
    public static final class MessageDtoSerializer implements GeneratedSerializer {
        public static final MessageDtoSerializer INSTANCE = new MessageDtoSerializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // Eight elements, where addElement's boolean marks an element optional. The optional
            // ones, from, to, title and actions, are exactly those whose bits 8, 16, 32 and 128
            // lie outside the required mask 71.
            PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("de.rendavia.mobileservice.messages.dto.MessageDto", INSTANCE, 8);
            serialDesc.addElement("id", false);
            serialDesc.addElement("type", false);
            serialDesc.addElement("interval", false);
            serialDesc.addElement("from", true);
            serialDesc.addElement("to", true);
            serialDesc.addElement("title", true);
            serialDesc.addElement("content", false);
            serialDesc.addElement("actions", true);
            descriptor = serialDesc;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            KSerializer[] serializers = MessageDto.childSerializers;
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, BuiltinSerializersKt.getNullable(LocalDateTimeSerializer.INSTANCE), BuiltinSerializersKt.getNullable(LocalDateTimeSerializer.INSTANCE), BuiltinSerializersKt.getNullable(stringSerializer), stringSerializer, BuiltinSerializersKt.getNullable(serializers[7])};
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor serialDesc = descriptor;
            CompositeDecoder input = decoder.beginStructure(serialDesc);
            KSerializer[] serializers = MessageDto.childSerializers;
            input.decodeSequentially();
            String id = null;
            String type = null;
            String interval = null;
            LocalDateTime from = null;
            LocalDateTime to = null;
            String title = null;
            String content = null;
            List actions = null;
            // Accumulates one bit per decoded element: index i sets bit 1 << i.
            int seen = 0;
            boolean reading = true;
            while (reading) {
                // Returns the next element's index, or -1 once the structure is exhausted; any
                // index above 7 becomes UnknownFieldException.
                int index = input.decodeElementIndex(serialDesc);
                switch (index) {
                    case -1:
                        reading = false;
                        continue;
                    case 0:
                        id = input.decodeStringElement(serialDesc, 0);
                        seen |= 1;
                        continue;
                    case 1:
                        type = input.decodeStringElement(serialDesc, 1);
                        seen |= 2;
                        continue;
                    case 2:
                        interval = input.decodeStringElement(serialDesc, 2);
                        seen |= 4;
                        continue;
                    case 3:
                        // The current value is passed back in, so a repeated key replaces the
                        // earlier value. A decoded null still sets the bit and leaves the field
                        // null.
                        from = input.decodeNullableSerializableElement(serialDesc, 3, LocalDateTimeSerializer.INSTANCE, from);
                        seen |= 8;
                        continue;
                    case 4:
                        to = input.decodeNullableSerializableElement(serialDesc, 4, LocalDateTimeSerializer.INSTANCE, to);
                        seen |= 16;
                        continue;
                    case 5:
                        title = input.decodeNullableSerializableElement(serialDesc, 5, StringSerializer.INSTANCE, title);
                        seen |= 32;
                        continue;
                    case 6:
                        content = input.decodeStringElement(serialDesc, 6);
                        seen |= 64;
                        continue;
                    case 7:
                        actions = input.decodeNullableSerializableElement(serialDesc, 7, serializers[7], actions);
                        seen |= 128;
                        continue;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            // The structure is closed before construction, so the constructor's required-field
            // check runs only after the whole object has been consumed.
            input.endStructure(serialDesc);
            return new MessageDto(seen, id, type, interval, from, to, title, content, actions);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final void serialize(Encoder encoder, Object value) {
            MessageDto messageDto = (MessageDto) value;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(messageDto, "value");
            PluginGeneratedSerialDescriptor serialDesc = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            MessageDto.writeSelf(messageDto, output, serialDesc);
            output.endStructure(serialDesc);
        }
    }
}
