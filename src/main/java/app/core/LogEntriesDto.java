/*
 * Serializable payload carrying an origin id, a list of LogEntryDto and an origin type, built from
 * LogEntry values through Companion.fromLogs. Encoding goes through the nested serializer, which
 * writes originId, logs and originType as elements 0, 1 and 2. Decoding reads the elements in any
 * order and records each one in a bit of a seen mask. It hands the mask to the four-argument
 * constructor, which rejects the payload unless all three bits are set. Equality, hashing and
 * toString cover the same three fields.
 */
package app.core;

import kotlinx.serialization.descriptors.SerialDescriptor;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

@WithSerializer
public final class LogEntriesDto {
    public static final Companion Companion = new Companion();
    /**
     * Only index 1 needs a dedicated serializer, a list of LogEntryDto. The two string slots are
     * null here and are filled with StringSerializer by childSerializers().
     */
    public static final KSerializer[] childSerializers = {null, new kotlinx.serialization.internal.ArrayListSerializer<LogEntryDto>(LogEntryDto.LogEntryDtoSerializer.INSTANCE), null};
    private final List<LogEntryDto> logs;
    private final String originId;
    private final String originType;

    public static final class Companion {
        /**
         * Converts each LogEntry to a LogEntryDto, keeping their order. An empty list gives an
         * empty logs list. originType is always "SMARTPHONE" on this path.
         */
        public static LogEntriesDto fromLogs(List logs, String originId) {
            Intrinsics.checkNotNullParameter(originId, "originId");
            Iterable iterable = logs;
            // Presized to the input length when the input is a collection, else 10; each LogEntry
            // is wrapped in the same order.
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (LogEntry logEntry : (Iterable<LogEntry>) iterable) {
                arrayList.add(new LogEntryDto(logEntry));
            }
            return new LogEntriesDto(originId, arrayList);
        }

        public final KSerializer<LogEntriesDto> serializer() {
            return LogEntriesDtoSerializer.INSTANCE;
        }
    }

    /**
     * Bits 1, 2 and 4 of seen stand for originId, logs and originType. All three are required, so
     * seen must be 7. For example, a payload without logs gives seen 5; 5 & 7 is 5, which is not
     * 7, so a missing-field exception is thrown.
     */
    public LogEntriesDto(int seen, String originId, String originType, List logs) {
        if (7 != (seen & 7)) {
            LogEntriesDtoSerializer.INSTANCE.getClass();
            PluginExceptionsKt.throwMissingFieldException(seen, 7, LogEntriesDtoSerializer.descriptor);
            throw null;
        }
        this.originId = originId;
        this.logs = logs;
        this.originType = originType;
    }

