/*
 * An immutable entry made of an origin id, a timestamp and an origin type, with a
 * kotlinx.serialization serializer that reads and writes exactly three required fields. Encoding
 * goes through writeSelf in descriptor order. Decoding collects the fields in whatever order the
 * format yields them and records which ones arrived in a bit mask. It then passes that mask to a
 * constructor that rejects incomplete input.
 */
package app.core;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.UnknownFieldException;
import java.time.Instant;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class TransmissionChainItem {

    public static final TransmissionChainItem.Companion Companion = new TransmissionChainItem.Companion();
    private final String originId;
    private final Instant timestamp;
    private final String originType;

    /**
     * In the seen mask, bit 1 is originId, 2 is timestamp and 4 is originType. Any value other
     * than all three bits makes the helper throw a missing-field error; for example, seen 5 lacks
     * the timestamp. The parameters put originType before timestamp, which differs from the field
     * order.
     */
    public TransmissionChainItem(int seen, String originId, String originType, @Serializable(with = InstantSerializer.class) Instant timestamp) {
        if (7 != (seen & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 7, TransmissionChainItemSerializer.descriptor);
            // Never reached, because the helper above always throws.
            throw null;
        }

        this.originId = originId;
        this.timestamp = timestamp;
        this.originType = originType;
    }
    /**
     * Items built by hand always get the origin type SMARTPHONE; only decoding can produce another
     * type.
     */
    public TransmissionChainItem(String originId, Instant timestamp) {
        super();
        this.originId = originId;
        this.timestamp = timestamp;
        this.originType = "SMARTPHONE";
    }


    /**
     * The element indices 0, 1 and 2 must match the order of the addElement calls in the
     * descriptor.
     */
    public static final void writeSelf(TransmissionChainItem self, CompositeEncoder output, PluginGeneratedSerialDescriptor serialDesc) {
        output.encodeStringElement(serialDesc, 0, self.originId);
        // The timestamp goes through InstantSerializer because kotlinx.serialization has no
        // built-in serializer for java.time.Instant.
        output.encodeSerializableElement(serialDesc, 1, InstantSerializer.INSTANCE, self.timestamp);
        output.encodeStringElement(serialDesc, 2, self.originType);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof TransmissionChainItem)) {
            return false;
        } else {
            TransmissionChainItem other = (TransmissionChainItem)o;
            if (!Intrinsics.areEqual(this.originId, other.originId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.timestamp, other.timestamp)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.originType, other.originType);
            }
        }
    }

    @Override
    public final int hashCode() {
        int result = this.originId.hashCode();
        // TextUtils2.hashWithTime folds the timestamp into the running hash, and originType's hash
        // is added to its result. Equal items therefore hash alike.
        result = TextUtils2.hashWithTime(this.timestamp, result * 31, 31);
        return result + this.originType.hashCode();
    }

    @Override
    public final String toString() {
        String originId = this.originId;
        Instant timestamp = this.timestamp;
        String originType = this.originType;
        return "TransmissionChainItem(originId=" + originId + ", timestamp=" + timestamp + ", originType=" + originType + ")";
    }

    public static final class Companion {
        public final KSerializer<TransmissionChainItem> serializer() {
            return TransmissionChainItemSerializer.INSTANCE;
        }
    }

    public static final class TransmissionChainItemSerializer implements GeneratedSerializer {
        public static final TransmissionChainItemSerializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            TransmissionChainItemSerializer serializer = new TransmissionChainItemSerializer();
            INSTANCE = serializer;
            // The descriptor holds three elements. Their names are the keys in keyed formats, and
            // their order gives the indices used by writeSelf and deserialize.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("de.rendavia.xixo.sdk.internal.xixo.backend.dto.TransmissionChainItem", serializer, 3);
            // false marks each element as not optional, so all three must be present when
            // decoding.
            serialDescriptor.addElement("originId", false);
            serialDescriptor.addElement("timestamp", false);
            serialDescriptor.addElement("originType", false);
            descriptor = serialDescriptor;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
            // The loop below asks for each index in turn, which works for both sequential and
            // keyed input.
            composite.decodeSequentially();
            boolean decoding = true;
            String originId = null;
            Instant timestamp = null;
            String originType = null;
            int seen = 0;

            while (decoding) {
                int index = composite.decodeElementIndex(serialDescriptor);
                switch (index) {
                    // -1 is CompositeDecoder.DECODE_DONE, which means no more elements remain.
                    case -1:
                        decoding = false;
                        break;
                    case 0:
                        originId = composite.decodeStringElement(serialDescriptor, 0);
                        seen |= 1;
                        break;
                    case 1:
                        // The earlier timestamp is passed as the old value, so a repeated key is
                        // decoded with the previous value available.
                        timestamp = (Instant) composite.decodeSerializableElement(serialDescriptor, 1, InstantSerializer.INSTANCE, timestamp);
                        seen |= 2;
                        break;
                    case 2:
                        originType = composite.decodeStringElement(serialDescriptor, 2);
                        seen |= 4;
                        break;
                    default:
                        // Any index outside 0 to 2 aborts decoding with an UnknownFieldException.
                        throw new UnknownFieldException(index);
                }
            }

            composite.endStructure(serialDescriptor);
            // The constructor checks the mask, so input missing any field throws here instead of
            // producing a partial item.
            return new TransmissionChainItem(seen, originId, originType, timestamp);
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            // The class has no type parameters, so there are no parameter serializers.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // The serializers are listed in element order: string, instant, string.
            return new KSerializer[]{StringSerializer.INSTANCE, InstantSerializer.INSTANCE, StringSerializer.INSTANCE};
        }

        @Override
        public final void serialize(Encoder encoder, Object value) {
            TransmissionChainItem item = (TransmissionChainItem)value;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(item, "value");
            PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
            // beginStructure and endStructure bracket the three elements that writeSelf writes.
            writeSelf(item, composite, serialDescriptor);
            composite.endStructure(serialDescriptor);
        }
    }
}
