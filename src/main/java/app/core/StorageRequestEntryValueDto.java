/*
 * An immutable wrapper around one required string, with a kotlinx.serialization serializer written
 * out by hand. Companion.serializer hands out one shared serializer instance. Its descriptor lists
 * a single non-optional element, "value", at index 0. Serializing writes that element inside one
 * structure. Deserializing reads elements by index, records in a bit mask which ones it saw, and
 * passes the mask to a constructor that fails when "value" never arrived.
 */
package app.core;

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
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

@Serializable
public final class StorageRequestEntryValueDto {
    /**
     * Never null on the public path, because the String constructor checks it.
     */
    private final String value;
    public static final Companion Companion = new Companion();

    public static final class Companion {
        /**
         * The lookup point kotlinx.serialization code uses to get the shared serializer for this
         * type.
         */
        public final KSerializer<StorageRequestEntryValueDto> serializer() {
            return StorageRequestEntryValueDtoSerializer.INSTANCE;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StorageRequestEntryValueDto)) {
            return false;
        }
        StorageRequestEntryValueDto storageRequestEntryValueDto = (StorageRequestEntryValueDto) other;
        // Equality depends only on the wrapped string, and hashCode below agrees with it.
        return Intrinsics.areEqual(this.value, storageRequestEntryValueDto.value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        // For a value of "a" this yields StorageRequestEntryValueDto(value=a).
        return "StorageRequestEntryValueDto(value=" + this.value + ")";
    }

    public static final class StorageRequestEntryValueDtoSerializer implements GeneratedSerializer {
        public static final StorageRequestEntryValueDtoSerializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            StorageRequestEntryValueDtoSerializer storageRequestEntryValueDtoSerializer = new StorageRequestEntryValueDtoSerializer();
            INSTANCE = storageRequestEntryValueDtoSerializer;
            // The element count of 1 must match the addElement calls and the child serializer
            // array.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("de.rendavia.mobileservice.customer.storage.dto.StorageRequestEntryValueDto", storageRequestEntryValueDtoSerializer, 1);
            // The false flag marks "value" as required, which the seen-mask check in the decoding
            // constructor enforces.
            pluginGeneratedSerialDescriptor.addElement("value", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // The array position matches the element index, so index 0 is decoded as a string.
            return new KSerializer[]{StringSerializer.INSTANCE};
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, Object item) {
            StorageRequestEntryValueDto value = (StorageRequestEntryValueDto) item;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            PluginGeneratedSerialDescriptor descriptor2 = descriptor;
            // beginStructure and endStructure must surround the element writes; write$Self
            // supplies the one element.
            CompositeEncoder output = encoder.beginStructure(descriptor2);
            StorageRequestEntryValueDto.write$Self(value, output, descriptor2);
            output.endStructure(descriptor2);
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor descriptor2 = descriptor;
            CompositeDecoder input = decoder.beginStructure(descriptor2);
            // The result is ignored, so decoding always takes the index loop below.
            input.decodeSequentially();
            int seenMask = 0;
            boolean reading = true;
            String decodedValue = null;
            while (reading) {
                int index = input.decodeElementIndex(descriptor2);
                // -1 is CompositeDecoder.DECODE_DONE and ends the loop.
                if (index == -1) {
                    reading = false;
                } else {
                    // Any index other than 0 is rejected with UnknownFieldException rather than
                    // skipped.
                    if (index != 0) {
                        throw new UnknownFieldException(index);
                    }
                    decodedValue = input.decodeStringElement(descriptor2, 0);
                    // A repeated "value" overwrites the earlier string and leaves the mask at 1.
                    seenMask |= 1;
                }
            }
            input.endStructure(descriptor2);
            // The mask travels with the string so the constructor can report a missing field. An
            // empty input gives mask 0.
            return new StorageRequestEntryValueDto(seenMask, decodedValue);
        }
    }

    public StorageRequestEntryValueDto(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public StorageRequestEntryValueDto(int seenMask, String value) {
        // Bit 0 stands for "value". A mask of 0 fails this test and goes to
        // throwMissingFieldException with the required mask of 1.
        if (1 != (seenMask & 1)) {
            StorageRequestEntryValueDtoSerializer.INSTANCE.getClass();
            PluginExceptionsKt.throwMissingFieldException(seenMask, 1, StorageRequestEntryValueDtoSerializer.descriptor);
            // throwMissingFieldException always throws, so this line is never reached; it lets the
            // branch end for Java's flow analysis.
            throw null;
        }
        this.value = value;
    }

    public static final void write$Self(StorageRequestEntryValueDto self, CompositeEncoder output, PluginGeneratedSerialDescriptor serialDesc) {
        // Writes the single string at index 0, matching the descriptor and childSerializers.
        output.encodeStringElement(serialDesc, 0, self.value);
    }
}
