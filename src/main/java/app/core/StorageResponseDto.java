/*
 * Serializable value holding a name and a list of StorageResponseDto entries, with its own
 * kotlinx.serialization serializer. Deserializing reads the two elements in any order and records
 * each one seen as a bit in a mask. That mask goes to the constructor, which rejects input missing
 * either element. Serializing writes name as element 0 and the list as element 1, and the list's
 * serial name is "values", not "entries".
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

import java.util.List;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

@WithSerializer
public final class StorageResponseDto {

    public static final Companion Companion = new Companion();
    /**
     * Index 1 holds the list serializer used for element 1. Index 0 stays null because name goes
     * through the string encode and decode calls.
     */
    public static final KSerializer<Object>[] serializers = new KSerializer[]{null, new ArrayListSerializer<>(StorageResponseEntryDto.Serializer.INSTANCE)};
    private final String name;
    private final List<StorageResponseEntryDto> entries;

    public StorageResponseDto(int n, String string, List list) {
        // Bit 0 marks name and bit 1 marks entries; both are required. Example: n = 1 gives 1 & 3
        // = 1, not 3, so a missing-field exception is thrown, and throw null is reached only if
        // that call returns.
        if (3 != (n & 3)) {
            Serializer.INSTANCE.getClass();
            PluginExceptionsKt.throwMissingFieldException(n, 3, Serializer.descriptor);
            throw null;
        }
        this.name = string;
        this.entries = list;
    }

    public static final void write(StorageResponseDto self, CompositeEncoder output, PluginGeneratedSerialDescriptor serialDesc) {
        output.encodeStringElement(serialDesc, 0, self.name);
        KSerializer[] serializerArray = serializers;
        output.encodeSerializableElement(serialDesc, 1, serializerArray[1], self.entries);
    }

    public final List<StorageResponseEntryDto> getEntries() {
        return this.entries;
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof StorageResponseDto)) {
            return false;
        }
        StorageResponseDto storageResponseDto = (StorageResponseDto) object;
        if (!Intrinsics.areEqual(this.name, storageResponseDto.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.entries, storageResponseDto.entries)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Both fields are dereferenced here, so a null name or entries throws, while equals
        // compares nulls through areEqual.
        int n = this.name.hashCode() * 31;
        return this.entries.hashCode() + n;
    }

    @Override
    public final String toString() {
        // Produces, for example, StorageResponseDto(name=a, entries=[]).
        StringBuilder builder = new StringBuilder("StorageResponseDto(name=");
        builder.append(this.name);
        builder.append(", entries=");
        builder.append(this.entries);
        builder.append(')');
        return builder.toString();
    }

    public static final class Serializer
            implements GeneratedSerializer {
        public static final Serializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            Serializer serializer = new Serializer();
            INSTANCE = serializer;
            // Two required elements; the order they are added fixes the indices 0 and 1 used by
            // deserialize and write.
            PluginGeneratedSerialDescriptor classDescriptor = new PluginGeneratedSerialDescriptor("de.rendavia.mobileservice.customer.storage.dto.StorageResponseDto", serializer, 2);
            classDescriptor.addElement("name", false);
            classDescriptor.addElement("values", false);
            descriptor = classDescriptor;
        }

        @Override
        public final kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor desc = descriptor;
            CompositeDecoder elementDecoder = decoder.beginStructure(desc);
            KSerializer[] serializerArray = StorageResponseDto.serializers;
            // The return value is ignored, so elements are always read through the index loop
            // below.
            elementDecoder.decodeSequentially();
            String name = null;
            boolean reading = true;
            List entries = null;
            int n = 0;
            while (reading) {
                // -1 ends the structure, and any index other than 0, 1 or -1 throws
                // UnknownFieldException. A repeated name overwrites the earlier one, and a
                // repeated list passes the earlier list in as the previous value.
                int index = elementDecoder.decodeElementIndex(desc);
                if (index == -1) {
                    reading = false;
                    continue;
                }
                if (index != 0) {
                    if (index != 1) throw new UnknownFieldException(index);
                    entries = elementDecoder.decodeSerializableElement(desc, 1, serializerArray[1], entries);
                    n |= 2;
                    continue;
                }
                name = elementDecoder.decodeStringElement(desc, 0);
                n |= 1;
            }
            elementDecoder.endStructure(desc);
            // The mask decides validity: a structure that never supplied index 0 or index 1 fails
            // in the constructor.
            return new StorageResponseDto(n, name, entries);
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            // The class has no type parameters, so an empty array is returned.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            KSerializer[] serializerArray = serializers;
            // Element serializers in index order: the string serializer for name and the shared
            // list serializer for the entries.
            return new KSerializer[]{StringSerializer.INSTANCE, serializerArray[1]};
        }

        @Override
        public final void serialize(Encoder encoder, Object object) {
            StorageResponseDto storageResponseDto = (StorageResponseDto) object;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(storageResponseDto, "value");
            PluginGeneratedSerialDescriptor desc = descriptor;
            CompositeEncoder structureEncoder = encoder.beginStructure(desc);
            // Fields are written by the static write between beginStructure and endStructure,
            // using the same descriptor indices that deserialize reads.
            StorageResponseDto.write(storageResponseDto, structureEncoder, desc);
            structureEncoder.endStructure(desc);
        }
    }

    public static final class Companion {
        /**
         * Returns the single Serializer instance.
         */
        public final KSerializer<StorageResponseDto> serializer() {
            return Serializer.INSTANCE;
        }
    }
}