    /**
     * Element indices must match the order in which the descriptor adds its elements, or values
     * would be written under the wrong names.
     */
    public static final void writeSelf(LogEntriesDto self, kotlinx.serialization.encoding.CompositeEncoder output, PluginGeneratedSerialDescriptor serialDesc) {
        output.encodeStringElement(serialDesc, 0, self.originId);
        output.encodeSerializableElement(serialDesc, 1, childSerializers[1], self.logs);
        output.encodeStringElement(serialDesc, 2, self.originType);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LogEntriesDto)) {
            return false;
        }
        LogEntriesDto logEntriesDto = (LogEntriesDto) other;
        return Intrinsics.areEqual(this.originId, logEntriesDto.originId) && Intrinsics.areEqual(this.logs, logEntriesDto.logs) && Intrinsics.areEqual(this.originType, logEntriesDto.originType);
    }

    @Override
    public final int hashCode() {
        // Follows the usual 31-multiplier scheme over exactly the fields equals compares, so equal
        // objects give equal hashes.
        return this.originType.hashCode() + (this.originId.hashCode() * 31 + this.logs.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        String originId = this.originId;
        List<LogEntryDto> list = this.logs;
        String originType = this.originType;
        StringBuilder sb = new StringBuilder("LogEntriesDto(originId=");
        sb.append(originId);
        sb.append(", logs=");
        sb.append(list);
        sb.append(", originType=");
        sb.append(originType);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Single stateless instance returned by Companion.serializer(); its descriptor is built once
     * in the static block.
     */
    public static final class LogEntriesDtoSerializer implements kotlinx.serialization.internal.GeneratedSerializer {
        public static final LogEntriesDtoSerializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            LogEntriesDtoSerializer logEntriesDtoSerializer = new LogEntriesDtoSerializer();
            INSTANCE = logEntriesDtoSerializer;
            // The descriptor is created for exactly three elements, and the addElement calls below
            // must stay in field order.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("de.rendavia.xixo.sdk.internal.common.logging.backend.dto.LogEntriesDto", logEntriesDtoSerializer, 3);
            // The false flag marks each element as not optional, matching the constructor's
            // requirement that all three are present.
            pluginGeneratedSerialDescriptor.addElement("originId", false);
            pluginGeneratedSerialDescriptor.addElement("logs", false);
            pluginGeneratedSerialDescriptor.addElement("originType", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
            kotlinx.serialization.encoding.CompositeDecoder structureDecoder = decoder.beginStructure(pluginGeneratedSerialDescriptor);
            KSerializer[] kSerializerArr = LogEntriesDto.childSerializers;
            structureDecoder.decodeSequentially();
            String originId = null;
            boolean reading = true;
            List logs = null;
            String originType = null;
            int seen = 0;
            while (reading) {
                // Index -1 is CompositeDecoder.DECODE_DONE and ends the loop. Elements can arrive
                // in any order, and each decode sets its own bit in seen.
                int index = structureDecoder.decodeElementIndex(pluginGeneratedSerialDescriptor);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    originId = structureDecoder.decodeStringElement(pluginGeneratedSerialDescriptor, 0);
                    seen |= 1;
                } else if (index == 1) {
                    // The list decoded so far is passed as the previous value, so a repeated logs
                    // element is decoded with it available.
                    logs = structureDecoder.decodeSerializableElement(pluginGeneratedSerialDescriptor, 1, kSerializerArr[1], logs);
                    seen |= 2;
                } else {
                    if (index != 2) {
                        // Any index outside 0 to 2 aborts decoding with UnknownFieldException.
                        throw new kotlinx.serialization.UnknownFieldException(index);
                    }
                    originType = structureDecoder.decodeStringElement(pluginGeneratedSerialDescriptor, 2);
                    seen |= 4;
                }
            }
            structureDecoder.endStructure(pluginGeneratedSerialDescriptor);
            // Missing elements are detected only here, by the constructor's mask check.
            return new LogEntriesDto(seen, originId, originType, logs);
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            // The class has no type parameters, so no serializers are needed for them.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // A new array is built on each call, pairing StringSerializer with both string
            // elements and the shared list serializer with logs.
            KSerializer[] kSerializerArr = LogEntriesDto.childSerializers;
            KSerializer[] serializers = new KSerializer[3];
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            serializers[0] = stringSerializer;
            serializers[1] = kSerializerArr[1];
            serializers[2] = stringSerializer;
            return serializers;
        }

        @Override
        public final void serialize(Encoder encoder, Object value) {
            LogEntriesDto logEntriesDto = (LogEntriesDto) value;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(logEntriesDto, "value");
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
            // writeSelf runs between beginStructure and endStructure, so the three elements form
            // one structure.
            kotlinx.serialization.encoding.CompositeEncoder structureEncoder = encoder.beginStructure(pluginGeneratedSerialDescriptor);
            LogEntriesDto.writeSelf(logEntriesDto, structureEncoder, pluginGeneratedSerialDescriptor);
            structureEncoder.endStructure(pluginGeneratedSerialDescriptor);
        }
    }

    /**
     * Used by fromLogs; originType is not a parameter here.
     */
    public LogEntriesDto(String originId, ArrayList logs) {
        Intrinsics.checkNotNullParameter(originId, "originId");
        this.originId = originId;
        this.logs = logs;
        this.originType = "SMARTPHONE";
    }
}
