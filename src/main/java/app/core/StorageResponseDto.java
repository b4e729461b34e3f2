package app.core;

import kotlinx.serialization.KSerializer;

import java.util.List;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/**
 * Wire element 0 is "name" and element 1 is "values", which maps to the entries field.
 */
@WithSerializer
public final class StorageResponseDto {

    public static final Companion Companion = new Companion();
    /**
     * Indexed by element position; slot 0 is null because name is written directly with
     * encodeString.
     */
    public static final KSerializer<Object>[] serializers = new KSerializer[]{null, new ListValueSerializer<>(StorageResponseEntryDto.Serializer.INSTANCE)};
    private final String name;
    private final List<StorageResponseEntryDto> entries;

    /**
     * Bit 0 of n means name was read and bit 1 means entries was read. Both are required, so
     * anything but 3 in the low bits is rejected.
     */
    public StorageResponseDto(int n, String string, List list) {
        if (3 != (n & 3)) {
            Serializer.INSTANCE.getClass();
            StreamPushHandler.throwMissingFields(n, 3, Serializer.descriptor);
            // Reached only if throwMissingFields returns, so construction never proceeds with a
            // missing field.
            throw null;
        }
        this.name = string;
        this.entries = list;
    }

    public static final void write(StorageResponseDto self, StructureEncoder output, SerialClassDescriptor serialDesc) {
        output.encodeString(0, self.name, serialDesc);
        KSerializer[] serializerArray = serializers;
        output.encodeElement(serialDesc, 1, serializerArray[1], self.entries);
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
        if (!Checks.areEqual(this.name, storageResponseDto.name)) {
            return false;
        }
        if (!Checks.areEqual(this.entries, storageResponseDto.entries)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Dereferences both fields, so it relies on the constructor having received non-null
        // values.
        int n = this.name.hashCode() * 31;
        return this.entries.hashCode() + n;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("StorageResponseDto(name=");
        builder.append(this.name);
        builder.append(", entries=");
        builder.append(this.entries);
        builder.append(')');
        return builder.toString();
    }

    public static final class Serializer
            implements GeneratedValueSerializer {
        public static final Serializer INSTANCE;
        public static final SerialClassDescriptor descriptor;

        static {
            Serializer serializer = new Serializer();
            INSTANCE = serializer;
            SerialClassDescriptor classDescriptor = new SerialClassDescriptor("de.rendavia.mobileservice.customer.storage.dto.StorageResponseDto", serializer, 2);
            classDescriptor.addElement("name", false);
            classDescriptor.addElement("values", false);
            descriptor = classDescriptor;
        }

        @Override
        public final ValueDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            Checks.checkNotNullParameter(decoder, "decoder");
            SerialClassDescriptor desc = descriptor;
            ElementDecoder elementDecoder = decoder.beginStructure(desc);
            KSerializer[] serializerArray = StorageResponseDto.serializers;
            elementDecoder.prepare();
            String name = null;
            boolean reading = true;
            List entries = null;
            int n = 0;
            while (reading) {
                int index = elementDecoder.decodeElementIndex(desc);
                if (index == -1) {
                    reading = false;
                    continue;
                }
                if (index != 0) {
                    if (index != 1) throw new UnknownElementException(index);
                    // The previous entries are passed back to the decoder, so a repeated element
                    // can build on them.
                    entries = (List) elementDecoder.decodeSerializableElement(desc, 1, serializerArray[1], entries);
                    n |= 2;
                    continue;
                }
                name = elementDecoder.decodeStringElement(desc, 0);
                n |= 1;
            }
            elementDecoder.endStructure(desc);
            return new StorageResponseDto(n, name, entries);
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            return SharedHelpers.emptySerializers;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            KSerializer[] serializerArray = serializers;
            return new KSerializer[]{StringValueSerializer.INSTANCE, serializerArray[1]};
        }

        @Override
        public final void serialize(Encoder encoder, Object object) {
            StorageResponseDto storageResponseDto = (StorageResponseDto) object;
            Checks.checkNotNullParameter(encoder, "encoder");
            Checks.checkNotNullParameter(storageResponseDto, "value");
            SerialClassDescriptor desc = descriptor;
            StructureEncoder structureEncoder = encoder.beginStructure(desc);
            StorageResponseDto.write(storageResponseDto, structureEncoder, desc);
            structureEncoder.endStructure(desc);
        }
    }

    public static final class Companion {
        public final KSerializer<StorageResponseDto> serializer() {
            return Serializer.INSTANCE;
        }
    }
}
