/*
 * Key/value string pair with a kotlinx.serialization GeneratedSerializer. The nested serializer
 * describes two required string elements: key at index 0 and value at index 1. serialize writes
 * them in that order through writeSelf. deserialize reads elements in whatever order the decoder
 * reports them, records which ones it saw in a bit mask, and passes the mask to the three-argument
 * constructor. That constructor rejects a pair with either field missing. Companion.serializer()
 * returns the single shared serializer instance.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

@WithSerializer
public final class LogMessageParam {
    public static final Companion Companion = new Companion();
    private final String key;
    private final String value;

    public static final class LogMessageParamSerializer implements GeneratedSerializer<LogMessageParam> {
        /**
         * Created once in the static initializer together with the descriptor, which holds a
         * reference back to this instance.
         */
        public static final LogMessageParamSerializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            LogMessageParamSerializer logMessageParamSerializer = new LogMessageParamSerializer();
            INSTANCE = logMessageParamSerializer;
            // Encoders and decoders see this serial name, not the Java class name. The count 2
            // must equal the number of addElement calls that follow.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("de.rendavia.mobileservice.log.dto.LogMessageParamDto", logMessageParamSerializer, 2);
            // false marks the element as not optional, so it counts as required.
            pluginGeneratedSerialDescriptor.addElement("key", false);
            pluginGeneratedSerialDescriptor.addElement("value", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            // The type has no type parameters, so there are no parameter serializers.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Array position matches element index: position 0 is key and position 1 is value.
            return new KSerializer[]{stringSerializer, stringSerializer};
        }

        @Override
        public final LogMessageParam deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
            CompositeDecoder beginStructure = decoder.beginStructure(pluginGeneratedSerialDescriptor);
            beginStructure.decodeSequentially();
            String key = null;
            boolean decoding = true;
            String value = null;
            // Bit 1 records that key was read and bit 2 that value was read. The required mask is
            // 3, meaning both were read.
            int seenFields = 0;
            while (decoding) {
                int decodeElementIndex = beginStructure.decodeElementIndex(pluginGeneratedSerialDescriptor);
                // -1 is the decoder's end-of-structure signal, which ends the loop.
                if (decodeElementIndex == -1) {
                    decoding = false;
                } else if (decodeElementIndex == 0) {
                    key = beginStructure.decodeStringElement(pluginGeneratedSerialDescriptor, 0);
                    seenFields |= 1;
                } else {
                    if (decodeElementIndex != 1) {
                        // Any index other than 0, 1 or -1 is outside the descriptor and aborts
                        // decoding.
                        throw new UnknownFieldException(decodeElementIndex);
                    }
                    value = beginStructure.decodeStringElement(pluginGeneratedSerialDescriptor, 1);
                    seenFields |= 2;
                }
            }
            beginStructure.endStructure(pluginGeneratedSerialDescriptor);
            // Example: input with only key gives mask 1, and 1 & 3 = 1 ≠ 3, so the constructor
            // throws a missing-field exception. A repeated key overwrites the earlier one and
            // leaves the mask unchanged.
            return new LogMessageParam(seenFields, key, value);
        }

        @Override
        public final void serialize(Encoder encoder, LogMessageParam logMessageParam) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(logMessageParam, "value");
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
            CompositeEncoder beginStructure = encoder.beginStructure(pluginGeneratedSerialDescriptor);
            // writeSelf always writes both elements; neither is ever skipped.
            LogMessageParam.writeSelf(logMessageParam, beginStructure, pluginGeneratedSerialDescriptor);
            beginStructure.endStructure(pluginGeneratedSerialDescriptor);
        }
    }

    public static final class Companion {
        public final KSerializer<LogMessageParam> serializer() {
            return LogMessageParamSerializer.INSTANCE;
        }
    }

    public LogMessageParam(String key, String value) {
        this.key = key;
        this.value = value;
    }

    /**
     * Writes key at index 0, then value at index 1. The indices must match the descriptor's
     * element order.
     */
    public static final void writeSelf(LogMessageParam logMessageParam, CompositeEncoder compositeEncoder, PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor) {
        compositeEncoder.encodeStringElement(pluginGeneratedSerialDescriptor, 0, logMessageParam.key);
        compositeEncoder.encodeStringElement(pluginGeneratedSerialDescriptor, 1, logMessageParam.value);
    }

    /**
     * Called by deserialize with i set to the mask of elements seen.
     */
    public LogMessageParam(int i, String key, String value) {
        // Both fields are required.
        if (3 != (i & 3)) {
            // Compares the seen mask with the required mask 3 and takes the element names from the
            // descriptor when reporting what is missing.
            PluginExceptionsKt.throwMissingFieldException(i, 3, LogMessageParamSerializer.INSTANCE.getDescriptor());
        }
        this.key = key;
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LogMessageParam)) {
            return false;
        }
        LogMessageParam logMessageParam = (LogMessageParam) obj;
        return Intrinsics.areEqual(this.key, logMessageParam.key) && Intrinsics.areEqual(this.value, logMessageParam.value);
    }

    @Override
    public final int hashCode() {
        // Uses the same two fields as equals, so equal pairs hash alike. Example: key "a" (hash
        // 97) and value "b" (hash 98) give 97 * 31 + 98 = 3105.
        return (this.key.hashCode() * 31) + this.value.hashCode();
    }

    @Override
    public final String toString() {
        // Prints the serial type name rather than the Java class name.
        return "LogMessageParamDto(key=" + this.key + ", value=" + this.value + ")";
    }
}
