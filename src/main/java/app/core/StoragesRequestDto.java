/*
 * Serializable request body holding a list of storage entries under the single required field
 * "storages". Its nested Serializer drives both directions: serialize opens a structure and
 * delegates to writeSelf, while deserialize reads element indices until the decoder reports the
 * end and then builds the object through the constructor that checks a bitmask of seen fields. The
 * list serializer in childSerializersArray is shared by writing, reading and childSerializers, so
 * elements are encoded the same way in both directions.
 */
package app.core;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.ArrayListSerializer;

@WithSerializer
public final class StoragesRequestDto {
    public static final Companion Companion = new Companion();
    /**
     * One entry per field, in descriptor order: index 0 is the list serializer for storages, built
     * from StorageDto's serializer.
     */
    public static final KSerializer<Object>[] childSerializersArray = new KSerializer[]{new ArrayListSerializer<>(StorageDto.Serializer.INSTANCE)};
    private final List<StorageDto> storages;

    public static final class Serializer implements GeneratedSerializer {
        public static final Serializer INSTANCE = new Serializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("de.rendavia.mobileservice.customer.storage.dto.StoragesRequestDto", INSTANCE, 1);
            // The false flag marks the element as not optional, which is why a missing storages
            // field fails in the seen-fields constructor.
            pluginGeneratedSerialDescriptor.addElement("storages", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            KSerializer<Object>[] childSerializers = StoragesRequestDto.childSerializersArray;
            compositeDecoder.decodeSequentially();
            int decoding = 1;
            List list = null;
            // Bit 0 is set once storages has been read; a repeated storages element reads the list
            // again, passing the earlier value as the previous one.
            int seenFields = 0;
            while (decoding != 0) {
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                // Index -1 ends the loop, index 0 reads storages, and any other index throws
                // UnknownFieldException instead of being skipped.
                if (index != -1) {
                    if (index != 0) {
                        throw new UnknownFieldException(index);
                    }
                    list = (List) compositeDecoder.decodeSerializableElement(serialDescriptor, 0, childSerializers[0], list);
                    seenFields |= 1;
                    continue;
                }
                decoding = 0;
            }
            compositeDecoder.endStructure(serialDescriptor);
            return new StoragesRequestDto(seenFields, list);
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // A new array is returned on each call, so callers cannot alter the shared
            // childSerializersArray through it.
            return new KSerializer[]{StoragesRequestDto.childSerializersArray[0]};
        }

        @Override
        public final void serialize(Encoder encoder, Object obj) {
            StoragesRequestDto storagesRequestDto = (StoragesRequestDto) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(storagesRequestDto, "value");
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
            CompositeEncoder beginStructure = encoder.beginStructure(pluginGeneratedSerialDescriptor);
            StoragesRequestDto.writeSelf(storagesRequestDto, beginStructure, pluginGeneratedSerialDescriptor);
            beginStructure.endStructure(pluginGeneratedSerialDescriptor);
        }
    }

    public StoragesRequestDto(List<StorageDto> list) {
        this.storages = list;
    }

    /**
     * Encodes storages at element 0 with the shared list serializer on every call; the field is
     * never skipped as a default.
     */
    public static final void writeSelf(StoragesRequestDto storagesRequestDto, CompositeEncoder compositeEncoder, PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor) {
        compositeEncoder.encodeSerializableElement(pluginGeneratedSerialDescriptor, 0, childSerializersArray[0], storagesRequestDto.storages);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StoragesRequestDto)) {
            return false;
        }
        StoragesRequestDto storagesRequestDto = (StoragesRequestDto) obj;
        return Intrinsics.areEqual(this.storages, storagesRequestDto.storages);
    }

    @Override
    public final int hashCode() {
        // Hash and equals both depend only on the storages list.
        return this.storages.hashCode();
    }

    @Override
    public final String toString() {
        return ComposeHelpers.formatList("StoragesRequestDto(storages=", this.storages, ")");
    }

    public static final class Companion {
        public final KSerializer<StoragesRequestDto> serializer() {
            return Serializer.INSTANCE;
        }
    }

    /**
     * Used by deserialize: if bit 0 of seenFields is clear, for example 0 when the input lacked
     * storages, it throws a missing-field exception naming the descriptor; otherwise the decoded
     * list is stored as it is.
     */
    public StoragesRequestDto(int seenFields, List list) {
        if (1 != (seenFields & 1)) {
            Serializer.INSTANCE.getClass();
            PluginExceptionsKt.throwMissingFieldException(seenFields, 1, Serializer.descriptor);
            throw null;
        }
        this.storages = list;
    }
}
