/*
 * Serializable record of a key, a value and an Instant timestamp, with a kotlinx.serialization
 * serializer. Writing emits timestamp, key and value as elements 0 to 2. Reading loops over
 * element indices, sets one bit per element it sees, and passes that mask to the serializer
 * constructor, which rejects input that lacks any of the three. Companion.serializer returns the
 * singleton serializer.
 */
package app.core;

import java.time.Instant;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class KeyValuePairDto {
    public static final Companion Companion = new Companion();
    private final Instant timestamp;
    private final String key;
    private final String value;

    /**
     * Checks timestamp and value for null; key is stored without a check.
     */
    public KeyValuePairDto(String key, String value, Instant timestamp) {
        Intrinsics.checkNotNullParameter(timestamp, "timestamp");
        Intrinsics.checkNotNullParameter(value, "value");
        this.timestamp = timestamp;
        this.key = key;
        this.value = value;
    }

    // Used by the serializer; n is the bit mask of the decoded fields.
    public KeyValuePairDto(int n, String key, String value, @Serializable(with = InstantSerializer.class) Instant timestamp) {
        // 7 is bits 1|2|4, one bit per element. Example: seen = 3 (timestamp and key only) gives 3
        // & 7 = 3, so a missing-field error is raised for value. throwMissingFieldException
        // throws, so the following throw null is not reached.
        if (7 != (n & 7)) {
            KeyValuePairDtoSerializer.INSTANCE.getClass();
            PluginExceptionsKt.throwMissingFieldException(n, 7, KeyValuePairDtoSerializer.descriptor);
            throw null;
        }
        this.timestamp = timestamp;
        this.key = key;
        this.value = value;
    }

    /**
     * Writes all three elements in descriptor index order; none is optional, so none is skipped.
     */
    public static final void write(KeyValuePairDto self, CompositeEncoder output, PluginGeneratedSerialDescriptor serialDesc) {
        output.encodeSerializableElement(serialDesc, 0, InstantSerializer.INSTANCE, self.timestamp);
        output.encodeStringElement(serialDesc, 1, self.key);
        output.encodeStringElement(serialDesc, 2, self.value);
    }

    @Override
    public String toString() {
        return "KeyValuePairDto(timestamp=" + this.timestamp + ", key=" + this.key + ", value=" + this.value + ')';
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof KeyValuePairDto)) {
            return false;
        }
        KeyValuePairDto otherTyped = (KeyValuePairDto) other;
        return Intrinsics.areEqual((Object) this.timestamp, (Object) otherTyped.timestamp) && Intrinsics.areEqual((Object) this.key, (Object) otherTyped.key) && Intrinsics.areEqual((Object) this.value, (Object) otherTyped.value);
    }

    @Override
    public int hashCode() {
        // Combines timestamp, key and value in that order with the multiplier 31, matching the
        // fields compared in equals.
        int n = this.timestamp.hashCode();
        n = n * 31 + this.key.hashCode();
        n = n * 31 + this.value.hashCode();
        return n;
    }

    public static final class KeyValuePairDtoSerializer implements GeneratedSerializer {
        public static final KeyValuePairDtoSerializer INSTANCE = new KeyValuePairDtoSerializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // Declares three elements, none optional, whose positions are the indices used by
            // write, childSerializers and deserialize.
            PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("de.rendavia.xixo.sdk.internal.xixo.backend.dto.KeyValuePairDto", INSTANCE, 3);
            serialDesc.addElement("timestamp", false);
            serialDesc.addElement("key", false);
            serialDesc.addElement("value", false);
            descriptor = serialDesc;
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Array positions must match element indices: an Instant serializer at 0 and string
            // serializers at 1 and 2.
            KSerializer<?>[] kSerializerArray = new KSerializer[3];
            kSerializerArray[0] = InstantSerializer.INSTANCE;
            kSerializerArray[1] = StringSerializer.INSTANCE;
            kSerializerArray[2] = StringSerializer.INSTANCE;
            return kSerializerArray;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor serialDesc = descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDesc);
            // The result is ignored, so decoding always goes through the index loop below.
            compositeDecoder.decodeSequentially();
            Instant timestamp = null;
            boolean continueLoop = true;
            String key = null;
            String value = null;
            // Bit mask of the fields read so far.
            int seen = 0;
            while (continueLoop) {
                // -1 marks the end of the structure; any index other than 0, 1 or 2 raises
                // UnknownFieldException.
                int index = compositeDecoder.decodeElementIndex(serialDesc);
                if (index == -1) {
                    continueLoop = false;
                } else if (index == 0) {
                    // The previous value is passed as the old value, as the decoder contract
                    // expects when an element repeats.
                    timestamp = (Instant) compositeDecoder.decodeSerializableElement(serialDesc, 0, InstantSerializer.INSTANCE, timestamp);
                    seen |= 1;
                } else if (index == 1) {
                    key = compositeDecoder.decodeStringElement(serialDesc, 1);
                    seen |= 2;
                } else if (index == 2) {
                    value = compositeDecoder.decodeStringElement(serialDesc, 2);
                    seen |= 4;
                } else {
                    throw new UnknownFieldException(index);
                }
            }
            compositeDecoder.endStructure(serialDesc);
            // Completeness is checked in the constructor through the mask, not here.
            return new KeyValuePairDto(seen, key, value, timestamp);
        }

        @Override
        public void serialize(Encoder encoder, Object object) {
            PluginGeneratedSerialDescriptor serialDesc;
            KeyValuePairDto self = (KeyValuePairDto) object;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(self, "value");
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDesc = descriptor);
            KeyValuePairDto.write(self, compositeEncoder, serialDesc);
            compositeEncoder.endStructure(serialDesc);
        }
    }

    public static final class Companion {
        public final KSerializer<KeyValuePairDto> serializer() {
            return KeyValuePairDtoSerializer.INSTANCE;
        }
    }
}
