/*
 * Holds one log entry made of a code, a text and a list of LogMessageParam values, and carries its
 * own kotlinx.serialization serializer. deserialize reads elements by index into locals and
 * records each one in the seen bit mask. It then hands everything to the four-argument
 * constructor, which enforces the required fields. serialize goes the other way through writeSelf.
 * Companion.serializer returns the same LogMessageDtoSerializer.INSTANCE that the serializer's
 * static block builds together with its descriptor.
 */
package app.core;

import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.internal.ArrayListSerializer;
import java.util.ArrayList;
import java.util.List;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

/**
 * Serializable log entry. message_code and message are required, and params falls back to EmptyList.INSTANCE
 * when absent.
 */
@WithSerializer
public final class LogMessageDto {

    public final static class Companion {
        public final KSerializer<LogMessageDto> serializer() {
            return LogMessageDto.LogMessageDtoSerializer.INSTANCE;
        }
    }

    public static final LogMessageDto.Companion Companion = new LogMessageDto.Companion();
    /**
     * Only index 2 is filled here. The two string elements get StringSerializer.INSTANCE in
     * childSerializers(), while deserialize and writeSelf read the params serializer from this
     * array.
     */
    public static final KSerializer<Object>[] childSerializers = (KSerializer<Object>[]) new KSerializer[]{(KSerializer)null, (KSerializer)null, (KSerializer)(new ArrayListSerializer(LogMessageParam.LogMessageParamSerializer.INSTANCE))};
    private final List<LogMessageParam> params;
    private final String message;
    private final String messageCode;

    /**
     * seen is a bit mask of decoded fields: 1 message_code, 2 message, 4 params. With seen 3,
     * params becomes EmptyList.INSTANCE; with seen 5, message is missing and the constructor throws.
     */
    public LogMessageDto(int seen, String messageCode, String message, List params) {
        // message_code and message are required
        if (3 != (seen & 3)) {
            LogMessageDtoSerializer.INSTANCE.getClass();
            PluginExceptionsKt.throwMissingFieldException(seen, 3, LogMessageDtoSerializer.descriptor);
            // throw null ends this path even if PluginExceptionsKt.throwMissingFieldException returns.
            throw null;
        }
        this.messageCode = messageCode;
        this.message = message;
        if ((seen & 4) == 0) {
            this.params = EmptyList.INSTANCE;
        } else {
            this.params = params;
        }
    }

    /**
     * Builds an entry without any required-field check; params is stored as passed, so a null here
     * is not replaced by the empty list.
     */
    public LogMessageDto(String messageCode, String message, ArrayList params) {
        this.messageCode = messageCode;
        this.message = message;
        this.params = params;
    }

    public static final void writeSelf(LogMessageDto self, CompositeEncoder output, PluginGeneratedSerialDescriptor desc) {
        // Indices 0, 1 and 2 follow the element order added to descriptor, and the two strings are
        // written on every call.
        output.encodeStringElement(desc, 0, self.messageCode);
        output.encodeStringElement(desc, 1, self.message);
        // params is written only when it differs from EmptyList.INSTANCE, or when output.shouldEncodeElementDefault is true.
        if (output.shouldEncodeElementDefault(desc, 2) || !Intrinsics.areEqual(self.params, EmptyList.INSTANCE)) {
            // childSerializers[2] is the ArrayListSerializer over LogMessageParam set up in the
            // static field.
            output.encodeSerializableElement(desc, 2, childSerializers[2], self.params);
        }
    }

    public static final class LogMessageDtoSerializer implements GeneratedSerializer {
        public static final LogMessageDto.LogMessageDtoSerializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            final KSerializer<Object>[] serializers = LogMessageDto.childSerializers;
            KSerializer[] result = new KSerializer[3];
            final KSerializer stringSerializer = StringSerializer.INSTANCE;
            result[0] = stringSerializer;
            result[1] = stringSerializer;
            // The order matches the descriptor: two string serializers, then the list serializer
            // for params.
            result[2] = serializers[2];
            return result;
        }

        @Override
        public Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            final PluginGeneratedSerialDescriptor desc = descriptor;
            CompositeDecoder input = decoder.beginStructure(desc);
            KSerializer<Object>[] serializers = LogMessageDto.childSerializers;
            String messageCode = null;
            String message = null;
            List params = null;
            int seen = 0;
            // The result of decodeSequentially is discarded, so decoding always goes through the
            // decodeElementIndex loop below.
            input.decodeSequentially();
            boolean decoding = true;

            readLoop:
            while(decoding) {
                int index = input.decodeElementIndex(desc);
                switch (index) {
                    // -1 is the decoder's end-of-structure index and leaves the loop.
                    case -1:
                        decoding = false;
                        break readLoop;
                    case 0:
                        // A repeated key overwrites the earlier value; seen only records that the
                        // element appeared.
                        messageCode = input.decodeStringElement(desc, 0);
                        seen |= 1;
                        break;
                    case 1:
                        message = input.decodeStringElement(desc, 1);
                        seen |= 2;
                        break;
                    case 2:
                        params = (List)input.decodeSerializableElement(desc, 2, serializers[2], params);
                        seen |= 4;
                        break;
                    default:
                        // Indices outside 0 to 2 stop decoding with an UnknownFieldException
                        // before endStructure is reached.
                        throw new UnknownFieldException(index);
                }
            }

            input.endStructure(desc);
            // For input holding only message_code A and message B, seen is 3 and the entry gets
            // the empty params list.
            return new LogMessageDto(seen, messageCode, message, params);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            PluginGeneratedSerialDescriptor desc = descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            // The cast throws ClassCastException for anything that is not a LogMessageDto;
            // beginStructure and endStructure bracket the fields written by writeSelf.
            LogMessageDto.writeSelf((LogMessageDto) value, output, desc);
            output.endStructure(desc);
        }

        @Override
        public kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
            return descriptor;
        }

        static {
            LogMessageDtoSerializer serializer = new LogMessageDtoSerializer();
            INSTANCE = serializer;
            // The 3 is the element count. The flag on addElement marks whether an element is
            // optional, so only params may be absent.
            final PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("de.rendavia.mobileservice.log.dto.LogMessageDto", serializer, 3);
            desc.addElement("message_code", false);
            desc.addElement("message", false);
            desc.addElement("params", true);
            descriptor = desc;
        }
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof LogMessageDto)) {
            return false;
        } else {
            LogMessageDto that = (LogMessageDto)other;
            // Fields are compared with Intrinsics.areEqual, which accepts nulls, so two entries
            // are equal exactly when all three fields match.
            if (!Intrinsics.areEqual(this.messageCode, that.messageCode)) {
                return false;
            } else if (!Intrinsics.areEqual(this.message, that.message)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.params, that.params);
            }
        }
    }

    public int hashCode() {
        // Uses the same three fields as equals, so equal entries hash alike; messageCode and
        // params must be non-null here.
        int hash = this.messageCode.hashCode() * 31;
        int combined = HashCodes.combine(this.message, hash, 31);
        return this.params.hashCode() + combined;
    }

    public String toString() {
        String messageCode = this.messageCode;
        String message = this.message;
        List params = this.params;
        return StringUtils.appendList(StringBuilderFactory.create("LogMessageDto(messageCode=", messageCode, ", message=", message, ", params="), params, ")");
    }
}
