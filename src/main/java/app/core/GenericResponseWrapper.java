/*
 * Models a response whose only content is one required element, "data", of a generic type,
 * together with its kotlinx.serialization serializer. Companion.serializer wraps the element
 * serializer for DATA in a Serializer. deserialize walks the decoder's element indices, records
 * which fields appeared in a bit mask and passes the mask to the two-argument constructor, which
 * rejects input without "data". serialize delegates to write$Self. Equality, hash and text form
 * depend on data alone.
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

@WithSerializer
public final class GenericResponseWrapper<DATA> {
    public static final Companion Companion = new Companion();
    /**
     * Class-level descriptor with no serializer attached; in this class it is used only to build
     * the missing-field error in the constructor.
     */
    public static final PluginGeneratedSerialDescriptor descriptor;
    private final DATA data;

    public static final class Companion {
        /**
         * Builds a new Serializer on every call; the element serializer must not be null.
         */
        public final <T0> KSerializer<GenericResponseWrapper<T0>> serializer(KSerializer<T0> kSerializer) {
            Intrinsics.checkNotNullParameter(kSerializer, "typeSerial0");
            return new Serializer<T0>(kSerializer);
        }
    }

    public static final class Serializer<DATA>
    implements GeneratedSerializer {
        public final PluginGeneratedSerialDescriptor descriptor;
        /**
         * Set by the one-argument constructor; the no-argument constructor alone leaves it null.
         */
        public KSerializer<?> typeSerial;

        @Override
        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = this.descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(pluginGeneratedSerialDescriptor);
            compositeDecoder.decodeSequentially();
            boolean reading = true;
            Object value = null;
            // Bit mask of elements read so far; bit 0 stands for "data".
            int seenFields = 0;
            while (reading) {
                // -1 is the decoder's end-of-structure index and ends the loop; 0 is the only
                // element the descriptor declares, so any other index fails as unknown.
                int index = compositeDecoder.decodeElementIndex(pluginGeneratedSerialDescriptor);
                if (index != -1) {
                    if (index != 0) {
                        throw new UnknownFieldException(index);
                    }
                    // The value decoded so far is passed as the previous value, so a repeated
                    // "data" key is decoded again with the earlier result available.
                    value = compositeDecoder.decodeSerializableElement(pluginGeneratedSerialDescriptor, 0, this.typeSerial, value);
                    seenFields |= 1;
                    continue;
                }
                reading = false;
            }
            compositeDecoder.endStructure(pluginGeneratedSerialDescriptor);
            // The constructor checks the mask: input {} leaves seenFields at 0 and fails, while
            // {"data":5} sets it to 1 and succeeds.
            return new GenericResponseWrapper<>(seenFields, value);
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // typeSerial is the single child serializer, in the same position as element 0 of the
            // descriptor.
            return new KSerializer[]{this.typeSerial};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return this.descriptor;
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return new KSerializer[]{this.typeSerial};
        }

        @Override
        public final void serialize(Encoder encoder, Object object) {
            GenericResponseWrapper value = (GenericResponseWrapper) object;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = this.descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(pluginGeneratedSerialDescriptor);
            // Element 0 is written between beginStructure and endStructure, which must stay paired
            // around it.
            GenericResponseWrapper.write$Self(value, compositeEncoder, pluginGeneratedSerialDescriptor, this.typeSerial);
            compositeEncoder.endStructure(pluginGeneratedSerialDescriptor);
        }

        /**
         * Chains to the no-argument constructor first so the descriptor exists before typeSerial
         * is set.
         */
        public Serializer(KSerializer<? extends Object> kSerializer) {
            this();
            Intrinsics.checkNotNullParameter(kSerializer, "typeSerial0");
            this.typeSerial = kSerializer;
        }

        public Serializer() {
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor;
            // One element is declared and tied to this serializer; false marks "data" as not
            // optional, which is why decoding demands it.
            this.descriptor = pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("de.rendavia.xixo.sdk.internal.common.api.GenericResponseWrapper", this, 1);
            pluginGeneratedSerialDescriptor.addElement("data", false);
        }
    }

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor;
        descriptor = pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("de.rendavia.xixo.sdk.internal.common.api.GenericResponseWrapper", null, 1);
        pluginGeneratedSerialDescriptor.addElement("data", false);
    }

    /**
     * Deserialization constructor: seenFields is the mask from deserialize, and a clear bit 0
     * means "data" never arrived, so throwMissingFieldException raises the error. The cast to DATA
     * is unchecked.
     */
    public GenericResponseWrapper(int seenFields, Object data) {
        if ((seenFields & 1) == 0) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 1, descriptor);
            throw null;
        }
        this.data = (DATA) data;
    }

    /**
     * Writes data as element 0 every time, with the element serializer supplied by the caller.
     */
    public static final void write$Self(GenericResponseWrapper genericResponseWrapper, CompositeEncoder compositeEncoder, PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor, KSerializer kSerializer) {
        compositeEncoder.encodeSerializableElement(pluginGeneratedSerialDescriptor, 0, kSerializer, genericResponseWrapper.data);
    }

    public final DATA getData() {
        return this.data;
    }

    /**
     * Compares data only, through Intrinsics.areEqual, which treats two nulls as equal.
     */
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof GenericResponseWrapper)) {
            return false;
        }
        GenericResponseWrapper genericResponseWrapper = (GenericResponseWrapper)object;
        return Intrinsics.areEqual(this.data, genericResponseWrapper.data);
    }

    public int hashCode() {
        Object object = this.data;
        // Null data hashes to 0, consistent with equals treating two nulls as equal.
        return object == null ? 0 : object.hashCode();
    }

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("GenericResponseWrapper(data=");
        stringBuilder.append(this.data);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
