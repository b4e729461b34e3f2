/*
 * Serializable request body that carries a list of LogMessageDto entries in its single field,
 * logs. The nested serializer writes that field with a shared list serializer and reads it back by
 * index. It also records a presence bitmask that the decoding constructor checks, so a missing
 * logs field raises an error. Equality, hashing and toString all depend only on the list.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

@Serializable
public final class LogRequestDto {
    public static final Companion Companion = new Companion();
    /**
     * Shared element serializers indexed by field position. Index 0 is the list serializer used
     * both to write and to read logs.
     */
    public static final KSerializer<Object>[] childSerializers = new KSerializer[]{new ArrayListSerializer<>(LogMessageDto.LogMessageDtoSerializer.INSTANCE)};
    private final List<LogMessageDto> logs;

    /**
     * Decoding constructor: bit 0 of seen marks that logs was read. For example, seen 1 passes,
     * while seen 0 triggers the missing-field exception against the required mask 1.
     */
    public LogRequestDto(int seen, List logs) {
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, LogRequestDtoSerializer.descriptor);
            throw null;
        }
        this.logs = logs;
    }

    /**
     * Direct constructor for callers that already hold a list, so no presence check is needed.
     */
    public LogRequestDto(ArrayList logs) {
        this.logs = logs;
    }

    /**
     * Writes the only element, logs at index 0, with the shared list serializer.
     */
    public static final void writeSelf(LogRequestDto self, CompositeEncoder output, PluginGeneratedSerialDescriptor serialDescriptor) {
        output.encodeSerializableElement(serialDescriptor, 0, childSerializers[0], self.logs);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LogRequestDto)) {
            return false;
        }
        LogRequestDto dto = (LogRequestDto) other;
        if (!Intrinsics.areEqual(logs, dto.logs)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return logs.hashCode();
    }

    @Override
    public final String toString() {
        return StringUtils.concat("LogRequestDto(logs=", logs, ")");
    }

    public static final class LogRequestDtoSerializer implements GeneratedSerializer {
        public static final LogRequestDtoSerializer INSTANCE = new LogRequestDtoSerializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // Builds a descriptor with one element, identified by the given serial name.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("de.rendavia.mobileservice.log.dto.LogRequestDto", INSTANCE, 1);
            // false marks logs as required, which matches the presence check in the decoding
            // constructor.
            serialDescriptor.addElement("logs", false);
            descriptor = serialDescriptor;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            KSerializer<Object>[] childSerializers = LogRequestDto.childSerializers;
            // The sequential-mode result is not used. Fields are always read by index below until
            // the decoder returns -1, which ends the structure.
            compositeDecoder.decodeSequentially();
            boolean readNext = true;
            List list = null;
            int seen = 0;
            while (readNext) {
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                if (index != -1) {
                    // Only index 0 exists, so any other index is rejected as an unknown field.
                    if (index != 0) {
                        throw new UnknownFieldException(index);
                    }
                    // The previous value is passed to the element serializer as its old value, and
                    // bit 0 of seen records that logs appeared.
                    list = (List) compositeDecoder.decodeSerializableElement(serialDescriptor, 0, childSerializers[0], list);
                    seen |= 1;
                    continue;
                }
                readNext = false;
            }
            compositeDecoder.endStructure(serialDescriptor);
            // Goes through the checking constructor, so input without logs fails here instead of
            // yielding a null list.
            return new LogRequestDto(seen, list);
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            return new KSerializer[]{LogRequestDto.childSerializers[0]};
        }

        @Override
        public final void serialize(Encoder encoder, Object value) {
            LogRequestDto dto = (LogRequestDto) value;
            PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            LogRequestDto.writeSelf(dto, output, serialDescriptor);
            output.endStructure(serialDescriptor);
        }
    }

    public static final class Companion {
        public final KSerializer<LogRequestDto> serializer() {
            return LogRequestDtoSerializer.INSTANCE;
        }
    }
}
