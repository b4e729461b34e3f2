/*
 * Serializable response holding one required list of storage entries, with a kotlinx.serialization
 * serializer. Deserializing walks elements by index, decodes index 0 as a list through the shared
 * child serializer, and records it in bit 0 of a seen mask. The mask constructor then rejects
 * input without that bit. Serializing writes the same single element through write$Self$eos.
 * equals, hashCode and toString all depend on the list alone.
 */
package app.core;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.ArrayListSerializer;

@WithSerializer
public final class StoragesResponseDto {
    public static final Companion Companion = new Companion();
    /**
     * Element serializers indexed by field position; index 0 handles a list of StorageResponseDto,
     * and childSerializers, deserialize and write$Self$eos all read this one array.
     */
    public static final KSerializer<Object>[] $childSerializers = new KSerializer[]{new ArrayListSerializer(StorageResponseDto.Serializer.INSTANCE)};
    private final List<StorageResponseDto> storages;

    public static final class Companion {
        public final KSerializer<StoragesResponseDto> serializer() {
            return StoragesResponseDtoSerializer.INSTANCE;
        }
    }

    /**
     * i is the seen-fields mask, with bit 0 for storages. Example: input with "storages" gives i =
     * 1 and stores the list; an empty object gives i = 0 and raises the missing-field exception
     * against the descriptor.
     */
    public StoragesResponseDto(int i, List list) {
        if (1 == (i & 1)) {
            this.storages = list;
        } else {
            StoragesResponseDtoSerializer.INSTANCE.getClass();
            PluginExceptionsKt.throwMissingFieldException(i, 1, StoragesResponseDtoSerializer.descriptor);
            throw null;
        }
    }

    public static final class StoragesResponseDtoSerializer implements GeneratedSerializer {
        public static final StoragesResponseDtoSerializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;

        @Override
        public final KSerializer<?>[] childSerializers() {
            return new KSerializer[]{StoragesResponseDto.$childSerializers[0]};
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        static {
            StoragesResponseDtoSerializer storagesResponseDtoSerializer = new StoragesResponseDtoSerializer();
            INSTANCE = storagesResponseDtoSerializer;
            // Built once in this static block, with exactly one element, "storages", marked as not
            // optional.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("de.rendavia.mobileservice.customer.storage.dto.StoragesResponseDto", storagesResponseDtoSerializer, 1);
            pluginGeneratedSerialDescriptor.addElement("storages", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
            CompositeDecoder c = decoder.beginStructure(pluginGeneratedSerialDescriptor);
            KSerializer<Object>[] e = StoragesResponseDto.$childSerializers;
            int decodeElementIndex;
            List list = null;
            c.decodeSequentially();
            boolean z = true;
            int i = 0;
            while (z) {
                decodeElementIndex = c.decodeElementIndex(pluginGeneratedSerialDescriptor);
                // -1 marks the end of the structure; any index besides 0 throws
                // UnknownFieldException.
                if (decodeElementIndex == -1) {
                    z = false;
                } else if (decodeElementIndex == 0) {
                    list = (List) c.decodeSerializableElement(pluginGeneratedSerialDescriptor, 0, e[0], list);
                    // Setting bit 0 here is what lets the constructor accept the decoded list.
                    i |= 1;
                } else {
                    throw new UnknownFieldException(decodeElementIndex);
                }
            }
            decodeElementIndex = i;
            c.endStructure(pluginGeneratedSerialDescriptor);
            return new StoragesResponseDto(decodeElementIndex, list);
        }

        @Override
        public final void serialize(Encoder encoder, Object obj) {
            StoragesResponseDto storagesResponseDto = (StoragesResponseDto) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(storagesResponseDto, "value");
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
            CompositeEncoder composite = encoder.beginStructure(pluginGeneratedSerialDescriptor);
            // The single element is written between beginStructure and endStructure, as the
            // encoder requires.
            StoragesResponseDto.write$Self$eos(storagesResponseDto, composite, pluginGeneratedSerialDescriptor);
            composite.endStructure(pluginGeneratedSerialDescriptor);
        }
    }

    public static final void write$Self$eos(StoragesResponseDto storagesResponseDto, CompositeEncoder composite, PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor) {
        composite.encodeSerializableElement(pluginGeneratedSerialDescriptor, 0, $childSerializers[0], storagesResponseDto.storages);
    }

    public final List<StorageResponseDto> getStorages() {
        return this.storages;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StoragesResponseDto)) {
            return false;
        }
        return Intrinsics.areEqual(this.storages, ((StoragesResponseDto) obj).storages);
    }

    @Override
    public final int hashCode() {
        return this.storages.hashCode();
    }

    @Override
    public final String toString() {
        return "StoragesResponseDto(storages=" + this.storages + ")";
    }
}
