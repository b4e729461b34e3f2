/*
 * Serializable copy of a log entry with five required fields: timestamp, type, tag, message and
 * code. It is built either from a LogEntry or by the nested serializer. That serializer decodes
 * the fields in any order, records each one in a bitmask and passes the mask to the field
 * constructor, which rejects incomplete input. Encoding goes through writeSelf, which writes the
 * fields in descriptor order and takes the enum serializer from the shared childSerializers table.
 */
package app.core;

import java.time.Instant;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

@Serializable
public final class LogEntryDto {
    /**
     * Per-field serializer table indexed by descriptor position. Only slot 1, for the enum type,
     * is filled, because the other fields call InstantSerializer or string and int encoding
     * directly.
     */
    public static final KSerializer<Object>[] childSerializers;
    public static final LogEntryDtoCompanionSerializer Companion = new LogEntryDtoCompanionSerializer();
    private final int code;
    private final String message;
    private final String tag;
    private final Instant timestamp;
    private final LogLevel type;

    static {
        KSerializer[] kSerializerArr = new KSerializer[5];
        // Built once from LogLevel.values(), so every LogLevel constant can be encoded and
        // decoded.
        kSerializerArr[1] = EnumsKt.createSimpleEnumSerializer("de.rendavia.xixo.sdk.internal.common.logging.LogType", LogLevel.values());
        childSerializers = kSerializerArr;
    }

    /**
     * Deserialization constructor. seenFields carries one bit per decoded field (1 timestamp, 2
     * type, 4 tag, 8 message, 16 code), so all five together make 31.
     */
    public LogEntryDto(int seenFields, @Serializable(with = InstantSerializer.class) Instant timestamp, LogLevel type, String tag, String message, int code) {
        // Any missing bit fails here. For example, input without code yields 15, and 15 & 31 is
        // not 31, so a missing-field exception reports the absent element.
        if (31 != (seenFields & 31)) {
            LogEntryDtoSerializer.INSTANCE.getClass();
            PluginExceptionsKt.throwMissingFieldException(seenFields, 31, LogEntryDtoSerializer.descriptor);
            throw null;
        }
        this.timestamp = timestamp;
        this.type = type;
        this.tag = tag;
        this.message = message;
        this.code = code;
    }

    /**
     * Writes elements 0 to 4 in the same order as the descriptor. The timestamp goes through
     * InstantSerializer and the type through the enum serializer in slot 1.
     */
    public static final void writeSelf(LogEntryDto logEntryDto, CompositeEncoder compositeEncoder, PluginGeneratedSerialDescriptor serialDescriptor) {
        KSerializer<Object>[] kSerializerArr = childSerializers;
        compositeEncoder.encodeSerializableElement(serialDescriptor, 0, InstantSerializer.INSTANCE, logEntryDto.timestamp);
        compositeEncoder.encodeSerializableElement(serialDescriptor, 1, kSerializerArr[1], logEntryDto.type);
        compositeEncoder.encodeStringElement(serialDescriptor, 2, logEntryDto.tag);
        compositeEncoder.encodeStringElement(serialDescriptor, 3, logEntryDto.message);
        compositeEncoder.encodeIntElement(serialDescriptor, 4, logEntryDto.code);
    }

    /**
     * Copies a LogEntry field by field, failing with a null-parameter exception if the timestamp,
     * type, tag or message is null. Code is a primitive and needs no check.
     */
    public LogEntryDto(LogEntry logEntry) {
        Intrinsics.checkNotNullParameter(logEntry, "logEntry");
        Instant instant = logEntry.timestamp;
        Intrinsics.checkNotNullParameter(instant, "timestamp");
        LogLevel logType = logEntry.type;
        Intrinsics.checkNotNullParameter(logType, "type");
        String tag = logEntry.tag;
        Intrinsics.checkNotNullParameter(tag, "tag");
        String message = logEntry.message;
        Intrinsics.checkNotNullParameter(message, "message");
        this.timestamp = instant;
        this.type = logType;
        this.tag = tag;
        this.message = message;
        this.code = logEntry.code;
    }

    /**
     * Companion entry point that returns the shared serializer instance.
     */
    public static final class LogEntryDtoCompanionSerializer {
        public final KSerializer<LogEntryDto> serializer() {
            return LogEntryDtoSerializer.INSTANCE;
        }
    }

    /**
     * Serializer for LogEntryDto; its static block creates a single INSTANCE and descriptor.
     */
    public static final class LogEntryDtoSerializer implements GeneratedSerializer {
        public static final LogEntryDtoSerializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;

        @Override
        public final KSerializer<?>[] childSerializers() {
            KSerializer<Object>[] kSerializerArr = LogEntryDto.childSerializers;
            // Lists the element serializers in descriptor order, taking the enum one from the
            // outer table so that encoding and decoding share it.
            return new KSerializer[]{InstantSerializer.INSTANCE, kSerializerArr[1], StringSerializer.INSTANCE, StringSerializer.INSTANCE, IntSerializer.INSTANCE};
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(pluginGeneratedSerialDescriptor);
            KSerializer<Object>[] kSerializerArr = LogEntryDto.childSerializers;
            compositeDecoder.decodeSequentially();
            Instant timestamp = null;
            LogLevel type = null;
            String tag = null;
            String message = null;
            // Decoded values start as null or 0 and are trusted only once their bit is set in
            // seenFields.
            int seenFields = 0;
            int code = 0;
            boolean readMore = true;
            while (readMore) {
                // The decoder returns element indices until -1 marks the end of the structure, so
                // fields may arrive in any order. Decoding the same index twice overwrites the
                // earlier value.
                int index = compositeDecoder.decodeElementIndex(pluginGeneratedSerialDescriptor);
                if (index == -1) {
                    readMore = false;
                } else if (index == 0) {
                    timestamp = (Instant) compositeDecoder.decodeSerializableElement(pluginGeneratedSerialDescriptor, 0, InstantSerializer.INSTANCE, timestamp);
                    seenFields |= 1;
                } else if (index == 1) {
                    type = (LogLevel) compositeDecoder.decodeSerializableElement(pluginGeneratedSerialDescriptor, 1, kSerializerArr[1], type);
                    seenFields |= 2;
                } else if (index == 2) {
                    tag = compositeDecoder.decodeStringElement(pluginGeneratedSerialDescriptor, 2);
                    seenFields |= 4;
                } else if (index == 3) {
                    message = compositeDecoder.decodeStringElement(pluginGeneratedSerialDescriptor, 3);
                    seenFields |= 8;
                } else if (index == 4) {
                    code = compositeDecoder.decodeIntElement(pluginGeneratedSerialDescriptor, 4);
                    seenFields |= 16;
                } else {
                    // Any index outside 0 to 4 aborts decoding.
                    throw new UnknownFieldException(index);
                }
            }
            compositeDecoder.endStructure(pluginGeneratedSerialDescriptor);
            // Completeness is checked by the constructor, not here.
            return new LogEntryDto(seenFields, timestamp, type, tag, message, code);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            // LogEntryDto has no type parameters, so the shared empty array is returned.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final void serialize(Encoder encoder, Object value) {
            LogEntryDto logEntryDto = (LogEntryDto) value;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(logEntryDto, "value");
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(pluginGeneratedSerialDescriptor);
            // Element writing is delegated to writeSelf between beginStructure and endStructure.
            LogEntryDto.writeSelf(logEntryDto, compositeEncoder, pluginGeneratedSerialDescriptor);
            compositeEncoder.endStructure(pluginGeneratedSerialDescriptor);
        }

        static {
            LogEntryDtoSerializer logEntryDtoSerializer = new LogEntryDtoSerializer();
            INSTANCE = logEntryDtoSerializer;
            // Declares five elements, each added with false to mark it required rather than
            // optional. Their order fixes the indices used by writeSelf and deserialize.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("de.rendavia.xixo.sdk.internal.common.logging.backend.dto.LogEntryDto", logEntryDtoSerializer, 5);
            pluginGeneratedSerialDescriptor.addElement("timestamp", false);
            pluginGeneratedSerialDescriptor.addElement("type", false);
            pluginGeneratedSerialDescriptor.addElement("tag", false);
            pluginGeneratedSerialDescriptor.addElement("message", false);
            pluginGeneratedSerialDescriptor.addElement("code", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }
    }
}
